/*
 * ARouter navigation interceptor, registered at priority 7, that lets every route request through
 * by handing the postcard straight to callback.onContinue; init keeps the supplied Context in a
 * field that process does not read.
 */
package cn.daltenex.pos.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Activity页面跳转拦截器
 */

@Interceptor(priority = 7)
public class JumperInterceptor implements IInterceptor {

    Context context;
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        //所有跳转都经过这个方法，多条件判断后执行成功后调用 callback.onContinue(postcard) 下一步。
        //失败则自行处理
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
