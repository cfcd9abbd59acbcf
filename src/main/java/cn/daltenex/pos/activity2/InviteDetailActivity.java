/*
 * Shows one invitation record and lets the user edit or delete it. The record arrives through
 * ARouter injection. initView checks it, sets the title, subscribes to the add and delete events
 * on rxManager, and renders the fields. An add event triggers refresh, which reloads the record by
 * id from the API and renders it again. Deleting goes through a confirm dialog, an API call, a
 * posted delete event and finish. The four visit rows appear only when the record reports a
 * successful invitation.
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
import cn.daltenex.pos.bean2.InviteRecord;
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

/**
 * 邀约详情
 */

@Route(path = "/activity2/InviteDetailActivity")
public class InviteDetailActivity extends BaseActivity {

    /**
     * Set by ARouter's injector from the "inviteRecord" Intent extra and may be null, which
     * initView checks. Each successful reload replaces it with the server's copy.
     */
    @Autowired
    InviteRecord inviteRecord;

    /**
     * 邀约时间
     */
    @BindView(R.id.tv_invite_time)
    TextView tv_invite_time;
    /**
     * 邀约结果
     */
    @BindView(R.id.tv_invite_result)
    TextView tv_invite_result;

    /**
     * 到访时间
     */
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;

    /**
     * 到访目的
     */
    @BindView(R.id.tv_visit_purpose)
    TextView tv_visit_purpose;


    /**
     * 到访类型
     */
    @BindView(R.id.tv_visit_style)
    TextView tv_visit_style;

    /**
     * 到访地点
     */
    @BindView(R.id.tv_visit_location)
    TextView tv_visit_location;

    @BindView(R.id.rl_visit_time)
    RelativeLayout rl_visit_time;
    @BindView(R.id.rl_visit_purpose)
    RelativeLayout rl_visit_purpose;
    @BindView(R.id.rl_visit_style)
    RelativeLayout rl_visit_style;
    @BindView(R.id.rl_visit_location)
    RelativeLayout rl_visit_location;

    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_next);
    }

    @Override
    public String getTitleText() {
        return "邀约详情-";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_invite_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later step reads fields of the record, so without one the page stops after the
        // toast. It then registers no events and fills no views.
        if (null == inviteRecord) {
            showToast("邀约详情不能为空");
            return;
        }
        // The title is the page name plus the customer name, which is why getTitleText ends in a
        // dash: a customer "张三" gives "邀约详情-张三".
        setTitleText(getTitleText() + safeText(inviteRecord.customerName));
        // Registering before the first render means any later "add_invite_success" post reloads
        // this page.
        registerEvents();
        showInviteDetail();
    }

    @OnClick({R.id.tv_edit, R.id.tv_delete, R.id.tv_next})
    void onClick(View v) {
        switch (v.getId()) {
            // tv_next falls through to tv_edit. Both open InviteAddActivity and pass the current
            // record under the same key this page reads it from.
            case R.id.tv_next:
            case R.id.tv_edit:
                ARouter.getInstance().build("/activity2/InviteAddActivity")
                        .withObject("inviteRecord", inviteRecord)
                        .navigation();
                break;
            case R.id.tv_delete:
                showDeleteConfirm();
                break;
        }
    }

    /**
     * Runs on each "add_invite_success" post. The Boolean payload is ignored and the record is
     * reloaded from the server.
     */
    private void onAddInviteSuccess(Boolean aBoolean) {
        refresh();
    }

    //删除成功,就退出
    private void onDeleteInviteSuccess(Boolean aBoolean) {
        finish();
    }

    private void showDeleteConfirm() {
        // deleteInvite is reached only from the dialog's onConfirm.
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteInvite();
            }
        });

    }


    /**
     * 删除邀约
     */
    private void deleteInvite() {
        // On success the server's message is shown and the delete event is posted so listening
        // pages react, then the page closes. Failures are left to BaseCodeSubscriber's own
        // handling.
        rxManager.add(ApiClient.getApiService().deleteInviteRecord(inviteRecord.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode response) {
                        showToast(response.getMsg());
                        rxManager.post("delete_invite_success", true);
                        finish();
                    }
                }));
    }

    private void registerEvents() {
        rxManager.on("add_invite_success", this::onAddInviteSuccess);
        rxManager.on("delete_invite_success", this::onDeleteInviteSuccess);
    }

    @Override
    public void refresh() {

        // Reads inviteRecord.id, so it needs a non-null record.
        loadInviteDetail();
    }

    /**
     * 加载邀约详情
     */
    private void loadInviteDetail() {
        rxManager.add(ApiClient.getApiService()
                .getInviteDetail(inviteRecord.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<InviteRecord>>() {
                    @Override
                    protected void onSuccess(BaseResult<InviteRecord> response) {
                        // A null data payload keeps the previous record and the current display
                        // unchanged.
                        if (null != response.data) {
                            inviteRecord = response.data;
                            showInviteDetail();
                        }
                    }
                }));
    }

    /**
     * Renders from the current inviteRecord. tv_next shows only when canEdit() is true, and the
     * four visit rows follow inviteSuccess().
     */
    private void showInviteDetail() {
        TextViewUtils.setVisible(tv_next, inviteRecord.canEdit());
        TextViewUtils.setTextString(tv_invite_time, safeText(inviteRecord.inviteShowTime));
        TextViewUtils.setTextString(tv_invite_result, safeText(inviteRecord.inviteResultName));

        TextViewUtils.setVisible(rl_visit_time,inviteRecord.inviteSuccess());
        TextViewUtils.setVisible(rl_visit_purpose,inviteRecord.inviteSuccess());
        TextViewUtils.setVisible(rl_visit_style,inviteRecord.inviteSuccess());
        TextViewUtils.setVisible(rl_visit_location,inviteRecord.inviteSuccess());



        // Visit texts are written only for a successful invitation. Otherwise their rows are
        // hidden and keep whatever text they had.
        if (inviteRecord.inviteSuccess()) {
            TextViewUtils.setTextString(tv_visit_time, safeText(inviteRecord.visitShowTime));
            TextViewUtils.setTextString(tv_visit_purpose, safeText(inviteRecord.visitTargetName));
            TextViewUtils.setTextString(tv_visit_style, safeText(inviteRecord.visitTypeName));
            // The location row is narrowed further. Having just been shown for any success, it
            // stays visible only when isInterview() is true, so a successful non-interview record
            // hides it.
            TextViewUtils.setVisible(rl_visit_location,inviteRecord.isInterview());
            TextViewUtils.setTextString(tv_visit_location, safeText(inviteRecord.visitPlaceName));
        }
    }

}
