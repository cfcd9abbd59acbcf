/*
 * Connects the visit entry screen's layout to its activity. The constructor looks up each required
 * view by id in the given root view, stores it in the activity's package-visible field, and sends
 * clicks on six of those views to the activity's single onClick handler. The six clickable views
 * are also kept in private fields so that unbind can detach their listeners later. The binding
 * must be built on the UI thread after the layout exists. unbind may run only once, and after it
 * every view field it set on the activity is null.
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

public class VisitAddActivity_ViewBinding<T extends VisitAddActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled and later cleared. It stays set until unbind, and
   * its null state is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields have been nulled.
   */
  private View visitTimeView;

  private View visitPurposeView;

  private View jointView;

  private View nextView;

  private View deleteView;

  private View editView;

  @UiThread
  public VisitAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both as a field and as a click source.
    // If the id is absent from the layout, the lookup fails with an error quoting this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'tv_visit_time' and method 'onClick'");
    target.tv_visit_time = Utils.castView(view, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    visitTimeView = view;
    // Every listener forwards to the same onClick, so that method must tell the views apart by id.
    // The debouncing base ignores further clicks on debounced views until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step. The lookup fails with the quoted
    // description if the view is missing or has a different class.
    target.rg_visit_style = Utils.findRequiredViewAsType(source, R.id.rg_visit_style, "field 'rg_visit_style'", RadioGroup.class);
    target.rg_visit_location = Utils.findRequiredViewAsType(source, R.id.rg_visit_location, "field 'rg_visit_location'", RadioGroup.class);
    target.rl_visit_location = Utils.findRequiredViewAsType(source, R.id.rl_visit_location, "field 'rl_visit_location'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_purpose, "field 'tv_visit_purpose' and method 'onClick'");
    target.tv_visit_purpose = Utils.castView(view, R.id.tv_visit_purpose, "field 'tv_visit_purpose'", TextView.class);
    visitPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rg_success = Utils.findRequiredViewAsType(source, R.id.rg_success, "field 'rg_success'", RadioGroup.class);
    target.et_signed_count = Utils.findRequiredViewAsType(source, R.id.et_signed_count, "field 'et_signed_count'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
    target.rg_referral = Utils.findRequiredViewAsType(source, R.id.rg_referral, "field 'rg_referral'", RadioGroup.class);
    target.rl_referral_count = Utils.findRequiredViewAsType(source, R.id.rl_referral_count, "field 'rl_referral_count'", RelativeLayout.class);
    target.et_referral_count = Utils.findRequiredViewAsType(source, R.id.et_referral_count, "field 'et_referral_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_joint, "field 'tv_joint' and method 'onClick'");
    target.tv_joint = Utils.castView(view, R.id.tv_joint, "field 'tv_joint'", TextView.class);
    jointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.rl_signed_count = Utils.findRequiredViewAsType(source, R.id.rl_signed_count, "field 'rl_signed_count'", RelativeLayout.class);
    target.rl_amount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rl_amount'", RelativeLayout.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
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

  /**
   * The null check comes first so that a second call fails at once, rather than reaching the
   * listener views that were already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_visit_time = null;
    target.rg_visit_style = null;
    target.rg_visit_location = null;
    target.rl_visit_location = null;
    target.tv_visit_purpose = null;
    target.rg_success = null;
    target.et_signed_count = null;
    target.et_amount = null;
    target.rg_referral = null;
    target.rl_referral_count = null;
    target.et_referral_count = null;
    target.tv_joint = null;
    target.et_content = null;
    target.tv_rest = null;
    target.rl_signed_count = null;
    target.rl_amount = null;
    target.ll_actions = null;
    target.tv_next = null;
    target.tv_delete = null;
    target.tv_edit = null;

    // Listeners are removed so these views no longer reference the anonymous listeners, which hold
    // the activity through the captured target.
    visitTimeView.setOnClickListener(null);
    visitTimeView = null;
    visitPurposeView.setOnClickListener(null);
    visitPurposeView = null;
    jointView.setOnClickListener(null);
    jointView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;

    // This is cleared last, so any later unbind call trips the check above.
    this.target = null;
  }
}
