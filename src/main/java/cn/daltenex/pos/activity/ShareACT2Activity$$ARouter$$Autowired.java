/*
 * Copies the "id", "score" and "title" string extras from a ShareACT2Activity's launching intent
 * into its shareId, score and shareTitle fields. Each field keeps its current value when the
 * extras bundle is absent or lacks that key.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareACT2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareACT2Activity substitute = (ShareACT2Activity)target;
    // getExtras() is checked before each read, so an intent started with no extras leaves all
    // three fields untouched instead of throwing.
    substitute.shareId = substitute.getIntent().getExtras() == null ? substitute.shareId : substitute.getIntent().getExtras().getString("id", substitute.shareId);
    substitute.score = substitute.getIntent().getExtras() == null ? substitute.score : substitute.getIntent().getExtras().getString("score", substitute.score);
    substitute.shareTitle = substitute.getIntent().getExtras() == null ? substitute.shareTitle : substitute.getIntent().getExtras().getString("title", substitute.shareTitle);
  }
}
