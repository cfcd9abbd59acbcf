/*
 * Copies the launching intent's extras into a SaveSuccessActivity: mImgRes from an int extra, and
 * mMessage and mTitle from string extras in the extras bundle. Each field keeps its current value
 * when its extra is absent. When the intent has no extras bundle at all, the two strings are left
 * unchanged.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaveSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaveSuccessActivity substitute = (SaveSuccessActivity)target;
    substitute.mImgRes = substitute.getIntent().getIntExtra("mImgRes", substitute.mImgRes);
    substitute.mMessage = null == substitute.getIntent().getExtras() ? substitute.mMessage : substitute.getIntent().getExtras().getString("mMessage", substitute.mMessage);
    substitute.mTitle = null == substitute.getIntent().getExtras() ? substitute.mTitle : substitute.getIntent().getExtras().getString("mTitle", substitute.mTitle);
  }
}
