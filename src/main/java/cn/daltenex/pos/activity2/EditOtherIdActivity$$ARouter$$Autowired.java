/*
 * Fills EditOtherIdActivity's injected fields from its launching Intent: idDetail is parsed from
 * the JSON string extra "mIdDetail" through the SerializationService that ARouter provides, and
 * cid is read from the "cid" extra.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.IdDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditOtherIdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditOtherIdActivity substitute = (EditOtherIdActivity)target;
    // Without a registered serialization service, idDetail is left as it was and only an error is
    // logged, so the activity's later reads of idDetail depend on that service existing.
    if (null != serializationService) {
      substitute.idDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdDetail"), new TypeWrapper<IdDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdDetail' in class 'EditOtherIdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the Intent has no extras, or no "cid" key, cid keeps its current value.
    substitute.cid = substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid);
  }
}
