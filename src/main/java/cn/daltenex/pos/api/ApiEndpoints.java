/*
 * Holds, as string constants, the endpoint addresses a client needs to reach its servers, in
 * several forms that each need different handling before use. Bare relative paths such as
 * request/... or customRequest/... carry no host and must be joined to one of the base URLs
 * declared here. Absolute URLs are complete and are used as they stand. Some entries are
 * String.format patterns whose %s slots are filled in order, some end in "=" or "/" so that one
 * value is appended, and some hold a {path} or {port} placeholder that is replaced as text.
 * Nothing changes at run time: every entry is a fixed constant.
 */
package cn.daltenex.pos.api;

/**
 * Every field in an interface is implicitly public, static and final, so the explicit modifiers on
 * most lines change nothing, and the entries declared without them behave the same way. Each value
 * is a compile-time constant string, so the compiler copies it into every class that reads it.
 * After changing a value, recompile every class that uses it, or that class keeps the old text.
 */
public interface ApiEndpoints {
    /**
     * Relative path with no leading slash. Joined to a base that ends in a slash, such as
     * serverBaseUrl, it gives the base followed by "request/getSignType" with exactly one
     * separator. Joined to serverHostUrl, which has no trailing slash, host and path would run
     * together.
     */
    public static final String signTypePath = "request/getSignType";
    /**
     * A bare segment without the request/ or customRequest/ prefix that most neighbouring paths
     * carry, so the base it is appended to is the only thing that decides where it lands.
     */
    public static final String uploadReceiptsPath = "uploadReceipts";
    /**
     * Declared without modifiers, yet as an interface field it is still public static final and
     * cannot be reassigned. The same holds for every other entry written this way, such as the
     * customRequest/... paths below.
     */
    public String customerActivityDetailPath = "customRequest/customerActivityDetail";
    /**
     * Complete absolute URL with scheme and host. It is used as is, since putting a base in front
     * would produce a doubled scheme.
     */
    public static final String selectGroupCustomerUrl = "http://video.api.example/pro/group/selectgroupcustomer";
    /**
     * Absolute URL, so it is used without joining it to a base.
     */
    public static final String wxdianMessageUrl = "http://video.api.example/pro/wxdianapi/message";
    /**
     * Relative path under vode/, the folder name that vodeTemplateUrl and the absolute vode URLs
     * also use, but this one needs a base joined in front.
     */
    public static final String listCommentPath = "vode/listcomment";
    /**
     * String.format pattern with two slots filled left to right: sys_id first, then souce.
     * String.format(activeSysPagePath, "12", "app") gives
     * "pro/activesys/sysActivePage?sys_id=12&souce=app". Passing fewer than two arguments throws
     * MissingFormatArgumentException, while extra arguments are ignored.
     */
    public static final String activeSysPagePath = "pro/activesys/sysActivePage?sys_id=%s&souce=%s";
    /**
     * Ends in "orderNo=", so the order number is concatenated straight after it: adding "A100"
     * gives "request/sendVideo?orderNo=A100". The constant does no URL encoding, so a value
     * containing "&", "=" or spaces changes the query unless it is encoded before appending.
     */
    public static final String sendVideoPath = "request/sendVideo?orderNo=";
    // 修改客户活动信息
    public String updateCustomerActivityPath = "customRequest/updateCustomerActivity";
    //移除客户组中的一批客户
    public static final String deleteGroupCustomerUrl = "http://video.api.example/pro/group/deletegroupcustomer";
    //  查询导出部分分享数据
    public static final String exportShareDataUrl = "http://video.api.example/pro/exportdata/getexportsharedata";
    //专家提问列表查询
    public static final String questListsPath = "quest/lists";
    //获取砸金蛋活动
    public static final String giveEggPagePath = "pro/giveegg/index?sys_id=%s&souce=%s";
    //获取历史签约订单
    public static final String performanceListPath = "request/performanceList";
    // 删除客户活动信息
    public String deleteCustomerActivityPath = "customRequest/deleteCustomerActivity";
    //添加客户到对应的客户组
    public static final String addGroupCustomerListUrl = "http://video.api.example/pro/group/addgroupcustomerlist";
    /**
     * Absolute URL under /pro/api/ that needs no base.
     */
    public static final String scanQrWriteoffUrl = "http://video.api.example/pro/api/scanqrwriteoff";
    //模板URL
    public static final String proTemplateUrlA = "http://video.api.example/pro/{path}";
    /**
     * Two-slot format pattern in the same order as activeSysPagePath: the first argument becomes
     * sys_id and the second becomes souce. Swapping them silently swaps the query values and
     * raises no error.
     */
    public static final String writeoffAdminPagePath = "pro/writeoffadmin/index?sys_id=%s&souce=%s";
    /**
     * Relative request/ path that gets its host and trailing slash from the base it is joined to.
     */
    public static final String queryOfficeUsersPath = "request/queryOfficeUsers";
    // 获取二维码客户银行卡列表
    public String customGetBankInfoListPath = "customRequest/getBankInfoList";
    //添加组并添加客户到客户组
    public static final String addGroupCustomerUrl = "http://video.api.example/pro/group/addgroupcustomer";
    //第35 页头部统计
    public static final String visitHeaderUrl = "http://video.api.example/35/visitHeader";
    //上传评论和赞
    public static final String addCommentPath = "vode/addcomment";
    //获取制卡首页数据
    public static final String cardManageIndexPagePath = "pro/cardmanage/cardIndex?sys_id=%s&showexport=true&souce=%s";
    //保存签约订单
    public static final String savePerformancePath = "savePerformance";
    // 删除二维码客户银行卡
    public String customDeleteBankInfoPath = "customRequest/deleteBankInfo";
    //解绑客户
    public static final String relieveCustomerUrl = "http://video.api.example/pro/customer/relievecustomer";
    //第35 页访问列表
    public static final String visitListUrl = "http://video.api.example/35/visitList";
    //新增专家提问
    public static final String addQuestPath = "quest/addquest";
    //获取发放名片页面
    public static final String sendCardListPagePath = "pro/cardmanage/sendCardList?sys_id=%s&souce=%s";
    //更新签约订单（合同）
    public static final String updatePerformancePath = "updatePerformance";
    // 保存二维码客户银行卡
    public String customSaveBankInfoPath = "customRequest/saveBankInfo";
    //实现客户的绑定
    public static final String relationCustomerUrl = "http://video.api.example/pro/customer/relationcustomer";
    //第35 页用户访问趋势：
    public static final String userAccessTrendUrl = "http://video.api.example/35/userAccessTrend";
    //模板URL
    public static final String proTemplateUrlB = "http://video.api.example/pro/{path}";
    //获取订单详情
    public static final String viewDetailPagePath = "request/toViewDetail?signCode=%s&orderNo=%s";
    //获取新版本数据
    public static final String getAppVersionPath = "request/getAppVersion";
    // 获取客户分组信息列表
    public String customerGroupListPath = "customRequest/customerGroupList";
    //我的客户列表
    public static final String orderCustomerListUrl = "http://video.api.example/pro/customer/ordercustomerlist";
    //第35 页今日访问次数
    public static final String todayAddVisitUrl = "http://video.api.example/35/todayAddVisit";
    //删除评论和赞
    public static final String deleteCommentPath = "vode/delcomment";
    //发起委托签约
    public static final String signEntrustPagePath = "request/toSignEntrust?signType=h5&signCode=%s&orderNo=%s";
    /**
     * Relative path with no query string or format slot, so it is used unchanged after joining.
     * Contrast viewDetailPagePath, which puts signCode and orderNo into the URL.
     */
    public static final String getPerformanceDetailPath = "request/getPerformanceDetail";
    // 保存二维码客户分组
    public String saveCustomerGroupPath = "customRequest/saveCustomerGroup";
    //我的分享列表
    public static final String shareCardListUrl = "http://video.api.example/pro/card/sharecardlist";
    //第35 页头部统计：内容分析
    public static final String visitInfoHeaderUrl = "http://video.api.example/35/visitInfoHeader";
    //删除专家提问
    public static final String deleteQuestPath = "quest/delquest";
    //签约追加订单
    public static final String signAdditionalPagePath = "request/toSignAdditional?signType=h5&signCode=%s&orderNo=%s";
    //删除签约订单
    public static final String deletePerformanceDetailPath = "request/deletePerformanceDetail";
    // 修改客户分组信息
    public String changeCustomerGroupPath = "customRequest/changeCustomerGroup";
    //模板URL
    public static final String contactTemplateUrl = "http://video.api.example/pro/contact/{path}";
    /**
     * Absolute URL under the numbered 35 segment, shared with the visit and user-access statistics
     * URLs next to it.
     */
    public static final String visitInfoAccessTrendUrl = "http://video.api.example/35/visitInfoAccessTrend";
    //获取用户收藏列表
    public static final String collectPath = "http://video.api.example/pro/vode/collect";
    //获取我的锦集 有token
    public static final String myCardPath = "request/myCard?uId=";
    //获取客户列表
    public static final String customerInfoListPath = "request/customerInfoList";
    //修改客户分组信息
    public static final String updateCustomerGroupPath = "customRequest/updateCustomerGroup";
    //删除文章
    public static final String deleteArticleUrl = "http://video.api.example/pro/card/delarticle";
    //第35 页访问日志
    public static final String visitInfoAccessLogUrl = "http://video.api.example/35/visitInfoAccessLog";
    //专家所有提问
    public static final String expertListsUrl = "http://video.api.example/pro/expert/lists";
    //获取访客分析页面
    @Deprecated
    public static final String visitorAnalysisPagePath = "pro/persontact/visitorfenxi?user_id=";
    //保存客户信息
    public static final String saveCustomerInfoPath = "request/saveCustomerInfo";
    // 删除二维码获取的客户
    public String customDeleteCustomerInfoPath = "customRequest/deleteCustomerInfo";
    /**
     * Absolute /pro/contact/ URL. Replacing {path} in contactTemplateUrl with "getlabel" produces
     * the identical string.
     */
    public static final String getLabelUrl = "http://video.api.example/pro/contact/getlabel";
    /**
     * Absolute URL under the 35 segment, used without a base.
     */
    public static final String userShareLogUrl = "http://video.api.example/35/userShareLog";
    /**
     * Absolute URL. Replacing {path} in vodeTemplateUrl with "mycollect" yields the identical
     * string, so both forms address the same place.
     */
    public static final String myCollectPath = "http://video.api.example/pro/vode/mycollect";
    //获取联系方式页面
    public static final String contactInfoPagePath = "pro/persontact/contactinfo?user_id=%s&cus_id=%s";
    //更新银行贷款基本信息
    public static final String updateBankInfoPath = "updateBankInfo";
    //获取银行卡银行信息
    public static final String getBankNumberListPath = "customRequest/getBankNumberList";
    /**
     * Replacing {path} in contactTemplateUrl with "userlabel" gives this same string. Editing one
     * without the other makes the two drift apart.
     */
    public static final String userLabelUrl = "http://video.api.example/pro/contact/userlabel";
    //第35 页头部统计：分享
    public static final String userShareInfoHeaderUrl = "http://video.api.example/35/userShareInfoHeader";
    //模板URL
    public static final String vodeTemplateUrl = "http://video.api.example/pro/vode/{path}";
    //获取文章详情页面
    public static final String articleInfoPagePath = "pro/getlibrary/articleinfo";
    //保存客户银行贷款基本信息
    public static final String saveBankInfoPath = "request/saveBankInfo";
    //保存银行贷款客户信息
    public static final String customBankNumberSavePath = "customRequest/bankNumberSave";
    /**
     * Absolute /pro/contact/ URL. The matching contactTemplateUrl {path} value would be
     * "dellabel".
     */
    public static final String deleteLabelUrl = "http://video.api.example/pro/contact/dellabel";
    //第35 页用户分享趋势：
    public static final String userShareInfoListUrl = "http://video.api.example/35/userShareInfoList";
    //获取我评论和赞/我的收藏
    public static final String myCommentPath = "mycomment";
    //获取文章详情page页面
    public static final String articleInfoWithUserPagePath = "pro/getlibrary/articleinfo?user_id=%s&article_id=%s&is_jf=%s";
    /**
     * Relative request/ path with no slot, used unchanged once joined to a base.
     */
    public static final String personalStatPath = "request/personalStat";
    //获取银行贷款客户信息
    public static final String customBankNumberDetailPath = "customRequest/getBankNumberDetail";
    /**
     * Absolute /pro/contact/ URL, used as is.
     */
    public static final String addOldLabelUrl = "http://video.api.example/pro/contact/addoldlabel";
    //第35 页用户所在地域：
    public static final String userAccessLocusHeaderUrl = "http://video.api.example/35/userAccessLocusHeader";
    //获取我的提问
    public static final String myQuestPath = "myquest";
    //获取公开的分享
    public static final String shareInfoPagePath = "pro/getlibrary/shareinfo?user_id=%s&share_id=%s&article_id=%s&souce=%s";
    //获取批量待确认列表
    public static final String personalStatConfirmListPath = "request/personalStatConfirmList";
    //设置银行贷款信息缴单(撤单)状态
    public static final String customCancelBankNumberPath = "customRequest/cancelBankNumber";
    //获取个人关注的总列表
    public static final String followListUrl = "http://video.api.example/pro/contact/foolowlist";
    //第35 页小时访问列表：
    public static final String userAccessLocusListUrl = "http://video.api.example/35/userAccessLocusList";
    //获取联系人访问记录
    public static final String listRecordPath = "http://video.api.example/pro/vode/listrecord";
    //我的锦集页面
    public static final String cardSharePagePath = "pro/card/index?sys_id=%s&share_id=%s&customer_id=%s";
    //确认待恢复签单
    public static final String personalStatConfirmPath = "request/personalStatConfirm";
    //查看银行申请详情
    public static final String viewBankNumberDetailPagePath = "request/toViewBankNumberDetail?bankNumberId=%s";
    //关注签化的客户
    public static final String followUpUrl = "http://video.api.example/pro/contact/followup";
    //第35 页按访问次数&活跃用户
    public static final String userAccessLogUrl = "http://video.api.example/35/userAccessLog";
    /**
     * Ends with a slash, so a value appended by concatenation becomes the last path segment:
     * adding "88" makes the string end in "/article/88". It has no query delimiter, so appending
     * "?x=1" would start a query instead of adding a segment.
     */
    public static final String articleInfoUrl = "http://video.api.example/pro/article/info/article/";
    //访客名片
    public static final String visitorCardPagePath = "pro/newcard/getVisitorCard?sys_id=%s&souce=%s&share_id=%s";
    //更新客户信息
    public static final String updateCustomerInfoPath = "request/updateCustomerInfo";
    //签约银行贷款变更转让确认书
    public static final String signBankChangePagePath = "request/toSignBankChange?bankNumberId=%s&signType=h5";
    //获取表单信息
    public static final String contactDataUrl = "http://video.api.example/pro/contact/contactdata";
    //按访问次数&活跃用户：
    public static final String visitInfoUrl = "http://video.api.example/35/visitInfo";
    //删除个人列表
    public static final String deleteRecordPath = "http://video.api.example/pro/vode/delrecord";
    //获取我的小店页面
    public static final String microShopPagePath = "pro/microshop/myMicroShop?sys_id=%s&souce=%s";
    //获取客户配套信息
    public static final String getBankInfoListPath = "request/getBankInfoList";
    // 获取用户标签列表
    public String customQueryUserMarksPath = "customRequest/queryUserMarks";
    //获取投资信息
    public static final String userInvestUrl = "http://video.api.example/pro/contact/userinvest";
    //第35 页访问访问统计：
    public static final String userAccessUrl = "http://video.api.example/35/userAccess";
    //获取客户的标签
    public static final String getCateUrl = "http://video.api.example/appapi/article.cate/getcate";
    //获取产品列表
    public static final String wxdianProductPagePath = "pro/wxdian/product?souce=%s";
    //获取客户配套信息详情
    public static final String getBankInfoDetailPath = "request/getBankInfoDetail";
    // 删除二维码客户标签
    public String customDeleteUserMarksPath = "customRequest/deleteUserMarks";
    /**
     * Absolute /pro/contact/ URL, used without joining.
     */
    public static final String addLabelUrl = "http://video.api.example/pro/contact/addlabel";
    //获取进入页面的访问记录
    public static final String indexVisitMessageUrl = "http://video.api.example/35/indexVisitMessage";
    //用户的标签
    public static final String userCateUrl = "http://video.api.example/appapi/article.cate/usercate";
    //获取产品详情
    public static final String wxdianProductInfoPagePath = "/pro/wxdian/productInfo?souce=%s&id=%s";
    //删除用户客户信息
    public static final String deleteCustomerInfoPath = "request/deleteCustomerInfo";
    // 保存客户的标签和备注
    public String customSaveCustomerMarksPath = "customRequest/saveCustomerMarks";
    //获取联系人详情
    public static final String contactDetailsUrl = "http://video.api.example/pro/contact/contactdetails";
    //第35 页内容分析：
    public static final String customerRelevantUrl = "http://video.api.example/35/customerRelevant";
    //同步标签
    public static final String updateCateUrl = "http://video.api.example/appapi/article.cate/updatecate";
    //用户查询
    public static final String queryUserPath = "request/queryUser";
    //删除客户配套
    public static final String deleteBankInfoPath = "request/deleteBankInfo";
    //保存投资者确认书
    public static final String saveInvestorConfirmPath = "request/saveInvestorConfirm";
    /**
     * Absolute URL in the /pro/qr/ folder. It differs from newSetQrUrl and setLittleQrUrl only in
     * its final segment.
     */
    public static final String setQrUrl = "http://video.api.example/pro/qr/setqr";
    /**
     * Absolute URL under the 35 segment.
     */
    public static final String selectSysCustomerFissionUrl = "http://video.api.example/35/selectSysCustomerFission";
    /**
     * Absolute URL whose last folder is written "article.article". The dot is a literal part of
     * the path, not a separator, and is sent as written.
     */
    public static final String articleListUrl = "http://video.api.example/appapi/article.article/articlelist";
    //用户查询
    public static final String queryUserByIdPath = "request/queryUserById";
    //获取我的钱包
    public static final String walletPath = "request/wallet";
    //获取签约页面的需要的信息
    public static final String getSignPageNewDataPath = "request/getSignPageNewData";
    /**
     * Absolute /pro/qr/ URL.
     */
    public static final String newSetQrUrl = "http://video.api.example/pro/qr/newsetqr";
    //获取市场管理的活动分类
    public static final String marketActivityCateUrl = "http://video.api.example/36/getMarketActivityCate";
    //热门文章
    public static final String todayHotArticleUrl = "http://video.api.example/appapi/article.article/todayhotarticle";
    /**
     * Relative request/ path with no query part.
     */
    public static final String updateUserPath = "request/updateUser";
    //获取签约过的项目的还款列表
    public static final String repayListPath = "request/repaylist";
    //获取用户的可以查看的银行业务分类
    public static final String queryBankDictPath = "request/queryBankDict";
    /**
     * Absolute /pro/qr/ URL.
     */
    public static final String setLittleQrUrl = "http://video.api.example/pro/qr/setlittleqr";
    //获取市场活动管理的数据
    public static final String marketActivityListUrl = "http://video.api.example/36/getMarketActivityList";
    /**
     * Relative request/ path that carries no identifier, so nothing about the user is encoded in
     * the URL itself.
     */
    public static final String updateUserPhotoPath = "request/updateUserPhoto";
    //获取用户的可以查看的分类
    public static final String queryProductTypePath = "request/queryProductType";
    // 检验客户的通联账户余额
    public String customValidCustomerAllinpayAccountPath = "customRequest/validCustomerAllinpayAccount";
    //获取访客分析页面数据
    public static final String visitorAnalysisUrl = "http://video.api.example/pro/contact/vistoranaly";
    //市场活动选择分享媒体
    public static final String marketMeansListUrl = "http://video.api.example/36/getMarketMeansList";
    //修改密码
    public static final String modifyPwdPath = "request/modifyPwd";
    /**
     * Relative request/ path.
     */
    public static final String queryProductStatusShowPath = "request/queryProductStatusShow";
    //获取接入通联的客户列表
    public static final String customAllinpayAccountListPath = "customRequest/customerAllinpayAccountList";
    /**
     * Absolute /pro/card/ URL.
     */
    public static final String selectSeeCardUrl = "http://video.api.example/pro/card/selectseecard";
    /**
     * Absolute URL under the numbered 36 segment used by the market activity entries.
     */
    public static final String marketActivitySelectUrl = "http://video.api.example/36/getMarketActivitySelect";
    //根据产品id获取产品详情
    public static final String queryAppProductPath = "request/queryAppProductJZGJ";
    //获取剩余可签多少份接口
    public static final String getProUsableMsgPath = "request/getProUsableMsg";
    /**
     * Bare segment with no folder or query, appended directly to whatever base it is joined with.
     */
    public static final String smallLogPath = "smalllog";
    //获取访客top 标签
    public static final String visitorMoreTopUrl = "http://video.api.example/pro/visitradar/vistormoretop";
    //市场活动声明
    public static final String marketActiveSubDeclareUrl = "http://video.api.example/36/marketActiveSubDeclare";
    /**
     * Base URL for a separate host. It ends in a slash, so a relative path without a leading slash
     * can be concatenated directly: appending "x/y" gives this base followed by x/y with one slash
     * between.
     */
    public static final String mmBaseUrl = "http://mm.api.example/";
    //保存签约订单（合同）
    public static final String savePath = "request/save";
    //查询产品详情
    public static final String queryProDetailPath = "request/queryProDetail";
    /**
     * Bare segment with no folder prefix, like smallLogPath.
     */
    public static final String wxLogPath = "wxlog";
    //获取访客top 信息
    public static final String visitorInfoTopUrl = "http://video.api.example/pro/contact/vistorinfotop";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String marketActivityIntroduceUrl = "http://video.api.example/36/getMarketActivityIntroduce";
    /**
     * Base URL with an explicit port and a trailing slash. Concatenating "request/getSignType"
     * gives the base followed directly by that path, with one separator. A path that begins with
     * "/", such as wxdianProductInfoPagePath, produces a double slash when joined this way.
     */
    public static final String serverBaseUrl = "http://203.0.113.10:9899/";
    /**
     * Bare "save", distinct from savePath ("request/save"). Joined to the same base, the two
     * resolve to different URLs.
     */
    public static final String genericSavePath = "save";
    /**
     * Relative request/ path. indexPagePath is the bare "index" and resolves to a different URL on
     * the same base.
     */
    public static final String requestIndexPath = "request/index";
    //我的客户列表new
    public static final String customerListUrl = "http://video.api.example/pro/customer/customerlist";
    //查询用户的所有客户列表
    public static final String selectOrderCustomerListUrl = "http://video.api.example/pro/customer/selectordercustomerlist";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String marketActiveSubSuggestUrl = "http://video.api.example/36/marketActiveSubSuggest";
    /**
     * Base URL with a trailing slash for the host that the absolute /pro/ and numbered-segment
     * URLs use. Appending "pro/customer/setstart" rebuilds setStartUrl exactly.
     */
    public static final String videoBaseUrl = "http://video.api.example/";
    //签约另一个人信息
    public static final String saveOthersPath = "saveOthers";
    /**
     * Relative request/ path.
     */
    public static final String changeShareStatusPath = "request/changeShareStatus";
    //添加新客户并创建客户组
    public static final String newCustomerUrl = "http://video.api.example/pro/customer/newcustomer";
    /**
     * Absolute /pro/contact/ URL.
     */
    public static final String getUserCusLogUrl = "http://video.api.example/pro/contact/getusercuslog";
    //获取市场文件列表
    public static final String marketFileUrl = "http://video.api.example/36/getMarketFile";
    /**
     * Base URL for a different host than videoBaseUrl but with the same trailing-slash shape, so
     * the same relative paths can be appended to either.
     */
    public static final String videoTestBaseUrl = "http://videotest.api.example/";
    //提交更新订单数据并返回签约次数
    public static final String updateOrderPath = "updateOrder";
    //清除用户缓存数据
    public static final String cleanTagsPath = "request/cleanTags";
    //模板URL
    public static final String customerTemplateUrl = "http://video.api.example/pro/customer/{path}";
    //开始联系客户
    public static final String setStartUrl = "http://video.api.example/pro/customer/setstart";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String marketReportUrl = "http://video.api.example/36/marketReport";
    /**
     * Host-only base with no port and no trailing slash. Unlike serverBaseUrl, a relative path
     * appended to it needs a "/" inserted between them. contractUserSignUrl writes out this same
     * host literally instead of referring to this constant.
     */
    public static final String serverHostUrl = "http://203.0.113.20";
    //保存银行贷款详情
    public static final String saveReservationPath = "request/saveReservation";
    //获取公司或部门签约统计信息
    public static final String groupStatQueryPath = "request/groupStatQueryInteface";
    //查询客户
    public static final String selectCustomerUrl = "http://video.api.example/pro/customer/selectcustomer";
    //获取来源数据
    public static final String getOriginInfoUrl = "http://video.api.example/pro/contact/getorigininfo";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String marketActiveShareDataUrl = "http://video.api.example/36/marketActiveShareData";
    /**
     * Same text as videoBaseUrl. Both are compile-time constant literals, so Java interns them:
     * videoBaseUrl == videoBaseUrl2 is true, not only equals. Changing one value does not change
     * the other.
     */
    public static final String videoBaseUrl2 = "http://video.api.example/";
    //获取签约列表
    public static final String orderListPath = "request/orderlist";
    //获取部门人员列表及签约统计信息
    public static final String groupStatQueryByProductPath = "request/groupStatQueryByProductIdInteface";
    /**
     * Bare "index", separate from requestIndexPath.
     */
    public static final String indexPagePath = "index";
    //操作列表最近更新时间
    public static final String showDataIsUpUrl = "http://video.api.example/pro/contact/showdataisup";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String reportShareDataUrl = "http://video.api.example/36/reportShareData";
    /**
     * Base URL on port 10001 with a trailing slash, so relative paths join it the same way they
     * join serverBaseUrl.
     */
    public static final String serverUrl10001 = "http://203.0.113.10:10001/";
    //获取客户下订单列表
    public static final String customerOrderListPath = "request/customerOrderlist";
    //获取未读消息数量
    public static final String getMsgCountNotReadPath = "request/getMsgCountNotRead";
    /**
     * Bare segment like wxLogPath.
     */
    public static final String wxSharePath = "wxshare";
    //获取未读消息列表
    public static final String getUserNoReadListUrl = "http://video.api.example/pro/contact/getusernoreadlist";
    /**
     * Absolute URL under the 36 segment. Its capitalised last segment is sent exactly as written.
     */
    public static final String marketMeansSelectUrl = "http://video.api.example/36/MarketMeansSelect";
    /**
     * A third copy of videoBaseUrl's text, interned to the same String object as the other two.
     */
    public static final String videoBaseUrl3 = "http://video.api.example/";
    /**
     * Relative request/ path.
     */
    public static final String resListPath = "request/resList";
    //获取客户名下订单列表
    public static final String oldOrderListPath = "request/oldOrderList";
    //访客雷达模板URL
    public static final String visitRadarTemplateUrl1 = "http://video.api.example/pro/visitradar/{path}";
    //获取重要标签
    public static final String followDefaultUrl = "http://video.api.example/pro/contact/followdefault";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String signActiveListUrl = "http://video.api.example/36/signActiveList";
    //查询课程列表
    public static final String courseListPath = "request/courseList?uId=";
    //查询合同详情
    public static final String getContractDetailPath = "request/getContractDetail";
    //查询资源详情
    public static final String getStudyShareDetailPath = "request/getStudyShareDetail";
    //记录访客信息
    public static final String visitLogUrl = "http://video.api.example/pro/visitradar/visitlog";
    /**
     * Absolute /pro/contact/ URL.
     */
    public static final String followInfoUrl = "http://video.api.example/pro/contact/followinfo";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String signActiveAddUrl = "http://video.api.example/36/signActiveAddActive";
    /**
     * Absolute URL on a separate host that ends in "shareCode/", so the share code is concatenated
     * as the final segment: adding "X1" makes it end in "/shareCode/X1".
     */
    public static final String registerShareUrl = "http://www.register.example/api/index/register_h/shareCode/";
    //查询资源详情
    public static final String getResDetailPath = "request/getResDetail";
    /**
     * Relative request/ path.
     */
    public static final String getUserProFlagPath = "request/getUserProFlag";
    //模板URL
    public static final String visitRadarTemplateUrl2 = "http://video.api.example/pro/visitradar/{path}";
    //热门文章
    public static final String hotArticleUrl = "http://video.api.example/pro/helper/hotarticle";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String officeCardUrl = "http://video.api.example/36/getOfficeCard";
    //合同推送接口，{port} 为端口
    public static final String contractUserSignUrl = "https://203.0.113.20{port}/api/contract/userSign";
    //查询产品价格
    public static final String queryProductFeesPath = "request/queryProductFees";
    //更新用户deviceToken接口
    public static final String syncDeviceTokenPath = "request/sychUserDeviceToken";
    /**
     * Bare "shareinfo". wxShareInfoPath is the prefixed variant and a different address.
     */
    public static final String shareInfoPath = "shareinfo";
    /**
     * Absolute /pro/helper/ URL.
     */
    public static final String getArticleIdUrl = "http://video.api.example/pro/helper/getarticleid";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String signActiveInfoUrl = "http://video.api.example/36/signActiveInfo";
    /**
     * Port suffix with its leading colon, in the form that replaces {port} in contractUserSignUrl:
     * the result is the host, then ":8081", then "/api/contract/userSign". A value without the
     * colon would make the digits part of the host name.
     */
    public static final String contractPort8081 = ":8081";
    /**
     * Relative request/ path.
     */
    public static final String getStatPath = "request/getStat";
    /**
     * Relative request/ path.
     */
    public static final String queryUserActivityAddPermissionPath = "request/queryUserActivityAddPermission";
    /**
     * Bare segment with no folder prefix.
     */
    public static final String wxShareInfoPath = "wxshareinfo";
    //长文应用
    public static final String longArticleUrl = "http://video.api.example/pro/helper/longarticle";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String upActiveUrl = "http://video.api.example/36/upActive";
    /**
     * Second port suffix in the same colon-prefixed form as contractPort8081. Substituting it for
     * {port} gives the same address with ":8088", so choosing between the two changes only the
     * port.
     */
    public static final String contractPort8088 = ":8088";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String signActiveDelUrl = "http://video.api.example/36/signActiveDel";
    /**
     * Relative request/ path. msgListNewPath differs by its "New" suffix and is a separate URL.
     */
    public static final String msgListPath = "request/msgList";
    /**
     * Relative path whose last segment mixes case ("QRCode"). It is sent exactly as written.
     */
    public static final String findPageQrCodeScanPath = "request/findPageQRCodeScan";
    //模板URL
    public static final String visitRadarTemplateUrl3 = "http://video.api.example/pro/visitradar/{path}";
    /**
     * Absolute /pro/helper/ URL.
     */
    public static final String deleteShareUrl = "http://video.api.example/pro/helper/delshare";
    /**
     * Bare "base" segment. Despite the word, it is a path to append, not a base URL to put in
     * front.
     */
    public static final String basePath = "base";
    /**
     * Relative request/ path.
     */
    public static final String msgListNewPath = "request/msgListNew";
    /**
     * Relative request/ path, again with mixed case in "QRCode".
     */
    public static final String productPageQrCodeScanPath = "request/productPageQRCodeScan";
    /**
     * Bare segment.
     */
    public static final String visitLocusPath = "visitlocus";
    /**
     * Absolute URL with a capitalised "Poster" folder. posterCardInfoImageUrl spells the folder in
     * lower case, so the two strings are not interchangeable.
     */
    public static final String posterClassDataUrl = "http://video.api.example/pro/Poster/posterclassdata";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String searchTitleUrl = "http://video.api.example/36/getSearchTitle";
    //获取公告数据
    public static final String showMsgPagePath = "request/showMsg?id=%s&type=%s";
    //获取合同预览
    public static final String getSignDetailPath = "request/getSignDetail";
    //销毁活动id绑定信息
    public static final String destroyOrderNoPath = "request/destroyOrderNo";
    /**
     * Bare segment.
     */
    public static final String wxVisitLocusPath = "wxvisitlocus";
    //海报分类列表
    public static final String oneTypeListUrl = "http://video.api.example/pro/Poster/onetypelist";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String searchInfoUrl = "http://video.api.example/36/getSearchInfo";
    //获取公告
    public static final String showNoticePagePath = "request/showNotice?id=";
    /**
     * Relative request/ path.
     */
    public static final String findChannelOrStudioDataPath = "request/findChannelOrStudioData";
    /**
     * Relative request/ path.
     */
    public static final String productPageValidOrderNoPath = "request/productPageValidOrderNo";
    //模板URL
    public static final String visitRadarTemplateUrl4 = "http://video.api.example/pro/visitradar/{path}";
    //设置海报
    public static final String setSysPosterUrl = "http://video.api.example/pro/Poster/setsysposter";
    //添加问答
    public static final String putQuestionUrl = "http://video.api.example/36/putQuestion";
    //获取主页首页数据
    public static final String index1Path = "request/index1?uId=";
    //校验
    public static final String checkBankChangePath = "request/checkBankChange";
    /**
     * Relative request/ path with no query part.
     */
    public static final String updateOrderPaymentDetailsPath = "request/updateOrderPaymentDetails";
    //更多访客
    public static final String visitorAnalysisMoreUrl = "http://video.api.example/pro/visitradar/visfenximore";
    //获取海报信息
    public static final String cardInfoImageUrl = "http://video.api.example/pro/Poster/cardinfoimage";
    /**
     * Absolute URL under the 36 segment.
     */
    public static final String faqsListUrl = "http://video.api.example/36/getFaqsList";
    //查询公司整体签约情况
    public static final String groupStatCompanyPath = "request/groupStat?statType=company&uId=";
    /**
     * Relative request/ path.
     */
    public static final String valTransferTypePath = "request/valTransferType";
    /**
     * Relative customRequest/ path written with explicit modifiers. It behaves exactly like the
     * customRequest entries declared without them.
     */
    public static final String customUpdateBankCodePath = "customRequest/updateBankCode";
    //获取用户的可用标签
    public static final String getUserCateUrl = "http://video.api.example/pro/articlecate/getusercate";
    // 分享时获取二维码的链接
    public static final String activeSysShareUrl = "http://video.api.example/pro/poster/activesysshare";
    // 分享时获取二维码的链接
    public static final String pushQrCodeUrl = "http://video.api.example/37/Contractqrcode/getPushQrCode";
    //查询个人整体签约情况
    public static final String showStatPath = "request/showStat";
    //保存银行贷款信息
    public static final String bankNumberSavePath = "bankNumberSave";
    /**
     * Same final segment as customerInfoListPath, but under customRequest/ instead of request/, so
     * the two name different URLs on the same base.
     */
    public static final String customCustomerInfoListPath = "customRequest/customerInfoList";
    /**
     * Absolute /pro/articlecate/ URL.
     */
    public static final String getCateArticleUrl = "http://video.api.example/pro/articlecate/getcatearticle";
    /**
     * Absolute /pro/wxdianapi/ URL.
     */
    public static final String getProductTypeUrl = "http://video.api.example/pro/wxdianapi/getproducttype";
    /**
     * Absolute URL under the numbered 37 segment, like qrInfoUrl and pushQrCodeUrl.
     */
    public static final String orderMessageListUrl = "http://video.api.example/37/OrderMessageList";
    //获取隐私政策
    public static final String showPrivacyPath = "request/showPrivacy";
    /**
     * Bare segment.
     */
    public static final String transferSavePath = "transferSave";
    //批量导入客户信息
    public static final String customBatchImportCustomerPath = "customRequest/batchImportCustomer";
    //获取用户使用的标签
    public static final String userArticleCateUrl = "http://video.api.example/pro/articlecate/usercate";
    //获取产品列表
    public static final String getProductUrl = "http://video.api.example/pro/wxdianapi/getproduct";
    //获取二维码详情
    public static final String qrInfoUrl = "http://video.api.example/37/qrInfo";
    /**
     * Ends in "uId=", so the id is appended: adding "7" gives "pro/product/product?uId=7". The
     * result is still relative and needs a base.
     */
    public static final String productPagePath = "pro/product/product?uId=";
    /**
     * Bare segment.
     */
    public static final String surrenderSavePath = "surrenderSave";
    //查询客户授权码
    public static final String customQueryCustomerDictPath = "customRequest/queryCustomerDict";
    //自定义分类
    public static final String userUpCateUrl = "http://video.api.example/pro/articlecate/userupcate";
    //获取是否显示
    public static final String isShowUrl = "http://video.api.example/pro/wxdianapi/is_show";
    /**
     * Absolute /appapi/ URL whose dotted folder name is passed through literally.
     */
    public static final String saveDelGoldUrl = "http://video.api.example/appapi/ckt.gold/saveDelGold";
    /**
     * Relative path to a fixed page file, with no query part.
     */
    public static final String safeProductPagePath = "pro/product/safe.shtml";
    /**
     * Relative request/ path.
     */
    public static final String smsSendPath = "request/smsSend";
    //保存客户信息
    public static final String customSaveCustomerInfoPath = "customRequest/saveCustomerInfo";
    //分享添加标签自定义分类
    public static final String userShareCateUrl = "http://video.api.example/pro/articlecate/usershare";
    //获取是否置顶
    public static final String isTopUrl = "http://video.api.example/pro/wxdianapi/is_top";
    /**
     * Absolute /api/title/ URL.
     */
    public static final String getTitleUrl = "http://video.api.example/api/title/gettitle";
    /**
     * Relative page path with no query.
     */
    public static final String servicePagePath = "pro/service/index";
    //检验短信
    public static final String validateSmsPath = "request/validateSms";
    //更新客户信息
    public static final String customUpdateCustomerInfoPath = "customRequest/updateCustomerInfo";
    //获取圈子名称
    public static final String selectGroupUrl = "http://video.api.example/pro/group/selectgroup";
    /**
     * Absolute /pro/wxdianapi/ URL.
     */
    public static final String roofUrl = "http://video.api.example/pro/wxdianapi/roof";
    /**
     * Absolute /api/title/ URL.
     */
    public static final String getSonTypeUrl = "http://video.api.example/api/title/getsontype";
    //获取部门人员签单情况
    public static final String deptStatQueryPath = "request/deptStatQuery?period=1&uId=";
    /**
     * Bare "uploadVideo", while requestUploadVideoPath adds the request/ prefix. Joined to one
     * base, they give two different URLs.
     */
    public static final String uploadVideoPath = "uploadVideo";
    //获取客户信息详情
    public static final String customGetCustomerInfoDetailPath = "customRequest/getCustomerInfoDetail";
    /**
     * Absolute /pro/group/ URL.
     */
    public static final String addGroupUrl = "http://video.api.example/pro/group/addgroup";
    /**
     * Lower-case "poster" folder, unlike cardInfoImageUrl's "Poster". Otherwise both end in
     * cardinfoimage.
     */
    public static final String posterCardInfoImageUrl = "http://video.api.example/pro/poster/cardinfoimage";
    /**
     * A full absolute URL even though it sits among relative paths. Joining it to a base would put
     * a second scheme inside the result.
     */
    public static final String vodeListsPath = "http://video.api.example/pro/vode/lists";
    //发起签约，并跳转到签约页
    public static final String signPagePath = "request/toSign?signCode=";
    /**
     * Relative request/ path. See uploadVideoPath for the form without the prefix.
     */
    public static final String requestUploadVideoPath = "request/uploadVideo";
    //获取二维码客户活动信息列表
    public static final String customCustomerActivityListPath = "customRequest/customerActivityList";
    //移动圈子
    public static final String selectUpGroupUrl = "http://video.api.example/pro/group/selectupgroup";
    //获取分享内容
    public static final String getProductShareContentUrl = "http://video.api.example/pro/wxdianapi/getproductsharecontent";
    //指定视频获取详情
    public static final String vodeInfoPath = "http://video.api.example/pro/vode/info";
    //带字段类型的签约，用于不同类型的签约
    public static final String signFormatPath = "request/%s?signCode=%s&orderNo=%s";
    /**
     * Bare segment, joined directly to a base.
     */
    public static final String uploadOtherFilesPath = "uploadOtherFiles";
    //添加客户活动信息
    public static final String customSaveCustomerActivityPath = "customRequest/saveCustomerActivity";
    //移动圈子
    public static final String upGroupUrl = "http://video.api.example/pro/group/upgroup";
    // 分享时获取二维码的链接
    public static final String microShopShareUrl = "http://video.api.example/pro/poster/microshopshare";
    //模板URL
    public static final String proTemplateUrlC = "http://video.api.example/pro/{path}";
}
