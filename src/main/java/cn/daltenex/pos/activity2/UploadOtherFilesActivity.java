/*
 * Lets a user pick up to maxItems images as an attachment for a fund order, show them in a grid,
 * and save them to the order. On start it fetches the order detail for fundId, keeps its orderId
 * and fills the grid with files already stored. On confirm the grid is split into remote files,
 * whose paths start with "http", and local ones. Local files are uploaded first, and the returned
 * OssBean records are merged with the remote ones before saveOtherFiles runs. A grid with only
 * remote files is saved directly. Success posts "upload_other_files_success" on rxManager, shows
 * the server message and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

@Route(path = "/activity2/UploadOtherFilesActivity")
public class UploadOtherFilesActivity extends BaseActivity {

  @BindView(R.id.recyclerView) RecyclerView rv;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_tips) TextView tv_tips;
  @BindView(R.id.tv_ok) TextView tv_ok;

  /**
   * Filled from the "fundId" extra. When it is empty no order detail is requested, so orderId
   * stays null.
   */
  @Autowired String fundId;
  @Autowired String attachName;
  /**
   * The defaults of 9 images and 3 columns apply when the launch intent lacks "MAX_ITEM" or
   * "COLUMN".
   */
  @Autowired int maxItems = 9;
  @Autowired int columnCount = 3;

  private PhotoGridAdapter adapter;
  /**
   * Files already saved on the order, rebuilt from the detail's otherFiles. It stays null until a
   * detail with a non-empty value arrives.
   */
  private ArrayList<LocalMedia> uploadedFiles;
  /**
   * Set only from the loaded order detail, and passed as the order id to every saveOtherFiles
   * call.
   */
  private String orderId;

  @Override public int getLayoutId() {
    return R.layout.activity_picker_multiimage2;
  }

  @Override public String getTitleText() {
    return "附件上传";
  }

  @Override public void initTheme() {
    super.initTheme();
    UserManager.getInstance().clearViews(tv_ok);
  }

  @Override public void initView(Bundle savedInstanceState) {
    // The extra replaces the default title only when it is non-empty, while the hint texts below
    // use attachName either way.
    if (!TextUtils.isEmpty(attachName)) {
      setTitleText(attachName);
    }
    showHints();
    // The adapter must exist before loadOrderDetail, because its success callback reaches
    // initData, which writes into the adapter.
    initRecyclerView();
    loadOrderDetail();
  }

  private void loadOrderDetail() {
    if (!TextUtils.isEmpty(fundId)) {
      Observable<BaseResult<OrderDetail>> observable = ApiClient.getApiService()
          .getOrderDetail(fundId);
      rxManager.add(observable
          .compose(RxSchedulers.ioMain())
          .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
            @Override protected void onSuccess(BaseResult<OrderDetail> orderDetailBaseResult) {
              if (orderDetailBaseResult.data != null) {
                orderId = orderDetailBaseResult.data.orderId;
                // When the order has no stored files the grid is left as initRecyclerView built
                // it.
                if (!TextUtils.isEmpty(orderDetailBaseResult.data.otherFiles)) {
                  uploadedFiles = UserManager.getInstance()
                      .toLocalMediaList(orderDetailBaseResult.data.otherFiles);
                  initData();
                }
              }
            }
          }));
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without an Intent are ignored.
    if (resultCode == RESULT_OK) {
      if (data != null) {
        onPickerResult(requestCode, data);
      }
    }
  }

  private void onPickerResult(int requestCode, Intent data) {
    // Only results from PictureConfig.CHOOSE_REQUEST are handled as picked images.
    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
      // Picked images are handed to addAll on the existing adapter, so they join whatever the grid
      // already holds.
      adapter.addAll(resultList);
    }
  }

  private void showHints() {
    // Both texts come from format resources that take attachName as their argument.
    TextViewUtils.setTextString(tv_name, getString(R.string.upload_attach_name, attachName));
    TextViewUtils.setTextString(tv_tips, getString(R.string.upload_attach_tips, attachName));
  }

  private void onMediaAction(LocalMedia media, int position) {
    // A null item is the tap on the add tile, which opens the picker. Any other item opens the
    // preview at its position.
    if (media == null) {
      //点击加号添加
      openPicker();
    } else {
      openPreview(position);
    }
  }

  private void submitFiles() {
    List<LocalMedia> resultList = adapter.getAll();
    // An empty grid stops here with a toast naming attachName, and no request is made.
    if (CollectionUtils.isEmpty(resultList)) {
      showToast("请选择" + attachName);
      return;
    }
    uploadFiles(resultList);
  }

  private void uploadFiles(List<LocalMedia> files) {
    List<LocalMedia> localFiles = new ArrayList<>();
    List<LocalMedia> httpFiles = new ArrayList<>();
    //区分不同
    for (LocalMedia m : files) {
      // Paths starting with "http" are files already on the server, so only the rest are uploaded.
      // For example, two saved URLs plus one new photo give httpFiles of 2 and localFiles of 1.
      if (m.getPath().startsWith("http")) {
        httpFiles.add(m);
      } else {
        localFiles.add(m);
      }
    }
    if (localFiles.size() > 0) {
      MultipartBody body = UserManager.getInstance().buildMultipartBody(localFiles);
      // flatMap chains the save onto the upload, so saveOtherFiles runs only after uploadFiles
      // emits its result.
      Observable<BaseCode> o = ApiClient.getApiService().uploadFiles(body)
          .flatMap(baseResult -> mergeAndSave(httpFiles, baseResult))
          .compose(RxSchedulers.ioMain());
      rxManager.add(o
          .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
            @Override protected void onSuccess(BaseCode baseCode) {
              onUploadSuccess(baseCode);
            }
          }));
    } else {
      //没有选新照片
      ArrayList<OssBean> beans = UserManager.getInstance().toOssBeans(httpFiles);
      final String jsonData = AppConstants.GSON.toJson(beans);
      Observable<BaseCode> o = ApiClient.getApiService().saveOtherFiles(orderId, jsonData)
          .compose(RxSchedulers.ioMain());
      rxManager.add(o
          .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
            @Override protected void onSuccess(BaseCode baseCode) {
              onUploadSuccess(baseCode);
            }
          }));
    }
  }

  private void onUploadSuccess(BaseCode result) {
    rxManager.post("upload_other_files_success", "0");
    showToast(result.getMsg());
    finish();
  }

  private Observable<BaseCode> mergeAndSave(List<LocalMedia> httpFiles, BaseResult ossResult) {
    // The upload response's data is cast unchecked to the list of stored-file records.
    List<OssBean> data = (List<OssBean>) ossResult.data;
    if (CollectionUtils.isEmpty(data)) {
      // A missing or empty list ends the chain through ErrorObservables with the upload response,
      // so saveOtherFiles is never called.
      return ErrorObservables.of(ossResult);
    }
    if (!CollectionUtils.isEmpty(httpFiles)) {
      //将网络图片转为OssBean
      ArrayList<OssBean> serverFiles = UserManager.getInstance().toOssBeans(httpFiles);
      if (serverFiles != null) {
        // Remote files are appended after the newly uploaded ones, so the saved JSON lists the new
        // files first.
        data.addAll(serverFiles);
      }
    }
    final String jsonData = AppConstants.GSON.toJson(data);
    //save to order
    return ApiClient.getApiService().saveOtherFiles(orderId, jsonData);
  }

  private void initRecyclerView() {
    rv.setNestedScrollingEnabled(false);
    // maxItems and columnCount from the route extras set the adapter's item limit and the grid's
    // span count.
    adapter = new PhotoGridAdapter(context, false, maxItems, columnCount,
        2.5F, 2.5F, 5f, R.mipmap.icon_add_attach);
    adapter.setOnItemClickListener((m, p) -> onMediaAction(m, p));
    GridLayoutManager manager = new GridLayoutManager(context, columnCount);
    rv.setLayoutManager(manager);
    rv.setAdapter(adapter);
  }

  private void initData() {
    // The adapter is replaced only when the stored list is non-empty.
    if (!CollectionUtils.isEmpty(uploadedFiles)) {
      adapter.replaceAll(uploadedFiles);
    }
  }

  @OnClick(R.id.tv_ok)
  void onClick(View view) {
    // tv_ok is the only view bound to this handler.
    switch (view.getId()) {
      case R.id.tv_ok:
        submitFiles();
        break;
    }
  }

  private void openPicker() {
    //打开选择
    PosCommonHelper.getInstance().openImagePickerMulti(UploadOtherFilesActivity.this,
        adapter.getRemainingCount());
  }

  private void openPreview(int position) {
    // The preview gets the full grid list and the tapped position.
    PosCommonHelper.getInstance()
        .previewLocalMedia(UploadOtherFilesActivity.this, adapter.getAll(), position);
  }
}
