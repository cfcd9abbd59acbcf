/*
 * Lets a user edit one customer's identity document, either a personal card or a business license,
 * then uploads any new attachment images and submits the whole form as JSON. ARouter injects
 * idDetail, customerId and fromEditOrder; initView registers listeners for picker results, starts
 * the dictionary and region loads, then fills the form from idDetail or from a server fetch.
 * Saving runs validateForm, which copies view values into the shared form, then uploadAndSubmit,
 * which uploads local images before posting the form. On success it broadcasts
 * save_id_card_success and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
import cn.daltenex.pos.bean2.IdDetail;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

@Route(path = "/activity2/EditIdCardActivity")
public class EditIdCardActivity extends BaseActivity {

    /**
     * Injected by ARouter; may be null only when fromEditOrder is set, because
     * loadDetailFromServer then replaces it with the fetched record.
     */
    @Autowired
    IdDetail idDetail;
    /**
     * Copied into the submitted form and used as the lookup key for getCardDetail in read-only
     * mode.
     */
    @Autowired
    String customerId;

    /**
     * When true, the detail is fetched from the server and the field pickers and text fields are
     * locked, leaving only the attachments editable.
     */
    @Autowired
    boolean fromEditOrder;

    /**
     * Both dictionary lists stay null until the fetchDicts callback reaches applyDicts.
     */
    private List<Dict> sexDicts;
    private List<Dict> cardTypeDicts;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;
    @BindView(R.id.rl_legal_person)
    RelativeLayout rl_legal_person;

    @BindView(R.id.tv_name_key)
    TextView tv_name_key;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.tv_legal_person)
    EditText tv_legal_person;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.rl_authority)
    RelativeLayout rl_authority;
    @BindView(R.id.rl_nation)
    RelativeLayout rl_nation;//民族布局
    @BindView(R.id.tv_authority)
    TextView tv_authority;

    @BindView(R.id.tv_card_pic)
    TextView tv_card_pic;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;
    @BindView(R.id.sb_forever)
    SwitchButton sb_forever;
    @BindView(R.id.rl_exp_date)
    RelativeLayout rl_exp_date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editl_id_card;
    }

    @Override
    public String getTitleText() {
        return "编辑证件";
    }

    @Override
    public void initTheme() {
        super.initTheme();
        int themeColor = UserManager.getInstance().getThemeColorInt();
        // Tints the long-term switch with the user's theme color.
        sb_forever.setCheckedColor(themeColor);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without injected details, only the read-only mode can recover them from the server, so
        // any other case leaves the screen at once.
        if (!fromEditOrder&&idDetail == null) {
            showToast("证件信息异常");
            finish();
            return;
        }
        setRightText(R.string.save);
        // The title-bar save action and the tv_ok button both end in validateForm.
        setRightClickListener(this::onSaveClick);

        // The switch is disabled in read-only mode, so its visibility handler is needed only when
        // editing.
        if (!fromEditOrder) {
            sb_forever.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onForeverToggled(buttonView, isChecked);
            });
        }

        // Picker results come back as bus events: a map of exactly two images for identity cards
        // and a single-item media list for other card types.
        rxManager.on("choose_id_card_image_success", (Map x) -> {
            onImagesPicked(x);
        });
        rxManager.on("/activity/PickerSingleImgActivity", (ArrayList mData) -> {
            onMediaPicked(mData);
        });


        // Dictionaries and regions load asynchronously; tapping a picker before they arrive gets
        // whatever has loaded so far, and areaReady marks whether the region lists are built.
        loadDicts();
        loadAreas();

        // In read-only mode the fill happens inside the fetch callback, after idDetail has
        // arrived.
        if (fromEditOrder) {
            loadDetailFromServer();
        } else {
            fillFromDetail();
        }
    }

    private void onForeverToggled(SwitchButton view, boolean isChecked) {
        // The expiry date row is shown only when the document is not marked long-term.
        TextViewUtils.setVisible(rl_exp_date, !isChecked);
    }

    private void onSaveClick(View view) {
        validateForm();
    }

    /**
     * Mirrors a stored record into both form and views; the views' tags hold dictionary keys,
     * which validateForm later reads instead of the displayed names.
     */
    private void fillFromDetail() {
        form.id = idDetail.id;
        form.customerId = customerId;

        form.cardType = idDetail.cardType;
        form.cardTypeName = idDetail.cardTypeName;
        form.sex = idDetail.sex;
        form.sexName = idDetail.sexName;
        updateNationVisibility(idDetail.isIdCard());

        updateFormLabels(idDetail.isLicense());

        // Identity cards keep two stored URLs under the keys front and back; other types keep one
        // LocalMedia path. uploadAndSubmit skips re-uploading any value that already starts with
        // http.
        if (idDetail.isIdCard()) {
            form.images.put("front", safeText(idDetail.fileFrontUrl));
            form.images.put("back", safeText(idDetail.fileBackUrl));
        } else {
            LocalMedia tempLocalMedia = new LocalMedia();
            tempLocalMedia.setPath(safeText(idDetail.fileFrontUrl));
            form.media = tempLocalMedia;
        }

        if (idDetail.isLicense()) {
            TextViewUtils.setTextString(tv_legal_person, safeText(idDetail.legalPerson));
            TextViewUtils.setTextString(tv_area, safeText(idDetail.locationName));
            TextViewUtils.setTextString(tv_address, safeText(idDetail.address));
            // Seeds the region codes so validateForm can resend the stored codes even if the area
            // picker is never opened.
            addressParams = new AddressParams(idDetail.proCode, idDetail.cityCode, idDetail.areaCode);
        }
        TextViewUtils.setTextString(tv_card_pic, "已添加");
        TextViewUtils.setTextString(tv_id_type, safeText(idDetail.cardTypeName));
        // The tag carries the dictionary key; validateForm fails with a card-type prompt if this
        // tag is empty.
        TextViewUtils.setTag(tv_id_type, safeText(idDetail.cardType));
        TextViewUtils.setTextString(tv_name, safeText(idDetail.customerName));
        TextViewUtils.setTextString(tv_sex, safeText(idDetail.sexName));

        TextViewUtils.setTag(tv_sex, safeText(idDetail.sex));
        TextViewUtils.setTextString(tv_nation, safeText(idDetail.nation));
        TextViewUtils.setTextString(tv_id_no, safeText(idDetail.cardNo));
        TextViewUtils.setTextString(tv_birthday, safeText(idDetail.birthday));

        TextViewUtils.setTextString(tv_authority, safeText(idDetail.signIssue));
        TextViewUtils.setTextString(tv_sign_date, safeText(idDetail.effectTime));
        TextViewUtils.setTextString(tv_expiry_date, safeText(idDetail.failureTime));

        // A record with no end date hides the expiry row and pre-checks the long-term switch;
        // validateForm then sends the literal long-term value.
        TextViewUtils.setVisible(rl_exp_date, !idDetail.noEndDate());
        sb_forever.setChecked(idDetail.noEndDate());

        // Read-only mode: arrows are removed and fields locked here, and onClick also ignores
        // the field pickers' taps when fromEditOrder is set; the attachments stay editable.
        if (fromEditOrder) {
            UserManager.getInstance().setArrowRight(tv_id_type, false);
            UserManager.getInstance().setArrowRight(tv_sex, false);
            UserManager.getInstance().setArrowRight(tv_area, false);
            UserManager.getInstance().setArrowRight(tv_birthday, false);
            UserManager.getInstance().setArrowRight(tv_sign_date, false);
            UserManager.getInstance().setArrowRight(tv_expiry_date, false);

            TextViewUtils.setEditable(tv_name, false);
            TextViewUtils.setEditable(tv_nation, false);
            TextViewUtils.setEditable(tv_id_no, false);
            TextViewUtils.setEditable(tv_legal_person, false);
            TextViewUtils.setEditable(tv_address, false);
            TextViewUtils.setEditable(tv_authority, false);



            sb_forever.setEnabled(false);

        }

    }

    /**
     * Switches between the license layout (company name, legal person, area, address) and the
     * personal layout (sex, birthday, issuing authority) by label, hint and row visibility.
     */
    private void updateFormLabels(boolean isLicense) {
        TextViewUtils.setTextString(tv_name_key, isLicense ? "名称" : "姓名");
        TextViewUtils.setHintText(tv_name, isLicense ? "请输入营业执照上的企业名称" : "请输入真实姓名");
        TextViewUtils.setHintText(tv_id_no, isLicense ? "统一社会信用代码/注册号/组织机构代码" : "请输入证件号码");
        TextViewUtils.setVisible(rl_sex, !isLicense);
        TextViewUtils.setVisible(rl_legal_person, isLicense);
        TextViewUtils.setVisible(rl_area, isLicense);
        TextViewUtils.setVisible(rl_address, isLicense);
        TextViewUtils.setVisible(rl_birthday, !isLicense);
        TextViewUtils.setVisible(rl_authority, !isLicense);
    }

    private void updateNationVisibility(boolean isIdCard) {
        TextViewUtils.setVisible(rl_nation, isIdCard);
    }

    private void showDictPicker(TextView textView, List<Dict> dicts) {
        // The callback receives the index of the chosen entry in the same list that was shown.
        PosCommonHelper.getInstance().showPickerList(dicts, context, which -> {
            onDictSelected(dicts, textView, which);
        });
    }

    private void showAreaPicker(TextView view) {
        // The readiness flag from onProvincesLoaded and the shared region lists are passed
        // together with addressParams, from which validateForm later takes the province, city and
        // area codes.
        PosCommonHelper.getInstance().showAddressPicker(areaReady, this, addressParams, provinces, cities, areas, view);
    }

    private void onDictSelected(List<Dict> dicts, TextView textView, Integer which) {
        Dict dict = dicts.get(which);
        TextViewUtils.setTextString(textView, dict.getValue());
        TextViewUtils.setTag(textView, dict.getKey());

        // Only the card-type and sex pickers update the form here; the date pickers write just the
        // view text, which validateForm reads back.
        switch (textView.getId()) {
            case R.id.tv_id_type:// 证件信息选择是 身份证或者营业执照
                form.cardType = dict.getKey();
                form.cardTypeName = dict.getValue();
                updateNationVisibility(form.isIdCard());
                updateFormLabels(form.isLicense());

                //如果 选择的是身份证 原来是 执照 则 图片置空
                if (form.isIdCard() && form.images.size() != 2) {
                    TextViewUtils.setTextString(tv_card_pic, "请选择证件附件");
                }
                //如果 选择的是执照 原来是 身份证 则 图片置空
                if (!form.isIdCard() && form.media == null) {
                    TextViewUtils.setTextString(tv_card_pic, "请选择证件附件");
                }
                break;
            case R.id.tv_sex:
                form.sex = dict.getKey();
                form.sexName = dict.getValue();
                break;
        }
    }

    protected void showDatePicker(TextView view) {
        // The picked date is written to the view as yyyy.MM.dd, and validateForm sends that text
        // unchanged.
        PosCommonHelper.getInstance().buildDatePickerDefault(context, (date) -> showDate(view, date));
    }

    private static void showDate(TextView view, Date date) {
        TextViewUtils.setTextString(view, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }

    @OnClick({R.id.tv_birthday, R.id.tv_expiry_date, R.id.tv_card_pic, R.id.tv_ok, R.id.tv_area, R.id.tv_sign_date, R.id.tv_id_type, R.id.tv_sex})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_pic:
                // Attachments stay editable even in read-only mode, but only once a detail record
                // exists.
                if (idDetail != null){
                    openAttachmentPicker();
                }
                break;
            case R.id.tv_id_type:
                // In read-only mode every field picker ignores taps, matching the removed arrows.
                if (!fromEditOrder){
                    showDictPicker((TextView) view, cardTypeDicts);
                }
                break;
            case R.id.tv_sex:
                if (!fromEditOrder){
                    showDictPicker((TextView) view, sexDicts);
                }
                break;
            case R.id.tv_birthday:
                if (!fromEditOrder){
                    showDatePicker(tv_birthday);
                }
                break;
            case R.id.tv_sign_date:
                if (!fromEditOrder){
                    showDatePicker(tv_sign_date);
                }
                break;
            case R.id.tv_expiry_date:
                if (!fromEditOrder){
                    showDatePicker(tv_expiry_date);
                }
                break;
            case R.id.tv_ok:
                validateForm();
                break;
            case R.id.tv_area:
                if (!fromEditOrder){
                    showAreaPicker((TextView) view);
                }
                break;
        }
    }

    private void openAttachmentPicker() {
        // Passes the current attachments so the picker opens with them already shown; its result
        // returns through the bus listeners registered in initView.
        if (form.isIdCard()) {
            ARouter.getInstance().build("/activity/ChooseIdCardActivity")
                    .withString("cname", idDetail.customerName)
                    .withObject("images", form.images)
                    .navigation();
        } else {
            ArrayList<LocalMedia> mData = new ArrayList<>();
            if (form.media != null) {
                mData.add(form.media);
            }
            ARouter.getInstance().build("/activity/PickerSingleImgActivity")
                    .withParcelableArrayList("mData", mData)
                    .withString("mAttachName", safeText(form.cardTypeName))
                    .navigation();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Values that already
     * passed are written into form, so a failed attempt leaves those partial assignments in place.
     */
    private void validateForm() {
        String cardTypeId = TextViewUtils.getTagString(tv_id_type);
        String sex = TextViewUtils.getTagString(tv_sex);
        String birthday = TextViewUtils.getTrimmedText(tv_birthday);
        String effectTime = TextViewUtils.getTrimmedText(tv_sign_date); // 签发日期
        String failureTime = TextViewUtils.getTrimmedText(tv_expiry_date);//有效日期
        String userName = TextViewUtils.getTrimmedText(tv_name);
        String nation = TextViewUtils.getTrimmedText(tv_nation);
        String cardNo = TextViewUtils.getTrimmedText(tv_id_no);
        String signIssue = TextViewUtils.getTrimmedText(tv_authority);

        if (TextUtils.isEmpty(cardTypeId)) {
            showToast("请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            showToast(form.isLicense() ? "请输入营业执照上的企业名称" : "请输入真实姓名");
            return;
        }

        form.cardName = userName;

        // Sex is required for every type except the license.
        if (!form.isLicense() && TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }

        // Nation is required and sent only for identity cards, matching the visibility of its row.
        if (form.isIdCard()) {
            if (TextUtils.isEmpty(nation)) {
                showToast("请输入民族");
                return;
            }
            form.nation = nation;
        }

        if (TextUtils.isEmpty(cardNo)) {
            showToast(form.isLicense() ? "请输入统一社会信用代码/注册号/组织机构代码" : "请输入证件号码");
            return;
        }

        form.cardNo = cardNo;

        if (form.isLicense()) {
            String legalPerson = TextViewUtils.getTrimmedText(tv_legal_person);
            if (TextUtils.isEmpty(legalPerson)) {
                showToast("请输入法定代表人");
                return;
            }
            form.legalPerson = legalPerson;
            //获取所属区域
            String cityStr = TextViewUtils.getTrimmedText(tv_area);
            if (TextUtils.isEmpty(cityStr)) {
                showToast("请选择所属区域");
                return;
            }
            form.proCode = addressParams.proCode;
            form.cityCode = addressParams.cityCode;
            form.areaCode = addressParams.areaCode;
            //获取详细地址
            String address = TextViewUtils.getTrimmedText(tv_address);
            if (TextUtils.isEmpty(address)) {
                showToast("请输入营业执照上的详细地址");
                return;
            }
            form.address = address;
        }

        if (!form.isLicense() && TextUtils.isEmpty(birthday)) {
            showToast("请选择证件生日");
            return;
        }

        // Assigned even for licenses, where the birthday row is hidden.
        form.birthday = birthday;

        if (!form.isLicense() && TextUtils.isEmpty(signIssue)) {
            showToast("请填写签发机关");
            return;
        }

        form.signIssue = signIssue;

        if (TextUtils.isEmpty(effectTime)) {
            showToast("请选择签发日期");
            return;
        }

        form.effectTime = effectTime;

        // An identity card needs both front and back entries, and other types need one media item.
        // This mirrors the attachment label logic in onDictSelected.
        if(form.isIdCard()){
            if(form.images== null || form.images.size() != 2){
                showToast("请选择证件附件");
                return;
            }
        }else{
            if(form.media == null){
                showToast("请选择证件附件");
                return;
            }
        }

        // A checked long-term switch overrides any date still shown in the expiry field.
        if(sb_forever.isChecked()){
            form.failureTime = "长期";
        }else{
            if(TextUtils.isEmpty(failureTime)){
                showToast("请选择失效日期");
                return;
            }
            form.failureTime = failureTime;
        }

        uploadAndSubmit();

    }

    /**
     * Sorts attachments into already-hosted URLs, taken as is, and local files, queued for upload,
     * so only new images are sent before the form is submitted.
     */
    private void uploadAndSubmit() {
        List<LocalMedia> needUploads = new ArrayList<>();
        if(form.isIdCard()){
            if(form.images != null && form.images.size() == 2){
                String front = form.images.get("front");
                String back = form.images.get("back");
                // An http prefix marks an image already on the server, such as the URLs loaded by
                // fillFromDetail.
                if(front.startsWith("http")){
                    form.fileFrontUrl =front;
                }else{
                    LocalMedia f = new LocalMedia();
                    f.setCompressPath(front);
                    needUploads.add(f);
                }
                if(back.startsWith("http")){
                    form.fileBackUrl =back;
                }else{
                    LocalMedia f = new LocalMedia();
                    f.setCompressPath(back);
                    needUploads.add(f);
                }
            }
        }else{
            String path = form.media.getPath();
            if(path.startsWith("http")){
                form.fileFrontUrl = path;
            }else{
                needUploads.add(form.media);
            }
        }


        // The upload and the submit are chained in one stream, so the form is posted only after
        // the new links have been written into it. An empty upload result is turned into an error
        // and nothing is submitted.
        if(needUploads.size()>0){
            MultipartBody uploadRequestBody = UserManager.getInstance().buildMultipartBody(needUploads);
            rxManager.add(ApiClient.getApiService().uploadFiles(uploadRequestBody)
                    .flatMap(result -> {
                        if(CollectionUtils.isEmpty(result.data)){
                            return ErrorObservables.of(result);
                        }
                        if(form.isIdCard()){
                            // With one upload, the link fills whichever side is still empty. For
                            // example, a hosted front URL and a local back image give one upload
                            // whose link becomes fileBackUrl.
                            if(needUploads.size()==1){
                                if(TextUtils.isEmpty(form.fileFrontUrl)){
                                    form.fileFrontUrl = result.data.get(0).link;
                                }else{
                                    form.fileBackUrl = result.data.get(0).link;
                                }
                            }
                            // With two uploads, the queue order front then back maps to result
                            // indexes 0 and 1.
                            if(needUploads.size()==2){
                                form.fileFrontUrl = result.data.get(0).link;
                                form.fileBackUrl = result.data.get(1).link;
                            }
                        }else{
                            form.fileFrontUrl =  result.data.get(0).link;
                        }
                        return submitRequest();
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode obj) {
                            onSubmitSuccess(obj);
                        }
                    })
            );

        }else{
            // When every image is already hosted, the form is submitted directly without an upload
            // step.
            rxManager.add(submitRequest().compose(RxSchedulers.ioMain())
                            .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                                @Override
                                protected void onSuccess(BaseCode baseCode) {
                                    onSubmitSuccess(baseCode);
                                }
                            })
            );
        }
    }

    private void onSubmitSuccess(BaseCode baseCode) {
        //更新成功，通知刷新
        rxManager.post("save_id_card_success", "0");
        showToast(baseCode.getMsg());
        finish();
    }


    /**
     * The single mutable request object shared by the fill, picker, validation and upload steps,
     * and serialized whole on submit.
     */
    private final IDCardForm form = new IDCardForm();
    /**
     * Holds the selected region codes; it is seeded by fillFromDetail for licenses and used by the
     * area picker.
     */
    private AddressParams addressParams = new AddressParams();
    private boolean areaReady;
    /**
     * These lists run in parallel: cities are indexed by province, and areas by province and then
     * city.
     */
    private final ArrayList<Province> provinces = new ArrayList<>();
    private final ArrayList<List<City>> cities = new ArrayList<>();
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>();

    /* ---------- picker results ---------- */

    private void onImagesPicked(Map files) {
        // Only a result with exactly two images replaces the stored set; any other result is
        // ignored and the previous images are kept.
        if(files != null && files.size() ==2){
            LogUtils.logd("files = " + files);
            form.images = files;
            TextViewUtils.setTextString(tv_card_pic, "已添加");
        }
    }

    private void onMediaPicked(ArrayList mData) {
        // Only a single picked item is accepted, and it replaces the previous media.
        if(mData != null && mData.size() == 1){
            LogUtils.logd("files = " + AppConstants.GSON.toJson(mData));
            form.media = (LocalMedia) mData.get(0);
            TextViewUtils.setTextString(tv_card_pic, "已添加");
        }
    }




    /**
     * Every form field, including those left over from earlier failed validations, goes into the
     * JSON body.
     */
    private RequestBody buildRequestBody() {
        return RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(form)
        );
    }

    private Observable<BaseCode> submitRequest() {
        return ApiClient.getApiService().postJson(buildRequestBody(), "api/blade-crm/crmcard/submit");
    }

    private void loadDicts() {

        // Requests both dictionary types in one comma-separated call, and the callback map is
        // keyed by those same type names.
        UserManager.getInstance().fetchDicts(rxManager , "card_type_app,sex" , type2DictsMap ->{
            applyDicts(type2DictsMap);
        });//证件类型
    }

    private void applyDicts(Map type2DictMap) {
        sexDicts = (List<Dict>) type2DictMap.get("sex");
        cardTypeDicts = (List<Dict>) type2DictMap.get("card_type_app");
    }

    public void loadAreas() {
        PosCommonHelper.getInstance().fetchProvinces(rxManager, x ->onProvincesLoaded(x));
    }

    private void onProvincesLoaded(List<Province> x) {
        // The helper fills the three shared lists from the province tree, and its return value
        // becomes the readiness flag passed to the area picker.
        areaReady = PosCommonHelper.getInstance().buildRegionLists(x, provinces, cities, areas);
    }

    private void loadDetailFromServer(){
        rxManager.add(ApiClient.getApiService().getCardDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<IdDetail>>(){
                    @Override
                    protected void onSuccess(BaseResult<IdDetail> t) {
                        // A response without data leaves the screen unfilled, and the attachment
                        // picker stays inactive because idDetail remains null.
                        if(t.data!= null){
                            idDetail = t.data;
                            fillFromDetail();
                        }
                    }
                })

        );
    }
}
