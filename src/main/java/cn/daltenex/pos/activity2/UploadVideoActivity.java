/*
 * Lets a user attach one video to a fund order. On start it loads the order detail for fundId,
 * keeps orderId and shows any stored video. Tapping the image opens a single-video gallery picker,
 * and the delete view clears the choice. Submitting needs a newly picked local video: it is
 * compressed if needed and wrapped in a multipart body on an io thread, then uploaded, and its
 * first returned OssBean is saved to the order through saveVideoFiles. On success the screen shows
 * the server message, clears the app cache, posts "upload_video_success" with fundId and closes.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.schedulers.Schedulers;

@Route(path = "/activity2/UploadVideoActivity")
public class UploadVideoActivity extends BaseActivity {

  private static final String ORDER_VIDEO_TYPE = "orderVideo";
  /**
   * Request code that ties the picker opened in openVideoPicker to the REQUEST_VIDEO branch of
   * onActivityResult.
   */
  private static final int REQUEST_VIDEO = 101;
  @BindView(R.id.image) ImageView image;
  @BindView(R.id.iv_del) ImageView iv_del;
  @BindView(R.id.tv_ok) TextView tv_ok;

  @Autowired String fundId;

  /**
   * Holds either the stored remote video from the order detail or a locally picked one. null means
   * no video is chosen.
   */
  private LocalMedia selectedVideo;
  private String orderId;

  @Override public int getLayoutId() {
    return R.layout.activity_picker_video;
  }

  @Override public String getTitleText() {
    return "视频附件";
  }

  @Override public void initTheme() {
    super.initTheme();
    UserManager.getInstance().clearViews(tv_ok);
  }

  @OnClick({ R.id.image, R.id.iv_del, R.id.tv_ok })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_del:
        // Clearing hides the delete view, drops the choice and restores the placeholder icon, so a
        // later submit asks for a video again.
        TextViewUtils.setVisible(iv_del, false);
        selectedVideo = null;
        image.setImageResource(R.mipmap.icon_video);
        break;
      case R.id.tv_ok:
        submitVideo();
        break;
      case R.id.image:
        openVideoPicker();
        break;
    }
  }

  @Override public void initView(Bundle savedInstanceState) {
    LogUtils.logd("fundId = " + fundId);
    // The delete view stays hidden until showVideo displays a video.
    TextViewUtils.setVisible(iv_del, false);
    loadOrderVideo();
  }

  private void loadOrderVideo() {
    if (!TextUtils.isEmpty(fundId)) {
      Observable<BaseResult<OrderDetail>> observable = ApiClient.getApiService()
          .getOrderDetail(fundId);
      rxManager.add(observable
          .compose(RxSchedulers.ioMain())
          .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
            @Override protected void onSuccess(BaseResult<OrderDetail> orderDetailBaseResult) {
              if (orderDetailBaseResult.data != null) {
                orderId = orderDetailBaseResult.data.orderId;
                // The stored video URL is wrapped in a LocalMedia so it goes through the same
                // showVideo path as a picked file. Its "http" path later makes submitVideo refuse
                // to re-upload it.
                if (!TextUtils.isEmpty(orderDetailBaseResult.data.videoFiles)) {
                  LocalMedia localMedia = new LocalMedia();
                  localMedia.setPath(orderDetailBaseResult.data.videoFiles);
                  showVideo(localMedia);
                }
              }
            }
          }));
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_VIDEO:
          if (data != null) {
            onVideoPicked(data);
          }
          break;
      }
    }
  }

  private void onVideoPicked(Intent data) {
    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
    for (LocalMedia localMedia : selectList) {
      LogUtils.logd("视频 -----》" + localMedia.getPath());
    }
    // Only the first selection is used, which matches the picker's one-item limit.
    if (!CollectionUtils.isEmpty(selectList)) {
      selectedVideo = selectList.get(0);
      showVideo(selectedVideo);
    }
  }

  private void openVideoPicker() {
    // Opens a single-selection gallery of videos with camera recording enabled. Both picking and
    // recording are capped at 180 seconds, and the result returns under REQUEST_VIDEO.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofVideo())
        .theme(R.style.picture_default_style)
        .maxSelectNum(1)
        .minSelectNum(1)
        .imageSpanCount(4)
        .selectionMode(PictureConfig.SINGLE)
        .previewVideo(true)
        .enablePreviewAudio(true)
        .isCamera(true)
        .isZoomAnim(true)
        .videoMaxSecond(180)
        .recordVideoSecond(180)
        .forResult(REQUEST_VIDEO);
  }

  private void showVideo(LocalMedia video) {
    // The video is stored here as well, so a remote video loaded from the order also counts as
    // chosen.
    selectedVideo = video;
    ImageLoader.display(context, image, video.getPath());
    TextViewUtils.setVisible(iv_del, true);
  }

  private void clearCache() {
    rxManager.add(PosCommonHelper.getInstance().clearAppCache());
  }

  private void uploadVideo() {
    // Compression and body building run inside the chain on the io scheduler, not on the calling
    // thread.
    Observable<MultipartBody> observable = prepareUpload();
    Observable<BaseCode> objectObservable = observable
        .flatMap(body -> uploadVideoFile(body))
        .flatMap(result -> saveVideoOrder((BaseResult) result))
        .compose(RxSchedulers.ioMain());
    rxManager.add(objectObservable.subscribe(new BaseCodeSubscriber<BaseCode>(context) {

      @Override protected void onSuccess(BaseCode baseCode) {
        showToast(baseCode.getMsg());
        clearCache();
        // fundId is sent as the event payload.
        UploadVideoActivity.this.rxManager.post("upload_video_success", fundId);
        finish();
      }
    }));
  }

  private Observable<MultipartBody> prepareUpload() {
    return Observable.just(selectedVideo)
        .subscribeOn(Schedulers.io())
        .map(UploadVideoActivity::compressVideo);
  }

  /**
   * Compression is skipped for a null media. Otherwise the compressed path is stored on the media
   * itself, and a one-item list is turned into the multipart body.
   */
  private static MultipartBody compressVideo(LocalMedia media) {
    if (media != null) {
      String compressedPath =
          PosCommonHelper.getInstance().compressVideoIfNeeded(media.getPath());
      media.setCompressPath(compressedPath);
    }
    List<LocalMedia> list = new ArrayList<>();
    list.add(media);
    return UserManager.getInstance().buildMultipartBody(list);
  }

  private static Observable uploadVideoFile(MultipartBody requestBody) {
    return ApiClient.getApiService().uploadFiles(requestBody);
  }

  private Observable saveVideoOrder(BaseResult result) {
    List<OssBean> data = (List<OssBean>) result.data;
    // An empty result fails the chain with a new BaseResult that carries the upload's message and
    // code, so no save request is made.
    if (CollectionUtils.isEmpty(data)) {
      return ErrorObservables.of(
          new BaseResult(result.getMsg(), result.getCode()));
    }
    // Only the first record is saved, serialized as a single JSON object rather than a list.
    OssBean ossFile = data.get(0);
    final String jsonData = AppConstants.GSON.toJson(ossFile);
    return ApiClient.getApiService().saveVideoFiles(orderId, jsonData);
  }

  private void submitVideo() {
    // The checks run in this order: no video chosen, then a stored remote video whose path starts
    // with "http", then the upload. Confirming with only the saved video shown therefore just
    // shows a toast.
    if (selectedVideo == null) {
      showToast("请选择双录视频");
    } else if (selectedVideo.getPath().startsWith("http")) {
      showToast("请选择新视频");
    } else {
      uploadVideo();
    }
  }
}
