/*
 * Shows a usage guide screen with a fixed title and fills tv_desc4 with styled text when the view
 * is initialized.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.base.BaseActivity;

/**
 * @Package cn.daltenex.pos.activity
 * @Title: ForwardHelperUserGuideActivity
 * @Description: 使用教程
 */

public class ForwardHelperUserGuideActivity extends BaseActivity {

  @BindView(R.id.tv_desc4)
  TextView tv_desc4;

  @Override public int getLayoutId() {
    return R.layout.activity_forward_helper_user_guide;
  }

  @Override public void initView(Bundle savedInstanceState) {
    // Chains five text segments with a foregroundColor call after each one, using color_666 after
    // the body segments and col_FF2A2A after the two "* " markers, then hands the result to
    // tv_desc4 through into, so tv_desc4 must already be bound when initView runs.
    SpannableHelper.of("粘贴复制好的的地址即可\n")
        .foregroundColor(ContextCompat.getColor(context, R.color.color_666))
        .append("* ").foregroundColor(ContextCompat.getColor(context, R.color.col_FF2A2A))
        .append("本次说明以iphone作为示例，安卓用户同理此操作\n")
        .foregroundColor(ContextCompat.getColor(context, R.color.color_666))
        .append("* ").foregroundColor(ContextCompat.getColor(context, R.color.col_FF2A2A))
        .append("仅支持微信公众号推文")
        .foregroundColor(ContextCompat.getColor(context, R.color.color_666))
        .into(tv_desc4);
  }

  @Override public String getTitleText() {
    return "使用教程";
  }

  @Override public void initTheme() {
    super.initTheme();
  }
}
