/*
 * Fills the activity's groups field from its launching intent: it gets a SerializationService from
 * the router and uses it to turn the "groups" string extra into a List<CustomerGroup>.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.CustomerGroup;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

//ARouter 为 @Autowired 字段生成的注入类
public class EditCustomerGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    //获取序列化服务
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCustomerGroupActivity substitute = (EditCustomerGroupActivity)target;

    // Without a registered service, groups keeps its current value and only an error is logged.
    if (null != serializationService){
      substitute.groups = serializationService.parseObject(substitute.getIntent().getStringExtra("groups"),
          new TypeWrapper<List<CustomerGroup>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field \'groups\' in class \'EditCustomerGroupActivity\' , then you should implement \'SerializationService\' to support object auto inject!");
    }
  }
}
