/*
 * Drives the fund order and reservation screens with the Host helpers and checks both what the
 * screens show and the rows the server keeps afterwards. Before each test an outside order fo1 for
 * customer c1, in orderStatus '1', is added to the orders table, so the fund order list has a row
 * whose "关闭", "查看" and "完善" actions the tests can press. Each test opens a list by its route path,
 * follows clicks to the screen each one starts, and calls Host.settle before reading that screen.
 * Tests end by reading back the status or JSON fields the app wrote, through row or server.table.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.find;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of fund orders and reservations (JOBS.md J79–J84). */
public class FundOrderJobsTest extends JobTest {

    @Before
    public void addOutsideOrder() throws Exception {
        // Gson's parseString is lenient, so the unquoted keys and single-quoted values parse;
        // userId '1001' is the id the signed-in user's rows carry elsewhere in these tests.
        server.table("orders").add(JsonParser.parseString("{id:'fo1',fundId:'fo1',userId:'1001',isOutside:'1',"
                + "orderStatus:'1',productId:'p1',productName:'外部稳盈',proInnerName:'外部稳盈',investor:'钱多多',"
                + "investorName:'钱多多',customerId:'c1',investorAmount:'30',reportDate:'2026-12-13',"
                + "createTime:'2026-12-13 10:00:00',statusName:'待完善'}"));
    }

    /** J79: the fund order list shows the outside order; closing it (confirmed) closes it on the server. */
    @Test
    public void browseAndCloseFundOrder() {
        Activity list = Host.open("/activity2/FundOrderListActivity");
        // The screen's description is the failure message, so a failed check prints what the list
        // actually showed.
        assertTrue(Host.describe(list), Host.describe(list).contains("钱多多"));
        Host.click(find(list.getWindow().getDecorView(), "关闭"));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        // The wait lets the close request reach the server before the row is read back.
        Host.settle(1000);
        // The row is looked up again by id, so this checks what the server stored: the orderStatus
        // of '1' set above must now be "6".
        assertEquals("6", row("orders", "fo1").get("orderStatus").getAsString());
    }

    /** J80: searching by customer name, from the fund order list's search icon, lists the matching fund order. */
    @Test
    public void searchFundOrders() {
        Host.click(Host.open("/activity2/FundOrderListActivity").findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "钱多");
        // Typing alone does not run the search; the test sends the keyboard's search action
        // itself.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        // A partial name, "钱多", is enough to list the order of "钱多多".
        assertTrue(Host.describe(search), Host.describe(search).contains("钱多多"));
    }

    /** J81: tapping a fund order opens its detail with the server's data. */
    @Test
    public void viewFundOrder() {
        Activity list = Host.open("/activity2/FundOrderListActivity");
        Host.click(find(list.getWindow().getDecorView(), "查看"));
        Activity detail = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("钱多多"));
    }

    /** J83: a reservation in progress is cancelled from the list; one already reported opens its orders. */
    @Test
    public void cancelReservationAndSeeOrders() {
        // rs2 is appended after the reservations the server already holds, so index 0 at the check
        // below is still an earlier reservation, the one of "刘洋".
        server.table("reservations").add(JsonParser.parseString("{id:'rs2',userId:'1001',productId:'p1',productName:'稳盈一号',"
                + "customerId:'c2',investor:'赵磊',investorAmount:'100',status:'2',statusName:'已报单',createTime:'2026-12-12 09:00:00'}"));
        Activity list = Host.open("/activity2/ReservationOrderListActivity");
        assertTrue(Host.describe(list), Host.describe(list).contains("刘洋"));
        // find returns the first tv_cancel in the list, the cancel button of the reservation still
        // in progress.
        Host.click(find(list.getWindow().getDecorView(), R.id.tv_cancel));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        // Cancelling sets that first reservation's status to "3".
        assertEquals("3", server.table("reservations").get(0).getAsJsonObject().get("status").getAsString());
        // The reported reservation's tv_tip opens the order list rather than cancelling.
        Host.click(find(list.getWindow().getDecorView(), R.id.tv_tip));
        assertTrue(Host.next() instanceof cn.daltenex.pos.activity2.OrderList2Activity);
    }

    /** J84: searching reservations by customer name, from the reservation list's search icon, lists the match. */
    @Test
    public void searchReservations() {
        Host.click(Host.open("/activity2/ReservationOrderListActivity").findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "刘洋");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        // The check looks for the product name, so it proves the matching row is listed and not
        // just the typed text echoed in the box.
        assertTrue(Host.describe(search), Host.describe(search).contains("成长精选基金"));
    }

    /** J82: an outside order is completed with its payment and proof; the server keeps them and puts it under review. */
    @Test
    public void completeOutsideOrder() throws Exception {
        Activity list = Host.open("/activity2/FundOrderListActivity");
        Host.click(find(list.getWindow().getDecorView(), "完善"));
        Activity form = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(form), form instanceof cn.daltenex.pos.activity2.FundImproveOrdersActivity
                && Host.describe(form).contains("刘洋"));
        // Submitting with no payment method is refused first, with this toast, before anything is
        // sent.
        Host.click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择支付方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(form.findViewById(R.id.tv_transfer_type));
        Activity items = Host.next();
        Host.settle(1000);
        Host.tap(items.getWindow().getDecorView(), "添加支付方式");
        Host.click(find(Host.dialog().getWindow().getDecorView(), "确定"));
        // The payment number "6789" is what later shows up in paymentJsonData; the amount 30
        // equals the order's investorAmount.
        Host.type((EditText) items.findViewById(R.id.et_no), "6789");
        Host.type((EditText) items.findViewById(R.id.et_amount), "30");
        Host.click(items.findViewById(R.id.btn_ok));
        // This click starts the picture picker; Host.nextIntent below must still return that
        // intent when the result is handed back.
        Host.click(form.findViewById(R.id.tv_pay_pic));
        java.io.File photo = new java.io.File(form.getCacheDir(), "proof.png");
        // The file needs real bytes on disk so that there is something to upload.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(photo.getAbsolutePath());
        // The picked media goes back under the "extra" key as a one-item list, with RESULT_OK, to
        // the picker intent the form started.
        org.robolectric.Shadows.shadowOf(form).receiveResult(Host.nextIntent(), Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra", new java.util.ArrayList<>(java.util.List.of(picked))));
        Host.click(form.findViewById(R.id.tv_submit));
        Host.settle(1500);
        JsonObject saved = row("orders", "fo1");
        // The latest toast is the failure message, so a refused submit shows its reason; a status
        // of "3" means the order went to review.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "3", saved.get("orderStatus").getAsString());
        // The file list holds "media.example", the host of the stored upload, so the proof was
        // uploaded and not just its local path saved.
        assertTrue(saved.toString(), saved.get("paymentJsonData").getAsString().contains("6789")
                && saved.get("filesJsonData").getAsString().contains("media.example"));
        assertTrue(Host.last() instanceof cn.daltenex.pos.activity2.FundOrderListActivity);
    }

    /** J82: for a customer whose ID is not complete, the form offers completing it and still shows the voucher row. */
    @Test
    public void completeOutsideOrderOfIncompleteCustomer() {
        // The customer's card status is changed before the list opens, so the form loads c1 as not
        // complete.
        row("customers", "c1").addProperty("customerCardStatus", "0");
        Activity list = Host.open("/activity2/FundOrderListActivity");
        Host.click(find(list.getWindow().getDecorView(), "完善"));
        Activity form = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(form), form.findViewById(R.id.ll_no_custor).isShown()
                && !form.findViewById(R.id.ll_all_custor).isShown());
        assertTrue(Host.describe(form), form.findViewById(R.id.rl_pay_pic).isShown());
    }
}
