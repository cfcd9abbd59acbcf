/*
 * Copies launch extras into ChooseIdTypeActivity's backResult, customerId and customerName. Each
 * field keeps its current value when its extra is absent or the intent has no extras bundle. It
 * must run before those fields are read.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseIdTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseIdTypeActivity substitute = (ChooseIdTypeActivity)target;
    substitute.backResult = substitute.getIntent().getBooleanExtra("backResult", substitute.backResult);
    // "cid" and "cname" come from the extras bundle, so the null check guards both lookups.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("cname", substitute.customerName);
  }
}
