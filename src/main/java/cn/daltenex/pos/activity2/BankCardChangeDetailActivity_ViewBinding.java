/*
 * Binds every view field of BankCardChangeDetailActivity from a root view, wires three clickable
 * views to its onClick(View) handler, and undoes all of it in unbind. The constructor looks up
 * each id under source, checks its type and assigns the view straight into the activity's fields,
 * so those fields are valid only between construction and unbind. The three clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind may run once per
 * instance; a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardChangeDetailActivity_ViewBinding<T extends BankCardChangeDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is held only until unbind sets it to null, and that
   * null is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the tv_edit view, set in the constructor, so unbind can remove its click listener.
   */
  private View view1876;

  /**
   * Keeps the iv_img1 view for the same reason.
   */
  private View view1868;

  /**
   * Keeps the tv_cancel view, which has no field on the activity, so this reference is the only
   * one unbind can use to detach its listener.
   */
  private View view1802;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Each required lookup
   * throws IllegalStateException, quoting the description string, when the id is missing under
   * source or the view has the wrong type. A layout lacking any of these ids therefore fails at
   * bind time rather than with a later NullPointerException.
   */
  @UiThread
  public BankCardChangeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three views that get click listeners. Each is found untyped first so the same
    // instance can be cast for the field and stored for unbind.
    View view;
    target.ll_new_card = Utils.findRequiredViewAsType(source, R.id.ll_new_card, "field 'll_new_card'", LinearLayout.class);
    target.ll_audit1 = Utils.findRequiredViewAsType(source, R.id.ll_audit1, "field 'll_audit1'", LinearLayout.class);
    target.ll_audit2 = Utils.findRequiredViewAsType(source, R.id.ll_audit2, "field 'll_audit2'", LinearLayout.class);
    target.rl_buttons = Utils.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rl_buttons'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_old_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_old_receive_type, "field 'tv_old_receive_type'", TextView.class);
    target.tv_old_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_card_no, "field 'tv_old_bank_card_no'", TextView.class);
    target.tv_old_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_name, "field 'tv_old_bank_name'", TextView.class);
    target.rl_old_bank_line_no = Utils.findRequiredViewAsType(source, R.id.rl_old_bank_line_no, "field 'rl_old_bank_line_no'", RelativeLayout.class);
    // The id here is rl_old_bank_area while the field is rl_old_bank_area_no. The description
    // string names the field, so a lookup error cites the field name.
    target.rl_old_bank_area_no = Utils.findRequiredViewAsType(source, R.id.rl_old_bank_area, "field 'rl_old_bank_area_no'", RelativeLayout.class);
    target.rl_old_bank_branch = Utils.findRequiredViewAsType(source, R.id.rl_old_bank_branch, "field 'rl_old_bank_branch'", RelativeLayout.class);
    target.tv_old_bank_line_no = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_line_no, "field 'tv_old_bank_line_no'", TextView.class);
    target.tv_old_bank_area = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_area, "field 'tv_old_bank_area'", TextView.class);
    target.tv_old_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_branch, "field 'tv_old_bank_branch'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_line_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_line_no, "field 'tv_bank_line_no'", TextView.class);
    target.tv_bank_area = Utils.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
    target.tv_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tv_bank_branch'", TextView.class);
    // iv_img1 is both a field and a click source, so it is found once as a plain View and then
    // cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'iv_img1' and method 'onClick'");
    target.iv_img1 = Utils.castView(view, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    view1868 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after a previous one, so a fast double tap reaches onClick once. The anonymous
    // listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
    target.iv_audit_status1 = Utils.findRequiredViewAsType(source, R.id.iv_audit_status1, "field 'iv_audit_status1'", ImageView.class);
    target.tv_audit_result1 = Utils.findRequiredViewAsType(source, R.id.tv_audit_result1, "field 'tv_audit_result1'", TextView.class);
    target.tv_audit_remark1 = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark1, "field 'tv_audit_remark1'", TextView.class);
    target.tv_audit_time1 = Utils.findRequiredViewAsType(source, R.id.tv_audit_time1, "field 'tv_audit_time1'", TextView.class);
    target.iv_audit_status2 = Utils.findRequiredViewAsType(source, R.id.iv_audit_status2, "field 'iv_audit_status2'", ImageView.class);
    target.tv_audit_result2 = Utils.findRequiredViewAsType(source, R.id.tv_audit_result2, "field 'tv_audit_result2'", TextView.class);
    target.tv_audit_remark2 = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark2, "field 'tv_audit_remark2'", TextView.class);
    target.tv_audit_time2 = Utils.findRequiredViewAsType(source, R.id.tv_audit_time2, "field 'tv_audit_time2'", TextView.class);
    target.tv_change_type = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tv_change_type'", TextView.class);
    target.rl_bank_line_no = Utils.findRequiredViewAsType(source, R.id.rl_bank_line_no, "field 'rl_bank_line_no'", RelativeLayout.class);
    target.rl_bank_area = Utils.findRequiredViewAsType(source, R.id.rl_bank_area, "field 'rl_bank_area'", RelativeLayout.class);
    target.rl_branch_name = Utils.findRequiredViewAsType(source, R.id.rl_branch_name, "field 'rl_branch_name'", RelativeLayout.class);
    target.rl_bank_card_image = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_image, "field 'rl_bank_card_image'", RelativeLayout.class);
    target.rl_bank_card_file = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_file, "field 'rl_bank_card_file'", RelativeLayout.class);
    target.rl_apply_image = Utils.findRequiredViewAsType(source, R.id.rl_apply_image, "field 'rl_apply_image'", RelativeLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view1876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // tv_cancel is only a click source, so no activity field is set and the description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view1802 = view;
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
    // target is null only after an earlier unbind completed, so a second call fails here instead
    // of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer references views of a layout that may be
    // torn down. This list must match the fields set in the constructor.
    target.ll_new_card = null;
    target.ll_audit1 = null;
    target.ll_audit2 = null;
    target.rl_buttons = null;
    target.rl_content = null;
    target.iv_status = null;
    target.tv_old_receive_type = null;
    target.tv_old_bank_card_no = null;
    target.tv_old_bank_name = null;
    target.rl_old_bank_line_no = null;
    target.rl_old_bank_area_no = null;
    target.rl_old_bank_branch = null;
    target.tv_old_bank_line_no = null;
    target.tv_old_bank_area = null;
    target.tv_old_bank_branch = null;
    target.tv_name = null;
    target.tv_receive_type = null;
    target.tv_bank_no = null;
    target.tv_bank_name = null;
    target.tv_bank_line_no = null;
    target.tv_bank_area = null;
    target.tv_bank_branch = null;
    target.iv_img1 = null;
    target.tv_apply_reason = null;
    target.tv_content = null;
    target.tv_submit_time = null;
    target.iv_audit_status1 = null;
    target.tv_audit_result1 = null;
    target.tv_audit_remark1 = null;
    target.tv_audit_time1 = null;
    target.iv_audit_status2 = null;
    target.tv_audit_result2 = null;
    target.tv_audit_remark2 = null;
    target.tv_audit_time2 = null;
    target.tv_change_type = null;
    target.rl_bank_line_no = null;
    target.rl_bank_area = null;
    target.rl_branch_name = null;
    target.rl_bank_card_image = null;
    target.rl_bank_card_file = null;
    target.rl_apply_image = null;
    target.rv1 = null;
    target.tv_edit = null;
    target.iv_top = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // keeping the activity reachable. The stored view references are then released too.
    view1868.setOnClickListener(null);
    view1868 = null;
    view1876.setOnClickListener(null);
    view1876 = null;
    view1802.setOnClickListener(null);
    view1802 = null;

    // Cleared last so the null check at the top rejects any later call.
    this.target = null;
  }
}
