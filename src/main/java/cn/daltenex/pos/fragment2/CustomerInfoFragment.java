/*
 * Shows one customer's detail record and lets the user act on it. bindDetail stores a
 * CustomerDetail in the shared detail field and copies its values into the bound views, putting
 * "暂无" in place of empty values. A detail that arrives before the views exist is kept, and
 * initView binds it later. Taps on five rows go to click, which either opens other screens by
 * route path, opens a web page, or asks the user to share a risk-test link. A listener registered
 * in initView keeps the bank-card count in step with posts from elsewhere in the app.
 */
package cn.daltenex.pos.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.CustomerDict;
import cn.daltenex.pos.bean.Dict;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 联系人基本信息
 */

public class CustomerInfoFragment extends BaseFragment {

    /**
     * Several layout ids use an et_ prefix but are bound here as read-only TextView fields; the
     * ViewBinding class must use the same ids.
     */
    @BindView(R.id.et_real_name)
    TextView tv_name;
    @BindView(R.id.et_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_jmd_channel_name)
    TextView tv_jmd_channel_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_age)
    TextView tv_age;
    @BindView(R.id.et_email)
    TextView tv_email;
    @BindView(R.id.et_company)
    TextView tv_company;
    @BindView(R.id.et_position)
    TextView tv_position;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.tv_contact_time)
    TextView tv_contact_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_id)
    TextView tv_id;//显示身份证和身份证待审核
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_risk_type)
    TextView tv_risk_type;//风险测评
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_asset)
    TextView tv_asset;
    @BindView(R.id.rl_old_mobile)
    RelativeLayout rl_old_mobile;
    @BindView(R.id.tv_old_mobile)
    TextView tv_old_mobile;
    @BindView(R.id.rl_id)
    RelativeLayout rl_id;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rl_bank_card;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @BindView(R.id.rl_risk_type)
    RelativeLayout rl_risk_type;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_toggle)
    TextView tv_toggle;
    @BindView(R.id.tc1)
    TagContainerLayout tc1;
    @BindView(R.id.tc2)
    TagContainerLayout tc2;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_reading_hobby)
    TextView tv_reading_hobby;

    /**
     * Set only through newInstance, directly on the instance.
     */
    private String customerId;
    /**
     * Holds the last non-null detail passed to bindDetail. It stays null until then, and click
     * ignores every tap while it is null.
     */
    private CustomerDetail detail;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_customer_info2;
    }

    /**
     * Matches the customer's hobby and reading-hobby codes against dictionary entries and shows
     * the matched labels as tags. It does nothing when no detail is bound yet, and it is fed by
     * the loadDict callback.
     */
    private void fillDicts(CustomerDict customerDict) {
        if (detail != null) {
            fillTagList(tc1, tv_hobby, PosCommonHelper.getInstance().matchDicts(detail.hobbies,customerDict.hobbies));
            fillTagList(tc2, tv_reading_hobby, PosCommonHelper.getInstance().matchDicts(detail.readHobby,customerDict.readingHobby));
        }
    }

    /**
     * Runs once the views are bound. toggleMore inverts the visibility that the layout gives
     * ll_more, so the starting expanded or collapsed state is the opposite of the layout's.
     * bindDetail(detail) then applies a detail that came in early; it returns at once if detail is
     * still null.
     */
    @Override
    protected void initView() {
        toggleMore();
        registerBankCardListener();
        bindDetail(detail);
    }

    public static CustomerInfoFragment newInstance(String customerId) {
        CustomerInfoFragment f = new CustomerInfoFragment();
        f.customerId = customerId;
        return f;
    }

    /**
     * Fetches the customer dictionary through the helper, tied to rxManager, and hands the result
     * to fillDicts.
     */
    private void loadDict() {
        PosCommonHelper.getInstance().fetchCustomerDict(rxManager, null, dict -> fillDicts(dict));
    }

    /**
     * Shows the count with the suffix "张" and writes it back into detail.bankCount, so that a
     * later bindDetail shows the same number. For example, 3 gives "3张" on screen and "3" in the
     * detail.
     */
    private void showBankCount(Integer bankCount) {
        TextViewUtils.setTextString(tv_bank_card, bankCount + "张");
        detail.bankCount=""+bankCount;
    }

    /**
     * Subscribes on rxManager to the "refresh_bankcard_list_success" key. Each Integer posted
     * under that key replaces the shown card count.
     */
    private void registerBankCardListener() {
        rxManager.on("refresh_bankcard_list_success", (Integer bankCount) -> {
            showBankCount(bankCount);
        });
    }

    /**
     * A null argument is ignored, so any previously stored detail and the current screen stay as
     * they are.
     */
    public void bindDetail(CustomerDetail cd) {
        if(cd==null){
            return;
        }
        this.detail = cd;
        // The detail can arrive before the page's views exist; initView binds it then.
        if (rl_recommend == null) return;
        TextViewUtils.setVisible(rl_recommend, detail.showReCom());
        TextViewUtils.setTextString(tv_recommend, displayOrDefault(cd.recomName));

        TextViewUtils.setVisible(rl_old_mobile, detail.hasOldPhone());
        TextViewUtils.setTextString(tv_old_mobile, displayOrDefault(cd.oldPhoneDes));

        TextViewUtils.setTextString(tv_name, displayOrDefault(cd.customerName));
        TextViewUtils.setTextString(tv_mobile, displayOrDefault(cd.mobileDes));
        TextViewUtils.setTextString(tv_source, displayOrDefault(cd.sourceTypeName));
        // This value is not passed through displayOrDefault, so an empty channel name shows as
        // empty text rather than "暂无".
        TextViewUtils.setTextString(tv_jmd_channel_name, cd.getJmdChannelName());
        TextViewUtils.setTextString(tv_sex, displayOrDefault(cd.sexName));
        TextViewUtils.setTextString(tv_birthday, displayOrDefault(cd.birthday));
        TextViewUtils.setTextString(tv_age, displayOrDefault(cd.age));
        TextViewUtils.setTextString(tv_email, displayOrDefault(cd.email));
        TextViewUtils.setTextString(tv_company, displayOrDefault(cd.company));
        TextViewUtils.setTextString(tv_position, displayOrDefault(cd.position));
        TextViewUtils.setTextString(tv_address, displayOrDefault(cd.getPCA()));
        TextViewUtils.setTextString(tv_detail_address, displayOrDefault(cd.address));
        TextViewUtils.setTextString(tv_contact_time, displayOrDefault(cd.contactPeriodName));
        TextViewUtils.setTextString(tv_remark, displayOrDefault(cd.remarks));
        TextViewUtils.setTextString(tv_asset, displayOrDefault(cd.familyAssetStatusName));
        // bankCount is joined to "张" as it stands, with no placeholder for an empty value.
        TextViewUtils.setTextString(tv_bank_card, detail.bankCount + "张");

        TextViewUtils.setVisible(rl_risk_type, !cd.isCompany());//企业不显示风险测评
        // An empty riskText shows as blank; otherwise "分" is appended, so "45" becomes "45分".
        // displayOrDefault never substitutes here, because the text is already known to be
        // non-empty.
        TextViewUtils.setTextString(tv_risk_type, TextUtils.isEmpty(cd.riskText) ? "" : displayOrDefault(cd.riskText) + "分");
        // When needReRisk is true, the risk row is marked with a right arrow, which matches
        // checkReRisk's condition for showing its dialog.
        UserManager.getInstance().setArrowRight(tv_risk_type, detail.needReRisk());

        TextViewUtils.setTextString(tv_id, displayOrDefault(cd.isReal));
        TextViewUtils.setTextString(tv_id, displayOrDefault(cd.cardEditStatusName));

        // displayOrDefault turns an empty value into "暂无", which fillTags then treats as
        // non-empty. An empty field therefore shows a single "暂无" tag instead of the fallback text
        // view.
        fillTags(tc1, tv_hobby, displayOrDefault(cd.hobbiesName));
        fillTags(tc2, tv_reading_hobby, displayOrDefault(cd.readHobbyName));
    }

    /**
     * The ViewBinding class attaches a debounced listener to each of these five ids, and every
     * listener forwards here. Any tap before a detail is bound is dropped.
     */
    @OnClick({R.id.tv_bank_card, R.id.tv_id, R.id.tv_risk_type, R.id.tv_toggle, R.id.tv_asset})
    void click(View v) {
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_bank_card:
                // Opens the bank-card list for this customer, passing the id and name as cid and
                // cname.
                ARouter.getInstance().build("/activity2/BankCardListActivity")
                        .withString("cid", detail.id)
                        .withString("cname", detail.customerName)
                        .navigation();
                break;
            case R.id.tv_id://身份证

                // cardExist decides the screen: the ID detail screen when a card is on file,
                // otherwise the ID-type chooser, opened with backResult set to true.
                if (detail.cardExist()) {//身份证已有
                    ARouter.getInstance().build("/activity2/IdDetailActivity")
                            .withString("cid", displayOrDefault(detail.id))
                            .navigation();
                } else {//身份证待补
                    ARouter.getInstance().build("/activity2/ChooseIdTypeActivity")
                            .withBoolean("backResult", true)
                            .withString("cid", displayOrDefault(detail.id))
                            .withString("cname", displayOrDefault(detail.customerName))
                            .navigation();
                }
                break;
            case R.id.tv_risk_type://风险测评
                // The ID check runs before the mobile check, so a customer failing both sees only
                // the ID message. Either failure stops before checkReRisk is reached.
                if (detail != null && !detail.IDok()) {
                    showToast("客户证件未完善或者已到期，请完善证件信息");
                    return;
                }
                if (detail != null && detail.noMobile()) {
                    showToast("手机号不存在，请联系投顾完善信息");
                    return;
                }

                // checkReRisk shows its dialog only when needReRisk is true; otherwise the tap has
                // no visible effect.
                checkReRisk();
                break;
            case R.id.tv_asset:
                // An empty familyAssetH5 means the tap does nothing; otherwise the URL opens in
                // the helper's web view with the options given.
                String url = detail.familyAssetH5;
                if(!TextUtils.isEmpty(url)){
                    PosCommonHelper.getInstance().openWebViewWithOptions(null,url,106,true,true);
                }
                break;
            case R.id.tv_toggle:
                toggleMore();
                break;
            default:
                break;
        }

    }

    /**
     * Confirming the dialog starts shareRiskTest. Cancelling it, or a detail that needs no
     * re-test, leaves nothing to do.
     */
    private void checkReRisk() {
        if (detail == null) {
            showToast("客户信息加载失败");
            return;
        }
        if (detail.needReRisk()) {
            DialogHelper.getInstance().showCommonDialogMessage(getActivity(), "请转发并协助客户完成风险测评", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    shareRiskTest();
                }
            });
        }
    }


    /**
     * Builds a web-link share from toRiskUrl, with the app's share icon as thumbnail, a fixed
     * title, and toRiskTitle as description, falling back to "暂无" when those values are empty. It
     * then sends the share to the WEIXIN target; the callback only logs each stage.
     */
    private void shareRiskTest() {
        UMWeb web = new UMWeb(displayOrDefault(detail.toRiskUrl));
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));
        web.setTitle("风险测评");
        web.setDescription(displayOrDefault(detail.toRiskTitle));
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.logd("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.logd("onResult");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.logd("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtils.logd("onCancel");
                    }
                })
                .share();
    }

    /**
     * The state is read back from ll_more's own visibility, so no separate flag has to be kept in
     * sync. When ll_more is GONE it is shown, with drawable level 1 and the text "收起"; otherwise
     * it is hidden, with level 0 and "显示更多". tv_toggle must have a right-hand compound drawable
     * (index 2), or setLevel fails.
     */
    private void toggleMore() {
        boolean isShowMore = ll_more.getVisibility() == View.GONE;
        LogUtils.logd("toggleView isHidden = " + isShowMore);
        tv_toggle.getCompoundDrawables()[2].setLevel(isShowMore ? 1 : 0);
        TextViewUtils.setVisible(ll_more, isShowMore);
        String s = isShowMore ? "收起" : "显示更多";
        TextViewUtils.setTextString(tv_toggle, s);
    }

    /**
     * Clears old tags first, so repeated binds never pile up. Empty text shows the fallback text
     * view and hides the tag container. Otherwise each comma-separated piece becomes one tag, so
     * "a,b" gives two tags. String.split drops trailing empty pieces but keeps inner ones, so
     * "a,,b" gives three tags.
     */
    private void fillTags(TagContainerLayout tc1, TextView tv, String tags) {
        tc1.removeAllTags();
        if (TextUtils.isEmpty(tags)) {
            TextViewUtils.setVisible(tv, true);
            TextViewUtils.setVisible(tc1, false);
        } else {
            TextViewUtils.setVisible(tv, false);
            TextViewUtils.setVisible(tc1, true);
            String[] tagArray = tags.split(",");
            for (String tag : tagArray) {
                tc1.addTag(tag);
            }
        }
    }

    /**
     * Works like fillTags, but takes dictionary entries: one tag per entry's label. The fallback
     * text view shows when CollectionUtils reports the list as empty.
     */
    private void fillTagList(TagContainerLayout tc1, TextView tv, List<Dict> list) {
        tc1.removeAllTags();
        if (CollectionUtils.isEmpty(list)) {
            TextViewUtils.setVisible(tv, true);
            TextViewUtils.setVisible(tc1, false);
        } else {
            TextViewUtils.setVisible(tv, false);
            TextViewUtils.setVisible(tc1, true);
            for (Dict dict : list) {
                tc1.addTag(dict.label);
            }
        }
    }

    /**
     * Returns "暂无" for null or "" (TextUtils.isEmpty); any other string, including whitespace, is
     * returned unchanged.
     */
    public String displayOrDefault(String src) {
        return TextUtils.isEmpty(src) ? "暂无" : src;
    }
}
