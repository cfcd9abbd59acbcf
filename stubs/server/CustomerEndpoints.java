/*
 * Part of the stand-in backend (see StandInServer): customers (list, search, detail, save, import,
 * groups, tags), invitations, visits, follow-ups, ID cards and bank cards.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class CustomerEndpoints {

    private CustomerEndpoints() {
    }

    static void register(StandInServer s) {
        // customers
        s.route("api/blade-crm/crmcustomer/selectCustomerByUserId", r -> customerPage(s, r));
        s.route("api/blade-crm/crmcustomer/detail", r -> {
            JsonObject c = Store.byId(s, "customers", r.param("id"));
            return c == null ? new StandInServer.Failure(400, "客户不存在") : withSums(s, c);
        });
        s.route("api/blade-crm/crmcustomer/saveCustomerInfo", r -> saveCustomer(s, Store.fields(r), Store.user(s, r)));
        s.route("api/blade-crm/crmcustomer/saveCustomerInfoBatch", r -> {
            JsonObject user = Store.user(s, r);
            int ok = 0;
            int failed = 0;
            for (JsonElement e : Store.json(r.param("batchJsonData")).getAsJsonArray()) {
                boolean saved = !(saveCustomer(s, e.getAsJsonObject(), user) instanceof StandInServer.Failure);
                ok += saved ? 1 : 0;
                failed += saved ? 0 : 1;
            }
            return Store.obj("success", ok, "fail", failed);
        });
        for (String path : new String[]{"customRequest/deleteCustomerInfo", "request/deleteCustomerInfo"}) {
            s.route(path, r -> {
                String id = r.param("id");
                if (!filter(s.table("orders"), o -> eq(o, "customerId", id)).isEmpty()) {
                    return new StandInServer.Failure(400, "该客户已有订单，不能删除");
                }
                return Store.delete(s, "customers", id) == 0 ? new StandInServer.Failure(400, "客户不存在") : null;
            });
        }
        s.route("api/blade-crm/crmcustomer/updateCustomerGroup", r -> {
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                JsonObject c = Store.byId(s, "customers", id);
                if (c != null) {
                    c.addProperty("groupId", r.param("groupId"));
                }
            }
            return null;
        });
        s.route("api/blade-crm/crmcustomer/selectCustomerWxData", r -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : filter(s.table("customers"), o -> eq(o, "userId", Store.userId(s, r))
                    && !str(o, "unionId").isEmpty() && Store.like(o, r.param("customerName"), "customerName", "mobile"))) {
                // listed customers follow the official account (they have a unionId), so files can reach them
                JsonObject row = o.deepCopy();
                row.addProperty("isFollow", "1");
                rows.add(row);
            }
            return Endpoints.page(rows, r);
        });

        // groups
        s.route("api/blade-user/usergroup/selectUserGroupByUserId", r -> {
            String userId = Store.userId(s, r);
            List<JsonObject> groups = filter(s.table("customerGroups"), o -> eq(o, "userId", userId));
            groups.sort(Comparator.comparingDouble(o -> Store.num(o, "sort")));
            for (JsonObject g : groups) {
                g.addProperty("customerCount", String.valueOf(filter(s.table("customers"),
                        c -> eq(c, "groupId", str(g, "id"))).size()));
            }
            return groups;
        });
        s.route("api/blade-user/usergroup/submit", r -> {
            String name = r.param("name");
            String userId = Store.userId(s, r);
            if (name == null || name.trim().isEmpty()) {
                return new StandInServer.Failure(400, "分组名称不能为空");
            }
            if (Endpoints.first(s.table("customerGroups"), o -> eq(o, "userId", userId) && eq(o, "name", name)) != null) {
                return new StandInServer.Failure(400, "分组名称已存在");
            }
            Store.save(s, "customerGroups", Store.obj("name", name, "groupType", "1",
                    "sort", s.table("customerGroups").size() + 1), Store.user(s, r));
            return null;
        });
        s.route("api/blade-user/usergroup/updateGroup", r -> {
            // the groups the user keeps, in their new order; a group left out is deleted
            String userId = Store.userId(s, r);
            JsonArray kept = Store.json(r.param("groupJsonData")).getAsJsonArray();
            StringBuilder dropped = new StringBuilder();
            for (JsonObject g : filter(s.table("customerGroups"), o -> eq(o, "userId", userId))) {
                boolean keep = false;
                for (JsonElement e : kept) {
                    keep |= eq(e.getAsJsonObject(), "id", str(g, "id")) && !eq(e.getAsJsonObject(), "isDeleted", "1");
                }
                if (!keep) {
                    dropped.append(str(g, "id")).append(',');
                    for (JsonObject c : filter(s.table("customers"), c -> eq(c, "groupId", str(g, "id")))) {
                        c.addProperty("groupId", "");
                    }
                }
            }
            Store.delete(s, "customerGroups", dropped.toString());
            int sort = 1;
            for (JsonElement e : kept) {
                JsonObject g = Store.byId(s, "customerGroups", str(e.getAsJsonObject(), "id"));
                if (g != null) {
                    g.addProperty("name", str(e.getAsJsonObject(), "name"));
                    g.addProperty("sort", String.valueOf(sort++));
                }
            }
            return null;
        });

        // tags: the user's tags, checked where the customer carries them
        s.route("api/blade-user/usermarks/selectUserMarksByUserId", r -> {
            JsonObject c = Store.byId(s, "customers", r.param("customerId"));
            List<String> carried = Arrays.asList((c == null ? "" : str(c, "markIds")).split(","));
            List<JsonObject> tags = filter(s.table("customerMarks"), o -> eq(o, "userId", Store.userId(s, r)));
            for (JsonObject t : tags) {
                t.addProperty("ischeck", carried.contains(str(t, "id")) ? "1" : "0");
                t.addProperty("customerId", r.param("customerId"));
            }
            return tags;
        });
        Store.remove(s, "api/blade-user/usermarks/remove", "customerMarks", "ids");
        s.route("api/blade-crm/crmcustomermarks/saveCustomerMarks", r -> {
            JsonObject c = Store.byId(s, "customers", r.param("customerId"));
            if (c == null) {
                return new StandInServer.Failure(400, "客户不存在");
            }
            // new tag names become tags of the user; the customer then carries exactly the ids named
            StringBuilder ids = new StringBuilder(String.valueOf(r.param("markId") == null ? "" : r.param("markId")));
            JsonObject user = Store.user(s, r);
            for (String name : String.valueOf(r.param("markNames") == null ? "" : r.param("markNames")).split(",")) {
                if (!name.trim().isEmpty() && user != null) {
                    JsonObject tag = Endpoints.first(s.table("customerMarks"),
                            o -> eq(o, "userId", str(user, "id")) && eq(o, "markName", name.trim()));
                    if (tag == null) {
                        tag = Store.save(s, "customerMarks", Store.obj("markName", name.trim(), "markType", "0"), user);
                    }
                    if (!Arrays.asList(ids.toString().split(",")).contains(str(tag, "id"))) {
                        ids.append(ids.length() > 0 ? "," : "").append(str(tag, "id"));
                    }
                }
            }
            StringBuilder names = new StringBuilder();
            StringBuilder kept = new StringBuilder();
            for (String id : ids.toString().split(",")) {
                JsonObject tag = Store.byId(s, "customerMarks", id);
                if (tag != null) {
                    kept.append(kept.length() > 0 ? "," : "").append(id);
                    names.append(names.length() > 0 ? "," : "").append(str(tag, "markName"));
                }
            }
            c.addProperty("markIds", kept.toString());
            c.addProperty("markNames", names.toString());
            return null;
        });

        // invitations, visits, follow-ups
        s.route("api/blade-activity/inviteRecord/appPage", r -> numbered(s, r, "invites", "inviteNum", "inviteSucNum", "inviteResult"));
        Store.detail(s, "api/blade-activity/inviteRecord/detail", "invites", "id", "id");
        Store.remove(s, "api/blade-activity/inviteRecord/delete", "invites", "id");
        s.route("api/blade-activity/inviteRecord/submit", r -> record(s, r, "invites"));
        s.route("api/blade-activity/inviteRecord/update", r -> record(s, r, "invites"));
        s.route("api/blade-activity/visitRecord/appPage", r -> numbered(s, r, "visits", "visitNum", "visitSucNum", "isSuccess"));
        Store.detail(s, "api/blade-activity/visitRecord/detail", "visits", "id", "id");
        Store.remove(s, "api/blade-activity/visitRecord/delete", "visits", "id");
        s.route("api/blade-activity/visitRecord/submit", r -> record(s, r, "visits"));
        s.route("api/blade-activity/visitRecord/update", r -> record(s, r, "visits"));
        s.route("api/blade-activity/visitRecord/countTodayByVisit", r -> {
            String day = String.valueOf(r.param("visitTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            String d = day;
            int n = filter(s.table("visits"), o -> eq(o, "userId", Store.userId(s, r))
                    && str(o, "visitTime").startsWith(d)).size();
            int limit = s.state().getAsJsonObject("limits").get("visitsPerDay").getAsInt();
            return n >= limit ? new StandInServer.Failure(204, "您当天已登记" + n + "次回访，是否继续提交？") : null;
        });
        s.route("api/blade-activity/visitRecord/getAccompanyVisitor2App", r -> {
            JsonObject me = Store.user(s, r);
            JsonArray visitors = new JsonArray();
            for (JsonObject u : filter(s.table("users"), o -> me != null && eq(o, "tenantId", str(me, "tenantId"))
                    && !eq(o, "id", str(me, "id")) && Store.like(o, r.param("phoneOrName"), "realName", "phone"))) {
                visitors.add(Store.obj("id", str(u, "id"), "realName", str(u, "realName"), "postName",
                        str(u, "roleName"), "phone", str(u, "phone"), "phoneDes", mask(str(u, "phone")),
                        "entryDate", str(u, "entryDate")));
            }
            return Endpoints.page(visitors, r);
        });
        Store.list(s, "api/blade-crm/crmactivity/selectActivityByUserId", "followUps", "customerId");
        Store.submit(s, "api/blade-crm/crmactivity/submit", "followUps");
        Store.remove(s, "api/blade-crm/crmactivity/remove", "followUps", "ids");

        // ID cards: one per customer and card type; saving one also sets the customer's ID
        s.route("api/blade-crm/crmcard/submit", r -> {
            JsonObject values = Store.fields(r);
            JsonObject c = Store.byId(s, "customers", str(values, "customerId"));
            if (c == null) {
                return new StandInServer.Failure(400, "客户不存在");
            }
            JsonObject old = Endpoints.first(s.table("idCards"), o -> eq(o, "customerId", str(c, "id"))
                    && eq(o, "cardType", str(values, "cardType")));
            if (old != null && str(values, "id").isEmpty()) {
                values.addProperty("id", str(old, "id"));
            }
            values.addProperty("customerName", str(c, "customerName"));
            values.addProperty("cardTypeName", dictValue(s, "cardType", str(values, "cardType")));
            JsonObject card = Store.save(s, "idCards", values, Store.user(s, r));
            card.addProperty("cardNoDes", mask(str(card, "cardNo")));
            c.addProperty("cardType", str(card, "cardType"));
            c.addProperty("cardTypeName", str(card, "cardTypeName"));
            c.addProperty("cardNo", str(card, "cardNo"));
            c.addProperty("cardNoDes", mask(str(card, "cardNo")));
            String failure = str(card, "failureTime");
            boolean expired = !failure.isEmpty() && !failure.startsWith("长期") && failure.compareTo(Store.today()) < 0;
            c.addProperty("customerCardStatus", expired ? "2" : "1");
            c.addProperty("isReal", "1");
            c.addProperty("isRealName", "是");
            return null;
        });
        s.route("api/blade-crm/crmcard/detailCard", r -> {
            List<JsonObject> cards = filter(s.table("idCards"), o -> eq(o, "customerId", r.param("customerId")));
            return cards.isEmpty() ? null : cards.get(cards.size() - 1);
        });

        // bank cards
        Store.all(s, "api/blade-crm/crmbank/selectBankByCustomerId", "bankCards", "customerId");
        Store.detail(s, "api/blade-crm/crmbank/detail", "bankCards", "id", "id");
        Store.remove(s, "api/blade-crm/crmbank/remove", "bankCards", "ids");
        s.route("api/blade-crm/crmbank/submit", r -> {
            JsonObject values = Store.fields(r);
            String bankNo = str(values, "bankNo").replace(" ", "");
            if (!bankNo.isEmpty()) {
                values.addProperty("bankNo", bankNo);
                values.addProperty("bankNoDes", mask(bankNo));
                if (str(values, "id").isEmpty() && Endpoints.first(s.table("bankCards"), o -> eq(o, "bankNo", bankNo)
                        && eq(o, "customerId", str(values, "customerId"))) != null) {
                    return new StandInServer.Failure(400, "该银行卡已存在");
                }
            }
            JsonObject bank = Endpoints.first(s.table("banks"), o -> eq(o, "value", str(values, "openBank")));
            if (bank != null) {
                values.addProperty("openBankName", str(bank, "label"));
            }
            JsonObject card = Store.save(s, "bankCards", values, Store.user(s, r));
            card.addProperty("openBankNameAll", str(card, "openBankName") + str(card, "subbranch"));
            return null;
        });
        s.route("api/blade-wallet/wallet/queryBankList", r -> {
            // the wallet's cards: the bank cards of the customers holding this ID number
            List<JsonObject> cards = new java.util.ArrayList<>();
            for (JsonObject c : filter(s.table("customers"), o -> eq(o, "cardNo", r.param("cardId")))) {
                cards.addAll(filter(s.table("bankCards"), o -> eq(o, "customerId", str(c, "id"))));
            }
            return cards;
        });
        s.route("api/blade-webuser/webuser/validUserAllinpayAccount", r -> r.param("cardId") == null
                || filter(s.table("customers"), o -> eq(o, "cardNo", r.param("cardId"))).isEmpty()
                ? new StandInServer.Failure(400, "该客户未开通通联账户") : null);
        s.route("api/blade-system/bankcode/selectBankDict", r -> {
            Map<String, JsonArray> bySortKey = new TreeMap<>();
            for (JsonElement e : s.table("banks")) {
                bySortKey.computeIfAbsent(str(e.getAsJsonObject(), "sortKey"), k -> new JsonArray()).add(e);
            }
            return bySortKey;
        });
        s.route("api/blade-crm/banksubbranch/list", r -> Endpoints.page(filter(s.table("subBranches"),
                o -> Store.like(o, r.param("name"), "name")), r));
    }

    // ---- customers

    private static Object customerPage(StandInServer s, StandInServer.Request r) {
        String userId = Store.userId(s, r);
        double numStart = Endpoints.parse(r.param("orderNumStart"), 0);
        double numEnd = Endpoints.parse(r.param("orderNumEnd"), Integer.MAX_VALUE);
        double amountStart = Endpoints.parse(r.param("amountStart"), 0);
        double amountEnd = Endpoints.parse(r.param("amountEnd"), Integer.MAX_VALUE);
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject c : filter(s.table("customers"), o -> eq(o, "userId", userId)
                && Store.like(o, r.param("customerName"), "customerName", "mobile")
                && Store.matches(r, "riskType", "sourceType", "customerLevel", "groupId", "orderInfoPerfect").test(o))) {
            JsonObject row = withSums(s, c);
            double n = Store.num(row, "orderCount");
            double amount = Store.num(row, "orderTotalAmount");
            if (n >= numStart && n <= numEnd && amount >= amountStart && amount <= amountEnd) {
                found.add(row);
            }
        }
        // orderByType (the app's sort list): 1 latest follow-up first, 2 newest first, otherwise as kept
        String by = String.valueOf(r.param("orderByType"));
        if ("1".equals(by) || "2".equals(by)) {
            found.sort(Comparator.comparing((JsonObject o) -> "2".equals(by) ? str(o, "createTime")
                    : filter(s.table("followUps"), f -> eq(f, "customerId", str(o, "id"))).stream()
                    .map(f -> str(f, "followTime")).max(String::compareTo).orElse("")).reversed());
        }
        return Endpoints.page(found, r);
    }

    /** A copy of the customer with its order count and amounts, its bank-card count, region names and ID state. */
    static JsonObject withSums(StandInServer s, JsonObject c) {
        JsonObject row = c.deepCopy();
        double sum = 0;
        List<JsonObject> orders = filter(s.table("orders"), o -> eq(o, "customerId", str(c, "id")));
        for (JsonObject o : orders) {
            sum += Store.num(o, "investorAmount");
        }
        row.addProperty("customerId", str(c, "id"));
        row.addProperty("orderCount", String.valueOf(orders.size()));
        row.addProperty("orderTotalAmount", Store.money(sum));
        row.addProperty("invAmount", Store.money(sum));
        row.addProperty("bankCount", String.valueOf(filter(s.table("bankCards"), o -> eq(o, "customerId", str(c, "id"))).size()));
        row.addProperty("mobileDes", mask(str(c, "mobile")));
        // the names of the region codes, and the state of the customer's ID (none while there is no ID)
        JsonObject regions = s.state().getAsJsonObject("regions");
        for (String code : new String[]{"proCode", "cityCode", "areaCode"}) {
            row.addProperty(code + "Name", str(regions, str(c, code)));
        }
        String[] idStates = {"待认证", "已认证", "已过期"};
        row.addProperty("cardEditStatusName", str(c, "cardNo").isEmpty() ? ""
                : idStates[Math.min(Endpoints.parse(str(c, "customerCardStatus"), 0), 2)]);
        return row;
    }

    private static Object saveCustomer(StandInServer s, JsonObject values, JsonObject user) {
        String mobile = str(values, "mobile");
        String id = str(values, "id");
        String owner = user == null ? str(values, "userId") : str(user, "id");
        if (id.isEmpty() && (str(values, "customerName").isEmpty() || mobile.isEmpty())) {
            return new StandInServer.Failure(400, "姓名、手机号不能为空");
        }
        if (!mobile.isEmpty() && Endpoints.first(s.table("customers"), o -> eq(o, "userId", owner)
                && eq(o, "mobile", mobile) && !eq(o, "id", id)) != null) {
            return new StandInServer.Failure(400, "该手机号的客户已存在");
        }
        if (!str(values, "recomId").isEmpty()) {
            JsonObject recom = Store.byId(s, "customers", str(values, "recomId"));
            values.addProperty("recomName", recom == null ? "" : str(recom, "customerName"));
        }
        for (String dict : new String[]{"sourceType", "customerLevel", "contactPeriod"}) {
            if (values.has(dict)) {
                values.addProperty(dict + "Name", dictValue(s, dict, str(values, dict)));
            }
        }
        Store.save(s, "customers", values, user);
        return null;
    }

    /** A page of invitations or visits, numbered, with how many there are and how many succeeded ("1"). */
    private static JsonObject numbered(StandInServer s, StandInServer.Request r, String table, String count,
                                       String succeeded, String result) {
        List<JsonObject> rows = filter(s.table(table), Store.matches(r, "userId", "customerId"));
        JsonArray numbered = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject row = o.deepCopy();
            row.addProperty("sqNo", String.valueOf(numbered.size() + 1));
            numbered.add(row);
        }
        JsonObject page = Endpoints.page(numbered, r);
        page.addProperty(count, String.valueOf(rows.size()));
        page.addProperty(succeeded, String.valueOf(rows.stream().filter(o -> eq(o, result, "1")).count()));
        return page;
    }

    /** An invitation or visit, saved for the caller with the customer's name and the names of its codes. */
    private static Object record(StandInServer s, StandInServer.Request r, String table) {
        JsonObject values = Store.fields(r);
        JsonObject c = Store.byId(s, "customers", str(values, "customerId"));
        if (c == null && str(values, "id").isEmpty()) {
            return new StandInServer.Failure(400, "客户不存在");
        }
        if (c != null) {
            values.addProperty("customerName", str(c, "customerName"));
        }
        for (String dict : new String[]{"visitType", "visitPlace", "visitTarget", "inviteResult", "isSuccess", "isIntroducer"}) {
            if (values.has(dict)) {
                values.addProperty(dict + "Name", dictValue(s, dict, str(values, dict)));
            }
        }
        if (values.has("accompanyVisitor")) {
            StringBuilder names = new StringBuilder();
            for (String id : str(values, "accompanyVisitor").split(",")) {
                JsonObject u = Endpoints.findUser(s, "id", id);
                if (u != null) {
                    names.append(names.length() > 0 ? "," : "").append(str(u, "realName"));
                }
            }
            values.addProperty("accompanyVisitorName", names.toString());
        }
        values.addProperty("editAble", "1");
        Store.save(s, table, values, Store.user(s, r));
        return null;
    }

    /** The text of a code field, from the dictionary that "dictOf" names for the field. */
    static String dictValue(StandInServer s, String field, String key) {
        String code = str(s.state().getAsJsonObject("dictOf"), field);
        JsonObject dicts = s.state().getAsJsonObject("dicts");
        if (dicts.has(code)) {
            for (JsonElement e : dicts.getAsJsonArray(code)) {
                if (eq(e.getAsJsonObject(), "dictKey", key)) {
                    return str(e.getAsJsonObject(), "dictValue");
                }
            }
        }
        return "";
    }

    static String mask(String text) {
        if (text.length() < 8) {
            return text;
        }
        return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
    }
}
