/*
 * Shows the signed-in user's QR code image, which the server builds from the user id, the role
 * and, optionally, a chosen customer group. The user can save the code to the album or open the
 * usage guide. initView requests the code once. Picking a group from the title-bar picker stores
 * selectedOption and requests again with that group's key. Each successful fetch writes the image
 * URL into the url field, which the cache write and the source-image download then read. Groups
 * come from the server once and are kept in customerGroups for later pickers.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean.QRBean;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.FileUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

@Route(path = "/activity2/MyQRCodeActivity")
public class MyQRCodeActivity extends BaseActivity{

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;

    /**
     * Picker options built from the server's customer groups. A null value is how
     * loadCustomerGroups knows it still has to fetch them.
     */
    private List<Option> customerGroups;
    /**
     * Group chosen in the picker. While it is null, the request is sent without a group key.
     */
    private Option selectedOption;
    /**
     * Filled from the "mURL" intent extra by ARouter injection, then overwritten by each non-empty
     * QR code the server returns.
     */
    @Autowired
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public String getTitleText() {
        return "我的二维码";
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        TextUtils.isEmpty(url);
        // A fresh code is requested even when a URL arrived through the intent, so the injected
        // value is replaced once a non-empty code comes back.
        requestQrCode();
        initTitleBar();
    }

    private void emptyHook(){}

    private void requestQrCode(){
        Option option = selectedOption;
        String key = null;
        if(option!=null){
            key = option.getKey();
        }
        User user = UserManager.getInstance().getUser();
        String userId = user.id;
        String role = user.getType();
        // The third argument is always null here, and key stays null until a group has been
        // picked.
        rxManager.add(RetrofitManager.getDefaultService().getQrCode(userId,role,null,key)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<QRBean>() {
                    @Override
                    protected void onSuccess(QRBean result) {
                        // An empty qr field counts as a failure: the server message is shown and
                        // the image already on screen stays.
                        if(TextUtils.isEmpty(result.qr)){
                            showToast(result.getMsg());
                        }else{
                            String url = safeText(result.qr);
                            // showQrCode must run before cacheQrUrl, because the cache stores the
                            // url field that showQrCode sets. The local url here shadows that
                            // field.
                            showQrCode(url);
                            cacheQrUrl();
                        }
                    }
                }));
    }

    /**
     * The key is the company id followed by "_qr", e.g. company id 12 gives "12_qr".
     * MyQRCodeUGActivity reads the same key to forward straight to this page.
     */
    private void cacheQrUrl() {
        String comId = PosCommonHelper.getInstance().getCompanyId();
        Hawk.put(comId+"_qr",url);
    }

    private void showQrCode(String url) {
        this.url = url;
        ImageLoader.display(context, iv_code,url);
    }

    @OnClick({R.id.tv_guide,R.id.tv_save})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_guide:
                //操作指导
                ARouter.getInstance().build("/activity2/MyQRCodeUGActivity").withBoolean("isReview",true).navigation();
                // This page closes. The guide opens with isReview true, so it shows itself instead
                // of redirecting back here.
                finish();
                break;
            case R.id.tv_save:
                //保存到相册
                saveQrScreenshot();
                break;
        }
    }

    /**
     *保存到相册
     */
    private void saveQrScreenshot() {
        //两种保存方案：
        //1.是保存截屏图
        rxManager.add(Observable.create((Observable.OnSubscribe<Boolean>) subscriber->saveQrBitmapToFile(subscriber))
                .compose(RxSchedulers.ioMain())
                .subscribe(new rx.Observer<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // True means ImageUtils.saveBitmap reported success; false or null shows the
                // failure toast.
                if (Boolean.TRUE.equals(aBoolean)) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败！");
                }
            }

            @Override
           public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                LogUtils.logd("onError: "+e.getMessage());
                // An exception while capturing or writing the bitmap ends here and shows the same
                // toast as a false result.
                showToast("保存失败！");
            }
        }));
        //2.或者保存源图片
    }

    /**
     * 保存截屏图片
     * @param subscriber
     */
    private void saveQrBitmapToFile(Subscriber<? super Boolean> subscriber) {
        // Captures the ll_qr layout as it is drawn on screen, not the downloaded source image.
        Bitmap cropBitmap = ImageUtils.getViewBitmap(ll_qr);
        File folderDir = PosCommonHelper.getInstance().createPhotoFile();
        // Emits exactly one result, then completes, so onNext in saveQrScreenshot runs once per
        // tap.
        subscriber.onNext(ImageUtils.saveBitmap(context, cropBitmap, folderDir, 100));
        subscriber.onCompleted();
    }

    /**
     * 保存源图片
     */
    private void saveImageToAlbum() {
        // Nothing happens until url holds a value.
        if (!TextUtils.isEmpty(url)) {
            rxManager.add(Observable.create((Observable.OnSubscribe<File>) subscriber-> downloadQrImage(subscriber))
                    .compose(RxSchedulers.ioMain()).subscribe(new rx.Observer<File>() {
                @Override
                public void onNext(File cacheFile){
                    //打印文件地址
                    LogUtils.logd("onNext: "+cacheFile.getAbsolutePath());
                    //放到图库里面
                    File photoFile = PosCommonHelper.getInstance().createPhotoFile();
                    // Glide's cached download is copied into a new photo file. The media scanner
                    // broadcast then makes that file show up in the gallery.
                    FileUtils.copyFile(cacheFile, photoFile);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getAbsolutePath())));
                    showToast("保存相册成功");
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged here; no toast is shown.
                    LogUtils.logd("onError: "+e.getMessage());
                }
            }));
        }
    }
    private void downloadQrImage(Subscriber<? super File> subscriber) {
        try {
            //这个方法就是将图片下载到本地
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            subscriber.onNext(file);
            subscriber.onCompleted();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initTitleBar() {
        setRightText("选择分组");
        // The title bar's right button opens the customer group picker.
        setRightClickListener(view->onTitleButtonClick(view));
    }

    private void onTitleButtonClick(View view) {
        //获取分组
        loadCustomerGroups();
    }

    private void loadCustomerGroups() {
        // After the first non-empty load, the list is reused without a new request. An empty
        // server result leaves the list null, so the next tap asks the server again.
        if (customerGroups == null) {
            final String userId = UserManager.getInstance().getUserId();
            rxManager.add(ApiClient.getApiService().getCustomerGroups(userId)
                    .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<CustomerGroup>>>() {
                @Override
                protected void onSuccess(BaseResult<List<CustomerGroup>> result) {
                    List<CustomerGroup> groups = result.data;
                    if (!CollectionUtils.isEmpty(groups)) {
                        customerGroups = new ArrayList<>();
                        for (CustomerGroup group : groups) {
                            // Each group's id and name are wrapped in an option, in server order,
                            // so picker indexes line up with this list.
                            Option option = new Option(group.id, group.name);
                            customerGroups.add(option);
                        }
                        showGroupPicker();
                    }
                }
            }));
        } else {
            showGroupPicker();
        }
    }
    private void showGroupPicker() {
        // The picker hands back the chosen position in customerGroups.
        PosCommonHelper.getInstance().showPickerList(customerGroups, context, (Integer value)->onGroupSelected(value));
    }

    private void onGroupSelected(Integer index) {
        // The index comes from a picker built on this same list, so it lies within customerGroups.
        Option option = customerGroups.get(index);
        // The choice is stored before requestQrCode runs, which is what makes the new request
        // carry this group's key. tv_code then shows "请扫码" with the option's value on the next
        // line.
        selectedOption = option;
        //提示
        TextViewUtils.setTextString(tv_code,"请扫码\n"+option.getValue());
        //请求的数据
        requestQrCode();
    }

}
