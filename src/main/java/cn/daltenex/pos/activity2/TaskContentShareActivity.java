/*
 * Shows one task fetched from the API and lets the user share its article, poster, enrolment link
 * or live link, copy its share text, and upload screenshots as proof of completion. initView
 * rejects an empty taskId, starts loadTaskDetail and builds the picture grid. When the detail
 * arrives, showTaskDetail stores it in taskDetail and picks among the upload, audit and closed
 * states. onClick ignores every tap until taskDetail is set. Submitting uploads the grid's
 * pictures, reports the returned file data through updateTaskComplete, then reloads the detail.
 * Pictures chosen in the picker come back through onActivityResult into the grid's adapter.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.daltenex.pos.adapter.PhotoPickerAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.ShareResult;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ClipboardUtils;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Reached by ARouter under this path; the route's "id" and "title" extras are injected into taskId
 * and taskTitle by the generated Autowired class.
 */
@Deprecated
@Route(path = "/activity2/TaskContentShareActivity")
public class TaskContentShareActivity extends BaseActivity {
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
    @BindView(R.id.tv_share_desc)
    TextView tv_share_desc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_share_img)
    ImageView iv_share_img;
    @BindView(R.id.tv_share1)
    TextView tv_share1;
    @BindView(R.id.tv_share2)
    TextView tv_share2;
    @BindView(R.id.tv_share3)
    TextView tv_share3;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.v_dot1)
    View v_dot1;
    @BindView(R.id.v_dot2)
    View v_dot2;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;
    @BindView(R.id.tv_audit_remark)
    TextView tv_audit_remark;
    @BindView(R.id.rl_audit)
    RelativeLayout rl_audit;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;


    /**
     * Required: initView finishes the activity when it is empty, and it is sent with every detail
     * request and completion update.
     */
    @Autowired(name = "id")
    String taskId;
    /**
     * Serves as the page title through getTitleText; when it is empty, showTaskDetail sets the
     * title from the detail's typeFlag instead.
     */
    @Autowired(name = "title")
    String taskTitle;
    /**
     * Null until the first successful load, so onClick does nothing before then; it is replaced on
     * each reload.
     */
    private TaskDetail taskDetail;
    private final int gridSpan = 4;
    /**
     * Passed to the adapter as its picture cap; the picker is opened with the adapter's remaining
     * count rather than this value.
     */
    private final int maxPictureCount = 4;
    private PhotoPickerAdapter pictureAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_content_share_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A null or empty id shows a toast and closes the page without making any request.
        if (TextUtils.isEmpty(taskId)) {
            showToast("id不能为空");
            finish();
            return;
        }
        // The grid is built right after the request starts. showTaskDetail calls setPreview and
        // replaceAll on pictureAdapter when finished images exist, so the adapter must exist
        // before the result is handled.
        loadTaskDetail();
        initPictureGrid();
    }

    /**
     * Later blocks override earlier ones. For example, a closed task with finished images first
     * shows rl_upload and hides submit. The closed block then hides rl_upload again and shows
     * submit as a disabled "task closed" button.
     */
    private void showTaskDetail(TaskDetail taskDetail) {
        this.taskDetail = taskDetail;
        if (TextUtils.isEmpty(taskTitle)) {
            setTitleText(taskDetail.typeFlag);
        }
        // overdue tasks get a marker icon before the title
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_over_due);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic size
        // is set here. The icon is attached only when isOverDue is true.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(!taskDetail.isOverDue() ? null : drawable, null, null, null);
        TextViewUtils.setTextString(tv_title, safeText(taskDetail.taskName));
        TextViewUtils.setTextString(tv_task_time_value, safeText(taskDetail.taskEffectiveTime));
        TextViewUtils.setTextString(tv_task_rule_value, safeText(taskDetail.completeStandard));
        TextViewUtils.setTextString(tv_task_desc_value, safeText(taskDetail.taskDescription));
        // Content-share tasks show the article title; every other task shows its own task name.
        String shareTitle = taskDetail.isContentShare() ? taskDetail.articleTitle : taskDetail.taskName;
        TextViewUtils.setTextString(tv_share_title, safeText(shareTitle));

        // The two share branches are checked independently. If both flags are true, the course
        // branch runs second and its button texts and description win. If neither is true, the
        // share buttons keep their layout defaults.
        if (taskDetail.isContentShare()) {
            TextViewUtils.setVisible(tv_share1, true);
            TextViewUtils.setVisible(tv_share2, false);
            TextViewUtils.setVisible(tv_share3, false);
            TextViewUtils.setTextRes(tv_share1, R.string.shareText);
            TextViewUtils.setTextString(tv_share_desc, safeText(taskDetail.articleShareBrief));
        }
        if (taskDetail.isCourseShare()) {
            // The poster and live buttons depend on their own detail flags, while the enrol button
            // is always shown for course tasks.
            TextViewUtils.setVisible(tv_share1, taskDetail.showPoster());
            TextViewUtils.setVisible(tv_share2, true);
            TextViewUtils.setVisible(tv_share3, taskDetail.showLive());
            TextViewUtils.setTextString(tv_share1, "分享海报");
            TextViewUtils.setTextString(tv_share2, "分享报名");
            TextViewUtils.setTextString(tv_share3, "分享直播");

            TextViewUtils.setTextString(tv_share_desc, safeText(taskDetail.communityContent));
        }
        setShareImageSize(taskDetail.upType);
        String shareImg = taskDetail.isContentShare() ? taskDetail.articleThumb : taskDetail.posterMaterial;
        ImageLoader.display(context, iv_share_img, safeText(shareImg));

        // Submit is visible by default; the finished-image, audit and closed blocks below may hide
        // it or change it.
        TextViewUtils.setVisible(tv_submit, true);
        if (!TextUtils.isEmpty(taskDetail.finishImg)) {
            // The stored finishImg value is turned into LocalMedia items. Only a non-empty list
            // switches the grid to preview mode with those images, shows the upload time and hides
            // submit.
            ArrayList<LocalMedia> img = UserManager.getInstance().ossToLocalMedia(taskDetail.finishImg);
            if (!CollectionUtils.isEmpty(img)) {
                taskDetail.showAuditStatus();
                TextViewUtils.setVisible(rl_upload, true);
                TextViewUtils.setTextString(tv_time1, safeText(taskDetail.finishTime));
                pictureAdapter.setPreview(true);
                pictureAdapter.replaceAll(img);
                TextViewUtils.setVisible(tv_submit, false);
            }
        }

        if (taskDetail.showAuditStatus()) {
            TextViewUtils.setVisible(rl_audit, true);
            TextViewUtils.setVisible(tv_submit, false);
            TextViewUtils.setVisible(v_dot1, true);
            TextViewUtils.setVisible(v_dot2, true);
            TextViewUtils.setVisible(v_line, true);
            TextViewUtils.setTextString(tv_audit_status, safeText(taskDetail.auditStatusName));
            TextViewUtils.setTextString(tv_audit_remark, safeText(taskDetail.auditRemark));
            // The remark line is hidden when the remark is null or empty, so no blank row remains.
            TextViewUtils.setVisible(tv_audit_remark, !TextUtils.isEmpty(safeText(taskDetail.auditRemark)));
            TextViewUtils.setTextString(tv_time2, safeText(taskDetail.auditTime));
        } else {
            TextViewUtils.setVisible(rl_audit, false);
        }

        // The closed state runs last so it overrides both the upload and audit states. It hides
        // the grid and timeline and leaves only the grey submit button.
        if (taskDetail.showClose()) {
            TextViewUtils.setVisible(rl_upload, false);
            TextViewUtils.setVisible(rl_audit, false);
            TextViewUtils.setVisible(v_dot1, false);
            TextViewUtils.setVisible(v_dot2, false);
            TextViewUtils.setVisible(v_line, false);
            TextViewUtils.setVisible(rv, false);
            TextViewUtils.setVisible(tv_submit, true);
            TextViewUtils.setTextString(tv_submit, "任务已关闭");
            TextViewUtils.setTextColorRes(tv_submit, R.color.col_242938);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
            tv_submit.setBackgroundResource(R.drawable.shape_grey_round5_button_bg);
            // A disabled view delivers no clicks, so submitTask cannot be reached from this button
            // once the task is closed.
            tv_submit.setEnabled(false);
        }
    }

    /**
     * With no pictures the user gets a tip dialog and nothing is sent. Otherwise every picture in
     * the grid goes into one multipart upload, and the completion update follows only if that
     * upload returns data.
     */
    private void submitTask() {
        List<LocalMedia> images = pictureAdapter.getAll();
        if (CollectionUtils.isEmpty(images)) {
            DialogHelper.getInstance().showTip(this, "请上传截图后再提交");
            return;
        }
        MultipartBody uploadBody = UserManager.getInstance().buildMultipartBody(images);
        rxManager.add(ApiClient.getApiService().uploadFiles(uploadBody)
                .flatMap(this::resolveUploadSource)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode t) {
                        // After success the detail is reloaded so the page switches to its
                        // uploaded or audit state, and the submit_task_success event is posted
                        // through rxManager.
                        showToast("提交成功");
                        loadTaskDetail();
                        rxManager.post("submit_task_success", "submit_task_success");
                    }
                }));
    }

    /**
     * An empty upload result becomes an error Observable, so the chain fails without calling
     * updateTaskComplete. Otherwise the returned data is serialised to JSON with the shared Gson
     * and sent with taskId. The cast assumes data is a Collection.
     */
    private Observable<BaseCode> resolveUploadSource(BaseResult t) {
        if (CollectionUtils.isEmpty((Collection) t.data)) {
            return ErrorObservables.of(t);
        } else {
            String json = AppConstants.GSON.toJson(t.data);
            return ApiClient.getApiService()
                    .updateTaskComplete(taskId, json);
        }
    }

    /**
     * Nested scrolling is turned off so the grid does not take nested scroll events itself. Items
     * are laid out four to a row in a grid of gridSpan columns.
     */
    private void initPictureGrid() {
        rv.setNestedScrollingEnabled(false);
        pictureAdapter = new PhotoPickerAdapter(context, false, maxPictureCount);
        pictureAdapter.setOnItemClickListener((localMedia, position) -> {
            // A null item opens the picker; a real item opens a preview of all grid pictures
            // starting at that position.
            if (localMedia == null) {
                openPicturePicker();
            } else {
                openPicturePreview(position);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridSpan);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(pictureAdapter);
    }


    private void openPicturePicker() {
        // The picker is limited to the adapter's remaining count so the grid cannot go past the
        // cap it was built with.
        int maxNum = pictureAdapter.getRemainingCount();
        PosCommonHelper.getInstance().openImagePickerMulti(this, maxNum);
    }

    private void openPicturePreview(int position) {
        PosCommonHelper.getInstance().previewLocalMedia(TaskContentShareActivity.this, pictureAdapter.getAll(), position);
    }

    /**
     * An empty upType or "4" gives 70×85 dp, "1" gives 70×52 dp, and "2" or "3" gives 106×60 dp.
     * Any other value leaves the size as it is but still reapplies the params.
     */
    private void setShareImageSize(String upType) {
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        if (TextUtils.isEmpty(upType)) {
            layoutParams.width = DensityUtils.dp2px(70.0F);
            layoutParams.height = DensityUtils.dp2px(85.0F);
        } else {
            switch (upType) {
                case "1":
                    layoutParams.width = DensityUtils.dp2px(70.0F);
                    layoutParams.height = DensityUtils.dp2px(52.0F);
                    break;
                case "4":
                    layoutParams.width = DensityUtils.dp2px(70.0F);
                    layoutParams.height = DensityUtils.dp2px(85.0F);
                    break;
                case "2":
                case "3":
                    layoutParams.width = DensityUtils.dp2px(106.0F);
                    layoutParams.height = DensityUtils.dp2px(60.0F);
                    break;
            }
            iv_share_img.setLayoutParams(layoutParams);
        }
    }

    /**
     * ButterKnife routes taps on the three share buttons, copy and submit here. Every tap is
     * ignored until the first detail has loaded.
     */
    @OnClick({R.id.tv_share1, R.id.tv_share2, R.id.tv_share3, R.id.tv_copy, R.id.tv_submit})
    void onClick(View view) {
        if (taskDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share1:
                shareContent();
                break;
            case R.id.tv_share2:
                shareEnrollLink();
                break;
            case R.id.tv_share3:
                shareLiveLink();
                break;
            case R.id.tv_copy:
                copyShareText();
                break;
            case R.id.tv_submit:
                submitTask();
                break;
        }
    }

    /**
     * Requests the detail for the current user id and taskId. A response with null data is ignored
     * and leaves the page as it was. It runs both on start and after a successful submit.
     */
    private void loadTaskDetail() {
        String posUserId = UserManager.getInstance().getUserId();
        rxManager.add(
                ApiClient.getApiService().getTaskDetail(posUserId, taskId)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {
                            @Override
                            protected void onSuccess(BaseResult<TaskDetail> t) {
                                if (t.data != null)
                                    showTaskDetail(t.data);
                            }
                        })
        );
    }

    /**
     * Content-share tasks first ask the API for a share link and share it in shareResultLink.
     * Course-share tasks open the poster dialog. Both run if both flags are true.
     */
    private void shareContent() {
        if (taskDetail.isContentShare()) {
            String userId = UserManager.getInstance().getUserId();
            PosCommonHelper.getInstance().shareWithApi(rxManager, userId, 1, 1, taskDetail.articleId, null, null, null, "1",
                    this::shareResultLink);
        }
        if (taskDetail.isCourseShare()) {
            showPosterDialog(safeText(taskDetail.posterMaterial));
        }
    }

    /**
     * The dialog spans the screen width and closes on back or the close icon, not on an outside
     * tap. After show, the poster width is screen width minus 70 dp and its height is width ×
     * 1.7733333. For example, a 1080 px screen at density 3 gives 1080 − 210 = 870 px wide and
     * (int) 1542.8 = 1542 px tall.
     */
    private void showPosterDialog(String posterUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_pic, null);
        ImageView iv = ButterKnife.findById(view, R.id.iv_img);
        ImageView iv_close = ButterKnife.findById(view, R.id.iv_close);
        TextView tv_save = ButterKnife.findById(view, R.id.tv_save);
        TextView tv_share = ButterKnife.findById(view, R.id.tv_share);
        View v_space = ButterKnife.findById(view, R.id.v_space);
        LinearLayout ll_actions = ButterKnife.findById(view, R.id.ll_actions);
        TextViewUtils.setTextString(tv_share, "分享至企微");
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        iv_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // Save and share both render the displayed ImageView into a bitmap rather than downloading
        // posterUrl again, so they capture whatever the image view currently shows.
        tv_save.setOnClickListener((v) -> {
            savePosterToGallery(iv);
        });
        tv_share.setOnClickListener((v) -> {
            sharePosterImage(iv);
        });
        dialog.show();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        int imgWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(70.0F);
        layoutParams.height = (int) (imgWidth * 1.7733333f);
        layoutParams.width = imgWidth;
        iv.setLayoutParams(layoutParams);
        ImageLoader.display(context, iv, posterUrl);
    }

    /**
     * 将view保存为图片
     *
     * @param view
     */
    private void savePosterToGallery(View view) {
        // savePosterBitmap runs when the Observable is subscribed. A true result shows a toast; a
        // false result or an error is only logged.
        rxManager.add(Observable.<Boolean>create(subscriber -> savePosterBitmap(view, subscriber))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.loge("onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean file) {
                        if (Boolean.TRUE.equals(file)) {
                            showToast("保存成功！");
                        } else {
                            LogUtils.loge("onNext: save poster failed");
                        }
                    }
                }));
    }

    /**
     * Emits exactly one Boolean from saveBitmap at quality 100, then completes. Each call writes
     * to a newly created photo file.
     */
    private void savePosterBitmap(View view, Subscriber<? super Boolean> subscriber) {
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        File file = PosCommonHelper.getInstance().createPhotoFile();
        subscriber.onNext(ImageUtils.saveBitmap(context, bitmap, file, 100));
        subscriber.onCompleted();
    }

    /**
     * 将View保存为图片并分享
     *
     * @param view
     */
    private void sharePosterImage(View view) {
        // A successful save hands the file to a system chooser. An empty path from savePosterPath
        // means the save failed, and the user only sees a toast.
        rxManager.add(Observable.<String>create(subscriber -> savePosterPath(view, subscriber))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.loge("onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String path) {
                        if (TextUtils.isEmpty(path)) {
                            showToast("分享失败");
                            return;
                        }
                        // A content Uri from the app's FileProvider, with a read grant: a raw file Uri
                        // is refused on Android 7 and later.
                        Uri uri = FileProvider.getUriForFile(context, "com.guotoujinfu.jh365.provider", new File(path));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "share poster"));
                    }
                }));

    }

    /**
     * Emits the absolute path on success or an empty string on failure, so onNext always fires
     * once and the caller checks for empty.
     */
    private void savePosterPath(View view, Subscriber<? super String> subscriber) {
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        File file = PosCommonHelper.getInstance().createPhotoFile();
        boolean isSuccess = ImageUtils.saveBitmap(context, bitmap, file, 100);
        subscriber.onNext(isSuccess ? file.getAbsolutePath() : "");
        subscriber.onCompleted();
    }

    /**
     * Enrol and live sharing pass the same title, text and image and differ only in the URL.
     * shareText uses only the title and URL.
     */
    private void shareEnrollLink() {
        shareText(safeText(taskDetail.enrolUrl), safeText(taskDetail.taskName), safeText(taskDetail.communityContent), safeText(taskDetail.posterMaterial));
    }

    private void shareLiveLink() {
        shareText(safeText(taskDetail.liveUrl), safeText(taskDetail.taskName), safeText(taskDetail.communityContent), safeText(taskDetail.posterMaterial));
    }

    /**
     * Called back with the API's share link; the article title is used without safeText, so a null
     * title reaches the shared text as-is.
     */
    private void shareResultLink(ShareResult shareResult) {
        shareText(shareResult.share_url, taskDetail.articleTitle, taskDetail.articleShareBrief, taskDetail.articleThumb);
    }

    private void copyShareText() {
        // Copies the article brief for content-share tasks and the community content otherwise.
        // Empty text copies nothing and shows no toast.
        String shareText = safeText(taskDetail.isContentShare() ? taskDetail.articleShareBrief : taskDetail.communityContent);
        if (!TextUtils.isEmpty(shareText)) {
            ClipboardUtils.copy(shareText);
            showToast("复制成功");
        }
    }

    /**
     * Sends plain text made of the title, a space and the URL, so title T and URL U share "T U".
     * The title is also the chooser heading.
     */
    private void shareText(String shareUrl, String shareTitle, String shareContent, String shareImg) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + " " + shareUrl);
        startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    @Override
    public String getTitleText() {
        // Returns the injected "title" extra, which may be null or empty; showTaskDetail sets a
        // title from typeFlag in that case.
        return taskTitle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the share SDK, and only a successful result with data
        // goes on to picture handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                handlePictureResult(requestCode, data);
            }
        }
    }

    private void handlePictureResult(int requestCode, Intent data) {
        // request code used by the picture selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            pictureAdapter.addAll(selectList);
        }
    }
}
