/*
 * Copies launch extras from the intent into a NewOrderReportActivity's fields for ARouter. String
 * and boolean extras are read directly, and each field keeps its current value as the default when
 * its key or the whole extras bundle is absent. qrOrder is read as a JSON string extra and parsed
 * through the SerializationService that ARouter finds. If no such service is registered, qrOrder
 * is left unchanged and an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.QROrder;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewOrderReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewOrderReportActivity substitute = (NewOrderReportActivity)target;
    // The extra is stored under key "pid" but lands in productId. A null extras bundle keeps the
    // existing value instead of reading from it.
    substitute.productId = substitute.getIntent().getExtras() == null ? substitute.productId : substitute.getIntent().getExtras().getString("pid", substitute.productId);
    substitute.proType = substitute.getIntent().getExtras() == null ? substitute.proType : substitute.getIntent().getExtras().getString("proType", substitute.proType);
    if (null != serializationService) {
      substitute.qrOrder = serializationService.parseObject(substitute.getIntent().getStringExtra("qrOrder"), new TypeWrapper<QROrder>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'qrOrder' in class 'NewOrderReportActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.isFundPro = substitute.getIntent().getBooleanExtra("isFundPro", substitute.isFundPro);
    substitute.isYYPro = substitute.getIntent().getBooleanExtra("isYYPro", substitute.isYYPro);
    substitute.entrust = substitute.getIntent().getExtras() == null ? substitute.entrust : substitute.getIntent().getExtras().getString("isEntrust", substitute.entrust);
  }
}
