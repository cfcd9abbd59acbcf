/*
 * Copies launch extras into the fields of a CompleteOrder2Activity when inject is called, and
 * keeps each field's current value whenever its extra is missing.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompleteOrder2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompleteOrder2Activity substitute = (CompleteOrder2Activity)target;
    // String extras are read from the extras bundle only when that bundle exists. The customerId
    // field is filled from the key "cid", not from its own name. Boolean extras go through
    // getBooleanExtra, which falls back to the field's current value.
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.isTransOrder = substitute.getIntent().getBooleanExtra("isTransOrder", substitute.isTransOrder);
    substitute.isReOrder = substitute.getIntent().getBooleanExtra("isReOrder", substitute.isReOrder);
    substitute.oldFundId = substitute.getIntent().getExtras() == null ? substitute.oldFundId : substitute.getIntent().getExtras().getString("oldFundId", substitute.oldFundId);
  }
}
