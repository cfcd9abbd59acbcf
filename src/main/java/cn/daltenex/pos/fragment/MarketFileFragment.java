/*
 * Shows a paged list of PDF files for one activity. initView() builds the adapter and a
 * ResultPageLoader around irc and pageBean, then hands both to setupLinearList(). Loading runs
 * through the loader's callbacks: the load callback runs requestFiles() for the current page, and
 * the second callback sets dataLoaded. refresh() only puts irc into its refreshing state, and
 * lazyLoad() does this only while dataLoaded is false.
 */
package cn.daltenex.pos.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PdfFileAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.PDFFile;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

public class MarketFileFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Sent as the single string parameter of every page request; it is assigned only in
     * newInstance().
     */
    private String actId;
    private ResultPageLoader pageHelper;
    private boolean dataLoaded;

    public static MarketFileFragment newInstance(String actId, boolean dataLoaded) {
        MarketFileFragment fragment = new MarketFileFragment();
        fragment.actId = actId;
        fragment.dataLoaded = dataLoaded;
        return fragment;
    }

    private void initRecycler() {
        // The loader calls this to fetch a page, and the argument passed in is ignored.
        ResultCallback loadCallback = o -> onLoadMore(o);
        BaseRecyclerAdapter<PDFFile> adapter = new PdfFileAdapter(activity
                , R.layout.item_market_file, true);
        adapter.setOnItemClickListener(new OnItemClickListener<PDFFile>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PDFFile item, int position) {
                // Tapping a file opens its URL in a web view, with the file name passed along as
                // well.
                PosCommonHelper.getInstance().openWebViewInContext(context, item.file_name, item.file_url);
            }
        });
        pageHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback,
                o -> onRefreshed(o));
        // dataLoaded is passed on here as well as checked in lazyLoad().
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, pageHelper, dataLoaded);
    }

    private void requestFiles() {
        // pageBean supplies the page to load and the page size, so the same call serves the first
        // page and every later page; pageHelper receives the result.
        rxManager.add(RxApiService.getInstance().requestOneStringPagedP(pageHelper, actId, pageBean.getLoadPage(), pageBean.getRows()
        ));
    }

    @Override
    public void refresh() {
        if (null != irc) {
            // irc is null until the views are bound, so an earlier call does nothing.
            irc.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    public void lazyLoad() {
        if (!dataLoaded) {
            refresh();
        }
    }

    /**
     * Once a refresh has completed, lazyLoad() stops triggering new ones.
     */
    private void onRefreshed(Object o) {
        dataLoaded = true;
    }

    private void onLoadMore(Object o) {
        requestFiles();
    }
}
