/*
 * Fills the single result field of BankCardChangeSaveSuccessActivity by parsing the "mResult"
 * string extra through ARouter's SerializationService. Without a registered service, the field is
 * left untouched and only an error is logged. The activity's initView then finds result null and
 * finishes.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ApplyBankCardResult;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardChangeSaveSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every inject; it is null when no implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardChangeSaveSuccessActivity substitute = (BankCardChangeSaveSuccessActivity)target;
    if (null != serializationService) {
      // The TypeWrapper anonymous subclass carries the generic ApplyBankCardResult type to
      // parseObject at runtime.
      substitute.result = serializationService.parseObject(substitute.getIntent().getStringExtra("mResult"), new TypeWrapper<ApplyBankCardResult>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mResult' in class 'BankCardChangeSaveSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
