/*
 * Screen for creating or editing one invite record for a customer. ARouter injects either a
 * customer name and id (create) or an existing InviteRecord (edit), and initView picks the mode
 * from that, binds the radio listeners, then loads four dict lists. onDictsLoaded builds radio
 * buttons from those lists and, in edit mode, pre-checks the record's values. The radio listeners,
 * the date pickers and the visit-target picker all write into one shared InviteForm and toggle the
 * visit rows. submitForm validates the shown fields, clears visit fields that don't apply and adds
 * identity fields, then postInviteForm sends the form as JSON to a submit or update path.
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
import cn.daltenex.pos.bean2.InviteForm;
import cn.daltenex.pos.bean2.InviteRecord;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/activity2/InviteAddActivity")
public class InviteAddActivity extends BaseActivity {
    @BindView(R.id.tv_invite_time)
    TextView tv_invite_time;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.tv_visit_purpose)
    TextView tv_visit_purpose;
    @BindView(R.id.rg_invite_result)
    RadioGroup rg_invite_result;
    @BindView(R.id.rg_visit_style)
    RadioGroup rg_visit_style;
    @BindView(R.id.rg_visit_location)
    RadioGroup rg_visit_location;
    @BindView(R.id.rl_visit_location)
    RelativeLayout rl_visit_location;
    @BindView(R.id.rl_visit_time)
    RelativeLayout rl_visit_time;
    @BindView(R.id.rl_visit_purpose)
    RelativeLayout rl_visit_purpose;
    @BindView(R.id.rl_visit_style)
    RelativeLayout rl_visit_style;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Dict lists keyed by dict code; null until onDictsLoaded runs, and fillForm and the
     * visit-target picker read it.
     */
    private Map<String, List<Dict>> dictMap;
    private List<Dict> visitTargets;
    /**
     * True only when an InviteRecord was injected; it decides which action views show, which
     * identity fields submitForm copies and which URL postInviteForm uses.
     */
    private boolean editMode;
    /**
     * Passed to the picker's setType. The last flag is false and picked dates are shown as
     * yyyy-MM-dd HH:mm, so submitForm appends ':00' for the seconds.
     */
    private final boolean[] pickerFlags = {true, true, true, true, true, false};
    /**
     * One form reused for the screen's whole life. The radio listeners, setPickedDate and
     * submitForm all write into it, so values from earlier choices stay until submitForm clears
     * them.
     */
    private final InviteForm form = new InviteForm();
    /**
     * customerId is read from the extra named cid; both fields stay null unless the Intent carries
     * them.
     */
    @Autowired
    String customerName, customerId;
    /**
     * Non-null switches the screen into edit mode; it is parsed only when a SerializationService
     * is registered.
     */
    @Autowired
    InviteRecord inviteRecord;

    @Override
    public int getLayoutId() {
        return R.layout.layout_invite_add;
    }

    @Override
    public String getTitleText() {
        // In edit mode initView replaces this title with one built from the record's own customer
        // name.
        return "新增邀约-" + safeText(customerName);
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    private void fillForm() {
        // Runs only after onDictsLoaded has filled the radio groups. Button i in each group was
        // built from dict entry i, so the index of the matching key is the child to check.
        // Checking a button fires the group listener bound in initView, which copies the key into
        // form, so an untouched edit resubmits the record's values. Example: keys [k1, k2, k3] and
        // inviteResult k2 check the second button.
        if (editMode) {
            TextViewUtils.setTextString(tv_invite_time, safeText(inviteRecord.inviteShowTime));
            TextViewUtils.setTextString(tv_visit_time, safeText(inviteRecord.visitShowTime));
            TextViewUtils.setTextString(tv_visit_purpose, safeText(inviteRecord.visitTargetName));
            // The tag holds the target key, which submitForm reads back with getTagString; the
            // text is for display only.
            TextViewUtils.setTag(tv_visit_purpose, safeText(inviteRecord.visitTarget));
            List<Dict> inviteResults = dictMap.get("act_invite_result");
            List<Dict> visitTypes = dictMap.get("act_visit_type");
            List<Dict> visitPlaces = dictMap.get("act_visit_place");
            for (int i = 0; i < inviteResults.size(); i++) {
                if (TextUtils.equals(inviteResults.get(i).getKey(), inviteRecord.inviteResult)) {
                    ((RadioButton) rg_invite_result.getChildAt(i)).setChecked(true);
                    break;
                }
            }
            for (int i = 0; i < visitTypes.size(); i++) {
                if (TextUtils.equals(visitTypes.get(i).getKey(), inviteRecord.visitType)) {
                    ((RadioButton) rg_visit_style.getChildAt(i)).setChecked(true);
                    break;
                }
            }
            for (int i = 0; i < visitPlaces.size(); i++) {
                if (TextUtils.equals(visitPlaces.get(i).getKey(), inviteRecord.visitPlace)) {
                    ((RadioButton) rg_visit_location.getChildAt(i)).setChecked(true);
                    break;
                }
            }
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Creating needs both customer values. Without them a toast is shown and the method
        // returns before any listener is bound or dicts are loaded.
        if (inviteRecord == null) {
            if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(customerName)) {
                showToast("客户信息不能为空");
                return;
            }
        }
        if (inviteRecord != null) {
            editMode = true;
            setTitleText("编辑邀约-" + safeText(inviteRecord.customerName));
        }
        TextViewUtils.setVisible(ll_actions, editMode);
        TextViewUtils.setVisible(tv_next, !editMode);
        // Listeners are bound before loadDicts so that the setChecked calls in fillForm reach them
        // and fill form.
        bindRadioListeners();
        loadDicts();

    }

    private void submitForm() {
        Date now = new Date();

        // form.inviteDate is set only by the invite-time picker, so a time shown from an existing
        // record skips the later-than-now check. The picker's range ended when it opened, while
        // this check compares against the moment of submit.
        String inviteTimeText = TextViewUtils.getTrimmedText(tv_invite_time);
        if (TextUtils.isEmpty(inviteTimeText)) {
            showToast("请选择邀请时间");
            return;
        } else if (form.inviteDate != null && form.inviteDate.compareTo(now) > 0) {
            showToast("邀请时间不能大于当前时间");
            return;
        } else {
            // The shown text has minutes only and ':00' adds the seconds, e.g. 09:30 becomes
            // 09:30:00.
            form.inviteTime = inviteTimeText + ":00";
        }

        // This value is set only by the invite-result radio listener, not read from the view.
        if (TextUtils.isEmpty(form.inviteResult)) {
            showToast("请选择邀请结果");
            return;
        }

        // Visit fields are required only when form.isSuccess() is true. Each missing one shows a
        // toast and stops before anything is sent.
        if (form.isSuccess()) {
            String visitTime = TextViewUtils.getTrimmedText(tv_visit_time);
            if (TextUtils.isEmpty(visitTime)) {
                showToast("请选择预计拜访时间");
                return;
            } else {
                form.visitTime = visitTime + ":00";
            }
            //拜访目的
            if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_visit_purpose))) {
                showToast("请选择拜访目的");
                return;
            } else {
                form.visitTarget = TextViewUtils.getTagString(tv_visit_purpose);
            }
            if (TextUtils.isEmpty(form.visitType)) {
                showToast("请选择拜访形式");
                return;
            } else if (form.isInterview()) {
                if (TextUtils.isEmpty(form.visitPlace)) {
                    showToast("请选择拜访地点");
                    return;
                }
            } else {
                form.visitPlace = null;
            }
        } else {//邀约不成功，拜访相关属性都是空
            // Clearing also removes values the radio listeners stored before the result was
            // changed.
            form.visitTime = null;
            form.visitTarget = null;
            form.visitType = null;
            form.visitPlace = null;
        }

        // Edit keeps the record's own id, tenant, user and customer, so the update targets the
        // same record. Create takes tenant and user from the logged-in user and the customer from
        // the Intent extras.
        if (editMode) {
            form.id = inviteRecord.id;
            form.tenantId = inviteRecord.tenantId;
            form.userId = inviteRecord.userId;
            form.customerId = inviteRecord.customerId;
            form.customerName = inviteRecord.customerName;
        } else {
            form.tenantId = UserManager.getInstance().getUser().tenantId;
            form.userId = UserManager.getInstance().getUserId();
            form.customerId = customerId;
            form.customerName = customerName;
        }

        // Reached only when every check above has passed.
        postInviteForm();
    }

    private void deleteInvite() {
        // Dereferences inviteRecord, which is non-null only in edit mode, and runs only after the
        // dialog in confirmDelete is confirmed. On success it shows the server message, posts
        // delete_invite_success through rxManager and closes the screen.
        rxManager.add(ApiClient.getApiService().deleteInviteRecord(inviteRecord.id)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode code) {
                        showToast(code.getMsg());
                        rxManager.post("delete_invite_success", true);
                        finish();
                    }
                }));

    }

    /**
     * Replaces the buttons of whichever group is passed with one button per dict entry, in list
     * order, with the value as text and the key as tag. An empty list leaves the group as it is.
     */
    private void fillRadioGroup(List<Dict> data, RadioGroup rg_invite_result) {
        if (!CollectionUtils.isEmpty(data)) {
            rg_invite_result.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                Dict dict = data.get(i);
                // inflate with a root attaches the button and returns the root, so child i is the
                // button just added.
                LayoutInflater.from(context).inflate(R.layout.item_radio_button2, rg_invite_result);
                RadioButton rb = (RadioButton) rg_invite_result.getChildAt(i);
                rb.setText(dict.getValue());
                rb.setTag(dict.getKey());
            }
        }
    }

    private void bindRadioListeners() {
        rg_invite_result.setOnCheckedChangeListener((radioGroup, id) -> {
            onInviteResultChanged(radioGroup, id);
        });
        rg_visit_style.setOnCheckedChangeListener(((radioGroup, id) -> {
            onVisitStyleChanged(radioGroup, id);
        }));
        rg_visit_location.setOnCheckedChangeListener((radioGroup, id) -> {
            onVisitPlaceChanged(radioGroup, id);
        });
    }

    /**
     * The checked id is looked up in the group, and a null result skips the update. The four visit
     * rows follow form.isSuccess(). When a visit type is already set, the location row is then set
     * again from form.isInterview().
     */
    private void onInviteResultChanged(RadioGroup radioGroup, int id) {
        RadioButton checked = rg_invite_result.findViewById(id);
        if (checked != null) {
            form.inviteResult = String.valueOf(checked.getTag());
            TextViewUtils.setVisible(rl_visit_time, form.isSuccess());
            TextViewUtils.setVisible(rl_visit_purpose, form.isSuccess());
            TextViewUtils.setVisible(rl_visit_style, form.isSuccess());
            TextViewUtils.setVisible(rl_visit_location, form.isSuccess());
            if (!TextUtils.isEmpty(form.visitType)) {
                TextViewUtils.setVisible(rl_visit_location, form.isInterview());
            }
        }
    }

    private void onVisitStyleChanged(RadioGroup radioGroup, int id) {
        RadioButton checked = rg_visit_style.findViewById(id);
        if (checked != null) {
            // The location row is re-evaluated as well, so it shows only for an interview type.
            form.visitType = String.valueOf(checked.getTag());
            TextViewUtils.setVisible(rl_visit_location, form.isInterview());
        }
    }

    private void onVisitPlaceChanged(RadioGroup radioGroup, int id) {
        RadioButton checked = rg_visit_location.findViewById(id);
        if (checked != null) {
            form.visitPlace = String.valueOf(checked.getTag());
        }
    }

    /**
     * Order matters: the groups must hold their buttons before fillForm indexes into them.
     */
    private void onDictsLoaded(Map map) {
        dictMap = (Map<String, List<Dict>>) map;
        fillRadioGroup(dictMap.get("act_invite_result"), rg_invite_result);
        fillRadioGroup(dictMap.get("act_visit_type"), rg_visit_style);
        fillRadioGroup(dictMap.get("act_visit_place"), rg_visit_location);
        visitTargets = dictMap.get("act_visit_target");
        fillForm();
    }

    /**
     * in is the picked index into visitTargets, the same list the picker was shown.
     */
    private void onVisitTargetPicked(Integer in) {
        Dict dict = visitTargets.get(in);
        TextViewUtils.setTextString(tv_visit_purpose, dict.getPickerViewText());
        TextViewUtils.setTag(tv_visit_purpose, dict.getKey());
    }

    /**
     * The TextView parameter is whichever field was clicked. Only invite picks set
     * form.inviteDate, which submitForm checks against the current time.
     */
    private void setPickedDate(TextView tv_invite_time, boolean inviteTime, Date date) {
        TextViewUtils.setTextString(tv_invite_time, DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
        if (inviteTime) {
            form.inviteDate = date;
        }
    }

    @OnClick({R.id.tv_invite_time, R.id.tv_visit_time, R.id.tv_visit_purpose, R.id.tv_next, R.id.tv_edit, R.id.tv_delete})
    void onClick(View view) {
        // The keyboard is hidden before any picker or dialog opens.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_invite_time:
            case R.id.tv_visit_time:
                onDateFieldClick((TextView) view);
                break;
            case R.id.tv_visit_purpose:
                pickVisitTarget();
                break;
            case R.id.tv_next:
            // Both buttons submit, and editMode, not the button, decides between create and
            // update.
            case R.id.tv_edit:
                submitForm();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
        }
    }

    /**
     * The range start is Monday 00:00:00 of the current week, with weeks counted from Monday. The
     * end and the initial selection are the moment of the call. Example: opened on a Thursday at
     * 15:30, the invite picker allows that week's Monday 00:00 through Thursday 15:30.
     */
    public void showDatePicker(Context context, ResultCallback<Date> resultCallback, boolean[] flags, boolean inviteTime) {
        int color = UserManager.getInstance().getThemeColorInt();
        Calendar startDate = Calendar.getInstance(Locale.CHINA);
        startDate.setFirstDayOfWeek(Calendar.MONDAY);
        startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        Calendar endDate = Calendar.getInstance(Locale.CHINA);

        if (inviteTime) {//邀约时间要早于当前时间
            // Only this picker receives startDate together with endDate through setRangDate(...); the visit
            // picker below gets only endDate through setDate(...).
            new com.bigkoo.pickerview.builder.TimePickerBuilder(context,
                    (date, view) -> notifyInviteDate(resultCallback, date, view))
                    .setSubmitColor(color)
                    .setRangDate(startDate, endDate).setDate(endDate).setCancelColor(color)
                    .setLineSpacingMultiplier(2f)
                    .setContentTextSize(20)
                    .setType(flags)
                    .build()
                    .show();
        } else {
            // No range is set here, so the visit picker only starts at the current moment.
            new com.bigkoo.pickerview.builder.TimePickerBuilder(context,
                    (date, view) -> notifyVisitDate(resultCallback, date, view))
                    .setSubmitColor(color)
                    .setDate(endDate).setCancelColor(color)
                    .setLineSpacingMultiplier(2f)
                    .setContentTextSize(20)
                    .setType(flags)
                    .build()
                    .show();
        }
    }

    /**
     * Passes the picked date to the callback, which on this screen is the setPickedDate lambda
     * from onDateFieldClick.
     */
    private static  void notifyVisitDate(ResultCallback<Date> resultCallback, Date date, View v) {
        resultCallback.onResult(date);
    }

    private static  void notifyInviteDate(ResultCallback<Date> resultCallback, Date date, View v) {
        resultCallback.onResult(date);
    }

    protected void onDateFieldClick(TextView tv) {
        // The clicked view's id decides the picker mode, and the lambda writes the result back to
        // that same view.
        boolean inviteTime = (tv.getId() == R.id.tv_invite_time);
        showDatePicker(context, (date) -> setPickedDate(tv, inviteTime, date), pickerFlags, inviteTime);

    }

    private void postInviteForm() {
        // An injected record is sent to the update path, and a new one to submit.
        String url = editMode ? "api/blade-activity/inviteRecord/update" : "api/blade-activity/inviteRecord/submit";
        // The whole form is serialized, including the fields submitForm set to null; how null is
        // written depends on AppConstants.GSON.
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
        rxManager.add(ApiClient.getApiService().postJson(body, url)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode code) {
                        showToast(code.getMsg());
                        // Posts add_invite_success through rxManager for both create and update,
                        // then closes the screen.
                        rxManager.post("add_invite_success", true);
                        finish();
                    }
                }));
    }

    private void loadDicts() {
        // One request covers all four dict codes, comma separated. onDictsLoaded reads the result
        // as a map keyed by those codes.
        UserManager.getInstance().fetchDicts(rxManager, "act_invite_result,act_visit_target,act_visit_type,act_visit_place", this::onDictsLoaded);
    }

    private void confirmDelete() {
        // Deletion runs only from onConfirm.
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteInvite();
            }
        });
    }

    private void pickVisitTarget() {
        // visitTargets is set in onDictsLoaded, so the picker shows the loaded act_visit_target
        // entries.
        PosCommonHelper.getInstance().showPickerList(visitTargets, context, (value) -> onVisitTargetPicked(value));
    }
}
