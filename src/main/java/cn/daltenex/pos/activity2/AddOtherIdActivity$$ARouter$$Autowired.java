/*
 * Fills the AddOtherIdActivity fields from its launching Intent. The Dict id type arrives as a
 * string extra and is parsed through the router's SerializationService. The flag and string fields
 * are read directly from the Intent, and each keeps the field's current value when its extra is
 * absent.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.Dict;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddOtherIdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call; if none is registered, idType is left as it
    // was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddOtherIdActivity substitute = (AddOtherIdActivity)target;
    if (null != serializationService) {
      substitute.idType = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdType"), new TypeWrapper<Dict>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdType' in class 'AddOtherIdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.backResult = substitute.getIntent().getBooleanExtra("backResult", substitute.backResult);
    // getExtras() is checked for null here because getString is called on the Bundle itself;
    // getBooleanExtra already returns the default when there are no extras.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("cname", substitute.customerName);
    substitute.editMode = substitute.getIntent().getBooleanExtra("mEditMode", substitute.editMode);
  }
}
