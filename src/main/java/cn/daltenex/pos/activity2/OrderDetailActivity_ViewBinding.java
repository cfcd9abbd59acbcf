/*
 * Looks up the order-detail views by resource id in a source view, stores them in the fields of an
 * OrderDetailActivity (or a subclass), and attaches click listeners to five of them. The
 * constructor does all lookups at once. If any id is missing or has the wrong widget type, it
 * throws, so binding fails at once instead of leaving a null field. The five listeners all forward
 * to the same target.onClick(View), which must tell the views apart by id. unbind() undoes the
 * work once: it nulls the fields, detaches the listeners and drops the target, and a second call
 * throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * The type parameter T lets a binder for a subclass of OrderDetailActivity reuse this class and
 * still assign that subclass's fields through target.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; a null value marks the bindings as cleared,
     * and unbind() checks for it.
     */
    protected T target;

    /**
     * These five views carry listeners but are kept here, not only in target, so unbind() can
     * detach the listeners from them; three of them (the toggles and tv_att_info) have no field on
     * the activity at all.
     */
    private View showMoreView;
    private View delayOrderInfoView;
    private View toggle1View;
    private View toggle2View;
    private View attInfoView;

    /**
     * Must run on the UI thread. source is the root to search, usually the activity's own decor
     * view, and every lookup below is required, so a layout missing any id makes this constructor
     * throw before the activity sees a half-bound state.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; the quoted string
        // only names the field in the exception message if the id is missing or the type does not
        // match.
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_order_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tv_order_msg'", TextView.class);
        target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
        target.rl_order_msg = Utils.findRequiredViewAsType(source, R.id.rl_order_msg, "field 'rl_order_msg'", RelativeLayout.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_customer_mobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
        target.tv_id_card_type = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tv_id_card_type'", TextView.class);
        target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
        target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
        target.tv_bank_line_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_line_no, "field 'tv_bank_line_no'", TextView.class);
        target.tv_bank_area = Utils.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
        target.tv_branch_name = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tv_branch_name'", TextView.class);
        target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
        target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_trans_amount = Utils.findRequiredViewAsType(source, R.id.tv_trans_amount, "field 'tv_trans_amount'", TextView.class);
        target.tv_terminate_amount = Utils.findRequiredViewAsType(source, R.id.tv_terminate_amount, "field 'tv_terminate_amount'", TextView.class);
        target.tv_new_amount = Utils.findRequiredViewAsType(source, R.id.tv_new_amount, "field 'tv_new_amount'", TextView.class);
        target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
        target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
        target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
        target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
        target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
        target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
        target.tv_test_type = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tv_test_type'", TextView.class);
        target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
        target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
        target.tv_warrant_no = Utils.findRequiredViewAsType(source, R.id.tv_warrant_no, "field 'tv_warrant_no'", TextView.class);
        target.tv_effective_date = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tv_effective_date'", TextView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.tv_order_person = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tv_order_person'", TextView.class);
        target.tv_adviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tv_adviser'", TextView.class);
        target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
        target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
        target.rl_channel_info = Utils.findRequiredViewAsType(source, R.id.rl_channel_info, "field 'rl_channel_info'", RelativeLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // A reused holder for views that need both a field and a listener, so the same instance is
        // cast into the field, kept for unbind() and given a listener.
        View view;
        // This view is fetched untyped first because it is also needed as a plain View for the
        // listener; castView then checks it is a TextView before storing it in tv_show_more.
        view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tv_show_more' and method 'onClick'");
        target.tv_show_more = Utils.castView(view, R.id.tv_show_more, "field 'tv_show_more'", TextView.class);
        // Kept so unbind() can remove the listener even after target.tv_show_more has been set to
        // null.
        showMoreView = view;
        // A DebouncingOnClickListener drops a click that comes before the re-enable posted after
        // the previous click has run. The flag is shared across such listeners, so two quick taps
        // on different bound views start only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler, so which action runs is chosen in
                // onClick by the id of v (here R.id.tv_show_more).
                target.onClick(v);
            }
        });
        target.ll_group1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'll_group1'", LinearLayout.class);
        target.ll_group2 = Utils.findRequiredViewAsType(source, R.id.ll_group2, "field 'll_group2'", LinearLayout.class);
        target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
        target.rl_sign_type = Utils.findRequiredViewAsType(source, R.id.rl_sign_type, "field 'rl_sign_type'", RelativeLayout.class);
        target.rl_trans_amount = Utils.findRequiredViewAsType(source, R.id.rl_trans_amount, "field 'rl_trans_amount'", RelativeLayout.class);
        target.rl_terminate_amount = Utils.findRequiredViewAsType(source, R.id.rl_terminate_amount, "field 'rl_terminate_amount'", RelativeLayout.class);
        target.rl_new_amount = Utils.findRequiredViewAsType(source, R.id.rl_new_amount, "field 'rl_new_amount'", RelativeLayout.class);
        target.tv_old_order_info = Utils.findRequiredViewAsType(source, R.id.tv_old_order_info, "field 'tv_old_order_info'", TextView.class);
        target.tv_old_order_no = Utils.findRequiredViewAsType(source, R.id.tv_old_order_no, "field 'tv_old_order_no'", TextView.class);
        target.rl_old_order_info = Utils.findRequiredViewAsType(source, R.id.rl_old_order_info, "field 'rl_old_order_info'", RelativeLayout.class);
        target.tv_receive_order_info = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_info, "field 'tv_receive_order_info'", TextView.class);
        target.ll_receive_orders = Utils.findRequiredViewAsType(source, R.id.ll_receive_orders, "field 'll_receive_orders'", LinearLayout.class);
        target.rl_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_transfer_subsidy, "field 'rl_transfer_subsidy'", RelativeLayout.class);
        target.tv_transfer_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_transfer_subsidy, "field 'tv_transfer_subsidy'", TextView.class);
        target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
        target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
        target.rl_jmd_channel_name = Utils.findRequiredViewAsType(source, R.id.rl_jmd_channel_name, "field 'rl_jmd_channel_name'", RelativeLayout.class);
        target.tv_jmd_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_jmd_channel_name, "field 'tv_jmd_channel_name'", TextView.class);
        target.rl_customer_band_time = Utils.findRequiredViewAsType(source, R.id.rl_customer_band_time, "field 'rl_customer_band_time'", RelativeLayout.class);
        target.tv_customer_band_time = Utils.findRequiredViewAsType(source, R.id.tv_customer_band_time, "field 'tv_customer_band_time'", TextView.class);
        target.rl_channel_band_time = Utils.findRequiredViewAsType(source, R.id.rl_channel_band_time, "field 'rl_channel_band_time'", RelativeLayout.class);
        target.tv_channel_band_time = Utils.findRequiredViewAsType(source, R.id.tv_channel_band_time, "field 'tv_channel_band_time'", TextView.class);
        target.ll_multiple_orders = Utils.findRequiredViewAsType(source, R.id.ll_multiple_orders, "field 'll_multiple_orders'", LinearLayout.class);
        target.tv_delay_order_info = Utils.findRequiredViewAsType(source, R.id.tv_delay_order_info, "field 'tv_delay_order_info'", TextView.class);
        // Same untyped-then-cast pattern as tv_show_more: rl_delay_order_info is both a
        // RelativeLayout field and a click source, and castView throws if the layout declares it
        // as another type.
        view = Utils.findRequiredView(source, R.id.rl_delay_order_info, "field 'rl_delay_order_info' and method 'onClick'");
        target.rl_delay_order_info = Utils.castView(view, R.id.rl_delay_order_info, "field 'rl_delay_order_info'", RelativeLayout.class);
        delayOrderInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_delay_order_no = Utils.findRequiredViewAsType(source, R.id.tv_delay_order_no, "field 'tv_delay_order_no'", TextView.class);
        // tv_toggle1 gets only a listener and no field on the activity; the description string
        // mentions only the method, and the View is kept just so unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_toggle1, "method 'onClick'");
        toggle1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like tv_toggle1: a listener-only view whose clicks reach target.onClick with
        // R.id.tv_toggle2 as the id.
        view = Utils.findRequiredView(source, R.id.tv_toggle2, "method 'onClick'");
        toggle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Listener-only as well; the activity gets no reference to tv_att_info and must not expect
        // one.
        view = Utils.findRequiredView(source, R.id.tv_att_info, "method 'onClick'");
        attInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Gathers three bank rows into one list in the order branch name, bank area, line number,
        // so the activity can treat them as a group without holding three more fields. Each lookup
        // is required, so a missing row fails the whole binding.
        target.bankViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.rl_branch_name, "field 'bankViews'"),
            Utils.findRequiredView(source, R.id.rl_bank_area, "field 'bankViews'"),
            Utils.findRequiredView(source, R.id.rl_bank_line_no, "field 'bankViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and the field clearing below work on the
        // same reference.
        T target = this.target;
        // A second unbind() fails at once here, before any listener code runs, because the first
        // call set this.target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the activity's references so views of a destroyed layout are not held through its
        // fields; code in the activity that reads these fields after unbind() will see null.
        target.tv_order_type = null;
        target.tv_order_status = null;
        target.tv_tip = null;
        target.tv_order_msg = null;
        target.rl_tip = null;
        target.rl_order_msg = null;
        target.tv_customer_name = null;
        target.tv_customer_mobile = null;
        target.tv_id_card_type = null;
        target.tv_id_card_no = null;
        target.tv_bankcard_type = null;
        target.tv_bank_name = null;
        target.tv_bank_card_no = null;
        target.tv_bank_line_no = null;
        target.tv_bank_area = null;
        target.tv_branch_name = null;
        target.tv_pro_name = null;
        target.tv_amount_name = null;
        target.tv_amount = null;
        target.tv_trans_amount = null;
        target.tv_terminate_amount = null;
        target.tv_new_amount = null;
        target.tv_deadline = null;
        target.tv_annualized = null;
        target.tv_interest_pattern = null;
        target.tv_transfer_type = null;
        target.tv_sign_type = null;
        target.tv_contract_no = null;
        target.tv_test_type = null;
        target.tv_risk_score = null;
        target.rl_risk_score = null;
        target.tv_warrant_no = null;
        target.tv_effective_date = null;
        target.tv_pay_status = null;
        target.tv_order_person = null;
        target.tv_adviser = null;
        target.tv_order_source = null;
        target.tv_channel_value = null;
        target.rl_channel_info = null;
        target.tv_remark = null;
        target.tv_show_more = null;
        target.ll_group1 = null;
        target.ll_group2 = null;
        target.ll_actions = null;
        target.rl_sign_type = null;
        target.rl_trans_amount = null;
        target.rl_terminate_amount = null;
        target.rl_new_amount = null;
        target.tv_old_order_info = null;
        target.tv_old_order_no = null;
        target.rl_old_order_info = null;
        target.tv_receive_order_info = null;
        target.ll_receive_orders = null;
        target.rl_transfer_subsidy = null;
        target.tv_transfer_subsidy = null;
        target.rl_subsidy = null;
        target.tv_annualized_subsidy = null;
        target.rl_jmd_channel_name = null;
        target.tv_jmd_channel_name = null;
        target.rl_customer_band_time = null;
        target.tv_customer_band_time = null;
        target.rl_channel_band_time = null;
        target.tv_channel_band_time = null;
        target.ll_multiple_orders = null;
        target.tv_delay_order_info = null;
        target.rl_delay_order_info = null;
        target.tv_delay_order_no = null;
        // Clears the bank-row list reference; the three rows in it had no listeners, so nothing
        // else needs undoing for them.
        target.bankViews = null;

        // Detaching each listener stops a late click from calling onClick on an activity that is
        // no longer bound. Each View field is then nulled so this binder keeps no reference to the
        // layout.
        showMoreView.setOnClickListener(null);
        showMoreView = null;
        delayOrderInfoView.setOnClickListener(null);
        delayOrderInfoView = null;
        toggle1View.setOnClickListener(null);
        toggle1View = null;
        toggle2View.setOnClickListener(null);
        toggle2View = null;
        attInfoView.setOnClickListener(null);
        attInfoView = null;

        // Done last, after all clearing, so the null check at the start only treats the bindings
        // as cleared once every field and listener above has been reset.
        this.target = null;
    }
}
