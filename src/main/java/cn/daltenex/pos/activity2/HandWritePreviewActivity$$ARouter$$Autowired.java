/*
 * Copies six string extras from the launching Intent into the matching fields of a
 * HandWritePreviewActivity. Each field keeps its current value when the Intent has no extras
 * bundle, or when the key is missing or holds null.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandWritePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails here with a ClassCastException.
    HandWritePreviewActivity substitute = (HandWritePreviewActivity)target;
    // For example, extras holding title "Order 12" set title to that text, while an Intent with no
    // extras leaves title as it was.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.signText = substitute.getIntent().getExtras() == null ? substitute.signText : substitute.getIntent().getExtras().getString("signText", substitute.signText);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.signUrl = substitute.getIntent().getExtras() == null ? substitute.signUrl : substitute.getIntent().getExtras().getString("signUrl", substitute.signUrl);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
