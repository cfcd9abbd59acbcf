/*
 * Binds the fragment's `irc` field to the view with id `irc` and clears it on unbind. A second
 * `unbind` throws.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class StoreProListFragment_ViewBinding<T extends StoreProListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StoreProListFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id, or if its type is wrong.
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first `unbind`, so a repeat call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.irc = null;

        this.target = null;
    }
}
