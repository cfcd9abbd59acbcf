/*
 * Copies the "id" intent extra into the activity's customerId when ARouter injects the screen. If
 * the intent has no extras bundle, or the bundle lacks "id", the field keeps the value it already
 * had.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCustomerTag2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCustomerTag2Activity substitute = (AddCustomerTag2Activity)target;
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("id", substitute.customerId);
  }
}
