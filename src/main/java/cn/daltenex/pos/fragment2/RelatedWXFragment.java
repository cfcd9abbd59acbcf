/*
 * Shows RelatedWX items for one keyword and opens an item's url in a web view when it is tapped.
 * initView builds the adapter and a ResultPageLoader. refresh() only switches the list into its
 * refreshing state. The request for the current user and keyword is sent by onRefreshRequest,
 * which is handed to the loader as its callback. markLoaded, the loader's other callback, sets
 * loaded, and after that lazyLoad() no longer starts a refresh.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.RelatedWxAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.RelatedWX;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class RelatedWXFragment extends BaseFragment{

    @BindView(R.id.irc)
    IRecyclerView irc;
    private String keyword;
    /**
     * Becomes true once a load finishes. If it is passed in as true, lazyLoad() never starts a refresh.
     */
    private boolean loaded;

    public static RelatedWXFragment newInstance(String keyword,boolean loaded){
        RelatedWXFragment baseFragment = new RelatedWXFragment();
        baseFragment.keyword = keyword;
        baseFragment.loaded = loaded;
        return baseFragment;
    }

    private ResultPageLoader presenter;
    private void initList(){
        irc.setNoDataViewFullScreen(false);
        irc.setNoDataText("暂无相关信息");
        ResultCallback resultCallback = this::onRefreshRequest;
        com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter baseRecyclerAdapter = new RelatedWxAdapter(context, R.layout.item_related_wx);
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener<RelatedWX>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RelatedWX data, int position) {
                // The title argument is left empty; only data.url goes to the web view.
                PosCommonHelper.getInstance().openWebViewInContext(context,"",data.url);
            }
        });
        presenter = new ResultPageLoader(irc,baseRecyclerAdapter,pageBean,resultCallback,this::markLoaded);

        PosCommonHelper.getInstance().setupLinearList(irc,context,baseRecyclerAdapter,presenter,loaded);
    }

    private void requestData(){
        String userId = UserManager.getInstance().getUserId();
        // The loader is passed into the request instead of a callback of this fragment, so this
        // method never sees the response itself.
        rxManager.add(RxApiService.getInstance().requestTwoStringsAlt(presenter,userId,keyword));
    }

    @Override
    public void refresh() {
        // irc is null before the views are bound and after unbind, so an early or late refresh()
        // does nothing.
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        // Only the first lazyLoad() while not loaded refreshes. After that the list stays as it is until
        // the user pulls to refresh.
        if(!loaded){
            refresh();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initList();
    }

    private void onRefreshRequest(Object data){
        requestData();
    }
    private void markLoaded(Object data){
        loaded = true;
    }
}
