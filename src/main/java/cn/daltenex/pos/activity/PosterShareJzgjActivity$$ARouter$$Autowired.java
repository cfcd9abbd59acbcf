/*
 * Fills the activity's mPoster field from the "mPoster" string extra of its launching Intent,
 * parsing it into a Poster through a SerializationService looked up via ARouter. If no such
 * service is registered, mPoster is left as it was and only an error is logged.
 */
package cn.daltenex.pos.activity;

import android.util.Log;

import cn.daltenex.pos.bean.Poster;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterShareJzgjActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterShareJzgjActivity substitute = (PosterShareJzgjActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries Poster as the generic target type that
      // parseObject converts the extra string into.
      substitute.mPoster = serializationService.parseObject(substitute.getIntent().getStringExtra("mPoster"), new TypeWrapper<Poster>(){
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPoster' in class 'PosterShareJzgjActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
