/*
 * Copies the intent extras "cid" and "cname" into the customerId and customerName fields of
 * AddBankCardActivity. When the intent has no extras bundle, or a key is absent, the field keeps
 * the value it already had, because that value is passed as the default.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBankCardActivity substitute = (AddBankCardActivity)target;
    // getString falls back to the current field value, so a missing "cid" leaves customerId as it
    // was, often null.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("cname", substitute.customerName);
  }
}
