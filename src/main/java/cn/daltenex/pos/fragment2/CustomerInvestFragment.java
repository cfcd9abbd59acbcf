/*
 * Shows a customer's orders in a paged recycler list, with a summary header and an empty-state
 * footer. initView turns refresh and load-more on only when a customerId is present, adds the
 * header and footer, then sets up the adapter and a PageListLoader. The loader calls onReload,
 * which runs loadData; the request is made with the loader as receiver, and the loader passes each
 * list result to showResult. pageBean supplies the page number and row count, both for the
 * requests and for the loader.
 */
package cn.daltenex.pos.fragment2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderSummaryAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * 联系人的投资
 */

public class CustomerInvestFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Set in initView from customerId before initList reads it; an empty id disables both
     * pull-to-refresh and load-more.
     */
    private boolean refreshEnabled;

    private PageListLoader paginator;
    private String customerId;
    private View headerView;
    private View footerView;
    private TextView infoText;

    public static CustomerInvestFragment newInstance(String customerId) {
        CustomerInvestFragment f = new CustomerInvestFragment();
        f.customerId = customerId;
        return f;
    }


    /**
     * The header starts hidden and appears only once a result reports a total above zero. infoText
     * is found inside the header, so initHeader must run before any result arrives.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_invest_header2, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_invest_footer, null);
        irc.addHeaderView(headerView);
        irc.addFooterView(footerView);
        infoText = ButterKnife.findById(headerView, R.id.tv_info);
        TextViewUtils.setVisible(headerView, false);
    }

    private void initList() {
        irc.setRefreshEnabled(refreshEnabled);
        irc.setLoadMoreEnabled(refreshEnabled);

        // The loader calls this to fetch a page; the argument it passes is ignored.
        ResultCallback onReload = (o) -> {
            onReload(o);
        };

        BaseRecyclerAdapter<OrderList> adapter = new OrderSummaryAdapter(context, R.layout.item_contact_invest2);

        adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderList item, int position) {
                // A tap on an order opens the order detail screen with that row's fundId.
                ARouter.getInstance().build("/activity2/OrderDetailActivity").withString("fundId", item.fundId).navigation();
            }
        });
        ResultCallback<BaseListResult> callback = (BaseListResult t) -> showResult(t);
        // The loader shares pageBean with loadData, so the page it advances is the page loadData
        // requests next.
        paginator = new PageListLoader(irc, adapter, pageBean, onReload, callback);

        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, paginator, refreshEnabled);
    }

    /**
     * A result with null data changes nothing. Otherwise the header text is built from the count,
     * total amount and income. A total of 0 hides the header and shows the footer. Load-more stays
     * on only when there is more than one page, so pages = 1 turns it off.
     */
    private void showResult(BaseListResult t) {
        BaseList data = t.data;
        if (data != null) {
            String info = getString(R.string.contact_invest2, t.data.total, t.data.totalAmount, t.data.incomeAmount);
            TextViewUtils.setTextString(infoText, info);
            boolean hasData = t.data.total > 0;
            TextViewUtils.setVisible(headerView, hasData);
            TextViewUtils.setVisible(footerView, !hasData);
            irc.setLoadMoreEnabled(t.data.pages > 1);
        }
    }

    private void loadData() {
        int page = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        // paginator is passed as the receiver, and the subscription is added to rxManager so it
        // follows the fragment's lifecycle.
        rxManager.add(RxApiService.getInstance().queryStatByPeriod(customerId, page, rows, paginator));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }
    @Override
    protected void initView() {
        // Order matters: refreshEnabled must be set before initList, and initHeader must create
        // infoText before initList starts loading.
        refreshEnabled = !TextUtils.isEmpty(customerId);
        initHeader();
        initList();
    }

    private void onReload(Object o) {
        loadData();
    }
}
