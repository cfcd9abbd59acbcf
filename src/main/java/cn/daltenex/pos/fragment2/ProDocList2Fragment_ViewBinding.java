/*
 * Sets the fragment's irc field to the IRecyclerView with id irc found in the source view, failing
 * when it is missing or of another type, and clears that field on unbind.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ProDocList2Fragment_ViewBinding<T extends ProDocList2Fragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProDocList2Fragment_ViewBinding(T target, View source) {
        this.target = target;

        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irc = null;

        this.target = null;
    }
}
