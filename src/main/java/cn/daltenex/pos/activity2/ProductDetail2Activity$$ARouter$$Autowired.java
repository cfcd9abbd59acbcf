/*
 * Fills ProductDetail2Activity's product and entrust fields from the launching Intent. product is
 * parsed from the string extra "mProductList" through the SerializationService found via ARouter.
 * When no service is registered, product is left unchanged and an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ProductList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetail2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetail2Activity substitute = (ProductDetail2Activity)target;
    if (null != serializationService) {
      substitute.product = serializationService.parseObject(substitute.getIntent().getStringExtra("mProductList"), new TypeWrapper<ProductList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProductList' in class 'ProductDetail2Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // entrust takes the string extra "isEntrust"; with no extras, or no such key, the field keeps
    // its current value.
    substitute.entrust = substitute.getIntent().getExtras() == null ? substitute.entrust : substitute.getIntent().getExtras().getString("isEntrust", substitute.entrust);
  }
}
