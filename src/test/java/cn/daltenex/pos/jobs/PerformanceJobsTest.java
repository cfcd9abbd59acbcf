package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.WebViewActivity;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.activity2.PerformanceConfirmNewActivity;
import cn.daltenex.pos.activity2.TeamPerformanceQueryActivity;
import cn.daltenex.pos.common.UserManager;

/** Jobs of performance (JOBS.md J92–J96). */
public class PerformanceJobsTest extends JobTest {

    private static String text(Activity a, int id) {
        return ((TextView) Host.find(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** The user opens the team page's second tab and taps its query icon. */
    private static Activity openTeamQuery() {
        Activity a = Host.open("/activity2/TeamPerformanceActivity");
        ViewPager pages = a.findViewById(R.id.vp);
        pages.setCurrentItem(1, false);
        Host.settle(500);
        Host.click(pages.getChildAt(1).findViewById(R.id.iv_query));
        return Host.next();
    }

    /** J92: personal performance counts one order this month, two within three months; an order opens. */
    @Test
    public void viewPersonalPerformance() {
        Activity a = Host.open("/activity2/PerformanceQuery2Activity");
        assertEquals("共 1 件", text(a, R.id.tv_count));
        Host.click(a.findViewById(R.id.tv_date));
        Host.click(a.findViewById(R.id.rb_season));
        Host.settle(1000);
        assertEquals("共 2 件", text(a, R.id.tv_count));
        Host.click(row(Host.find(a.getWindow().getDecorView(), R.id.tv_name)));
        Intent next = Host.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J92 rule: a custom date range replaces the period; only orders reported inside it count. */
    @Test
    public void personalPerformanceInCustomRange() {
        Activity a = Host.open("/activity2/PerformanceQuery2Activity");
        Host.click(a.findViewById(R.id.tv_date));
        ((TextView) a.findViewById(R.id.tv_date_start)).setText("2026.11.01");
        ((TextView) a.findViewById(R.id.tv_date_end)).setText("2026.11.30");
        Host.click(a.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("自定义", text(a, R.id.tv_date));
        assertTrue(Host.describe(a), text(a, R.id.tv_count).equals("共 1 件") && Host.describe(a).contains("稳盈一号"));
    }

    /** J93: the unconfirmed mark opens the pending list; confirming all marks the order confirmed. */
    @Test
    public void confirmPerformance() {
        Activity query = Host.open("/activity2/PerformanceQuery2Activity");
        Host.click(Host.find(query.getWindow().getDecorView(), "业绩未确认"));
        Activity a = Host.next();
        assertTrue(a instanceof PerformanceConfirmNewActivity);
        Host.settle(1500);
        Host.click(a.findViewById(R.id.check_all));
        Host.click(a.findViewById(R.id.tv_confirm));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        for (JsonElement e : server.table("orders")) {
            assertEquals("1", e.getAsJsonObject().get("userConfirmStatus").getAsString());
        }
        assertTrue(a.isFinishing());
    }

    /** J94: group performance lists departments, shows the rules, and a product's top list (the totals stand above the list). */
    @Test
    public void viewTeamPerformance() {
        Activity a = Host.open("/activity2/TeamPerformanceActivity");
        assertTrue(Host.describe(a), Host.describe(a).contains("销售一部"));
        Host.click(Host.find(a.getWindow().getDecorView(), "统计规则"));
        assertTrue(Host.describe(a), Host.describe(a).contains("总件数：财务确认收款的总件数"));
        Host.dialog().dismiss();
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2, false);
        Host.settle(1500);
        Host.click(row(Host.find(a.getWindow().getDecorView(), "成长精选基金")));
        Host.settle(1000);
        assertTrue(Host.describe(a), Host.dialog() != null && Host.describe(a).contains("销售一部"));
    }

    /** J95: the query screen opened from the team page shows the totals of the chosen dimension, then of the period picked in its drop-down menu. */
    @Test
    public void queryTeamPerformance() {
        Activity q = openTeamQuery();
        assertTrue(q instanceof TeamPerformanceQueryActivity);
        Host.settle(1500);
        assertEquals("共 3件", text(q, R.id.tv_count));
        assertTrue(Host.describe(q), Host.describe(q).contains("团队"));
        Host.tap(q.getWindow().getDecorView(), "本月");
        Host.click(q.findViewById(R.id.rb_year));
        Host.settle(1500);
        assertEquals("共 4件", text(q, R.id.tv_count));
    }

    /** J95 rule: a custom range without orders shows zero totals and no rows of the earlier period. */
    @Test
    public void teamPerformanceRangeWithoutOrdersEmptiesList() {
        Activity q = openTeamQuery();
        Host.settle(1500);
        assertTrue(Host.describe(q), Host.describe(q).contains("销售一部"));
        Host.tap(q.getWindow().getDecorView(), "本月");
        ((TextView) q.findViewById(R.id.tv_date_start)).setText("2020.01.01");
        ((TextView) q.findViewById(R.id.tv_date_end)).setText("2020.01.31");
        Host.click(q.findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertEquals("共 0件", text(q, R.id.tv_count));
        assertTrue(Host.describe(q), !Host.describe(q).contains("销售一部"));
    }

    /** J96: a ranking push opens the ranking-history page for the user. */
    @Test
    public void openRankingHistory() {
        UserManager.getInstance().openMessageTarget("排行", "16", "m1", "rk1", "", false);
        Intent next = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://server.example/api/blade-rankList/rankingFront/toRankingHistory?rankId=rk1&userId=1001",
                ((WebViewBean) next.getParcelableExtra("mData")).url);
    }
}
