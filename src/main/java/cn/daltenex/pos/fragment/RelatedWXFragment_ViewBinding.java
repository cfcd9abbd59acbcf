/*
 * Binds the fragment's `irc` field to the view with id `irc` and clears it again on unbind. The
 * binding holds its target only until `unbind`, and a second `unbind` throws.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class RelatedWXFragment_ViewBinding<T extends RelatedWXFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RelatedWXFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Fails with an exception if the layout has no view with this id, or if the view is not an
        // `IRecyclerView`.
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // `target` is nulled at the end of `unbind`, so reaching this means `unbind` ran twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.irc = null;

        this.target = null;
    }
}
