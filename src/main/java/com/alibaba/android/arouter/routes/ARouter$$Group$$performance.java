/*
 * Registers the single route of ARouter's "performance" group, which opens AddPerformanceActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.activity.AddPerformanceActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "performance" group, in the form of ARouter$$Group$$activity2.
 */
public class ARouter$$Group$$performance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Takes id and mPerformanceDetail, whose code is also used by mActivityBean and mPoster. The
    // path is already lower case, so the key and the path argument are the same.
    atlas.put("/performance/add", RouteMeta.build(RouteType.ACTIVITY, AddPerformanceActivity.class, "/performance/add", "performance", new HashMap<String, Integer>() {{put("mPerformanceDetail", 11); put("id", 8); }}, -1, -2147483648));
  }
}
