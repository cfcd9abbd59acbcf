/*
 * Lets the user view and save a customer's ID card record. The detail either arrives as an
 * injected extra or is fetched by customer id, fillData copies it into the views, and submit
 * validates the views, fills the shared form and posts it. In edit mode, name, sex, nation, number
 * and birthday are also required and sent, and the stored front and back image URLs are preloaded
 * into images. Picked card images arrive through an rxManager event; local paths are uploaded
 * first and the returned links are written into form before the submit call is chained on.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
import cn.daltenex.pos.bean2.IdDetail;
import cn.daltenex.pos.bean2.OssBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Route(path = "/activity2/EditIdActivity")
public class EditIdActivity extends BaseActivity {

    //对于客户信息没有传递过来的情况，还需要根据cid从服务器请求
    @Autowired(name = "cid")
    String customerId;

    /**
     * Null when the caller passes no detail; initView then loads it by customerId, and submit
     * copies its id into form when present.
     */
    @Autowired(name = "mIdDetail")
    IdDetail idDetail;

    /**
     * Chooses the layout in getLayoutId and decides in onClick and submit whether the personal
     * fields can be edited and are validated; when true, fillData prefills images, so no
     * attachment check is made.
     */
    @Autowired(name = "mEditMode")
    boolean editMode;

    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_authority)
    TextView tv_authority;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;
    @BindView(R.id.tv_card_pic)
    TextView tv_card_pic;

    @BindView(R.id.rl_exp_date)
    RelativeLayout rl_exp_date;
    @BindView(R.id.sb_forever)
    SwitchButton sb_forever;

    /**
     * Keys front and back, each holding a local file path or an http URL; set by the chooser event
     * (only when exactly two entries arrive) or by fillData in edit mode, and read by submit to
     * decide what to upload.
     */
    private Map<String, String> images;

    /**
     * Null until the sex dictionary request returns; onSexSelected indexes into it with the picker
     * position.
     */
    private List<Dict> sexList;

    /**
     * One instance is reused across submit attempts, so a field set by an earlier attempt stays
     * set unless a later one overwrites it.
     */
    private final IDCardForm form = new IDCardForm();

    /**
     * Mirrors the switch; when true, submit sends a fixed long-term value instead of an expiry
     * date and skips the expiry check.
     */
    private boolean forever;

    private void initListeners() {
        // The chooser screen reports the picked images as an event payload map, not as an activity
        // result.
        rxManager.on("choose_id_card_image_success", map -> onFilesChosen((Map) map));
        sb_forever.setOnCheckedChangeListener((switchButton, f) -> onForeverChanged(switchButton, f));
    }

    private void initTitleBar() {
        // The title bar Save action runs the same submit path as the in-page OK button.
        super.setRightText(R.string.save);
        super.setRightClickListener((v) -> onSaveClick(v));
    }

    @Override
    public int getLayoutId() {
        // Reads editMode, so the injected value must already be set when the base class asks for
        // the layout.
        if (editMode) {
            //use full layout
            return R.layout.activity_id_edit_full;
        } else {
            return R.layout.activity_id_edit;
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        int c = UserManager.getInstance().getThemeColorInt();
        // Dereferences sb_forever, so this depends on the views being bound before it runs.
        sb_forever.setCheckedColor(c);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners are registered before any data is loaded; the detail is fetched only when no
        // extra supplied it, and fillData then runs after that request instead of here.
        initListeners();
        loadSexDict();
        initTitleBar();

        if (idDetail == null) {
            loadIdDetail();
        } else {
            fillData();
        }
    }

    //notify listeners that the ID card was saved, then close
    private void onSaveSuccess(BaseCode r) {
        rxManager.post("save_id_card_success", "0");
        showToast(r.getMsg());
        finish();
    }

    private void onFilesChosen(Map files) {
        // Any payload without exactly two entries is ignored, so a partial choice leaves the
        // previous images in place.
        if (files == null || files.size() != 2) {
            return;
        }
        LogUtils.logd("files = " + files);
        // The payload map itself is kept, and submit later reads its front and back keys.
        images = (Map<String, String>) files;
        TextViewUtils.setTextString(tv_card_pic, "已添加");
    }

    //控制过期日期是否可用
    private void onForeverChanged(SwitchButton button, boolean checked) {
        forever = checked;
        TextViewUtils.setVisible(rl_exp_date, !checked);
    }

    @OnClick({R.id.tv_sex, R.id.tv_birthday, R.id.tv_sign_date, R.id
            .tv_expiry_date, R.id.tv_card_pic, R.id.tv_ok})
    void onClick(View view) {
        // Sex and birthday open pickers only in edit mode, while sign and expiry dates can always
        // be picked.
        switch (view.getId()) {
            case R.id.tv_sex:
                if (editMode) {
                    showSexPicker();
                }
                break;
            case R.id.tv_birthday:
                if (editMode) {
                    showDatePicker(tv_birthday);
                }
                break;
            case R.id.tv_sign_date:
                showDatePicker(tv_sign_date);
                break;
            case R.id.tv_expiry_date:
                showDatePicker(tv_expiry_date);
                break;
            case R.id.tv_card_pic:
                // Passes the current images so the chooser receives them, along with the customer
                // name when a detail is loaded.
                ARouter.getInstance().build("/activity/ChooseIdCardActivity").withString("cname", idDetail == null ? null : idDetail.customerName).withObject("images", images).navigation();
                break;
            case R.id.tv_ok:
                submit();
                break;
        }
    }


    private void onSaveClick(View view) {
        submit();
    }


    private RequestBody buildRequestBody() {
        // Takes a snapshot of form at call time; in the upload path it is built only after
        // handleUploadResult has written the links.
        return RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
    }

    @Override
    public String getTitleText() {
        return "编辑证件";
    }

    private Observable<BaseCode> buildSubmitCall() {
        // Both paths in submit end at this endpoint; handleUploadResult returns it so that upload
        // and save run as one chain.
        return ApiClient.getApiService().postJson(buildRequestBody(), "api/blade-crm/crmcard/submit");
    }

    private void loadSexDict() {
        // Fills sexList asynchronously; the sex picker shows whatever the list holds at click
        // time.
        UserManager.getInstance().fetchDicts(rxManager, "sex", map -> onSexDictLoaded(map));
    }

    private void onSexDictLoaded(Map map) {
        sexList = (List<Dict>) map.get("sex");
    }

    private void onSexSelected(int idx) {
        final Dict dict = sexList.get(idx);
        // The visible text is the dictionary value and the tag is its key; submit sends the tag,
        // not the text.
        TextViewUtils.setTextString(tv_sex, dict.getValue());
        //set tag for sex code
        TextViewUtils.setTag(tv_sex, dict.getKey());
    }

    private void submit() {
        // Validation stops at the first empty field with a toast, and nothing is sent. The order
        // is personal fields (edit mode only), authority, sign date, attachments (non-edit only),
        // then expiry unless long-term.
        if (editMode) {
            String name = TextViewUtils.getTrimmedText(tv_name);
            String sex = TextViewUtils.getTrimmedText(tv_sex);
            String nation = TextViewUtils.getTrimmedText(tv_nation);
            String cardNo = TextViewUtils.getTrimmedText(tv_id_no);
            String birth = TextViewUtils.getTrimmedText(tv_birthday);

            if (TextUtils.isEmpty(name)) {
                showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(sex)) {
                showToast("请选择性别");
                return;
            }
            if (TextUtils.isEmpty(nation)) {
                showToast("请输入民族");
                return;
            }
            if (TextUtils.isEmpty(cardNo)) {
                showToast("请输入证件号码");
                return;
            }
            if (TextUtils.isEmpty(birth)) {
                showToast("请选择证件生日");
                return;
            }
            form.cardName = name;
            // Sex is sent as the dictionary key stored in the tag, which is set either by the
            // picker or by fillData.
            form.sex = TextViewUtils.getTagString(tv_sex);
            form.nation = nation;
            form.cardNo = cardNo;
            form.birthday = birth;
        }

        String sign_date = TextViewUtils.getTrimmedText(tv_sign_date);
        String exp_date = TextViewUtils.getTrimmedText(tv_expiry_date);
        String authority = TextViewUtils.getTrimmedText(tv_authority);
        if (TextUtils.isEmpty(authority)) {
            showToast("请填写签发机关");
            return;
        }

        if (TextUtils.isEmpty(sign_date)) {
            showToast("请选择签发日期");
            return;
        }
        if (!editMode) {
            // Only when not editing; in edit mode fillData has already filled images from the
            // stored URLs.
            if (images == null || images.size() != 2) {
                showToast("请选择证件附件");
                return;
            }
        }
        if (forever) {
            form.failureTime = "长期";
        } else {
            if (TextUtils.isEmpty(exp_date)) {
                showToast("请选择失效日期");
                return;
            }
            form.failureTime = exp_date;
        }

        // Without a detail record no id is set here, so form.id keeps whatever it held before.
        if (idDetail != null) {
            form.id = idDetail.id;
        }
        form.customerId = customerId;
        form.signIssue = authority;
        form.effectTime = sign_date;

        //检查图片是否已经上传
        final List<LocalMedia> selectMedias = new ArrayList<>();
        // Example: a front http URL and a local back path produce one media item (the back), and
        // form.fileFrontUrl keeps the URL. handleUploadResult then sees a non-empty front and
        // writes the uploaded link to the back.
        if (images != null && images.size() == 2) {
            final String fpath = images.get("front");
            final String bpath = images.get("back");

            // A value starting with http counts as already stored on the server and is sent
            // unchanged.
            if (fpath.startsWith("http")) {
                form.fileFrontUrl = fpath;
            } else {
                // Cleared so that handleUploadResult can tell from an empty front URL that a
                // single upload was the front image.
                form.fileFrontUrl = null;
                final LocalMedia media = new LocalMedia();
                media.setCompressPath(fpath);
                selectMedias.add(media);
            }

            if (bpath.startsWith("http")) {
                form.fileBackUrl = bpath;
            } else {
                final LocalMedia media = new LocalMedia();
                media.setCompressPath(bpath);
                selectMedias.add(media);
            }

        }

        // Any local file forces the upload-then-submit chain; the early return keeps the plain
        // submit below from also running.
        if (selectMedias.size() > 0) {
            //先上传
            final MultipartBody multipartBody = UserManager.getInstance().buildMultipartBody(selectMedias);
            rxManager.add(ApiClient.getApiService()
                    .uploadFiles(multipartBody)
                    .flatMap(uploadResult -> handleUploadResult(selectMedias, uploadResult))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode r) {
                            onSaveSuccess(r);
                        }
                    }));
            return;
        }
        rxManager.add(buildSubmitCall()
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode r) {
                        onSaveSuccess(r);
                    }
                }));

    }


    //处理上传的结果
    private Observable<BaseCode> handleUploadResult(List<LocalMedia> selectMedias, BaseResult<List<OssBean>> uploadResult) {
        // An empty data list turns the chain into an error carrying the upload result, so no
        // submit is attempted.
        if (CollectionUtils.isEmpty(uploadResult.data)) {
            return ErrorObservables.of(uploadResult);
        }
        //判断是上传的正面还是反面
        if (selectMedias.size() == 1) {
            // One upload means only one side was local; an empty front URL, cleared in submit,
            // marks it as the front.
            if (TextUtils.isEmpty(form.fileFrontUrl)) {
                form.fileFrontUrl = uploadResult.data.get(0).link;
            } else {
                form.fileBackUrl = uploadResult.data.get(0).link;
            }
        }
        if (selectMedias.size() == 2) {
            // Two uploads are read in the order submit added them, front first and then back.
            form.fileFrontUrl = uploadResult.data.get(0).link;
            form.fileBackUrl = uploadResult.data.get(1).link;
        }
        return buildSubmitCall();
    }

    private void loadIdDetail() {
        rxManager.add(ApiClient.getApiService()
                .getCardDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<IdDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<IdDetail> v) {
                        // A response without data leaves idDetail null, and fillData is not
                        // called.
                        if (v.data != null) {
                            idDetail = v.data;
                            fillData();
                        }
                    }
                }));
    }

    private void fillData() {
        // In edit mode, the stored URLs become images, so submit treats them as uploaded unless
        // new local files replace them. Dates are filled only in edit mode, so otherwise the user
        // must pick the sign and expiry dates again.
        if (idDetail == null) {
            return;
        }

        if (editMode) {
            images = new HashMap<>();
            images.put("front", safeText(idDetail.fileFrontUrl));
            images.put("back", safeText(idDetail.fileBackUrl));
            TextViewUtils.setTextString(tv_card_pic, "已添加");
        }

        //证件类型
        TextViewUtils.setTextString(tv_id_type, safeText(idDetail.cardTypeName));
        TextViewUtils.setTextString(tv_name, safeText(idDetail.customerName));
        TextViewUtils.setTextString(tv_sex, safeText(idDetail.sexName));
        //sex key
        TextViewUtils.setTag(tv_sex, safeText(idDetail.sex));

        TextViewUtils.setTextString(tv_nation, safeText(idDetail.nation));
        TextViewUtils.setTextString(tv_id_no, safeText(idDetail.cardNo));

        TextViewUtils.setTextString(tv_birthday, safeText(idDetail.birthday));

        TextViewUtils.setTextString(tv_authority, safeText(idDetail.signIssue));
        if (editMode) {
            TextViewUtils.setTextString(tv_sign_date, safeText(idDetail.effectTime));
            TextViewUtils.setTextString(tv_expiry_date, safeText(idDetail.failureTime));
        }
    }


    private void showSexPicker() {
        // The picker's callback index is cast to int and used directly as the position in sexList.
        PosCommonHelper.getInstance().showPickerList(sexList, context, i -> onSexSelected((int) i));
    }

    protected void showDatePicker(TextView view) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> setDateText(view, date));
    }

    private static void setDateText(TextView view, Date date) {
        // Dates are shown as year.month.day with zero-padded parts, and submit sends that text
        // unchanged.
        TextViewUtils.setTextString(view, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }

}
