package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MainPageActivity;

/** Jobs of products (JOBS.md J52–J57). */
public class ProductJobsTest extends JobTest {

    /** J52: the product tab lists the server's products under their types; choosing another type lists its own. */
    @Test
    public void browseProductsByType() {
        Activity main = productTab();
        String shown = Host.describe(main);
        assertTrue(shown, shown.contains("固定收益") && shown.contains("私募基金"));
        assertTrue(shown, shown.contains("稳盈一号") && !shown.contains("成长精选基金"));
        tap(main.getWindow().getDecorView(), "私募基金");
        shown = Host.describe(main);
        assertTrue(shown, shown.contains("成长精选基金"));
    }

    /** J53: a product opens its detail with document tabs. */
    @Test
    public void readProductDetail() {
        Activity detail = detail(productTab());
        String shown = Host.describe(detail);
        assertTrue(shown, shown.contains("稳盈一号") && shown.contains("产品资料"));
        assertTrue(shown, shown.contains("产品说明书"));
    }

    /** J56: the detail's order button starts a report for this product. */
    @Test
    public void startReportFromProduct() {
        ((com.google.gson.JsonObject) server.table("products").get(0)).addProperty("salesStatus", "5");
        Activity detail = detail(productTab());
        assertTrue(detail.findViewById(R.id.tv_order).isShown());
        Host.click(detail.findViewById(R.id.tv_order));
        Intent next = Host.nextIntent();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("NewOrderReportActivity"));
        assertEquals("p1", next.getStringExtra("pid"));
    }

    /** J54: a file that needs an SMS code: pick the customer, send the code, enter it, the file opens. */
    @Test
    public void openFileWithCustomerSmsCode() {
        Activity detail = detail(productTab());
        tab(detail, "公告");
        tap(detail.getWindow().getDecorView(), "产品合同");
        View sms = Host.dialog().getWindow().getDecorView();
        Host.click(sms.findViewById(R.id.btn_send_sms));
        assertEquals("请先选择客户！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(sms.findViewById(R.id.tv_customer_name));
        Activity customers = Host.next();
        Host.settle(1000);
        tap(customers.getWindow().getDecorView(), "刘洋");
        Host.click(sms.findViewById(R.id.btn_send_sms));
        String code = server.state().getAsJsonObject("smsCodes").get("13900000001").getAsString();
        Host.type((android.widget.EditText) sms.findViewById(R.id.et_code), code);
        Host.click(sms.findViewById(R.id.tv_ok));
        Intent web = Host.nextIntent();
        assertNotNull(web);
        assertTrue(web.getComponent().getClassName(), web.getComponent().getClassName().endsWith("WebViewNativeActivity2"));
        assertEquals(1, server.table("fileVisits").size());
    }

    /** J54: when today's views of a file are used up, the file stays closed and the limit is told. */
    @Test
    public void usedUpViewLimitKeepsFileClosed() {
        String today = today();
        for (int i = 0; i < 3; i++) {
            com.google.gson.JsonObject visit = new com.google.gson.JsonObject();
            visit.addProperty("productFileId", "f2");
            visit.addProperty("userId", "1001");
            visit.addProperty("visitTime", today + " 09:0" + i + ":00");
            server.table("fileVisits").add(visit);
        }
        Activity detail = detail(productTab());
        tab(detail, "公告");
        tap(detail.getWindow().getDecorView(), "产品合同");
        String shown = Host.describe(detail);
        assertTrue(shown, shown.contains("今日查阅次数已用完"));
        assertTrue(Host.nextIntent() == null);
    }

    /** J54: a project file that needs access: the application goes to the user's authorizer. */
    @Test
    public void applyToViewProjectFile() {
        Activity detail = detail(productTab());
        tab(detail, "报告");
        tap(detail.getWindow().getDecorView(), "项目尽调报告");
        Host.click(Host.dialog().getWindow().getDecorView().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals(1, server.table("fileApplies").size());
        assertEquals("1002", ((com.google.gson.JsonObject) server.table("fileApplies").get(0)).get("auditorId").getAsString());
    }

    /** J55: a product file is sent to a chosen customer. */
    @Test
    public void sendFileToCustomer() {
        Activity detail = detail(productTab());
        Host.click(detail.findViewById(R.id.tv_share));
        Activity select = Host.next();
        Host.settle(1000);
        Host.click(select.findViewById(R.id.tv_share));
        assertEquals("请选择需要发送的客户！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(select.getWindow().getDecorView(), "刘洋");
        Host.click(select.findViewById(R.id.tv_share));
        Host.settle(1000);
        assertEquals(Host.describe(select), 1, server.table("fileShares").size());
        assertTrue(Host.describe(select), Host.describe(select).contains("发送成功"));
    }

    /** J57 [orphan]: a switch-order form picks one of its old orders' products. */
    @Test
    public void pickProductForSwitchOrder() {
        Object[] picked = new Object[1];
        new com.jaydenxiao.common.baserx.RxManager().on("trans_order_product_selected", o -> picked[0] = o);
        Activity list = Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity2/ProductListActivity")
                .withString("productIds", "p1,p3").withBoolean("isFromMultiple", true));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("短债增利") && !shown.contains("成长精选基金"));
        tap(list.getWindow().getDecorView(), "短债增利");
        assertEquals("p3", ((cn.daltenex.pos.bean2.ProductList) picked[0]).id);
        assertTrue(list.isFinishing());
    }

    private Activity productTab() {
        Activity main = Host.launch(MainPageActivity.class, null);
        Host.settle(1500);
        new com.jaydenxiao.common.baserx.RxManager().post("switch_to_product_tab", "");
        Host.settle(2000);
        return main;
    }

    private static Activity detail(Activity main) {
        tap(main.getWindow().getDecorView(), "稳盈一号");
        Activity detail = Host.next();
        Host.settle(1500);
        return detail;
    }

    /** The user taps a document tab; the pager slides to its page, a slide the phone's next drawn frame ends. */
    private static void tab(Activity detail, String name) {
        tap(detail.getWindow().getDecorView(), name);
        detail.findViewById(R.id.vp).computeScroll();
    }
}
