/*
 * Shows a paged list of orders for one contact, with a header that summarizes totals and a footer
 * that appears when there are none. initView sets pagingEnabled from contactKey, adds the header
 * and footer, then builds a ResultPageLoader that joins the adapter, pageBean and two callbacks.
 * When the loader asks for a reload, loadContacts sends contactKey, the login user id, pageBean
 * and the loader to RxApiService. The summary callback receives the CustomerOrderList and updates
 * the header text, header and footer visibility, and load-more. Tapping a row opens the order
 * detail screen with that order's conNumber.
 */
package cn.daltenex.pos.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.OrderInfoAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.CustomerOrderList;
import cn.daltenex.pos.bean.OrderInfo;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class ContactInvest2Fragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private ResultPageLoader listHelper;
    private String contactKey;
    private TextView infoView;
    /**
     * True only when contactKey is non-empty; it switches pull-to-refresh and load-more on or off
     * and is passed on to setupLinearList.
     */
    private boolean pagingEnabled;
    private View headerView;
    private View footerView;

    /**
     * contactKey is held in a plain field, and initView reads it to decide pagingEnabled.
     */
    public static ContactInvest2Fragment newInstance(String contactKey) {
        ContactInvest2Fragment fragment=new ContactInvest2Fragment();
        fragment.contactKey = contactKey;
        return fragment;
    }

    @Override
    protected void initView() {
        // Must be set before initList, which reads it for both the refresh and load-more switches.
        pagingEnabled = !TextUtils.isEmpty(contactKey);
        initHeaderFooter();
        initList();

    }

    private void initHeaderFooter() {
        headerView=LayoutInflater.from(context).inflate(R.layout.fragment_contact_invest_header2, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_invest_footer, null);
        irc.addHeaderView(headerView);
        irc.addFooterView(footerView);
        infoView=ButterKnife.findById(headerView, R.id.tv_info);
        // The header stays hidden until a summary with totalNo above zero arrives in showSummary.
        TextViewUtils.setVisible(headerView,false);
    }

    private void initList() {
        irc.setRefreshEnabled(pagingEnabled);
        irc.setLoadMoreEnabled(pagingEnabled);
        // The loader calls this to request a load for the current page; the argument is ignored.
        ResultCallback refreshCallback=o->onReloadRequested(o);
        BaseRecyclerAdapter<OrderInfo> adapter=new OrderInfoAdapter(context, R.layout.item_contact_invest2);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderInfo>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, OrderInfo orderInfo, int i) {
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("conNumber",orderInfo.conNumber)
                        .withInt("mType", 1)

                        .navigation();
            }
        });
        // The cast lets the lambda take a CustomerOrderList directly.
        ResultCallback summaryCallback=(ResultCallback<CustomerOrderList>)o->showSummary(o);
        listHelper=new ResultPageLoader(irc, adapter, pageBean, refreshCallback, summaryCallback);
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, listHelper,pagingEnabled);
    }

    private void showSummary(CustomerOrderList o) {
        if (o!=null){
            // Fills the string resource in this order: total count, total amount, total invested
            // amount.
            String html=getString(R.string.contact_invest2, o.totalNo,o.totoalAmount,
                    o.totoalInvAmount);
            TextViewUtils.setHtml(infoView, html);
            // With totalNo 0 the header is hidden and the footer shown; with totalNo 5 it is the
            // other way round.
            TextViewUtils.setVisible(headerView,o.totalNo>0);
            TextViewUtils.setVisible(footerView,o.totalNo==0);
            // Overrides the earlier load-more setting: totalPage 1 turns it off even when
            // pagingEnabled is true.
            irc.setLoadMoreEnabled(o.totalPage>1);
        }
    }

    private void onReloadRequested(Object o) {
        loadContacts();
    }

    private void loadContacts() {
        String cusId= PosCommonHelper.getInstance().getLoginUserId();
        // The subscription goes into rxManager, and results go back through listHelper, which also
        // receives pageBean.
        rxManager.add(RxApiService.getInstance().getCustomerOrders(contactKey, cusId, pageBean, listHelper));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }
}
