/*
 * Shows a flat list of BankItem entries. Entries whose isIndex() is true are drawn as section
 * headers with their sort key text, and the rest as bank name rows. getItemViewType picks the type
 * per position and onCreateViewHolder inflates the matching layout, keeping its TextView in the
 * holder. onBindViewHolder casts the holder back by the same type. Clicks on any row, headers
 * included, go to the optional item click listener, and setItems swaps the whole list and rebinds.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.BankItem;
import cn.daltenex.pos.common.inter.ResultCallback;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; both methods
     * must agree on them, or the holder casts in onBindViewHolder fail.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private Context context;
    /**
     * Read by every count, type and bind call, so it must hold a list while the adapter is
     * attached.
     */
    private List<BankItem> items;
    private ResultCallback<BankItem> itemClickListener;

    public BankListAdapter(Context context, List<BankItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<BankItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the item, so the cast matches the holder that
        // onCreateViewHolder built for this type.
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.textView.setText(items.get(position).getSortKeyText());
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.textView.setText(items.get(position).label);

        }
        // The listener is set on header rows as well, so index entries are passed to the item
        // click listener too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onResult(items.get(position));
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_index_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            // The TextView is found once at creation and kept in the holder, so each bind only
            // sets text.
            headerViewHolder.textView = (TextView) view.findViewById(R.id.tv_index);
            return headerViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank_name2, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            itemViewHolder.textView = (TextView) view.findViewById(R.id.tv_item);
            return itemViewHolder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index entries become headers; any other entry is a plain bank name row.
        if (items.get(position).isIndex())
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(ResultCallback<BankItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
