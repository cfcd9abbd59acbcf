/*
 * Fills a MarketActFeedbackActivity's actId from the launch intent's extras. The field keeps its
 * current value when there is no extras bundle or no actId key.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MarketActFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarketActFeedbackActivity substitute = (MarketActFeedbackActivity)target;
    // Without this step, actId stays at its default when the feedback is submitted.
    substitute.actId = substitute.getIntent().getExtras() == null ? substitute.actId : substitute.getIntent().getExtras().getString("actId", substitute.actId);
  }
}
