/*
 * Draws a TextView's content rotated about its centre and then shifted, with the angle, offsets
 * and a label colour read from XML attributes. The constructor resolves four custom attributes by
 * index from a local array, defaulting rotation and offsets to 0 and the colour to the UserManager
 * theme colour. onDraw wraps the normal text drawing in a canvas that is saved, rotated,
 * translated and then restored.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

/**
 * 角标视图
 */
public class RotateTextView extends android.support.v7.widget.AppCompatTextView {

    // 旋转角度
    private final int rotationDegree;

    // 水平偏移距离
    private final int translationX;

    // 垂直偏移距离
    private final int translationY;

    // 自定义角标颜色
    private final int labelColor;

    ////////////////////////////////////////////////////////////////////////////////
    // 构造相关方法
    ////////////////////////////////////////////////////////////////////////////////

    private static final int[] STYLEABLE = {
            R.attr.degree,
            R.attr.transX,
            R.attr.transY,
            R.attr.labelColor};

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 3 below follow the order of STYLEABLE, so reordering that array changes
        // which attribute each field reads.
        TypedArray a = context.obtainStyledAttributes(attrs, STYLEABLE);

        rotationDegree = a.getInteger(0, 0);
        // Dimension attributes are converted to whole pixels for the current display density.
        translationX = a.getDimensionPixelSize(1, 0);
        translationY = a.getDimensionPixelSize(2, 0);
        labelColor = a.getColor(3, UserManager.getInstance().getThemeColorInt());
        // The TypedArray is recycled only after all four values are read.
        a.recycle();
    }

    ////////////////////////////////////////////////////////////////////////////////
    // 重写父类方法
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onDraw(Canvas canvas) {
        // 保存当前Canvas绘制区域
        canvas.save();
        // 获取视图宽、高
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 根据中心点旋转指定的角度。
        canvas.rotate(rotationDegree, width / 2, height / 2);
        // 沿X轴、Y轴平移画布。
        canvas.translate(translationX, translationY);
        // The parent draws the text and background into the rotated and shifted canvas.
        super.onDraw(canvas);
        // 恢复当前Canvas绘制区域
        canvas.restore();
    }
}
