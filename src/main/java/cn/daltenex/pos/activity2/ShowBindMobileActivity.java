/*
 * Shows the current user's bound mobile number in a message and offers a button to change it.
 * initView formats the your_mobile_no string with the phone number from UserManager. Pressing the
 * button opens the update screen and closes this one.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

@Route(path = "/activity2/ShowBindMobileActivity")
public class ShowBindMobileActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.btn_change)
    TextView btn_change;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_bind_mobile;
    }

    @Override
    public String getTitleText() {
        return "修改手机号";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The phone value fills the placeholder in the your_mobile_no string resource.
        String msg = getString(R.string.your_mobile_no, UserManager.getInstance().getUser().phone);
        TextViewUtils.setTextString(tv_msg, msg);
    }

    @OnClick(R.id.btn_change)
    void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_change:
                ARouter.getInstance().build("/activity2/UpdateMobileActivity").navigation();
                // Finishing right after navigating removes this screen from the back stack, so
                // pressing back on the update screen skips it.
                finish();
                break;
        }
    }

}
