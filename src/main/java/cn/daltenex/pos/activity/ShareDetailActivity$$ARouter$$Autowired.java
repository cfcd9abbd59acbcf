/*
 * Fills ShareDetailActivity's routed fields from the extras of the intent that started it; any
 * extra that is absent leaves the field at its current value.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDetailActivity substitute = (ShareDetailActivity)target;
    // String extras are read through getExtras(), so a null bundle keeps the field as it is;
    // boolean extras fall back to the field's own value through getBooleanExtra.
    substitute.shareId = substitute.getIntent().getExtras() == null ? substitute.shareId : substitute.getIntent().getExtras().getString("shareId", substitute.shareId);
    substitute.isBizCard = substitute.getIntent().getBooleanExtra("isBizCard", substitute.isBizCard);
    substitute.isFromWx = substitute.getIntent().getBooleanExtra("isFromWX", substitute.isFromWx);
    substitute.isForward = substitute.getIntent().getBooleanExtra("isForward", substitute.isForward);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
