/*
 * Builds a fixed-size tile with a border, a centre cross, dashed diagonals and, if given, faint
 * hint text in the middle, such as a single-character writing grid. The constructor stores the
 * size, colour and hint, then initialize creates the paints, allocates a width x height bitmap and
 * renders everything into it once. draw only copies that cached bitmap to the canvas origin
 * through borderPaint, so the tile is never redrawn per frame. setAlpha and setColorFilter change
 * borderPaint and dashPaint; of these, only borderPaint is used during draw.
 */
package com.jaydenxiao.common.signature.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class SignatureGridDrawable extends Drawable {
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private Paint borderPaint,gridPaint,dashPaint;
    private Path crossPath;
    private Path diagonalPath;
    private int width;
    private int height;
    private int backgroundColor;
    private String hintText;
    public SignatureGridDrawable(int width, int height, int backgroundColor) {
        this(null,width,height,backgroundColor);
        initialize();
    }
    public SignatureGridDrawable(String hintText,int width, int height, int backgroundColor) {
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.hintText = hintText;
         initialize();
    }
    private void drawGrid() {
        Rect rect = new Rect(0, 0, width, height);
        // The 10px stroke is centred on the bitmap edges, so only its inner half shows.
        cacheCanvas.drawRect(rect, borderPaint);
        //十字交叉线
        crossPath.moveTo(0,height/2);
        crossPath.lineTo(width,height/2);
        cacheCanvas.drawPath(crossPath, gridPaint);
        crossPath.moveTo(width/2,0);
        crossPath.lineTo(width/2,height);
        cacheCanvas.drawPath(crossPath, gridPaint);
        //斜线
        diagonalPath.moveTo(0,0);
        diagonalPath.lineTo(width,height);
        cacheCanvas.drawPath(diagonalPath, dashPaint);
        diagonalPath.moveTo(width,0);
        diagonalPath.lineTo(0,height);
        cacheCanvas.drawPath(diagonalPath, dashPaint);

        if(!TextUtils.isEmpty(hintText)){
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(width * 0.8f);
            mPaint.setColor(Color.parseColor("#34c4c4c4"));
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Offsets the baseline so the text's top-to-bottom box sits centred on height/2.
            // Example: top -40, bottom 10, height 200 gives distance 15 and baseline 115, so the
            // text spans 75 to 125, centred on 100.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = height / 2.0f + distance;
            cacheCanvas.drawText(hintText, width/2f, baseline, mPaint);
        }
    }

    /**
     * Must run after width, height and backgroundColor are set, because it allocates the cache
     * bitmap from them; it also resets the paints and paths.
     */
    public void initialize() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(10f);
        borderPaint.setColor(Color.parseColor("#c4c4c4"));

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(5f);
        dashPaint.setColor(Color.parseColor("#c4c4c4"));
        //虚线效果
        dashPaint.setPathEffect(new DashPathEffect(new float[]{50.0f, 40.0f}, 0));
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(5f);
        gridPaint.setColor(Color.parseColor("#c4c4c4"));
        crossPath = new Path();

        diagonalPath = new Path();

        cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        cacheCanvas = new Canvas(cacheBitmap);
        // The background fill goes in first so the grid lines are drawn on top of it.
        cacheCanvas.drawColor(backgroundColor);
        drawGrid();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Places the cached tile at 0,0; it does not scale to the drawable's bounds.
        canvas.drawBitmap(cacheBitmap, 0, 0, borderPaint);
    }



    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        dashPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter filter) {
        borderPaint.setColorFilter(filter);
        dashPaint.setColorFilter(filter);
    }
}
