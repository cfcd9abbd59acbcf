/*
 * Displays one stored identity document, fetched by cardId, and shows or hides rows according to
 * its isIdCard and isLicense flags. initView exits when no cardId arrived. Otherwise it loads the
 * detail, registers a save_id_card_success listener that reloads it, and adds a right-hand edit
 * action. bindIdDetail stores the result in idDetail, fills every row, and rebuilds imageUrls,
 * from which the two image views open a previewer at index 0 or 1.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean2.IdDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/IdDetailActivity")
public class IdDetailActivity extends BaseActivity {
  @BindView(R.id.rl_sex) RelativeLayout rl_sex;
  @BindView(R.id.rl_nation) RelativeLayout rl_nation;
  @BindView(R.id.rl_authority) RelativeLayout rl_authority;
  @BindView(R.id.rl_birthday) RelativeLayout rl_birthday;
  @BindView(R.id.rl_legal_person) RelativeLayout rl_legal_person;
  @BindView(R.id.rl_area) RelativeLayout rl_area;
  @BindView(R.id.rl_address) RelativeLayout rl_address;
  @BindView(R.id.tv_name_key) TextView tv_name_key;
  @BindView(R.id.tv_nation_key) TextView tv_nation_key;
  @BindView(R.id.tv_id_no_key) TextView tv_id_no_key;
  @BindView(R.id.tv_birthday_key) TextView tv_birthday_key;
  @BindView(R.id.tv_id_type) TextView tv_id_type;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_sex) TextView tv_sex;
  @BindView(R.id.tv_nation) TextView tv_nation;
  @BindView(R.id.tv_id_no) TextView tv_id_no;
  @BindView(R.id.tv_birthday) TextView tv_birthday;
  @BindView(R.id.tv_authority) TextView tv_authority;
  @BindView(R.id.tv_sign_date) TextView tv_sign_date;
  @BindView(R.id.tv_expiry_date) TextView tv_expiry_date;
  @BindView(R.id.tv_legal_person) TextView tv_legal_person;
  @BindView(R.id.tv_area) TextView tv_area;
  @BindView(R.id.tv_address) TextView tv_address;
  @BindView(R.id.iv_img1) ImageView iv_img1;
  @BindView(R.id.iv_img2) ImageView iv_img2;

  /**
   * Filled from the "cid" intent extra through ARouter autowiring. The detail request and both
   * edit routes pass it on.
   */
  @Autowired String cardId;

  /**
   * This stays null until bindIdDetail receives a non-null result. openEditIdCard sends whatever
   * it holds at the moment of the tap.
   */
  private IdDetail idDetail;

  /**
   * Holds the front image URL at index 0 and, only when isIdCard() is true, the back image URL at
   * index 1.
   */
  private List<String> imageUrls = new ArrayList<>();
  private Dialog optionDialog;

  @Override public int getLayoutId() {
    return R.layout.activity_id_detail;
  }

  @Override public String getTitleText() {
    return "证件详情";
  }

  @Override public void initView(Bundle savedInstanceState) {
    // Without a card id there is nothing to request, so the screen closes before any listener or
    // action is registered.
    if (cardId == null) { finish(); return; }
    loadIdDetail();

    setupActions();
  }

  @OnClick({ R.id.iv_img1, R.id.iv_img2 })
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_img1:
        if (!CollectionUtils.isEmpty(imageUrls)) {
          PosCommonHelper.getInstance().previewImages(this, imageUrls, 0);
        }
        break;
      case R.id.iv_img2:
        // The back image can only be previewed when two URLs exist, which means the last bind saw
        // isIdCard() true. iv_img1 needs just one URL.
        if (!CollectionUtils.isEmpty(imageUrls) && imageUrls.size() == 2) {
          PosCommonHelper.getInstance().previewImages(this, imageUrls, 1);
        }
        break;
    }
  }

  private void setupActions() {
    // Each time this event is received, the detail is requested again and rebound.
    rxManager.on("save_id_card_success", result -> onIdCardSaved(result));
    setRightText(R.string.edit);
    setRightClickListener(view -> onEditClick(view));
  }

  private void onIdCardSaved(Object object) {
    loadIdDetail();
  }

  private void onEditClick(final View view) {
    openEditIdCard();
  }

  private void openEditIdCard() {
    ARouter.getInstance().build("/activity2/EditIdCardActivity")
            .withObject("mIdDetail", idDetail)
            .withString("cid", cardId)
            .navigation();
  }

  private void showOptionsDialog() {
    if (optionDialog == null) {
      List<Option> optionList = new ArrayList<>();
      optionList.add(new Option("0", "修改"));
      optionList.add(new Option("1", "重新添加"));
      AbstractLifecycleListener<Option> optionListener = new AbstractLifecycleListener<Option>() {
        @Override public void onStart(Option option) {
          if (option == null) return;
          switch (option.getKey()) {
            case "0":
              // Picks the edit screen by comparing cardTypeName with a fixed card-type name. Any
              // other type, or a null name, goes to EditOtherIdActivity, and both routes open in
              // edit mode.
              String route = TextUtils.equals("身份证", idDetail.cardTypeName)
                      ? "/activity2/EditIdActivity"
                      : "/activity2/EditOtherIdActivity";
              ARouter.getInstance().build(route)
                      .withObject("mIdDetail", idDetail)
                      .withString("cid", cardId)
                      .withBoolean("mEditMode", true)
                      .navigation();
              break;
            case "1":
              break;
          }
        }
      };

      DialogHelper.getInstance().showMenuDialog(this, false, true, true, optionListener, "取消", optionList);
    } else {
      optionDialog.show();
    }
  }

  /**
   * The subscription is added to rxManager. Only the success path binds data, and it passes on
   * result.data.
   */
  private void loadIdDetail() {
    rxManager.add(ApiClient.getApiService().getCardDetail(cardId)
            .compose(RxSchedulers.ioMain())
            .subscribe(new BaseCodeSubscriber<BaseResult<IdDetail>>() {
              @Override protected void onSuccess(BaseResult<IdDetail> result) {
                bindIdDetail(result.data);
              }
            }));
  }

  private void bindIdDetail(IdDetail item) {
    // A null payload leaves the previous idDetail and every shown field unchanged.
    if (item == null) return;
    idDetail = item;

    // isIdCard governs the nation row and the back image. isLicense shows the legal person, area
    // and address rows and hides the birthday, nation, sex and authority rows. rl_nation is passed
    // both flags in turn: first isIdCard, then !isLicense.
    TextViewUtils.setVisible(rl_nation, item.isIdCard());
    TextViewUtils.setVisible(iv_img2, item.isIdCard());
    TextViewUtils.setVisible(rl_legal_person, item.isLicense());
    TextViewUtils.setVisible(rl_area, item.isLicense());
    TextViewUtils.setVisible(rl_address, item.isLicense());
    TextViewUtils.setVisible(rl_birthday, !item.isLicense());
    TextViewUtils.setVisible(rl_nation, !item.isLicense());
    TextViewUtils.setVisible(rl_sex, !item.isLicense());
    TextViewUtils.setVisible(rl_authority, !item.isLicense());

    // The first label gets one of two fixed texts depending on isLicense. Every value passes
    // through safeText before it is displayed.
    TextViewUtils.setTextString(tv_name_key, item.isLicense() ? "名称" : "姓名");
    TextViewUtils.setTextString(tv_legal_person, safeText(item.legalPerson));
    TextViewUtils.setTextString(tv_area, safeText(item.locationName));
    TextViewUtils.setTextString(tv_address, safeText(item.address));
    TextViewUtils.setTextString(tv_id_type, safeText(item.cardTypeName));
    TextViewUtils.setTextString(tv_name, safeText(item.customerName));
    TextViewUtils.setTextString(tv_sex, safeText(item.sexName));
    TextViewUtils.setTextString(tv_nation, safeText(item.nation));
    TextViewUtils.setTextString(tv_id_no, safeText(item.cardNo));
    TextViewUtils.setTextString(tv_birthday, safeText(item.birthday));
    TextViewUtils.setTextString(tv_authority, safeText(item.signIssue));
    TextViewUtils.setTextString(tv_sign_date, safeText(item.effectTime));
    TextViewUtils.setTextString(tv_expiry_date, safeText(item.failureTime));

    // Clearing first keeps a reload from adding to the old list. The front URL is always added, so
    // index 0 exists after every non-null bind.
    imageUrls.clear();
    imageUrls.add(safeText(item.fileFrontUrl));
    ImageLoader.display(context, iv_img1, safeText(item.fileFrontUrl));
    // Only ID cards get a second entry and a back image, which is why the iv_img2 click checks for
    // a size of two.
    if (item.isIdCard()) {
      imageUrls.add(safeText(item.fileBackUrl));
      ImageLoader.display(context, iv_img2, safeText(item.fileBackUrl));
    }
  }
}
