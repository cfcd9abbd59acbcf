/*
 * Fills OrderAttachActivity.mOrderDetail from the launching intent: the string extra keyed by the
 * field name is parsed into an OrderDetail by whatever SerializationService ARouter resolves.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAttachActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAttachActivity substitute = (OrderAttachActivity)target;
    // Without a service the field keeps its current value, and while it is null refreshView and
    // onClick do nothing.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so the parser is asked for an
      // OrderDetail.
      substitute.mOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrderDetail"), new TypeWrapper<OrderDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrderDetail' in class 'OrderAttachActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
