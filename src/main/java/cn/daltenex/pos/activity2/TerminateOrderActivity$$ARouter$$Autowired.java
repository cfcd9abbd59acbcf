/*
 * Fills TerminateOrderActivity's routed fields from its launching Intent when inject is called
 * with that activity. fundId and customerId come from the extras under "fundId" and "cid", and
 * each keeps its current value when the Intent has no extras. editOrderDetail is parsed from a
 * JSON string extra.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderDetailAT;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminateOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminateOrderActivity substitute = (TerminateOrderActivity)target;
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    // The edit-mode order is parsed only when a SerializationService is registered; otherwise
    // editOrderDetail keeps its value and an error is logged.
    if (null != serializationService) {
      substitute.editOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mEditOrderDetail"), new TypeWrapper<OrderDetailAT>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mEditOrderDetail' in class 'TerminateOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
