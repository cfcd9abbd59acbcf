/*
 * Binds CustomerGroupActivity's list field to the view with id irc and clears it again on unbind.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class CustomerGroupActivity_ViewBinding<T extends CustomerGroupActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public CustomerGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails, naming the field, if the layout has no irc view or that view is not an
        // IRecyclerView.
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irc = null;

        this.target = null;
    }
}
