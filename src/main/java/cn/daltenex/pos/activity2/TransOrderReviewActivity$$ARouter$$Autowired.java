/*
 * Copies the fundId, cid and proName routing extras from the review activity's launch intent into
 * its fields. For each field, a missing extras bundle or a missing key leaves the current value in
 * place, because that value is also passed as the getString default.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransOrderReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again through the router's service registry on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransOrderReviewActivity substitute = (TransOrderReviewActivity)target;
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.cid = substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid);
    substitute.proName = substitute.getIntent().getExtras() == null ? substitute.proName : substitute.getIntent().getExtras().getString("proName", substitute.proName);
  }
}
