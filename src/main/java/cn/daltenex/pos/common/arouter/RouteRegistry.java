/*
 * Loads the generated route index classes into ARouter's LogisticsCenter by calling its non-public
 * register(String) method reflectively, once for each name in INDEXES, in array order.
 */
package cn.daltenex.pos.common.arouter;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * 路由表注册：代替 arouter-register 插件写入 LogisticsCenter 的 register 调用（本应用不扫描 dex），
 * 须在 ARouter.init 之前执行。
 */
public class RouteRegistry {

    private static final String[] INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    public static void register() {
        try {
            // register is looked up as a declared static method and made accessible, so invoke
            // takes null as its target.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String index : INDEXES) {
                register.invoke(null, index);
            }
        } catch (ReflectiveOperationException e) {
            // A failure is rethrown unchecked so that startup stops instead of continuing without
            // routes.
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
