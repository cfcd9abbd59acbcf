/*
 * Reads the "isReview" boolean extra from the launching intent into MyQRCodeUGActivity.isReview,
 * after fetching ARouter's serialization service.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyQRCodeUGActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyQRCodeUGActivity substitute = (MyQRCodeUGActivity)target;
    // A missing extra leaves isReview at its current value, which is false for a newly created
    // activity.
    substitute.isReview = substitute.getIntent().getBooleanExtra("isReview", substitute.isReview);
  }
}
