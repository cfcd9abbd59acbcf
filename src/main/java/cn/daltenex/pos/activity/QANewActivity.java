/*
 * Question form. The user enters a title and a description while a counter shows the description's
 * length. Tapping OK validates both trimmed fields, then posts them with the company id. On
 * success the server's message is shown and the screen closes.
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

/**
 * 我要提问
 */
@Route(path = "/activity/QANewActivity")
public class QANewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_rest)
    TextView tv_rest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_new;
    }

    @Override
    public String getTitleText() {
        return "我要提问";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The counter is updated on every change to tv_content for as long as rxManager holds the
        // subscription.
        bindContentWatcher();
    }

    @OnClick(R.id.tv_ok)
    void onClick() {
        submitQuestion();
    }

    /**
     * 提交提问
     */
    private void submitQuestion() {
        String title = TextViewUtils.getTrimmedText(tv_title);
        String content = TextViewUtils.getTrimmedText(tv_content);

        // The title is checked before the content, so only the first empty field is reported. Text
        // made only of spaces counts as empty after trimming.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入问题标题！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入问题描述！");
            return;
        }
        // The value sent as the question's user id comes from getCompanyId.
        String userId = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RetrofitManager.getDefaultService().addQuestion(title, content, userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        showToast(baseBean.getMsg());
                        // The screen closes only on success; on failure it stays open with the
                        // entered text intact.
                        finish();
                    }
                }));
    }

    /**
     * 绑定文本改变监听事件
     */
    private void bindContentWatcher() {
        rxManager.add(RxTextView.afterTextChangeEvents(tv_content)
                .subscribe(this::updateRestCount));
    }

    /**
     * 更新已输入字数
     *
     * @param textViewAfterTextChangeEvent 文本改变事件
     */
    private void updateRestCount(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
        // Counts the untrimmed editable length, so spaces count too; 15 characters show as
        // "15/200". The 200 appears only in this text.
        int count = textViewAfterTextChangeEvent.editable().length();
        TextViewUtils.setTextString(tv_rest, count + "/200");
    }
}
