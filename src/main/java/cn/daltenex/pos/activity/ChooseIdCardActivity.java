/*
 * Lets the user pick a front and a back identity card photo, shows both, and on confirm posts the
 * two paths through rxManager under "choose_id_card_image_success" before closing. The images map,
 * injected by the router or created empty in initView, is the shared state. Tapping a side records
 * it in sideIndex and opens the picker. A successful CHOOSE_REQUEST result then reaches
 * onImagesSelected, which stores the compressed path under "front" or "back". The delete buttons
 * reset a side to an empty string.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/ChooseIdCardActivity")
public class ChooseIdCardActivity extends BaseActivity {
    @Autowired(name = "cname")
    String title;

    @BindView(R.id.iv_del_back)
    ImageView iv_del_back;

    @BindView(R.id.iv_del_front)
    ImageView iv_del_front;
    @Autowired
    Map<String, String> images;
    /**
     * Set by the front or back tap just before the picker opens, and read when its result returns,
     * so it decides which map key and which ImageView receive the photo.
     */
    private int sideIndex = 0; // 0正面 1反面
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    /**
     * Front is checked before back, so with both missing only the front prompt appears. An empty
     * string left by a delete counts as missing. The whole map is posted as it stands.
     */
    private void checkAndFinish() {
        if (TextUtils.isEmpty(images.get("front"))) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(images.get("back"))) {
            showToast("请上传身份证反面照片");
            return;
        }
        rxManager.post("choose_id_card_image_success", images);
        finish();
    }

    /**
     * Only PictureConfig.CHOOSE_REQUEST is handled. Results for any other code are dropped.
     */
    private void handleImageResult(int requestCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片|视频选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            onImagesSelected(selectList);
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);
    }

    private void restoreImages() {
        // Only a map with exactly two entries is redisplayed. For example, a passed map holding
        // just "front" leaves both slots on their placeholders, although the entry stays in the
        // map.
        if (images != null && images.size() == 2) {
            ImageLoader.display(context, iv_front, images.get("front"));
            ImageLoader.display(context, iv_back, images.get("back"));
            TextViewUtils.setVisible(iv_del_front, true);
            TextViewUtils.setVisible(iv_del_back, true);
        }
    }

    /**
     * Only the first returned item is used, even if several were picked. A null or empty list
     * changes nothing.
     */
    private void onImagesSelected(List<LocalMedia> selectList) {
        if (!CollectionUtils.isEmpty(selectList)) {
            String imagePath = selectList.get(0).getCompressPath();
            images.put(sideIndex == 0 ? "front" : "back", imagePath);

            ImageLoader.display(context, sideIndex == 0 ? iv_front : iv_back, imagePath);
            if (sideIndex == 0)
                TextViewUtils.setVisible(iv_del_front, true);
            if (sideIndex == 1)
                TextViewUtils.setVisible(iv_del_back, true);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // A null map means no images were passed in. A fresh map is created so that the later put
        // and get calls in onImagesSelected, the delete cases and checkAndFinish have a target.
        if (images == null) {
            images = new HashMap<>();
        } else {
            restoreImages();
        }
    }

    @OnClick({R.id.tv_ok, R.id.iv_front, R.id.iv_back, R.id.iv_del_front, R.id.iv_del_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                checkAndFinish();
                break;
            case R.id.iv_front:
                // sideIndex must be set before the picker opens, because the result handler reads
                // it to choose the slot.
                sideIndex = 0;
                openImagePicker();
                break;
            case R.id.iv_back:
                sideIndex = 1;
                openImagePicker();
                break;
            case R.id.iv_del_front:
                // The key is kept with an empty value rather than removed. checkAndFinish treats
                // this the same as a photo never chosen.
                images.put("front", "");
                iv_front.setImageResource(R.mipmap.icon_id_front);
                TextViewUtils.setVisible(iv_del_front, false);
                break;
            case R.id.iv_del_back:
                images.put("back", "");
                iv_back.setImageResource(R.mipmap.icon_id_back);
                TextViewUtils.setVisible(iv_del_back, false);
                break;
        }
    }

    private void openImagePicker() {
        PosCommonHelper.getInstance().openImagePicker(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_id_card;
    }

    @Override
    public String getTitleText() {
        // Falls back to the default heading when no "cname" extra set the title or the value was
        // empty.
        return TextUtils.isEmpty(title) ? "添加证件附件" : title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored, so the slot keeps its previous
        // image.
        if (null != data && resultCode == RESULT_OK) {
            handleImageResult(requestCode, data);
        }
    }
}
