/*
 * Fills the routed fields of a SelectTransferOrderActivity from its launching intent. customerId
 * comes from the "customerId" extra and keeps its current value when there are no extras or no
 * such key. selectList is parsed from the "selectList" string extra by ARouter's
 * SerializationService. When no such service is registered, only an error is logged and the field
 * is left untouched.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class SelectTransferOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectTransferOrderActivity substitute = (SelectTransferOrderActivity)target;
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("customerId", substitute.customerId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type List<OrderList> at
      // runtime for the parser.
      substitute.selectList = serializationService.parseObject(substitute.getIntent().getStringExtra("selectList"), new com.alibaba.android.arouter.facade.model.TypeWrapper<List<OrderList>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selectList' in class 'SelectTransferOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
