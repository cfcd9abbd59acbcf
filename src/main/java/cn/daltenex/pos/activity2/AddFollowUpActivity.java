/*
 * Screen for adding a customer follow-up, or editing one when a FollowUp is passed in. initView
 * builds a form in the recycler's header and asks for two dictionaries that fill the grade and
 * follow-mode radio groups. The customer's paged statistics list sits below the form. In add mode,
 * onStart runs a chain: runtime permission, then system location switch, then a one-shot Baidu
 * location request whose address fills the location row, and saving requires that address. Save
 * checks the fields in a fixed order and posts them as JSON. On success it broadcasts an event and
 * closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderSummaryAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.FollowUp;
import cn.daltenex.pos.bean2.FollowUpForm;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.GpsUtil;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import location.LocationService;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
@Route(path = "/activity2/AddFollowUpActivity")
public class AddFollowUpActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Hosts both the inflated form header and the paged statistics list.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;


    /**
     * Set by the ARouter injector from the intent extra of the same name; initView finishes the
     * screen when it is null.
     */
    @Autowired
    CustomerDetail mCustomerDetail;

    /**
     * Non-null switches the screen into edit mode and supplies the record id and the prefilled
     * values.
     */
    @Autowired
    FollowUp mFollowUp;

    /**
     * Built lazily on the first showDatePicker call and reused afterwards, so the callback
     * captured at that first build receives every later selection; dateText is the only caller.
     */
    TimePickerView datePicker;

    private RadioGroup gradeGroup;
    private RadioGroup followWayGroup;
    private TextView dateText;
    private TextView contentText;
    private TextView restCountText;
    private ConstraintLayout locationLayout;
    private TextView locationText;
    private TextView infoText;
    private RelativeLayout levelLayout;
    private TextView levelText;
    private TextView locateButton;

    private Map<String, List<Dict>> dictMap;

    /**
     * Enables every picker column except the last (seconds in this picker library), matching the
     * minute-precision text written by setDateText.
     */
    private final boolean[] pickerFields = new boolean[]{true, true, true, true, true, false};
    private boolean editMode;
    private PageListLoader pagedLoader;
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Marks the return from the system location settings screen in onActivityResult.
     */
    private static final int SETTINGS_REQUEST_CODE = 101;
    /**
     * True from startLocating until onStop, so the listener is registered once per start/stop
     * cycle and onStop only tears down what was set up.
     */
    private boolean locationStarted;
    private LocationService locationClient;
    private final static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    protected void showDatePickerFor(final TextView dateText) {
        showDatePicker(context, time -> setDateText(dateText, time), pickerFields);
    }

    /**
     * The range runs from the first of January 1900 (Calendar months start at zero) to the current
     * moment, and the wheel opens on now. Future times cannot be picked.
     */
    public void showDatePicker(Context context, final ResultCallback<Date> resultCallback, boolean[] pickerFields) {
        if (datePicker == null) {
            int color = UserManager.getInstance().getThemeColorInt();
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.set(1900, 0, 1);
            Calendar curCalendar = Calendar.getInstance();
            final TimePickerBuilder builder = new TimePickerBuilder(context
                    , (date, v) -> onDateSelected(resultCallback, date, v))
                    .setSubmitColor(color)
                    .setRangDate(minCalendar, curCalendar)
                    .setDate(curCalendar)
                    .setCancelColor(color)
                    .setLineSpacingMultiplier(2)
                    .setContentTextSize(20)
                    .setType(pickerFields);
            datePicker = builder.build();
        }
        datePicker.show();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a customer there is no id to submit and no card number to page by, so the screen
        // closes before it builds any views.
        if (mCustomerDetail == null) {
            this.finish();
            return;
        }
        editMode = mFollowUp != null;
        if (editMode) {
            setTitleText("编辑跟进-" + safeText(mCustomerDetail.customerName));
        } else {
            setTitleText("添加跟进-" + safeText(mCustomerDetail.customerName));
        }

        // The header must come first because the listeners, the dictionary callback and the stats
        // callback all use views found in it.
        initHeaderView();
        initRecyclerView();
        initListeners();
        initSaveButton();

        // Asynchronous: the radio groups stay empty until onDictsLoaded runs, and saving before
        // then fails the grade check.
        loadDicts();
    }

    private void initHeaderView() {

        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_add_follow_up_header3, null);
        irc.addHeaderView(headerView);

        gradeGroup = ButterKnife.findById(headerView, R.id.rg_customer_grade);

        followWayGroup = ButterKnife.findById(headerView, R.id.rg_follow_way);

        dateText = ButterKnife.findById(headerView, R.id.tv_date);
        contentText = ButterKnife.findById(headerView, R.id.et_content);
        restCountText = ButterKnife.findById(headerView, R.id.tv_rest);

        locationLayout = ButterKnife.findById(headerView, R.id.rl_location);
        locationText = ButterKnife.findById(headerView, R.id.tv_loc);
        infoText = ButterKnife.findById(headerView, R.id.tv_info);
        levelLayout = ButterKnife.findById(headerView, R.id.rl_level);
        levelText = ButterKnife.findById(headerView, R.id.tv_level);

        // The level row stays hidden until a grade is checked, and the info line until stats with
        // a positive total arrive.
        TextViewUtils.setVisible(levelLayout, false);
        TextViewUtils.setVisible(infoText, false);
        // Defaults to now. In edit mode the saved followTime overwrites it just below.
        setDateText(dateText, new Date());
        locateButton = ButterKnife.findById(headerView, R.id.tv_location);
        TextViewUtils.setVisible(locateButton, false);

        locateButton.setOnClickListener(this::onLocateClick);
        gradeGroup.setOnCheckedChangeListener(this::onGradeChecked);

        if (editMode) {
            TextViewUtils.setTextString(dateText, safeText(mFollowUp.followTime));
            TextViewUtils.setTextString(contentText, safeText(mFollowUp.content));
            TextViewUtils.setTextString(locationText, safeText(mFollowUp.address));
            // The location row appears only when the saved record has an address.
            TextViewUtils.setVisible(locationLayout, !TextUtils.isEmpty(mFollowUp.address));
        }

    }

    private void initRecyclerView() {

        // Refresh and paging are on only when the customer has a card, since loadFollowUps queries
        // by its card number.
        irc.setRefreshEnabled(mCustomerDetail.cardExist());
        irc.setLoadMoreEnabled(mCustomerDetail.cardExist());

        ResultCallback loadCallback = this::onLoadRequested;
        OrderSummaryAdapter adapter = new OrderSummaryAdapter(context, R.layout.item_contact_invest2);
        adapter.setShowDetail(false);
        ResultCallback<BaseListResult> statsCallback = this::onStatsLoaded;
        // The loader calls loadCallback for each page to fetch, and passes the summary result to
        // statsCallback.
        pagedLoader = new PageListLoader(irc, adapter, pageBean, loadCallback, statsCallback);

        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, pagedLoader, mCustomerDetail.cardExist());
    }

    private void initListeners() {
        // Each text change rewrites the counter as "length/200"; this line does not cut the text
        // at 200.
        rxManager.add(RxTextView.textChangeEvents(contentText).subscribe(this::updateWordCount));

        dateText.setOnClickListener(this::onDateClick);
    }

    private void initSaveButton() {
        setRightText(R.string.save);
        setRightClickListener(this::onSaveClick);
    }

    private void onLocateClick(View v) {
        String text = TextViewUtils.getTrimmedText(locateButton);
        // The button text also serves as its state. "Please turn on location" comes from
        // checkLocationService and opens the settings screen. "Please refresh" comes from
        // onActivityResult and restarts locating. Any other text makes the tap do nothing.
        if (TextUtils.equals("请开启定位", text)) {
            openLocationSettings();
        } else if (TextUtils.equals("请刷新", text)) {
            startLocating();
        }
    }

    private void onGradeChecked(RadioGroup group, int id) {
        // fillRadioGroup stored the level description as each grade button's tag. The first check
        // reveals the level row, and later checks replace its text.
        RadioButton rb = gradeGroup.findViewById(id);
        TextViewUtils.setVisible(levelLayout, true);
        String levelDesc = (String) rb.getTag();
        TextViewUtils.setTextString(levelText, levelDesc);
    }

    /**
     * The page number argument is ignored; loadFollowUps reads the page from pageBean instead.
     */
    private void onLoadRequested(Object pageNum) {
        loadFollowUps();
    }

    private void onStatsLoaded(BaseListResult result) {
        if (result.data != null) {
            // The summary line appears only when at least one record exists.
            if (result.data.total > 0) {
                String info = getString(R.string.contact_invest2, result.data.total, result.data.totalAmount, result.data.incomeAmount);
                TextViewUtils.setHtml(infoText, info);
                TextViewUtils.setVisible(infoText, true);
            }
            // Paging stays on only with more than one page. For example, pages = 1 turns load-more
            // off even when the customer has a card.
            irc.setLoadMoreEnabled(result.data.pages > 1);
        }
    }

    private void onSaveClick(View v) {
        submitFollowUp();
    }

    /**
     * Counts raw characters, e.g. typing "hello" shows "5/200".
     */
    private void updateWordCount(TextViewTextChangeEvent text) {
        int len = text.text().length();
        TextViewUtils.setTextString(restCountText, len + "/200");
    }

    private void onDateClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        showDatePickerFor((TextView) v);
    }

    /**
     * The minute-precision text written here is what submitFollowUp later sends as followTime.
     */
    private static void setDateText(TextView dateText, Date date) {
        TextViewUtils.setTextString(dateText, DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
    }

    private static void onDateSelected(ResultCallback resultCallback, Date date, View v) {
        resultCallback.onResult(date);
    }

    private void loadDicts() {
        // Both dictionaries are requested in one call by passing their codes joined with a comma.
        // The map handed back is keyed by those codes.
        UserManager.getInstance().fetchDicts(rxManager, "crm_follow_mode,crm_level", this::onDictsLoaded);
    }

    private void onDictsLoaded(Map dictMap) {
        this.dictMap = dictMap;
        // The groups are filled before any preselection, because matching walks their children.
        fillRadioGroup((List) dictMap.get("crm_level"), gradeGroup);
        fillRadioGroup(this.dictMap.get("crm_follow_mode"), followWayGroup);
        // Edit mode restores the saved grade; add mode starts from the customer's current level.
        // Both are compared with the button text, which holds the dictionary key. A match checks
        // the button and so fires onGradeChecked.
        String grade = editMode ? mFollowUp.followType : mCustomerDetail.customerLevel;
        for (int i = 0; i < gradeGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) gradeGroup.getChildAt(i);
            if (TextUtils.equals(grade, rb.getText())) {
                rb.setChecked(true);
                break;
            }
        }
        // The follow mode is restored only when editing, by comparing the saved code with each
        // button's tag, which holds the dictionary key.
        if (editMode) {
            String followMode = mFollowUp.followMode;
            for (int i = 0; i < followWayGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) followWayGroup.getChildAt(i);
                if (TextUtils.equals(followMode, (String) rb.getTag())) {
                    rb.setChecked(true);
                    break;
                }
            }
        }

    }

    private void fillRadioGroup(List<Dict> dicts, RadioGroup radioGroup) {
        // A null or empty list leaves the group's current buttons in place.
        if (CollectionUtils.isEmpty(dicts)) {
            return;
        }
        // Clearing first makes child index i line up with dictionary index i. Inflating into the
        // group attaches one new button per entry at the end.
        radioGroup.removeAllViews();
        int count = dicts.size();
        for (int i = 0; i < count; i++) {
            Dict dict = dicts.get(i);
            LayoutInflater.from(context).inflate(R.layout.item_radio_button, radioGroup);
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            // Grade buttons show the key and keep the value as tag; follow-mode buttons show the
            // value and keep the key as tag. Either way, submitFollowUp sends the key, reading the
            // grade's text and the mode's tag.
            if (radioGroup == gradeGroup) {
                rb.setText(dict.getKey());
                rb.setTag(dict.getValue());
            } else {
                rb.setText(dict.getValue());
                rb.setTag(dict.getKey());
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.logd("onStart");
        // Only add mode needs a location. Before Android M, permissions are granted at install
        // time, so the flow goes straight to the location switch check. This runs every time the
        // screen becomes visible.
        if (!editMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions();
            } else {
                checkLocationService();
            }
        }
    }

    /**
     * EasyPermissions calls this method again once the request with this code is granted, and then
     * it reaches checkLocationService.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void checkPermissions() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            checkLocationService();
        } else {
            EasyPermissions.requestPermissions(this
                    , PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_location)
                    , PERMISSION_REQUEST_CODE
                    , LOCATION_PERMISSIONS);
        }
    }

    private void loadFollowUps() {
        int pageNum = pageBean.getLoadPage();
        int pageSize = pageBean.getRows();
        // The paging numbers come from pageBean, and pagedLoader is passed in to receive the
        // result.
        rxManager.add(RxApiService.getInstance().queryStatByPeriod(mCustomerDetail.cardNo, pageNum, pageSize, pagedLoader));
    }

    @Override
    protected void onStop() {
        // Stops updates while the screen is hidden. Clearing the flag makes the next startLocating
        // register the listener again.
        if (locationStarted) {
            locationClient.unregisterListener(locationListener);
            locationClient.stop();
            locationStarted = false;
        }
        super.onStop();
    }

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback makes each start a single location request.
            locationClient.stop();
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // Only a non-empty address replaces the location text, and it hides the locate button.
            // Everything after this only builds a log message.
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                TextViewUtils.setTextString(locationText, safeText(location.getAddrStr()));
                TextViewUtils.setVisible(locateButton, false);
            }
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nlocType : ");// 定位类型
            sb.append(location.getLocType());
            sb.append("\nlocType description : ");// 对应的定位类型说明
            sb.append(location.getLocTypeDescription());
            sb.append("\nlatitude : ");// 纬度
            sb.append(location.getLatitude());
            sb.append("\nlongtitude : ");// 经度
            sb.append(location.getLongitude());
            sb.append("\nradius : ");// 半径
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");// 国家码
            sb.append(location.getCountryCode());
            sb.append("\nProvince : ");// 省份
            sb.append(location.getProvince());
            sb.append("\nCountry : ");// 国家名称
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(location.getCityCode());
            sb.append("\ncity : "); // 城市
            sb.append(location.getCity());
            sb.append("\nDistrict : ");// 区
            sb.append(location.getDistrict());
            sb.append("\nTown : ");
            sb.append(location.getTown());
            sb.append("\nStreet : ");// 街道
            sb.append(location.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(location.getAddrStr());
            sb.append("\nStreetNumber : ");//街道号码
            sb.append(location.getStreetNumber());
            sb.append("\nUserIndoorState: ");
            sb.append(location.getUserIndoorState());
            sb.append("\nDirection(not all devices have value): ");
            sb.append(location.getDirection());// 方向
            sb.append("\nlocationdescribe: ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            sb.append("\nPoi: ");// POI信息
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = (Poi) location.getPoiList().get(i);
                    sb.append("poiName:");
                    sb.append(poi.getName() + ", ");
                    sb.append("poiTag:");
                    sb.append(poi.getTags() + "\n");
                }
            }
            if (location.getPoiRegion() != null) {
                sb.append("PoiRegion: ");
                PoiRegion poiRegion = location.getPoiRegion();
                sb.append("DerectionDesc:");// 获取POIREGION的位置关系
                sb.append(poiRegion.getDerectionDesc() + "; ");
                sb.append("Name:");// 获取POIREGION的名字字符串
                sb.append(poiRegion.getName() + "; ");
                sb.append("Tags:");// 获取POIREGION的类型
                sb.append(poiRegion.getTags() + "; ");
                sb.append("\nSDK版本: ");
            }
            // The SDK version is appended whether or not a POI region was present.
            sb.append(locationClient.getSdkVersion());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");// 速度
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");// 卫星数目
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");// 海拔高度
                sb.append(location.getAltitude());
                sb.append("\ngps status : ");// gps质量判断
                sb.append(location.getGpsAccuracyStatus());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (location.hasAltitude()) {// 如果当前定位结果包含海拔信息，才去读取海拔高度的值
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            LogUtils.logd(sb.toString());
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeOffLineLocationFail) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            LogUtils.logd(sb.toString());
        }

    };

    private void checkLocationService() {
        boolean enable = GpsUtil.isLocationEnabled(BaseApplication.getAppContext());
        // When the system location switch is off, locating would fail, so the user is told and
        // given the button that opens the settings screen.
        if (!enable) {
            showToast("需要打开位置权限才能获取当前位置信息");
            showLocateButton("请开启定位", R.mipmap.icon_location);
        } else {
            startLocating();
        }
    }


    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request code lets onActivityResult check the switch again when the user comes back.
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * The listener is registered and the options applied only on the first call since creation or
     * the last stop. Later calls only call start again.
     */
    private void startLocating() {
        if (!locationStarted) {
            locationClient = App.getInstance().getOcrService();
            locationClient.registerListener(locationListener);
            // The default option is applied before the first start of each cycle.
            LocationService.setLocationOption(locationClient.getDefaultOption());
        }
        locationClient.start();
        locationStarted = true;
    }

    /**
     * The text set here is what onLocateClick later reads to decide what a tap does.
     */
    private void showLocateButton(String text, int drawableRes) {
        TextViewUtils.setVisible(locateButton, true);
        TextViewUtils.setTextString(locateButton, text);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        locateButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult:" + requestCode);
        // returning from the app settings screen
        if (requestCode == 16061) {
            // When the permission is still missing, the screen finishes.
            handleLocationPermissionResult();
        }
        if (requestCode == SETTINGS_REQUEST_CODE) {
            // If location is now on, the button changes to refresh and locating starts. If it is
            // still off, the button keeps its "turn on location" text.
            if (GpsUtil.isLocationEnabled(BaseApplication.getAppContext())) {
                showLocateButton("请刷新", R.mipmap.icon_refresh_location);
                startLocating();
            }
        }
    }

    private void handleLocationPermissionResult() {
        // Location is required in add mode, so refusing permission closes the screen.
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            checkLocationService();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the callbacks below and the method
        // annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone in app settings, so a dialog sends the user there
        // and onActivityResult handles the return. Any other denial asks again, so the request
        // repeats until the user grants or blocks it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String message = PosCommonHelper.getInstance().getAskAgainMessage(R.string.permissions_location);
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permissions_require)
                    .setRationale(message)
                    .build()
                    .show();
        } else {
            checkPermissions();
        }
    }

    private void submitFollowUp() {
        // Checks run in order: grade, date, follow mode, content, then address. The first missing
        // value shows a toast and returns without a request. For example, with no grade checked
        // only the grade toast shows, even if the content is also empty.
        FollowUpForm addForm = new FollowUpForm();

        if (editMode) {
            // Only edit mode carries the existing record id; in add mode the id stays unset.
            addForm.id = mFollowUp.id;
        }

        addForm.customerId = mCustomerDetail.id;
        int rbId = gradeGroup.getCheckedRadioButtonId();
        if (rbId == View.NO_ID) {
            showToast("请选择客户等级");
            return;
        }
        RadioButton rb = gradeGroup.findViewById(rbId);
        // The grade's text is the dictionary key (see fillRadioGroup).
        addForm.followType = (String) rb.getText();

        String text = TextViewUtils.getTrimmedText(dateText);
        if (TextUtils.isEmpty(text)) {
            showToast("请选择跟进日期");
            return;
        }
        addForm.followTime = text;


        rbId = followWayGroup.getCheckedRadioButtonId();
        if (rbId == View.NO_ID) {
            showToast("请选择跟进方式");
            return;
        }
        rb = followWayGroup.findViewById(rbId);
        // The follow mode's tag is the dictionary key.
        addForm.followMode = (String) rb.getTag();

        text = TextViewUtils.getTrimmedText(contentText);
        if (TextUtils.isEmpty(text)) {
            showToast("跟进内容不能为空");
            return;
        }
        addForm.content = text;

        // The address is required only in add mode. An edit can be saved with the location text
        // empty.
        String address = TextViewUtils.textOrNull(locationText);
        if (!editMode && TextUtils.isEmpty(address)) {
            showToast("获取位置信息失败，请重试！");
            return;
        }
        addForm.address = address;

        // The whole form is serialized with the shared Gson instance into a JSON request body.
        RequestBody requestBody =
                RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
                        AppConstants.GSON.toJson(addForm));

        // The request runs off the main thread and delivers its result on the main thread. On
        // success the server message is shown, an "add_follow_up_success" event is posted through
        // rxManager, and the screen finishes. Only the success path is handled here.
        rxManager.add(ApiClient.getApiService().postJson(requestBody, "api/blade-crm/crmactivity/submit")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode code) {
                        AddFollowUpActivity.this.showToast(code.getMsg());
                        AddFollowUpActivity.this.rxManager.post("add_follow_up_success", true);
                        AddFollowUpActivity.this.finish();
                    }
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        return "添加跟进";
    }

}
