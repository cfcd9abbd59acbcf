/*
 * Copies the ids and groupId string extras into CustomerMoveGroupActivity's fields during ARouter
 * injection; CustomerGroupListActivity supplies both when it opens this screen.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerMoveGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerMoveGroupActivity substitute = (CustomerMoveGroupActivity)target;
    // Without an extras bundle, or without the key, each field keeps its prior value, which is
    // null by default.
    substitute.ids = substitute.getIntent().getExtras() == null ? substitute.ids : substitute.getIntent().getExtras().getString("ids", substitute.ids);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
  }
}
