/*
 * Lists follow-up records for one customer and refreshes when add, delete or update events arrive
 * on rxManager. initView builds the list, then subscribes to three event names, and each of them
 * calls refresh. refresh only puts the list into its refreshing state; data is fetched by
 * loadFollowUps when the loader calls back. Tapping a record opens the detail screen only after
 * setCustomerDetail has supplied a CustomerInfoDetail; until then it shows a toast.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FollowUpAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.CustomerInfoDetail;
import cn.daltenex.pos.bean.FollowUp2;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class FollowUp2Fragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private String customerKey;
    private ResultPageLoader listHelper;
    /**
     * Null until setCustomerDetail is called; the item click handler checks it before navigating.
     */
    private CustomerInfoDetail customerDetail;

    public static FollowUp2Fragment newInstance(String customerKey) {
        FollowUp2Fragment fragment = new FollowUp2Fragment();
        fragment.customerKey = customerKey;
        return fragment;
    }

    @Override
    protected void initView() {
        initList();
        // The Boolean payload of each event is ignored; any of these three events just triggers
        // refresh.
        rxManager.on("add_follow_up_success", (Boolean b) -> onAddSuccess(b));
        rxManager.on("delete_follow_up_success", (Boolean b) -> onDeleteSuccess(b));
        rxManager.on("update_follow_up_success", (Boolean b) -> onUpdateSuccess(b));
    }

    private void initList() {
        ResultCallback refreshCallback = o -> onReloadRequested(o);
        BaseRecyclerAdapter<FollowUp2> adapter = new FollowUpAdapter(context, R.layout.item_follow_up);
        adapter.setOnItemClickListener(new OnItemClickListener<FollowUp2>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, FollowUp2 followUp2, int i) {
                // The detail screen needs the full customer detail as a parcelable, so the tap is
                // refused until it is set.
                if (customerDetail!=null) {
                    ARouter.getInstance().build("/activity/FollowUpDetail2Activity")
                            .withString("id", followUp2.id)
                            .withParcelable("mCustomerInfoDetail", customerDetail)
                            .navigation();
                }else{
                    FollowUp2Fragment.this.showToast("客户详情未加载成功");
                }
            }
        });
        // This loader takes no summary callback, only the reload callback.
        listHelper = new ResultPageLoader(irc, adapter, pageBean, refreshCallback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, listHelper);
    }

    private void onReloadRequested(Object o) {
        loadFollowUps();
    }

    private void loadFollowUps() {
        // Sends the company id together with customerKey and the page and row count taken from
        // pageBean.
        String cusId = PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RxApiService.getInstance().getFollowUpList(listHelper,
                cusId, customerKey, pageBean.getLoadPage(), pageBean.getRows()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_followup_list2;
    }

    @Override
    public void refresh() {
        // Loading happens through the list's refresh path, not by calling loadFollowUps directly.
        irc.setRefreshing(true);
    }

    private void onAddSuccess(Boolean success) {
        refresh();
    }

    private void onDeleteSuccess(Boolean success) {
        refresh();
    }

    private void onUpdateSuccess(Boolean success) {
        refresh();
    }

    public void setCustomerDetail(CustomerInfoDetail customerDetail) {
        this.customerDetail = customerDetail;
    }
}
