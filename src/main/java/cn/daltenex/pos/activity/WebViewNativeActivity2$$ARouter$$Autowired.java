/*
 * Fills WebViewNativeActivity2.mData from the parcelable extra "mData" of the activity's launching
 * Intent; each inject call also looks up the router's SerializationService and stores it in the
 * field.
 */
package cn.daltenex.pos.activity;

import cn.daltenex.pos.bean.WebViewBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewNativeActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a WebViewNativeActivity2 throws ClassCastException at this cast.
    WebViewNativeActivity2 substitute = (WebViewNativeActivity2)target;
    substitute.mData = substitute.getIntent().getParcelableExtra("mData");
  }
}
