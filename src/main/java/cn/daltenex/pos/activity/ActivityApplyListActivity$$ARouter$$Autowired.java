/*
 * Copies the string extras "active_id", "name" and "joinCount" from the launching intent into
 * ActivityApplyListActivity's fields. When the intent has no extras bundle, or a key is absent,
 * the field keeps its current value.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityApplyListActivity$$ARouter$$Autowired implements ISyringe{ 
  private SerializationService serializationService; 
     @Override 
     public void inject(Object target) { 
         serializationService = ARouter.getInstance().navigation(SerializationService.class);
     ActivityApplyListActivity substitute = (ActivityApplyListActivity)target;
          // getExtras() is checked on each read because the bundle can be null. getString's
          // default argument covers a missing key.
          substitute.active_id = substitute.getIntent().getExtras() == null ? substitute.active_id : substitute.getIntent().getExtras().getString("active_id", substitute.active_id);// String                
          substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);// String                
          substitute.joinCount = substitute.getIntent().getExtras() == null ? substitute.joinCount : substitute.getIntent().getExtras().getString("joinCount", substitute.joinCount);// String                 
    } 
}
