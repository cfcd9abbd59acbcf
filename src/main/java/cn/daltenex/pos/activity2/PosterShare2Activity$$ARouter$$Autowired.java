/*
 * Fills PosterShare2Activity's routed arguments from its launching Intent. The mData extra is a
 * string that ARouter's SerializationService parses into a List<Poster2>, and TypeWrapper keeps
 * the generic type for that parse. If no such service is registered, the field is left unchanged
 * and an error is logged. mIndex is read as an int extra and keeps its current value when the
 * extra is absent.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean.Poster2;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class PosterShare2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterShare2Activity substitute = (PosterShare2Activity)target;
    if (null != serializationService) {
      substitute.mData = (List<Poster2>)serializationService.parseObject(substitute.getIntent().getStringExtra("mData"), new TypeWrapper<List<Poster2>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mData' in class 'PosterShare2Activity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mIndex = substitute.getIntent().getIntExtra("mIndex", substitute.mIndex);
  }
}
