/*
 * When ARouter injects into an AccessDetail2Activity, copies the intent extras shareId,
 * customer_id and type into its fields shareId, customerId and type.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessDetail2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessDetail2Activity substitute = (AccessDetail2Activity)target;
    // Each field keeps its current value if the intent has no extras bundle or lacks the key, so
    // callers must use these exact keys (customer_id, not customerId).
    substitute.shareId = substitute.getIntent().getExtras() == null ? substitute.shareId : substitute.getIntent().getExtras().getString("shareId", substitute.shareId);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("customer_id", substitute.customerId);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
