/*
 * Copies intent extras into the activity's routed fields when the router injects it. Three boolean
 * flags are read by key, and each one falls back to the field's current value. The sign-page data
 * is parsed from a string extra through a registered serialization service.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.SignPageData;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSaveSignPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSaveSignPageActivity substitute = (OrderSaveSignPageActivity)target;
    substitute.newOrder = substitute.getIntent().getBooleanExtra("isNewOrder", substitute.newOrder);
    substitute.online = substitute.getIntent().getBooleanExtra("isOnline", substitute.online);
    substitute.transOrder = substitute.getIntent().getBooleanExtra("isTransOrder", substitute.transOrder);
    if (null != serializationService) {
      // When no serialization service is registered, signPageData keeps its prior value and the
      // error below is logged. If that value is null, the activity closes itself in initView.
      substitute.signPageData = serializationService.<SignPageData>parseObject(substitute.getIntent().getStringExtra("mSignPageData"), new TypeWrapper<SignPageData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSignPageData' in class 'OrderSaveSignPageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
