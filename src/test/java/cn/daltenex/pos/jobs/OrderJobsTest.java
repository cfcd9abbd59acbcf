/*
 * Drives the app's order screens end to end under Robolectric. Each test seeds or reads the fake
 * server's tables through server and row, opens a screen by its ARouter path, clicks and types as
 * a user would, and waits with Host.settle. It then checks the latest toast, the screen started
 * next, or the rows the server holds. Tests that file something count a table's rows first, so a
 * refused action must leave the count unchanged and a filed one must add exactly one. The static
 * helpers at the end are package-visible, and OrderFlowJobsTest reuses them through its static
 * import.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static cn.daltenex.pos.Host.confirmPicker;
import static cn.daltenex.pos.Host.find;
import static cn.daltenex.pos.Host.image;
import static cn.daltenex.pos.Host.pick;
import static cn.daltenex.pos.Host.tapRow;
import static cn.daltenex.pos.Host.open;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.ScanBarCodeActivity;
import cn.daltenex.pos.activity2.AddTransTypeActivity;
import cn.daltenex.pos.activity2.NewOrderReportActivity;
import cn.daltenex.pos.activity2.AssignOrderActivity;
import cn.daltenex.pos.activity2.CompleteOrder2Activity;
import cn.daltenex.pos.activity2.EditOrder2Activity;
import cn.daltenex.pos.activity2.OrderAttachActivity;
import cn.daltenex.pos.activity2.OrderSaveSignPageActivity;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.activity2.QrSignRenewalActivity;
import cn.daltenex.pos.activity2.RenewalOrderActivity;
import cn.daltenex.pos.activity2.SaveSuccessActivity;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.activity2.TerminateOrderActivity;
import cn.daltenex.pos.activity2.UploadOtherFilesActivity;
import cn.daltenex.pos.activity2.UploadVideoActivity;

/** Jobs of orders: report, create, sign and manage (JOBS.md J58–J78). */
public class OrderJobsTest extends JobTest {

    /** J67: an order's detail shows the server's order. */
    @Test
    public void viewOrderDetail() {
        Activity detail = detail("o1");
        // The described screen text is both searched and passed as the failure message, so a
        // failing run prints what the detail actually showed.
        String shown = Host.describe(detail);
        assertTrue(shown, shown.contains("刘洋") && shown.contains("HT2026110001") && shown.contains("稳盈一号"));
    }

    /** J68: the detail's attachment entry opens the order's attachments. */
    @Test
    public void viewOrderAttachments() {
        Activity detail = detail("o1");
        // The attachment entry goes through Host.show before the click, the same way button brings
        // action buttons onto the screen.
        Host.click(Host.show(detail.findViewById(R.id.tv_att_info)));
        Activity attach = Host.next();
        assertTrue(String.valueOf(attach), attach instanceof OrderAttachActivity);
        assertTrue(Host.describe(attach).contains("居民身份证附件"));
    }

    /** J70: closing an order, confirmed in the dialog, closes it on the server. */
    @Test
    public void cancelOrder() {
        Activity detail = detail("o4");
        Host.click(button(detail, "关闭"));
        // The close only goes ahead after the dialog's confirm button is tapped, and the test taps
        // it before letting the request settle.
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertTrue(detail.isFinishing());
        // Success is read from the server row of o4, which must now carry status "6", not from
        // anything the screen shows.
        assertEquals("6", row("orders", "o4").get("orderStatus").getAsString());
    }

    /** J73: extra attachments picked on the order's upload page are saved to the order. */
    @Test
    public void uploadExtraAttachments() throws Exception {
        // The upload button is written into the server's button list under key "4" before the
        // detail opens, so that button() can find it among the detail's actions.
        addButton("4", "uploadOtherFilesButton", "上传附件", "");
        Activity detail = detail("o1");
        Host.click(button(detail, "上传附件"));
        Activity upload = Host.next();
        assertTrue(String.valueOf(upload), upload instanceof UploadOtherFilesActivity);
        RecyclerView grid = upload.findViewById(R.id.recyclerView);
        // Tapping the grid's first cell inside pick makes a.png the chosen file, and otherFiles
        // must later name it.
        pick(upload, () -> Host.click(grid.getChildAt(0)), image("a.png"));
        Host.click(upload.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertTrue(upload.isFinishing());
        // otherFiles is only checked to contain the file name, so its exact layout on the server
        // is not pinned down.
        assertTrue(String.valueOf(row("orders", "o1")), row("orders", "o1").get("otherFiles").getAsString().contains("a.png"));
    }

    /** J74: an order video picked on the video page is uploaded and saved to the order. */
    @Test
    public void uploadOrderVideo() throws Exception {
        addButton("4", "uploadVideoFilesButton", "上传视频", "");
        Activity detail = detail("o1");
        Host.click(button(detail, "上传视频"));
        Activity upload = Host.next();
        assertTrue(String.valueOf(upload), upload instanceof UploadVideoActivity);
        // The video file v.mp4 is handed in through the same image helper that the picture uploads
        // use.
        pick(upload, () -> Host.click(upload.findViewById(R.id.image)), image("v.mp4"));
        Host.click(upload.findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertTrue(upload.isFinishing());
        assertTrue(String.valueOf(row("orders", "o1")), row("orders", "o1").get("videoFiles").getAsString().contains("v.mp4"));
    }

    /** J76: an order's termination, with amount, both attachments and date, is filed for review. */
    @Test
    public void applyToTerminate() throws Exception {
        // Counting first lets the check below demand exactly one new termination apply, whatever
        // the seed already holds.
        int before = server.table("cancelApplies").size();
        Activity detail = detail("o1");
        Host.click(button(detail, "撤单"));
        Activity form = Host.next();
        assertTrue(String.valueOf(form), form instanceof TerminateOrderActivity);
        Host.settle(1000);
        Host.type(form.findViewById(R.id.et_terminate_amount), "10");
        pick(form, () -> Host.click(form.findViewById(R.id.tv_att1)), image("t1.png"));
        pick(form, () -> Host.click(form.findViewById(R.id.tv_att2)), image("t2.png"));
        // The date picker is opened and confirmed without turning its wheels, so the date it
        // starts on is filed.
        Host.click(form.findViewById(R.id.tv_apply_date));
        confirmPicker();
        Host.click(form.findViewById(R.id.tv_next));
        Host.settle(1500);
        assertEquals(1, server.table("cancelApplies").size() - before);
        // After filing, the next screen started must be the success page.
        assertTrue(Host.next() instanceof SaveSuccessActivity);
    }

    /** J76: a termination above the order's amount is refused on the form. */
    @Test
    public void terminateAboveAmountIsRefused() {
        int before = server.table("cancelApplies").size();
        Activity detail = detail("o1");
        Host.click(button(detail, "撤单"));
        Activity form = Host.next();
        Host.settle(1000);
        // For the seeded order o1, 60 is refused while applyToTerminate's 10 passes, so the limit
        // lies between these two amounts.
        Host.type(form.findViewById(R.id.et_terminate_amount), "60");
        Host.click(form.findViewById(R.id.tv_next));
        assertEquals("解约金额不得大于原订单金额", ShadowToast.getTextOfLatestToast());
        // A refusal must file nothing: the cancelApplies table keeps its earlier size.
        assertEquals(0, server.table("cancelApplies").size() - before);
    }

    /** J65: the order list shows the user's orders; the 本年 period, then the status tab narrow them. */
    @Test
    public void browseOrders() {
        // o1 and o3 get today's report date, so they fall in the current year, while o4 gets a
        // date in an earlier year; this is what lets the 本年 filter drop rows.
        String today = today();
        row("orders", "o1").addProperty("reportDate", today);
        row("orders", "o3").addProperty("reportDate", today);
        row("orders", "o4").addProperty("reportDate", "2020-01-01");
        // route always sets one string extra, so the list is opened with a placeholder x set to an
        // empty string.
        Activity list = route("/activity2/OrderList2Activity", "x", "");
        Host.settle(1500);
        // This check before filtering shows that 陈静's order is listed at first, so its absence
        // after choosing 本年 proves the filter took effect.
        assertNotNull(Host.describe(list), find(tab(list, 0), "客户姓名：陈静"));
        Host.click(list.findViewById(R.id.tv_filter));
        Host.click(list.findViewById(R.id.rb_year));
        Host.click(list.findViewById(R.id.tv_ok));
        // The filtered list is reloaded from the server, and the wait lets the new rows bind
        // before the tab is searched again.
        Host.settle(1500);
        assertNull(Host.describe(list), find(tab(list, 0), "客户姓名：陈静"));
        assertNotNull(Host.describe(list), find(tab(list, 0), "客户姓名：刘洋"));
        ((ViewPager) list.findViewById(R.id.vp)).setCurrentItem(2);
        // After moving the pager to tab 2, that tab's list must hold 赵磊's order but not 刘洋's.
        Host.settle(1500);
        assertNotNull(find(tab(list, 2), "客户姓名：赵磊"));
        assertNull(find(tab(list, 2), "客户姓名：刘洋"));
    }

    /** The order list's tab, laid out so that its list binds its rows. */
    private static View tab(Activity list, int i) {
        // The screen is laid out before the fragment view is read; without this the RecyclerView
        // rows may not be bound, and find would miss them.
        Host.screen(list);
        // Fragments are taken in the fragment manager's order, matched to the tab index, and
        // get(i) throws IndexOutOfBoundsException when fewer are held.
        return ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** J66: a search by customer name lists that customer's orders and is kept in the history. */
    @Test
    public void searchOrders() {
        Activity search = route("/activity2/OrderSearchActivity", "x", "");
        EditText field = search.findViewById(R.id.tv_search);
        Host.type(field, "赵磊");
        // Sending IME_ACTION_SEARCH stands in for the keyboard's search key, which is what starts
        // the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        String shown = Host.describe(search);
        assertTrue(shown, shown.contains("HT2026120003") && !shown.contains("刘洋"));
        // The history is read from Hawk under ORDER_SEARCH_ plus the company id. The cast to
        // Object makes String.valueOf take its Object overload rather than the char[] one.
        assertTrue(String.valueOf((Object) Hawk.get("ORDER_SEARCH_" + PosCommonHelper.getInstance().getCompanyId())).contains("赵磊"));
    }

    /** J66: an empty search is refused with a hint. */
    @Test
    public void emptySearchIsRefused() {
        // No text is typed, so the search runs on an empty field.
        Activity search = route("/activity2/OrderSearchActivity", "x", "");
        ((EditText) search.findViewById(R.id.tv_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入产品名称或者客户姓名", ShadowToast.getTextOfLatestToast());
    }

    /** J69: the supplementary agreement button shares the agreement's link to WeChat. */
    @Test
    public void shareSupplementaryAgreement() {
        // The last argument becomes btnUrl, and the shared media must later contain this exact
        // link.
        addButton("4", "additionButton", "补充协议", "http://api.example/agreement/o1");
        Activity detail = detail("o1");
        // SHARED is cleared first, so size() and get(0) count only the share this click makes.
        ShareAction.SHARED.clear();
        Host.click(button(detail, "补充协议"));
        assertEquals(1, ShareAction.SHARED.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
        assertTrue(ShareAction.SHARED.get(0).getMedia().toString().contains("http://api.example/agreement/o1"));
    }

    /** J77, J78: a renewal applied for on the order opens its signing QR, which is shared to WeChat. */
    @Test
    public void applyToRenewAndShareQr() {
        int before = server.table("delayApplies").size();
        Activity detail = detail("o1");
        Host.click(button(detail, "延期"));
        Activity form = Host.next();
        assertTrue(String.valueOf(form), form instanceof RenewalOrderActivity);
        Host.settle(1000);
        Host.type(form.findViewById(R.id.et_amount), "50");
        Host.click(form.findViewById(R.id.rl_delay_term_type));
        confirmPicker();
        // The end date row is only filled when the chosen term type makes it visible, so the test
        // works with either layout of the form.
        if (form.findViewById(R.id.tv_end_date).isShown()) {
            Host.click(form.findViewById(R.id.tv_end_date));
            confirmPicker();
        }
        Host.click(form.findViewById(R.id.rl_sign_type));
        confirmPicker();
        Host.click(form.findViewById(R.id.tv_submit));
        Host.settle(1500);
        // One new row in delayApplies is required before the QR screen is checked.
        assertEquals(1, server.table("delayApplies").size() - before);
        Activity qr = Host.next();
        assertTrue(String.valueOf(qr), qr instanceof QrSignRenewalActivity);
        // SHARED is cleared again so that get(0) is the QR's share and not an earlier one.
        ShareAction.SHARED.clear();
        Host.click(qr.findViewById(R.id.tv_share));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
    }

    /** J64: the saved order's signing page shares the signing link to WeChat. */
    @Test
    public void signOrderByLink() {
        Activity detail = detail("o3");
        Host.click(button(detail, "去签约"));
        Activity sign = Host.next();
        assertTrue(String.valueOf(sign), sign instanceof OrderSaveSignPageActivity);
        // SHARED is cleared so that the link share is the first entry read below.
        ShareAction.SHARED.clear();
        Host.click(sign.findViewById(R.id.tv_share_url));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
        // The media text is only checked for an http link, not for one order's exact address.
        assertTrue(ShareAction.SHARED.get(0).getMedia().toString(), ShareAction.SHARED.get(0).getMedia().toString().contains("http"));
    }

    /** J71: an order of a customer whose ID is missing can't be completed. */
    @Test
    public void completeOrderWithoutIdIsRefused() {
        // o4 keeps its seeded customer here, while completeOrder in OrderFlowJobsTest first sets
        // customerId to c1 before it completes the order.
        Activity detail = detail("o4");
        Host.click(button(detail, "完善订单"));
        Activity form = Host.next();
        Host.type(form.findViewById(R.id.et_contract_no), "777001");
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        assertEquals("请完善客户信息", ShadowToast.getTextOfLatestToast());
        // The refused completion must leave o4's orderStatus at "1".
        assertEquals("1", row("orders", "o4").get("orderStatus").getAsString());
    }

    /** J72: an order without payments, edited with the payment and voucher the user adds, is saved back to the server. */
    @Test
    public void editOrder() throws Exception {
        // o3 is given enableEditPayData "2" before its detail opens. The edit form is then
        // expected to start with an empty voucher field.
        row("orders", "o3").addProperty("enableEditPayData", "2");
        Activity detail = detail("o3");
        Host.click(button(detail, "修改"));
        Activity form = Host.next();
        assertTrue(String.valueOf(form), form instanceof EditOrder2Activity);
        Host.settle(1000);
        assertEquals("", ((TextView) form.findViewById(R.id.tv_pay_pic)).getText().toString());
        // The tail 6688 is used to find the payment in paymentJsonData after the save.
        pay(form, "6688", "20");
        pick(form, () -> Host.click(Host.show(form.findViewById(R.id.rl_pay_pic))), image("pay.png"));
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1500);
        JsonObject o3 = row("orders", "o3");
        // The uploaded voucher shows up in filesJsonData as text containing http.
        assertTrue(o3.toString(), o3.get("paymentJsonData").getAsString().contains("6688")
                && o3.get("filesJsonData").getAsString().contains("http"));
    }

    /** J58: a fund report started from the product's 录入订单 button, with its customer, is filed on the server as a new order. */
    @Test
    public void reportClientFunds() {
        int before = server.table("orders").size();
        Activity form = reportFromProduct("p1");
        Host.type(form.findViewById(R.id.et_amount), "20");
        Host.click(form.findViewById(R.id.tv_customer_name));
        Activity customers = Host.next();
        assertNotNull(customers);
        Host.settle(1000);
        tapRow(customers, "刘洋");
        Host.click(form.findViewById(R.id.tv_only_submit));
        Host.settle(1500);
        assertEquals(1, server.table("orders").size() - before);
        // The new row is read at index before, which is the first row appended after the count was
        // taken.
        JsonObject o = server.table("orders").get(before).getAsJsonObject();
        // 刘洋, picked from the customer list, must be stored as customer c1.
        assertEquals("c1", o.get("customerId").getAsString());
        assertEquals("p1", o.get("productId").getAsString());
    }

    /** J58: a report without a customer is refused. */
    @Test
    public void reportWithoutCustomerIsRefused() {
        int before = server.table("orders").size();
        // The report is opened straight from its path with pid and proType. It skips the product
        // detail, and no customer is chosen.
        ARouter.getInstance().build("/activity2/NewOrderReportActivity").withString("pid", "p1").withString("proType", "1").navigation();
        Activity form = Host.next();
        Host.settle(1000);
        Host.type(form.findViewById(R.id.et_amount), "20");
        Host.click(form.findViewById(R.id.tv_only_submit));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("orders").size());
    }

    /** J60: a reservation for a reservation product is kept on the server. */
    @Test
    public void submitReservation() {
        int before = server.table("reservations").size();
        // isYYPro is set, so the form is sent through tv_submit, and the new row is expected in
        // reservations instead of orders.
        ARouter.getInstance().build("/activity2/NewOrderReportActivity").withString("pid", "p1").withString("proType", "1")
                .withBoolean("isYYPro", true).navigation();
        Activity form = Host.next();
        Host.settle(1000);
        Host.type(form.findViewById(R.id.et_amount), "20");
        Host.click(form.findViewById(R.id.tv_customer_name));
        tapRow(Host.next(), "刘洋");
        Host.click(form.findViewById(R.id.tv_submit));
        Host.settle(1500);
        // The latest toast is the failure message, so a refusal's text shows up if no row arrives.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, server.table("reservations").size() - before);
    }

    /** J61: the payment-item page opened from the report asks for the confirmation before it takes the items. */
    @Test
    public void paymentItemsNeedConfirmation() {
        ARouter.getInstance().build("/activity2/NewOrderReportActivity").withString("pid", "p1").withString("proType", "1").navigation();
        Activity form = Host.next();
        Host.settle(1000);
        Host.click(form.findViewById(R.id.tv_customer_name));
        tapRow(Host.next(), "刘洋");
        Host.click(form.findViewById(R.id.tv_transfer_type));
        Activity items = Host.next();
        assertTrue(String.valueOf(items), items instanceof AddTransTypeActivity);
        // btn_ok is pressed without ticking rb, which pay always ticks first, so the page must
        // stay open and show the hint.
        Host.click(items.findViewById(R.id.btn_ok));
        assertEquals("请阅读底部提示信息，并勾选确认", ShadowToast.getTextOfLatestToast());
        assertTrue(!items.isFinishing());
    }

    /** J75: the transfer form takes the amount and contract number, and asks for the transferee before filing. */
    @Test
    public void transferNeedsTransferee() {
        int before = server.table("transferApplies").size();
        Activity detail = detail("o1");
        Host.click(button(detail, "转让"));
        Activity form = Host.next();
        assertTrue(String.valueOf(form), form instanceof AssignOrderActivity);
        Host.settle(1000);
        // Only the amount and contract number are entered. No transferee is picked, which is what
        // gets refused.
        Host.type(form.findViewById(R.id.et_amount), "20");
        Host.type(form.findViewById(R.id.et_contract_no), "771002");
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        assertEquals("请选择受让人", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("transferApplies").size());
    }

    /** J59: a paper contract's code read by the scanner opens the fund report for its product. */
    @Test
    public void scanOrderQr() {
        // openFlag 2 is passed. The scan is then driven by calling onScanQRCodeSuccess directly
        // with the code text, with no camera involved.
        ARouter.getInstance().build("/activity/ScanBarCodeActivity").withInt("openFlag", 2).navigation();
        ScanBarCodeActivity scan = (ScanBarCodeActivity) Host.next();
        scan.onScanQRCodeSuccess("PC-HT2026120009");
        Host.settle(1000);
        Activity report = Host.next();
        assertTrue(String.valueOf(report), report instanceof NewOrderReportActivity);
        // For the code PC-HT2026120009, the report must be opened with pid p1.
        assertEquals("p1", report.getIntent().getStringExtra("pid"));
    }

    /** J63: a contract's code scanned from the completion form fills its contract number. */
    @Test
    public void scanContractNumberIntoForm() {
        Activity detail = detail("o4");
        Host.click(button(detail, "完善订单"));
        Activity form = Host.next();
        Host.click(Host.show(form.findViewById(R.id.iv_scan)));
        ScanBarCodeActivity scan = (ScanBarCodeActivity) Host.next();
        // The scan of PC-HT2026120009 must leave 120009 in the form's contract number field.
        scan.onScanQRCodeSuccess("PC-HT2026120009");
        Host.settle(1000);
        assertEquals("120009", ((EditText) form.findViewById(R.id.et_contract_no)).getText().toString());
    }

    /**
     * Builds one action button with disable and necessary both "0" and appends it to the
     * orderButtons array under the status key. getAsJsonArray returns null for a key the state
     * lacks, so an unknown status fails with NullPointerException at add.
     */
    private void addButton(String status, String code, String text, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("btnCode", code);
        b.addProperty("btnText", text);
        b.addProperty("btnDisable", "0");
        b.addProperty("btnNecessary", "0");
        b.addProperty("btnUrl", url);
        server.state().getAsJsonObject("orderButtons").getAsJsonArray(status).add(b);
    }

    /** The fund report that the 录入订单 button of the product's detail screen starts. */
    static Activity reportFromProduct(String productId) {
        // Only the id is set on the product, because that is what the detail screen is given
        // through mProductList.
        cn.daltenex.pos.bean2.ProductList product = new cn.daltenex.pos.bean2.ProductList();
        product.id = productId;
        Activity detail = open(ARouter.getInstance().build("/activity2/ProductDetail2Activity").withObject("mProductList", product));
        TextView order = detail.findViewById(R.id.tv_order);
        // The button text is checked before clicking, so a product without ordering fails with the
        // screen's text instead of opening something else.
        assertEquals(Host.describe(detail), "录入订单", order.getText().toString());
        Host.click(order);
        Activity form = Host.next();
        // The wait lets the report finish loading before callers type into it.
        Host.settle(1000);
        return form;
    }

    static Activity route(String path, String key, String value) {
        // Exactly one string extra is always added, so callers that need none pass a placeholder
        // key and value.
        return open(ARouter.getInstance().build(path).withString(key, value));
    }

    static Activity detail(String fundId) {
        Activity a = route("/activity2/OrderDetailActivity", "fundId", fundId);
        // The check fails early, with the started activity's name, if the path opened any screen
        // other than the order detail.
        assertTrue(String.valueOf(a), a instanceof OrderDetailActivity);
        return a;
    }

    /** The detail's action button with the given text, scrolled onto the screen. */
    static View button(Activity detail, String text) {
        ViewGroup actions = detail.findViewById(R.id.ll_actions);
        // The action children are scanned in order and the first text match wins. Every child is
        // cast to TextView, so the row must hold only text views.
        for (int i = 0; i < actions.getChildCount(); i++) {
            // contentEquals compares against any CharSequence, so styled button text still matches
            // the plain string.
            if (text.contentEquals(((TextView) actions.getChildAt(i)).getText())) {
                return Host.show(actions.getChildAt(i));
            }
        }
        // The error carries the described screen, so a missing button shows which actions the
        // detail did offer.
        throw new AssertionError("no button " + text + " in " + Host.describe(detail));
    }

    /** The user enters one bank transfer, the card's tail and the amount, on the payment page the form's row opens. */
    static void pay(Activity form, String tail, String amount) {
        // The form's transfer row opens the payment-item page, which Host.next returns.
        Host.click(Host.show(form.findViewById(R.id.rl_transfer_type)));
        Activity items = Host.next();
        Host.settle(500);
        // The footer's first child adds a payment row, and its picker is confirmed as it opens.
        Host.click(((com.jaydenxiao.common.irecyclerview.IRecyclerView) items.findViewById(R.id.irc)).getFooterContainer().getChildAt(0));
        confirmPicker();
        // Callers pass four-digit tails such as 3445 and 6688, since a two-digit tail is refused
        // with a toast in paymentItemWithoutCardTailIsRefused.
        Host.type(items.findViewById(R.id.et_no), tail);
        Host.type(items.findViewById(R.id.et_amount), amount);
        // rb must be ticked before btn_ok. Otherwise the page refuses the items, as
        // paymentItemsNeedConfirmation shows.
        Host.click(items.findViewById(R.id.rb));
        // No wait or check follows, so callers go straight on with the form once the page takes
        // the item.
        Host.click(items.findViewById(R.id.btn_ok));
    }
}
