/*
 * Part of the stand-in backend (see StandInServer): fund reports and orders (report, validate,
 * create, sign, lists, detail, cancel, edit, files), their applications (account change, renewal,
 * transfer, termination, re-review, repayment reservation), reservations, uploaded files, and the
 * performance computed from the orders (personal pages and sums, confirmation, team statistics).
 * An order is one row of "orders" from its fund report on: orderStatus 1 to complete, 2 to sign,
 * 3 under audit, 4 established (counts as performance), 6 closed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Endpoints.eq;
import static server.Endpoints.filter;
import static server.Endpoints.str;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
        // fund reports
        s.route("api/blade-fund/fundreport/submit", r -> report(s, r, "0"));
        s.route("api/blade-fund-outside/fundreportoutside/submit", r -> report(s, r, "1"));
        // switching established orders into a product: a new report that names the old ones (oldFundId(s))
        s.route("api/blade-fund/fundreport/switchSubmit", r -> switchOrder(s, r));
        s.route("api/blade-fund/fundreport/batchSwitchSubmit", r -> switchOrder(s, r));
        s.route("api/blade-fund/fundreport/appOrderValidate", r -> validate(s, r.param("productId"),
                r.param("customerId"), r.param("investorAmount")));
        s.route("api/blade-fund/fundreport/getProUsableMsg", r -> usable(s, r));
        s.route("api/blade-fund-outside/fundreportoutside/getProUsableMsg", r -> usable(s, r));

        // order lists and detail
        s.route("api/blade-fund/fundreport/appOrderPage", r -> orderPage(s, r, o -> !eq(o, "isOutside", "1")));
        s.route("api/blade-fund-outside/fundreportoutside/appOrderPage", r -> orderPage(s, r, o -> eq(o, "isOutside", "1")));
        s.route("api/blade-fund/fundreport/appSwitchOrderPage", r -> switchRows(s, orderPage(s, r, o -> eq(o, "orderStatus", "4")), false));
        s.route("api/blade-fund/fundreport/appSwitchOrderNoDealPage", r -> switchRows(s, orderPage(s, r, o -> eq(o, "orderStatus", "4")), true));
        s.route("api/blade-fund/fundreport/customerOrderPage", r -> {
            List<String> ids = new ArrayList<>();
            filter(s.table("customers"), o -> eq(o, "cardNo", r.param("cardNo"))).forEach(c -> ids.add(str(c, "id")));
            List<JsonObject> orders = filter(s.table("orders"), o -> ids.contains(str(o, "customerId")));
            JsonObject page = Endpoints.page(decorated(s, orders), r);
            page.addProperty("totalAmount", Store.money(sum(orders)) + "万元");
            page.addProperty("incomeAmount", Store.money(income(orders)) + "万元");
            return page;
        });
        // the older API's order lists (ResultBean): the user's orders, or those of one customer (cardId: id or certificate no.)
        s.route("request/orderlist", r -> oldOrderPage(s, r, filter(s.table("orders"), o -> eq(o, "userId", r.param("uNo")))));
        s.route("request/customerOrderlist", r -> {
            List<String> ids = new ArrayList<>();
            filter(s.table("customers"), o -> eq(o, "id", r.param("cardId")) || eq(o, "cardNo", r.param("cardId")))
                    .forEach(c -> ids.add(str(c, "id")));
            return oldOrderPage(s, r, filter(s.table("orders"), o -> eq(o, "userId", r.param("uNo"))
                    && ids.contains(str(o, "customerId"))));
        });
        s.route("api/blade-fund/fundreport/appBatchSwitchCustomerPage", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : filter(s.table("customers"), o -> eq(o, "userId", Store.userId(s, r))
                    && Store.like(o, r.param("customerName"), "customerName", "mobile"))) {
                if (!filter(s.table("orders"), o -> eq(o, "customerId", str(c, "id")) && eq(o, "orderStatus", "4")).isEmpty()) {
                    found.add(CustomerEndpoints.withSums(s, c));
                }
            }
            return Endpoints.page(found, r);
        });
        s.route("api/blade-fund/fundreport/appBatchSwitchOrderPage", r -> decorated(s, filter(s.table("orders"),
                o -> eq(o, "customerId", r.param("customerId")) && eq(o, "orderStatus", "4"))));
        s.route("api/blade-fund/fundreport/appOrderDetail", r -> detail(s, r.param("fundId")));
        s.route("api/blade-fund-outside/fundreportoutside/appOrderDetail", r -> detail(s, r.param("fundId")));
        s.route("api/blade-fund/fundreport/appOrderShutDown", r -> {
            JsonObject o = find(s, r.param("id"));
            if (o == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            if (!eq(o, "orderStatus", "1") && !eq(o, "orderStatus", "2")) {
                return new StandInServer.Failure(400, "当前订单状态不能关闭");
            }
            setStatus(s, o, "6");
            return null;
        });

        // create, edit, sign
        for (String kind : new String[]{"saveEleOrder", "savePaperOrder", "updateEleOrder", "updatePaperOrder"}) {
            s.route("api/blade-order/order/" + kind, r -> saveOrder(s, r, kind.contains("Ele"), kind.startsWith("update")));
        }
        s.route("api/blade-order/order/validOrderNo", r -> {
            String no = r.param("orderNo");
            if (no == null || no.isEmpty()) {
                return new StandInServer.Failure(400, "合同编号不能为空");
            }
            JsonObject used = Endpoints.first(s.table("orders"), o -> eq(o, "orderNo", no)
                    && !eq(o, "id", r.param("orderId")) && !eq(o, "orderId", r.param("orderId")));
            return used != null ? new StandInServer.Failure(400, "合同编号已被使用") : null;
        });
        s.route("api/blade-order/order/getOrderSignList", r -> {
            JsonObject o = find(s, r.param("orderId"));
            if (o == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            boolean signed = eq(o, "orderSignStatus", "1");
            JsonArray items = new JsonArray();
            items.add(Store.obj("useFlag", "true", "title", "投资人签署", "status", signed ? "1" : "0",
                    "signText", signed ? "已签署" : "去签署", "signUrlType", "1", "desc", "",
                    "signUrl", "http://api.example/api/blade-order/orderfront/sign?orderId=" + str(o, "id"),
                    "tplUrl", "", "warningMsg", "", "icon", ""));
            // the investor's handwritten copy of the risk statement (3): to write (0), written (1), signed (2)
            items.add(Store.obj("title", "风险揭示书", "status", signed ? "2" : o.has("investorConfirmImg") ? "1" : "0",
                    "signText", "本人已阅读风险揭示书，愿意承担投资风险", "signUrlType", "3", "desc", "",
                    "signUrl", "http://api.example/api/blade-order/orderfront/sign?orderId=" + str(o, "id"),
                    "tplUrl", "http://api.example/api/blade-order/orderfront/riskTpl?orderId=" + str(o, "id"), "warningMsg", "", "icon", ""));
            items.forEach(i -> i.getAsJsonObject().addProperty("useFlag", true));
            JsonObject data = Store.obj("topMsg", "请投资人完成签署", "footMsg", "", "forwordUrl",
                    "http://api.example/api/blade-order/orderfront/sign?orderId=" + str(o, "id"),
                    "orderId", str(o, "id"), "productFullName", str(o, "productName"));
            data.add("signList", items);
            data.addProperty("onlinePayFlag", false);
            return data;
        });
        s.route("api/blade-order/ordersign/saveInvestorConfirm", r -> {
            JsonObject o = find(s, r.param("orderId"));
            if (o == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            if (r.param("imageStr") != null) {
                o.addProperty("investorConfirmImg", r.param("imageStr"));
            }
            o.addProperty("orderSignStatus", "1");
            o.addProperty("signDate", Store.today());
            if (eq(o, "orderStatus", "2")) {
                setStatus(s, o, "3");
            }
            return Store.obj("orderId", str(o, "id"), "sendChannel", r.param("sendChannel"),
                    "investorConfirmTplUrl", "", "signType", r.param("signType"));
        });
        s.route("api/blade-order/orderfiles/submitVideoFiles", r -> setField(s, r, "videoFiles"));
        s.route("api/blade-order/orderfiles/submitOtherFiles", r -> setField(s, r, "otherFiles"));
        s.route("api/blade-order/orderreconsider/submit", r -> application(s, r, "reconsiders", "orderId"));

        // applications on an order
        s.route("api/blade-order/applycancel/submit", r -> application(s, r, "cancelApplies", "orderId"));
        s.route("api/blade-order/applytransfer/submit", r -> application(s, r, "transferApplies", "orderId"));
        s.route("api/blade-order/applytransfer/appTransferList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(s.table("transferApplies"), o -> eq(o, "userId", Store.userId(s, r)))) {
                JsonObject o = find(s, str(a, "orderId"));
                JsonObject row = a.deepCopy();
                row.addProperty("productName", o == null ? "" : str(o, "productName"));
                row.addProperty("oriInvestor", o == null ? "" : str(o, "investorName"));
                row.addProperty("oldOrderAmount", o == null ? "" : str(o, "investorAmount"));
                row.addProperty("oriOrderNo", o == null ? "" : str(o, "orderNo"));
                row.addProperty("applyDate", str(a, "createTime"));
                rows.add(row);
            }
            return rows;
        });
        s.route("api/blade-order/applytransfer/detail", r -> {
            JsonObject a = Store.byId(s, "transferApplies", r.param("id"));
            JsonObject o = a == null ? null : find(s, str(a, "orderId"));
            if (a == null) {
                return new StandInServer.Failure(400, "申请不存在");
            }
            JsonObject row = a.deepCopy();
            row.addProperty("productName", o == null ? "" : str(o, "productName"));
            row.addProperty("productId", o == null ? "" : str(o, "productId"));
            return row;
        });
        s.route("api/blade-order/order/validOrderEnableDelay", r -> {
            JsonObject o = find(s, r.param("id"));
            if (o == null || !eq(o, "orderStatus", "4")) {
                return new StandInServer.Failure(400, "该订单不能申请延期");
            }
            if (Endpoints.first(s.table("delayApplies"), a -> eq(a, "oriOrderId", str(o, "id")) && eq(a, "auditStatus", "1")) != null) {
                return new StandInServer.Failure(400, "该订单已有延期申请在审核中");
            }
            return detail(s, str(o, "fundId"));
        });
        s.route("api/blade-order/order/getDelayAmountRate", r -> {
            JsonObject o = find(s, r.param("orderId"));
            if (o == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            String amount = r.param("amount") == null || r.param("amount").isEmpty() ? str(o, "investorAmount") : r.param("amount");
            JsonObject rate = ProductEndpoints.rate(s, str(o, "productId"), null, amount);
            return rate == null ? new StandInServer.Failure(400, "未找到延期费率") : Store.obj("bigDecimalRate", str(rate, "rate"));
        });
        s.route("api/blade-order/applydelay/submit", r -> {
            JsonObject o = find(s, r.param("oriOrderId"));
            if (o == null) {
                return new StandInServer.Failure(400, "订单不存在");
            }
            JsonObject values = Store.fields(r);
            values.addProperty("auditStatus", "1");
            values.addProperty("auditStatusName", "审核中");
            values.addProperty("productName", str(o, "productName"));
            values.addProperty("investor", str(o, "investorName"));
            values.addProperty("orderNo", str(o, "orderNo"));
            JsonObject a = Store.save(s, "delayApplies", values, Store.user(s, r));
            return Store.obj("orderId", str(o, "id"), "orderNo", str(o, "orderNo"),
                    "qrCode", "http://api.example/api/blade-order/orderfront/delaySign?id=" + str(a, "id"), "delayId", str(a, "id"));
        });
        s.route("api/blade-order/applydelay/detail", r -> {
            JsonObject a = Store.byId(s, "delayApplies", r.param("id"));
            if (a == null) {
                return new StandInServer.Failure(400, "申请不存在");
            }
            JsonObject row = detailRow(s, find(s, str(a, "oriOrderId")));
            for (Map.Entry<String, JsonElement> e : delayRow(a).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
            row.addProperty("oriOrderAmountStr", str(row, "investorAmountStr"));
            row.addProperty("amountStr", str(a, "amount"));
            return row;
        });
        s.route("api/blade-order/applydelay/cancel", r -> cancel(s, "delayApplies", r.param("id")));
        s.route("api/blade-order/applydelay/appDelayPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter(s.table("delayApplies"), o -> eq(o, "userId", Store.userId(s, r))
                    && Store.like(o, r.param("proOrCusName"), "productName", "investor")
                    && (r.param("auditStatus") == null || "0".equals(r.param("auditStatus")) || eq(o, "auditStatus", r.param("auditStatus"))))) {
                rows.add(delayRow(o));
            }
            return Endpoints.page(rows, r);
        });
        s.route("api/blade-order/applybank/saveApply", r -> {
            JsonObject o = find(s, r.param("orderId"));
            JsonObject card = Store.byId(s, "bankCards", r.param("bankId"));
            if (o == null || card == null) {
                return new StandInServer.Failure(400, "订单或银行卡不存在");
            }
            JsonObject values = Store.fields(r);
            values.addProperty("orderNo", str(o, "orderNo"));
            values.addProperty("productId", str(o, "productId"));
            values.addProperty("proInnerName", str(o, "productName"));
            values.addProperty("investor", str(o, "investorName"));
            values.addProperty("customerId", str(o, "customerId"));
            values.addProperty("orgBankId", str(o, "bankId"));
            values.addProperty("oldOpenBankName", str(o, "openBankName"));
            values.addProperty("oldBankNoDes", str(o, "bankNoDes"));
            values.addProperty("openBank", str(card, "openBank"));
            values.addProperty("openBankName", str(card, "openBankName"));
            values.addProperty("bankNo", str(card, "bankNo"));
            values.addProperty("subbranch", str(card, "subbranch"));
            values.addProperty("newBankLineNo", str(card, "bankLineNo"));
            values.addProperty("auditStatus", "1");
            values.addProperty("auditStatusName", "审核中");
            values.addProperty("auditStatusAppName", "审核中");
            values.addProperty("signStatus", "1".equals(r.param("isPaper")) ? "1" : "0");
            JsonObject a = Store.save(s, "bankApplies", values, Store.user(s, r));
            String sign = "http://api.example/api/blade-order/orderfront/bankSign?id=" + str(a, "id");
            a.addProperty("signUrl", sign);
            a.addProperty("toViewUrl", sign);
            return Store.obj("id", str(a, "id"), "tplUrl", "", "toViewUrl", sign, "signUrl", sign);
        });
        Store.detail(s, "api/blade-order/applybank/detail", "bankApplies", "id", "id");
        s.route("api/blade-order/applybank/appList", r -> {
            List<JsonObject> applies = filter(s.table("bankApplies"), o -> eq(o, "orderId", r.param("orderId")));
            boolean open = false;
            for (JsonObject a : applies) {
                open |= eq(a, "auditStatus", "1");
            }
            JsonObject data = Store.obj("tplUrl", "", "showChangeBank", open ? "0" : "1");
            JsonArray records = new JsonArray();
            applies.forEach(records::add);
            data.add("records", records);
            return data;
        });
        s.route("api/blade-order/applybank/updateCancel", r -> cancel(s, "bankApplies", r.param("id")));
        s.route("api/blade-order/reservationRepayment/submit", r -> application(s, r, "repaymentReservations", "orderId"));
        s.route("api/blade-order/reservationRepayment/updateAuditStatus", r -> {
            JsonObject a = Endpoints.first(s.table("repaymentReservations"), o -> eq(o, "orderId", r.param("orderId")) && eq(o, "auditStatus", "1"));
            return a == null ? new StandInServer.Failure(400, "没有可取消的预约") : cancel(s, "repaymentReservations", str(a, "id"));
        });
        Store.list(s, "api/blade-repay/repayplan/appRepayList", "repayPlans", "userId");

        // reservations
        s.route("api/blade-fund/reservation/submit", r -> reservation(s, r, "0"));
        s.route("api/blade-fund-outside/reservationoutside/submit", r -> reservation(s, r, "1"));
        s.route("api/blade-fund/reservation/appReservationPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter(s.table("reservations"), o -> eq(o, "userId", Store.userId(s, r))
                    && Store.like(o, r.param("proOrCusName"), "productName", "investor")
                    && (r.param("tabFlag") == null || "0".equals(r.param("tabFlag")) || eq(o, "status", r.param("tabFlag"))))) {
                JsonObject row = o.deepCopy();
                row.addProperty("reservationId", str(o, "id"));
                row.addProperty("enableCancelFlag", eq(o, "status", "1"));
                row.addProperty("enable2OrderListFlag", eq(o, "status", "2"));
                row.addProperty("notText", eq(o, "status", "2") ? "预约已报单，" : "");
                rows.add(row);
            }
            return Endpoints.page(rows, r);
        });
        s.route("api/blade-fund/reservation/cancel", r -> cancelReservation(s, r.param("reservationId")));
        s.route("api/blade-fund-outside/reservationoutside/cancel", r -> cancelReservation(s, r.param("reservationId")));

        // uploads
        s.route("api/blade-resource/oss/endpoint/put-file-app", r -> upload(s, r));

        // performance
        s.route("api/blade-fund/fundreport/personalStatPage", r -> {
            List<JsonObject> orders = inRange(effective(s, o -> eq(o, "userId", Store.userId(s, r))),
                    since(r.param("reportDate_datege"), r.param("period")), r.param("reportDate_datelt"));
            JsonObject page = Endpoints.page(decorated(s, orders), r);
            page.addProperty("count", String.valueOf(orders.size()));
            page.addProperty("totalAmount", Store.money(sum(orders)));
            page.addProperty("needConfirm", toConfirm(s, Store.userId(s, r)).isEmpty() ? "0" : "1");
            return page;
        });
        s.route("api/blade-fund/fundreport/personalStatSummary", r -> {
            List<JsonObject> orders = inRange(effective(s, o -> eq(o, "userId", Store.userId(s, r))),
                    r.param("createTime_datege"), r.param("createTime_datelt"));
            return Store.obj("userType", r.param("userType"), "unit", "万元", "countTitle", "成交笔数",
                    "count", orders.size(), "amountTitle", "成交金额", "totalAmount", Store.money(sum(orders)));
        });
        for (String path : new String[]{"api/blade-performance/performancedetail/personalStatConfirmList",
                "api/blade-order/order/personalStatConfirmList"}) {
            s.route(path, r -> {
                // type "0" lists the performance already confirmed
                List<JsonObject> pending = toConfirm(s, Store.userId(s, r));
                List<JsonObject> orders = "0".equals(r.param("type")) ? effective(s, o -> eq(o, "userId", Store.userId(s, r))
                        && eq(o, "userConfirmStatus", "1")) : pending;
                JsonObject page = Endpoints.page(decorated(s, orders), r);
                page.addProperty("count", String.valueOf(orders.size()));
                page.addProperty("totalAmount", Store.money(sum(orders)));
                page.addProperty("needConfirm", orders.isEmpty() ? "0" : "1");
                page.addProperty("settleMonth", Store.today().substring(0, 7) + " 业绩");
                page.addProperty("unConfirmAlertText", pending.isEmpty() ? "业绩均已确认" : "您有" + pending.size() + "笔业绩待确认，请及时确认");
                return page;
            });
        }
        s.route("api/blade-performance/performancedetail/saveUserConfirm", r -> confirm(s, r, r.param("ids")));
        s.route("api/blade-order/performanceorderconfirm/saveUserConfirm", r -> confirm(s, r, null));
        s.route("api/blade-order/order/groupStatQueryInteface", r -> groupStat(s, r));
    }

    // ---- orders

    static JsonObject find(StandInServer s, String id) {
        return Endpoints.first(s.table("orders"), o -> eq(o, "id", id) || eq(o, "fundId", id));
    }

    /** Established orders (orderStatus 4) that pass the test. */
    static List<JsonObject> effective(StandInServer s, Predicate<JsonObject> test) {
        return filter(s.table("orders"), o -> eq(o, "orderStatus", "4") && test.test(o));
    }

    /** The caller's established orders whose performance is not yet confirmed. */
    static List<JsonObject> toConfirm(StandInServer s, String userId) {
        return effective(s, o -> eq(o, "userId", userId) && eq(o, "userConfirmStatus", "0"));
    }

    private static double sum(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += Store.num(o, "investorAmount");
        }
        return sum;
    }

    /** The yearly return of the established orders among these. */
    private static double income(List<JsonObject> orders) {
        double income = 0;
        for (JsonObject o : orders) {
            income += eq(o, "orderStatus", "4") ? Store.num(o, "investorAmount") * Store.num(o, "orderRate") / 100 : 0;
        }
        return income;
    }

    /** The first day counted: the given one, or else the day the given number of months back from today. */
    private static String since(String from, String months) {
        if ((from != null && !from.isEmpty()) || months == null || months.isEmpty()) {
            return from;
        }
        return java.time.LocalDate.now().minusMonths(Long.parseLong(months)).toString();
    }

    private static List<JsonObject> inRange(List<JsonObject> orders, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders) {
            String day = str(o, "reportDate");
            if ((from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) < 0)) {
                found.add(o);
            }
        }
        return found;
    }

    private static Object report(StandInServer s, StandInServer.Request r, String outside) {
        JsonObject values = Store.fields(r);
        JsonObject user = Store.user(s, r);
        JsonObject old = str(values, "id").isEmpty() ? null : find(s, str(values, "id"));
        if (old == null) {
            Object refused = validate(s, str(values, "productId"), str(values, "customerId"), str(values, "investorAmount"));
            if (refused != null) {
                return refused;
            }
            values.remove("id");
        } else {
            values.addProperty("id", str(old, "id"));
        }
        JsonObject product = Store.byId(s, "products", str(values.has("productId") ? values : old, "productId"));
        JsonObject customer = Store.byId(s, "customers", str(values.has("customerId") ? values : old, "customerId"));
        if (product != null) {
            values.addProperty("productName", str(product, "proInnerName"));
            values.addProperty("proInnerName", str(product, "proInnerName"));
            values.addProperty("proType", str(product, "proType"));
        }
        if (customer != null) {
            values.addProperty("investorName", str(customer, "customerName"));
            values.addProperty("investor", str(customer, "customerName"));
        }
        values.addProperty("isOutside", outside);
        JsonObject row = Store.save(s, "orders", values, old == null ? user : null);
        if (old == null) {
            row.addProperty("fundId", str(row, "id"));
            row.addProperty("orderId", str(row, "id"));
            row.addProperty("reportDate", Store.today());
            row.addProperty("userConfirmStatus", "0");
            setStatus(s, row, "1");
        } else if ("1".equals(outside) && eq(row, "orderStatus", "1")) {
            // a completed outside order goes to review
            setStatus(s, row, "3");
        }
        return str(row, "fundId");
    }

    private static Object validate(StandInServer s, String productId, String customerId, String amount) {
        JsonObject product = Store.byId(s, "products", productId);
        JsonObject customer = Store.byId(s, "customers", customerId);
        if (product == null) {
            return new StandInServer.Failure(400, "请选择产品");
        }
        if (customer == null) {
            return new StandInServer.Failure(400, "请选择客户");
        }
        double value = Store.num(amount);
        if (value < Store.num(product, "minMoney")) {
            return new StandInServer.Failure(400, "投资金额不能低于" + str(product, "minMoney") + "万");
        }
        if (product.has("restAmount") && value > Store.num(product, "restAmount")) {
            return new StandInServer.Failure(400, "产品剩余额度不足");
        }
        return null;
    }

    private static Object usable(StandInServer s, StandInServer.Request r) {
        JsonObject product = Store.byId(s, "products", r.param("productId"));
        if (product == null) {
            return new StandInServer.Failure(400, "产品不存在");
        }
        double amount = Store.num(r.param("amount"));
        if (amount > Store.num(product, "restAmount")) {
            return new StandInServer.Failure(400, "产品剩余额度" + str(product, "restAmount") + "万，不足本次金额");
        }
        return null;
    }

    private static Object orderPage(StandInServer s, StandInServer.Request r, Predicate<JsonObject> kind) {
        String userId = Store.userId(s, r);
        String tab = r.param("tabFlag");
        List<JsonObject> rows = filter(s.table("orders"), o -> kind.test(o) && eq(o, "userId", userId)
                && (tab == null || tab.isEmpty() || "0".equals(tab) || eq(o, "orderStatus", tab))
                && Store.like(o, r.param("proOrCusName"), "productName", "investorName", "orderNo"));
        // the days come as yyyy.MM.dd, or a period of months back from today;
        // the end day is included: "~" sorts after any time of that day
        String from = r.param("startDate") == null ? null : r.param("startDate").replace('.', '-');
        rows = inRange(rows, since(from, r.param("period")), r.param("endDate") == null || r.param("endDate").isEmpty()
                ? null : r.param("endDate").replace('.', '-') + "~");
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return Endpoints.page(decorated(s, rows), r);
    }

    /** Copies of the orders with the texts and buttons the lists show. */
    private static List<JsonObject> decorated(StandInServer s, List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject row = o.deepCopy();
            String amount = Store.money(Store.num(o, "investorAmount"));
            row.addProperty("investorAmountStr", amount + "万元");
            row.addProperty("amountStr", amount + "万元");
            row.addProperty("orderAmount", str(o, "investorAmount"));
            row.addProperty("investorAmountTitle", "投资金额");
            row.addProperty("dateFront1Title", "报单日期");
            row.addProperty("dateFront1Str", str(o, "reportDate"));
            JsonObject buttons = s.state().getAsJsonObject("orderButtons");
            row.add("buttonDetail", buttons.has(str(o, "orderStatus")) ? buttons.get(str(o, "orderStatus")) : new JsonArray());
            if (eq(o, "isOutside", "1")) {
                row.add("buttonDetail", outsideButtons(o));
            }
            row.add("moreButtonDetail", new JsonArray());
            rows.add(row);
        }
        return rows;
    }

    /** An outside order can be viewed; while it is to be completed (1) it can be completed or closed. */
    private static JsonArray outsideButtons(JsonObject o) {
        JsonArray b = new JsonArray();
        b.add(Store.obj("btnCode", "checkOutOrderButton", "btnText", "查看", "btnDisable", "0", "btnNecessary", "0"));
        if (eq(o, "orderStatus", "1")) {
            b.add(Store.obj("btnCode", "completeOutOrderButton", "btnText", "完善", "btnDisable", "0", "btnNecessary", "1"));
            b.add(Store.obj("btnCode", "closeOutButton", "btnText", "关闭", "btnDisable", "0", "btnNecessary", "0"));
        }
        return b;
    }

    /** Switchable orders: switch, book or cancel a repayment reservation; not dealt ones also ask for a re-review. */
    private static Object switchRows(StandInServer s, Object page, boolean noDeal) {
        for (com.google.gson.JsonElement e : ((JsonObject) page).getAsJsonArray("records")) {
            JsonObject o = e.getAsJsonObject();
            boolean booked = Endpoints.first(s.table("repaymentReservations"), a -> eq(a, "orderId", str(o, "id")) && eq(a, "auditStatus", "1")) != null;
            o.addProperty("isReservationRepayment", booked ? "2" : "1");
            JsonArray b = new JsonArray();
            b.add(Store.obj("btnCode", "toEntrustButton", "btnText", "转投", "btnDisable", "0", "btnNecessary", "1"));
            b.add(Store.obj("btnCode", booked ? "cancelReservationButton" : "reservationButton", "btnText", booked ? "取消预约" : "预约还款",
                    "btnDisable", "0", "btnNecessary", "0"));
            if (noDeal) {
                b.add(Store.obj("btnCode", "applyReButton", "btnText", "申请复核", "btnDisable", "0", "btnNecessary", "0"));
            }
            o.add("entrustButtonDetail", b);
        }
        return page;
    }

    private static Object detail(StandInServer s, String fundId) {
        JsonObject o = find(s, fundId);
        return o == null ? new StandInServer.Failure(400, "订单不存在") : detailRow(s, o);
    }

    /** The order with its customer's ID and mobile and its receiving card. */
    private static JsonObject detailRow(StandInServer s, JsonObject o) {
        if (o == null) {
            return new JsonObject();
        }
        JsonObject row = decorated(s, java.util.Collections.singletonList(o)).get(0);
        if (!row.has("delayOrderData")) {
            row.add("delayOrderData", new JsonObject());
        }
        if (!row.has("enableEditPayData")) {
            // the payment items and vouchers stay editable (2) while the order is to be completed
            row.addProperty("enableEditPayData", eq(o, "orderStatus", "1") ? "2" : "1");
        }
        if (!row.has("capitalDate") && !str(o, "validDate").isEmpty()) {
            // the day the order falls due: its start plus its term in months
            row.addProperty("capitalDate", java.time.LocalDate.parse(str(o, "validDate"))
                    .plusMonths((long) Store.num(o, "investorTerm")).toString());
        }
        JsonObject c = Store.byId(s, "customers", str(o, "customerId"));
        if (c != null) {
            for (String f : new String[]{"mobile", "cardNo", "cardType", "cardTypeName", "proCode", "cityCode", "areaCode"}) {
                row.addProperty(f, str(c, f));
            }
            row.addProperty("mobileDes", CustomerEndpoints.mask(str(c, "mobile")));
            row.addProperty("cardNoDes", CustomerEndpoints.mask(str(c, "cardNo")));
            row.addProperty("riskTotalScore", str(c, "riskText"));
        }
        JsonObject card = Store.byId(s, "bankCards", str(o, "bankId"));
        if (card != null) {
            for (String f : new String[]{"openBank", "openBankName", "subbranch", "bankNo", "bankNoDes", "bankLineNo"}) {
                row.addProperty(f, str(card, f));
            }
        }
        JsonObject product = Store.byId(s, "products", str(o, "productId"));
        if (product != null) {
            row.addProperty("minMoney", str(product, "minMoney"));
            row.addProperty("lowestRiskScore", str(product, "lowestRiskScore"));
            row.addProperty("prefixLetter", str(product, "prefixLetter"));
            row.add("receiveAccountTypeDict", product.has("receiveAccountTypeDict") ? product.get("receiveAccountTypeDict") : new JsonArray());
        }
        return row;
    }

    private static void setStatus(StandInServer s, JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusName", Endpoints.str(s.state().getAsJsonObject("orderStatusNames"), status));
        o.addProperty("statusName", str(o, "orderStatusName"));
    }

    /** Saves the order form onto its fund report (or a new row): number, terms, card, files. */
    private static Object saveOrder(StandInServer s, StandInServer.Request r, boolean electronic, boolean update) {
        JsonObject form = Store.fields(r);
        JsonObject o = find(s, !str(form, "fundId").isEmpty() ? str(form, "fundId") : str(form, "id"));
        if (update && o == null) {
            return new StandInServer.Failure(400, "订单不存在");
        }
        String orderNo = str(form, "orderNo").isEmpty() ? (o != null && !str(o, "orderNo").isEmpty()
                ? str(o, "orderNo") : "HT" + s.newId()) : str(form, "orderNo");
        String own = o == null ? "" : str(o, "id");
        if (Endpoints.first(s.table("orders"), x -> eq(x, "orderNo", orderNo) && !eq(x, "id", own)) != null) {
            return new StandInServer.Failure(400, "合同编号已被使用");
        }
        if (o == null) {
            Object refused = validate(s, str(form, "productId"), str(form, "customerId"), str(form, "investorAmount"));
            if (refused != null) {
                return refused;
            }
            Object fundId = report(s, new Fake(form, r), "0");
            o = find(s, String.valueOf(fundId));
        }
        for (String f : new String[]{"selectedProduct", "bankCardItem", "contractPhotos", "transPhotos", "otherPhotos",
                "additionalPhotos", "riskPhotos", "video", "entrustPhotos", "riskTypeItem", "term", "orderSource",
                "channel", "signTypeDict", "oldTransOss", "id", "fundId", "userId"}) {
            form.remove(f);
        }
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("orderNo", orderNo);
        o.addProperty("isPaper", electronic ? "0" : "1");
        o.addProperty("updateTime", Store.now());
        if (!update || eq(o, "orderStatus", "1")) {
            setStatus(s, o, electronic ? "2" : "3");
        }
        return Store.obj("orderId", str(o, "id"), "orderNo", orderNo,
                "qrCode", "http://api.example/api/blade-order/orderfront/sign?orderId=" + str(o, "id"), "delayId", "");
    }

    /** Orders as the older API lists them (OrderInfo rows, amounts in 万元), with the sum and the yearly return of established ones. */
    private static StandInServer.Raw oldOrderPage(StandInServer s, StandInServer.Request r, List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            rows.add(Store.obj("orderId", str(o, "id"), "productId", str(o, "productId"), "productName", str(o, "productName"),
                    "conNumber", str(o, "orderNo"), "conInvestor", str(o, "investorName"), "signDate", str(o, "signDate"),
                    "conInvAmount", Store.money(Store.num(o, "investorAmount")), "orderStatus", str(o, "orderStatusName")));
        }
        StandInServer.Raw page = ShareEndpoints.paged(r, rows);
        ((JsonObject) page.body).addProperty("totoalAmount", Store.money(sum(orders)));
        ((JsonObject) page.body).addProperty("totoalInvAmount", Store.money(income(orders)));
        return page;
    }

    /** A switch: the new order is saved as an order form (electronic when its sign type key is 0) and answered as one. */
    private static Object switchOrder(StandInServer s, StandInServer.Request r) {
        JsonObject form = Store.fields(r);
        form.remove("fundId");
        boolean electronic = form.has("signTypeDict") && eq(form.getAsJsonObject("signTypeDict"), "dictKey", "0");
        return saveOrder(s, new Fake(form, r), electronic, false);
    }

    /** A request standing for another with other fields (a saved order's own fund report). */
    private static final class Fake extends StandInServer.Request {
        Fake(JsonObject form, StandInServer.Request from) {
            super("POST", from.host, from.path);
            headers.putAll(from.headers);
            json = form.deepCopy();
            json.getAsJsonObject().remove("id");
        }
    }

    private static Object setField(StandInServer s, StandInServer.Request r, String field) {
        JsonObject o = find(s, r.param("orderId"));
        if (o == null) {
            return new StandInServer.Failure(400, "订单不存在");
        }
        o.addProperty(field, r.param("fileUrl"));
        return null;
    }

    /** A renewal application with its buttons: under audit it is signed (online, unsigned) or cancelled; cancelled or refused, applied for again. */
    private static JsonObject delayRow(JsonObject a) {
        JsonObject row = a.deepCopy();
        JsonArray buttons = new JsonArray();
        if (eq(a, "auditStatus", "1")) {
            if (!eq(a, "isPaper", "1") && !eq(a, "signStatus", "1")) {
                buttons.add(Store.obj("btnCode", "signDelayButton", "btnText", "签署续期协议", "btnDisable", "0", "btnNecessary", "1", "btnUrl", ""));
            }
            buttons.add(Store.obj("btnCode", "cancelDelayButton", "btnText", "取消续期", "btnDisable", "0", "btnNecessary", "0", "btnUrl", ""));
        } else if (eq(a, "auditStatus", "3") || eq(a, "auditStatus", "4")) {
            buttons.add(Store.obj("btnCode", "reSaveDelayButton", "btnText", "重新申请", "btnDisable", "0", "btnNecessary", "1", "btnUrl", ""));
        }
        row.add("buttonDetail", buttons);
        row.addProperty("qrCode", "http://api.example/api/blade-order/orderfront/delaySign?id=" + str(a, "id"));
        return row;
    }

    /** An application on an order, kept under review (auditStatus 1) in its table. */
    private static Object application(StandInServer s, StandInServer.Request r, String table, String orderField) {
        JsonObject values = Store.fields(r);
        JsonObject o = find(s, str(values, orderField));
        if (o == null) {
            return new StandInServer.Failure(400, "订单不存在");
        }
        if (Endpoints.first(s.table(table), a -> eq(a, orderField, str(o, "id")) && eq(a, "auditStatus", "1")
                && !eq(a, "id", str(values, "id"))) != null) {
            return new StandInServer.Failure(400, "该订单已有申请在审核中");
        }
        values.addProperty(orderField, str(o, "id"));
        values.addProperty("auditStatus", "1");
        values.addProperty("auditStatusName", "审核中");
        values.addProperty("applyStatusName", "审核中");
        values.addProperty("investor", str(o, "investorName"));
        Store.save(s, table, values, Store.user(s, r));
        return null;
    }

    private static Object cancel(StandInServer s, String table, String id) {
        JsonObject a = Store.byId(s, table, id);
        if (a == null || !eq(a, "auditStatus", "1")) {
            return new StandInServer.Failure(400, "该申请不能撤销");
        }
        a.addProperty("auditStatus", "4");
        a.addProperty("auditStatusName", "已撤销");
        a.addProperty("auditStatusAppName", "已撤销");
        return null;
    }

    private static Object reservation(StandInServer s, StandInServer.Request r, String outside) {
        JsonObject values = Store.fields(r);
        JsonObject product = Store.byId(s, "products", str(values, "productId"));
        JsonObject customer = Store.byId(s, "customers", str(values, "customerId"));
        if (product == null || customer == null) {
            return new StandInServer.Failure(400, "请选择产品和客户");
        }
        values.addProperty("productName", str(product, "proInnerName"));
        values.addProperty("investor", str(customer, "customerName"));
        values.addProperty("investorAmountStr", Store.money(Store.num(values, "investorAmount")) + "万元");
        values.addProperty("status", "1");
        values.addProperty("statusName", "预约中");
        values.addProperty("isOutside", outside);
        JsonObject row = Store.save(s, "reservations", values, Store.user(s, r));
        row.addProperty("createTimeStr", str(row, "createTime"));
        return null;
    }

    private static Object cancelReservation(StandInServer s, String id) {
        JsonObject a = Store.byId(s, "reservations", id);
        if (a == null || !eq(a, "status", "1")) {
            return new StandInServer.Failure(400, "该预约不能取消");
        }
        a.addProperty("status", "3");
        a.addProperty("statusName", "已取消");
        return null;
    }

    /** Keeps each uploaded file part (its bytes too) and answers where it now lives. */
    private static Object upload(StandInServer s, StandInServer.Request r) {
        List<JsonObject> saved = new ArrayList<>();
        for (Map.Entry<String, String> e : new LinkedHashMap<>(r.params).entrySet()) {
            if (!r.params.containsKey(e.getKey() + "#bytes")) {
                continue;
            }
            String id = s.newId();
            byte[] bytes = r.params.get(e.getKey() + "#bytes").getBytes(StandardCharsets.ISO_8859_1);
            String name = "upload/" + id + "/" + e.getValue();
            JsonObject file = Store.obj("attachId", id, "name", name, "domain", "http://media.example",
                    "originalName", e.getValue(), "link", "http://media.example/" + name, "size", bytes.length);
            s.files().put(name, bytes);
            s.table("files").add(file);
            saved.add(file);
        }
        return saved.isEmpty() ? new StandInServer.Failure(400, "没有上传文件") : saved;
    }

    private static Object confirm(StandInServer s, StandInServer.Request r, String ids) {
        List<JsonObject> pending = toConfirm(s, Store.userId(s, r));
        int n = 0;
        for (JsonObject o : pending) {
            if (ids == null || ids.isEmpty() || java.util.Arrays.asList(ids.split(",")).contains(str(o, "id"))) {
                o.addProperty("userConfirmStatus", "1");
                n++;
            }
        }
        return n == 0 ? new StandInServer.Failure(400, "没有待确认的业绩") : null;
    }

    /** Team statistics of the caller's department: sums per product. */
    private static Object groupStat(StandInServer s, StandInServer.Request r) {
        JsonObject user = Store.user(s, r);
        if (user == null) {
            return new StandInServer.Failure(401, "请先登录");
        }
        // "team" counts the caller's department, "company" and "product" the caller's company
        String by = "team".equals(r.param("statType")) ? "deptId" : "companyName";
        boolean perProduct = "product".equals(r.param("statType"));
        List<JsonObject> orders = inRange(effective(s, o -> {
            JsonObject owner = Endpoints.findUser(s, "id", str(o, "userId"));
            return owner != null && eq(owner, by, str(user, by))
                    && (r.param("productId") == null || r.param("productId").isEmpty() || eq(o, "productId", r.param("productId")));
        }), since(r.param("startDate"), r.param("period")), r.param("endDate") == null || r.param("endDate").isEmpty() ? null : r.param("endDate") + "~");
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject owner = Endpoints.findUser(s, "id", str(o, "userId"));
            byProduct.computeIfAbsent(perProduct ? str(o, "productId") : str(owner, "deptId"), k -> Store.obj("officeName",
                    perProduct ? str(o, "productName") : str(owner, "deptName"), "productId", perProduct ? k : str(o, "productId"),
                    "amount", "0", "count", "0", "uCount", "0"));
            JsonObject item = byProduct.get(perProduct ? str(o, "productId") : str(owner, "deptId"));
            item.addProperty("amount", Store.money(Store.num(item, "amount") + Store.num(o, "investorAmount")));
            item.addProperty("count", String.valueOf((int) Store.num(item, "count") + 1));
        }
        for (JsonObject item : byProduct.values()) {
            java.util.Set<String> users = new java.util.HashSet<>();
            for (JsonObject o : orders) {
                if (perProduct ? eq(o, "productId", str(item, "productId"))
                        : eq(Endpoints.findUser(s, "id", str(o, "userId")), "deptName", str(item, "officeName"))) {
                    users.add(str(o, "userId"));
                }
            }
            item.addProperty("uCount", String.valueOf(users.size()));
        }
        JsonObject stat = Store.obj("statType", r.param("statType"), "period", r.param("period"),
                "startDate", r.param("startDate"), "endDate", r.param("endDate"), "title", str(user, "deptName"),
                "amount", Store.money(sum(orders)), "unit", "万元", "count", String.valueOf(orders.size()));
        JsonArray items = new JsonArray();
        byProduct.values().forEach(items::add);
        stat.add("officeResult", items);
        return stat;
    }
}
