/*
 * Fills the InviteAddActivity fields from its launching Intent. The two strings come from the
 * extras under customerName and cid, and each keeps its current value when there are no extras or
 * no such key. inviteRecord is parsed from a string extra, but only when a SerializationService is
 * registered.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.InviteRecord;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, so registering one later still takes effect.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteAddActivity substitute = (InviteAddActivity)target;
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("customerName", substitute.customerName);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic InviteRecord type to the parser;
      // without a service the field is left as it was.
      substitute.inviteRecord = serializationService.parseObject(substitute.getIntent().getStringExtra("inviteRecord"), new TypeWrapper<InviteRecord>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'inviteRecord' in class 'InviteAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
