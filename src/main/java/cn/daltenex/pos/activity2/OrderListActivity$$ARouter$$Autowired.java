/*
 * Fills the routed OrderListActivity's @Autowired fields from the Intent that launched it. inject
 * reads the int extra "currentIndex" directly. When ARouter can supply a SerializationService, it
 * also parses the string extra "icons" into a List of Icon, using a TypeWrapper so the generic
 * element type survives.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    // A missing extra leaves currentIndex at the value it already holds.
    substitute.currentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.currentIndex);
    if (null != serializationService) {
      substitute.icons = serializationService.<List<cn.daltenex.pos.bean2.Icon>>parseObject(substitute.getIntent().getStringExtra("icons"), new com.alibaba.android.arouter.facade.model.TypeWrapper<List<cn.daltenex.pos.bean2.Icon>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'icons' in class 'OrderListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
