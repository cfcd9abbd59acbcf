/*
 * Copies the orderId and fundId string extras from the launching intent into the activity. Each
 * field keeps its current value when the intent has no extras or lacks that key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardApplyListActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject only ever receives this activity; any other object throws
    // ClassCastException.
    BankCardApplyListActivity substitute = (BankCardApplyListActivity) target;
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
  }
}
