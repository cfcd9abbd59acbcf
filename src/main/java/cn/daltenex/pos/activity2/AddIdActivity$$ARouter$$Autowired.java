/*
 * Fills an AddIdActivity's fields from its launching intent. The form arrives as a JSON string
 * under "mIdCardForm" and is turned into an IDCardForm by ARouter's SerializationService, while
 * "cid" and "cname" are plain strings copied to cardId and expectedName.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.IDCardForm;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddIdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddIdActivity substitute = (AddIdActivity)target;
    // Without a registered SerializationService the form field is left untouched and only an error
    // is logged.
    if (null != serializationService) {
      substitute.idCardForm = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdCardForm"), new TypeWrapper<IDCardForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdCardForm' in class 'AddIdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each string field keeps its current value when the intent has no extras bundle or lacks the
    // key.
    substitute.cardId = substitute.getIntent().getExtras() == null ? substitute.cardId : substitute.getIntent().getExtras().getString("cid", substitute.cardId);
    substitute.expectedName = substitute.getIntent().getExtras() == null ? substitute.expectedName : substitute.getIntent().getExtras().getString("cname", substitute.expectedName);
  }
}
