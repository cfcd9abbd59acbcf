/*
 * Copies the intent extras "id" and "type" into a TaskContentShareDetailActivity's taskId and
 * contentType fields. Each field keeps its current value when the intent has no extras or lacks
 * that key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskContentShareDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskContentShareDetailActivity substitute = (TaskContentShareDetailActivity)target;
    // Passing the field itself as the default to getString means a missing key leaves the field
    // unchanged, so a field that started null stays null.
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
    substitute.contentType = substitute.getIntent().getExtras() == null ? substitute.contentType : substitute.getIntent().getExtras().getString("type", substitute.contentType);

  }
}
