/*
 * Fills TerminateOrderDetailActivity.mOrderListAT from the launching intent. It gets a
 * SerializationService from ARouter and parses the string extra "mOrderListAT" into an
 * OrderListAT. When no such service is registered, the field is left as it was and only an error
 * is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderListAT;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminateOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminateOrderDetailActivity substitute = (TerminateOrderDetailActivity)target;
    if (null != serializationService) {
      // The extra key is the field name itself, and the anonymous TypeWrapper subclass carries the
      // full generic type to parseObject.
      substitute.mOrderListAT = serializationService.parseObject(substitute.getIntent().getStringExtra("mOrderListAT"), new TypeWrapper<OrderListAT>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mOrderListAT' in class 'TerminateOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
