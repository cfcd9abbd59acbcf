/*
 * Generated ARouter injector that fills three fields of NewOrderConfirmActivity from the intent
 * that launched it. Each field comes from a string extra (mFundReportForm, mNewOrderForm,
 * mCustomerDetail) and is parsed into its type through the registered SerializationService.
 * Without that service, no field is touched and one error is logged per field.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.NewOrderForm;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewOrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call. When the lookup returns null, all three
    // branches below fall through to the log call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewOrderConfirmActivity substitute = (NewOrderConfirmActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser receives
      // FundReportForm rather than an erased type. Whatever parseObject returns is assigned as is.
      substitute.fundReportForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mFundReportForm"), new TypeWrapper<FundReportForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mFundReportForm' in class 'NewOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.newOrderForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mNewOrderForm"), new TypeWrapper<NewOrderForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mNewOrderForm' in class 'NewOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.customerDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'NewOrderConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
