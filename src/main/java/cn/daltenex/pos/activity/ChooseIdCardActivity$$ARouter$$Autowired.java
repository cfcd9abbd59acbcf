/*
 * Fills ChooseIdCardActivity's injected fields from its launching Intent. The title comes from the
 * "cname" string extra, and the image map is parsed from the "images" JSON-style string extra
 * through ARouter's SerializationService. When no such service is registered, an error is logged
 * instead and the map is left as it was.
 */
package cn.daltenex.pos.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class ChooseIdCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseIdCardActivity substitute = (ChooseIdCardActivity)target;
    // When the Intent has no extras bundle, or the bundle lacks "cname", the title keeps its
    // current value.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("cname", substitute.title);
    if (null != serializationService) {
      substitute.images = serializationService.parseObject(substitute.getIntent().getStringExtra("images"), new TypeWrapper<Map<String,String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'images' in class 'ChooseIdCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
