/*
 * Supplies rows for an XMarqueeView from a list of IndexLog entries handed to the
 * XMarqueeViewAdapter base, which keeps them in mDatas. onCreateView inflates an empty
 * item_access_log_index row, and onBindView fills that row for a position, so the marquee view
 * calls them in that order.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.IndexLog;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.xmarqueeview.XMarqueeView;
import com.jaydenxiao.common.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class AccessLogMarqueeAdapter extends XMarqueeViewAdapter<IndexLog> {
    /**
     * Kept for ImageLoader.displayAvatar in onBindView; the row inflater takes its context from
     * the marquee view instead.
     */
    private Context context;

    public AccessLogMarqueeAdapter(List<IndexLog> data,Context context) {
        super(data);
        this.context = context;
    }

    /**
     * Fills the row for the entry at this position: the entry's name goes to tv_title, format_time
     * to tv_duration, and image and iv_head are passed to ImageLoader.displayAvatar.
     */
    @Override
    public void onBindView(View parent, View root, int position) {
        IndexLog indexLog = mDatas.get(position);
        ImageView ivHead = root.findViewById(R.id.iv_head);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvDuration = root.findViewById(R.id.tv_duration);
        ImageLoader.displayAvatar(context,ivHead, indexLog.image);
        TextViewUtils.setTextString(tvTitle, TextViewUtils.emptyIfNull(indexLog.name));
        TextViewUtils.setTextString(tvDuration, TextViewUtils.emptyIfNull(indexLog.format_time));
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Passing null as the root means the layout's own root layout parameters are not applied
        // at inflation.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_access_log_index, null);
    }
}
