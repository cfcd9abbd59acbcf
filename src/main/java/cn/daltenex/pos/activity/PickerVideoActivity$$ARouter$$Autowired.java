/*
 * Sets a PickerVideoActivity's selectedVideo from the "mData" parcelable extra of its launch
 * intent; without that extra the field becomes null.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;

public class PickerVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickerVideoActivity substitute = (PickerVideoActivity)target;
    substitute.selectedVideo = (LocalMedia) substitute.getIntent().getParcelableExtra("mData");
  }
}
