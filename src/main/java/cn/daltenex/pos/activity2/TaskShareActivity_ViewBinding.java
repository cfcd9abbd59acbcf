/*
 * Wires TaskShareActivity's annotated fields and its rl_more click to views inside the source
 * view, and undoes all of it in unbind. The constructor looks up each required view by id and
 * fails if one is missing or of the wrong type. rl_more is both stored in a field and given a
 * debouncing click listener that forwards to target.onClick. unbind clears every field, detaches
 * that listener through the kept rlMoreView reference, and throws IllegalStateException if called
 * a second time.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TaskShareActivity_ViewBinding<T extends TaskShareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after target.rl_more has already been set to
   * null.
   */
  private View rlMoreView;

  @UiThread
  public TaskShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_task_time_value = Utils.findRequiredViewAsType(source, R.id.tv_task_time_value, "field 'tv_task_time_value'", TextView.class);
    target.tv_task_rule_value = Utils.findRequiredViewAsType(source, R.id.tv_task_rule_value, "field 'tv_task_rule_value'", TextView.class);
    target.tv_task_award_value = Utils.findRequiredViewAsType(source, R.id.tv_task_award_value, "field 'tv_task_award_value'", TextView.class);
    target.tv_task_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_task_desc_value, "field 'tv_task_desc_value'", TextView.class);
    target.tv_records = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'tv_records'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // The description names both the field and the method, so a missing rl_more view reports both
    // in the failure.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onClick'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_task_time_value = null;
    target.tv_task_rule_value = null;
    target.tv_task_award_value = null;
    target.tv_task_desc_value = null;
    target.tv_records = null;
    target.irc = null;
    target.rl_more = null;
    target.tv_more = null;

    rlMoreView.setOnClickListener(null);
    rlMoreView = null;

    this.target = null;
  }
}
