package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps and saves bitmaps as JPEG files that the gallery sees.
 */
public class ImageUtils {
    public static Bitmap getViewBitmap(View view) {
        return getViewBitmap(view, 0);
    }

    /** Draws the view at its laid-out size over bgColor (0 leaves the background transparent). */
    public static Bitmap getViewBitmap(View view, int bgColor) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (bgColor != 0) {
            canvas.drawColor(bgColor);
        }
        view.draw(canvas);
        return bitmap;
    }

    /** The whole page of the web view, not only its visible part. */
    public static Bitmap getWebViewBitmap(Context context, WebView webView) {
        int width = Math.max(1, webView.getWidth());
        int height = Math.max(1, (int) (webView.getContentHeight() * context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, Math.max(1, webView.getHeight())), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG to file (a new timestamped file when file is a directory) and
     * tells the media scanner. False when nothing could be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, File file, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        if (file.isDirectory()) {
            file = new File(file, System.currentTimeMillis() + ".jpg");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
