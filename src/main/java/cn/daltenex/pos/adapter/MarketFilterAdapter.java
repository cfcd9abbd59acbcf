/*
 * Keeps a single-selection list of market filters. selectFilter and clearSelection reset every
 * item's checked flag and refresh the list, convert colours and bolds the checked item, and
 * getSelectedId reads back its id.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MarketFilter;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

/**
 * 营销活动过滤列表适配器
 */
public class MarketFilterAdapter extends BaseRecyclerAdapter<MarketFilter> {

    public MarketFilterAdapter(Context context, int layoutResId, List<MarketFilter> datas) {
        super(context, layoutResId);
        // The list is assigned directly instead of being passed to super, so the adapter works on
        // the caller's own list instance.
        mDatas = datas;
    }

    public void selectFilter(MarketFilter filter) {
        for (MarketFilter data : mDatas) {
            data.checked = false;
        }
        // Clearing every flag first keeps at most one item checked. A filter that is not in mDatas
        // still gets checked but never appears in the list.
        filter.checked = true;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (MarketFilter data : mDatas) {
            data.checked = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, MarketFilter item) {
        holder.setText(R.id.cb_text, nonNullText(item.title));
        holder.setTextColor(R.id.cb_text, ContextCompat.getColor(mContext, item.checked
                ? R.color.col_83470C : R.color.color_333));
        TextView tvText = (TextView) holder.getView(R.id.cb_text);
        tvText.getPaint().setFakeBoldText(item.checked);
    }

    /**
     * 获取选中项id
     */
    public String getSelectedId() {
        // Returns the first checked item's id, or null when nothing is checked or the list is
        // empty.
        for (MarketFilter data : mDatas) {
            if (data.checked) {
                return data.id;
            }
        }
        return null;
    }
}
