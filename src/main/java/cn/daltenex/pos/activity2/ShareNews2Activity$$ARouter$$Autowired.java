/*
 * Copies the cateId, cateType and title extras from the launching intent into ShareNews2Activity's
 * fields. It must run before the activity reads them, for example pageTitle in getTitleText.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareNews2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareNews2Activity substitute = (ShareNews2Activity)target;
    // When the intent has no extras, or lacks the key, the field keeps its current value, null
    // unless set earlier, because that value is passed as the default.
    substitute.categoryId = substitute.getIntent().getExtras() == null ? substitute.categoryId : substitute.getIntent().getExtras().getString("cateId", substitute.categoryId);

    substitute.categoryType = substitute.getIntent().getExtras() == null ? substitute.categoryType : substitute.getIntent().getExtras().getString("cateType", substitute.categoryType);

    substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("title", substitute.pageTitle);
  }
}
