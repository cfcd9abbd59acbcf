/*
 * Builds and keeps one network stack for the app: a holder-class singleton owns a default
 * OkHttpClient with a disk cache, cookie jar, 60-second timeouts and request signing, plus a
 * lazily created ApiService made by Retrofit over that client. getApiService first ensures the
 * client exists, then resolves the "base" URL through PosCommonHelper and builds Retrofit with
 * Gson and RxJava adapters. resetApiService drops only the service, so the next getApiService call
 * rebuilds it over the same client and resolves the base URL again.
 */
package cn.daltenex.pos.api;

import cn.daltenex.pos.api.cookie.CookieJarImpl;
import cn.daltenex.pos.api.https.HttpsConfig;
import cn.daltenex.pos.common.PosCommonHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaydenxiao.common.baseapp.BaseApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sign.SignInterceptor;

public class RetrofitManager {

    /**
     * Volatile so the double-checked locking in getApiService never hands out a half-built
     * service; static so resetApiService can clear it without an instance.
     */
    private volatile static ApiService apiService = null;

    /**
     * Not volatile and never cleared here; once getOkHttpClient sets it, every later ApiService
     * rebuild reuses it.
     */
    private OkHttpClient okHttpClient = null;

    /**
     * Class initialization creates INSTANCE on the first getInstance call, and the JVM makes that
     * lazy creation thread-safe without explicit locks.
     */
    private static class RetrofitManagerHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManagerHolder.INSTANCE;
    }

    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitManager.class) {
                if (apiService == null) {
                    // getOkHttpClient locks the same RetrofitManager.class monitor inside this
                    // block; Java monitors are reentrant, so the nested entry does not deadlock.
                    apiService = createRetrofit(getOkHttpClient())
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Each call builds a fresh client with its own Cache object over the same "cache" directory; a
     * null httpsConfig keeps the platform's default TLS setup.
     */
    public OkHttpClient createOkHttpClient(HttpsConfig.ConnectionConfig httpsConfig,
            boolean addSignInterceptor) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        // 1024 * 1024 * 100 is 104,857,600 bytes, the upper bound on cached responses.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); // 100M

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl())
                .cache(cache);
        // Added as an application interceptor, so it sees each request before cookies and cache
        // handling on the network side.
        if (addSignInterceptor) {
            builder.addInterceptor(new SignInterceptor());
        }

        // 判断是否需要安全证书
        if (httpsConfig != null) {
            builder.sslSocketFactory(httpsConfig.sslSocketFactory, httpsConfig.trustManager);
        }

        return builder.build();
    }

    /**
     * 提供一个默认的 OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (okHttpClient == null) {
                    // 创建OkHttpClient
                    okHttpClient = createOkHttpClient(null, true);
                }
            }
        }
        return okHttpClient;
    }

    public Retrofit createRetrofit(OkHttpClient okHttpClient) {

        PosCommonHelper commonHelper = PosCommonHelper.getInstance();

        // Resolved on every createRetrofit call, so after resetApiService a changed base URL takes
        // effect.
        String baseUrl = commonHelper.resolveUrl("base");

        // In the pattern the 'T' is a literal and Z is an RFC 822 offset such as +0800;
        // serializeNulls makes Gson write null fields as JSON null instead of dropping them.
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

    public static ApiService getDefaultService() {
        return RetrofitManager.getInstance().getApiService();
    }

    /**
     * 重置service
     */
    public static void resetApiService() {
        // Plain volatile write without the lock; a getApiService racing with it may still return
        // the old service once.
        apiService = null;
    }
}
