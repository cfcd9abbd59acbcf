/*
 * Registers the 28 routes of ARouter's "activity" group. Each put maps a navigation path to a
 * RouteMeta naming the activity class, a lower-case copy of the path, the group, a map of field
 * names to type codes, priority -1 and extra Integer.MIN_VALUE. ARouter$$Root$$app lists this
 * class under "activity", and ARouter calls loadInto when a path of that group is first resolved.
 * For URI navigation, ARouter reads the field map to copy each query parameter of that name into
 * the extras with the listed type.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.activity.AccessAnalyze2Activity;
import cn.daltenex.pos.activity.AccessDetail2Activity;
import cn.daltenex.pos.activity.AccessLog3Activity;
import cn.daltenex.pos.activity.AccessRadar2Activity;
import cn.daltenex.pos.activity.ActivityAddActivity;
import cn.daltenex.pos.activity.ActivityApplyListActivity;
import cn.daltenex.pos.activity.ActivityManageActivity;
import cn.daltenex.pos.activity.ActivitySearchActivity;
import cn.daltenex.pos.activity.AddPFCPreviewActivity;
import cn.daltenex.pos.activity.ChooseIdCardActivity;
import cn.daltenex.pos.activity.MarketActActivity;
import cn.daltenex.pos.activity.MarketActDetailActivity;
import cn.daltenex.pos.activity.MarketActFeedbackActivity;
import cn.daltenex.pos.activity.MarketActNewActivity;
import cn.daltenex.pos.activity.OrderListActivity;
import cn.daltenex.pos.activity.PerformanceDetailActivity;
import cn.daltenex.pos.activity.PickerMultiImageActivity;
import cn.daltenex.pos.activity.PickerSingleImgActivity;
import cn.daltenex.pos.activity.PickerVideoActivity;
import cn.daltenex.pos.activity.PosterShareJzgjActivity;
import cn.daltenex.pos.activity.QANewActivity;
import cn.daltenex.pos.activity.QASearchActivity;
import cn.daltenex.pos.activity.ScanBarCodeActivity;
import cn.daltenex.pos.activity.SelectAdviserActivity;
import cn.daltenex.pos.activity.ShareDetail2Activity;
import cn.daltenex.pos.activity.ShareDetailActivity;
import cn.daltenex.pos.activity.WebViewActivity;
import cn.daltenex.pos.activity.WebViewNativeActivity2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "activity" group, in the form of ARouter$$Group$$activity2.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Uses put, so a path already in atlas is overwritten. The 28 keys here are all distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null field map means no query parameter is copied for this route, as with the other routes
    // that pass null.
    atlas.put("/activity/AccessAnalyze2Activity", RouteMeta.build(RouteType.ACTIVITY, AccessAnalyze2Activity.class, "/activity/accessanalyze2activity", "activity", null, -1, -2147483648));
    // Field names are matched exactly as written, so customer_id must keep its underscore in a
    // URI. The three fields share one type code.
    atlas.put("/activity/AccessDetail2Activity", RouteMeta.build(RouteType.ACTIVITY, AccessDetail2Activity.class, "/activity/accessdetail2activity", "activity", new HashMap<String, Integer>() {{put("shareId", 8); put("customer_id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/activity/AccessLog3Activity", RouteMeta.build(RouteType.ACTIVITY, AccessLog3Activity.class, "/activity/accesslog3activity", "activity", new HashMap<String, Integer>() {{put("mCustomerId", 8); }}, -1, -2147483648));
    atlas.put("/activity/AccessRadar2Activity", RouteMeta.build(RouteType.ACTIVITY, AccessRadar2Activity.class, "/activity/accessradar2activity", "activity", new HashMap<String, Integer>() {{put("mCurrentIndex", 3); }}, -1, -2147483648));
    // mActivityBean uses code 11, as do images, mPoster and mPerformanceDetail.
    atlas.put("/activity/ActivityAddActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityAddActivity.class, "/activity/activityaddactivity", "activity", new HashMap<String, Integer>() {{put("mActivityBean", 11); }}, -1, -2147483648));
    atlas.put("/activity/ActivityApplyListActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityApplyListActivity.class, "/activity/activityapplylistactivity", "activity", new HashMap<String, Integer>() {{put("active_id", 8); put("name", 8); put("joinCount", 8); }}, -1, -2147483648));
    atlas.put("/activity/ActivityManageActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityManageActivity.class, "/activity/activitymanageactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/ActivitySearchActivity", RouteMeta.build(RouteType.ACTIVITY, ActivitySearchActivity.class, "/activity/activitysearchactivity", "activity", null, -1, -2147483648));
    // The largest map here has eight fields using three different codes, so the code goes with
    // each field rather than with the route.
    atlas.put("/activity/AddPFCPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, AddPFCPreviewActivity.class, "/activity/addpfcpreviewactivity", "activity", new HashMap<String, Integer>() {{put("bookNO", 8); put("payDate", 8); put("customerName", 8); put("amount", 8); put("medias", 9); put("product", 10); put("seller", 10); put("id", 8); }}, -1, -2147483648));
    atlas.put("/activity/ChooseIdCardActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseIdCardActivity.class, "/activity/chooseidcardactivity", "activity", new HashMap<String, Integer>() {{put("cname", 8); put("images", 11); }}, -1, -2147483648));
    atlas.put("/activity/MarketActActivity", RouteMeta.build(RouteType.ACTIVITY, MarketActActivity.class, "/activity/marketactactivity", "activity", null, -1, -2147483648));
    // hideShare uses code 0, as do the isBizCard, isFromWX and isForward flags of
    // ShareDetailActivity. mCurrentIndex uses the 3 it has in every group.
    atlas.put("/activity/MarketActDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MarketActDetailActivity.class, "/activity/marketactdetailactivity", "activity", new HashMap<String, Integer>() {{put("actName", 8); put("actId", 8); put("hideShare", 0); put("mCurrentIndex", 3); }}, -1, -2147483648));
    atlas.put("/activity/MarketActFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, MarketActFeedbackActivity.class, "/activity/marketactfeedbackactivity", "activity", new HashMap<String, Integer>() {{put("actId", 8); }}, -1, -2147483648));
    atlas.put("/activity/MarketActNewActivity", RouteMeta.build(RouteType.ACTIVITY, MarketActNewActivity.class, "/activity/marketactnewactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/activity/orderlistactivity", "activity", new HashMap<String, Integer>() {{put("mType", 3); put("mCardId", 8); }}, -1, -2147483648));
    atlas.put("/activity/PerformanceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PerformanceDetailActivity.class, "/activity/performancedetailactivity", "activity", new HashMap<String, Integer>() {{put("mId", 8); }}, -1, -2147483648));
    // MAX_ITEM and COLUMN are matched by their exact upper-case names, like any other key of this
    // map.
    atlas.put("/activity/PickerMultiImageActivity", RouteMeta.build(RouteType.ACTIVITY, PickerMultiImageActivity.class, "/activity/pickermultiimageactivity", "activity", new HashMap<String, Integer>() {{put("mData", 9); put("mAttachName", 8); put("MAX_ITEM", 3); put("COLUMN", 3); }}, -1, -2147483648));
    // This route has six fields; bgRes, width and height share the code of MAX_ITEM and COLUMN
    // above.
    atlas.put("/activity/PickerSingleImgActivity", RouteMeta.build(RouteType.ACTIVITY, PickerSingleImgActivity.class, "/activity/pickersingleimgactivity", "activity", new HashMap<String, Integer>() {{put("mData", 9); put("mAttachName", 8); put("bgRes", 3); put("width", 3); put("height", 3); put("ext", 8); }}, -1, -2147483648));
    // mData has code 10 here and on both web-view routes but 9 on the two picker routes, because
    // each code belongs to a field of one class, not to the name.
    atlas.put("/activity/PickerVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PickerVideoActivity.class, "/activity/pickervideoactivity", "activity", new HashMap<String, Integer>() {{put("mData", 10); }}, -1, -2147483648));
    // The key and path say PosterShareActivity while the class is PosterShareJzgjActivity. Callers
    // must use the key, since the class name does not appear in it.
    atlas.put("/activity/PosterShareActivity", RouteMeta.build(RouteType.ACTIVITY, PosterShareJzgjActivity.class, "/activity/postershareactivity", "activity", new HashMap<String, Integer>() {{put("mPoster", 11); }}, -1, -2147483648));
    atlas.put("/activity/QANewActivity", RouteMeta.build(RouteType.ACTIVITY, QANewActivity.class, "/activity/qanewactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/QASearchActivity", RouteMeta.build(RouteType.ACTIVITY, QASearchActivity.class, "/activity/qasearchactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/ScanBarCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanBarCodeActivity.class, "/activity/scanbarcodeactivity", "activity", new HashMap<String, Integer>() {{put("openFlag", 3); put("proId", 8); put("fundId", 8); }}, -1, -2147483648));
    atlas.put("/activity/SelectAdviserActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAdviserActivity.class, "/activity/selectadviseractivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/ShareDetail2Activity", RouteMeta.build(RouteType.ACTIVITY, ShareDetail2Activity.class, "/activity/sharedetail2activity", "activity", new HashMap<String, Integer>() {{put("mShareLogBean", 10); }}, -1, -2147483648));
    // Of the five fields, three share code 0 with hideShare above, and shareId and title share
    // code 8.
    atlas.put("/activity/ShareDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShareDetailActivity.class, "/activity/sharedetailactivity", "activity", new HashMap<String, Integer>() {{put("shareId", 8); put("isBizCard", 0); put("isFromWX", 0); put("isForward", 0); put("title", 8); }}, -1, -2147483648));
    atlas.put("/activity/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/activity/webviewactivity", "activity", new HashMap<String, Integer>() {{put("mData", 10); }}, -1, -2147483648));
    // Put order has no effect on lookup, so a new route can go anywhere, though the list keeps its
    // keys sorted.
    atlas.put("/activity/WebViewNativeActivity2", RouteMeta.build(RouteType.ACTIVITY, WebViewNativeActivity2.class, "/activity/webviewnativeactivity2", "activity", new HashMap<String, Integer>() {{put("mData", 10); }}, -1, -2147483648));
  }
}
