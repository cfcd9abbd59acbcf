/*
 * Runs a camera barcode scanner, or decodes an image picked from the gallery, and routes the
 * decoded text by openFlag. Text starting with "http" is verified by fetchQrResult and then opened
 * in a web view (flag 2) or returned to the caller as the "result" extra (flag 1). Other codes go
 * to the order lookup scanOrderQr. On API 23 and later, onStart checks the camera permission
 * through EasyPermissions, and a permanent denial leads through the app settings screen back to
 * onActivityResult. Every error dialog finishes the activity when it is confirmed or dismissed.
 */
package cn.daltenex.pos.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.QRResult;
import cn.daltenex.pos.bean2.QROrder;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import rx.Observable;
import rx.Subscriber;

/**
 * 扫一扫界面
 */
@Route(path = "/activity/ScanBarCodeActivity")
public class ScanBarCodeActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    private static final int requestCode = 100;
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    @BindView(R.id.zxingview)
    ZBarView mZXingView;
    // 1代表回调二维码url模式，2二维码订单模式
    @Autowired
    int openFlag;
    /**
     * With openFlag 3, a non-empty proId sends every non-empty scan to the order lookup, including
     * URLs. proId and fundId are also passed unchanged to scanQrOrder.
     */
    @Autowired
    String proId;
    @Autowired
    String fundId;
    private boolean flashOn;

    private void setupGalleryButton() {
        setRightText(R.string.gallery);
        setRightClickListener(this::openGallery);
    }

    /**
     * Runs when the user comes back from the app settings screen: it scans if the camera is now
     * granted, and otherwise closes the screen because nothing can be scanned.
     */
    private void ensureCameraPermission() {
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            startScanning();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only Android 6.0 and later grant permissions at runtime, so older devices start the
        // camera at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            startScanning();
        }
    }

    /**
     * The camera must be open before spotting starts; this also shows the scan frame.
     */
    private void startScanning() {
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A successful scan stops spotting, so it is restarted whenever the screen returns to the
        // foreground.
        mZXingView.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is released while the screen is hidden and reopened by onStart.
        mZXingView.stopCamera();
        super.onStop();
    }

    private void openGallery(View v){
        PosCommonHelper.getInstance().openImagePicker(this);
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_bar_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupGalleryButton();
        mZXingView.setDelegate(this);
    }

    @Override
    public String getTitleText() {
        return "扫一扫";
    }

    /**
     * Both a camera hit and a gallery decode arrive here. Spotting and the camera are stopped
     * before the request so that a second hit cannot start a second request.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.logd("result: " + result);
        vibrate();

        mZXingView.stopSpot();
        mZXingView.stopCamera();
        handleScanResult(result);

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended at most once and later removed by cutting the tip at the
        // hint's index. For example, tip "T" becomes "T\n环境过暗，请打开闪光灯" and then goes back to "T";
        // any text after the hint is dropped too.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    private void handleScanResult(String result) {
        // 根据业务逻辑处理扫描的结果
        if(TextUtils.isEmpty(result)){
            showErrorDialog("此二维码无效");
        }else if(openFlag==3&&!TextUtils.isEmpty(proId)){
            scanOrderQr(result);
        }else if(result.startsWith("http")){
            if(openFlag==3){
                showErrorDialog("此二维码无效");
                return;
            }
            verifyQrUrl(result);//验证二维码字符串
        }else {
            if(openFlag==1){//回调模式无需获取订单信息
                showErrorDialog("此二维码无效");
            }else {//订单模式
                scanOrderQr(result);
            }
        }


    }

    /**
     * The raw scanned text is sent with the company id, proId and fundId. The base error toast is
     * turned off because onError shows its own message.
     */
    private void scanOrderQr(String result) {
        String companyId = PosCommonHelper.getInstance().getCompanyId();

        Observable<BaseResult<QROrder>> observable = ApiClient.getApiService()
                .scanQrOrder(companyId,result,proId,fundId);
        Subscriber<BaseResult<QROrder>> subscriber = new BaseCodeSubscriber<BaseResult<QROrder>>(){
            @Override
            protected void onSuccess(BaseResult<QROrder> baseResult) {
                // Flag 2 opens an order screen itself. Any other flag posts the QROrder on the rx
                // bus under "scan_qr_success" for a listener to pick up. The screen closes in both
                // cases.
                if(openFlag==2){
                    navigateToOrder(baseResult.data);
                }else {
                    rxManager.post("scan_qr_success",baseResult.data);
                }

                finish();

            }
            @Override
            public void onNext(BaseResult<QROrder> baseResult) {
                // A response that is not a success shows the server message in a tip dialog, whose
                // OK button closes the screen. Only successful responses reach the base
                // subscriber.
                if(baseResult.success()){
                    super.onNext(baseResult);
                }else {
                    showTipDialog(baseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other failure paths, this only shows a message and leaves the screen
                // open.
                showMessage("请求失败");
            }
        }.setShowErrorToast(false);

        rxManager.add(observable.compose(RxSchedulers.<BaseResult<QROrder>>ioMain())
                .subscribe(subscriber));

    }

    /**
     * A null order does nothing. An empty fundId opens the new-order report with the product id,
     * type and whole QROrder; otherwise the existing order's detail screen opens by fundId.
     */
    private void navigateToOrder(QROrder qrOrder) {
        if(qrOrder!=null){
            if(TextUtils.isEmpty(qrOrder.fundId)){
                ARouter.getInstance().build("/activity2/NewOrderReportActivity")
                        .withString("pid", qrOrder.productId)
                        .withString("proType",qrOrder.proType)
                        .withObject("qrOrder",qrOrder)
                        .navigation();
            }else {
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId", qrOrder.fundId)
                        .navigation();
            }
        }

    }

    /**
     * All result handling sits in onNext, which is why onSuccess below is empty. The
     * LoadingSubscriber shows loading in this activity's context.
     */
    private void verifyQrUrl(String result){
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        Observable<QRResult> observable =
                RetrofitManager.getDefaultService().fetchQrResult(companyId, result);
        Subscriber<QRResult> subscriber = new LoadingSubscriber<QRResult>(context) {

            @Override
            public void onNext(QRResult a) {
                if (a.success()) {
                    // Flag 3 never reaches here because handleScanResult returns first. Any flag
                    // other than 1 or 2 does nothing and leaves the screen open.
                    switch (openFlag) {
                        case 2:
                            PosCommonHelper.getInstance().openWebViewWithOptions("", a.url, -1, true, true);
                            finish();
                            break;
                        case 1:
                            Intent intent = new Intent();
                            intent.putExtra("result",a.url);
                            setResult(RESULT_OK,intent);
                            finish();
                            break;
                        default:
                            break;

                    }

                } else {
                    // Code "307" gets a dialog whose confirm button opens the returned url. Both
                    // of its buttons close the screen; any other failure shows the server message.
                    if(TextUtils.equals("307",a.getCode())){
                        DialogHelper.getInstance().showScanResultDialog(ScanBarCodeActivity.this, a.getMsg(),
                                "查看核销记录", "关闭", false, true,new DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        PosCommonHelper.getInstance().openWebViewWithOptions("", a.url, -1, true, true);
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                });


                    }else{
                        showErrorDialog(a.getMsg());
                    }


                }
            }

            @Override
            protected void onSuccess(QRResult qrResult) {

            }
        };
        rxManager.add(observable.compose(RxSchedulers
                .<QRResult>ioMain())
                .subscribe(subscriber)
        );

    }

    /**
     * The dialog is 80% of the screen width, for example 864 px on a 1080 px screen. Back can
     * dismiss it, touching outside cannot, and only the OK button closes the screen.
     */
    private void showTipDialog(String showMsg) {

        View dialogContainer = LayoutInflater.from(this)
                .inflate(R.layout.layout_qr_tip_dialog, null);
        TextView tvContent = ButterKnife.findById(dialogContainer, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(dialogContainer, R.id.tv_ok);
        TextViewUtils.setTextString(tvContent, showMsg);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(dialogContainer, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        tvOk.setOnClickListener((v)->dismissAndFinish(dialog,v));
        dialog.show();
    }
    private void dismissAndFinish(Dialog dialog,View v){
        dialog.dismiss();
        finish();
    }

    /**
     * The screen closes both when the user confirms and when the dialog is dismissed in any way,
     * so it never stays open behind an error.
     */
    private void showErrorDialog(String result) {
        DialogHelper.getInstance().showTipWithOptions(
                this, "", result, "确定", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).setOnDismissListener(di ->onErrorDismissed(di));

    }

    private void onErrorDismissed(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.logd("打开相机出错");
    }

    /**
     * A 200 ms vibration confirms that a code was read.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    /**
     * If the camera is already granted, scanning starts. Otherwise the rationale dialog and
     * request follow, and after a grant the annotation calls this method again, so
     * onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(requestCode)
    private void checkPermissions(){
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            startScanning();
        } else {
            String rationale = PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_phone_camera);
            EasyPermissions.requestPermissions(this, rationale,requestCode, cameraPermissions);
        }
    }

    /**
     * The scan line and frame corners take the user's theme colour.
     */
    @Override
    public void initTheme() {
        super.initTheme();
        ScanBoxView mScanBoxView = mZXingView.getScanBoxView();
        int colorInt = UserManager.getInstance().getThemeColorInt();
        mScanBoxView.setScanLineColor(colorInt);
        mScanBoxView.setCornerColor(colorInt);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial can only be undone in system settings; the return from that screen
        // comes back to onActivityResult with DEFAULT_SETTINGS_REQ_CODE. Otherwise the permission
        // is asked for again.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            String msg = PosCommonHelper.getInstance().getAskAgainMessage(R.string.permissions_phone_camera);
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permissions_require)
                    .setRationale(msg)
                    .build()
                    .show();
        }else{
            checkPermissions();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult:" + requestCode);
        // Any result other than RESULT_OK is ignored, except the return from app settings.
        if (resultCode == RESULT_OK || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            switch (requestCode) {
                // Only the first picked image is decoded; its text arrives through the same
                // delegate callbacks as a camera scan.
                case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (!CollectionUtils.isEmpty(selectList)) {
                            String path = selectList.get(0).getPath();
                            mZXingView.decodeQRCode(path);
                        }
                    break;
                case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                    ensureCameraPermission();
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and re-invokes the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
