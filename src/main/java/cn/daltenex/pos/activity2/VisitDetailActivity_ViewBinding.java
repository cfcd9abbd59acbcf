/*
 * Connects the visit detail layout to VisitDetailActivity. The constructor looks up each required
 * view by id, casts it into the activity's field, and sends clicks on the next, delete and edit
 * views to the activity's onClick. The activity has no fields for the delete and edit views, so
 * those are kept only here, together with next, for unbind to detach. unbind nulls every view
 * field it set on the activity, removes the three listeners, and may be called only once.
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

public class VisitDetailActivity_ViewBinding<T extends VisitDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as cleared.
   */
  protected T target;

  /**
   * The three clickable views are held here so their listeners can be removed even after the
   * activity's fields are cleared.
   */
  private View nextView;

  private View deleteView;

  private View editView;

  @UiThread
  public VisitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_visit_style = Utils.findRequiredViewAsType(source, R.id.tv_visit_style, "field 'tv_visit_style'", TextView.class);
    target.tv_visit_location = Utils.findRequiredViewAsType(source, R.id.tv_visit_location, "field 'tv_visit_location'", TextView.class);
    target.tv_visit_purpose = Utils.findRequiredViewAsType(source, R.id.tv_visit_purpose, "field 'tv_visit_purpose'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_signed_count = Utils.findRequiredViewAsType(source, R.id.tv_signed_count, "field 'tv_signed_count'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_referral = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'tv_referral'", TextView.class);
    target.tv_referral_count = Utils.findRequiredViewAsType(source, R.id.tv_referral_count, "field 'tv_referral_count'", TextView.class);
    target.tv_joint = Utils.findRequiredViewAsType(source, R.id.tv_joint, "field 'tv_joint'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    // Each listener forwards to the single onClick, which dispatches on the view's id; next and
    // edit end up on the same navigation path there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_visit_location = Utils.findRequiredViewAsType(source, R.id.rl_visit_location, "field 'rl_visit_location'", RelativeLayout.class);
    target.rl_signed_count = Utils.findRequiredViewAsType(source, R.id.rl_signed_count, "field 'rl_signed_count'", RelativeLayout.class);
    target.rl_amount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rl_amount'", RelativeLayout.class);
    target.rl_referral_count = Utils.findRequiredViewAsType(source, R.id.rl_referral_count, "field 'rl_referral_count'", RelativeLayout.class);
    // Looked up without a cast because only a listener is attached. The description names only the
    // method, so a missing view is reported against onClick.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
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
    // The check comes first so a repeated call fails at once instead of dereferencing the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_visit_time = null;
    target.tv_visit_style = null;
    target.tv_visit_location = null;
    target.tv_visit_purpose = null;
    target.tv_success = null;
    target.tv_signed_count = null;
    target.tv_amount = null;
    target.tv_referral = null;
    target.tv_referral_count = null;
    target.tv_joint = null;
    target.tv_content = null;
    target.tv_rest = null;
    target.ll_actions = null;
    target.tv_next = null;
    target.rl_visit_location = null;
    target.rl_signed_count = null;
    target.rl_amount = null;
    target.rl_referral_count = null;

    // Removing the listeners breaks the link from these views to the activity through the
    // anonymous listeners, which capture target.
    nextView.setOnClickListener(null);
    nextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;

    // This is cleared last, after the fields and listeners, so the check above trips on any later
    // call.
    this.target = null;
  }
}
