/*
 * Shows a flat list of bank entries mixed with index headers, with one of two row layouts per
 * position. getItemViewType asks each BankItem whether it is an index. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills that layout's single TextView with either the
 * sort-key text or the label. Taps on either kind of row go to one optional callback, and setItems
 * replaces the whole list and rebinds every row.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.common.inter.ResultCallback;

import java.util.List;

/**
 * This is the raw adapter type, so onBindViewHolder casts each holder according to its view type.
 */
public class BankIndexAdapter extends RecyclerView.Adapter {

    public static final int TYPE_INDEX = 0;
    public static final int TYPE_ITEM = 1;

    private Context context;
    private List<BankItem> items;
    private ResultCallback<BankItem> itemClickListener;

    /**
     * The list is kept by reference, not copied. getItemCount reads it directly, so it must be
     * non-null before the first layout pass.
     */
    public BankIndexAdapter(Context context, List<BankItem> pList) {
        this.context = context;
        items = pList;
    }

    public void setItems(List<BankItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast depends on getItemViewType and onCreateViewHolder agreeing: an index item
        // always gets an IndexHolder, and any other item gets a BankItemHolder.
        if (getItemViewType(position) == TYPE_INDEX) {
            ((IndexHolder) holder).textView.setText(items.get(position).getSortKeyText());
        } else {
            ((BankItemHolder) holder).textView.setText(items.get(position).label);
        }

        // The handler reads the item at the position captured when the row was bound. It skips the
        // callback when no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                    itemClickListener.onResult(items.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INDEX) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_index_header, parent, false);
            IndexHolder holder = new IndexHolder(view);
            holder.textView = (TextView) view.findViewById(R.id.tv_index);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank_name2, parent, false);
            BankItemHolder holder = new BankItemHolder(view);
            holder.textView = (TextView) view.findViewById(R.id.tv_item);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list [header A, bank, bank, header B] gives the view types 0, 1, 1, 0.
        if (items.get(position).isIndex()) {
            return TYPE_INDEX;
        }

        return TYPE_ITEM;
    }

    public void setItemClickListener(ResultCallback<BankItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each holder keeps the TextView found at creation, so binding does not repeat findViewById.
     */
    private static class IndexHolder extends RecyclerView.ViewHolder {

        TextView textView;

        IndexHolder(View itemView) {
            super(itemView);
        }
    }

    private static class BankItemHolder extends RecyclerView.ViewHolder {

        TextView textView;

        BankItemHolder(View itemView) {
            super(itemView);
        }
    }
}
