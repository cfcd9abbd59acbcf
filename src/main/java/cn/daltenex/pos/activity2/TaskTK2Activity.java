/*
 * Shows one task's details in a header above a short list of reward records, for the task id taken
 * from the intent's "id" extra. initView checks the id. initViews inflates the header and footer
 * and wires the list. loadTaskDetail then fetches the detail, and fillDetail pours it into the
 * header views and the adapter. Pull-to-refresh repeats that fetch. The share button fetches QR
 * share data and hands it to a WeChat web share, while the face button and the footer open other
 * routed screens.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.RewardRecordAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.QRBean;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/activity2/TaskTK2Activity")
public class TaskTK2Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        return "拓客任务";
    }
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Filled by the Autowired injector from the "id" extra; an empty value makes initView close
     * the screen.
     */
    @Autowired
    String taskId;
    /**
     * headerView is inflated without a parent and later added through addHeaderView; footerView is
     * inflated straight into irc's footer container.
     */
    private View headerView;
    private View footerView;

    private TextView titleView;
    private TextView taskTimeView;
    private TextView ruleView;
    private TextView awardView;
    private TextView descView;
    private TextView recordsView;
    private TextView moreView;
    private TextView shareView;
    private TextView faceView;

    /**
     * Created in initViews, so fillDetail and onListClick rely on initViews having run first.
     */
    private RewardRecordAdapter adapter;

    /**
     * Fills the header and chooses the footer state. When there are records, the footer shows
     * "查看全部" with an arrow only if isMoreFlag is set, and the adapter gets the records. When there
     * are none, the footer always shows "暂无数据" without an arrow, and the adapter gets an empty
     * list, so rows from an earlier load are not left on screen after a refresh.
     */
    private void fillDetail(TaskDetail data) {
        TextViewUtils.setTextString(titleView, safeText(data.taskName));

        TextViewUtils.setTextString(taskTimeView, safeText(data.taskEffectiveTime));
        TextViewUtils.setTextString(ruleView, safeText(data.completeStandard));
        // The unit is inserted between the two parts; for example, rewardRange "5" and
        // rewardTypeName "现金" display as "5金币现金".
        TextViewUtils.setTextString(awardView, safeText(data.rewardRange) + "金币" + safeText(data.rewardTypeName));
        TextViewUtils.setTextString(descView, safeText(data.taskDescription));
        TextViewUtils.setTextString(recordsView, "拓客记录");

        if (!CollectionUtils.isEmpty(data.finishedList)) {
            TextViewUtils.setVisible(footerView, data.isMoreFlag);
            TextViewUtils.setTextString(moreView, "查看全部");
            UserManager.getInstance().setArrowRight(moreView, true);

            adapter.replaceAll(data.finishedList);
        } else {
            TextViewUtils.setVisible(footerView, true);
            TextViewUtils.setTextString(moreView, "暂无数据");
            UserManager.getInstance().setArrowRight(moreView, false);
            adapter.replaceAll(new ArrayList<>());
        }

    }

    /**
     * Requests the current user's QR share data and, on success, passes a non-null body to
     * shareWeb.
     */
    private void requestShareUrl() {
        LogUtils.logd("getURL click");
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getQrCode(userId, null, "2", null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<QRBean>(context) {
                    @Override
                    protected void onSuccess(QRBean data) {
                        // A null body ends the flow without sharing and without any message.
                        if (data != null) {
                            shareWeb(data);
                        }
                    }
                }));
    }

    /**
     * Runs once per screen. It puts a 10dp margin on every side of irc, builds the header and
     * footer, looks up their text views, and keeps the footer hidden until the first response. It
     * then wires the three click handlers and sets up the adapter, the vertical layout manager and
     * pull-to-refresh.
     */
    private void initViews() {
        int padding = DensityUtils.dp2px(10.0F);
        // The cast assumes irc's parent in common_irecycleview is a FrameLayout; any other parent
        // would throw ClassCastException here.
        FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams)
                irc.getLayoutParams();
        ivParams.setMargins(padding, padding, padding, padding);
        irc.setLayoutParams(ivParams);

        headerView = LayoutInflater.from(context).inflate(R.layout.header_task_tk, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_task_list, irc.getFooterContainer(), true);

        titleView = headerView.findViewById(R.id.tv_title);
        taskTimeView = headerView.findViewById(R.id.tv_task_time_value);
        ruleView = headerView.findViewById(R.id.tv_task_rule_value);
        awardView = headerView.findViewById(R.id.tv_task_award_value);
        descView = headerView.findViewById(R.id.tv_task_desc_value);
        shareView = headerView.findViewById(R.id.tv_share_tk);
        faceView = headerView.findViewById(R.id.tv_face_tk);
        recordsView = headerView.findViewById(R.id.tv_records);

        moreView = footerView.findViewById(R.id.tv_more);

        irc.addHeaderView(headerView);
        // Hidden until fillDetail decides between the record state and the empty state, so no
        // stray footer row appears before data arrives.
        TextViewUtils.setVisible(footerView , false);

        footerView.setOnClickListener(view -> onListClick(view));
        faceView.setOnClickListener(view -> onFaceClick(view));
        shareView.setOnClickListener(view -> onShareClick(view));

        adapter = new RewardRecordAdapter(context, R.layout.item_task_tk);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(llm);
        irc.setAdapter(adapter);
        // Load-more stays off because this screen shows only the records in the detail response;
        // the paged full list lives in TaskTKListActivity.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * Opens the full record list for the same task only when the adapter holds records, so a tap
     * on the "暂无数据" footer does nothing.
     */
    private void onListClick(View view) {
        if (!CollectionUtils.isEmpty(adapter.getAll())) {
            ARouter.getInstance().build("/activity2/TaskTKListActivity")
                    .withString("id", taskId)
                    .navigation();
        }
    }

    /**
     * Turns the refresh indicator on before reloading; loadTaskDetail's success and error
     * callbacks both turn it off again.
     */
    private void onRefresh() {
        irc.setRefreshing(true);
        loadTaskDetail();
    }

    /**
     * Fetches the detail for the current user and taskId, with the callbacks delivered on the main
     * thread through ioMain. A response with null data stops the indicator but keeps the content
     * already shown. onError calls super first to keep the base handling, then stops the
     * indicator.
     */
    private void loadTaskDetail() {
        String userId = UserManager.getInstance().getUserId();

        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<TaskDetail> data) {
                        irc.setRefreshing(false);
                        if (data.data != null) {
                            fillDetail(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    /**
     * Builds a web link card from the QR data's url, title and description, with the shared icon
     * as thumbnail, and sends it to WeChat. The callbacks only log, so the user sees no result
     * message.
     */
    private void shareWeb(QRBean data) {
        UMWeb web = new UMWeb(safeText(data.url));
        web.setTitle(safeText(data.title));//标题
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));  //缩略图
        web.setDescription(safeText(data.desc));//描述

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //分享开始的回调
                        LogUtils.logd("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        LogUtils.logd("onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtils.logd("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        LogUtils.logd("onCancel");
                    }
                }).share();
    }

    /**
     * An empty id shows a toast and finishes the screen; initViews and loadTaskDetail do not run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(taskId)) {
            showToast("id不能为空");
            finish();
            return;
        }
        initViews();
        loadTaskDetail();
    }

    /**
     * The share SDK needs this forwarded result to finish the WeChat share and fire its callbacks;
     * super runs first so the normal handling is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static because it uses no instance state; opens the QR code screen without passing extras.
     */
    private static void onFaceClick(View view) {
        ARouter.getInstance().build("/activity2/MyQRCodeActivity")
                .navigation();
    }

    private void onShareClick(View view) {
        requestShareUrl();
    }
}
