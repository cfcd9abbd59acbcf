/*
 * Copies intent extras into AddTransTypeActivity's fields. Each string field is read from the
 * extras Bundle only when getExtras() is non-null. A missing key falls back to the field's current
 * value, so absent extras leave the field untouched. The three boolean flags are read with
 * getBooleanExtra, which also defaults to the current value.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTransTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTransTypeActivity substitute = (AddTransTypeActivity)target;
    // The extra key "mTransItems" feeds transItemsJson and "cname" feeds cardName; every other key
    // matches its field name.
    substitute.transItemsJson = substitute.getIntent().getExtras() == null ? substitute.transItemsJson : substitute.getIntent().getExtras().getString("mTransItems", substitute.transItemsJson);
    substitute.payTypeValue = substitute.getIntent().getExtras() == null ? substitute.payTypeValue : substitute.getIntent().getExtras().getString("payTypeValue", substitute.payTypeValue);
    substitute.idNo = substitute.getIntent().getExtras() == null ? substitute.idNo : substitute.getIntent().getExtras().getString("idNo", substitute.idNo);
    substitute.cardName = substitute.getIntent().getExtras() == null ? substitute.cardName : substitute.getIntent().getExtras().getString("cname", substitute.cardName);
    substitute.editPayDate = substitute.getIntent().getBooleanExtra("editPayDate", substitute.editPayDate);
    substitute.isFundPro = substitute.getIntent().getBooleanExtra("isFundPro", substitute.isFundPro);
    substitute.isNoSelect = substitute.getIntent().getBooleanExtra("isNoSelect", substitute.isNoSelect);
  }
}
