/*
 * Acts as the app-wide helper for the signed-in user and the screens around them. Login calls
 * store the returned token and stamp the login time in Hawk. fetchUserInfo saves the user record
 * and announces the refresh, and logout clears that state and returns to the login screen. Push
 * messages are routed to screens or web pages by their type code. Transaction and attachment JSON
 * is parsed into totals, text and media lists. Colours, drawables and links switch on isZxMode,
 * which reads the pending channel value or the build flag.
 */
package cn.daltenex.pos.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.AuthApi;
import cn.daltenex.pos.bean.ArticleId;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.PosProduct;
import cn.daltenex.pos.bean2.SignPageData;
import cn.daltenex.pos.bean2.Token;
import cn.daltenex.pos.bean2.TransItem;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.commonwidget.WidgetTheme;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.StringUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.vinpin.selectorhelper.ShapeHelper;

import appstack.ActivityStack;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;

import selector.SelectorHelper;

import store.StoreManager;
import store.UserStore;

public class UserManager {
    /**
     * Filled by getMsgTypes on its first call and reused after that; it maps a message type code
     * to the title shown for that type.
     */
    private HashMap<String, String> msgTypeCache;
    /**
     * Message types that openMessageTarget passes to openMessageType. Any other type, including
     * 13, 18 to 21, 24 and 401, opens the message list instead.
     */
    private final String[] enabledMsgTypes = new String[]{"1", "3", "4", "5", "6", "10", "11", "12", "16", "17", "100", "101", "102", "104"};

    /**
     * The holder class is loaded on the first getInstance call, and Java class initialisation
     * guarantees a single UserManager for the process.
     */
    private static class InstanceHolder {
        private static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Loads the dictionary groups for a code on the io scheduler and delivers the map on the main
     * thread. The callback runs only when the result reports success and carries data, so a failed
     * or empty call gives no callback at all.
     */
    public void fetchDicts(RxManager rxManager, String code, final ResultCallback<Map<String, List<Dict>>> callback) {
        rxManager.add(ApiClient.getApiService().getDictionaries(code)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<Map<String, List<Dict>>>>() {
                    @Override
                    protected void onSuccess(BaseResult<Map<String, List<Dict>>> mapBaseResult) {
                        if (mapBaseResult.success() && mapBaseResult.data != null && callback != null) {
                            callback.onResult(mapBaseResult.data);
                        }
                    }
                }));
    }

    public void onEmptyHook(String str, String str2, String str3, String str4, boolean z) {
    }

    /**
     * For listed types, the message opens its own target. Any other type opens the message list
     * screen, with the type number, its name and the common flag as extras.
     */
    public void openMessageTarget(String typeCode, String typeNo, String mainId, String img, String title, boolean common) {
        if (Arrays.asList(enabledMsgTypes).contains(typeNo)) {
            this.openMessageType(typeCode, typeNo, mainId, img, title, common);
        } else {
            ARouter.getInstance()
                    .build("/activity2/MessageListActivity")
                    .withString("mType", typeNo)
                    .withString("mTypeName", typeCode)
                    .withBoolean("mIsCommon", common)
                    .navigation();
        }
    }

    /**
     * Delegates to fetchUserInfo with no error callback, so failures reach nobody but the base
     * subscriber.
     */
    public void fetchUserById(RxManager rxManager, String userId, ResultCallback<User> callback) {
        fetchUserInfo(rxManager, userId, callback, null);
    }

    /**
     * Sends one message to its screen or web page by type number. Here img carries the payload: a
     * link, an order or customer id, or a rank id, depending on the type. An empty typeNo, or a
     * type missing from the switch, does nothing.
     */
    public void openMessageType(String typeCode, String typeNo, String mainId, String img, String title, boolean common) {
        // A common message treats img as a link; openUrl ignores it unless it starts with "http".
        if (common) {
            openUrl(img);
        } else if (!TextUtils.isEmpty(typeNo)) {
            switch (typeNo) {
                case "100":
                case "101":
                case "102":
                case "401":
                    String shareUrl = img + "&sys_id=" + getUserId();
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, shareUrl);
                    break;
                case "24":
                case "21":
                    ARouter.getInstance().build("/activity2/TransOrderList2Activity").withInt("mCurrentIndex", 1).navigation();
                    break;
                case "20":
                    ARouter.getInstance().build("/activity2/TransOrderList2Activity").withInt("mCurrentIndex", 0).navigation();
                    break;
                case "19":
                    ARouter.getInstance().build("/activity2/ReservationOrderListActivity").navigation();
                    break;
                case "18":
                    ARouter.getInstance().build("/activity2/TaskContent2ShareActivity").withString("id", img)
                            .navigation();
                    break;
                case "17":
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, img);
                    break;
                case "16":
                    // buildUrl returns the base plus this path because the path is on its list,
                    // and the rank id and user id are then appended.
                    String radarUrl = buildUrl("api/blade-rankList/rankingFront/toRankingHistory?rankId=") + img + "&userId=" + getUserId();
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, radarUrl);
                    break;
                case "13":
                    ARouter.getInstance().build("/activity2/OrderDetailActivity")
                            .withString("fundId", img)
                            .navigation();
                    break;
                case "12":
                    // Customer messages open the detail screen only when title is "1"; any other
                    // title does nothing.
                    if (TextUtils.equals(title, "1")) {
                        ARouter.getInstance().build("/native/customerDetail")
                                .withString("id", img)
                                .navigation();
                    }
                    break;
                case "11":
                    PosCommonHelper.getInstance().openWebViewNoRefresh(img, mainId, -1, false);
                    break;
                case "10":
                    ARouter.getInstance().build("/activity/AccessRadar2Activity")
                            .withInt("mCurrentIndex", 2)
                            .navigation();
                    break;
                case "6":
                    // Order messages open the order detail only for titles "1" and "3".
                    if (TextUtils.equals(title, "1") || TextUtils.equals(title, "3")) {
                        ARouter.getInstance().build("/activity2/OrderDetailActivity")
                                .withString("fundId", img)
                                .navigation();
                    }
                    break;
                case "3":
                    // The %s in the path is filled with mainId after buildUrl has prefixed the
                    // base.
                    String messageUrl = String.format(buildUrl("api/blade-app/message/detail?id=%s"), mainId);
                    PosCommonHelper.getInstance().openWebViewInContext(BaseApplication.getAppContext(), typeCode, messageUrl);
                    break;
                case "1":
                case "4":
                case "5":
                    // Fills both placeholders: msgId from mainId and type from the type number,
                    // for example msgId=7&type=4.
                    String mailUrl = String.format(buildUrl("api/blade-app/front/showMsg?msgId=%s&type=%s"), mainId, typeNo);
                    PosCommonHelper.getInstance().openWebViewDefault(typeCode, mailUrl, 102, mainId);
                    break;

            }
        }
    }

    /**
     * User state is not held here; every accessor reads or writes the store owned by StoreManager.
     */
    public void saveUser(User user) {
        getUserStore().saveUser(user);
    }

    /**
     * Fetches the user's details and either logs out, when the server marks the user as quit, or
     * refreshes the local state. The saved user record, the login timestamp and the widget theme
     * all change on success, and the order is fixed. The user is saved before the
     * "refresh_user_success" event is posted, so listeners that call getUser see the new record.
     */
    public void fetchUserInfo(RxManager rxManager, String userId, ResultCallback<User> callbackSuccess, final ResultCallback<String> callbackError) {
        rxManager.add(ApiClient.getApiService().getUserDetail(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<User>>() {

                    // super is not called, so the base subscriber's own message handling is
                    // replaced by the error callback; with a null callback the message is dropped.
                    @Override
                    protected void showMessage(String message) {
                        if (callbackError != null) {
                            callbackError.onResult(message);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<User> useRet) {
                        if (useRet.data != null) {
                            // A quit user goes through logout, which clears the store and tags;
                            // the success callback is not called in that case.
                            if (useRet.data.isQuit()) {
                                UserManager.this.logout();
                            } else {
                                // Refreshing the timestamp restarts the seven-day window that
                                // isLoginExpired checks.
                                Hawk.put("last_login_time", System.currentTimeMillis());
                                UserManager.this.saveUser(useRet.data);
                                WidgetTheme.setZxMode(UserManager.this.isZxMode());

                                // Broadcasts the fresh user through the RxManager so other
                                // subscribers on the same event name can update.
                                rxManager.post("refresh_user_success", useRet.data);

                                if (callbackSuccess != null) {
                                    callbackSuccess.onResult(useRet.data);
                                }
                            }
                        }
                    }
                }));
    }

    public User getUser() {
        return getUserStore().getUser();
    }

    public String getUserId() {
        return getUserStore().getUserId();
    }

    /**
     * Looked up on each call rather than cached, so a store swapped inside StoreManager is picked
     * up.
     */
    public UserStore getUserStore() {
        return StoreManager.getInstance().getUserStore();
    }

    /**
     * Refreshes the stored user by its own saved id.
     */
    public void fetchUser(RxManager rxManager, ResultCallback<User> callbackSuccess) {
        fetchUserById(rxManager, getUserId(), callbackSuccess);
    }

    public Token getToken() {
        return getUserStore().getToken();
    }

    public void saveToken(Token token) {
        getUserStore().saveToken(token);
    }

    /**
     * Requests a token from the SMS login endpoint, sending the phone number and the channel code
     * as client id. A returned token is stored and the login time is stamped before the success
     * callback runs.
     */
    public void loginByCode(RxManager rxManager, final Context context, String phone, ResultCallback<Token> callbackSuccess, final ResultCallback<String> errorSuccess) {
        String clientId = App.getInstance().getChannelCode();
        String clientSecret = "xxxx";
        // Uses its own OkHttpClient and Retrofit instance built for the auth calls, not the shared
        // API service used by the other requests.
        OkHttpClient classicClient = ApiClient.getInstance().buildOkHttpClient(null, false);

        AuthApi authApi = ApiClient.getInstance().buildRetrofit(classicClient).create(AuthApi.class);

        rxManager.add(authApi.requestSmsToken(clientId, phone, clientSecret, null)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<Token>(context) {

                    @Override
                    protected void showMessage(String message) {
                        // The base handling runs first, then the caller's error callback gets the
                        // same text.
                        super.showMessage(message);
                        if (errorSuccess != null) {
                            errorSuccess.onResult(message);
                        }
                    }

                    @Override
                    protected void onSuccess(Token token) {
                        LogUtils.logd("Token received: " + (token != null));
                        if (token != null) {
                            // Goes through the singleton rather than this, which is the same
                            // object because of the holder.
                            UserManager.getInstance().saveToken(token);

                            Hawk.put("last_login_time", System.currentTimeMillis());

                            if (callbackSuccess != null) {
                                callbackSuccess.onResult(token);
                            }
                        } else {
                            // A null token shows a toast and calls neither callback.
                            ToastUtils.showShort("获取token失败");
                        }
                    }
                }));
    }

    /**
     * Replays the last stored name and password with the password grant. If either key is absent,
     * Hawk yields null and that value goes into the request.
     */
    public void loginWithSavedCredentials(RxManager rxManager, Context context, final ResultCallback<Token> callbackSuccess, final ResultCallback<String> errorCallback) {
        String user = Hawk.get("last_login_name");
        String password = Hawk.get("last_login_pwd");
        loginWithPassword(rxManager, context, user, password, true, callbackSuccess, errorCallback);
    }

    /**
     * Requests a token with either a password or an SMS code, both passed in the password
     * argument. The client secret is the channel code itself. The grant type and the field that
     * carries the secret are chosen by loginByPwd.
     */
    public void loginWithPassword(RxManager rxManager, final Context context, String userName, String password, boolean loginByPwd, final ResultCallback<Token> callbackSuccess, final ResultCallback<String> errorCallback) {
        String clientId = App.getInstance().getChannelCode();
        String scope = "all";
        String clientSecret = clientId;
        // Example: with loginByPwd false, the grant is "smscode", grantPassword is null and the
        // code travels as grantSmsCode.
        String grantType = loginByPwd ? "password" : "smscode";
        String type = "account";

        String grantPassword = loginByPwd ? password : null;
        String grantSmsCode = loginByPwd ? null : password;
        OkHttpClient classicClient = ApiClient.getInstance().buildOkHttpClient(null, false);

        AuthApi authApi = ApiClient.getInstance().buildRetrofit(classicClient).create(AuthApi.class);

        rxManager.add(authApi.requestToken(clientId, userName, grantPassword, grantSmsCode, clientSecret, grantType, scope, type)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<Token>(context) {

                    @Override
                    protected void showMessage(String message) {
                        super.showMessage(message);
                        if (errorCallback != null) {
                            errorCallback.onResult(message);
                        }
                    }

                    @Override
                    protected void onSuccess(Token token) {
                        LogUtils.logd("Token received: " + (token != null));
                        if (token != null) {
                            UserManager.getInstance().saveToken(token);

                            Hawk.put("last_login_time", System.currentTimeMillis());

                            if (callbackSuccess != null) {
                                callbackSuccess.onResult(token);
                            }
                        } else {
                            ToastUtils.showShort("获取token失败");
                        }
                    }
                }));
    }

    /**
     * Turns a known relative path into a full address on the fixed base. "base" yields the base
     * alone. Paths must match a listed case exactly, including any %s placeholders, because
     * callers format after this returns.
     */
    public String buildUrl(String path) {
        StringBuilder sb = new StringBuilder("http://server.example/");
        switch (path) {
            case "api/blade-app/front/showMsg?msgId=%s&type=%s":
            case "api/blade-order/orderfront/toReconsideAuditPage?userId=":
            case "api/blade-app/front/detailPrivacyJh":
            case "api/blade-app/front/detailPrivacy":
            case "api/blade-rankList/rankingFront/toRankingHistory?rankId=":
            case "api/blade-app/message/detail?id=%s":
            case "api/blade-app/front/detailPrivacy365":
                sb.append(path);
                break;
            case "base":
                break;
            // An unknown path yields an empty string, not the path itself, so callers then format
            // or append onto "".
            default:
                sb = new StringBuilder();
        }
        return sb.toString();
    }

    /**
     * Builds the Authorization value from the stored token, for example type "bearer" and token
     * "abc" give "bearer abc". A stored token must exist, since its fields are read directly.
     */
    public String getAuthHeader() {
        Token token = getToken();
        StringBuilder sb = new StringBuilder();
        sb.append(token.token_type);
        sb.append(" ");
        sb.append(token.access_token);
        return sb.toString();
    }

    /**
     * Sends both the access and the refresh token as cookies named saber-access-token and
     * saber-refresh-token.
     */
    public String getCookieHeader() {
        Token token = getToken();

        return String.format("saber-access-token=%s;saber-refresh-token=%s", token.access_token, token.refresh_token);
    }

    /**
     * Logs the user out and returns to the login screen. The toast appears only for a non-empty
     * message.
     */
    public void logoutWithMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }

        // Clears the user store and push tags before any screen changes, so the login screen
        // starts with no stored user.
        clearDeviceTags();

        // Every activity on the stack is finished first, so the login screen is the only one left.
        ActivityStack.getInstance().finishAll();
        ARouter.getInstance().build("/activity2/LoginActivity").navigation();
    }

    public void logout() {
        logoutWithMessage(null);
    }

    /**
     * The message is ignored; any failure in the splash check simply logs out.
     */
    private void onLoginError(String message) {
        logout();
    }

    /**
     * Logs the outcome of removing the tags during logout; no retry is made on failure.
     */
    private static void onClearTagResult(boolean success, ITagManager.Result result) {
        LogUtils.logd(new StringBuilder().append("清除设备标签").append(success ? "成功，" : "失败，").append(result.toString()).toString());
    }

    /**
     * Adds or removes the user's push tags: the common tag "com1", the user's message permission
     * and the single-message permission. A logged-out user contributes empty strings for the last
     * two. On success the result handler re-queries the tags so the cached list stays current.
     */
    public void updateMsgTags(boolean personal) {
        User user = getUser();
        String specialMsgTag = "";
        String msgTag = user.isLogin() ? user.msgPermission : "";
        if (user.isLogin())
            specialMsgTag = user.singleMsgPermission;

        String commonMsgTag = "com1";
        if (personal) {
            PushAgent.getInstance(BaseApplication.getAppContext())
                    .getTagManager()
                    .addTags((success, result) ->
                                    onAddTagResult(success, result),
                            commonMsgTag, msgTag, specialMsgTag);
        } else {
            PushAgent.getInstance(BaseApplication.getAppContext())
                    .getTagManager()
                    .deleteTags((success, result) ->
                                    onDeleteTagResult(success, result),
                            commonMsgTag, msgTag, specialMsgTag);
        }

    }


    /**
     * Parses the msg_types string resource as a JSON object on first use and keeps the map for
     * later calls, so the resource is read once per process.
     */
    public HashMap<String, String> getMsgTypes() {
        if (msgTypeCache == null) {
            String json = App.getInstance().getString(R.string.msg_types);
            Type type = new TypeToken<HashMap<String, String>>() {

            }.getType();
            msgTypeCache = AppConstants.GSON.fromJson(json, type);
        }
        return msgTypeCache;
    }

    /**
     * Converts stored attachment JSON into picker media items, one per link. Empty or unparsable
     * input yields an empty list rather than null.
     */
    public ArrayList<LocalMedia> ossToLocalMedia(String ossStr) {
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        List<OssBean> list = parseOssBeans(ossStr);
        if (!CollectionUtils.isEmpty(list)) {
            for (OssBean ossBean : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(ossBean.link);
                // Each item gets the same fixed mime type value, whatever the link points to.
                localMedia.setMimeType(10010);
                localMedias.add(localMedia);
            }
        }
        return localMedias;
    }

    /**
     * Adds up the amount strings of a transaction JSON list as floats. For example, "1.5" and "2"
     * give 3.5. Any exception, from the JSON or from a null or non-numeric amount, is printed and
     * the sum reached so far is returned.
     */
    public float sumAmount(String json) {
        float amount = 0f;
        Type type = new TypeToken<List<TransItem>>() {
        }.getType();
        try {
            List<TransItem> transItems = AppConstants.GSON.fromJson(json, type);
            if (!CollectionUtils.isEmpty(transItems)) {
                for (TransItem transItem : transItems) {
                    amount += Float.parseFloat(transItem.getAmount());
                }
            }
        } catch (Exception ex) {
            // Items after the failing one are not counted, so the result can be partial.
            ex.printStackTrace();
        }
        return amount;
    }

    /**
     * Writes one line per payment item: bank transfer, POS terminal or wallet payment, each with
     * reference number, amount in 万 and pay date. An empty or unparsable list clears the view.
     */
    public void showTransDetail(TextView textDetail, String tranJson) {
        List<TransItem> transItems = parseTransItems(tranJson);
        if (CollectionUtils.isEmpty(transItems)) {
            TextViewUtils.setTextString(textDetail, "");
        } else {
            StringBuilder txt = new StringBuilder();
            for (TransItem item : transItems) {
                // The three type checks are separate ifs, so an item flagged as more than one type
                // produces one line for each.
                if (item.isBankPay()) {
                    txt.append("银行卡转账,尾号");
                    txt.append(item.getReferNo());
                    txt.append(",");
                    txt.append(item.getAmount());
                    txt.append("万,");
                    txt.append(item.getPayDate());
                    txt.append("\n");
                }

                if (item.isPosPay()) {
                    txt.append(TextUtils.isEmpty(item.getTerminalNo()) ? "" : item.getTerminalNo());
                    txt.append(",");
                    txt.append(item.getReferNo());
                    txt.append(",");
                    txt.append(item.getAmount());
                    txt.append("万,");
                    txt.append(item.getPayDate());
                    txt.append("\n");
                }

                if (item.isWalletPay()) {
                    txt.append("通联支付,");
                    txt.append(item.getReferNo());
                    txt.append(",");
                    txt.append(item.getAmount());
                    txt.append("万,");
                    txt.append(item.getPayDate());
                    txt.append("\n");
                }
            }

            // Drops the final character, the trailing newline of the last line.
            TextViewUtils.setTextString(textDetail, txt.substring(0, txt.length() - 1));
        }
    }

    /**
     * Shows the item count and the exact BigDecimal sum. For example, "1.10" and "2.25" display as
     * "2笔，3.35万". Empty input or an empty list clears the view.
     */
    public void showTransTotal(TextView textTotal, String tranJson) {
        if (TextUtils.isEmpty(tranJson)) {
            TextViewUtils.setTextString(textTotal, "");
            return;
        }
        List<TransItem> transItems = parseTransItems(tranJson);
        if (!CollectionUtils.isEmpty(transItems)) {
            BigDecimal amount = new BigDecimal("0");
            for (TransItem item : transItems) {
                amount = amount.add(new BigDecimal(item.getAmount()));
            }
            // The sum is converted to float for display, so long decimal sums may show float
            // rounding.
            TextViewUtils.setTextString(textTotal, transItems.size() + "笔，" + amount.floatValue() + "万");
        } else {
            TextViewUtils.setTextString(textTotal, "");
        }
    }

    /**
     * Like showTransTotal but returns the number, giving 0 for empty input or a list that parses
     * to nothing.
     */
    public float sumTransAmount(String tranJson) {
        if (TextUtils.isEmpty(tranJson)) {
            return 0;
        }

        List<TransItem> transItems = parseTransItems(tranJson);
        if (!CollectionUtils.isEmpty(transItems)) {
            BigDecimal amount = new BigDecimal("0");
            for (TransItem item : transItems) {
                amount = amount.add(new BigDecimal(item.getAmount()));
            }
            return amount.floatValue();
        }
        return 0;
    }

    /**
     * Groups items by payment type into count and float total, for example two bank items of 1.2
     * and 0.3 give "银行转账，2笔，共1.50万". Types with no items get no line.
     */
    public void showTransSummary(TextView textSummary, String tranJson) {
        List<TransItem> transItems = parseTransItems(tranJson);

        if (!CollectionUtils.isEmpty(transItems)) {
            StringBuilder txt = new StringBuilder();
            int bankCount = 0;
            float bankAmount = 0;
            int posCount = 0;
            float posAmount = 0;
            int walletCount = 0;
            float walletAmount = 0;
            for (TransItem item : transItems) {
                // Parsed before the type checks, so a non-numeric amount throws here and is not
                // caught.
                float amount = Float.parseFloat(item.getAmount());
                if (item.isBankPay()) {
                    bankAmount += amount;
                    bankCount++;
                }

                if (item.isPosPay()) {
                    posAmount += amount;
                    posCount++;
                }

                if (item.isWalletPay()) {
                    walletAmount += amount;
                    walletCount++;
                }
            }
            // Totals are shown with exactly two decimals.
            DecimalFormat df = new DecimalFormat("0.00");
            if (bankCount > 0) {
                txt.append("银行转账，" + bankCount + "笔，共" + df.format(bankAmount) + "万\n");
            }

            if (posCount > 0) {
                txt.append("POS机，" + posCount + "笔，共" + df.format(posAmount) + "万\n");
            }

            if (walletCount > 0) {
                txt.append("通联支付，" + walletCount + "笔，共" + df.format(walletAmount) + "万\n");
            }

            // Removes the trailing newline of the last type line.
            TextViewUtils.setTextString(textSummary, txt.substring(0, txt.length() - 1));
        } else {
            TextViewUtils.setTextString(textSummary, "");
        }
    }

    /**
     * After a successful add, the tags are re-queried so the cached tag list matches the server.
     */
    private void onAddTagResult(boolean isSuccess, final ITagManager.Result result) {
        LogUtils.logd(new StringBuilder().append("添加用户标签：").append(isSuccess ? "成功, " : "失败, ").append(result.toString()).toString());
        if (isSuccess) {
            queryTags();
        }
    }

    /**
     * Asks the push agent for the device's current tags; the answer is handled by logUserTags.
     */
    public void queryTags() {
        PushAgent.getInstance(BaseApplication.getAppContext())
                .getTagManager()
                .getTags((success, tags) -> logUserTags(success, tags));
    }

    /**
     * Caches a successful, non-empty tag list under "um_tags"; clearDeviceTags later deletes
     * exactly these tags at logout.
     */
    private static void logUserTags(boolean success, List tags) {
        if (success && !CollectionUtils.isEmpty(tags)) {
            // A failed or empty query leaves the previous cached list in place.
            Hawk.put("um_tags", tags);
            LogUtils.logd("查询用户标签成功:" + AppConstants.GSON.toJson(tags));
        } else {
            LogUtils.logd("查询用户标签失败：" + String.valueOf(tags));
        }
    }

    /**
     * Same follow-up as onAddTagResult: a successful delete triggers a new query.
     */
    private void onDeleteTagResult(boolean isSuccess, final ITagManager.Result result) {
        LogUtils.logd(new StringBuilder().append("删除用户标签：").append(isSuccess ? "成功," : "失败,").append(result.toString()).toString());
        if (isSuccess) {
            queryTags();
        }
    }

    /**
     * Wraps each media path in an OssBean. A null or empty input returns null, not an empty list,
     * and so does any exception.
     */
    public ArrayList<OssBean> toOssBeans(List<LocalMedia> images) {
        try {
            if (CollectionUtils.isEmpty(images)) return null;
            ArrayList<OssBean> ossBeans = new ArrayList<>();
            for (LocalMedia image : images) {
                ossBeans.add(new OssBean(image.getPath()));
            }

            return ossBeans;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Deserialises an OssBean JSON array. An empty string or bad JSON returns null.
     */
    public ArrayList<OssBean> parseOssBeans(String ossJson) {
        if (!TextUtils.isEmpty(ossJson)) {
            try {
                Type type = new TypeToken<List<OssBean>>() {
                }.getType();
                return AppConstants.GSON.fromJson(ossJson, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Deserialises a TransItem JSON array, returning null for empty input or bad JSON; every
     * transaction helper above builds on this.
     */
    public List<TransItem> parseTransItems(String tranJson) {
        if (!TextUtils.isEmpty(tranJson)) {
            try {
                Type type = new TypeToken<List<TransItem>>() {

                }.getType();
                return AppConstants.GSON.fromJson(tranJson, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads a JSON array of LocalMedia and keeps only each item's path as an OssBean. An empty
     * array, empty input or bad JSON gives null.
     */
    public List<OssBean> parseLocalMediaOss(String tranJson) {
        if (!TextUtils.isEmpty(tranJson)) {
            try {
                Type type = new TypeToken<List<LocalMedia>>() {

                }.getType();
                List<LocalMedia> oss = AppConstants.GSON.fromJson(tranJson, type);

                if (!CollectionUtils.isEmpty(oss)){
                    List<OssBean> ossBeans = new ArrayList<>();
                    for (LocalMedia media : oss) {
                        ossBeans.add(new OssBean(media.getPath()));
                    }
                    return ossBeans;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Turns a comma-separated link string into a JSON array of OssBean. For example, "a,b" gives
     * two beans; empty input returns null.
     */
    public String toOssJson(String tranJson) {
        if (TextUtils.isEmpty(tranJson)) return null;

        return AppConstants.GSON.toJson(splitOssBeans(tranJson));
    }

    /**
     * Splits comma-separated links into media items. Empty input gives an empty list, unlike the
     * null returned by the Oss helpers.
     */
    public ArrayList<LocalMedia> toLocalMediaList(String links) {
        if (TextUtils.isEmpty(links)) return new ArrayList<>();
        String[] linkList = links.split(",");
        ArrayList<LocalMedia> localMedias = new ArrayList<>();

        for (String link : linkList) {
            localMedias.add(PosCommonHelper.getInstance().createLocalMedia(link));
        }
        return localMedias;
    }

    /**
     * Joins the links of stored OssBean JSON with commas and keeps a trailing comma. For example,
     * links a and b give "a,b,". Empty input, bad JSON or an empty array gives null.
     */
    public String joinOssLinks(String ossStr) {
        if (TextUtils.isEmpty(ossStr)) return null;

        try {
            StringBuilder links = new StringBuilder();
            List<OssBean> list = parseOssBeans(ossStr);
            if (!CollectionUtils.isEmpty(list)) {
                for (OssBean ossBean : list) {
                    links.append(ossBean.link);
                    links.append(",");
                }
                return links.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Signs the analytics profile off and clears the user store. It then deletes the push tags
     * cached by the last successful tag query. When no tags were cached, no delete request is
     * sent.
     */
    public void clearDeviceTags() {
        MobclickAgent.onProfileSignOff();
        StoreManager.getInstance().getUserStore().clear();
        // The tags come from Hawk rather than the user record, so clearing the user store first
        // does not lose them.
        List<String> tags = Hawk.get("um_tags", null);
        if (!CollectionUtils.isEmpty(tags)) {
            PushAgent.getInstance(BaseApplication.getAppContext()).getTagManager().deleteTags((success, result) -> onClearTagResult(success, result), tags.toArray(new String[0]));
        }
    }

    /**
     * Builds a multipart form upload with one part per image. The list must not be null.
     */
    public MultipartBody buildMultipartBody(List<LocalMedia> images) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (LocalMedia media : images) {
            LogUtils.logd("getCompressPath = " + media.getCompressPath());
            // prefer the compressed file when one exists
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            File file = new File(path);
            // The content type is guessed from the file name, so a file without a known extension
            // gets whatever guessMimeType returns for it.
            RequestBody body = RequestBody.create(MediaType.parse(PosCommonHelper.getInstance().guessMimeType(file.getName())), file);
            // Every part uses the same form field name "file", and the server receives them as
            // repeated fields.
            builder.addFormDataPart("file", file.getName(), body);
        }
        return builder.setType(MultipartBody.FORM).build();
    }

    /**
     * The share icon follows the same mode switch as the theme colours.
     */
    public int getShareIcon() {
        return isZxMode() ? R.mipmap.icon_share_default_zx365 : R.mipmap.icon_share_default;
    }

    /**
     * A non-empty pending value decides the mode: "2" means zx mode and any other value means
     * normal. With no pending value, the build flag decides.
     */
    public boolean isZxMode() {
        String pendingChannelCode = App.getInstance().getPendingUrl();
        if (TextUtils.isEmpty(pendingChannelCode)) {
            return App.getInstance().isZxBuild();
        } else {
            return android.text.TextUtils.equals("2", pendingChannelCode);
        }
    }

    /**
     * A second router for message taps that differs from openMessageType. Page titles for types 3,
     * 1, 4 and 5 come from the msg_types map, not typeCode. Types 13 and 2 open the message list.
     * Type 11 depends on the common flag.
     */
    public void handleMessage(String typeCode, String typeNo, String mainId, String img, String title, boolean common) {
        if (!android.text.TextUtils.isEmpty(typeNo)) {
            // Looked up for every type but used only by cases 3 and 1, 4, 5; an unknown type gives
            // a null title.
            String typeTitle = getMsgTypes().get(typeNo);
            switch (typeNo) {
                case "13":
                    ARouter.getInstance()
                            .build("/activity2/MessageListActivity")
                            .withString("mType", "13")
                            .withString("mTypeName", typeCode)
                            .navigation();
                    break;
                case "12":
                    if (android.text.TextUtils.equals(title, "1")) {
                        ARouter.getInstance()
                                .build("/native/customerDetail")
                                .withString("id", img)
                                .navigation();
                    }
                    break;
                case "11":
                    // Common type-11 messages list the whole type; others open the message's own
                    // page from img and mainId.
                    if (common) {
                        ARouter.getInstance()
                                .build("/activity2/MessageListActivity")
                                .withString("mType", typeNo)
                                .withString("mTypeName", typeCode)
                                .navigation();
                    } else {
                        PosCommonHelper.getInstance().openWebViewNoRefresh(img, mainId, -1, false);
                    }
                    break;
                case "10":
                    ARouter.getInstance().build("/activity/AccessRadar2Activity")
                            .withInt("mCurrentIndex", 2)
                            .navigation();
                    break;
                case "6":
                    // Title "2" is matched but takes no action, and so do all other titles apart
                    // from "1" and "3".
                    if (android.text.TextUtils.equals(title, "1") || android.text.TextUtils.equals(title, "3")) {
                        ARouter.getInstance().build("/activity2/OrderDetailActivity")
                                .withString("fundId", img)
                                .navigation();
                    } else if (android.text.TextUtils.equals(title, "2")) {
                    }
                    break;
                case "3":
                    String url = String.format(buildUrl("api/blade-app/message/detail?id=%s"), mainId);
                    PosCommonHelper.getInstance().openWebViewInContext(BaseApplication.getAppContext(), typeTitle, url);
                    break;
                case "2":
                    ARouter.getInstance()
                            .build("/activity2/MessageListActivity")
                            .withString("mType", typeNo)
                            .withString("mTypeName", typeCode)
                            .navigation();
                    break;
                case "4":
                case "5":
                case "1":
                    String url2 = String.format(buildUrl("api/blade-app/front/showMsg?msgId=%s&type=%s"), mainId, typeNo);
                    PosCommonHelper.getInstance().openWebViewDefault(typeTitle, url2, 102, mainId);
                    break;
                case "100":
                case "101":
                case "102":
                case "401":
                    String shareUrl = img + "&sys_id=" + getUserId();
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, shareUrl);
                    break;
                case "17":
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, img);
                    break;
                case "16":
                    String radarUrl = buildUrl("api/blade-rankList/rankingFront/toRankingHistory?rankId=") + img + "&userId=" + getUserId();
                    PosCommonHelper.getInstance().openWebViewInContext(null, null, radarUrl);
                    break;

            }
        }
    }

    /**
     * Sets a vertical linear layout and wires the list through setupRecyclerManager.
     */
    public synchronized void setupLinearRecycler(IRecyclerView recyclerView, Context context, RecyclerView.Adapter adapter, PageListLoader loader, boolean fromOnCreate) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setupRecyclerManager(recyclerView, linearLayoutManager, adapter, loader, fromOnCreate);
    }

    /**
     * Uses the vertical layout and starts refreshing straight away, as on a first screen load.
     */
    public synchronized void setupRecycler(IRecyclerView recyclerView, Context context, RecyclerView.Adapter adapter, PageListLoader loader) {
        setupLinearRecycler(recyclerView, context, adapter, loader, true);
    }

    /**
     * Attaches layout, adapter and loader to the list. These methods are synchronized on the
     * singleton, so two setups never interleave.
     */
    public synchronized void setupRecyclerManager(IRecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter, PageListLoader loader, boolean fromOnCreate) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The same loader receives both pull-to-refresh and load-more events, so it must tell them
        // apart itself.
        recyclerView.setOnRefreshListener(loader);
        recyclerView.setOnLoadMoreListener(loader);
        // When true, the list shows the refreshing state as soon as it is set up.
        recyclerView.setRefreshing(fromOnCreate);
    }

    /**
     * Shows or clears a compound drawable. Position 1 puts it on the left and 2 on the right. With
     * visible false all four drawables are cleared, whatever the position.
     */
    public void setCompoundDrawable(TextView textView, boolean visible, int drawableResId, int position) {
        if (visible) {
            Drawable drawable = App.getInstance()
                    .getResources()
                    .getDrawable(drawableResId);
            // setCompoundDrawables does not size drawables, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Any position other than 1 or 2 leaves the existing drawables unchanged.
            switch (position) {
                case 1:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 2:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
            }
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Defaults to true, so the guide counts as unseen until the key is written.
     */
    public boolean isFirstShowGuide() {
        return Hawk.get("first_show_guide", true);
    }

    /**
     * Returns a path that is on buildUrl's list, so callers can pass it there to get a full
     * address.
     */
    public String getPrivacyPath() {
        return "api/blade-app/front/detailPrivacyJh";
    }

    public boolean isJfUser() {
        return getUser().isJf();
    }

    /**
     * Position 2 places the arrow on the right.
     */
    public void setArrowRight(TextView textView, boolean visible) {
        setCompoundDrawable(textView, visible, R.mipmap.icon_arrow_right, 2);
    }

    public void setArrowRightAll(List<TextView> textViews, boolean visible) {
        if (!CollectionUtils.isEmpty(textViews)) {
            for (TextView tv : textViews) {
                setArrowRight(tv, visible);
            }
        }
    }

    /**
     * Opens an article page built from the user id, the article id and the user type, with page
     * type 101. The context argument is not read.
     */
    public void openArticle(Context context, String articleId, String articleTitle, String image, String type) {
        User user = getUser();
        String url = String.format(
                PosCommonHelper.getInstance().resolveUrl("pro/getlibrary/articleinfo?user_id=%s&article_id=%s&is_jf=%s"), user.id, articleId, user.getType());
        PosCommonHelper.getInstance().openWebViewNative(articleTitle, url, image, articleId, 101, type, false, true, false);
    }

    /**
     * Same as openArticle with page type 101, without a context.
     */
    public void openArticleItem(String articleId, String articleTitle, String image, String type) {
        openArticleWithType(articleId, articleTitle, image, type, 101);
    }

    /**
     * Looks up article details by id through the older Retrofit service, with a loading indicator
     * tied to the context. The article opens only when the response carries a non-empty article
     * id.
     */
    public void openArticleById(RxManager rxManager, final Context context, String articleId) {
        rxManager.add(RetrofitManager.getDefaultService()
                .getArticleId(articleId, getUserId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ArticleId>(context) {
                    @Override
                    protected void onSuccess(ArticleId articleId) {
                        if (!TextUtils.isEmpty(articleId.article_id)) {
                            openArticle(context, articleId.article_id, articleId.title, articleId.image, null);
                        }
                    }
                }));
    }

    public String getAgentId() {
        return getUser().agentId;
    }

    public String getCropId() {
        return getUser().cropId;
    }

    /**
     * Sends a verification code for the non-register case.
     */
    public void sendCodeDefault(RxManager rxManager, Activity activity, String phone, String type, final ResultCallback<String> callback) {
        sendCode(rxManager, activity, false, phone, type, callback);
    }

    /**
     * Requests an SMS verification code for the phone number and type, sending the current user id
     * along. Errors are shown in a tip dialog over the activity.
     */
    public void sendCode(RxManager rxManager, Activity activity, boolean isRegister, String phone, String type, final ResultCallback<String> callback) {
        String userId = getUserId();

        rxManager.add((isRegister ? ApiClient.getApiService().getValidCode(phone, null, userId, type) : ApiClient.getApiService().getValidCode(phone, null, userId, type))
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {

                    @Override
                    protected void showMessage(String message) {
                        // Replaces the base handling with a dialog, so the activity must still be
                        // attached when the error arrives.
                        DialogHelper.getInstance().showTip(activity, message);
                    }

                    @Override
                    protected void onSuccess(BaseCode code) {
                        if (callback != null) {
                            // Success carries no data; the callback receives null and only signals
                            // that the code was sent.
                            callback.onResult(null);
                        }
                    }
                }));
    }

    /**
     * Serialises the list with the shared Gson; a null list gives "null".
     */
    public String ossListToJson(List<OssBean> ossBeans) {
        return AppConstants.GSON.toJson(ossBeans);
    }

    /**
     * Every themed colour in this class comes from here: one hex value for zx mode and another for
     * normal mode.
     */
    public String getThemeColor() {
        return isZxMode() ? "#E24F45" : "#9F8358";
    }

    /**
     * The test_mode flag in Hawk chooses between the test and release mini-program ids.
     */
    public String getWxAppId() {
        Boolean test = Hawk.get("test_mode", false);
        return test ? "YOUR_TEST_MINIPROGRAM_ID" : "YOUR_MINIPROGRAM_ID";
    }

    /**
     * Parses the hex theme colour into a packed int for Android colour setters.
     */
    public int getThemeColorInt() {
        return Color.parseColor(getThemeColor());
    }

    /**
     * White fill, half-dp outline in the theme colour and a radius given in dp.
     */
    public void setOutlineBackground(View view, int dpRadius) {
        view.setBackground(ShapeHelper.getInstance().solidColorRes(R.color.white)
                .stroke(DensityUtils.dp2px(0.5f), getThemeColor())
                .cornerRadius(DensityUtils.dp2px(dpRadius))
                .create());
    }

    /**
     * Builds the same background as setOutlineBackground.
     */
    public void setOutlineBackgroundAlt(View view, int dpRadius) {
        view.setBackground(ShapeHelper.getInstance()
                .solidColorRes(R.color.white)
                .stroke(DensityUtils.dp2px(0.5f), getThemeColor())
                .cornerRadius(DensityUtils.dp2px(dpRadius))
                .create());
    }

    /**
     * Same as openArticle but lets the caller choose the page type.
     */
    public void openArticleWithType(String articleId, String articleTitle, String image, String type, int articleType) {
        User user = getUser();
        String url = String.format(
                PosCommonHelper.getInstance().resolveUrl("pro/getlibrary/articleinfo?user_id=%s&article_id=%s&is_jf=%s"), user.id, articleId, user.getType());
        PosCommonHelper.getInstance().openWebViewNative(articleTitle, url, image, articleId, articleType, type, false, true, false);
    }

    /**
     * Outlined button: theme-coloured border and text on white with a 5dp radius.
     */
    public void styleButton(TextView textView) {
        setOutlineBackground(textView, 5);
        textView.setTextColor(getThemeColorInt());
    }

    /**
     * Uses a grey background and 80% white text for the disabled state.
     */
    public void styleTagText(TextView textView) {
        styleTextView(textView, 5, R.color.color_cbc, R.color.white_80);
    }

    /**
     * Gives a filled theme background and white text in every state but disabled, which uses the
     * given background and text colour resources.
     */
    public void styleTextView(TextView textView, int dpRadius, int unableBack, int unablColor) {
        Drawable drawable = ShapeHelper.getInstance()
                .solidColor(getThemeColor())
                .cornerRadius(DensityUtils.dp2px(dpRadius))
                .create();

        Drawable disabledDrawable = ShapeHelper.getInstance()
                .solidColorRes(unableBack)
                .cornerRadius(DensityUtils.dp2px(dpRadius))
                .create();

        // Focused, checked, pressed and selected all reuse the filled theme drawable, so the view
        // only looks different when disabled.
        textView.setBackground(SelectorHelper.drawableBuilder()
                .setFocusedDrawable(true, drawable)
                .setCheckedDrawable(true, drawable)
                .setPressedDrawable(true, drawable)
                .setSelectedDrawable(true, drawable)
                .setEnabledDrawable(false, disabledDrawable)
                .setDefaultDrawable(drawable)
                .build());

        // Colours are given as resources except the disabled one, which comes from the caller.
        textView.setTextColor(SelectorHelper.colorBuilder()
                .setSelectedColorRes(true, R.color.white)
                .setCheckedColorRes(true, R.color.white)
                .setPressedColorRes(true, R.color.white)
                .setEnabledColorRes(false, unablColor)
                .setDefaultColorRes(R.color.white)
                .build());
    }

    /**
     * Opens only values starting with "http", which covers https too; anything else, including
     * null, is ignored.
     */
    public void openUrl(String url) {
        if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
            PosCommonHelper.getInstance().openWebViewTitled(url);
        }
    }

    /**
     * Rounds all four corners by 5dp in the theme colour.
     */
    public void setAvatarBackground(View view) {
        setRadiusBackground(view, 5, 5, 5, 5);
    }

    /**
     * Corner order is top-left, top-right, bottom-right, bottom-left, all in dp.
     */
    public void setRadiusBackground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        setGradientBackground(view, topLeft, topRight, bottomRight, bottomLeft, getThemeColor());
    }

    public void setUniformBackground(View view, int radius, String color) {
        setGradientBackground(view, radius, radius, radius, radius, color);
    }

    /**
     * Converts each corner from dp to pixels; the colour is a hex string for ShapeHelper.
     */
    public void setGradientBackground(View view, int topLeft, int topRight, int bottomRight, int bottomLeft, String color) {
        view.setBackground(ShapeHelper.getInstance()
                .solidColor(color)
                .bottomRightRadius(DensityUtils.dp2px(bottomRight))
                .bottomLeftRadius(DensityUtils.dp2px(bottomLeft))
                .topLeftRadius(DensityUtils.dp2px(topLeft))
                .topRightRadius(DensityUtils.dp2px(topRight))
                .create());
    }

    public String getWxSchema() {
        return getUser().wxSchema;
    }

    /**
     * Picks the resource by mode and fills its single placeholder with format.
     */
    public String getLocalizedString(int zxResId, int normalResId, String format) {
        int resId = isZxMode() ? zxResId : normalResId;
        return App.getInstance().getString(resId, format);
    }

    /**
     * The drawable is fetched fresh for each call, so callers may change its bounds or tint.
     */
    public Drawable getThemeDrawable(int zxResId, int normalResId) {
        int resId = isZxMode() ? zxResId : normalResId;
        return App.getInstance().getResources().getDrawable(resId);
    }

    public void setBackgroundDrawable(View view, int zxResId, int normalResId) {
        view.setBackground(getThemeDrawable(zxResId, normalResId));
    }

    /**
     * Bounds must be set before setCompoundDrawables, as in setCompoundDrawable.
     */
    public void setLeftDrawable(TextView view, int zxResId, int normalResId) {
        Drawable drawable = getThemeDrawable(zxResId, normalResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Loads products for an organisation and product code. Error toasts are turned off, so a
     * failure is silent and the callback never runs. The callback fires only on a successful
     * result that carries data.
     */
    public void loadProducts(RxManager rxManager, String orgCode, String productCode, ResultCallback<List<PosProduct>> callback) {
        rxManager.add(ApiClient.getApiService().getPosProducts(orgCode, productCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<PosProduct>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<PosProduct>> listBaseResult) {
                        if (listBaseResult.success() && null != listBaseResult.data && callback != null) {
                            callback.onResult(listBaseResult.data);
                        }
                    }
                }.setShowErrorToast(false)));
    }

    /**
     * Tints one compound drawable slot of each view with the theme colour. Slots follow Android's
     * order: 0 left, 1 top, 2 right, 3 bottom. Views with no drawable in that slot are skipped.
     */
    public void tintCompoundDrawables(int index, TextView... viewArray) {
        if (viewArray.length > 0) {
            for (TextView view : viewArray) {
                Drawable drawable = view.getCompoundDrawables()[index];
                if (drawable != null) {
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(getThemeColorInt()));
                }
            }
        }
    }

    /**
     * Sets each view's text to the theme colour.
     */
    public void setTextColors(TextView... viewArray) {
        if (viewArray.length > 0) {
            for (TextView view : viewArray) {
                view.setTextColor(getThemeColorInt());
            }
        }
    }

    /**
     * Sets each view's background to the flat theme colour, replacing any shape.
     */
    public void setBackgroundColors(View... viewArray) {
        if (viewArray.length > 0) {
            for (View view : viewArray) {
                view.setBackgroundColor(getThemeColorInt());
            }
        }
    }

    /**
     * Fills the view with the theme colour using ShapeHelper shape value 1.
     */
    public void setBorderBackground(View view) {
        view.setBackground(ShapeHelper.getInstance()
                .shape(1)
                .solidColor(getThemeColor())
                .create());
    }

    /**
     * Runs on the splash screen. A user with saved credentials, an unexpired login and no quit
     * flag is refreshed from the server before the main page opens. Every other case, including a
     * failed refresh, logs out.
     */
    public void checkLoginAndOpenMain(RxManager rxManager, final Activity splashActivity) {
        User user = getUser();
        boolean hasUser = hasSavedCredentials();
        boolean mHasUser = hasUser;
        boolean expired = isLoginExpired();
        boolean mIsExpired = expired;
        // isQuit is read from the cached user record, before the server has confirmed anything.
        if (mHasUser && !mIsExpired && !user.isQuit()) {
            // The main page opens only after a fresh user record has been saved; any error message
            // leads to logout.
            fetchUserInfo(rxManager, getUserId(),
                    loginUser -> openMainPage(splashActivity, loginUser),
                    message -> onLoginError(message)
            );
        } else {
            logout();
        }
    }

    /**
     * Finishes the splash activity after routing, so back does not return to it.
     */
    private static void openMainPage(Activity splashActivity, User user) {
        ARouter.getInstance().build("/activity2/MainPageActivity")
                .navigation();
        splashActivity.finish();
    }

    /**
     * Requires both a stored password and a stored name plus a logged-in cached user. A user who
     * signed in by SMS code has no stored password and fails this check.
     */
    public boolean hasSavedCredentials() {
        String pwd = Hawk.get("last_login_pwd", "");
        String name = Hawk.get("last_login_name", "");
        return !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(name) && getUser().isLogin();
    }

    /**
     * Same checks as checkLoginAndOpenMain, but only refreshes the user in the background without
     * a callback, and leaves the current screen in place.
     */
    public void autoLogin(RxManager rxManager) {
        User user = getUser();
        boolean hasUser = hasSavedCredentials();
        boolean mHasUser = hasUser;
        boolean expired = isLoginExpired();
        boolean mIsExpired = expired;
        if (mHasUser && !user.isQuit() && !mIsExpired) {
            fetchUser(rxManager, null);
            return;
        }
        logout();

    }

    /**
     * Expiry is seven days, 604,800,000 ms, after the last stamped login or refresh. A missing
     * timestamp reads as 0 and counts as not expired, so a user never stamped is not forced out by
     * this check.
     */
    public boolean isLoginExpired() {
        long lastTime = Hawk.get("last_login_time", 0L);
        long currentTime = System.currentTimeMillis();
        LogUtils.logd("lastTime = " + lastTime + " , currentTime = " + currentTime);
        //需要登录
        return lastTime != 0 && currentTime - lastTime > 7 * 24 * 60 * 60 * 1000L;
    }

    /**
     * Checked, pressed and selected states use a filled theme shape with white text. The default
     * state is a white shape with a theme outline and theme text. Disabled uses a white shape with
     * a grey outline and grey text. All corners are 3dp.
     */
    public void styleRadioButton(RadioButton button) {
        Drawable drawable = ShapeHelper.getInstance()
                .solidColor(getThemeColor())
                .cornerRadius(DensityUtils.dp2px(3))
                .create();

        Drawable disabledDrawable = ShapeHelper.getInstance()
                .solidColorRes(R.color.white)
                .strokeRes(DensityUtils.dp2px(0.5f), R.color.color_999)
                .cornerRadius(DensityUtils.dp2px(3))
                .create();

        // Used when the button is in none of the listed states.
        Drawable normalDrawable = ShapeHelper.getInstance()
                .solidColorRes(R.color.white)
                .stroke(DensityUtils.dp2px(0.5f), getThemeColor())
                .cornerRadius(DensityUtils.dp2px(3))
                .create();

        button.setBackground(SelectorHelper.drawableBuilder()
                .setCheckedDrawable(true, drawable)
                .setPressedDrawable(true, drawable)
                .setSelectedDrawable(true, drawable)
                .setEnabledDrawable(false, disabledDrawable)
                .setDefaultDrawable(normalDrawable)
                .build());
        button.setTextColor(SelectorHelper.colorBuilder()
                .setSelectedColorRes(true, R.color.white)
                .setCheckedColorRes(true, R.color.white)
                .setPressedColorRes(true, R.color.white)
                .setEnabledColorRes(false, R.color.color_999)
                .setDefaultColor(getThemeColor())
                .build());

    }

    /**
     * Builds a request to open the release build of the mini program and sends it through the
     * app's Weixin API object.
     */
    public void openMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        App.getInstance().getWeixinApi().sendReq(req);
    }

    /**
     * Styles every child of each group as a radio button.
     */
    public void styleRadioGroups(RadioGroup... groupArray) {
        if (groupArray.length > 0) {
            for (RadioGroup group : groupArray) {
                int count = group.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        // Every child must be a RadioButton; any other view type throws
                        // ClassCastException here.
                        RadioButton button = (RadioButton) group.getChildAt(i);
                        styleRadioButton(button);
                    }
                }
            }
        }
    }

    /**
     * A bound user with a phone number sees the bound-number page; otherwise, including bound with
     * an empty phone, the update page opens.
     */
    public void openBindMobile() {
        User user = getUser();
        boolean phoneBind = user.isBind() && !TextUtils.isEmpty(user.phone);
        if (phoneBind) {
            ARouter.getInstance().build("/activity2/ShowBindMobileActivity").navigation();
        } else {
            ARouter.getInstance().build("/activity2/UpdateMobileActivity")
                    .navigation();
        }
    }

    /**
     * Tag background and border share the theme colour, so tags appear as solid blocks.
     */
    public void setTagLayoutColors(TagContainerLayout layout) {
        int color = getThemeColorInt();
        layout.setTagBackgroundColor(color);
        layout.setTagBorderColor(color);
    }

    /**
     * Fetches the signing data for an order, then opens the sign page with the flags and data. The
     * caller's activity finishes afterwards, if one was passed.
     */
    public void openSignPage(RxManager rxManager, Activity activity, boolean isNew, String orderNo, boolean offline, boolean isPaied) {
        rxManager.add(ApiClient.getApiService().getSignPageData(orderNo)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<SignPageData>>() {
                    @Override
                    protected void onSuccess(BaseResult<SignPageData> signPageDataBaseResult) {
                        // With no data nothing happens, not even finishing the activity. The
                        // offline argument is passed into the isOnline extra as it stands.
                        if (signPageDataBaseResult.data != null) {
                            ARouter.getInstance()
                                    .build("/activity2/OrderSaveSignPageActivity")
                                    .withBoolean("isNewOrder", isNew)
                                    .withBoolean("isOnline", offline)
                                    .withBoolean("isTransOrder", isPaied)
                                    .withObject("mSignPageData", signPageDataBaseResult.data)
                                    .navigation();

                            // Finishing after navigation leaves the sign page in place of the
                            // caller.
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                }));
    }

    /**
     * No user is exempt from the product quota check, so every order goes through verify first.
     */
    public boolean isVerified() {
        return false;
    }

    /**
     * Checks quota for a regular (non-fund) product.
     */
    public void verify(RxManager rxManager, Activity activity, String productId, String amount, ResultCallback<BaseCode> callback) {
        verifyBeforeSubmit(rxManager, activity, false, productId, amount, callback);
    }

    /**
     * Asks the server whether the product still has quota for this amount (outside fund products
     * use their own endpoint). Only a successful answer reaches the callback; a refusal shows the
     * server's message.
     */
    public void verifyBeforeSubmit(RxManager rxManager, Activity activity, boolean isFundPro, String productId, String amount, ResultCallback<BaseCode> callback) {
        rxManager.add((isFundPro ? ApiClient.getApiService().getOutsideProUsableMsg(productId, getUserId(), amount)
                : ApiClient.getApiService().getProUsableMsg(productId, getUserId(), amount))
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(activity) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        // The callback is called without a null check, so callers must always pass
                        // one.
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * A missing or expired login sends the user back to the login screen.
     */
    public void checkLogin() {
        if (!getUser().isLogin() || isLoginExpired()) {
            logout();
        }
    }

    /**
     * Sets a three-state check icon on the left of the box. The checked icon follows the theme
     * mode, while the disabled and normal icons are the same in both modes.
     */
    public void setCheckBoxDrawables(CheckBox checkBox) {
        Drawable checked = App.getInstance().getResources()
                .getDrawable(isZxMode() ?
                        R.mipmap.icon_cb_checked_zx365 : R.mipmap.icon_cb_checked);

        Drawable disable = App.getInstance().getResources()
                .getDrawable(R.mipmap.icon_cb_disable);
        Drawable normal = App.getInstance().getResources()
                .getDrawable(R.mipmap.icon_cb_normal);
        StateListDrawable drawable = SelectorHelper.drawableBuilder()
                .setCheckedDrawable(true, checked)
                .setPressedDrawable(true, checked)
                .setSelectedDrawable(true, checked)
                .setEnabledDrawable(false, disable)
                .setDefaultDrawable(normal)
                .build();
        // The StateListDrawable is sized from its minimum size so setCompoundDrawables can draw
        // it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Solid theme fill with uniform corners given in dp.
     */
    public void setShapeBackground(View view, int dpRadius) {
        view.setBackground(ShapeHelper.getInstance()
                .solidColor(getThemeColor())
                .cornerRadius(DensityUtils.dp2px(dpRadius))
                .create());
    }

    /**
     * Slot 0 is the left drawable.
     */
    public void tintLeftDrawables(TextView... viewArray) {
        tintCompoundDrawables(0, viewArray);
    }

    /**
     * Slot 2 is the right drawable.
     */
    public void tintRightDrawables(TextView... viewArray) {
        tintCompoundDrawables(2, viewArray);
    }

    /**
     * Tints each image with the theme colour through the compat helper, so older API levels work
     * too.
     */
    public void tintImageViews(ImageView... imageViews) {
        if (imageViews.length > 0) {
            for (ImageView view : imageViews) {
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(getThemeColorInt()));
            }
        }
    }

    /**
     * Fills the shop path with the user id and user type, then opens it titled 我的微店 with page type
     * 103.
     */
    public void openMicroShop() {
        String url = PosCommonHelper.getInstance().resolveUrl("pro/microshop/myMicroShop?sys_id=%s&souce=%s");
        User user = getUser();

        String finalUrl = String.format(url, user.id, user.getType());
        PosCommonHelper.getInstance().openWebViewNoRefresh("我的微店", finalUrl, 103, true);
    }

    /**
     * Formats a value as a two-decimal amount after dividing by 1,000,000. For example, 2500000f
     * becomes "2500000.0", parses to 2500000 and shows as "2.50". A parse failure returns "0.00".
     */
    public String formatMoney(float val) {
        String moneyStr = "0.00";
        NumberFormat format = new DecimalFormat("0.00");
        try {
            // Parsing the float's string form through the same format keeps the full value,
            // because DecimalFormat parsing is not limited by the output pattern.
            Number number = format.parse(String.valueOf(val));
            double money = number.doubleValue() / 1000000;

            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            moneyStr = format.format(money);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return moneyStr;
    }

    /**
     * Shows a short toast when the app is missing and returns the check result, so callers can
     * stop early.
     */
    public boolean checkWxInstalled(Context context) {
        boolean result = App.getInstance().getWeixinApi().isWXAppInstalled();
        if (!result) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Finds this app's label by scanning every installed package. Packages flagged as system apps
     * are skipped, so if this app carries that flag, or is not found, the result is "".
     */
    public String getAppName(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packInfos.size(); i++) {
            PackageInfo info = packInfos.get(i);
            //通过flag去过滤系统app
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // Only the entry whose package name equals this app's own name counts.
                if (TextUtils.equals(info.packageName, context.getPackageName())) {
                    return info.applicationInfo.loadLabel(packageManager).toString();
                }

            }
        }
        return "";
    }

    public void clearViews(View... views) {
        if (views.length > 0) {
            for (View view : views) {
            }
        }
    }

    /**
     * Splits a comma-separated link string into OssBeans. String.split drops trailing empty
     * strings, so "a,b," from joinOssLinks gives two beans. Empty input returns null.
     */
    public List<OssBean> splitOssBeans(String tranJson) {
        if (TextUtils.isEmpty(tranJson)) return null;

        List<OssBean> ossBeans = new ArrayList<>();
        String[] list = tranJson.split(",");
        for (String link : list) {
            ossBeans.add(new OssBean(link));
        }
        return ossBeans;
    }

    /**
     * Keeps the dictionary entries whose key appears in a comma-separated list, in source order.
     * Empty input gives an empty list.
     */
    public List<Dict> matchDicts(String system, List<Dict> dictSource) {
        List<Dict> dictList = new ArrayList<>();
        if (TextUtils.isEmpty(system) || CollectionUtils.isEmpty(dictSource)) return dictList;
        // Parts are not trimmed, so "1, 2" holds " 2", which does not match key "2".
        List<String> subList = Arrays.asList(system.split(","));

        for (Dict dict : dictSource) {
            if (subList.contains(dict.getKey())) {
                dictList.add(dict);
            }
        }

        return dictList;
    }

}
