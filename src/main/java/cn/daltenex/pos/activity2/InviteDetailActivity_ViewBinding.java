/*
 * Connects InviteDetailActivity's view fields and click handling to a view tree, and undoes that
 * connection. The constructor looks up each required view by id and assigns it to the activity. It
 * then gives tv_next, tv_delete and tv_edit a DebouncingOnClickListener that forwards to the
 * activity's onClick. unbind nulls those fields, removes the three listeners and drops the
 * activity reference, so it can run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class InviteDetailActivity_ViewBinding<T extends InviteDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * This field and the next two hold the tv_edit, tv_delete and tv_next views, in that order, so
   * unbind can detach their listeners.
   */
  private View view2131297514;

  private View view2131297527;

  private View view2131297673;

  @UiThread
  public InviteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source tree or its view is not
    // the requested class. The description string names the field in that error.
    target.tv_invite_time = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
    target.tv_invite_result = Utils.findRequiredViewAsType(source, R.id.tv_invite_result, "field 'tv_invite_result'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_visit_purpose = Utils.findRequiredViewAsType(source, R.id.tv_visit_purpose, "field 'tv_visit_purpose'", TextView.class);
    target.tv_visit_style = Utils.findRequiredViewAsType(source, R.id.tv_visit_style, "field 'tv_visit_style'", TextView.class);
    target.tv_visit_location = Utils.findRequiredViewAsType(source, R.id.tv_visit_location, "field 'tv_visit_location'", TextView.class);
    target.rl_visit_time = Utils.findRequiredViewAsType(source, R.id.rl_visit_time, "field 'rl_visit_time'", RelativeLayout.class);
    target.rl_visit_purpose = Utils.findRequiredViewAsType(source, R.id.rl_visit_purpose, "field 'rl_visit_purpose'", RelativeLayout.class);
    target.rl_visit_style = Utils.findRequiredViewAsType(source, R.id.rl_visit_style, "field 'rl_visit_style'", RelativeLayout.class);
    target.rl_visit_location = Utils.findRequiredViewAsType(source, R.id.rl_visit_location, "field 'rl_visit_location'", RelativeLayout.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    // tv_next is both a field and a click target. It is found once as a plain View, cast into the
    // field, kept for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297673 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete and tv_edit are bound for clicks only; the activity keeps no field for either.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_invite_time = null;
    target.tv_invite_result = null;
    target.tv_visit_time = null;
    target.tv_visit_purpose = null;
    target.tv_visit_style = null;
    target.tv_visit_location = null;
    target.rl_visit_time = null;
    target.rl_visit_purpose = null;
    target.rl_visit_style = null;
    target.rl_visit_location = null;
    target.ll_actions = null;
    target.tv_next = null;

    // Clearing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;

    this.target = null;
  }
}
