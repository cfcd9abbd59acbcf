/*
 * Lets the user create a visit record for a customer or, when a record is routed in, edit or
 * delete it. initView picks the mode, wires listeners and requests dictionaries; onDictsLoaded
 * builds the radio groups and purpose list and, in edit mode, copies the record into the views.
 * Radio handlers and pickers write into the shared visitForm, while text inputs are read only when
 * validateForm runs. A valid form goes through a server check keyed by user and visit time that
 * submits directly or asks first, and a successful save or delete posts an event and finishes.
 */
package cn.daltenex.pos.activity2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.VisitForm;
import cn.daltenex.pos.bean2.VisitRecord;
import cn.daltenex.pos.bean2.VisitorBean;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

@Route(path = "/activity2/VisitAddActivity")
public class VisitAddActivity extends BaseActivity {
	@BindView(R.id.tv_visit_time) TextView tv_visit_time;
	@BindView(R.id.tv_visit_purpose) TextView tv_visit_purpose;
	@BindView(R.id.et_amount) TextView et_amount;
	@BindView(R.id.et_signed_count) TextView et_signed_count;
	@BindView(R.id.et_referral_count) TextView et_referral_count;
	@BindView(R.id.et_content) TextView et_content;
	@BindView(R.id.tv_joint) TextView tv_joint;
	@BindView(R.id.tv_rest) TextView tv_rest;
	@BindView(R.id.rg_visit_style) RadioGroup rg_visit_style;
	@BindView(R.id.rg_visit_location) RadioGroup rg_visit_location;
	@BindView(R.id.rg_success) RadioGroup rg_success;
	@BindView(R.id.rg_referral) RadioGroup rg_referral;
	@BindView(R.id.ll_actions) LinearLayout ll_actions;
	@BindView(R.id.tv_delete) TextView tv_delete;
	@BindView(R.id.rl_visit_location) RelativeLayout rl_visit_location;

	@BindView(R.id.rl_amount) RelativeLayout rl_amount;
	@BindView(R.id.rl_signed_count) RelativeLayout rl_signed_count;
	@BindView(R.id.rl_referral_count) RelativeLayout rl_referral_count;

	@BindView(R.id.tv_next) TextView tv_next;
	@BindView(R.id.tv_edit) TextView tv_edit;


	/**
	 * Visit purpose options, null until the dictionaries arrive; the index the user picks in the
	 * list dialog indexes into this list.
	 */
	private List<Dict> visitTargets;
	@Autowired String customerName;
	@Autowired String customerId;
	/**
	 * Non-null only when editing; its presence alone switches the screen into edit mode.
	 */
	@Autowired VisitRecord visitRecord;
	private boolean editMode;
	/**
	 * Six flags handed to the time picker's setType; the last is false, so seconds are not picked,
	 * matching the minute-precision text written to tv_visit_time.
	 */
	private final boolean[] weekdayMask = new boolean[]{true, true, true, true, true, false};
	/**
	 * Single form object that listeners fill as choices change and that is serialized as the
	 * request body on submit.
	 */
	private final VisitForm visitForm = new VisitForm();
	/**
	 * Dictionary lists by key, kept so fillFormFromRecord can map the record's keys back to radio
	 * button positions.
	 */
	private Map<String, List<Dict>> dictsByKey;

	@Override
	public int getLayoutId() {
		return R.layout.layout_visit_add;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// A new visit needs both customer id and name; without them a toast is shown and setup
		// stops, so no listeners are wired and no dictionaries are loaded.
		if (visitRecord == null && (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(customerName))) {
			showToast("客户信息不能为空");
			return;
		}
		if (visitRecord != null) {
			editMode = true;
			setTitleText("编辑拜访-" + safeText(visitRecord.customerName));
		}
		// Edit mode shows the edit/delete row and hides the next button; both next and edit end in
		// validateForm.
		TextViewUtils.setVisible(ll_actions, editMode);
		TextViewUtils.setVisible(tv_next, !editMode);
		// Listeners are attached before the dictionaries load, so the radio checks made later in
		// fillFormFromRecord fire them and push the record's values into visitForm and the row
		// visibility.
		we_regist();
		loadDicts();
	}

	private void loadDicts() {
		// The comma-separated keys name the five dictionaries that onDictsLoaded reads back from
		// the returned map.
		UserManager.getInstance().fetchDicts(rxManager, "act_is_success,act_is_introducer,act_visit_target,act_visit_type,act_visit_place",
				dictByKey -> onDictsLoaded(dictByKey));
	}

	private void we_regist() {
		rxManager.add(RxTextView.textChangeEvents(et_content).subscribe(event -> updateRemainCount(event)));
		// Receives the visitors chosen on the selector screen opened from tv_joint.
		rxManager.on("select_visitor_result", (List list) -> onVisitorsSelected(list));
		rg_visit_style.setOnCheckedChangeListener((group, id) -> onVisitTypeChanged(group, id));
		rg_visit_location.setOnCheckedChangeListener((group, id) -> onVisitPlaceChanged(group, id));
		rg_success.setOnCheckedChangeListener((group, id) -> onSuccessChanged(group, id));
		rg_referral.setOnCheckedChangeListener((group, id) -> onIntroducerChanged(group, id));
	}

	private void updateRemainCount(TextViewTextChangeEvent event) {
		int length = event.text().length();
		// Shows characters typed against a 300 limit, e.g. 42 characters gives "42/300".
		TextViewUtils.setTextString(tv_rest, length + "/300");
	}

	/**
	 * Joins names and ids with commas and trims the trailing comma; visitors A (id 7) and B (id 9)
	 * give "A,B" and "7,9". An empty list yields an empty name text and a null id string; a null
	 * list changes nothing.
	 */
	private void onVisitorsSelected(List list) {
		if (list != null) {
			StringBuilder sbName = new StringBuilder();
			StringBuilder sbId = new StringBuilder();
			for (Object o : list) {
				VisitorBean visitorBean = (VisitorBean) o;
				sbName.append(visitorBean.realName).append(",");
				sbId.append(visitorBean.id).append(",");
			}
			String visitor = sbName.length() > 0 ? sbName.substring(0, sbName.length() - 1) : "";
			String visits = sbId.length() > 0 ? sbId.substring(0, sbId.length() - 1) : null;
			TextViewUtils.setTextString(tv_joint, visitor);
			visitForm.accompanyVisitor = visits;
		}
	}

	private void onVisitTypeChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = rg_visit_style.findViewById(checkedId);
		if (radioButton != null) {
			// Each button's tag holds its dictionary key, set in fillRadioGroup, so the form
			// stores the key rather than the label.
			visitForm.visitType = String.valueOf(radioButton.getTag());
			// The location row is shown only for an interview visit; validateForm also clears
			// visitPlace in the other case.
			boolean visible = visitForm.isInterview();
			TextViewUtils.setVisible(rl_visit_location, visible);
		}
	}

	private void onVisitPlaceChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = rg_visit_location.findViewById(checkedId);
		if (radioButton != null) {
			visitForm.visitPlace = String.valueOf(radioButton.getTag());
		}
	}

	private void onSuccessChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = rg_success.findViewById(checkedId);
		if (radioButton != null) {
			visitForm.isSuccess = String.valueOf(radioButton.getTag());
			// Signed count and amount rows follow the success choice, since validateForm requires
			// them only then.
			TextViewUtils.setVisible(rl_signed_count, visitForm.isSuccess());
			TextViewUtils.setVisible(rl_amount, visitForm.isSuccess());
		}
	}

	private void onIntroducerChanged(RadioGroup group, int checkedId) {
		RadioButton radioButton = rg_referral.findViewById(checkedId);
		if (radioButton != null) {
			visitForm.isIntroducer = String.valueOf(radioButton.getTag());
			boolean isIntro = visitForm.isIntroducer();
			TextViewUtils.setVisible(rl_referral_count, isIntro);
		}
	}

	@OnClick({R.id.tv_visit_time, R.id.tv_visit_purpose, R.id.tv_joint, R.id.tv_next, R.id.tv_edit, R.id.tv_delete})
	void onClick(View view) {
		// The keyboard is hidden first so pickers and dialogs are not covered by it.
		KeyboardUtils.hideSoftInput(view);
		switch (view.getId()) {
			case R.id.tv_visit_time:
				onVisitTimeClick((TextView) view);
				break;
			case R.id.tv_visit_purpose:
				showVisitTargetPicker();
				break;
			case R.id.tv_joint:
				// Passes the currently selected ids to the selector; its result returns through
				// the select_visitor_result event.
				ARouter.getInstance().build("/activity2/SelectVisitorActivity")
						.withString("ids", visitForm.accompanyVisitor)
						.navigation();
				break;
			case R.id.tv_next:
			case R.id.tv_edit:
				validateForm();
				break;
			case R.id.tv_delete:
				confirmDelete();
				break;
		}
	}

	private void showSubmitConfirm(String msg) {
		DialogHelper.getInstance().showCommonDialogFull(this, "", msg, "取消", "确认", false, false, new ConfirmCallback() {
			@Override
			public void onCancel() {
				ConfirmCallback.super.onCancel();
			}

			@Override
			public void onConfirm() {
				submitForm();
			}
		}, false);
	}

	private void confirmDelete() {
		DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
			@Override
			public void onConfirm() {
				deleteVisit();
			}
		});
	}

	private void submitForm() {
		// The endpoint depends on the mode, while the body is the same serialized visitForm in
		// both cases.
		String url = !editMode ? "api/blade-activity/visitRecord/submit" : "api/blade-activity/visitRecord/update";
		String body = AppConstants.GSON.toJson(visitForm);
		RequestBody body1 = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, body);
		rxManager.add(ApiClient.getApiService()
				.postJson(body1, url)
				.compose(RxSchedulers.ioMain())
				.subscribe(new BaseCodeSubscriber<BaseCode>(context) {
					@Override
					protected void onSuccess(BaseCode baseCode) {
						VisitAddActivity.this.showToast(baseCode.getMsg());
						// Subscribers to add_visit_success are notified before this screen closes.
						VisitAddActivity.this.rxManager.post("add_visit_success", true);
						VisitAddActivity.this.finish();
					}
				}));
	}

	/**
	 * Checks the fields in screen order and stops at the first missing one with a toast; along the
	 * way it copies input text into visitForm and nulls fields whose section is switched off, so
	 * values from an earlier choice are not sent.
	 */
	private void validateForm() {
		String visitTime = TextViewUtils.getText(tv_visit_time);
		Date now = new Date();
		if (TextUtils.isEmpty(visitTime)) {
			showToast("请选择拜访时间");
			return;
		}
		// visitDate is set only by the date picker, so a time merely prefilled from a record skips
		// this future-time check.
		if (visitForm.visitDate != null && visitForm.visitDate.compareTo(now) > 0) {
			showToast("拜访时间不能大于当前时间");
			return;
		}
		// The displayed text has minute precision, so ":00" appends seconds: "yyyy-MM-dd HH:mm"
		// becomes "yyyy-MM-dd HH:mm:ss".
		visitForm.visitTime = visitTime + ":00";
		if (TextUtils.isEmpty(visitForm.visitType)) {
			showToast("请选择拜访形式");
			return;
		}
		if (visitForm.isInterview()) {
			if (TextUtils.isEmpty(visitForm.visitPlace)) {
				showToast("请选择拜访地点");
				return;
			}
		} else {
			visitForm.visitPlace = null;
		}
		String purpose = TextViewUtils.getText(tv_visit_purpose);
		if (TextUtils.isEmpty(purpose)) {
			showToast("请选择拜访目的");
			return;
		}
		// The purpose key lives in the view's tag, set either by the picker or by
		// fillFormFromRecord.
		visitForm.visitTarget = TextViewUtils.getTagString(tv_visit_purpose);
		if (TextUtils.isEmpty(visitForm.isSuccess)) {
			showToast("请选择是否成交");
			return;
		}
		if (visitForm.isSuccess()) {
			String signed = TextViewUtils.getText(et_signed_count);
			if (TextUtils.isEmpty(signed)) {
				showToast("请输入签约件数");
				return;
			} else {
				visitForm.contractNum = signed;
			}
			String amount = TextViewUtils.getText(et_amount);
			if (TextUtils.isEmpty(amount)) {
				showToast("请输入规模业绩");
				return;
			} else {
				visitForm.achievement = amount;
			}
		} else {
			visitForm.contractNum = null;
			visitForm.achievement = null;
		}
		if (TextUtils.isEmpty(visitForm.isIntroducer)) {
			showToast("请选择是否获得转介绍");
			return;
		}
		if (visitForm.isIntroducer()) {
			String introducer = TextViewUtils.getText(et_referral_count);
			if (TextUtils.isEmpty(introducer)) {
				showToast("请输入转介绍数量");
				return;
			} else {
				visitForm.introducerNum = introducer;
			}
		} else {
			visitForm.introducerNum = null;
		}
		String remark = TextViewUtils.getText(et_content);
		visitForm.remarks = safeText(remark);
		if (TextUtils.isEmpty(visitForm.remarks)) {
			showToast("请输入备注信息");
			return;
		}

		// An edit keeps the record's own id, tenant, user and customer; a new visit takes tenant
		// and user from the logged-in user and the customer from the route arguments.
		if (editMode) {
			visitForm.id = visitRecord.id;
			visitForm.tenantId = visitRecord.tenantId;
			visitForm.userId = visitRecord.userId;
			visitForm.customerId = visitRecord.customerId;
			visitForm.customerName = visitRecord.customerName;
		} else {
			visitForm.tenantId = UserManager.getInstance().getUser().tenantId;
			visitForm.userId = UserManager.getInstance().getUserId();
			visitForm.customerId = customerId;
			visitForm.customerName = customerName;
		}
		// Submission waits for the server check rather than posting directly.
		checkDuplicateVisit();
	}

	private void checkDuplicateVisit() {
		rxManager.add(ApiClient.getApiService()
				.countTodayVisits(visitForm.userId, visitForm.visitTime)
				.compose(RxSchedulers.ioMain())
				.subscribe(new BaseCodeSubscriber<BaseCode>() {
					@Override
					protected void onSuccess(BaseCode baseCode) {

					}

					@Override
					public void onNext(BaseCode baseCode) {
						// A success code submits at once; codes 201 and 202 only show a tip and
						// never submit; 204 asks for confirmation and submits on confirm; any
						// other code shows its message as a toast.
						if (baseCode.success()) {
							submitForm();
						} else {
							if (TextUtils.equals("201", baseCode.getCode())) {
								showMessageDialog(baseCode.getMsg());
							} else if (TextUtils.equals("202", baseCode.getCode())) {
								showMessageDialog(baseCode.getMsg());
							} else if (TextUtils.equals("204", baseCode.getCode())) {
								showSubmitConfirm(baseCode.getMsg());
							} else {
								showToast(baseCode.getMsg());
							}
						}
					}
				}));
	}

	private void showMessageDialog(String msg) {
		DialogHelper.getInstance().showTipWithCallback(this, msg, new ConfirmCallback() {
			@Override
			public void onConfirm() {
			}
		});
	}

	private void deleteVisit() {
		// Needs visitRecord, which exists only in edit mode, the only mode where the delete button
		// is visible.
		rxManager.add(ApiClient.getApiService().deleteVisitRecord(visitRecord.id)
				.compose(RxSchedulers.ioMain())
				.subscribe(new BaseCodeSubscriber<BaseCode>() {
					@Override
					protected void onSuccess(BaseCode listBaseResultCode) {
						showToast(listBaseResultCode.getMsg());
						// Subscribers to delete_visit_success are told before the screen finishes.
						rxManager.post("delete_visit_success", true);
						finish();
					}
				}));
	}

	private void showVisitTargetPicker() {
		PosCommonHelper.getInstance().showPickerList(visitTargets, context, index -> onVisitTargetSelected(index));
	}

	private void onDictsLoaded(Map dictByKey) {
		dictsByKey = dictByKey;
		// Each radio group is rebuilt from its dictionary and the purpose list is kept for the
		// picker; record values are applied last because they find buttons by position in these
		// freshly built groups.
		fillRadioGroup(dictsByKey.get("act_is_success"), rg_success);
		fillRadioGroup(dictsByKey.get("act_is_introducer"), rg_referral);
		fillRadioGroup(dictsByKey.get("act_visit_type"), rg_visit_style);
		fillRadioGroup(dictsByKey.get("act_visit_place"), rg_visit_location);
		visitTargets = dictsByKey.get("act_visit_target");
		fillFormFromRecord();
	}

	// In edit mode, shows the record's values and checks the radio buttons whose dict key matches the record
	private void fillFormFromRecord() {
		// Radio button i matches dictionary entry i because fillRadioGroup inflated the buttons in
		// list order; checking a button also runs its listener, which stores the key in visitForm.
		if (editMode) {
			visitForm.accompanyVisitor = visitRecord.accompanyVisitor;
			TextViewUtils.setTextString(tv_visit_time, safeText(visitRecord.visitTimeStr));
			TextViewUtils.setTextString(tv_visit_purpose, safeText(visitRecord.visitTargetName));
			// The tag is set only when the record's purpose key is among the loaded options;
			// otherwise the label shows but the tag stays unset.
			for (int i = 0; i < visitTargets.size(); i++) {
				if (TextUtils.equals(visitTargets.get(i).getKey(), visitRecord.visitTarget)) {
					TextViewUtils.setTag(tv_visit_purpose, visitTargets.get(i).getKey());
					break;
				}
			}
			TextViewUtils.setTextString(et_signed_count, safeText(visitRecord.contractNum));
			TextViewUtils.setTextString(et_amount, safeText(visitRecord.achievement));
			TextViewUtils.setTextString(et_referral_count, safeText(visitRecord.introducerNum));
			TextViewUtils.setTextString(tv_joint, safeText(visitRecord.accompanyVisitorName));
			TextViewUtils.setTextString(et_content, safeText(visitRecord.remarks));
			List<Dict> successDicts = dictsByKey.get("act_is_success");
			List<Dict> introducerDicts = dictsByKey.get("act_is_introducer");
			List<Dict> visitTypeDicts = dictsByKey.get("act_visit_type");
			List<Dict> visitPlaceDicts = dictsByKey.get("act_visit_place");
			for (int i = 0; i < successDicts.size(); i++) {
				if (TextUtils.equals(successDicts.get(i).getKey(), visitRecord.isSuccess)) {
					((RadioButton) rg_success.getChildAt(i)).setChecked(true);
					break;
				}
			}
			for (int i = 0; i < introducerDicts.size(); i++) {
				if (TextUtils.equals(introducerDicts.get(i).getKey(), visitRecord.isIntroducer)) {
					((RadioButton) rg_referral.getChildAt(i)).setChecked(true);
					break;
				}
			}
			for (int i = 0; i < visitTypeDicts.size(); i++) {
				if (TextUtils.equals(visitTypeDicts.get(i).getKey(), visitRecord.visitType)) {
					((RadioButton) rg_visit_style.getChildAt(i)).setChecked(true);
					break;
				}
			}
			for (int i = 0; i < visitPlaceDicts.size(); i++) {
				if (TextUtils.equals(visitPlaceDicts.get(i).getKey(), visitRecord.visitPlace)) {
					((RadioButton) rg_visit_location.getChildAt(i)).setChecked(true);
					break;
				}
			}
		}
	}

	private void fillRadioGroup(List<Dict> dicts, RadioGroup rgContainer) {
		if (!CollectionUtils.isEmpty(dicts)) {
			// An empty or null list leaves the group's existing children as they are.
			rgContainer.removeAllViews();
			for (int i = 0; i < dicts.size(); i++) {
				Dict dict = dicts.get(i);
				// Inflating with the group as root attaches the new button, so it is child i right
				// after this call.
				LayoutInflater.from(context).inflate(R.layout.item_radio_button2, rgContainer);
				RadioButton rb = (RadioButton) rgContainer.getChildAt(i);
				rb.setText(dict.getValue());
				rb.setTag(dict.getKey());
			}
		}
	}

	private void onVisitTargetSelected(Integer index) {
		// index is the position picked in the list dialog built from visitTargets.
		Dict dict = visitTargets.get(index);
		TextViewUtils.setTextString(tv_visit_purpose, dict.getPickerViewText());
		TextViewUtils.setTag(tv_visit_purpose, dict.getKey());
	}

	protected void onVisitTimeClick(TextView dateView) {
		showDatePicker(context, date -> onVisitDateSelected(dateView, date), weekdayMask);
	}

	private void onVisitDateSelected(TextView dateView, Date date) {
		visitForm.visitDate = date;
		TextViewUtils.setTextString(dateView, DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
	}

	public void showDatePicker(Context activity, ResultCallback<Date> resultCallback, boolean[] weekdayMask) {
		int themeColor = UserManager.getInstance().getThemeColorInt();
		// Start is Monday of the current week at 00:00, with Monday as first day of week; on a
		// Thursday it moves back three days. The range ends now, so only times from this week up
		// to the present can be picked.
		Calendar startDate = Calendar.getInstance(Locale.CHINA);
		//the date is monday
		startDate.setFirstDayOfWeek(Calendar.MONDAY);
		startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);

		// The current time is both the upper bound of the range and the value shown first.
		Calendar selectedDate = Calendar.getInstance();

		new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, (date, v) -> onDatePicked(resultCallback, date, v))
				.setSubmitColor(themeColor)
				.setRangDate(startDate, selectedDate)
				.setDate(selectedDate)
				.setCancelColor(themeColor)
				.setLineSpacingMultiplier(2.0f)
				.setContentTextSize(20)
				.setType(weekdayMask)
				.build()
				.show();
	}

	private static void onDatePicked(ResultCallback<Date> resultCallback, Date date, View v) {
		// Adapts the picker's two-argument callback to the single-result callback; the view is not
		// needed.
		resultCallback.onResult(date);
	}

	@Override
	public String getTitleText() {
		// Title for a new visit; in edit mode initView replaces it with the record's customer
		// name.
		return "新增拜访-" + safeText(customerName);
	}

	@Override
	public void initTheme() {
		super.initTheme();

	}
}
