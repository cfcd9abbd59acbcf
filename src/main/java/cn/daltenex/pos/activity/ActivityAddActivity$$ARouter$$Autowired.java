/*
 * Fills ActivityAddActivity's mActivityBean from the launching intent. It looks up the
 * SerializationService through ARouter and uses it to parse the "mActivityBean" string extra into
 * an ActivityBean.
 */
package cn.daltenex.pos.activity;

import android.util.Log;

import cn.daltenex.pos.bean.ActivityBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityAddActivity$$ARouter$$Autowired implements ISyringe{ 
  private SerializationService serializationService; 
     @Override 
     public void inject(Object target) { 
         serializationService = ARouter.getInstance().navigation(SerializationService.class);
     ActivityAddActivity substitute = (ActivityAddActivity)target;
          // If no SerializationService is registered, the field is left untouched and only an
          // error is logged; ActivityAddActivity then treats a null bean as create mode.
          if (serializationService != null) {
            substitute.mActivityBean = serializationService.parseObject(substitute.getIntent().getStringExtra("mActivityBean"), new TypeWrapper<ActivityBean>(){}.getType());// ActivityBean                
        } else {
           Log.e("ARouter::", "You want automatic inject the field 'mActivityBean' in class 'ActivityAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    } 
}
