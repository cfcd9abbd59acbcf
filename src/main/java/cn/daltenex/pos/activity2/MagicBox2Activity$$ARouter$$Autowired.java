/*
 * Fills MagicBox2Activity's iconGroup field from the intent's "iconGroup" string extra, decoding
 * it with whatever SerializationService ARouter resolves. The service is looked up again on every
 * inject call. Without one, the field is left untouched and only an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.IconGroup;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicBox2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicBox2Activity substitute = (MagicBox2Activity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the IconGroup generic type, so the parser knows
      // the target class.
      substitute.iconGroup = serializationService.<IconGroup>parseObject(substitute.getIntent().getStringExtra("iconGroup"), new TypeWrapper<IconGroup>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'iconGroup' in class 'MagicBox2Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
