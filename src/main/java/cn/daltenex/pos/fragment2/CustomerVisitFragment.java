/*
 * Shows one customer's visit records as a paged list, under a header that holds a visit count and
 * a row of tiles for each target. initView restores the customer id from arguments, registers the
 * events, inflates the header and builds the adapter and a PageListLoader. The loader requests
 * pages through onPageRequested, and loadVisits uses the page and rows from pageBean. Each list
 * result also reaches updateHeader, which rewrites the count text and rebuilds the tiles from
 * targetList. Add and delete events call refresh.
 */
package cn.daltenex.pos.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.VisitRecordAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.VisitRecord;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.VisitHead;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class CustomerVisitFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView visitList;

    private String customerId;
    private View headerView;
    private TextView infoView;
    private LinearLayout itemsLayout;
    private PageListLoader refreshHelper;

    /**
     * The id is stored both in the field and in arguments; initView reads it back from arguments,
     * so it survives recreation of the fragment.
     */
    public static CustomerVisitFragment newInstance(String customerId) {
        CustomerVisitFragment fragment = new CustomerVisitFragment();
        fragment.customerId = customerId;
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initHeader() {
        headerView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_visit_header, null);
        visitList.addHeaderView(headerView);
        infoView = ButterKnife.findById(headerView, R.id.tv_info);
        // itemsLayout holds the target tiles, which updateHeader clears and rebuilds on every
        // result.
        itemsLayout = ButterKnife.findById(headerView, R.id.ll_items);
    }

    private void initAdapter() {
        ResultCallback pageCallback = this::onPageRequested;
        BaseRecyclerAdapter<VisitRecord> adapter = new VisitRecordAdapter(context, R.layout.item_visit);
        adapter.setOnItemClickListener(new OnItemClickListener<VisitRecord>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, VisitRecord visitRecord, int position) {
                ARouter.getInstance().build("/activity2/VisitDetailActivity")
                        .withObject("visitRecord", visitRecord).navigation();
            }
        });
        // Every list result is routed to updateHeader, so the count and the tiles follow the
        // latest load.
        ResultCallback<BaseListResult> resultCallback = result -> this.updateHeader(result);
        refreshHelper = new PageListLoader(visitList, adapter, pageBean, pageCallback, resultCallback);
        UserManager.getInstance().setupRecycler(visitList, context, adapter, refreshHelper);
    }

    private void bindEvents() {
        // The Boolean payload is ignored; any post under these names reloads the list.
        rxManager.on("add_visit_success", (Boolean isSuccess) -> this.onAddSuccess(isSuccess));
        rxManager.on("delete_visit_success", (Boolean isSuccess) -> this.onDeleteSuccess(isSuccess));
    }

    private void updateHeader(BaseListResult result) {
        BaseList data = result.data;
        // Null data leaves the header, including the old tiles, unchanged.
        if (data != null) {
            String info = getString(R.string.contact_visit, data.visitNum);
            TextViewUtils.setHtml(infoView, info);
            // Without this clear, each refresh would append another full set of tiles.
            itemsLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);

            int totalWidth = DensityUtils.getScreenWidth();
            // 80 dp of the width is taken up by the side padding and is not available for tiles.
            int margin = 60 + 20;

            // Five tiles share the screen width left after the side padding
            int itemWidth = (totalWidth - DensityUtils.dp2px(margin)) / 5;
            // Height is the width scaled by 65/60, and multiplying first keeps precision in
            // integer math. For example, a 1080 px screen at density 3 gives 80 dp = 240 px, so
            // width = (1080 - 240) / 5 = 168 and height = 65 * 168 / 60 = 182.
            int itemHeight = 65 * itemWidth / 60;
            int itemMargin = DensityUtils.dp2px(15);

            // A null or empty targetList leaves the tile row empty after the clear above.
            if (!CollectionUtils.isEmpty(result.data.targetList)) {
                for (int i = 0; i < result.data.targetList.size(); ++i) {
                    VisitHead item = (VisitHead) result.data.targetList.get(i);
                    View itemView = inflater.inflate(R.layout.fragment_contact_visit_header_item, null);
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    itemParams.width = itemWidth;
                    itemParams.height = itemHeight;
                    // Only the tiles before the last one get a right gap of 15 dp, so the gaps
                    // fall between tiles and none trails at the end.
                    if (i < result.data.targetList.size() - 1) {
                        itemParams.setMargins(0, 0, itemMargin, 0);
                    } else {
                        itemParams.setMargins(0, 0, 0, 0);
                    }
                    TextView numView = ButterKnife.findById(itemView, R.id.tv_num);
                    TextView titleView = ButterKnife.findById(itemView, R.id.tv_title);
                    UserManager.getInstance().setOutlineBackground(itemView, 3);
                    UserManager.getInstance().setRadiusBackground(titleView, 0, 0, 3, 3);
                    // count and title pass through safeText before they are shown.
                    TextViewUtils.setTextString(numView, safeText(item.count));
                    TextViewUtils.setTextString(titleView, safeText(item.title));
                    itemsLayout.addView(itemView, itemParams);
                }
            }
        }
    }

    private void loadVisits() {
        int page = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId = UserManager.getInstance().getUserId();
        // Each request carries the current user and this customer's id along with the paging
        // values.
        rxManager.add(RxApiService.getInstance().queryStatusPage(userId, customerId, page, rows, refreshHelper));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview_rounder_bottom_bg;
    }

    @Override
    public void refresh() {
        visitList.setRefreshing(true);
    }

    @Override
    protected void initView() {
        // A value in arguments replaces the field, which matters when the fragment has been
        // recreated without newInstance.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        bindEvents();
        initHeader();
        initAdapter();
    }

    private void onPageRequested(Object o) {
        loadVisits();
    }

    private void onAddSuccess(Boolean isSuccess) {
        refresh();
    }

    private void onDeleteSuccess(Boolean isSuccess) {
        refresh();
    }
}
