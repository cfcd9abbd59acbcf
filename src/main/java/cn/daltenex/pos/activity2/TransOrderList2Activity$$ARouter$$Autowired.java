/*
 * Sets TransOrderList2Activity.currentIndex from the launching intent's "mCurrentIndex" int extra
 * when ARouter injects into the activity.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransOrderList2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransOrderList2Activity substitute = (TransOrderList2Activity)target;
    // The field's own value is the fallback, so a missing extra leaves currentIndex unchanged.
    substitute.currentIndex = substitute.getIntent().getIntExtra("mCurrentIndex", substitute.currentIndex);
  }
}
