/*
 * Attaches the four views of the performance screen to the activity's fields when constructed with
 * the activity and its root view, and clears them again on unbind. Each lookup is required, so a
 * layout lacking one of the ids fails at construction with a message naming the field.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.filter.DropDownMenu;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class PerformanceQueryActivity_ViewBinding<T extends PerformanceQueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PerformanceQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.tv_count = null;
    target.tv_sum = null;
    target.dropDownMenu = null;
  }
}
