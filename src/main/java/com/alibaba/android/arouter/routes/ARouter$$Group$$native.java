/*
 * Registers the seven routes of ARouter's "native" group, each an activity with priority -1 and
 * extra Integer.MIN_VALUE. The keys are short camel-case names, not class names, so a caller
 * cannot derive the path from the activity it wants; addTag, for one, opens
 * AddCustomerTag2Activity.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.activity.ContactDetail3Activity;
import cn.daltenex.pos.activity.ContactDetailActivity;
import cn.daltenex.pos.activity.ShareACT2Activity;
import cn.daltenex.pos.activity.StoreProActivity;
import cn.daltenex.pos.activity2.AddCustomerTag2Activity;
import cn.daltenex.pos.activity2.CustomerDetailActivity;
import cn.daltenex.pos.activity2.ShareCard2Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "native" group, in the form of ARouter$$Group$$activity2.
 */
public class ARouter$$Group$$native implements IRouteGroup {
  /**
   * ARouter$$Root$$app maps the group name native to this class, so this method is loaded for that
   * group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six of the seven routes take an id field, all with the same code. A URI such as
    // /native/addTag?id=5 copies id into the extras.
    atlas.put("/native/addTag", RouteMeta.build(RouteType.ACTIVITY, AddCustomerTag2Activity.class, "/native/addtag", "native", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/native/contactDetail", RouteMeta.build(RouteType.ACTIVITY, ContactDetailActivity.class, "/native/contactdetail", "native", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/native/contactDetail3", RouteMeta.build(RouteType.ACTIVITY, ContactDetail3Activity.class, "/native/contactdetail3", "native", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/native/customerDetail", RouteMeta.build(RouteType.ACTIVITY, CustomerDetailActivity.class, "/native/customerdetail", "native", new HashMap<String, Integer>() {{put("id", 8); put("mCurrentIndex", 3); }}, -1, -2147483648));
    atlas.put("/native/shareActivity2", RouteMeta.build(RouteType.ACTIVITY, ShareACT2Activity.class, "/native/shareactivity2", "native", new HashMap<String, Integer>() {{put("id", 8); put("score", 8); put("title", 8); }}, -1, -2147483648));
    // This is the only route with a null map, so no query parameter is copied into its extras.
    atlas.put("/native/shareCard", RouteMeta.build(RouteType.ACTIVITY, ShareCard2Activity.class, "/native/sharecard", "native", null, -1, -2147483648));
    // wdProManage opens StoreProActivity; this path does not follow the class name either.
    atlas.put("/native/wdProManage", RouteMeta.build(RouteType.ACTIVITY, StoreProActivity.class, "/native/wdpromanage", "native", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
