/*
 * Binds the activity's four view fields from a source view and clears them again on unbind. The
 * constructor looks up each id with findRequiredViewAsType, which fails if the view is missing or
 * of another type. unbind nulls every field and the target, so a second call throws.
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

public class TeamPerformanceQueryActivity_ViewBinding<T extends TeamPerformanceQueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamPerformanceQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the failure message.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the target reference is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_count = null;
    target.tv_sum = null;
    target.dropDownMenu = null;

    this.target = null;
  }
}
