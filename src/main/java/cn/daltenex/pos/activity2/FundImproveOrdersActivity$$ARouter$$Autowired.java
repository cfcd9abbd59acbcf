/*
 * Copies route parameters from the launching intent into a FundImproveOrdersActivity when inject
 * is called with that activity. The three string fields keep their current values when the intent
 * has no extras bundle or lacks the key. qrOrder is parsed from a JSON string extra through the
 * router's SerializationService, which is looked up on every call. When no such service is
 * registered, the field is left unchanged and an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.QROrder;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FundImproveOrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FundImproveOrdersActivity substitute = (FundImproveOrdersActivity)target;
    // The null check on the extras bundle is needed because Bundle.getString cannot be called on a
    // missing bundle, while the fallback argument covers a missing key.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("id", substitute.orderId);
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.productType = substitute.getIntent().getExtras() == null ? substitute.productType : substitute.getIntent().getExtras().getString("proType", substitute.productType);
    if (null != serializationService) {
      // The type wrapper keeps the generic type, so the service is asked for a QROrder rather than
      // a raw object.
      substitute.qrOrder = serializationService.parseObject(substitute.getIntent().getStringExtra("qrOrder"), new TypeWrapper<QROrder>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'qrOrder' in class 'FundImproveOrdersActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // getBooleanExtra already returns the given default when extras or the key are missing, so no
    // bundle check is needed here.
    substitute.isFundPro = substitute.getIntent().getBooleanExtra("isFundPro", substitute.isFundPro);
    substitute.isImprove = substitute.getIntent().getBooleanExtra("isImprove", substitute.isImprove);
  }
}
