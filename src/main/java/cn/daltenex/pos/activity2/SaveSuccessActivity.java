/*
 * Shows a result screen whose image, title and message all come from autowired intent extras, with
 * the title used both in the title bar and as the status text.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;

@Route(path = "/activity2/SaveSuccessActivity")
public class SaveSuccessActivity extends BaseActivity {
	@Autowired
	int mImgRes;
	@Autowired
	String mMessage;
	@Autowired
	String mTitle;

	@BindView(R.id.iv_status)
	ImageView iv_status;
	@BindView(R.id.tv_status)
	TextView tv_status;
	@BindView(R.id.tv_msg)
	TextView tv_msg;

	@Override
	public int getLayoutId() {
		return R.layout.activity_save_success;
	}

	@Override
	public String getTitleText() {
		// Null when no mTitle extra was passed.
		return mTitle;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		TextViewUtils.setTextString(tv_msg,mMessage);
		TextViewUtils.setTextString(tv_status,mTitle);
		// Zero means no image was passed, so the layout's own image is kept.
		if (mImgRes != 0) {
			iv_status.setImageResource(mImgRes);
		}

	}
}
