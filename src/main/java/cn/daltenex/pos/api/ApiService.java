/*
 * Declares the app's HTTP calls as one Retrofit interface, so each method is one POST that returns
 * an RxJava 1 Observable. Retrofit makes a new call each time an Observable is subscribed, so
 * subscribing twice to a call that changes data sends it twice. A relative path is resolved
 * against the base URL of the Retrofit instance, and an absolute URL replaces that base. Most
 * calls send @Field pairs as a form body; Retrofit drops fields whose value is null and sends ints
 * as decimal text. A few calls send a prepared RequestBody as-is. Responses come back as a
 * status-only BaseBean, as a ResultBean that wraps a typed payload, or as a bean type parsed
 * directly from the body.
 */
package cn.daltenex.pos.api;

import cn.daltenex.pos.bean.AccessListBean;
import cn.daltenex.pos.bean.AccessLocusList;
import cn.daltenex.pos.bean.AccessRadarHeaderBean;
import cn.daltenex.pos.bean.ActAddPermission;
import cn.daltenex.pos.bean.ActApplyResult;
import cn.daltenex.pos.bean.ActGoods;
import cn.daltenex.pos.bean.ActivityBean;
import cn.daltenex.pos.bean.ActivityIntroduce;
import cn.daltenex.pos.bean.ActivityShare;
import cn.daltenex.pos.bean.AnalyzeBean;
import cn.daltenex.pos.bean.AppVersion;
import cn.daltenex.pos.bean.ApplyList;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.bean.ArticleId;
import cn.daltenex.pos.bean.BankCardDetail;
import cn.daltenex.pos.bean.BankCardItem;
import cn.daltenex.pos.bean.BankItem;
import cn.daltenex.pos.bean.BatchImport;
import cn.daltenex.pos.bean.ChangeCardDetail;
import cn.daltenex.pos.bean.ChangeCardInfo;
import cn.daltenex.pos.bean.Channel;
import cn.daltenex.pos.bean.Contact;
import cn.daltenex.pos.bean.ContactAccessAnalyze;
import cn.daltenex.pos.bean.ContactData;
import cn.daltenex.pos.bean.ContactInfo;
import cn.daltenex.pos.bean.ContactVisitLog;
import cn.daltenex.pos.bean.ContactVisitLogResult;
import cn.daltenex.pos.bean.ContactsGroup;
import cn.daltenex.pos.bean.ContactsGroup2;
import cn.daltenex.pos.bean.CustomerBean;
import cn.daltenex.pos.bean.CustomerDict;
import cn.daltenex.pos.bean.CustomerInfo;
import cn.daltenex.pos.bean.CustomerInfoDetail;
import cn.daltenex.pos.bean.CustomerListBean;
import cn.daltenex.pos.bean.CustomerOrderList;
import cn.daltenex.pos.bean.CustomerTags;
import cn.daltenex.pos.bean.CustomerTags2;
import cn.daltenex.pos.bean.Expert;
import cn.daltenex.pos.bean.FavVideo;
import cn.daltenex.pos.bean.FollowDefault;
import cn.daltenex.pos.bean.FollowInfo;
import cn.daltenex.pos.bean.FollowInfo2;
import cn.daltenex.pos.bean.FollowUp;
import cn.daltenex.pos.bean.FollowUp2;
import cn.daltenex.pos.bean.ForwardArticle;
import cn.daltenex.pos.bean.GroupStat;
import cn.daltenex.pos.bean.HotArticle;
import cn.daltenex.pos.bean.IndexLog;
import cn.daltenex.pos.bean.IndexTop;
import cn.daltenex.pos.bean.Label;
import cn.daltenex.pos.bean.LikeBean;
import cn.daltenex.pos.bean.ListItem;
import cn.daltenex.pos.bean.ManageWallet;
import cn.daltenex.pos.bean.MarketAct;
import cn.daltenex.pos.bean.MarketFilter;
import cn.daltenex.pos.bean.MarketReport;
import cn.daltenex.pos.bean.Message;
import cn.daltenex.pos.bean.MessageAccess;
import cn.daltenex.pos.bean.MessageBook;
import cn.daltenex.pos.bean.MsgCount;
import cn.daltenex.pos.bean.MyComment;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.bean.OldOrder;
import cn.daltenex.pos.bean.Order;
import cn.daltenex.pos.bean.OrderDetail;
import cn.daltenex.pos.bean.OrderInfo;
import cn.daltenex.pos.bean.OrderSave;
import cn.daltenex.pos.bean.OriginInfo;
import cn.daltenex.pos.bean.PDFFile;
import cn.daltenex.pos.bean.Performance;
import cn.daltenex.pos.bean.PerformanceDetail;
import cn.daltenex.pos.bean.PerformanceItem;
import cn.daltenex.pos.bean.PerformanceStatResult;
import cn.daltenex.pos.bean.Poster;
import cn.daltenex.pos.bean.PosterCode;
import cn.daltenex.pos.bean.Product;
import cn.daltenex.pos.bean.ProductDetail;
import cn.daltenex.pos.bean.ProductType;
import cn.daltenex.pos.bean.PushQRCode;
import cn.daltenex.pos.bean.QAItem;
import cn.daltenex.pos.bean.QRBean;
import cn.daltenex.pos.bean.QROrder;
import cn.daltenex.pos.bean.QRResult;
import cn.daltenex.pos.bean.QrInfo;
import cn.daltenex.pos.bean.RankingList;
import cn.daltenex.pos.bean.RelatedWX;
import cn.daltenex.pos.bean.RepayBean;
import cn.daltenex.pos.bean.ReportShare;
import cn.daltenex.pos.bean.ResDetail;
import cn.daltenex.pos.bean.ReserveInfo;
import cn.daltenex.pos.bean.ResultAccessAnalyze;
import cn.daltenex.pos.bean.ResultAccessInfo;
import cn.daltenex.pos.bean.ResultContactInvest;
import cn.daltenex.pos.bean.ResultShareInfo;
import cn.daltenex.pos.bean.ResultShareRecords;
import cn.daltenex.pos.bean.SaveHW;
import cn.daltenex.pos.bean.Seller;
import cn.daltenex.pos.bean.ShareActivity;
import cn.daltenex.pos.bean.ShareData;
import cn.daltenex.pos.bean.ShareEggs;
import cn.daltenex.pos.bean.ShareInfoHeader;
import cn.daltenex.pos.bean.ShareInfoList;
import cn.daltenex.pos.bean.ShareLogBean;
import cn.daltenex.pos.bean.ShareMedia;
import cn.daltenex.pos.bean.ShareNews;
import cn.daltenex.pos.bean.ShareResult;
import cn.daltenex.pos.bean.SignPageData;
import cn.daltenex.pos.bean.TodayAddBean;
import cn.daltenex.pos.bean.UpdateStatus;
import cn.daltenex.pos.bean.UserAccessBean;
import cn.daltenex.pos.bean.UserAccessLocusHeader;
import cn.daltenex.pos.bean.UserCate;
import cn.daltenex.pos.bean.UserInvest;
import cn.daltenex.pos.bean.UserSign;
import cn.daltenex.pos.bean.VideoCategory;
import cn.daltenex.pos.bean.VideoComment;
import cn.daltenex.pos.bean.VideoInfo;
import cn.daltenex.pos.bean.VideoListType1;
import cn.daltenex.pos.bean.VideoListType2;
import cn.daltenex.pos.bean.VideoListType3;
import cn.daltenex.pos.bean.VideoRecord;
import cn.daltenex.pos.bean.VisitInfo;
import cn.daltenex.pos.bean.VisitInfoHeaderBean;
import cn.daltenex.pos.bean.VisitLog;
import cn.daltenex.pos.bean.VisitTrendBean;
import cn.daltenex.pos.bean.VistorMore;
import cn.daltenex.pos.bean.WDProShare;
import cn.daltenex.pos.bean.WDProduct;
import cn.daltenex.pos.bean.WDShare;
import cn.daltenex.pos.bean2.User;

import com.google.gson.JsonObject;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit.create builds the implementation, so the declared return type alone controls how each
 * response is parsed. When two methods post to the same endpoint but declare different types, the
 * same JSON is read into different beans. Where an overloaded name points at different URLs, the
 * number of arguments picks the endpoint.
 */
public interface ApiService {

    // 查询用户
    @FormUrlEncoded
    @POST("request/queryUser")
    Observable<ResultBean<User>> queryUser(@Field("username") String username,
                                           @Field("password") String password);

    //发送验证码
    @FormUrlEncoded
    @POST("request/smsSend")
    Observable<BaseBean> sendSms(@Field("phone") String phone);

    // 当前用户新消息状态
    @FormUrlEncoded
    @POST("request/getMsgCountNotRead")
    Observable<MsgCount> getMsgCountNotRead(@Field("uId") String uId);

    // 新消息列表
    @FormUrlEncoded
    @POST("request/msgListNew")
    Observable<ResultBean<List<Message>>> listMessages(@Field("uId") String uId,
                                                       @Field("msgType") String msgType,
                                                       @Field("msgPermission") String msgPermission,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    // 消息已读状态修改
    @FormUrlEncoded
    @POST("request/changeShareStatus")
    Observable<BaseBean> changeShareStatus(@Field("uId") String uId,
                                           @Field("messageId") String messageId);

    // 首页
    @FormUrlEncoded
    @POST("request/index")
    Observable<ResultBean<IndexTop>> getIndex(@Field("uId") String uId);

    // 同步唯一标识
    @FormUrlEncoded
    @POST("request/sychUserDeviceToken")
    Observable<BaseBean> syncDeviceToken(@Field("id") String id,
                                             @Field("deviceToken") String deviceToken,
                                             @Field("type") String type);

    // 全部产品
    @Deprecated
    @FormUrlEncoded
    @POST("request/queryAppProductJZGJ")
    Observable<ResultBean<List<Product>>> listAppProducts(
            @Field("proStatus") String proStatus);

    // 渠道和工作室查询
    @FormUrlEncoded
    @POST("request/findChannelOrStudioData")
    Observable<ResultBean<List<Channel>>> findChannelOrStudioData(@Field("type") String type, @Field("uNo") String uNo);

    // 设置扫我二维码参数
    @FormUrlEncoded
    @POST("http://api.example/pro/qr/setlittleqr")
    Observable<QRBean> setLittleQr(@Field("sys_id") String sysId,
                                   @Field("type") String type,
                                   @Field("log_id") String logId);

    /**
     * Posts uId and orderNo, and reads the payload as a QROrder. The three product-page and
     * QR-scan calls below also return QROrder, so all four responses go through the same bean.
     */
    @FormUrlEncoded
    @POST("request/destroyOrderNo")
    Observable<ResultBean<QROrder>> destroyOrderNo(@Field("uId") String uId,
                                                   @Field("orderNo") String orderNo);

    // 产品分类
    @POST("request/queryProductStatusShow")
    Observable<ResultBean<List<ProductType>>> queryProductStatusShow();

    // 查询产品二级分类和状态
    @POST("request/queryProductType")
    Observable<ResultBean<List<ProductType>>> queryProductTypes();

    @POST("request/getStat")
    Observable<ResultBean<RankingList>> getRankingStat();

    /**
     * Sends uId, pId and amount as text. Amount is a String, so any number formatting is up to the
     * caller. Only a BaseBean comes back, so the outcome must be read from its status fields and
     * not from a payload.
     */
    @FormUrlEncoded
    @POST("request/getProUsableMsg")
    Observable<BaseBean> getProUsableMsg(@Field("uId") String uId,
                                         @Field("pId") String pId,
                                         @Field("amount") String amount);

    //查询产品手续费
    @FormUrlEncoded
    @POST("request/queryProductFees")
    Observable<ResultBean<String>> queryProductFeesWithPeriod(@Field("uId") String uId,
                                                              @Field("pId") String pId,
                                                              @Field("amount") String amount,
                                                              @Field("period") String period);

    //查询产品手续费
    @FormUrlEncoded
    @POST("request/queryProductFees")
    Observable<ResultBean<String>> queryProductFees(@Field("pId") String pId,
                                                    @Field("amount") String amount);

    /**
     * The contract detail for conNumber comes back as a plain string inside ResultBean, not as a
     * structured bean. Compare getOrderDetail, which sends the same conNumber field together with
     * orderType and parses an OrderDetail.
     */
    @FormUrlEncoded
    @POST("request/getSignDetail")
    Observable<ResultBean<String>> getSignDetail(@Field("conNumber") String conNumber);

    //保存保单信息
    @POST("request/save")
    Observable<ResultBean<OrderSave>> saveOrderSave(@Body RequestBody body);

    /**
     * orderType is an int and goes out as decimal text. The String filters searchText and
     * isSignEntrust are dropped from the form when null, so passing null leaves that filter out
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("request/orderlist")
    Observable<ResultBean<List<OrderInfo>>> listOrders(@Field("orderType") int orderType,
                                                       @Field("uNo") String uNo,
                                                       @Field("searchText") String searchText,
                                                       @Field("isSignEntrust") String isSignEntrust,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    // 保单合同
    @FormUrlEncoded
    @POST("request/getContractDetail")
    Observable<ResultBean<OrderDetail>> getOrderDetail(@Field("conNumber") String conNumber,
                                                          @Field("orderType") int orderType);

    /**
     * Sends uId, productId and qrCode together. It shares the QROrder result with the order-number
     * check below, which takes orderNo in place of qrCode.
     */
    @FormUrlEncoded
    @POST("request/productPageQRCodeScan")
    Observable<ResultBean<QROrder>> scanProductPageQrCode(@Field("uId") String uId,
                                                          @Field("productId") String productId,
                                                          @Field("qrCode") String qrCode);

    /**
     * Same fields as scanProductPageQrCode except that orderNo replaces qrCode. It posts to a
     * different endpoint and parses the result into the same QROrder type.
     */
    @FormUrlEncoded
    @POST("request/productPageValidOrderNo")
    Observable<ResultBean<QROrder>> getProductPageValidOrderNo(@Field("uId") String uId,
                                                               @Field("productId") String productId,
                                                               @Field("orderNo") String orderNo);

    /**
     * Sends only uId and qrCode, with no productId. This is the page-level form of the
     * product-page scan above, and it returns the same QROrder.
     */
    @FormUrlEncoded
    @POST("request/findPageQRCodeScan")
    Observable<ResultBean<QROrder>> findPageQrCodeScan(@Field("uId") String uId,
                                                       @Field("qrCode") String qrCode);

    /**
     * Posts to the same queryOfficeUsers endpoint as queryOfficeUsersByName but sends only uId,
     * with no name filter and no paging fields. Both parse the result as a list of Seller.
     */
    @FormUrlEncoded
    @POST("request/queryOfficeUsers")
    Observable<ResultBean<List<Seller>>> getSellerList(@Field("uId") String uId);

    /**
     * Same endpoint and result type as getSellerList, with the uName filter and pageNo/pageSize
     * added. If uName is null, Retrofit leaves it out, so the form differs from getSellerList only
     * by the paging pair.
     */
    @FormUrlEncoded
    @POST("request/queryOfficeUsers")
    Observable<ResultBean<List<Seller>>> queryOfficeUsersByName(@Field("uId") String uId,
                                                                @Field("uName") String uName,
                                                                @Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize);

    /**
     * Sends six String form fields and gets back only a status BaseBean. Any of them set to null
     * is left out of the request entirely.
     */
    @FormUrlEncoded
    @POST("request/saveReservation")
    Observable<BaseBean> saveReservation(@Field("uNo") String uNo,
                                         @Field("pId") String pId,
                                         @Field("amount") String amount,
                                         @Field("name") String name,
                                         @Field("phone") String phone,
                                         @Field("remark") String remark);

    // 意向单列表
    @FormUrlEncoded
    @POST("request/resList")
    Observable<ResultBean<List<ReserveInfo>>> listReserves(@Field("uNo") String uNo,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    // 意向单---详情
    @FormUrlEncoded
    @POST("request/getResDetail")
    Observable<ResultBean<ResDetail>> getResDetail(@Field("id") String id);

    /**
     * Posts to the same queryAppProductJZGJ endpoint as the deprecated listAppProducts, which
     * sends proStatus alone. This call adds proType, isOnline, uId, pId and isSignEntrust; null
     * ones are omitted, so it can reproduce the shorter request.
     */
    @FormUrlEncoded
    @POST("request/queryAppProductJZGJ")
    Observable<ResultBean<List<Product>>> getProductList(@Field("proStatus") String proStatus,
                                                           @Field("proType") String proType,
                                                           @Field("isOnline") String isOnline,
                                                           @Field("uId") String uId,
                                                           @Field("pId") String pId,
                                                           @Field("isSignEntrust") String isSignEntrust);

    /*上传视频*/
    @POST("request/uploadVideo")
    Observable<BaseBean> uploadVideo(@Body RequestBody body);

    /**
     * Looks up by pId and returns a bare string in ResultBean. It sits beside saveInvestorConfirm
     * and getSignPageData, which both take a signType field.
     */
    @FormUrlEncoded
    @POST("request/getSignType")
    Observable<ResultBean<String>> getSignPageName(@Field("pId") String pId);

    //保存签名信息
    @FormUrlEncoded
    @POST("request/saveInvestorConfirm")
    Observable<ResultBean<SaveHW>> saveInvestorConfirm(@Field("orderNo") String orderNo,
                                                       @Field("signType") String signType,
                                                       @Field("images") String images);

    /**
     * Sends orderNo and signType, the same two keys that saveInvestorConfirm above sends alongside
     * its images string. The page content is parsed into SignPageData.
     */
    @FormUrlEncoded
    @POST("request/getSignPageNewData")
    Observable<ResultBean<SignPageData>> getSignPageData(@Field("orderNo") String orderNo,
                                                         @Field("signType") String signType);

    /**
     * Uses an absolute URL, so the configured base URL plays no part. The whole payload travels in
     * the single form field str, and building that string is left to the caller.
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/ckt.gold/saveDelGold")
    Observable<BaseBean> saveDelGold(@Field("str") String str);

    /**
     * 首页视频
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/lists")
    Observable<ResultBean<List<VideoListType1>>> listVideos(@Field("type") String type,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);

    /**
     * 视频列表界面---获取父类型
     */
    @FormUrlEncoded
    @POST("http://api.example/api/title/gettitle")
    Observable<ResultBean<List<VideoCategory>>> getVideoTitles(@Field("plat") String plat);

    /**
     * 视频列表界面---根据父类型  获取子类型
     *
     * @param type 父类型id
     */
    @FormUrlEncoded
    @POST("http://api.example/api/title/getsontype")
    Observable<ResultBean<List<VideoListType2>>> listChildVideoTitles(@Field("type") String type);

    /**
     * Hits the same getsontype endpoint with the same type field as listChildVideoTitles, but
     * parses the list as VideoListType3 instead of VideoListType2. Choose the method whose
     * declared type matches the fields the screen reads.
     */
    @FormUrlEncoded
    @POST("http://api.example/api/title/getsontype")
    Observable<ResultBean<List<VideoListType3>>> listChildVideoTypes(@Field("type") String type);

    /**
     * 视频--详情
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/info")
    Observable<ResultBean<VideoInfo>> getVideoInfo(@Field("vode_id") String vodeId,
                                                   @Field("user_id") String userId);

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/mycollect")
    Observable<ResultBean<List<FavVideo>>> listFavVideos(@Field("user_id") String userId,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /**
     * 收藏视频或者取消
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/collect")
    Observable<BaseBean> toggleVideoFav(@Field("status") String status,
                                     @Field("vode_id") String vodeId,
                                     @Field("user_id") String userId);

    /**
     * The action text fills {path} under pro/, and Retrofit percent-encodes it as a single path
     * segment, so a slash in it becomes %2F rather than a new segment. The content, vode_id and
     * user_id fields are the same for comments and questions; only the path chooses between them.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/{path}")
    Observable<BaseBean> addCommentOrQuest(@Path("path") String action,
                                         @Field("content") String content,
                                         @Field("vode_id") String vodeId,
                                         @Field("user_id") String userId);

    /**
     * Shares the pro/{path} template with addCommentOrQuest. It sends both comment_id and
     * quest_id; a null one is left out of the form, so the caller can set only the id that fits
     * the action passed as path.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/{path}")
    Observable<BaseBean> deleteCommentOrQuest(@Path("path") String action,
                                               @Field("comment_id") String commentId,
                                               @Field("quest_id") String questId);

    /**
     * 视频播放记录列表
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/listrecord")
    Observable<ResultBean<List<VideoRecord>>> listVideoRecords(@Field("user_id") String userId,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * 删除视频播放记录
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/delrecord")
    Observable<BaseBean> deleteVodeRecord(@Field("record_id") String recordId);

    /**
     * 我的评论列表
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/vode/{path}")
    Observable<ResultBean<List<MyComment>>> listMyComments(@Path("path") String action,
                                                           @Field("user_id") String userId,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * 获取专家信息
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/expert/lists")
    Observable<ResultBean<List<Expert>>> listExperts(@Field("vode_id") String vodeId,
                                                     @Field("pageNo") int pageNo,
                                                     @Field("pageSize") int pageSize);

    /**
     * 问答搜索
     *
     * @param word 搜索内容
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getSearchTitle")
    Observable<ResultBean<List<QAItem>>> searchQaTitles(@Field("word") String word,
                                                        @Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize);

    /**
     * 问答--提交提问
     */
    @FormUrlEncoded
    @POST("http://api.example/36/putQuestion")
    Observable<BaseBean> addQuestion(@Field("title") String title,
                                     @Field("content") String content,
                                     @Field("sys_id") String sysId);

    /**
     * 问答---列表
     */
    @POST("http://api.example/36/getFaqsList")
    Observable<ResultBean<List<QAItem>>> getCommonQuestions();

    /**
     * Sends phone, regGetyzm and uId, and returns only a status BaseBean. sendSms above takes the
     * same phone field name.
     */
    @FormUrlEncoded
    @POST("request/validateSms")
    Observable<BaseBean> validateSms(@Field("phone") String phone,
                                     @Field("regGetyzm") String regGetyzm,
                                     @Field("uId") String uId);

    /**
     * Checks idCard against pId; the answer is carried only in the BaseBean status fields, since
     * no payload type is declared.
     */
    @FormUrlEncoded
    @POST("request/getUserProFlag")
    Observable<BaseBean> getUserProFlag(@Field("idCard") String idCard,
                                        @Field("pId") String pId);

    /**
     * app版本更新
     */
    @FormUrlEncoded
    @POST("request/getAppVersion")
    Observable<ResultBean<AppVersion>> getAppVersion(@Field("type") String type);

    /**
     * 一键推送--二维码
     */
    @FormUrlEncoded
    @POST("http://api.example/37/Contractqrcode/getPushQrCode")
    Observable<PushQRCode> getOrderQrCode(@Field("orderNo") String orderNo);

    /**
     * 电子认证
     *
     * @param path port
     */
    @FormUrlEncoded
    @POST("https://203.0.113.10{port}/api/contract/userSign")
    Observable<UserSign> requestUserSign(@Path("port") String path,
                                  @Field("signer_code") String signerCode,
                                  @Field("signer_name") String signerName,
                                  @Field("signer_phone") String signerPhone,
                                  @Field("signer_type") String signerType,
                                  @Field("signer_idtype") String signerIdtype,
                                  @Field("signer_idcode") String signerIdcode,
                                  @Field("contract_tlp_code") String contractTlpCode,
                                  @Field("contract_name") String contractName,
                                  @Field("warrantCode") String warrantCode,
                                  @Field("doc_metadata") JsonObject docMetadata);

    /**
     * The whole relative URL comes from type, with no fixed prefix, and is resolved against the
     * base URL. The body is a prepared RequestBody, so it carries its own media type and no form
     * encoding is applied.
     */
    @POST("{type}")
    Observable<ResultBean<String>> uploadAdditionalSign(@Body RequestBody jsonObject,
                                              @Path("type") String type);

    /**
     * Posts to the same request/save endpoint as saveOrderSave, with the same kind of RequestBody,
     * but reads the payload as Order instead of OrderSave.
     */
    @POST("request/save")
    Observable<ResultBean<Order>> saveOrder(@Body RequestBody jsonObject);

    /**
     * Builds the URL as request/ plus type. For example, a type of save yields request/save, the
     * same endpoint as saveOrderSave, with the same OrderSave result type. type is one path
     * segment and any slash in it is encoded.
     */
    @POST("request/{type}")
    Observable<ResultBean<OrderSave>> postOrderSaveByType(@Body RequestBody jsonObject,
                                                          @Path("type") String type);

    /**
     * Same request/{type} template and body handling as postOrderSaveByType, but only a status
     * BaseBean is parsed, so any payload the endpoint returns is not read.
     */
    @POST("request/{type}")
    Observable<BaseBean> postRequestByType(@Body RequestBody jsonObject,
                                           @Path("type") String type);

    /**
     * Sends sys_id with the keyword and type filters plus paging. The result type is the same
     * CustomerBean list that listCustomers returns.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/newcustomer")
    Observable<ResultBean<List<CustomerBean>>> listNewCustomers(
            @Field("sys_id") String sysId,
            @Field("keyword") String keyword,
            @Field("type") String type,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("http://api.example/pro/customer/customerlist")
    Observable<ResultBean<List<CustomerBean>>> listCustomers(@Field("sys_id") String sysId,
                                                             @Field("sort") String sort,
                                                             @Field("keyword") String keyword,
                                                             @Field("type") String type,
                                                             @Field("foll_status") String follSort,
                                                             @Field("reg_status") String regSort,
                                                             @Field("rank") String starSort,
                                                             @Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize);

    /**
     * 获取分享-名片信息图
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/poster/cardinfoimage")
    Observable<ResultBean<String>> getCardQrCode(@Field("share_id") String shareId,
                                                          @Field("souce") String souce,
                                                          @Field("sys_id") String sysId);

    /**
     * Takes only sys_id, with no paging, and returns Article items, the same type as
     * getArticleList and listCateArticles.
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/article.article/todayhotarticle")
    Observable<ResultBean<List<Article>>> getHotArticles(@Field("sys_id") String sysId);

    /**
     * 文章列表
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/article.article/articlelist")
    Observable<ResultBean<List<Article>>> getArticleList(@Field("cate_id") String cateId,
                                                       @Field("pid") String pid,
                                                       @Field("title") String title,
                                                       @Field("high_font") String highFont,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /**
     * 获取分类类别
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/article.cate/getcate")
    Observable<ResultBean<List<NewsCategory>>> getNewsCategories(@Field("sys_id") String sysId,
                                                               @Field("pid") String pid);

    /**
     * The two-argument overload goes to the appapi article.cate/usercate endpoint. The
     * one-argument getUserCate below goes to pro/articlecate/usercate, so the argument count alone
     * decides which server path is used. Both parse a UserCate.
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/article.cate/usercate")
    Observable<ResultBean<UserCate>> getUserCate(@Field("sys_id") String sysId,
                                                      @Field("pid") String pid);

    /**
     * Overload with sys_id only, which resolves to the pro/articlecate endpoint rather than the
     * appapi one taken by the two-argument form.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/usercate")
    Observable<ResultBean<UserCate>> getUserCate(@Field("sys_id") String sysId);

    /**
     * 存储文章分类
     */
    @FormUrlEncoded
    @POST("http://api.example/appapi/article.cate/updatecate")
    Observable<BaseBean> saveUserCate(@Field("sys_id") String sysId,
                                           @Field("pid") String pid,
                                           @Field("cate_ids") String cateIds);

    /**
     * Sends the categories as one json text field. saveUserCate above posts pid and cate_ids to a
     * different appapi endpoint.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/userupcate")
    Observable<BaseBean> updateUserCate(@Field("sys_id") String sysId,
                                        @Field("json") String json);

    /**
     * 文章分享
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/usershare")
    Observable<ShareResult> shareArticle(@Field("user_id") String userId,
                                         @Field("origin") int origin,
                                         @Field("origin_type") int originType,
                                         @Field("article_id") String articleId,
                                         @Field("fen") String fen,
                                         @Field("title") String title,
                                         @Field("desc") String desc,
                                         @Field("type") String type);

    /**
     * 文章分享
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/usershare")
    Observable<ResultBean<ShareEggs>> shareArticleEggs(@Field("user_id") String userId,
                                                       @Field("origin") int origin,
                                                       @Field("origin_type") int originType,
                                                       @Field("article_id") String articleId,
                                                       @Field("fen") String fen,
                                                       @Field("title") String title,
                                                       @Field("desc") String desc,
                                                       @Field("type") String type);

    /**
     * 文章分享
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/usershare")
    Observable<ResultBean<String>> getShareId(@Field("user_id") String userId,
                                                      @Field("origin") int origin,
                                                      @Field("origin_type") int originType,
                                                      @Field("article_id") String articleId);

    /**
     * 文章---长文
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/helper/longarticle")
    Observable<ResultBean<List<ForwardArticle>>> listLongArticles(@Field("sys_id") String sysId,
                                                                  @Field("pageNo") int pageNo,
                                                                  @Field("pageSize") int pageSize);

    /**
     * 文章---热点文章
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/helper/hotarticle")
    Observable<ResultBean<List<HotArticle>>> listHotArticles(@Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize);

    /**
     * The ArticleId response is parsed directly from the body rather than from a ResultBean
     * wrapper. It sends the link together with sys_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/helper/getarticleid")
    Observable<ArticleId> getArticleId(@Field("link") String link,
                                       @Field("sys_id") String sysId);

    /**
     * Pages the articles of one cate_id. The result type is Article, the same as getHotArticles
     * and getArticleList.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/getcatearticle")
    Observable<ResultBean<List<Article>>> listCateArticles(@Field("cate_id") String cateId,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * Takes only sys_id and parses the single response into LikeBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/card/selectseecard")
    Observable<ResultBean<LikeBean>> getSeeCard(@Field("sys_id") String sysId);

    /**
     * Pages shared items for sys_id as ShareNews. deleteCardArticle below removes an entry by its
     * share_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/card/sharecardlist")
    Observable<ResultBean<List<ShareNews>>> listShareCards(@Field("sys_id") String sysId,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/card/delarticle")
    Observable<BaseBean> deleteCardArticle(@Field("share_id") String shareId);

    /**
     * customerId goes out as cus_id. The result type ContactAccessAnalyze is shared with
     * getVisitorAnalysis, which sends user_id and type but no customer.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/contactdetails")
    Observable<ResultBean<ContactAccessAnalyze>> getContactDetails(@Field("user_id") String userId,
                                                                   @Field("cus_id") String customerId,
                                                                   @Field("type") String type);

    /**
     * The path fills a segment under pro/contact/, and customer_id narrows the log to one
     * customer. The two visitradar variants below use the same ContactVisitLog result type.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/{path}")
    Observable<ResultBean<List<ContactVisitLog>>> listContactVisitLogsByPath(
            @Path("path") String path,
            @Field("sys_id") String sysId,
            @Field("type") String type,
            @Field("customer_id") String customerId,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * Under pro/visitradar/{path} with a status filter. A null status is omitted, which makes the
     * request the same as listContactVisitLogs for the same path, sys_id, type and paging.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/{path}")
    Observable<ResultBean<List<ContactVisitLog>>> listContactVisitLogsByStatus(
            @Path("path") String path,
            @Field("sys_id") String sysId,
            @Field("type") String type,
            @Field("status") String status,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 行为雷达
     **/
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/{path}")
    Observable<ResultAccessInfo> getAccessInfo(@Path("path") String path,
                                               @Field("type") String type,
                                               @Field("user_id") String userId,
                                               @Field("unionid") String unionid,
                                               @Field("share_id") String shareId,
                                               @Field("pageNo") int pageNo,
                                               @Field("pageSize") int pageSize);

    /**
     * 分享雷达---记录查寻
     **/
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/{path}")
    Observable<ResultShareRecords> getVisitRadar(@Path("path") String path,
                                                 @Field("user_id") String userId,
                                                 @Field("type") String type,
                                                 @Field("pageNo") int pageNo,
                                                 @Field("pageSize") int pageSize);

    /**
     * 访问分析列表
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitList")
    Observable<ResultBean<List<AccessListBean>>> listVisits(@Field("sys_id") String sysId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);

    /**
     * 访客访问溯源
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitInfoAccessLog")
    Observable<ContactVisitLogResult> getVisitInfoAccessLog(@Field("sys_id") String sysId,
                                                            @Field("customer_id") String customerId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);

    /**
     * 访客访问头部
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitInfoHeader")
    Observable<ResultBean<VisitInfoHeaderBean>> getVisitInfoHeader(@Field("sys_id") String sysId,
                                                                   @Field("customer_id") String customerId);

    /**
     * Parsed as ResultContactInvest, not ResultBean, wrapping a list of UserInvest. The deprecated
     * getContactUserInvest uses the same wrapper but a different endpoint and the user_id and
     * cus_id keys.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/selectordercustomerlist")
    Observable<ResultContactInvest<List<UserInvest>>> getUserInvest(@Field("uNo") String uNo,
                                                                    @Field("customer_id") String customerId,
                                                                    @Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize);

    /**
     * 访客标签
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/userlabel")
    Observable<ResultBean<CustomerTags>> getUserLabels(@Field("user_id") String userId,
                                                       @Field("cus_id") String customerId);

    /**
     * 添加已有标签
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/addoldlabel")
    Observable<BaseBean> addOldLabel(@Field("label_id") String labelId,
                                     @Field("label_name") String labelName,
                                     @Field("user_id") String userId,
                                     @Field("cus_id") String customerId);

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/addlabel")
    Observable<BaseBean> addLabel(@Field("user_id") String userId,
                                  @Field("cus_id") String customerId,
                                  @Field("label_name") String labelName);

    /**
     * 删除标签
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/dellabel")
    Observable<BaseBean> deleteContactLabel(@Field("label_id") String labelId,
                                            @Field("user_id") String userId);

    /**
     * 跟进记录
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/foolowlist")
    Observable<ResultBean<List<FollowUp>>> listFollowUps(@Field("user_id") String userId,
                                                         @Field("cus_id") String customerId,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /**
     * 创建记录
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/followup")
    Observable<BaseBean> addContactFollowUp(@Field("user_id") String userId,
                                            @Field("cus_id") String customerId,
                                            @Field("content") String content,
                                            @Field("date") String date,
                                            @Field("cus_status") String cusStatus,
                                            @Field("mode") String mode,
                                            @Field("name") String name,
                                            @Field("phone") String phone,
                                            @Field("sex") String sex,
                                            @Field("rank") String rank);

    /**
     * 编辑顾客信息
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/{path}")
    Observable<BaseBean> postCustomerInfo(@Path("path") String type,
                                          @Field("sys_id") String sysId,
                                          @Field("customer_id") String customerId,
                                          @Field("name") String name,
                                          @Field("phone") String phone,
                                          @Field("sex") String sex,
                                          @Field("birthday") String birthday,
                                          @Field("email") String email,
                                          @Field("company") String company,
                                          @Field("post") String post,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("county") String county,
                                          @Field("address") String address,
                                          @Field("content") String content);

    /**
     * Despite the method name, the payload type is ContactData. The ContactInfo type comes from
     * getCustomerInfo, which posts customer_id to a customer endpoint.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/contactdata")
    Observable<ResultBean<ContactData>> getContactInfo(@Field("user_id") String userId,
                                                       @Field("cus_id") String customerId);

    /**
     * 访问趋势
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userAccessTrend")
    Observable<ResultBean<VisitTrendBean>> getVisitTrend(@Field("sys_id") String sysId);

    /**
     * 访客来源
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/getorigininfo")
    Observable<ResultBean<List<OriginInfo>>> getOriginInfos(@Field("sys_id") String sysId,
                                                            @Field("customer_id") String customerId,
                                                            @Field("is_all") String isAll);

    /**
     * 获取顾客信息
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/selectcustomer")
    Observable<ResultBean<ContactInfo>> getCustomerInfo(@Field("customer_id") String customerId);

    /**
     * Sends user_id and cus_id and parses an UpdateStatus.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/showdataisup")
    Observable<ResultBean<UpdateStatus>> getUpdateStatus(@Field("user_id") String userId,
                                                         @Field("cus_id") String cusId);

    /**
     * Keyed by cus_id and uNo, not the user_id used by the other follow-up calls. It returns a
     * FollowDefault.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/followdefault")
    Observable<ResultBean<FollowDefault>> getFollowDefault(@Field("cus_id") String cusId,
                                                           @Field("uNo") String uNo);

    /**
     * 扫描二维码后通知服务器进行记录与解锁
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/api/scanqrwriteoff")
    Observable<QRResult> fetchQrResult(@Field("sys_id") String sysId,
                                        @Field("key_str") String logId);

    /**
     * 行为雷达---访问记录
     */
    @Deprecated
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/visitlog")
    Observable<ResultBean<List<VisitLog>>> listVisitLogs(@Field("user_id") String userId,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /**
     * 访问分析
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/vistoranaly")
    Observable<ResultBean<ContactAccessAnalyze>> getVisitorAnalysis(@Field("user_id") String userId,
                                                                    @Field("type") String type);

    // 访客详细分析
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/visfenximore")
    Observable<ResultAccessAnalyze> getVisitAnalysisMore(@Field("user_id") String userId,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /**
     * 获取分享数据
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/exportdata/getexportsharedata")
    Observable<ShareData> exportShareData(@Field("sys_id") String sysId);

    /**
     * Looks up by sys_id and customer_id and returns a RelatedWX list. It uses no paging fields.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/customerRelevant")
    Observable<ResultBean<List<RelatedWX>>> listRelatedWx(@Field("sys_id") String sysId,
                                                          @Field("customer_id") String customerId);

    /**
     * relatedId goes out as the form key jf_id, next to customer_id and uNo. Only a status
     * BaseBean comes back.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/relationcustomer")
    Observable<BaseBean> relateCustomer(@Field("customer_id") String customerId,
                                        @Field("jf_id") String relatedId,
                                        @Field("uNo") String uNo);

    /**
     * 添加分组
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/addgroup")
    Observable<BaseBean> addGroup(@Field("sys_id") String sysId,
                                  @Field("group_name") String groupName);

    /**
     * 修改分组
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/upgroup")
    Observable<BaseBean> updateGroup(@Field("sys_id") String sysId,
                                     @Field("json") String json);

    /**
     * 获取分组
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/selectgroup")
    Observable<ResultBean<List<ContactsGroup>>> listGroups(@Field("sys_id") String sysId);

    /**
     * 获取up分组
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/selectupgroup")
    Observable<ResultBean<List<ContactsGroup>>> listUpGroups(@Field("sys_id") String sysId);

    /**
     * 关联客户到分组下
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/addgroupcustomer")
    Observable<BaseBean> addGroupCustomer(@Field("group_id") String groupId,
                                          @Field("customer_id") String customerId);

    /**
     * 获取还未添加到分组的用户
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/addgroupcustomerlist")
    Observable<ResultBean<List<Contact>>> addGroupCustomerList(@Field("sys_id") String sysId,
                                                               @Field("group_id") String groupId,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * 获取分组下的用户
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/selectgroupcustomer")
    Observable<ResultBean<List<Contact>>> selectGroupCustomers(@Field("sys_id") String sysId,
                                                               @Field("group_id") String groupId,
                                                               @Field("sort") String sort,
                                                               @Field("keyword") String keyword,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * 移除分组客户
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/group/deletegroupcustomer")
    Observable<BaseBean> deleteGroupCustomer(@Field("group_id") String groupId,
                                             @Field("customer_id") String customerId);

    /**
     * 微店产品首页
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/getproduct")
    Observable<ResultBean<List<WDProduct>>> getWdProducts(@Field("type") String type,
                                                          @Field("sys_id") String sysId,
                                                          @Field("pageNo") int pageNo,
                                                          @Field("pageSize") int pageSize);

    /**
     * 微店产品网址
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/getproductsharecontent")
    Observable<ResultBean<WDProShare>> getProShare(@Field("pro_id") String proId,
                                                                @Field("sys_id") String sysId,
                                                                @Field("share_id") String shareId);

    /**
     * 微店商品置顶
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/roof")
    Observable<BaseBean> setWdRoof(@Field("pro_id") String proId,
                                   @Field("sys_id") String sysId);

    /**
     * 微店商品上架或下架
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/is_show")
    Observable<BaseBean> setProductShow(@Field("pro_id") String proId,
                                     @Field("sys_id") String sysId,
                                     @Field("type") String type);

    /**
     * 微店商品设置精品
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/is_top")
    Observable<BaseBean> setProductTop(@Field("pro_id") String proId,
                                    @Field("sys_id") String sysId,
                                    @Field("type") String type);

    /**
     * 微店消息列表
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/message")
    Observable<ResultBean<List<MessageBook>>> listWdMessages(@Field("sys_id") String sysId,
                                                             @Field("souce") String souce,
                                                             @Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize);

    /**
     * 获取更多访问记录
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/vistorinfotop")
    Observable<VistorMore> getVisitorInfoTop(@Field("user_id") String userId,
                                             @Field("cus_id") String customerId,
                                             @Field("type") String type);

    /**
     * 获取分享信息
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/poster/microshopshare")
    Observable<ResultBean<WDShare>> getWdShare(@Field("souce") String souce,
                                                      @Field("sys_id") String sysId,
                                                      @Field("share_id") String shareId);

    /**
     * Same user_id and cus_id keys as getUserLabels, but this endpoint returns a plain list of
     * Label, while getUserLabels returns one CustomerTags object.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/getlabel")
    Observable<ResultBean<List<Label>>> listLabels(@Field("user_id") String userId,
                                                   @Field("cus_id") String customerId);

    /**
     * Takes sys_id only, with no paging, and returns IndexLog entries.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/indexVisitMessage")
    Observable<ResultBean<List<IndexLog>>> listIndexVisitMessages(@Field("sys_id") String sysId);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("request/modifyPwd")
    Observable<BaseBean> modifyPassword(@Field("username") String username,
                                        @Field("newPassword") String newPassword,
                                        @Field("oldPassword") String oldPassword);

    /**
     * 统计列表
     */
    @FormUrlEncoded
    @POST("request/personalStat")
    Observable<PerformanceStatResult<List<PerformanceItem>>> getPersonalStat(@Field("uId") String uId,
                                                                             @Field("period") String period,
                                                                             @Field("startDate") String startDate,
                                                                             @Field("endDate") String endDate,
                                                                             @Field("pageNo") int pageNo,
                                                                             @Field("pageSize") int pageSize);

    /**
     * Uses the same PerformanceStatResult wrapper as getPersonalStat, and filters by type instead
     * of period and dates.
     */
    @FormUrlEncoded
    @POST("request/personalStatConfirmList")
    Observable<PerformanceStatResult<List<PerformanceItem>>> listPersonalStatConfirms(@Field("uId") String uId,
                                                                                      @Field("type") String type,
                                                                                      @Field("pageNo") int pageNo,
                                                                                      @Field("pageSize") int pageSize);

    /**
     * Sends uId and type, the same keys as the confirm list above. The outcome comes back only as
     * a BaseBean status.
     */
    @FormUrlEncoded
    @POST("request/personalStatConfirm")
    Observable<BaseBean> confirmPersonalStat(@Field("uId") String uId,
                                             @Field("type") String type);

    /**
     * Uses the request/ prefix. listCustomerInfoItems uses customRequest/customerInfoList, with
     * many more filters and a CustomerListBean result, so the two lists are not interchangeable.
     */
    @FormUrlEncoded
    @POST("request/customerInfoList")
    Observable<ResultBean<List<CustomerInfo>>> listCustomerInfos(@Field("uId") String uId,
                                                                 @Field("uNo") String uNo,
                                                                 @Field("customerName") String customerName,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * Same endpoint and the same four fields as getCustomerOrderList. This one reads the body as
     * ResultBean of OrderInfo, while the other parses it straight into CustomerOrderList.
     */
    @FormUrlEncoded
    @POST("request/customerOrderlist")
    Observable<ResultBean<List<OrderInfo>>> listCustomerOrderInfos(@Field("cardId") String cardId,
                                                                   @Field("uNo") String uNo,
                                                                   @Field("pageNo") int pageNo,
                                                                   @Field("pageSize") int pageSize);

    /**
     * 访客信息
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitInfo")
    Observable<ResultBean<VisitInfo>> getVisitInfo(@Field("sys_id") String sysId,
                                                   @Field("customer_id") String customerId);

    /**
     * Sends an empty POST body. The payload must be a JSON object whose values are arrays, because
     * it is read as a Map from a String key to a list of BankItem.
     */
    @POST("request/queryBankDict")
    Observable<ResultBean<Map<String, List<BankItem>>>> queryBankDict();

    /**
     * 统计
     */
    @FormUrlEncoded
    @POST("request/groupStatQueryInteface")
    Observable<ResultBean<GroupStat>> groupStatQuery(@Field("statType") String statType,
                                                     @Field("period") String period,
                                                     @Field("startDate") String startDate,
                                                     @Field("endDate") String endDate);

    /**
     * Sends the same statType, period, startDate and endDate as groupStatQuery plus pId, to a
     * separate endpoint. Both parse a GroupStat.
     */
    @FormUrlEncoded
    @POST("request/groupStatQueryByProductIdInteface")
    Observable<ResultBean<GroupStat>> groupStatByProductId(@Field("statType") String statType,
                                                           @Field("pId") String pId,
                                                           @Field("period") String period,
                                                           @Field("startDate") String startDate,
                                                           @Field("endDate") String endDate);

    /**
     * Sends id and uId and parses the payload as ShareMedia.
     */
    @FormUrlEncoded
    @POST("request/getStudyShareDetail")
    Observable<ResultBean<ShareMedia>> getShareMedia(@Field("id") String id,
                                                           @Field("uId") String uId);

    /**
     * Checks by orderId and returns a ChangeCardInfo.
     */
    @FormUrlEncoded
    @POST("request/checkBankChange")
    Observable<ResultBean<ChangeCardInfo>> checkBankChange(@Field("orderId") String orderId);

    /**
     * 客户信息列表
     */
    @FormUrlEncoded
    @POST("customRequest/customerInfoList")
    Observable<ResultBean<List<CustomerListBean>>> listCustomerInfoItems(@Field("uId") String uId,
                                                                         @Field("orderType") String orderType,
                                                                         @Field("customerName") String customerName,
                                                                         @Field("orderInfoPerfect") String orderInfoPerfect,
                                                                         @Field("customerLevel") String customerLevel,
                                                                         @Field("riskType") String riskType,
                                                                         @Field("source") String source,
                                                                         @Field("orderNumStart") String orderNumStart,
                                                                         @Field("orderNumEnd") String orderNumEnd,
                                                                         @Field("amountStart") String amountStart,
                                                                         @Field("amountEnd") String amountEnd,
                                                                         @Field("groupId") String groupId,
                                                                         @Field("pageNo") int pageNo,
                                                                         @Field("pageSize") int pageSize);

    /**
     * 客户分组列表
     */
    @FormUrlEncoded
    @POST("customRequest/customerGroupList")
    Observable<ResultBean<List<ContactsGroup2>>> listCustomerGroups(@Field("uId") String uId);

    /**
     * 客户基本信息
     */
    @FormUrlEncoded
    @POST("customRequest/getCustomerInfoDetail")
    Observable<ResultBean<CustomerInfoDetail>> getCustomerInfoDetail(@Field("id") String customerId);

    /**
     * 客户银行卡信息
     */
    @FormUrlEncoded
    @POST("customRequest/getBankInfoList")
    Observable<ResultBean<List<BankCardItem>>> listCustomerBankInfos(@Field("customerId") String customerId);

    /**
     * 客户银行卡基础信息
     */
    @FormUrlEncoded
    @POST("request/getBankInfoDetail")
    Observable<ResultBean<BankCardDetail>> getBankInfoDetail(@Field("id") String id);

    /**
     * 取消换卡申请
     */
    @FormUrlEncoded
    @POST("customRequest/cancelBankNumber")
    Observable<BaseBean> cancelBankNumber(@Field("id") String customerId);

    /**
     * Although the Java parameter is named customerId, it is sent as the form key id.
     * removeBankInfo posts the same id key to request/deleteBankInfo rather than customRequest/.
     */
    @FormUrlEncoded
    @POST("customRequest/deleteBankInfo")
    Observable<BaseBean> deleteBankInfo(@Field("id") String customerId);

    /**
     * 删除客户
     */
    @FormUrlEncoded
    @POST("customRequest/deleteCustomerInfo")
    Observable<BaseBean> deleteCustomerInfo(@Field("id") String customerId);

    /**
     * Same id key and BaseBean result as deleteCustomerInfo above, but under request/ instead of
     * customRequest/.
     */
    @FormUrlEncoded
    @POST("request/deleteCustomerInfo")
    Observable<BaseBean> removeCustomerInfo(@Field("id") String customerId);

    /**
     * 客户字典信息
     */
    @FormUrlEncoded
    @POST("customRequest/queryCustomerDict")
    Observable<ResultBean<CustomerDict>> getCustomerDict(@Field("flag") String flag,
                                                           @Field("dictType") String dictType);

    /**
     * Sends id plus the same six follow-up fields as saveCustomerActivity: customerLevel,
     * customerStatus, date, category, content and address. In place of uId and customerId it sends
     * only id.
     */
    @FormUrlEncoded
    @POST("customRequest/updateCustomerActivity")
    Observable<BaseBean> updateCustomerActivity(@Field("id") String customerId,
                                                @Field("customerLevel") String customerLevel,
                                                @Field("customerStatus") String customerStatus,
                                                @Field("date") String date,
                                                @Field("category") String category,
                                                @Field("content") String content,
                                                @Field("address") String address);

    /**
     * 获取跟进记录
     */
    @FormUrlEncoded
    @POST("customRequest/customerActivityDetail")
    Observable<ResultBean<FollowInfo2>> getCustomerActivityDetail(@Field("id") String id);

    /**
     * 获取跟进记录
     */
    @FormUrlEncoded
    @POST("customRequest/customerActivityList")
    Observable<ResultBean<List<FollowUp2>>> listCustomerActivities(@Field("uId") String uId,
                                                                   @Field("customerId") String customerId,
                                                                   @Field("pageNo") int pageNo,
                                                                   @Field("pageSize") int pageSize);

    /**
     * 删除跟进记录
     */
    @FormUrlEncoded
    @POST("customRequest/deleteCustomerActivity")
    Observable<BaseBean> deleteCustomerActivity(@Field("id") String customerId);

    /**
     * 添加跟进
     */
    @FormUrlEncoded
    @POST("customRequest/saveCustomerActivity")
    Observable<BaseBean> saveCustomerActivity(@Field("uId") String userId,
                                              @Field("customerId") String customerId,
                                              @Field("customerLevel") String customerLevel,
                                              @Field("customerStatus") String customerStatus,
                                              @Field("date") String date,
                                              @Field("category") String category,
                                              @Field("content") String content,
                                              @Field("address") String address);

    /**
     * 获取标签
     */
    @FormUrlEncoded
    @POST("customRequest/queryUserMarks")
    Observable<ResultBean<CustomerTags2>> queryUserMarks(@Field("userId") String userId,
                                                         @Field("customerId") String customerId);

    /**
     * markIds and markNames each travel as one text field, so the caller has to pack multiple
     * marks into each string. deleteUserMarks below also takes markIds as a single string.
     */
    @FormUrlEncoded
    @POST("customRequest/saveCustomerMarks")
    Observable<BaseBean> saveCustomerMarks(@Field("markIds") String markIds,
                                           @Field("markNames") String markNames,
                                           @Field("userId") String userId,
                                           @Field("customerId") String customerId);

    /**
     * 删除标签
     */
    @FormUrlEncoded
    @POST("customRequest/deleteUserMarks")
    Observable<BaseBean> deleteUserMarks(@Field("userId") String userId,
                                         @Field("markIds") String markIds);

    /**
     * 保存/添加客户信息
     */
    @FormUrlEncoded
    @POST("customRequest/saveCustomerInfo")
    Observable<ResultBean<String>> saveCustomerInfo(@Field("name") String name,
                                                    @Field("phone") String phone,
                                                    @Field("source") String source,
                                                    @Field("uId") String uId,
                                                    @Field("recomId") String recomId,
                                                    @Field("sex") String sex,
                                                    @Field("birthday") String birthday,
                                                    @Field("age") String age,
                                                    @Field("mail") String mail,
                                                    @Field("company") String company,
                                                    @Field("position") String position,
                                                    @Field("provionceCode") String provionceCode,
                                                    @Field("cityCode") String cityCode,
                                                    @Field("countyCode") String countyCode,
                                                    @Field("address") String address,
                                                    @Field("contactPeriod") String contactPeriod,
                                                    @Field("remarks") String remarks);

    /**
     * 转移客户分组
     */
    @FormUrlEncoded
    @POST("customRequest/changeCustomerGroup")
    Observable<BaseBean> changeCustomerGroup(@Field("uId") String userId,
                                             @Field("originGroupId") String originGroupId,
                                             @Field("targetGroupId") String targetGroupId,
                                             @Field("customerIds") String customerIds);

    /**
     * The group data is sent as one data text field next to uId, and building that string is the
     * caller's job.
     */
    @FormUrlEncoded
    @POST("customRequest/updateCustomerGroup")
    Observable<BaseBean> updateCustomerGroup(@Field("uId") String userId,
                                             @Field("data") String data);

    /**
     * Sends uId and the group name. Only a status BaseBean comes back, so no new id is returned
     * here.
     */
    @FormUrlEncoded
    @POST("customRequest/saveCustomerGroup")
    Observable<BaseBean> saveCustomerGroup(@Field("uId") String userId,
                                           @Field("name") String name);

    /**
     * Sends id and transferPayment as text and returns a status only.
     */
    @FormUrlEncoded
    @POST("request/updateOrderPaymentDetails")
    Observable<BaseBean> updateOrderPaymentDetails(@Field("id") String id,
                                                   @Field("transferPayment") String transferPayment);

    /**
     * Sends cardId and tlcusno. The result is parsed into the same BankCardItem list type that
     * listCustomerBankInfos returns.
     */
    @FormUrlEncoded
    @POST("customRequest/customerAllinpayAccountList")
    Observable<ResultBean<List<BankCardItem>>> listCustomerAllinpayAccounts(@Field("cardId") String cardId,
                                                                            @Field("tlcusno") String tlcusno);

    /**
     * Paged by activity_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getMarketFile")
    Observable<ResultBean<List<PDFFile>>> getMarketFiles(@Field("activity_id") String activityId,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /**
     * Sends investor and uId with paging, and parses a RepayBean list.
     */
    @FormUrlEncoded
    @POST("request/repaylist")
    Observable<ResultBean<List<RepayBean>>> listRepays(@Field("investor") String investor,
                                                       @Field("uId") String uId,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /**
     * Pages posters for one id. The path segment is spelled Poster with a capital P, as in the
     * other pro/Poster calls.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/Poster/onetypelist")
    Observable<ResultBean<List<Poster>>> listPostersByType(@Field("id") String id,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * Returns OriginInfo items, the same type as getOriginInfos. It takes no is_all field.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/selectSysCustomerFission")
    Observable<ResultBean<List<OriginInfo>>> listCustomerFissions(@Field("sys_id") String sysId,
                                                                  @Field("customer_id") String customerId);

    /**
     * Sends four fields, including the key spelled souce. The result is a ShareActivity.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/poster/activesysshare")
    Observable<ResultBean<ShareActivity>> getActiveSysShare(@Field("sys_id") String sysId,
                                                            @Field("active_id") String activeId,
                                                            @Field("share_id") String shareId,
                                                            @Field("souce") String souce);

    /**
     * Sends six text fields and gets back only a status.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/marketActiveSubDeclare")
    Observable<BaseBean> submitAct(@Field("activity_type") String activityType,
                                                   @Field("region") String region,
                                                   @Field("content") String content,
                                                   @Field("title") String title,
                                                   @Field("scale") String scale,
                                                   @Field("sys_id") String sysId);

    /**
     * Deletes by id and returns a BaseBean status.
     */
    @FormUrlEncoded
    @POST("request/deletePerformanceDetail")
    Observable<BaseBean> deletePerformanceDetail(@Field("id") String id);

    /**
     * The keyword, type, start and end filters are all Strings; any null one is left out, which
     * drops that filter from the request.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/signActiveList")
    Observable<ResultBean<List<ActivityBean>>> listSignActives(@Field("sys_id") String sysId,
                                                               @Field("keyword") String keyword,
                                                               @Field("type") String type,
                                                               @Field("start") String start,
                                                               @Field("end") String end,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * Takes only type and parses a QrInfo.
     */
    @FormUrlEncoded
    @POST("http://api.example/37/qrInfo")
    Observable<ResultBean<QrInfo>> getQrInfo(@Field("type") String type);

    @Deprecated
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/userinvest")
    Observable<ResultContactInvest<List<UserInvest>>> getContactUserInvest(@Field("user_id") String userId,
                                                                           @Field("cus_id") String customerId);

    /**
     * Sends an empty body and reuses the NewsCategory type for the product types.
     */
    @POST("http://api.example/pro/wxdianapi/getproducttype")
    Observable<ResultBean<List<NewsCategory>>> getWdProductTypes();

    /**
     * Sends id and branch and returns a status.
     */
    @FormUrlEncoded
    @POST("customRequest/updateBankCode")
    Observable<BaseBean> updateBankCode(@Field("id") String id,
                                        @Field("branch") String branch);

    /**
     * Same pro/visitradar/{path} template as listContactVisitLogsByStatus but without the status
     * field. Both parse ContactVisitLog lists.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/{path}")
    Observable<ResultBean<List<ContactVisitLog>>> listContactVisitLogs(@Path("path") String path,
                                                                       @Field("sys_id") String sysId,
                                                                       @Field("type") String type,
                                                                       @Field("pageNo") int pageNo,
                                                                       @Field("pageSize") int pageSize);

    /**
     * Returns MessageBook entries, the same type as listWdMessages, but takes no souce field.
     */
    @FormUrlEncoded
    @POST("http://api.example/37/OrderMessageList")
    Observable<ResultBean<List<MessageBook>>> listOrderMessages(@Field("sys_id") String sysId,
                                                                @Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize);

    /**
     * Sends the same name, is_write, goods_id, start and end fields as addSignActive, plus
     * active_id to choose the entry to update.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/upActive")
    Observable<BaseBean> updateActive(@Field("active_id") String activeId,
                                          @Field("sys_id") String sysId,
                                          @Field("name") String name,
                                          @Field("is_write") String isWrite,
                                          @Field("goods_id") String goodsId,
                                          @Field("start") String start,
                                          @Field("end") String end);

    /**
     * Filters by cardId, proType and pId with no paging fields, so the whole result arrives in one
     * response.
     */
    @FormUrlEncoded
    @POST("request/oldOrderList")
    Observable<ResultBean<List<OldOrder>>> listOldOrders(@Field("cardId") String cardId,
                                                         @Field("proType") String proType,
                                                         @Field("pId") String pId);

    /**
     * Takes keyword with no paging and returns CustomerInfo items, the same type as
     * listCustomerInfos.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/ordercustomerlist")
    Observable<ResultBean<List<CustomerInfo>>> listOrderCustomers(@Field("sys_id") String sysId,
                                                                  @Field("keyword") String keyword);

    /**
     * Sends activity_id and sys_id and parses an ActivityShare.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/marketActiveShareData")
    Observable<ResultBean<ActivityShare>> getActivityShare(@Field("activity_id") String activityId,
                                                                   @Field("sys_id") String sysId);

    /**
     * Takes only sys_id and returns an AccessRadarHeaderBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitHeader")
    Observable<ResultBean<AccessRadarHeaderBean>> getAccessRadarHeader(@Field("sys_id") String sysId);

    /**
     * Fetches one record by id as a ChangeCardDetail.
     */
    @FormUrlEncoded
    @POST("customRequest/getBankNumberDetail")
    Observable<ResultBean<ChangeCardDetail>> getBankNumberDetail(@Field("id") String id);

    /**
     * Same endpoint and fields as listCustomerOrderInfos, but here the whole body is parsed as
     * CustomerOrderList with no ResultBean wrapper.
     */
    @FormUrlEncoded
    @POST("request/customerOrderlist")
    Observable<CustomerOrderList> getCustomerOrderList(@Field("cardId") String cardId,
                                                       @Field("uNo") String uNo,
                                                       @Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize);

    /**
     * Pages by conId, and the body is parsed directly as ApplyList.
     */
    @FormUrlEncoded
    @POST("customRequest/getBankNumberList")
    Observable<ApplyList> getBankNumberList(@Field("conId") String conId,
                                            @Field("pageNo") int pageNo,
                                            @Field("pageSize") int pageSize);

    /**
     * The ReportShare bean is parsed straight from the body rather than from a ResultBean wrapper.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/reportShareData")
    Observable<ReportShare> reportShare(@Field("report_id") String reportId,
                                               @Field("sys_id") String sysId);

    /**
     * Returns a single CustomerBean, not the list that the customer-list calls return.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/getusercuslog")
    Observable<ResultBean<CustomerBean>> getUserCustomerLog(@Field("user_id") String userId,
                                                            @Field("cus_id") String customerId,
                                                            @Field("type") String type);

    /**
     * Sends the same customerId key as listCustomerBankInfos, but under request/ instead of
     * customRequest/.
     */
    @FormUrlEncoded
    @POST("request/getBankInfoList")
    Observable<ResultBean<List<BankCardItem>>> listBankInfos(@Field("customerId") String customerId);

    /**
     * Pages activities of one cate_id as MarketAct. listMarketMeans below returns the same type.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getMarketActivityList")
    Observable<ResultBean<List<MarketAct>>> listMarketActivities(@Field("cate_id") String cateId,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * Creates an entry without an active_id. updateActive sends the same five fields plus
     * active_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/signActiveAddActive")
    Observable<BaseBean> addSignActive(@Field("sys_id") String sysId,
                                       @Field("name") String name,
                                       @Field("is_write") String isWrite,
                                       @Field("goods_id") String goodsId,
                                       @Field("start") String start,
                                       @Field("end") String end);

    /**
     * Sends sys_id, share_id and type, the same keys as getUserShareInfoHeader, plus sort and
     * paging.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userShareInfoList")
    Observable<ResultBean<List<ShareInfoList>>> listUserShareInfos(@Field("sys_id") String sysId,
                                                                   @Field("share_id") String shareId,
                                                                   @Field("type") String type,
                                                                   @Field("sort") String sort,
                                                                   @Field("pageNo") int pageNo,
                                                                   @Field("pageSize") int pageSize);

    /**
     * Takes uId and returns a ManageWallet.
     */
    @FormUrlEncoded
    @POST("request/wallet")
    Observable<ResultBean<ManageWallet>> getWallet(@Field("uId") String uId);

    /**
     * Removes the entry named by active_id for sys_id, and returns a status only.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/signActiveDel")
    Observable<BaseBean> deleteSignActive(@Field("active_id") String activeId,
                                          @Field("sys_id") String sysId);

    /**
     * Pages reports by sys_id and activity_id as MarketReport.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/marketReport")
    Observable<ResultBean<List<MarketReport>>> listMarketReports(@Field("sys_id") String sysId,
                                                                 @Field("activity_id") String activityId,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * Sends only cardId, the same key the account-list call above uses next to tlcusno. The
     * payload is a bare string.
     */
    @FormUrlEncoded
    @POST("customRequest/validCustomerAllinpayAccount")
    Observable<ResultBean<String>> validCustomerAllinpayAccount(@Field("cardId") String cardId);

    /**
     * Sends the same four filter keys as listUserAccessLocus (sys_id, share_id, type and
     * customer_id), without paging.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userAccessLocusHeader")
    Observable<ResultBean<UserAccessLocusHeader>> getAccessLocusHeader(@Field("sys_id") String sysId,
                                                                           @Field("share_id") String shareId,
                                                                           @Field("type") String type,
                                                                           @Field("customer_id") String customerId);

    /**
     * Looks up by office_id and returns an ActGoods list.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getOfficeCard")
    Observable<ResultBean<List<ActGoods>>> getOfficeCards(@Field("office_id") String officeId);

    /**
     * Sends sys_id and poster_id and returns a PosterCode.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/Poster/setsysposter")
    Observable<ResultBean<PosterCode>> getPosterCode(@Field("sys_id") String sysId,
                                                    @Field("poster_id") String posterId);

    /**
     * Uses the header keys that listUserShareInfos shares, and has no sort or paging.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userShareInfoHeader")
    Observable<ResultBean<ShareInfoHeader>> getUserShareInfoHeader(@Field("sys_id") String sysId,
                                                                   @Field("share_id") String shareId,
                                                                   @Field("type") String type);

    /**
     * Takes only type and returns ListItem entries.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getMarketActivitySelect")
    Observable<ResultBean<List<ListItem>>> listMarketActivitySelects(@Field("type") String type);

    /**
     * The paged counterpart of getAccessLocusHeader, with the same four filter keys plus pageNo
     * and pageSize.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userAccessLocusList")
    Observable<ResultBean<List<AccessLocusList>>> listUserAccessLocus(@Field("sys_id") String sysId,
                                                                      @Field("share_id") String shareId,
                                                                      @Field("type") String type,
                                                                      @Field("customer_id") String customerId,
                                                                      @Field("pageNo") int pageNo,
                                                                      @Field("pageSize") int pageSize);

    /**
     * The imported records travel in the single data text field next to uId, source and
     * sourcePlatform. The outcome is parsed into a BatchImport.
     */
    @FormUrlEncoded
    @POST("customRequest/batchImportCustomer")
    Observable<ResultBean<BatchImport>> batchImportCustomer(@Field("uId") String uId,
                                                            @Field("source") String source,
                                                            @Field("data") String data,
                                                            @Field("sourcePlatform") String sourcePlatform);

    /**
     * Sends deviceToken and deviceType. syncDeviceToken above sends deviceToken with id and type,
     * to a different endpoint.
     */
    @FormUrlEncoded
    @POST("request/cleanTags")
    Observable<BaseBean> cleanTags(@Field("deviceToken") String deviceToken,
                                   @Field("deviceType") String deviceType);

    /**
     * Filters by parent_cate_id, two_level_cate and keyword with paging. It returns MarketAct,
     * like listMarketActivities.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getMarketMeansList")
    Observable<ResultBean<List<MarketAct>>> listMarketMeans(@Field("parent_cate_id") String parentCateId,
                                                            @Field("two_level_cate") String twoLevelCate,
                                                            @Field("keyword") String keyword,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);

    /**
     * customerId is sent as cus_id, along with id, and the result is a FollowInfo.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/followinfo")
    Observable<ResultBean<FollowInfo>> getFollowInfo(@Field("cus_id") String customerId,
                                                     @Field("id") String id);

    /**
     * Sends sys_id, customer_id and status, and returns a status only.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/setstart")
    Observable<BaseBean> setCustomerStart(@Field("sys_id") String sysId,
                                          @Field("customer_id") String customerId,
                                          @Field("status") String status);

    /**
     * Takes activity_id and parses an ActivityIntroduce.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/getMarketActivityIntroduce")
    Observable<ResultBean<ActivityIntroduce>> getActivityIntroduce(@Field("activity_id") String activityId);

    /**
     * Returns the same VisitTrendBean as getVisitTrend, narrowed to one customer_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/visitInfoAccessTrend")
    Observable<ResultBean<VisitTrendBean>> getVisitInfoAccessTrend(@Field("sys_id") String sysId,
                                                                   @Field("customer_id") String customerId);

    /**
     * Removes by share_id and sys_id under pro/helper, and returns a status only.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/helper/delshare")
    Observable<BaseBean> deleteShare(@Field("share_id") String shareId,
                                     @Field("sys_id") String sysId);

    /**
     * Shares the pro/{path} template with the add and delete comment calls, with action encoded as
     * one segment. It pages comments for vode_id as VideoComment.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/{path}")
    Observable<ResultBean<List<VideoComment>>> listVideoComments(@Path("path") String action,
                                                                 @Field("user_id") String userId,
                                                                 @Field("vode_id") String vodeId,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * Pages entries for sys_id as MessageAccess.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/contact/getusernoreadlist")
    Observable<ResultBean<List<MessageAccess>>> listUnreadMessageAccesses(@Field("sys_id") String sysId,
                                                                          @Field("pageNo") int pageNo,
                                                                          @Field("pageSize") int pageSize);

    /**
     * Sends an empty body and reuses NewsCategory for the poster classes.
     */
    @POST("http://api.example/pro/Poster/posterclassdata")
    Observable<ResultBean<List<NewsCategory>>> getCategories();

    /**
     * Parsed directly as QRBean, the same type setLittleQr returns. It sends link_type and
     * group_id in place of log_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/qr/newsetqr")
    Observable<QRBean> getQrCode(@Field("sys_id") String sysId,
                                @Field("type") String type,
                                @Field("link_type") String linkType,
                                @Field("group_id") String groupId);

    /**
     * Pages TodayAddBean entries for sys_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/todayAddVisit")
    Observable<ResultBean<List<TodayAddBean>>> listTodayAddVisits(@Field("sys_id") String sysId,
                                                                  @Field("pageNo") int pageNo,
                                                                  @Field("pageSize") int pageSize);

    /**
     * Pages ShareLogBean entries for sys_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userShareLog")
    Observable<ResultBean<List<ShareLogBean>>> listUserShareLogs(@Field("sys_id") String sysId,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize);

    /**
     * Sends activity_id, sys_id and content, and returns a status only.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/marketActiveSubSuggest")
    Observable<BaseBean> submitFeedback(@Field("activity_id") String activityId,
                                                   @Field("sys_id") String sysId,
                                                   @Field("content") String content);

    /**
     * Takes only sys_id and parses an AnalyzeBean.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userAccess")
    Observable<ResultBean<AnalyzeBean>> getAnalyze(@Field("sys_id") String sysId);

    /**
     * Returns the same User bean as queryUser, but looks it up by uId instead of username and
     * password.
     */
    @FormUrlEncoded
    @POST("request/queryUserById")
    Observable<ResultBean<User>> queryUserById(@Field("uId") String uId);

    /**
     * Sends the same three keys as getCardQrCode, to pro/Poster/cardinfoimage with a capital P.
     * Both return a bare string.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/Poster/cardinfoimage")
    Observable<ResultBean<String>> getCardInfoImage(@Field("sys_id") String sysId,
                                                    @Field("share_id") String shareId,
                                                    @Field("souce") String souce);

    /**
     * The one-argument overload goes to pro/articlecate/getusercate. The two-argument
     * getNewsCategories goes to the appapi getcate endpoint.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/articlecate/getusercate")
    Observable<ResultBean<List<NewsCategory>>> getNewsCategories(@Field("sys_id") String sysId);

    /**
     * Pages Performance entries for uId. getPerformanceDetail fetches one entry by id.
     */
    @FormUrlEncoded
    @POST("request/performanceList")
    Observable<ResultBean<List<Performance>>> listPerformances(@Field("uId") String uId,
                                                               @Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize);

    /**
     * Sends sys_id and customer_id and returns a status only.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/customer/relievecustomer")
    Observable<BaseBean> relieveCustomer(@Field("sys_id") String sysId,
                                         @Field("customer_id") String customerId);

    /**
     * Pages UserAccessBean entries for sys_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/35/userAccessLog")
    Observable<ResultBean<List<UserAccessBean>>> listUserAccessLogs(@Field("sys_id") String sysId,
                                                                    @Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize);

    /**
     * Fetches one record by id as a PerformanceDetail.
     */
    @FormUrlEncoded
    @POST("request/getPerformanceDetail")
    Observable<ResultBean<PerformanceDetail>> getPerformanceDetail(@Field("id") String id);

    /**
     * Same id key as deleteBankInfo, but under request/ instead of customRequest/.
     */
    @FormUrlEncoded
    @POST("request/deleteBankInfo")
    Observable<BaseBean> removeBankInfo(@Field("id") String id);

    /**
     * Sends an empty body, and the payload is read as a map from String to String.
     */
    @POST("http://api.example/36/getMarketActivityCate")
    Observable<ResultBean<Map<String, String>>> getMarketTabs();

    /**
     * The whole body is parsed as ActApplyResult, not wrapped in ResultBean, and paged by
     * active_id.
     */
    @FormUrlEncoded
    @POST("http://api.example/36/signActiveInfo")
    Observable<ActApplyResult> getSignActiveInfo(@Field("active_id") String activeId,
                                                 @Field("pageNo") int pageNo,
                                                 @Field("pageSize") int pageSize);

    /**
     * Sends an empty body and returns a MarketFilter list.
     */
    @POST("http://api.example/36/MarketMeansSelect")
    Observable<ResultBean<List<MarketFilter>>> getMarketFilters();

    /**
     * Same pro/visitradar/{path} template as getAccessInfo but adds sort. The body is parsed
     * directly as ResultShareInfo.
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/visitradar/{path}")
    Observable<ResultShareInfo> getShareInfo(@Path("path") String path,
                                             @Field("type") String type,
                                             @Field("user_id") String userId,
                                             @Field("share_id") String shareId,
                                             @Field("sort") String sort,
                                             @Field("pageNo") int pageNo,
                                             @Field("pageSize") int pageSize);

    /**
     * Takes pId and returns a ProductDetail.
     */
    @FormUrlEncoded
    @POST("request/queryProDetail")
    Observable<ResultBean<ProductDetail>> getProductDetail(@Field("pId") String pId);

    /**
     * Posts orderId to request/valTransferType, yet reads the payload as OrderDetail, the same
     * type getOrderDetail returns for conNumber.
     */
    @FormUrlEncoded
    @POST("request/valTransferType")
    Observable<ResultBean<OrderDetail>> getOrderDetailByNo(@Field("orderId") String orderId);

    /**
     * Takes uId and parses an ActAddPermission.
     */
    @FormUrlEncoded
    @POST("request/queryUserActivityAddPermission")
    Observable<ResultBean<ActAddPermission>> getAddActivityPermission(@Field("uId") String uId);

    /**
     * 撤销保单 (by contract number); code "7000" means the contract must be signed first.
     */
    @FormUrlEncoded
    @POST("request/cancelOrder")
    Observable<ResultBean<String>> cancelOrder(@Field("conNumber") String conNumber);

    /**
     * 上报分享图片
     */
    @FormUrlEncoded
    @POST("http://api.example/36/reportShareImage")
    Observable<BaseBean> reportShareImage(@Field("url") String url);

    /**
     * 微店删除产品
     */
    @FormUrlEncoded
    @POST("http://api.example/pro/wxdianapi/delete")
    Observable<BaseBean> deleteProduct(@Field("pro_id") String proId,
                                       @Field("sys_id") String sysId);

    /**
     * 发送消息给用户
     */
    @FormUrlEncoded
    @POST("request/sendMessage")
    Observable<BaseBean> sendMessage(@Field("companyId") String companyId,
                                     @Field("userIds") String userIds,
                                     @Field("content") String content);
}
