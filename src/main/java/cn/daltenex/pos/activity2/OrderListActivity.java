/*
 * Shows orders in one tab per entry of the order_status_list array, each tab an OrderListFragment
 * in a ViewPager kept in step with a CommonTabLayout. One OrderListFilter is handed to every
 * fragment. The search box, radio groups, date checkbox and date pickers edit its fields in place,
 * and the visible tab reloads only on search, OK or reset. currentIndex comes from ARouter
 * injection before initView and afterwards follows the selected page.
 */
package cn.daltenex.pos.activity2;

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
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.OrderListFilter;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.OrderListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

@Deprecated
@Route(path = "/activity2/OrderListActivity")
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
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
     * Injected from the "icons" extra; it stays null when no SerializationService is available.
     */
    @Autowired
    List<Icon> icons;
    /**
     * Index of the selected tab, injected from the "currentIndex" extra and then updated by
     * onPageSelected; it must fall within the status array, or the fragments.get calls go out of
     * range.
     */
    @Autowired
    int currentIndex;
    /**
     * Holds one fragment per status, in the same order as the tab titles, so a page position
     * indexes both.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The same instance is shared with every fragment; listeners only change its fields, and
     * nothing reloads until refreshCurrentFragment or refreshFragment runs.
     */
    private final OrderListFilter filter = new OrderListFilter();
    /**
     * Mirrors whether ll_filter is shown; toggleFilter flips it, so it must be reset whenever the
     * panel is hidden any other way.
     */
    private boolean filterVisible;

    @Override
    public void initView(Bundle savedInstanceState) {
        TextViewUtils.setVisible(ll_filter, false);
        TextViewUtils.setVisible(ll_date, false);
        setupTabs();
        bindListeners();
        setupToolbar();
    }

    /**
     * Back closes the filter panel when it is showing and otherwise leaves the screen; clearing
     * filterVisible makes the next toggleFilter show the panel again.
     */
    private void hideFilterOrExit() {
        if (ll_filter.getVisibility() == View.VISIBLE) {
            filterVisible = false;
            TextViewUtils.setVisible(ll_filter, false);
        } else {
            finish();
        }
    }

    /**
     * Logs the filter as JSON, flips the panel (closing it when it is open) and reloads the
     * visible tab with the edited filter.
     */
    private void applyFilter() {
        LogUtils.logd("filter = " + AppConstants.GSON.toJson(filter));
        toggleFilter();
        refreshCurrentFragment();
    }

    /**
     * Each RxBinding stream reports the control's current state as soon as it is subscribed, so
     * these handlers run once here; the subscriptions are kept in rxManager from the base class.
     */
    private void bindListeners() {
        //搜索
        et_search.setOnEditorActionListener(this::onSearchAction);
        //我的订单/全部订单
        rxManager.add(RxRadioGroup.checkedChanges(rg_order_type).subscribe(this::onOrderTypeChanged));
        //日期
        rxManager.add(RxRadioGroup.checkedChanges(rg_date).subscribe(this::onDateRangeChanged));
        //自定义时间区间
        rxManager.add(RxCompoundButton.checkedChanges(cb_date).subscribe(this::onDateCheckChanged));
    }

    private void setupToolbar() {
        setRightIcon(R.mipmap.icon_search3);
        setRightClickListener(OrderListActivity::openSearchPage);
    }

    private void setupTabs() {
        String[] orderStatus = getResources().getStringArray(R.array.order_status_list);
        fragments.clear();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < orderStatus.length; i++) {
            tabEntities.add(new TabEntityBean(orderStatus[i], 0, 0));
            fragments.add(OrderListFragment.newInstance(i, (i == currentIndex), filter));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(currentIndex);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, orderStatus);
        // A limit of length minus one keeps every page alive; for example, five statuses give a
        // limit of four, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(orderStatus.length - 1);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                tabLayout.setCurrentTab(position);
                refreshFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Every entry of fragments must implement Loadable, or this cast fails.
     */
    private void refreshFragment(int index) {
        ((Loadable) fragments.get(index)).lazyLoad();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            filter.proOrCusName = TextViewUtils.getTrimmedText(et_search);
            KeyboardUtils.hideSoftInput(et_search);
            refreshCurrentFragment();
            return true;
        }
        return false;
    }

    private void onOrderTypeChanged(Integer integer) {
        LogUtils.logd("checkedId = " + integer);
        // Only rb_my maps to "2"; any other id, including -1 after clearCheck, sets null.
        filter.orderBelongType = integer == R.id.rb_my ? "2" : null;
    }

    private void onDateRangeChanged(Integer integer) {
        LogUtils.logd("integer = " + integer);
        // An id of -1 means the group was cleared by the checkbox or by reset. Any real choice
        // cancels the custom range: it unchecks cb_date, which also hides ll_date through
        // onDateCheckChanged, and it wipes both dates.
        if (integer != -1) {
            cb_date.setChecked(false);
            filter.startDate = null;
            filter.endDate = null;
            TextViewUtils.setTextString(tv_date_start, "");
            TextViewUtils.setTextString(tv_date_end, "");
        }
        // The period is a count of months; for example, rb_season gives "3". On -1 no case
        // matches, and period is left as it is.
        switch (integer) {
            case R.id.rb_month:
                filter.period = "1";
                break;
            case R.id.rb_season:
                filter.period = "3";
                break;
            case R.id.rb_year:
                filter.period = "12";
                break;
        }
    }

    /**
     * Checking clears rg_date, whose -1 emission leaves the dates alone, and drops the period;
     * unchecking only hides the date row and keeps any picked dates in the filter.
     */
    private void onDateCheckChanged(Boolean aBoolean) {
        if (aBoolean) {
            rg_date.clearCheck();
            filter.period = null;
        }
        TextViewUtils.setVisible(ll_date, aBoolean);
    }

    private void onDatePicked(TextView dateTextView, Date date) {
        String dateString = DateUtils.formatDate(date, "yyyy.MM.dd");
        TextViewUtils.setTextString(dateTextView, dateString);
        // The tapped view decides the field: tv_date_start sets startDate, and any other view sets
        // endDate.
        if (dateTextView.getId() == R.id.tv_date_start)
            filter.startDate = dateString;
        else
            filter.endDate = dateString;
    }

    private void refreshCurrentFragment() {
        BaseFragment currentFragment = (BaseFragment) fragments.get(currentIndex);
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    /**
     * Clears the model first and then the controls. Their change events set orderBelongType to
     * null and leave period untouched, and unchecking cb_date hides the date row if it was shown.
     * Then the panel is flipped and the tab reloads.
     */
    private void resetFilter() {
        filter.reset();
        rg_order_type.clearCheck();
        rg_date.clearCheck();
        cb_date.setChecked(false);
        TextViewUtils.setTextString(tv_date_start, "");
        TextViewUtils.setTextString(tv_date_end, "");
        toggleFilter();
        refreshCurrentFragment();
    }

    /**
     * Visibility follows filterVisible rather than the view, so each call shows the panel if the
     * flag was false and hides it if it was true.
     */
    private void toggleFilter() {
        filterVisible = !filterVisible;
        TextViewUtils.setVisible(ll_filter, filterVisible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_status;
    }

    @OnClick({R.id.iv_back, R.id.tv_date_start, R.id.tv_date_end, R.id.tv_filter,
            R.id.v_blank, R.id.tv_reset, R.id.tv_ok})
    void onClick(View v) {
        // tv_filter and v_blank both toggle the panel; the date fields hide the keyboard before
        // the picker opens.
        switch (v.getId()) {
            case R.id.iv_back:
                hideFilterOrExit();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                KeyboardUtils.hideSoftInput(v);
                showDatePicker((TextView) v);
                break;
            case R.id.tv_filter:
            case R.id.v_blank:
                toggleFilter();
                break;
            case R.id.tv_reset:
                resetFilter();
                break;
            case R.id.tv_ok:
                applyFilter();
                break;
        }
    }

    /**
     * The chosen date is routed back together with whichever date field was passed in, start or
     * end.
     */
    protected void showDatePicker(TextView tv_date_start) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context,
                (date) -> onDatePicked(tv_date_start, date));
    }

    @Override
    public String getTitleText() {
        return "订单管理";
    }

    private static void openSearchPage(View v) {
        ARouter.getInstance().build("/activity2/OrderSearchActivity").navigation();
    }
}
