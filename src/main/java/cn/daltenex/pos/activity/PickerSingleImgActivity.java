/*
 * Lets the user choose one image for a named attachment and return it to the caller. initViews
 * shows the extension and labels, resizes the frame when a background and a size were routed in,
 * and shows any image passed in. Tapping the image opens the picker, whose result replaces both
 * the shown image and the held list; the delete icon clears both. OK refuses to finish while
 * nothing is held, otherwise it returns the list under "extra", posts it on rxManager with the
 * route path as tag, and finishes.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择单张图片
 */
@Route(path = "/activity/PickerSingleImgActivity")
public class PickerSingleImgActivity extends BaseActivity {
    /**
     * Holds the current pick; null means nothing is chosen, which submitResult checks, and
     * showSelectedImage replaces it only with a non-empty list.
     */
    @Autowired(name = "mData")
    ArrayList<LocalMedia> selectedMedia;
    @Autowired(name = "mAttachName")
    String attachName;

    /**
     * Zero means none was given: the delete action then shows icon_add_attach, and applyImageSize
     * leaves the frame alone.
     */
    @Autowired(name = "bgRes")
    int backgroundRes;
    @Autowired
    int width, height;
    @Autowired(name = "ext")
    String extension;

    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_del_front)
    ImageView iv_del_front;
    @BindView(R.id.fl_image)
    FrameLayout fl_image;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_ext)
    TextView tv_ext;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @OnClick({R.id.iv_front, R.id.tv_ok, R.id.iv_del_front})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_front:
                openPicker();
                break;
            case R.id.iv_del_front:
                selectedMedia = null;
                // Shows the routed background, or the add icon when backgroundRes is zero.
                iv_front.setImageResource(backgroundRes == 0 ? R.mipmap.icon_add_attach : backgroundRes);
                TextViewUtils.setVisible(iv_del_front, false);
                break;
            case R.id.tv_ok:
                submitResult();
                break;
            default:
                break;
        }
    }

    private void openPicker() {
        PosCommonHelper.getInstance().openImagePicker(this);
    }

    private void handlePickResult(int requestCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
            // The picker result is copied into a new ArrayList so it fits selectedMedia; an empty
            // result leaves the previous pick in place.
            showSelectedImage(iv_front, new ArrayList<>(temp));
        }
    }


    private void applyImageSize() {
        // backgroundRes, width and height must all be non-zero; for example width 300 with height
        // 0 skips both the resize and the background. Width and height are dp values converted to
        // pixels.
        if (!(backgroundRes == 0 || width == 0 || height == 0)) {
            ViewGroup.LayoutParams layoutParams = fl_image.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(height);
            layoutParams.width = DensityUtils.dp2px(width);
            fl_image.setLayoutParams(layoutParams);
            iv_front.setImageResource(backgroundRes);
        }
    }

    private void submitResult() {
        if (selectedMedia == null) {
            showToast("请选择" + attachName + "照片");
        } else {
            // The intent gets its own copy of the list, while rxManager.post below receives
            // selectedMedia itself.
            ArrayList<LocalMedia> data = new ArrayList<>(selectedMedia);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra", data);
            setResult(RESULT_OK, intent);
            rxManager.post("/activity/PickerSingleImgActivity", selectedMedia);
            finish();
        }
    }


    private void showSelectedImage(ImageView imageView, ArrayList<LocalMedia> selected) {
        // Only the first item's path is displayed; a null or empty list changes nothing, which is
        // how initViews copes with a missing mData extra.
        if (!CollectionUtils.isEmpty(selected)) {
            ImageLoader.display(context, imageView, selected.get(0).getPath());
            selectedMedia = selected;
            TextViewUtils.setVisible(iv_del_front, true);
        }
    }

    private void initViews() {
        TextViewUtils.setVisible(tv_ext, !TextUtils.isEmpty(extension));
        TextViewUtils.setTextString(tv_ext, safeText(extension));

        TextViewUtils.setTextString(tv_name, getString(R.string.upload_attach_name, attachName));
        TextViewUtils.setTextString(tv_tips, getString(R.string.upload_attach_tips, attachName));

        // Runs before showSelectedImage so that a passed-in image replaces the background set
        // here.
        applyImageSize();

        showSelectedImage(iv_front, selectedMedia);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picker_form;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
    }


    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an intent reach handlePickResult, which then also
        // filters by request code.
        if (resultCode == RESULT_OK && data != null) {
            handlePickResult(requestCode, data);
        }
    }


    @Override
    public String getTitleText() {
        return "附件上传";
    }
}
