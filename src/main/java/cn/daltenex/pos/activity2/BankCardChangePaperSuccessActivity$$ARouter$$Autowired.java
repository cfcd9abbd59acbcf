/*
 * Copies launch extras of the intent into fields of BankCardChangePaperSuccessActivity: an int,
 * two strings, and an ApplyBankCardResult parsed from a string extra. Each plain field keeps its
 * current value when its key is absent. The object field is filled only when a
 * SerializationService is registered with ARouter. inject must run before the activity reads these
 * fields.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ApplyBankCardResult;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankCardChangePaperSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up anew on every inject; it is null when no service implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardChangePaperSuccessActivity substitute = (BankCardChangePaperSuccessActivity)target;
    substitute.imgRes = substitute.getIntent().getIntExtra("mImgRes", substitute.imgRes);
    // getExtras() can be null when the intent carries no extras, so the check keeps the field's
    // current value instead of calling getString on null.
    substitute.message = substitute.getIntent().getExtras() == null ? substitute.message : substitute.getIntent().getExtras().getString("mMessage", substitute.message);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("mTitle", substitute.title);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type ApplyBankCardResult available at
      // runtime so parseObject knows what to build. getStringExtra yields null when "mResult" is
      // absent.
      substitute.result = serializationService.parseObject(substitute.getIntent().getStringExtra("mResult"), new TypeWrapper<ApplyBankCardResult>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mResult' in class 'BankCardChangePaperSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
