/*
 * Copies the intent extras "fundId", "cid" and "proName" into the matching fields of the
 * PaymentReservationActivity passed to inject. If the intent has no extras bundle, or a key is
 * absent, each field keeps the value it already held, because that value is the fallback in every
 * lookup.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentReservationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentReservationActivity substitute = (PaymentReservationActivity)target;
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.cid = substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid);
    substitute.proName = substitute.getIntent().getExtras() == null ? substitute.proName : substitute.getIntent().getExtras().getString("proName", substitute.proName);
  }
}
