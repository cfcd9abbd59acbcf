/*
 * Looks up each view of the order confirmation screen by resource id in the source view and stores
 * it in a field of the target activity. Every lookup is required, so a missing id or a view of the
 * wrong class stops binding with an exception. The video image and the save button also get
 * debounced click listeners that both call target.onClick. Their views are kept in private fields
 * so that unbind can remove the listeners after it has set the activity's fields to null. Build
 * one instance per source view on the UI thread, and call unbind only once.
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

/**
 * The bound type T can be the confirmation activity or any subclass of it, so the same lookups
 * fill fields declared on that activity.
 */
public class NewOrderConfirmActivity_ViewBinding<T extends NewOrderConfirmActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * A second reference to the view also stored in target.iv_video. unbind sets the target field to
   * null before it removes the listener, so it needs this copy.
   */
  private View viewIvVideo;

  /**
   * The save button has a click listener but no field on the target, so this is the only reference
   * unbind can use to detach it.
   */
  private View viewTvSave;

  @UiThread
  public NewOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the view is
    // looked up only once.
    View view;
    // The description string only feeds the exception message raised when R.id.tv_name is absent
    // from the source view or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_id_card_type = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tv_id_card_type'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    target.rl_source_info = Utils.findRequiredViewAsType(source, R.id.rl_source_info, "field 'rl_source_info'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rl_contract_pic = Utils.findRequiredViewAsType(source, R.id.rl_contract_pic, "field 'rl_contract_pic'", RelativeLayout.class);
    target.rl_contract_no = Utils.findRequiredViewAsType(source, R.id.rl_contract_no, "field 'rl_contract_no'", RelativeLayout.class);
    target.rl_sign_date = Utils.findRequiredViewAsType(source, R.id.rl_sign_date, "field 'rl_sign_date'", RelativeLayout.class);
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.tv_test_type = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tv_test_type'", TextView.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    // The five RecyclerViews are only looked up and stored here; nothing in this binding sets
    // their adapters or layout managers.
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RecyclerView.class);
    // Looked up without a type first, so one View instance can be cast for the iv_video field and
    // also receive the listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    viewIvVideo = view;
    // iv_video and tv_save both send clicks to the same target.onClick, so the View argument is
    // the only thing that tells the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_risk_pic = Utils.findRequiredViewAsType(source, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
    target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
    target.tv_att0_status = Utils.findRequiredViewAsType(source, R.id.tv_att0_status, "field 'tv_att0_status'", TextView.class);
    target.tv_att1_status = Utils.findRequiredViewAsType(source, R.id.tv_att1_status, "field 'tv_att1_status'", TextView.class);
    target.tv_att2_status = Utils.findRequiredViewAsType(source, R.id.tv_att2_status, "field 'tv_att2_status'", TextView.class);
    target.tv_att3_status = Utils.findRequiredViewAsType(source, R.id.tv_att3_status, "field 'tv_att3_status'", TextView.class);
    target.tv_att4_status = Utils.findRequiredViewAsType(source, R.id.tv_att4_status, "field 'tv_att4_status'", TextView.class);
    target.tv_att5_status = Utils.findRequiredViewAsType(source, R.id.tv_att5_status, "field 'tv_att5_status'", TextView.class);
    target.rl_additional_img = Utils.findRequiredViewAsType(source, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    // Looked up only to attach a listener. The description names a method and no field, and no
    // cast is done because no field type has to match.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the fields and listeners below
   * stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call ends by setting this.target to null, so any later call stops here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the activity no longer holds these views once unbind has run.
    // Code that reads a field after that gets null.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_id_card_type = null;
    target.tv_id_card_no = null;
    target.tv_bankcard_type = null;
    target.tv_bank_card = null;
    target.tv_sign_type = null;
    target.tv_contract_prefix = null;
    target.tv_contract_no = null;
    target.tv_sign_date = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_deadline = null;
    target.tv_annualized = null;
    target.tv_interest_pattern = null;
    target.tv_transfer_type = null;
    target.tv_order_source = null;
    target.tv_channel_name = null;
    target.tv_channel_value = null;
    target.rl_source_info = null;
    target.tv_remark = null;
    target.rl_contract_pic = null;
    target.rl_contract_no = null;
    target.rl_sign_date = null;
    target.rl_test_type = null;
    target.tv_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rv0 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.iv_video = null;
    target.rl_video = null;
    target.rl_risk_pic = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.tv_att0_status = null;
    target.tv_att1_status = null;
    target.tv_att2_status = null;
    target.tv_att3_status = null;
    target.tv_att4_status = null;
    target.tv_att5_status = null;
    target.rl_additional_img = null;

    // The anonymous listeners hold the final target parameter, so removing them from the views
    // cuts the link from the view tree back to the activity.
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    // This runs last, so a failure partway through the steps above leaves target set, and unbind
    // can be called again.
    this.target = null;
  }
}
