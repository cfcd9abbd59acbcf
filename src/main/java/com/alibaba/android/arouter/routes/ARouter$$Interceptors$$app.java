/*
 * Registers JumperInterceptor with ARouter. The map key is its priority, 7, which ARouter uses to
 * order interceptors.
 */
package com.alibaba.android.arouter.routes;

import cn.daltenex.pos.common.arouter.JumperInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The app's interceptors by priority.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(7, JumperInterceptor.class);
  }
}
