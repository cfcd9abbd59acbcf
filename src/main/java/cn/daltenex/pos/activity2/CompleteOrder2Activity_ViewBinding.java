/*
 * Wires CompleteOrder2Activity's layout to the activity with Butterknife, in two phases. The
 * constructor looks up every required view under the given root, stores each in the matching field
 * of the activity, and gives 19 views debounced click listeners that all forward to the activity's
 * single onClick(View), so that method must tell the clicks apart by the view passed in. It also
 * builds two view lists that the activity can treat as groups. unbind() undoes all of this in one
 * shot: it clears the activity's fields, detaches every listener and marks the binding spent, so
 * it may run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * Holds the activity plus one reference for each view that received a click listener, because
 * unbind() has to reach those views again to detach the listeners. Nothing else about a view needs
 * to be remembered after binding.
 */
public class CompleteOrder2Activity_ViewBinding<T extends CompleteOrder2Activity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value here is how a second
   * unbind() call is detected and refused.
   */
  protected T target;

  /**
   * Each of the nineteen view fields below matches one setOnClickListener call in the constructor.
   * When a new clickable view is added, it needs a field here, an assignment in the constructor
   * and a matching detach in unbind(), or its listener will keep the activity reachable.
   */
  private View viewTvBankCardType;

  private View viewTvSignDate;

  private View viewRlTransferType;

  private View viewRlChannelInfo;

  private View viewRlRiskPic;

  private View viewRlAdditionalImg;

  private View viewRlEntrustImg;

  private View viewRlRiskShare;

  private View viewTvNext;

  private View viewRlCustomer;

  private View viewRlSignType;

  private View viewRlBankCard;

  private View viewRlDeadline;

  private View viewRlOrderSource;

  private View viewRlContractPic;

  private View viewRlVideo;

  private View viewRlOther;

  private View viewIvScan;

  private View viewRlPayPic;

  /**
   * Must run on the main thread, since it touches views and installs listeners. Lookups run in
   * source order, and the first missing or wrongly typed view throws an IllegalStateException
   * right away. When that happens, fields and listeners set earlier stay in place and no binding
   * is returned.
   */
  @UiThread
  public CompleteOrder2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails loudly instead of returning null. It throws when the id is
    // absent under source, and also when the view found is not of the stated class. The quoted
    // text only names the field in that error message.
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
    target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
    // Fetched as a plain View first so that the same instance can be cast into the activity field,
    // kept for unbind() and given a listener. The message names both the field and onClick because
    // a missing view would break both bindings.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type' and method 'onClick'");
    target.tv_bank_card_type = Utils.castView(view, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    viewTvBankCardType = view;
    // DebouncingOnClickListener passes doClick only the first of several taps arriving before the
    // main thread re-enables clicks, so fast double taps don't run onClick twice. The anonymous
    // class captures target, which keeps the activity reachable from this view until the listener
    // is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
    // The view is bound with the TextView type the activity field expects. An EditText would also
    // pass this cast, because it extends TextView.
    target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
    target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    viewTvSignDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    // Only the first transfer-type row is clickable here. rl_transfer_type2 and its text are bound
    // just as fields, without a listener, so any reaction to taps on them has to be set up in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'rl_transfer_type' and method 'onClick'");
    target.rl_transfer_type = Utils.castView(view, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
    viewRlTransferType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_transfer_type2 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type2, "field 'tv_transfer_type2'", TextView.class);
    target.rl_transfer_type2 = Utils.findRequiredViewAsType(source, R.id.rl_transfer_type2, "field 'rl_transfer_type2'", RelativeLayout.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_channel_info, "field 'rl_channel_info' and method 'onClick'");
    target.rl_channel_info = Utils.castView(view, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
    viewRlChannelInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remark view is cast to EditText, so a layout that defines tv_remark as a plain TextView
    // fails the cast and throws during binding.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    target.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
    target.tv_pay_pic = Utils.findRequiredViewAsType(source, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.ll_contract_no = Utils.findRequiredViewAsType(source, R.id.ll_contract_no, "field 'll_contract_no'", RelativeLayout.class);
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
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
    // tv_next uses the same onClick as every other row, so the activity's handler has to branch on
    // the view id to know this was the next-step button.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views get click listeners but no activity field. The activity sees them
    // only as the View argument of onClick, and these private fields are the only references
    // unbind() can use to detach them.
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClick'");
    viewRlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_type, "method 'onClick'");
    viewRlSignType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onClick'");
    viewRlDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_source, "method 'onClick'");
    viewRlOrderSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_contract_pic is looked up again further down for paperOrderRows, and both lookups return
    // the same instance. That one view therefore sits in the list and also carries the listener
    // installed here.
    view = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
    viewRlContractPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pic, "method 'onClick'");
    viewRlPayPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Groups three rows into one list, in the order given, so the activity can act on them
    // together. Each member is still a required lookup and throws if absent. rl_contract_no and
    // rl_sign_date appear only in this list, with no field or listener of their own.
    target.paperOrderRows = Utils.listOf(
      Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), 
      Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), 
      Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"));
    // Gathers six text views that were already bound to their own fields above; the same instances
    // are reused, not copied. All six are cast to TextView again, so a type change in the layout
    // breaks both bindings.
    target.arrowTextViews = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'arrowTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'arrowTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'arrowTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'arrowTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'arrowTextViews'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'arrowTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call would find the target already cleared, so it throws instead of quietly running
    // again. The same exception fires if unbind() follows a constructor that failed partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor filled is set back to null, so views dropped along with the
    // layout are no longer reachable from the activity. Any activity code that reads these fields
    // after unbind() will get null.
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
    target.rg_bank_card_type = null;
    target.tv_bank_card_type = null;
    target.tv_bank_card = null;
    target.tv_sign_type = null;
    target.tv_contract_prefix = null;
    target.et_contract_no = null;
    target.tv_sign_date = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_deadline = null;
    target.tv_annualized = null;
    target.tv_interest_pattern = null;
    target.tv_transfer_type = null;
    target.rl_transfer_type = null;
    target.tv_transfer_type2 = null;
    target.rl_transfer_type2 = null;
    target.tv_order_source = null;
    target.tv_channel_name = null;
    target.tv_channel_value = null;
    target.rl_channel_info = null;
    target.tv_remark = null;
    target.tv_contract_pic = null;
    target.tv_pay_pic = null;
    target.tv_video = null;
    target.tv_other = null;
    target.ll_contract_no = null;
    target.rl_test_type = null;
    target.rg_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rl_risk_pic = null;
    target.tv_risk_pic_label = null;
    target.tv_risk_pic = null;
    target.rl_additional_img = null;
    target.tv_additional_img = null;
    target.rl_entrust_img = null;
    target.tv_entrust_img = null;
    target.rl_risk_share = null;
    target.tv_risk_share = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.tv_next = null;
    // The two grouped lists are cleared too, since they hold the same views as the single fields
    // above.
    target.paperOrderRows = null;
    target.arrowTextViews = null;

    // Each listener's anonymous class captures the activity. Detaching it before dropping the view
    // reference breaks the chain from a view back to the activity, and later taps on that view no
    // longer reach onClick.
    viewTvBankCardType.setOnClickListener(null);
    viewTvBankCardType = null;
    viewTvSignDate.setOnClickListener(null);
    viewTvSignDate = null;
    viewRlTransferType.setOnClickListener(null);
    viewRlTransferType = null;
    viewRlChannelInfo.setOnClickListener(null);
    viewRlChannelInfo = null;
    viewRlRiskPic.setOnClickListener(null);
    viewRlRiskPic = null;
    viewRlAdditionalImg.setOnClickListener(null);
    viewRlAdditionalImg = null;
    viewRlEntrustImg.setOnClickListener(null);
    viewRlEntrustImg = null;
    viewRlRiskShare.setOnClickListener(null);
    viewRlRiskShare = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlCustomer.setOnClickListener(null);
    viewRlCustomer = null;
    viewRlSignType.setOnClickListener(null);
    viewRlSignType = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewRlDeadline.setOnClickListener(null);
    viewRlDeadline = null;
    viewRlOrderSource.setOnClickListener(null);
    viewRlOrderSource = null;
    viewRlContractPic.setOnClickListener(null);
    viewRlContractPic = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlOther.setOnClickListener(null);
    viewRlOther = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewRlPayPic.setOnClickListener(null);
    viewRlPayPic = null;

    // Cleared last, once every other step has finished, so this binding can no longer reach the
    // activity and any further unbind() call is refused by the check at the top.
    this.target = null;
  }
}
