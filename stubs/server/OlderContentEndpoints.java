/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the older content screens
 * (micro-shop product management, FAQ, older poster lists), each computing its answer from the
 * server's state.
 */
package server;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;
import static server.ShareEndpoints.paged;
import static server.ShareEndpoints.result;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OlderContentEndpoints {

    private OlderContentEndpoints() {
    }

    static void register(StandInServer s) {
        // micro shop: the product types as categories, each user's shop state of a product in "wdProducts"
        s.route("pro/wxdianapi/getproducttype", r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : filter(s.table("productTypes"), o -> true)) {
                types.add(Store.obj("id", str(t, "proType"), "name", str(t, "proTypeName")));
            }
            return result(types, 1, types.size());
        });
        s.route("pro/wxdianapi/getproduct", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : filter(s.table("products"), o -> eq(o, "proType", r.param("type")))) {
                JsonObject shop = shopState(s, r.param("sys_id"), str(p, "id"));
                if (!eq(shop, "deleted", "1")) {
                    JsonObject row = Store.obj("id", str(p, "id"), "pro_img", str(p, "imgUrl"), "pro_name", str(p, "proInnerName"),
                            "message_flag", "1", "active_flag", "1", "is_show", str(shop, "is_show"), "is_top", str(shop, "is_top"));
                    rows.add(row);
                }
            }
            rows.sort(java.util.Comparator.comparing(o -> !eq(o, "is_top", "1"))); // pinned ones first
            return paged(r, rows);
        });
        s.route("pro/wxdianapi/is_show", r -> setShop(s, r, "is_show", r.param("type")));
        s.route("pro/wxdianapi/is_top", r -> setShop(s, r, "is_top", r.param("type")));
        s.route("pro/wxdianapi/delete", r -> setShop(s, r, "deleted", "1"));

        // FAQ: common questions, search by title, a user's question kept in "questions"
        s.route("36/getFaqsList", r -> result(s.table("faqs"), 1, s.table("faqs").size()));
        s.route("36/getSearchTitle", r -> paged(r, filter(s.table("faqs"), o -> Store.like(o, r.param("word"), "title"))));
        s.route("36/putQuestion", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("sys_id"));
            if (user == null || str(Store.fields(r), "title").isEmpty()) {
                return new StandInServer.Failure(400, "请输入问题标题！");
            }
            Store.save(s, "questions", Store.obj("title", r.param("title"), "content", r.param("content")), user);
            JsonObject answer = StandInServer.envelope(200, "提问成功，请等待回复", null);
            answer.remove("data");
            return new StandInServer.Raw(200, answer);
        });

        // older poster screens: poster categories and one category's posters
        s.route("pro/Poster/posterclassdata", r -> {
            List<JsonObject> cates = new ArrayList<>();
            for (JsonObject c : filter(s.table("posterCategories"), o -> true)) {
                cates.add(Store.obj("id", str(c, "id"), "name", str(c, "categoryName")));
            }
            return result(cates, 1, cates.size());
        });
        s.route("pro/Poster/onetypelist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : filter(s.table("posters"), o -> eq(o, "categoryId", r.param("id")))) {
                rows.add(Store.obj("poster_id", str(p, "id"), "name", str(p, "imgName"), "image", str(p, "imgFile"),
                        "is_active", "0", "active_state", "0", "active_info_url", ""));
            }
            return paged(r, rows);
        });
    }

    /** The user's shop state of a product (shown and not top until changed). */
    private static JsonObject shopState(StandInServer s, String userId, String productId) {
        JsonObject state = Endpoints.first(s.table("wdProducts"), o -> eq(o, "userId", userId) && eq(o, "proId", productId));
        return state != null ? state : Store.obj("userId", userId, "proId", productId, "is_show", "1", "is_top", "2", "deleted", "0");
    }

    private static Object setShop(StandInServer s, StandInServer.Request r, String field, String value) {
        if (Store.byId(s, "products", r.param("pro_id")) == null || Endpoints.findUser(s, "id", r.param("sys_id")) == null) {
            return new StandInServer.Failure(400, "产品不存在");
        }
        JsonObject state = shopState(s, r.param("sys_id"), r.param("pro_id"));
        if (!s.table("wdProducts").contains(state)) {
            s.table("wdProducts").add(state);
        }
        state.addProperty(field, value);
        return result(null, 1, 0);
    }
}
