/*
 * Shows one customer's access trail: a header card (avatar, name, sex, visit count, title and time
 * figures) above a list of access records. initView reads the user id, sets up the list, then
 * requests the header. Both requests send the same four filters: userId, shareId, type and
 * customerId. List refreshes go from ResultPageLoader back through onListRefresh to loadRecords.
 * Tapping the header background opens the contact detail route for customerId.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.AccessLocusAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.UserAccessLocusHeader;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity/AccessDetail2Activity")
public class AccessDetail2Activity extends BaseActivity {

    private ResultPageLoader listHelper;
    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.view_bg)
    View view_bg;//背景View
    @BindView(R.id.dash_line)
    View dash_line;//中间虚线
    @BindView(R.id.iv_head)
    ImageView iv_head;//客户头像
    @BindView(R.id.tv_name)
    TextView tv_name;//客户姓名
    @BindView(R.id.tv_sex)
    TextView tv_sex;//客户性别
    @BindView(R.id.tv_times)
    TextView tv_times;//访问次数
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_time)
    TextView tv_time;//访问时间

    @Autowired
    String shareId;
    @Autowired
    String customerId;//客户id
    @Autowired
    String type;//查询类型

    private String userId;//用户id

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_detail;
    }

    @Override
    public String getTitleText() {
        return "访问轨迹";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The user id is read before anything else because loadHeader and every list request send
        // it to the server.
        userId = UserManager.getInstance().getUserId();
        setupList();
        loadHeader();
    }

    private void setupList() {
        // Load-more is switched off on the list view itself, so the list is driven by refreshes
        // through the loader callback.
        irc.setLoadMoreEnabled(false);
        //初始化加载助手
        ResultCallback callback = this::onListRefresh;
        AccessLocusAdapter adapter = new AccessLocusAdapter(context, R.layout.item_access_record);
        // The loader shares pageBean with loadRecords, so the page and row values a request sends
        // are the ones the loader last set.
        listHelper = new ResultPageLoader(irc, adapter, pageBean, callback);
        //设置列表
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, listHelper, true);
    }

    private void onListRefresh(Object sender) {
        // The sender argument is ignored; every refresh reloads the records with the same filters.
        loadRecords();//加载访问轨迹记录列表
    }

    private void loadRecords() {//访问轨迹记录列表
        // The loader is passed into the request so the returned page goes back through it to the
        // adapter. The request is added to rxManager so it is tracked with the activity's other
        // subscriptions.
        rxManager.add(RxApiService.getInstance().requestAccessLocusList(listHelper, userId, shareId, type, customerId, pageBean.getLoadPage(), pageBean.getRows()));
    }

    private void loadHeader() {//访问轨迹头部信息
        rxManager.add(RetrofitManager.getDefaultService().getAccessLocusHeader(userId, shareId, type, customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<UserAccessLocusHeader>>() {
                    @Override
                    protected void onSuccess(ResultBean<UserAccessLocusHeader> results) {
                        // Only the success path is handled here; anything else is left to
                        // LoadingSubscriber.
                        bindHeader(results.results);
                    }
                }));
    }

    private void bindHeader(UserAccessLocusHeader header) {//绑定头部信息
        // A null header leaves every view as laid out. A null user_info skips only the avatar,
        // name and sex, and the counts, title and times are still filled.
        if (header != null) {
            if (header.user_info != null) {
                ImageLoader.displayAvatar(context, iv_head, safeText(header.user_info.image));//客户头像
                TextViewUtils.setTextString(tv_name, safeText(header.user_info.nickname));//客户姓名
                TextViewUtils.setTextString(tv_sex, safeText(header.user_info.sex));//客户性别
            }
            // The visit count is passed through the access_times format string, so tv_times shows
            // a formatted phrase rather than the bare number.
            String accessTimes = getResources().getString(R.string.access_times, safeText(header.access_num));
            TextViewUtils.setTextString(tv_times, safeText(accessTimes));//访问次数
            TextViewUtils.setTextString(tv_title, safeText(header.title));//标题
            // The date_and_time resource takes two arguments in this order: max_time first, then
            // sum_time.
            String date_time = context.getResources().getString(R.string.date_and_time, safeText(header.max_time), safeText(header.sum_time));
            TextViewUtils.setTextString(tv_time, safeText(date_time));//访问时间
        }
    }

    @OnClick(R.id.view_bg)
    void click() {//访客联系详情页
        // The contact detail route expects the customer under the key "id". If no customer_id
        // extra was given, customerId is null here.
        ARouter.getInstance().build("/native/contactDetail").withString("id", customerId).navigation();
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }
}
