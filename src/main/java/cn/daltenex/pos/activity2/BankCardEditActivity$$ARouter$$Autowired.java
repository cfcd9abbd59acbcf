/*
 * Copies intent extras into BankCardEditActivity's fields when inject is called with that
 * activity, and leaves a field unchanged when the intent has no extras or lacks that key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardEditActivity substitute = (BankCardEditActivity)target;
    // The extra key is "cardId" while the field is bankCardId, so callers must put the id under
    // "cardId".
    substitute.bankCardId = substitute.getIntent().getExtras() == null ? substitute.bankCardId : substitute.getIntent().getExtras().getString("cardId", substitute.bankCardId);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("customerName", substitute.customerName);
  }
}
