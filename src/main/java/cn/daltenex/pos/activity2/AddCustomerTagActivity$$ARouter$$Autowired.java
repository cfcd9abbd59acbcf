/*
 * Copies the intent extra "id" into AddCustomerTagActivity.customerId when inject runs, after
 * first looking up a SerializationService through ARouter.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCustomerTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCustomerTagActivity substitute = (AddCustomerTagActivity)target;
    // When there are no extras, or no "id" key, the field keeps its current value, because that
    // value is passed as the getString default.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("id", substitute.customerId);
  }
}
