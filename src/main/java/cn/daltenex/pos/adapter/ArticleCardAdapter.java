/*
 * Binds Article items into cards for a BaseQuickAdapter list, styling each row by its position and
 * by the type code given at construction. convert gives the last row a rounded-bottom background
 * and builds a title whose first label name is drawn with a RoundedBackgroundSpan. It then loads
 * the thumbnail and date, and fills in the counters, description or duration that the type code
 * selects. Null or empty text fields are shown as "" through emptyIfNull.
 */
package cn.daltenex.pos.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.common.widget.RoundedBackgroundSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;

public class ArticleCardAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    /**
     * Fixed at construction. convert reads it to choose which extra fields a row gets; values
     * other than 1, 2 or 3 leave only the title, thumbnail and date set.
     */
    private final int type;

    public ArticleCardAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Article item) {
        // Both background branches are needed because row views are recycled, and a view that was
        // once the last row would otherwise keep its rounded background. With 5 items, only layout
        // position 4 gets it.
        boolean lastItem = helper.getLayoutPosition() == (mData.size() - 1);
        View view = helper.getConvertView();
        if (lastItem) {
            view.setBackgroundResource(R.drawable.shape_left_right_bottom_corner_bg);
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        // Only the first label is used. With label name "Hot" and title "News" the text becomes
        // "HotNews", and the span covers indexes 0 to 3, which is the label part alone.
        String labelStr = CollectionUtils.isEmpty(item.label) ? "" : emptyIfNull(item.label.get(0).name);
        String title = labelStr + emptyIfNull(item.title);
        SpannableString spanTitle = new SpannableString(title);
        if (!TextUtils.isEmpty(labelStr)) {
            int textColor = ContextCompat.getColor(mContext, R.color.col_label);
            int labelColor = ContextCompat.getColor(mContext, R.color.col_label);
            RoundedBackgroundSpan span = new RoundedBackgroundSpan(textColor, labelColor, 3);
            spanTitle.setSpan(span, 0, labelStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spanTitle);

        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        ImageLoader.display(mContext, ivThumb, emptyIfNull(item.thumb));

        //阅读数
        String readText = mContext.getResources().getString(R.string.read, emptyIfNull(item.all_num));
        // all_num feeds both the read text and the watch text, and share_num feeds both the
        // forward text and the share text. The type code picks which pair is shown.
        String watchText = mContext.getResources().getString(R.string.watch, emptyIfNull(item.all_num));

        //转发数
        String forwardText = mContext.getResources().getString(R.string.forward, emptyIfNull(item.share_num));
        //分享数
        String shareText = mContext.getResources().getString(R.string.share, emptyIfNull(item.share_num));
        helper.setText(R.id.tv_date, emptyIfNull(item.create_time));
        switch (type) {
            case 2:
                helper.setText(R.id.tv_read, readText);
                helper.setText(R.id.tv_share, shareText);
                helper.setText(R.id.tv_desc, emptyIfNull(item.brief_info));
                break;
            case 1:
                helper.setText(R.id.tv_read, readText);
                helper.setText(R.id.tv_share, forwardText);
                break;
            case 3:
                helper.setText(R.id.tv_read, watchText);
                helper.setText(R.id.tv_share, shareText);
                helper.setText(R.id.tv_duration, emptyIfNull(item.video_time));
                break;
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "".
     */
    public String emptyIfNull(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
