package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.AssignOrderDetailActivity;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.activity2.RenewalDetailsActivity;
import cn.daltenex.pos.activity2.TerminateOrderDetailActivity;
import cn.daltenex.pos.activity2.TransOrderSearchActivity;
import server.StandInServer;

/** Older screens reached only by their routes (JOBS.md J153–J158, issue 18). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OlderOrderScreenJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startAsProxy();
        Host.signIn("13800000001", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** J153: the older switchable list shows the established orders; its search finds one by customer and opens its detail. */
    @Test
    public void switchableOrdersAndSearch() {
        Activity list = Host.open("/activity2/TransOrderListActivity");
        assertTrue(Host.describe(list), Host.describe(list).contains("稳盈一号") && Host.describe(list).contains("成长精选基金"));
        Host.click(list.findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        assertTrue(String.valueOf(search), search instanceof TransOrderSearchActivity);
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "稳盈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        String found = Host.describe(search);
        assertTrue(found, found.contains("稳盈一号") && !found.contains("成长精选基金"));
        tapRow(search, "稳盈一号");
        Intent detail = Host.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("fundId"));
    }

    /** J154: the assign/terminate list shows the user's applications; each opens its own detail, whose edit hands the detail on. */
    @Test
    public void reviewAssignAndTerminateApplications() {
        server.table("transferApplies").add(JsonParser.parseString("{id:'ta1',orderId:'o1',userId:'1001',transferType:'1',"
                + "amount:'20',assignee:'赵六',auditStatus:'4',applyStatusName:'已撤销',createTime:'2026-12-10 10:00:00'}"));
        server.table("transferApplies").add(JsonParser.parseString("{id:'ta2',orderId:'o2',userId:'1001',transferType:'3',"
                + "amount:'30',auditStatus:'1',applyStatusName:'审核中',createTime:'2026-12-11 10:00:00'}"));
        Activity list = Host.open("/activity2/OrderListATActivity");
        String rows = Host.describe(list);
        assertTrue(rows, rows.contains("转让金额：") && rows.contains("解约金额：") && rows.contains("已撤销"));
        tapRow(list, "已撤销");
        Activity assign = Host.next();
        assertTrue(String.valueOf(assign), assign instanceof AssignOrderDetailActivity);
        Host.settle(1000);
        assertTrue(Host.describe(assign), Host.describe(assign).contains("赵六"));
        Host.click(assign.findViewById(R.id.tv_next));
        Intent edit = Host.nextIntent();
        assertTrue(edit.getStringExtra("mEditOrderDetail"), edit.getStringExtra("mEditOrderDetail").contains("赵六"));
        tapRow(list, "审核中");
        Activity terminate = Host.next();
        assertTrue(String.valueOf(terminate), terminate instanceof TerminateOrderDetailActivity);
        Host.settle(1000);
        assertTrue(Host.describe(terminate), Host.describe(terminate).contains("30"));
    }

    /** J155: renewal applications are listed and searched; the detail hands on the signing QR, cancels, then re-applies. */
    @Test
    public void renewalApplications() {
        server.table("delayApplies").add(JsonParser.parseString("{id:'d1',oriOrderId:'o1',userId:'1001',amount:'500000',"
                + "isPaper:'0',auditStatus:'1',auditStatusName:'审核中',productName:'稳盈一号',investor:'刘洋',orderNo:'HT2026110001'}"));
        Activity list = Host.open("/activity2/RenewalListActivity");
        assertTrue(Host.describe(list), Host.describe(list).contains("稳盈一号"));
        Host.click(list.findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "刘洋");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        tapRow(search, "稳盈一号");
        Activity detail = Host.next();
        assertTrue(String.valueOf(detail), detail instanceof RenewalDetailsActivity);
        Host.settle(1000);
        Host.click(action(detail, "签署续期协议"));
        Intent qr = Host.nextIntent();
        assertTrue(qr.getStringExtra("url"), qr.getStringExtra("url").endsWith("delaySign?id=d1"));
        Host.click(action(detail, "取消续期"));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("4", row("delayApplies", "d1").get("auditStatus").getAsString());
        Host.click(action(detail, "重新申请"));
        Intent again = Host.nextIntent();
        assertEquals("d1", again.getStringExtra("id"));
        assertTrue(again.getBooleanExtra("isEdit", false));
    }

    private JsonObject row(String table, String id) {
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject o = server.table(table).get(i).getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static View action(Activity detail, String text) {
        View v = find(detail.findViewById(R.id.ll_actions), text);
        assertNotNull(Host.describe(detail), v);
        return v;
    }

    /** Taps the list row that shows a text containing the given one. */
    private static void tapRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(Host.describe(a), v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
