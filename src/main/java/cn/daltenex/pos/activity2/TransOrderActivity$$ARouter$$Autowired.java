/*
 * Copies intent extras into the activity's fields. inject casts the target to TransOrderActivity
 * and, when the intent has extras, reads fundId, cid and tenantId into it. A field keeps its
 * current value when its key is absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransOrderActivity substitute = (TransOrderActivity)target;
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    // The customerId field is filled from the extra key "cid", not "customerId".
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.tenantId = substitute.getIntent().getExtras() == null ? substitute.tenantId : substitute.getIntent().getExtras().getString("tenantId", substitute.tenantId);
  }
}
