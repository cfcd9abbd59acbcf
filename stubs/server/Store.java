/*
 * Part of the stand-in backend (see StandInServer): the generic table store the endpoints share:
 * list (filtered, paged), detail, save (insert or merge by id) and delete by id over a named table
 * of the state, and the small helpers the computed answers use (the caller, sums, money text).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    private Store() {
    }

    // ---- routes over one table

    /** A page of the table, narrowed by the request's non-empty parameters named in fields. */
    static void list(StandInServer s, String path, String table, String... fields) {
        s.route(path, r -> Endpoints.page(Endpoints.filter(s.table(table), matches(r, fields)), r));
    }

    /** The whole list (no paging), narrowed the same way. */
    static void all(StandInServer s, String path, String table, String... fields) {
        s.route(path, r -> Endpoints.filter(s.table(table), matches(r, fields)));
    }

    /** One row, by the request parameter param matched against field. */
    static void detail(StandInServer s, String path, String table, String param, String field) {
        s.route(path, r -> Endpoints.first(s.table(table), o -> Endpoints.eq(o, field, r.param(param))));
    }

    /** Insert or merge the request's fields (form, query or JSON) into the table. */
    static void submit(StandInServer s, String path, String table) {
        s.route(path, r -> {
            save(s, table, fields(r), user(s, r));
            return null;
        });
    }

    /** Delete the rows whose ids the parameter lists (comma separated). */
    static void remove(StandInServer s, String path, String table, String param) {
        s.route(path, r -> {
            int n = delete(s, table, r.param(param));
            return n == 0 ? new StandInServer.Failure(400, "记录不存在") : null;
        });
    }

    // ---- table operations

    static JsonObject byId(StandInServer s, String table, String id) {
        return Endpoints.first(s.table(table), o -> Endpoints.eq(o, "id", id));
    }

    /** Merges values into the row with the same id, or adds a new row (new id, owner, times). */
    static JsonObject save(StandInServer s, String table, JsonObject values, JsonObject owner) {
        String id = Endpoints.str(values, "id");
        JsonObject row = id.isEmpty() ? null : byId(s, table, id);
        String now = now();
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", id.isEmpty() ? s.newId() : id);
            if (owner != null) {
                row.addProperty("userId", Endpoints.str(owner, "id"));
                row.addProperty("userName", Endpoints.str(owner, "realName"));
                row.addProperty("tenantId", Endpoints.str(owner, "tenantId"));
            }
            row.addProperty("createTime", now);
            row.addProperty("isDeleted", "0");
            s.table(table).add(row);
        }
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (!e.getKey().equals("id")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("updateTime", now);
        return row;
    }

    static int delete(StandInServer s, String table, String ids) {
        if (ids == null) {
            return 0;
        }
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray rows = s.table(table);
        int n = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (wanted.contains(Endpoints.str(rows.get(i).getAsJsonObject(), "id"))) {
                rows.remove(i);
                n++;
            }
        }
        return n;
    }

    // ---- the request

    /** The request's fields: form and query parameters (no file bytes), then a JSON object body. */
    static JsonObject fields(StandInServer.Request r) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().endsWith("#bytes")) {
                values.addProperty(e.getKey(), e.getValue());
            }
        }
        if (r.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                values.add(e.getKey(), e.getValue());
            }
        }
        return values;
    }

    /** The caller: the userId parameter, else the user of the request's token. */
    static JsonObject user(StandInServer s, StandInServer.Request r) {
        JsonObject user = Endpoints.findUser(s, "id", r.param("userId"));
        if (user == null) {
            String auth = r.headers.getOrDefault("blade-auth", "");
            String token = auth.substring(auth.lastIndexOf(' ') + 1);
            JsonObject sessions = s.state().getAsJsonObject("sessions");
            if (sessions.has(token)) {
                user = Endpoints.findUser(s, "id", sessions.get(token).getAsString());
            }
        }
        return user;
    }

    static String userId(StandInServer s, StandInServer.Request r) {
        JsonObject user = user(s, r);
        return user == null ? r.param("userId") : Endpoints.str(user, "id");
    }

    /** Each named parameter that the request gives non-empty must equal the row's field. */
    static Predicate<JsonObject> matches(StandInServer.Request r, String... fields) {
        return o -> {
            for (String field : fields) {
                String value = r.param(field);
                if (value != null && !value.isEmpty() && !Endpoints.eq(o, field, value)) {
                    return false;
                }
            }
            return true;
        };
    }

    /** True when text is empty or one of the fields contains it. */
    static boolean like(JsonObject o, String text, String... fields) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (Endpoints.str(o, field).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A JSON text parameter (e.g. groupJsonData) read as JSON. */
    static JsonElement json(String text) {
        return text == null || text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text);
    }

    static double num(JsonObject o, String field) {
        return num(Endpoints.str(o, field));
    }

    /** A number given as text ("1,000.50"); 0 when there is none. */
    static double num(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add(String.valueOf(pairs[i]), v == null ? com.google.gson.JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }
}
