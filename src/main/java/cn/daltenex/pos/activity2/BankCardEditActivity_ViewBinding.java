/*
 * Looks up each view of BankCardEditActivity by id and assigns it to the matching field, failing
 * at once if a required view is missing or of the wrong type. The bank name, bank area, card image
 * and search views also get a click listener that forwards to the activity's onClick, and each is
 * kept in a field of this object. unbind reverses both steps: it clears the activity's view
 * fields, detaches the four listeners and drops the target, so a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardEditActivity_ViewBinding<T extends BankCardEditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds a clickable view so unbind can remove its listener; there is one such field for each of
   * the four clickable views.
   */
  private View view2131297429;

  private View view2131297420;

  private View view2131297423;

  private View view2131296729;

  @UiThread
  public BankCardEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or of
    // another type, naming the field that needed it.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.et_bank_line_no = Utils.findRequiredViewAsType(source, R.id.et_bank_line_no, "field 'et_bank_line_no'", EditText.class);
    // For clickable views, lookup and cast are split so the same View can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onClick'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    view2131297429 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, then calls doClick, which forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tv_bank_area' and method 'onClick'");
    target.tv_bank_area = Utils.castView(view, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tv_bank_branch'", EditText.class);
    target.tv_branch_name = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tv_branch_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_image, "field 'tv_bank_card_image' and method 'onClick'");
    target.tv_bank_card_image = Utils.castView(view, R.id.tv_bank_card_image, "field 'tv_bank_card_image'", TextView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_branch_name = Utils.findRequiredViewAsType(source, R.id.rl_branch_name, "field 'rl_branch_name'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tips = null;
    target.tv_name = null;
    target.tv_bank_no = null;
    target.et_bank_line_no = null;
    target.tv_bank_name = null;
    target.tv_bank_area = null;
    target.tv_bank_branch = null;
    target.tv_branch_name = null;
    target.tv_bank_card_image = null;
    target.tv_tip = null;
    target.tv_ok = null;
    target.iv_search = null;
    target.rl_branch_name = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // listener that points back to the activity.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;

    this.target = null;
  }
}
