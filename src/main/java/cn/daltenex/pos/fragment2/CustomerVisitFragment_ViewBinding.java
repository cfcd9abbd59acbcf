/*
 * Binds CustomerVisitFragment's list field: the constructor finds the view with id irc in source
 * and casts it to IRecyclerView, and unbind clears both that field and the stored target.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class CustomerVisitFragment_ViewBinding<T extends CustomerVisitFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomerVisitFragment_ViewBinding(T target, View source) {
        this.target = target;

        // This fails if the view is missing or has another type; the quoted text names the field
        // in that error.
        target.visitList = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.visitList = null;

        this.target = null;
    }
}
