/*
 * Pages through guide images, inflating one view per page on demand and removing it when the pager
 * drops it. The page view itself serves as the pager's key object, and isViewFromObject matches it
 * by identity. Only the last page responds to taps, which go to an optional ResultCallback. The
 * constructor converts an optional dp margin to pixels once.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.GuidePage;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter  {
    private final Context context;
    private final List<GuidePage> pages;
    private ResultCallback<GuidePage> listener;
    /**
     * Stays 0 when the margin given is 0 or negative.
     */
    private int pageMarginPx;

    public GuidePagerAdapter(Context context, List<GuidePage> pages) {
        this(context, pages, 0);
    }

    /**
     * pageMargin is in dp; for example, 8 becomes DensityUtils.dp2px(8).
     */
    public GuidePagerAdapter(Context context, List<GuidePage> pages, int pageMargin) {
        this.context = context;
        this.pages = pages;
        if (pageMargin > 0) {
            pageMarginPx = DensityUtils.dp2px(pageMargin);
        }
    }



    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final GuidePage page = pages.get(position);
        // The view is inflated with no parent and then added by hand, because the pager expects
        // instantiateItem to add the page to the container itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_guide, null);
        container.addView(view);
        ImageView iv = view.findViewById(R.id.iv_img);
        ImageLoader.display(context, iv, page.imgFile);

        // With 3 pages only position 2 gets a listener; a single page is both first and last, so
        // it is clickable.
        final boolean lastPage = position == pages.size() - 1;
        if (lastPage) {
            view.setOnClickListener(v -> onPageClick(page, v));
        }
        return view;
    }

    private void onPageClick(GuidePage page, View v) {
        if (listener != null) {
            listener.onResult(page);
        }
    }

    public void setListener(ResultCallback<GuidePage> listener) {
        this.listener = listener;
    }

}
