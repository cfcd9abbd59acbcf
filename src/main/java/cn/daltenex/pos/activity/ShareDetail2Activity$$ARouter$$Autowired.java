/*
 * Fills ShareDetail2Activity.shareLog with the "mShareLogBean" Parcelable extra from the launching
 * intent, leaving it null when the extra is missing.
 */
package cn.daltenex.pos.activity;

import cn.daltenex.pos.bean.ShareLogBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareDetail2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDetail2Activity substitute = (ShareDetail2Activity)target;
    // A missing extra yields null here, and initView then finishes the activity.
    substitute.shareLog = substitute.getIntent().getParcelableExtra("mShareLogBean");
  }
}
