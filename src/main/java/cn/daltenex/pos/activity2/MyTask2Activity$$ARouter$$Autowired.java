/*
 * Copies the "mCurrentIndex" int extra of the launching intent into MyTask2Activity.currentIndex,
 * after looking up ARouter's serialization service.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyTask2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyTask2Activity substitute = (MyTask2Activity)target;
    // Without that extra, currentIndex keeps its value, 0 on a fresh activity, so the first tab is
    // selected.
    substitute.currentIndex = substitute.getIntent().getIntExtra("mCurrentIndex", substitute.currentIndex);
  }
}
