/*
 * Previews a web page in an embedded fragment above a row of action buttons chosen by the routed
 * type, and sends the user on to the grid handwriting screen or a signing page. initView reads
 * type and url, so the routed fields must be set before it runs. A null type makes its switch
 * throw a NullPointerException. initView also subscribes to the "sign_success" event, which closes
 * the screen when the event carries a non-empty path.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment.WebViewFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 手写板 预览界面
 */
@Route(path = "/activity2/HandWritePreviewActivity")
public class HandWritePreviewActivity extends BaseActivity {
    @BindView(R.id.tv_action1)
    TextView tv_action1;
    @BindView(R.id.tv_action2)
    TextView tv_action2;
    @BindView(R.id.tv_action3)
    TextView tv_action3;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    @Autowired
    String signText;
    @Autowired
    String orderId;
    @Autowired
    String signUrl;
    @Autowired
    String title;
    @Autowired
    String url;
    /**
     * Selects which action buttons are shown: "0", "1" or "2".
     */
    @Autowired
    String type;

    /**
     * Forwards the text, the order id and the signing link, then finishes so that going back skips
     * this preview.
     */
    private void openGridPaintActivity() {
        ARouter.getInstance()
                .build("/activity2/GridPaintActivity")
                .withString("signText", signText)
                .withString("orderId", orderId)
                .withString("signUrl", signUrl)
                .navigation();
        finish();
    }

    private void onSignSuccess(String path) {
        if (!TextUtils.isEmpty(path)) {
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // "0" shows only the agree-and-confirm button, "1" shows the rewrite and sign-confirm
        // buttons, and "2" hides the whole row; any other value leaves the layout's defaults.
        switch (type) {
            case "0":
                TextViewUtils.setTextString(tv_action3, "同意并确认");
                TextViewUtils.setVisible(tv_action1, false);
                TextViewUtils.setVisible(tv_action2, false);
                TextViewUtils.setVisible(tv_action3, true);
                break;
            case "1":
                TextViewUtils.setTextString(tv_action1, "重新抄写");
                TextViewUtils.setTextString(tv_action2, "签字确认");

                TextViewUtils.setVisible(tv_action3, false);
                TextViewUtils.setVisible(tv_action1, true);
                TextViewUtils.setVisible(tv_action2, true);
                break;
            case "2":
                TextViewUtils.setVisible(ll_actions, false);
                break;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, WebViewFragment.newInstance(url, false));
        // Allows the commit even after the activity state has been saved, at the risk that the
        // fragment is not restored.
        transaction.commitAllowingStateLoss();

        registerSignSuccessListener();
    }

    @OnClick({R.id.tv_action1, R.id.tv_action2,R.id.tv_action3})
    void next(View view) {
        switch (view.getId()) {
            // The rewrite button and the agree button both lead to the same handwriting screen.
            case R.id.tv_action1:
            case R.id.tv_action3:
                openGridPaintActivity();
                break;
            case R.id.tv_action2:
                // Opens signUrl in a web view with an empty title; this screen stays open until a
                // sign_success event closes it.
                PosCommonHelper.getInstance().openWebViewNoRefresh("", signUrl, -1, true);
                break;
        }
    }

    // Closes this screen once a non-empty "sign_success" event arrives
    private void registerSignSuccessListener() {
        rxManager.on("sign_success", this::onSignSuccess);
    }

    @Override
    public int getLayoutId() {
        // The layout depends on the user's current mode, so both layouts must contain the ids
        // bound above.
        return UserManager.getInstance().isZxMode() ? R.layout.activity_hand_write_preview_zx365 : R.layout.activity_hand_write_preview;
    }

    @Override
    public String getTitleText() {
        // Null when no title extra was routed.
        return title;
    }
}
