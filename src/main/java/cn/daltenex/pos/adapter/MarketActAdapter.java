/*
 * Renders marketing activity rows. Each title is prefixed by its type label, drawn with a rounded
 * background span, and each row also has a rounded thumbnail, the creation time and a view count.
 * The showShareCount flag, fixed at construction, decides whether the count line also shows the
 * share total.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MarketAct;
import cn.daltenex.pos.common.widget.RoundedBackgroundSpan;

import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 营销活动列表适配器
 */
public class MarketActAdapter extends BaseRecyclerAdapter<MarketAct> {
    /**
     * False unless set by the three-argument constructor, and read only in convert.
     */
    private boolean showShareCount;

    public MarketActAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MarketActAdapter(Context context, int layoutResId, boolean showShareCount) {
        super(context, layoutResId);
        this.showShareCount = showShareCount;
    }

    @Override
    public void convert(ViewHolder holder, MarketAct item) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // The label text goes first so the span can cover indices 0 to type_name.length(). For
        // type_name "Sale" and title "Spring", the span covers "Sale" in "SaleSpring".
        String title = nonNullText(item.type_name) + item.title;
        SpannableString spannable = new SpannableString(title);
        // 类型样式
        if (!TextUtils.isEmpty(item.type_name)) {
            int borderColor = ContextCompat.getColor(mContext, R.color.col_label);
            int textColor = ContextCompat.getColor(mContext, R.color.col_label);
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start join the label, while text
            // added at its end does not. Border and text use the same colour.
            spannable.setSpan(new RoundedBackgroundSpan(borderColor, textColor, 3), 0, item.type_name.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spannable);
        ImageView ivThumb = (ImageView) holder.getView(R.id.iv_thumb);
        ImageLoader.displayRound(mContext, 5, ivThumb, nonNullText(item.filepath), 0, 0);
        holder.setText(R.id.tv_date, nonNullText(item.create_time));
        // 浏览/分享量显示控制
        String readAndShare = mContext.getResources().getString(R.string.read_and_share,
                nonNullText(item.browse_num), nonNullText(item.share_num));
        // With the flag off, only the browse count is formatted into the read string, and the
        // share string built above is discarded.
        holder.setText(R.id.tv_read_share, showShareCount ? readAndShare
                : mContext.getResources().getString(R.string.read, nonNullText(item.browse_num)));
    }
}
