package cn.daltenex.pos.api;

/**
 * Static accessor for the ApiService (ResultBean family): the service of RetrofitManager.
 */
public class RetrofitHelper {

    public static ApiService getApi() {
        return RetrofitManager.getDefaultService();
    }
}
