/*
 * Copies launch extras into a BankCardChangeApplyActivity. The "fundId" extra becomes orderId, the
 * "isNewAdd" and "isEdit" booleans set the matching flags, and the "mChangeCardDetail" extra is
 * read as a string and parsed into a ChangeCardDetail by the router's SerializationService. The
 * first three fields keep their current values when an extra is absent.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ChangeCardDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardChangeApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardChangeApplyActivity substitute = (BankCardChangeApplyActivity)target;
    // getExtras() returns null when the intent carries no extras, so the check keeps the current
    // orderId instead of reading from a missing Bundle.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("fundId", substitute.orderId);
    substitute.isNewAdd = substitute.getIntent().getBooleanExtra("isNewAdd", substitute.isNewAdd);
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    
    // Without a serialization service the detail field is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.mChangeCardDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mChangeCardDetail"), new TypeWrapper<ChangeCardDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mChangeCardDetail' in class 'BankCardChangeApplyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}
