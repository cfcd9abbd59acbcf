/*
 * Copies the "fundId" and "title" string extras from an EditOrder2Activity's launch intent into
 * its fields, keeping each field's current value when the extras bundle or that key is missing.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditOrder2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditOrder2Activity substitute = (EditOrder2Activity)target;
    // The null check guards the second getExtras() read, and getString's default argument keeps
    // the prior value when the key is absent.
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
