/*
 * Copies launch extras into an UploadOtherFilesActivity: the strings under "fundId" and
 * "mAttachName" and the ints under "MAX_ITEM" and "COLUMN". A field keeps its current value when
 * its key is absent. inject must run before the activity reads these fields.
 */
package cn.daltenex.pos.activity2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadOtherFilesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadOtherFilesActivity substitute = (UploadOtherFilesActivity)target;
    // getExtras is checked for null because getString is called on the Bundle itself. The
    // getIntExtra calls below need no check, since the Intent returns the default when it has no
    // extras.
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
    substitute.attachName = substitute.getIntent().getExtras() == null ? substitute.attachName : substitute.getIntent().getExtras().getString("mAttachName", substitute.attachName);
    substitute.maxItems = substitute.getIntent().getIntExtra("MAX_ITEM", substitute.maxItems);
    substitute.columnCount = substitute.getIntent().getIntExtra("COLUMN", substitute.columnCount);
  }
}
