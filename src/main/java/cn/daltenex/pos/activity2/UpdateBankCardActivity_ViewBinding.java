/*
 * Binds UpdateBankCardActivity's views from an inflated layout and routes its clicks. The
 * constructor looks up each required view by id, failing with a message that names the field when
 * a view is missing or of the wrong type, and attaches debouncing click listeners that forward to
 * the activity's onClick for the bank name, area, card image and confirm views. unbind reverses
 * this once: it nulls the activity's fields, detaches the four listeners and clears the target, so
 * a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class UpdateBankCardActivity_ViewBinding<T extends UpdateBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so unbind can detach the listeners installed on them.
   */
  private View viewBankName;

  private View viewBankArea;

  private View viewBankCardImage;

  private View viewOk;

  @UiThread
  public UpdateBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.et_bank_line_no = Utils.findRequiredViewAsType(source, R.id.et_bank_line_no, "field 'et_bank_line_no'", TextView.class);
    // Clickable views are found as plain Views first, so the same reference can be cast into the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onClick'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    viewBankName = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tv_bank_area' and method 'onClick'");
    target.tv_bank_area = Utils.castView(view, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
    viewBankArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tv_bank_branch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_image, "field 'tv_bank_card_image' and method 'onClick'");
    target.tv_bank_card_image = Utils.castView(view, R.id.tv_bank_card_image, "field 'tv_bank_card_image'", TextView.class);
    viewBankCardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewOk = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tips = null;
    target.tv_name = null;
    target.tv_bank_no = null;
    target.et_bank_line_no = null;
    target.tv_bank_name = null;
    target.tv_bank_area = null;
    target.tv_bank_branch = null;
    target.tv_bank_card_image = null;
    target.tv_ok = null;

    // Removing the listeners drops their references to the activity held through target.
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewBankArea.setOnClickListener(null);
    viewBankArea = null;
    viewBankCardImage.setOnClickListener(null);
    viewBankCardImage = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
