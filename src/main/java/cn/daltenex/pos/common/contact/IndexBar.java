/*
 * Adapts the letter index bar to the contact screen: the base bar's three protected touch hooks
 * are forwarded to one OnTouchingLetterChangedListener. A touch therefore reports its start, then
 * each letter change, then its end. The letters arrive as a List through setNavigators.
 */
package cn.daltenex.pos.common.contact;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The contact list's A–Z side bar: the letter index with the contact screen's listener, which
 * hears the start, every letter change and the end of a touch.
 */
public class IndexBar extends cn.daltenex.pos.common.indexbar.IndexBar {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);

        void onTouchingStart(String letter);

        void onTouchingEnd(String letter);
    }

    private OnTouchingLetterChangedListener listener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigators(List<String> navigators) {
        // Copies the list into the array the base bar draws and hit-tests; setIndexs then redraws
        // the bar.
        setIndexs(navigators.toArray(new String[0]));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTouchStart(String letter) {
        if (listener != null) {
            listener.onTouchingStart(letter);
        }
    }

    @Override
    protected void onIndexChanged(String letter) {
        // Runs the base behaviour first (showing the letter in the selected-index TextView and
        // notifying the base listener), then the contact listener hears the change.
        super.onIndexChanged(letter);
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
    }

    @Override
    protected void onTouchEnd(String letter) {
        super.onTouchEnd(letter);
        if (listener != null) {
            listener.onTouchingEnd(letter);
        }
    }
}
