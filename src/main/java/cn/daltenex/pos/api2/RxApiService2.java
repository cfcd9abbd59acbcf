package cn.daltenex.pos.api2;

/**
 * The same paged requests as RxApiService, under the name some screens import beside
 * api.RxApiService.
 */
public class RxApiService2 extends RxApiService {

    private static final RxApiService2 INSTANCE = new RxApiService2();

    public static RxApiService2 getInstance() {
        return INSTANCE;
    }
}
