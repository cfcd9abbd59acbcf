/*
 * Every ARouter object conversion goes through the one Gson instance in AppConstants.GSON.
 */
package cn.daltenex.pos.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import cn.daltenex.pos.common.AppConstants;

/**
 * 路由对象参数的序列化（withObject / @Autowired 对象）
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return AppConstants.GSON.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return AppConstants.GSON.toJson(instance);
    }

    /**
     * This takes a Type rather than a Class, so parameterised types such as a List of beans can be
     * parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return AppConstants.GSON.fromJson(input, clazz);
    }

    /**
     * There is nothing to set up here, because the Gson instance already exists.
     */
    @Override
    public void init(Context context) {
    }
}
