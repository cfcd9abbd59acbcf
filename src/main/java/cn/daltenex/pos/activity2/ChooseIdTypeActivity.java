/*
 * Lets the user pick a document type for a customer and opens the matching entry screen.
 * loadCardTypes fetches the "card_type_app" dictionary, and setupIdTypeList shows it as a
 * single-choice list with a confirm button in the footer. The confirm button routes on the chosen
 * value and forwards backResult and the customer id and name. Three event handlers close this
 * screen once a later screen reports success.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.SingleSelectDictAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * 选择证件类型
 *
 */
@Route(path = "/activity2/ChooseIdTypeActivity")
public class ChooseIdTypeActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Filled from the "backResult", "cid" and "cname" launch extras; this screen only passes them
     * on.
     */
    @Autowired
    boolean backResult;
    @Autowired(name = "cid")
    String customerId;
    @Autowired(name = "cname")
    String customerName;
    private SingleSelectDictAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        // The customer's name is the title when given, otherwise the fixed add-document title.
        return TextUtils.isEmpty(customerName) ? "添加证件信息" : customerName;
    }

    /**
     * With nothing chosen, only a toast is shown. A value of exactly "身份证" routes to
     * OcrIdCardActivity, "营业执照" to AddLicenseActivity, and any other value to AddOtherIdActivity.
     * Each route gets the chosen Dict as "mIdType" plus the three extras this screen received.
     */
    private void startSelectedIdActivity() {
        Dict selected = adapter.getSelected();
        if (selected != null) {
            String destination;
            if (TextUtils.equals("身份证", selected.getValue())) {
                destination = "/activity2/OcrIdCardActivity";
            } else if (TextUtils.equals(selected.getValue(), "营业执照")) {
                destination = "/activity2/AddLicenseActivity";
            } else {
                destination = "/activity2/AddOtherIdActivity";
            }
            ARouter.getInstance()
                    .build(destination)
                    .withObject("mIdType", selected)
                    .withBoolean("backResult", backResult)
                    .withString("cid", customerId)
                    .withString("cname", customerName)
                    .navigation();
        } else {
            showToast("请选择证件类型");
        }
    }

    private void setupIdTypeList(List<Dict> idTypes) {
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);
        // The cast requires irc to sit in a FrameLayout. The 10 dp top margin is set on its
        // params, which are then set back so the layout applies it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) irc.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(10.0F), 0, 0);
        irc.setLayoutParams(layoutParams);
        // Inflated against the footer container so its layout params resolve, but not attached;
        // addFooterView adds it once.
        Button doneFooterButton = (Button) LayoutInflater.from(context).inflate(R.layout
                .bottom_footer_button, irc.getFooterContainer(), false);
        UserManager.getInstance().styleButton(doneFooterButton);
        irc.addFooterView(doneFooterButton);
        doneFooterButton.setOnClickListener(this::onConfirmClicked);

        // The adapter holds the selection that startSelectedIdActivity reads on confirm.
        adapter = new SingleSelectDictAdapter(context, R.layout.item_id_type, idTypes);
        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, null, false);
    }

    /**
     * Each of these events closes this screen when its payload is present. The two string events
     * need a non-empty string; "choose_id_success" accepts any non-null object.
     */
    private void registerRxCallbacks() {
        rxManager.on("save_id_card_success", this::onSaveIdCardSuccess);
        rxManager.on("update_customer_info_success", this::onUpdateCustomerSuccess);
        rxManager.on("choose_id_success", this::onChooseIdSuccess);
    }

    private void onSaveIdCardSuccess(String o) {
        if (!TextUtils.isEmpty(o)) {
            finish();
        }
    }

    private void onUpdateCustomerSuccess(String o) {
        if (!TextUtils.isEmpty(o)) {
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCardTypes();
        registerRxCallbacks();
    }

    private void onConfirmClicked(View v) {
        startSelectedIdActivity();
    }

    private void onChooseIdSuccess(Object o) {
        if (o != null) {
            finish();
        }
    }

    private void loadCardTypes() {
        rxManager.add(ApiClient.getApiService().getDictionaries("card_type_app")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<Map<String, List<Dict>>>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<Map<String, List<Dict>>> response) {
                        Map<String, List<Dict>> data = response.data;
                        // With a null map neither the list nor the confirm button is built, since
                        // setupIdTypeList adds both.
                        if (data != null) {
                            List<Dict> idTypes = data.get("card_type_app");
                            setupIdTypeList(idTypes);
                        }
                    }
                }));
    }
}
