/*
 * Binds market report items into rows. Each row has a title whose leading type name is drawn with
 * a rounded label span, a rounded thumbnail, the creation time, and a line of read and share
 * counts built from a string resource.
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
import cn.daltenex.pos.bean.MarketReport;
import cn.daltenex.pos.common.widget.RoundedBackgroundSpan;

import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 市场研报
 */
public class MarketReportAdapter extends BaseRecyclerAdapter<MarketReport> {

    public MarketReportAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MarketReport bean) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // The type name is put in front of the title so both sit in one TextView; the span below
        // styles only that leading part.
        String content = nonNullText(bean.type_name) + bean.title;
        SpannableString spannableString = new SpannableString(content);
        // With no type name, no span is set and the title is drawn plain.
        if (!TextUtils.isEmpty(bean.type_name)) {
            int borderColor = ContextCompat.getColor(mContext, R.color.col_label);
            // Border and text take the same colour resource, col_label.
            int textColor = ContextCompat.getColor(mContext, R.color.col_label);
            RoundedBackgroundSpan roundedBackgroundSpan =
                    new RoundedBackgroundSpan(borderColor, textColor, 3);
            // The span runs from index 0 up to the type name's length, e.g. a four-character type
            // name covers characters 0 to 3. SPAN_INCLUSIVE_EXCLUSIVE keeps text inserted at the
            // start inside the span.
            spannableString.setSpan(roundedBackgroundSpan,
                    0, bean.type_name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spannableString);

        ImageView ivThumb = (ImageView) holder.getView(R.id.iv_thumb);
        ImageLoader.displayRound(mContext, 5, ivThumb, nonNullText(bean.filepath), 0, 0);

        holder.setText(R.id.tv_date, nonNullText(bean.create_time));
        // The browse count and share count fill the two arguments of the read_and_share format
        // string, in that order.
        holder.setText(R.id.tv_read_share,
                mContext.getResources().getString(R.string.read_and_share,
                        nonNullText(bean.browse_num), nonNullText(bean.share_num)));
    }
}
