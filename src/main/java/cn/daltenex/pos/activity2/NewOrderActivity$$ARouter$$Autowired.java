/*
 * Fills the two autowired fields of a NewOrderActivity from its launching Intent. Each field is
 * read as a JSON-style string extra and parsed into an object by the SerializationService that
 * ARouter resolves. When no such service is found, the field is left as it was and an error is
 * logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.QROrder;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, so one that is registered later is used
    // on the next injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewOrderActivity substitute = (NewOrderActivity)target;
    if (null != serializationService) {
      // The extra key is mFundReportForm, not the field name fundForm. The anonymous TypeWrapper
      // keeps the type FundReportForm available at run time for parseObject.
      substitute.fundForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mFundReportForm"), new TypeWrapper<FundReportForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mFundReportForm' in class 'NewOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.qrOrder = serializationService.parseObject(substitute.getIntent().getStringExtra("qrOrder"), new TypeWrapper<QROrder>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'qrOrder' in class 'NewOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
