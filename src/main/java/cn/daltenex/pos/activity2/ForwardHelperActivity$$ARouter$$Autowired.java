/*
 * Copies the launching intent's "mUrl" string extra into ForwardHelperActivity.url. The field
 * keeps its current value when the intent has no extras or no such key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForwardHelperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardHelperActivity substitute = (ForwardHelperActivity)target;
    // getString with a default returns substitute.url when the key is absent, so a missing extra
    // never overwrites the field.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("mUrl", substitute.url);
  }
}
