/*
 * When ARouter injects into an AccessLog3Activity, copies the extra mCustomerId into customerId,
 * keeping the field's current value if there are no extras or the key is absent.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessLog3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessLog3Activity substitute = (AccessLog3Activity)target;
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("mCustomerId", substitute.customerId);
  }
}
