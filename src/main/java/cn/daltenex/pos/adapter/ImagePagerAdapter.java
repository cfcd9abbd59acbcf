/*
 * Pages through a list of image URLs, creating a new full-size ImageView for each page and
 * removing it when the pager destroys that page. When a positive value is given at construction,
 * it is converted from dp to px and the image is loaded through displayRound; otherwise a plain
 * display is used.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Holds px, not dp: a constructor value of 8 is stored as DensityUtils.dp2px(8), and 0 or
     * below leaves it at 0.
     */
    private int placeholderRes;
    /**
     * Kept by reference; getCount reads its size on each call.
     */
    private List<String> images;

    public ImagePagerAdapter(Context context, List<String> images) {
        this(context, images, 0);
    }

    public ImagePagerAdapter(Context context, List<String> images, int placeholderRes) {
        this.context = context;
        this.images = images;
        if(placeholderRes > 0){
            this.placeholderRes = DensityUtils.dp2px(placeholderRes);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        if(placeholderRes > 0){
            ImageLoader.displayRound(context, placeholderRes, view, images.get(position), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            ImageLoader.display(context, view, images.get(position));
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
