/*
 * Fills AssignOrderActivity's routed fields from the Intent that launched it. fundId is read from
 * the extras bundle. editOrderDetail is parsed from the JSON string extra "mEditOrderDetail"
 * through the SerializationService that ARouter looks up. inject must run before the activity
 * reads these fields.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.OrderDetailAT;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssignOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssignOrderActivity substitute = (AssignOrderActivity)target;
    // A missing extras bundle, or a missing key, keeps the field's current value.
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    // Without a serialization service, editOrderDetail is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.editOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mEditOrderDetail"), new TypeWrapper<OrderDetailAT>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mEditOrderDetail' in class 'AssignOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
