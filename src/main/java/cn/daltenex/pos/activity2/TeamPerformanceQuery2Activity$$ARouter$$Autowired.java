/*
 * Fills the query activity's title, title2 and statType fields from string extras of its launch
 * intent, each read under the key that matches the field name.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamPerformanceQuery2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamPerformanceQuery2Activity substitute = (TeamPerformanceQuery2Activity)target;
    // When the intent has no extras, or the key is absent, the field keeps the value it already
    // held.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.title2 = substitute.getIntent().getExtras() == null ? substitute.title2 : substitute.getIntent().getExtras().getString("title2", substitute.title2);
    substitute.statType = substitute.getIntent().getExtras() == null ? substitute.statType : substitute.getIntent().getExtras().getString("statType", substitute.statType);
  }
}
