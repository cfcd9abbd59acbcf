/*
 * Copies the "id" and "title" string extras from the target activity's launching Intent into its
 * taskId and taskTitle fields. When the Intent has no extras bundle, or the key is absent, each
 * field keeps its current value.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskContentShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TaskContentShareActivity; any other object makes this cast throw
    // ClassCastException.
    TaskContentShareActivity substitute = (TaskContentShareActivity)target;
      substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
      substitute.taskTitle = substitute.getIntent().getExtras() == null ? substitute.taskTitle : substitute.getIntent().getExtras().getString("title", substitute.taskTitle);
  }
}
