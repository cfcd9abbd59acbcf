/*
 * Shows a read-only summary of a performance record passed in by route: product, customer, amount,
 * pay date, adviser and the first voucher image. It then submits the record. initView calls
 * showDetails, which needs product and seller to be non-null. Tapping tv_next builds a multipart
 * form and posts it to savePerformance or updatePerformance, depending on whether performanceId is
 * set. On success it posts the matching event with "0" through rxManager, so the form screen
 * listening for it also closes, and then it finishes.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.BaseNetParams;
import cn.daltenex.pos.bean.Product;
import cn.daltenex.pos.bean.Seller;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/activity/AddPFCPreviewActivity")
public class AddPFCPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.et_customer_name)
    TextView et_customer_name;
    @BindView(R.id.et_amount)
    TextView et_amount;
    @BindView(R.id.tv_pay_date)
    TextView tv_pay_date;
    @BindView(R.id.tv_adviser)
    TextView tv_adviser;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @Autowired
    String bookNo;
    @Autowired
    String payDate;
    @Autowired
    String customerName;
    @Autowired
    String amount;
    @Autowired
    ArrayList<LocalMedia> medias;
    @Autowired
    Product product;
    @Autowired
    Seller seller;
    /**
     * Null or empty means a new record; otherwise it is the id of the record being edited.
     */
    @Autowired
    String performanceId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pfc_preview2;
    }

    @Override
    public String getTitleText() {
        return "业绩确认";
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        showDetails();
    }

    /**
     * The "value" part carries every field as one encrypted parameter string built by
     * BaseNetParams, starting from uId. The voucher file, when there is one, travels as a separate
     * "orderVoucher" part. medias is expected to hold at least one entry, because its first item
     * is read directly.
     */
    private MultipartBody buildSubmitBody() {
        String orgCode = PosCommonHelper.getInstance().getCompanyId();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("value", BaseNetParams.builder("uId", seller.id)
                .add("payDate", payDate)
                .add("investName", customerName)
                .add("amount", amount)
                .add("pId", product.productId)
                .add("createBy", orgCode)
                .add("transferImage", medias.get(0).getPath())
                .add("id", performanceId)
                .build().getEncryptParams());
        LocalMedia media = medias.get(0);
        // only a compressed local image is uploaded as the voucher file
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            File file = new File(media.getCompressPath());
            // The content type comes from guessMimeType applied to the file name.
            RequestBody img_body = RequestBody.create(MediaType.parse(PosCommonHelper.getInstance().guessMimeType(file.getName())), file);
            builder.addFormDataPart("orderVoucher", file.getName(), img_body);
        }
        // FORM sets multipart/form-data as the content type; without it OkHttp's builder would
        // default to multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    private void submitPerformance() {

        // The url and the event name are chosen together so that the event matches the listener in
        // AddPerformanceActivity. No id gives savePerformance with "add_performance_success"; an
        // id gives updatePerformance with "update_performance_success".
        boolean isNew = TextUtils.isEmpty(performanceId);

        String url = isNew ? "savePerformance" : "updatePerformance";
        String msg = isNew ? "add_performance_success" : "update_performance_success";

        // The subscription is added to rxManager, so the request is handled within the activity's
        // rxManager.
        rxManager.add(RetrofitManager
                .getDefaultService()
                .postRequestByType(buildSubmitBody(), url)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean result) {
                        // "0" is the only value AddPerformanceActivity's listeners accept before
                        // finishing, so the form screen closes along with this one.
                        AddPFCPreviewActivity.this.rxManager.post(msg, "0");
                        AddPFCPreviewActivity.this.finish();
                    }
                }));
    }

    private void showDetails() {
        TextViewUtils.setTextString(tv_pro_name, product.productName);
        TextViewUtils.setTextString(et_customer_name, customerName);
        TextViewUtils.setTextString(tv_pay_date, payDate);
        // The amount text is shown as given, followed by a unit suffix in a fixed color, and
        // rendered as HTML; "50" shows 50 and then the suffix.
        et_amount.setText(Html.fromHtml(amount + "<font color='#BEA172'> 万元</font>"));
        TextViewUtils.setTextString(tv_adviser, seller.name);
        // Only the first media entry is displayed.
        if (!CollectionUtils.isEmpty(medias)) {
            ImageLoader.display(context, iv_photo, medias.get(0).getPath());
        }
    }

    @OnClick({R.id.iv_photo, R.id.tv_next})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_photo:
                // The preview starts at index 0 of medias.
                PosCommonHelper.getInstance().previewLocalMedia(this, medias, 0);
                break;
            case R.id.tv_next:
                submitPerformance();
                break;
        }
    }

}
