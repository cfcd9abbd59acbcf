package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a ViewPager: the flyco SlidingTabLayout.
 */
public class SlidingTabLayout2 extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
