/*
 * Fills PosterShare3Activity's injected fields from the Intent that launched it. The "mData"
 * string extra is parsed by ARouter's SerializationService into a List of Poster2 and stored in
 * posters. The "mIndex" int extra is stored in index.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean.Poster2;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class PosterShare3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. If none is registered, posters keeps
    // whatever value it already had, and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterShare3Activity substitute = (PosterShare3Activity)target;
    if (null != serializationService) {
      substitute.posters = serializationService.parseObject(substitute.getIntent().getStringExtra("mData"), new TypeWrapper<List<Poster2>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mData' in class 'PosterShare3Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is passed as the default, so a missing "mIndex" extra leaves index
    // as it was.
    substitute.index = substitute.getIntent().getIntExtra("mIndex", substitute.index);
  }
}
