/*
 * Fills PreviewProductContractActivity's productList from the launching Intent when ARouter
 * injection runs on it. inject looks up the SerializationService through ARouter. Only if one is
 * registered does it parse the string extra stored under the key "mProductList" into a
 * ProductList. Without the service it logs an error, and the field keeps whatever value it had.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.ProductList;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewProductContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewProductContractActivity substitute = (PreviewProductContractActivity)target;
    if (null != serializationService) {
      substitute.productList = serializationService.parseObject(substitute.getIntent().getStringExtra("mProductList"), new TypeWrapper<ProductList>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mProductList' in class 'PreviewProductContractActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
