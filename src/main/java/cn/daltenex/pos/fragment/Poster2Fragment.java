/*
 * Shows one poster category as a three-column grid that is fetched in a single request and
 * replaced as a whole on each load. loadData is reached only through the refresh listener set in
 * initViews, and refresh() only puts the list into its refreshing state. The loaded flag ties the
 * calls together. When it is set at creation, initView refreshes at once; otherwise the first
 * lazyLoad does. loadData sets it as soon as a request starts. Tapping a poster opens a share
 * screen with the full list and the tapped index.
 */
package cn.daltenex.pos.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PosterTwoAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Poster2;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

public class Poster2Fragment extends BaseFragment {

    /**
     * Set when the fragment is created with loadFirst, or once loadData starts a request; while it
     * is set, lazyLoad does not refresh.
     */
    boolean loaded;
    private boolean refreshEnabled = true;
    @BindView(R.id.irc)
    IRecyclerView irc;

    private PosterTwoAdapter adapter;
    private ResultPageLoader pageRequester;
    private String categoryId;

    /**
     * The values live only in instance fields, and loadFirst goes straight into loaded so that
     * initView refreshes as soon as the views exist.
     */
    public static Poster2Fragment newInstance(String categoryId, boolean loadFirst, boolean refreshEnabled) {
        Poster2Fragment f = new Poster2Fragment();
        f.categoryId = categoryId;
        f.loaded = loadFirst;
        f.refreshEnabled = refreshEnabled;
        return f;
    }

    public static Poster2Fragment newInstance(String categoryId, boolean loadFirst) {
        return newInstance(categoryId, loadFirst, true);
    }

    private void initViews() {
        // 10 dp converted to pixels, applied to the left and bottom edges only.
        final int margin = DensityUtils.dp2px(10.0F);
        irc.setPadding(margin, 0, 0, margin);
        irc.setRefreshEnabled(refreshEnabled);
        irc.setOnRefreshListener(() -> loadData());
        adapter = new PosterTwoAdapter(context, R.layout.item_poster_share);
        GridLayoutManager lm = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        irc.setLayoutManager(lm);
        irc.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<Poster2>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View itemView, Poster2 data, int position) {
                // Hands over every loaded poster plus the tapped position, so the share screen
                // gets the whole list and not just one item; the keys must match what the
                // receiving screen reads.
                ARouter.getInstance().build("/activity2/PosterShare3Activity")
                        .withObject("mData", adapter.getAll())
                        .withInt("mIndex", position)
                        .navigation();
            }
        });
    }

    private void loadData() {
        // Set before the request, so even a failed request stops later lazyLoad calls from
        // refreshing again.
        loaded = true;
        rxManager.add(ApiClient.getApiService().getPosterList(categoryId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseResult<List<Poster2>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Poster2>> r) {
                        irc.setRefreshing(false);
                        // A null or empty list keeps the posters already shown instead of clearing
                        // the grid.
                        if (!CollectionUtils.isEmpty(r.data)) {
                            adapter.replaceAll(r.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped here as well as on success, so a failed load does
                        // not leave it running.
                        irc.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initViews();
        // True for a fragment created with loadFirst, or for one whose view is rebuilt after an
        // earlier load, which then reloads.
        if (loaded) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // irc is bound only once the view exists; before that, the call does nothing.
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        if (!loaded) {
            refresh();
        }
    }
}
