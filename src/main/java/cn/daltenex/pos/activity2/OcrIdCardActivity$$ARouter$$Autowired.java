/*
 * Fills OcrIdCardActivity's @Autowired fields from the Intent that launched it. mIdType is parsed
 * from a string extra through ARouter's SerializationService, backResult is read as a boolean
 * extra, and cid and cname are read from the extras bundle. Each of the last three keeps the
 * field's current value when its extra is absent. Without a registered SerializationService,
 * mIdType is left as it was and an error is logged.
 */
package cn.daltenex.pos.activity2;

import android.util.Log;

import cn.daltenex.pos.bean2.Dict;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OcrIdCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; it is null when the app registers no such service.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OcrIdCardActivity substitute = (OcrIdCardActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the Dict type to the parser.
      substitute.mIdType = serializationService.parseObject(substitute.getIntent().getStringExtra("mIdType"), new TypeWrapper<Dict>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mIdType' in class 'OcrIdCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.backResult = substitute.getIntent().getBooleanExtra("backResult", substitute.backResult);
    // Checks for a null extras bundle before reading, so a bare Intent leaves cid unchanged.
    substitute.cid = (substitute.getIntent().getExtras() == null ? substitute.cid : substitute.getIntent().getExtras().getString("cid", substitute.cid));
    substitute.cname = (substitute.getIntent().getExtras() == null ? substitute.cname : substitute.getIntent().getExtras().getString("cname", substitute.cname));
  }
}
