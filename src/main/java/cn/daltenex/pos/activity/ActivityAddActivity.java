/*
 * Screen that creates a new activity record, or edits an existing one when an ActivityBean was
 * injected. initView sets editMode from that bean, fills the fields in edit mode, and starts
 * loading the yes/no options and the office's goods that feed the two pickers. Each click goes
 * through click to a date picker, a list picker, submit or the delete dialog. On success, submit
 * and delete post "refresh_activity_list" and close the screen. The chosen goods id travels as the
 * tag on tv_code, while its label is the visible text.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ActGoods;
import cn.daltenex.pos.bean.ActivityBean;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/activity/ActivityAddActivity")
public class ActivityAddActivity extends BaseActivity {
/**
 * True when an ActivityBean was passed in. It is set in initView, and submit reads it to choose
 * between update and add.
 */
public boolean editMode;
@BindView(R.id.et_title)
EditText et_title;
@BindView(R.id.tv_start_time)
TextView tv_start_time;
@BindView(R.id.tv_end_time)
TextView tv_end_time;
@BindView(R.id.tv_ok)
TextView tv_ok;
@Autowired
ActivityBean mActivityBean;
@BindView(R.id.tv_del)
TextView tv_del;
@BindView(R.id.tv_edit)
TextView tv_edit;
@BindView(R.id.ll_buttons)
LinearLayout ll_buttons;
@BindView(R.id.ll_code)
LinearLayout ll_code;
@BindView(R.id.tv_code)
TextView tv_code;
@BindView(R.id.tv_is_check)
TextView tv_is_check;
/**
 * Yes/no choices parsed from the yes_no string resource. They are filled synchronously in
 * initView, before the check picker can be opened.
 */
private List<Option> checkOptions;
/**
 * Built from the server's goods response. It stays null until loadGoods receives a non-empty list,
 * and is handed to the goods picker as it is.
 */
private List<Option> goodsOptions;
/**
 * 提交
 */
private void submit() {
    // Validation stops at the first empty field with a toast, checked in the order title, start
    // time, end time.
    String title = TextViewUtils.getTrimmedText(et_title);
    String startTime = TextViewUtils.getTrimmedText(tv_start_time);
    String endTime = TextViewUtils.getTrimmedText(tv_end_time);
    if (TextUtils.isEmpty(title)) {
        showToast("请输入活动主题");
        return;
    }
    if (TextUtils.isEmpty(startTime)) {
        showToast("请选择活动开始时间");
        return;
    }
    if (TextUtils.isEmpty(endTime)) {
        showToast("请选择活动结束时间");
        return;
    }
    // Whether a redemption voucher is required is read back from the displayed text, so it depends
    // on the picker value being exactly "是".
    boolean isCheck = TextUtils.equals(tv_is_check.getText(), "是");
    if (isCheck) {
        if (TextUtils.isEmpty(tv_code.getText())) {
            showToast("请选择核销券");
            return;
        }
    }
    // The flag is sent as "1" when a voucher is required and "2" when not. The voucher code comes
    // from tv_code's tag, not its text, and is null when no voucher is needed.
    String write = isCheck ? "1" : "2";
    String writeCodes = isCheck ? TextViewUtils.getTagString(tv_code) : null;
    // One subscriber serves both the update and the add call. On success it broadcasts a list
    // refresh and closes the screen; otherwise it shows the server's message.
    LoadingSubscriber<BaseBean> subscriber = new LoadingSubscriber<BaseBean>(context) {
        @Override
        protected void onSuccess(BaseBean bean) {
            if (bean.success()) {
                ActivityAddActivity.this.rxManager.post("refresh_activity_list", "success");
                ActivityAddActivity.this.finish();
            }
            else ActivityAddActivity.this.showToast(bean.getMsg());
        }
    };
    // Edit mode sends the existing id and sys_id so that record is updated. Create mode sends the
    // current user id as deptId instead.
    if (editMode) {
        rxManager.add(RetrofitManager.getDefaultService()
                .updateActive(mActivityBean.id, mActivityBean.sys_id, title, write, writeCodes, startTime, endTime)
                .compose(RxSchedulers.ioMain())
                .subscribe(subscriber));
    }
    else {
        String deptId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService()
                .addSignActive(deptId, title, write, writeCodes, startTime, endTime)
                .compose(RxSchedulers.ioMain())
                .subscribe(subscriber));
    }
}
/**
 * Identifies the record by mActivityBean's id and sys_id, so it needs a non-null bean, that is,
 * edit mode. On success it refreshes the list and closes, as submit does.
 */
private void delete() {
    rxManager.add(RetrofitManager.getDefaultService()
            .deleteSignActive(mActivityBean.id, mActivityBean.sys_id)
            .compose(RxSchedulers.ioMain())
            .subscribe(new LoadingSubscriber<BaseBean>(context) {

                @Override
                protected void onSuccess(BaseBean bean) {
                    if (bean.success()) {
                        ActivityAddActivity.this.rxManager.post("refresh_activity_list", "success");
                        ActivityAddActivity.this.finish();
                    }
                    else ActivityAddActivity.this.showToast(bean.getMsg());
                }
            }));
}
/**
 * Copying into an ArrayList gives a modifiable list instead of the fixed-size view that
 * Arrays.asList returns.
 */
private void loadCheckOptions() {
    checkOptions = new ArrayList<>(Arrays.asList((Option[]) AppConstants.GSON.fromJson(getString(R.string.yes_no), Option[].class)));
}
/**
 * The "yyyy-MM-dd HH:mm" text written here is what submit later sends unchanged as the start or
 * end time.
 */
private static void setDateText(TextView textView, Date date) {
    TextViewUtils.setTextString(textView, DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
}
/**
 * Each label appends the stock in brackets, the same form initView builds for an existing record.
 * An empty or missing result leaves goodsOptions as it was.
 */
private void loadGoods() {
    String officeId = UserManager.getInstance().getUser().deptId;
    rxManager.add(RetrofitManager.getDefaultService().getOfficeCards(officeId)
            .compose(RxSchedulers.ioMain())
            .subscribe(new LoadingSubscriber<ResultBean<List<ActGoods>>>() {
                @Override
                protected void onSuccess(ResultBean<List<ActGoods>> bean) {
                    if (!CollectionUtils.isEmpty(bean.results)) {
                        List<Option> goodsList = new ArrayList<>();
                        for (ActGoods actGoods : bean.results) {
                            goodsList.add(new Option(actGoods.goods_id, actGoods.goods_name + "(库存" + actGoods.stock + ")"));
                        }
                        ActivityAddActivity.this.goodsOptions = goodsList;
                    }
                }
            }));
}
/**
 * The position indexes goodsOptions directly. The goods id goes into the tag, which submit reads
 * as the voucher code.
 */
private void onGoodsSelected(int position) {
    Option option = goodsOptions.get(position);
    TextViewUtils.setTextString(tv_code, option.getValue());
    TextViewUtils.setTag(tv_code, option.getKey());
}
/**
 * The voucher row is shown only when the chosen value is "是". Hiding it leaves any earlier voucher
 * in tv_code, but submit ignores that when the answer is not "是".
 */
private void onCheckSelected(int position) {
    Option option = checkOptions.get(position);
    TextViewUtils.setTextString(tv_is_check, option.getValue());
    TextViewUtils.setVisible(ll_code, TextUtils.equals("是", option.getValue()));
}
/**
 * The callback writes the chosen date back into the same TextView that opened the picker, so one
 * method serves both the start and end fields.
 */
protected void showDatePicker(TextView textView) {
    PosCommonHelper.getInstance().buildDatePicker(
            context,
            date -> setDateText(textView, date),
            true,
            new boolean[] {true, true, true, true, true, false});
}
@OnClick({R.id.tv_del, R.id.tv_edit, R.id.tv_ok, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_is_check, R.id.tv_code})
void click(View v) {
    // The keyboard is hidden first so the title's input is out of the way of the picker or dialog
    // that follows.
    KeyboardUtils.hideSoftInput(v);
    switch (v.getId()) {
        case R.id.tv_del:
            showDeleteDialog();
            break;
        // tv_edit and tv_ok both submit; submit itself decides between update and add from
        // editMode.
        case R.id.tv_edit:
        case R.id.tv_ok:
            submit();
            break;
        case R.id.tv_end_time:
        case R.id.tv_start_time:
            showDatePicker((TextView) v);
            break;
        case R.id.tv_code:
            showGoodsPicker();
            break;
        case R.id.tv_is_check:
            showCheckPicker();
            break;
    }
}
@Override
public void initTheme() {
    super.initTheme();
}
@Override
public int getLayoutId() {
    return R.layout.activity_add_activity;
}
@Override
public void initView(Bundle savedInstanceState) {
    // editMode must be set before anything else here, because the visibility and prefill steps
    // below depend on it.
    editMode = mActivityBean != null;
    setTitleText(editMode ? "编辑活动" : "新建活动");
    // The voucher row starts hidden and is shown below only for an existing record that requires
    // redemption. The edit/delete buttons and the OK button are shown in opposite modes.
    TextViewUtils.setVisible(ll_code, false);
    TextViewUtils.setVisible(ll_buttons, editMode);
    TextViewUtils.setVisible(tv_ok, !editMode);
    if (editMode) {
        TextViewUtils.setTextString(et_title, mActivityBean.name);
        TextViewUtils.setTextString(tv_start_time, mActivityBean.start);
        TextViewUtils.setTextString(tv_end_time, mActivityBean.end);
        TextViewUtils.setTextString(tv_is_check, mActivityBean.getIsWriteText());
        TextViewUtils.setVisible(ll_code, mActivityBean.isWrite());
        if (mActivityBean.isWrite()) {
            TextViewUtils.setTextString(tv_code, (mActivityBean.goods_name + "(库存" + mActivityBean.stock + ")"));
            // The tag carries goods_id, so an edit that leaves the voucher untouched resubmits the
            // same code.
            TextViewUtils.setTag(tv_code, mActivityBean.goods_id);
        }
    }
    // Check options load synchronously, but goods load over the network, so the goods picker can
    // be opened before they arrive.
    loadCheckOptions();
    loadGoods();
}
@Override
public String getTitleText() {
    return "新建活动";
}
private void showDeleteDialog() {
    // Deletion runs only after the user confirms the dialog.
    DialogHelper.getInstance().showCommonDialog(this, "", "确定删除此活动？", new ConfirmCallback() {
        @Override
        public void onConfirm() {
            ActivityAddActivity.this.delete();
        }
    });
}
private void showGoodsPicker() {
    // The picker's callback argument is cast to int and used as the index into the list passed
    // here.
    PosCommonHelper.getInstance().showPickerList(this.goodsOptions, context, i -> onGoodsSelected((int) i));
}
private void showCheckPicker() {
    PosCommonHelper.getInstance().showPickerList(this.checkOptions, context, i -> onCheckSelected((int) i));
}
}
