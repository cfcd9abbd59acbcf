/*
 * Builds one page per poster for a ViewPager, each inflated from a QR share layout. An active
 * poster hides the QR block and shows the code image; any other poster shows the QR block only
 * while showQrLayout is set. The inflated view is itself the page key, so isViewFromObject
 * compares by identity and destroyItem removes it from the container.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Poster2;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.DensityUtils;

import java.util.List;

public class PosterPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Poster2> posters;

    /**
     * Stored in pixels after dp2px; it is 0 when the constructor received 0 or less.
     */
    private int pageSpacing;

    private boolean showQrLayout;

    public PosterPagerAdapter(Context context, List<Poster2> posters) {
        // Delegates with spacing 0, so the pixel field stays 0.
        this(context, posters,0);
    }

    public void setShowQrLayout(boolean showQrLayout) {
        this.showQrLayout = showQrLayout;
        notifyDataSetChanged();
    }

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param posters     海报列表
     * @param pageSpacing 间距，单位dp
     */
    public PosterPagerAdapter(Context context, List<Poster2> posters, int pageSpacing) {
        this.context = context;
        this.posters = posters;
        // Zero or negative spacing skips DensityUtils.b and leaves the field at 0.
        if (pageSpacing > 0) {
            this.pageSpacing = DensityUtils.dp2px(pageSpacing);
        }
    }

    @Override
    public int getCount() {
        return posters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Poster2 poster = posters.get(position);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_poster_qr_share,null);
        ImageView ivPoster = itemView.findViewById(R.id.iv_poster);
        ImageView ivCode = itemView.findViewById(R.id.iv_code);
        ImageView ivQr = itemView.findViewById(R.id.iv_qr);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvMobile = itemView.findViewById(R.id.tv_mobile);
        TextView tvFix = itemView.findViewById(R.id.tv_fix);

        RelativeLayout rlQr = itemView.findViewById(R.id.rl_qr);
        // For inactive posters, iv_code visibility is left as the layout sets it.
        if(poster.isActive()){
            TextViewUtils.setVisible(rlQr,false);
            TextViewUtils.setVisible(ivCode,true);
        }else {
            TextViewUtils.setVisible(rlQr,showQrLayout);
        }

        // Adds the page with width 1 and height 1 through ViewGroup.addView(View, int, int), then
        // returns the same view as the key.
        container.addView(itemView, 1, 1);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
