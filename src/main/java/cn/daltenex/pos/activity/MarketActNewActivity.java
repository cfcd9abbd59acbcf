/*
 * Collects a market activity declaration from five text fields and submits it with the company id,
 * closing the screen on success. initView starts a watcher that shows the length of the flow text
 * in tv_rest. A tv_ok click validates all five fields before any request is made.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

/**
 * @Description: 市场活动申报
 */
@Route(path = "/activity/MarketActNewActivity")
public class MarketActNewActivity extends BaseActivity {

    @BindView(R.id.tv_act_type)
    TextView tv_act_type;
    @BindView(R.id.tv_act_flow)
    TextView tv_act_flow;
    @BindView(R.id.tv_act_theme)
    TextView tv_act_theme;
    @BindView(R.id.tv_act_scale)
    TextView tv_act_scale;
    @BindView(R.id.tv_act_area)
    TextView tv_act_area;
    @BindView(R.id.tv_rest)
    TextView tv_rest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_act_new;
    }

    @Override
    public String getTitleText() {
        return "活动申报";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        watchContentLength();
    }

    @OnClick(R.id.tv_ok)
    void onClick() {
        submitAct();
    }

    private void submitAct() {
        // All five values are read first and then tested in a fixed order: type, theme, area,
        // scale, flow. Only the first empty one is reported, so an empty theme and an empty flow
        // show only the theme prompt.
        String act_type = TextViewUtils.getTrimmedText(tv_act_type);
        String act_theme = TextViewUtils.getTrimmedText(tv_act_theme);
        String act_area = TextViewUtils.getTrimmedText(tv_act_area);
        String act_scale = TextViewUtils.getTrimmedText(tv_act_scale);
        String act_flow = TextViewUtils.getTrimmedText(tv_act_flow);
        if (TextUtils.isEmpty(act_type)) {
            showToast("请输入活动类型！");
            return;
        }
        if (TextUtils.isEmpty(act_theme)) {
            showToast("请输入活动主题！");
            return;
        }
        if (TextUtils.isEmpty(act_area)) {
            showToast("请输入活动区域！");
            return;
        }
        if (TextUtils.isEmpty(act_scale)) {
            showToast("请输入活动规模！");
            return;
        }
        if (TextUtils.isEmpty(act_flow)) {
            showToast("请输入活动流程！");
            return;
        }
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        // The argument order here is type, area, flow, theme, scale, company id. It differs from
        // the read order above and must match the service method's parameters.
        rxManager.add(RetrofitManager.getDefaultService().submitAct(act_type, act_area, act_flow, act_theme, act_scale, companyId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean t) {
                        // Finishing only on success leaves the entered fields in place on any
                        // other outcome.
                        MarketActNewActivity.this.showToast(t.getMsg());
                        MarketActNewActivity.this.finish();
                    }
                })
        );
    }

    private void watchContentLength() {
        // Only the flow field is watched, so the counter ignores the other four fields.
        rxManager.add(RxTextView.textChangeEvents(tv_act_flow).subscribe(v -> updateRestCount(v)));
    }

    private void updateRestCount(TextViewTextChangeEvent v) {
        int length = v.text().length();
        // For example, 25 characters in the flow field show 25/80.
        TextViewUtils.setTextString(tv_rest, length + "/80");
    }
}
