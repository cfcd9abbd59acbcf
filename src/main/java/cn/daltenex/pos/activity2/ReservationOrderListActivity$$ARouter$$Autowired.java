/*
 * Fills a ReservationOrderListActivity's autowired fields from its launching intent. currentIndex
 * comes from the int extra of the same name, falling back to the field's current value when the
 * extra is absent. icons is parsed from a string extra into a List of Icon by the router's
 * SerializationService. When no SerializationService is registered, icons is left untouched and
 * only an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.Icon;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ReservationOrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReservationOrderListActivity substitute = (ReservationOrderListActivity)target;
    substitute.currentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.currentIndex);
    if (null != serializationService) {
      substitute.icons = serializationService.parseObject(substitute.getIntent().getStringExtra("icons"), new TypeWrapper<List<Icon>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'icons' in class 'ReservationOrderListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
