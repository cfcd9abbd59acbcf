/*
 * Lists the contacts added today as a paged list with a total count above it, and opens a
 * contact's detail screen when a row is tapped. ResultPageLoader holds the list, adapter and
 * paging state. It calls onReload whenever a page must be fetched and hands each result to
 * showAddCount.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.TodayAddAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.TodayAddBean;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * Description: <BR>
 * 今日新增联系人
 */

public class ContactTodayNew2Activity extends BaseActivity {

    private ResultPageLoader listHelper;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_today_new2;
    }

    @Override
    public String getTitleText() {
        return "今日新增";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initList();
    }

    private void initList() {
        // loadList runs only through this callback, so listHelper, not this activity, decides when
        // pages are fetched.
        ResultCallback reloadCallback = (ResultCallback<Object>) result -> onReload(result);
        BaseRecyclerAdapter<TodayAddBean> adapter = new TodayAddAdapter(context, R.layout.item_today_new);
        ResultCallback resultCallback = (ResultCallback<ResultBean>) bean -> showAddCount(bean);
        listHelper = new ResultPageLoader(irc, adapter, pageBean, reloadCallback,resultCallback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, listHelper);
        adapter.setOnItemClickListener(new OnItemClickListener<TodayAddBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, TodayAddBean bean, int position) {
                // The "id" extra is the key the contact detail injector copies into customerId.
                ARouter.getInstance().build("/native/contactDetail").withString("id",bean.id).navigation();
            }
        });
    }

    /**
     * A null result leaves the count text unchanged. totalNo is inserted into a localized string
     * that is parsed as HTML, so any markup in that string is rendered.
     */
    private void showAddCount(ResultBean bean) {
        if (bean!=null) {
            String todayAddCountText = UserManager.getInstance().getLocalizedString(R.string.today_new_add_zx365,R.string.today_new_add,safeText(String.valueOf(bean.totalNo)));
            tv_number.setText(Html.fromHtml(todayAddCountText));
        }
    }

    private void loadList() {
        String userId = UserManager.getInstance().getUserId();
        // Requests the page and row count that pageBean gives, and passes listHelper so the loader
        // receives the result.
        rxManager.add(RxApiService.getInstance().requestOneStringPagedF(listHelper, userId,pageBean.getLoadPage(), pageBean.getRows()));
    }

    private void onReload(Object result) {
        loadList();
    }
}
