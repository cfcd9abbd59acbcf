/*
 * Copies the "ids" intent extra into SelectVisitorActivity.visitorIds, keeping the field's current
 * value when the intent has no extras or no such key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectVisitorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVisitorActivity substitute = (SelectVisitorActivity)target;
    substitute.visitorIds = substitute.getIntent().getExtras() == null ? substitute.visitorIds : substitute.getIntent().getExtras().getString("ids", substitute.visitorIds);
  }
}
