/*
 * Registers the screens of the "activity2" route group with the router by filling a
 * caller-supplied map from route path to RouteMeta. loadInto makes one put per activity, and each
 * RouteMeta records the route type, the activity class to start, a lowercased copy of the path,
 * the group name, an optional map of parameter names to integer type tags, a priority and an extra
 * value. The class keeps no state of its own. All output lands in the map passed in, which the
 * router owns and reads when it resolves one of these paths.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.activity2.AddBankCardActivity;
import cn.daltenex.pos.activity2.AddCustomerActivity;
import cn.daltenex.pos.activity2.AddCustomerPhoneActivity;
import cn.daltenex.pos.activity2.AddFollowUpActivity;
import cn.daltenex.pos.activity2.AddIdActivity;
import cn.daltenex.pos.activity2.AddLicenseActivity;
import cn.daltenex.pos.activity2.AddOtherIdActivity;
import cn.daltenex.pos.activity2.AddTransTypeActivity;
import cn.daltenex.pos.activity2.AssignOrderActivity;
import cn.daltenex.pos.activity2.AssignOrderDetailActivity;
import cn.daltenex.pos.activity2.BankCardApplyListActivity;
import cn.daltenex.pos.activity2.BankCardChangeApplyActivity;
import cn.daltenex.pos.activity2.BankCardChangeDetailActivity;
import cn.daltenex.pos.activity2.BankCardChangePaperSuccessActivity;
import cn.daltenex.pos.activity2.BankCardChangeSaveSuccessActivity;
import cn.daltenex.pos.activity2.BankCardChangeSignActivity;
import cn.daltenex.pos.activity2.BankCardEditActivity;
import cn.daltenex.pos.activity2.BankCardListActivity;
import cn.daltenex.pos.activity2.BankListActivity;
import cn.daltenex.pos.activity2.ChooseIdTypeActivity;
import cn.daltenex.pos.activity2.CompleteOrder2Activity;
import cn.daltenex.pos.activity2.CompleteOrder2ConfirmActivity;
import cn.daltenex.pos.activity2.CompleteOrderConfirmActivity;
import cn.daltenex.pos.activity2.ContactListActivity;
import cn.daltenex.pos.activity2.CustomerGroupActivity;
import cn.daltenex.pos.activity2.CustomerGroupListActivity;
import cn.daltenex.pos.activity2.CustomerListActivity;
import cn.daltenex.pos.activity2.CustomerMoveGroupActivity;
import cn.daltenex.pos.activity2.EditCustomerActivity;
import cn.daltenex.pos.activity2.EditCustomerGroupActivity;
import cn.daltenex.pos.activity2.EditIdActivity;
import cn.daltenex.pos.activity2.EditIdCardActivity;
import cn.daltenex.pos.activity2.EditOrder2Activity;
import cn.daltenex.pos.activity2.EditOrderActivity;
import cn.daltenex.pos.activity2.EditOtherIdActivity;
import cn.daltenex.pos.activity2.EditPICShareCardActivity;
import cn.daltenex.pos.activity2.EditURLShareCardActivity;
import cn.daltenex.pos.activity2.FollowUpDetailActivity;
import cn.daltenex.pos.activity2.ForwardHelperActivity;
import cn.daltenex.pos.activity2.FundImproveOrdersActivity;
import cn.daltenex.pos.activity2.FundOrderDetailActivity;
import cn.daltenex.pos.activity2.FundOrderListActivity;
import cn.daltenex.pos.activity2.FundOrderSearchActivity;
import cn.daltenex.pos.activity2.FundSubmitSuccessActivity;
import cn.daltenex.pos.activity2.GridPaintActivity;
import cn.daltenex.pos.activity2.HandWritePreviewActivity;
import cn.daltenex.pos.activity2.HistoryForwardActivity;
import cn.daltenex.pos.activity2.IdDetailActivity;
import cn.daltenex.pos.activity2.InviteAddActivity;
import cn.daltenex.pos.activity2.InviteDetailActivity;
import cn.daltenex.pos.activity2.LoginActivity;
import cn.daltenex.pos.activity2.MagicBox2Activity;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.activity2.ManageSubscriptionActivity;
import cn.daltenex.pos.activity2.MessageActivity;
import cn.daltenex.pos.activity2.MessageListActivity;
import cn.daltenex.pos.activity2.MonthAlarmActivity;
import cn.daltenex.pos.activity2.MultipleOrderActivity;
import cn.daltenex.pos.activity2.MyQRCodeActivity;
import cn.daltenex.pos.activity2.MyQRCodeUGActivity;
import cn.daltenex.pos.activity2.MyTask2Activity;
import cn.daltenex.pos.activity2.MyTaskActivity;
import cn.daltenex.pos.activity2.MyTaskCompleteListActivity;
import cn.daltenex.pos.activity2.NewOrderActivity;
import cn.daltenex.pos.activity2.NewOrderConfirmActivity;
import cn.daltenex.pos.activity2.NewOrderReportActivity;
import cn.daltenex.pos.activity2.NewsSearchActivity;
import cn.daltenex.pos.activity2.OcrIdCardActivity;
import cn.daltenex.pos.activity2.OrderAttachActivity;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.activity2.OrderList2Activity;
import cn.daltenex.pos.activity2.OrderListATActivity;
import cn.daltenex.pos.activity2.OrderListActivity;
import cn.daltenex.pos.activity2.OrderSaveSignPageActivity;
import cn.daltenex.pos.activity2.OrderSearchActivity;
import cn.daltenex.pos.activity2.PDFActivity;
import cn.daltenex.pos.activity2.PaymentReservationActivity;
import cn.daltenex.pos.activity2.PerformanceConfirmActivity;
import cn.daltenex.pos.activity2.PerformanceConfirmNewActivity;
import cn.daltenex.pos.activity2.PerformanceQuery2Activity;
import cn.daltenex.pos.activity2.PerformanceQueryActivity;
import cn.daltenex.pos.activity2.PersonalInfoActivity;
import cn.daltenex.pos.activity2.Poster2Activity;
import cn.daltenex.pos.activity2.PosterActivity;
import cn.daltenex.pos.activity2.PosterShare2Activity;
import cn.daltenex.pos.activity2.PosterShare3Activity;
import cn.daltenex.pos.activity2.PreviewImageActivity;
import cn.daltenex.pos.activity2.PreviewProductContractActivity;
import cn.daltenex.pos.activity2.ProFileBatchHandleActivity;
import cn.daltenex.pos.activity2.ProductDetail2Activity;
import cn.daltenex.pos.activity2.ProductDetailActivity;
import cn.daltenex.pos.activity2.ProductListActivity;
import cn.daltenex.pos.activity2.QrSignRenewalActivity;
import cn.daltenex.pos.activity2.RenewalDetailsActivity;
import cn.daltenex.pos.activity2.RenewalListActivity;
import cn.daltenex.pos.activity2.RenewalOrderActivity;
import cn.daltenex.pos.activity2.RenewalSearchActivity;
import cn.daltenex.pos.activity2.ReservationOrderListActivity;
import cn.daltenex.pos.activity2.ReservationOrderSearchActivity;
import cn.daltenex.pos.activity2.SaveSuccessActivity;
import cn.daltenex.pos.activity2.SelectRecCustomerActivity;
import cn.daltenex.pos.activity2.SelectShareFileCustomerActivity;
import cn.daltenex.pos.activity2.SelectSubBankActivity;
import cn.daltenex.pos.activity2.SelectTagActivity;
import cn.daltenex.pos.activity2.SelectTransferOrderActivity;
import cn.daltenex.pos.activity2.SelectVisitorActivity;
import cn.daltenex.pos.activity2.SettingActivity;
import cn.daltenex.pos.activity2.ShareFileUserGuideActivity;
import cn.daltenex.pos.activity2.ShareMagazineActivity;
import cn.daltenex.pos.activity2.ShareMediaActivity;
import cn.daltenex.pos.activity2.ShareNews2Activity;
import cn.daltenex.pos.activity2.ShareNewsActivity;
import cn.daltenex.pos.activity2.ShowBindMobileActivity;
import cn.daltenex.pos.activity2.TagDeleteActivity;
import cn.daltenex.pos.activity2.TaskContent2ShareActivity;
import cn.daltenex.pos.activity2.TaskContentShareActivity;
import cn.daltenex.pos.activity2.TaskContentShareDetailActivity;
import cn.daltenex.pos.activity2.TaskShare2Activity;
import cn.daltenex.pos.activity2.TaskShareActivity;
import cn.daltenex.pos.activity2.TaskShareListActivity;
import cn.daltenex.pos.activity2.TaskTK2Activity;
import cn.daltenex.pos.activity2.TaskTKActivity;
import cn.daltenex.pos.activity2.TaskTKListActivity;
import cn.daltenex.pos.activity2.TeamPerformanceActivity;
import cn.daltenex.pos.activity2.TeamPerformanceQueryActivity;
import cn.daltenex.pos.activity2.TerminateOrderActivity;
import cn.daltenex.pos.activity2.TerminateOrderDetailActivity;
import cn.daltenex.pos.activity2.TransOrderActivity;
import cn.daltenex.pos.activity2.TransOrderConfirmActivity;
import cn.daltenex.pos.activity2.TransOrderList2Activity;
import cn.daltenex.pos.activity2.TransOrderListActivity;
import cn.daltenex.pos.activity2.TransOrderReviewActivity;
import cn.daltenex.pos.activity2.TransOrderSearchActivity;
import cn.daltenex.pos.activity2.UpdateBankCardActivity;
import cn.daltenex.pos.activity2.UpdateMobileActivity;
import cn.daltenex.pos.activity2.UpdatePwdActivity;
import cn.daltenex.pos.activity2.UploadOtherFilesActivity;
import cn.daltenex.pos.activity2.UploadVideoActivity;
import cn.daltenex.pos.activity2.UserGuideActivity;
import cn.daltenex.pos.activity2.VisitAddActivity;
import cn.daltenex.pos.activity2.VisitDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the IRouteGroup hook and has no fields or constructor of its own, so every instance
 * behaves the same and loadInto gives the same entries whichever instance is used.
 */
public class ARouter$$Group$$activity2 implements IRouteGroup {
  /**
   * Writes one entry per route into the router-owned atlas and returns nothing. It never reads the
   * map, so an existing entry under one of these paths is replaced and unrelated entries are left
   * alone. A null atlas fails on the first put with a NullPointerException. Every entry is built
   * with RouteType.ACTIVITY, group "activity2", priority -1 and extra -2147483648, which is
   * Integer.MIN_VALUE. Only the class, the two path strings and the parameter map vary from line
   * to line.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put keys the atlas by the path exactly as written, capitals included, while the third
    // build argument holds the same path in lowercase. Here the key is
    // "/activity2/AddBankCardActivity" and the stored path is "/activity2/addbankcardactivity", so
    // renaming a route means changing both strings together. The parameter map is an anonymous
    // HashMap subclass filled by an instance initializer, so it keeps a reference to this group
    // object. This one declares two names, cname and cid, both with tag 8.
    atlas.put("/activity2/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/activity2/addbankcardactivity", "activity2", new HashMap<String, Integer>() {{put("cname", 8); put("cid", 8); }}, -1, -2147483648));
    // A null parameter map, rather than an empty one, marks a route that declares no parameters.
    // Code that reads the parameter map back from a RouteMeta built this way has to allow for
    // null.
    atlas.put("/activity2/AddCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, AddCustomerActivity.class, "/activity2/addcustomeractivity", "activity2", null, -1, -2147483648));
    // mCustomerList is the only parameter here and carries tag 11, not the tag 8 used for cname
    // and cid above. The tag stays tied to the name, so if the field's type changes in the
    // activity, the tag here must change with it.
    atlas.put("/activity2/AddCustomerPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, AddCustomerPhoneActivity.class, "/activity2/addcustomerphoneactivity", "activity2", new HashMap<String, Integer>() {{put("mCustomerList", 11); }}, -1, -2147483648));
    atlas.put("/activity2/AddFollowUpActivity", RouteMeta.build(RouteType.ACTIVITY, AddFollowUpActivity.class, "/activity2/addfollowupactivity", "activity2", new HashMap<String, Integer>() {{put("mCustomerDetail", 11); put("mFollowUp", 11); }}, -1, -2147483648));
    // Three parameters across two tags: cname and cid take tag 8 as in AddBankCardActivity, and
    // mIdCardForm takes tag 11. HashMap keeps no insertion order, so the order of the put calls
    // inside an initializer has no effect on lookups.
    atlas.put("/activity2/AddIdActivity", RouteMeta.build(RouteType.ACTIVITY, AddIdActivity.class, "/activity2/addidactivity", "activity2", new HashMap<String, Integer>() {{put("cname", 8); put("mIdCardForm", 11); put("cid", 8); }}, -1, -2147483648));
    // AddLicenseActivity declares six parameters, the most among the Id-named routes, and mixes
    // three tags. mIdType and mIdDetail take 11, cname and cid take 8, and backResult and
    // mEditMode take 0. AddOtherIdActivity on the next line declares the same names minus
    // mIdDetail, so a caller aiming at either route can pass the same five extras.
    atlas.put("/activity2/AddLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, AddLicenseActivity.class, "/activity2/addlicenseactivity", "activity2", new HashMap<String, Integer>() {{put("mIdType", 11); put("cname", 8); put("backResult", 0); put("mEditMode", 0); put("mIdDetail", 11); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/AddOtherIdActivity", RouteMeta.build(RouteType.ACTIVITY, AddOtherIdActivity.class, "/activity2/addotheridactivity", "activity2", new HashMap<String, Integer>() {{put("mIdType", 11); put("cname", 8); put("backResult", 0); put("mEditMode", 0); put("cid", 8); }}, -1, -2147483648));
    // AddTransTypeActivity has seven parameters, second only to GridPaintActivity's eight in this
    // group. mTransItems carries tag 8, while mCustomerList, mProductList and mBankCardList carry
    // 11; the tag, not the name's prefix, is what the router records. isNoSelect, editPayDate and
    // isFundPro take 0, and cname, payTypeValue and idNo take 8.
    atlas.put("/activity2/AddTransTypeActivity", RouteMeta.build(RouteType.ACTIVITY, AddTransTypeActivity.class, "/activity2/addtranstypeactivity", "activity2", new HashMap<String, Integer>() {{put("isNoSelect", 0); put("cname", 8); put("payTypeValue", 8); put("editPayDate", 0); put("idNo", 8); put("isFundPro", 0); put("mTransItems", 8); }}, -1, -2147483648));
    // fundId is tagged 8 on every route that declares it, including OrderDetailActivity,
    // EditOrderActivity and UploadVideoActivity. A fundId value held by one screen can therefore
    // be forwarded unchanged to another. TerminateOrderActivity repeats this exact pair and adds
    // cid.
    atlas.put("/activity2/AssignOrderActivity", RouteMeta.build(RouteType.ACTIVITY, AssignOrderActivity.class, "/activity2/assignorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("mEditOrderDetail", 11); }}, -1, -2147483648));
    // AssignOrderDetailActivity and TerminateOrderDetailActivity both take only mOrderListAT with
    // tag 11, so the same object can open either detail screen.
    atlas.put("/activity2/AssignOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AssignOrderDetailActivity.class, "/activity2/assignorderdetailactivity", "activity2", new HashMap<String, Integer>() {{put("mOrderListAT", 11); }}, -1, -2147483648));
    // orderId carries tag 8 here, as it does in GridPaintActivity, HandWritePreviewActivity and
    // RenewalOrderActivity.
    atlas.put("/activity2/BankCardApplyListActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardApplyListActivity.class, "/activity2/bankcardapplylistactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("orderId", 8); }}, -1, -2147483648));
    // BankCardChangeApplyActivity combines fundId with tag 8, two flags with tag 0 (isNewAdd and
    // isEdit) and mChangeCardDetail with tag 11. isEdit appears again with tag 0 in
    // RenewalOrderActivity.
    atlas.put("/activity2/BankCardChangeApplyActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardChangeApplyActivity.class, "/activity2/bankcardchangeapplyactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("isNewAdd", 0); put("isEdit", 0); put("mChangeCardDetail", 11); }}, -1, -2147483648));
    // id is tagged 8 on every route that declares it. That covers this one,
    // BankCardChangeSignActivity, the Fund routes, RenewalDetailsActivity, RenewalOrderActivity
    // and the Task routes, so an id taken from one screen can be passed on as is. showRedo is a
    // tag-0 flag declared only here.
    atlas.put("/activity2/BankCardChangeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardChangeDetailActivity.class, "/activity2/bankcardchangedetailactivity", "activity2", new HashMap<String, Integer>() {{put("showRedo", 0); put("id", 8); }}, -1, -2147483648));
    // Declares mImgRes with tag 3 and mMessage and mTitle with tag 8, the same three names and
    // tags as SaveSuccessActivity. It adds mResult with tag 11, which it shares with
    // BankCardChangeSaveSuccessActivity on the next line.
    atlas.put("/activity2/BankCardChangePaperSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardChangePaperSuccessActivity.class, "/activity2/bankcardchangepapersuccessactivity", "activity2", new HashMap<String, Integer>() {{put("mImgRes", 3); put("mResult", 11); put("mMessage", 8); put("mTitle", 8); }}, -1, -2147483648));
    atlas.put("/activity2/BankCardChangeSaveSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardChangeSaveSuccessActivity.class, "/activity2/bankcardchangesavesuccessactivity", "activity2", new HashMap<String, Integer>() {{put("mResult", 11); }}, -1, -2147483648));
    // All four parameters of BankCardChangeSignActivity carry tag 8. signUrl appears with the same
    // tag in GridPaintActivity and HandWritePreviewActivity, so one value fits all three routes.
    atlas.put("/activity2/BankCardChangeSignActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardChangeSignActivity.class, "/activity2/bankcardchangesignactivity", "activity2", new HashMap<String, Integer>() {{put("tplUrl", 8); put("shareUrl", 8); put("signUrl", 8); put("id", 8); }}, -1, -2147483648));
    // customerName is tagged 8 here and in InviteAddActivity and VisitAddActivity.
    atlas.put("/activity2/BankCardEditActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardEditActivity.class, "/activity2/bankcardeditactivity", "activity2", new HashMap<String, Integer>() {{put("cardId", 8); put("customerName", 8); }}, -1, -2147483648));
    // BankCardListActivity takes six parameters: showHelp and fromOrder with tag 0, and bankType,
    // cname, idNo and cid with tag 8. cname, idNo and cid carry the same tags as in
    // AddTransTypeActivity, so values read there line up with these names.
    atlas.put("/activity2/BankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/activity2/bankcardlistactivity", "activity2", new HashMap<String, Integer>() {{put("bankType", 8); put("showHelp", 0); put("cname", 8); put("fromOrder", 0); put("idNo", 8); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/BankListActivity", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/activity2/banklistactivity", "activity2", null, -1, -2147483648));
    // ChooseIdTypeActivity declares cname, backResult and cid, a subset of the names
    // OcrIdCardActivity and AddOtherIdActivity accept, with matching tags.
    atlas.put("/activity2/ChooseIdTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseIdTypeActivity.class, "/activity2/chooseidtypeactivity", "activity2", new HashMap<String, Integer>() {{put("cname", 8); put("backResult", 0); put("cid", 8); }}, -1, -2147483648));
    // CompleteOrder2Activity takes both fundId and oldFundId, each with tag 8, plus the tag-0
    // flags isTransOrder and isReOrder. isTransOrder is also declared with tag 0 by
    // OrderSaveSignPageActivity and OrderSearchActivity.
    atlas.put("/activity2/CompleteOrder2Activity", RouteMeta.build(RouteType.ACTIVITY, CompleteOrder2Activity.class, "/activity2/completeorder2activity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("oldFundId", 8); put("isTransOrder", 0); put("isReOrder", 0); put("cid", 8); }}, -1, -2147483648));
    // CompleteOrder2ConfirmActivity and CompleteOrderConfirmActivity declare identical maps of
    // three tag-11 names. NewOrderConfirmActivity shares mNewOrderForm and mCustomerDetail with
    // them but uses mFundReportForm in place of mOrderDetail. TransOrderConfirmActivity uses
    // mOldOrderDetail in its place and adds the tag-0 flag isMultiple.
    atlas.put("/activity2/CompleteOrder2ConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteOrder2ConfirmActivity.class, "/activity2/completeorder2confirmactivity", "activity2", new HashMap<String, Integer>() {{put("mOrderDetail", 11); put("mNewOrderForm", 11); put("mCustomerDetail", 11); }}, -1, -2147483648));
    atlas.put("/activity2/CompleteOrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteOrderConfirmActivity.class, "/activity2/completeorderconfirmactivity", "activity2", new HashMap<String, Integer>() {{put("mOrderDetail", 11); put("mNewOrderForm", 11); put("mCustomerDetail", 11); }}, -1, -2147483648));
    atlas.put("/activity2/ContactListActivity", RouteMeta.build(RouteType.ACTIVITY, ContactListActivity.class, "/activity2/contactlistactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/CustomerGroupActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerGroupActivity.class, "/activity2/customergroupactivity", "activity2", null, -1, -2147483648));
    // count is declared with tag 8, the same as groupId and title, not with tag 3, which
    // currentIndex and mIndex use elsewhere in this group.
    atlas.put("/activity2/CustomerGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerGroupListActivity.class, "/activity2/customergrouplistactivity", "activity2", new HashMap<String, Integer>() {{put("groupId", 8); put("count", 8); put("title", 8); }}, -1, -2147483648));
    // CustomerListActivity takes three flags, all with tag 0. isFromMultiple has the same tag in
    // ProductListActivity, and isFundPro has it in every route that declares it.
    atlas.put("/activity2/CustomerListActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerListActivity.class, "/activity2/customerlistactivity", "activity2", new HashMap<String, Integer>() {{put("isFromMultiple", 0); put("isFromReport", 0); put("isFundPro", 0); }}, -1, -2147483648));
    // ids keeps tag 8 in all four routes that declare it: this one, SelectSubBankActivity,
    // SelectTagActivity and SelectVisitorActivity.
    atlas.put("/activity2/CustomerMoveGroupActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerMoveGroupActivity.class, "/activity2/customermovegroupactivity", "activity2", new HashMap<String, Integer>() {{put("groupId", 8); put("ids", 8); }}, -1, -2147483648));
    atlas.put("/activity2/EditCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, EditCustomerActivity.class, "/activity2/editcustomeractivity", "activity2", new HashMap<String, Integer>() {{put("mCustomerDetail", 11); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/EditCustomerGroupActivity", RouteMeta.build(RouteType.ACTIVITY, EditCustomerGroupActivity.class, "/activity2/editcustomergroupactivity", "activity2", new HashMap<String, Integer>() {{put("groups", 11); }}, -1, -2147483648));
    // EditIdActivity and EditOtherIdActivity both take mIdDetail with tag 11 and cid with tag 8.
    // Only EditIdActivity adds mEditMode, tagged 0 as in the Add routes.
    atlas.put("/activity2/EditIdActivity", RouteMeta.build(RouteType.ACTIVITY, EditIdActivity.class, "/activity2/editidactivity", "activity2", new HashMap<String, Integer>() {{put("mEditMode", 0); put("mIdDetail", 11); put("cid", 8); }}, -1, -2147483648));
    // fromEditOrder is a tag-0 flag declared only on this route, alongside the mIdDetail and cid
    // pair used by the other Edit routes.
    atlas.put("/activity2/EditIdCardActivity", RouteMeta.build(RouteType.ACTIVITY, EditIdCardActivity.class, "/activity2/editidcardactivity", "activity2", new HashMap<String, Integer>() {{put("mIdDetail", 11); put("cid", 8); put("fromEditOrder", 0); }}, -1, -2147483648));
    // EditOrder2Activity and EditOrderActivity declare identical maps, fundId and title, both with
    // tag 8.
    atlas.put("/activity2/EditOrder2Activity", RouteMeta.build(RouteType.ACTIVITY, EditOrder2Activity.class, "/activity2/editorder2activity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity2/EditOrderActivity", RouteMeta.build(RouteType.ACTIVITY, EditOrderActivity.class, "/activity2/editorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity2/EditOtherIdActivity", RouteMeta.build(RouteType.ACTIVITY, EditOtherIdActivity.class, "/activity2/editotheridactivity", "activity2", new HashMap<String, Integer>() {{put("mIdDetail", 11); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/EditPICShareCardActivity", RouteMeta.build(RouteType.ACTIVITY, EditPICShareCardActivity.class, "/activity2/editpicsharecardactivity", "activity2", new HashMap<String, Integer>() {{put("mUserCardDetail", 11); }}, -1, -2147483648));
    atlas.put("/activity2/EditURLShareCardActivity", RouteMeta.build(RouteType.ACTIVITY, EditURLShareCardActivity.class, "/activity2/editurlsharecardactivity", "activity2", new HashMap<String, Integer>() {{put("mUserCardDetail", 11); }}, -1, -2147483648));
    atlas.put("/activity2/FollowUpDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FollowUpDetailActivity.class, "/activity2/followupdetailactivity", "activity2", new HashMap<String, Integer>() {{put("mFollowUp", 11); put("mCustomerDetail", 11); }}, -1, -2147483648));
    // mUrl here and mURL in MyQRCodeActivity are different keys, because HashMap compares strings
    // case-sensitively. Each route only declares the spelling shown on its own line.
    atlas.put("/activity2/ForwardHelperActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardHelperActivity.class, "/activity2/forwardhelperactivity", "activity2", new HashMap<String, Integer>() {{put("mUrl", 8); }}, -1, -2147483648));
    // FundImproveOrdersActivity declares qrOrder with tag 11, the same name and tag that
    // NewOrderActivity and NewOrderReportActivity use. It also takes proType, id and cid with tag
    // 8, and the tag-0 flags isImprove and isFundPro.
    atlas.put("/activity2/FundImproveOrdersActivity", RouteMeta.build(RouteType.ACTIVITY, FundImproveOrdersActivity.class, "/activity2/fundimproveordersactivity", "activity2", new HashMap<String, Integer>() {{put("proType", 8); put("isImprove", 0); put("qrOrder", 11); put("id", 8); put("isFundPro", 0); put("cid", 8); }}, -1, -2147483648));
    // FundOrderDetailActivity and FundSubmitSuccessActivity declare identical maps, proType and
    // id, both with tag 8.
    atlas.put("/activity2/FundOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FundOrderDetailActivity.class, "/activity2/fundorderdetailactivity", "activity2", new HashMap<String, Integer>() {{put("proType", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/FundOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, FundOrderListActivity.class, "/activity2/fundorderlistactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/FundOrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FundOrderSearchActivity.class, "/activity2/fundordersearchactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/FundSubmitSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, FundSubmitSuccessActivity.class, "/activity2/fundsubmitsuccessactivity", "activity2", new HashMap<String, Integer>() {{put("proType", 8); put("id", 8); }}, -1, -2147483648));
    // GridPaintActivity has the largest parameter map in this group, with eight names. bgColor,
    // fontSize and lineSize take tag 3, isCrop takes 0, and signText, orderId, format and signUrl
    // take 8. Both this route and the next accept signText, orderId and signUrl with tag 8, so
    // those three extras can go to either.
    atlas.put("/activity2/GridPaintActivity", RouteMeta.build(RouteType.ACTIVITY, GridPaintActivity.class, "/activity2/gridpaintactivity", "activity2", new HashMap<String, Integer>() {{put("bgColor", 3); put("signText", 8); put("orderId", 8); put("format", 8); put("fontSize", 3); put("signUrl", 8); put("isCrop", 0); put("lineSize", 3); }}, -1, -2147483648));
    // All six parameters of HandWritePreviewActivity carry tag 8. title and url also carry tag 8
    // in PDFActivity, so the two routes accept the same pair.
    atlas.put("/activity2/HandWritePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, HandWritePreviewActivity.class, "/activity2/handwritepreviewactivity", "activity2", new HashMap<String, Integer>() {{put("signText", 8); put("orderId", 8); put("signUrl", 8); put("title", 8); put("type", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/activity2/HistoryForwardActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryForwardActivity.class, "/activity2/historyforwardactivity", "activity2", null, -1, -2147483648));
    // IdDetailActivity takes only cid. cid is tagged 8 on every route in this group that declares
    // it.
    atlas.put("/activity2/IdDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IdDetailActivity.class, "/activity2/iddetailactivity", "activity2", new HashMap<String, Integer>() {{put("cid", 8); }}, -1, -2147483648));
    // InviteAddActivity takes inviteRecord with tag 11 plus customerName and cid with tag 8.
    // InviteDetailActivity on the next line takes only inviteRecord, so the record object alone is
    // enough to open the detail screen.
    atlas.put("/activity2/InviteAddActivity", RouteMeta.build(RouteType.ACTIVITY, InviteAddActivity.class, "/activity2/inviteaddactivity", "activity2", new HashMap<String, Integer>() {{put("inviteRecord", 11); put("customerName", 8); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/InviteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InviteDetailActivity.class, "/activity2/invitedetailactivity", "activity2", new HashMap<String, Integer>() {{put("inviteRecord", 11); }}, -1, -2147483648));
    atlas.put("/activity2/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity2/loginactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/MagicBox2Activity", RouteMeta.build(RouteType.ACTIVITY, MagicBox2Activity.class, "/activity2/magicbox2activity", "activity2", new HashMap<String, Integer>() {{put("iconGroup", 11); }}, -1, -2147483648));
    atlas.put("/activity2/MainPageActivity", RouteMeta.build(RouteType.ACTIVITY, MainPageActivity.class, "/activity2/mainpageactivity", "activity2", null, -1, -2147483648));
    // cateId is tagged 8 here and in ShareNews2Activity.
    atlas.put("/activity2/ManageSubscriptionActivity", RouteMeta.build(RouteType.ACTIVITY, ManageSubscriptionActivity.class, "/activity2/managesubscriptionactivity", "activity2", new HashMap<String, Integer>() {{put("cateId", 8); }}, -1, -2147483648));
    atlas.put("/activity2/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/activity2/messageactivity", "activity2", null, -1, -2147483648));
    // The names mTypeName, mIsCommon and mType are declared only by MessageListActivity. mIsCommon
    // is the one with tag 0; the other two carry 8.
    atlas.put("/activity2/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/activity2/messagelistactivity", "activity2", new HashMap<String, Integer>() {{put("mTypeName", 8); put("mIsCommon", 0); put("mType", 8); }}, -1, -2147483648));
    atlas.put("/activity2/MonthAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, MonthAlarmActivity.class, "/activity2/monthalarmactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/MultipleOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MultipleOrderActivity.class, "/activity2/multipleorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/MyQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyQRCodeActivity.class, "/activity2/myqrcodeactivity", "activity2", new HashMap<String, Integer>() {{put("mURL", 8); }}, -1, -2147483648));
    atlas.put("/activity2/MyQRCodeUGActivity", RouteMeta.build(RouteType.ACTIVITY, MyQRCodeUGActivity.class, "/activity2/myqrcodeugactivity", "activity2", new HashMap<String, Integer>() {{put("isReview", 0); }}, -1, -2147483648));
    // mCurrentIndex carries tag 3 here and in TransOrderList2Activity. OrderListActivity,
    // OrderList2Activity and ReservationOrderListActivity use the unprefixed name currentIndex
    // with the same tag. The two spellings are separate keys, so a caller has to use the one the
    // target route declares.
    atlas.put("/activity2/MyTask2Activity", RouteMeta.build(RouteType.ACTIVITY, MyTask2Activity.class, "/activity2/mytask2activity", "activity2", new HashMap<String, Integer>() {{put("mCurrentIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity2/MyTaskActivity", RouteMeta.build(RouteType.ACTIVITY, MyTaskActivity.class, "/activity2/mytaskactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/MyTaskCompleteListActivity", RouteMeta.build(RouteType.ACTIVITY, MyTaskCompleteListActivity.class, "/activity2/mytaskcompletelistactivity", "activity2", null, -1, -2147483648));
    // NewOrderActivity declares mFundReportForm and qrOrder, both with tag 11.
    // NewOrderConfirmActivity also takes mFundReportForm with that tag.
    atlas.put("/activity2/NewOrderActivity", RouteMeta.build(RouteType.ACTIVITY, NewOrderActivity.class, "/activity2/neworderactivity", "activity2", new HashMap<String, Integer>() {{put("mFundReportForm", 11); put("qrOrder", 11); }}, -1, -2147483648));
    atlas.put("/activity2/NewOrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, NewOrderConfirmActivity.class, "/activity2/neworderconfirmactivity", "activity2", new HashMap<String, Integer>() {{put("mFundReportForm", 11); put("mNewOrderForm", 11); put("mCustomerDetail", 11); }}, -1, -2147483648));
    // NewOrderReportActivity tags isEntrust with 8, the same as pid and proType, while isYYPro and
    // isFundPro carry 0. ProductDetail2Activity also tags isEntrust with 8, so both routes agree
    // on that name.
    atlas.put("/activity2/NewOrderReportActivity", RouteMeta.build(RouteType.ACTIVITY, NewOrderReportActivity.class, "/activity2/neworderreportactivity", "activity2", new HashMap<String, Integer>() {{put("proType", 8); put("isEntrust", 8); put("isYYPro", 0); put("pid", 8); put("qrOrder", 11); put("isFundPro", 0); }}, -1, -2147483648));
    atlas.put("/activity2/NewsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, NewsSearchActivity.class, "/activity2/newssearchactivity", "activity2", null, -1, -2147483648));
    // OcrIdCardActivity declares the same names and tags as AddOtherIdActivity except mEditMode:
    // mIdType with 11, cname and cid with 8, and backResult with 0.
    atlas.put("/activity2/OcrIdCardActivity", RouteMeta.build(RouteType.ACTIVITY, OcrIdCardActivity.class, "/activity2/ocridcardactivity", "activity2", new HashMap<String, Integer>() {{put("mIdType", 11); put("cname", 8); put("backResult", 0); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/OrderAttachActivity", RouteMeta.build(RouteType.ACTIVITY, OrderAttachActivity.class, "/activity2/orderattachactivity", "activity2", new HashMap<String, Integer>() {{put("mOrderDetail", 11); }}, -1, -2147483648));
    atlas.put("/activity2/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/activity2/orderdetailactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); }}, -1, -2147483648));
    // OrderList2Activity, OrderListActivity and ReservationOrderListActivity share one map shape,
    // icons with tag 11 and currentIndex with tag 3.
    atlas.put("/activity2/OrderList2Activity", RouteMeta.build(RouteType.ACTIVITY, OrderList2Activity.class, "/activity2/orderlist2activity", "activity2", new HashMap<String, Integer>() {{put("icons", 11); put("currentIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity2/OrderListATActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListATActivity.class, "/activity2/orderlistatactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/activity2/orderlistactivity", "activity2", new HashMap<String, Integer>() {{put("icons", 11); put("currentIndex", 3); }}, -1, -2147483648));
    // OrderSaveSignPageActivity takes the object mSignPageData with tag 11 and three tag-0 flags:
    // isNewOrder, isTransOrder and isOnline.
    atlas.put("/activity2/OrderSaveSignPageActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSaveSignPageActivity.class, "/activity2/ordersavesignpageactivity", "activity2", new HashMap<String, Integer>() {{put("mSignPageData", 11); put("isNewOrder", 0); put("isTransOrder", 0); put("isOnline", 0); }}, -1, -2147483648));
    atlas.put("/activity2/OrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/activity2/ordersearchactivity", "activity2", new HashMap<String, Integer>() {{put("isTransOrder", 0); }}, -1, -2147483648));
    // PDFActivity declares title and url with tag 8 and mask with tag 0.
    atlas.put("/activity2/PDFActivity", RouteMeta.build(RouteType.ACTIVITY, PDFActivity.class, "/activity2/pdfactivity", "activity2", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); put("mask", 0); }}, -1, -2147483648));
    // PaymentReservationActivity and TransOrderReviewActivity declare identical maps: fundId,
    // proName and cid, all with tag 8.
    atlas.put("/activity2/PaymentReservationActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentReservationActivity.class, "/activity2/paymentreservationactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("proName", 8); put("cid", 8); }}, -1, -2147483648));
    // The four Performance routes from here to PerformanceQueryActivity declare no parameters.
    // TeamPerformanceQueryActivity is the only performance-named route in this group with a map.
    atlas.put("/activity2/PerformanceConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, PerformanceConfirmActivity.class, "/activity2/performanceconfirmactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/PerformanceConfirmNewActivity", RouteMeta.build(RouteType.ACTIVITY, PerformanceConfirmNewActivity.class, "/activity2/performanceconfirmnewactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/PerformanceQuery2Activity", RouteMeta.build(RouteType.ACTIVITY, PerformanceQuery2Activity.class, "/activity2/performancequery2activity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/PerformanceQueryActivity", RouteMeta.build(RouteType.ACTIVITY, PerformanceQueryActivity.class, "/activity2/performancequeryactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/activity2/personalinfoactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/Poster2Activity", RouteMeta.build(RouteType.ACTIVITY, Poster2Activity.class, "/activity2/poster2activity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/PosterActivity", RouteMeta.build(RouteType.ACTIVITY, PosterActivity.class, "/activity2/posteractivity", "activity2", null, -1, -2147483648));
    // PosterShare2Activity and PosterShare3Activity declare identical maps, mData with tag 11 and
    // mIndex with tag 3. The unnumbered PosterActivity and Poster2Activity above declare none.
    atlas.put("/activity2/PosterShare2Activity", RouteMeta.build(RouteType.ACTIVITY, PosterShare2Activity.class, "/activity2/postershare2activity", "activity2", new HashMap<String, Integer>() {{put("mData", 11); put("mIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity2/PosterShare3Activity", RouteMeta.build(RouteType.ACTIVITY, PosterShare3Activity.class, "/activity2/postershare3activity", "activity2", new HashMap<String, Integer>() {{put("mData", 11); put("mIndex", 3); }}, -1, -2147483648));
    // PreviewImageActivity pairs title with tag 8 and imgType with tag 3.
    atlas.put("/activity2/PreviewImageActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewImageActivity.class, "/activity2/previewimageactivity", "activity2", new HashMap<String, Integer>() {{put("title", 8); put("imgType", 3); }}, -1, -2147483648));
    // mProductList is declared with tag 11 by PreviewProductContractActivity,
    // ProductDetail2Activity and ProductDetailActivity. One value therefore fits all three.
    atlas.put("/activity2/PreviewProductContractActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewProductContractActivity.class, "/activity2/previewproductcontractactivity", "activity2", new HashMap<String, Integer>() {{put("mProductList", 11); }}, -1, -2147483648));
    atlas.put("/activity2/ProFileBatchHandleActivity", RouteMeta.build(RouteType.ACTIVITY, ProFileBatchHandleActivity.class, "/activity2/profilebatchhandleactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/ProductDetail2Activity", RouteMeta.build(RouteType.ACTIVITY, ProductDetail2Activity.class, "/activity2/productdetail2activity", "activity2", new HashMap<String, Integer>() {{put("mProductList", 11); put("isEntrust", 8); }}, -1, -2147483648));
    atlas.put("/activity2/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/activity2/productdetailactivity", "activity2", new HashMap<String, Integer>() {{put("mProductList", 11); }}, -1, -2147483648));
    // ProductListActivity declares both productId and productIds with tag 8; they are separate
    // keys. isFromMultiple carries tag 0, the same as in CustomerListActivity.
    atlas.put("/activity2/ProductListActivity", RouteMeta.build(RouteType.ACTIVITY, ProductListActivity.class, "/activity2/productlistactivity", "activity2", new HashMap<String, Integer>() {{put("productId", 8); put("productIds", 8); put("isFromMultiple", 0); }}, -1, -2147483648));
    // QrSignRenewalActivity declares url with tag 8 and the flag isSuccess with tag 0.
    atlas.put("/activity2/QrSignRenewalActivity", RouteMeta.build(RouteType.ACTIVITY, QrSignRenewalActivity.class, "/activity2/qrsignrenewalactivity", "activity2", new HashMap<String, Integer>() {{put("url", 8); put("isSuccess", 0); }}, -1, -2147483648));
    atlas.put("/activity2/RenewalDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, RenewalDetailsActivity.class, "/activity2/renewaldetailsactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/RenewalListActivity", RouteMeta.build(RouteType.ACTIVITY, RenewalListActivity.class, "/activity2/renewallistactivity", "activity2", null, -1, -2147483648));
    // RenewalOrderActivity takes six parameters. fundId, orderNo, orderId, delayType and id carry
    // tag 8, and isEdit alone carries 0.
    atlas.put("/activity2/RenewalOrderActivity", RouteMeta.build(RouteType.ACTIVITY, RenewalOrderActivity.class, "/activity2/renewalorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("orderNo", 8); put("orderId", 8); put("isEdit", 0); put("delayType", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/RenewalSearchActivity", RouteMeta.build(RouteType.ACTIVITY, RenewalSearchActivity.class, "/activity2/renewalsearchactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/ReservationOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationOrderListActivity.class, "/activity2/reservationorderlistactivity", "activity2", new HashMap<String, Integer>() {{put("icons", 11); put("currentIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity2/ReservationOrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ReservationOrderSearchActivity.class, "/activity2/reservationordersearchactivity", "activity2", null, -1, -2147483648));
    // SaveSuccessActivity declares mImgRes with tag 3 and mMessage and mTitle with tag 8, the same
    // shape as BankCardChangePaperSuccessActivity without mResult.
    atlas.put("/activity2/SaveSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SaveSuccessActivity.class, "/activity2/savesuccessactivity", "activity2", new HashMap<String, Integer>() {{put("mImgRes", 3); put("mMessage", 8); put("mTitle", 8); }}, -1, -2147483648));
    atlas.put("/activity2/SelectRecCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, SelectRecCustomerActivity.class, "/activity2/selectreccustomeractivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/SelectShareFileCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, SelectShareFileCustomerActivity.class, "/activity2/selectsharefilecustomeractivity", "activity2", new HashMap<String, Integer>() {{put("productFileId", 8); put("isFunPro", 0); }}, -1, -2147483648));
    atlas.put("/activity2/SelectSubBankActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSubBankActivity.class, "/activity2/selectsubbankactivity", "activity2", new HashMap<String, Integer>() {{put("ids", 8); }}, -1, -2147483648));
    // SelectTagActivity declares ids, title and type, all with tag 8. type has the same tag in
    // HandWritePreviewActivity and TaskContentShareDetailActivity.
    atlas.put("/activity2/SelectTagActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTagActivity.class, "/activity2/selecttagactivity", "activity2", new HashMap<String, Integer>() {{put("ids", 8); put("title", 8); put("type", 8); }}, -1, -2147483648));
    // SelectTransferOrderActivity takes selectList with tag 11 and customerId with tag 8.
    // TagDeleteActivity also takes customerId with tag 8, next to its own tag-11 list
    // customerTags.
    atlas.put("/activity2/SelectTransferOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTransferOrderActivity.class, "/activity2/selecttransferorderactivity", "activity2", new HashMap<String, Integer>() {{put("selectList", 11); put("customerId", 8); }}, -1, -2147483648));
    atlas.put("/activity2/SelectVisitorActivity", RouteMeta.build(RouteType.ACTIVITY, SelectVisitorActivity.class, "/activity2/selectvisitoractivity", "activity2", new HashMap<String, Integer>() {{put("ids", 8); }}, -1, -2147483648));
    atlas.put("/activity2/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity2/settingactivity", "activity2", null, -1, -2147483648));
    // ShareFileUserGuideActivity takes the single object file2Customer with tag 11.
    atlas.put("/activity2/ShareFileUserGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ShareFileUserGuideActivity.class, "/activity2/sharefileuserguideactivity", "activity2", new HashMap<String, Integer>() {{put("file2Customer", 11); }}, -1, -2147483648));
    atlas.put("/activity2/ShareMagazineActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMagazineActivity.class, "/activity2/sharemagazineactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/ShareMediaActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMediaActivity.class, "/activity2/sharemediaactivity", "activity2", null, -1, -2147483648));
    // ShareNews2Activity declares cateType, cateId and title, all with tag 8. ShareNewsActivity
    // below declares no parameters.
    atlas.put("/activity2/ShareNews2Activity", RouteMeta.build(RouteType.ACTIVITY, ShareNews2Activity.class, "/activity2/sharenews2activity", "activity2", new HashMap<String, Integer>() {{put("cateType", 8); put("cateId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity2/ShareNewsActivity", RouteMeta.build(RouteType.ACTIVITY, ShareNewsActivity.class, "/activity2/sharenewsactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/ShowBindMobileActivity", RouteMeta.build(RouteType.ACTIVITY, ShowBindMobileActivity.class, "/activity2/showbindmobileactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/TagDeleteActivity", RouteMeta.build(RouteType.ACTIVITY, TagDeleteActivity.class, "/activity2/tagdeleteactivity", "activity2", new HashMap<String, Integer>() {{put("customerId", 8); put("customerTags", 11); }}, -1, -2147483648));
    // TaskContent2ShareActivity and TaskContentShareActivity declare identical maps, id and title
    // with tag 8. TaskContentShareDetailActivity swaps title for type.
    atlas.put("/activity2/TaskContent2ShareActivity", RouteMeta.build(RouteType.ACTIVITY, TaskContent2ShareActivity.class, "/activity2/taskcontent2shareactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskContentShareActivity", RouteMeta.build(RouteType.ACTIVITY, TaskContentShareActivity.class, "/activity2/taskcontentshareactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskContentShareDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskContentShareDetailActivity.class, "/activity2/taskcontentsharedetailactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, -2147483648));
    // The six routes from TaskShare2Activity through TaskTKListActivity each take a single id with
    // tag 8.
    atlas.put("/activity2/TaskShare2Activity", RouteMeta.build(RouteType.ACTIVITY, TaskShare2Activity.class, "/activity2/taskshare2activity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskShareActivity", RouteMeta.build(RouteType.ACTIVITY, TaskShareActivity.class, "/activity2/taskshareactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskShareListActivity", RouteMeta.build(RouteType.ACTIVITY, TaskShareListActivity.class, "/activity2/tasksharelistactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskTK2Activity", RouteMeta.build(RouteType.ACTIVITY, TaskTK2Activity.class, "/activity2/tasktk2activity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskTKActivity", RouteMeta.build(RouteType.ACTIVITY, TaskTKActivity.class, "/activity2/tasktkactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TaskTKListActivity", RouteMeta.build(RouteType.ACTIVITY, TaskTKListActivity.class, "/activity2/tasktklistactivity", "activity2", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TeamPerformanceActivity", RouteMeta.build(RouteType.ACTIVITY, TeamPerformanceActivity.class, "/activity2/teamperformanceactivity", "activity2", null, -1, -2147483648));
    // TeamPerformanceQueryActivity declares title and title2 as separate keys, both with tag 8,
    // next to statType with the same tag.
    atlas.put("/activity2/TeamPerformanceQueryActivity", RouteMeta.build(RouteType.ACTIVITY, TeamPerformanceQueryActivity.class, "/activity2/teamperformancequeryactivity", "activity2", new HashMap<String, Integer>() {{put("statType", 8); put("title2", 8); put("title", 8); }}, -1, -2147483648));
    // TerminateOrderActivity takes fundId, mEditOrderDetail and cid. It is the AssignOrderActivity
    // pair plus cid, with the same tags.
    atlas.put("/activity2/TerminateOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TerminateOrderActivity.class, "/activity2/terminateorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("mEditOrderDetail", 11); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TerminateOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TerminateOrderDetailActivity.class, "/activity2/terminateorderdetailactivity", "activity2", new HashMap<String, Integer>() {{put("mOrderListAT", 11); }}, -1, -2147483648));
    // tenantId appears only on TransOrderActivity. It carries tag 8 like fundId and cid beside it.
    atlas.put("/activity2/TransOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TransOrderActivity.class, "/activity2/transorderactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("tenantId", 8); put("cid", 8); }}, -1, -2147483648));
    // TransOrderConfirmActivity is the only confirm route with a flag, isMultiple with tag 0. Its
    // three objects carry tag 11.
    atlas.put("/activity2/TransOrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, TransOrderConfirmActivity.class, "/activity2/transorderconfirmactivity", "activity2", new HashMap<String, Integer>() {{put("mOldOrderDetail", 11); put("mNewOrderForm", 11); put("mCustomerDetail", 11); put("isMultiple", 0); }}, -1, -2147483648));
    // TransOrderList2Activity takes mCurrentIndex with tag 3, whereas TransOrderListActivity on
    // the next line declares no parameters.
    atlas.put("/activity2/TransOrderList2Activity", RouteMeta.build(RouteType.ACTIVITY, TransOrderList2Activity.class, "/activity2/transorderlist2activity", "activity2", new HashMap<String, Integer>() {{put("mCurrentIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity2/TransOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, TransOrderListActivity.class, "/activity2/transorderlistactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/TransOrderReviewActivity", RouteMeta.build(RouteType.ACTIVITY, TransOrderReviewActivity.class, "/activity2/transorderreviewactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("proName", 8); put("cid", 8); }}, -1, -2147483648));
    atlas.put("/activity2/TransOrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TransOrderSearchActivity.class, "/activity2/transordersearchactivity", "activity2", null, -1, -2147483648));
    // UpdateBankCardActivity pairs mBankCardList with tag 11 and cname with tag 8.
    atlas.put("/activity2/UpdateBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateBankCardActivity.class, "/activity2/updatebankcardactivity", "activity2", new HashMap<String, Integer>() {{put("mBankCardList", 11); put("cname", 8); }}, -1, -2147483648));
    atlas.put("/activity2/UpdateMobileActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateMobileActivity.class, "/activity2/updatemobileactivity", "activity2", null, -1, -2147483648));
    atlas.put("/activity2/UpdatePwdActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePwdActivity.class, "/activity2/updatepwdactivity", "activity2", null, -1, -2147483648));
    // UploadOtherFilesActivity lists COLUMN and MAX_ITEM among its parameters with tag 3, so the
    // router records them like any other name. fundId and mAttachName carry tag 8.
    atlas.put("/activity2/UploadOtherFilesActivity", RouteMeta.build(RouteType.ACTIVITY, UploadOtherFilesActivity.class, "/activity2/uploadotherfilesactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); put("mAttachName", 8); put("COLUMN", 3); put("MAX_ITEM", 3); }}, -1, -2147483648));
    // UploadVideoActivity takes only fundId, with the same tag 8 used on every route that declares
    // it.
    atlas.put("/activity2/UploadVideoActivity", RouteMeta.build(RouteType.ACTIVITY, UploadVideoActivity.class, "/activity2/uploadvideoactivity", "activity2", new HashMap<String, Integer>() {{put("fundId", 8); }}, -1, -2147483648));
    atlas.put("/activity2/UserGuideActivity", RouteMeta.build(RouteType.ACTIVITY, UserGuideActivity.class, "/activity2/userguideactivity", "activity2", null, -1, -2147483648));
    // VisitAddActivity has the same shape as InviteAddActivity: visitRecord with tag 11, plus
    // customerName and cid with tag 8.
    atlas.put("/activity2/VisitAddActivity", RouteMeta.build(RouteType.ACTIVITY, VisitAddActivity.class, "/activity2/visitaddactivity", "activity2", new HashMap<String, Integer>() {{put("visitRecord", 11); put("customerName", 8); put("cid", 8); }}, -1, -2147483648));
    // Last of the 141 puts. Afterwards the atlas has grown by up to 141 keys, fewer if some paths
    // were already present, since put replaces the earlier RouteMeta under the same key.
    atlas.put("/activity2/VisitDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VisitDetailActivity.class, "/activity2/visitdetailactivity", "activity2", new HashMap<String, Integer>() {{put("visitRecord", 11); }}, -1, -2147483648));
  }
}
