/*
 * A WebView that, on each touch-down while scrolled to the top, first scrolls down by one pixel
 * and then passes the event to normal WebView handling.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebView4Scroll extends WebView {
    public WebView4Scroll(Context context) {
        super(context);
    }

    public WebView4Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView4Scroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A scrollY of 0 or less means the top; moving to 1 leaves one pixel of upward scroll
            // available when the gesture starts.
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        }
        return super.onTouchEvent(event);
    }
}
