/*
 * When inject is called with an AddPFCPreviewActivity, copies the launching Intent's extras into
 * its fields. The String fields read Bundle keys with the field's current value as the default, so
 * a missing key or a null extras bundle leaves the field unchanged. medias, product and seller are
 * read straight from the Intent and become null when absent. The serialization service is fetched
 * but no field here uses it.
 */
package cn.daltenex.pos.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddPFCPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPFCPreviewActivity substitute = (AddPFCPreviewActivity)target;
    // The key is spelled "bookNO" with a capital O, so a sender must use exactly that spelling.
    substitute.bookNo = substitute.getIntent().getExtras() == null ? substitute.bookNo : substitute.getIntent().getExtras().getString("bookNO", substitute.bookNo);
    substitute.payDate = substitute.getIntent().getExtras() == null ? substitute.payDate : substitute.getIntent().getExtras().getString("payDate", substitute.payDate);
    substitute.customerName = substitute.getIntent().getExtras() == null ? substitute.customerName : substitute.getIntent().getExtras().getString("customerName", substitute.customerName);
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.medias = (ArrayList) substitute.getIntent().getSerializableExtra("medias");
    substitute.product = substitute.getIntent().getParcelableExtra("product");
    substitute.seller = substitute.getIntent().getParcelableExtra("seller");
    // performanceId comes from the key "id", which AddPerformanceActivity fills from its own
    // performanceId.
    substitute.performanceId = substitute.getIntent().getExtras() == null ? substitute.performanceId : substitute.getIntent().getExtras().getString("id", substitute.performanceId);
  }
}
