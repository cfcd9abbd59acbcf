/*
 * Works as an item decoration in three steps. getItemOffsets reserves a header-high gap above each
 * row whose adapter position starts a section. onDraw paints the header into that gap beneath the
 * rows. onDrawOver paints the top section's header over the list's top edge. All three read the
 * same position-to-letter map, so its keys must match the adapter's current positions.
 */
package cn.daltenex.pos.common.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Letter headers over a list: sections maps the adapter position of each section's first row to
 * its letter (the map is read on every draw, so refilling it in place updates the headers). The
 * header of the section at the top stays pinned.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final LinkedHashMap<Integer, String> sections;
    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, LinkedHashMap<Integer, String> sections) {
        this.sections = sections;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: header 28 dp and text inset 16 dp, so at density 2.0 they are 56
        // px and 32 px.
        headerHeight = (int) (28 * density);
        textPadding = (int) (16 * density);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a section's first row gets the top gap; every other row sits flush against the one
        // above.
        outRect.set(0, sections.containsKey(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = sections.get(parent.getChildAdapterPosition(child));
            if (letter != null) {
                drawHeader(c, parent, child.getTop() - headerHeight, letter);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        String letter = null;
        for (Map.Entry<Integer, String> entry : sections.entrySet()) {
            // The last entry whose key is at or below the top row's position wins. With keys put
            // in ascending order, {0:A, 5:B} and row 7 on top yields B.
            if (entry.getKey() <= topPosition) {
                letter = entry.getValue();
            }
        }
        // Rows above the first section have no letter and get no pinned header.
        if (letter == null) {
            return;
        }
        int top = 0;
        // The next section's header pushes the pinned one up.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > topPosition && sections.containsKey(position)) {
                // The next header begins at child top minus headerHeight, so placing the pinned
                // one a further headerHeight above keeps them edge to edge, and min(0, …) stops it
                // moving down. Next row top 40 and header 56 give top -72.
                top = Math.min(0, child.getTop() - 2 * headerHeight);
                break;
            }
        }
        drawHeader(c, parent, top, letter);
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String letter) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + headerHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the glyph's vertical
        // centre on the header's middle.
        float baseline = top + headerHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(letter, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }
}
