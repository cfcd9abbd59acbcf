/*
 * Binds Article items into list rows through BaseRecyclerAdapter, much like the card adapter but
 * without position-based backgrounds. Each row gets a title whose first label name is drawn with a
 * RoundedBackgroundSpan, plus the thumbnail, the date, the read count from all_num and the share
 * count from share_num. The type code given at construction only adds the brief description for 2
 * or the video duration for 3.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.common.widget.RoundedBackgroundSpan;

import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ArticleSummaryAdapter extends BaseRecyclerAdapter<Article> {

    /**
     * Fixed at construction; any value other than 2 or 3 adds nothing beyond the common fields.
     */
    private final int type;

    public ArticleSummaryAdapter(Context context, int layoutId, int type) {
        super(context, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, Article item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        String labelStr = CollectionUtils.isEmpty(item.label) ? "" : nonNullText(item.label.get(0).name);
        String title = labelStr + item.title;
        SpannableString spanTitle = new SpannableString(title);
        // The span is skipped when there are no labels or the first label's name is empty, so the
        // title then has no highlighted prefix.
        if (!TextUtils.isEmpty(labelStr)) {
            int textColor = ContextCompat.getColor(mContext, R.color.col_label);
            int labelBg = ContextCompat.getColor(mContext, R.color.col_label);
            RoundedBackgroundSpan span = new RoundedBackgroundSpan(textColor, labelBg, 3);
            spanTitle.setSpan(span, 0, labelStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spanTitle);
        holder.setImageUrl(R.id.iv_thumb, nonNullText(item.thumb));
        holder.setText(R.id.tv_date, nonNullText(item.create_time));

        //阅读数
        String readText = mContext.getResources().getString(R.string.read, nonNullText(item.all_num));
        //分享数
        String shareText = mContext.getResources().getString(R.string.share, nonNullText(item.share_num));
        holder.setText(R.id.tv_read, readText);
        holder.setText(R.id.tv_share, shareText);
        // The read and share texts above are set for every type; this switch adds just one more
        // field.
        switch (type) {
            case 2:
                holder.setText(R.id.tv_desc, nonNullText(item.brief_info));
                break;
            case 3:
                holder.setText(R.id.tv_duration, nonNullText(item.video_time));
                break;
        }
    }
}
