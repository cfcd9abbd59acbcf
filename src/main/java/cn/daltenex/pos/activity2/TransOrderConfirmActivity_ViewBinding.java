/*
 * Copies views from a source hierarchy into the fields of a TransOrderConfirmActivity and later
 * releases them. The constructor looks up each required view by id, casts it to the field's
 * declared type and assigns it. The iv_video and tv_save views also get debounced click listeners
 * that forward to target.onClick. Two lists, paperOrderRows and payTypeRows, group several row
 * views together. unbind() nulls every field, detaches both listeners and clears target, so it can
 * succeed only once per binding.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * The type parameter lets this binding fill any subclass of TransOrderConfirmActivity, because all
 * field writes go through T.
 */
public class TransOrderConfirmActivity_ViewBinding<T extends TransOrderConfirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. Null afterwards, and that is how unbind()
   * detects a second call.
   */
  protected T target;

  /**
   * Holds the raw iv_video view so unbind() can remove its click listener after target.iv_video
   * has been nulled.
   */
  private View ivVideoView;

  /**
   * Holds the raw tv_save view for the same reason: its listener is detached in unbind().
   */
  private View tvSaveView;

  /**
   * Each Utils.findRequiredViewAsType call fails with an exception if the id is absent from source
   * or has the wrong type. The quoted description names the field in that failure message, so a
   * layout missing any of these ids stops construction partway through.
   */
  @UiThread
  public TransOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener. It is overwritten by
    // tv_save after iv_video has been saved in ivVideoView.
    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
    target.tv_old_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_old_pro_name, "field 'tv_old_pro_name'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
    target.tv_old_annualized = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized, "field 'tv_old_annualized'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    target.rl_source_info = Utils.findRequiredViewAsType(source, R.id.rl_source_info, "field 'rl_source_info'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.tv_test_type = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tv_test_type'", TextView.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    // rv0 to rv5 are bound as RecyclerViews. rv1 and rv2 are fetched again below as members of
    // paperOrderRows and payTypeRows, so each is reachable through both a field and a list.
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RecyclerView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RecyclerView.class);
    // The lookup and the cast are split, unlike the fields above, so that the uncast View stays
    // available for setOnClickListener and for ivVideoView.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    // A debouncing listener rather than a plain one, so that rapid repeat taps do not reach
    // onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same target.onClick, so that method has to tell iv_video
        // and tv_save apart from v.
        target.onClick(v);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.rl_risk_pic = Utils.findRequiredViewAsType(source, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    target.tv_att0_status = Utils.findRequiredViewAsType(source, R.id.tv_att0_status, "field 'tv_att0_status'", TextView.class);
    target.tv_att1_status = Utils.findRequiredViewAsType(source, R.id.tv_att1_status, "field 'tv_att1_status'", TextView.class);
    target.tv_att2_status = Utils.findRequiredViewAsType(source, R.id.tv_att2_status, "field 'tv_att2_status'", TextView.class);
    target.tv_att3_status = Utils.findRequiredViewAsType(source, R.id.tv_att3_status, "field 'tv_att3_status'", TextView.class);
    target.tv_att4_status = Utils.findRequiredViewAsType(source, R.id.tv_att4_status, "field 'tv_att4_status'", TextView.class);
    target.rl_additional_img = Utils.findRequiredViewAsType(source, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    target.tv_additional_status = Utils.findRequiredViewAsType(source, R.id.tv_additional_status, "field 'tv_additional_status'", TextView.class);
    target.tv_entrust_status = Utils.findRequiredViewAsType(source, R.id.tv_entrust_status, "field 'tv_entrust_status'", TextView.class);
    target.rl_old_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_old_subsidy, "field 'rl_old_subsidy'", RelativeLayout.class);
    target.tv_old_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized_subsidy, "field 'tv_old_annualized_subsidy'", TextView.class);
    target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
    target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
    // Same split lookup and cast as for iv_video. The raw view is kept in tvSaveView so unbind()
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // Another debounced listener, routed to the same onClick as iv_video.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_old_pro_name = Utils.findRequiredViewAsType(source, R.id.rl_old_pro_name, "field 'rl_old_pro_name'", RelativeLayout.class);
    target.rl_old_deadline = Utils.findRequiredViewAsType(source, R.id.rl_old_deadline, "field 'rl_old_deadline'", RelativeLayout.class);
    target.rl_old_annualize = Utils.findRequiredViewAsType(source, R.id.rl_old_annualize, "field 'rl_old_annualize'", RelativeLayout.class);
    target.rl_trans_amount = Utils.findRequiredViewAsType(source, R.id.rl_trans_amount, "field 'rl_trans_amount'", RelativeLayout.class);
    target.tv_trans_amount = Utils.findRequiredViewAsType(source, R.id.tv_trans_amount, "field 'tv_trans_amount'", TextView.class);
    target.tv_old_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_old_amount_tip, "field 'tv_old_amount_tip'", TextView.class);
    target.rl_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_org_transfer_subsidy, "field 'rl_org_transfer_subsidy'", RelativeLayout.class);
    target.tv_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_org_transfer_subsidy, "field 'tv_org_transfer_subsidy'", TextView.class);
    target.rl_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_transfer_subsidy, "field 'rl_transfer_subsidy'", RelativeLayout.class);
    target.tv_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_transfer_subsidy, "field 'tv_transfer_subsidy'", TextView.class);
    // Builds a list of five views in this order: contract number row, sign date row, contract
    // picture row, rv1 and entrust image row. Each element comes from findRequiredView, so a
    // missing id fails here just as it does for single fields.
    target.paperOrderRows = Utils.listOf(
        Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rv1, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'paperOrderRows'"));
    // Three views, in order: pay picture row, rv2 and transfer type row. rv2 is the same object as
    // target.rv2.
    target.payTypeRows = Utils.listOf(
        Utils.findRequiredView(source, R.id.rl_pay_pic, "field 'payTypeRows'"), 
        Utils.findRequiredView(source, R.id.rv2, "field 'payTypeRows'"), 
        Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'payTypeRows'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so the hierarchy is no
    // longer reachable through these fields.
    target.tv_name = null;
    target.tv_bankcard_type = null;
    target.tv_bank_card = null;
    target.tv_old_contract_no = null;
    target.tv_old_pro_name = null;
    target.tv_old_amount = null;
    target.tv_old_deadline = null;
    target.tv_old_annualized = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_deadline = null;
    target.tv_annualized = null;
    target.tv_interest_pattern = null;
    target.tv_sign_type = null;
    target.tv_contract_no = null;
    target.tv_sign_date = null;
    target.tv_transfer_type = null;
    target.tv_order_source = null;
    target.tv_channel_name = null;
    target.tv_channel_value = null;
    target.rl_source_info = null;
    target.tv_remark = null;
    target.rl_test_type = null;
    target.tv_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rv0 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.rv5 = null;
    target.iv_video = null;
    target.rl_video = null;
    target.fl_video = null;
    target.rl_risk_pic = null;
    target.tv_att0_status = null;
    target.tv_att1_status = null;
    target.tv_att2_status = null;
    target.tv_att3_status = null;
    target.tv_att4_status = null;
    target.rl_additional_img = null;
    target.tv_additional_status = null;
    target.tv_entrust_status = null;
    target.rl_old_subsidy = null;
    target.tv_old_annualized_subsidy = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.tv_save = null;
    target.rl_old_pro_name = null;
    target.rl_old_deadline = null;
    target.rl_old_annualize = null;
    target.rl_trans_amount = null;
    target.tv_trans_amount = null;
    target.tv_old_amount_tip = null;
    target.rl_org_transfer_subsidy = null;
    target.tv_org_transfer_subsidy = null;
    target.rl_transfer_subsidy = null;
    target.tv_transfer_subsidy = null;
    // The two lists are dropped as whole objects. Their member views are not touched one by one.
    target.paperOrderRows = null;
    target.payTypeRows = null;

    // ivVideoView and tvSaveView are always set by the constructor, so they are non-null the first
    // time this runs. Detaching the listeners removes the anonymous objects that capture target.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Cleared last. Any later unbind() on this instance then throws at the null check.
    this.target = null;
  }
}
