package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Product;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.commonutils.g_2;
import com.jaydenxiao.common.commonutils.l_2;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class ProductAdapter extends a_2<Product> {

    private boolean compact;

    public ProductAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    public ProductAdapter(Context context, int layoutId, boolean compact) {
        this(context,layoutId);
        this.compact = compact;
    }

    @Override
    public void l(h1.b_2 holder, Product model) {
        // Without a subtitle, productName is set as-is. With one, the name and subtitle go on
        // separate lines, with the subtitle at 0.76 of the name's size.
        if(TextUtils.isEmpty(model.proSubTitle)){
            holder.D(R.id.tv_name,model.productName);
        }else {
            TextView tvText = (TextView) holder.d(R.id.tv_name);
            SpannableHelper.create(p(model.productName)+"\n").relativeSize(1f).append(p(model.proSubTitle)).relativeSize(0.76f).into(tvText);
        }
        ImageView ivProduct = (ImageView) holder.d(R.id.iv_bg);
        // The radius of 5f goes through g_2.b, and img_default_product is passed for both of the
        // last two arguments.
        int r = g_2.b(5f);
        l_2.n(a,r,ivProduct,p(model.photo),R.mipmap.img_default_product,R.mipmap.img_default_product);
    }
}
