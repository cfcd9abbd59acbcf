/*
 * Shows a paged customer list with search, sort and filter controls, and can also run in a
 * selection mode that hides the title bar and ignores phone calls. User actions and the events
 * received through rxManager all end in refresh() or irc.setRefreshing(true), which put the list
 * into its refreshing state. The PageListLoader built in initList calls onPageRequested when it
 * wants a page. loadCustomers then sends a single request that reads the search box, sortKey,
 * every filter field and the page values from pageBean at that moment. The sort popup, the filter
 * popup and the add dialog are each built on first use and then reused, so their check state
 * carries over between openings.
 */
package cn.daltenex.pos.fragment2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.OptionAdapter2;
import cn.daltenex.pos.adapter2.CustomerListAdapter3;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户列表
 */

public class CustomerFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    //主标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    //客户总数
    @BindView(R.id.tv_total)
    TextView tv_total;
    //排序
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    //搜索框
    @BindView(R.id.et_search)
    DeleteEditText et_search;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.group_title)
    Group group_title;

    /**
     * 客户列表管理类
     */
    private PageListLoader listPresenter;
    private CustomerListAdapter3 customerAdapter;
    private ResultCallback<Boolean> checkCallback;
    private ResultCallback<Boolean> uncheckCallback;
    /**
     * 是否可以选择
     */
    private boolean selectMode;
    private PopupWindow sortPopup, filterPopup;
    /**
     * Sort key sent with every request; it starts at "0" and is replaced by the key of whichever
     * option is picked in the sort popup.
     */
    private String sortKey = "0";
    /**
     * Filter values sent with the request; null means that filter is not applied. Only applyFilter
     * and resetFilter change them.
     */
    private String orderInfoValue = null;
    private String riskLevelValue = null;
    private String sourceValue = null;
    private String levelValue = null;
    private String minOrder = null;
    private String maxOrder = null;
    private String minAmount = null;
    private String maxAmount = null;
    /**
     * Tag passed unchanged into every customer query; it is set only through newInstance.
     */
    private String sourceTag;
    private Dialog addDialog;
    /**
     * Remember the id of the radio button last tapped in each filter group, with 0 meaning none,
     * so that a second tap on the same button can clear it (see onRadioChecked).
     */
    private int sourceChoice, orderInfoChoice, riskLevelChoice, levelChoice;
    private final int clickCount = 2;
    /**
     * Tap times for title double-click detection: a window of the last clickCount uptime values,
     * oldest first.
     */
    private long[] clickTimes = new long[clickCount];
    private final long doubleClickInterval = 500;

    /**
     * Stores both values straight into fields rather than into arguments; selectMode decides at
     * initView whether the title bar is hidden and whether callCustomer does anything.
     */
    public static CustomerFragment newInstance(boolean select, String sourceTag) {
        CustomerFragment fragment = new CustomerFragment();
        fragment.selectMode = select;
        fragment.sourceTag = sourceTag;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_contacts2;
    }

    @Override
    protected void initView() {

        //判断如果是通讯录的联系人选择模式
        if (selectMode) {
            //隐藏标题栏
            TextViewUtils.setVisible(group_title, false);
        }

        //注册事件
        registerEvents();

        //初始化客户列表相关类
        initList();
    }

    /**
     * 注册event事件
     */
    private void registerEvents() {
        //添加和编辑完客户信息
        rxManager.on("save_customer_info_success", (String id) -> {
            // Only a save that returns a non-empty id reloads the list; the other events below
            // reload it whatever their payload.
            if (!TextUtils.isEmpty(id)) {
                refresh();
            }
        });

        rxManager.on("add_follow_up_success", (Boolean success) ->
                refresh());

        rxManager.on("save_id_card_success", (String cardNo) ->
                refresh());

        rxManager.on("import_contact_success", (String str) ->
                refresh());

        //搜索框回车事件
        PosCommonHelper.getInstance().bindSearchAction(et_search, "", (keyword) -> {
            irc.setRefreshing(true);
        });
    }

    /**
     * 初始化客户列表，adapter, presenter
     */
    private void initList() {
        //adapter
        customerAdapter = new CustomerListAdapter3(context, R.layout.item_contact2);

        //presenter
        ResultCallback<Object> pageRequestCallback = this::onPageRequested;

        //获取总数对象
        ResultCallback<BaseListResult> totalCallback = this::onTotalLoaded;

        // The adapter has to exist before this line because the loader takes it, and setupRecycler
        // below needs the loader, so these three steps must stay in this order.
        listPresenter = new PageListLoader(irc, customerAdapter, pageBean, pageRequestCallback, totalCallback);
        //设置irecyclerview的属性
        UserManager.getInstance().setupRecycler(irc, context, customerAdapter, listPresenter);

        //设置item点击监听
        customerAdapter.setOnItemClickListener(CustomerFragment::openDetail);

        //设置回调
        customerAdapter.setCheckListeners(checkCallback, uncheckCallback);

        //设置拨打电话监听
        customerAdapter.setOnCallListener(this::onContactCall);
    }

    /*****************************************************************
     *                Callbacks
     ****************************************************************/

    /**
     * 需要加载下一页数据时调用
     */
    private void onPageRequested(Object object) {
        loadCustomers();
    }

    private void onContactCall(CustomerList contact) {
        callCustomer(contact.mobile);
    }

    /**
     * A null result leaves the previous total on screen; otherwise data.total is put into the
     * localized total_customer string and shown as HTML.
     */
    private void onTotalLoaded(BaseListResult result) {
        if (result != null) {
            String txt = UserManager.getInstance().getLocalizedString(R.string.total_customer, R.string.total_customer,
                    safeText(String.valueOf(result.data.total)));
            TextViewUtils.setHtml(tv_total, txt);
        }
    }

    /*****************************************************************
     *                加载客户列表
     ****************************************************************/

    /**
     * 加载客户列表
     */
    private void loadCustomers() {
        String userId = UserManager.getInstance().getUserId();
        String keyword = null;
        // A search box holding only blanks gives an empty string, which becomes null so that the
        // request sends no keyword.
        if (et_search != null) {
            keyword = TextViewUtils.getTrimmedText(et_search);
            if (TextUtils.isEmpty(keyword)) {
                keyword = null;
            }
        }

        //添加订阅者
        rxManager.add(RxApiService.getInstance().queryDetailedRecords(userId, keyword, sortKey,
                riskLevelValue, sourceValue, orderInfoValue, levelValue, minOrder, maxOrder, minAmount,
                maxAmount, sourceTag, pageBean.getLoadPage(), pageBean.getRows(), listPresenter));
    }

    /****************************************************************
     *                添加客户
     ***************************************************************/
    private void showAddMenu() {
        // The dialog is built only once; later calls just show it again, with the same two options
        // and the same listener.
        if (addDialog == null) {
            List<Option> list = new ArrayList<>();
            list.add(new Option("0", "手动添加"));
            list.add(new Option("1", "通讯录导入"));

            AbstractLifecycleListener<Option> listener = new AbstractLifecycleListener<Option>() {
                @Override
                public void onStart(Option entry) {
                    if (entry == null)
                        return;

                    // Keys match the two options built above: "0" opens manual entry and "1" opens
                    // contact import. Any other key does nothing.
                    switch (entry.getKey()) {
                        //手动添加
                        case "0":
                            ARouter.getInstance().build("/activity2/AddCustomerActivity").navigation();
                            break;
                        //通讯录导入
                        case "1":
                            openContactList();
                            break;
                    }
                }
            };

            addDialog = DialogHelper.getInstance().showMenuDialog(getActivity(), true, true, true,
                    listener, "取消", list);
        } else {
            addDialog.show();
        }
    }

    /*****************************************************************
     *                客户点击事件(详细页)
     ****************************************************************/

    /**
     * 查看客户详情
     */
    private static void openDetail(CustomerList customer) {
        ARouter.getInstance().build("/native/customerDetail")
                .withString("id", customer.id)
                .withString("idNo", customer.cardNo)
                .navigation();
    }

    /**
     * 拨打客户电话，选择模式下不处理
     */
    private void callCustomer(String phoneNumber) {
        // In selection mode taps on the call control are ignored altogether, with no toast. This
        // reads the field set by newInstance, not the value given to setSelectMode.
        if (this.selectMode) {
            return;
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            PosCommonHelper.getInstance().handleCallPhone((Activity) context, 100, phoneNumber,
                    -1, "", null);
        } else {
            ToastUtils.showShort("手机号为空！");
        }
    }

    /****************************************************************
     *                导入通讯录
     ***************************************************************/
    private void openContactList() {
        ARouter.getInstance().build("/activity2/ContactListActivity").navigation();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /*****************************************************************
     *                公共方法
     ****************************************************************/

    public String getSelectedIds() {
        return customerAdapter.getCheckedIds();
    }

    public void setCheckCallbacks(ResultCallback<Boolean> checkCallback, ResultCallback<Boolean> uncheckCallback) {
        this.checkCallback = checkCallback;
        this.uncheckCallback = uncheckCallback;
    }

    /**
     * Changes only the adapter's mode; the selectMode field that controls calls and the title bar
     * stays as newInstance set it. Calls made before initView are ignored.
     */
    public void setSelectMode(boolean selectMode) {
        if (customerAdapter != null) {
            customerAdapter.setSelectMode(selectMode);
        }
    }

    public void setCheckable(boolean downward) {
        if (customerAdapter != null) {
            customerAdapter.setAllChecked(downward);
        }
    }

    /*****************************************************************
     *                筛选
     ****************************************************************/
    public static void resetFilterFrom(CustomerFragment fragment, RadioGroup rgOrderInfo,
                                       RadioGroup rgRiskLevel, RadioGroup rgSource, RadioGroup rgLevel, EditText etMinOrder, EditText etMaxOrder, EditText etMinAmount, EditText etMaxAmount, View view) {
        fragment.resetFilter(rgOrderInfo, rgRiskLevel, rgSource, rgLevel, etMinOrder, etMaxOrder, etMinAmount, etMaxAmount, view);
    }

    /**
     * 重置筛选项
     */
    private void resetFilter(RadioGroup rgOrderInfo,
                             RadioGroup rgRiskLevel, RadioGroup rgSource, RadioGroup rgLevel,
                             EditText etMinOrder, EditText etMaxOrder, EditText etMinAmount, EditText etMaxAmount, View view) {
        // Widgets and state are cleared together so the popup and the next request agree. The
        // choice fields go back to 0 so that the next tap in a group counts as a fresh selection
        // and not as a tap on the previous button.
        rgOrderInfo.clearCheck();
        rgRiskLevel.clearCheck();
        rgSource.clearCheck();
        rgLevel.clearCheck();
        etMinOrder.setText("");
        etMaxOrder.setText("");
        etMinAmount.setText("");
        etMaxAmount.setText("");

        orderInfoValue = null;
        riskLevelValue = null;
        sourceValue = null;
        levelValue = null;
        minOrder = null;
        maxOrder = null;
        minAmount = null;
        maxAmount = null;
        orderInfoChoice = 0;
        riskLevelChoice = 0;
        sourceChoice = 0;
        levelChoice = 0;

        refresh();
    }

    /**
     * 确定筛选
     */
    private void applyFilter(RadioGroup rgOrderInfo,
                             RadioGroup rgRiskLevel, RadioGroup rgSource, RadioGroup rgLevel,
                             EditText etMinOrder, EditText etMaxOrder, EditText etMinAmount, EditText etMaxAmount, View view) {
        //订单
        int buttonId = rgOrderInfo.getCheckedRadioButtonId();
        // -1 is what RadioGroup returns when no button is checked, and it maps to null, which
        // means no filter. A checked id that matches no case leaves the previous value in place.
        if (buttonId != -1) {
            switch (buttonId) {
                //有
                case R.id.rb_1_a:
                    orderInfoValue = "1";
                    break;
                //无
                case R.id.rb_1_b:
                    orderInfoValue = "0";
                    break;
            }
        } else {
            orderInfoValue = null;
        }

        //风险等级
        buttonId = rgRiskLevel.getCheckedRadioButtonId();
        if (buttonId != -1) {
            switch (buttonId) {
                //无
                case R.id.rb_2_a:
                    riskLevelValue = "0";
                    break;
                //A
                case R.id.rb_2_b:
                    riskLevelValue = "a";
                    break;
                //B
                case R.id.rb_2_c:
                    riskLevelValue = "b";
                    break;
                //C
                case R.id.rb_2_d:
                    riskLevelValue = "c";
                    break;
                //D
                case R.id.rb_2_e:
                    riskLevelValue = "d";
                    break;
                //E
                case R.id.rb_2_f:
                    riskLevelValue = "e";
                    break;
            }
        } else {
            riskLevelValue = null;
        }

        //客户来源
        buttonId = rgSource.getCheckedRadioButtonId();
        // Each of the ten buttons maps to its own fixed source code string, which the request
        // sends as it is.
        if (buttonId != -1) {
            switch (buttonId) {
                case R.id.rb_3_a:
                    sourceValue = "C1";
                    break;
                case R.id.rb_3_b:
                    sourceValue = "C2";
                    break;
                case R.id.rb_3_c:
                    sourceValue = "C3";
                    break;
                case R.id.rb_3_d:
                    sourceValue = "C4";
                    break;
                case R.id.rb_3_e:
                    sourceValue = "5";
                    break;
                case R.id.rb_3_f:
                    sourceValue = "6";
                    break;
                case R.id.rb_3_g:
                    sourceValue = "7";
                    break;
                case R.id.rb_3_h:
                    sourceValue = "8";
                    break;
                case R.id.rb_3_i:
                    sourceValue = "9";
                    break;
                case R.id.rb_3_j:
                    sourceValue = "10";
                    break;
            }
        } else {
            sourceValue = null;
        }

        //客户级别
        buttonId = rgLevel.getCheckedRadioButtonId();
        if (buttonId != -1) {
            switch (buttonId) {
                //A
                case R.id.rb_4_a:
                    levelValue = "A";
                    break;
                //B
                case R.id.rb_4_b:
                    levelValue = "B";
                    break;
                //C
                case R.id.rb_4_c:
                    levelValue = "C";
                    break;
                //D
                case R.id.rb_4_d:
                    levelValue = "D";
                    break;
                //E
                case R.id.rb_4_e:
                    levelValue = "E";
                    break;
            }
        } else {
            levelValue = null;
        }

        //订单数
        minOrder = TextViewUtils.getTrimmedText(etMinOrder);
        maxOrder =TextViewUtils.getTrimmedText( etMaxOrder);

        //消费金额
        minAmount = TextViewUtils.getTrimmedText(etMinAmount);
        maxAmount = TextViewUtils.getTrimmedText(etMaxAmount);

        //刷新客户列表
        refresh();

        // The popup is closed only after refresh() has been called, so the reload is already
        // requested when it closes; the reset path calls refresh() but leaves the popup open.
        filterPopup.dismiss();
    }

    /*****************************************************************
     *                排序
     ****************************************************************/
    private void showSortPopup() {
        // Built on first use and kept afterwards, so the checked row stays where the user left it
        // between openings.
        if (sortPopup == null) {

            String sortListStr = getString(R.string.customer_sort_type);
            // The sort options are read from a JSON array in a string resource. The first entry
            // starts checked, so the resource must hold at least one option or get(0) will throw.
            Option[] tempArray = AppConstants.GSON.fromJson(sortListStr, Option[].class);
            List<Option> sortList = new ArrayList<>(Arrays.asList(tempArray));
            sortList.get(0).setCheck(true);

            sortPopup = new PopupWindow(context);
            View sortContentView = LayoutInflater.from(context).inflate(R.layout.layout_customer_list_sort, null);
            RecyclerView sortListView = ButterKnife.findById(sortContentView, R.id.recyclerView);

            RecyclerView.Adapter adapter = new OptionAdapter2(context, R.layout.item_checkable_text_row, sortList);
            ((OptionAdapter2) adapter).setListener(option -> onSortSelected(option));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            sortListView.setLayoutManager(layoutManager);
            sortListView.setAdapter(adapter);
            sortPopup.setContentView(sortContentView);
            // The measure call and these log lines only write heights to the log; the popup size
            // comes from the WRAP_CONTENT and MATCH_PARENT values set below.
            LogUtils.logd("height1 = " + irc.getResources().getDisplayMetrics().heightPixels);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            irc.measure(w, 0);
            LogUtils.logd("height2 = " + irc.getMeasuredHeight());
            LogUtils.logd("height3 = " + DensityUtils.getScreenHeight());
            LogUtils.logd("height4 = " + DensityUtils.getScreenHeight());
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopup.setFocusable(true);
            // A non-null background together with outside-touchable and focusable lets a tap
            // outside the popup, or the back key, close it. The dismiss listener then turns the
            // arrow back to closed.
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setOutsideTouchable(true);
            sortPopup.setOnDismissListener(this::onSortDismissed);
        }
        sortPopup.showAsDropDown(tv_sort);
        // The arrow is switched to open after the popup is shown; each dismiss path puts it back
        // through onSortDismissed.
        updateArrow(tv_sort, true);
    }

    /**
     * 当排序项被选中时调用
     */
    private void onSortSelected(Option entry) {
        // Dismissing first runs onSortDismissed, which resets the arrow and the background; the
        // new key is stored before refresh() so the request uses it.
        sortPopup.dismiss();
        sortKey = entry.getKey();
        refresh();
    }

    private void showFilterPopup() {
        // As with the sort popup, the view is inflated only once, so the radio states and typed
        // ranges stay between openings until Reset or the next apply.
        if (filterPopup == null) {
            filterPopup = new PopupWindow(context);

            View filterContentView = LayoutInflater.from(context).inflate(R.layout.layout_customer_list_filter, null);
            //订单
            RadioGroup rgOrderInfo = ButterKnife.findById(filterContentView, R.id.rg_order_info);
            //风险等级
            RadioGroup rgRiskLevel = ButterKnife.findById(filterContentView, R.id.rg_risk_level);
            //客户来源
            RadioGroup rgSource = ButterKnife.findById(filterContentView, R.id.rg_customer_source);
            //客户级别
            RadioGroup rgLevel = ButterKnife.findById(filterContentView, R.id.rg_customer_level);
            //重置按钮
            TextView tvReset = ButterKnife.findById(filterContentView, R.id.tv_reset);
            //确定按钮
            TextView tvOk = ButterKnife.findById(filterContentView, R.id.tv_ok);
            //订单数
            EditText etMinOrder = ButterKnife.findById(filterContentView, R.id.et_min_order);
            EditText etMaxOrder = ButterKnife.findById(filterContentView, R.id.et_max_order);
            //消费金额
            EditText etMinAmount = ButterKnife.findById(filterContentView, R.id.et_min_amount);
            EditText etMaxAmount = ButterKnife.findById(filterContentView, R.id.et_max_amount);

            //订单
            for (int i = 0; i < rgOrderInfo.getChildCount(); i++) {
                // Click listeners rather than a checked-change listener are used so that a tap on
                // the button that is already checked still arrives and can clear the group.
                rgOrderInfo.getChildAt(i).setOnClickListener(v -> onOrderInfoClick(rgOrderInfo, v));
            }

            //风险等级
            for (int i = 0; i < rgRiskLevel.getChildCount(); i++) {
                rgRiskLevel.getChildAt(i).setOnClickListener(v -> onRiskClick(rgRiskLevel, v));
            }

            //客户来源
            for (int i = 0; i < rgSource.getChildCount(); i++) {
                rgSource.getChildAt(i).setOnClickListener(v -> onSourceClick(rgSource, v));
            }

            //客户级别
            for (int i = 0; i < rgLevel.getChildCount(); i++) {
                rgLevel.getChildAt(i).setOnClickListener(v -> onLevelClick(rgLevel, v));
            }

            // The widgets are passed to the reset listener so it acts on the same views that Ok
            // reads from.
            tvReset.setOnClickListener(new ResetFilterListener(CustomerFragment.this,
                    rgOrderInfo, rgRiskLevel, rgSource, rgLevel, etMinOrder, etMaxOrder, etMinAmount,
                    etMaxAmount));
            tvOk.setOnClickListener(v -> applyFilter(rgOrderInfo, rgRiskLevel,
                    rgSource, rgLevel, etMinOrder, etMaxOrder, etMinAmount, etMaxAmount, v));

            filterPopup.setContentView(filterContentView);
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setFocusable(true);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setOutsideTouchable(true);
            filterPopup.setOnDismissListener(this::onFilterDismissed);
        }
        filterPopup.showAsDropDown(tv_filter);
        updateArrow(tv_filter, true);
    }

    /**
     * 标题栏双击滚动
     */
    public void onTitleDoubleClick() {
        // Shifts the window one slot left so that slot 0 holds the previous tap. Example: a tap at
        // 10000 gives [0, 10000], and 0 >= 9500 fails; a tap at 10300 gives [10000, 10300], and
        // 10000 >= 9800 holds, so it counts as a double click.
        System.arraycopy(clickTimes, 1, clickTimes, 0,
                clickTimes.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于间隔，即连续2次点击
        clickTimes[clickCount - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - doubleClickInterval)) {
            // The window is cleared after a match, so a third quick tap starts a new pair and does
            // not trigger the action again.
            clickTimes = new long[clickCount];//重新初始化数组
            LogUtils.logd("2次点击事件已发生，开始执行");
            //客户列表滚动置顶
            if (irc != null && customerAdapter != null && customerAdapter.getAll().size() > 0) {
                irc.smoothScrollToPosition(0);
            }
        }
    }

    /*****************************************************************
     *                辅助方法
     ****************************************************************/

    /**
     * 订单条件点击
     */
    private void onOrderInfoClick(RadioGroup rg, View v) {
        onRadioChecked(rg, v.getId());
    }

    /**
     * 风险等级点击
     */
    private void onRiskClick(RadioGroup rg, View v) {
        onRadioChecked(rg, v.getId());
    }

    /**
     * 客户来源点击
     */
    private void onSourceClick(RadioGroup rg, View v) {
        onRadioChecked(rg, v.getId());
    }

    /**
     * 客户级别点击
     */
    private void onLevelClick(RadioGroup rg, View v) {
        onRadioChecked(rg, v.getId());
    }

    /**
     * A RadioButton cannot uncheck itself when tapped again, so this emulates it. If the tapped id
     * equals the remembered one, the group is cleared and the memory reset to 0; otherwise the id
     * is remembered. Example: tap B, so choice=B; tap B again, the group is cleared and choice=0;
     * tap B a third time, so choice=B again.
     */
    private void onRadioChecked(RadioGroup rg, int id) {
        switch (rg.getId()) {
            // 订单条件
            case R.id.rg_order_info:
                if (id == orderInfoChoice) {
                    rg.clearCheck();
                    orderInfoChoice = 0;
                } else {
                    orderInfoChoice = id;
                }
                break;
            // 风险等级
            case R.id.rg_risk_level:
                if (id == riskLevelChoice) {
                    rg.clearCheck();
                    riskLevelChoice = 0;
                } else {
                    riskLevelChoice = id;
                }
                break;
            // 客户来源
            case R.id.rg_customer_source:
                if (id == sourceChoice) {
                    rg.clearCheck();
                    sourceChoice = 0;
                } else {
                    sourceChoice = id;
                }
                break;
            // 客户级别
            case R.id.rg_customer_level:
                if (id == levelChoice) {
                    rg.clearCheck();
                    levelChoice = 0;
                } else {
                    levelChoice = id;
                }
                break;
        }
    }

    private void onSortDismissed() {
        updateArrow(tv_sort, false);
    }

    private void onFilterDismissed() {
        updateArrow(tv_filter, false);
    }

    /**
     * One handler for the five title-bar controls; tv_title taps go to the double-click detector
     * and not straight to a scroll.
     */
    @OnClick({R.id.iv_add, R.id.tv_title, R.id.tv_sort, R.id.tv_filter, R.id.iv_group})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                showAddMenu();
                break;
            case R.id.tv_title:
                onTitleDoubleClick();
                break;
            case R.id.tv_sort:
                showSortPopup();
                break;
            case R.id.tv_filter:
                showFilterPopup();
                break;
            case R.id.iv_group:
                ARouter.getInstance().build("/activity2/CustomerGroupActivity").navigation();
                break;
        }
    }

    @Override
    public void refresh() {
        // Each filter, sort and event path reloads through this call rather than calling
        // loadCustomers itself.
        irc.setRefreshing(true);
    }

    private void updateArrow(TextView textView, boolean open) {
        // Index 2 is the right-hand compound drawable, so the TextView must have one or this
        // throws. Level 1 shows the open arrow and level 0 the closed one, and view_bg is shown
        // only while a popup is open.
        Drawable drawable = textView.getCompoundDrawables()[2];
        drawable.setLevel(open ? 1 : 0);
        TextViewUtils.setVisible(view_bg, open);
    }
}
