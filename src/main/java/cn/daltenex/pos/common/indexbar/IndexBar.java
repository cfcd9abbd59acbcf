/*
 * Paints the letters down its height and turns a vertical touch position into a letter cell.
 * onTouchEvent dispatches DOWN, MOVE and UP/CANCEL to three protected hooks that subclasses
 * override. touchedIndex holds the last reported cell, so sliding within one cell reports nothing
 * new. It is reset to -1 when the touch ends, so the next press reports again.
 */
package cn.daltenex.pos.common.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index: the letters share the height evenly; touching or sliding over one
 * reports it (once per change) and shows it in the selected-index TextView until the touch ends.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }

    /**
     * Never null: setIndexs replaces null with an empty array, and onDraw and onTouchEvent rely on
     * that.
     */
    private String[] indexs = new String[0];
    private TextView selectedIndexTextView;
    private OnIndexChangedListener onIndexChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no touch in progress; otherwise it is the cell last passed to onIndexChanged.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs != null ? indexs : new String[0];
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexs.length == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / indexs.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this baseline centres a glyph in a cell; one value serves every
        // cell.
        float baseline = cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexs.length; i++) {
            canvas.drawText(indexs[i], getWidth() / 2f, cellHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Maps Y to a cell: height 520 with 26 letters and y = 130 gives 130/520*26 = 6.5, so cell
        // 6. The clamp below catches a drag above or below the view.
        int index = (int) (event.getY() / getHeight() * indexs.length);
        index = Math.max(0, Math.min(indexs.length - 1, index));
        String letter = indexs[index];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Falls through to MOVE, so the pressed letter is reported as the first change
                // when it differs from touchedIndex.
                onTouchStart(letter);
                // fall through: the touched letter is also the first change
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    onIndexChanged(letter);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                // The letter under the finger at release goes to the hook; the base version hides
                // the selected-index TextView.
                onTouchEnd(letter);
                break;
            default:
                break;
        }
        // Consuming every event, DOWN included, is what makes MOVE and UP arrive here.
        return true;
    }

    protected void onTouchStart(String letter) {
    }

    protected void onIndexChanged(String letter) {
        if (selectedIndexTextView != null) {
            selectedIndexTextView.setText(letter);
            selectedIndexTextView.setVisibility(VISIBLE);
        }
        if (onIndexChangedListener != null) {
            onIndexChangedListener.onIndexChanged(letter);
        }
    }

    protected void onTouchEnd(String letter) {
        if (selectedIndexTextView != null) {
            selectedIndexTextView.setVisibility(GONE);
        }
    }
}
