/*
 * Copies the extras of the Intent that started TransOrderConfirmActivity into its injected fields.
 * Three object fields are read as strings and parsed into typed objects through ARouter's
 * SerializationService. The boolean field comes straight from the extras. The service is looked up
 * once per inject call. When no service is registered, the object fields keep their current values
 * and an error is logged for each of them.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransOrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects inject to be given a TransOrderConfirmActivity; any other target throws
    // ClassCastException.
    TransOrderConfirmActivity substitute = (TransOrderConfirmActivity)target;
    if (null != serializationService) {
      // Extra keys differ from the field names: the m-prefixed key feeds oldOrderDetail. The
      // anonymous TypeWrapper subclass carries the full generic type into parseObject.
      substitute.oldOrderDetail = (cn.daltenex.pos.bean2.OrderDetail)serializationService.parseObject(substitute.getIntent().getStringExtra("mOldOrderDetail"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.daltenex.pos.bean2.OrderDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOldOrderDetail' in class 'TransOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.newOrderForm = (cn.daltenex.pos.bean2.NewOrderForm)serializationService.parseObject(substitute.getIntent().getStringExtra("mNewOrderForm"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.daltenex.pos.bean2.NewOrderForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mNewOrderForm' in class 'TransOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.customerDetail = (cn.daltenex.pos.bean2.CustomerDetail)serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new com.alibaba.android.arouter.facade.model.TypeWrapper<cn.daltenex.pos.bean2.CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'TransOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing isMultiple extra leaves multiple
    // unchanged, false by default.
    substitute.multiple = substitute.getIntent().getBooleanExtra("isMultiple", substitute.multiple);
  }
}
