/*
 * Binds ActivityApplyListActivity's four views by id in the constructor and clears them in unbind;
 * none of them gets a click listener. A missing id or a view of another type makes the lookup
 * fail. unbind may run only once: it nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ActivityApplyListActivity_ViewBinding<T extends ActivityApplyListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityApplyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_goods_name = null;

    this.target = null;
  }
}
