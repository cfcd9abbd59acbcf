/*
 * Lets the user send feedback on one market activity, identified by the routed actId. initView
 * starts a watcher that shows the typed length in tv_rest. A tv_ok click trims the text, rejects
 * it when empty, and posts it with the company id. On success the server message is shown and the
 * screen closes.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

/**
 * @Description: 市场活动意见反馈
 */
@Route(path = "/activity/MarketActFeedbackActivity")
public class MarketActFeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.tv_rest)
    TextView tv_rest;
    @Autowired
    String actId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_act_feedback;
    }

    @Override
    public String getTitleText() {
        return "意见反馈";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        watchContentLength();
    }

    @OnClick(R.id.tv_ok)
    void onClick() {
        submitFeedback();
    }

    private void submitFeedback() {
        // Empty input stops here with a toast before any request is made.
        String content = TextViewUtils.getTrimmedText(et_content);
        if (TextUtils.isEmpty(content)) {
            showToast("请输入意见反馈内容");
            return;
        }
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RetrofitManager.getDefaultService().submitFeedback(actId, companyId, content)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean t) {
                        // Only this success path closes the screen; on any other outcome the typed
                        // text stays in place.
                        MarketActFeedbackActivity.this.showToast(t.getMsg());
                        MarketActFeedbackActivity.this.finish();
                    }
                })
        );
    }

    private void watchContentLength() {
        rxManager.add(RxTextView.textChangeEvents(et_content).subscribe(v -> updateRestCount(v)));
    }

    private void updateRestCount(TextViewTextChangeEvent v) {
        // Counts the untrimmed text, so with 12 typed characters tv_rest reads 12/80.
        int length = v.text().length();
        TextViewUtils.setTextString(tv_rest, length + "/80");
    }
}
