/*
 * Reads the serialized card from the activity's intent extra "mUserCardDetail" and parses it into
 * a UserCardDetail with ARouter's SerializationService. If no such service is registered, it only
 * logs an error and leaves the field unset.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.UserCardDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditPICShareCardActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditPICShareCardActivity substitute = (EditPICShareCardActivity)target;
    if (serializationService != null) {
      // A null result here makes the activity's initView show a toast and finish.
      substitute.mUserCardDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mUserCardDetail"), new TypeWrapper<UserCardDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mUserCardDetail' in class 'EditPICShareCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
