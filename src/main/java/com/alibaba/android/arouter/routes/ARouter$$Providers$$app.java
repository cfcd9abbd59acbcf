/*
 * Maps the SerializationService interface name to JsonServiceImpl. ARouter, asked for that service
 * by type, gets a RouteMeta built with the same arguments as the one ARouter$$Group$$service
 * registers under /service/json.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.common.arouter.JsonServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The app's providers by the interface they are asked for.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
