// Stand-in for PictureSelector 2.x's PictureSelectionModel: the gallery's settings, handed to
// PictureSelectorActivity when it is started.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, String mode) {
        this.selector = selector;
        intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
    }

    private PictureSelectionModel put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    PictureSelectionModel mimeType(int mimeType) {
        return put("mimeType", mimeType);
    }

    /**
     * The activity never applies this theme, unlike PictureSelector.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return put("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        return put("maxSelectNum", max);
    }

    public PictureSelectionModel minSelectNum(int min) {
        return put("minSelectNum", min);
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return put("imageSpanCount", count);
    }

    public PictureSelectionModel selectionMode(int mode) {
        return put("selectionMode", mode);
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return put("previewVideo", enable);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return put("enablePreviewAudio", enable);
    }

    /**
     * The activity never reads this flag, nor the zoom, drag-frame, preview or record-length
     * flags; PictureSelector puts a camera tile in its grid when this is set.
     */
    public PictureSelectionModel isCamera(boolean enable) {
        return put("isCamera", enable);
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return put("isZoomAnim", enable);
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return put("videoMaxSecond", seconds);
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return put("recordVideoSecond", seconds);
    }

    public PictureSelectionModel compress(boolean enable) {
        return put("compress", enable);
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return put("minimumCompressSize", kb);
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return put("isDragFrame", enable);
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return put("enableCrop", enable);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        put("aspectRatioX", x);
        return put("aspectRatioY", y);
    }

    public void forResult(int requestCode) {
        selector.getActivity().startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_PREVIEW, new ArrayList<>(medias));
        selector.getActivity().startActivity(intent);
    }
}
