/*
 * Lists WDProduct entries with an image, a name and two switches, or with a top action in place of
 * the switches when top mode is on. convert stores each row's index on its item, sets the switches
 * from isShow and isTop, and forwards switch and top clicks to three optional ResultCallbacks.
 * setTopMode changes the mode and rebinds every row.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.WDProduct;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class WDProductAdapter extends BaseRecyclerAdapter<WDProduct>{

    /**
     * Any of the three callbacks may be null; a click then reaches no callback.
     */
    private ResultCallback<WDProduct> showIndexListener;
    private ResultCallback<WDProduct> upDownListener;
    private ResultCallback<WDProduct> topListener;
    private boolean topMode;

    public WDProductAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, WDProduct item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageLoader.displayRound(mContext, 5, ivImg, nonNullText(item.pro_img), R.mipmap.icon_default_pfc, R.mipmap.icon_default_pfc);
        holder.setText(R.id.tv_title, nonNullText(item.pro_name));
        // The divider is hidden where adapter position minus 1 equals mDatas.size().
        holder.setVisible(R.id.v_line, mDatas.size() != holder.getAdapterPosition() - 1);
        // Written into the item on each bind, so it is current only for rows that have been bound.
        // Adapter position 2 gives index 0.
        item.position = holder.getAdapterPosition() - 2;

        SwitchButton sbShowIndex = holder.getView(R.id.sb_show_index);
        SwitchButton sbUp = holder.getView(R.id.sb_up_down);
        // The switches are set from item state on every bind. A click reaches a callback, but
        // convert itself does not change isShow or isTop.
        sbShowIndex.setChecked(item.isShow());
        sbUp.setChecked(item.isTop());

        if(topMode){
            holder.setVisible(R.id.tv_top, true);
            holder.setVisible(R.id.sb_show_index, false);
            holder.setVisible(R.id.sb_up_down, false);
        }else {
            holder.setVisible(R.id.tv_top, false);
            // Outside top mode, the show-index switch appears only for items where isTop() is
            // true.
            holder.setVisible(R.id.sb_show_index, item.isTop());
            holder.setVisible(R.id.sb_up_down, true);
        }

        sbShowIndex.setOnClickListener(v -> onShowIndexClick(item, v));
        sbUp.setOnClickListener(v -> onUpDownClick(item, v));
        holder.setOnClickListener(R.id.tv_top, v -> onTopClick(item, v));
    }

    private void onShowIndexClick(WDProduct item, View view){
        if(showIndexListener != null){
            showIndexListener.onResult(item);
        }
    }

    private void onUpDownClick(WDProduct item, View view){
        if(upDownListener != null){
            upDownListener.onResult(item);
        }
    }

    private void onTopClick(WDProduct item, View view){
        if(topListener != null){
            topListener.onResult(item);
        }
    }

    /**
     * Replaces all three at once; pass null for any that is not needed.
     */
    public void setListeners(ResultCallback<WDProduct> showIndexListener,
                             ResultCallback<WDProduct> upDownListener,
                             ResultCallback<WDProduct> topListener){
        this.showIndexListener = showIndexListener;
        this.upDownListener = upDownListener;
        this.topListener = topListener;
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
        // The mode changes which views each row shows, so every row is rebound.
        notifyDataSetChanged();
    }

    public boolean isTopMode(){
        return topMode;
    }
}
