/*
 * Shows one performance record, fetched by the id passed as "mId", with edit and delete actions.
 * initView finishes at once when no id arrived; otherwise it loads the record, adds an edit action
 * and listens for update events. showDetail stores the loaded record, and edit opens only after
 * that. Delete asks for confirmation, calls the server, posts "delete_performance_success", shows
 * the reply and closes the page.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.PerformanceDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ImageLoader;

@Route(path = "/activity/PerformanceDetailActivity")
public class PerformanceDetailActivity extends BaseActivity {
    /**
     * Stays null until a load succeeds with results.
     */
    private PerformanceDetail detail;
    @Autowired(name = "mId")
    String performanceId;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.ll_pay_date)
    LinearLayout ll_pay_date;
    @BindView(R.id.tv_adviser)
    TextView tv_adviser;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_investor)
    TextView tv_investor;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_report_time)
    TextView tv_report_time;
    @BindView(R.id.tv_reporter)
    TextView tv_reporter;

    private void setupActions() {
        setRightText(R.string.edit);
        setRightClickListener(view -> onEditClick(view));
    }

    /**
     * An update event with payload "0" closes this page; any other value, including empty or null,
     * keeps it open.
     */
    private void onUpdateSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (TextUtils.equals("0", result)) {
                finish();
            }
        }
    }

    /**
     * A tap before the load completes is ignored because detail is still null.
     */
    private void onEditClick(View view) {
        if (detail != null) {
            ARouter.getInstance().build("/performance/add")
                    .withObject("mPerformanceDetail", detail)
                    .withString("id", performanceId).navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_detail;
    }

    private void loadDetail() {
        rxManager.add(RetrofitManager.getDefaultService().getPerformanceDetail(performanceId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<PerformanceDetail>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<PerformanceDetail> bean) {
                        // A success with no results leaves the screen unfilled and detail null, so
                        // edit stays inactive.
                        if (bean.results != null) {
                            showDetail(bean.results);
                        }
                    }
                }));
    }

    private void showDetail(PerformanceDetail performanceDetail) {
        this.detail = performanceDetail;
        TextViewUtils.setTextString(tv_pro_name, safeText(performanceDetail.productName));
        // The amount followed by the unit string is parsed as HTML, so any markup in either is
        // rendered; for example, amount 50 shows "50" followed by the unit text.
        tv_amount.setText(Html.fromHtml(performanceDetail.amount + getString(R.string.wan_yuan)));
        // The pay-date row is hidden when payDate is empty or null, but its text is still set
        // below.
        TextViewUtils.setVisible(ll_pay_date, !TextUtils.isEmpty(performanceDetail.payDate));
        TextViewUtils.setTextString(tv_pay_date, safeText(performanceDetail.payDate));
        TextViewUtils.setTextString(tv_investor, safeText(performanceDetail.investName));
        TextViewUtils.setTextString(tv_adviser, safeText(performanceDetail.uName));
        TextViewUtils.setTextString(tv_reporter, safeText(performanceDetail.createBy));
        TextViewUtils.setTextString(tv_report_time, safeText(performanceDetail.createDate));
        ImageLoader.display(context, this.iv_photo, performanceDetail.transferImage);
        // Each showDetail call replaces this listener, so a preview always uses the most recently
        // loaded transferImage.
        iv_photo.setOnClickListener(view -> previewImage(performanceDetail, view));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no id there is nothing to load, so the page closes before any request, toolbar
        // action or listener is set up.
        if (TextUtils.isEmpty(performanceId)) {
            finish();
        } else {
            loadDetail();
            setupActions();
            registerUpdateListener();
        }
    }

    private void registerUpdateListener() {
        rxManager.on("update_performance_success", (String result) -> onUpdateSuccess(result));
    }

    private void previewImage(PerformanceDetail model, View view) {
        PosCommonHelper.getInstance().previewSingleImage(this, model.transferImage);
    }

    @OnClick({R.id.tv_delete})
    void onClick() {
        // The delete request runs only after the user confirms the dialog.
        DialogHelper.getInstance().showCommonDialogMessage(this, "确定删除？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                rxManager.add(RetrofitManager.getDefaultService().deletePerformanceDetail(performanceId)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<BaseBean>(context) {
                            @Override
                            protected void onSuccess(BaseBean bean) {
                                // PerformanceListActivity refreshes when it receives this event
                                // with true, and this event is posted before the page closes.
                                PerformanceDetailActivity.this.rxManager.post("delete_performance_success", true);
                                PerformanceDetailActivity.this.showToast(bean.getMsg());
                                PerformanceDetailActivity.this.finish();
                            }
                        }));
            }
        });
    }

    @Override
    public String getTitleText() {
        return "业绩详情";
    }
}
