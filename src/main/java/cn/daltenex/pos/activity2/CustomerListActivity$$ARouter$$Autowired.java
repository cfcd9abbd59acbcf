/*
 * Reads the isFromReport, isFundPro and isFromMultiple boolean extras into CustomerListActivity's
 * fromReport, fundPro and fromMultiple fields, keeping each field's current value when the extra
 * is absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerListActivity substitute = (CustomerListActivity)target;
    // The intent keys carry an "is" prefix that the field names lack, so callers must use the
    // prefixed keys.
    substitute.fromReport = substitute.getIntent().getBooleanExtra("isFromReport", substitute.fromReport);
    substitute.fundPro = substitute.getIntent().getBooleanExtra("isFundPro", substitute.fundPro);
    substitute.fromMultiple = substitute.getIntent().getBooleanExtra("isFromMultiple", substitute.fromMultiple);
  }
}
