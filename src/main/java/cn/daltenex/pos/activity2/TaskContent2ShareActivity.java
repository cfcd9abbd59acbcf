/*
 * Shows one sharing task and lets the user finish it by uploading screenshots. initView rejects a
 * missing task id, then requests the task detail; bindTaskDetail stores the result in taskDetail
 * and builds the page from it. That page includes share buttons, copyable article texts, the
 * poster image, earlier uploads, the audit state and a closed state. Share buttons are dispatched
 * by code to an article link share, a poster dialog or a course link share, all of which end in
 * system share intents or a saved gallery image. Submitting uploads the picked images, sends the
 * upload result to the task-completion API in the same chain, then reloads the detail and posts an
 * event. Clicks on submit are ignored until taskDetail has been set.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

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
 * 文章类型详情分享任务
 */
@Route(path = "/activity2/TaskContent2ShareActivity")
public class TaskContent2ShareActivity extends BaseActivity
{
    /**
     * The image grid has 4 columns.
     */
    private final int spanCount = 2 * 2;

    /**
     * This is only the starting cap for the picker; bindTaskDetail replaces it with the task's
     * completeImgCount.
     */
    private final int maxImageCount = 4;

    @BindView(R.id.tv_time1)
    TextView tv_time1;

    @BindView(R.id.tv_time2)
    TextView tv_time2;

    @BindView(R.id.recyclerView)
    RecyclerView rv;

    @BindView(R.id.iv_share_img)
    ImageView iv_share_img;

    @BindView(R.id.tv_share_title)
    TextView tv_share_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_task_desc_value)
    TextView tv_task_desc_value;

    @BindView(R.id.tv_task_rule_value)
    TextView tv_task_rule_value;

    @BindView(R.id.tv_task_time_value)
    TextView tv_task_time_value;

    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;

    @BindView(R.id.tv_audit_remark)
    TextView tv_audit_remark;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @BindView(R.id.ll_titles)
    LinearLayout ll_titles;

    @BindView(R.id.v_dot1)
    View v_dot1;

    @BindView(R.id.v_dot2)
    View v_dot2;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.rl_audit)
    RelativeLayout rl_audit;

    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;

    /**
     * Required: initView closes the screen when this route value is null or empty.
     */
    @Autowired
    String taskId;

    /**
     * May be empty; the title bar then falls back to the task's typeFlag once the detail arrives.
     */
    @Autowired
    String taskTitle;

    private PhotoPickerAdapter imageAdapter;

    /**
     * 当前任务详情
     */
    private TaskDetail taskDetail;

    /**
     * 初始化列表
     */
    private void initRecyclerView()
    {
        // Nested scrolling is turned off so the grid does not take scroll gestures for itself
        // inside the page.
        rv.setNestedScrollingEnabled(false);

        imageAdapter = new PhotoPickerAdapter(context, false, maxImageCount);
        // The click handler opens the picker when the item is null and the preview otherwise.
        imageAdapter.setOnItemClickListener((item, position) -> onImageItemClick(item, position));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(imageAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        // Returning right after finish() keeps the detail request from being sent with an empty
        // id.
        if (TextUtils.isEmpty(taskId))
        {
            showToast("id不能为空");
            finish();
            return;
        }

        // bindTaskDetail writes to imageAdapter, so this relies on the response arriving after
        // initRecyclerView has run below.
        loadTaskDetail();

        initRecyclerView();
    }

    /**
     * Links the upload response to the completion call. The data of the upload result must be a
     * non-empty collection. Otherwise the chain turns into an error built from that result, and
     * the subscriber's onSuccess never runs. A non-empty collection is serialized to JSON with the
     * shared Gson and sent with taskId to updateTaskComplete.
     */
    private Observable handleSubmitResult(BaseResult baseResult)
    {
        Collection datas = (Collection) baseResult.data;
        if (CollectionUtils.isEmpty(datas))
        {
            return ErrorObservables.of(baseResult);
        }

        String jsonInfo = AppConstants.GSON.toJson(datas);
        return ApiClient.getApiService().updateTaskComplete(taskId, jsonInfo);
    }

    @OnClick({ R.id.tv_submit })
    void onClick(View v)
    {
        // Until the detail has loaded there is nothing to submit against, so the click is dropped.
        if (taskDetail == null)
        {
            return;
        }

        if (v.getId() == R.id.tv_submit)
        {
            submitTask();
        }
    }

    private void handlePosterShare(String btnUrl)
    {
        // The poster dialog only opens for course-share tasks; for other tasks the poster button
        // does nothing.
        if (taskDetail.isCourseShare())
        {
            showPosterDialog(btnUrl);
        }
    }

    private void onCopyTitleClick(TextView tv, View v)
    {
        // The copy button is wired to the description view of its row (see bindTaskDetail), so
        // this copies the trimmed share brief.
        copyText(TextViewUtils.getTrimmedText(tv));
    }

    private void copyText(String text)
    {
        // Empty text is neither copied nor confirmed with a toast.
        if (!TextUtils.isEmpty(text))
        {
            ClipboardUtils.copy(text);
            showToast("复制成功");
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_task_content_share_detail2;
    }

    @Override
    public String getTitleText()
    {
        return taskTitle;
    }

    private void loadTaskDetail()
    {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId).compose(RxSchedulers.ioMain()).subscribe(
            new BaseCodeSubscriber<BaseResult<TaskDetail>>(){
                @Override
                protected void onSuccess(BaseResult<TaskDetail> data) {
                    // With no data, nothing is bound and taskDetail stays null, so submit clicks
                    // keep being ignored.
                    if (data.data != null)
                    {
                        TaskContent2ShareActivity.this.bindTaskDetail(data.data);
                    }
                }
            }
        ));
    }

    private void bindTaskDetail(TaskDetail taskDetail)
    {
        // Stored first because the share, copy and submit handlers read this field later.
        this.taskDetail = taskDetail;

        // The editFlag setting can be overridden below when the task is closed.
        tv_submit.setEnabled(taskDetail.editFlag);

        // From here on the picker cap is whatever count the server sets for this task.
        imageAdapter.setMaxCount(taskDetail.completeImgCount);

        if (TextUtils.isEmpty(taskTitle))
        {
            setTitleText(taskDetail.typeFlag);
        }

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_over_due);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its natural size
        // or it would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawableLeft = null;
        if (taskDetail.isOverDue())
        {
            drawableLeft = drawable;
        }
        // Passing null when the task is not overdue clears an icon left over from an earlier bind.
        tv_title.setCompoundDrawables(drawableLeft, null, null, null);
        TextViewUtils.setTextString(tv_title, safeText(taskDetail.taskName));
        TextViewUtils.setTextString(tv_task_time_value, safeText(taskDetail.taskEffectiveTime));
        TextViewUtils.setTextString(tv_task_rule_value, safeText(taskDetail.completeStandard));
        TextViewUtils.setTextString(tv_task_desc_value, safeText(taskDetail.taskDescription));

        // Content-share tasks show the article title; any other task shows the course title.
        String shareTitle = safeText(
            taskDetail.isContentShare() ? taskDetail.articleTitle : taskDetail
                .courseUrlTitle
        );
        TextViewUtils.setTextString(tv_share_title, shareTitle);

        if (!CollectionUtils.isEmpty(taskDetail.buttonList))
        {
            // The old buttons are cleared so that a reload after submitting does not add them
            // twice; this only happens when the new list is non-empty.
            ll_share.removeAllViews();

            for (OrderButton button : taskDetail.buttonList)
            {
                // The code is read once per button so that each click handler keeps its own value.
                String btnCode = safeText(button.btnCode);

                TextView tv_share = (TextView) LayoutInflater.from(context).inflate
                    (R.layout.item_share_text, ll_share, false);
                TextViewUtils.setTextString(tv_share, safeText(button.btnText));
                tv_share.setOnClickListener(v -> onShareButtonClick(btnCode, button, v));

                ll_share.addView(tv_share);
            }
        }

        if (!CollectionUtils.isEmpty(taskDetail.articleList))
        {
            // Cleared for the same reason as the share buttons, and again only when the new
            // article list is non-empty.
            ll_titles.removeAllViews();

            for (TaskDetail.ArticleBean articleBean : taskDetail.articleList)
            {
                View view_title = LayoutInflater.from(context).inflate
                    (R.layout.item_copy_text, ll_titles, false);

                // This local tv_title belongs to the inflated row and hides the field of the same
                // name.
                TextView tv_title = ButterKnife.findById(view_title, R.id.tv_title);
                TextView tv_desc = ButterKnife.findById(view_title, R.id.tv_share_desc);
                TextView tv_copy = ButterKnife.findById(view_title, R.id.tv_copy);

                TextViewUtils.setTextString(tv_title, safeText(articleBean.title));
                TextViewUtils.setTextString(tv_desc, safeText(articleBean.shareBrief));

                tv_copy.setOnClickListener(v -> onCopyTitleClick(tv_desc, v));

                ll_titles.addView(view_title);
            }
        }

        // upType decides the thumbnail's size; see setShareImageSize.
        setShareImageSize(taskDetail.upType);

        // This is the thumbnail URL, not a link: the article thumb for content shares and the
        // course image otherwise.
        String btnUrl = safeText(
            taskDetail.isContentShare() ? taskDetail.articleThumb : taskDetail
                .courseUrlImage
        );
        ImageLoader.display(context, iv_share_img, btnUrl);

        // Submit is visible by default; each of the blocks below may hide it again.
        TextViewUtils.setVisible(tv_submit, true);

        // finishImg holds an earlier upload. If it turns into at least one media item, those items
        // are shown read-only in the grid, along with the finish time, and submit is hidden.
        if (!TextUtils.isEmpty(taskDetail.finishImg))
        {
            ArrayList<LocalMedia> oss_images = UserManager.getInstance().ossToLocalMedia
                (taskDetail.finishImg);
            if (!CollectionUtils.isEmpty(oss_images))
            {
                taskDetail.showAuditStatus();

                TextViewUtils.setVisible(rl_upload, true);
                TextViewUtils.setTextString(tv_time1, safeText(taskDetail.finishTime));
                imageAdapter.setPreview(true);
                imageAdapter.replaceAll(oss_images);

                TextViewUtils.setVisible(tv_submit, false);
            }
        }

        // Whenever an audit state is shown, its status, time and dots are shown and submit is
        // hidden.
        if (taskDetail.showAuditStatus())
        {
            TextViewUtils.setVisible(rl_audit, true);
            TextViewUtils.setVisible(tv_submit, false);
            TextViewUtils.setVisible(v_dot1, true);
            TextViewUtils.setVisible(v_dot2, true);
            TextViewUtils.setVisible(v_line, true);
            TextViewUtils.setTextString(tv_audit_status, safeText(taskDetail.auditStatusName));
            TextViewUtils.setTextString(tv_audit_remark, safeText(taskDetail.auditRemark));
            // The remark line is hidden when the remark is empty, not left as a blank row.
            TextViewUtils.setVisible(tv_audit_remark, !TextUtils.isEmpty(safeText(taskDetail.auditRemark)));
            TextViewUtils.setTextString(tv_time2, safeText(taskDetail.auditTime));
        }
        else {
            TextViewUtils.setVisible(rl_audit, false);
        }

        // The closed state comes last, so it overrides everything above. It hides upload, audit,
        // markers and grid, and turns submit into a disabled, visible label with the closed-task
        // text.
        if (taskDetail.showClose())
        {
            //显示关闭任务
            TextViewUtils.setVisible(rl_upload, false);
            TextViewUtils.setVisible(rl_audit, false);
            TextViewUtils.setVisible(v_dot1, false);
            TextViewUtils.setVisible(v_dot2, false);
            TextViewUtils.setVisible(v_line, false);
            TextViewUtils.setVisible(rv, false);
            TextViewUtils.setVisible(tv_submit, true);

            TextViewUtils.setTextString(tv_submit, "任务已关闭");
            TextViewUtils.setTextColorRes(tv_submit, R.color.col_242938);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv
                .getLayoutParams();

            tv_submit.setEnabled(false);
        }
    }

    /**
     * Sizes the thumbnail by upType. An empty type gives 70×85 dp; "1" gives 70×52 dp; "2" and "3"
     * give 106×60 dp; "4" gives 70×85 dp. Any other value keeps the current size. For example, "3"
     * falls through to the "2" case and becomes 106×60 dp.
     */
    private void setShareImageSize(String upType)
    {
        ViewGroup.LayoutParams layoutParams = iv_share_img.getLayoutParams();
        if (TextUtils.isEmpty(upType))
        {
            layoutParams.width = DensityUtils.dp2px(70);
            layoutParams.height = DensityUtils.dp2px(85);
        }
        else {
            switch (upType)
            {
                case "1":
                    layoutParams.width = DensityUtils.dp2px(70F);
                    layoutParams.height = DensityUtils.dp2px(52F);
                    break;
                case "2":
                case "3":
                    layoutParams.width = DensityUtils.dp2px(106F);
                    layoutParams.height = DensityUtils.dp2px(60F);
                    break;
                case "4":
                    layoutParams.width = DensityUtils.dp2px(70);
                    layoutParams.height = DensityUtils.dp2px(85);
                    break;
            }

            iv_share_img.setLayoutParams(layoutParams);
        }
    }

    private void onShareButtonClick(String btnCode, OrderButton button, View v)
    {
        // A button without a code does nothing, and so does a code not listed below.
        if (TextUtils.isEmpty(btnCode))
        {
            return;
        }

        switch (btnCode)
        {
            // "shareUrl" shares the article link, "posterUrl" opens the poster, and "liveUrl" and
            // "enrolUrl" both send the button's URL as a course link.
            case "shareUrl":
                shareContentUrl();
                break;
            case "posterUrl":
                handlePosterShare(safeText(button.btnUrl));
                break;
            case "liveUrl":
            case "enrolUrl":
                //发送视频/课程
                shareCourseLink(safeText(button.btnUrl));
                break;
        }
    }

    private void shareContentUrl()
    {
        // Only content-share tasks have an article to share; for other tasks this button does
        // nothing.
        if (taskDetail.isContentShare())
        {
            //分享文章
            String userId = UserManager.getInstance().getUserId();
            // The link comes from a server call for this article, and the returned ShareResult
            // goes to onShareResult, which shares its share_url with the article title.
            PosCommonHelper.getInstance().shareWithApi(
                rxManager,
                userId,
                1,
                1,
                taskDetail.articleId,
                null,
                null,
                null,
                "1",
                shareResult -> onShareResult(shareResult)
            );
        }
    }

    private void onShareResult(ShareResult shareResult)
    {
        //调用设备分享
        shareText(
            shareResult.share_url,
            taskDetail.articleTitle,
            taskDetail.articleShareBrief,
            taskDetail.articleThumb
        );
    }

    /**
     * 弹窗显示海报
     */
    private void showPosterDialog(String imageUrl)
    {
        // Inflated without a parent; the dialog supplies the layout size below.
        View pic_view = LayoutInflater.from(context).inflate(R.layout.layout_share_pic, null);

        ImageView iv_img = ButterKnife.findById(pic_view, R.id.iv_img);
        ImageView iv_close = ButterKnife.findById(pic_view, R.id.iv_close);
        TextView tv_save = ButterKnife.findById(pic_view, R.id.tv_save);
        TextView tv_share = ButterKnife.findById(pic_view, R.id.tv_share);
        View v_space = ButterKnife.findById(pic_view, R.id.v_space);
        LinearLayout ll_actions = ButterKnife.findById(pic_view, R.id.ll_actions);

        TextViewUtils.setTextString(tv_share, "分享至企微");

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        // The dialog content is as wide as the screen, and its height wraps the content.
        dialog.setContentView(pic_view, new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(), ViewGroup
            .LayoutParams.WRAP_CONTENT));
        // 设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        // 设置点击返回键Dialog可消失
        dialog.setCancelable(true);

        iv_close.setOnClickListener(v -> dismissDialog(dialog, v));
        tv_save.setOnClickListener(v -> onSavePosterClick(iv_img, v));
        tv_share.setOnClickListener(v -> onSharePosterClick(iv_img, v));

        // The image is sized after show() so that its layout params come from the attached dialog
        // view.
        dialog.show();

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) iv_img
            .getLayoutParams();

        // Height is the screen height minus 160 dp, and width follows the fixed ratio. For
        // example, a 1920 px screen at 3× density gives 1920 − 480 = 1440 px high and (int)(1440 ×
        // 0.56390977) = 812 px wide.
        int tempHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(160F);
        float ratioWH = 0.56390977F;
        imgParams.height = tempHeight;
        imgParams.width = (int) (imgParams.height * ratioWH);

        iv_img.setLayoutParams(imgParams);

        ImageLoader.display(context, iv_img, imageUrl);
    }

    private void onSavePosterClick(ImageView iv_img, View v)
    {
        //保存图片到相册
        saveShareImage(iv_img);
    }

    private void onSharePosterClick(ImageView iv_img, View v)
    {
        sharePosterImage(iv_img);
    }

    /**
     * 分享海报图片
     */
    private void sharePosterImage(View targetView)
    {
        // The bitmap is taken from the poster view as it is shown on screen, not fetched again
        // from its URL.
        Bitmap shareBitmap = ImageUtils.getViewBitmap(targetView);
        // insertImage writes the bitmap into the media store and returns its content URI as a
        // string, or null when the insert fails.
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, null, null);
        if (url == null)
        {
            showToast("分享失败");
            return;
        }
        Uri imageUri = Uri.parse(url);
        Intent imageIntent = new Intent(Intent.ACTION_SEND);
        imageIntent.setType("image/*");
        imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // A chooser lets the user pick any app that accepts an image stream.
        startActivity(Intent.createChooser(imageIntent, "share poster"));
    }

    private void saveShareImage(View targetView)
    {
        // The save runs only when the observable is subscribed below, and it reports success or
        // failure as a single Boolean.
        Observable<Boolean> bitmapObservable = Observable.create(
            subscriber -> saveViewAsImage(targetView, subscriber)
        );
        rxManager.add(bitmapObservable.compose(RxSchedulers.ioMain()).subscribe(
            new Observer<Boolean>(){
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A thrown error is only logged; the user sees no toast in this case.
                    LogUtils.logd("onError: " + e.getMessage());
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // A null value counts as failure.
                    if (aBoolean != null && aBoolean)
                    {
                        showToast("保存成功！");
                    }
                    else {
                        showToast("保存失败");
                    }
                }
            }
        ));
    }

    /**
     * 转发课程内容
     */
    private void shareCourseLink(String title_share)
    {
        String sendUrl = safeText(title_share);

        shareText(
            sendUrl,
            safeText(taskDetail.courseUrlTitle),
            safeText(taskDetail.communityContent),
            safeText(taskDetail.courseUrlImage)
        );
    }

    /**
     * 分享文本至其他平台
     */
    private void shareText(String url, String title, String desc, String imageUrl)
    {
        // Only the title and URL reach the other app, joined by a space (title "A", url "u" gives
        // "A u"). The desc and imageUrl arguments are not put into the intent. The title is also
        // used as the chooser heading.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        startActivity(Intent.createChooser(textIntent, title));
    }

    private static void dismissDialog(Dialog dialog, View view)
    {
        dialog.dismiss();
    }

    private void onImageItemClick(LocalMedia item, int position)
    {
        // A null item opens the picker; any other item opens a preview starting at its position.
        if (item == null)
        {
            openImagePicker();
        }
        else {
            //预览
            previewImage(position);
        }
    }

    private void openImagePicker()
    {
        // The picker lets the user choose only as many images as the adapter still has room for.
        PosCommonHelper.getInstance().openImagePickerMulti(this, imageAdapter.getRemainingCount());
    }

    private void previewImage(int position)
    {
        List<LocalMedia> images = imageAdapter.getAll();
        PosCommonHelper.getInstance().previewLocalMedia(this, images, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to UMShareAPI first, whatever the request code, before this
        // screen checks for picked images.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null)
        {
            handlePictureResult(requestCode, data);
        }
    }

    private void handlePictureResult(int requestCode, Intent data)
    {
        switch (requestCode)
        {
            // Only PictureConfig.CHOOSE_REQUEST is handled. Picked images are added to the current ones, not
            // swapped for them.
            case PictureConfig.CHOOSE_REQUEST:
                //结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imageAdapter.addAll(selectList);
                break;
        }
    }

    /**
     * Captures the view and writes it at quality 100 to a new photo file, then always emits
     * exactly one success flag followed by completion.
     */
    private void saveViewAsImage(View targetView, Subscriber subscriber)
    {
        Bitmap bitmap = ImageUtils.getViewBitmap(targetView);

        File file = PosCommonHelper.getInstance().createPhotoFile();

        boolean success = ImageUtils.saveBitmap(context, bitmap, file, 100);
        subscriber.onNext(success);
        subscriber.onCompleted();
    }

    /**
     * 提交
     */
    private void submitTask()
    {
        // The adapter's current images are the ones submitted, including any added through the
        // picker.
        List<LocalMedia> images = imageAdapter.getAll();
        // With no images, a tip dialog is shown and no request is sent.
        if (CollectionUtils.isEmpty(images))
        {
            DialogHelper.getInstance().showTip(this, "请上传截图后再提交");
            return;
        }

        UserManager userManager = UserManager.getInstance();
        // Every current image goes into one multipart body for a single upload call.
        MultipartBody requestBody = userManager.buildMultipartBody(images);

        // The upload runs first; its result goes through handleSubmitResult to the completion
        // call, and onSuccess only runs after both have succeeded.
        rxManager.add(ApiClient.getApiService().uploadFiles(requestBody).flatMap(baseResult -> handleSubmitResult(baseResult)).compose(RxSchedulers.ioMain()).subscribe(
            new BaseCodeSubscriber<BaseCode>(context) {
                @Override
                protected void onSuccess(BaseCode data) {

                    TaskContent2ShareActivity.this.showToast("提交成功");

                    //更新状态/审核状态
                    TaskContent2ShareActivity.this.loadTaskDetail();

                    // Other subscribers hear about the completed submission through the
                    // "submit_task_success" event.
                    TaskContent2ShareActivity.this.rxManager.post("submit_task_success", "submit_task_success");
                }
            }
        ));
    }
}
