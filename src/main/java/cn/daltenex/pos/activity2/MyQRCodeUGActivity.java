/*
 * Guide screen for the QR code page. On start it looks up a QR URL cached for the current company.
 * If one exists and the screen was not opened for review, it forwards straight to MyQRCodeActivity
 * with that URL and closes. Otherwise it stays open until the get-code button opens
 * MyQRCodeActivity without a URL.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;

import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

@Route(path = "/activity2/MyQRCodeUGActivity")
public class MyQRCodeUGActivity extends BaseActivity {
    /**
     * True when opened from MyQRCodeActivity's guide button, which stops the automatic redirect
     * back to that page.
     */
    @Autowired
    boolean isReview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode_user_guide;
    }

    @Override
    public String getTitleText() {
        return "操作指导";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        restoreSavedQr();
    }

    private void restoreSavedQr() {
        String comId = PosCommonHelper.getInstance().getCompanyId();
        String str = Hawk.get(comId+"_qr", null);
        //如果已经生成过了，就直接使用
        if(str!=null){
            // Example: a cached URL with isReview false redirects; a cached URL with isReview true
            // keeps the guide visible.
            if(!isReview){
                ARouter.getInstance().build("/activity2/MyQRCodeActivity").withString("mURL",str).navigation();
                finish();
            }
        }
    }

    @OnClick(R.id.tv_get_qr_code)
    void onclick() {
        goToQrCodePage();
    }

    private void goToQrCodePage() {
        ARouter.getInstance().build("/activity2/MyQRCodeActivity").navigation();
        finish();
    }
}
