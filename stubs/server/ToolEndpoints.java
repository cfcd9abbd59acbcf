/*
 * Part of the stand-in backend (see StandInServer): the older tools of the "我的" tool grid:
 * performance reports (a reported payment with its adviser, product and voucher photo) and
 * sign-up activities (created by a department's staff who may add them, with the customers who
 * signed up and the activity's QR). Older API: the answer is the ResultBean envelope (results, totalPage, totalNo).
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class ToolEndpoints {

    private ToolEndpoints() {
    }

    static void register(StandInServer s) {
        // performance reports: the reporter's and the adviser's
        s.route("request/performanceList", r -> {
            List<JsonObject> rows = filter(s.table("performances"), o -> eq(o, "uId", r.param("uId")) || eq(o, "reporterId", r.param("uId")));
            rows.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
            return paged(r, rows);
        });
        s.route("request/getPerformanceDetail", r -> ShareEndpoints.result(Store.byId(s, "performances", r.param("id")), 1, 1));
        s.route("request/deletePerformanceDetail", r -> Store.delete(s, "performances", r.param("id")) == 0
                ? new StandInServer.Failure(400, "记录不存在") : ShareEndpoints.result(null, 0, 0));
        s.route("request/savePerformance", r -> savePerformance(s, r, false));
        s.route("request/updatePerformance", r -> savePerformance(s, r, true));
        s.route("request/queryAppProductJZGJ", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : filter(s.table("products"), o -> Store.like(o, r.param("pId"), "id"))) {
                rows.add(Store.obj("productId", str(p, "id"), "productName", str(p, "proInnerName"),
                        "productFullName", str(p, "proOutName"), "minMoney", (int) Store.num(p, "minMoney"),
                        "proTerm", str(p, "proTerm"), "isOnline", "2"));
            }
            return ShareEndpoints.result(rows, 1, rows.size());
        });
        // the advisers of the caller's office, by name
        s.route("request/queryOfficeUsers", r -> {
            JsonObject me = Endpoints.findUser(s, "id", r.param("uId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : filter(s.table("users"), o -> me != null && eq(o, "deptId", str(me, "deptId"))
                    && Store.like(o, r.param("uName"), "realName"))) {
                rows.add(Store.obj("id", str(u, "id"), "name", str(u, "realName")));
            }
            return paged(r, rows);
        });

        // sign-up activities
        s.route("36/signActiveList", r -> {
            JsonObject me = Endpoints.findUser(s, "id", r.param("sys_id"));
            String[] period = period(r.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(s.table("signActives"), o -> me != null && eq(o, "deptId", str(me, "deptId"))
                    && Store.like(o, r.param("keyword"), "name")
                    && within(str(o, "start"), period[0], period[1])
                    && within(str(o, "start"), r.param("start"), r.param("end") == null ? null : r.param("end") + "~"))) {
                rows.add(0, shown(s, a, r.param("sys_id")));
            }
            return paged(r, rows);
        });
        s.route("request/queryUserActivityAddPermission", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("uId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("uId", r.param("uId"));
            answer.add("addActivityPermission", user == null ? null : user.get("addActivityPermission"));
            return ShareEndpoints.result(answer, 1, 1);
        });
        s.route("36/signActiveAddActive", r -> saveActive(s, r, null));
        s.route("36/upActive", r -> saveActive(s, r, Store.byId(s, "signActives", r.param("active_id"))));
        s.route("36/signActiveDel", r -> {
            JsonObject a = Store.byId(s, "signActives", r.param("active_id"));
            if (a == null || !eq(a, "sys_id", r.param("sys_id"))) {
                return new StandInServer.Failure(400, "只能删除自己创建的活动");
            }
            Store.delete(s, "signActives", r.param("active_id"));
            return ShareEndpoints.result(null, 0, 0);
        });
        s.route("36/getOfficeCard", r -> {
            List<JsonObject> goods = filter(s.table("officeCards"), o -> eq(o, "office_id", r.param("office_id")));
            return ShareEndpoints.result(goods, 1, goods.size());
        });
        s.route("36/signActiveInfo", r -> {
            JsonObject a = Store.byId(s, "signActives", r.param("active_id"));
            StandInServer.Raw answer = paged(r, filter(s.table("signApplies"), o -> eq(o, "active_id", r.param("active_id"))));
            ((JsonObject) answer.body).addProperty("active_name", a == null ? "" : str(a, "name"));
            ((JsonObject) answer.body).addProperty("goods_name", a == null ? "" : str(a, "goods_name"));
            return answer;
        });
    }

    /** The report in the form's encrypted "value" part, with the voucher photo when one is sent. */
    private static Object savePerformance(StandInServer s, StandInServer.Request r, boolean update) {
        JsonObject values = JsonParser.parseString(String.valueOf(crypto.TripleDesHelper.decrypt(String.valueOf(r.param("value"))))).getAsJsonObject();
        JsonObject old = Store.byId(s, "performances", str(values, "id"));
        if (update != (old != null)) {
            return new StandInServer.Failure(400, "记录不存在");
        }
        JsonObject product = Store.byId(s, "products", str(values, "pId"));
        JsonObject adviser = Endpoints.findUser(s, "id", str(values, "uId"));
        JsonObject reporter = Endpoints.findUser(s, "id", str(values, "createBy"));
        if (product == null || adviser == null || reporter == null) {
            return new StandInServer.Failure(400, "产品或理财顾问不存在");
        }
        values.remove("pId");
        values.remove("createBy");
        values.addProperty("productId", str(product, "id"));
        values.addProperty("productName", str(product, "proInnerName"));
        values.addProperty("uName", str(adviser, "realName"));
        values.addProperty("officeName", str(adviser, "deptName"));
        if (old == null) {
            values.addProperty("reporterId", str(reporter, "id"));
            values.addProperty("createBy", str(reporter, "realName"));
            values.addProperty("createDate", Store.now());
            values.addProperty("resNo", "YJ" + s.newCode(8));
        }
        JsonObject row = Store.save(s, "performances", values, null);
        if (r.params.containsKey("orderVoucher#bytes")) {
            String path = "upload/performance/" + str(row, "id") + "/" + r.param("orderVoucher");
            s.files().put(path, r.param("orderVoucher#bytes").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            row.addProperty("transferImage", "http://media.example/" + path);
        }
        return ShareEndpoints.result(null, 0, 0);
    }

    /** A new activity of the caller's office, or the caller's changes to one not yet started. */
    private static Object saveActive(StandInServer s, StandInServer.Request r, JsonObject old) {
        JsonObject me = Endpoints.findUser(s, "id", r.param("sys_id"));
        if (me == null || (old == null) != (r.param("active_id") == null) || old != null && !eq(old, "sys_id", str(me, "id"))) {
            return new StandInServer.Failure(400, "活动不存在");
        }
        JsonObject values = Store.fields(r);
        values.remove("active_id");
        JsonObject goods = Endpoints.first(s.table("officeCards"), o -> eq(o, "goods_id", r.param("goods_id")));
        values.addProperty("goods_name", goods == null ? "" : str(goods, "goods_name"));
        values.addProperty("stock", goods == null ? "" : str(goods, "stock"));
        if (old == null) {
            values.addProperty("sys_name", str(me, "realName"));
            values.addProperty("deptId", str(me, "deptId"));
            values.addProperty("add_time", Store.now());
        } else {
            values.addProperty("id", str(old, "id"));
        }
        JsonObject row = Store.save(s, "signActives", values, null);
        row.addProperty("qr", "http://media.example/active/" + str(row, "id") + "/qr.png");
        return ShareEndpoints.result(null, 0, 0);
    }

    /** An activity as the caller sees it: its state by the clock, whether it is theirs, its sign-ups. */
    private static JsonObject shown(StandInServer s, JsonObject a, String userId) {
        JsonObject row = a.deepCopy();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        row.addProperty("status", now.compareTo(str(a, "start")) < 0 ? "1" : now.compareTo(str(a, "end")) < 0 ? "2" : "3");
        row.addProperty("own", eq(a, "sys_id", userId) ? "1" : "0");
        row.addProperty("joinCount", String.valueOf(filter(s.table("signApplies"), o -> eq(o, "active_id", str(a, "id"))).size()));
        return row;
    }

    /** The first day of this year, quarter or month ("年", "季度", "月") and of the next one; none for others. */
    private static String[] period(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int months = "年".equals(type) ? 12 : "季度".equals(type) ? 3 : "月".equals(type) ? 1 : 0;
        if (months == 0) {
            return new String[]{null, null};
        }
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / months * months);
        String from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        c.add(Calendar.MONTH, months);
        return new String[]{from, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())};
    }

    /** True when the time is on or after from and before before (either may be empty). */
    private static boolean within(String time, String from, String before) {
        return (from == null || from.isEmpty() || time.compareTo(from) >= 0)
                && (before == null || before.isEmpty() || time.compareTo(before) < 0);
    }

    /** One page of the rows in the old envelope; all of them when the request names no page size. */
    private static StandInServer.Raw paged(StandInServer.Request r, List<JsonObject> rows) {
        return ShareEndpoints.paged(r, rows, Math.max(rows.size(), 1));
    }
}
