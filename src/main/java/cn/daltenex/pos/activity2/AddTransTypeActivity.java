/*
 * Lets the user build a list of payment rows for a transaction, check them and hand them back as
 * JSON. Saved rows arrive as JSON in an intent extra and are shown in a recycler whose footer adds
 * new rows; adapter callbacks open the date, channel, delete and help dialogs. Payment type and
 * POS channel options load asynchronously into payTypes and posChannels, and the pickers index
 * these lists by the selected position. On confirm the rows are validated, posted on rxManager
 * under "select_payment_type", and the screen closes. When payTypeValue contains "2" and the
 * product is not a fund, a status row queries the customer's account.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TransItemAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.TransItem;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * Description:
 * 1.使用ARouter来实现
 */
@Route(path = "/activity2/AddTransTypeActivity")
public class AddTransTypeActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.tv_jzt_status)
    TextView tv_jzt_status;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.rb)
    RadioButton rb;


    private TransItemAdapter adapter;

    /**
     * Both lists stay null until the dictionary fetch calls back, and the pickers show an
     * empty-options toast while they are null or empty.
     */
    private List<Dict> payTypes;
    private List<Dict> posChannels;

    /**
     * AddTransTypeActivity$$ARouter$$Autowired fills these fields from intent extras.
     * transItemsJson holds a JSON array of TransItem, and payTypeValue is tested for the
     * substrings "0", "1" and "2".
     */
    @Autowired(name = "mTransItems")
    String transItemsJson;
    @Autowired
    String payTypeValue;
    @Autowired
    String idNo;
    @Autowired(name = "cname")
    String cardName;

    @Autowired
    boolean editPayDate;//是否可以修改打款日期

    @Autowired
    boolean isFundPro;//是否基金产品

    @Autowired
    boolean isNoSelect;

    /**
     * Result of the account status query. It starts false, so tapping the status text opens the
     * bank card list until a successful response arrives.
     */
    private boolean bankOpened;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_trans_type;
    }

    /**
     * Delays showing the confirmation radio again after the keyboard hides.
     */
    private Handler handler = new Handler();

    @Override
    public String getTitleText() {
        return "支付方式";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The radio starts as the inverse of isNoSelect, but initData checks it whenever saved
        // rows are restored.
        rb.setChecked(!isNoSelect);
        loadDictionaries();
        // initRecyclerView must run before initData, because initData adds rows to the adapter
        // that initRecyclerView creates.
        initRecyclerView();
        initData();
        registerKeyboardListener();
        // The status row shows only for non-fund products whose payTypeValue contains "2". For
        // example, "0,2" with isFundPro false shows the row and starts the status query.
        boolean jiaoyitong = !isFundPro && !TextUtils.isEmpty(payTypeValue) && payTypeValue.contains("2");
        TextViewUtils.setVisible(rl_top, jiaoyitong);
        if (jiaoyitong) {
            checkBankStatus();
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_jzt_status})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // A failed validation posts nothing and keeps the screen open; validateItems has
                // already shown the reason as a toast.
                if (validateItems()) {
                    String json = getTransItemsJson();
                    rxManager.post("select_payment_type", json);
                    finish();
                }
                break;
            case R.id.tv_jzt_status:
        {
            // The bank card list opens only while the account is not known to be open; it gets the
            // card name, idNo, bankType "1" and showHelp true.
            if (!bankOpened) {
                    ARouter.getInstance().build("/activity2/BankCardListActivity")
                            .withString("cname", cardName)
                            .withBoolean("showHelp", true)
                            .withString("bankType", "1")
                            .withString("idNo", idNo).navigation();
                }
                break;
            }
        }
    }


    public String getTransItemsJson() {
        List<TransItem> items = adapter.getAll();
        // Gives null, not "[]", when the adapter holds no rows.
        return CollectionUtils.isEmpty(items) ? null : AppConstants.GSON.toJson(items);
    }


    public void initData() {
        // The TypeToken keeps the List<TransItem> element type, so Gson builds TransItem objects
        // rather than generic maps.
        Type type = new TypeToken<List<TransItem>>() {
        }.getType();
        List<TransItem> items = AppConstants.GSON.fromJson(transItemsJson, type);

        if (!CollectionUtils.isEmpty(items)) {
            adapter.addAll(items);
            // Restored rows check the confirmation radio whatever isNoSelect was.
            rb.setChecked(true);
        }
    }

    private void loadDictionaries() {
        // Both dictionaries are requested in one comma-separated call. The callback runs later, so
        // payTypes and posChannels may still be null when the footer is first tapped.
        UserManager.getInstance().fetchDicts(
                rxManager,
                "fund_payment_type_app,pos_channel",
                mapData -> applyDictionaries(mapData));
    }

    private void initRecyclerView() {
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);

        // The footer row is the add button. It is inflated against the footer container for its
        // layout params, but attach is false because addFooterView attaches it below.
        View footerLayout = LayoutInflater.from(this).inflate(R.layout.item_add_pay_type, irc.getFooterContainer(), false);

        TextView tv_add = footerLayout.findViewById(R.id.tv_add);
        UserManager.getInstance().setTextColors(tv_add);
        UserManager.getInstance().tintLeftDrawables(tv_add);
        footerLayout
                .setOnClickListener((View view)
                        -> onAddClick(view));

        irc.addFooterView(footerLayout);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        irc.setLayoutManager(llm);

        adapter = new TransItemAdapter(context, R.layout.item_trans_type);
        adapter.setAllowReadOnlyEdit(isFundPro);
        irc.setAdapter(adapter);
        adapter.setListener(new TransItemAdapter.TransItemListener() {

            @Override
            public void onDateSelect(TransItem item) {
                // Date taps do nothing unless editPayDate was passed as true; in that case rows
                // keep the date set when they were added.
                if (editPayDate) {
                    pickPayDate(item);
                }
            }

            @Override
            public void onDelete(TransItem item) {
                confirmDelete(item);
            }

            @Override
            public void onChannelSelect(TransItem item, TextView tv) {
                showPosChannelPicker(item, tv);
            }

            @Override
            public void onHelp() {
                showHelpDialog();
            }
        });
    }

    private void applyDictionaries(Map mapData) {
        // Unchecked casts take the map values as List<Dict>, keyed by the codes requested in
        // loadDictionaries. A missing code leaves the field null.
        this.payTypes = (List<Dict>) mapData.get("fund_payment_type_app");
        this.posChannels = (List<Dict>) mapData.get("pos_channel");
    }


    private void addPayType(String paymentType) {
        TransItem item = new TransItem();
        item.setPaymentType(paymentType);
        // New rows default to today's date as yyyy-MM-dd, so a row has a date even when
        // editPayDate blocks changing it.
        item.setPayDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));

        adapter.add(item);
    }


    private void onAddClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        // An empty payTypeValue, or one containing both "0" and "1", opens the picker. A value
        // with only "0" or only "1" adds that type directly, so "1,2" adds a type "1" row. A value
        // with neither, such as "2", adds nothing.
        if (TextUtils.isEmpty(payTypeValue)) {
            showPayTypePicker();
        } else if (payTypeValue.contains("0") && payTypeValue.contains("1")) {
            showPayTypePicker();
        } else if (payTypeValue.contains("0")) {
            addPayType("0");
        } else if (payTypeValue.contains("1")) {
            addPayType("1");
        }
    }

    private void showPayTypePicker() {
        if (CollectionUtils.isEmpty(payTypes)) {
            showToast("数据选项为空");
            return;
        }

        int themeColorInt = UserManager.getInstance().getThemeColorInt();
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v)
                -> onPayTypePicked(options1, option2, options3, v))
                .setContentTextSize(20)
                .setSubmitColor(themeColorInt)
                .setCancelColor(themeColorInt)
                .setTitleText("")
                .build();
        // The picker lists payTypes in order, so the selected index maps straight back into this
        // list in onPayTypePicked.
        pickerView.setPicker(payTypes);
        pickerView.show();
    }

    private void onPayTypePicked(int options1, int option2, int options3, View v) {
        // The picker has one level, so only options1 is read. It indexes payTypes, and the Dict
        // key becomes the new row's payment type.
        Dict dict = payTypes.get(options1);
        addPayType(dict.getKey());
    }

    private void pickPayDate(TransItem item) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context,
                (Date date) -> onPayDatePicked(item, date));
    }

    private void onPayDatePicked(TransItem item, Date date) {
        item.setPayDate(DateUtils.formatDate(date, "yyyy-MM-dd"));

        // The row object was changed in place, so the whole list is refreshed to redraw its date.
        adapter.notifyDataSetChanged();
    }

    private void showBankStatus(boolean opened) {
        // An argument of true uses col_FF2A2A and the not-yet-opened prompt; false uses color_666
        // and the already-opened advice. checkBankStatus passes the negated success flag.
        final int id = opened ? R.color.col_FF2A2A : R.color.color_666;
        int color = ContextCompat.getColor(context, id);
        tv_jzt_status.setTextColor(color);
        tv_jzt_status.setText(opened ? "客户未开通，如何开通？" : "客户已开通，建议使用");
    }


    private void showHelpDialog() {
        final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_pos_help_dialog, null);

        final TextView tv_ok = ButterKnife.findById(dialogLayout, R.id.tv_ok);
        UserManager.getInstance().clearViews(tv_ok);

        final Dialog laDialog = new Dialog(context, R.style.MyDialog);
        // The dialog is sized to 85% of screen width and 90% of screen height; on a 1080x1920
        // screen that is 918x1728 pixels.
        laDialog.setContentView(dialogLayout, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.85), (int) (DensityUtils.getScreenHeight() * 0.9)));
        // Touching outside does not close the dialog, but the back key and tv_ok do.
        laDialog.setCanceledOnTouchOutside(false);
        laDialog.setCancelable(true);
        tv_ok.setOnClickListener((View view)
                -> dismissDialog(laDialog, view));
        laDialog.show();
    }

    /**
     * 显示刷卡渠道选择器
     */
    private void showPosChannelPicker(TransItem item, TextView tv) {
        if (CollectionUtils.isEmpty(posChannels)) {
            showToast("数据选项为空");
            return;
        }

        int themeColorInt = UserManager.getInstance().getThemeColorInt();
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v)
                -> onPosChannelPicked(item, tv, options1, option2, options3, v))
                .setContentTextSize(20)
                .setSubmitColor(themeColorInt)
                .setCancelColor(themeColorInt)
                .setTitleText("")
                .build();
        pickerView.setPicker(posChannels);
        pickerView.show();
    }

    private void onPosChannelPicked(TransItem item, TextView tv, int options1, int option2, int options3, View v) {
        Dict dict = posChannels.get(options1);
        // Stores the Dict key and its display value on the row, and writes the name into tv
        // directly instead of rebinding the list.
        item.setPosChannel(dict.getKey());
        item.setPosChannelName(dict.getValue());

        TextViewUtils.setTextString(tv, dict.getValue());
    }


    /**
     * 此方式验证bean中的字段
     */
    private boolean validateItems() {
        // The confirmation radio must be checked even when there are no rows, and an unchecked
        // radio blocks submission outright.
        if (!rb.isChecked()) {
            showToast("请阅读底部提示信息，并勾选确认");
            return false;
        }
        List<TransItem> items = adapter.getAll();
        // An empty list passes, so the user can confirm with no rows.
        if (CollectionUtils.isEmpty(items)) {
            return true;
        }

        for (int i = 0; i < items.size(); i++) {
            TransItem item = items.get(i);

            // Bank-card rows need a referNo of exactly 4 characters: "1234" passes and "123"
            // fails. Messages give the 1-based row number, so index 1 reports "第2条".
            if (item.isBankPay() && (TextUtils.isEmpty(item.getReferNo()) || item.getReferNo().length() != 4)) {
                showToast("第" + (i + 1) + "条,银行卡尾号输入错误");
                return false;
            }

            if (item.isPosPay()) {
                if (TextUtils.isEmpty(item.getPosChannel())) {
                    showToast("第" + (i + 1) + "条,请选择刷卡渠道");
                    return false;
                }

                // POS rows need a chosen channel and a referNo of exactly 12 characters.
                if (TextUtils.isEmpty(item.getReferNo()) || item.getReferNo().length() != 12) {
                    showToast("第" + (i + 1) + "条,参考号输入错误");
                    return false;
                }
            }

            if (TextUtils.isEmpty(item.getAmount())) {
                showToast("第" + (i + 1) + "条,金额输入不能为空");
                return false;
            }

            try {
                // Amounts must parse as a float above zero, so "0" and "-5" fail. Text such as
                // "abc" throws NumberFormatException, which is caught below and shows the same
                // message.
                if (Float.parseFloat(item.getAmount()) <= 0) {
                    showToast("第" + (i + 1) + "条,金额输入不正确");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("第" + (i + 1) + "条,金额输入不正确");
                return false;
            }

            // Rules run in order, so only the first failed rule of the first bad row is reported.
            if (TextUtils.isEmpty(item.getPayDate())) {
                showToast("第" + (i + 1) + "条,打款日期不能为空");
                return false;
            }
        }

        return true;
    }

    /**
     * 注册键盘高度监听器
     */
    private void registerKeyboardListener() {
        // The radio disappears as soon as onKeyboardShown fires and appears 100 ms after
        // onKeyboardHidden.
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int keyBoardShow) {
                LogUtils.logd("keyBoardShow = " + keyBoardShow);
                rb.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyBoardHide) {
                LogUtils.logd("keyBoardHide = " + keyBoardHide);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rb.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    /**
     * The clicked view is not used; only the passed dialog is dismissed.
     */
    private static void dismissDialog(Dialog laDialog, View view) {
        laDialog.dismiss();
    }

    private void confirmDelete(TransItem item) {
        // The row is removed only in the confirm callback, so cancelling leaves it in place.
        DialogHelper.getInstance().showCommonDialog(this, "", "确定删除此行支付方式？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                adapter.remove(item);
            }
        });
    }

    /**
     * 查询客户开通状态
     */
    private void checkBankStatus() {
        // Without idNo, no request is made and the not-opened prompt shows directly, leaving
        // bankOpened false.
        if (!TextUtils.isEmpty(idNo)) {
            rxManager.add(ApiClient.getApiService()
                    .validateAllinpayAccount(idNo)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                        }

                        // The response is handled in onNext, which sets bankOpened from success()
                        // and shows the prompt for its negation; onSuccess does nothing.
                        @Override
                        public void onNext(BaseCode baseCode) {
                            bankOpened = baseCode.success();
                            showBankStatus(!baseCode.success());
                        }
                    }));
        } else {
            showBankStatus(true);
        }
    }

}
