/*
 * Drives older screens that are reached by route against the fake server from JobTest, and checks
 * both what each screen shows and which rows it leaves in the server's tables. Each test seeds
 * rows with server.table(...).add, opens a screen by route, ARouter navigation or launch, acts
 * through the Host helpers and waits with Host.settle, then reads results back through row, last
 * or the intents and activities its clicks start. Screens are chained: a list opens a search or a
 * detail, whose buttons hand their data on to the next screen, so each step relies on the screen
 * the one before it opened. The helper today reads the chart's last point, and action finds a
 * labelled button in a detail's action bar.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.findContaining;
import static cn.daltenex.pos.Host.tapRow;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.AccessLog3Activity;
import cn.daltenex.pos.activity2.AddCustomerTagActivity;
import cn.daltenex.pos.activity2.AssignOrderDetailActivity;
import cn.daltenex.pos.activity2.FollowUpDetailActivity;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.activity2.RenewalDetailsActivity;
import cn.daltenex.pos.activity2.TerminateOrderDetailActivity;
import cn.daltenex.pos.activity2.TransOrderSearchActivity;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.fragment2.FollowUpFragment;

/** Older screens reached only by their routes (JOBS.md J153–J158). */
public class OlderOrderScreenJobsTest extends JobTest {

    /** J153: the older switchable list shows the established orders; its search finds one by product and opens its detail. */
    @Test
    public void switchableOrdersAndSearch() {
        Activity list = Host.open("/activity2/TransOrderListActivity");
        // The rows gathered by swipeThrough must hold both products, so the search below has one
        // row to keep and one to drop.
        String rows = TransOrderJobsTest.swipeThrough(list);
        assertTrue(rows, rows.contains("稳盈一号") && rows.contains("成长精选基金"));
        // The list's top-right icon is what opens its search screen.
        Host.click(list.findViewById(R.id.base_iv_right));
        Activity search = Host.next();
        assertTrue(String.valueOf(search), search instanceof TransOrderSearchActivity);
        // The wait lets the search screen finish starting before text is typed into it.
        Host.settle(1000);
        EditText box = search.findViewById(R.id.tv_search);
        Host.type(box, "稳盈");
        // The query runs on the editor's search action, as from the keyboard's search key; typing
        // alone does not fire it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        String found = Host.describe(search);
        // "稳盈" matches 稳盈一号 but not 成长精选基金, so the second product must drop out of the results.
        assertTrue(found, found.contains("稳盈一号") && !found.contains("成长精选基金"));
        tapRow(search, "稳盈一号");
        // Only the intent is checked here, not the detail screen; fundId o1 is the seeded order
        // behind 稳盈一号.
        Intent detail = Host.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("fundId"));
    }

    /** J154: the assign/terminate list shows the user's applications; each opens its own detail, whose edit hands the detail on. */
    @Test
    public void reviewAssignAndTerminateApplications() {
        // ta1 is a transferType 1 application with an assignee and the status 已撤销; ta2 below is
        // transferType 3 with 审核中, so each row can be tapped by its unique status text.
        server.table("transferApplies").add(JsonParser.parseString("{id:'ta1',orderId:'o1',userId:'1001',transferType:'1',"
                + "amount:'20',assignee:'赵六',auditStatus:'4',applyStatusName:'已撤销',createTime:'2026-12-10 10:00:00'}"));
        server.table("transferApplies").add(JsonParser.parseString("{id:'ta2',orderId:'o2',userId:'1001',transferType:'3',"
                + "amount:'30',auditStatus:'1',applyStatusName:'审核中',createTime:'2026-12-11 10:00:00'}"));
        Activity list = Host.open("/activity2/OrderListATActivity");
        String rows = Host.describe(list);
        // Both amount labels must appear, one for each seeded row, so the list labels each row by
        // its transfer type.
        assertTrue(rows, rows.contains("转让金额：") && rows.contains("解约金额：") && rows.contains("已撤销"));
        tapRow(list, "已撤销");
        Activity assign = Host.next();
        assertTrue(String.valueOf(assign), assign instanceof AssignOrderDetailActivity);
        Host.settle(1000);
        assertTrue(Host.describe(assign), Host.describe(assign).contains("赵六"));
        Host.click(assign.findViewById(R.id.tv_next));
        Intent edit = Host.nextIntent();
        // The edit intent carries the detail as a string extra, so the assignee's name in that
        // string shows the detail was handed on.
        assertTrue(edit.getStringExtra("mEditOrderDetail"), edit.getStringExtra("mEditOrderDetail").contains("赵六"));
        // The list screen is still open under the assign detail, so its other row can be tapped
        // next.
        tapRow(list, "审核中");
        Activity terminate = Host.next();
        assertTrue(String.valueOf(terminate), terminate instanceof TerminateOrderDetailActivity);
        Host.settle(1000);
        // ta2's seeded amount '30' is shown as "30万元".
        assertEquals("30万元", ((TextView) terminate.findViewById(R.id.tv_terminate_amount)).getText().toString());
    }

    /** J155: renewal applications are listed and searched; the detail hands on the signing QR, cancels, then re-applies. */
    @Test
    public void renewalApplications() {
        // d1 is a renewal of order o1 awaiting audit (auditStatus 1), and its product and investor
        // are what the search and tap below match on.
        server.table("delayApplies").add(JsonParser.parseString("{id:'d1',oriOrderId:'o1',userId:'1001',amount:'50',"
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
        // The signing URL ends in the application's own id, d1.
        assertTrue(qr.getStringExtra("url"), qr.getStringExtra("url").endsWith("delaySign?id=d1"));
        Host.click(action(detail, "取消续期"));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        // Cancelling writes auditStatus 4 to the server row, the same code ta1 carries with 已撤销.
        assertEquals("4", row("delayApplies", "d1").get("auditStatus").getAsString());
        // After the cancel the same detail screen must offer re-applying; action fails the test if
        // the button is absent.
        Host.click(action(detail, "重新申请"));
        Intent again = Host.nextIntent();
        assertEquals("d1", again.getStringExtra("id"));
        // isEdit true together with id d1 hands the re-application on as an edit of the cancelled
        // one.
        assertTrue(again.getBooleanExtra("isEdit", false));
    }

    /** J156: a follow-up is added at the located address, listed for the customer, edited from its detail, then deleted. */
    @Test
    public void followUpRecords() {
        CustomerDetail customer = new Gson().fromJson(row("customers", "c1"), CustomerDetail.class);
        // This screen is started by ARouter's navigation rather than Host.open, and Host.next
        // picks up the screen it started.
        ARouter.getInstance().build("/activity2/AddFollowUpActivity").withObject("mCustomerDetail", customer).navigation();
        Activity add = Host.next();
        // The screen's requested permissions are granted before it settles; the saved row is later
        // required to carry a non-empty address.
        Host.grantRequestedPermissions(add);
        Host.settle(1000);
        // Tapping 面谈 picks the follow-up's kind before its content is typed.
        tapRow(add, "面谈");
        Host.type(add.findViewById(R.id.et_content), "介绍了稳盈一号");
        Host.click(add.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        // last gives the newest row in followUps, the one just saved.
        JsonObject saved = last("followUps");
        assertEquals("介绍了稳盈一号", saved.get("content").getAsString());
        assertTrue(saved.toString(), saved.get("address").getAsString().length() > 0 && add.isFinishing());

        // The list fragment is hosted by hand in a plain activity, and its customer is set after
        // commitNow so the fragment is already attached.
        FollowUpFragment list = FollowUpFragment.newInstance("c1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setCustomerDetail(customer);
        Host.settle(1500);
        tapRow(host, "介绍了稳盈一号");
        Activity detail = Host.next();
        assertTrue(String.valueOf(detail), detail instanceof FollowUpDetailActivity);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("介绍了稳盈一号"));
        Host.click(detail.findViewById(R.id.base_tv_right));
        Activity edit = Host.next();
        Host.settle(1000);
        Host.type(edit.findViewById(R.id.et_content), "已约下周面谈");
        Host.click(edit.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        // The edit updates the row with the saved id rather than adding a second one.
        assertEquals("已约下周面谈", row("followUps", saved.get("id").getAsString()).get("content").getAsString());

        // The extra wait lets the hosted list show the edited content before it is tapped.
        Host.settle(1000);
        tapRow(host, "已约下周面谈");
        detail = Host.next();
        Host.click(detail.findViewById(R.id.tv_delete));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        // After the delete, the row with that id is gone, so row returns null.
        assertEquals(null, row("followUps", saved.get("id").getAsString()));
        assertTrue(detail.isFinishing());
    }

    /** J156: a follow-up saved without its content is refused with a prompt, and nothing is sent. */
    @Test
    public void followUpWithoutContentIsRefused() {
        ARouter.getInstance().build("/activity2/AddFollowUpActivity")
                .withObject("mCustomerDetail", new Gson().fromJson(row("customers", "c1"), CustomerDetail.class)).navigation();
        Activity add = Host.next();
        Host.grantRequestedPermissions(add);
        Host.settle(1000);
        tapRow(add, "电话");
        Host.click(add.findViewById(R.id.base_tv_right));
        assertEquals("跟进内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty followUps table shows that the refused save sent nothing to the server.
        assertEquals(0, server.table("followUps").size());
        assertTrue(!add.isFinishing());
    }

    /** J157: on the older tag screen a typed tag and a preset one are put on the customer; the typed one is then deleted. */
    @Test
    public void tagCustomerOnOlderScreen() {
        // The same intent for customer c2 is reused below to reopen the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCustomerTagActivity.class).putExtra("id", "c2");
        Activity tags = Host.launch(AddCustomerTagActivity.class, intent);
        Host.settle(1000);
        // The input-tag entry opens a dialog whose et_value field takes the typed tag.
        Host.click(findContaining(tags.getWindow().getDecorView(), "输入标签"));
        Host.type(Host.dialog().findViewById(R.id.et_value), "稳健投资");
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        tapRow(tags, "关注理财");
        Host.click(tags.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        // markNames on c2 must name both the typed tag and the preset one.
        String names = row("customers", "c2").get("markNames").getAsString();
        assertTrue(names, names.contains("稳健投资") && names.contains("关注理财") && tags.isFinishing());

        tags = Host.launch(AddCustomerTagActivity.class, intent);
        Host.settle(1000);
        Host.click(tags.findViewById(R.id.tv_manage_tag));
        Activity delete = Host.next();
        assertTrue(Host.describe(delete), Host.describe(delete).contains("稳健投资"));
        // check_all selects every listed tag; only the typed tag's absence from customerMarks is
        // asserted afterwards.
        Host.click(delete.findViewById(R.id.check_all));
        Host.click(delete.findViewById(R.id.tv_action));
        Host.settle(1000);
        assertTrue(!server.table("customerMarks").toString().contains("稳健投资") && delete.isFinishing());
    }

    /** J157: with only second-kind preset tags, the older tag screen still opens and puts a preset tag on the customer. */
    @Test
    public void tagCustomerWithSecondKindTagsOnly() {
        // Every preset mark is turned into markType 2 before the screen opens, so it has no tags
        // of any other kind.
        for (JsonElement mark : server.table("customerMarks")) {
            mark.getAsJsonObject().addProperty("markType", "2");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCustomerTagActivity.class).putExtra("id", "c2");
        Activity tags = Host.launch(AddCustomerTagActivity.class, intent);
        Host.settle(1000);
        tapRow(tags, "关注理财");
        Host.click(tags.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        String names = row("customers", "c2").get("markNames").getAsString();
        assertTrue(names, names.contains("关注理财") && tags.isFinishing());
    }

    /** J158: the older contact detail shows the visitor, the chain the share came through and the visit chart; "more" opens the visit log. */
    @Test
    public void contactDetailWithOriginsAndChart() {
        // vl9 records 小林 (wxv2) reaching share sh1 from wxv1 with a duration of 60, and it is
        // dated today so it lands on the chart's last point.
        server.table("visitLogs").add(JsonParser.parseString("{id:'vl9',userId:'1001',share_id:'sh1',customer_id:'wxv2',"
                + "nickname:'小林',from_id:'wxv1',duration:'60',add_time:'" + java.time.LocalDate.now() + " 09:00:00'}"));
        ARouter.getInstance().build("/native/contactDetail3").withString("id", "wxv2").navigation();
        Activity a = Host.next();
        Host.settle(1500);
        assertEquals("小林", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The two nickname views show the chain the share came through, from 刘洋 to 小林.
        assertEquals("刘洋", ((TextView) a.findViewById(R.id.tv_nick1)).getText().toString());
        assertEquals("小林", ((TextView) a.findViewById(R.id.tv_nick2)).getText().toString());
        assertTrue(a.findViewById(R.id.group_title).isShown());
        LineChart chart = a.findViewById(R.id.lineChart);
        // The first tab's point for today is 1, the single seeded visit.
        assertEquals(1f, today(chart), 0f);
        // The tab layout's first child holds the tabs, and its second child is the second tab;
        // after the tap today's point becomes 60, the seeded duration.
        Host.click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabLayout1)).getChildAt(0)).getChildAt(1));
        assertEquals(60f, today(chart), 0f);
        Host.click(Host.show(a.findViewById(R.id.tv_view_more)));
        Activity log = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(log), log instanceof AccessLog3Activity && Host.describe(log).contains("45"));
    }

    /** The chart's point for today (the last day shown). */
    private static float today(LineChart chart) {
        // Index 0 is the chart's only data set read here, and its last entry is today.
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        // getEntryCount() - 1 is the last index; a set with no entries would make this -1.
        return set.getEntryForIndex(set.getEntryCount() - 1).getY();
    }

    /**
     * Finds the button whose text contains the given label inside the detail's ll_actions bar, and
     * fails with the screen's text when no such button is shown.
     */
    private static View action(Activity detail, String text) {
        View v = findContaining(detail.findViewById(R.id.ll_actions), text);
        assertNotNull(Host.describe(detail), v);
        return v;
    }
}
