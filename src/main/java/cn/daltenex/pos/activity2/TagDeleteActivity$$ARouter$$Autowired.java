/*
 * Copies the route's extras into a TagDeleteActivity. The customer id is read as a plain string.
 * The tag list arrives as a string and only becomes a List<CustomerTag> through ARouter's
 * SerializationService.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerTag;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class TagDeleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagDeleteActivity substitute = (TagDeleteActivity)target;
    // If there are no extras or no "customerId" key, the field keeps whatever value it already
    // had.
    substitute.customerId = substitute.getIntent().getExtras() == null ? substitute.customerId : substitute.getIntent().getExtras().getString("customerId", substitute.customerId);
    //serializationService service could be null
    if (null != serializationService) {
      // The "customerTags" extra is parsed with a TypeWrapper so the service gets the full generic
      // type List<CustomerTag>, not just List.
      substitute.customerTags = (List<CustomerTag>) serializationService.parseObject(substitute.getIntent().getStringExtra("customerTags"), new TypeWrapper<List<CustomerTag>>(){}.getType());
    } else {
      // Without a serialization service the list field is left untouched and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'customerTags' in class 'TagDeleteActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
