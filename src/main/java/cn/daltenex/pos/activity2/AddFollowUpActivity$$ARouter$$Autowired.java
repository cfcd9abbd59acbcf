/*
 * Fills the two object fields of an AddFollowUpActivity from its launching intent. Each field's
 * string extra, keyed by the field name, is parsed into CustomerDetail or FollowUp through the
 * SerializationService that ARouter finds. With no such service, both fields stay unset and one
 * error is logged per field.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FollowUp;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFollowUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, and a null result means no
    // implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFollowUpActivity substitute = (AddFollowUpActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser knows
      // which class to build.
      substitute.mCustomerDetail = (CustomerDetail) serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'AddFollowUpActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mFollowUp = (FollowUp) serializationService.parseObject(substitute.getIntent().getStringExtra("mFollowUp"), new TypeWrapper<FollowUp>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mFollowUp' in class 'AddFollowUpActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
