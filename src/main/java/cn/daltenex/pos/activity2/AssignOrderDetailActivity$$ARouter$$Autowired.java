/*
 * Fills AssignOrderDetailActivity's orderListAT from its launch intent by turning the string extra
 * "mOrderListAT" into an OrderListAT through ARouter's SerializationService.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderListAT;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssignOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject; if it is null, the field is left as it was and
    // only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssignOrderDetailActivity substitute = (AssignOrderDetailActivity)target;
    if (null != serializationService) {
      substitute.orderListAT = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrderListAT"), new TypeWrapper<OrderListAT>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrderListAT' in class 'AssignOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
