/*
 * Fills IdDetailActivity.cardId from the intent's "cid" string extra. When there are no extras or
 * no such key, the field keeps its current value, and initView closes the screen if that value is
 * still null.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IdDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdDetailActivity substitute = (IdDetailActivity) target;
    substitute.cardId = substitute.getIntent().getExtras() == null ? substitute.cardId : substitute.getIntent().getExtras().getString("cid", substitute.cardId);
  }
}
