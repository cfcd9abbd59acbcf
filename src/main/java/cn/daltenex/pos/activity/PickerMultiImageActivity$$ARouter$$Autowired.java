/*
 * Copies the launch intent's extras into the matching fields of a PickerMultiImageActivity passed
 * to inject, keyed by the names its @Autowired annotations give. When an int or string extra is
 * absent the field keeps its current value, so the field initializers act as defaults.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickerMultiImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickerMultiImageActivity substitute = (PickerMultiImageActivity)target;
    substitute.selectedMedia = (java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>)substitute.getIntent().getSerializableExtra("mData");
    // getExtras is checked first because a String default can only be supplied through the Bundle;
    // with no extras at all the field is left as it was.
    substitute.attachName = substitute.getIntent().getExtras() == null ? substitute.attachName : substitute.getIntent().getExtras().getString("mAttachName", substitute.attachName);
    substitute.maxItemCount = substitute.getIntent().getIntExtra("MAX_ITEM", substitute.maxItemCount);
    substitute.columnCount = substitute.getIntent().getIntExtra("COLUMN", substitute.columnCount);
  }
}
