/*
 * Copies the "id" extra from the launching intent into a TaskTK2Activity's taskId when ARouter
 * injection runs, so the intent must already be set when inject is called.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskTK2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskTK2Activity substitute = (TaskTK2Activity)target;
    // With no extras bundle, or no "id" key in it, taskId keeps the value it already held.
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
  }
}
