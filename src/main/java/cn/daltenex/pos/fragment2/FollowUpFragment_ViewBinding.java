package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

/**
 * Binds R.id.irc to followUpList. unbind clears it and works once only; a second call throws
 * IllegalStateException.
 */
public class FollowUpFragment_ViewBinding<T extends FollowUpFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FollowUpFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.followUpList = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.followUpList = null;

        this.target = null;
    }
}
