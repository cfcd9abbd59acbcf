/*
 * Fills the three object fields of CompleteOrderConfirmActivity from the Intent that launched it.
 * Each field is read as a string extra under its own field name. That string is parsed into the
 * field's bean type by the SerializationService found through ARouter. If no such service is
 * found, each field is left as it was and one error is logged per field.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompleteOrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    // The service is looked up again on each inject call and stored in the field. A null result
    // means no SerializationService implementation is registered with ARouter.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompleteOrderConfirmActivity substitute = (CompleteOrderConfirmActivity) target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject knows
      // which bean class to build. If the extra is absent, getStringExtra passes null to the
      // parser.
      substitute.mNewOrderForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mNewOrderForm"), new TypeWrapper<NewOrderForm>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mNewOrderForm' in class 'CompleteOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrderDetail"), new TypeWrapper<OrderDetail>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrderDetail' in class 'CompleteOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mCustomerDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'CompleteOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
