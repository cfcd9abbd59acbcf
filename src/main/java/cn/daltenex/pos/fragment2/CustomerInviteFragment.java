/*
 * Shows one customer's invite records as a paged list, with a header line that summarizes the
 * invite counts. initView registers the event listeners, inflates the header and then builds the
 * adapter and a PageListLoader. The loader asks for pages through onPageRequested, and loadInvites
 * fetches each page with the page number and row count held in the shared pageBean. Each list
 * result is also handed to updateHeader, which refills the summary text. Add and delete events
 * both call refresh, which puts the list into its refreshing state.
 */
package cn.daltenex.pos.fragment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.InviteRecordAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.InviteRecord;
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

public class CustomerInviteFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView inviteList;

    private View headerView;
    private TextView infoView;

    private String customerId;
    private PageListLoader refreshHelper;

    /**
     * The id is kept only in the field, not in arguments; loadInvites sends it with every page
     * request.
     */
    public static CustomerInviteFragment newInstance(String customerId) {
        CustomerInviteFragment fragment = new CustomerInviteFragment();
        fragment.customerId = customerId;
        return fragment;
    }

    private void initHeader() {
        // infoView is looked up here so that updateHeader can write into it whenever a result
        // arrives.
        headerView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_invest_header2, null);
        inviteList.addHeaderView(headerView);
        infoView = ButterKnife.findById(headerView, R.id.tv_info);
    }

    private void initAdapter() {
        // The loader calls this whenever it needs a page; the argument it passes is ignored.
        ResultCallback pageCallback = this::onPageRequested;
        BaseRecyclerAdapter<InviteRecord> adapter = new InviteRecordAdapter(context, R.layout.item_invite);
        adapter.setOnItemClickListener(new OnItemClickListener<InviteRecord>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, InviteRecord inviteRecord, int position) {
                // Tapping a row opens the invite detail screen and passes the tapped record as an
                // object extra.
                ARouter.getInstance().build("/activity2/InviteDetailActivity")
                        .withObject("inviteRecord", inviteRecord).navigation();
            }
        });
        // The whole list result comes back here, so the header counts are refreshed with each
        // load.
        ResultCallback<BaseListResult> resultCallback = result -> this.updateHeader(result);
        // pageBean comes from the base fragment and is shared with loadInvites, which reads the
        // page and row values the loader sets on it.
        refreshHelper = new PageListLoader(inviteList, adapter, pageBean, pageCallback, resultCallback);
        UserManager.getInstance().setupRecycler(inviteList, context, adapter, refreshHelper);
    }

    private void bindEvents() {
        // The Boolean payload is ignored, so any post under these names triggers a refresh.
        rxManager.on("add_invite_success", (Boolean isSuccess) -> this.onAddSuccess(isSuccess));
        rxManager.on("delete_invite_success", (Boolean isSuccess) -> this.onDeleteSuccess(isSuccess));
    }

    private void updateHeader(BaseListResult result) {
        BaseList data = result.data;
        // If the result has no data, the header keeps its previous text.
        if (data != null) {
            // The two counts fill the two placeholders of the contact_invite string, which is then
            // rendered as HTML.
            String info = getString(R.string.contact_invite, data.inviteNum, data.inviteSucNum);
            TextViewUtils.setHtml(infoView, info);
        }
    }

    private void loadInvites() {
        int page = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId = UserManager.getInstance().getUserId();
        // The subscription is added to rxManager, and refreshHelper is passed as the receiver of
        // the page result.
        rxManager.add(RxApiService.getInstance().queryYearlyPage(userId, customerId, page, rows, refreshHelper));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview_rounder_bottom_bg;
    }

    @Override
    public void refresh() {
        inviteList.setRefreshing(true);
    }

    @Override
    protected void initView() {
        // infoView must exist before any result can reach updateHeader, so the header is built
        // before the loader.
        bindEvents();
        initHeader();
        initAdapter();
    }

    private void onPageRequested(Object o) {
        loadInvites();
    }

    private void onAddSuccess(Boolean isSuccess) {
        refresh();
    }

    private void onDeleteSuccess(Boolean isSuccess) {
        refresh();
    }
}
