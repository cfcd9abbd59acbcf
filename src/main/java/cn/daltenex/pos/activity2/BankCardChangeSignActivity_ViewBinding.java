/*
 * Binds the sign and edit buttons into the activity's fields and sends clicks on both to its next
 * method, which tells them apart by view id. Both lookups are required, so a layout lacking either
 * id fails at bind time. The views are kept in signView and editView so unbind can remove their
 * listeners. unbind then clears the target, so a second call throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardChangeSignActivity_ViewBinding<T extends BankCardChangeSignActivity> implements Unbinder {
    protected T target;
    private View signView;
    private View editView;

    @UiThread
    public BankCardChangeSignActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // The same view object is cast into the field and given the listener, so the field and the
        // click source are always one view.
        View view2 = Utils.findRequiredView(view, R.id.tv_sign, "field 'tv_sign' and method 'next'");
        target.tv_sign = Utils.castView(view2, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        signView = view2;
        // The debouncing listener ignores a click that comes too soon after another, which keeps a
        // double tap from starting signing twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.next(clicked);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_edit, "field 'tv_edit' and method 'next'");
        target.tv_edit = Utils.castView(view2, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        editView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.next(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, this check makes a repeated unbind fail loudly
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_sign = null;
        target.tv_edit = null;
        signView.setOnClickListener(null);
        signView = null;
        editView.setOnClickListener(null);
        editView = null;
        this.target = null;
    }
}
