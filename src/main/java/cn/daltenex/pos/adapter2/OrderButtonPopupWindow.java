/*
 * Popup menu that lists order buttons in a vertical RecyclerView and passes the tapped button to a
 * ResultCallback. The constructor inflates the layout and wires up the adapter and its click
 * handler. setListener can be called after construction, because the handler reads the listener
 * field when the click happens. setButtons swaps the shown list through the adapter's replaceAll.
 */
package cn.daltenex.pos.adapter2;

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
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

public class OrderButtonPopupWindow extends PopupWindow {

    private OrderButtonAdapter adapter;
    private ResultCallback<OrderButton> listener;

    public OrderButtonPopupWindow(Context context, List<OrderButton> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_pop_window3, null);
        setContentView(view);
        RecyclerView recyclerView = ButterKnife.findById(view, R.id.recyclerView);
        setFocusable(true);
        // A non-null background drawable together with focusable and outside-touchable settings
        // lets the popup be dismissed by a touch outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        adapter = new OrderButtonAdapter(context, R.layout.item_menu_popup_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderButton>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, OrderButton orderButton, int position) {
                // Clicks that arrive before setListener has been called are ignored.
                if (listener != null) {
                    listener.onResult(orderButton);
                }
            }
        });
    }

    public void setListener(ResultCallback<OrderButton> listener) {
        this.listener = listener;
    }

    public void setButtons(List<OrderButton> buttons) {
        adapter.replaceAll(buttons);
    }
}
