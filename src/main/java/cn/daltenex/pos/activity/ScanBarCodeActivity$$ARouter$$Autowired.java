/*
 * Copies the routing extras "openFlag", "proId" and "fundId" from the launching intent into the
 * scanner activity's autowired fields. Each field keeps its current value when its extra is
 * absent.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanBarCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched here but not read by the three extras below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanBarCodeActivity substitute = (ScanBarCodeActivity)target;
    substitute.openFlag = substitute.getIntent().getIntExtra("openFlag", substitute.openFlag);
    // getIntExtra copes with missing extras by itself, but getString is called on the bundle, so a
    // null extras bundle must be checked first.
    substitute.proId = substitute.getIntent().getExtras() == null ? substitute.proId : substitute.getIntent().getExtras().getString("proId", substitute.proId);
    substitute.fundId = substitute.getIntent().getExtras() == null ? substitute.fundId : substitute.getIntent().getExtras().getString("fundId", substitute.fundId);
  }
}
