/*
 * Fills ProductDetailActivity's productList by parsing the intent's string extra mProductList with
 * the SerializationService that ARouter provides. If no such service is registered, the field is
 * left as it was and an error is logged. ProductDetailActivity.initView then shows a toast and
 * finishes if the field is still null.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ProductList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type ProductList to the
      // parser.
      substitute.productList = serializationService.parseObject(substitute.getIntent().getStringExtra("mProductList"), new TypeWrapper<ProductList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProductList' in class 'ProductDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
