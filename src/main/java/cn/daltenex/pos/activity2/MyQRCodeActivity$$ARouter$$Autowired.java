/*
 * Copies the "mURL" string extra from the launching intent into MyQRCodeActivity.url, after first
 * fetching the serialization service from ARouter.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyQRCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyQRCodeActivity substitute = (MyQRCodeActivity)target;
    // When the intent has no extras bundle, or the bundle has no "mURL" entry, url keeps the value
    // it already held.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("mURL", substitute.url);
  }
}
