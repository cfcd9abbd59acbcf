/*
 * Fills an opened CustomerDetailActivity from its launch intent: the customer id from extra "id"
 * and the starting tab from "mCurrentIndex". Each field keeps its current value when its extra is
 * absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerDetailActivity substitute = (CustomerDetailActivity)target;
    // Null extras are checked first so that a missing Bundle leaves customerId unchanged.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("id", substitute.customerId);
    substitute.currentIndex = substitute.getIntent().getIntExtra("mCurrentIndex", substitute.currentIndex);
  }
}
