/*
 * Fills ContactDetail3Activity's customerId from the launching Intent's "id" string extra. When
 * the Intent carries no extras bundle, or the bundle has no "id" key, the field keeps the value it
 * already had.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactDetail3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactDetail3Activity substitute = (ContactDetail3Activity)target;
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("id", substitute.customerId);
  }
}
