/*
 * Copies the "cateId" string extra from the launch intent into the activity's cateId field. The
 * field keeps its current value when the intent has no extras or lacks that key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManageSubscriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed in must be a ManageSubscriptionActivity, or this cast fails.
    ManageSubscriptionActivity substitute = (ManageSubscriptionActivity)target;
    substitute.cateId = substitute.getIntent().getExtras() == null ? substitute.cateId : substitute.getIntent().getExtras().getString("cateId", substitute.cateId);
  }
}
