/*
 * Binds products into list rows: a name with an optional smaller subtitle line, and a rounded
 * photo loaded through ImageLoader.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Product;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class ProductAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * Set only by the three-argument constructor; false otherwise.
     */
    private boolean compact;

    public ProductAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    public ProductAdapter(Context context, int layoutId, boolean compact) {
        // Runs the two-argument constructor first, then records compact.
        this(context,layoutId);
        this.compact = compact;
    }

    @Override
    public void convert(viewholder.ViewHolder holder, Product model) {
        // Without a subtitle, the raw productName is set directly. Otherwise one styled text holds
        // the name at normal size, a newline, and the subtitle at 0.76 times size.
        if(TextUtils.isEmpty(model.proSubTitle)){
            holder.setText(R.id.tv_name,model.productName);
        }else {
            TextView tvText = (TextView) holder.getView(R.id.tv_name);
            SpannableHelper.of(nonNullText(model.productName)+"\n").relativeSize(1f).append(nonNullText(model.proSubTitle)).relativeSize(0.76f).into(tvText);
        }
        ImageView ivProduct = (ImageView) holder.getView(R.id.iv_bg);
        // The radius of 5f goes through DensityUtils.b, and img_default_product is passed for both of the
        // last two arguments.
        int r = DensityUtils.dp2px(5f);
        ImageLoader.displayRound(mContext,r,ivProduct,nonNullText(model.photo),R.mipmap.img_default_product,R.mipmap.img_default_product);
    }
}
