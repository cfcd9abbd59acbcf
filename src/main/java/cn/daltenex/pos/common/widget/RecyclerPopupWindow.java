/*
 * Shows a list of Option values in a popup and reports the tapped option through a ResultCallback.
 * The constructor inflates the popup layout, sets up a vertical RecyclerView backed by
 * OptionAdapter4, and forwards item clicks to whichever listener is set at click time. setOptions
 * replaces the adapter's contents without rebuilding the popup.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.OptionAdapter4;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

public class RecyclerPopupWindow extends PopupWindow {
    private OptionAdapter4 adapter;
    private ResultCallback<Option> listener;

    public RecyclerPopupWindow(Context context, List<Option> options) {
        super(context);
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_recycler_pop_window, null);
        setContentView(contentView);
        RecyclerView recyclerView = ButterKnife.findById(contentView, R.id.recyclerView);

        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        adapter = new OptionAdapter4(context, R.layout.item_menu_popup_list, options);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<Option>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Option item, int position) {
                // The field is read at click time, so the listener may be set after construction;
                // with none set, clicks do nothing, and nothing here dismisses the popup.
                if (listener != null) listener.onResult(item);
            }
        });
    }

    public void setOnOptionSelectListener(ResultCallback<Option> listener) {
        this.listener = listener;
    }

    public void setOptions(List<Option> options) {
        adapter.replaceAll(options);
    }
}
