/*
 * Fills EditURLShareCardActivity's mUserCardDetail from the launching intent by parsing its
 * "mUserCardDetail" string extra into a UserCardDetail with ARouter's SerializationService.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.UserCardDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditURLShareCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject call; if none is registered, the field keeps its
    // current value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditURLShareCardActivity substitute = (EditURLShareCardActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass captures UserCardDetail as the target type for parsing.
      substitute.mUserCardDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mUserCardDetail"), new TypeWrapper<UserCardDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mUserCardDetail' in class 'EditURLShareCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
