/*
 * Shows one customer's follow-up record, received through routing as two serialized objects, and
 * lets the user edit or delete it. initView checks both objects first, then sets the title, the
 * Edit button, an event listener and the field texts. Editing passes both objects to the
 * add-follow-up route and closes this page. Deleting asks for confirmation, calls the delete API,
 * broadcasts "delete_follow_up_success" through rxManager and closes the page. The page also
 * closes when an "update_follow_up_success" event arrives.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FollowUp;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;

@Deprecated
@Route(path = "/activity2/FollowUpDetailActivity")
public class FollowUpDetailActivity extends BaseActivity {

    /**
     * Filled by the ARouter injector from the "mFollowUp" extra. Its id is the only input the
     * delete request sends.
     */
    @Autowired
    FollowUp followUp;
    @Autowired
    CustomerDetail customerDetail;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_detail2;
    }

    @Override
    public String getTitleText() {
        return "跟进详情";
    }

    private void deleteFollowUp() {
        rxManager.add(ApiClient.getApi().deleteFollowUp(followUp.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                        // Posted before finish, so any subscriber to this key on rxManager
                        // receives true. The toast text comes from the response's message.
                        FollowUpDetailActivity.this.rxManager.post("delete_follow_up_success", true);
                        FollowUpDetailActivity.this.showToast(baseCode.getMsg());
                        FollowUpDetailActivity.this.finish();
                    }


                }));
    }

    private void showFollowUpInfo() {
        TextViewUtils.setTextString(tv_rank, safeText(followUp.followType));
        TextViewUtils.setTextString(tv_level, safeText(followUp.followTypeName));
        TextViewUtils.setTextString(tv_date, safeText(followUp.followTime));
        TextViewUtils.setTextString(tv_mode, safeText(followUp.followModeName));
        TextViewUtils.setTextString(tv_content, safeText(followUp.content));
        TextViewUtils.setTextString(tv_address, safeText(followUp.address));
        // The address row is hidden when address is null or empty (for example ""), even though
        // tv_address was still set above.
        TextViewUtils.setVisible(rl_address, !TextUtils.isEmpty(followUp.address));
    }

    private void initRightButton() {
        setRightText(R.string.edit);
        setRightClickListener(v -> openEditPage(v));
    }

    /**
     * Uses the same "mCustomerDetail" and "mFollowUp" keys that this activity's own injector
     * reads. The page finishes right after navigating, so the edit screen replaces it instead of
     * stacking on top.
     */
    private void openEditPage(View view) {
        ARouter.getInstance()
                .build("/activity2/AddFollowUpActivity")
                .withObject("mCustomerDetail", customerDetail)
                .withObject("mFollowUp", followUp)
                .navigation();
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both objects are required. If either one was not injected, the page closes before the
        // title, the Edit button or the update listener are set up.
        if (customerDetail == null || followUp == null) {
            showToast("数据不能为空");
            finish();
            return;
        }
        setTitleText(new StringBuilder().append("跟进详情-").append(safeText(customerDetail.customerName)).toString());
        initRightButton();
        registerUpdateListener();
        showFollowUpInfo();
    }

    private void registerUpdateListener() {
        rxManager.on("update_follow_up_success", (Boolean aBoolean) -> onFollowUpUpdated(aBoolean));
    }

    /**
     * The flag's value is ignored; any update event closes the page.
     */
    private void onFollowUpUpdated(Boolean aBoolean) {
        // 关闭跟进详情页
        finish();

    }

    /**
     * Bound to tv_delete by the generated view binding. The delete request runs only after the
     * user confirms the dialog.
     */
    @OnClick(R.id.tv_delete)
    void onClick() {
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteFollowUp();
            }
        });

    }
}
