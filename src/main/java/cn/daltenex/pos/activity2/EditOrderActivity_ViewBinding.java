/*
 * Binds the views of an order-editing screen to fields on the activity, routes clicks from nine
 * views to the activity's single onClick method, and undoes all of it in unbind. The constructor
 * looks up each view by resource id under the source view, casts it to the field's type, and gives
 * each clickable view a debouncing listener that forwards the clicked view to activity.onClick.
 * This object keeps its own reference to each of those nine clickable views so unbind can detach
 * their listeners. Call unbind at most once after construction; a second call throws because the
 * activity reference has been cleared.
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
 * The type parameter lets a subclass of EditOrderActivity be bound with the same code. Every field
 * written here is assigned directly from outside the activity, so none of them can be private.
 */
public class EditOrderActivity_ViewBinding<T extends EditOrderActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind; a null value is how unbind detects that
     * the bindings were already released.
     */
    protected T activity;
    /**
     * Each of these nine fields holds the exact view a click listener was attached to, so unbind
     * can remove that listener later. For the bank card, contract picture, video and other rows,
     * this is the only reference kept, since the activity has no field for them.
     */
    private View transferTypeView;
    private View payPicView;
    private View riskPicView;
    private View riskShareView;
    private View nextView;
    private View bankCardView;
    private View contractPicView;
    private View videoView;
    private View otherView;

    @UiThread
    public EditOrderActivity_ViewBinding(final T activity, View source) {
        this.activity = activity;
        // Reused for each view that needs both a field and a listener, and for each view that
        // needs only a listener.
        View view;
        activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        activity.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
        activity.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
        activity.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
        activity.ll_old_order_info = Utils.findRequiredViewAsType(source, R.id.ll_old_order_info, "field 'll_old_order_info'", LinearLayout.class);
        activity.tv_old_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_old_contract_no, "field 'tv_old_contract_no'", TextView.class);
        activity.tv_old_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_old_pro_name, "field 'tv_old_pro_name'", TextView.class);
        activity.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
        activity.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
        activity.tv_old_annualized = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized, "field 'tv_old_annualized'", TextView.class);
        activity.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
        activity.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
        activity.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
        activity.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
        activity.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        activity.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
        activity.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
        activity.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
        activity.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
        activity.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
        activity.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        activity.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
        activity.rl_channel_info = Utils.findRequiredViewAsType(source, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
        activity.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        activity.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
        activity.tv_pay_pic = Utils.findRequiredViewAsType(source, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
        activity.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        activity.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        activity.tv_pro_info = Utils.findRequiredViewAsType(source, R.id.tv_pro_info, "field 'tv_pro_info'", TextView.class);
        // This view fills a field and also takes a click listener, so it is found once as a plain
        // View, then cast for the field. The raw view is kept for unbind. The description names
        // both uses so a missing id reports each one.
        view = Utils.findRequiredView(source, R.id.rl_transfer_type, "field 'rl_transfer_type' and method 'onClick'");
        activity.rl_transfer_type = Utils.castView(view, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
        this.transferTypeView = view;
        // The Butter Knife debouncing listener drops further clicks that arrive before the current
        // click has been handled, so a fast double tap on this row reaches onClick once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method and passes itself as v, so the
                // activity must tell the sources apart by the view, for example by its id.
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_pic, "field 'rl_pay_pic' and method 'onClick'");
        activity.rl_pay_pic = Utils.castView(view, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
        this.payPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // These test-type and risk-score views only fill fields; no listener is attached, so taps
        // on them never reach onClick.
        activity.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
        activity.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
        activity.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
        activity.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
        activity.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
        this.riskPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
        activity.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_risk_share, "field 'rl_risk_share' and method 'onClick'");
        activity.rl_risk_share = Utils.castView(view, R.id.rl_risk_share, "field 'rl_risk_share'", RelativeLayout.class);
        this.riskShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tv_risk_share = Utils.findRequiredViewAsType(source, R.id.tv_risk_share, "field 'tv_risk_share'", TextView.class);
        activity.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
        activity.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
        activity.rl_old_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_old_subsidy, "field 'rl_old_subsidy'", RelativeLayout.class);
        activity.tv_old_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_old_annualized_subsidy, "field 'tv_old_annualized_subsidy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        activity.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // This row only takes a listener and fills no activity field, so the description mentions
        // only the method. bankCardView is the sole handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
        this.bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The contract picture row is found again by the same id when paperOrderRows is built
        // below, so that list's third element and contractPicView are the same view.
        view = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
        this.contractPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onClick'");
        this.videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
        this.otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Gathers three rows into one list field, in this order: contract number, sign date,
        // contract picture. The activity can then act on them as a group. All three lookups use
        // the list field's name in their description, so a missing id reports paperOrderRows.
        activity.paperOrderRows = Utils.listOf(Utils.findRequiredView(
                source, R.id.rl_contract_no, "field 'paperOrderRows'"),
                Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"),
                Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        T activity = this.activity;
        // The activity reference is nulled at the end of a successful unbind, so reaching this
        // guard with null means unbind already ran.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each field drops the activity's references into the view hierarchy. Any code
        // that reads these fields after unbind sees null.
        activity.tv_name = null;
        activity.rg_bank_card_type = null;
        activity.tv_receive_type = null;
        activity.tv_bank_card = null;
        activity.ll_old_order_info = null;
        activity.tv_old_contract_no = null;
        activity.tv_old_pro_name = null;
        activity.tv_old_amount = null;
        activity.tv_old_deadline = null;
        activity.tv_old_annualized = null;
        activity.tv_sign_type = null;
        activity.tv_contract_no = null;
        activity.tv_sign_date = null;
        activity.tv_pro_name = null;
        activity.tv_amount = null;
        activity.tv_deadline = null;
        activity.tv_annualized = null;
        activity.tv_interest_pattern = null;
        activity.tv_transfer_type = null;
        activity.tv_order_source = null;
        activity.tv_channel_name = null;
        activity.tv_channel_value = null;
        activity.rl_channel_info = null;
        activity.tv_remark = null;
        activity.tv_contract_pic = null;
        activity.tv_pay_pic = null;
        activity.tv_video = null;
        activity.tv_other = null;
        activity.tv_pro_info = null;
        activity.rl_transfer_type = null;
        activity.rl_pay_pic = null;
        activity.rl_test_type = null;
        activity.rg_test_type = null;
        activity.rl_risk_score = null;
        activity.tv_risk_score = null;
        activity.rl_risk_pic = null;
        activity.tv_risk_pic_label = null;
        activity.tv_risk_pic = null;
        activity.rl_risk_share = null;
        activity.tv_risk_share = null;
        activity.rl_subsidy = null;
        activity.tv_annualized_subsidy = null;
        activity.rl_old_subsidy = null;
        activity.tv_old_annualized_subsidy = null;
        activity.tv_next = null;
        // The list field is cleared as a whole. Its three views are not touched individually.
        activity.paperOrderRows = null;
        // The listeners are anonymous classes that capture the activity. Removing each one before
        // dropping the stored view cuts the link from the view back to the activity. These calls
        // would throw a NullPointerException if the constructor had failed partway and left a
        // stored view unset.
        this.transferTypeView.setOnClickListener(null);
        this.transferTypeView = null;
        this.payPicView.setOnClickListener(null);
        this.payPicView = null;
        this.riskPicView.setOnClickListener(null);
        this.riskPicView = null;
        this.riskShareView.setOnClickListener(null);
        this.riskShareView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.bankCardView.setOnClickListener(null);
        this.bankCardView = null;
        this.contractPicView.setOnClickListener(null);
        this.contractPicView = null;
        this.videoView.setOnClickListener(null);
        this.videoView = null;
        this.otherView.setOnClickListener(null);
        this.otherView = null;
        // Cleared only after every other step, so if anything above throws, the guard still lets a
        // later unbind retry. Once it succeeds, any further call fails fast.
        this.activity = null;
    }
}
