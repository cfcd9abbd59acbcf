/*
 * Collects finger strokes into an off-screen bitmap layer sized to the view, and draws the grid,
 * that layer and the stroke in progress on top of one another. A stroke grows in the path from
 * down through moves and is drawn into the layer on up or cancel, which marks the pad non-empty. A
 * size change builds a new grid and a new blank layer, so earlier strokes are lost; getPaintBitmap
 * returns null until the first size with both sides above zero.
 */
package com.jaydenxiao.common.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad for one handwritten character over a writing grid (SignatureGridDrawable).
 * getPaintBitmap() gives the strokes alone; reset() clears them.
 */
public class GridPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;
    private SignatureGridDrawable grid;
    /**
     * Stays true until a stroke is committed to the layer; reset and size changes set it back.
     */
    private boolean empty = true;

    public GridPaintView(Context context) {
        this(context, null);
    }

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is 8 density units wide, for example 24px at density 3.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 8);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            grid = new SignatureGridDrawable(w, h, Color.WHITE);
            strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
            empty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (grid != null) {
            grid.draw(canvas);
        }
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, null);
        }
        // Drawn last, so the unfinished stroke appears above the grid and the committed strokes
        // while the finger is down.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            // Commits the stroke; if the layer does not exist yet, the stroke is dropped and the
            // pad stays empty.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (strokeCanvas != null) {
                    strokeCanvas.drawPath(path, paint);
                    empty = false;
                }
                path.reset();
                break;
            default:
                // Other actions, such as a second finger, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /** The strokes drawn so far, on a transparent background. */
    public Bitmap getPaintBitmap() {
        // Built from the stroke layer only, so the grid, which is drawn straight onto the view's
        // canvas, is not in it.
        return strokeBitmap == null ? null : Bitmap.createBitmap(strokeBitmap);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void reset() {
        if (strokeBitmap != null) {
            strokeBitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        empty = true;
        invalidate();
    }
}
