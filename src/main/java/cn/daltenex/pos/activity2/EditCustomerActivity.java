/*
 * Shows an existing customer for editing and saves the changes to the server. initView hides the
 * old-mobile and recommender rows, sets up the save action, and requests the source,
 * contact-period, sex and region data. It then subscribes to bus events and fills the views from
 * mCustomerDetail. Coded choices are kept in view tags while the text shows the label, so pickers,
 * the recommender and the tag selectors update both, and submitCustomer reads the codes from the
 * tags. The address-book button goes through a runtime-permission flow before the system contact
 * picker opens, and its result overwrites the name and mobile fields.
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
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.CustomerForm;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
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

@Route(path = "/activity2/EditCustomerActivity")
public class EditCustomerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the system contact picker; onActivityResult routes results with this code
     * to handleContactPicked.
     */
    private static final int REQUEST_CODE_PICK_CONTACT = 1;
    private static final int REQUEST_CODE_CONTACTS_PERMISSION = 100;
    /**
     * The single permission checked and requested for the address-book button.
     */
    private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    @BindView(R.id.iv_address_book)
    ImageView iv_address_book;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_mobile)
    TextView et_mobile;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_rest)
    TextView tv_rest;
    @BindView(R.id.et_remark)
    TextView et_remark;
    @BindView(R.id.et_position)
    TextView et_position;
    /**
     * Holds the region picked through chooseAddress; submitCustomer treats a non-empty pca here as
     * a new selection and otherwise resends the codes stored on mCustomerDetail.
     */
    private final AddressParams addressParams = new AddressParams();
    /**
     * Result of buildRegionLists, passed to the address picker together with the three region
     * lists.
     */
    private boolean addressLoaded;
    /**
     * sourceTypes, contactPeriods and sexes are set by assignDictionaries once the dictionary
     * callback runs; each picker handler indexes into its list by the chosen position.
     */
    private List<Dict> sourceTypes;  // 客户来源
    private List<Dict> contactPeriods;
    private List<Dict> sexes;
    /**
     * Current hobby and reading-hobby selections, replaced only through bindTagLayout; their keys
     * are joined for submission and sent as ids to the tag screen.
     */
    private List<Dict> hobbies;
    private List<Dict> readHobbies;
    /**
     * Filled from the intent by the companion injector; submitCustomer reads its id and its
     * original region codes, so it must be set before saving.
     */
    @Autowired
    CustomerDetail mCustomerDetail;
    /**
     * Copied from the "cid" extra and, in this class, only logged.
     */
    @Autowired
    String cid;
    @BindView(R.id.tv_mask1)
    TextView tv_mask1;
    @BindView(R.id.tv_mask2)
    TextView tv_mask2;
    @BindView(R.id.tv_mask3)
    TextView tv_mask3;

    @BindView(R.id.rl_old_mobile)
    RelativeLayout rl_old_mobile;
    @BindView(R.id.tv_old_mobile)
    TextView tv_old_mobile;

    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_age)
    TextView et_age;
    @BindView(R.id.et_email)
    TextView et_email;
    @BindView(R.id.et_company)
    TextView et_company;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detail_address)
    TextView et_detail_address;
    @BindView(R.id.tv_contact_time)
    TextView tv_contact_time;

    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_toggle)
    TextView tv_toggle;
    @BindView(R.id.tv_reading_hobby)
    TextView tv_reading_hobby;
    @BindView(R.id.tc1)
    TagContainerLayout tc1;
    @BindView(R.id.tc2)
    TagContainerLayout tc2;

    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;

    @BindView(R.id.rl_id)
    RelativeLayout rl_id;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.rl_order_info)
    RelativeLayout rl_order_info;

    // 省市地址选择
    private final ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Final region lists filled in place by buildRegionLists and handed to the address picker
     * together with provinces.
     */
    private final ArrayList<List<City>> cities = new ArrayList<>();
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>();

    /**
     * Used on return from the app settings screen: it opens the contact picker if READ_CONTACTS is
     * now granted, and otherwise closes the whole screen.
     */
    private void requireContactsOrExit() {
        boolean has = EasyPermissions.hasPermissions(EditCustomerActivity.this, CONTACTS_PERMISSIONS);
        if (has) {
            openContacts();
        } else {
            finish();
        }
    }

    /**
     * Builds a CustomerForm from view tags (coded choices) and view text (free input), validates
     * it and posts it as JSON; each failed check shows one toast and returns, so nothing is sent.
     */
    private void submitCustomer() {
        CustomerForm customerForm = new CustomerForm();
        customerForm.id = mCustomerDetail.id;
        // userId comes from UserManager rather than from the customer record.
        customerForm.userId = UserManager.getInstance().getUserId();
        customerForm.sourceType = TextViewUtils.getTagString(tv_source);
        customerForm.recomId = TextViewUtils.getTagString(tv_recommend);
        customerForm.sex = TextViewUtils.getTagString(tv_sex);
        customerForm.contactPeriod = TextViewUtils.getTagString(tv_contact_time);

        customerForm.customerName = TextViewUtils.getText(et_real_name);
        customerForm.mobile = TextViewUtils.getText(et_mobile);
        customerForm.birthday = TextViewUtils.getText(tv_birthday);
        customerForm.age = TextViewUtils.getText(et_age);
        customerForm.email = TextViewUtils.getText(et_email);
        customerForm.company = TextViewUtils.getText(et_company);
        customerForm.position = TextViewUtils.getText(et_position);

        // Keys are comma-joined, e.g. hobbies with keys 2 and 5 become "2,5"; a null or empty list
        // sends an empty string.
        customerForm.hobbies = joinDictKeys(hobbies);
        customerForm.readHobby = joinDictKeys(readHobbies);

        // 新选了地址则用新地址，否则沿用原地址
        if (!TextUtils.isEmpty(addressParams.pca)) {
            // A region chosen in this session replaces proCode, cityCode and areaCode as a set;
            // without one, all three come from mCustomerDetail unchanged.
            customerForm.proCode = addressParams.proCode;
            customerForm.cityCode = addressParams.cityCode;
            customerForm.areaCode = addressParams.areaCode;
        } else {
            customerForm.proCode = mCustomerDetail.proCode;
            customerForm.cityCode = mCustomerDetail.cityCode;
            customerForm.areaCode = mCustomerDetail.areaCode;
        }
        customerForm.address = TextViewUtils.getText(et_detail_address);
        customerForm.remarks = TextViewUtils.getText(et_remark);
        // 必填校验:
        /*
        'customerName': string 用户名字
        'mobile': string 手机号
        'sourceType': string 客户来源
         */

        if (TextUtils.isEmpty(customerForm.customerName)
                || TextUtils.isEmpty(customerForm.mobile)
                || TextUtils.isEmpty(customerForm.sourceType)) {
            showToast("姓名、手机号、客户来源不能为空");
            return;
        }
        // Normalization runs after the empty check, so input such as "+86 138-1234-5678" becomes
        // "13812345678" before RegexUtils.isMobile; an input of only "+86" passes the empty check
        // and then fails the mobile check.
        customerForm.mobile = customerForm.mobile.replace("-", "").replace("+86", "").replace(" ", "");
        if (!RegexUtils.isMobile(customerForm.mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        // 邮箱校验
        if (!TextUtils.isEmpty(customerForm.email)) {
            // Email is optional and is validated only when non-empty.
            if (!RegexUtils.isEmail(customerForm.email)) {
                showToast("请输入正确邮箱");
                return;
            }
        }
        // 提交用户填写的信息
        String json = AppConstants.GSON.toJson(customerForm);
        // The serialized form goes in the request body, and the endpoint path is passed as a
        // string to the shared postJson call.
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, json);
        rxManager.add(ApiClient.getApi()
                .postJson(body, "api/blade-crm/crmcustomer/saveCustomerInfo")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    // Only onSuccess is overridden here; any other outcome is left to
                    // BaseCodeSubscriber.
                    @Override
                    protected void onSuccess(BaseCode StringResp) {
                        EditCustomerActivity.this.showToast(StringResp.getMsg());
                        // Posts "save_customer_info_success" on the rxManager bus before
                        // finishing, so listeners registered under that key can react to the save.
                        EditCustomerActivity.this.rxManager.post("save_customer_info_success", "0");
                        EditCustomerActivity.this.finish();
                    }
                }));
    }

    /**
     * Copies mCustomerDetail into the views and sets which fields are editable; with no detail it
     * returns before touching anything, including the hobby load at its end.
     */
    private void fillCustomerData() {
        if (mCustomerDetail == null) return;

        // cardExist() hides the address-book button and tv_mask1 and disables the name field, so a
        // contact pick cannot reach the name.
        TextViewUtils.setVisible(iv_address_book, !mCustomerDetail.cardExist());
        TextViewUtils.setVisible(tv_mask1, !mCustomerDetail.cardExist());
        // mobileEditable() shows tv_mask2 and enables the mobile field; sourceCheckable() likewise
        // controls tv_mask3 and, further down, whether source and recommender stay enabled.
        TextViewUtils.setVisible(tv_mask2, mCustomerDetail.mobileEditable());
        TextViewUtils.setVisible(tv_mask3, mCustomerDetail.sourceCheckable());

        TextViewUtils.setVisible(rl_old_mobile, mCustomerDetail.hasOldPhone());
        TextViewUtils.setTextString(tv_old_mobile, safeText(mCustomerDetail.oldPhone));

        et_real_name.setEnabled(!mCustomerDetail.cardExist());
        et_mobile.setEnabled(mCustomerDetail.mobileEditable());
        TextViewUtils.setTextString(et_real_name, safeText(mCustomerDetail.customerName));
        TextViewUtils.setTextString(et_mobile, safeText(mCustomerDetail.mobile));
        // 客户来源
        TextViewUtils.setTextString(tv_source, safeText(mCustomerDetail.sourceTypeName));
        TextViewUtils.setTag(tv_source, safeText(mCustomerDetail.sourceType));
        TextViewUtils.setVisible(rl_recommend, mCustomerDetail.showReCom());
        // "暂无" is display text only. recomId is taken from the tv_recommend tag, which holds the
        // stored recommender's id until another is picked.
        String recomName = TextUtils.isEmpty(mCustomerDetail.recomName) ? "暂无" : mCustomerDetail.recomName;
        TextViewUtils.setTextString(tv_recommend, recomName);
        TextViewUtils.setTag(tv_recommend, safeText(mCustomerDetail.recomId));

        // Clearing the compound drawables removes the field's side icons, and disabling both views
        // keeps taps from opening their pickers.
        if (!mCustomerDetail.sourceCheckable()) {
            // 禁止编辑客户来源
            tv_source.setCompoundDrawables(null, null, null,null);
            tv_source.setEnabled(false);
            tv_recommend.setCompoundDrawables(null, null, null, null);
            tv_recommend.setEnabled(false);
        }

        // 跟进信息
        if (!TextUtils.isEmpty(mCustomerDetail.sex)) {
            // Sex is set only when a code exists; otherwise tv_sex keeps its layout text and no
            // tag is written.
            TextViewUtils.setTextString(tv_sex, mCustomerDetail.sexName);
            TextViewUtils.setTag(tv_sex, mCustomerDetail.sex);
        }

        TextViewUtils.setTextString(tv_birthday, safeText(mCustomerDetail.birthday));

        TextViewUtils.setTextString(et_age, safeText(mCustomerDetail.age));
        TextViewUtils.setTextString(et_email, safeText(mCustomerDetail.email));
        TextViewUtils.setTextString(et_company, safeText(mCustomerDetail.company));
        TextViewUtils.setTextString(et_position, safeText(mCustomerDetail.position));
        // getPCA() supplies only the displayed region text; the codes behind it stay on
        // mCustomerDetail until a new region is picked.
        TextViewUtils.setTextString(tv_address, safeText(mCustomerDetail.getPCA()));

        TextViewUtils.setTextString(et_detail_address, safeText(mCustomerDetail.address));
        TextViewUtils.setTextString(tv_contact_time, safeText(mCustomerDetail.contactPeriodName));
        TextViewUtils.setTag(tv_contact_time, safeText(mCustomerDetail.contactPeriod));

        TextViewUtils.setTextString(et_remark, safeText(mCustomerDetail.remarks));
        // 兴趣爱好
        loadHobbyDicts();
    }

    /**
     * 处理选中联系人
     */
    private void handleContactPicked(Intent data) {
        // Reads the picked contact's display name and a phone number from the contacts provider
        // and writes them into the name and mobile fields; a null intent, null URI or null cursor
        // changes nothing.
        if (data == null) {
            return;
        }
        if(data.getData() == null){
            return;
        }
        String phoneNum = "";
        Uri contactData = data.getData();
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        if (cursor == null){
            return;
        }
        // Only the first row of the picked contact is used; an empty cursor is closed and the
        // fields stay as they were.
        if (cursor.moveToFirst()) {
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //查看联系人有无电话号码
            boolean hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1");
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The phone query runs only when HAS_PHONE_NUMBER is "1"; each row overwrites
            // phoneNum, so with several numbers the last one returned wins, and with none the
            // mobile field is set to an empty string.
            if (hasPhone) {
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                while (phones != null && phones.moveToNext()) {
                    phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                if (phones != null) {
                    phones.close();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // The raw number is written as-is, with any spaces, dashes or +86 left in until
            // submitCustomer strips them.
            TextViewUtils.setTextString(et_real_name, username);
            TextViewUtils.setTextString(et_mobile, phoneNum);
        } else {
            cursor.close();
        }
    }

    /**
     * Prefixes every key with a comma and drops the first character, e.g. keys "a" and "b" build
     * ",a,b" and return "a,b"; null or empty input returns "".
     */
    private String joinDictKeys(List<Dict> hobbies) {
        // 用英文逗号拼接
        StringBuilder hobbiesBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(hobbies)) {
            for (Dict hobby : hobbies) {
                hobbiesBuilder.append(",").append(hobby.getKey());
            }
        }
        return hobbiesBuilder.length() > 0 ? hobbiesBuilder.substring(1) : "";
    }

    /**
     * Registers the remark counter and three bus subscriptions; each handler replaces the current
     * selection rather than merging into it.
     */
    private void bindRxEvents() {
        rxManager.add(RxTextView.textChangeEvents(et_remark).subscribe(
                o -> onRemarkChanged(o)));

        // The keys match the type extra that onClick sends to SelectTagActivity, one per hobby
        // kind.
        rxManager.on("crm_hobbies",
                (List dict) -> onHobbyPicked(dict)
        );

        rxManager.on("crm_read_hobby",
                (List dict) -> onReadHobbyPicked(dict)
        );
        // Delivers the recommender chosen on the selection screen opened from tv_recommend.
        rxManager.on("choose_recommend_success",
                (CustomerList customer) -> onRecommendChosen(customer)
        );
    }

    /**
     * Puts the save action in the title bar and starts with the extra section collapsed;
     * toggleMoreFields expands it.
     */
    private void initTitleBar() {
        setRightText(R.string.save);
        setRightClickListener(v -> onSaveClicked(v));

        TextViewUtils.setVisible(ll_more, false);
    }

    /**
     * Writes the name as text and the id as tag, which submitCustomer sends as recomId; a null
     * customer leaves the previous choice in place.
     */
    private void onRecommendChosen(CustomerList detail) {
        if (detail != null) {
            TextViewUtils.setTextString(tv_recommend, detail.customerName);
            TextViewUtils.setTag(tv_recommend, detail.id);
        }
    }

    /**
     * Shows the remark's current length against 200, e.g. 37 characters give "37/200"; the counter
     * is display only.
     */
    private void onRemarkChanged(TextViewTextChangeEvent observableValue) {
        CharSequence text = observableValue.text();
        int length = text.length();
        TextViewUtils.setTextString(tv_rest, length + "/200");
    }

    /**
     * Pulls the three picker lists from the map by dictionary code; a code absent from the map
     * leaves that field null.
     */
    private void assignDictionaries(Map values) {
        sourceTypes = (List<Dict>)values.get("crm_source_type_app");
        contactPeriods = (List<Dict>)values.get("crm_contact_period");
        sexes = (List<Dict>)values.get("sex");
    }

    /**
     * Shows the option's label and stores its key as the tag; optionIndex must be a valid position
     * in contactPeriods.
     */
    private void onContactPeriodPicked(Integer optionIndex) {
        Dict contactPeriod = contactPeriods.get(optionIndex);
        TextViewUtils.setTextString(tv_contact_time, contactPeriod.getPickerViewText());
        TextViewUtils.setTag(tv_contact_time, contactPeriod.getKey());
    }

    /**
     * Same text-plus-tag pattern as onContactPeriodPicked, over the sexes list.
     */
    private void onSexPicked(Integer optionIndex) {
        Dict sex = sexes.get(optionIndex);
        TextViewUtils.setTextString(tv_sex, sex.getPickerViewText());
        TextViewUtils.setTag(tv_sex, sex.getKey());
    }

    /**
     * Opens the contact picker when READ_CONTACTS is held and otherwise asks for it under
     * REQUEST_CODE_CONTACTS_PERMISSION; the annotation makes EasyPermissions call this method
     * again after that grant, which then opens the picker.
     */
    @AfterPermissionGranted(REQUEST_CODE_CONTACTS_PERMISSION)
    private void checkPermissions() {
        boolean has = EasyPermissions.hasPermissions(EditCustomerActivity.this, CONTACTS_PERMISSIONS);
        if (has) {
            openContacts();
        } else {
            EasyPermissions.requestPermissions(EditCustomerActivity.this, PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_contacts), REQUEST_CODE_CONTACTS_PERMISSION,
                    CONTACTS_PERMISSIONS);
        }
    }

    /**
     * Stores the chosen source and shows the recommender row only for the option whose value is
     * "老客户推荐"; any other choice clears the recommender's text and tag, so an earlier recomId is
     * not submitted.
     */
    private void onSourcePicked(Integer optionIndex) {
        Dict sourceDict = sourceTypes.get(optionIndex);
        TextViewUtils.setTextString(tv_source, sourceDict.getPickerViewText());
        TextViewUtils.setTag(tv_source, sourceDict.getKey());
        boolean isRecommend = TextUtils.equals("老客户推荐", sourceDict.getValue());
        TextViewUtils.setVisible(rl_recommend, isRecommend);
        if (!isRecommend) {
            TextViewUtils.setTextString(tv_recommend, "");
            TextViewUtils.setTag(tv_recommend, null);
        }
    }

    /**
     * Formats the picked date as yyyy.MM.dd, a four-digit year with two-digit month and day
     * separated by dots; this text is what submitCustomer sends as birthday.
     */
    private static void setDateText(TextView view, Date date) {
        String myFormat = "yyyy.MM.dd";
        String format2 = DateUtils.formatDate(date, myFormat);
        TextViewUtils.setTextString(view, format2);
    }

    /**
     * Matches the stored hobby and reading-hobby values against the fetched dictionaries and shows
     * them; the local readHobbies shadows the field, which bindTagLayout sets instead.
     */
    private void onHobbyDictsLoaded(Map values) {
        List<Dict> tempHobbies = UserManager.getInstance().matchDicts(mCustomerDetail.hobbies, (List<Dict>) values.get("crm_hobbies"));
        bindTagLayout(tc1, tv_hobby, tempHobbies);

        List<Dict> readHobbies = UserManager.getInstance().matchDicts(mCustomerDetail.readHobby, (List<Dict>) values.get("crm_read_hobby"));
        bindTagLayout(tc2, tv_reading_hobby, readHobbies);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    /**
     * bindRxEvents subscribes before fillCustomerData, and fillCustomerData runs after the two
     * rows are hidden so that it can show them again from the detail's flags.
     */
    @Override
    public void initView(Bundle state) {
        LogUtils.logd(" cid = " + cid);
        LogUtils.logd(" mCustomerDetail = " + AppConstants.GSON.toJson(mCustomerDetail));
        TextViewUtils.setVisible(rl_old_mobile, false);
        TextViewUtils.setVisible(rl_recommend, false);
        initTitleBar();
        loadDictionaries();
        loadAddressData();
        bindRxEvents();
        fillCustomerData();
    }

    /**
     * Starts the system contact list picker; the result arrives in onActivityResult under
     * REQUEST_CODE_PICK_CONTACT.
     */
    private void launchContactPicker() {
        Intent contactPicker = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPicker, REQUEST_CODE_PICK_CONTACT);
    }

    private void openContacts() {
        launchContactPicker();
    }

    @Override
    public String getTitleText() {
        return "编辑客户";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Writes the chosen date into the tapped label through setDateText.
     */
    protected void pickBirthday(TextView label) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> setDateText(label, date));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult:" + requestCode);
        switch (requestCode) {
            case REQUEST_CODE_PICK_CONTACT:
                handleContactPicked(data);
                break;

            // This request code is the return from the settings screen opened by
            // onPermissionsDenied; the permission is rechecked, and the screen closes if it is
            // still missing.
            case 16061:
                // 从应用设置页返回
                requireContactsOrExit();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * A permanent denial shows a dialog that leads to app settings; any other denial asks again
     * through checkPermissions.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // (Optional) Check whether the user denied permissions and checked NEVER ASK AGAIN.
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String content = PosCommonHelper.getInstance().getAskAgainMessage(R.string.permissions_contacts);
            new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_require).setRationale(content).build().show();
        }
        else {
            checkPermissions();
        }
    }

    /**
     * Every click first hides the soft keyboard; ids with no case in the switch, including the two
     * numeric ones, do nothing further.
     */
    @OnClick({R.id.iv_address_book,
            R.id.tv_address,
            R.id.tv_hobby,
            R.id.tv_reading_hobby,
            R.id.tv_birthday,
            R.id.tv_toggle,
            R.id.tv_source,
            R.id.tv_recommend,
            R.id.tv_sex,
            R.id.tv_contact_time,
            2131297013,
            2131297061
    })
    void onClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_address_book:
                // Runtime permission checks start at Build.VERSION_CODES.M; older versions open
                // the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions();
                } else {
                    openContacts();
                }
                break;
            // Sends the current keys as ids together with the type key; the chosen tags come back
            // through the bus subscription under the same key.
            case R.id.tv_hobby:
                ARouter.getInstance().build("/activity2/SelectTagActivity")
                        .withString("title", "兴趣爱好")
                        .withString("ids", joinDictKeys(hobbies))
                        .withString("type", "crm_hobbies").navigation();
                break;
            case R.id.tv_reading_hobby:
                ARouter.getInstance().build("/activity2/SelectTagActivity")
                        .withString("title", "阅读爱好")
                        .withString("ids", joinDictKeys(readHobbies))
                        .withString("type", "crm_read_hobby").navigation();
                break;
            case R.id.tv_recommend:
                ARouter.getInstance().build("/activity2/SelectRecCustomerActivity").navigation();
                break;
            case R.id.tv_sex:
                pickSex();
                break;
            case R.id.tv_toggle:
                toggleMoreFields();
                break;
            case R.id.tv_source:
                pickSource();
                break;
            case R.id.tv_contact_time:
                pickContactTime();
                break;
            case R.id.tv_birthday:
                pickBirthday((TextView)view);
                break;
            case R.id.tv_address:
                chooseAddress((TextView)view);
                break;
        }
    }

    /**
     * Stores dicts into hobbies or readHobbies by comparing label identity with tv_hobby or
     * tv_reading_hobby, then rebuilds the tags: null or empty hides the layout and clears the
     * label, otherwise each dict's value becomes one tag and the label reads "已选择".
     */
    public void bindTagLayout(TagContainerLayout layout, TextView label, List<Dict> dicts) {
        if (label == tv_hobby) {
            hobbies = dicts;
        }
        if (label == tv_reading_hobby) {
            readHobbies = dicts;
        }
        // Clearing first keeps repeated selections from stacking duplicate tags.
        layout.removeAllTags();
        if (CollectionUtils.isEmpty(dicts)) {
            TextViewUtils.setVisible(layout, false);
            TextViewUtils.setTextString(label, "");
        } else {
            TextViewUtils.setVisible(layout, true);
            TextViewUtils.setTextString(label, "已选择");
            for (Dict hobby : dicts) {
                layout.addTag(hobby.getValue());
            }
        }
    }

    /**
     * Requests the three dictionary codes as one comma-separated string; assignDictionaries reads
     * the resulting map.
     */
    private void loadDictionaries() {
        UserManager.getInstance().fetchDicts(rxManager, "crm_source_type_app,crm_contact_period,sex", map -> assignDictionaries(map));
    }

    public void loadAddressData() {
        PosCommonHelper.getInstance().fetchProvinces(rxManager, list -> onAddressDataLoaded(list));
    }

    /**
     * Builds the region lists in place from the fetched provinces and records whether that
     * succeeded.
     */
    private void onAddressDataLoaded(List<Province> opt) {
        addressLoaded = PosCommonHelper.getInstance().buildRegionLists(opt, provinces, cities, areas);
    }

    /**
     * Called only from fillCustomerData, since onHobbyDictsLoaded reads the stored hobby values
     * from mCustomerDetail.
     */
    private void loadHobbyDicts() {
        UserManager.getInstance().fetchDicts(rxManager,"crm_hobbies,crm_read_hobby", map -> onHobbyDictsLoaded(map));
    }

    private void onHobbyPicked(List dicts) {
        bindTagLayout(tc1, tv_hobby, dicts);
    }

    private void onReadHobbyPicked(List dicts) {
        bindTagLayout(tc2, tv_reading_hobby, dicts);
    }

    /**
     * The title-bar save goes through saveCustomer straight to submitCustomer.
     */
    private void onSaveClicked(View v) {
        saveCustomer();
    }

    // 保存客户
    private void saveCustomer() {
        submitCustomer();
    }

    /**
     * Each picker gets its list as it stands when tapped, and the chosen index comes back to the
     * matching handler.
     */
    private void pickContactTime() {
        PosCommonHelper.getInstance().showPickerList(contactPeriods, context, index -> onContactPeriodPicked(index));
    }

    private void pickSex() {
        PosCommonHelper.getInstance().showPickerList(sexes, context, i ->onSexPicked(i));
    }

    private void pickSource() {
        PosCommonHelper.getInstance().showPickerList(sourceTypes, context, index -> onSourcePicked(index));
    }

    /**
     * Hands addressParams to the picker along with the region lists and the tapped label;
     * submitCustomer checks its pca afterwards.
     */
    private void chooseAddress(TextView v) {
        PosCommonHelper.getInstance().showAddressPicker(addressLoaded, this, addressParams, provinces, cities, areas, v);
    }

    // 展开更多信息
    private void toggleMoreFields() {
        // Only GONE counts as collapsed: from GONE the section is shown and the toggle reads "收起",
        // and from any other state it is hidden and reads "显示更多".
        boolean show = ll_more.getVisibility() == View.GONE;
        TextViewUtils.setVisible(ll_more, show);
        String toggleLabel = show ? "收起" : "显示更多";
        TextViewUtils.setTextString(tv_toggle, toggleLabel);
    }

    @Override
    public void initTheme() {

        super.initTheme();
    }
}
