/*
 * Lists the current user's visitors, filtered by the text in the search box. When next is tapped,
 * the ones picked in VisitorAdapter are returned as the "select_visitor_result" event.
 * initRecycler wires pull-to-refresh to refreshData and reaching the end of the list to loadMore,
 * and both go through requestVisitors. The inherited pageBean is the shared state: it supplies the
 * page and row count, and tells the response handler whether to replace or append. A keyboard
 * search goes through refresh, which only restarts the refresh indicator.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.VisitorAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.VisitorBean;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

import rx.Observable;

@Route(path = "/activity2/SelectVisitorActivity")
public class SelectVisitorActivity extends BaseActivity{

    @Autowired
    String visitorIds;

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private PageListLoader pageHelper;
    private VisitorAdapter visitorAdapter;


    /**
     *搜索框事件监听
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        // IME actions may arrive with a null event, hence the null check before the Enter key
        // test. Returning true consumes the action so the editor does nothing further with it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            search();
            return true;
        }
        return false;
    };


    private ResultCallback<Object> onPageRequestedListener = (param)->onPageRequested(param);

    /**
     * An empty box shows a prompt and does not reload, so searching with a cleared keyword never
     * restores the unfiltered list; a pull-to-refresh does, because requestVisitors then sends an
     * empty keyword.
     */
    private void search(){
        if(TextUtils.isEmpty(TextViewUtils.getText(et_search))){
            showToast("请输入员工姓名或手机号");
        }else{
            KeyboardUtils.hideSoftInput(et_search);
            refresh();
        }
    }

    /**
     * Builds a new VisitorAdapter and a PageListLoader whose page requests call onPageRequested
     * and so loadVisitors, and lets UserManager set up the recycler with them. It replaces
     * visitorAdapter, which onClick reads the selection from.
     */
    private void initPaging() {
        visitorAdapter = new VisitorAdapter(context, R.layout.item_visitor);
        pageHelper= new PageListLoader(irc, visitorAdapter, pageBean, onPageRequestedListener);
        UserManager.getInstance().setupRecycler(irc, context, visitorAdapter, pageHelper);
    }


    private void initRecycler(){
        visitorAdapter = new VisitorAdapter(context, R.layout.item_visitor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        irc.setAdapter(visitorAdapter);
        // Both listeners feed requestVisitors, and each sets the refresh flag on pageBean before
        // the request so the response knows whether it answers a refresh or a load-more.
        irc.setOnRefreshListener(()->refreshData());
        irc.setOnLoadMoreListener(view->loadMore(view));

        // Starting the indicator here is what triggers the first page load through the refresh
        // listener.
        irc.setRefreshing(true);
    }

    private void refreshData(){
        pageBean.setRefresh(true);
        irc.setRefreshing(true);
        requestVisitors();
    }

    private void loadMore(View view){
        pageBean.setRefresh(false);
        requestVisitors();
    }

    private void requestVisitors(){
        String keyword = TextViewUtils.getText(et_search);
        // A null or empty keyword is sent as an empty string.
        if(TextUtils.isEmpty(keyword))keyword = "";
        String userId= UserManager.getInstance().getUserId();
        Observable<BaseListResult<VisitorBean>> ob = ApiClient.getApiService()
                .getVisitors(userId,keyword,pageBean.getLoadPage(),pageBean.getRows())
                .compose(RxSchedulers.ioMain());
        rxManager.add(ob.subscribe(new BaseCodeSubscriber<BaseListResult<VisitorBean>>() {
            // When the base subscriber reports a message, the indicator is stopped first so it
            // does not keep spinning.
            @Override
            protected void showMessage(String msg) {
                irc.setRefreshing(false);
                super.showMessage(msg);
            }

            @Override
            protected void onSuccess(BaseListResult<VisitorBean> result) {
                irc.setRefreshing(false);
                // A missing data object or records list is shown as no data, the same as an empty
                // first page.
                if(result.data!=null&&result.data.records!=null){
                    if (CollectionUtils.isEmpty(result.data.records)) {
                        // Empty records mean no data on a refresh and the end of the list on a
                        // load-more.
                        if (pageBean.isRefresh()) {
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
                        } else {
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    } else {
                        if (pageBean.isRefresh()) {
                            visitorAdapter.replaceAll(result.data.records);
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            // A first page shorter than the page size ends paging at once: with 10
                            // rows per page, 7 records show the end footer instead of offering
                            // load-more.
                            if (result.data.records.size() < pageBean.getRows()) {
                                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // Load-more pages are appended and the footer is hidden even when the
                            // page is short; the end is only shown once a later page comes back
                            // empty.
                            visitorAdapter.addAll(result.data.records);
                            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                }else{
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
                }
            }
        }));
    }

    private void loadVisitors(){
        String keyword = TextViewUtils.getText(et_search);
        if(TextUtils.isEmpty(keyword))keyword = "";
        String userId= UserManager.getInstance().getUserId();
        // pageHelper is passed along with the request, so unlike requestVisitors no response
        // handling happens here.
        rxManager.add(RxApiService.getInstance().queryRankingList(userId, keyword, pageBean.getLoadPage(),
                pageBean.getRows(),pageHelper));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycler();
        bindSearchListener();
    }

    @OnClick({ R.id.tv_next})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_next:
                // No check is made on the selection, so an empty list can be posted.
                List<VisitorBean> list = visitorAdapter.getSelectedVisitors();
                rxManager.post("select_visitor_result", list);
                finish();
                break;
        }
    }

    private void bindSearchListener() {
        et_search.setOnEditorActionListener(onEditorActionListener);
    }

    private void onPageRequested(Object param){
        loadVisitors();
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_visitor;
    }

    @Override
    public String getTitleText() {
        return "请选择陪访人";
    }
    @Override
    public void refresh() {
        // irc is null until the views are bound, so an early call does nothing.
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }
}
