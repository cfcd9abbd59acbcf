/*
 * Lets the user pick or record one video and return it to the caller, and keeps a soft-compress
 * preference in a checkbox. initView hides the delete icon, shows any video passed in, and ties
 * the checkbox to the value stored in Hawk. Tapping the image opens the gallery in single-video
 * mode with request code REQUEST_VIDEO; onActivityResult accepts only that code, and the first
 * returned item becomes selectedVideo and is drawn into the image view. OK returns selectedVideo
 * under "extra" with RESULT_OK, even when it is null.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * @Description: 视频录制
 */
@Route(path = "/activity/PickerVideoActivity")
public class PickerVideoActivity extends BaseActivity {


    /**
     * Request code given to forResult and matched in onActivityResult; results with any other code
     * are ignored.
     */
    private static final int REQUEST_VIDEO = 101;

    @Autowired(name = "mData")
    LocalMedia selectedVideo;


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.cb_fail)
    CheckBox cb_fail;

    @OnClick({R.id.image, R.id.tv_ok, R.id.iv_del})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.image:
                openVideoPicker();
                break;
            case R.id.tv_ok:
                submitResult();
                break;
            case R.id.iv_del:
                TextViewUtils.setVisible(iv_del, false);
                // After this, OK returns a null video.
                selectedVideo = null;
                image.setImageResource(R.mipmap.icon_video);
                break;
            default:
                break;
        }
    }

    private void handleVideoResult(Intent data) {
        List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
        // Every returned path is logged, but only the first item is kept.
        for (LocalMedia item : temp) {
            LogUtils.logd("图片-----》" + item.getPath());
        }
        // An empty result leaves the current video unchanged.
        if (!CollectionUtils.isEmpty(temp)) {
            showVideo(temp.get(0));
        }
    }


    private void initSoftCompress() {
        // Reads the saved flag with false as default, so a first run shows the box unchecked;
        // setChecked runs before the listener is attached, so it does not write the value back.
        boolean useSoft = Hawk.get("use_soft_compress", false).booleanValue();
        cb_fail.setChecked(useSoft);
        cb_fail.setOnCheckedChangeListener((buttonView, isChecked) -> onSoftCompressChanged(buttonView, isChecked));
    }

    /**
     * Stores each new state under the same Hawk key that initSoftCompress reads.
     */
    private static void onSoftCompressChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtils.logd("isChecked = " + isChecked);
        Hawk.put("use_soft_compress", isChecked);
    }

    private void openVideoPicker() {
        // Minimum and maximum of 1 in single mode limit the pick to one video; the result comes
        // back under REQUEST_VIDEO.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 视频
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .videoMaxSecond(180)// 显示多少秒以内的视频
                .recordVideoSecond(180)// 录制视频秒数
                .forResult(REQUEST_VIDEO);// 结果回调onActivityResult code
    }

    private void submitResult() {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra; selectedVideo may be null when
        // nothing was chosen or it was deleted.
        intent.putExtra("extra", (android.os.Parcelable) selectedVideo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showVideo(LocalMedia selected) {
        selectedVideo = selected;
        ImageLoader.display(context, image, selected.getPath());
        TextViewUtils.setVisible(iv_del, true);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);
        UserManager.getInstance().setCheckBoxDrawables(cb_fail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hidden first because only showVideo makes it visible, so without a video no delete icon
        // appears.
        TextViewUtils.setVisible(iv_del, false);
        if (selectedVideo != null) {
            showVideo(selectedVideo);
        }
        initSoftCompress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO && data != null) {
            handleVideoResult(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picker_video;
    }


    @Override
    public String getTitleText() {
        return "视频附件";
    }
}
