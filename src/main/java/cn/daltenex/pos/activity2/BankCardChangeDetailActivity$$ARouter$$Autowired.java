/*
 * Copies the launch extras "id" and "showRedo" into BankCardChangeDetailActivity's fields, keeping
 * a field's current value when its extra is absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardChangeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardChangeDetailActivity substitute = (BankCardChangeDetailActivity)target;
    // The Bundle is checked first because reading "id" needs it. getBooleanExtra on the next line
    // returns the default on its own when there are no extras.
    substitute.changeCardId = substitute.getIntent().getExtras() == null ? substitute.changeCardId : substitute.getIntent().getExtras().getString("id", substitute.changeCardId);
    substitute.showRedo = substitute.getIntent().getBooleanExtra("showRedo", substitute.showRedo);
  }
}
