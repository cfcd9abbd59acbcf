/*
 * Copies launch extras into an EditIdActivity: the card detail arrives as a JSON string parsed
 * through the registered serialization service, while the edit flag and customer id are read
 * directly from the intent.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.IdDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditIdActivity$$ARouter$$Autowired
    implements ISyringe
{
  private SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    // The service is looked up on every inject; if none is registered, idDetail keeps its current
    // value and only an error is logged.
    this.serializationService = ((SerializationService)ARouter.getInstance().navigation(SerializationService.class));
    EditIdActivity substitute = (EditIdActivity)target;
    if (this.serializationService != null) {
      substitute.idDetail = ((IdDetail)this.serializationService.parseObject(substitute.getIntent().getStringExtra("mIdDetail"), new TypeWrapper<IdDetail>() {}
      .getType()));
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdDetail' in class 'EditIdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra leaves the field's current value in place, since that value is passed as the
    // default.
    substitute.editMode = substitute.getIntent().getBooleanExtra("mEditMode", substitute.editMode);

    // With no extras bundle at all, customerId is likewise left unchanged.
    substitute.customerId = (substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("cid", substitute.customerId));
  }
}
