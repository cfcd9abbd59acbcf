/*
 * Copies PreviewImageActivity's title and imageType from the launching Intent, reading the "title"
 * string and the "imgType" int.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImageActivity substitute = (PreviewImageActivity)target;
    // The extras are checked for null before the lookup. A missing key keeps the field's current
    // value.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.imageType = substitute.getIntent().getIntExtra("imgType", substitute.imageType);
  }
}
