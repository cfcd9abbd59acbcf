/*
 * Fills the detail activity's visitRecord field from its launch intent, using the serialization
 * service registered with ARouter to turn the "visitRecord" string extra back into a VisitRecord.
 * Without that service the field is left as it was and only an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.VisitRecord;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitDetailActivity substitute = (VisitDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full generic type, so the parser knows
      // which class to build.
      substitute.visitRecord = serializationService.parseObject(substitute.getIntent().getStringExtra("visitRecord"), new TypeWrapper<VisitRecord>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'visitRecord' in class 'VisitDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
