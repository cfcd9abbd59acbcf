package cn.daltenex.pos.api2;

import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.https.HttpsConfig;
import cn.daltenex.pos.api2.converter.GsonConverterFactory;
import cn.daltenex.pos.common.PosCommonHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holder of the Api service (BaseResult family), built lazily on the shared signed client of
 * RetrofitManager and dropped by reset, so the next call picks up the current base URL.
 */
public class ApiClient {

    private volatile static Api apiService = null;

    private static class ApiClientHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }

    public static Api getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    ApiClient client = getInstance();
                    apiService = client.buildRetrofit(RetrofitManager.getInstance().getOkHttpClient())
                            .create(Api.class);
                }
            }
        }
        return apiService;
    }

    public static Api getService() {
        return getApiService();
    }

    public static Api getApi() {
        return getApiService();
    }

    public static Api getDefaultService() {
        return getApiService();
    }

    /**
     * A client of its own, e.g. unsigned (sign false) for the OAuth token requests.
     */
    public OkHttpClient buildOkHttpClient(HttpsConfig.ConnectionConfig httpsConfig, boolean sign) {
        return RetrofitManager.getInstance().createOkHttpClient(httpsConfig, sign);
    }

    public Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        String baseUrl = PosCommonHelper.getInstance().resolveUrl("base");
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Drops the cached service (after a switch of the backend environment).
     */
    public static void reset() {
        apiService = null;
    }
}
