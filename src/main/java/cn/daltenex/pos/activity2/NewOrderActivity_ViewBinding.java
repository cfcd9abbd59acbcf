/*
 * Binds NewOrderActivity's views from the inflated source view and routes taps on sixteen of them
 * to the activity's single onClick method. Display-only views are looked up with their type
 * checked. Each clickable view is found first, cast if the activity keeps a field for it, stored
 * in a private field here and given a debouncing listener. Nine clickable rows have no activity
 * field and are reached only through their listener. unbind reverses all of it: it nulls the
 * activity's fields, detaches all sixteen listeners and finally drops the target.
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

public class NewOrderActivity_ViewBinding<T extends NewOrderActivity> implements Unbinder {
	protected T target;

	/**
	 * Each of these holds a view that was given a click listener, kept only so unbind can remove
	 * that listener later.
	 */
	private View bankCardTypeView;
	private View signDateView;
	private View sourceInfoView;
	private View riskPicView;
	private View nextView;
	private View backView;
	private View additionalImgView;
	private View customerView;
	private View signTypeView;
	private View bankCardView;
	private View deadlineView;
	private View orderSourceView;
	private View contractPicView;
	private View videoView;
	private View otherView;
	private View scanView;

	@UiThread
	public NewOrderActivity_ViewBinding(T target, View source) {
		this.target = target;

		// A scratch reference reused for every clickable view, so each one is copied into its own
		// field before the next lookup overwrites it.
		View view;
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
		// The description names both the field and onClick because it appears only in the error
		// raised when the id is absent, and this view serves both roles.
		view = Utils.findRequiredView(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type' and method 'onClick'");
		// castView checks the type apart from the lookup, so a view that exists but is not a
		// TextView fails with its own message.
		target.tv_bank_card_type = Utils.castView(view, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
		bankCardTypeView = view;
		// Butterknife's debouncing listener ignores taps that follow too closely after another, so
		// quick repeated taps do not each reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every listener in this class forwards to the same onClick, so the activity must
				// tell the sixteen views apart by the view it receives.
				target.onClick(p0);
			}
		});
		target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
		target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
		target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
		// The contract number is bound with TextView as its type, so any TextView subclass in the
		// layout passes the check.
		target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
		target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
		signDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
		target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
		target.tv_interest_pattern = Utils.findRequiredViewAsType(source, R.id.tv_interest_pattern, "field 'tv_interest_pattern'", TextView.class);
		target.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
		target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
		target.tv_channel_value = Utils.findRequiredViewAsType(source, R.id.tv_channel_value, "field 'tv_channel_value'", TextView.class);
		// This row is cast to RelativeLayout, so the layout must use RelativeLayout or a subclass
		// for this id.
		view = Utils.findRequiredView(source, R.id.rl_source_info, "field 'rl_source_info' and method 'onClick'");
		target.rl_source_info = Utils.castView(view, R.id.rl_source_info, "field 'rl_source_info'", RelativeLayout.class);
		sourceInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
		target.tv_contract_pic = Utils.findRequiredViewAsType(source, R.id.tv_contract_pic, "field 'tv_contract_pic'", TextView.class);
		target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
		target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
		// The test-type and risk-score rows are bound without listeners; among the risk rows only
		// rl_risk_pic below takes taps.
		target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
		target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
		target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
		target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
		target.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
		riskPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
		target.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
		target.rl_subsidy = Utils.findRequiredViewAsType(source, R.id.rl_subsidy, "field 'rl_subsidy'", RelativeLayout.class);
		target.tv_annualized_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_annualized_subsidy, "field 'tv_annualized_subsidy'", TextView.class);
		// tv_next and tv_back go to the shared onClick like the rows, not to separate methods.
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
		target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
		target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
		target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
		additionalImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
		// From here on the views have no activity field: the description mentions only the method,
		// and the reference stored here is the only one kept.
		view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClick'");
		customerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_sign_type, "method 'onClick'");
		signTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
		bankCardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_deadline, "method 'onClick'");
		deadlineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_order_source, "method 'onClick'");
		orderSourceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// rl_contract_pic is looked up again for paperOrderRows below; both lookups return the
		// same view, so it is both a click target and a member of that list.
		view = Utils.findRequiredView(source, R.id.rl_contract_pic, "method 'onClick'");
		contractPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_video, "method 'onClick'");
		videoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
		otherView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// iv_scan is the last listener bound, and unbind removes the listeners in this same order.
		view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
		scanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Collects the contract number, sign date and contract picture rows into one list field,
		// in this fixed order; each element uses a required lookup, so all three must exist.
		target.paperOrderRows = Utils.listOf(
			Utils.findRequiredView(source, R.id.rl_contract_no, "field 'paperOrderRows'"), 
			Utils.findRequiredView(source, R.id.rl_sign_date, "field 'paperOrderRows'"), 
			Utils.findRequiredView(source, R.id.rl_contract_pic, "field 'paperOrderRows'"));
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here, because target is set back to null only after the rest of
		// this method has run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the activity's fields leaves it with no view references, even though the
		// listeners below still point at it until they are removed.
		target.tv_name = null;
		target.rg_bank_card_type = null;
		target.tv_bank_card_type = null;
		target.tv_bank_card = null;
		target.tv_sign_type = null;
		target.tv_contract_prefix = null;
		target.et_contract_no = null;
		target.tv_sign_date = null;
		target.tv_deadline = null;
		target.tv_annualized = null;
		target.tv_interest_pattern = null;
		target.tv_order_source = null;
		target.tv_channel_name = null;
		target.tv_channel_value = null;
		target.rl_source_info = null;
		target.tv_remark = null;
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
		target.rl_subsidy = null;
		target.tv_annualized_subsidy = null;
		target.tv_next = null;
		target.tv_back = null;
		target.rl_additional_img = null;
		target.tv_additional_img = null;
		target.paperOrderRows = null;

		// Each listener captured target, so removing it stops the view from keeping the activity
		// reachable; the null assignment then frees this object's own reference.
		bankCardTypeView.setOnClickListener(null);
		bankCardTypeView = null;
		signDateView.setOnClickListener(null);
		signDateView = null;
		sourceInfoView.setOnClickListener(null);
		sourceInfoView = null;
		riskPicView.setOnClickListener(null);
		riskPicView = null;
		nextView.setOnClickListener(null);
		nextView = null;
		backView.setOnClickListener(null);
		backView = null;
		additionalImgView.setOnClickListener(null);
		additionalImgView = null;
		customerView.setOnClickListener(null);
		customerView = null;
		signTypeView.setOnClickListener(null);
		signTypeView = null;
		bankCardView.setOnClickListener(null);
		bankCardView = null;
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

		// Cleared last; this null is what makes a repeated unbind throw above.
		this.target = null;
	}
}
