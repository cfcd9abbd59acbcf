/*
 * Deprecated paged variant of the poster grid for one category. A ResultPageLoader wraps the
 * adapter and the shared pageBean. Whenever the loader asks for a page, the callback lands in
 * loadData. loadData requests the page number and row count taken from pageBean and passes the
 * pager along to receive the response. Grid setup is delegated to PosCommonHelper.setupGridList,
 * which receives the loaded flag. Tapping a poster opens a share screen for that poster alone.
 */
package cn.daltenex.pos.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PosterAdapter2;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.Poster;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Deprecated
public class PosterFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Starts as loadFirst; lazyLoad sets it the first time it runs.
     */
    boolean loaded;
    private boolean refreshEnabled = true;

    private ResultPageLoader pager;
    private String categoryId;

    public static PosterFragment newInstance(String categoryId, boolean loadFirst, boolean refreshEnabled) {
        PosterFragment f = new PosterFragment();
        f.categoryId = categoryId;
        f.loaded = loadFirst;
        f.refreshEnabled = refreshEnabled;
        return f;
    }

    public static PosterFragment newInstance(String categoryId, boolean loadFirst) {
        return newInstance(categoryId, loadFirst, true);
    }

    private void initViews() {
        final int margin = DensityUtils.dp2px(10.0F);
        irc.setPadding(margin, 0, 0, margin);
        irc.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        irc.setRefreshEnabled(refreshEnabled);

        // The argument is ignored, so every page request, whether for the first page or a later
        // one, ends in the same loadData call.
        ResultCallback pageRequestedCallback = (o) -> onPageRequested(o);

        BaseRecyclerAdapter<Poster> posterAdapter = new PosterAdapter2(context, R.layout.item_poster_share);

        posterAdapter.setOnItemClickListener(new OnItemClickListener<Poster>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View itemView, Poster data, int position) {
                ARouter.getInstance().build("/activity/PosterShareActivity")
                        .withObject("mPoster", data)
                        .navigation();
            }
        });

        // The pager and loadData read the same pageBean, so whatever page the pager selects is the
        // page loadData sends.
        pager = new ResultPageLoader(irc, posterAdapter, pageBean, pageRequestedCallback);

        PosCommonHelper.getInstance().setupGridList(irc, 3, context, posterAdapter, pager, loaded);
    }

    private void onPageRequested(Object isLoading) {
        loadData();
    }

    private void loadData() {
        // Page number and row count are read fresh on each call, and the pager is passed along to
        // receive the response.
        rxManager.add(RxApiService.getInstance()
                .requestStringPagedF(categoryId, pageBean.getLoadPage(), pageBean.getRows(), pager));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    public void refresh() {
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        if (!loaded) {
            // Set before refresh, so only the first lazyLoad call triggers a refresh.
            loaded = true;
            refresh();
        }
    }
}
