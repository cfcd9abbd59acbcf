/*
 * Collects a performance report (product, customer name, amount, pay date, adviser and transfer
 * voucher image) and sends it to AddPFCPreviewActivity for confirmation instead of submitting it
 * directly. initView loads products, registers for the success events the preview posts, and, when
 * a performanceDetail was routed in, pre-fills the form for editing. Product and date are picked
 * in dialogs, while adviser and voucher come back through onActivityResult under request codes 209
 * and 201. submitForm validates in a fixed order and forwards performanceId, so the preview
 * decides between save and update.
 */
package cn.daltenex.pos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.PerformanceDetail;
import cn.daltenex.pos.bean.Product;
import cn.daltenex.pos.bean.Seller;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/performance/add")
public class AddPerformanceActivity extends BaseActivity {

    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_adviser)
    TextView tv_adviser;
    @BindView(R.id.tv_pay_pic)
    TextView tv_pay_pic;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    /**
     * Filled by the injector from the "mPerformanceDetail" extra; a non-null value puts the form
     * in edit mode.
     */
    @Autowired
    PerformanceDetail performanceDetail;
    @Autowired
    String performanceId;
    /**
     * Stays null until loadProducts succeeds with a non-empty list.
     */
    private List<Product> products;
    /**
     * Filled only by loadSellers.
     */
    private List<Seller> sellers;
    //选取的产品
    private Product selectedProduct;
    //理财顾问
    private Seller selectedSeller;
    //打款凭证
    private ArrayList<LocalMedia> voucherMedias;

    /**
     * The company id from PosCommonHelper. It is sent as a request parameter and is also the
     * seller id that selectCurrentSeller looks for.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_performance2;
    }

    @Override
    public String getTitleText() {
        return "业绩汇报";
    }

    /**
     * A 16-unit span with dip sizing (the true argument) covers the whole hint text, so the hint
     * keeps a fixed size whatever the input text size is.
     */
    private void setAmountHint(String text) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_amount.setHint(new SpannedString(ss));
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Must be set before loadProducts, which sends it in the request.
        userId = PosCommonHelper.getInstance().getCompanyId();

        loadProducts();
        // Registered here so that the events AddPFCPreviewActivity posts after a successful
        // request reach this screen while it is open.
        registerResultListeners();
        setAmountHint("请输入打款金额");

        // Runs after setAmountHint; when it puts text into et_amount, the hint is no longer shown.
        fillFromDetail();

    }

    /**
     * Rebuilds the picker selections from the stored record so that submitForm's checks pass
     * without picking again. It creates a Product carrying only a name and id, a Seller built from
     * uId and uName, and a one-item voucher list whose path is the stored transferImage.
     */
    private void fillFromDetail() {
        if (performanceDetail != null) {
            selectedProduct = new Product();
            selectedProduct.productName = safeText(this.performanceDetail.productName);
            selectedProduct.productId = safeText(this.performanceDetail.productId);
            TextViewUtils.setTextString(tv_pro_name, safeText(selectedProduct.productName));
            TextViewUtils.setTextString(et_amount, safeText(this.performanceDetail.amount));
            TextViewUtils.setTextString(tv_pay_date, safeText(this.performanceDetail.payDate));
            TextViewUtils.setTextString(et_customer_name, safeText(this.performanceDetail.investName));
            TextViewUtils.setTextString(tv_adviser, safeText(this.performanceDetail.uName));
            selectedSeller = new Seller(safeText(this.performanceDetail.uId), safeText(this.performanceDetail.uName));
            // Marks the voucher as chosen, because voucherMedias is set just below.
            TextViewUtils.setTextString(tv_pay_pic, "已选择");
            LocalMedia media = new LocalMedia();
            media.setPath(safeText(this.performanceDetail.transferImage));
            voucherMedias = new ArrayList<>();
            voucherMedias.add(media);
        }
    }

    //显示产品列表
    private void pickProduct() {
        // The picker calls back with the chosen index into products.
        PosCommonHelper.getInstance().showPickerList(products, context, this::onProductPicked);
    }

    //显示理财顾问列表
    private void pickSeller() {
        PosCommonHelper.getInstance().showPickerList(sellers, context, this::onSellerPicked);
    }

    /**
     * position is an index into sellers, so the seller list must already be loaded.
     */
    private void onSellerPicked(Integer position) {
        selectedSeller = sellers.get(position);
        TextViewUtils.setTextString(tv_adviser, selectedSeller.name);
    }

    private void onProductPicked(Integer position) {
        selectedProduct = products.get(position);
        TextViewUtils.setTextString(tv_pro_name, selectedProduct.productName);
        // The hint shows the product's minMoney followed by a suffix; a minMoney of 5 gives "5"
        // plus the suffix.
        setAmountHint(selectedProduct.minMoney + "万起投");

    }

    protected void showDatePicker(TextView tv) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> setDateText(tv, date));
    }

    /**
     * The date is formatted with the yyyy-MM-dd pattern before being shown.
     */
    private static void setDateText(TextView tv, Date date) {
        String text = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv, text);
    }

    private void loadProducts() {
        // A failed or empty response leaves products as it was.
        rxManager.add(RetrofitManager
                .getDefaultService()
                .getProductList("0", "all", "2", userId, null, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<Product>>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<List<Product>> result) {
                        if (!CollectionUtils.isEmpty(result.results)) {
                            products = result.results;
                        }
                    }
                }));
    }

    /**
     * After a non-empty seller list loads, it preselects the adviser whose id equals userId.
     */
    private void loadSellers() {
        rxManager.add(RetrofitManager
                .getDefaultService()
                .getSellerList(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<Seller>>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<List<Seller>> result) {
                        if (!CollectionUtils.isEmpty(result.results)) {
                            sellers = result.results;
                            selectCurrentSeller();
                        }
                    }
                }));
    }

    /**
     * Takes the first seller whose id equals userId and stops. If none matches, selectedSeller and
     * the adviser text keep their current values.
     */
    private void selectCurrentSeller() {
        for (Seller seller : sellers) {
            if (TextUtils.equals(seller.id, userId)) {
                selectedSeller = seller;
                TextViewUtils.setTextString(tv_adviser, seller.name);
                break;
            }
        }
    }

    @OnClick({R.id.tv_pro_name, R.id.tv_pay_date, R.id.tv_adviser, R.id.tv_pay_pic, R.id.tv_next})
    void click(View v) {
        // Hides the soft keyboard before any dialog or screen opens.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.tv_pro_name:
                pickProduct();
                break;
            case R.id.tv_pay_date:
                showDatePicker((TextView) v);
                break;
            case R.id.tv_adviser:
                // Request code 209 is matched in onActivityResult, which reads the chosen Seller
                // from the "select_item" extra.
                ARouter.getInstance().build("/activity/SelectAdviserActivity").navigation(context, 209);
                break;
            case R.id.tv_pay_pic:
                // The current voucher list is passed in so the picker can show it. The result
                // comes back under 201 as the "extra" list.
                ARouter.getInstance().build("/activity/PickerSingleImgActivity")
                        .withParcelableArrayList("mData", voucherMedias)
                        .withString("mAttachName", "转账凭证")
                        .navigation(context, 201);
                break;
            case R.id.tv_next:
                submitForm();
                break;
        }
    }

    private void submitForm() {
        // Each value is trimmed, so input made only of spaces counts as empty.
        String payDate = TextViewUtils.getTrimmedText(tv_pay_date);
        String customerName = TextViewUtils.getTrimmedText(et_customer_name);
        String amount = TextViewUtils.getTrimmedText(et_amount);

        if (TextUtils.isEmpty(payDate)) {
            showToast("请选择打款日期");
            return;
        }
        if (TextUtils.isEmpty(customerName)) {
            showToast("请填写客户姓名");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            showToast("请填写打款金额");
            return;
        }

        // Only a parsable number is range-checked. "0", "-5" or "0.0" is rejected, but text that
        // fails to parse is logged and passes on.
        try {
            if (!(Double.parseDouble(amount) > 0)) {
                showToast("请填写有效打款金额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (selectedProduct == null) {
            showToast("请选择项目名称");
            return;
        }
        if (selectedSeller == null) {
            showToast("请选择理财顾问");
            return;
        }

        // voucherMedias is set either by fillFromDetail or by a 201 result.
        if (voucherMedias == null) {
            showToast("请添加打款凭证");
            return;
        }

        // The values go to the preview as extras under the keys its injector reads. performanceId
        // goes as "id" and may be null, in which case the preview saves a new record.
        ARouter.getInstance()
                .build("/activity/AddPFCPreviewActivity")
                .withString("payDate", payDate)
                .withString("customerName", customerName)
                .withString("amount", amount)
                .withParcelable("product", selectedProduct)
                .withParcelable("seller", selectedSeller)
                .withParcelableArrayList("medias", voucherMedias)
                .withString("id", performanceId)
                .navigation();

    }

    private void registerResultListeners() {
        // Both events come from AddPFCPreviewActivity after its request succeeds, and both carry
        // "0".
        rxManager.on("add_performance_success", (String msg) -> finishOnAddSuccess(msg));
        rxManager.on("update_performance_success", (String msg) -> finishOnUpdateSuccess(msg));
    }

    /**
     * Closes the form only when the event value is exactly "0"; an empty or different value leaves
     * it open.
     */
    private void finishOnAddSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && TextUtils.equals("0", msg)) {
            finish();
        }
    }

    private void finishOnUpdateSuccess(String msg) {
        if (!TextUtils.isEmpty(msg) && TextUtils.equals("0", msg)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any code other than RESULT_OK, or with no data Intent, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 209:
                        // The adviser picker returns its choice as a Parcelable under
                        // "select_item". It replaces any seller chosen earlier or filled from the
                        // stored record.
                        Seller seller = data.getParcelableExtra("select_item");
                        TextViewUtils.setTextString(tv_adviser, seller.name);
                        selectedSeller = seller;
                        break;
                    case 201:
                        TextViewUtils.setTextString(tv_pay_pic, "已选择");
                        // The voucher picker's list replaces the previous one, including a list
                        // built by fillFromDetail.
                        voucherMedias = data.getParcelableArrayListExtra("extra");
                        break;
                }
            }
        }
    }
}
