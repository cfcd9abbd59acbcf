/*
 * Wires a TransOrderActivity instance to its inflated layout and later releases that wiring. The
 * constructor looks up each required view under the given source view and stores it in the
 * matching activity field. It also attaches a debouncing click listener to nineteen views, and
 * every one of those listeners forwards to the activity's single onClick method. Views that carry
 * a listener are also kept in this object's own fields so unbind can detach them. unbind may run
 * once after construction: it clears the activity's view fields, removes every listener set here
 * and drops the target, after which a second call throws.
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
 * Generic on the target type so a subclass of TransOrderActivity can be bound by the same code;
 * every activity field assigned below has to be visible from this package for the assignments to
 * compile.
 */
public class TransOrderActivity_ViewBinding<T extends TransOrderActivity> implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind, and unbind uses a
     * null value here to detect a repeated call.
     */
    protected T target;

    /**
     * Each view* field holds a view that received a click listener in the constructor, kept so
     * unbind can call setOnClickListener(null) on exactly those views before nulling the field.
     */
    private View viewTvBankCardType;
    private View viewTvSignDate;
    private View viewRlChannelInfo;
    private View viewRlTransferType;
    private View viewRlPayPic;
    private View viewRlRiskPic;
    private View viewTvNext;
    private View viewRlEntrustImg;
    private View viewRlAdditionalImg;
    private View viewRlBankCard;
    private View viewRlProduct;
    private View viewRlDeadline;
    private View viewRlOrderSource;
    private View viewRlContractPic;
    private View viewRlVideo;
    private View viewRlOther;
    private View viewIvScan;
    private View viewRlSignType;
    private View viewRlCustomer;

    /**
     * Runs on the main thread, as the UiThread annotation marks, because it reads views and
     * changes their listeners. Any required id missing from source, or any view of the wrong
     * class, makes the ButterKnife lookup throw, and construction stops part way with the earlier
     * activity fields and listeners already set.
     */
    @UiThread
    public TransOrderActivity_ViewBinding(final T target, View source) {
        // Stored so unbind can reach the same activity later; the anonymous listeners below
        // capture the final parameter itself rather than reading this field.
        this.target = target;

        // The description string is used only in the exception message ButterKnife builds when the
        // id is absent or the view has another type; it has no effect on a successful lookup.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
        // Looked up as a plain View first because the same object is needed twice: cast to
        // TextView for the activity field, and given a click listener that unbind must later
        // remove.
        viewTvBankCardType = Utils.findRequiredView(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type' and method 'onClick'");
        // castView fails with a message naming the field if the view found under this id is
        // neither a TextView nor a subclass of it.
        target.tv_bank_card_type = Utils.castView(viewTvBankCardType, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
        // DebouncingOnClickListener runs doClick only for the first click in a burst, then ignores
        // further clicks until a re-enable it posts to the view runs on the main thread. That gate
        // is shared by all its instances, so two of these controls cannot both fire before the
        // posted re-enable runs.
        viewTvBankCardType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so the activity's onClick receives
                // the same View instance that is stored in tv_bank_card_type and
                // viewTvBankCardType.
                target.onClick(v);
            }
        });
        target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
        target.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
        target.tv_old_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_old_pro_name, "field 'tv_old_pro_name'", TextView.class);
        target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
        target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
        target.tv_old_annualized = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized, "field 'tv_old_annualized'", TextView.class);
        target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
        // Bound as TextView; because castView accepts subclasses, any TextView subclass in the
        // layout passes, and the activity sees it only through the TextView type.
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
        target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
        target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
        target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
        target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
        target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
        target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
        // Same pattern as the bank-card type: one lookup yields both the activity field and the
        // view that gets the listener.
        viewTvSignDate = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
        target.tv_sign_date = Utils.castView(viewTvSignDate, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
        viewTvSignDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
        target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
        // This RelativeLayout row is both stored in the activity and made clickable, so a tap on
        // the row reaches onClick with the row itself as v.
        viewRlChannelInfo = Utils.findRequiredView(source, R.id.rl_channel_info, "field 'rl_channel_info' and method 'onClick'");
        target.rl_channel_info = Utils.castView(viewRlChannelInfo, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
        viewRlChannelInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        viewRlTransferType = Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'rl_transfer_type' and method 'onClick'");
        target.rl_transfer_type = Utils.castView(viewRlTransferType, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
        viewRlTransferType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlPayPic = Utils.findRequiredView(source, R.id.rl_pay_pic, "field 'rl_pay_pic' and method 'onClick'");
        target.rl_pay_pic = Utils.castView(viewRlPayPic, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
        viewRlPayPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_pay_pic = Utils.findRequiredViewAsType(source, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
        target.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        // This row receives no listener, so it has no view* field here and unbind only nulls the
        // activity's reference to it.
        target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
        target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
        target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
        target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
        viewRlRiskPic = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
        target.rl_risk_pic = Utils.castView(viewRlRiskPic, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
        viewRlRiskPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
        target.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
        // The subsidy rows and their texts are plain lookups; an absent id among them aborts the
        // constructor before tv_next and every view after it are bound.
        target.rl_old_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_old_subsidy, "field 'rl_old_subsidy'", RelativeLayout.class);
        target.tv_old_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized_subsidy, "field 'tv_old_annualized_subsidy'", TextView.class);
        target.rl_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_transfer_subsidy, "field 'rl_transfer_subsidy'", RelativeLayout.class);
        target.tv_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_transfer_subsidy, "field 'tv_transfer_subsidy'", TextView.class);
        target.rl_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_org_transfer_subsidy, "field 'rl_org_transfer_subsidy'", RelativeLayout.class);
        target.tv_org_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_org_transfer_subsidy, "field 'tv_org_transfer_subsidy'", TextView.class);
        target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
        target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
        // tv_next follows the same pattern as the other clickable TextViews, and its clicks go to
        // the shared onClick.
        viewTvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        target.tv_next = Utils.castView(viewTvNext, R.id.tv_next, "field 'tv_next'", TextView.class);
        viewTvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_entrust_img is looked up again further down for paperOrderRows; findRequiredView on
        // the same source returns the same view object, so that list holds this clickable row
        // itself.
        viewRlEntrustImg = Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'rl_entrust_img' and method 'onClick'");
        target.rl_entrust_img = Utils.castView(viewRlEntrustImg, R.id.rl_entrust_img, "field 'rl_entrust_img'", RelativeLayout.class);
        viewRlEntrustImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlAdditionalImg = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
        target.rl_additional_img = Utils.castView(viewRlAdditionalImg, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
        viewRlAdditionalImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_entrust_img = Utils.findRequiredViewAsType(source, R.id.tv_entrust_img, "field 'tv_entrust_img'", TextView.class);
        target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
        // From here on the views only get a listener and are not stored in the activity. Their
        // description therefore names only the method, and a missing id reports onClick instead of
        // a field.
        viewRlBankCard = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
        viewRlBankCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlProduct = Utils.findRequiredView(source, R.id.rl_product, "method 'onClick'");
        viewRlProduct.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlDeadline = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onClick'");
        viewRlDeadline.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlOrderSource = Utils.findRequiredView(source, R.id.rl_order_source, "method 'onClick'");
        viewRlOrderSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_contract_pic is made clickable here and also becomes a member of paperOrderRows
        // below, just as rl_entrust_img does above.
        viewRlContractPic = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
        viewRlContractPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlVideo = Utils.findRequiredView(source, R.id.rl_video, "method 'onClick'");
        viewRlVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlOther = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
        viewRlOther.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the other listener-only views, this one has no activity field, so the activity
        // reaches it only through the argument passed to onClick.
        viewIvScan = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        viewIvScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewRlSignType = Utils.findRequiredView(source, R.id.rl_sign_type, "method 'onClick'");
        viewRlSignType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last listener set in the constructor; if this id is absent, every earlier field and
        // listener is already in place when the exception is thrown.
        viewRlCustomer = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClick'");
        viewRlCustomer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Groups four rows into one list for the activity, in the id order rl_contract_no,
        // rl_sign_date, rl_contract_pic, rl_entrust_img. The first two are not bound anywhere else
        // in this class, so the list is the activity's only handle on them. All four are required,
        // and a missing one throws with paperOrderRows named in the message.
        target.paperOrderRows = Utils.listOf(Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"), Utils.findRequiredView(source, R.id.rl_entrust_img, "field 'paperOrderRows'"));
    }

    /**
     * Subclasses that override unbind must call this version, as CallSuper marks, or the activity
     * keeps its view references and the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null, because the last statement of this method clears it,
        // and it throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Activity fields are cleared first, through the local copy, so the activity no longer
        // holds any bound view. Every field assigned in the constructor is reset here, including
        // those whose views also sit in a view* field.
        target.tv_name = null;
        target.rg_bank_card_type = null;
        target.tv_bank_card_type = null;
        target.tv_bank_card = null;
        target.tv_old_contract_no = null;
        target.tv_old_pro_name = null;
        target.tv_old_amount = null;
        target.tv_old_deadline = null;
        target.tv_old_annualized = null;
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
        target.rl_old_subsidy = null;
        target.tv_old_annualized_subsidy = null;
        target.rl_transfer_subsidy = null;
        target.tv_transfer_subsidy = null;
        target.rl_org_transfer_subsidy = null;
        target.tv_org_transfer_subsidy = null;
        target.rl_subsidy = null;
        target.tv_annualized_subsidy = null;
        target.tv_next = null;
        target.rl_entrust_img = null;
        target.rl_additional_img = null;
        target.tv_entrust_img = null;
        target.tv_additional_img = null;
        // The list is dropped as a whole. rl_contract_pic and rl_entrust_img still lose their
        // listeners below through their own view* fields.
        target.paperOrderRows = null;

        // Removing each listener drops the anonymous class that captured target, so a view that
        // outlives the binding no longer refers to the activity through this listener.
        viewTvBankCardType.setOnClickListener(null);
        viewTvBankCardType = null;
        viewTvSignDate.setOnClickListener(null);
        viewTvSignDate = null;
        viewRlChannelInfo.setOnClickListener(null);
        viewRlChannelInfo = null;
        viewRlTransferType.setOnClickListener(null);
        viewRlTransferType = null;
        viewRlPayPic.setOnClickListener(null);
        viewRlPayPic = null;
        viewRlRiskPic.setOnClickListener(null);
        viewRlRiskPic = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewRlEntrustImg.setOnClickListener(null);
        viewRlEntrustImg = null;
        viewRlAdditionalImg.setOnClickListener(null);
        viewRlAdditionalImg = null;
        // The listener-only views are released the same way; the order of these pairs does not
        // matter because each one touches only its own view.
        viewRlBankCard.setOnClickListener(null);
        viewRlBankCard = null;
        viewRlProduct.setOnClickListener(null);
        viewRlProduct = null;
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
        viewRlSignType.setOnClickListener(null);
        viewRlSignType = null;
        viewRlCustomer.setOnClickListener(null);
        viewRlCustomer = null;

        // Cleared last, after all views are released, so the null check at the top of unbind
        // catches any later call.
        this.target = null;
    }
}
