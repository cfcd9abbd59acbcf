/*
 * Fills VisitAddActivity's routed fields from its launching intent. The two strings come from the
 * extras "customerName" and "cid", and each field keeps its current value when there are no extras
 * or the key is absent. The visit record is rebuilt from the "visitRecord" string extra by the
 * serialization service that ARouter looks up on every call. With no such service it only logs an
 * error and leaves the field as it was.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.VisitRecord;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitAddActivity substitute = (VisitAddActivity)target;
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("customerName", substitute.customerName);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    if (null != serializationService) {
        substitute.visitRecord = serializationService.parseObject(substitute.getIntent().getStringExtra("visitRecord"), new TypeWrapper<VisitRecord>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'visitRecord' in class 'VisitAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
