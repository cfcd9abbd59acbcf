/*
 * Fills a PickerSingleImgActivity's fields from its launch intent: the serializable media list,
 * the attach name, the background resource, width, height and extension text. Each int falls back
 * to the field's current value, zero unless set before, and the two strings are read only when the
 * intent has extras.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickerSingleImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickerSingleImgActivity substitute = (PickerSingleImgActivity)target;
    substitute.selectedMedia = (java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>)substitute.getIntent().getSerializableExtra("mData");
    substitute.attachName = substitute.getIntent().getExtras() == null ? substitute.attachName : substitute.getIntent().getExtras().getString("mAttachName", substitute.attachName);
    substitute.backgroundRes = substitute.getIntent().getIntExtra("bgRes", substitute.backgroundRes);
    // The width and height extras are keyed by the field names themselves, since their annotation
    // gives no name.
    substitute.width = substitute.getIntent().getIntExtra("width", substitute.width);
    substitute.height = substitute.getIntent().getIntExtra("height", substitute.height);
    substitute.extension = substitute.getIntent().getExtras() == null ? substitute.extension : substitute.getIntent().getExtras().getString("ext", substitute.extension);
  }
}
