/*
 * Lays out RadioGroup children left to right and wraps to a new row when the next child, with its
 * margins and the right padding, would pass the available width. onMeasure sizes the group from
 * these rows, taking the widest row and the sum of the row heights. onLayout places each child by
 * the same wrapping rule, using the measured sizes. Each row is as tall as its tallest child plus
 * that child's vertical margins.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowRadioGroup(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		int curLeft = getPaddingLeft();
		int curTop = getPaddingTop();
		int maxHeight = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// The cast relies on each child carrying margin layout params, which RadioGroup's own
			// layout params provide.
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
			// Wraps against the group's actual width r - l. A child wider than a whole row still
			// goes on a row of its own, at the left padding.
			if (curLeft + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + getPaddingRight() > r - l) {
				curLeft = getPaddingLeft();
				curTop += maxHeight;
				maxHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			} else {
				maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
			}
			child.layout(curLeft + lp.leftMargin, curTop + lp.topMargin, curLeft + lp.leftMargin + child.getMeasuredWidth(), curTop + lp.topMargin + child.getMeasuredHeight());
			curLeft += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);// 获取宽度测量规则的大小和模式
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);// 获取高度测量规则的大小和模式
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		int childCount = getChildCount();
		int width = 0;
		int height = 0;
		measureChildren(widthMeasureSpec, heightMeasureSpec);//调用当前group的测绘方法区测绘每一个child view
		int lineWidth = 0;
		int lineHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
			int childWidth = childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;//获取child view在水平方向上的全部宽度
			// Example: spec width 300, padding 10 on each side, three children each 120 wide and
			// 40 tall: 20+0+120 and 20+120+120 fit, but 20+240+120 = 380 wraps, giving a widest
			// row of 240.
			if (getPaddingLeft() + lineWidth + childWidth + getPaddingRight() > widthSpecSize) { //视图执行换行, 更新布局规制高度(叠加行高) 并
				// 充值下一行行宽
				width = Math.max(lineWidth, width);//取较大值
				lineWidth = childWidth;//新起一行
				height += lineHeight;
				lineHeight = childView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
			} else { // 否则累加值lineWidth,lineHeight取最大高度
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin);
			}
			// 最后一个child时把当前行计入
			if (i == childCount - 1) {
				// The last row never reaches the wrap branch, so it is added here; with no
				// children the size is just the padding.
				height += lineHeight;
				width = Math.max(lineWidth, width);
			}
		}
		width += getPaddingLeft() + getPaddingRight();
		height += getPaddingTop() + getPaddingBottom();
		// An EXACTLY spec wins over the computed size; AT_MOST and UNSPECIFIED report the computed
		// rows.
		setMeasuredDimension((widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : width, (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize : height);// 测量容器的实际大小
	}
}
