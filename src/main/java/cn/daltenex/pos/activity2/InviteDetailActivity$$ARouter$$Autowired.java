/*
 * Fills InviteDetailActivity's inviteRecord from its launching Intent. It looks up a
 * SerializationService through ARouter. If one exists, it parses the "inviteRecord" string extra
 * into an InviteRecord. Otherwise it only logs an error and leaves the field as it was.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.InviteRecord;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteDetailActivity substitute = (InviteDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full InviteRecord type to parseObject. The
      // extra key must match the name the sender passed to withObject.
      substitute.inviteRecord = serializationService.parseObject(substitute.getIntent().getStringExtra("inviteRecord"), new TypeWrapper<InviteRecord>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'inviteRecord' in class 'InviteDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
