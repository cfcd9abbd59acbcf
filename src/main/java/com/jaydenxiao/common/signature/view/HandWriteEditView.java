/*
 * An EditText for handwriting input, where each character can be an inline bitmap and the lines
 * are spaced like ruled paper. Both the first draw and every text change apply the same
 * line-height layout: zero font padding, line spacing fixed to lineHeight, and the glyphs centred
 * by padding. insertImage puts a bitmap at the cursor, insertSpace reuses it with a blank square,
 * and deleteChar removes the item before the cursor. The measured height is allowed to grow with
 * the content, and text changes are forwarded to an optional listener.
 */
package com.jaydenxiao.common.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.jaydenxiao.common.signature.util.DensityUtil;
import com.jaydenxiao.common.signature.util.EditTextStyleUtil;

/**
 * Description:自定手写效果EditView
 */

public class HandWriteEditView extends AppCompatEditText {
    /**
     * Pixel height of every ruled line; initView replaces the default with 40dp converted for the
     * screen density.
     */
    private float lineHeight = 150f;
    /**
     * Set on the first draw so the layout adjustments in onDraw run only once.
     */
    boolean spacingApplied = false;
    private  AfterTextChangedListener listener;

    public HandWriteEditView(Context context) {
        super(context);
        initView();
    }

    public HandWriteEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HandWriteEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setTextIsSelectable(false);//取消长按选择Span功能
        this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.setGravity(Gravity.START);
        EditTextStyleUtil.applyStyle(this);
        lineHeight = DensityUtil.dp2px(getContext(), 40f);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if(listener!=null){
                    listener.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Clearing the spacing first and then setting multiplier 0 makes each line exactly
                // lineHeight tall. Padding of v top and -v bottom moves the glyphs to mid-line;
                // e.g. 120px lines with 48px text give v = 36.
                setLineSpacing(0, 1);
                setLineSpacing(lineHeight, 0);
                setIncludeFontPadding(false);
                setGravity(Gravity.CENTER_VERTICAL);
                int v = (int) ((lineHeight - getTextSize()) * 0.5f);
                setPadding(getPaddingLeft(), v, getPaddingRight(), -v);
            }
        });
    }

    public Editable insertImage(Bitmap bitmap){
        if(bitmap==null){
            return null;
        }
        // The one-character string only carries the ImageSpan, so the bitmap takes exactly one
        // character slot, which deleteChar can remove in a single step.
        SpannableString ss = new SpannableString("1");
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        ss.setSpan(span, ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable edit = this.getText();
        int index = this.getSelectionStart();
        edit.insert(index, ss);
        // After the edit is put back into the view, the cursor moves past the inserted slot so
        // later inserts follow it.
        this.setText(edit);
        this.setSelection(index + ss.length());
        return  edit;
    }
    /**
     * 插入字符
     * @param width 宽度
     */
    public void insertSpace(int width){
        // Converts the dp width to pixels and uses it for both sides of a square transparent
        // bitmap. Bitmap.createBitmap rejects a size of zero, so the width must come to at least
        // 1px.
        int bottom = DensityUtil.dp2px(this.getContext(),width);
        Drawable draw = new ColorDrawable(Color.TRANSPARENT);

        final Bitmap bmp = Bitmap.createBitmap(bottom, bottom, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        draw.draw(canvas);

        insertImage(bmp);
    }

    /**
     * 删除字符
     */
    public Editable deleteChar(){//获取输入框中的内容
        // Deletes the single character, or image slot, just before the cursor; returns null when
        // the cursor is at the start and nothing is removed.
        Editable edit = this.getEditableText();
        int index = this.getSelectionStart();
        if(index==0){
            return  null;
        }else {
            edit.delete(index - 1,index);
            return  edit;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs once, after the first super draw, because layout values such as text size are ready
        // by then. requestLayout is needed because padding and spacing change the measured size.
        if(!spacingApplied){
            spacingApplied = true;
            setIncludeFontPadding(false);
            setGravity(Gravity.CENTER_VERTICAL);
            setLineSpacing(lineHeight, 0);
            int v = (int) ((lineHeight - getTextSize()) * 0.5f);
            setPadding(getPaddingLeft(), v, getPaddingRight(), -v);
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets the view take as much height as its text needs, whatever the parent's limit; the
        // shift keeps the size inside the bits a MeasureSpec can hold.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLineHeight(float lineHeight){
        this.lineHeight = lineHeight;
        invalidate();
    }
    public void setAfterTextChangedListener(AfterTextChangedListener listener){
          this.listener = listener;
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    boolean isEmojiAllowed(){
        return false;
    }
    boolean isPasteAllowed(){
        return false;
    }
    boolean isSelectionEnabled(){
        return false;
    }

    boolean isCursorPositionValid(){
        return false;
    }

    @Override
    public  boolean isSuggestionsEnabled(){
        return  false;
    }

    boolean isHandwritingEnabled(){
        return false;
    }
    boolean isLongPressEnabled(){
        return false;
    }

}
