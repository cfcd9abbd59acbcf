/*
 * Fills the two routed fields of UpdateBankCardActivity from its launching intent: the customer
 * name from the "cname" extra, and the bank card by parsing the "mBankCardList" string extra as
 * JSON through the router's SerializationService. The service is looked up again on each inject
 * call; when none is registered the card field is left untouched and an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.BankCardList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateBankCardActivity substitute = (UpdateBankCardActivity)target;
    // With no extras bundle, or no "cname" key in it, the field keeps whatever value it already
    // had.
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("cname", substitute.customerName);
    if (null != serializationService) {
      substitute.bankCard = (BankCardList) serializationService.parseObject(substitute.getIntent().getStringExtra("mBankCardList"), new TypeWrapper<BankCardList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mBankCardList' in class 'UpdateBankCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
