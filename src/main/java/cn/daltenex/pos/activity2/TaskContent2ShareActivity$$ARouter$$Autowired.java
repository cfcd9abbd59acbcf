/*
 * Fills a TaskContent2ShareActivity's taskId from the "id" extra and its taskTitle from the
 * "title" extra. The extra keys differ from the field names. If there are no extras or a key is
 * missing, the field keeps its current value.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskContent2ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskContent2ShareActivity substitute = (TaskContent2ShareActivity)target;
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
    substitute.taskTitle = substitute.getIntent().getExtras() == null ? substitute.taskTitle : substitute.getIntent().getExtras().getString("title", substitute.taskTitle);
  }
}
