/*
 * Part of the stand-in backend (see StandInServer): sharing and marketing: poster categories and
 * posters (cms.example), shares the user made and the visits they brought (the visitor radar).
 * These are the older API: sys_id / user_id name the user, pageNo / pageSize page, and the answer
 * is the ResultBean envelope (results, totalPage, totalNo).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class ShareEndpoints {

    /** The names of the share kinds (origin_type "1" to "8"), as the app's share records show them. */
    private static final String[] SHARE_KINDS = {"资讯", "名片", "服务", "项目", "微店", "海报", "产品", "活动"};

    private ShareEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("api/blade-app/cmspostercategory/categoryList", r -> s.table("posterCategories"));
        Store.all(s, "api/blade-app/cmsposterimg/posterImglists", "posters", "categoryId");

        // shares: an article or page the user sent out; the answer names the share and its link.
        // Its kind is the origin_type the app sends, named as the app's share records name it.
        s.route("pro/articlecate/usershare", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("user_id"));
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            int kind = Endpoints.parse(r.param("origin_type"), 1);
            JsonObject share = Store.save(s, "shares", Store.obj("article_id", r.param("article_id"), "type", String.valueOf(kind),
                    "type_name", kind >= 1 && kind <= SHARE_KINDS.length ? SHARE_KINDS[kind - 1] : "",
                    "title", r.param("title") == null ? "" : r.param("title"), "desc", r.param("desc"),
                    "thumb", "", "add_time", Store.now()), user);
            String url = "http://media.example/share/" + str(share, "id");
            share.addProperty("url", url);
            if ("2".equals(r.param("type"))) {
                // type "2" asks for the points (gold egg) poster: who gives the points and the QR their share leads to;
                // every other caller, the points link share too, reads the link form below
                return result(Store.obj("topCom", str(user, "companyName"), "name", str(share, "title"), "sys_name",
                        str(user, "realName"), "photo", str(user, "avatar"), "wx_qr_url", url + "#qr", "back_url", new JsonArray()), 1, 1);
            }
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("results", str(share, "id"));
            answer.addProperty("share_url", url);
            answer.addProperty("title", str(share, "title"));
            answer.addProperty("desc", str(share, "desc"));
            answer.addProperty("thumb", "");
            return new StandInServer.Raw(200, answer);
        });

        // QR codes and cards: each names the user (and group or share) it leads back to
        s.route("pro/qr/newsetqr", r -> {
            String url = "http://media.example/card/" + r.param("sys_id")
                    + (r.param("group_id") == null || r.param("group_id").isEmpty() ? "" : "?group=" + r.param("group_id"));
            JsonObject user = Endpoints.findUser(s, "id", r.param("sys_id"));
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("title", user == null ? "" : str(user, "realName") + "的名片");
            answer.addProperty("desc", user == null ? "" : str(user, "companyName") + " " + str(user, "roleName"));
            answer.addProperty("qr", url + "#qr");
            answer.addProperty("url", url);
            return new StandInServer.Raw(200, answer);
        });
        s.route("pro/poster/cardinfoimage", r -> result("http://media.example/card/" + r.param("sys_id")
                + "?share=" + r.param("share_id") + "#qr", 1, 1));
        s.route("37/qrInfo", r -> {
            JsonObject info = Endpoints.first(s.table("qrInfos"), o -> eq(o, "type", r.param("type")));
            return info == null ? new StandInServer.Failure(400, "暂无开户二维码") : result(info, 1, 1);
        });
        s.route("pro/api/scanqrwriteoff", r -> {
            String key = r.param("key_str");
            if (key == null || key.isEmpty()) {
                return new StandInServer.Failure(400, "无效的二维码");
            }
            Store.save(s, "writeOffs", Store.obj("key_str", key, "time", Store.now()), Endpoints.findUser(s, "id", r.param("sys_id")));
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("url", "http://api.example/pro/writeoffadmin/index?key=" + key);
            return new StandInServer.Raw(200, answer);
        });
        s.route("appapi/article.cate/getcate", r -> {
            String pid = r.param("pid") == null ? "0" : r.param("pid");
            return result(filter(s.table("newsCategories"), o -> eq(o, "pid", pid)), 1, 1);
        });
        s.route("pro/articlecate/getusercate", r -> result(filter(s.table("newsCategories"), o -> eq(o, "pid", "0")), 1, 1));
        s.route("35/indexVisitMessage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mine(s, "visitLogs", r.param("sys_id"))) {
                JsonObject share = Store.byId(s, "shares", str(v, "share_id"));
                rows.add(0, Store.obj("format_time", str(v, "add_time"), "image", str(v, "image"),
                        "name", str(v, "nickname") + " 查看了 " + (share == null ? "" : str(share, "title"))));
            }
            return result(rows, 1, rows.size());
        });

        // articles: categories the user subscribes to, lists, hot lists, forwarded articles
        s.route("appapi/article.article/articlelist", r -> {
            // colorTitle is the title the list shows: with high_font "1", the searched word in colour
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(s.table("articles"), o -> (empty(r.param("cate_id")) || eq(o, "cate_id", r.param("cate_id")))
                    && Store.like(o, r.param("title"), "title"))) {
                JsonObject row = a.deepCopy();
                row.addProperty("colorTitle", "1".equals(r.param("high_font")) && !empty(r.param("title"))
                        ? str(a, "title").replace(r.param("title"), "<font color='#ED752F'>" + r.param("title") + "</font>") : str(a, "title"));
                rows.add(row);
            }
            return paged(r, rows);
        });
        s.route("appapi/article.article/todayhotarticle", r -> result(filter(s.table("articles"), o -> eq(o, "hot", "1")), 1, 1));
        s.route("pro/helper/hotarticle", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(s.table("articles"), o -> eq(o, "hot", "1"))) {
                rows.add(Store.obj("id", str(a, "id"), "title", str(a, "title"), "image", str(a, "thumb")));
            }
            return paged(r, rows);
        });
        s.route("pro/helper/getarticleid", r -> {
            // a pasted link becomes an article of its own (once), which the user can then forward
            String link = r.param("link");
            if (link == null || !link.startsWith("http")) {
                return new StandInServer.Failure(400, "请输入正确的文章链接");
            }
            JsonObject a = Endpoints.first(s.table("articles"), o -> eq(o, "url", link));
            if (a == null) {
                a = Store.save(s, "articles", Store.obj("cate_id", "", "title", "转发文章", "url", link, "thumb", "",
                        "brief_info", "", "create_time", Store.now(), "hot", "0"), null);
            }
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("article_id", str(a, "id"));
            answer.addProperty("title", str(a, "title"));
            answer.addProperty("image", str(a, "thumb"));
            return new StandInServer.Raw(200, answer);
        });
        s.route("pro/helper/longarticle", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject share : mine(s, "shares", r.param("sys_id"))) {
                if (!str(share, "article_id").isEmpty()) {
                    rows.add(0, Store.obj("share_id", str(share, "id"), "article_id", str(share, "article_id"),
                            "title", str(share, "title"), "image", str(share, "thumb"), "add_time", str(share, "add_time"),
                            "time", str(share, "add_time"), "num", filter(s.table("visitLogs"), v -> eq(v, "share_id", str(share, "id"))).size()));
                }
            }
            return paged(r, rows);
        });
        s.route("pro/helper/delshare", r -> {
            JsonObject share = Store.byId(s, "shares", r.param("share_id"));
            if (share == null || !eq(share, "userId", r.param("sys_id"))) {
                return new StandInServer.Failure(400, "分享不存在");
            }
            s.table("shares").remove(share);
            return result(null, 1, 0);
        });
        for (String path : new String[]{"appapi/article.cate/usercate", "pro/articlecate/usercate"}) {
            s.route(path, r -> {
                List<String> mine = subscribed(s, r.param("sys_id"));
                JsonArray in = new JsonArray();
                JsonArray out = new JsonArray();
                String pid = empty(r.param("pid")) ? "0" : r.param("pid");
                for (JsonObject c : filter(s.table("newsCategories"), o -> eq(o, "pid", pid))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("added", mine.contains(str(c, "id")));
                    row.remove("groupType"); // the app's own row kind (0 a category), not the server's
                    (mine.contains(str(c, "id")) ? in : out).add(row);
                }
                JsonObject cate = new JsonObject();
                cate.add("user_cate", in);
                cate.add("not_user_cate", out);
                return result(cate, 1, 1);
            });
        }
        s.route("appapi/article.cate/updatecate", r -> saveSubscription(s, r.param("sys_id"), r.param("cate_ids")));
        s.route("pro/articlecate/userupcate", r -> saveSubscription(s, r.param("sys_id"), r.param("json")));

        // order messages and the customer's signing QR of an order
        s.route("37/OrderMessageList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : filter(s.table("messages"), o -> eq(o, "userId", r.param("sys_id")) && eq(o, "msgType", "6"))) {
                JsonObject order = OrderEndpoints.find(s, str(m, "gladId"));
                rows.add(Store.obj("id", str(m, "id"), "exchange_id", str(m, "gladId"), "name", str(m, "title"),
                        "pro_name", order == null ? "" : str(order, "productName"), "goods_name", str(m, "content"),
                        "link", "", "phone", "", "add_time", str(m, "createDate")));
            }
            return paged(r, rows);
        });
        s.route("37/Contractqrcode/getPushQrCode", r -> {
            // the sign page sends the order's id under this name
            JsonObject order = Endpoints.first(s.table("orders"), o -> eq(o, "orderNo", r.param("orderNo")) || eq(o, "id", r.param("orderNo")));
            if (order == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("urlQr", "http://api.example/api/blade-order/orderfront/sign?orderId=" + str(order, "id"));
            answer.addProperty("showStr", "请" + str(order, "investorName") + "扫码签署" + str(order, "productName"));
            return new StandInServer.Raw(200, answer);
        });

        // share contents for a product, the micro shop and a poster; an exported share report
        s.route("pro/wxdianapi/getproductsharecontent", r -> {
            JsonObject product = Store.byId(s, "products", r.param("pro_id"));
            if (product == null) {
                return new StandInServer.Failure(400, "产品不存在");
            }
            String url = "http://media.example/product/" + str(product, "id") + "?u=" + r.param("sys_id");
            return result(Store.obj("pro_id", str(product, "id"), "pro_name", str(product, "proInnerName"),
                    "share_content", str(product, "proInnerName") + " " + str(product, "proTermName"),
                    "share_content_message", str(product, "proInnerName") + " " + url, "share_wx", url,
                    "share_message", url, "message_flag", "1", "image", str(product, "imgUrl"), "qr", url + "#qr"), 1, 1);
        });
        s.route("pro/poster/microshopshare", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("sys_id"));
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            String url = "http://media.example/pro/microshop/myMicroShop?u=" + str(user, "id");
            return result(Store.obj("wx_qr_url", url + "#qr", "share_message_url", url, "share_wx_url", url,
                    "share_wx_image", str(user, "avatar"), "share_content", str(user, "realName") + "的微店"), 1, 1);
        });
        s.route("pro/Poster/setsysposter", r -> {
            JsonObject poster = Store.byId(s, "posters", r.param("poster_id"));
            if (poster == null) {
                return new StandInServer.Failure(400, "海报不存在");
            }
            String url = "http://media.example/card/" + r.param("sys_id") + "?poster=" + str(poster, "id");
            return result(Store.obj("qr", url + "#qr", "message_url", url, "message_content", str(poster, "imgName") + " " + url,
                    "poster_img", str(poster, "imgFile")), 1, 1);
        });
        s.route("36/reportShareImage", r -> {
            Store.save(s, "sharedImages", Store.obj("url", r.param("url"), "time", Store.now()), null);
            return result(null, 1, 0);
        });
        s.route("pro/exportdata/getexportsharedata", r -> {
            StringBuilder sheet = new StringBuilder("分享标题\t类型\t分享时间\t访问次数\n");
            for (JsonObject share : mine(s, "shares", r.param("sys_id"))) {
                sheet.append(str(share, "title")).append('\t').append(str(share, "type_name")).append('\t')
                        .append(str(share, "add_time")).append('\t')
                        .append(filter(s.table("visitLogs"), v -> eq(v, "share_id", str(share, "id"))).size()).append('\n');
            }
            String name = "share-" + r.param("sys_id") + "-" + s.newId(); // the app adds ".xls" to file_name
            s.files().put("export/" + name + ".xls", sheet.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject answer = StandInServer.envelope(200, "操作成功", null);
            answer.remove("data");
            answer.addProperty("url", "http://media.example/export/" + name + ".xls");
            answer.addProperty("file_name", name);
            return new StandInServer.Raw(200, answer);
        });
        s.route("request/getStudyShareDetail", r -> {
            JsonObject a = Store.byId(s, "articles", r.param("id"));
            return a == null ? new StandInServer.Failure(400, "内容不存在") : result(Store.obj("image", str(a, "thumb"),
                    "url", str(a, "url") + "?u=" + r.param("uId"), "title", str(a, "title"), "desc", str(a, "brief_info")), 1, 1);
        });
        s.route("pro/contact/getusernoreadlist", r -> {
            // visits the user has not looked at yet; those on the page shown are read from then on
            List<JsonObject> unread = new ArrayList<>();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mine(s, "visitLogs", r.param("sys_id"))) {
                if (!eq(v, "read", "1")) {
                    JsonObject share = Store.byId(s, "shares", str(v, "share_id"));
                    unread.add(0, v);
                    rows.add(0, Store.obj("newsId", str(v, "share_id"), "name", share == null ? "" : str(share, "title"),
                            "nickname", str(v, "nickname"), "origin", str(v, "from_id").isEmpty() ? "直接访问" : "好友转发",
                            "add_time", str(v, "add_time"), "list_time", str(v, "add_time"), "image", str(v, "image"), "status", "0"));
                }
            }
            StandInServer.Raw page = paged(r, rows);
            int size = Endpoints.parse(r.param("pageSize"), 10);
            int from = (Endpoints.parse(r.param("pageNo"), 1) - 1) * size;
            for (int i = Math.max(0, from); i < Math.min(unread.size(), from + size); i++) {
                unread.get(i).addProperty("read", "1");
            }
            return page;
        });

        // market activities: categories, list, introduction, files, reports, share card, feedback, declarations
        s.route("36/getMarketActivityCate", r -> result(s.state().get("marketCates"), 1, 1));
        s.route("36/getMarketActivityList", r -> paged(r, filter(s.table("marketActs"),
                o -> empty(r.param("cate_id")) || eq(o, "type_id", r.param("cate_id")))));
        s.route("36/MarketMeansSelect", r -> result(s.table("marketMeansCates"), 1, 1));
        s.route("36/getMarketMeansList", r -> paged(r, filter(s.table("marketMeans"),
                o -> (empty(r.param("parent_cate_id")) || eq(o, "parent_cate_id", r.param("parent_cate_id")))
                        && (empty(r.param("two_level_cate")) || eq(o, "two_level_cate", r.param("two_level_cate")))
                        && Store.like(o, r.param("keyword"), "title"))));
        s.route("36/getMarketActivityIntroduce", r -> {
            JsonObject act = Endpoints.first(s.table("marketActs"), o -> eq(o, "activity_id", r.param("activity_id")));
            return act == null ? new StandInServer.Failure(400, "活动不存在") : result(act.get("introduce"), 1, 1);
        });
        s.route("36/getMarketFile", r -> {
            JsonObject act = Endpoints.first(s.table("marketActs"), o -> eq(o, "activity_id", r.param("activity_id")));
            List<JsonObject> rows = new ArrayList<>();
            if (act != null) {
                act.getAsJsonArray("files").forEach(e -> rows.add(e.getAsJsonObject()));
            }
            return paged(r, rows);
        });
        s.route("36/marketReport", r -> {
            JsonObject act = Endpoints.first(s.table("marketActs"), o -> eq(o, "activity_id", r.param("activity_id")));
            List<JsonObject> rows = new ArrayList<>();
            if (act != null) {
                act.getAsJsonArray("reports").forEach(e -> rows.add(e.getAsJsonObject()));
            }
            return paged(r, rows);
        });
        s.route("36/marketActiveShareData", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("sys_id"));
            JsonObject act = Endpoints.first(s.table("marketActs"), o -> eq(o, "activity_id", r.param("activity_id")));
            if (user == null || act == null) {
                return new StandInServer.Failure(400, "活动不存在");
            }
            return result(Store.obj("phone", str(user, "phone"), "wx_code", "http://media.example/card/" + str(user, "id") + "#qr",
                    "name", str(user, "realName"), "company", str(user, "companyName"), "image_url", str(act, "filepath"),
                    "header_image", str(user, "avatar"), "wx_id", ""), 1, 1);
        });
        s.route("36/marketActiveSubSuggest", r -> {
            if (empty(r.param("content"))) {
                return new StandInServer.Failure(400, "请输入反馈内容");
            }
            Store.save(s, "marketFeedbacks", Store.fields(r), Endpoints.findUser(s, "id", r.param("sys_id")));
            return result(null, 1, 0);
        });
        s.route("36/marketActiveSubDeclare", r -> {
            if (empty(r.param("title"))) {
                return new StandInServer.Failure(400, "请输入活动名称");
            }
            Store.save(s, "marketDeclarations", Store.fields(r), Endpoints.findUser(s, "id", r.param("sys_id")));
            return result(null, 1, 0);
        });

        // the visitor radar over the user's shares and their visits
        s.route("35/visitHeader", r -> result(header(s, r.param("sys_id")), 1, 1));
        s.route("35/visitList", r -> paged(r, visitors(s, r.param("sys_id"), null)));
        s.route("35/userShareLog", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject share : mine(s, "shares", r.param("sys_id"))) {
                JsonObject row = share.deepCopy();
                List<JsonObject> visits = filter(s.table("visitLogs"), v -> eq(v, "share_id", str(share, "id")));
                row.addProperty("num", String.valueOf(visits.size()));
                row.addProperty("time", String.valueOf(visits.stream().mapToLong(v -> (long) Store.num(v, "duration")).sum())); // 时长, seconds
                rows.add(0, row);
            }
            return paged(r, rows);
        });
        s.route("35/userAccessLog", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mine(s, "visitLogs", r.param("sys_id"))) {
                JsonObject share = Store.byId(s, "shares", str(v, "share_id"));
                JsonObject row = v.deepCopy();
                row.addProperty("title", share == null ? "" : str(share, "title"));
                row.addProperty("type", share == null ? "" : str(share, "type"));
                row.addProperty("type_name", share == null ? "" : str(share, "type_name"));
                row.addProperty("time", str(v, "duration"));
                row.addProperty("is_open", share == null ? "0" : "1");
                rows.add(0, row);
            }
            return paged(r, rows);
        });
        s.route("35/userShareInfoHeader", r -> {
            JsonObject share = Store.byId(s, "shares", r.param("share_id"));
            if (share == null) {
                return new StandInServer.Failure(400, "分享不存在");
            }
            List<JsonObject> visits = filter(s.table("visitLogs"), v -> eq(v, "share_id", str(share, "id")));
            JsonObject header = share.deepCopy();
            header.addProperty("is_open", "1");
            header.addProperty("share_num", "1");
            header.addProperty("access_num", String.valueOf(visits.size()));
            header.addProperty("man_num", String.valueOf(visitors(s, r.param("sys_id"), str(share, "id")).size()));
            return result(header, 1, 1);
        });
        s.route("35/userAccess", r -> {
            List<JsonObject> visits = mine(s, "visitLogs", r.param("sys_id"));
            JsonObject head = header(s, r.param("sys_id"));
            trend(visits).entrySet().forEach(e -> head.add(e.getKey(), e.getValue()));
            return result(head, 1, 1);
        });
        s.route("35/todayAddVisit", r -> {
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject v : visitors(s, r.param("sys_id"), null)) {
                boolean before = mine(s, "visitLogs", r.param("sys_id")).stream().anyMatch(o -> eq(o, "customer_id", str(v, "customer_id"))
                        && !str(o, "add_time").startsWith(Store.today()));
                if (!before && str(v, "late_time").startsWith(Store.today())) {
                    fresh.add(v);
                }
            }
            return paged(r, fresh);
        });
        s.route("35/userAccessLocusHeader", r -> {
            JsonObject share = Store.byId(s, "shares", r.param("share_id"));
            JsonObject who = Endpoints.first(toArray(visitors(s, r.param("sys_id"), r.param("share_id"))),
                    o -> eq(o, "customer_id", r.param("customer_id")));
            if (share == null || who == null) {
                return new StandInServer.Failure(400, "访问记录不存在");
            }
            JsonObject head = Store.obj("access_num", str(who, "access_sum"), "max_time", str(who, "max_time"),
                    "sum_time", str(who, "sum_time"), "title", str(share, "title"));
            head.add("user_info", Store.obj("customer_id", str(who, "customer_id"), "image", str(who, "image"),
                    "nickname", str(who, "nickname"), "sex", str(who, "sex"), "unionid", str(who, "unionid")));
            return result(head, 1, 1);
        });
        s.route("35/userAccessLocusList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : visitsOf(s, r.param("sys_id"), r.param("customer_id"))) {
                if (eq(v, "share_id", r.param("share_id"))) {
                    JsonObject log = logs(s, java.util.Collections.singletonList(v)).get(0);
                    rows.add(0, Store.obj("add_time", str(v, "add_time"), "day", str(log, "day"), "hour", str(log, "hour"),
                            "sum_time", str(v, "duration"), "title", str(log, "name")));
                }
            }
            return paged(r, rows);
        });
        s.route("35/userAccessTrend", r -> result(trend(mine(s, "visitLogs", r.param("sys_id"))), 1, 1));
        s.route("35/userShareInfoList", r -> paged(r, visitors(s, r.param("sys_id"), r.param("share_id"))));
        s.route("35/visitInfo", r -> {
            List<JsonObject> visits = visitsOf(s, r.param("sys_id"), r.param("customer_id"));
            List<JsonObject> people = visitors(s, r.param("sys_id"), null);
            JsonObject top = Endpoints.first(toArray(people), o -> eq(o, "customer_id", r.param("customer_id")) || eq(o, "unionid", r.param("customer_id")));
            JsonObject info = new JsonObject();
            info.add("top", top == null ? null : top);
            info.add("center", trend(visits));
            info.add("down", StandInServer.GSON.toJsonTree(logs(s, visits)));
            info.addProperty("count", visits.size());
            return result(info, 1, 1);
        });
        s.route("35/visitInfoAccessLog", r -> {
            List<JsonObject> visits = visitsOf(s, r.param("sys_id"), r.param("customer_id"));
            long total = 0;
            for (JsonObject v : visits) {
                total += (long) Store.num(v, "duration");
            }
            StandInServer.Raw raw = paged(r, logs(s, visits));
            ((JsonObject) raw.body).addProperty("sum_time", String.valueOf(total));
            return raw;
        });
        // the older radar screens: a share's visitors with its totals, what a contact read, a contact's data
        for (String info : new String[]{"shareinfo", "wxshareinfo"}) {
            s.route("pro/visitradar/" + info, r -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : visitors(s, r.param("user_id"), r.param("share_id"))) {
                    rows.add(Store.obj("share_id", r.param("share_id"), "unionid", str(v, "unionid"), "nickname", str(v, "nickname"),
                            "headimg", str(v, "image"), "sex", str(v, "sex"), "uidcount", str(v, "access_sum"),
                            "timecount", str(v, "sum_time"), "add_time", str(v, "late_time")));
                }
                String by = "visit".equals(r.param("sort")) ? "uidcount" : "length".equals(r.param("sort")) ? "timecount" : null;
                if (by != null) {
                    rows.sort((a, b) -> Double.compare(Store.num(b, by), Store.num(a, by)));
                }
                List<JsonObject> visits = filter(s.table("visitLogs"), v -> eq(v, "share_id", r.param("share_id")));
                StandInServer.Raw page = paged(r, rows);
                ((JsonObject) page.body).addProperty("visitNums", String.valueOf(visits.size()));
                ((JsonObject) page.body).addProperty("visitPerson", String.valueOf(rows.size()));
                ((JsonObject) page.body).addProperty("shareCount", String.valueOf(visits.stream().filter(v -> !str(v, "from_id").isEmpty()).count()));
                return page;
            });
        }
        s.route("35/customerRelevant", r -> {
            Map<String, JsonObject> read = new LinkedHashMap<>();
            for (JsonObject v : visitsOf(s, r.param("sys_id"), r.param("customer_id"))) {
                JsonObject share = Store.byId(s, "shares", str(v, "share_id"));
                if (share != null) {
                    JsonObject row = read.computeIfAbsent(str(share, "id"), k -> Store.obj("title", str(share, "title"),
                            "image", str(share, "thumb"), "url", str(share, "url"), "state", "1", "count", "0"));
                    row.addProperty("count", String.valueOf((int) Store.num(row, "count") + 1));
                }
            }
            return result(new ArrayList<>(read.values()), 1, read.size());
        });
        s.route("pro/contact/contactdata", r -> {
            String id = r.param("cus_id");
            JsonObject c = Store.byId(s, "customers", id);
            JsonObject v = Endpoints.first(toArray(mine(s, "visitLogs", r.param("user_id"))), o -> eq(o, "customer_id", id)
                    || c != null && !str(c, "unionId").isEmpty() && eq(o, "unionid", str(c, "unionId")));
            JsonObject crm = c != null || v == null ? c : Endpoints.first(s.table("customers"), o -> eq(o, "unionId", str(v, "unionid")));
            if (crm == null && v == null) {
                return new StandInServer.Failure(400, "联系人不存在");
            }
            JsonObject own = crm == null ? new JsonObject() : crm;
            return result(Store.obj("name", str(own, "customerName"), "phone", str(own, "mobile"), "regName", str(own, "customerName"),
                    "regPhone", str(own, "mobile"), "nickname", v == null ? "" : str(v, "nickname"), "sex", str(own, "sexName"),
                    "birthday", str(own, "birthday"), "email", str(own, "email"), "company", str(own, "company"),
                    "post", str(own, "position"), "area", str(own, "location"), "address", str(own, "address"),
                    "content", str(own, "remark")), 1, 1);
        });
        s.route("pro/contact/getorigininfo", r -> {
            // how this visitor was reached: the chain of visitors who passed the share on, from the first to this one
            List<JsonObject> origins = new ArrayList<>();
            List<JsonObject> visits = visitsOf(s, r.param("sys_id"), r.param("customer_id"));
            JsonObject v = visits.isEmpty() ? null : visits.get(0);
            while (v != null && !origins.contains(v)) {
                origins.add(0, v);
                String from = str(v, "from_id");
                v = Endpoints.first(s.table("visitLogs"), o -> eq(o, "customer_id", from));
            }
            for (int i = 0; i < origins.size(); i++) {
                origins.set(i, Store.obj("image", str(origins.get(i), "image"), "nickname", str(origins.get(i), "nickname")));
            }
            return result(origins, 1, origins.size());
        });
    }

    /** Visitors in all, visitors first seen today, visits today. */
    private static JsonObject header(StandInServer s, String userId) {
        Map<String, String> first = new LinkedHashMap<>();
        int today = 0;
        for (JsonObject v : mine(s, "visitLogs", userId)) {
            first.merge(str(v, "customer_id"), str(v, "add_time"), (a, b) -> a.compareTo(b) <= 0 ? a : b);
            today += str(v, "add_time").startsWith(Store.today()) ? 1 : 0;
        }
        long added = first.values().stream().filter(t -> t.startsWith(Store.today())).count();
        return Store.obj("all_count", first.size(), "today_add_count", added, "today_count", today);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    /** The news categories the user subscribes to (all top ones until the user chooses). */
    private static List<String> subscribed(StandInServer s, String userId) {
        JsonObject user = Endpoints.findUser(s, "id", userId);
        List<String> ids = new ArrayList<>();
        if (user != null && user.has("newsCates")) {
            for (String id : str(user, "newsCates").split(",")) {
                ids.add(id);
            }
        } else {
            filter(s.table("newsCategories"), o -> eq(o, "added", "true")).forEach(o -> ids.add(str(o, "id")));
        }
        return ids;
    }

    /** Keeps the chosen ids: a comma list, or a JSON list of ids or of categories with an id. */
    private static Object saveSubscription(StandInServer s, String userId, String chosen) {
        JsonObject user = Endpoints.findUser(s, "id", userId);
        if (user == null) {
            return new StandInServer.Failure(400, "用户不存在");
        }
        StringBuilder ids = new StringBuilder();
        String text = chosen == null ? "" : chosen.trim();
        if (text.startsWith("[")) {
            for (com.google.gson.JsonElement e : Store.json(text).getAsJsonArray()) {
                ids.append(ids.length() > 0 ? "," : "").append(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString());
            }
        } else {
            ids.append(text);
        }
        user.addProperty("newsCates", ids.toString());
        return result(null, 1, 0);
    }

    /** Visits per day and time per day over the last 7 days, and visits per hour of the day. */
    private static JsonObject trend(List<JsonObject> visits) {
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonObject count = Store.obj();
        JsonObject time = Store.obj();
        JsonObject hours = Store.obj();
        JsonArray days = new JsonArray();
        JsonArray counts = new JsonArray();
        JsonArray times = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            String day = today.minusDays(i).toString();
            int n = 0;
            double d = 0;
            for (JsonObject v : visits) {
                if (str(v, "add_time").startsWith(day)) {
                    n++;
                    d += Store.num(v, "duration");
                }
            }
            days.add(day.substring(5));
            counts.add(n);
            times.add(d);
        }
        JsonArray hourNames = new JsonArray();
        JsonArray perHour = new JsonArray();
        for (int h = 0; h < 24; h++) {
            String hh = String.format("%02d", h);
            hourNames.add(hh + ":00");
            perHour.add(visits.stream().filter(v -> str(v, "add_time").length() >= 13
                    && str(v, "add_time").substring(11, 13).equals(hh)).count());
        }
        count.add("time", days);
        count.add("count", counts);
        time.add("time", days.deepCopy());
        time.add("count", times);
        hours.add("time", hourNames);
        hours.add("count", perHour);
        return Store.obj("access_count", count, "access_time", time, "access_duan", hours);
    }

    private static List<JsonObject> visitsOf(StandInServer s, String userId, String visitor) {
        return filter(s.table("visitLogs"), v -> eq(v, "userId", userId) && (eq(v, "customer_id", visitor) || eq(v, "unionid", visitor)));
    }

    /** One row per visitor (of one share, or of all): visits, total time, last time. */
    private static List<JsonObject> visitors(StandInServer s, String userId, String shareId) {
        Map<String, JsonObject> byVisitor = new LinkedHashMap<>();
        for (JsonObject v : mine(s, "visitLogs", userId)) {
            if (shareId != null && !eq(v, "share_id", shareId)) {
                continue;
            }
            JsonObject row = byVisitor.computeIfAbsent(str(v, "customer_id"), k -> Store.obj("id", k, "customer_id", k,
                    "unionid", str(v, "unionid"), "nickname", str(v, "nickname"), "image", str(v, "image"),
                    "sex", str(v, "sex"), "access_sum", "0", "num", "0", "sum_time", "0", "max_time", "0", "late_time", ""));
            double d = Store.num(v, "duration");
            row.addProperty("access_sum", String.valueOf((int) Store.num(row, "access_sum") + 1));
            row.addProperty("num", str(row, "access_sum"));
            row.addProperty("sum_time", String.valueOf((long) (Store.num(row, "sum_time") + d)));
            if (str(v, "add_time").compareTo(str(row, "late_time")) > 0) {
                row.addProperty("late_time", str(v, "add_time"));
                row.addProperty("max_time", str(v, "add_time")); // the app shows max_time as the latest visit
            }
        }
        List<JsonObject> rows = new ArrayList<>(byVisitor.values());
        rows.sort((a, b) -> str(b, "late_time").compareTo(str(a, "late_time")));
        return rows;
    }

    private static List<JsonObject> logs(StandInServer s, List<JsonObject> visits) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : visits) {
            JsonObject share = Store.byId(s, "shares", str(v, "share_id"));
            String at = str(v, "add_time");
            rows.add(0, Store.obj("day", at.length() >= 10 ? at.substring(0, 10) : at, "hour", at.length() >= 16 ? at.substring(11, 16) : "",
                    "image", str(v, "image"), "nickname", str(v, "nickname"),
                    "name", share == null ? "" : str(share, "title"), "time", str(v, "duration")));
        }
        return rows;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** One page (pageNo, pageSize) of the rows in the old envelope. */
    static StandInServer.Raw paged(StandInServer.Request r, List<JsonObject> rows) {
        return paged(r, rows, 10);
    }

    /** The same, with this page size when the request names none. */
    static StandInServer.Raw paged(StandInServer.Request r, List<JsonObject> rows, int defaultSize) {
        int size = Endpoints.parse(r.param("pageSize"), defaultSize);
        int no = Endpoints.parse(r.param("pageNo"), 1);
        List<JsonObject> page = rows.subList(Math.min(rows.size(), (no - 1) * size), Math.min(rows.size(), no * size));
        return result(new ArrayList<>(page), (rows.size() + size - 1) / size, rows.size());
    }

    /** The old API's paged envelope (ResultBean): code, msg, results, totalPage, totalNo. */
    static StandInServer.Raw result(Object results, int totalPage, int totalNo) {
        JsonObject json = StandInServer.envelope(200, "操作成功", null);
        json.remove("data");
        json.add("results", StandInServer.GSON.toJsonTree(results));
        json.addProperty("totalPage", totalPage);
        json.addProperty("totalNo", totalNo);
        return new StandInServer.Raw(200, json);
    }

    static java.util.List<JsonObject> mine(StandInServer s, String table, String userId) {
        return filter(s.table(table), o -> eq(o, "userId", userId));
    }
}
