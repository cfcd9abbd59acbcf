package cn.daltenex.pos.api2;

import cn.daltenex.pos.bean2.OrderList;

import com.jaydenxiao.common.basebean2.BaseListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The service that every ApiClient getter hands out: the PosApiService endpoints on the
 * BaseResult/BaseCode family, plus the calls PosApiService has no declaration for.
 * getService is the short accessor some screens use.
 */
public interface Api extends PosApiService {

    static Api getService() {
        return ApiClient.getApiService();
    }

    /** 转投订单列表 **/
    @GET("api/blade-fund/fundreport/appSwitchOrderPage")
    Observable<BaseListResult<OrderList>> listSwitchOrders(@Query("proOrCusName") String proOrCusName,
                                                           @Query("stateType") String stateType,
                                                           @Query("isProcess") String isProcess,
                                                           @Query("period") String period,
                                                           @Query("current") int current,
                                                           @Query("size") int size);
}
