/*
 * Shows the details of one task, lets the user add photos to a grid, and can share a web link to
 * the WEIXIN platform through the Umeng share SDK. The task id and content type arrive as routed
 * intent extras. initView then does three things: it requests the task detail, whose successful
 * result fills four text views; it builds the photo grid; and it sizes the share image by content
 * type. Tapping a grid cell opens either the multi-image picker or a preview, and picked images
 * come back through onActivityResult into the adapter. loadQrCode fetches a link whose url, title
 * and description feed shareWeb.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.QRBean;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 任务详情
 */
@Route(path = "/activity2/TaskContentShareDetailActivity")
public class TaskContentShareDetailActivity extends BaseActivity {
    /**
     * Sent as the type argument of getQrCode.
     */
    private static final String QR_TYPE = "2";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_task_time_value)
    TextView tv_task_time_value;

    @BindView(R.id.tv_task_rule_value)
    TextView tv_task_rule_value;

    @BindView(R.id.tv_task_desc_value)
    TextView tv_task_desc_value;

    @BindView(R.id.tv_share_title)
    TextView tv_share_title;

    @BindView(R.id.tv_share1)
    TextView tv_share1;

    @BindView(R.id.tv_share2)
    TextView tv_share2;

    @BindView(R.id.tv_share3)
    TextView tv_share3;

    @BindView(R.id.iv_share_img)
    ImageView iv_share_img;

    @BindView(R.id.tv_share_desc)
    TextView tv_share_desc;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_time1)
    TextView tv_time1;

    @BindView(R.id.tv_time2)
    TextView tv_time2;

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    /**
     * Filled from the "id" extra by the ARouter injector, and read when initView calls
     * loadTaskDetail.
     */
    @Autowired(name = "id")
    String taskId;

    /**
     * Filled from the "type" extra. adjustImageSize switches on it, and only the value 资讯 changes
     * the image size.
     */
    @Autowired(name = "type")
    String contentType;

    /**
     * 一行显示view个数
     */
    private final int columnCount = 4;
    /**
     * Photo limit handed to PhotoGridAdapter. openCameraPicker later asks that adapter for the
     * remaining count.
     */
    private final int maxPhotoCount = 4;

    private PhotoGridAdapter photoAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_content_share_detail;
    }


    @Override
    public String getTitleText() {
        return "拓客任务";
    }

    /**
     * photoAdapter is created here, before its click listener or any picker result can use it. The
     * detail request is asynchronous, so its text appears only after this method has returned.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        loadTaskDetail();
        initRecyclerView();
        adjustImageSize();
    }


    /**
     * The ViewBinding class binds this method to these four ids and calls it through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_share1, R.id.tv_share2, R.id.tv_share3, R.id.tv_copy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share1:
                break;

            case R.id.tv_share2:
                break;

            case R.id.tv_share3:
                break;

            case R.id.tv_copy:
                break;

            default:
                break;
        }
    }

    /**
     * Each value passes through safeText before TextViewUtils sets it, filling the title,
     * effective time, completion standard and description.
     */
    private void showTaskDetail(TaskDetail taskDetail) {
        TextViewUtils.setTextString(tv_title, safeText(taskDetail.taskName));
        TextViewUtils.setTextString(tv_task_time_value, safeText(taskDetail.taskEffectiveTime));
        TextViewUtils.setTextString(tv_task_rule_value, safeText(taskDetail.completeStandard));
        TextViewUtils.setTextString(tv_task_desc_value, safeText(taskDetail.taskDescription));
    }


    /**
     * The request is composed with RxSchedulers.ioMain and added to rxManager. A response whose
     * data is null leaves the text views as the layout set them.
     */
    private void loadTaskDetail() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {

                    @Override
                    protected void onSuccess(BaseResult<TaskDetail> object) {
                        if (object.data != null)
                            showTaskDetail(object.data);
                    }
                }));
    }

    /**
     * Only the user id and QR_TYPE are sent, and the other two arguments are null. A null bean is
     * ignored; otherwise shareWeb starts the share.
     */
    private void loadQrCode() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RetrofitManager
                .getDefaultService()
                .getQrCode(userId, null, QR_TYPE, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<QRBean>(context) {
                    @Override
                    protected void onSuccess(QRBean qrBean) {
                        if (qrBean != null)
                            shareWeb(qrBean);
                    }
                }));
    }

    /**
     * The url, title and description come from the bean through safeText, while the thumbnail is
     * the user's share icon from UserManager.
     */
    private void shareWeb(QRBean qrBean) {
        UMWeb web = new UMWeb(safeText(qrBean.url));
        web.setTitle(safeText(qrBean.title));//标题
        UMImage thumb = new UMImage(context, UserManager.getInstance().getShareIcon());
        web.setThumb(thumb);  //缩略图
        web.setDescription(safeText(qrBean.desc));//描述
        // The callback only logs each stage, so the screen does not change on start, success,
        // error or cancel.
        new ShareAction(this)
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
                }).share();
    }

    /**
     * A null item leads to the picker; any other item opens the preview at the tapped position.
     */
    private void onPhotoClick(LocalMedia localMedia, int position) {
        if (localMedia == null) { // 选择图片
            openCameraPicker();
        } else { // 图片查看
            openGalleryPicker(position);
        }
    }

    /**
     * Only PictureConfig.CHOOSE_REQUEST is handled, and its selected media are appended to the
     * grid with addAll. Results for other request codes are ignored.
     */
    private void handlePickResult(int requestCode, Intent data) {
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: // 选择图片
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                photoAdapter.addAll(localMedias);
                break;

            default:
                break;
        }
    }

    private void initRecyclerView() {
        // Turns off nested scrolling for the grid.
        rv.setNestedScrollingEnabled(false);
        // 图片功能
        photoAdapter = new PhotoGridAdapter(context, false, maxPhotoCount, columnCount, 2.5f, 2.5f, 10, R.mipmap.icon_pick_photo);
        photoAdapter.setDeleteIconResId(R.mipmap.icon_delete);
        photoAdapter.setOnItemClickListener((data, position) -> onPhotoClick(data, position));

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(photoAdapter);
    }


    /**
     * For 资讯 the image becomes a 66.5 dp square, converted to pixels by DensityUtils. 音视频, 杂志 and
     * any other type keep the layout's size, yet the params are set back in every case.
     */
    private void adjustImageSize() {
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        switch (contentType) {
            case "音视频":
                break;

            case "杂志":
                break;

            case "资讯":
                layoutParams.width = DensityUtils.dp2px(66.5f);
                layoutParams.height = DensityUtils.dp2px(66.5f);
                break;

            default:
                break;
        }
        iv_share_img.setLayoutParams(layoutParams);
    }

    private void openCameraPicker() {
        PosCommonHelper.getInstance()
                .openImagePickerMulti(this, photoAdapter.getRemainingCount());
    }

    private void openGalleryPicker(int position) {
        // The preview receives every photo currently in the grid together with the tapped index.
        List<LocalMedia> localMedia = photoAdapter.getAll();
        PosCommonHelper.getInstance()
                .previewLocalMedia(this, localMedia, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees every result before the picker check, since share flows report back
        // through this method. The picker branch then runs only for RESULT_OK with non-null data,
        // so a cancelled pick never reaches obtainMultipleResult.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null)
            handlePickResult(requestCode, data);
    }
}
