/*
 * Connects an activity's layout to its fields and routes clicks on fifteen views to the activity's
 * onClick(View), then undoes all of it on unbind. The constructor looks up each view by resource
 * id under the source view, casts it to the field's type and assigns it to the target. Each view
 * that gets a click listener is also kept in a private field of this class so unbind can detach it
 * later. unbind nulls every assigned target field, removes every listener and drops the target, so
 * the object can be unbound only once and a second call throws.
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

/**
 * Holds the per-activity binding state; an instance is live from construction until unbind, and
 * the generic bound lets the same code serve EditOrder2Activity or any subclass of it.
 */
public class EditOrder2Activity_ViewBinding<T extends EditOrder2Activity> implements Unbinder {
  /**
   * Non-null exactly while bindings are active; unbind uses a null value here to detect that it
   * has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the TextView itself is also stored
   * on the target as tv_sign_date.
   */
  private View viewTvSignDate;

  private View viewRlTransferType;

  private View viewRlPayPic;

  private View viewRlRiskPic;

  private View viewRlRiskShare;

  private View viewTvNext;

  private View viewRlIdCardPic;

  private View viewRlBankCardPic;

  private View viewRlAdditionalImg;

  private View viewRlEntrustImg;

  /**
   * This view is bound for clicks only and has no matching target field, so this reference is the
   * only handle unbind has on it.
   */
  private View viewRlBankCard;

  /**
   * The same row view is looked up again at the end of the constructor and placed in
   * paperOrderRows, so it is both clickable and part of that list.
   */
  private View viewRlContractPic;

  private View viewRlVideo;

  private View viewRlOther;

  /**
   * Like the other click-only views, iv_scan is never assigned to the target and is reachable from
   * this class only through this field.
   */
  private View viewIvScan;

  @UiThread
  public EditOrder2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a cast and a listener, so each one is found
    // once and then shared by the field and the listener setup.
    View view;
    // Fails with an exception when the id is absent under source; the quoted description goes into
    // that message so the missing field can be traced.
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_order_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tv_order_msg'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
    target.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.ll_old_order_info = Utils.findRequiredViewAsType(source, R.id.ll_old_order_info, "field 'll_old_order_info'", LinearLayout.class);
    target.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
    target.tv_old_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_old_pro_name, "field 'tv_old_pro_name'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
    target.tv_old_annualized = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized, "field 'tv_old_annualized'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    // Two steps instead of one: the uncast View is kept for the listener and the private field,
    // while castView checks it is a TextView before it is assigned to tv_sign_date.
    view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
    target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    viewTvSignDate = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards the clicked view to
    // the activity, so onClick must tell the sources apart by the view (for example its id).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, here the same object as tv_sign_date, so comparing
        // v.getId() with R.id.tv_sign_date selects this branch in onClick.
        target.onClick(v);
      }
    });
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    target.rl_channel_info = Utils.findRequiredViewAsType(source, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
    target.tv_pay_pic = Utils.findRequiredViewAsType(source, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.tv_pro_info = Utils.findRequiredViewAsType(source, R.id.tv_pro_info, "field 'tv_pro_info'", TextView.class);
    // The row is clickable and stored on the target; rl_transfer_type2 just below is bound as a
    // field only and gets no listener.
    view = Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'rl_transfer_type' and method 'onClick'");
    target.rl_transfer_type = Utils.castView(view, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
    viewRlTransferType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_transfer_type2 = Utils.findRequiredViewAsType(source, R.id.rl_transfer_type2, "field 'rl_transfer_type2'", RelativeLayout.class);
    target.tv_transfer_type2 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type2, "field 'tv_transfer_type2'", TextView.class);
    // Same field-plus-listener pattern as tv_sign_date; clicks on the payment picture row reach
    // onClick with this RelativeLayout as v.
    view = Utils.findRequiredView(source, R.id.rl_pay_pic, "field 'rl_pay_pic' and method 'onClick'");
    target.rl_pay_pic = Utils.castView(view, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
    viewRlPayPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    // The risk picture row is clickable, while its label and value TextViews that follow are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
    target.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    viewRlRiskPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
    target.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_risk_share, "field 'rl_risk_share' and method 'onClick'");
    target.rl_risk_share = Utils.castView(view, R.id.rl_risk_share, "field 'rl_risk_share'", RelativeLayout.class);
    viewRlRiskShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_risk_share = Utils.findRequiredViewAsType(source, R.id.tv_risk_share, "field 'tv_risk_share'", TextView.class);
    target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
    target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
    target.rl_old_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_old_subsidy, "field 'rl_old_subsidy'", RelativeLayout.class);
    target.tv_old_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized_subsidy, "field 'tv_old_annualized_subsidy'", TextView.class);
    // tv_next is both stored and clickable; its clicks go to the same onClick as every other bound
    // view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same field-plus-listener pattern; the id-card and bank-card picture rows each get their own
    // listener instance, all forwarding to one handler.
    view = Utils.findRequiredView(source, R.id.rl_id_card_pic, "field 'rl_id_card_pic' and method 'onClick'");
    target.rl_id_card_pic = Utils.castView(view, R.id.rl_id_card_pic, "field 'rl_id_card_pic'", RelativeLayout.class);
    viewRlIdCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_id_card_name = Utils.findRequiredViewAsType(source, R.id.tv_id_card_name, "field 'tv_id_card_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card_pic, "field 'rl_bank_card_pic' and method 'onClick'");
    target.rl_bank_card_pic = Utils.castView(view, R.id.rl_bank_card_pic, "field 'rl_bank_card_pic'", RelativeLayout.class);
    viewRlBankCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_id_card_pic = Utils.findRequiredViewAsType(source, R.id.tv_id_card_pic, "field 'tv_id_card_pic'", TextView.class);
    target.tv_bank_card_pic = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pic, "field 'tv_bank_card_pic'", TextView.class);
    target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
    // Looked up and cast as TextView, so any TextView subclass placed at this id in the layout
    // satisfies the binding.
    target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
    // Field-plus-listener binding for the additional image row; rl_entrust_img below follows the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
    target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    viewRlAdditionalImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'rl_entrust_img' and method 'onClick'");
    target.rl_entrust_img = Utils.castView(view, R.id.rl_entrust_img, "field 'rl_entrust_img'", RelativeLayout.class);
    viewRlEntrustImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_entrust_img = Utils.findRequiredViewAsType(source, R.id.tv_entrust_img, "field 'tv_entrust_img'", TextView.class);
    target.rl_trans_amount = Utils.findRequiredViewAsType(source, R.id.rl_trans_amount, "field 'rl_trans_amount'", RelativeLayout.class);
    target.tv_trans_amount = Utils.findRequiredViewAsType(source, R.id.tv_trans_amount, "field 'tv_trans_amount'", TextView.class);
    target.rl_old_pro_name = Utils.findRequiredViewAsType(source, R.id.rl_old_pro_name, "field 'rl_old_pro_name'", RelativeLayout.class);
    target.rl_old_deadline = Utils.findRequiredViewAsType(source, R.id.rl_old_deadline, "field 'rl_old_deadline'", RelativeLayout.class);
    target.tv_old_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_old_amount_tip, "field 'tv_old_amount_tip'", TextView.class);
    target.rl_old_annualized = Utils.findRequiredViewAsType(source, R.id.rl_old_annualized, "field 'rl_old_annualized'", RelativeLayout.class);
    target.rl_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_transfer_subsidy, "field 'rl_transfer_subsidy'", RelativeLayout.class);
    target.tv_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_transfer_subsidy, "field 'tv_transfer_subsidy'", TextView.class);
    target.rl_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_org_transfer_subsidy, "field 'rl_org_transfer_subsidy'", RelativeLayout.class);
    target.tv_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_org_transfer_subsidy, "field 'tv_org_transfer_subsidy'", TextView.class);
    // Click-only binding: the description names only the method, so a missing rl_bank_card reports
    // that onClick could not be bound.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This listener is attached to the same view that becomes the third element of paperOrderRows.
    view = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
    viewRlContractPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_video and rl_other are bound for clicks only; their value TextViews, tv_video and
    // tv_other, were assigned earlier as plain fields.
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onClick'");
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    viewRlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last listener binding; after this, fifteen views forward clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Builds a list in the order contract number row, sign date row, contract picture row; each id
    // must exist, and index 2 is the same view held in viewRlContractPic.
    target.paperOrderRows = Utils.listOf(
        Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"));
  }

  /**
   * Subclasses that override this must call through, or the fields and listeners here stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after target was cleared, fails fast here instead of hitting null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding views after unbind; any later access to
    // them on the target throws NullPointerException.
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_tip = null;
    target.tv_order_msg = null;
    target.tv_name = null;
    target.rg_bank_card_type = null;
    target.tv_receive_type = null;
    target.tv_bank_card = null;
    target.ll_old_order_info = null;
    target.tv_old_contract_no = null;
    target.tv_old_pro_name = null;
    target.tv_old_amount = null;
    target.tv_old_deadline = null;
    target.tv_old_annualized = null;
    target.tv_sign_type = null;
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
    target.rl_channel_info = null;
    target.tv_remark = null;
    target.tv_contract_pic = null;
    target.tv_pay_pic = null;
    target.tv_video = null;
    target.tv_other = null;
    target.tv_pro_info = null;
    target.rl_transfer_type = null;
    target.rl_transfer_type2 = null;
    target.tv_transfer_type2 = null;
    target.rl_pay_pic = null;
    target.rl_test_type = null;
    target.rg_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rl_risk_pic = null;
    target.tv_risk_pic_label = null;
    target.tv_risk_pic = null;
    target.rl_risk_share = null;
    target.tv_risk_share = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.rl_old_subsidy = null;
    target.tv_old_annualized_subsidy = null;
    target.tv_next = null;
    target.rl_id_card_pic = null;
    target.tv_id_card_name = null;
    target.rl_bank_card_pic = null;
    target.tv_id_card_pic = null;
    target.tv_bank_card_pic = null;
    target.tv_contract_prefix = null;
    target.et_contract_no = null;
    target.rl_additional_img = null;
    target.tv_additional_img = null;
    target.rl_entrust_img = null;
    target.tv_entrust_img = null;
    target.rl_trans_amount = null;
    target.tv_trans_amount = null;
    target.rl_old_pro_name = null;
    target.rl_old_deadline = null;
    target.tv_old_amount_tip = null;
    target.rl_old_annualized = null;
    target.rl_transfer_subsidy = null;
    target.tv_transfer_subsidy = null;
    target.rl_org_transfer_subsidy = null;
    target.tv_org_transfer_subsidy = null;
    // The list object itself is only dropped from the target; its three views are not changed
    // here.
    target.paperOrderRows = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable; each step removes a listener first and then drops the reference, and the
    // order matters because the field is read before it is nulled.
    viewTvSignDate.setOnClickListener(null);
    viewTvSignDate = null;
    viewRlTransferType.setOnClickListener(null);
    viewRlTransferType = null;
    viewRlPayPic.setOnClickListener(null);
    viewRlPayPic = null;
    viewRlRiskPic.setOnClickListener(null);
    viewRlRiskPic = null;
    viewRlRiskShare.setOnClickListener(null);
    viewRlRiskShare = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlIdCardPic.setOnClickListener(null);
    viewRlIdCardPic = null;
    viewRlBankCardPic.setOnClickListener(null);
    viewRlBankCardPic = null;
    viewRlAdditionalImg.setOnClickListener(null);
    viewRlAdditionalImg = null;
    viewRlEntrustImg.setOnClickListener(null);
    viewRlEntrustImg = null;
    // Click-only views are released the same way; without these fields they could not be reached
    // at this point.
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewRlContractPic.setOnClickListener(null);
    viewRlContractPic = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlOther.setOnClickListener(null);
    viewRlOther = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;

    // Marks this binding as finished; from now on a call to unbind throws at the guard above.
    this.target = null;
  }
}
