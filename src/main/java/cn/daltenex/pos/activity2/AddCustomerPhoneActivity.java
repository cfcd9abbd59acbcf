/*
 * Collects a customer's mobile number and saves it to the CRM backend, together with identity
 * fields from the CustomerList passed in. mCustomerList arrives through ARouter injection, and the
 * two views arrive through ButterKnife binding. Tapping tv_next validates the number and posts a
 * JSON form. On success it broadcasts an update event and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerForm;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.RegexUtils;

import okhttp3.RequestBody;

/**
 * ARouter opens this screen under this path; callers pass the customer under the extra key
 * mCustomerList.
 */
@Route(path = "/activity2/AddCustomerPhoneActivity")
public class AddCustomerPhoneActivity extends BaseActivity {
	@Autowired
	CustomerList mCustomerList;
	@BindView(R.id.tv_mobile)
	TextView tv_mobile;
	@BindView(R.id.tv_next)
	TextView tv_next;

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_customer_phone;
	}

	@Override
	public String getTitleText() {
		return "联系方式";
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// finish only schedules the close, so the toast below still shows and the method simply
		// returns.
		if (mCustomerList == null) {
			finish();
			showToast("客户信息不能为空");
		}
	}

	@Override
	public void initTheme() {
		super.initTheme();
		UserManager.getInstance().styleButton(tv_next);
	}

	@OnClick({R.id.tv_next})
	void onClick(View v) {
		String mobile = TextViewUtils.getTrimmedText(tv_mobile);
		if (TextUtils.isEmpty(mobile)) {
			showToast("请输入手机号码");
		} else if (!RegexUtils.isMobile(mobile)) {
			showToast("请输入正确手机号");
		} else {
			saveCustomer(mobile);
		}
	}

	/**
	 * Copies id, sourceType and customerName from mCustomerList, which must be non-null by now;
	 * only mobile comes from the input.
	 */
	private void saveCustomer(final String mobile) {
		CustomerForm customerForm = new CustomerForm();
		customerForm.userId = UserManager.getInstance().getUserId();
		customerForm.id = mCustomerList.id;
		customerForm.sourceType = mCustomerList.sourceType;
		customerForm.customerName = mCustomerList.customerName;
		customerForm.mobile = mobile;

		// The form is serialized with the shared Gson instance and posted as a JSON body to the
		// saveCustomerInfo endpoint; RxSchedulers.ioMain sets the threads for the request and for
		// delivering its result.
		String jsonParamet = AppConstants.GSON.toJson(customerForm);
		RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, jsonParamet);
		rxManager.add(ApiClient.getApi().postJson(requestBody, "api/blade-crm/crmcustomer/saveCustomerInfo")
				.compose(RxSchedulers.ioMain()).subscribe(new
				BaseCodeSubscriber<BaseCode>(context) {
					@Override
					protected void onSuccess(BaseCode value) {
						AddCustomerPhoneActivity.this.showToast(value.getMsg());
						AddCustomerPhoneActivity.this.rxManager.post("update_customer_info_success", "0");
						AddCustomerPhoneActivity.this.finish();
					}
				}));
	}
}
