/*
 * Lists one customer's follow-up records page by page and opens a detail screen when a record is
 * tapped. initView builds the adapter and a PageListLoader, which requests pages through
 * onPageRequested, and then registers the add, delete and update events, each of which calls
 * refresh. loadFollowUps fetches a page for the customer id using the paging values in pageBean.
 * The detail screen also needs the customer's details, which the owner supplies through
 * setCustomerDetail.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.FollowUpAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FollowUp;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class FollowUpFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView followUpList;

    private PageListLoader refreshHelper;

    private String customerId;

    /**
     * This stays null until the owner calls setCustomerDetail, and item clicks depend on it.
     */
    private CustomerDetail customerDetail;

    public static FollowUpFragment newInstance(String customerId) {
        FollowUpFragment followUpFragment = new FollowUpFragment();
        followUpFragment.customerId = customerId;
        return followUpFragment;
    }

    private void initAdapter() {
        ResultCallback followUpCallback = this::onPageRequested;
        BaseRecyclerAdapter<FollowUp> adapter = new FollowUpAdapter(context, R.layout.item_follow_up);
        adapter.setOnItemClickListener(new OnItemClickListener<FollowUp>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, FollowUp followUp, int position) {
                // Without loaded customer details, the tap only shows a toast saying the customer
                // details did not load.
                if (customerDetail != null) {
                    ARouter.getInstance().build("/activity2/FollowUpDetailActivity")
                            .withObject("mFollowUp", followUp).withObject("mCustomerDetail", customerDetail).navigation();
                } else {
                    showToast("客户详情未加载成功");
                }
            }
        });
        // This loader gets no result callback, so only the list itself is updated by each load.
        refreshHelper = new PageListLoader(followUpList, adapter, pageBean, followUpCallback);
        UserManager.getInstance().setupRecycler(followUpList, context, adapter, refreshHelper);
    }

    private void loadFollowUps() {
        // Here the loader comes first in the argument list, followed by the customer id, page and
        // rows.
        rxManager.add(RxApiService.getInstance().queryByProductId(refreshHelper,
                customerId, pageBean.getLoadPage(), pageBean.getRows()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_followup_list2;
    }

    @Override
    protected void initView() {
        initAdapter();
        // The payloads of all three events are ignored; any of them reloads the list.
        rxManager.on("add_follow_up_success", (Boolean isSuccess) -> this.onAddSuccess(isSuccess));
        rxManager.on("delete_follow_up_success", (Boolean isSuccess) -> this.onDeleteSuccess(isSuccess));
        rxManager.on("update_follow_up_success", (Boolean isSuccess) -> this.onUpdateSuccess(isSuccess));
    }

    private void onPageRequested(Object o) {
        loadFollowUps();
    }

    private void onAddSuccess(Boolean isSuccess) {
        refresh();
    }

    private void onDeleteSuccess(Boolean isSuccess) {
        refresh();
    }

    private void onUpdateSuccess(Boolean isSuccess) {
        refresh();
    }

    /**
     * Called from outside; a value set before a tap is the one passed to the detail screen.
     */
    public void setCustomerDetail(CustomerDetail customerDetail) {
        this.customerDetail = customerDetail;
    }

    @Override
    public void refresh() {
        followUpList.setRefreshing(true);
    }

}
