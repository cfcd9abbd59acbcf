/*
 * Fills the EditCustomerActivity passed as target from its intent. The JSON string extra
 * "mCustomerDetail" is parsed into a CustomerDetail by whatever SerializationService the router
 * supplies, and the "cid" string extra is copied across.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditCustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCustomerActivity substitute = (EditCustomerActivity)target;
    // Without a serialization service the detail field is left untouched and only an error is
    // logged.
    if (null != serializationService) {
      substitute.mCustomerDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mCustomerDetail"), new TypeWrapper<CustomerDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCustomerDetail' in class 'EditCustomerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the intent has no extras bundle, or no "cid" key, cid keeps whatever value it already
    // held.
    substitute.cid = substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid);
  }
}
