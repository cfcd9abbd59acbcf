/*
 * Screen for changing the logged-in user's password. Text watchers on the old and both new
 * password fields enable confirm only while all three pass the shared text filter. On click the
 * entries are checked locally and, if they pass, sent with the user id to the change-password API;
 * on success a toast asks for a new login and the user is logged out.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * 活动描述：修改密码
 */
@Route(path = "/activity2/UpdatePwdActivity")
public class UpdatePwdActivity extends BaseActivity {


    @BindView(R.id.et_old_pwd)
    EditText et_old;
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.edit_pwd);
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindValidation();
    }

    @OnClick({R.id.btn_confirm})
    void onClick(){
        submitPasswordChange();
    }

    /**
     * All three checks run and each failure overwrites errMsg, so the last failing one wins: a
     * too-short old password with two different new entries shows the mismatch message, not the
     * length message.
     */
    private void submitPasswordChange() {
        String newPwd = TextViewUtils.getTrimmedText(et_pwd1);
        String newPwdAgain = TextViewUtils.getTrimmedText(et_pwd2);
        String old = TextViewUtils.getTrimmedText(et_old);
        String errMsg = "";
        if(TextViewUtils.isLengthInRange(newPwd) && TextViewUtils.isLengthInRange(newPwdAgain) && TextViewUtils.isLengthInRange(old)){
            //约定：密码6~18
        }else{
            errMsg = "请输入6~18位密码";
        }
        if(!newPwd.equals(newPwdAgain)){
            errMsg = "两次密码输入不一致";
        }
        // A new password equal to the old one is rejected even when every other check passes.
        if(old.equals(newPwd)){
            errMsg = "新密码与原始密码一致";
        }
        if(TextUtils.isEmpty(errMsg)){
            String userId = UserManager.getInstance().getUserId();
            // Both new entries are sent, not only newPwd.
            rxManager.add(ApiClient.getApiService().changePassword(userId,old,newPwd,newPwdAgain)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context){
                        @Override
                        protected void onSuccess(BaseCode code) {
                            showToast("密码修改成功，请重新登录");
                            // Logout runs only after the server confirms the change; a failed
                            // request leaves the user logged in.
                            UserManager.getInstance().logout();
                        }
                    }));
        }else{
            showToast(errMsg);
        }
    }

    private void bindValidation() {
        Observable<Boolean> pwd1Validation = RxTextView.textChangeEvents(et_pwd1)
                .map(AppConstants.TEXT_CHANGE_FILTER);
        Observable<Boolean> pwd2Validation = RxTextView.textChangeEvents(et_pwd2)
                .map(AppConstants.TEXT_CHANGE_FILTER);
        Observable<Boolean> oldValidation = RxTextView.textChangeEvents(et_old)
                .map(AppConstants.TEXT_CHANGE_FILTER);
        // combineLatest waits for a value from each of the three fields; RxBinding emits the
        // current text on subscribe, so confirm is set at once and stays disabled until every
        // field passes.
        rxManager.add(Observable.combineLatest(pwd1Validation, pwd2Validation, oldValidation, (p, p2, c) -> p && p2 && c)
                .subscribe((valid)->updateConfirmButton(valid)));
    }

    private void updateConfirmButton(Boolean valid) {
        btn_confirm.setEnabled(valid);
    }
}
