/*
 * Part of the stand-in backend (see StandInServer): the home page (banners, icons, stat cards and
 * ranking computed from orders, ranking alerts, performance to confirm), tasks and messages, and
 * the H5 pages the app opens (privacy policy, a message, a product file, the ranking history).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class HomeEndpoints {

    /** How many of a task's records its detail lists; the rest open from the detail's 查看全部. */
    private static final int DETAIL_RECORDS = 3;

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        registerPages(s);
        Store.list(s, "api/blade-app/cmsbanner/page", "banners", "iphoneType", "showLocation");
        s.route("api/blade-app/iconconfig/iconCodelists-new", r -> filter(s.table("iconGroups"), o -> Store.matches(r, "categoryType").test(o)
                && (r.param("showLocation") == null || java.util.Arrays.asList(r.param("showLocation").split(",")).contains(str(o, "showLocation")))));
        s.route("api/blade-app/iconconfig/iconCodelists", r -> {
            Map<String, JsonArray> byLocation = new LinkedHashMap<>();
            for (JsonObject icon : filter(s.table("icons"), Store.matches(r, "showLocation"))) {
                byLocation.computeIfAbsent(str(icon, "showLocation"), k -> new JsonArray()).add(icon);
            }
            return byLocation;
        });
        s.route("api/blade-fund/fundreport/indexStatSummary", r -> statSummaries(s, Store.user(s, r)));
        s.route("api/blade-rankList/rankinglistconfig/indexUserPerformanceRank", r -> rank(s, Store.user(s, r)));
        s.route("api/blade-rankList/rankinglistalert/list", r -> {
            String userId = Store.userId(s, r);
            List<JsonObject> unread = filter(s.table("rankingAlerts"),
                    o -> eq(o, "userId", userId) && eq(o, "readStatus", "0"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject alert : unread) {
                shown.add(alert.deepCopy());
                alert.addProperty("readStatus", "1");
            }
            return shown;
        });
        s.route("api/blade-performance/performancedetail/validNeedUserConfirm", r -> {
            int n = OrderEndpoints.toConfirm(s, Store.userId(s, r)).size();
            return Store.obj("needConfirm", n > 0 ? "1" : "0",
                    "performConfirmText", n > 0 ? "您有" + n + "笔业绩待确认，请及时确认" : "");
        });
        s.route("api/blade-rankList/usergoldaccount/detail", r -> {
            String userId = Store.userId(s, r);
            double total = 0;
            for (JsonObject rec : filter(s.table("taskRecords"), o -> eq(o, "userId", userId))) {
                total += Store.num(rec, "reward");
            }
            return Store.obj("userId", userId, "todayGold", Store.money(todaySum(s, userId)), "freezeAmount", "0",
                    "balance", Store.money(total), "displayFlag", "1", "detailUrl", "");
        });

        // tasks
        s.route("api/blade-rankList/businesstaskconfig/userTaskList", r -> taskCates(s, Store.userId(s, r)));
        s.route("api/blade-rankList/businesstaskuserrecord/userTaskDetail", r -> {
            String userId = Store.userId(s, r);
            JsonObject task = Store.byId(s, "tasks", r.param("taskId"));
            if (task == null) {
                return new StandInServer.Failure(400, "任务不存在");
            }
            JsonObject detail = task.deepCopy();
            JsonArray finished = new JsonArray();
            List<JsonObject> all = records(s, userId, str(task, "id"));
            all.stream().limit(DETAIL_RECORDS).forEach(finished::add);
            detail.add("finishedList", finished);
            detail.addProperty("isMoreFlag", all.size() > DETAIL_RECORDS); // the rest in the record list
            boolean handedInToday = all.stream().anyMatch(o -> str(o, "finishTime").startsWith(Store.today()));
            detail.addProperty("auditStatus", handedInToday ? "2" : "1"); // "1": nothing handed in today
            detail.addProperty("auditStatusName", handedInToday ? "待审核" : "");
            detail.addProperty("taskStatus", finished.size() > 0 ? "1" : "0");
            detail.addProperty("editFlag", !handedInToday);
            return detail;
        });
        s.route("api/blade-rankList/businesstaskuserrecord/userTaskDetailList", r -> Endpoints.page(
                filter(s.table("taskRecords"), Store.matches(r, "userId", "taskId", "articleId")), r));
        Store.list(s, "api/blade-rankList/businesstaskuserrecord/page", "taskRecords", "userId");
        s.route("api/blade-rankList/businesstaskuserrecord/getTodaySum", r -> {
            String userId = Store.userId(s, r);
            double total = 0;
            int today = 0;
            for (JsonObject rec : records(s, userId, null)) {
                total += Store.num(rec, "reward");
                today += str(rec, "finishTime").startsWith(Store.today()) ? 1 : 0;
            }
            return Store.obj("todayCount", today, "todayCoins", Store.money(todaySum(s, userId)),
                    "totalCoins", Store.money(total), "totalCoinsUnit", "金币");
        });
        s.route("api/blade-rankList/businesstaskuserrecord/updateComplete", r -> {
            JsonObject task = Store.byId(s, "tasks", r.param("taskId"));
            JsonObject user = Store.user(s, r);
            if (task == null || user == null) {
                return new StandInServer.Failure(400, "任务不存在");
            }
            JsonObject rec = Store.obj("taskId", str(task, "id"), "taskName", str(task, "taskName"),
                    "taskType", str(task, "taskType"), "reward", str(task, "reward"),
                    "rewardTypeName", str(task, "rewardTypeName"), "finishImg", r.param("finishImg"),
                    "finishTime", Store.now(), "finishDesc", "已完成");
            Store.save(s, "taskRecords", rec, user);
            return null;
        });

        // messages
        s.route("api/blade-app/usermessage/getMsgOverViewList", r -> {
            String userId = Store.userId(s, r);
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : filter(s.table("messageTypes"), o -> true)) {
                JsonObject t = type.deepCopy();
                List<JsonObject> mine = messages(s, userId, str(type, "msgType"));
                int unread = 0;
                for (JsonObject m : mine) {
                    unread += eq(m, "readStatus", "0") ? 1 : 0;
                }
                t.addProperty("notReadCount", unread);
                if (!mine.isEmpty()) {
                    t.addProperty("content", str(mine.get(0), "title"));
                    t.addProperty("createDate", str(mine.get(0), "createDate"));
                }
                types.add(t);
            }
            return types;
        });
        s.route("api/blade-app/usermessage/getMsgListByType", r -> {
            JsonObject page = Endpoints.page(messages(s, Store.userId(s, r), r.param("msgType")), r);
            JsonArray shown = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("records")) {
                shown.add(e.deepCopy());
                e.getAsJsonObject().addProperty("readStatus", "1");
            }
            page.add("records", shown);
            return page;
        });
        s.route("api/blade-app/usermessage/getNotReadCount", r ->
                filter(s.table("messages"), o -> eq(o, "userId", Store.userId(s, r)) && eq(o, "readStatus", "0")).size());
        s.route("api/blade-app/usermessage/changeShareStatus", r -> {
            JsonObject msg = Store.byId(s, "messages", r.param("msgId"));
            if (msg == null) {
                return new StandInServer.Failure(400, "消息不存在");
            }
            msg.addProperty("shareStatus", "1");
            return null;
        });
    }

    /** The server's H5 pages the app opens in its web views, written from the state. */
    static void registerPages(StandInServer s) {
        for (String privacy : new String[]{"detailPrivacy", "detailPrivacy365", "detailPrivacyJh"}) {
            s.route("api/blade-app/front/" + privacy, r -> html("隐私政策", str(s.state().getAsJsonObject("pages"), "privacy")));
        }
        for (String path : new String[]{"api/blade-app/front/showMsg", "api/blade-app/message/detail"}) {
            s.route(path, r -> {
                JsonObject msg = Store.byId(s, "messages", r.param("msgId") != null ? r.param("msgId") : r.param("id"));
                if (msg == null) {
                    return html("消息", "消息不存在");
                }
                msg.addProperty("readStatus", "1");
                return html(str(msg, "title"), str(msg, "content") + "<p>" + str(msg, "createDate") + "</p>");
            });
        }
        for (String path : new String[]{"api/blade-product/productFront/fileDetail",
                "api/blade-product-outside/productOutsideFront/fileDetail"}) {
            s.route(path, r -> {
                JsonObject file = ProductEndpoints.file(s, r.param("id"));
                if (file == null) {
                    return html("文件", "文件不存在");
                }
                Store.save(s, "fileVisits", Store.obj("productFileId", str(file, "id"), "visitTime", Store.now(),
                        "userId", r.param("userId")), null);
                return html(str(file, "fileName"), "<a href=\"" + str(file, "fileUrl") + "\">" + str(file, "fileName") + "</a>");
            });
        }
        s.route("api/blade-rankList/rankingFront/toRankingHistory", r -> {
            StringBuilder rows = new StringBuilder("<ol>");
            List<JsonObject> users = filter(s.table("users"), o -> true);
            users.sort((a, b) -> Double.compare(amount(s, str(b, "id")), amount(s, str(a, "id"))));
            for (JsonObject u : users) {
                rows.append("<li>").append(str(u, "realName")).append(" ").append(Store.money(amount(s, str(u, "id")))).append("万元</li>");
            }
            return html("业绩排行", rows.append("</ol>").toString());
        });
    }

    private static double amount(StandInServer s, String userId) {
        double sum = 0;
        for (JsonObject o : OrderEndpoints.effective(s, o -> eq(o, "userId", userId))) {
            sum += Store.num(o, "investorAmount");
        }
        return sum;
    }

    private static StandInServer.Raw html(String title, String body) {
        return new StandInServer.Raw(200, "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    // ---- stat cards

    /** Personal card (the caller's effective orders) and team card (all of the caller's department). */
    private static List<JsonObject> statSummaries(StandInServer s, JsonObject user) {
        List<JsonObject> cards = new ArrayList<>();
        if (user == null) {
            return cards;
        }
        String deptId = str(user, "deptId");
        cards.add(card("normal", "个人业绩", OrderEndpoints.effective(s, o -> eq(o, "userId", str(user, "id")))));
        cards.add(card("special", "团队业绩", OrderEndpoints.effective(s, o -> {
            JsonObject owner = Endpoints.findUser(s, "id", str(o, "userId"));
            return owner != null && eq(owner, "deptId", deptId);
        })));
        return cards;
    }

    private static JsonObject card(String userType, String title, List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += Store.num(o, "investorAmount");
        }
        return Store.obj("userType", userType, "title", title, "desc", "累计", "rank", "", "moreUrl", "",
                "unit", "万元", "countTitle", "成交笔数", "count", orders.size(),
                "amountTitle", "成交金额", "totalAmount", Store.money(sum));
    }

    /** The caller's place among the users of the tenant, by the sum of their effective orders. */
    private static JsonObject rank(StandInServer s, JsonObject user) {
        if (user == null) {
            return null;
        }
        List<double[]> sums = new ArrayList<>();
        double mine = 0;
        for (JsonObject u : filter(s.table("users"), o -> eq(o, "tenantId", str(user, "tenantId")))) {
            double sum = 0;
            for (JsonObject o : OrderEndpoints.effective(s, o -> eq(o, "userId", str(u, "id")))) {
                sum += Store.num(o, "investorAmount");
            }
            sums.add(new double[]{sum});
            if (eq(u, "id", str(user, "id"))) {
                mine = sum;
            }
        }
        int place = 1;
        for (double[] sum : sums) {
            place += sum[0] > mine ? 1 : 0;
        }
        JsonObject card = card("rank", "业绩排名", OrderEndpoints.effective(s, o -> eq(o, "userId", str(user, "id"))));
        card.addProperty("rank", String.valueOf(place));
        card.addProperty("desc", "第" + place + "名 / 共" + sums.size() + "人");
        card.addProperty("moreUrl", "http://api.example/api/blade-rankList/rankingFront/toRankingHistory?rankId=1");
        return card;
    }

    // ---- tasks and messages

    /** The task categories in seed order, each with its tasks and the caller's finished counts. */
    private static List<JsonObject> taskCates(StandInServer s, String userId) {
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonElement e : s.table("taskCategories")) {
            JsonObject cate = e.getAsJsonObject().deepCopy();
            cate.add("items", new JsonArray());
            cates.put(str(cate, "title"), cate);
        }
        for (JsonElement e : s.table("tasks")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject cate = cates.get(str(item, "taskCategoryName"));
            if (cate != null) {
                item.addProperty("finishedCount", String.valueOf(records(s, userId, str(item, "id")).size()));
                cate.getAsJsonArray("items").add(item);
            }
        }
        for (JsonObject cate : cates.values()) {
            cate.addProperty("count", String.valueOf(cate.getAsJsonArray("items").size()));
        }
        return new ArrayList<>(cates.values());
    }

    private static List<JsonObject> records(StandInServer s, String userId, String taskId) {
        return filter(s.table("taskRecords"), o -> eq(o, "userId", userId) && (taskId == null || eq(o, "taskId", taskId)));
    }

    private static double todaySum(StandInServer s, String userId) {
        double sum = 0;
        for (JsonObject rec : records(s, userId, null)) {
            sum += str(rec, "finishTime").startsWith(Store.today()) ? Store.num(rec, "reward") : 0;
        }
        return sum;
    }

    private static List<JsonObject> messages(StandInServer s, String userId, String msgType) {
        return filter(s.table("messages"), o -> eq(o, "userId", userId) && eq(o, "msgType", msgType));
    }
}
