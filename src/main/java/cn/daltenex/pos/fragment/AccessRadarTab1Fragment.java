/*
 * Shows the current user's access list as a paged, pull-to-refresh list in which each row opens a
 * contact detail screen. initView reads the user, then builds the adapter and a ResultPageLoader.
 * The loader is given onReload, which calls getAccessList with the page and row count held in
 * pageBean and hands the loader in as the receiver of the result. The loaded flag is set either by
 * newInstance or through markLoaded, the loader's second callback. Once the flag is set, lazyLoad
 * no longer starts a refresh.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.AccessListAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.AccessListBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class AccessRadarTab1Fragment extends BaseFragment {
    /**
     * Filled from the layout's R.id.irc view by AccessRadarTab1Fragment_ViewBinding and reset to
     * null by its unbind, which is why refresh and setRefreshEnabled check it for null.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Read in initView; its id is sent with every list request.
     */
    private User user;

    private ResultPageLoader pageLoader;

    /**
     * When true, lazyLoad skips its first refresh; it is also passed to setupLinearList.
     */
    private boolean loaded;

    /**
     * Stores loaded directly on the new instance; a caller passes true when lazyLoad should not
     * fetch the list.
     */
    public static AccessRadarTab1Fragment newInstance(boolean loaded){
        AccessRadarTab1Fragment fragment = new AccessRadarTab1Fragment();
        fragment.loaded=loaded;
        return fragment;
    }

    private void initAdapter(){
        // The no-data view sits inside the load-more footer; its height is set to 260 through
        // DensityUtils.dp2px so an empty list still shows a large placeholder.
        View noDataView = irc.getLoadMoreFooterView().findViewById(R.id.noDataView);
        ViewGroup.LayoutParams layoutParams = noDataView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(260.0F);
        noDataView.setLayoutParams(layoutParams);

        // Wraps onReload as the ResultCallback the page loader uses to ask for data.
        ResultCallback onReload = (rs)->onReload(rs);
        BaseRecyclerAdapter adapter=new AccessListAdapter(context,R.layout.item_access_radar_tab1);
        adapter.setOnItemClickListener(new OnItemClickListener<AccessListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AccessListBean item, int position) {
                // Each row opens the contact detail route and passes the row's id as the "id"
                // extra.
                ARouter.getInstance().build("/native/contactDetail")
                        .withString("id",item.id)
                        .navigation();
            }
        });
        // Must come after the adapter and its click listener exist, because the loader takes the
        // adapter and setupLinearList takes the finished loader.
        pageLoader=new ResultPageLoader(irc,adapter,pageBean,onReload,(o)->markLoaded(o));
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, pageLoader, loaded);
    }

    private void requestList(){
        // Adding the request to rxManager ties it to the fragment's subscriptions; the page number
        // and page size come from pageBean, which the loader also holds.
        rxManager.add(RxApiService.getInstance().getAccessList(pageLoader,user.id,pageBean.getLoadPage(),pageBean.getRows()));
    }

    @Override
    protected void initView() {
        // user is set before initAdapter, so it exists before the loader can trigger requestList.
        user= UserManager.getInstance().getUser();
        initAdapter();
    }

    @Override
    public void refresh() {
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        // Refreshes only while nothing has marked the list loaded, so returning to the tab does
        // not fetch it again.
        if(!loaded){
            refresh();
        }
    }

    private void onReload(Object rs){
        requestList();
    }

    /**
     * Given to ResultPageLoader as its second callback; the argument is ignored.
     */
    private void markLoaded(Object rs){
        loaded=true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview_rounder_bottom_bg;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if(irc!=null){
            irc.setRefreshEnabled(enabled);
        }
    }
}
