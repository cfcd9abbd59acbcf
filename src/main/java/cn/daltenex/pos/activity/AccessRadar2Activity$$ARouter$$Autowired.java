/*
 * When ARouter injects into an AccessRadar2Activity, reads the int extra mCurrentIndex into
 * currentIndex. The field keeps its current value, 0 unless set earlier, when the extra is absent,
 * so the radar then opens on the first tab.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessRadar2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessRadar2Activity substitute = (AccessRadar2Activity)target;
    substitute.currentIndex = substitute.getIntent().getIntExtra("mCurrentIndex", substitute.currentIndex);
  }
}
