/*
 * Shows a popup list of MenuItem rows and reports which row index was tapped. The constructor
 * inflates the layout, sizes it to its content, sets the animation and outside-touch dismissal,
 * and binds a MenuItemAdapter to a list the window owns. setDataSource swaps that list's contents
 * in place and refreshes the adapter, and each tap reaches the listener set by setOnItemClick.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.daltenex.pos.R;

import java.util.ArrayList;
import java.util.List;

public class LTSelectPouWindow extends PopupWindow {

    private ItemClickListener onItemClick;

    private List<MenuItem> mDataSource;
    private MenuItemAdapter mAdapter;

    /**
     * Values for the constructor's type argument; the one-argument constructor passes POP_UP.
     */
    public static final int POP_UP = 0;
    public static final int POP_DOWN = 1;

    public LTSelectPouWindow(Context context) {

        this(context, POP_UP);
    }

    public void setDataSource(List<MenuItem> dataSource) {

        // Copies into the list the adapter already holds instead of replacing the reference, so
        // the adapter built in the constructor sees the new rows after notifyDataSetChanged.
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        mAdapter.notifyDataSetChanged();
    }

    public LTSelectPouWindow(Context context, int type) {

        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_lt_select_pop_window, null);
        setContentView(contentView);

        /**
         * 设置默认的外部高、宽
         */
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * 设置各种动画效果
         */
        setAnimationStyle(R.style.pop_window_animation);
        // 点击空白处时，隐藏掉pop窗口
        setFocusable(true);
        // 设置popupwindow背景
        setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);

        /**
         * 设置默认listview数据
         */
        mDataSource = new ArrayList<>();
        // The adapter keeps mDataSource itself, which is why setDataSource only mutates that list.
        mAdapter = new MenuItemAdapter(context, mDataSource, false);
        ListView listView = contentView.findViewById(R.id.lv_common_popup_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {

            // Taps made before a listener is set are dropped; the index passed on is the row's
            // position in the list.
            if (onItemClick != null) {

                onItemClick.onItemSelected(position);
            }
        });
    }

    public void setOnItemClick(ItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface ItemClickListener {

        void onItemSelected(int index);
    }
}
