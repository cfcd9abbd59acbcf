/*
 * Each method maps one list screen's filters and page position onto one Api list endpoint and
 * subscribes a ListResultSubscriber built around the caller's loader. The service is fetched from
 * ApiClient.getApiService at call time instead of being kept, so a request started after
 * ApiClient.reset goes out on a service built for the current base URL. Every call is composed
 * with RxSchedulers.ioMain before subscribing. No method holds state or calls another, so they can
 * be called in any order and repeatedly, and each call starts a fresh request.
 */
package cn.daltenex.pos.api2;

import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.rx2.ListResultSubscriber;

import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Subscription;

/**
 * Paged list requests of the Api service. Each method starts one request on the current
 * ApiClient service and hands the page to the loader through a ListResultSubscriber; the returned
 * Subscription is the caller's to keep and cancel.
 */
public class RxApiService {

    /**
     * This is a lazy holder: the nested class, and with it INSTANCE, is initialised on the first
     * getInstance call, and JVM class initialisation creates it once without locking.
     */
    private static class RxApiServiceHolder {
        private static final RxApiService INSTANCE = new RxApiService();
    }

    /**
     * This returns the plain RxApiService. CustomerApi and RxApiService2 keep separate instances
     * of their own, and none of them reads instance state.
     */
    public static RxApiService getInstance() {
        return RxApiServiceHolder.INSTANCE;
    }

    /**
     * All nine filters go to listOrders in the declared order. current and size are the page and
     * page size, passed through unchanged, as in every method here.
     */
    public Subscription queryDelayList(String orderBelongType, String proOrCusName, String period, String startDate, String endDate, String tabFlag, String transferType, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listOrders(orderBelongType, proOrCusName, period, startDate, endDate, tabFlag, transferType, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription loadShareFileCustomers(String userId, String customerName, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listWxCustomers(userId, customerName, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryAccountPage(String userId, String period, String reportDateStart, String reportDateEnd, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listPersonalStats(userId, period, reportDateStart, reportDateEnd, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryAppPage(String userId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listPerformanceConfirm(userId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * The loader comes first here, unlike the other methods, but only customerId, current and size
     * go on to listFollowUps. A call that swaps the order fails to compile because loader is a
     * PageListLoader.
     */
    public Subscription queryByProductId(PageListLoader loader, String customerId, int current, int size) {
        return ApiClient.getApiService()
                .listFollowUps(customerId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * The parameter order (name, current, tabFlag, size) is kept when calling listOutsideOrders.
     * Both current and tabFlag are int, so swapping them at a call site still compiles:
     * queryCategoryStat(name, 1, 0, 20, loader) asks for page 1 with tabFlag 0.
     */
    public Subscription queryCategoryStat(String proOrCusName, int current, int tabFlag, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listOutsideOrders(proOrCusName, current, tabFlag, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * Fourteen arguments pass straight through to listCustomersByUser. The number ranges
     * (orderNumStart/End, amountStart/End) are Strings, so their format is left to the caller and
     * the server. CustomerApi inherits this method.
     */
    public Subscription queryDetailedRecords(String userId, String customerName, String orderByType, String riskType, String sourceType, String orderInfoPerfect, String customerLevel, String orderNumStart, String orderNumEnd, String amountStart, String amountEnd, String groupId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listCustomersByUser(userId, customerName, orderByType, riskType, sourceType, orderInfoPerfect, customerLevel, orderNumStart, orderNumEnd, amountStart, amountEnd, groupId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * This method is also reached through CustomerApi and forwards to listBatchSwitchCustomers.
     */
    public Subscription queryMultipleCustomers(String userId, String customerName, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listBatchSwitchCustomers(userId, customerName, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * path is passed as the first argument of listFundReportByPath, ahead of the same period and
     * date filters that queryDelayList sends.
     */
    public Subscription queryFullOrderList(String path, String proOrCusName, String period, String startDate, String endDate, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listFundReportByPath(path, proOrCusName, period, startDate, endDate, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryJournalPage(String userId, String type, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listPersonalStatConfirm(userId, type, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryOrderSummary(String userId, String taskId, String articleId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listTaskItems(userId, taskId, articleId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * listSwitchOrders is declared in Api: a GET to api/blade-fund/fundreport/appSwitchOrderPage
     * with every argument sent as a query parameter of the same name. Retrofit leaves a null
     * String out of the URL.
     */
    public Subscription queryOrderSwitchPage(String proOrCusName, String stateType, String isProcess, String period, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listSwitchOrders(proOrCusName, stateType, isProcess, period, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryOverviewStat(String auditStatus, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listFileApplyAudits(auditStatus, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryProductPage(String userId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listTaskRecords(userId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * The endpoint here is getVisitors, with phoneOrName as the only filter besides userId.
     */
    public Subscription queryRankingList(String userId, String phoneOrName, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .getVisitors(userId, phoneOrName, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * cardNo alone selects the rows from listCustomerOrders.
     */
    public Subscription queryStatByPeriod(String cardNo, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listCustomerOrders(cardNo, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryStatusPage(String userId, String customerId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listVisitRecords(userId, customerId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * As in queryCategoryStat, current comes before auditStatus; both are int and go to
     * listDelayApplies in that order.
     */
    public Subscription queryTimeRangeStat(String proOrCusName, int current, int auditStatus, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listDelayApplies(proOrCusName, current, auditStatus, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryVisitCount(String userId, String tabFlag, String proOrCusName, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listReservations(userId, tabFlag, proOrCusName, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription queryYearlyPage(String userId, String customerId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listInviteRecords(userId, customerId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    public Subscription searchSubBranches(String name, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listSubBranches(name, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * msgType comes before userId here, the reverse of most methods, and both go to
     * listMessagesByType in that order. Both are Strings, so a swapped call compiles.
     */
    public Subscription queryStatSummary(String msgType, String userId, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listMessagesByType(msgType, userId, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }

    /**
     * userId and investor go with the page to listRepayPlans.
     */
    public Subscription queryDetailReport(String userId, String investor, int current, int size, PageListLoader loader) {
        return ApiClient.getApiService()
                .listRepayPlans(userId, investor, current, size)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ListResultSubscriber<>(loader));
    }
}
