/*
 * Declares the Retrofit HTTP contract through which the app talks to its backend. Each method is
 * bound to one endpoint and sends its arguments as query parameters, form fields, a JSON or
 * multipart request body, or a path segment. Each returns an RxJava 1 Observable that wraps one of
 * three envelopes: BaseCode when only a status is needed, BaseResult for a single payload, or
 * BaseListResult for paged lists. Paged list calls take a current page number and a page size. The
 * interface holds no state: Retrofit builds the implementation at runtime, and with its RxJava
 * call adapter a request is made when the returned Observable is subscribed.
 */
package cn.daltenex.pos.api2;

import cn.daltenex.pos.bean.Poster2;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.bean2.AppStyle;
import cn.daltenex.pos.bean2.ApplyBankCardResult;
import cn.daltenex.pos.bean2.BankApplyList;
import cn.daltenex.pos.bean2.BankCardDetail;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.bean2.BannerBean;
import cn.daltenex.pos.bean2.BatchImport;
import cn.daltenex.pos.bean2.BottomBar;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.CustomerTag;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.File2Customer;
import cn.daltenex.pos.bean2.FollowUp;
import cn.daltenex.pos.bean2.GoldCount;
import cn.daltenex.pos.bean2.GroupStat;
import cn.daltenex.pos.bean2.GuidePage;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.IconGroup;
import cn.daltenex.pos.bean2.IdDetail;
import cn.daltenex.pos.bean2.InviteRecord;
import cn.daltenex.pos.bean2.Message;
import cn.daltenex.pos.bean2.MessageFileApply;
import cn.daltenex.pos.bean2.MsgPermission;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderDetailAT;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.bean2.OrderListAT;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.bean2.PosProduct;
import cn.daltenex.pos.bean2.PosterCategory;
import cn.daltenex.pos.bean2.ProFee;
import cn.daltenex.pos.bean2.ProFee3;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.ProductType;
import cn.daltenex.pos.bean2.PromiseSign;
import cn.daltenex.pos.bean2.QROrder;
import cn.daltenex.pos.bean2.QRPosTermina;
import cn.daltenex.pos.bean2.RankingAlert;
import cn.daltenex.pos.bean2.RepayList;
import cn.daltenex.pos.bean2.ReservationOrderList;
import cn.daltenex.pos.bean2.SaveHW;
import cn.daltenex.pos.bean2.ShareFileCustomer;
import cn.daltenex.pos.bean2.SignPageData;
import cn.daltenex.pos.bean2.StatSummary;
import cn.daltenex.pos.bean2.StatSummary2;
import cn.daltenex.pos.bean2.SubBranch;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.bean2.TaskItem;
import cn.daltenex.pos.bean2.TaskRecords;
import cn.daltenex.pos.bean2.TaskTodayFinish;
import cn.daltenex.pos.bean2.Tenant;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.UserCard;
import cn.daltenex.pos.bean2.UserCardDetail;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.bean2.UserForbiddenMsg;
import cn.daltenex.pos.bean2.Version;
import cn.daltenex.pos.bean2.ViewFile;
import cn.daltenex.pos.bean2.VisitRecord;
import cn.daltenex.pos.bean2.VisitorBean;

import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PosApiService {

    /** 读取Banner列表 **/
    @GET("/api/blade-app/cmsbanner/page")
    Observable<BaseListResult<BannerBean>> listBanners(@Query("iphoneType") String iphoneType,
                                                       @Query("platform") String platform);

    /** 删除跟进记录 **/
    @POST("api/blade-crm/crmactivity/remove")
    Observable<BaseCode> deleteFollowUp(@Query("ids") String customerId);

    /** 删除用户标签 **/
    @POST("api/blade-user/usermarks/remove")
    Observable<BaseCode> deleteCustomerTags(@Query("ids") String customerId);

    /** 删除要约回访客户 **/
    @GET("api/blade-activity/visitRecord/delete")
    Observable<BaseCode> deleteVisitRecord(@Query("id") String recordId);

    /** 删除推荐邀约客户 **/
    @GET("api/blade-activity/inviteRecord/delete")
    Observable<BaseCode> deleteInviteRecord(@Query("id") String recordId);

    /** 删除银行卡 **/
    @POST("api/blade-crm/crmbank/remove")
    Observable<BaseCode> deleteBankCard(@Query("ids") String ids);

    /** 银行卡详情 **/
    @GET("api/blade-crm/crmbank/detail")
    Observable<BaseResult<BankCardDetail>> getBankCardDetail(@Query("id") String id);

    /** 读取首页业绩排行榜 **/
    @GET("api/blade-rankList/rankinglistconfig/indexUserPerformanceRank")
    Observable<BaseResult<StatSummary2>> getUserPerformanceRank(@Query("userId") String userId);

    /** 首页统计汇总 **/
    @GET("api/blade-fund/fundreport/indexStatSummary")
    Observable<BaseResult<List<StatSummary2>>> getStatSummaries(@Query("userId") String userId);

    /** 邀约列表 **/
    @GET("api/blade-activity/inviteRecord/appPage")
    Observable<BaseListResult<InviteRecord>> listInviteRecords(@Query("userId") String userId,
                                                               @Query("customerId") String customerId,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

    /** 获取邀约单详情 **/
    @GET("api/blade-activity/inviteRecord/detail")
    Observable<BaseResult<InviteRecord>> getInviteDetail(@Query("id") String id);


    /** 更新推动进度 **/
    @FormUrlEncoded
    @POST("api/blade-rankList/businesstaskuserrecord/updateComplete")
    Observable<BaseCode> updateTaskComplete(@Field("taskId") String taskId,
                                            @Field("finishImg") String finishImg);

    /** 推动记录 **/
    @GET("api/blade-rankList/businesstaskuserrecord/page")
    Observable<BaseListResult<TaskRecords>> listTaskRecords(@Query("userId") String userId,
                                                               @Query("current") int current,
                                                               @Query("size") int size);
    /**获取客户 **/
    @GET("api/blade-crm/crmcustomer/selectCustomerByUserId")
    Observable<BaseListResult<CustomerList>> listCustomersByUser(@Query("userId")  String userId,
                                                                          @Query("customerName") String customerName,
                                                                          @Query("orderByType") String orderByType,
                                                                          @Query("riskType") String riskType,
                                                                          @Query("sourceType") String sourceType,
                                                                          @Query("orderInfoPerfect") String orderInfoPerfect,
                                                                          @Query("customerLevel") String customerLevel,
                                                                          @Query("orderNumStart") String orderNumStart,
                                                                          @Query("orderNumEnd") String orderNumEnd,
                                                                          @Query("amountStart") String amountStart,
                                                                          @Query("amountEnd") String amountEnd,
                                                                          @Query("groupId") String groupId,
                                                                          @Query("current") int current,
                                                                          @Query("size") int size);

    /** 读取客户详情数据 **/
    @GET("api/blade-crm/crmcustomer/detail")
    Observable<BaseResult<CustomerDetail>> getCustomerDetail(@Query("id") String customerId);
    /**保存或修改客户 **/
    @FormUrlEncoded
    @POST("api/blade-crm/crmcustomer/saveCustomerInfo")
    Observable<BaseCode> saveCustomerInfo(@Field("userId") String userId,
                                             @Field("customerName") String customerName,
                                             @Field("mobile") String mobile,
                                             @Field("sourceType") String sourceType,
                                             @Field("platform") String platform,
                                             @Field("telephone") String telephone,
                                             @Field("email") String email,
                                             @Field("proCode") String proCode,
                                             @Field("cityCode") String cityCode,
                                             @Field("areaCode") String areaCode,
                                             @Field("address") String address,
                                             @Field("location") String location,
                                             @Field("customerLevel") String customerLevel,
                                             @Field("nation") String nation,
                                             @Field("hobbies") String hobbies,
                                             @Field("readHobby") String readHobby,
                                             @Field("position") String position,
                                             @Field("contactPeriod") String contactPeriod,
                                             @Field("sex") String sex,
                                             @Field("age") String age,
                                             @Field("birthday") String birthday);

    /** 批量导入客户 **/
    @FormUrlEncoded
    @POST("api/blade-crm/crmcustomer/saveCustomerInfoBatch")
    Observable<BaseResult<BatchImport>> importContacts(@Field("batchJsonData") String batchJsonData);

    /** 客户跟进列表 **/
    @GET("api/blade-crm/crmactivity/selectActivityByUserId")
    Observable<BaseListResult<FollowUp>> listFollowUps(@Query("customerId") String customerId,
                                                       @Query("current") int current,
                                                       @Query("size") int size);

    /** 保存客户分组或更新 **/
    @FormUrlEncoded
    @POST("api/blade-user/usergroup/submit")
    Observable<BaseCode> submitUserGroup(@Field("userId") String userId,
                                           @Field("name") String name);

    /** 保存客户分组或更新 **/
    @FormUrlEncoded
    @POST("api/blade-user/usergroup/updateGroup")
    Observable<BaseCode> saveContactsGroup(@Field("userId") String userId,
                                         @Field("groupJsonData") String groupJsonData);

    /** 获取用户所有分组 **/
    @GET("api/blade-user/usergroup/selectUserGroupByUserId")
    Observable<BaseResult<List<CustomerGroup>>> getCustomerGroups(@Query("userId") String userId);

    /** 获取用户的标签集合 **/
    @GET("api/blade-user/usermarks/selectUserMarksByUserId")
    Observable<BaseResult<List<CustomerTag>>> getCustomerMarks(@Query("userId") String userId,
                                                               @Query("customerId") String customerId);

    /** 批量修改客户分组 **/
    @FormUrlEncoded
    @POST("api/blade-crm/crmcustomer/updateCustomerGroup")
    Observable<BaseCode> assignGroup(@Field("ids") String ids,
                                             @Field("groupId") String groupId);
    /** 保存订单 **/
    @POST("{path}")
    Observable<BaseResult<OrderSave>> saveOrder(@Body RequestBody body, @Path(value = "path", encoded = true) String path);

    /** 按路径提交，返回字符串结果 **/
    @POST("{path}")
    Observable<BaseResult<String>> postDynamicString(@Body RequestBody body, @Path(value = "path", encoded = true) String path);

    /** 按路径提交 **/
    @POST("{path}")
    Observable<BaseCode> postJson(@Body RequestBody body, @Path(value = "path", encoded = true) String path);

    /** 保存客户卡片 **/
    @POST("api/blade-crm/crmcard/submit")
    Observable<BaseCode> submitCard(@Body RequestBody body);

    /** 保存银行卡 **/
    @POST("api/blade-crm/crmbank/submit")
    Observable<BaseCode> updateBankCard(@Body RequestBody body);

    /** 上传文件 **/
    @POST("api/blade-resource/oss/endpoint/put-file-app")
    Observable<BaseResult<List<OssBean>>> uploadFiles(@Body MultipartBody body);

    /** 上传文件 **/
    @Multipart
    @POST("api/blade-resource/oss/endpoint/put-file-app")
    Observable<BaseResult<List<OssBean>>> uploadFile(@Part MultipartBody.Part file);

    /** 保存投资人确认签名 **/
    @FormUrlEncoded
    @POST("api/blade-order/ordersign/saveInvestorConfirm")
    Observable<BaseResult<SaveHW>> saveInvestorConfirm(@Field("orderId") String orderId,
                                                       @Field("imageStr") String imageStr,
                                                       @Field("signType") String signType,
                                                       @Field("sendChannel") String sendChannel);

    /** 获取订单签署列表 **/
    @GET("api/blade-order/order/getOrderSignList")
    Observable<BaseResult<SignPageData>> getSignPageData(@Query("orderId") String orderId);

    /** 保存客户标签 **/
    @FormUrlEncoded
    @POST("api/blade-crm/crmcustomermarks/saveCustomerMarks")
    Observable<BaseCode> saveCustomerMarks(@Field("userId") String userId,
                                            @Field("customerId") String customerId,
                                            @Field("markId") String markId,
                                            @Field("markNames") String markNames);

    /** 提交预约 **/
    @POST("api/blade-fund/reservation/submit")
    Observable<BaseCode> submitReservation(@Body RequestBody body);

    /** 保存修改用户卡片 **/
    @FormUrlEncoded
    @POST("api/blade-user/usercard/submit")
    Observable<BaseCode> saveUserCard(@Field("id") String id,
                                         @Field("userId") String userId,
                                         @Field("userTitle") String userTitle,
                                         @Field("userTitleSwitch") String userTitleSwitch,
                                         @Field("workYear") String workYear,
                                         @Field("workYearSwitch") String workYearSwitch,
                                         @Field("userCustom") String userCustom,
                                         @Field("userCustomSwitch") String userCustomSwitch,
                                         @Field("userPerform") String userPerform,
                                         @Field("userPerformSwitch") String userPerformSwitch,
                                         @Field("companyAddress") String companyAddress,
                                         @Field("userHonour") String userHonour,
                                         @Field("userDisplay") String userDisplay,
                                         @Field("userHonourChecked") String userHonourChecked,
                                         @Field("busiOfficeName") String busiOfficeName,
                                         @Field("workField") String workField,
                                         @Field("workCareer") String workCareer,
                                         @Field("backgroundPhoto") String backgroundPhoto,
                                         @Field("signature") String signature);

    /** 用户卡片详情 **/
    @GET("api/blade-user/usercard/detail")
    Observable<BaseResult<UserCardDetail>> getUserCardDetail(@Query("userId") String userId);

    /** 用户卡片列表 **/
    @GET("api/blade-user/usercard/page")
    Observable<BaseListResult<UserCard>> listUserCards(@Query("userId") String userId);

    /** 用户详情 **/
    @GET("api/blade-user/detail")
    Observable<BaseResult<User>> getUserDetail(@Query("id") String id);

    /** 用户消息权限 **/
    @GET("api/blade-user/userMessagePermission")
    Observable<BaseResult<MsgPermission>> getMsgPermission(@Query("userId") String userId);

    /** 提交订单视频文件 **/
    @FormUrlEncoded
    @POST("api/blade-order/orderfiles/submitVideoFiles")
    Observable<BaseCode> saveVideoFiles(@Field("orderId") String orderId,
                                          @Field("fileUrl") String fileUrl);
    /** 提交订单其他文件 **/
    @FormUrlEncoded
    @POST("api/blade-order/orderfiles/submitOtherFiles")
    Observable<BaseCode> saveOtherFiles(@Field("orderId") String orderId,
                                          @Field("fileUrl") String fileUrl);
    /** 提交订单复议 **/
    @FormUrlEncoded
    @POST("api/blade-order/orderreconsider/submit")
    Observable<BaseCode> reviewOrder(@Field("orderId") String orderId,
                                          @Field("reconsiderType") String reconsiderType,
                                          @Field("userId") String userId);

    /** 保存产品文件申请记录 **/
    @FormUrlEncoded
    @POST("api/blade-product/productfilesapplyrecord/save")
    Observable<BaseCode> saveFileApplyRecord(@Field("productId") String productId,
                                              @Field("productFileId") String productFileId,
                                              @Field("userId") String userId);

    /** 产品文件申请审核列表 **/
    @GET("api/blade-product/productfilesapplyrecord/auditPage")
    Observable<BaseListResult<MessageFileApply>> listFileApplyAudits(@Query("auditStatus") String auditStatus,
                                                                     @Query("current") int current,
                                                                     @Query("size") int size);

    /** 审核产品文件申请 **/
    @GET("api/blade-product/productfilesapplyrecord/audit")
    Observable<BaseCode> auditFileApply(@Query("ids") String ids,
                                        @Query("auditStatus") String auditStatus);

    /** 保存撤单申请 **/
    @POST("api/blade-order/applycancel/submit")
    Observable<BaseCode> submitTerminateOrder(@Body RequestBody body);

    /** 订单操作 **/
    @FormUrlEncoded
    @POST("api/blade-fund/fundreport/submit")
    Observable<BaseCode> submitFundReport(@Field("id") String fundId,
                                               @Field("productId") String productId,
                                               @Field("customerId") String customerId,
                                               @Field("investorAmount") String investorAmount,
                                               @Field("userId") String userId,
                                               @Field("filesJsonData") String filesJsonData,
                                               @Field("paymentJsonData") String paymentJsonData);

    /**批量获取产品详情 **/
    @GET("api/blade-product/product/appBatchEntrustProductList")
    Observable<BaseResult<Object>> getProductListById(@Query("productIds") String productIds);

    /**产品搜索 **/
    @GET("api/blade-product/product/appProductList")
    Observable<BaseResult<Object>> getProductList(@Query("isEntrust") String isEntrust,
                                        @Query("appProType") String appProType,
                                        @Query("productId") String productId);

    /**获取产品详情 **/
    @GET("api/blade-product/product/appProductDetail")
    Observable<BaseResult<ProductList>> getProductDetail(@Query("id") String id,
                                         @Query("appProType") String appProType,
                                         @Query("isEntrust") String isEntrust,
                                         @Query("tenantId") String tenantId,
                                         @Query("fundId") String fundId);
    /**
     * Requests the same product detail endpoint as getProductDetail and returns the same type, but
     * never sends appProType. Because Retrofit drops null query values, calling getProductDetail
     * with a null appProType produces the same request as this method. For example, id "7",
     * isEntrust "1", tenantId "t" and fundId null become the query id=7&isEntrust=1&tenantId=t on
     * either method. Use this method where there is no product type to send.
     */
    @GET("api/blade-product/product/appProductDetail")
    Observable<BaseResult<ProductList>> getProductDetailWithTenant(@Query("id") String id,
                              @Query("isEntrust") String isEntrust,
                              @Query("tenantId") String tenantId,
                              @Query("fundId") String fundId);

    /**获取产品类型 **/
    @GET("api/blade-product/product/appProductTypeList")
    Observable<BaseResult<List<ProductType>>> getProductTypes();

    /**验证用户通联支付账户 **/
    @GET("api/blade-webuser/webuser/validUserAllinpayAccount")
    Observable<BaseCode> validateAllinpayAccount(@Query("cardId") String cardId);

    /**获取产品手续费 **/
    @GET("api/blade-product/productsalesfees/selectProductRateAll")
    Observable<BaseResult<ProFee>> getAllProductRates(@Query("productId") String productId,
                                    @Query("qjPeriord") String qjPeriord,
                                    @Query("userAmount") String userAmount,
                                    @Query("oriOrderId") String oriOrderId,
                                    @Query("fundId") String fundId,
                                    @Query("payDate") String payDate);

    /**
     * Calls the single-rate endpoint beside the selectProductRateAll call above. It takes only the
     * product, the period and the amount, with no original order, fund or pay date. It returns the
     * rate as a bare String inside BaseResult instead of a ProFee object, so callers must parse
     * the string themselves. As with the other query methods, a null period or amount is simply
     * left out of the request.
     */
    @GET("api/blade-product/productsalesfees/selectProductRate")
    Observable<BaseResult<String>> getTransferRate(@Query("productId") String productId,
                                                @Query("qjPeriord") String qjPeriord,
                                                @Query("userAmount") String userAmount);

    /** 校验订单编号 **/
    @FormUrlEncoded
    @POST("api/blade-order/order/validOrderNo")
    Observable<BaseCode> validateOrderNoFull(@Field("productId") String productId,
                                              @Field("userId") String userId,
                                              @Field("orderNo") String orderNo,
                                              @Field("orderId") String orderId);

    /** 校验订单编号 **/
    @FormUrlEncoded
    @POST("api/blade-order/order/validOrderNo")
    Observable<BaseCode> validateOrderNo(@Field("productId") String productId,
                                          @Field("userId") String userId,
                                          @Field("orderNo") String orderNo);

    /**获取用户金币账户详情 **/
    @GET("api/blade-rankList/usergoldaccount/detail")
    Observable<BaseResult<GoldCount>> getGoldAccountDetail(@Query("userId") String userId);

    /**获取用户的渠道 **/
    @GET("api/blade-order/channel/getUserChannel")
    Observable<BaseResult<List<Dict>>> getUserChannels(@Query("userId") String userId);

    /**获取用户的工作室 **/
    @GET("api/blade-order/studio/getUserStudio")
    Observable<BaseResult<List<Dict>>> getUserStudios(@Query("userId") String userId);

    /**根据产品获取pos机列表 **/
    @GET("api/blade-workcircle/pos/listByProductId")
    Observable<BaseResult<List<PosProduct>>> getPosProducts(@Query("productId") String productId,
                                                              @Query("userId") String userId);

    /**预约列表 **/
    @GET("api/blade-fund/reservation/appReservationPage")
    Observable<BaseListResult<ReservationOrderList>> listReservations(@Query("userId") String userId,
                                                                      @Query("tabFlag") String tabFlag,
                                                                      @Query("proOrCusName") String proOrCusName,
                                                                      @Query("current") int current,
                                                                      @Query("size") int size);

    /**陪访人员列表 **/
    @GET("api/blade-activity/visitRecord/getAccompanyVisitor2App")
    Observable<BaseListResult<VisitorBean>> getVisitors(@Query("userId") String userId,
                                                               @Query("phoneOrName") String phoneOrName,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

    /**回访记录列表 **/
    @GET("api/blade-activity/visitRecord/appPage")
    Observable<BaseListResult<VisitRecord>> listVisitRecords(@Query("userId") String userId,
                                                               @Query("customerId") String customerId,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

    /**统计当天回访数 **/
    @FormUrlEncoded
    @POST("api/blade-activity/visitRecord/countTodayByVisit")
    Observable<BaseCode> countTodayVisits(@Field("userId") String userId,
                                          @Field("visitTime") String visitTime);


    /** 还款计划列表**/
    @GET("api/blade-repay/repayplan/appRepayList")
    Observable<BaseListResult<RepayList>> listRepayPlans(@Query("userId") String userId,
                                                         @Query("investor") String investor,
                                                         @Query("current") int current,
                                                         @Query("size") int size);

    /** 提交预约还款**/
    @FormUrlEncoded
    @POST("api/blade-order/reservationRepayment/submit")
    Observable<BaseCode> submitReservationRepayment(@Field("orderId") String orderId,
                                                    @Field("mobile") String mobile,
                                                    @Field("remark") String remark,
                                                    @Field("validCode") String validCode,
                                                    @Field("fileUrl") String fileUrl,
                                                    @Field("visitorComments") String visitorComments);

    /**回访记录详情 **/
    @GET("api/blade-activity/visitRecord/detail")
    Observable<BaseResult<VisitRecord>> getVisitDetail(@Query("id") String id);

    /**个人业绩确认列表 **/
    @GET("api/blade-order/order/personalStatConfirmList")
    Observable<BaseListResult<PerformanceItem>> listPersonalStatConfirm(@Query("userId") String userId,
                                                                 @Query("type") String type,
                                                                 @Query("current") int current,
                                                                 @Query("size") int size);

    /**绩效确认列表 **/
    @GET("api/blade-performance/performancedetail/personalStatConfirmList")
    Observable<BaseListResult<PerformanceItem>> listPerformanceConfirm(@Query("userId") String userId,
                                                                 @Query("current") int current,
                                                                 @Query("size") int size);

    /**保存用户报单业绩确认 **/
    @FormUrlEncoded
    @POST("api/blade-order/performanceorderconfirm/saveUserConfirm")
    Observable<BaseCode> saveOrderUserConfirm(@Field("userId") String userId,
                                              @Field("type") String type);
    /**确认绩效 **/
    @FormUrlEncoded
    @POST("api/blade-performance/performancedetail/saveUserConfirm")
    Observable<BaseCode> confirmPerformance(@Field("userId") String userId,
                                              @Field("ids") String ids);

    /**用户绩效确认数量 **/
    @GET("api/blade-performance/performancedetail/validNeedUserConfirm")
    Observable<BaseResult<UserConfirm>> getUserConfirm(@Query("userId") String userId);

    /**个人业绩统计列表 **/
    @GET("api/blade-fund/fundreport/personalStatPage")
    Observable<BaseListResult<PerformanceItem>> listPersonalStats(@Query("userId") String userId,
                                        @Query("period") String period,
                                        @Query("reportDate_datege") String reportDateStart,
                                        @Query("reportDate_datelt") String reportDateEnd,
                                        @Query("current") int current,
                                        @Query("size") int size);

    /**个人业绩统计汇总 **/
    @GET("api/blade-fund/fundreport/personalStatSummary")
    Observable<BaseResult<StatSummary>> queryPerformanceStat(@Query("userId") String userId,
                                                               @Query("period") String period,
                                                               @Query("createTime_datege") String createTimeStart,
                                                               @Query("createTime_datelt") String createTimeEnd,
                                                               @Query("userType") String userType);

    /**基金订单 **/
    @GET("api/blade-fund/fundreport/appOrderPage")
    Observable<BaseListResult<OrderList>> listOrders(@Query("orderBelongType") String orderBelongType,
                                                    @Query("proOrCusName") String proOrCusName,
                                                    @Query("period") String period,
                                                    @Query("startDate") String startDate,
                                                    @Query("endDate") String endDate,
                                                    @Query("tabFlag") String tabFlag,
                                                    @Query("transferType") String transferType,
                                                    @Query("current") int current,
                                                    @Query("size") int size);

    /** 延期申请列表 **/
    @GET("api/blade-order/applydelay/appDelayPage")
    Observable<BaseListResult<OrderList>> listDelayApplies(@Query("proOrCusName") String proOrCusName,
                                                        @Query("current") int current,
                                                        @Query("auditStatus") int auditStatus,
                                                        @Query("size") int size);

    /**客户订单列表 **/
    @GET("api/blade-fund/fundreport/customerOrderPage")
    Observable<BaseListResult<OrderList>> listCustomerOrders(@Query("cardNo") String cardNo,
                                                          @Query("current") int current,
                                                          @Query("size") int size);

    /** 批量转换客户列表**/
    @GET("api/blade-fund/fundreport/appBatchSwitchCustomerPage")
    Observable<BaseListResult<CustomerList>> listBatchSwitchCustomers(@Query("userId") String userId,
                                                         @Query("customerName") String customerName,
                                                         @Query("current") int current,
                                                         @Query("size") int size);

    /**批量转换订单列表**/
    @GET("api/blade-fund/fundreport/appBatchSwitchOrderPage")
    Observable<BaseResult<List<OrderList>>> getTransferOrders(@Query("customerId") String customerId);

    /**基金表单通用**/
    @GET("api/blade-fund/fundreport/{path}")
    Observable<BaseListResult<OrderList>> listFundReportByPath(@Path("path") String path,
                                              @Query("proOrCusName") String proOrCusName,
                                              @Query("period") String period,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("current") int current,
                                              @Query("size") int size);

    /** 获取产品可用额度信息**/
    @FormUrlEncoded
    @POST("api/blade-fund/fundreport/getProUsableMsg")
    Observable<BaseCode> getProUsableMsg(@Field("productId") String productId,
                                         @Field("userId") String userId,
                                         @Field("amount") String amount);

    /** 钱包银行卡列表**/
    @GET("api/blade-wallet/wallet/queryBankList")
    Observable<BaseResult<List<BankCardList>>> listWalletBanks(@Query("cardId") String cardId);

    /** 客户银行列表**/
    @GET("api/blade-crm/crmbank/selectBankByCustomerId")
    Observable<BaseResult<List<BankCardList>>> listBankCardsByCustomer(@Query("customerId") String customerId);

    /** 银行支行列表**/
    @GET("api/blade-crm/banksubbranch/list")
    Observable<BaseListResult<SubBranch>> listSubBranches(@Query("name") String name,
                                                          @Query("current") int current,
                                                          @Query("size") int size);

    /** 撤销银行卡变更申请**/
    @FormUrlEncoded
    @POST("api/blade-order/applybank/updateCancel")
    Observable<BaseCode> cancelChangeCard(@Field("id") String recordId);

    /** 保存银行卡变更申请**/
    @FormUrlEncoded
    @POST("api/blade-order/applybank/saveApply")
    Observable<BaseResult<ApplyBankCardResult>> saveBankApply(@Field("id") String id,
                                                              @Field("orderId") String orderId,
                                                              @Field("receiveType") String receiveType,
                                                              @Field("bankId") String bankId,
                                                              @Field("reason") String reason,
                                                              @Field("remark") String remark,
                                                              @Field("isPaper") String isPaper,
                                                              @Field("applyImage") String applyImage);

    /** 银行卡变更申请详情**/
    @GET("api/blade-order/applybank/detail")
    Observable<BaseResult<ChangeCardDetail>> getChangeCardDetail(@Query("id") String id);

    /** 银行卡变更申请列表**/
    @GET("api/blade-order/applybank/appList")
    Observable<BaseResult<BankApplyList>> getBankApplyList(@Query("orderId") String orderId);

    /** 校验验证码并保存浏览记录**/
    @GET("api/blade-product/productvisitrecord/validCodeAndSaveRecord")
    Observable<BaseCode> validCodeAndSaveVisitRecord(@Query("phone") String phone,
                                                           @Query("validCode") String validCode,
                                                            @Query("fileId") String fileId);

    /** 获取银行**/
    @GET("api/blade-system/bankcode/selectBankDict")
    Observable<BaseResult<Map<String, List<BankItem>>>> getBankList();

    /** 延期申请详情**/
    @GET("api/blade-order/applydelay/detail")
    Observable<BaseResult<OrderDetail>> getDelayDetail(@Query("id") String id);

    /** 验证订单能否延期**/
    @GET("api/blade-order/order/validOrderEnableDelay")
    Observable<BaseResult<OrderDetail>> validateOrderDelayEnable(@Query("id") String id);

    /** 获取延期金额和费率**/
    @GET("api/blade-order/order/getDelayAmountRate")
    Observable<BaseResult<ProFee3>> getDelayAmountRate(@Query("orderId") String orderId,
                                                              @Query("amount") String amount,
                                                              @Query("delayTermType") String delayTermType);

    /** 提交延期申请**/
    @FormUrlEncoded
    @POST("api/blade-order/applydelay/submit")
    Observable<BaseResult<OrderSave>> submitDelayApply(@Field("oriOrderId") String oriOrderId,
                                                       @Field("amount") String amount,
                                                       @Field("orderRate") String orderRate,
                                                       @Field("endDate") String endDate,
                                                       @Field("isPaper") String isPaper,
                                                       @Field("delayVoucherImg") String delayVoucherImg,
                                                       @Field("id") String id,
                                                       @Field("delayTermType") String delayTermType,
                                                       @Field("signDate") String signDate);

    /** 撤销延期申请**/
    @FormUrlEncoded
    @POST("api/blade-order/applydelay/cancel")
    Observable<BaseCode> cancelDelayApply(@Field("id") String id);

    /**验证产品文件查看是否有权限**/
    @GET("api/blade-product/productfiles/checkFilePermission")
    Observable<BaseResult<String>> getFileLockStatus(@Query("productId") String productId,
                                                         @Query("fileBusinessType") String fileBusinessType);

    /** 取消预约**/
    @FormUrlEncoded
    @POST("api/blade-fund/reservation/cancel")
    Observable<BaseCode> cancelReservationOrder(@Field("userId") String userId,
                                        @Field("reservationId") String reservationId);

    /** 更新预约还款审核状态**/
    @FormUrlEncoded
    @POST("api/blade-order/reservationRepayment/updateAuditStatus")
    Observable<BaseCode> cancelRepaymentReservation(@Field("orderId") String orderId);

    /** 提交转让申请**/
    @POST("api/blade-order/applytransfer/submit")
    Observable<BaseCode> saveTransferOrder(@Body RequestBody body);

    /** 转让列表**/
    @GET("api/blade-order/applytransfer/appTransferList")
    Observable<BaseResult<List<OrderListAT>>> getOrderListAT(@Query("userId") String userId);

    /** 查看转让详情**/
    @GET("api/blade-order/applytransfer/detail")
    Observable<BaseResult<OrderDetailAT>> getTransferDetail(@Query("id") String id,
                                                              @Query("transferType") String transferType);

    /**
     * Looks up one fund order by its fundId with a GET query. getOutsideOrderDetail below takes
     * the same parameter and returns the same OrderDetail type, but calls the blade-fund-outside
     * service. Callers choose between the two by which service holds the order, and both results
     * can share one display path because the types match. A null fundId is left out of the URL, so
     * the request carries no query parameters.
     */
    @GET("api/blade-fund/fundreport/appOrderDetail")
    Observable<BaseResult<OrderDetail>> getOrderDetail(@Query("fundId") String fundId);

    /**非会员订单详情**/
    @GET("api/blade-fund-outside/fundreportoutside/appOrderDetail")
    Observable<BaseResult<OrderDetail>> getOutsideOrderDetail(@Query("fundId") String fundId);

    /**订单校验**/
    @GET("api/blade-fund/fundreport/appOrderValidate")
    Observable<BaseCode> validateFundOrder(@Query("productId") String productId,
                                                        @Query("userId") String userId,
                                                        @Query("customerId") String customerId,
                                                        @Query("investorAmount") String investorAmount,
                                                        @Query("oldFundId") String oldFundId,
                                                        @Query("oldFundIds") String oldFundIds);

    /**获取浏览次数**/
    @GET("api/blade-product/productvisitrecord/getViewCount")
    Observable<BaseResult<ViewFile>> checkViewFile(@Query("productFileId") String productFileId);

    /**获取文件浏览次数**/
    @GET("api/blade-product/productfilesapplyrecord/getViewCount")
    Observable<BaseResult<ViewFile>> checkFileApply(@Query("productFileId") String productFileId);

    /**验证码**/
    @GET("api/blade-product/productvisitrecord/getValidCode")
    Observable<BaseCode> sendSmsCode(@Query("phone") String phone,
                                             @Query("source") String source);

    /**验证码**/
    @GET("api/blade-app/app/getValidCode")
    Observable<BaseCode> getValidCode(@Query("phone") String phone,
                                      @Query("source") String source,
                                      @Query("userId") String userId,
                                      @Query("type") String type);

    /**获取客户证件详情**/
    @GET("api/blade-crm/crmcard/detailCard")
    Observable<BaseResult<IdDetail>> getCardDetail(@Query("customerId") String customerId);

    /**关闭订单**/
    @GET("api/blade-fund/fundreport/appOrderShutDown")
    Observable<BaseCode> cancelOrder(@Query("id") String id);

    /**获取租户列表**/
    @GET("api/blade-system/tenant/selectList")
    Observable<BaseResult<List<Tenant>>> getTenantList();

    /**修改密码**/
    @FormUrlEncoded
    @POST("api/blade-user/update-password-app")
    Observable<BaseCode> changePassword(@Field("id") String id,
                                             @Field("oldPassword") String oldPassword,
                                             @Field("newPassword") String newPassword,
                                             @Field("newPassword1") String newPassword1);

    /**修改手机号**/
    @POST("api/blade-user/update-phone")
    Observable<BaseCode> changeMobile(@Query("id") String id,
                                          @Query("phone") String phone,
                                          @Query("code") String code);

    /**修改头像**/
    @POST("api/blade-user/update-avatar")
    Observable<BaseCode> updateAvatar(@Query("id") String id,
                                           @Query("avatar") String avatar);

    /**获取字典**/
    @GET("api/blade-system/dict/dictionarys")
    Observable<BaseResult<Map<String, List<Dict>>>> getDictionaries(@Query("codes") String codes);

    /** 获取模块名字和图标 新**/
    @GET("api/blade-app/iconconfig/iconCodelists-new")
    Observable<BaseResult<List<IconGroup>>> getIconGroups(@Query("categoryType") String categoryType,
                                                                         @Query("iphoneType") String iphoneType,
                                                                         @Query("platform") String platform,
                                                                         @Query("showLocation") String showLocation);

    /** 获取模块名字和图标**/
    @GET("api/blade-app/iconconfig/iconCodelists")
    Observable<BaseResult<Map<String, List<Icon>>>> getIcons(@Query("iphoneType") String iphoneType,
                                                                         @Query("platform") String platform,
                                                                         @Query("showLocation") String showLocation);

    /** 未读消息数量**/
    @GET("api/blade-app/usermessage/getNotReadCount")
    Observable<BaseResult<Integer>> getUnreadMessageCount(@Query("userId") String userId);

    /** 消息概览列表**/
    @GET("api/blade-app/usermessage/getMsgOverViewList")
    Observable<BaseResult<List<Message>>> getMessageTypes(@Query("userId") String userId);

    /** 按类型获取消息列表**/
    @GET("api/blade-app/usermessage/getMsgListByType")
    Observable<BaseListResult<Message>> listMessagesByType(@Query("msgType") String msgType,
                                                        @Query("userId") String userId,
                                                        @Query("current") int current,
                                                        @Query("size") int size);

    /**获取文件分享**/
    @GET("api/blade-product-outside/productvisitrecord/file2Customer")
    Observable<BaseResult<File2Customer>> shareFunProFileToCustomer(@Query("productFileId") String productFileId,
                                                            @Query("unionId") String unionId,
                                                            @Query("customerId") String customerId);

    /**获取文件分享**/
    @GET("api/blade-product/productvisitrecord/baseFile2Customer")
    Observable<BaseResult<File2Customer>> shareFileToCustomer(@Query("productFileId") String productFileId,
                                                                    @Query("unionId") String unionId,
                                                                    @Query("mobile") String mobile,
                                                                    @Query("customerId") String customerId);

    /** 修改消息分享状态**/
    @GET("api/blade-app/usermessage/changeShareStatus")
    Observable<BaseCode> updateShareStatus(@Query("msgId") String msgId);

    /** 获取应用升级**/
    @GET("api/blade-app/versionconfig/page")
    Observable<BaseListResult<Version>> getVersionList(@Query("iphoneType") String iphoneType,
                                                        @Query("platform") String platform);

    /** 分享列表**/
    @GET("api/blade-crm/crmcustomer/selectCustomerWxData")
    Observable<BaseListResult<ShareFileCustomer>> listWxCustomers(@Query("userId") String userId,
                                                                     @Query("customerName") String customerName,
                                                                     @Query("current") int current,
                                                                     @Query("size") int size);

    /** 海报图片列表**/
    @GET("http://cms.example/api/blade-app/cmsposterimg/posterImglists")
    Observable<BaseResult<List<Poster2>>> getPosterList(@Query("categoryId") String categoryId);

    /** 广告列表**/
    @GET("/api/blade-app/cmsbanner/page")
    Observable<BaseListResult<BannerBean>> getBanners(@Query("iphoneType") String iphoneType,
                                                        @Query("platform") String platform,
                                                        @Query("isDisplay") String isDisplay);

    /** 获取用户承诺书签署地址**/
    @GET("api/blade-order/order/getUserPromiseSignUrl")
    Observable<BaseResult<PromiseSign>> getPromiseSign(@Query("userId") String userId);

    /** 海报分类**/
    @GET("http://cms.example/api/blade-app/cmspostercategory/categoryList")
    Observable<BaseResult<List<PosterCategory>>> getPosterCategories();

    /** 底部导航栏配置**/
    @GET("api/blade-app/barconfig/page")
    Observable<BaseListResult<BottomBar>> getBottomBars(@Query("iphoneType") String iphoneType,
                                                            @Query("platform") String platform);

    /** 省市区列表**/
    @GET("http://192.168.1.144:8106/region/lazy-list")
    Observable<BaseResult<List<Province>>> getProvinceList();

    /** 获取引导页**/
    @GET("api/blade-app/guidepage/page")
    Observable<BaseListResult<GuidePage>> getGuidePages(@Query("platform") String platform);

    /** 团队统计**/
    @GET("api/blade-order/order/groupStatQueryInteface")
    Observable<BaseResult<GroupStat>> getGroupStat(@Query("statType") String statType,
                                               @Query("period") String period,
                                               @Query("startDate") String startDate,
                                               @Query("endDate") String endDate,
                                               @Query("productId") String productId);

    /** 获取样式**/
    @GET("api/blade-app/styleconfig/detail")
    Observable<BaseResult<AppStyle>> getAppStyle(@Query("iphoneType") String iphoneType,
                                                    @Query("platform") String platform);

    /**首页排行榜信息 **/
    @GET("api/blade-rankList/rankinglistalert/list")
    Observable<BaseResult<List<RankingAlert>>> getRankingAlerts();

    /**获取用户的推顾任务 **/
    @GET("api/blade-rankList/businesstaskconfig/userTaskList")
    Observable<BaseResult<List<TaskCate>>> listUserTaskCates(@Query("userId") String userId);

    /**获取用户的推顾任务 **/
    @GET("api/blade-rankList/businesstaskconfig/userTaskList")
    Observable<BaseResult<List<TaskCate>>> listUserTasks(@Query("userId") String userId,
                                                            @Query("current") int current,
                                                            @Query("size") int size);

    /**获取用户的推顾任务详情 **/
    @GET("api/blade-rankList/businesstaskuserrecord/userTaskDetail")
    Observable<BaseResult<TaskDetail>> getTaskDetail(@Query("userId") String userId,
                                                              @Query("taskId") String taskId);

    /**获取用户的推顾任务明细列表 **/
    @GET("api/blade-rankList/businesstaskuserrecord/userTaskDetailList")
    Observable<BaseListResult<TaskItem>> listTaskItems(@Query("userId") String userId,
                                                          @Query("taskId") String taskId,
                                                          @Query("articleId") String articleId,
                                                          @Query("current") int current,
                                                          @Query("size") int size);

    /**获取用户的推顾任务合计 **/
    @GET("api/blade-rankList/businesstaskuserrecord/getTodaySum")
    Observable<BaseResult<TaskTodayFinish>> getTodayFinish(@Query("userId") String userId);

    /**验证pos终端号**/
    @GET("api/blade-workcircle/pos/validTerminalNo")
    Observable<BaseResult<QRPosTermina>> validateTerminalNo(@Query("productId") String productId,
                                                           @Query("terminalNo") String terminalNo);

    /**纸质合同扫描**/
    @FormUrlEncoded
    @POST("api/blade-product/papercontract/paperConQRCodeScan")
    Observable<BaseResult<QROrder>> scanQrOrder(@Field("uId") String uId,
                                           @Field("qrCode") String qrCode,
                                           @Field("productId") String productId,
                                                        @Field("fundId") String fundId);

    /**非会员订单列表**/
    @GET("api/blade-fund-outside/fundreportoutside/appOrderPage")
    Observable<BaseListResult<OrderList>> listOutsideOrders(@Query("proOrCusName") String proOrCusName,
                                                          @Query("current") int current,
                                                          @Query("tabFlag") int tabFlag,
                                             @Query("size") int size);

    /**非会员产品详情**/
    @GET("api/blade-product-outside/productoutside/appProductDetail")
    Observable<BaseResult<ProductList>> getOutsideProductDetail(@Query("id") String id);

    /**非会员获取产品金额和额度**/
    @FormUrlEncoded
    @POST("api/blade-fund-outside/fundreportoutside/getProUsableMsg")
    Observable<BaseCode> getOutsideProUsableMsg(@Field("productId") String productId,
                                                          @Field("userId") String userId,
                                                      @Field("amount") String amount);

    /**非会员预约提交**/
    @POST("api/blade-fund-outside/reservationoutside/submit")
    Observable<BaseCode> submitFundReservation(@Body RequestBody body);

    /**非会员取消预约**/
    @FormUrlEncoded
    @POST("api/blade-fund-outside/reservationoutside/cancel")
    Observable<BaseCode> cancelOutsideReservation(@Field("userId") String userId,
                                                           @Field("id") String id);

    /**获取用户禁用信息**/
    @GET("api/blade-user/userforbidden/getUserForbiddenMsg")
    Observable<BaseResult<UserForbiddenMsg>> getUserForbiddenMsg(@Query("userId") String userId);

}
