/*
 * Copies the "url" and "isSuccess" intent extras into a QrSignRenewalActivity's url and success
 * fields, and keeps each field's current value when its extra is absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrSignRenewalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrSignRenewalActivity substitute = (QrSignRenewalActivity)target;
    // The null check on the extras bundle is needed because getExtras() returns null when the
    // intent has no extras, while getBooleanExtra below handles that case itself.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.success = substitute.getIntent().getBooleanExtra("isSuccess", substitute.success);
  }
}
