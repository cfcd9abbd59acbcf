package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.AddTransTypeActivity;
import cn.daltenex.pos.activity2.AssignOrderActivity;
import cn.daltenex.pos.activity2.CompleteOrder2Activity;
import cn.daltenex.pos.activity2.CompleteOrder2ConfirmActivity;
import cn.daltenex.pos.activity2.GridPaintActivity;
import cn.daltenex.pos.activity2.HandWritePreviewActivity;
import cn.daltenex.pos.activity2.NewOrderActivity;
import cn.daltenex.pos.activity2.NewOrderConfirmActivity;
import cn.daltenex.pos.activity2.OrderSaveSignPageActivity;
import cn.daltenex.pos.activity2.SaveSuccessActivity;
import cn.daltenex.pos.bean.WebViewBean;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import static cn.daltenex.pos.jobs.OrderJobsTest.*;
import static cn.daltenex.pos.Host.confirmPicker;
import static cn.daltenex.pos.Host.image;
import static cn.daltenex.pos.Host.pick;
import static cn.daltenex.pos.Host.tapRow;

/** Jobs of orders carried to their end: create, complete, transfer, sign (JOBS.md J61–J75). */
public class OrderFlowJobsTest extends JobTest {

    /** J61: a bank transfer entered on the payment page, with its card's tail and amount, is filed with the report. */
    @Test
    public void enterPaymentItem() throws Exception {
        int before = server.table("orders").size();
        Activity report = report("p1");
        Host.click(report.findViewById(R.id.tv_transfer_type));
        Activity items = Host.next();
        assertTrue(String.valueOf(items), items instanceof AddTransTypeActivity);
        Host.settle(500);
        IRecyclerView list = items.findViewById(R.id.irc);
        Host.click(list.getFooterContainer().getChildAt(0));
        confirmPicker();
        Host.type(items.findViewById(R.id.et_no), "3445");
        Host.type(items.findViewById(R.id.et_amount), "20");
        Host.click(items.findViewById(R.id.rb));
        Host.click(items.findViewById(R.id.btn_ok));
        assertTrue(ShadowToast.getTextOfLatestToast(), items.isFinishing());
        assertTrue(Host.describe(report), ((TextView) report.findViewById(R.id.tv_transfer_type)).getText().toString().contains("20"));
        pick(report, () -> Host.click(report.findViewById(R.id.tv_pay_pic)), image("pay.png"));
        Host.click(report.findViewById(R.id.tv_only_submit));
        Host.settle(1500);
        JsonObject o = server.table("orders").get(before).getAsJsonObject();
        assertTrue(String.valueOf(o), str(o, "paymentJsonData").contains("\"referNo\":\"3445\"")
                && str(o, "paymentJsonData").contains("\"paymentType\":\"0\""));
    }

    /** J61: a bank transfer without the card's four-digit tail is refused on the payment page. */
    @Test
    public void paymentItemWithoutCardTailIsRefused() {
        Activity report = report("p1");
        Host.click(report.findViewById(R.id.tv_transfer_type));
        Activity items = Host.next();
        Host.settle(500);
        Host.click(((IRecyclerView) items.findViewById(R.id.irc)).getFooterContainer().getChildAt(0));
        confirmPicker();
        Host.type(items.findViewById(R.id.et_no), "34");
        Host.type(items.findViewById(R.id.et_amount), "20");
        Host.click(items.findViewById(R.id.rb));
        Host.click(items.findViewById(R.id.btn_ok));
        assertEquals("第1条,银行卡尾号输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!items.isFinishing());
    }

    /** J75: a 100万 transfer of an order to another customer, at the product's rate, with payment, vouchers and agreements, is filed. */
    @Test
    public void applyToTransfer() throws Exception {
        int before = server.table("transferApplies").size();
        row("customers", "c3").addProperty("customerCardStatus", "1");
        Activity form = detailButton("o2", "转让");
        assertTrue(String.valueOf(form), form instanceof AssignOrderActivity);
        Host.settle(1000);
        Host.type(form.findViewById(R.id.et_amount), "100");
        Host.settle(1000);
        assertEquals(ShadowToast.getTextOfLatestToast(), "8.0%", ((TextView) form.findViewById(R.id.tv_annualized)).getText().toString());
        Host.type(form.findViewById(R.id.et_contract_no), "771002");
        Host.click(form.findViewById(R.id.tv_assign_customer));
        Activity customers = Host.next();
        Host.settle(1000);
        tapRow(customers, "赵磊");
        pickCard(form, "622");
        Host.click(Host.show(form.findViewById(R.id.tv_transfer_type)));
        Activity items = Host.next();
        Host.settle(500);
        Host.click(((IRecyclerView) items.findViewById(R.id.irc)).getFooterContainer().getChildAt(0));
        confirmPicker();
        Host.type(items.findViewById(R.id.et_no), "7665");
        Host.type(items.findViewById(R.id.et_amount), "100");
        Host.click(items.findViewById(R.id.rb));
        Host.click(items.findViewById(R.id.btn_ok));
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.tv_pay_pic))), image("pay.png"));
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.tv_att1))), image("a1.png"));
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.tv_att2))), image("a2.png"));
        Host.click(Host.show(form.findViewById(R.id.tv_apply_date)));
        confirmPicker();
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1500);
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, server.table("transferApplies").size() - before);
        JsonObject a = server.table("transferApplies").get(before).getAsJsonObject();
        assertEquals("c3", str(a, "customerId"));
        assertEquals("o2", str(a, "orderId"));
        assertTrue(Host.next() instanceof SaveSuccessActivity);
    }

    /** J62: an e-contract order of a product that signs online, filled on the new order form, is confirmed and saved to be signed. */
    @Test
    public void createOrder() {
        int before = server.table("orders").size();
        Activity form = onlineOrderForm();
        confirmAndSave(form);
        JsonObject o = server.table("orders").get(before).getAsJsonObject();
        assertEquals(String.valueOf(o), "p4", o.get("productId").getAsString());
        assertEquals("0", o.get("isPaper").getAsString());
        assertEquals("2", o.get("orderStatus").getAsString());
        assertTrue(Host.last() instanceof OrderSaveSignPageActivity);
    }

    /** J62: a channel picked under 渠道 is not filed once the user goes back to the default source. */
    @Test
    public void channelDroppedWithDefaultSource() {
        int before = server.table("orders").size();
        Activity form = onlineOrderForm();
        sourcePicked(form, 1);
        Host.click(Host.show(form.findViewById(R.id.rl_source_info)));
        confirmPicker();
        sourcePicked(form, 0);
        confirmAndSave(form);
        JsonObject o = server.table("orders").get(before).getAsJsonObject();
        assertEquals("1", str(o, "dataSource"));
        assertEquals("", str(o, "dataId"));
    }

    /** The new order form of p4, signed online (the sign type's first choice), paid from the 中国工商银行 card. */
    private static Activity onlineOrderForm() {
        Activity form = newOrderForm("p4");
        Host.click(Host.show(form.findViewById(R.id.rl_sign_type)));
        confirmPicker();
        pickCard(form, "中国工商银行");
        return form;
    }

    /** The user goes on from the filled form to the confirm screen and saves the order there. */
    private static void confirmAndSave(Activity form) {
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1000);
        Activity confirm = Host.next();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + confirm, confirm instanceof NewOrderConfirmActivity);
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Host.settle(2000);
    }

    /** The user opens the bank card list from the form and taps the card row holding the text. */
    private static void pickCard(Activity form, String cardText) {
        Host.click(Host.show(form.findViewById(R.id.rl_bank_card)));
        Activity cards = Host.next();
        Host.settle(1000);
        tapRow(cards, cardText);
    }

    /** The user picks the order source at the given row of its wheel. */
    private static void sourcePicked(Activity form, int row) {
        Host.click(Host.show(form.findViewById(R.id.rl_order_source)));
        Host.find(Host.dialog().getWindow().getDecorView(), android.widget.NumberPicker.class).setValue(row);
        confirmPicker();
    }

    /** J62: a paper contract number whose third digit is above 1 is refused before the confirmation. */
    @Test
    public void wrongContractNumberIsRefused() {
        Activity form = newOrderForm("p1");
        pickCard(form, "中国工商银行");
        Host.type(form.findViewById(R.id.et_contract_no), "12345");
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        assertEquals("合同编号输入有误", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent());
    }

    /** J71: an order to be completed, without payments, gets the card, contract, payment and voucher the user adds, and is saved on the server. */
    @Test
    public void completeOrder() throws Exception {
        row("orders", "o4").addProperty("customerId", "c1");
        Activity detail = detail("o4");
        Host.click(button(detail, "完善订单"));
        Activity form = Host.next();
        assertTrue(String.valueOf(form), form instanceof CompleteOrder2Activity);
        Host.settle(1000);
        assertEquals("", ((TextView) form.findViewById(R.id.tv_pay_pic)).getText().toString());
        pickCard(form, "中国工商银行");
        Host.type(form.findViewById(R.id.et_contract_no), "13046");
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.rl_contract_pic))), image("c.png"));
        pay(form, "3445", "10");
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.rl_pay_pic))), image("pay.png"));
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1000);
        Activity confirm = Host.next();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + confirm, confirm instanceof CompleteOrder2ConfirmActivity);
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Host.settle(2000);
        JsonObject o4 = row("orders", "o4");
        assertEquals("13046", str(o4, "orderNo"));
        assertEquals("3", str(o4, "orderStatus"));
        assertTrue(o4.toString(), str(o4, "paymentJsonData").contains("\"referNo\":\"3445\"") && str(o4, "filesJsonData").contains("http"));
        assertTrue(Host.last() instanceof OrderSaveSignPageActivity);
    }

    /** J64: the saved order's e-sign item opens its signing page in the app's web view. */
    @Test
    public void signOrderByH5() {
        Activity sign = detailButton("o3", "去签约");
        assertTrue(String.valueOf(sign), sign instanceof OrderSaveSignPageActivity);
        Host.settle(1000);
        tapRow(sign, "投资人签署");
        Intent web = Host.nextIntent();
        assertNotNull(web);
        WebViewBean page = web.getParcelableExtra("mData");
        assertEquals("http://api.example/api/blade-order/orderfront/sign?orderId=o3", page.url);
    }

    /** J64: the signing QR shown from the sign page is shared to WeChat as an image. */
    @Test
    public void signOrderByQr() {
        Activity sign = detailButton("o3", "去签约");
        Host.settle(1000);
        Host.click(sign.findViewById(R.id.tv_show_qr));
        Host.settle(500);
        Dialog qr = Host.dialog();
        assertNotNull(qr);
        assertTrue(Host.describe(sign), Host.describe(sign).contains("请赵磊扫码签署"));
        ShareAction.SHARED.clear();
        Host.click(qr.findViewById(R.id.tv_ok));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
    }

    /** J64: the investor copies the statement by hand on the pad; the written image is saved to the order. */
    @Test
    public void signOrderByHand() {
        Activity sign = detailButton("o3", "去签约");
        Host.settle(1000);
        ((RecyclerView) sign.findViewById(R.id.rv_list)).scrollToPosition(1);
        Host.settle(300);
        tapRow(sign, "风险揭示书");
        Activity preview = Host.next();
        assertTrue(String.valueOf(preview), preview instanceof HandWritePreviewActivity);
        Host.click(preview.findViewById(R.id.tv_action3));
        Activity pad = Host.next();
        assertTrue(String.valueOf(pad), pad instanceof GridPaintActivity);
        View paper = pad.findViewById(R.id.paint_view);
        stroke(paper, 20, 20, 80, 90);
        Host.settle(1200);
        stroke(paper, 80, 20, 20, 90);
        Host.settle(1200);
        Host.click(pad.findViewById(R.id.base_tv_right));
        Host.settle(1500);
        JsonObject o = row("orders", "o3");
        assertTrue(String.valueOf(o), o.has("investorConfirmImg") && o.get("investorConfirmImg").getAsString().length() > 100);
        assertEquals("1", o.get("orderSignStatus").getAsString());
        assertTrue(pad.isFinishing());
    }

    /** J64: an empty pad is not submitted. */
    @Test
    public void emptySignatureIsRefused() {
        Activity sign = detailButton("o3", "去签约");
        Host.settle(1000);
        ((RecyclerView) sign.findViewById(R.id.rv_list)).scrollToPosition(1);
        Host.settle(300);
        tapRow(sign, "风险揭示书");
        Host.click(Host.next().findViewById(R.id.tv_action3));
        Activity pad = Host.next();
        Host.click(pad.findViewById(R.id.base_tv_right));
        assertEquals("请先书写", ShadowToast.getTextOfLatestToast());
        assertTrue(!row("orders", "o3").has("investorConfirmImg"));
    }

    /** A pen stroke from (x1, y1) to (x2, y2) on the view. */
    private static void stroke(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Activity detailButton(String fundId, String text) {
        Activity detail = detail(fundId);
        Host.click(button(detail, text));
        return Host.next();
    }

    /** The fund report, started from the product's 录入订单 button, with 20 (万) for 刘洋. */
    private static Activity report(String productId) {
        Activity report = reportFromProduct(productId);
        Host.type(report.findViewById(R.id.et_amount), "20");
        Host.click(report.findViewById(R.id.tv_customer_name));
        tapRow(Host.next(), "刘洋");
        return report;
    }

    /** The report's next step: the report is filed and the new order form opens for its customer. */
    private static Activity newOrderForm(String productId) {
        Activity report = report(productId);
        Host.click(report.findViewById(R.id.tv_next));
        Host.settle(1500);
        Activity form = Host.last();
        assertTrue(String.valueOf(form), form instanceof NewOrderActivity);
        Host.settle(1000);
        assertTrue(((TextView) form.findViewById(R.id.tv_name)).getText().toString().startsWith("刘洋"));
        return form;
    }
}
