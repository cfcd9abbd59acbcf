/*
 * Shows statistics and a visitor list for one share record passed in through routing. initView
 * finishes at once when shareLog is missing; otherwise it caches the user, loads the header
 * counters and sets up a paged list. ResultPageLoader calls onPageRequested whenever a page is
 * needed, and that requests the page with the current sortType. The sort buttons change sortType
 * and call refresh, so later page requests use the new order. Tapping the header image opens a
 * destination chosen from shareLog.type, and tapping a row opens that visitor's access detail.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ShareInfoListAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ShareInfoHeader;
import cn.daltenex.pos.bean.ShareInfoList;
import cn.daltenex.pos.bean.ShareLogBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * 分享详情
 */
@Route(path = "/activity/ShareDetail2Activity")
public class ShareDetail2Activity extends BaseActivity {

    @Autowired(name = "mShareLogBean")
    ShareLogBean shareLog;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_access_times)
    TextView tv_access_times;
    @BindView(R.id.tv_access_peoples)
    TextView tv_access_peoples;
    @BindView(R.id.tv_share_times)
    TextView tv_share_times;

    //缓存数据
    private User user;
    private ResultPageLoader recyclerPager;
    private ShareInfoHeader shareHeader;
    /**
     * Starts at "1", the same value as the date sort button; it is sent as a string in every page
     * request.
     */
    private String sortType = "1";

    /**
     * 初始化RecyclerView
     */
    private void setupRecycler() {
        irc.setNoDataViewFullScreen(false);
        // The callback ignores its result and just issues the next page request.
        ResultCallback callback = result -> onPageRequested(result);

        ShareInfoListAdapter adapter = new ShareInfoListAdapter(context, R.layout.item_share_detail);
        adapter.setOnItemClickListener(new OnItemClickListener<ShareInfoList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ShareInfoList o, int position) {
                // shareLog is non-null here because initView finishes before setting up the list
                // when it is missing.
                ARouter.getInstance().build("/activity/AccessDetail2Activity")
                        .withString("shareId", shareLog.id)
                        .withString("customer_id", o.customer_id)
                        .withString("type", shareLog.type)
                        .navigation();
            }
        });
        // pageBean comes from BaseActivity; loadShareLogs reads its page number and row count, so
        // the loader and the requests share one paging state.
        recyclerPager = new ResultPageLoader(irc, adapter, pageBean, callback); //分页
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, recyclerPager, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_detail2;
    }

    @Override
    public String getTitleText() {
        return "分享详情" ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The return keeps the following calls from dereferencing a null shareLog.
        if (shareLog == null) {
            finish();
            return;
        }
        user = UserManager.getInstance().getUser();
        loadShareHeader();
        setupRecycler();
    }

    @OnClick({R.id.tv_sort_date, R.id.tv_sort_times, R.id.tv_sort_duration})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_date://最新
                sortType = "1";
                break;
            case R.id.tv_sort_times://次数
                sortType = "3";
                break;
            case R.id.tv_sort_duration://时长
                sortType = "5";
                break;
        }
        // Runs for every sort tap, even when the order has not changed.
        refresh();
    }

    @OnClick(R.id.iv_bg)
    void click() {
        // Types other than "2" to "6" fall through the switch with no action, and "3" and "4"
        // share the article path.
        if (shareLog == null || shareLog.type == null) return;
        switch (shareLog.type) {
            case "2":
                ARouter.getInstance().build("/native/shareCard").navigation();
                break;
            case "3":
            case "4":
                // The article and web-page cases need the header loaded; taps before
                // loadShareHeader succeeds do nothing.
                if (shareHeader != null) {
                    UserManager.getInstance().openArticle(context, shareHeader.article_id,
                            "详情", shareHeader.thumb, null);
                }
                break;
            case "5":
                UserManager.getInstance().openMicroShop();
                break;
            case "6":
                if (shareHeader != null) {
                    PosCommonHelper.getInstance().openWebViewNoRefresh("", shareHeader.url, -1, true);
                }
                break;
        }
    }

    /**
     * RX分页调用
     */
    private void loadShareLogs() {
        // sortType and the pageBean values are read at call time, so each page uses the latest
        // sort order.
        rxManager.add(RxApiService.getInstance()
                .requestFourStringsPagedD(recyclerPager, user.id,
                        shareLog.id, shareLog.type, sortType, pageBean.getLoadPage(), pageBean.getRows()));
    }

    /**
     * 请求头部数据
     */
    private void loadShareHeader() {
        rxManager.add(RetrofitManager.getDefaultService()
                .getUserShareInfoHeader(user.id, shareLog.id, shareLog.type)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ShareInfoHeader>>() {
                    @Override
                    protected void onSuccess(ResultBean<ShareInfoHeader> bean) {
                        // shareHeader is overwritten even with null, which leaves the header texts
                        // unchanged and disables the header-tap cases that need it.
                        shareHeader = bean.results;
                        if (shareHeader != null) {
                            TextViewUtils.setTextString(tv_title, ShareDetail2Activity.this.safeText(shareHeader.title));
                            TextViewUtils.setTextString(tv_access_times, ShareDetail2Activity.this.safeText(shareHeader.access_num));
                            TextViewUtils.setTextString(tv_access_peoples, ShareDetail2Activity.this.safeText(shareHeader.man_num));
                            TextViewUtils.setTextString(tv_share_times, ShareDetail2Activity.this.safeText(shareHeader.share_num));
                        }
                    }
                }));
    }

    /**
     * Only puts the list into its refreshing state; sort changes rely on this to reload.
     */
    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }

    private void onPageRequested(Object object) {
        loadShareLogs();
    }
}
