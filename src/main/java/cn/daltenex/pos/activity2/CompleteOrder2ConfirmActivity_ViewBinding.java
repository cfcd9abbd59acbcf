/*
 * Binds the views of an order-confirmation layout into fields of a CompleteOrder2ConfirmActivity
 * and connects two of them to its click handler, using ButterKnife. The constructor finds each
 * view by resource id under the given source view, casts it and assigns it to the matching target
 * field. It then attaches debouncing click listeners to the iv_video and tv_save views, and both
 * forward to target.onClick. unbind is to be called once after construction: it nulls every field
 * the constructor set, detaches both listeners and drops the target, so a second call fails. The
 * target and the two clickable views are the only state kept between the two calls.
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

/**
 * Implements Unbinder so all bindings are released through one unbind call; the bound T lets a
 * subclass of the activity receive the same field assignments.
 */
public class CompleteOrder2ConfirmActivity_ViewBinding<T extends CompleteOrder2ConfirmActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, and a
   * null value is how unbind detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the iv_video view; cleared there.
   */
  private View ivVideoView;

  /**
   * Kept only so unbind can remove the click listener set on the tv_save view; cleared there.
   */
  private View tvSaveView;

  /**
   * Runs on the UI thread because it reads the view hierarchy and sets listeners. Each required
   * lookup throws if the id is absent under source or the view is not of the requested class, so a
   * layout missing any of these ids fails here rather than later through a null field. The string
   * argument only names the field in that exception message.
   */
  @UiThread
  public CompleteOrder2ConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that also get a click listener, since those need the untyped View
    // reference after the cast.
    View view;
    // Each assignment is independent of the others; if any id is missing, the constructor stops
    // with the fields before it already set and the later ones left unset.
    target.ll_old_order_info = Utils.findRequiredViewAsType(source, R.id.ll_old_order_info, "field 'll_old_order_info'", LinearLayout.class);
    target.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
    target.tv_old_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_old_pro_name, "field 'tv_old_pro_name'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
    target.tv_old_annualized = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized, "field 'tv_old_annualized'", TextView.class);
    target.rl_old_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_old_subsidy, "field 'rl_old_subsidy'", RelativeLayout.class);
    target.tv_old_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized_subsidy, "field 'tv_old_annualized_subsidy'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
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
    // Six RecyclerViews are bound; only the view reference is assigned here, and no adapter or
    // layout manager is set by this code.
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.rv6 = Utils.findRequiredViewAsType(source, R.id.rv6, "field 'rv6'", RecyclerView.class);
    target.rv7 = Utils.findRequiredViewAsType(source, R.id.rv7, "field 'rv7'", RecyclerView.class);
    // Unlike the plain fields, iv_video is first found as an untyped View so the same reference
    // can be cast for the field, stored for unbind and given a listener; the message mentions the
    // method because a missing view also breaks the click binding.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap on the video view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same target.onClick receives clicks from both bound views, so it must tell them
        // apart by the clicked view.
        target.onClick(clicked);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_risk_pic = Utils.findRequiredViewAsType(source, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
    target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
    target.rl_additional_img = Utils.findRequiredViewAsType(source, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    target.rl_entrust_img = Utils.findRequiredViewAsType(source, R.id.rl_entrust_img, "field 'rl_entrust_img'", RelativeLayout.class);
    target.tv_att0_status = Utils.findRequiredViewAsType(source, R.id.tv_att0_status, "field 'tv_att0_status'", TextView.class);
    target.tv_att1_status = Utils.findRequiredViewAsType(source, R.id.tv_att1_status, "field 'tv_att1_status'", TextView.class);
    target.tv_att2_status = Utils.findRequiredViewAsType(source, R.id.tv_att2_status, "field 'tv_att2_status'", TextView.class);
    target.tv_att3_status = Utils.findRequiredViewAsType(source, R.id.tv_att3_status, "field 'tv_att3_status'", TextView.class);
    target.tv_att4_status = Utils.findRequiredViewAsType(source, R.id.tv_att4_status, "field 'tv_att4_status'", TextView.class);
    target.tv_additional_status = Utils.findRequiredViewAsType(source, R.id.tv_additional_status, "field 'tv_additional_status'", TextView.class);
    target.tv_entrust_status = Utils.findRequiredViewAsType(source, R.id.tv_entrust_status, "field 'tv_entrust_status'", TextView.class);
    target.tv_fix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tv_fix'", TextView.class);
    // Same pattern as iv_video: the save view is found untyped, cast to TextView, kept in
    // tvSaveView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // Debounced for the same reason, so a double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of nulling fields of an activity the binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset to null so the activity stops referencing the
    // views; code that reads these fields after unbinding sees null.
    target.ll_old_order_info = null;
    target.tv_old_contract_no = null;
    target.tv_old_pro_name = null;
    target.tv_old_amount = null;
    target.tv_old_deadline = null;
    target.tv_old_annualized = null;
    target.rl_old_subsidy = null;
    target.tv_old_annualized_subsidy = null;
    target.tv_product_title = null;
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
    target.rv6 = null;
    target.rv7 = null;
    target.iv_video = null;
    target.rl_video = null;
    target.rl_risk_pic = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.rl_additional_img = null;
    target.rl_entrust_img = null;
    target.tv_att0_status = null;
    target.tv_att1_status = null;
    target.tv_att2_status = null;
    target.tv_att3_status = null;
    target.tv_att4_status = null;
    target.tv_additional_status = null;
    target.tv_entrust_status = null;
    target.tv_fix = null;
    target.tv_save = null;

    // The listeners are removed because each anonymous listener captures target, so the views
    // would otherwise keep the activity reachable.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
