package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a ViewPager: the flyco SlidingTabLayout.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
