/*
 * Builds a screen of icon sections loaded from the server. initView reads the current user and
 * calls loadIconGroups, whose success handler passes the list to renderGroups; renderGroups
 * inflates one section per group into ll_container and hands each group's icons to bindIconGroup.
 * bindIconGroup sets up a grid adapter and routes icon taps by icon code to routed screens,
 * activities or web pages. For a tool group the adapter is kept in the iconAdapter field, and
 * loadConfirmStatus fetches a flag that updatePerformanceTip shows on the "performance" icon.
 * Pull-to-refresh reruns loadIconGroups.
 */
package cn.daltenex.pos.fragment2;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.PerformanceListActivity;
import cn.daltenex.pos.activity2.PerformanceQueryActivity;
import cn.daltenex.pos.adapter2.IconAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.IconGroup;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;

import java.util.List;

public class ToolFragment extends BaseFragment {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Captured once in initView and used for the id and type placed in web URLs and for the
     * confirm-status request; pull-to-refresh does not re-read it.
     */
    private User user;
    /**
     * Adapter of the most recently bound tool group, which updatePerformanceTip edits. It stays
     * null until a tool group with at least one icon has been bound.
     */
    private IconAdapter iconAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        // Set before any request starts, so the user is available when responses reach
        // bindIconGroup, loadConfirmStatus and the click handlers.
        this.user = UserManager.getInstance().getUser();
        loadIconGroups();
        initSwipeRefresh();
    }

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    private void initSwipeRefresh() {

        // With scaling off, the spinner travels from 0 to 100 px below the top of the layout.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        int color = UserManager.getInstance().getThemeColorInt();
        mSwipeRefreshLayout.setColorSchemeColors(color);
        // A pull reloads every group; loadIconGroups stops the spinner on success and when a
        // message is shown.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadIconGroups);

    }


    /**
     * Uses the group's column count for both the grid and the adapter, and picks the alternate
     * item layout for medal groups. The click listener captures iconGroup, so taps only act for
     * tool or medal groups.
     */
    private void bindIconGroup(IconGroup iconGroup, RecyclerView iVp) {

        int colCount = iconGroup.getColCount();
        int item_status_icon_text = iconGroup.isMedal() ? R.layout.item_status_icon_text2 : R.layout.item_status_icon_text;


        IconAdapter iconAdapter = new IconAdapter(context, item_status_icon_text, iconGroup.childs, colCount);
        iVp.setLayoutManager(new GridLayoutManager(context, colCount, GridLayoutManager.VERTICAL, false));

        iVp.setAdapter(iconAdapter);
        // Only tool groups get the confirm-status check. If several tool groups arrive, each bind
        // overwrites the field and starts another request, so the last one bound is the one
        // updated.
        if(iconGroup.isTool()){

            this.iconAdapter = iconAdapter;
            loadConfirmStatus();
        }


        iconAdapter.setOnItemClickListener(new com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener<Icon>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Icon item, int position) {
                // Taps in other groups, and codes not listed below, do nothing.
                if (iconGroup.isTool() || iconGroup.isMedal()) {
                    switch (item.getCode()) {
                        case "transfer": {
                            //订单转投
                            ARouter.getInstance().build("/activity2/TransOrderListActivity").navigation();

                        }
                        break;
                        case "performance": {
                            //业绩查询
                            openActivity(PerformanceQueryActivity.class);
                        }
                        break;
                        case "performanceReport": {
                            //业绩报表
                            openActivity(PerformanceListActivity.class);
                        }
                        break;
                        case "teamPerformance": {
                            //团队业绩
                            ARouter.getInstance().build("/activity2/TeamPerformanceActivity").navigation();
                        }
                        break;
                        case "payRemind": {
                            ARouter.getInstance().build("/activity2/MonthAlarmActivity").navigation();
                        }
                        break;
                        case "activity": {
                            //活动管理
                            ARouter.getInstance().build("/activity/ActivityManageActivity").navigation();
                        }
                        break;
                        case "qrCode": {
                            //二维码
                            ARouter.getInstance().build("/activity2/MyQRCodeUGActivity").navigation();
                        }
                        break;
                        case "mallOrder":
                            // The resolved template takes two %s values, filled with the user's id
                            // and then the type. For example, id 42 and type 1 give
                            // sys_id=42&souce=1.
                            String onlineSale = PosCommonHelper.getInstance().resolveUrl("pro/writeoffadmin/index?sys_id=%s&souce=%s");
                            onlineSale = String.format(onlineSale, user.id,user.getType());
                            PosCommonHelper.getInstance().openWebViewWithOptions("", onlineSale, -1, true, true);
                            break;

                        case "businessCard":{
                            ARouter.getInstance().build("/native/shareCard").navigation();
                            break;
                        }
                        case "fundOrder":{
                            ARouter.getInstance().build("/activity2/FundOrderListActivity").navigation();
                            break;
                        }
                        case "actyManage":
                        case "talent":
                        case "webPage":
                            // An icon without iconUrl does nothing. Otherwise the value from
                            // getUserId is appended with no separator, so "...?uid=" plus "42"
                            // gives "...?uid=42".
                            if(!TextUtils.isEmpty(item.iconUrl)){
                                String token = UserManager.getInstance().getUserId();
                                String url = item.iconUrl.concat(token);
                                PosCommonHelper.getInstance().openWebViewWithOptions("", safeText(url), -1, true, true);
                            }
                            break;
                        case "cardCoupon":

                            // Uses the same two-value template scheme as mallOrder: the user's id
                            // and then the type.
                            String url = PosCommonHelper.getInstance().resolveUrl("pro/cardmanage/cardIndex?sys_id=%s&showexport=true&souce=%s");
                            url =  String.format(url, user.id,user.getType());
                            PosCommonHelper.getInstance().openWebViewWithOptions("", url, 105, true, true);

                            break;
                        case "microStore":

                            UserManager.getInstance().openMicroShop();
                            break;

                    }
                }
            }
        });

    }

    /**
     * Fetches the confirmation status for user.id and passes needConfirm() to
     * updatePerformanceTip. If the response has null data, the tip is left as it is.
     */
    private void loadConfirmStatus() {

        rxManager.add(ApiClient.getApiService().getUserConfirm(user.id).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>(context) {
            @Override
            protected void onSuccess(BaseResult<UserConfirm> userConfirmBaseResult) {
                if(userConfirmBaseResult.data!=null){
                    ToolFragment.this.updatePerformanceTip(userConfirmBaseResult.data.needConfirm());

                }

            }
        }));

    }

    /**
     * Handles a section's "more" label. Order groups open the order list at index 0 and pass the
     * group's icons along. Medal groups open the group's href in a web view. Both checks run
     * independently, and other groups do nothing.
     */
    private void onGroupMoreClick(IconGroup iconGroup, View view) {
        if (iconGroup.isOrder()) {
            ARouter.getInstance().build("/activity2/OrderList2Activity")
                    .withInt("currentIndex",0)
                    .withObject("icons", iconGroup.childs)
                    .navigation();
        }

        if (iconGroup.isMedal()) {
            PosCommonHelper.getInstance().openWebViewWithOptions("", safeText(iconGroup.href), -1, true, true);
        }
    }

    private void loadIconGroups() {
        rxManager.add(ApiClient.getApiService().getIconGroups("2", "2", App.getInstance().getPlatformId(), "2,3").compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<IconGroup>>>() {

            @Override
            protected void showMessage(String msg) {
                // Overridden so the spinner also stops whenever the base subscriber shows a
                // message instead of reaching onSuccess.
                super.showMessage(msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSuccess(BaseResult<List<IconGroup>> listBaseResult) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A null or empty list leaves the previous sections on screen and toasts the
                // server message instead.
                if (!CollectionUtils.isEmpty(listBaseResult.data)) {


                    renderGroups(listBaseResult.data);
                } else {
                    ToolFragment.this.showToast(listBaseResult.getMsg());
                }
            }
        }));
    }

    private void renderGroups(List<IconGroup> data) {

        // Clearing first lets a refresh replace the sections rather than append a second copy.
        ll_container.removeAllViews();

        // Read from UserManager on every render, unlike the user field cached in initView.
        boolean isBoss = UserManager.getInstance().getUser().isBoss();



        for (IconGroup iconGroup : data) {

            int icon_category_layout = R.layout.item_me_category;


            // Layout choice: medal groups use item_me_category2, tool groups use item_me_category,
            // and any other group uses item_me_category3.
            if(iconGroup.isMedal()){
                icon_category_layout = R.layout.item_me_category2;

            }else{
                if(iconGroup.isTool()){
                    icon_category_layout = R.layout.item_me_category;
                }else{
                    icon_category_layout = R.layout.item_me_category3;
                }
            }
            // Inflated without a parent, so explicit LayoutParams are supplied when it is added:
            // full width, content height and a 10dp gap below each section.
            View dynaView = LayoutInflater.from(context).inflate(icon_category_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = DensityUtils.dp2px(10);
            layoutParams.setMargins(0, 0, 0, margin);

            ll_container.addView(dynaView, layoutParams);
            RelativeLayout rl_category = ButterKnife.findById(dynaView, R.id.rl_category);
            TextView tv_category = ButterKnife.findById(dynaView, R.id.tv_category);
            TextView tv_more = ButterKnife.findById(dynaView, R.id.tv_more);

            RecyclerView rv_icons = ButterKnife.findById(dynaView, R.id.rv_icons);
            // Turned off so the grid does not run its own nested scrolling inside the outer
            // container.
            rv_icons.setNestedScrollingEnabled(false);
            if (iconGroup.isMedal()) {
                // tv_num is looked up and filled with the group's remark only for medal groups.
                TextView tv_num = ButterKnife.findById(dynaView, R.id.tv_num);
                TextViewUtils.setTextString(tv_num, safeText(iconGroup.remark));
            }

            TextViewUtils.setVisible(rl_category, iconGroup.showMenu());
            TextViewUtils.setVisible(tv_category, iconGroup.showTitle());
            TextViewUtils.setVisible(tv_more, iconGroup.showMore());

            TextViewUtils.setTextString(tv_category, safeText(iconGroup.categoryName));
            TextViewUtils.setTextString(tv_more, safeText(iconGroup.isMoreTitle));

            // The listener captures this iconGroup, so each section's "more" label acts on its own
            // group.
            tv_more.setOnClickListener(v -> onGroupMoreClick(iconGroup, v));
            if (!CollectionUtils.isEmpty(iconGroup.childs)){

                int showCount = iconGroup.getShowCount();
                // A showCount in the range 1 to childs.size() replaces childs with its first
                // showCount icons; 0, a negative value or a larger value keeps them all. For
                // example, 8 icons with showCount 4 keeps icons 0–3, while showCount 10 keeps all
                // 8.
                if(showCount>0 && showCount<=iconGroup.childs.size()){

                    iconGroup.childs = iconGroup.childs.subList(0,showCount);
                }

                if(iconGroup.isTool()){


                    if(iconGroup.childs.size()>0){
                        // team performance is only offered to bosses
                        for (int j = 0; j < iconGroup.childs.size(); j++) {
                            Icon icon = iconGroup.childs.get(j);
                            // TextUtils.equals is used so an icon with a null code is compared
                            // without throwing.
                            if(TextUtils.equals(icon.getCode(),"teamPerformance")&&!isBoss){
                                iconGroup.childs.remove(icon);
                            }
                        }
                    }

                }

                // Groups with no icons never reach this call, so their grid gets no adapter or
                // click handling.
                bindIconGroup(iconGroup, rv_icons);
            }
        }
    }

    /**
     * Finds the first icon coded "performance" in the kept tool adapter, sets its showTip, redraws
     * only that row and stops. With no adapter, or an empty list, nothing changes.
     */
    private void updatePerformanceTip(boolean b) {
        if(iconAdapter!=null){
            List<Icon> icons = iconAdapter.getAll();
            if(CollectionUtils.isEmpty(icons)) return;
            for (int i = 0; i < icons.size(); i++) {
                Icon icon = icons.get(i);
                if(icon.getCode().equals("performance")){
                    icon.showTip = b;
                    iconAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

}
