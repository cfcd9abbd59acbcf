/*
 * Copies route extras from a MarketActDetailActivity's launch intent into its actName, actId,
 * hideShare and mCurrentIndex fields. Each field keeps its current value when its extra is
 * missing.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MarketActDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarketActDetailActivity substitute = (MarketActDetailActivity)target;
    // The explicit null check covers an intent with no extras bundle. The boolean and int reads
    // below need no such check because Intent falls back to the default value itself.
    substitute.actName = substitute.getIntent().getExtras() == null ? substitute.actName : substitute.getIntent().getExtras().getString("actName", substitute.actName);
    substitute.actId = substitute.getIntent().getExtras() == null ? substitute.actId : substitute.getIntent().getExtras().getString("actId", substitute.actId);
    substitute.hideShare = substitute.getIntent().getBooleanExtra("hideShare", substitute.hideShare);
    substitute.mCurrentIndex = substitute.getIntent().getIntExtra("mCurrentIndex", substitute.mCurrentIndex);
  }
}
