/*
 * Generated ARouter injector for WebViewActivity. inject looks up the router's serialization
 * service, casts the target, and fills its params field from the launching Intent's "mData"
 * Parcelable extra.
 */
package cn.daltenex.pos.activity;

import cn.daltenex.pos.bean.WebViewBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.params = substitute.getIntent().getParcelableExtra("mData");
  }
}
