/*
 * Connects the views of a TaskContentShareActivity layout to the activity's fields, and routes
 * taps on five of them to the activity's onClick. The constructor finds every view by resource id
 * in the given source view and casts it to the field's type. For the five tappable views it also
 * keeps a private reference and attaches a debouncing click listener. unbind reverses all of this:
 * it clears each field, detaches each listener and drops the target. A binding can be unbound only
 * once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class TaskContentShareActivity_ViewBinding<T extends TaskContentShareActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view it was attached to. The other
   * four private View fields serve the same purpose for their views.
   */
  private View viewShare1;

  private View viewShare2;

  private View viewShare3;

  private View viewCopy;

  private View viewSubmit;

  /**
   * Every lookup is required, so the layout must already be in place. A missing id, or a view of
   * another type, makes the ButterKnife helper throw with a message naming the field, and also the
   * method for clickable views.
   */
  @UiThread
  public TaskContentShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_task_time_value = Utils.findRequiredViewAsType(source, R.id.tv_task_time_value, "field 'tv_task_time_value'", TextView.class);
    target.tv_task_rule_value = Utils.findRequiredViewAsType(source, R.id.tv_task_rule_value, "field 'tv_task_rule_value'", TextView.class);
    target.tv_task_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_task_desc_value, "field 'tv_task_desc_value'", TextView.class);
    target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share1, "field 'tv_share1' and method 'onClick'");
    target.tv_share1 = Utils.castView(view, R.id.tv_share1, "field 'tv_share1'", TextView.class);
    viewShare1 = view;
    // Drops a tap that follows another too closely, then hands the view to target.onClick, which
    // must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2, "field 'tv_share2' and method 'onClick'");
    target.tv_share2 = Utils.castView(view, R.id.tv_share2, "field 'tv_share2'", TextView.class);
    viewShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share3, "field 'tv_share3' and method 'onClick'");
    target.tv_share3 = Utils.castView(view, R.id.tv_share3, "field 'tv_share3'", TextView.class);
    viewShare3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_share_img = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'iv_share_img'", ImageView.class);
    target.tv_share_desc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tv_share_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rv is bound to the id recyclerView, unlike most fields here whose names match
    // their ids, so renaming either side means changing this line.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    // These three are typed as plain View, so no cast is done and a view of any type with these
    // ids is accepted.
    target.v_dot1 = Utils.findRequiredView(source, R.id.v_dot1, "field 'v_dot1'");
    target.v_dot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'v_dot2'");
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
    target.tv_audit_remark = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark, "field 'tv_audit_remark'", TextView.class);
    target.rl_audit = Utils.findRequiredViewAsType(source, R.id.rl_audit, "field 'rl_audit'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_task_time_value = null;
    target.tv_task_rule_value = null;
    target.tv_task_desc_value = null;
    target.tv_share_title = null;
    target.tv_share1 = null;
    target.tv_share2 = null;
    target.tv_share3 = null;
    target.iv_share_img = null;
    target.tv_share_desc = null;
    target.tv_copy = null;
    target.tv_submit = null;
    target.rv = null;
    target.v_dot1 = null;
    target.v_dot2 = null;
    target.v_line = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_audit_status = null;
    target.tv_audit_remark = null;
    target.rl_audit = null;
    target.rl_upload = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewShare1.setOnClickListener(null);
    viewShare1 = null;
    viewShare2.setOnClickListener(null);
    viewShare2 = null;
    viewShare3.setOnClickListener(null);
    viewShare3 = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Clearing target last marks the binding as used, which the null check above tests.
    this.target = null;
  }
}
