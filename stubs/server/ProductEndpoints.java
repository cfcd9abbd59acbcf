/*
 * Part of the stand-in backend (see StandInServer): products (types, lists, detail, rates, the
 * user's channels and studios, POS terminals, paper contracts) and their files (lock status, daily
 * view limits with an SMS code to the customer, access applications and their audit, sending a
 * file to a customer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class ProductEndpoints {

    private static final String[] FILE_LISTS = {"productBaseFilesList", "productFilesList", "projectFilesList"};

    private ProductEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("api/blade-product/product/appProductTypeList", r -> s.table("productTypes"));
        // productId names the product of the order being switched (the list for a switch), not a keyword
        s.route("api/blade-product/product/appProductList", r -> filter(s.table("products"), o ->
                ("2".equals(r.param("isEntrust")) ? eq(o, "isSignEntrust", "1") : true)
                        && (r.param("appProType") == null || "0".equals(r.param("appProType")) || eq(o, "proType", r.param("appProType")))));
        s.route("api/blade-product/product/appBatchEntrustProductList", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.param("productIds")).split(","));
            return filter(s.table("products"), o -> ids.contains(str(o, "id")));
        });
        s.route("api/blade-product/product/appProductDetail", r -> productDetail(s, r.param("id")));
        s.route("api/blade-product-outside/productoutside/appProductDetail", r -> productDetail(s, r.param("id")));
        // the older API's detail (ResultBean): the product under the old field names
        s.route("request/queryProDetail", r -> {
            JsonObject product = Store.byId(s, "products", r.param("pId"));
            return product == null ? new StandInServer.Failure(400, "产品不存在") : ShareEndpoints.result(oldDetail(product), 1, 1);
        });
        s.route("api/blade-product/productsalesfees/selectProductRateAll", r -> {
            JsonObject rate = rate(s, r.param("productId"), r.param("qjPeriord"), r.param("userAmount"));
            return rate == null ? new StandInServer.Failure(400, "未找到产品费率") : rate;
        });
        s.route("api/blade-product/productsalesfees/selectProductRate", r -> {
            JsonObject rate = rate(s, r.param("productId"), r.param("qjPeriord"), r.param("userAmount"));
            return rate == null ? new StandInServer.Failure(400, "未找到产品费率") : str(rate, "rate");
        });
        s.route("api/blade-order/channel/getUserChannel", r -> userDicts(s, r, "channels"));
        s.route("api/blade-order/studio/getUserStudio", r -> userDicts(s, r, "studios"));
        Store.all(s, "api/blade-workcircle/pos/listByProductId", "posTerminals", "productId");
        s.route("api/blade-workcircle/pos/validTerminalNo", r -> {
            JsonObject pos = Endpoints.first(s.table("posTerminals"), o -> eq(o, "productId", r.param("productId"))
                    && eq(o, "terminalNo", r.param("terminalNo")));
            return pos == null ? new StandInServer.Failure(400, "终端号不存在") : pos;
        });
        s.route("api/blade-product/papercontract/paperConQRCodeScan", r -> {
            // a paper contract's QR names its order number; an order already made with it is named too
            JsonObject contract = Endpoints.first(s.table("paperContracts"), o -> eq(o, "qrCode", r.param("qrCode")));
            if (contract == null) {
                return new StandInServer.Failure(400, "无效的合同二维码");
            }
            JsonObject order = Endpoints.first(s.table("orders"), o -> eq(o, "orderNo", str(contract, "orderNo")));
            JsonObject product = Store.byId(s, "products", str(contract, "productId"));
            return Store.obj("orderNo", str(contract, "orderNo"), "orderNoShort", str(contract, "orderNoShort"),
                    "productId", str(contract, "productId"), "proType", product == null ? "" : str(product, "proType"),
                    "fundId", order == null ? "" : str(order, "fundId"));
        });

        // files
        s.route("api/blade-product/productfiles/checkFilePermission", r -> {
            JsonObject product = Store.byId(s, "products", r.param("productId"));
            // "0" locks the files of the product for users outside its sales list
            String userId = Store.userId(s, r);
            return product == null || !product.has("lockedFor") ? "1"
                    : product.getAsJsonArray("lockedFor").toString().contains("\"" + userId + "\"") ? "0" : "1";
        });
        s.route("api/blade-product/productvisitrecord/getViewCount", r -> {
            JsonObject file = file(s, r.param("productFileId"));
            if (file == null) {
                return new StandInServer.Failure(400, "文件不存在");
            }
            int left = viewsLeft(s, file, Store.userId(s, r));
            JsonObject answer = Store.obj("needApply", "0", "viewCount", String.valueOf(left));
            answer.addProperty("needMsg", eq(file, "needMsg", "true"));
            return answer;
        });
        s.route("api/blade-product/productfilesapplyrecord/getViewCount", r -> {
            JsonObject file = file(s, r.param("productFileId"));
            JsonObject user = Store.user(s, r);
            if (file == null || user == null) {
                return new StandInServer.Failure(400, "文件不存在");
            }
            int left = viewsLeft(s, file, str(user, "id"));
            JsonObject apply = lastApply(s, str(file, "id"), str(user, "id"));
            String needApply = !eq(file, "needApply", "true") ? "0"
                    : str(user, "authorizerId").isEmpty() ? "1"
                    : apply != null && eq(apply, "status", "0") ? "2"
                    : apply != null && eq(apply, "status", "1") ? (left > 0 ? "0" : "3")
                    : "4";
            JsonObject answer = Store.obj("needApply", needApply, "viewCount", String.valueOf(left));
            answer.addProperty("needMsg", false);
            return answer;
        });
        s.route("api/blade-product/productfilesapplyrecord/save", r -> {
            JsonObject file = file(s, r.param("productFileId"));
            JsonObject user = Store.user(s, r);
            if (file == null || user == null) {
                return new StandInServer.Failure(400, "文件不存在");
            }
            JsonObject apply = lastApply(s, str(file, "id"), str(user, "id"));
            if (apply != null && eq(apply, "status", "0")) {
                return new StandInServer.Failure(400, "申请已提交，待处理");
            }
            Store.save(s, "fileApplies", Store.obj("productId", r.param("productId"), "productFileId", str(file, "id"),
                    "auditorId", str(user, "authorizerId"), "status", "0", "statusName", "待审核",
                    "content", str(user, "realName") + "申请查看《" + str(file, "fileName") + "》"), user);
            return null;
        });
        // file-view requests: status 0 pending (the row offers its actions), 1 agreed, 2 rejected;
        // auditPage?auditStatus=1 lists the pending ones; audit takes 2 to agree and 1 to reject
        s.route("api/blade-product/productfilesapplyrecord/auditPage", r -> {
            String auditor = Store.userId(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(s.table("fileApplies"), o -> eq(o, "auditorId", auditor)
                    && (!"1".equals(r.param("auditStatus")) || eq(o, "status", "0")))) {
                JsonObject row = a.deepCopy();
                row.addProperty("showActions", eq(a, "status", "0"));
                rows.add(row);
            }
            return Endpoints.page(rows, r);
        });
        s.route("api/blade-product/productfilesapplyrecord/audit", r -> {
            String status = r.param("auditStatus");
            int n = 0;
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                JsonObject a = Store.byId(s, "fileApplies", id);
                if (a != null && eq(a, "status", "0")) {
                    a.addProperty("status", "2".equals(status) ? "1" : "2");
                    a.addProperty("statusName", "2".equals(status) ? "已同意" : "已拒绝");
                    a.addProperty("auditTime", Store.now());
                    n++;
                }
            }
            return n == 0 ? new StandInServer.Failure(400, "没有待审核的申请") : null;
        });
        s.route("api/blade-product/productvisitrecord/getValidCode", r -> Endpoints.sendSmsTo(s, r.param("phone")));
        s.route("api/blade-app/app/getValidCode", r -> Endpoints.sendSmsTo(s, r.param("phone")));
        s.route("api/blade-product/productvisitrecord/validCodeAndSaveRecord", r -> {
            JsonObject codes = s.state().getAsJsonObject("smsCodes");
            String phone = r.param("phone");
            if (phone == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(r.param("validCode"))) {
                return new StandInServer.Failure(400, "验证码不正确");
            }
            codes.remove(phone);
            Store.save(s, "fileVisits", Store.obj("productFileId", r.param("fileId"), "phone", phone,
                    "visitTime", Store.now()), Store.user(s, r));
            return null;
        });
        s.route("api/blade-product/productvisitrecord/baseFile2Customer", r -> fileToCustomer(s, r));
        s.route("api/blade-product-outside/productvisitrecord/file2Customer", r -> fileToCustomer(s, r));
    }

    private static Object productDetail(StandInServer s, String id) {
        JsonObject product = Store.byId(s, "products", id);
        if (product == null) {
            return new StandInServer.Failure(400, "产品不存在");
        }
        // the terms the order forms offer: the product's rate periods, as a JSON text of dicts
        JsonObject row = product.deepCopy();
        JsonArray terms = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : product.has("rates") ? product.getAsJsonArray("rates") : new JsonArray()) {
            String period = str(e.getAsJsonObject(), "period");
            if (seen.add(period)) {
                terms.add(Store.obj("dictKey", period, "dictValue", period + "个月"));
            }
        }
        row.addProperty("periodJsonData", terms.toString());
        if (!row.has("prefixLetter")) {
            row.addProperty("prefixLetter", "");
        }
        return row;
    }

    /** A product in the older detail's shape: its files in one list, its rates by amount with a column per period. */
    private static JsonObject oldDetail(JsonObject p) {
        JsonObject d = Store.obj("productId", str(p, "id"), "productName", str(p, "proInnerName"), "proTypeName", str(p, "productTypeName"),
                "raiseMoney", str(p, "raiseMoney"), "minMoney", str(p, "minMoney"), "proTerm", str(p, "proTermName"));
        JsonArray files = new JsonArray();
        for (String list : FILE_LISTS) {
            for (JsonElement e : p.has(list) ? p.getAsJsonArray(list) : new JsonArray()) {
                String url = str(e.getAsJsonObject(), "fileUrl");
                files.add(Store.obj("title", str(e.getAsJsonObject(), "fileName"), "fileName", url.substring(url.lastIndexOf('/') + 1), "fileUrl", url));
            }
        }
        java.util.Map<String, JsonObject> byMoney = new java.util.LinkedHashMap<>();
        JsonArray periods = new JsonArray();
        for (JsonElement e : p.has("rates") ? p.getAsJsonArray("rates") : new JsonArray()) {
            JsonObject rate = e.getAsJsonObject();
            JsonObject period = Store.obj("key", str(rate, "period"), "value", str(rate, "period"));
            if (!periods.contains(period)) {
                periods.add(period);
            }
            byMoney.computeIfAbsent(str(rate, "minAmount"), m -> Store.obj("money", m)).addProperty("rate" + str(rate, "period"), str(rate, "rate"));
        }
        d.add("fileArray", files);
        d.add("rateArray", StandInServer.GSON.toJsonTree(byMoney.values()));
        d.add("conPeriod", periods);
        return d;
    }

    /** The product's rate row for the period, with the highest minimum amount not above the amount. */
    static JsonObject rate(StandInServer s, String productId, String period, String amount) {
        JsonObject product = Store.byId(s, "products", productId);
        if (product == null || !product.has("rates")) {
            return null;
        }
        double value = Store.num(amount);
        JsonObject best = null;
        for (JsonElement e : product.getAsJsonArray("rates")) {
            JsonObject rate = e.getAsJsonObject();
            boolean periodOk = period == null || period.isEmpty() || eq(rate, "period", period);
            if (periodOk && Store.num(rate, "minAmount") <= value
                    && (best == null || Store.num(rate, "minAmount") > Store.num(best, "minAmount"))) {
                best = rate;
            }
        }
        if (best == null) {
            return null;
        }
        return Store.obj("rate", str(best, "rate"), "extRate", str(best, "extRate"),
                "entrustRate", str(best, "entrustRate"), "isSignAdditional", str(product, "isSignAdditional"));
    }

    private static Object userDicts(StandInServer s, StandInServer.Request r, String table) {
        JsonObject user = Store.user(s, r);
        List<String> mine = new ArrayList<>();
        if (user != null && user.has(table)) {
            user.getAsJsonArray(table).forEach(e -> mine.add(e.getAsString()));
        }
        return filter(s.table(table), o -> mine.contains(str(o, "id")));
    }

    static JsonObject file(StandInServer s, String fileId) {
        for (JsonElement p : s.table("products")) {
            for (String list : FILE_LISTS) {
                JsonObject product = p.getAsJsonObject();
                if (product.has(list)) {
                    JsonObject f = Endpoints.first(product.getAsJsonArray(list), o -> eq(o, "id", fileId));
                    if (f != null) {
                        return f;
                    }
                }
            }
        }
        return null;
    }

    /** The file's daily view limit less the views the user's customers made today. */
    private static int viewsLeft(StandInServer s, JsonObject file, String userId) {
        int used = filter(s.table("fileVisits"), o -> eq(o, "productFileId", str(file, "id"))
                && eq(o, "userId", userId) && str(o, "visitTime").startsWith(Store.today())).size();
        return Math.max(0, Endpoints.parse(str(file, "viewLimit"), 99) - used);
    }

    private static JsonObject lastApply(StandInServer s, String fileId, String userId) {
        List<JsonObject> applies = filter(s.table("fileApplies"), o -> eq(o, "productFileId", fileId) && eq(o, "userId", userId));
        return applies.isEmpty() ? null : applies.get(applies.size() - 1);
    }

    /** Sends a file to a customer: kept as a share, answered with the text the app shows. */
    private static Object fileToCustomer(StandInServer s, StandInServer.Request r) {
        JsonObject file = file(s, r.param("productFileId"));
        JsonObject customer = Store.byId(s, "customers", r.param("customerId"));
        if (file == null || customer == null) {
            return new StandInServer.Failure(400, "文件或客户不存在");
        }
        if (str(customer, "unionId").isEmpty()) {
            return new StandInServer.Failure(400, "该客户未关注公众号");
        }
        Store.save(s, "fileShares", Store.obj("productFileId", str(file, "id"), "customerId", str(customer, "id"),
                "unionId", str(customer, "unionId"), "mobile", r.param("mobile")), Store.user(s, r));
        return Store.obj("baseFileViewImg", str(file, "fileViewUrl"),
                "viewText", "《" + str(file, "fileName") + "》已发送给" + str(customer, "customerName"),
                "resText", "发送成功");
    }
}
