/*
 * Connects the activity's views to its fields and routes clicks on six of them to target.onClick,
 * then undoes all of it in unbind. The constructor looks each view up by id in source. Views with
 * a click handler are also kept in private fields, so unbind can remove their listeners. unbind
 * must run only once, and after it the activity's view fields are null.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class InviteAddActivity_ViewBinding<T extends InviteAddActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the five click-view fields below follow the same
   * rule.
   */
  private View inviteTimeView;

  private View visitTimeView;

  private View visitPurposeView;

  private View nextView;

  private View deleteView;

  private View editView;

  @UiThread
  public InviteAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the text names the field and
    // method for that error. castView checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invite_time, "field 'tv_invite_time' and method 'onClick'");
    target.tv_invite_time = Utils.castView(view, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
    inviteTimeView = view;
    // ButterKnife's debouncing listener drops further clicks until a reset posted to the main
    // thread after the first click runs. One tap therefore can't open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'tv_visit_time' and method 'onClick'");
    target.tv_visit_time = Utils.castView(view, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    visitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_purpose, "field 'tv_visit_purpose' and method 'onClick'");
    target.tv_visit_purpose = Utils.castView(view, R.id.tv_visit_purpose, "field 'tv_visit_purpose'", TextView.class);
    visitPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are bound directly by type, and no listener is kept for them.
    target.rg_invite_result = Utils.findRequiredViewAsType(source, R.id.rg_invite_result, "field 'rg_invite_result'", RadioGroup.class);
    target.rg_visit_style = Utils.findRequiredViewAsType(source, R.id.rg_visit_style, "field 'rg_visit_style'", RadioGroup.class);
    target.rg_visit_location = Utils.findRequiredViewAsType(source, R.id.rg_visit_location, "field 'rg_visit_location'", RadioGroup.class);
    target.rl_visit_location = Utils.findRequiredViewAsType(source, R.id.rl_visit_location, "field 'rl_visit_location'", RelativeLayout.class);
    target.rl_visit_time = Utils.findRequiredViewAsType(source, R.id.rl_visit_time, "field 'rl_visit_time'", RelativeLayout.class);
    target.rl_visit_purpose = Utils.findRequiredViewAsType(source, R.id.rl_visit_purpose, "field 'rl_visit_purpose'", RelativeLayout.class);
    target.rl_visit_style = Utils.findRequiredViewAsType(source, R.id.rl_visit_style, "field 'rl_visit_style'", RelativeLayout.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    // tv_next, tv_delete and tv_edit all call the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field is cleared, so the activity keeps no views after unbind.
    target.tv_invite_time = null;
    target.tv_visit_time = null;
    target.tv_visit_purpose = null;
    target.rg_invite_result = null;
    target.rg_visit_style = null;
    target.rg_visit_location = null;
    target.rl_visit_location = null;
    target.rl_visit_time = null;
    target.rl_visit_purpose = null;
    target.rl_visit_style = null;
    target.ll_actions = null;
    target.tv_next = null;
    target.tv_delete = null;
    target.tv_edit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    inviteTimeView.setOnClickListener(null);
    inviteTimeView = null;
    visitTimeView.setOnClickListener(null);
    visitTimeView = null;
    visitPurposeView.setOnClickListener(null);
    visitPurposeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;

    // Set last, so the already-cleared check above only trips once everything has been released.
    this.target = null;
  }
}
