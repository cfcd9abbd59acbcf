/*
 * Shows a task's detail in fixed views from activity_task_tk and its reward records in a list
 * below them, loaded once for the task id from the "id" extra. initView calls loadTaskDetail,
 * whose response goes to fillDetail. fillDetail sets the text views and hands the records to
 * fillRecords, which sets up irc and a new adapter. A single onClick handles three actions:
 * sharing through a WeChat web share, opening the QR code screen, and opening the full record
 * list. There is no pull-to-refresh.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.RewardRecordAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.QRBean;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.bean2.TaskItem;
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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

@Deprecated
@Route(path = "/activity2/TaskTKActivity")
public class TaskTKActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_tk;
    }

    @Override
    public String getTitleText() {
        return "拓客任务";
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_task_time_value)
    TextView tv_task_time_value;

    @BindView(R.id.tv_task_rule_value)
    TextView tv_task_rule_value;

    @BindView(R.id.tv_task_award_value)
    TextView tv_task_award_value;

    @BindView(R.id.tv_task_desc_value)
    TextView tv_task_desc_value;

    @BindView(R.id.tv_records)
    TextView tv_records;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;

    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Filled by the Autowired injector from the "id" extra and sent as-is to the detail request.
     */
    @Autowired
    String taskId;
    /**
     * Created anew on each fillRecords call, that is, after a successful detail response.
     */
    private RewardRecordAdapter adapter;

    private void fillDetail(TaskDetail data) {
        TextViewUtils.setTextString(tv_title, safeText(data.taskName));

        TextViewUtils.setTextString(tv_task_time_value, safeText(data.taskEffectiveTime));
        TextViewUtils.setTextString(tv_task_rule_value, safeText(data.completeStandard));
        // The two parts are joined with nothing between them; for example, "5" and "现金" display as
        // "5现金".
        TextViewUtils.setTextString(tv_task_award_value, safeText(data.rewardRange) + safeText(data.rewardTypeName));
        TextViewUtils.setTextString(tv_task_desc_value, safeText(data.taskDescription));
        TextViewUtils.setTextString(tv_records, "拓客记录");

        fillRecords(data.finishedList, data.isMoreFlag);
    }

    /**
     * Requests the current user's QR share data and, on success, passes a non-null body to
     * shareWeb.
     */
    private void requestShareUrl() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager.getDefaultService().getQrCode(userId, null, "2", null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<QRBean>(context) {
                    @Override
                    protected void onSuccess(QRBean data) {
                        if (data != null) {
                            shareWeb(data);
                        }
                    }
                }));
    }

    /**
     * Sets up irc on every call: it turns off load-more and pull-to-refresh, builds a fresh
     * adapter and a vertical layout manager, and then fills either the record state or the empty
     * state.
     */
    private void fillRecords(List<TaskItem> data, boolean isMoreFlag) {
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);

        adapter = new RewardRecordAdapter(context, R.layout.item_task_tk);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(llm);
        irc.setAdapter(adapter);

        if (!CollectionUtils.isEmpty(data)) {
            // With records, rl_more shows only when isMoreFlag is set, and tv_more keeps the text
            // and arrow from the layout.
            TextViewUtils.setVisible(rl_more, isMoreFlag);
            adapter.replaceAll(data);
        } else {
            // No items are passed to the new adapter here, so the rl_more tap in onClick finds no
            // records and opens nothing.
            TextViewUtils.setVisible(rl_more, true);
            TextViewUtils.setTextString(tv_more, "暂无拓客记录");
            UserManager.getInstance().setArrowRight(tv_more, false);
        }
    }



    /**
     * Fetches the detail once, with the callbacks delivered on the main thread. There is no
     * refresh indicator and no onError override, so a failure leaves the views as the layout set
     * them.
     */
    private void loadTaskDetail() {
        String userId = UserManager.getInstance().getUserId();

        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<TaskDetail> data) {
                        // A null payload skips fillDetail, so fillRecords and the adapter are
                        // never set up.
                        if (data.data != null) {
                            fillDetail(data.data);
                        }
                    }
                }));
    }

    /**
     * Builds a web link card from the QR data's url, title and description, with the shared icon
     * as thumbnail, and sends it to WeChat. The callbacks only log.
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

    @Override
    public void initView(Bundle savedInstanceState) {
        loadTaskDetail();
    }

    /**
     * The share SDK needs this forwarded result to finish the WeChat share and fire its callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all three clickable ids. The rl_more branch opens the full list for
     * taskId only when the adapter already holds records.
     */
    @OnClick({R.id.rl_more, R.id.tv_share_tk, R.id.tv_face_tk})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_face_tk:
                ARouter.getInstance().build("/activity2/MyQRCodeActivity")
                        .navigation();
                break;
            case R.id.tv_share_tk:
                requestShareUrl();
                break;
            case R.id.rl_more:
                if (!CollectionUtils.isEmpty(adapter.getAll())) {
                    ARouter.getInstance().build("/activity2/TaskTKListActivity").withString("id", taskId).navigation();
                }
                break;
        }
    }
}
