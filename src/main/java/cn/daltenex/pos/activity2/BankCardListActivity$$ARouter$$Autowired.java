/*
 * Copies launch extras from the intent of a BankCardListActivity into its fields when inject is
 * called with that activity. Each field keeps its current value when its key is absent. String
 * fields check getExtras() for null before reading, and boolean fields use getBooleanExtra with
 * the field as the default.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardListActivity substitute = (BankCardListActivity)target;
    // Key "cid" feeds customerId and "cname" feeds customerName; these match the keys this
    // activity passes on to the add-card and update-card screens.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("cname", substitute.customerName);
    // getBooleanExtra returns the default when the key or the extras are missing, so no null check
    // is needed here.
    substitute.fromOrder = substitute.getIntent().getBooleanExtra("fromOrder", substitute.fromOrder);
    substitute.bankType = substitute.getIntent().getExtras() == null ? substitute.bankType : substitute.getIntent().getExtras().getString("bankType", substitute.bankType);
    substitute.idNo = substitute.getIntent().getExtras() == null ? substitute.idNo : substitute.getIntent().getExtras().getString("idNo", substitute.idNo);
    substitute.showHelp = substitute.getIntent().getBooleanExtra("showHelp", substitute.showHelp);
  }
}
