/*
 * Performance confirmation screen with one PerformanceListFragment per entry of
 * R.array.performance_confirm, shown in a ViewPager kept in step with a tab bar. currentPage
 * selects which fragment's loaded result feeds the summary text and the confirm dialog. The
 * summary refreshes on each page change and on every "query_performance_success" event. Confirming
 * sends saveOrderUserConfirm for the current user, broadcasts "confirm_performance_success" and
 * closes the screen. A page change shows the confirm button only for page 0, and a one-time tip
 * appears on page 1 when its records are non-empty.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.PerformanceListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;

@Route(path = "/activity2/PerformanceConfirmActivity")
public class PerformanceConfirmActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private String[] titles;

    /**
     * Index-aligned with titles and the tabs; currentPage indexes it, so it must hold a fragment
     * for every page before updateSummary or showConfirmDialog run.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentPage;
    /**
     * Set when the tip dialog first appears, so it is shown at most once per activity instance.
     */
    private boolean alertShown;

    @Override
    public int getLayoutId() { return R.layout.activity_performance_confirm; }

    @Override
    public String getTitleText() {
        return "业绩确认";
    }

    @OnClick({R.id.tv_confirm})
    void click() {
        // 确认业绩
        showConfirmDialog();
    }

    @Override
    public void initView(Bundle savedState) {
        // 设置 tab 和 ViewPager
        setupTabsAndPager();
        // 订阅查询事件（设置合计业绩）
        subscribeQueryEvents();
    }

    /** 设置 tab 和 ViewPager */
    private void setupTabsAndPager() {
        // Clearing first keeps the list from holding stale fragments if setup runs again.
        fragments.clear();
        titles = getResources().getStringArray(R.array.performance_confirm);
        final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabInfos = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabInfos.add(new TabEntityBean(titles[i], 0, 0));
            PerformanceListFragment fragment = PerformanceListFragment.newInstance(i, i == 0);
            fragments.add(fragment);
        }
        tabLayout.setTabData(tabInfos);

        final FragmentTabAdapter2 pagerAdapter = new FragmentTabAdapter2(
                getSupportFragmentManager(), fragments, titles);
        // The offscreen limit equals the page count, so every fragment stays alive and keeps its
        // loaded result when the user switches back. The tab is then set to currentPage, which
        // starts at 0.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(pagerAdapter);

        // 首次默认显示第一项
        tabLayout.setCurrentTab(currentPage);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps only move the pager; the state updates happen in onPageSelected, which
                // runs for both swipes and these taps when the page changes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 监听 ViewPager 滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Moving to page 1, for example, sets currentPage to 1, hides the confirm button
                // and recomputes the sum from fragment 1's result.
                tabLayout.setCurrentTab(position);
                currentPage = position;
                // 为 0 的时候显示确认按钮
                TextViewUtils.setVisible(tv_confirm, position == 0);
                // 更新合计数据
                updateSummary();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog() {
        // Reads the current page's fragment; if that fragment has no result or data yet, no dialog
        // appears.
        PerformanceListFragment fragment = (PerformanceListFragment) fragments.get(currentPage);
        BaseListResult result = fragment.getResult();
        BaseList info = result != null ? result.data : null;
        if (info != null) {
            String title = info.settleMonth;
            // The settlement month becomes the dialog title, and the count and total amount are
            // formatted into the message resource.
            String message = getString(R.string.performance_result_alert, info.count, info.totalAmount);
            DialogHelper.getInstance().showConfirmDialog(this, title, message, "取消", "确认", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    submitConfirmation();
                }
            });
        }
    }

    /**
     * 提交确认
     */
    private void submitConfirmation() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService()
                .saveOrderUserConfirm(userId, "1")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode code) {
                        // The broadcast carries "0" as its payload, and the toast shows the
                        // message from the server response.
                        rxManager.post("confirm_performance_success", "0");
                        showToast(code.getMsg());
                        finish();
                    }
                }));
    }

    /** 订阅查询事件（设置合计业绩） */
    private void subscribeQueryEvents() {
        // Any query success triggers a refresh, and the payload is ignored, so the summary always
        // shows the current page's fragment whichever one sent the event.
        rxManager.on("query_performance_success", (String s) -> onQuerySuccess(s));
    }

    private void onQuerySuccess(String s) {
        updateSummary();
    }

    /**
     * 更新合计数据
     */
    private void updateSummary() {
        PerformanceListFragment f = (PerformanceListFragment) fragments.get(currentPage);
        BaseListResult result = f.getResult();
        if (result != null) {
            // The formatted resource string goes through Html.fromHtml, so any markup it contains
            // is rendered in tv_sum.
            String sum = getString(R.string.performance_result, result.data.count, result.data.totalAmount);
            tv_sum.setText(Html.fromHtml(sum));
            // The tip needs all three conditions: page 1 is showing, it has not been shown yet,
            // and that page has records. Its text comes from unConfirmAlertText.
            if (currentPage == 1 && !alertShown && !CollectionUtils.isEmpty(result.data.records)) {
                // 显示温馨提醒
                alertShown = true;
                DialogHelper.getInstance().createTipDialog(this, "温馨提示", result.data.unConfirmAlertText, "确定", true, false, true, false, false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
            }
        }
    }

}
