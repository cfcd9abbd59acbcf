/*
 * Copies the launching Intent's extras into AddLicenseActivity's autowired fields. The two object
 * fields are parsed from JSON strings through the registered SerializationService. Booleans and
 * strings are read directly, and each keeps the field's current value as its default when the
 * extra is absent.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IdDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; if no service is registered this is null, both object fields
    // stay untouched and an error is logged for each instead.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLicenseActivity substitute = (AddLicenseActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type so the parser knows to build a
      // Dict.
      substitute.mIdType = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdType"), new TypeWrapper<Dict>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdType' in class 'AddLicenseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.backResult = substitute.getIntent().getBooleanExtra("backResult", substitute.backResult);
    // getExtras() is checked first because getString cannot be called on a missing Bundle; with no
    // extras at all, cid keeps its default.
    substitute.cid = substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid);
    substitute.cname = substitute.getIntent().getExtras() == null ? substitute.cname : substitute.getIntent().getExtras().getString("cname", substitute.cname);
    substitute.mEditMode = substitute.getIntent().getBooleanExtra("mEditMode", substitute.mEditMode);
    if (null != serializationService) {
      substitute.mIdDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdDetail"), new TypeWrapper<IdDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdDetail' in class 'AddLicenseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
