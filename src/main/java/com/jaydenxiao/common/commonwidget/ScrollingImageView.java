/*
 * Draws one bitmap tiled across its width and shifts the tiles on each animation frame, which
 * gives an endless horizontal scroll. The speed and source image come from ParallaxView
 * attributes. While scrolling is on, onDraw advances the offset by the speed and schedules the
 * next frame. The bitmap is recycled on detach and decoded again on attach.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jaydenxiao.common.R;

public class ScrollingImageView extends View {
    private Bitmap bitmap;
    private Rect clipRect = new Rect();
    private float offset = 0f;
    private int speed;
    private boolean scrolling;
    private int srcId;

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxView, 0, 0);
        try {
            // Speed is a dimension in pixels per frame, 10 when the attribute is absent; its sign
            // picks the direction.
            speed = a.getDimensionPixelSize(R.styleable.ParallaxView_speed, 10);
            srcId = a.getResourceId(R.styleable.ParallaxView_src, 0);
            bitmap = BitmapFactory.decodeResource(getResources(), srcId);
        }finally {
            a.recycle();
        }
        startScroll();
    }
     // 负的speed时在x方向上镜像绘制位置
     private float adjustX(float width,float x){
        // Example: in a view 500 wide with a tile 100 wide, x = -30 maps to 500-100+30 = 430, so
        // the tiles start from the right edge and move rightward.
        return speed < 0 ? clipRect.width()-width-x : x;
     }

    public void startScroll() {
        if(!scrolling) {
            scrolling = true;
            postInvalidateOnAnimation();
        }
    }

    public void stopScroll() {
        if(scrolling) {
            scrolling = false;
            // Draws one more frame; once scrolling is false, onDraw posts no next frame.
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), srcId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(canvas == null)
            return;
        canvas.getClipBounds(clipRect);
        float width = bitmap.getWidth();
        if (offset < -width)
            offset = (float) (offset + Math.floor(Math.abs(offset) / width) * width);
        for(float x = offset; x < clipRect.width(); x += width) {
            canvas.drawBitmap(bitmap, adjustX(width,x), 0f, null);
        }

        if(scrolling) {
            offset -= Math.abs(speed);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height always equals the bitmap height; the width takes whatever size the parent's
        // spec offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),bitmap.getHeight());
    }
}
