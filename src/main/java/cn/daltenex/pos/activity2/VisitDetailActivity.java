/*
 * Shows one visit record read-only and offers edit and delete. The record arrives through ARouter
 * injection; initView checks it, sets the title, registers two bus events and copies the record
 * into the bound views through fillViews. refresh reloads the record from the server by id and
 * fills the views again. Edit opens the add screen with the current record; delete asks for
 * confirmation, calls the server, posts a deletion event and closes the screen. Loading, filling
 * and deleting all read visitRecord directly, so it must be non-null.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.VisitRecord;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;

@Route(path = "/activity2/VisitDetailActivity")
public class VisitDetailActivity extends BaseActivity {

    //region Autowired
    @Autowired
    VisitRecord visitRecord;
    //endregion
    //region ViewInject
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.tv_visit_style)
    TextView tv_visit_style;
    @BindView(R.id.tv_visit_location)
    TextView tv_visit_location;
    @BindView(R.id.tv_visit_purpose)
    TextView tv_visit_purpose;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_signed_count)
    TextView tv_signed_count;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_referral)
    TextView tv_referral;
    @BindView(R.id.tv_referral_count)
    TextView tv_referral_count;
    @BindView(R.id.tv_joint)
    TextView tv_joint;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_rest)
    TextView tv_rest;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.rl_visit_location)
    RelativeLayout rl_visit_location;
    @BindView(R.id.rl_signed_count)
    RelativeLayout rl_signed_count;
    @BindView(R.id.rl_amount)
    RelativeLayout rl_amount;
    @BindView(R.id.rl_referral_count)
    RelativeLayout rl_referral_count;
    //endregion


    @Override
    public String getTitleText() {
        // This is the base title only; initView appends the customer name once the record is
        // known.
        return "拜访详情-";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_visit_detail;
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Runs after the base theme setup and passes tv_next, so the views must already be bound
        // by this point.
        UserManager.getInstance().clearViews(tv_next);
    }

    @Override
    public void refresh() {
        // Also called when an edit is reported, so the screen refetches the record instead of
        // relying on its local copy.
        loadVisitDetail();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no record, nothing else is set up: no title, no events and no filled views.
        if (visitRecord == null) {
            showToast("拜访详情不能为空");
            return;
        }
        setTitleText("拜访详情-" + safeText(visitRecord.customerName));
        registerEvents();
        fillViews();
    }

    private void registerEvents() {
        // Both handlers ignore the Boolean payload. add_visit_success means the record may have
        // changed, so it is refetched; delete_visit_success closes this screen.
        rxManager.on("add_visit_success", (Boolean visitSuccess) -> {
            onAddVisitSuccess(visitSuccess);
        });
        rxManager.on("delete_visit_success", (Boolean visitSuccess) -> {
            onDeleteVisitSuccess(visitSuccess);
        });
    }

    private void loadVisitDetail() {
        // The subscription is added to rxManager alongside the screen's other subscriptions.
        // ioMain delivers the result on the main thread, where the views can be updated.
        rxManager.add(ApiClient.getApiService()
                .getVisitDetail(visitRecord.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<VisitRecord>>() {
                    @Override
                    protected void onSuccess(BaseResult<VisitRecord> t) {
                        // A response without data leaves the current record and views as they are.
                        if (t.data == null) return;
                        visitRecord = t.data;
                        fillViews();
                    }
                }));
    }

    private void fillViews() {
        // Rows are shown or hidden from the record's flags, but their texts are set either way, so
        // a hidden row still holds the latest value. For example, isSuccess false hides both the
        // signed-count and amount rows while still writing contractNum and achievement into them.
        TextViewUtils.setVisible(tv_next, visitRecord.canEdit());

        TextViewUtils.setTextString(tv_visit_time, safeText(visitRecord.visitTimeStr));
        TextViewUtils.setTextString(tv_visit_style, safeText(visitRecord.visitTypeName));
        TextViewUtils.setVisible(rl_visit_location, visitRecord.isInterview());
        TextViewUtils.setTextString(tv_visit_location, safeText(visitRecord.visitPlaceName));
        TextViewUtils.setTextString(tv_visit_purpose,safeText(visitRecord.visitTargetName));
        TextViewUtils.setTextString(tv_success,safeText(visitRecord.isSuccessName));
        TextViewUtils.setVisible(rl_signed_count,visitRecord.isSuccess());
        TextViewUtils.setVisible(rl_amount,visitRecord.isSuccess());
        TextViewUtils.setTextString(tv_signed_count,safeText(visitRecord.contractNum));
        TextViewUtils.setTextString(tv_amount,safeText(visitRecord.achievement));
        TextViewUtils.setTextString(tv_referral,safeText(visitRecord.isIntroducerName));
        TextViewUtils.setVisible(rl_referral_count,visitRecord.isIntroducer());
        TextViewUtils.setTextString(tv_referral_count,safeText(visitRecord.introducerNum));
        TextViewUtils.setTextString(tv_joint,safeText(visitRecord.accompanyVisitorName));
        TextViewUtils.setTextString(tv_content,safeText(visitRecord.remarks));
    }

    @OnClick({R.id.tv_next,R.id.tv_delete, R.id.tv_edit})
    void onClick(View view) {
        switch (view.getId()) {
            // Next and edit share one path: both open the add screen with the current record
            // passed as an object, which ARouter serializes into the extra that screen reads.
            case R.id.tv_next:
            case R.id.tv_edit:
                ARouter.getInstance()
                        .build("/activity2/VisitAddActivity")
                        .withObject("visitRecord", visitRecord)
                        .navigation();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    private void onAddVisitSuccess(Boolean success) {
        refresh();
    }

    private void onDeleteVisitSuccess(Boolean success) {
        finish();
    }

    private void confirmDelete() {
        // Only confirming runs the delete; dismissing the dialog leaves the screen unchanged.
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteVisit();
            }
        });
    }

    private void deleteVisit() {
        rxManager.add(ApiClient.getApiService()
                .deleteVisitRecord(visitRecord.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode t) {
                        // The server's message is shown, and the deletion event is posted before
                        // the screen finishes, so listeners on that event hear of it.
                        showToast(t.getMsg());
                        rxManager.post("delete_visit_success",true);
                        finish();
                    }
                }));
    }
}
