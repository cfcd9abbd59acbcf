package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.tapRow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MultipleOrderActivity;
import cn.daltenex.pos.activity2.PaymentReservationActivity;
import cn.daltenex.pos.activity2.TransOrderActivity;
import cn.daltenex.pos.activity2.TransOrderReviewActivity;

/** Jobs of order switching (转投) and repayment reservations, screens reached by their routes (JOBS.md J85–J91). */
public class TransOrderJobsTest extends JobTest {

    private static Activity open(String path) {
        return Host.open(ARouter.getInstance().build(path).withString("fundId", "o1"));
    }

    /** The list's view that reads text, the user swiping the list until its row is bound, brought onto the screen. */
    private static View button(Activity a, String text) {
        RecyclerView list = Host.find(a.getWindow().getDecorView(), RecyclerView.class);
        while (Host.find(list, text) == null) {
            assertTrue(text + " shows in no row", swipe(list));
        }
        return Host.show(Host.find(list, text));
    }

    /** What the screen shows as the user swipes its list through to the end. */
    static String swipeThrough(Activity a) {
        RecyclerView list = Host.find(a.getWindow().getDecorView(), RecyclerView.class);
        String shown = Host.describe(a);
        while (swipe(list)) {
            shown += Host.describe(a);
        }
        return shown;
    }

    /** The user swipes the list up by half its height; false when it had reached its end. */
    private static boolean swipe(RecyclerView list) {
        View first = list.getChildAt(0);
        int top = first.getTop();
        list.scrollBy(0, list.getHeight() / 2);
        Host.settle(200);
        return list.getChildAt(0) != first || first.getTop() != top;
    }

    /** J85: the switchable list shows the user's established orders with their switch buttons. */
    @Test
    public void browseSwitchableOrders() {
        Activity a = open("/activity2/TransOrderList2Activity");
        String screen = swipeThrough(a);
        assertTrue(screen, screen.contains("稳盈一号") && screen.contains("成长精选基金") && screen.contains("转投"));
    }

    /** J86: one order is switched into another product (paper contract): the confirm screen files it on the server. */
    @Test
    public void switchOneOrder() {
        Activity a = open("/activity2/TransOrderList2Activity");
        Host.click(button(a, "转投"));
        Activity form = Host.next();
        assertTrue(form instanceof TransOrderActivity);
        Host.settle(1500);
        Host.click(Host.show(form.findViewById(R.id.rl_product)));
        tapRow(Host.next(), "成长精选基金");
        Host.click(Host.show(form.findViewById(R.id.rl_bank_card)));
        tapRow(Host.next(), "中国工商银行");
        Host.type((EditText) form.findViewById(R.id.et_amount), "100");
        Host.type((EditText) form.findViewById(R.id.et_contract_no), "12045");
        pick(form, R.id.rl_contract_pic);
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1000);
        Activity confirm = Host.next();
        Host.settle(1000);
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Host.settle(1500);
        JsonObject order = last("orders");
        assertEquals("p2", order.get("productId").getAsString());
        assertEquals("o2", order.get("oldFundId").getAsString());
        assertEquals("12045", order.get("orderNo").getAsString());
        assertTrue(order.get("orderVoucherImg").getAsString().contains("media.example"));
        assertTrue(Host.last() instanceof cn.daltenex.pos.activity2.OrderSaveSignPageActivity);
    }

    /** The user picks one photo in the picker that the row opens. */
    private static void pick(Activity form, int row) {
        Host.click(Host.show(form.findViewById(row)));
        Host.pick(form, Host.image("photo" + row + ".png"));
    }

    /** J87: two orders of one customer are switched at once into a new product: the batch switch is filed on the server. */
    @Test
    public void switchSeveralOrders() {
        Activity a = open("/activity2/TransOrderList2Activity");
        Host.click(a.findViewById(R.id.base_iv_right_backup));
        Activity form = Host.next();
        assertTrue(form instanceof MultipleOrderActivity);
        Host.settle(1000);
        Host.click(Host.show(form.findViewById(R.id.rl_customer)));
        tapRow(Host.next(), "刘洋");
        Host.click(Host.show(form.findViewById(R.id.tv_contract_prefix1)));
        Activity orders = Host.next();
        Host.settle(1500);
        Host.click(orders.findViewById(R.id.tv_next));
        Host.click(Host.show(form.findViewById(R.id.rl_product)));
        tapRow(Host.next(), "成长精选基金");
        Host.click(Host.show(form.findViewById(R.id.rl_bank_card)));
        tapRow(Host.next(), "中国工商银行");
        Host.settle(1500);
        Host.type((EditText) form.findViewById(R.id.et_contract_no), "12046");
        pick(form, R.id.rl_contract_pic);
        Host.click(Host.show(form.findViewById(R.id.tv_next)));
        Host.settle(1000);
        Activity confirm = Host.next();
        Host.settle(1000);
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Host.settle(1500);
        JsonObject order = last("orders");
        assertEquals("o1,o2", order.get("oldFundIds").getAsString());
        assertEquals("150", order.get("investorAmount").getAsString());
        assertEquals("p2", order.get("productId").getAsString());
        assertTrue(Host.last() instanceof cn.daltenex.pos.activity2.OrderSaveSignPageActivity);
    }

    /** J88: a repayment reservation is booked with its description; an empty one is refused. */
    @Test
    public void bookRepaymentReservation() {
        Activity a = open("/activity2/TransOrderList2Activity");
        Host.click(button(a, "预约还款"));
        Activity form = Host.next();
        assertTrue(form instanceof PaymentReservationActivity);
        Host.settle(1500);
        int before = server.table("repaymentReservations").size();
        Host.click(form.findViewById(R.id.tv_ok));
        assertEquals(before, server.table("repaymentReservations").size());
        Host.type((EditText) form.findViewById(R.id.et_content), "客户要求提前还款");
        Host.click(form.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("客户要求提前还款", last("repaymentReservations").get("remark").getAsString());
        assertEquals("1", last("repaymentReservations").get("auditStatus").getAsString());
        assertTrue(form.isFinishing());
    }

    /** J88: the SMS code the user enters goes out with the reservation. */
    @Test
    public void repaymentReservationSendsEnteredCode() {
        Activity form = Host.open(ARouter.getInstance().build("/activity2/PaymentReservationActivity").withString("fundId", "o1"));
        Host.settle(1500);
        Host.type((EditText) form.findViewById(R.id.et_code), "246810");
        Host.type((EditText) form.findViewById(R.id.et_content), "客户要求提前还款");
        Host.click(form.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("246810", last("repaymentReservations").get("validCode").getAsString());
    }

    /** J89: a booked repayment reservation is cancelled from the switch list. */
    @Test
    public void cancelRepaymentReservation() {
        server.table("repaymentReservations").add(com.google.gson.JsonParser.parseString(
                "{id:'rr9',orderId:'o1',auditStatus:'1',userId:'1001'}"));
        Activity a = open("/activity2/TransOrderList2Activity");
        Host.click(button(a, "取消预约"));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertTrue(!"1".equals(last("repaymentReservations").get("auditStatus").getAsString()));
    }

    /** J90: a re-review is requested with its type picked from the dictionary. */
    @Test
    public void requestReReview() {
        ARouter.getInstance().build("/activity2/TransOrderReviewActivity").withString("fundId", "o2").navigation();
        Activity form = Host.next();
        assertTrue(form instanceof TransOrderReviewActivity);
        Host.settle(1500);
        Host.click(form.findViewById(R.id.rl_apply_type));
        Host.click(form.findViewById(R.id.rl_apply_type));
        Host.click(Host.find(Host.dialog().getWindow().getDecorView(), "确定"));
        Host.click(form.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("o2", last("reconsiders").get("orderId").getAsString());
        assertEquals("1", last("reconsiders").get("reconsiderType").getAsString());
    }

    /** J91: searching switch orders by customer name lists the matches. */
    @Test
    public void searchSwitchOrders() {
        Activity a = open("/activity2/TransOrderList2Activity");
        Host.click(a.findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "刘洋");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        assertTrue(Host.describe(search), Host.describe(search).contains("成长精选基金"));
    }
}
