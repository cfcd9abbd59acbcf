/*
 * Shows a single fund order. The order id comes from the launching route's extras, one request
 * fetches the order's detail, and the result fills the text views and a photo grid. initView stops
 * the screen when there is no id and otherwise calls loadOrderDetail. Its success callback hands
 * the data to bindOrderDetail, which builds the grid through showImages. Tapping an image in the
 * grid opens a preview of every image, starting at the tapped one.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

@Route(path = "/activity2/FundOrderDetailActivity")
public class FundOrderDetailActivity extends BaseActivity {
  @BindView(R.id.tv_order_status)
  TextView tv_order_status;
  @BindView(R.id.tv_order_msg)
  TextView tv_order_msg;
  @BindView(R.id.tv_customer_name)
  TextView tv_customer_name;
  @BindView(R.id.tv_customer_mobile)
  TextView tv_customer_mobile;
  @BindView(R.id.tv_id_card_type)
  TextView tv_id_card_type;
  @BindView(R.id.tv_id_card_no)
  TextView tv_id_card_no;
  @BindView(R.id.tv_pro_name)
  TextView tv_pro_name;
  @BindView(R.id.tv_amount)
  TextView tv_amount;
  @BindView(R.id.tv_transfer_type)
  TextView tv_transfer_type;
  /**
   * Filled from the "id" extra; an empty or missing value closes the screen in initView.
   */
  @Autowired(name = "id")
  String orderId;
  @BindView(R.id.tv_order_person)
  TextView tv_order_person;
  @BindView(R.id.tv_adviser)
  TextView tv_adviser;
  @BindView(R.id.rv1)
  RecyclerView rv1;

  private OrderDetail orderDetail;
  @Autowired
  String proType;

  @Override
  public int getLayoutId() {
    // The layout resource depends on the user's mode, so both layouts must contain every id bound
    // to this activity.
    return UserManager.getInstance().isZxMode()?R.layout.activity_fund_order_detail_zx365: R.layout.activity_fund_order_detail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // TextUtils.isEmpty covers both null and "", so a launch without the extra shows a toast and
    // finishes without sending a request.
    if(TextUtils.isEmpty(orderId)) {
      showToast("订单id不能为空");
      finish();
      return;
    }
    loadOrderDetail();
  }

  @Override
  public String getTitleText() {
    return "订单详情";
  }
  private void loadOrderDetail(){
    // The subscription is added to rxManager. Only onSuccess is overridden here; failures are left
    // to whatever BaseCodeSubscriber does.
    rxManager.add(ApiClient.getApiService().getOrderDetail(orderId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context){
      @Override protected void onSuccess(BaseResult<OrderDetail> result) {
        bindOrderDetail(result.data);
      }
    }));
  }

  private void bindOrderDetail(OrderDetail orderDetail) {
    // A null data payload is ignored, leaving the views and the stored orderDetail unchanged.
    if(orderDetail!=null) {
      this.orderDetail = orderDetail;
      TextViewUtils.setTextString(tv_order_status, safeText(orderDetail.statusName));
      TextViewUtils.setTextString(tv_customer_name, safeText(orderDetail.investorName));
      TextViewUtils.setTextString(tv_customer_mobile, safeText(orderDetail.mobileDes));
      TextViewUtils.setTextString(tv_id_card_type, safeText(orderDetail.cardTypeName));
      TextViewUtils.setTextString(tv_id_card_no, safeText(orderDetail.cardNoDes));

      TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
      TextViewUtils.setTextString(tv_amount, safeText(orderDetail.investorAmountStr));
      UserManager.getInstance().showTransDetail(tv_transfer_type, safeText(orderDetail.paymentJsonData));
      // Name and phone are joined with a newline, so each contact shows on two lines: the name,
      // then the phone.
      TextViewUtils.setTextString(tv_order_person, safeText(orderDetail.createUserName) + "\n" + safeText(orderDetail.createUserPhone));
      TextViewUtils.setTextString(tv_adviser, safeText(orderDetail.userName) + "\n" + safeText(orderDetail.userPhone));
      // The file list is first passed through joinOssLinks and then parsed into LocalMedia items
      // for the grid.
      String filesJsonData = UserManager.getInstance().joinOssLinks(this.orderDetail.filesJsonData);
      showImages(rv1, filesJsonData);
    }
  }
  private void showImages(RecyclerView recyclerView, String jsonString){
     ArrayList<LocalMedia> medias = PosCommonHelper.getInstance().toLocalMediaList(jsonString);
     // Nested scrolling is turned off so the grid scrolls with the enclosing page instead of on
     // its own; GridLayoutManager puts four images per row, so ten images take three rows.
     recyclerView.setNestedScrollingEnabled(false);
     recyclerView.setLayoutManager(new GridLayoutManager(context,4));
     PhotoGridAdapter adapter = new PhotoGridAdapter(context,true, 15);
     adapter.setOnItemClickListener((localMedia, position) -> previewImage(adapter, localMedia, position));
     adapter.replaceAll(medias);
     recyclerView.setAdapter(adapter);
   }

  private void previewImage(PhotoGridAdapter adapter, LocalMedia localMedia, int position) {
    // The whole adapter list is passed with the tapped index, so the preview can page through all
    // the images from that one.
    PosCommonHelper.getInstance().previewLocalMedia(this,
            adapter.getAll(), position);
  }
}
