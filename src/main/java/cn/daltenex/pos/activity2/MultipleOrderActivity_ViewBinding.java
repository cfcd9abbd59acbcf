/*
 * Connects MultipleOrderActivity's view fields and click handling to an inflated layout, and later
 * disconnects them. The constructor looks up each required id under the given source view. It
 * casts the view where the activity has a typed field, and gives each clickable label or row a
 * debouncing listener that forwards to the activity's single onClick(View). Each clickable view is
 * also kept in a private field of this binder so unbind can take its listener off again. unbind is
 * meant to run once after construction: it nulls the activity's bound fields, detaches each
 * listener and drops the target, and a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * Typed on T so a subclass of MultipleOrderActivity can be bound by the same code. Because it
 * writes straight into the activity's fields, those fields cannot be private to the activity.
 */
public class MultipleOrderActivity_ViewBinding<T extends MultipleOrderActivity> implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, and that null is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each private View field here holds a view that got a click listener. It is kept so unbind can
   * clear that listener after the activity's own field for the view has already been nulled.
   */
  private View bankCardTypeView;

  private View signDateView;

  private View channelInfoView;

  private View transferTypeView;

  private View payPicView;

  private View riskPicView;

  private View nextView;

  private View entrustImgView;

  private View additionalImgView;

  private View customerView;

  private View bankCardView;

  private View contractPrefix1View;

  private View oldContractNoView;

  /**
   * This is the binder's only reference to the product row, because the activity binds that row
   * for its click alone. The same holds for each field from here through signTypeView.
   */
  private View productView;

  private View deadlineView;

  private View orderSourceView;

  private View contractPicView;

  private View videoView;

  private View otherView;

  private View scanView;

  private View signTypeView;

  @UiThread
  public MultipleOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts. A view of the wrong class fails here with a
    // message naming the field, instead of later inside the activity.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
    // Reused for every view that needs both a field and a listener, or a listener alone. Each
    // lookup overwrites it before the next one.
    View view;
    // Found untyped first because the same instance must go into the activity field, into the
    // private field for unbind, and into the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type' and method 'onClick'");
    target.tv_bank_card_type = Utils.castView(view, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    // Kept here because unbind nulls target.tv_bank_card_type before it clears listeners, so the
    // activity field cannot be used to detach this one.
    bankCardTypeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handed
    // off. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so the activity must tell rows apart from the
        // view it receives.
        target.onClick(v);
      }
    });
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
    target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
    // The sign date label is clickable itself. It is both read through tv_sign_date and routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
    target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    signDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
    // Here the whole channel info row takes the click. The tv_channel_name and tv_channel_value
    // labels inside it stay plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.rl_channel_info, "field 'rl_channel_info' and method 'onClick'");
    target.rl_channel_info = Utils.castView(view, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
    channelInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'rl_transfer_type' and method 'onClick'");
    target.rl_transfer_type = Utils.castView(view, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
    transferTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pic, "field 'rl_pay_pic' and method 'onClick'");
    target.rl_pay_pic = Utils.castView(view, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
    payPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pay_pic = Utils.findRequiredViewAsType(source, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    target.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    // The risk picture row takes the click, while its two labels bound just below are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
    target.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    riskPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
    target.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
    target.rl_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_transfer_subsidy, "field 'rl_transfer_subsidy'", RelativeLayout.class);
    target.tv_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_transfer_subsidy, "field 'tv_transfer_subsidy'", TextView.class);
    target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
    target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
    // tv_next is held as a field and also forwarded to onClick. Whatever the activity changes on
    // it and the tap it handles refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'rl_entrust_img' and method 'onClick'");
    target.rl_entrust_img = Utils.castView(view, R.id.rl_entrust_img, "field 'rl_entrust_img'", RelativeLayout.class);
    entrustImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
    target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    additionalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_entrust_img = Utils.findRequiredViewAsType(source, R.id.tv_entrust_img, "field 'tv_entrust_img'", TextView.class);
    target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
    // The customer row is clickable as a whole. The tv_name label bound at the top gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_customer, "field 'rl_customer' and method 'onClick'");
    target.rl_customer = Utils.castView(view, R.id.rl_customer, "field 'rl_customer'", RelativeLayout.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_type, "field 'rl_bank_card_type'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rl_bank_card' and method 'onClick'");
    target.rl_bank_card = Utils.castView(view, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The inner label takes the click here, not its row. rl_contract_prefix1 is bound further down
    // without any listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_prefix1, "field 'tv_contract_prefix1' and method 'onClick'");
    target.tv_contract_prefix1 = Utils.castView(view, R.id.tv_contract_prefix1, "field 'tv_contract_prefix1'", TextView.class);
    contractPrefix1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_old_contract_no, "field 'rl_old_contract_no' and method 'onClick'");
    target.rl_old_contract_no = Utils.castView(view, R.id.rl_old_contract_no, "field 'rl_old_contract_no'", RelativeLayout.class);
    oldContractNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is set on this row. A tap reaches onClick only when it lands on
    // tv_contract_prefix1 itself.
    target.rl_contract_prefix1 = Utils.findRequiredViewAsType(source, R.id.rl_contract_prefix1, "field 'rl_contract_prefix1'", RelativeLayout.class);
    target.rl_old_amount = Utils.findRequiredViewAsType(source, R.id.rl_old_amount, "field 'rl_old_amount'", RelativeLayout.class);
    target.rl_trans_amount = Utils.findRequiredViewAsType(source, R.id.rl_trans_amount, "field 'rl_trans_amount'", RelativeLayout.class);
    target.tv_trans_amount = Utils.findRequiredViewAsType(source, R.id.tv_trans_amount, "field 'tv_trans_amount'", TextView.class);
    // From here on, rows are bound only for their click. The description names just the method,
    // the found view is not cast, and afterwards the view is reachable only through the private
    // field.
    view = Utils.findRequiredView(source, R.id.rl_product, "method 'onClick'");
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onClick'");
    deadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_source, "method 'onClick'");
    orderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The contract picture row is looked up again for paperOrderRows below. Both lookups resolve
    // the same id under the same source, so that list entry carries this listener.
    view = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
    contractPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'onClick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_type, "method 'onClick'");
    signTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Gathers four rows, found by id again, into one list field on the activity so it can handle
    // them together, in this order: contract no, sign date, contract pic, entrust img.
    // rl_contract_no and rl_sign_date appear only here. The picture and entrust rows are the same
    // views that already got listeners above.
    target.paperOrderRows = Utils.listOf(
        Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"), 
        Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'paperOrderRows'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the field clearing both act on the same
    // reference.
    T target = this.target;
    // Guards against a double unbind. The final step nulls this.target, so any second call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the activity no longer holds the view tree. Code that reads them
    // after unbind sees null and must check for it.
    target.tv_name = null;
    target.rg_bank_card_type = null;
    target.tv_bank_card_type = null;
    target.tv_bank_card = null;
    target.tv_old_contract_no = null;
    target.tv_old_amount = null;
    target.tv_pro_name = null;
    target.et_amount = null;
    target.tv_deadline = null;
    target.tv_annualized = null;
    target.tv_interest_pattern = null;
    target.tv_sign_type = null;
    target.tv_contract_prefix = null;
    target.et_contract_no = null;
    target.tv_sign_date = null;
    target.tv_transfer_type = null;
    target.tv_order_source = null;
    target.tv_channel_name = null;
    target.tv_channel_value = null;
    target.rl_channel_info = null;
    target.tv_remark = null;
    target.rl_transfer_type = null;
    target.rl_pay_pic = null;
    target.tv_pay_pic = null;
    target.tv_contract_pic = null;
    target.tv_video = null;
    target.tv_other = null;
    target.rl_test_type = null;
    target.rg_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rl_risk_pic = null;
    target.tv_risk_pic_label = null;
    target.tv_risk_pic = null;
    target.rl_transfer_subsidy = null;
    target.tv_transfer_subsidy = null;
    target.rl_subsidy = null;
    target.tv_annualized_subsidy = null;
    target.tv_next = null;
    target.rl_entrust_img = null;
    target.rl_additional_img = null;
    target.tv_entrust_img = null;
    target.tv_additional_img = null;
    target.rl_customer = null;
    target.rl_bank_card_type = null;
    target.rl_bank_card = null;
    target.tv_contract_prefix1 = null;
    target.rl_old_contract_no = null;
    target.rl_contract_prefix1 = null;
    target.rl_old_amount = null;
    target.rl_trans_amount = null;
    target.tv_trans_amount = null;
    // Only the list reference is dropped. The views inside it are released through the activity's
    // other fields and the listener clearing below.
    target.paperOrderRows = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // activity. Nulling the private field afterwards stops this binder from holding the view.
    bankCardTypeView.setOnClickListener(null);
    bankCardTypeView = null;
    signDateView.setOnClickListener(null);
    signDateView = null;
    channelInfoView.setOnClickListener(null);
    channelInfoView = null;
    transferTypeView.setOnClickListener(null);
    transferTypeView = null;
    payPicView.setOnClickListener(null);
    payPicView = null;
    riskPicView.setOnClickListener(null);
    riskPicView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    entrustImgView.setOnClickListener(null);
    entrustImgView = null;
    additionalImgView.setOnClickListener(null);
    additionalImgView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    contractPrefix1View.setOnClickListener(null);
    contractPrefix1View = null;
    oldContractNoView.setOnClickListener(null);
    oldContractNoView = null;
    // The listener-only rows are released the same way. These private fields were the binder's
    // only handle on them, so this is the last point where their listeners can be removed.
    productView.setOnClickListener(null);
    productView = null;
    deadlineView.setOnClickListener(null);
    deadlineView = null;
    orderSourceView.setOnClickListener(null);
    orderSourceView = null;
    contractPicView.setOnClickListener(null);
    contractPicView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    signTypeView.setOnClickListener(null);
    signTypeView = null;

    // Done last so that the null check at the top rejects any further call.
    this.target = null;
  }
}
