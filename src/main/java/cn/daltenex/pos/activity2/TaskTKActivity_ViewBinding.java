/*
 * Looks up each @BindView view of TaskTKActivity under the source view and checks its type,
 * failing when a view is missing or of the wrong class. It attaches debounced click listeners that
 * call target.onClick to rl_more, tv_share_tk and tv_face_tk. Those three views are kept so unbind
 * can detach the listeners, after which unbind nulls every bound field and the target.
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

public class TaskTKActivity_ViewBinding<T extends TaskTKActivity> implements Unbinder {
  protected T target;

  /**
   * rlMoreView, shareView and faceView are held only so unbind can remove their listeners;
   * rlMoreView is the same view as target.rl_more.
   */
  private View rlMoreView;

  private View shareView;

  private View faceView;

  @UiThread
  public TaskTKActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_task_time_value = Utils.findRequiredViewAsType(source, R.id.tv_task_time_value, "field 'tv_task_time_value'", TextView.class);
    target.tv_task_rule_value = Utils.findRequiredViewAsType(source, R.id.tv_task_rule_value, "field 'tv_task_rule_value'", TextView.class);
    target.tv_task_award_value = Utils.findRequiredViewAsType(source, R.id.tv_task_award_value, "field 'tv_task_award_value'", TextView.class);
    target.tv_task_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_task_desc_value, "field 'tv_task_desc_value'", TextView.class);
    target.tv_records = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'tv_records'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onClick'");
    // The type check comes after the shared lookup because this one view serves both the field and
    // a click listener.
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    // The debouncing listener drops a tap that follows another too quickly, so one quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // tv_share_tk and tv_face_tk only get listeners, because TaskTKActivity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_share_tk, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_tk, "method 'onClick'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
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

    // The listeners are removed through the held views, because the target's fields were nulled
    // above and two of these views never had fields.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    faceView.setOnClickListener(null);
    faceView = null;

    this.target = null;
  }
}
