/*
 * Attaches the views of an order confirmation screen to fields of its activity and detaches them
 * again. The constructor looks up each view by resource id inside the given root view, casts it to
 * the declared type and stores it in the matching field of the target. Two of these views, the
 * video image and the save text, also get click listeners that forward to the target's onClick.
 * unbind reverses all of this: it nulls every field the constructor set, removes both listeners
 * and drops the target. It can therefore run only once, after the constructor.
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
 * Binder for CompleteOrderConfirmActivity or a subclass. It writes straight into the target's
 * non-private view fields, so those fields must keep the names and types used here.
 */
public class CompleteOrderConfirmActivity_ViewBinding<T extends CompleteOrderConfirmActivity> implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and unbind uses null to
     * mean the bindings are already cleared.
     */
    protected T target;
    /**
     * This view and tvSaveView are kept as raw views because they carry click listeners, and
     * unbind needs them to remove those listeners.
     */
    private View ivVideoView;
    private View tvSaveView;

    /**
     * Runs on the main thread after the target's layout has been inflated into source. A missing
     * id or a view of another type makes the lookup throw, which stops binding and leaves the
     * later fields unset.
     */
    @UiThread
    public CompleteOrderConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup searches the subtree of source by id. The quoted text only names the field,
        // so a failure message can say which binding broke.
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
        // The four RecyclerView fields are only looked up here; nothing in this binder gives them
        // a layout manager or an adapter.
        target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
        // iv_video is fetched once as a plain View. The same reference is then cast for the field
        // and given the click listener, so it needs no second lookup.
        ivVideoView = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = Utils.castView(ivVideoView, R.id.iv_video, "field 'iv_video'", ImageView.class);
        // The debouncing listener drops a repeat click that arrives before it has re-enabled
        // itself after the previous one, so a quick double tap does not run onClick twice.
        ivVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views forward to the same target.onClick and pass the clicked
                // view as the argument, so that one method receives iv_video clicks and tv_save
                // clicks alike.
                target.onClick(clicked);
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
        target.tv_fix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tv_fix'", TextView.class);
        // tv_save is bound the same way as iv_video: one lookup, a cast for the field, and a
        // debounced listener that forwards to onClick.
        tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(tvSaveView, R.id.tv_save, "field 'tv_save'", TextView.class);
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Call at most once. Afterwards the target holds none of the bound views, and the two
     * clickable views no longer hold listeners that point back at it.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, rather than working on fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each field that the constructor assigned. A field added to the constructor must
        // also be cleared here, or the activity keeps that view after unbinding.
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
        target.tv_fix = null;
        target.tv_save = null;

        // The listeners are removed before the view references are dropped. Each anonymous
        // listener captures target, and it would otherwise keep the activity reachable from the
        // views.
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        // Clearing target last makes any later call to unbind hit the guard above.
        this.target = null;
    }
}
