/*
 * Copies the "mId" string extra into a PerformanceDetailActivity's performanceId. The field stays
 * unchanged when the intent has no extras or no such key.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class  PerformanceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PerformanceDetailActivity substitute = (PerformanceDetailActivity)target;
    // A null extras Bundle is checked first because getString is called on it directly.
    substitute.performanceId = substitute.getIntent().getExtras() == null ? substitute.performanceId : substitute.getIntent().getExtras().getString("mId", substitute.performanceId);
  }
}
