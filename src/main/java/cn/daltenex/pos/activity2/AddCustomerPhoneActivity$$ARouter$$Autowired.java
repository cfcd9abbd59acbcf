/*
 * Fills AddCustomerPhoneActivity's mCustomerList by asking ARouter for a SerializationService and
 * parsing the intent's string extra "mCustomerList" through it. Without that service it only logs
 * an error and leaves the field as it was.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCustomerPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCustomerPhoneActivity substitute = (AddCustomerPhoneActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass hands the service the full CustomerList Type rather
      // than a raw class.
      substitute.mCustomerList = serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerList"), new TypeWrapper<CustomerList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerList' in class 'AddCustomerPhoneActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
