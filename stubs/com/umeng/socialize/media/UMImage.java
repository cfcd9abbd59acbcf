// Stand-in for Umeng share SDK's UMImage: an image to share, from a URL, a resource or a Bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    /**
     * Nothing here reads these two fields, unlike the Umeng SDK, which compresses the shared image
     * by them.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private String url;
    private int resId;
    private Bitmap bitmap;
    private File file;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "UMImage{" + (url != null ? url : file != null ? file.getPath() : bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "res " + resId) + "}";
    }
}
