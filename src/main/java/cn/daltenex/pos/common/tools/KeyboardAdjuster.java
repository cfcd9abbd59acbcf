/*
 * Resizes an activity's content view to the visible window height so that the soft keyboard does
 * not cover input fields. assistActivity creates an instance that is referenced only by the
 * global-layout listener it registers. On each layout pass, adjustContentHeight compares the
 * visible height with the last value it applied, and only when they differ writes it into the
 * content view's layout params and requests a layout.
 */
package cn.daltenex.pos.common.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * @Description: 输入法弹窗后重置布局大小，避免遮挡输入项目
 */
public class KeyboardAdjuster {

    private View contentView;//activity的content
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private KeyboardAdjuster(Activity activity){
        // Must be called after setContentView, since it takes child 0 of android.R.id.content.
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                adjustContentHeight();
            }
        });

        // This assumes the content child sits in a FrameLayout; the same params object is changed
        // in place on every adjustment.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight(){

        int visibleHeight = computeVisibleHeight();
        //能见高度和上一个显示高度不一样，则做处理
        if(visibleHeight != lastVisibleHeight){
            int totalHeight = contentView.getRootView().getHeight();
            int softkeyboardHeight = totalHeight - visibleHeight;
            // This reduces to the visible height: with a root of 1920 and a visible frame of 1000,
            // the keyboard height is 920 and the content height becomes 1000.
            contentLayoutParams.height = totalHeight - softkeyboardHeight;
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight(){
        Rect r = new Rect();
        // 计算outRect的值代表了可以显示的内容，就是返回值不包括状态栏的宽度和高度
        contentView.getWindowVisibleDisplayFrame(r);

        return r.bottom - r.top;
    }

    /**
     * @param activity 需要在软键盘弹出时调整布局的Activity
     */
    public static void assistActivity(Activity activity) {
        new KeyboardAdjuster(activity);
    }
}
