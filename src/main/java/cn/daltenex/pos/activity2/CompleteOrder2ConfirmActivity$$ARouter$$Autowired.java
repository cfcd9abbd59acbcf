/*
 * Fills the three @Autowired fields of CompleteOrder2ConfirmActivity from the Intent that started
 * it. inject looks up ARouter's SerializationService, then for each field reads the string extra
 * stored under that field's name and parses it into the field's type. The TypeWrapper anonymous
 * subclass keeps the full generic type for the parser. When no service is registered, the fields
 * are left untouched and one error is logged for each field. The activity's initView treats a null
 * mOrderDetail or mNewOrderForm as missing parameters.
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

public class CompleteOrder2ConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call instead of being cached across targets.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompleteOrder2ConfirmActivity substitute = (CompleteOrder2ConfirmActivity)target;
    if (null != serializationService) {
      // The extra key is the field name itself, so the launching side must put the serialized form
      // under "mNewOrderForm".
      substitute.mNewOrderForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mNewOrderForm"), new TypeWrapper<NewOrderForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mNewOrderForm' in class 'CompleteOrder2ConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrderDetail"), new TypeWrapper<OrderDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrderDetail' in class 'CompleteOrder2ConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mCustomerDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'CompleteOrder2ConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
