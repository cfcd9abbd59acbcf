/*
 * Copies launch-intent extras into MessageListActivity's fields under the keys "mType",
 * "mTypeName" and "mIsCommon", keeping each field's current value when its extra is absent.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    // With no extras bundle the field stays as it is; otherwise getString falls back to the
    // field's value when the key is missing. The next line does the same for the type name.
    substitute.messageType = substitute.getIntent().getExtras() == null ? substitute.messageType : substitute.getIntent().getExtras().getString("mType", substitute.messageType);
    substitute.typeName = substitute.getIntent().getExtras() == null ? substitute.typeName : substitute.getIntent().getExtras().getString("mTypeName", substitute.typeName);
    // getBooleanExtra returns the default itself when the intent has no extras, so no null check
    // is needed here.
    substitute.isCommon = substitute.getIntent().getBooleanExtra("mIsCommon", substitute.isCommon);
  }
}
