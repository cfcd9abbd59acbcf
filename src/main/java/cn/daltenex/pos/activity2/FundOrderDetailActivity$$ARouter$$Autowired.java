/*
 * Copies the id and proType extras from FundOrderDetailActivity's launching intent into its
 * orderId and proType fields when inject is called with that activity.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FundOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FundOrderDetailActivity substitute = (FundOrderDetailActivity)target;
    // If the intent has no extras, or lacks the key, the field keeps its current value, so orderId
    // may stay null.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("id", substitute.orderId);
    substitute.proType = substitute.getIntent().getExtras() == null ? substitute.proType : substitute.getIntent().getExtras().getString("proType", substitute.proType);
  }
}
