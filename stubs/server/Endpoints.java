/*
 * Part of the stand-in backend (see StandInServer): the endpoints the app calls, each computing
 * its answer from the server's state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Endpoints {

    private Endpoints() {
    }

    static void register(StandInServer s) {
        // the start: app style, guide, tenants, log-in, user, version, bars, permissions
        s.route("api/blade-app/styleconfig/detail", r -> first(s.table("styles"),
                o -> eq(o, "iphoneType", r.param("iphoneType"))));
        s.route("api/blade-app/guidepage/page", r -> page(filter(s.table("guidePages"),
                o -> eq(o, "isDisplay", "2")), r));
        s.route("api/blade-system/tenant/selectList", r -> s.table("tenants"));
        s.route("request/smsSend", r -> sendSmsTo(s, r.param("phone")));
        s.route("api/blade-auth/oauth/token", r -> token(s, r));
        s.route("api/blade-user/detail", r -> withoutSecrets(findUser(s, "id", r.param("id"))));
        s.route("api/blade-user/userforbidden/getUserForbiddenMsg", r -> forbidden(s, r.param("userId")));
        s.route("api/blade-user/userMessagePermission", r -> {
            JsonObject user = findUser(s, "id", r.param("userId"));
            return user == null ? null : user.get("messagePermission");
        });
        s.route("api/blade-app/versionconfig/page", r -> page(filter(s.table("versions"),
                o -> eq(o, "iphoneType", r.param("iphoneType"))), r));
        s.route("api/blade-app/barconfig/page", r -> page(s.table("bottomBars"), r));
        s.route("api/blade-order/order/getUserPromiseSignUrl", r -> {
            JsonObject user = findUser(s, "id", r.param("userId"));
            return user == null ? null : user.get("promiseSign");
        });
        s.route("api/blade-system/dict/dictionarys", r -> {
            JsonObject dicts = new JsonObject();
            JsonObject all = s.state().getAsJsonObject("dicts");
            for (String code : String.valueOf(r.param("codes")).split(",")) {
                if (all.has(code)) {
                    dicts.add(code, all.get(code));
                }
            }
            return dicts;
        });
        HomeEndpoints.register(s);
        UserEndpoints.register(s);
        CustomerEndpoints.register(s);
        ProductEndpoints.register(s);
        OrderEndpoints.register(s);
        ShareEndpoints.register(s);
        ToolEndpoints.register(s);
        OlderContentEndpoints.register(s);
    }

    // ---- log-in

    /** Sends (keeps) a 4-digit code for the phone: state "smsCodes", phone → code, read by the next check. */
    static Object sendSmsTo(StandInServer s, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return new StandInServer.Failure(400, "手机号码格式不正确");
        }
        String code = s.newCode(4);
        s.state().getAsJsonObject("smsCodes").addProperty(phone, code);
        // The code only goes to standard output here, so no SMS is sent; to log in by SMS code,
        // read it from the server's console, unlike the real backend, which texts the code to the
        // phone.
        System.out.println("[stand-in server] SMS to " + phone + ": " + code);
        return null;
    }

    /** OAuth token by password (md5, as the app sends it) or by SMS code; the Token itself is the answer. */
    private static Object token(StandInServer s, StandInServer.Request r) {
        String name = r.param("username") != null ? r.param("username") : r.param("phone");
        JsonObject user = findUser(s, "phone", name);
        if (user == null) {
            user = findUser(s, "jobNo", name);
        }
        String grantType = r.param("grant_type") != null ? r.param("grant_type") : "smscode";
        boolean ok = false;
        if (user != null && "password".equals(grantType)) {
            ok = str(user, "password").equalsIgnoreCase(String.valueOf(r.param("password")));
        } else if (user != null && "smscode".equals(grantType)) {
            JsonObject codes = s.state().getAsJsonObject("smsCodes");
            String phone = str(user, "phone");
            ok = codes.has(phone) && codes.get(phone).getAsString().equals(r.param("code"));
            if (ok) {
                codes.remove(phone);
            }
        }
        if (!ok) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", 400);
            error.addProperty("error_description", user == null ? "用户不存在" : "用户名或密码不正确");
            return new StandInServer.Raw(400, error);
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", s.newId());
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", "7200");
        token.addProperty("tenant_id", str(user, "tenantId"));
        token.addProperty("user_id", str(user, "id"));
        token.addProperty("account", str(user, "account"));
        token.addProperty("user_name", str(user, "name"));
        token.addProperty("real_name", str(user, "realName"));
        s.state().getAsJsonObject("sessions").addProperty(token.get("access_token").getAsString(), str(user, "id"));
        return new StandInServer.Raw(200, token);
    }

    private static Object forbidden(StandInServer s, String userId) {
        JsonObject user = findUser(s, "id", userId);
        JsonObject answer = new JsonObject();
        boolean disabled = user != null && user.has("forbiddenMsg") && !user.get("forbiddenMsg").isJsonNull();
        answer.addProperty("msgShowFlag", disabled);
        answer.addProperty("msg", disabled ? user.get("forbiddenMsg").getAsString() : "");
        return answer;
    }

    // ---- helpers

    static JsonObject findUser(StandInServer s, String field, String value) {
        return first(s.table("users"), o -> eq(o, field, value));
    }

    static JsonObject withoutSecrets(JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("isBind", str(user, "phone").isEmpty() ? "0" : "1");
        return copy;
    }

    static boolean eq(JsonObject o, String field, String value) {
        return value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString());
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static JsonObject first(JsonArray table, Predicate<JsonObject> test) {
        for (JsonElement e : table) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonArray table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The paged shape: records of the page asked for (current, size), total, pages. */
    static JsonObject page(Iterable<? extends JsonElement> all, StandInServer.Request r) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        int size = parse(r.param("size"), 10);
        int current = parse(r.param("current"), 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
            records.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", items.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (items.size() + size - 1) / size);
        return page;
    }

    static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
