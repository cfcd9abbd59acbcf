/*
 * Copies launch extras into an OrderListActivity: the int extra "mType" goes into type and the
 * string extra "mCardId" goes into cardId. Each field keeps its current value when its extra is
 * absent.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class  OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("mType", substitute.type);
    // Extras are null-checked because getString is called on that Bundle directly.
    substitute.cardId = substitute.getIntent().getExtras() == null ? substitute.cardId : substitute.getIntent().getExtras().getString("mCardId", substitute.cardId);
  }
}
