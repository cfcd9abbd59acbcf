/*
 * Shows bank labels in a list. While a search keyword is set, it wraps each match of the keyword
 * in a colored font tag and renders the label as HTML.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.BankItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankItemAdapter extends BaseRecyclerAdapter<BankItem> {
    private String searchKeyword;
    private String highlightTemplate = "<font color=\"#f24848\">%s</font>";
    public BankItemAdapter(Context context, int layoutId, List<BankItem> data) {
        super(context, layoutId, data);
    }


    @Override
    public void convert(viewholder.ViewHolder holder, BankItem model) {
        TextView tvData = (TextView) holder.getView(R.id.tv_item);
        if(!TextUtils.isEmpty(searchKeyword)){
            String template = String.format(highlightTemplate,searchKeyword);
            // String.replace is literal and case-sensitive and swaps every occurrence, so keyword
            // "AB" turns "AB AB" into two wrapped copies.
            tvData.setText(Html.fromHtml(nonNullText(model.label).replace(searchKeyword,template)));
        }else {
            tvData.setText(nonNullText(model.label));
        }
    }

    /**
     * Keeps the current searchKeyword, so an earlier highlight stays until setDataWithKeyword
     * replaces it.
     */
    public void setData(List<BankItem> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public void setDataWithKeyword(List<BankItem> list,String searchKeyword) {
        this.searchKeyword = searchKeyword;
        this.mDatas = list;
        notifyDataSetChanged();
    }

}
