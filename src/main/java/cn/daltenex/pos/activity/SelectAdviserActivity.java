/*
 * Shows a paged, searchable list of sellers and hands the tapped Seller back to the caller as
 * "select_item" with RESULT_OK. The search action and the refresh listener only set the list
 * refreshing. The ResultPageLoader holds the callback that calls loadData, which requests one page
 * filtered by company id and the trimmed search text. The loader is also passed to that request,
 * so it owns both paging and result handling.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.SellerAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.Seller;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Route(path = "/activity/SelectAdviserActivity")
public class SelectAdviserActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;

    private ResultPageLoader recyclerHelper;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
        initSearchBar();
    }

    @Override
    public String getTitleText() {
        return "选择投资顾问";
    }

    private void initAdapter() {
        // The loader shares pageBean with loadData, which reads the page number and row count from
        // it.
        ResultCallback callback = this::onRefreshRequested;
        BaseRecyclerAdapter<Seller> adapter = new SellerAdapter(context,
                R.layout.item_menu_dialog);
        recyclerHelper = new ResultPageLoader(irc, adapter,
                pageBean, callback);
        PosCommonHelper.getInstance().setupRecyclerList(irc,context,adapter,recyclerHelper);
        adapter.setOnItemClickListener(new OnItemClickListener<Seller>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Seller data, int position) {
                // The whole Seller is put in the result intent, and the screen closes right after.
                Intent intent = new Intent();
                intent.putExtra("select_item",data);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initSearchBar() {
        setSearchVisible(true);
        getSearchView().setHint("搜索...");
        setRightText(R.string.cancel);
        setRightClickListener(this::onCancelClicked);
        setRefreshListener(this::startRefresh);
        getSearchView().setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * A search or done action, or the Enter key, starts a refresh and consumes the event. Other
     * actions return false so the keyboard keeps its default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            irc.setRefreshing(true);

            return true;
        }
        return false;
    }

    /**
     * Blank input becomes null so the list is requested without a filter. For example, "  li " is
     * sent as "li" and "   " is sent as null.
     */
    private void loadData() {
        String agentId = PosCommonHelper.getInstance().getCompanyId();
        String searchEdit = getSearchView().getText().toString().trim();
        String searchParam=null;
        if(!TextUtils.isEmpty(searchEdit)){
            searchParam = searchEdit;
        }
        rxManager.add(RxApiService.getInstance().requestTwoStringsPagedD(recyclerHelper,agentId,searchParam,
                pageBean.getLoadPage(), pageBean.getRows()));
    }


    private void onRefreshRequested(Object response) {
        loadData();
    }

    /**
     * Only sets the list refreshing; loading the data follows through the loader's callback.
     */
    private void startRefresh(){
        irc.setRefreshing(true);

    }

    private void onCancelClicked(View v) {
        finish();
    }
}
