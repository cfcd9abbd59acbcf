/*
 * Confirmation screen shown after a fund report is submitted, titled with its success text. Its OK
 * button opens the fund order list and closes this screen; orderId and proType are filled from the
 * launching intent's extras.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;

import butterknife.OnClick;

import cn.daltenex.pos.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

@Route(path = "/activity2/FundSubmitSuccessActivity")
public class FundSubmitSuccessActivity extends BaseActivity {

    /**
     * Filled from the "id" extra, not from an extra named orderId.
     */
    @Autowired
    String orderId;
    @Autowired
    String proType;

    @OnClick(R.id.tv_ok)
    void onClick() {
        ARouter.getInstance().build("/activity2/FundOrderListActivity").navigation();
        // Finishing after navigation keeps this screen off the back stack, so Back from the order
        // list does not return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_submit_success;
    }

    @Override
    public String getTitleText() {
        return "汇报成功";
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
