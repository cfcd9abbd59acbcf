/*
 * Overlays tiled, rotated watermark text on an activity's screen. One shared instance holds the
 * colour, size, angle and default text, set through chained setters. Each add call copies those
 * settings into a new WatermarkDrawable and adds a full-size FrameLayout with that drawable as its
 * background. The layout goes into the given parent, or into the activity's fl_content view when
 * the parent is null, and every call adds another layer.
 */
package cn.daltenex.pos.common.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.DensityUtils;

public class WatermarkHelper {
    private String text = "";
    private int color = 0xAEAEAEAE;
    /**
     * textSize is in dp and is converted to pixels when drawn; angle is in degrees, and a negative
     * value rotates counter-clockwise.
     */
    private float textSize = 18;
    private float angle = -25;

    private static WatermarkHelper instance;

    private WatermarkHelper() {

    }

    public static WatermarkHelper getInstance() {
        if (instance == null) {
            synchronized (WatermarkHelper.class) {
                instance = new WatermarkHelper();
            }
        }
        return instance;
    }

    public WatermarkHelper setAngle(float angle) {
        this.angle = angle;
        // Each setter returns the shared instance so calls can be chained from getInstance().
        return instance;
    }

    public WatermarkHelper setText(String text) {
        this.text = text;
        return instance;
    }

    public WatermarkHelper setColor(int color) {
        this.color = color;
        return instance;
    }

    public WatermarkHelper setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    public void addWatermarkView(Activity context, String text, ViewGroup parent) {
        WatermarkHelper.WatermarkDrawable wd = new WatermarkHelper.WatermarkDrawable();
        // The drawable takes a snapshot of the current settings, so later setter calls do not
        // change watermarks already added.
        wd.text = text;
        wd.color = color;
        wd.textSize = textSize;
        wd.angle = angle;
        ViewGroup vp = parent == null ? (ViewGroup) context.findViewById(R.id.fl_content) : parent;
        FrameLayout fl = new FrameLayout(context);
        fl.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        fl.setBackground(wd);
        vp.addView(fl);
    }

    public void showWatermark(Activity context) {
        showWatermarkWithText(context, text);
    }

    public void showWatermarkWithText(Activity context, String text) {
        addWatermarkView(context, text, null);
    }

    private class WatermarkDrawable extends Drawable {
        private final Paint paint = new Paint();

        private String text;
        private int color;
        private float textSize;
        private float angle;

        @Override
        public void draw(@NonNull Canvas canvas) {
            // right and bottom serve as width and height, which holds when the bounds start at the
            // origin, as a view background's bounds do.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // 计算对角线长度
            int diagonal = (int) Math.sqrt(width * width + height * height);
            paint.setColor(color);
            paint.setTextSize(DensityUtils.dp2px(textSize));
            paint.setAntiAlias(true);
            float textWidth = paint.measureText(text);

            canvas.drawColor(Color.TRANSPARENT);

            float stepX = 2 * textWidth;
            // Rows are spaced a tenth of the diagonal apart and run down to the full diagonal so
            // the rotated grid still reaches the corners. Copies in a row are two text widths
            // apart, and odd rows shift by one text width so they interleave. Example: a 600x800
            // area has a diagonal of 1000, giving rows every 100px from 100 to 1000.
            int stepY = diagonal / 10;

            canvas.rotate(angle);// 按设定角度旋转 canvas

            // 文字为空或区域过小时无法平铺
            if (textWidth > 0 && stepY > 0) {
                for (int y = stepY, i = 0; y <= diagonal; y += stepY, i++) {
                    for (float x = -width + ((i % 2) * textWidth); x < width; x += stepX) {
                        canvas.drawText(text, x, y, paint);
                    }
                }
            }

            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
