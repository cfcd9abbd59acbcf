/*
 * Collects the fields for a new customer and posts them to the server as JSON. On start it hides
 * two optional rows and begins async loads of dictionary lists and region data. Most input arrives
 * through pickers, the phone's contact book, or other screens whose results come back as rxManager
 * events. For coded fields such as source, sex, contact period and recommender, the readable text
 * goes in the view and the key goes in its tag; saveCustomer reads those tags and reads plain text
 * for the free fields. Contact import runs from the permission check to an ACTION_PICK intent,
 * then onActivityResult, then handleContactResult.
 */
package cn.daltenex.pos.activity2;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.AddressParams;
import cn.daltenex.pos.bean.region.Area;
import cn.daltenex.pos.bean.region.City;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.bean2.CustomerForm;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/activity2/AddCustomerActivity")
public class AddCustomerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int requestContactsPermission = 100;
    /**
     * onActivityResult matches this request with the literal case 1, so the two values must change
     * together.
     */
    private static final int requestPickContact = 1;
    private static final String[] contactsPermissions = {Manifest.permission.READ_CONTACTS};
    /**
     * The three region lists run in parallel: cities.get(i) holds the cities of provinces.get(i),
     * and areas.get(i).get(j) the areas of that city. buildRegionLists fills them in place, which
     * is why they can stay final.
     */
    private final ArrayList<Province> provinces = new ArrayList<>();
    private final ArrayList<List<City>> cities = new ArrayList<>();
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>();
    /**
     * The address picker fills this object; saveCustomer copies its codes only when area is
     * non-empty.
     */
    private final AddressParams addressParams = new AddressParams();
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_mask1)
    TextView tv_mask1;
    @BindView(R.id.tv_mask2)
    TextView tv_mask2;
    @BindView(R.id.tv_mask3)
    TextView tv_mask3;
    @BindView(R.id.tv_rest)
    TextView tv_rest;
    @BindView(R.id.et_company)
    TextView et_company;
    @BindView(R.id.et_position)
    TextView et_position;
    @BindView(R.id.et_mobile)
    TextView et_mobile;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_age)
    TextView et_age;
    @BindView(R.id.et_email)
    TextView et_email;
    @BindView(R.id.et_detail_address)
    TextView et_detail_address;
    @BindView(R.id.et_remark)
    TextView et_remark;
    @BindView(R.id.tc1)
    TagContainerLayout tc1;
    @BindView(R.id.tc2)
    TagContainerLayout tc2;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_reading_hobby)
    TextView tv_reading_hobby;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_old_mobile)
    TextView tv_old_mobile;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_toggle)
    TextView tv_toggle;
    @BindView(R.id.tv_contact_time)
    TextView tv_contact_time;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;
    @BindView(R.id.rl_id)
    RelativeLayout rl_id;
    @BindView(R.id.rl_old_mobile)
    RelativeLayout rl_old_mobile;
    @BindView(R.id.rl_order_info)
    RelativeLayout rl_order_info;
    @BindView(R.id.iv_address_book)
    ImageView iv_address_book;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * These lists stay null until the fetchDicts callback in onDictsLoaded runs.
     */
    private List<Dict> sourceTypes;
    private List<Dict> contactPeriods;
    private List<Dict> sexes;
    /**
     * hobbies and readHobbies are set only by refreshTags. They are joined into comma-separated
     * keys both when saving and when reopening the tag screen.
     */
    private List<Dict> hobbies;
    private List<Dict> readHobbies;
    /**
     * Set from the result of buildRegionLists and passed to the address picker along with the
     * lists.
     */
    private boolean addressLoaded;

    /**
     * Runs after the user comes back from the system settings screen. If the permission is still
     * missing, the whole activity closes instead of the import simply being dropped.
     */
    private void checkContactsPermissionOrFinish() {
        if (EasyPermissions.hasPermissions(this, contactsPermissions)) {
            onContactsPermissionGranted();
        } else {
            finish();
        }
    }

    /**
     * Builds the form first and validates second: required fields, then special characters in the
     * name, then mobile format, then the optional email. It stops at the first failure with a
     * toast and sends nothing.
     */
    private void saveCustomer() {
        CustomerForm customerSaveForm = new CustomerForm();
        customerSaveForm.userId = UserManager.getInstance().getUserId();
        customerSaveForm.sourceType = TextViewUtils.getTagString(tv_source);
        customerSaveForm.recomId = TextViewUtils.getTagString(tv_recommend);
        customerSaveForm.sex = TextViewUtils.getTagString(tv_sex);
        customerSaveForm.contactPeriod = TextViewUtils.getTagString(tv_contact_time);
        customerSaveForm.customerName = TextViewUtils.getText(et_real_name);
        customerSaveForm.mobile = TextViewUtils.getText(et_mobile);
        customerSaveForm.birthday = TextViewUtils.getText(tv_birthday);
        customerSaveForm.age = TextViewUtils.getText(et_age);
        customerSaveForm.email = TextViewUtils.getText(et_email);
        customerSaveForm.company = TextViewUtils.getText(et_company);
        customerSaveForm.position = TextViewUtils.getText(et_position);
        customerSaveForm.hobbies = joinDictKeys(hobbies);
        customerSaveForm.readHobby = joinDictKeys(readHobbies);
        // Without a chosen area, the province, city and area codes keep the form's defaults, so a
        // partial region is never sent.
        if (!TextUtils.isEmpty(addressParams.area)) {
            customerSaveForm.proCode = addressParams.proCode;
            customerSaveForm.cityCode = addressParams.cityCode;
            customerSaveForm.areaCode = addressParams.areaCode;
        }
        customerSaveForm.address = TextViewUtils.getText(et_detail_address);
        customerSaveForm.remarks = TextViewUtils.getText(et_remark);

        // The source is required because its value comes from the picker tag, and that tag is only
        // set once an entry has been picked.
        if (TextUtils.isEmpty(customerSaveForm.customerName) || TextUtils.isEmpty(customerSaveForm.mobile)
                || TextUtils.isEmpty(customerSaveForm.sourceType)) {
            showToast("姓名、手机号、客户来源不能为空");
            return;
        }
        if (StringUtils.hasSpecialChar(customerSaveForm.customerName)) {
            showToast("联系人名称不能包含特殊符号！");
            return;
        }
        // Normalising the mobile removes "-", "+86" and spaces in that order. For example, "+86
        // 138-0013-8000" becomes "+86 13800138000", then " 13800138000", then "13800138000" before
        // the format check.
        customerSaveForm.mobile = customerSaveForm.mobile.replace("-", "").replace("+86", "").replace(" ", "");
        if (!RegexUtils.isMobile(customerSaveForm.mobile)) {
            showToast("请输入正确的手机号");
            return;
        }

        // Email is optional, so it is checked only when something was typed.
        if (!TextUtils.isEmpty(customerSaveForm.email)) {
            if (!RegexUtils.isEmail(customerSaveForm.email)) {
                showToast("请输入正确邮箱");
                return;
            }
        }

        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(customerSaveForm));
        // The request is registered with rxManager like the other subscriptions. On success it
        // shows the server's message, posts the save event with "0" so listeners can react, and
        // closes the screen.
        rxManager.add(ApiClient.getApiService().postJson(body, "api/blade-crm/crmcustomer/saveCustomerInfo").compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
            @Override
            protected void onSuccess(BaseCode baseCode) {
                showToast(baseCode.getMsg());
                rxManager.post("save_customer_info_success", "0");
                finish();
            }
        }));
    }

    /**
     * Reads the name, the has-phone flag and the id from the first row of the picked contact. When
     * the flag is set, it queries the phone table by that id.
     */
    private void handleContactResult(Intent data) {
        if (data == null) return;
        // Returns without changes when no Intent or no contact Uri came back.
        if (data.getData() == null) return;
        Uri contactData = data.getData();
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME));
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String number = "";
            // The has-phone flag is read as a string, so it is compared against "1".
            if (hasPhone.equalsIgnoreCase("1")) {
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                // Each row overwrites number, so a contact with several phones yields the last row
                // read. With no phone rows the number stays "".
                while (phones != null && phones.moveToNext()) {
                    number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                if (phones != null) {
                    phones.close();
                }
            }
            cursor.close();
            // Only spaces are removed here; dashes and the country prefix are stripped later in
            // saveCustomer.
            number = number.replace(" ", "");
            TextViewUtils.setTextString(et_real_name, name);
            TextViewUtils.setTextString(et_mobile, number);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Puts a comma before each key and then drops the leading comma with substring(1). For
     * example, keys "2" and "5" give ",2,5", which becomes "2,5". A null or empty list gives "".
     */
    private String joinDictKeys(List<Dict> dicts) {
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtils.isEmpty(dicts)) {
            for (Dict dict : dicts) {
                sb.append(",").append(dict.getKey());
            }
        }
        return sb.length() > 0 ? sb.substring(1) : "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    public String getTitleText() {
        return "添加客户";
    }

    /**
     * The old-mobile and recommender rows start hidden; the recommender row reappears only when
     * the referral source is picked. Dictionaries and regions load asynchronously, so the pickers
     * depend on those callbacks having run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TextViewUtils.setVisible(rl_old_mobile, false);
        TextViewUtils.setVisible(rl_recommend, false);
        initRightButton();
        loadDictionaries();
        loadAddressData();
        registerRxEvents();

    }

    /**
     * Hooks up the remark counter and the results from the selection screens. Each event name
     * matches the "type" string or the screen that onClick opens.
     */
    private void registerRxEvents() {
        rxManager.add(RxTextView.textChangeEvents(et_remark).subscribe(b1_ -> {
            updateRemarkCounter(b1_);
        }));
        // "crm_hobbies" and "crm_read_hobby" are the same type strings passed to SelectTagActivity
        // in onClick. Each one routes to its own tag container.
        rxManager.on("crm_hobbies", (List list) -> {
            onHobbiesSelected(list);
        });
        rxManager.on("crm_read_hobby", (List list) -> {
            onReadHobbiesSelected(list);
        });
        rxManager.on("choose_recommend_success", (CustomerList customerList) -> {
            onRecommendSelected(customerList);
        });
    }

    /**
     * The right toolbar button saves. The extra-fields block starts collapsed, which
     * toggleMoreFields relies on when it checks for GONE.
     */
    private void initRightButton() {
        setRightText(R.string.save);
        setRightClickListener(view -> {
            onSaveClick(view);
        });
        TextViewUtils.setVisible(ll_more, false);
    }

    /**
     * The chosen date is written as text, and saveCustomer sends that text as the birthday.
     */
    protected void showBirthdayPicker(final TextView tv) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> {
            setBirthdayText(tv, date);
        });
    }

    /**
     * Which TextView is passed, compared by identity, decides whether the list replaces hobbies or
     * readHobbies; the list is replaced, not merged. All tags are cleared first. An empty list
     * hides the container and blanks the label. Otherwise the container shows one tag per value
     * and the label reads "已添加".
     */
    public void refreshTags(TagContainerLayout tc, TextView tv, List<Dict> datas) {
        if (tv == tv_hobby) {
            hobbies = datas;
        }
        if (tv == tv_reading_hobby) {
            readHobbies = datas;
        }
        tc.removeAllTags();
        if (CollectionUtils.isEmpty(datas)) {
            TextViewUtils.setVisible(tc, false);
            TextViewUtils.setTextString(tv, "");
        } else {
            TextViewUtils.setVisible(tc, true);
            TextViewUtils.setTextString(tv, "已添加");
            for (Dict dict : datas) {
                tc.addTag(dict.getValue());//添加单个标签
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult:" + requestCode);
        // The settings code comes from the dialog shown in onPermissionsDenied. Code 1 is the
        // contact pick started by startContactPicker.
        switch (requestCode) {
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE://如果用户拒绝了，去设置页再次开启
                checkContactsPermissionOrFinish();
                break;
            case 1://通讯录选择联系人
                handleContactResult(data);
                break;
        }
    }

    @OnClick({R.id.iv_address_book, R.id.tv_source, R.id.tv_recommend, R.id.tv_birthday, R.id.tv_address,
            R.id.tv_contact_time, R.id.tv_toggle, 2131297061, 2131297013, R.id.tv_hobby, R.id.tv_reading_hobby,
            R.id.tv_sex})
    void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.iv_address_book:
                // Below API 23 the permission is granted at install time, so the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions();
                } else {
                    onContactsPermissionGranted();
                }
                break;
            case R.id.tv_sex://选择性别
                showSexPicker();
                break;

            case R.id.tv_contact_time://联络周期
                showContactPeriodPicker();
                break;

            case R.id.tv_address:
                showAddressPicker((TextView) v);
                break;

            case R.id.tv_birthday:
                showBirthdayPicker((TextView) v);
                break;

            case R.id.tv_source://客户来源
                showSourceTypePicker();
                break;

            // The chosen recommender comes back through the "choose_recommend_success" event
            // handled in onRecommendSelected.
            case R.id.tv_recommend://老带新推荐人
                ARouter.getInstance().build("/activity2/SelectRecCustomerActivity").navigation();
                break;
            case R.id.tv_hobby:
                // The current keys are passed as "ids" so the tag screen can start with the
                // existing selection.
                ARouter.getInstance().build("/activity2/SelectTagActivity").withString("title", "兴趣爱好")
                        .withString("ids", joinDictKeys(hobbies)).withString("type", "crm_hobbies").navigation();
                break;
            case R.id.tv_reading_hobby:
                ARouter.getInstance().build("/activity2/SelectTagActivity").withString("title", "阅读爱好")
                        .withString("ids", joinDictKeys(readHobbies)).withString("type", "crm_read_hobby").navigation();
                break;
            case R.id.tv_toggle:
                toggleMoreFields();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied and
        // reinvokes the @AfterPermissionGranted method when the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * If the permission is already held, the contact picker opens. Otherwise a rationale dialog
     * requests it. After a grant the annotation calls this method again, which then opens the
     * picker, so grant handling does not depend on onPermissionsGranted.
     */
    @AfterPermissionGranted(requestContactsPermission)
    private void checkPermissions() {
        String[] perms = contactsPermissions;
        if (EasyPermissions.hasPermissions(this, perms)) {
            onContactsPermissionGranted();
        } else {
            String rationale = PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_contacts);
            EasyPermissions.requestPermissions(this, rationale, requestContactsPermission, perms);//对话框,是否同意授权
        }
    }

    private void onContactsPermissionGranted() {
        startContactPicker();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * On a permanent denial the settings dialog opens, and returning from it reaches the settings
     * case in onActivityResult. On any other denial the request is shown again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//申请权限的时候用户选择了"不再提示",引导用户去设置页开启
            String rationale = PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_contacts);
            new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_require)
                    .setRationale(rationale).build().show();
        } else {
            checkPermissions();
        }
    }

    /**
     * The result comes back to onActivityResult under requestPickContact.
     */
    private void startContactPicker() {
        Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(it, requestPickContact);
    }

    public void loadAddressData() {
        PosCommonHelper.getInstance().fetchProvinces(rxManager, this::onProvincesLoaded);
    }

    /**
     * The fetched provinces are spread into the three parallel lists. The boolean result decides
     * whether the address picker treats the data as ready.
     */
    private void onProvincesLoaded(List<Province> provinces1) {
        addressLoaded = PosCommonHelper.getInstance().buildRegionLists(provinces1, this.provinces, cities, areas);
    }

    /**
     * Shows the remark length against the displayed limit; for example, 57 characters show as
     * "57/200".
     */
    private void updateRemarkCounter(TextViewTextChangeEvent e) {
        int count = e.text().length();
        TextViewUtils.setTextString(tv_rest, count + "/" + 200);
    }

    /**
     * The recommender's id goes into the tag, and saveCustomer reads that tag as recomId.
     */
    private void onRecommendSelected(CustomerList customerList) {
        if (customerList != null) {
            TextViewUtils.setTextString(tv_recommend, customerList.customerName);
            TextViewUtils.setTag(tv_recommend, customerList.id);
        }
    }

    private void onHobbiesSelected(List list) {
        refreshTags(tc1, tv_hobby, list);
    }

    private void onReadHobbiesSelected(List list) {
        refreshTags(tc2, tv_reading_hobby, list);
    }

    private void onSaveClick(View view) {
        submitCustomer();
    }

    /**
     * All three dictionary types are requested in one comma-separated call, and the returned map
     * is keyed by the same names.
     */
    private void loadDictionaries() {
        UserManager.getInstance().fetchDicts(rxManager, "crm_source_type_app,crm_contact_period,sex", map -> {
            onDictsLoaded(map);
        });
    }

    /**
     * Unchecked casts; a type missing from the map leaves its list null.
     */
    private void onDictsLoaded(Map map) {
        sourceTypes = (List<Dict>) map.get("crm_source_type_app");
        contactPeriods = (List<Dict>) map.get("crm_contact_period");
        sexes = (List<Dict>) map.get("sex");
    }

    /**
     * Only GONE counts as hidden, so the first click after start shows the block and the label
     * switches to "收起".
     */
    private void toggleMoreFields() {
        boolean more = ll_more.getVisibility() == View.GONE;
        TextViewUtils.setVisible(ll_more, more);
        TextViewUtils.setTextString(tv_toggle, more ? "收起" : "显示更多");
    }

    private void submitCustomer() {
        saveCustomer();
    }

    private void showContactPeriodPicker() {
        PosCommonHelper.getInstance().showPickerList(contactPeriods, context, this::onContactPeriodSelected);
    }

    private void showSexPicker() {
        PosCommonHelper.getInstance().showPickerList(sexes, context, this::onSexSelected);
    }

    private void showSourceTypePicker() {
        PosCommonHelper.getInstance().showPickerList(sourceTypes, context, this::onSourceTypeSelected);
    }

    private void showAddressPicker(TextView textView) {
        PosCommonHelper.getInstance().showAddressPicker(addressLoaded, this, addressParams, provinces, cities, areas, textView);
    }

    /**
     * The picker returns an index into the same list it showed. The readable text goes into the
     * view and the key into the tag, which saveCustomer reads.
     */
    private void onContactPeriodSelected(Integer integer) {
        Dict dict = contactPeriods.get(integer);
        TextViewUtils.setTextString(tv_contact_time, dict.getPickerViewText());
        TextViewUtils.setTag(tv_contact_time, dict.getKey());
    }

    private void onSexSelected(Integer integer) {
        Dict dict = sexes.get(integer);
        TextViewUtils.setTextString(tv_sex, dict.getPickerViewText());
        TextViewUtils.setTag(tv_sex, dict.getKey());
    }

    /**
     * Only the entry whose value is "老客户推荐" shows the recommender row. Any other source clears the
     * recommender text and tag, so an earlier pick is not sent as recomId.
     */
    private void onSourceTypeSelected(Integer integer) {
        Dict dict = sourceTypes.get(integer);
        TextViewUtils.setTextString(tv_source, dict.getPickerViewText());
        TextViewUtils.setTag(tv_source, dict.getKey());
        boolean isShareNew = TextUtils.equals("老客户推荐", dict.getValue());
        TextViewUtils.setVisible(rl_recommend, isShareNew);
        if (!isShareNew) {
            TextViewUtils.setTextString(tv_recommend, "");
            TextViewUtils.setTag(tv_recommend, null);
        }
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day separated by dots.
     */
    private static void setBirthdayText(TextView tv, Date date) {
        TextViewUtils.setTextString(tv, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }
}
