/*
 * Displays a guide for a shared file, made of a description text and an image, both taken from the
 * File2Customer object injected through ARouter under the key file2Customer.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.File2Customer;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 查看入口：显示说明文字和入口图片
 */
@Route(path = "/activity2/ShareFileUserGuideActivity")
public class ShareFileUserGuideActivity extends BaseActivity {

    @Autowired
    File2Customer file2Customer;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    public void initView(Bundle savedInstanceState) {
            // The injected object can be null when it was not passed or could not be parsed, and
            // the screen then stays empty.
            if(file2Customer!=null){
                TextViewUtils.setTextString(tv_desc,safeText(file2Customer.viewText));
                // The image is fit inside the view without cropping, and Glide caches both the
                // original download and the resized result on disk.
                RequestOptions options = new RequestOptions()
                                      .fitCenter()
                                      .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                                      .load(safeText(file2Customer.baseFileViewImg))
                                      .apply(options)
                                      .into(iv_img);
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_file_user_guide;
    }

    @Override
    public String getTitleText() {
        return "查看入口";
    }
}
