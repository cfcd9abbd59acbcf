/*
 * Shows orders as ViewPager tabs: one "全部" tab first, then one tab per Icon that is not a transfer
 * icon, each an OrderListFragment built with the same OrderListFilter object. The icons come from
 * the Intent, or from the server through loadIcons when none were passed, and the pager is built
 * only once they are known. A filter panel edits the shared filter through two radio groups, a
 * custom-date checkbox and date pickers, and the search box sets the name term. Edits are applied
 * when refreshCurrentPage asks the page at currentPage to refresh, while selecting a page calls
 * its lazyLoad instead.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.OrderListFilter;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.OrderListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
@Route(path = "/activity2/OrderList2Activity")
public class OrderList2Activity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.rg_order_type)
    RadioGroup rg_order_type;
    @BindView(R.id.rg_date)
    RadioGroup rg_date;
    @BindView(R.id.cb_date)
    CheckBox cb_date;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Panel state flipped by toggleFilterPanel; closeFilterOrFinish reads the view's real
     * visibility and sets this back to false, so the two stay in step.
     */
    private boolean filterVisible;
    /**
     * One page per tab title, indexed like ViewPager positions and currentPage; cleared and
     * rebuilt on each setupViewPager call, and empty until icons are known.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * A single filter object, mutated in place by the panel and the search box and handed to every
     * page when the pages are built.
     */
    private final OrderListFilter filter = new OrderListFilter();
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_status2;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // Both panels start hidden, which matches filterVisible starting as false.
        TextViewUtils.setVisible(ll_filter, false);
        TextViewUtils.setVisible(ll_date, false);
        // Passed-in icons skip the request; otherwise the pager is built in the loadIcons
        // callback, and fragments stays empty until then.
        if (CollectionUtils.isEmpty(icons)) {
            loadIcons();
        }else {
            setupViewPager();
        }
        bindListeners();
        initToolbar();
    }

    private void bindListeners() {
        et_search.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // RxBinding's checkedChanges emits the current state as soon as it is subscribed, so each
        // handler runs once here with the initial value (-1 for a radio group with nothing
        // checked).
        rxManager.add(RxRadioGroup.checkedChanges(rg_order_type).subscribe(checkedId -> onOrderTypeChanged(checkedId)));
        rxManager.add(RxRadioGroup.checkedChanges(rg_date).subscribe(integer -> onDateRangeChanged(integer)));
        rxManager.add(RxCompoundButton.checkedChanges(cb_date).subscribe(isCheck -> onDateToggled(isCheck)));
    }

    private void initToolbar() {
        setRightIcon(R.mipmap.icon_search3);
        setRightIconClickListener((v) -> openOrderSearch(v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Titles are "全部" at index 0, then each icon whose isTransfer() is false. For example, icons
     * [A, T (transfer), B] give titles [全部, A, B], three fragments and an offscreen limit of 2.
     * Only the page whose index equals currentPage is created with the flag true.
     */
    private void setupViewPager() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        if (!CollectionUtils.isEmpty(icons)) {
            for (Icon mIcon : icons) {
                if (!mIcon.isTransfer()) {
                    mTitles.add(mIcon.iconName);
                }
            }
        }
        fragments.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            fragments.add( OrderListFragment.newInstance(i, (i == currentPage), filter));
        }
        FragmentStateTabAdapter mAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, because refreshCurrentPage indexes
                // fragments by it.
                currentPage = position;
                tabLayout.setCurrentTab(position);
                refreshPage(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(mAdapter);
        // With the limit at page count minus one, every page stays within range of the current
        // one, so the adapter does not tear pages down while the user swipes.
        viewPager.setOffscreenPageLimit(mTitles.size() - 1);
        tabLayout.setViewPager(viewPager);
        // Selects the starting tab from the injected index; currentPage has to be below the number
        // of titles.
        tabLayout.setCurrentTab(currentPage);
        tabLayout.notifyDataSetChanged();
    }

    /**
     * Casts the page to Loadable, so every entry in fragments has to implement it; this runs on
     * each page selection.
     */
    private void refreshPage( int pos) {
        Loadable fragment = (Loadable) fragments.get(pos);
        fragment.lazyLoad();


    }

    @Override
    public String getTitleText() {
        return "订单管理";
    }



    /**
     * Back closes an open filter panel before it leaves the screen; tv_filter and v_blank both
     * toggle the panel.
     */
    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.tv_reset, R.id.tv_ok, R.id.tv_date_start, R.id.tv_date_end, R.id.v_blank})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeFilterOrFinish();
                break;
            case R.id.tv_filter:
            case R.id.v_blank:
                toggleFilterPanel();
                break;
            case R.id.tv_reset:
                resetFilter();
                break;
            case R.id.tv_ok:
                applyFilter();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // The search keyboard is hidden before the date picker opens.
                KeyboardUtils.hideSoftInput(v);
                pickDate((TextView)v);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts the search or done IME action, or an Enter key event. It stores the trimmed text as
     * proOrCusName, hides the keyboard and refreshes the current page, and returns true to consume
     * the event; anything else returns false so default handling runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String orderSearch = TextViewUtils.getTrimmedText(et_search);
            filter.proOrCusName = orderSearch;
            KeyboardUtils.hideSoftInput(et_search);
            refreshCurrentPage();
            return true;
        }
        return false;
    }

    private void closeFilterOrFinish() {
        // Reads the view's real visibility rather than filterVisible.
        if (ll_filter.getVisibility() == View.VISIBLE) {
            TextViewUtils.setVisible(ll_filter, false);
            filterVisible = false;
        } else {
            finish();
        }
    }

    private void onOrderTypeChanged(Integer checkedId) {
        LogUtils.logd("checkedId = " + checkedId);
        // Only rb_my sets "2"; any other id, including -1 after clearCheck, sets null.
        filter.orderBelongType = checkedId == R.id.rb_my ? "2" : null;
    }

    private void onDateRangeChanged(Integer id) {
        LogUtils.logd("integer = " + id);
        // -1 means the selection was cleared
        if (id != -1) {
            // A preset period turns off the custom-date checkbox and drops any custom dates, so a
            // period and a start/end pair are never left set together. The setChecked(false) call
            // fires onDateToggled(false), which hides the date row.
            cb_date.setChecked(false);
            filter.startDate = null;
            filter.endDate = null;
            TextViewUtils.setTextString(tv_date_start, "");
            TextViewUtils.setTextString(tv_date_end, "");
        }
        // A -1 or unknown id falls to default and leaves period untouched; when the checkbox
        // cleared the group, onDateToggled nulls it instead.
        switch (id) {
            case R.id.rb_month:
                filter.period = "1";
                break;
            case R.id.rb_season:
                filter.period = "3";
                break;

            case R.id.rb_year:
                filter.period = "12";
                break;

            default:
                break;
        }

    }

    private void onDateToggled(Boolean isChecked) {
        // clearCheck makes onDateRangeChanged run with -1, which keeps the dates and the checkbox,
        // so checking does not undo itself. Unchecking leaves any entered dates in the filter.
        if (isChecked) {
            rg_date.clearCheck();
            filter.period = null;
        }
        TextViewUtils.setVisible(ll_date, isChecked);
    }

    protected void pickDate(TextView textView) {
        // The chosen date is written back to the same TextView that was tapped.
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> setDateText(textView, date));
    }

    private void setDateText(TextView textView, Date date) {
        String dateString = DateUtils.formatDate(date, "yyyy.MM.dd");
        TextViewUtils.setTextString(textView, dateString);
        // Only tv_date_start sets startDate; any other view passed in sets endDate.
        if (textView.getId() == R.id.tv_date_start) {
            filter.startDate = dateString;
        }else {
            filter.endDate = dateString;
        }
    }


    /**
     * Logs the filter as JSON, toggles the panel and refreshes the current page.
     */
    private void applyFilter() {
        LogUtils.logd("filter = " + AppConstants.GSON.toJson(filter));
        toggleFilterPanel();
        refreshCurrentPage();
    }

    /**
     * Requests the icon groups and reads only the list under key "3", keeping icons whose
     * isDisplay() is true. A null data map or an empty list leaves icons as it was and builds no
     * pager. If every icon is filtered out, icons becomes empty but the pager still gets the
     * single "全部" tab.
     */
    private void loadIcons() {
        rxManager.add(ApiClient.getApiService().getIcons("2", App.getInstance().getPlatformId(), "3")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<Map<String, List<Icon>>>>() {
                    @Override
                    protected void onSuccess(BaseResult<Map<String, List<Icon>>> response) {
                        if (response.data != null) {
                            List<Icon> list = response.data.get("3");
                            if (!CollectionUtils.isEmpty(list)) {
                                List<Icon> onWhiteList = new ArrayList<>();
                                for (Icon icon : list) {
                                    if (icon.isDisplay()) {
                                        onWhiteList.add(icon);
                                    }
                                }
                                icons = onWhiteList;
                                setupViewPager();
                            }
                        }
                    }
                }));
    }

    private void refreshCurrentPage() {
        // Covers the time before loadIcons has built the pages, when there is nothing to index.
        if (fragments.isEmpty()) {
            return;
        }
        // Casts to BaseFragment, and currentPage has to be a valid index into fragments.
        BaseFragment currentFragment = (BaseFragment) fragments.get(currentPage);
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    private void resetFilter() {
        // The model is cleared before the radio groups. Their clearCheck callbacks then see -1 and
        // only reset orderBelongType. The cb_date box and the custom dates are cleared with it.
        filter.reset();
        rg_order_type.clearCheck();
        rg_date.clearCheck();
        // Unchecking fires onDateToggled(false), which hides the date row.
        cb_date.setChecked(false);
        TextViewUtils.setTextString(tv_date_start, "");
        TextViewUtils.setTextString(tv_date_end, "");
        // Reset, like apply, toggles the panel and refreshes the current page.
        toggleFilterPanel();
        refreshCurrentPage();
    }

    private void toggleFilterPanel() {
        // XOR with true flips the flag.
        filterVisible ^= true;
        TextViewUtils.setVisible(ll_filter, filterVisible);
    }



    private static void openOrderSearch(View v) {
        ARouter.getInstance().build("/activity2/OrderSearchActivity").navigation();
    }

    /**
     * Injected from the "icons" extra. When it is empty at start, loadIcons replaces it with the
     * fetched, display-filtered list, and setupViewPager reads it.
     */
    @Autowired
    List<Icon> icons;
    /**
     * Index of the selected tab, first taken from the "currentIndex" extra and then updated by
     * onPageSelected.
     */
    @Autowired
    int currentPage;
}
