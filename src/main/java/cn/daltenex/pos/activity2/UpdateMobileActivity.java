/*
 * Binds a phone number to the logged-in user, or replaces the bound one, using an SMS code.
 * initView reads the stored user and decides whether this is a first binding; text watchers then
 * enable the send button only for a valid mobile number and confirm only while both fields pass
 * the shared text filter. Sending a code and confirming each validate locally before calling the
 * API. A confirmed change is saved to the stored user, broadcast as "user_mobile_update_success",
 * and followed by opening the bound-mobile screen and closing this one.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonwidget.TickButton;

import rx.Observable;

@Route(path = "/activity2/UpdateMobileActivity")
public class UpdateMobileActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_send_sms)
    TickButton btn_send_sms;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_info)
    TextView tv_info;

    /**
     * Taken from UserManager in initView; its phone is changed and saved again after a successful
     * update.
     */
    private User user;
    /**
     * True when the user has no bound phone yet; it then skips the same-number checks and picks
     * the binding success message.
     */
    private boolean needsBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_mobile;
    }

    @Override
    public String getTitleText() {
        return "更换手机号";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        user = UserManager.getInstance().getUser();
        needsBind = !user.isBind();
        // Only an already bound user sees the current number in the info text.
        if(!needsBind){
            String info = getString(R.string.bind_mobile_msg,user.phone);
            TextViewUtils.setTextString(tv_info,info);
        }
        bindValidation();
    }

    @OnClick({R.id.btn_confirm,R.id.btn_send_sms})
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_send_sms:
                sendSmsCode();
                break;
            case R.id.btn_confirm:
                submitMobileUpdate();
                break;
        }
    }

    private void bindValidation() {
        Observable<Boolean> phoneValidation = RxTextView.textChangeEvents(et_phone)
                .map(AppConstants.TEXT_CHANGE_FILTER);
        Observable<Boolean> codeValidation = RxTextView.textChangeEvents(et_code)
                .map(AppConstants.TEXT_CHANGE_FILTER);
        // RxBinding emits the current text on subscribe, so combineLatest yields a value at once
        // and confirm starts disabled until both fields pass the filter.
        rxManager.add(Observable.combineLatest(phoneValidation, codeValidation, (p, c) -> p && c)
                .subscribe((valid)->updateConfirmButton(valid)));
        // A separate watcher on the phone field drives the send button with the mobile-number
        // regex instead of the shared filter.
        rxManager.add(RxTextView.textChangeEvents(et_phone)
                .subscribe((e)-> updateSendButton(e)));
    }

    private void updateSendButton(TextViewTextChangeEvent e) {
        boolean phoneOk = RegexUtils.isMobile(e.text().toString());
        btn_send_sms.setEnabled(phoneOk);
    }

    private void sendSmsCode() {
        final String phone = TextViewUtils.getTrimmedText(et_phone);
        // An already bound user cannot request a code for the number they already have.
        if (!needsBind && TextUtils.equals(phone, user.phone)){
            showToast("该手机号与当前绑定的手机号相同");
            return;
        }
        if(RegexUtils.isMobile(phone)) {
            final String platformId = App.getInstance().getPlatformId();
            rxManager.add(ApiClient.getApiService().getValidCode(phone, platformId, user.id, null)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context){
                        @Override
                        protected void onSuccess(BaseCode code) {
                            // The send button's countdown starts only after the server accepts the
                            // request, so a failed request leaves it usable.
                            btn_send_sms.start();
                            showToast("验证码发送成功");
                        }
                    }));
        }else{
            showToast(getString(R.string.please_input_correct_mobile));
        }
    }

    /**
     * All three checks always run and each failure overwrites errMsg, so the last failing one is
     * shown: an invalid phone with a three-digit code shows only the code message.
     */
    private void submitMobileUpdate() {
        final String phone = TextViewUtils.getTrimmedText(et_phone);
        String code = TextViewUtils.getTrimmedText(et_code);
        String errMsg = "";
        if(!RegexUtils.isMobile(phone)){
            errMsg = getString(R.string.please_input_correct_mobile);
        }
        if(!needsBind && TextUtils.equals(phone, user.phone)){
            errMsg = "该手机号与当前绑定的手机号相同";
        }
        // The code is checked for digits with a length of 4.
        if(!TextViewUtils.isDigitsOfLength(code,4)){
            errMsg = "请输入4位数字验证码";
        }
        if(TextUtils.isEmpty(errMsg)){
            rxManager.add(ApiClient.getApiService().changeMobile(user.id, phone, code)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context){
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            // The cached user is updated before saving so the stored copy and the
                            // broadcast carry the same new number.
                            user.phone = phone;
                            UserManager.getInstance().saveUser(user);
                            rxManager.post("user_mobile_update_success",phone);
                            // needsBind still holds its value from initView, so a first binding
                            // and a replacement get different messages.
                            String msg = needsBind ? "手机号绑定成功" : "手机号更换成功";
                            showToast(msg);
                            ARouter.getInstance().build("/activity2/ShowBindMobileActivity").navigation();
                            finish();
                        }
                    }));
        }else{
            showToast(errMsg);
        }
    }

    @Override
    protected void onDestroy() {
        btn_send_sms.reset();
        super.onDestroy();
    }

    private void updateConfirmButton(Boolean valid) {
        btn_confirm.setEnabled(valid);
    }
}
