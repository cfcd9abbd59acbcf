/*
 * Copies the sign activity's routed fields from the launching intent's extras under the keys "id",
 * "tplUrl", "shareUrl" and "signUrl". If the intent has no extras, or a key is absent, the field
 * keeps the value it already had.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardChangeSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardChangeSignActivity substitute = (BankCardChangeSignActivity)target;
    // Bundle.getString with a default returns the current cardId when "id" is missing. For
    // example, extras holding only "tplUrl" leave cardId unchanged.
    substitute.cardId = substitute.getIntent().getExtras() == null ? substitute.cardId : substitute.getIntent().getExtras().getString("id", substitute.cardId);
    substitute.templateUrl = substitute.getIntent().getExtras() == null ? substitute.templateUrl : substitute.getIntent().getExtras().getString("tplUrl", substitute.templateUrl);
    substitute.shareUrl = substitute.getIntent().getExtras() == null ? substitute.shareUrl : substitute.getIntent().getExtras().getString("shareUrl", substitute.shareUrl);
    substitute.signUrl = substitute.getIntent().getExtras() == null ? substitute.signUrl : substitute.getIntent().getExtras().getString("signUrl", substitute.signUrl);
  }
}
