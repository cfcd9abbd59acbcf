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
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.f_2;

/**
 * Paged list of the files of one activity. Tapping an item opens its URL in a web view.
 */
public class MarketFileFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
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
        ResultCallback loadCallback = o -> onLoadMore(o);
        a_2<PDFFile> adapter = new PdfFileAdapter(d
                , R.layout.item_market_file, true);
        adapter.v(new f_2<PDFFile>() {
            @Override
            public void b(ViewGroup parent, View view, PDFFile item, int position) {
                PosCommonHelper.getInstance().openWebViewInContext(e, item.file_name, item.file_url);
            }
        });
        pageHelper = new ResultPageLoader(irc, adapter, f, loadCallback,
                o -> onRefreshed(o));
        // dataLoaded is passed on here as well as checked in w().
        PosCommonHelper.getInstance().setupLinearList(irc, e, adapter, pageHelper, dataLoaded);
    }

    private void requestFiles() {
        c.a(RxApiService.getInstance().requestOneStringPagedP(pageHelper, actId, f.getLoadPage(), f.getRows()
        ));
    }

    @Override
    public void refresh() {
        // Only turns on the refreshing state. Before binding and after unbind irc is null, and
        // then this does nothing.
        if (null != irc) {
            irc.setRefreshing(true);
        }
    }

    @Override
    protected int d() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void m() {
        initRecycler();
    }

    @Override
    public void w() {
        if (!dataLoaded) {
            refresh();
        }
    }

    /**
     * Once a refresh has completed, w() stops triggering new ones.
     */
    private void onRefreshed(Object o) {
        dataLoaded = true;
    }

    /**
     * Every page request from the loader goes through requestFiles.
     */
    private void onLoadMore(Object o) {
        requestFiles();
    }
}
