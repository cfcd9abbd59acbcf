/*
 * Lists one customer's visit log and shows total visit count and total duration above it.
 * setupList gives ResultPageLoader two callbacks. Refresh requests go to loadVisitLog, and each
 * result object is handed to showSummary for the totals. An app bar offset listener allows
 * pull-to-refresh only while the collapsible header is fully expanded.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ContactVisitLogBeanAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ContactVisitLogResult;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity/AccessLog3Activity")
public class AccessLog3Activity extends BaseActivity {

    private ResultPageLoader listHelper;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.tv_access_times)
    TextView tv_access_times;//总访问次数
    @BindView(R.id.tv_access_duration)
    TextView tv_access_duration;//总访问时长
    @Autowired
    String customerId;//客户id

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_log3;//访问记录
    }

    @Override
    public String getTitleText() {
        return "访问记录";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();
        setupAppBarListener();
    }

    private void setupList() {
        //初始化加载助手
        ResultCallback callback = this::onListRefresh;
        ContactVisitLogBeanAdapter adapter = new ContactVisitLogBeanAdapter(context, R.layout.item_analyze_record);
        // The loader hands the whole ContactVisitLogResult to this callback, separately from the
        // list rows it gives the adapter.
        ResultCallback<ContactVisitLogResult> summaryCallback = this::showSummary;
        // The same pageBean is shared with loadVisitLog, which reads the page and row count from
        // it.
        listHelper = new ResultPageLoader(irc, adapter, pageBean, callback, summaryCallback);
        //设置列表
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, listHelper, true);
    }

    @SuppressWarnings("unused")
    private void onListRefresh(Object sender) {
        loadVisitLog();
    }

    private void showSummary(ContactVisitLogResult resultObject) {
        // Concatenating with an empty string turns totalNo into text whatever its type; for
        // example 12 becomes "12". sum_time is shown exactly as the server sent it.
        TextViewUtils.setTextString(tv_access_times, "" + resultObject.totalNo);//总访问次数
        TextViewUtils.setTextString(tv_access_duration, resultObject.sum_time);//总访问时长
    }

    private void setupAppBarListener() {//监听头部是否展开收缩
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The guard skips offset events that arrive when irc is not bound.
        if (irc != null)
            //头部折叠时禁用刷新, 展开时启用刷新
            irc.setRefreshEnabled(verticalOffset == 0);
    }

    private void loadVisitLog() {
        // The user id is read on every request rather than cached, so each page uses the current
        // signed-in user.
        String userId = UserManager.getInstance().getUserId();
        // The loader is passed in so both the rows and the summary result reach its callbacks.
        rxManager.add(RxApiService.getInstance().requestVisitLogList(listHelper, userId, customerId, pageBean.getLoadPage(), pageBean.getRows()));
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

}
