/*
 * Shows a submission-success screen, reached through the ARouter path on its @Route, with values
 * injected from the launch intent. Its only action is the tv_ok button. When an
 * ApplyBankCardResult was injected, the button opens the bank card change detail page for that
 * result's id and closes this screen; otherwise the tap does nothing.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ApplyBankCardResult;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

@Route(path = "/activity2/BankCardChangePaperSuccessActivity")
public class BankCardChangePaperSuccessActivity extends BaseActivity {

    /**
     * Filled by the ARouter injector from extra "mImgRes"; title, message and result below come
     * from "mTitle", "mMessage" and "mResult".
     */
    @Autowired
    int imgRes;

    @Autowired
    String title;

    @Autowired
    String message;

    @Autowired
    ApplyBankCardResult result;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.tv_ok)
    TextView tv_ok;


    @Override
    public void initTheme() {
        super.initTheme();
        // tv_ok is a ButterKnife-bound view, so this line expects binding to be done before
        // initTheme runs.
        UserManager.getInstance().clearViews(tv_ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_change_paper_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getTitleText() {
        // Title text meaning "submitted successfully".
        return "提交成功";
    }

    @OnClick(R.id.tv_ok)
    void onClick() {
        // result is null when the extra was absent or no SerializationService exists; in that case
        // the screen stays open.
        if (result!=null){
            ARouter.getInstance().build("/activity2/BankCardChangeDetailActivity")
                    .withString("id", result.id).navigation();
            // Finishing after navigation removes this page from the back stack, so Back from the
            // detail page skips it.
            finish();
        }

    }
}
