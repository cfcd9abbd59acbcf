/*
 * Fills FundSubmitSuccessActivity's orderId and proType from the intent's "id" and "proType"
 * extras. A field keeps its current value when the intent has no extras or lacks that key, because
 * that value is passed as the default.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FundSubmitSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FundSubmitSuccessActivity substitute = (FundSubmitSuccessActivity)target;
    // The extra is named "id" while the field is orderId.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("id", substitute.orderId);
    substitute.proType = substitute.getIntent().getExtras() == null ? substitute.proType : substitute.getIntent().getExtras().getString("proType", substitute.proType);
  }
}
