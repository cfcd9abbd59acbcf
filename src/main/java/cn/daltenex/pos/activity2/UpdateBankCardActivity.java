/*
 * Screen for editing a customer's bank card, which arrives with the customer name through routed
 * intent extras. On start it fills the views from the card and subscribes to the "bank_selected"
 * event, copying a chosen bank's value and label onto the card. Submitting needs a bank and a line
 * number, sends the whole card as JSON, and on a successful reply posts the card id as
 * "bank_name_updated" and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.KeyboardUtils;

import okhttp3.RequestBody;

/**
 * 活动描述：修改银行卡
 */
@Route(path = "/activity2/UpdateBankCardActivity")
public class UpdateBankCardActivity extends BaseActivity {


    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.et_bank_line_no)
    TextView et_bank_line_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_area)
    TextView tv_bank_area;
    @BindView(R.id.tv_bank_branch)
    TextView tv_bank_branch;
    @BindView(R.id.tv_bank_card_image)
    TextView tv_bank_card_image;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Filled by the router injector from the "cname" extra; an empty value makes initView close
     * the screen.
     */
    @Autowired String customerName;
    /**
     * Filled by parsing the "mBankCardList" JSON extra; it stays null when no serialization
     * service is registered, and the display and bank selection code then skip it.
     */
    @Autowired BankCardList bankCard;


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_bank_card;
    }

    @Override
    public String getTitleText() {
        return "编辑银行卡";
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_ok);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if(TextUtils.isEmpty(customerName)){
            finish();
        }
        // Views are filled from the injected card before the bank selection subscription is
        // registered.
        showBankCardInfo();
        registerBankSelection();
    }
    /**
     * The keyboard is hidden first for every bound view. Only confirm, which submits, and the bank
     * name, which opens the bank list screen, have an action here.
     */
    @OnClick({R.id.tv_ok,R.id.tv_bank_name,R.id.tv_bank_area,R.id.tv_bank_card_image})
    void onClick(View v){
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.tv_ok:
                submit();
                break;
            case R.id.tv_bank_name:
                ARouter.getInstance().build("/activity2/BankListActivity").navigation();
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: a bank code must be set
     * on the card, either injected or copied by applySelectedBank, then the trimmed line number
     * must be non-empty.
     */
    private void submit() {
        String openBank = bankCard == null ? null : bankCard.openBank;
        if(TextUtils.isEmpty(openBank)) {
            showToast("请选择开户行");
            return;
        }
        String bankLineNo = TextViewUtils.getTrimmedText(et_bank_line_no);
        if(TextUtils.isEmpty(bankLineNo)) {
            showToast("请选择输入开户行");
            return;
        }

        // The new line number stays on the card in this screen even if the request fails.
        bankCard.bankLineNo = bankLineNo;
        // The full card is serialized, so a bank picked on this screen is sent as its openBank and
        // openBankName values.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(bankCard));
        rxManager.add(ApiClient.getApiService().updateBankCard(requestBody)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context){
                    @Override
                    protected void onSuccess(BaseCode code) {
                        // A reply that is not a success leaves the screen open with the edited
                        // card.
                        if(code.success()){
                            // The card id is broadcast so subscribers to "bank_name_updated" can
                            // refresh before this screen closes.
                            rxManager.post("bank_name_updated",bankCard.id);
                            finish();
                        }
                    }
                }));
    }

    /**
     * Ignored when either the event item or the card is null; otherwise the label is shown and
     * both the value and the label are stored on the card for the next submit.
     */
    private void applySelectedBank(BankItem item) {
        if(item != null && bankCard != null){
            TextViewUtils.setTextString(tv_bank_name,item.label);
            bankCard.openBank = item.value;
            bankCard.openBankName = item.label;
        }
    }

    private void showBankCardInfo() {
        // Html.fromHtml renders the customer name inside a tinted font span of the tip text.
        tv_tips.setText(Html.fromHtml(String.format("客户<font color='#BEA172'> %s </font>的银行卡",customerName)));
        TextViewUtils.setTextString(tv_name,customerName);
        if(bankCard != null){
            TextViewUtils.setTextString(tv_bank_no,safeText(bankCard.bankNo));
            TextViewUtils.setTextString(et_bank_line_no,safeText(bankCard.bankLineNo));
            TextViewUtils.setTextString(tv_bank_area,safeText(bankCard.getAddress()));
            TextViewUtils.setTextString(tv_bank_branch,safeText(bankCard.subbranch));
            // The image row shows only whether filesImage is empty or not, never the image itself.
            TextViewUtils.setTextString(tv_bank_card_image,TextUtils.isEmpty(bankCard.filesImage)?"未添加":"已添加");
        }
    }

    /**
     * 绑定开户行数据变化
     */
    private void registerBankSelection() {
        // Each "bank_selected" event is handed to applySelectedBank.
        rxManager.on("bank_selected",(BankItem item)-> applySelectedBank(item));
    }

}
