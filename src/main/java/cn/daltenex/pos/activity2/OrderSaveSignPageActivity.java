/*
 * Shows the page after an order is saved. The router fills the three flags and the sign-page data,
 * initView closes the screen when no data arrived, and otherwise applyLayoutByState picks one of
 * three layouts. Each onResume refetches the sign-page data by order id and reapplies the layout,
 * so returning from a signing screen refreshes the list. The QR code is fetched on demand and
 * shown inline or in a dialog. Two sharing paths send either a picture of a view or a web link to
 * WeChat.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.SignItemAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.PushQRCode;
import cn.daltenex.pos.bean2.SignItem;
import cn.daltenex.pos.bean2.SignPageData;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 订单保存成功 签名页面
 */
@Route(path = "/activity2/OrderSaveSignPageActivity")
public class OrderSaveSignPageActivity extends BaseActivity {

    /**
     * These are filled from the extras isNewOrder, isOnline and isTransOrder. newOrder drives the
     * title and the success header, and online or transOrder selects the signing-list layout.
     */
    @Autowired
    boolean newOrder, online, transOrder;

    /**
     * Arrives as the string extra mSignPageData and is then replaced by each successful server
     * reload. Its orderId is the key for every request made on this page.
     */
    @Autowired
    SignPageData signPageData;

    @BindView(R.id.v_top_bg)
    View v_top_bg;

    @BindView(R.id.iv_success)
    ImageView iv_success;

    @BindView(R.id.tv_success)
    TextView tv_success;

    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;

    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;

    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @BindView(R.id.tv_qr)
    TextView tv_qr;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.v_rounder_bg)
    View v_rounder_bg;

    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.v_line2)
    View v_line2;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    /**
     * Created on the first setupSignList call and reused on every later reload, so the layout
     * manager and the click listener are attached only once.
     */
    private SignItemAdapter signAdapter;


    private void setupSignList() {
        if (signAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list.setLayoutManager(layoutManager);

            signAdapter = new SignItemAdapter(context, R.layout.item_order_success_sign);
            signAdapter.setOnItemClickListener(new OnItemClickListener<SignItem>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, SignItem item, int position) {
                    // Items not yet usable show their server-supplied warning and open nothing.
                    // Usable handwriting items open the preview route with the template and
                    // signature URLs, and other usable items open a web view on signUrl.
                    if (item.useFlag) {
                        if (item.isHandWrite()) {
                            ARouter.getInstance().build("/activity2/HandWritePreviewActivity")
                                    .withString("title", "风险揭示书")
                                    .withString("orderId", signPageData.orderId)
                                    .withString("signText", item.signText)
                                    .withString("url", item.tplUrl)
                                    .withString("signUrl", item.signUrl)
                                    .withString("type", item.status)
                                    .navigation();
                        } else {
                            PosCommonHelper.getInstance().openWebViewWithOptions("", item.signUrl, -1, true, true);
                        }
                    }else {
                        showWarning(item.warningMsg);
                    }

                }
            });
            rv_list.setAdapter(signAdapter);
        }

        // An empty or absent list falls back to the success look and clears the adapter. For
        // example, a reload that returns no items wipes the rows shown earlier.
        if (CollectionUtils.isEmpty(signPageData.signList)) {
            signAdapter.clear();
            setSuccessVisible(true);
        } else {
            setSuccessVisible(false);
            signAdapter.replaceAll(signPageData.signList);
        }
    }

    /**
     * Both callers share this one request, and the flag only chooses where the result goes. True
     * opens the dialog used for forwarding to WeChat, and false fills the QR block on the page. A
     * response whose success() is false is dropped without any message.
     */
    private void fetchQrCode(final boolean isTransferToWechat) {
        rxManager.add(RetrofitManager.getDefaultService().getOrderQrCode(signPageData.orderId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<PushQRCode>(context) {
            @Override
            protected void onSuccess(PushQRCode result) {
                if (result.success()) {
                    if (isTransferToWechat) {
                        showQrDialog(result);
                    } else {
                        showInlineQr(result);
                    }
                }
            }
        }));
    }

    /**
     * The dialog is dismissed before sharing, so it is gone when the share sheet opens. The
     * captured layout is the dialog's own QR block, not the page's.
     */
    private void dismissAndShareQr(Dialog dialog, final LinearLayout ll, View v) {
        dialog.dismiss();
        shareViewImage(ll);
    }

    /**
     *
     * 打开时 , 需要获取签章信息
     *
     */
    private void loadSignPage() {
        // Runs on every resume, including the first one just after initView. The layout is
        // therefore applied once from the intent data and again from the server. A response with
        // null data leaves the current state as it was.
        rxManager.add(ApiClient.getApiService().getSignPageData(signPageData.orderId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<SignPageData>>() {

            @Override
            protected void onSuccess(BaseResult<SignPageData> result) {
                if (result.data != null) {
                    signPageData = result.data;
                    applyLayoutByState();
                }
            }

        }));

    }


    /**
     * Covers the case with no signing and no online payment. Only the success icon and text
     * remain, and the text switches to the dark color because the colored header behind it is
     * hidden.
     */
    private void showSuccessOnlyLayout() {
        tv_success.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        TextViewUtils.setVisible(v_top_bg, false);
        TextViewUtils.setVisible(tv_top_tip, false);
        TextViewUtils.setVisible(tv_bottom_tip, false);
        TextViewUtils.setVisible(ll_qr, false);
        TextViewUtils.setVisible(v_rounder_bg, false);
        TextViewUtils.setVisible(v_line, false);
        TextViewUtils.setVisible(v_line2, false);
        TextViewUtils.setVisible(rv_list, false);
        TextViewUtils.setVisible(ll_actions, false);
        TextViewUtils.setVisible(tv_share, false);
    }


    /**
     * Covers the online-payment case. The signing list, bottom tip and actions are hidden, and the
     * QR code is loaded straight into the page rather than into a dialog.
     */
    private void showOnlinePayLayout() {
        TextViewUtils.setVisible(tv_bottom_tip, false);
        TextViewUtils.setVisible(rv_list, false);
        TextViewUtils.setVisible(ll_actions, false);
        TextViewUtils.setTextString(tv_top_tip, safeText(signPageData.topMsg));
        fetchQrCode(false);
    }


    /**
     * Covers online or transfer orders. The QR block is hidden, and the server's top and foot
     * messages frame the sign list. Action buttons are hidden only for a transfer order that is
     * not online, for example transOrder=true and online=false.
     */
    private void showTransOrderLayout() {
        TextViewUtils.setVisible(ll_qr, false);
        TextViewUtils.setVisible(v_rounder_bg, false);
        TextViewUtils.setVisible(tv_share, false);
        TextViewUtils.setTextString(tv_top_tip, safeText(signPageData.topMsg));
        TextViewUtils.setTextString(tv_bottom_tip, safeText(signPageData.footMsg));
        if(transOrder  && !online){
            TextViewUtils.setVisible(ll_actions, false);
        }
        setupSignList();
    }


    /**
     * true gives the success-only look: the header background, divider lines, rounded background
     * and list are hidden, and the success text turns dark. false shows them all, with white
     * success text.
     */
    private void setSuccessVisible(boolean visible) {
        TextViewUtils.setVisible(v_top_bg, !visible);
        TextViewUtils.setVisible(v_line, !visible);
        TextViewUtils.setVisible(v_line2, !visible);
        TextViewUtils.setVisible(v_rounder_bg, !visible);
        TextViewUtils.setVisible(rv_list, !visible);
        TextViewUtils.setTextColorRes(tv_success, visible ? R.color.color_333 : R.color.white);
    }


    /**
     * Draws the given view into a bitmap and shares it to WeChat as an image, using the same image
     * as its own thumbnail. Only errors are logged.
     */
    private void shareViewImage(View v) {
        Bitmap bitmap = ImageUtils.getViewBitmap(v, 0);
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);

        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.logd("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    /**
     * Shares a link to forwordUrl with a fixed title, the user's share icon and the product name
     * as description. A completed share closes this page, while an error or a cancel is only
     * logged.
     */
    private void shareWebPage() {

        UMWeb web = new UMWeb(safeText(signPageData.forwordUrl));
        web.setTitle("认购签约");//标题
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));  //缩略图
        web.setDescription(safeText(signPageData.productFullName));//描述

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtils.logd("onStart");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.logd("onResult");
                        finish();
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


    @Override
    public int getLayoutId() {
        // Whichever layout is chosen must contain every id that the view binding requires, because
        // a missing view fails the binding.
        return UserManager.getInstance().isZxMode() ? R.layout.activity_order_save_sign_page_zx365 : R.layout.activity_order_save_sign_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rv_list.setNestedScrollingEnabled(false);

        // Without injected data there is no order id to load, so the page closes before the layout
        // code reads signPageData.
        if (signPageData == null) {
            finish();
            return;
        }

        applyLayoutByState();
    }

    private void showQrDialog(PushQRCode result) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_share_wx_qr_dialog, null);
        // These locals share names with the page's fields but point into the dialog's inflated
        // view. So the OK button shares the dialog's QR block, not the page's.
        ImageView iv_qr = ButterKnife.findById(content, R.id.iv_qr);
        TextView tv_tip = ButterKnife.findById(content, R.id.tv_tip);
        TextView tv_cancel = ButterKnife.findById(content, R.id.tv_cancel);
        TextView tv_ok = ButterKnife.findById(content, R.id.tv_ok);
        LinearLayout ll_qr = ButterKnife.findById(content, R.id.ll_qr);

        ImageLoader.display(context, iv_qr, safeText(result.urlQr));
        TextViewUtils.setTextString(tv_tip, safeText(result.showStr));

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // The dialog width is 80% of the screen, for example 1080 px × 0.8 = 864 px, and its
        // height wraps the content.
        dialog.setContentView(content, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        tv_cancel.setOnClickListener(v -> dismissDialog(dialog, v));

        tv_ok.setOnClickListener(v -> dismissAndShareQr(dialog, ll_qr, v));

        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void showInlineQr(PushQRCode result) {
        ImageLoader.display(context, iv_qr, safeText(result.urlQr));
        TextViewUtils.setTextString(tv_qr, safeText(result.showStr));
    }

    /**
     * newOrder shows or hides the success icon and text. For an existing order, the header shrinks
     * to 100 dp and the top tip gets a 20 dp top margin. The flags then pick the layout, with
     * online or transOrder winning over onlinePayFlag. For example, online=false, transOrder=false
     * and onlinePayFlag=true gives the inline-QR layout.
     */
    private void applyLayoutByState() {
        TextViewUtils.setVisible(iv_success, newOrder);
        TextViewUtils.setVisible(tv_success, newOrder);

        if (!newOrder) {
            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) v_top_bg.getLayoutParams();
            rlp1.height = DensityUtils.dp2px(100);
            v_top_bg.setLayoutParams(rlp1);

            RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) tv_top_tip.getLayoutParams();
            rlp2.topMargin = DensityUtils.dp2px(20);
            tv_top_tip.setLayoutParams(rlp2);
        }

        if (online || transOrder) {
            showTransOrderLayout();
        } else if (signPageData.onlinePayFlag) {
            showOnlinePayLayout();
        } else {
            showSuccessOnlyLayout();
        }
    }

    /**
     * Shows the message in a one-button tip dialog whose confirm callback does nothing.
     */
    public void showWarning(String msg) {
        DialogHelper.getInstance().showTipWithOptions(this, "", msg, "好的", false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK, which needs them to report the outcome of a WeChat
        // share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_qr, R.id.tv_share, R.id.tv_share_url, R.id.tv_show_qr})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                shareViewImage(ll_qr);
                break;
            case R.id.tv_share_url:
                shareWebPage();
                break;
            // Tapping the inline QR image refetches it into the page, while tv_show_qr fetches the
            // same code into a dialog instead.
            case R.id.iv_qr:
                fetchQrCode(false);
                break;
            case R.id.tv_show_qr:
                fetchQrCode(true);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        loadSignPage();
    }

    @Override
    public String getTitleText() {
        // A new order shows the order-saved title, and any other order shows the sign-documents
        // title.
        return newOrder?"订单保存成功":"签署文件";
    }
}
