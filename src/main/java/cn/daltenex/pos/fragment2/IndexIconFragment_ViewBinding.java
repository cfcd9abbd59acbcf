/*
 * Binds IndexIconFragment's recyclerView field to the view with id recyclerView in source, and
 * unbind sets the field and the stored target to null.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class IndexIconFragment_ViewBinding<T extends IndexIconFragment> implements Unbinder {
    protected T target;

    @UiThread
    public IndexIconFragment_ViewBinding(T target, View source) {
        this.target = target;

        // This fails if the view is missing or is not a RecyclerView; the quoted label, which
        // reads 'irc', is used only in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'irc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
