/*
 * Shows the participants of one activity as a paged list. initView fills the header from the
 * injected name and joinCount, then initList connects a ResultPageLoader to the recycler view.
 * When the loader asks for a refresh, loadApplyList requests the page that pageBean points at for
 * active_id. The loader passes each result to showResult, which updates the goods line and the
 * total count.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ActApplyAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ActApplyResult;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity/ActivityApplyListActivity")
public class ActivityApplyListActivity extends BaseActivity {
@Autowired
String active_id;
@BindView(R.id.tv_name)
TextView tv_name;
@BindView(R.id.tv_count)
TextView tv_count;
@Autowired
String name;
@Autowired
String joinCount;
@BindView(R.id.irc)
IRecyclerView irc;
/**
 * Created in initList and passed into each request, so initList must run before any load.
 */
private ResultPageLoader listPresenter;
@BindView(R.id.tv_goods_name)
TextView tv_goods_name;
private void initList() {
    ActApplyAdapter adapter = new ActApplyAdapter(context, R.layout.item_activity_apply_list);
    // The same pageBean is shared with the loader, which is how loadApplyList's page number and
    // size follow the loader's paging.
    listPresenter = new ResultPageLoader(irc, adapter, pageBean, this::onRefreshRequested, (ResultCallback<ActApplyResult>) this::showResult);
    PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, listPresenter);
}
private void showResult(ActApplyResult result) {
    // The goods line is hidden when the result has no goods name. The count is replaced with the
    // server's totalNo, overriding the joinCount passed in.
    TextViewUtils.setVisible(tv_goods_name, !TextUtils.isEmpty(result.goods_name));
    TextViewUtils.setTextString(tv_goods_name, "商品券：" + result.goods_name);
    TextViewUtils.setTextString(tv_count, result.totalNo + "人");
}
private void loadApplyList() {
    rxManager.add(RxApiService.getInstance().requestOneStringPagedE(listPresenter, active_id, pageBean.getLoadPage(), pageBean.getRows()));
}
private void onRefreshRequested(Object data) {
    loadApplyList();
}
@Override
public int getLayoutId() {
    return R.layout.layout_activity_apply_list2;
}
@Override
public void initView(Bundle savedInstanceState) {
    TextViewUtils.setTextString(tv_name, name);
    TextViewUtils.setTextString(tv_count, joinCount + "人");
    initList();
}
@Override
public String getTitleText() {
    return "参与详情";
}
}
