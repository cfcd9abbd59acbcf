/*
 * Fills ShareFileUserGuideActivity.file2Customer from the launching intent by parsing the string
 * extra stored under the key file2Customer into a File2Customer, using ARouter's
 * SerializationService. When no such service is registered, the field is left untouched and only
 * an error is logged, so the activity must cope with a null field.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.File2Customer;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareFileUserGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareFileUserGuideActivity substitute = (ShareFileUserGuideActivity)target;
    if (null != serializationService) {
      substitute.file2Customer = serializationService.parseObject(substitute.getIntent().getStringExtra("file2Customer"), new TypeWrapper<File2Customer>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'file2Customer' in class 'ShareFileUserGuideActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
