/*
 * Binds the save-success screen's views into the activity's fields and sends clicks on the share
 * text and the url row to the activity's onClick. The constructor looks up every id as required,
 * so a layout missing any of them fails at bind time with an IllegalStateException from
 * ButterKnife. The two clickable views are kept here so unbind can detach their listeners. unbind
 * then clears the target, so a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardChangeSaveSuccessActivity_ViewBinding<T extends BankCardChangeSaveSuccessActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the click listeners; the target has no field for the url row.
     */
    private View shareView;
    private View urlView;

    @UiThread
    public BankCardChangeSaveSuccessActivity_ViewBinding(final T target, View view) {
        this.target = target;
        target.tv_value = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_top_tip = Utils.findRequiredViewAsType(view, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
        // One lookup serves both the tv_share field and its click handler, and the description
        // string names both for the missing-view error.
        View view2 = Utils.findRequiredView(view, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view2, R.id.tv_share, "field 'tv_share'", TextView.class);
        shareView = view2;
        // The debouncing listener drops a click that follows another too closely, so onClick is
        // not run twice by a double tap.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.v_top_bg = Utils.findRequiredView(view, R.id.v_top_bg, "field 'v_top_bg'");
        target.v_line = Utils.findRequiredView(view, R.id.v_line, "field 'v_line'");
        target.v_line2 = Utils.findRequiredView(view, R.id.v_line2, "field 'v_line2'");
        target.iv_success = Utils.findRequiredViewAsType(view, R.id.iv_success, "field 'iv_success'", ImageView.class);
        // rl_url is bound for its click only, which is why no target field is assigned here.
        view2 = Utils.findRequiredView(view, R.id.rl_url, "method 'onClick'");
        urlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check turns a repeated unbind into an
        // explicit error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_value = null;
        target.tv_top_tip = null;
        target.tv_share = null;
        target.v_top_bg = null;
        target.v_line = null;
        target.v_line2 = null;
        target.iv_success = null;
        // Listeners are cleared before the references are dropped so the views stop calling into a
        // released activity.
        shareView.setOnClickListener(null);
        shareView = null;
        urlView.setOnClickListener(null);
        urlView = null;
        this.target = null;
    }
}
