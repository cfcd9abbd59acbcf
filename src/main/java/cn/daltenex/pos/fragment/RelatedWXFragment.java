/*
 * Shows a paged list of related items for the key `wxKey` and loads it only once, on first demand.
 * `initView` builds the adapter and a `ResultPageLoader`. The loader is given two callbacks: a
 * request callback that sends the query, and a finish callback that marks the fragment as loaded.
 * `refresh` only starts the list's refresh spinner, and `lazyLoad` calls it until a load has
 * finished.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.RelatedWxAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.RelatedWX;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class RelatedWXFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;

    private ResultPageLoader recyclerHelper;
    private String wxKey;
    private boolean loaded;

    /**
     * The key and the flag are stored straight into fields on the new instance. Passing `loaded`
     * as true means `lazyLoad` will never start a load by itself.
     */
    public static RelatedWXFragment newInstance(String wxKey, boolean loaded) {
        RelatedWXFragment relatedWXFragment = new RelatedWXFragment();
        relatedWXFragment.wxKey = wxKey;
        relatedWXFragment.loaded = loaded;
        return relatedWXFragment;
    }

    private void setupRecycler() {
        ResultCallback requestCallback = this::onRefreshRequested;
        BaseRecyclerAdapter adapter = new RelatedWxAdapter(context, R.layout.item_related_wx);
        adapter.setOnItemClickListener(new OnItemClickListener<RelatedWX>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, RelatedWX item, int position) {
                // A tapped row opens its `url` in a web view with an empty title.
                PosCommonHelper.getInstance().openWebViewInContext(context, "", item.url);
            }
        });

        // `pageBean` comes from the base fragment. The loader calls `onRefreshRequested` to fetch
        // data and `onLoadFinished` once a load completes.
        recyclerHelper = new ResultPageLoader(irc, adapter, pageBean, requestCallback, this::onLoadFinished);
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, recyclerHelper, loaded);
    }

    private void loadData() {
        String uid = PosCommonHelper.getInstance().getCompanyId();
        // The request uses the company id together with `wxKey`, and results go to the loader. The
        // subscription is handed to `rxManager` instead of being kept here.
        rxManager.add(RxApiService.getInstance().requestTwoStringsAlt(recyclerHelper, uid, wxKey));
    }

    @Override
    public void refresh() {
        // `irc` is null before the view is bound and after it is unbound, so calling this too
        // early or too late does nothing.
        if (irc != null) {
            // No request is sent here directly. Data arrives through the loader's request
            // callback.
            irc.setRefreshing(true);
        }
    }

    @Override
    public void lazyLoad() {
        // Once a load has finished or the fragment was created with `loaded` true, showing the
        // page again does not reload it.
        if (!loaded) {
            refresh();
        }
    }

    private void onRefreshRequested(Object ignored) {
        loadData();
    }

    private void onLoadFinished(Object ignored) {
        // Set only from the loader's finish callback, so a failed or unfinished request leaves
        // later `lazyLoad` calls free to retry.
        loaded = true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        setupRecycler();
    }
}
