/*
 * When inject runs, fills AddPerformanceActivity's performanceDetail and performanceId from the
 * launching Intent. performanceDetail is parsed from a string extra through the routing
 * framework's SerializationService. If no such service is registered, it only logs an error and
 * leaves the field as it was. performanceId keeps its current value when the extras bundle or the
 * "id" key is missing.
 */
package cn.daltenex.pos.activity;

import android.util.Log;

import cn.daltenex.pos.bean.PerformanceDetail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPerformanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPerformanceActivity substitute = (AddPerformanceActivity)target;
    if (null != serializationService) {
      // The extra key is "mPerformanceDetail", not the field name, so senders must use that key.
      // The anonymous TypeWrapper subclass keeps the generic type so the parser can use it.
      substitute.performanceDetail = (PerformanceDetail) serializationService.parseObject(substitute.getIntent().getStringExtra("mPerformanceDetail"), new TypeWrapper<PerformanceDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPerformanceDetail' in class 'AddPerformanceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.performanceId = substitute.getIntent().getExtras() == null ? substitute.performanceId : substitute.getIntent().getExtras().getString("id", substitute.performanceId);
  }
}
