package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app's route tables: each group name to the table that holds its paths.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("activity2", ARouter$$Group$$activity2.class);
    routes.put("native", ARouter$$Group$$native.class);
    routes.put("performance", ARouter$$Group$$performance.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
