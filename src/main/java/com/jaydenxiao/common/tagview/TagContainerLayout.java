/*
 * Keeps tag texts in a list parallel to its TagView children and places the children left to
 * right, starting a new row when the next tag would pass the right padding. addTag builds each
 * TagView with the colours, cross setting and click listener held at that moment, and setTags
 * replaces every tag with new views. onMeasure and onLayout use the same break rule and the same
 * gap.
 */
package com.jaydenxiao.common.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.commonutils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tags laid out in rows, wrapping to a new row when one is full. Tag colours set here apply to
 * the tags added afterwards; app:tag_enable_cross gives new tags a cross.
 */
public class TagContainerLayout extends ViewGroup {
    /**
     * Gap from DensityUtils.dp2px(8), used both between tags in a row and between rows.
     */
    private final int spacing;
    private final List<String> tags = new ArrayList<>();
    /**
     * Null means not set, and new tags then keep TagView's own colours.
     */
    private Integer tagBackgroundColor;
    private Integer tagBorderColor;
    private boolean enableCross;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DensityUtils.dp2px(8);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagContainerLayout);
        try {
            enableCross = a.getBoolean(R.styleable.TagContainerLayout_tag_enable_cross, false);
        } finally {
            a.recycle();
        }
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag);
            }
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void addTag(String text) {
        TagView tagView = new TagView(getContext(), text);
        if (tagBackgroundColor != null) {
            tagView.setTagBackgroundColor(tagBackgroundColor);
        }
        if (tagBorderColor != null) {
            tagView.setTagBorderColor(tagBorderColor);
        }
        tagView.setEnableCross(enableCross);
        tagView.setOnTagClickListener(listener);
        tags.add(text);
        // Text and view are appended together, so while tags change only through these methods,
        // the position a TagView reports indexes the same text in getTags().
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        // Also updates tags already shown, unlike the colour setters, which affect only later
        // tags.
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }

    public void setTagBackgroundColor(int color) {
        this.tagBackgroundColor = color;
    }

    public void setTagBorderColor(int color) {
        this.tagBorderColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every tag goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row breaks only when it already holds a tag, so a tag wider than the space gets a
            // row of its own.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap after each tag, so a row's width is x minus one gap. With
            // space 200, tags 80, 80 and 60, and gap 8, x goes 88 then 176; 176 + 60 passes 200,
            // so 60 starts a second row and widest stays 168.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break against the width actually assigned, not the measure spec.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
