/*
 * Fills FollowUpDetailActivity's followUp and customerDetail fields by parsing JSON strings from
 * the launching intent's "mFollowUp" and "mCustomerDetail" extras with the registered
 * SerializationService. When no such service is registered, it logs one error per field and leaves
 * both fields untouched. If they are then still null, FollowUpDetailActivity.initView shows a
 * toast and closes the page.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FollowUp;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowUpDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; it is not cached between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowUpDetailActivity substitute = (FollowUpDetailActivity)target;
    if (null != serializationService) {
      // The extra key carries an "m" prefix that the field name lacks, so a sender must use the
      // prefixed key.
      substitute.followUp = (FollowUp) serializationService.parseObject(substitute.getIntent().getStringExtra("mFollowUp"), new TypeWrapper<FollowUp>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mFollowUp' in class 'FollowUpDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.customerDetail = (CustomerDetail) serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'FollowUpDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
