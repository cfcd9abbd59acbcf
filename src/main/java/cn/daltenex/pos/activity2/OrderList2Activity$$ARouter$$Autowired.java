/*
 * Fills the activity's two @Autowired fields from its launching Intent. currentPage comes straight
 * from an int extra. icons is parsed from a string extra into a List<Icon>, which needs a
 * SerializationService found through ARouter; without one, icons is left unset and an error is
 * logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.Icon;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class OrderList2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderList2Activity substitute = (OrderList2Activity)target;
    // The field's own value is the default, so a missing "currentIndex" extra leaves currentPage
    // unchanged (0 unless already set).
    substitute.currentPage = substitute.getIntent().getIntExtra("currentIndex", substitute.currentPage);
    if (null != serializationService) {
      substitute.icons = serializationService.parseObject(substitute.getIntent().getStringExtra("icons"), new TypeWrapper<List<Icon>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'icons' in class 'OrderList2Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
