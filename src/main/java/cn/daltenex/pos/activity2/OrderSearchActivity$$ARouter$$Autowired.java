/*
 * Copies the launching intent's boolean extra isTransOrder into OrderSearchActivity's field of the
 * same name when ARouter injects the activity, keeping the field's current value if the extra is
 * absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSearchActivity substitute = (OrderSearchActivity)target;
    substitute.isTransOrder = substitute.getIntent().getBooleanExtra("isTransOrder", substitute.isTransOrder);
  }
}
