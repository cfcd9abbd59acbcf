/*
 * Wraps calls on the shared ApiService into methods that each start a request and feed its result
 * to a new ResultSubscriber built around the caller's ResultPageLoader. Every method fetches the
 * service through RetrofitManager.getDefaultService at call time, applies the RxSchedulers.ioMain
 * transformer, subscribes, and returns the Subscription so the caller can unsubscribe when it no
 * longer wants the result. The class has no fields, so its holder-class singleton shares no state
 * between callers. Arguments pass through unchanged and in the same order, so their positions must
 * match the ApiService signatures; the loader sits first in some methods and last in others.
 */
package cn.daltenex.pos.api;

import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.ResultSubscriber;

import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Subscription;

public class RxApiService {

    /**
     * Class initialization creates INSTANCE lazily on the first getInstance call, and the JVM
     * makes that thread-safe without locks.
     */
    private static class RxApiServiceHolder {

        private static final RxApiService INSTANCE = new RxApiService();
    }

    /**
     * Returns the same instance on every call; with no fields, sharing it carries nothing from one
     * request to the next.
     */
    public static RxApiService getInstance() {
        return RxApiServiceHolder.INSTANCE;
    }

    /**
     * Sends first through sixth to getProductList in the same positions; the only wrapper here
     * with six string arguments and no page or row count.
     */
    public Subscription requestSixStringsWithCallback(
            ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth) {
        // Order of the chain matters: getDefaultService may build the client and Retrofit on the
        // very first call, compose applies ioMain to the cold request, and subscribe starts it and
        // yields the Subscription returned here.
        return RetrofitManager.getDefaultService()
                .getProductList(first, second, third, fourth, fifth, sixth)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Pages through listRepays; loadPage and rows pass straight through, so loadPage 2 with rows
     * 20 reaches the service as 2 and 20 with no offset computed here.
     */
    public Subscription requestTwoStringsPaged(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        // A new ResultSubscriber is made per call, so two overlapping requests using the same
        // loader each get their own subscriber.
        return RetrofitManager.getDefaultService()
                .listRepays(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * One string plus paging to searchQaTitles; an error emitted by the request goes to the
     * ResultSubscriber's onError rather than being thrown to the caller.
     */
    public Subscription searchQAList(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .searchQaTitles(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Same string, string, int, int shape as requestTwoStringsPaged but with the loader last;
     * calls getWdProducts.
     */
    public Subscription requestTwoStringsPagedAlt(String first,
            String second,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .getWdProducts(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Calls groupStatQuery with four strings and no page or row arguments; the loader comes last.
     */
    public Subscription requestFourStrings(String first,
            String second,
            String third,
            String fourth,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .groupStatQuery(first, second, third, fourth)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * The only wrapper with no string arguments: listHotArticles receives just loadPage and rows.
     */
    public Subscription requestTwoIntegers(int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listHotArticles(loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Page number and row count come from pageBean's getLoadPage and getRows; a null pageBean
     * throws NullPointerException before getUserInvest is called.
     */
    public Subscription requestPageBean(ResultPageLoader loader,
            String first,
            String second,
            PageBean pageBean) {
        // The two ints are read once here, so changing pageBean after this call does not alter the
        // request already built.
        return RetrofitManager.getDefaultService()
                .getUserInvest(first, second, pageBean.getLoadPage(), pageBean.getRows())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * String, page, rows, then loader, for listLongArticles; the service is fetched anew on each
     * call, so a resetApiService in between is picked up.
     */
    public Subscription requestStringPagedAlt(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listLongArticles(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Same argument order as requestTwoStringsPaged; only the ApiService method,
     * listMarketReports, differs.
     */
    public Subscription requestTwoStringsPagedB(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listMarketReports(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging go to listMessages; the loader is the last parameter here.
     */
    public Subscription requestThreeStringsPaged(String first,
            String second,
            String third,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listMessages(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Loader first, then two strings and paging, for listMyComments.
     */
    public Subscription requestTwoStringsPagedC(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listMyComments(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listFavVideos gets one string and paging; the request is triggered by the subscribe inside
     * this method, not later by the caller.
     */
    public Subscription requestOneStringPagedB(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listFavVideos(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Four strings, then loadPage and rows, to getArticleList in that order.
     */
    public Subscription requestFourStringsPaged(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getArticleList(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings and paging go to queryOfficeUsersByName unchanged; no trimming or empty checks
     * are done here.
     */
    public Subscription requestTwoStringsPagedD(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .queryOfficeUsersByName(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * The only wrapper whose first value is an int; it goes to listOrders first, ahead of three
     * strings and paging.
     */
    public Subscription requestMixedPaged(int first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listOrders(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listPerformances with one string and paging, loader last.
     */
    public Subscription requestStringPagedB(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listPerformances(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Same four-strings-plus-paging shape as requestFourStringsPaged but with the loader last;
     * calls getPersonalStat.
     */
    public Subscription requestFourStringsPagedAlt(String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .getPersonalStat(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings and paging go to listPersonalStatConfirms, loader last.
     */
    public Subscription requestPerformanceItems(String first,
            String second,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listPersonalStatConfirms(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Loader first, one string and paging, for listVideoRecords.
     */
    public Subscription requestOneStringPagedC(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listVideoRecords(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * One string and no paging to listAppProducts; unsubscribing the returned Subscription stops
     * further delivery to the loader.
     */
    public Subscription requestOneString(ResultPageLoader loader,
            String first) {
        return RetrofitManager.getDefaultService()
                .listAppProducts(first)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listReserves with one string and paging, loader last.
     */
    public Subscription requestStringPagedC(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listReserves(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * A single string to listGroups with no paging, loader first.
     */
    public Subscription requestOneStringAlt(ResultPageLoader loader,
            String first) {
        return RetrofitManager.getDefaultService()
                .listGroups(first)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listShareCards with one string and paging.
     */
    public Subscription requestOneStringPagedD(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listShareCards(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Five strings and paging to getShareInfo, each in the position it was received.
     */
    public Subscription requestFiveStringsPaged(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getShareInfo(first, second, third, fourth, fifth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to getVisitRadar, loader first.
     */
    public Subscription requestThreeStringsPagedB(ResultPageLoader loader,
            String first,
            String second,
            String third,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getVisitRadar(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * getSignActiveInfo with one string and paging.
     */
    public Subscription requestOneStringPagedE(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getSignActiveInfo(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listOrderMessages with one string and paging, loader last.
     */
    public Subscription requestStringPagedD(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listOrderMessages(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Same five-strings-plus-paging shape as requestFiveStringsPaged, calling listSignActives
     * instead.
     */
    public Subscription requestFiveStringsPagedB(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listSignActives(first, second, third, fourth, fifth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listUnreadMessageAccesses with one string and paging, loader last.
     */
    public Subscription requestStringPagedE(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listUnreadMessageAccesses(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listTodayAddVisits with one string and paging, loader first.
     */
    public Subscription requestOneStringPagedF(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listTodayAddVisits(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * One string to listBankInfos with the loader after it, the reverse of requestOneString's
     * order.
     */
    public Subscription requestOneStringAltB(String first,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listBankInfos(first)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Four strings and paging to listUserAccessLocus, forwarded in order.
     */
    public Subscription requestAccessLocusList(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listUserAccessLocus(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Four strings and paging to listContactVisitLogsByPath; requestThreeStringsPagedF calls
     * listContactVisitLogs with three strings instead.
     */
    public Subscription requestFourStringsPagedC(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listContactVisitLogsByPath(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listUserAccessLogs with one string and paging.
     */
    public Subscription getUserAccessList(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listUserAccessLogs(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings and paging to listCustomerOrderInfos, loader last.
     */
    public Subscription requestTwoStringsPagedF(String first,
            String second,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listCustomerOrderInfos(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Four strings and paging to listUserShareInfos.
     */
    public Subscription requestFourStringsPagedD(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listUserShareInfos(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * As in requestPageBean, paging comes from pageBean's getters, but here the loader is last and
     * getCustomerOrderList is called.
     */
    public Subscription getCustomerOrders(String first,
            String second,
            PageBean pageBean,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .getCustomerOrderList(first, second, pageBean.getLoadPage(), pageBean.getRows())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listUserShareLogs with one string and paging.
     */
    public Subscription getShareLogList(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listUserShareLogs(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listCustomerActivities with two strings and paging.
     */
    public Subscription requestTwoStringsPagedG(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listCustomerActivities(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to listVideoComments.
     */
    public Subscription requestThreeStringsPagedC(ResultPageLoader loader,
            String first,
            String second,
            String third,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listVideoComments(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * One string to listCustomerGroups, no paging.
     */
    public Subscription requestOneStringAltC(ResultPageLoader loader,
            String first) {
        return RetrofitManager.getDefaultService()
                .listCustomerGroups(first)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listExperts with one string and paging.
     */
    public Subscription requestOneStringPagedI(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listExperts(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Twelve strings, then loadPage and rows, go by position to listCustomerInfoItems, the longest
     * list here; swapping two strings still compiles, so their order must match the service
     * declaration.
     */
    public Subscription requestTwelveStringsPaged(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth,
            String seventh,
            String eighth,
            String ninth,
            String tenth,
            String eleventh,
            String twelfth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listCustomerInfoItems(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth,
                        tenth, eleventh, twelfth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listVideos with one string and paging.
     */
    public Subscription requestOneStringPagedJ(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listVideos(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings to listOrderCustomers, no paging.
     */
    public Subscription requestTwoStrings(ResultPageLoader loader,
            String first,
            String second) {
        return RetrofitManager.getDefaultService()
                .listOrderCustomers(first, second)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * getVisitAnalysisMore with one string and paging.
     */
    public Subscription requestOneStringPagedK(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getVisitAnalysisMore(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to listCustomerInfos, loader last.
     */
    public Subscription requestThreeStringsPagedD(String first,
            String second,
            String third,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listCustomerInfos(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings and paging to getVisitInfoAccessLog.
     */
    public Subscription requestVisitLogList(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getVisitInfoAccessLog(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Seven strings, then paging, to listCustomers, forwarded in order.
     */
    public Subscription requestSevenStringsPaged(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth,
            String seventh,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listCustomers(first, second, third, fourth, fifth, sixth, seventh, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listVisits with one string and paging.
     */
    public Subscription getAccessList(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listVisits(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to listNewCustomers.
     */
    public Subscription requestThreeStringsPagedE(ResultPageLoader loader,
            String first,
            String second,
            String third,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listNewCustomers(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Five strings and paging to getAccessInfo.
     */
    public Subscription requestFiveStringsPagedC(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getAccessInfo(first, second, third, fourth, fifth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings to listRelatedWx, without paging.
     */
    public Subscription requestTwoStringsAlt(ResultPageLoader loader,
            String first,
            String second) {
        return RetrofitManager.getDefaultService()
                .listRelatedWx(first, second)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    @Deprecated
    public Subscription requestOneStringPagedDeprecated(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listVisitLogs(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listFollowUps with two strings and paging.
     */
    public Subscription getFollowUpList(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listFollowUps(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to listContactVisitLogs.
     */
    public Subscription requestThreeStringsPagedF(ResultPageLoader loader,
            String first,
            String second,
            String third,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listContactVisitLogs(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings and paging to addGroupCustomerList.
     */
    public Subscription requestTwoStringsPagedJ(ResultPageLoader loader,
            String first,
            String second,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .addGroupCustomerList(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listWdMessages with two strings and paging, loader last.
     */
    public Subscription requestTwoStringsPagedK(String first,
            String second,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listWdMessages(first, second, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * One string to listCustomerBankInfos, loader last.
     */
    public Subscription requestOneStringAltD(String first,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listCustomerBankInfos(first)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * getBankNumberList with one string and paging.
     */
    public Subscription requestOneStringPagedM(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getBankNumberList(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listCateArticles with one string and paging.
     */
    public Subscription requestOneStringPagedN(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listCateArticles(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Four strings and paging to selectGroupCustomers.
     */
    public Subscription requestFourStringsPagedE(ResultPageLoader loader,
            String first,
            String second,
            String third,
            String fourth,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .selectGroupCustomers(first, second, third, fourth, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Two strings to listCustomerAllinpayAccounts, loader last, no paging.
     */
    public Subscription requestTwoStringsAltB(String first,
            String second,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listCustomerAllinpayAccounts(first, second)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listMarketActivities with one string and paging.
     */
    public Subscription getMarketActList(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listMarketActivities(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * getMarketFiles with one string and paging.
     */
    public Subscription requestOneStringPagedP(ResultPageLoader loader,
            String first,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .getMarketFiles(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * Three strings and paging to listMarketMeans.
     */
    public Subscription getMaterialList(ResultPageLoader loader,
            String first,
            String second,
            String third,
            int loadPage,
            int rows) {
        return RetrofitManager.getDefaultService()
                .listMarketMeans(first, second, third, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }

    /**
     * listPostersByType with one string and paging, loader last.
     */
    public Subscription requestStringPagedF(String first,
            int loadPage,
            int rows,
            ResultPageLoader loader) {
        return RetrofitManager.getDefaultService()
                .listPostersByType(first, loadPage, rows)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultSubscriber<>(loader));
    }
}
