/*
 * Copies productId, productIds and fromMultiple from the launching intent into
 * ProductListActivity. Each field keeps its current value when the intent has no extras or lacks
 * the key.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListActivity substitute = (ProductListActivity)target;
    // getExtras is checked first, and getString with a default returns the current value when the
    // key is absent.
    substitute.productId = substitute.getIntent().getExtras() == null ? substitute.productId : substitute.getIntent().getExtras().getString("productId", substitute.productId);
    substitute.productIds = substitute.getIntent().getExtras() == null ? substitute.productIds : substitute.getIntent().getExtras().getString("productIds", substitute.productIds);
    // The boolean is read from the key isFromMultiple, not the field's own name, and defaults to
    // the current value.
    substitute.fromMultiple = substitute.getIntent().getBooleanExtra("isFromMultiple", substitute.fromMultiple);
  }
}
