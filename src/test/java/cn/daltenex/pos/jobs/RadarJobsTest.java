/*
 * Exercises the visitor radar: today's visitors, the share log, the visit analysis and one share's
 * readers. A test may seed one visit by user 1001 into the server's visitLogs table, opens the
 * radar by router path or by its home icon, and switches the ViewPager's pages. It then follows
 * list rows into detail screens. Finding and clicking rows reuse the static helpers of
 * MarketJobsTest.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of the visitor radar (JOBS.md J106–J108). */
public class RadarJobsTest extends JobTest {

    /**
     * Opens the radar directly by router path, while watchVisitorRadar reaches it from the home
     * icon.
     */
    private static Activity radar() {
        return Host.open("/activity/AccessRadar2Activity");
    }

    /**
     * Adds one visit of 30 to a share of user 1001, so today's count and the new-visitor list each
     * hold one visitor.
     */
    private void visitToday() {
        JsonObject v = new JsonObject();
        v.addProperty("id", "vlt");
        v.addProperty("userId", "1001");
        v.addProperty("share_id", "sh1");
        v.addProperty("customer_id", "wxv9");
        v.addProperty("nickname", "周新");
        // LocalDate.now puts the visit on the day the test runs, whatever the clock says.
        v.addProperty("add_time", java.time.LocalDate.now() + " 09:30:00");
        v.addProperty("duration", "30");
        server.table("visitLogs").add(v);
    }

    /** J106: the radar, from its home icon: its header counts and visitor list; the share log tab lists my shares. */
    @Test
    public void watchVisitorRadar() {
        visitToday();
        Activity a = fromHome("访客雷达");
        String shown = Host.describe(a);
        // describe pairs view ids with their text, so "tv_today_count: 1" checks the header count.
        assertTrue(shown, shown.contains("tv_today_count: 1") && shown.contains("周新"));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1, false);
        // Each page loads its list after being selected, so the looper runs before reading it.
        Host.settle(1500);
        assertTrue(Host.describe(a), Host.describe(a).contains("张三的名片") && Host.describe(a).contains("时长：30"));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2, false);
        Host.settle(1500);
        // The third page's first row opens that visitor's page trail.
        MarketJobsTest.clickRow(MarketJobsTest.list(MarketJobsTest.page(a, 2)), 0);
        Activity trail = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(trail), Host.describe(trail).contains("周新"));
    }

    /** J107: the analysis screen, then today's new visitors. */
    @Test
    public void analyseVisits() {
        visitToday();
        Activity a = radar();
        // The title bar's right-hand text opens the analysis screen.
        Host.click(a.findViewById(R.id.base_tv_right));
        Activity analyze = Host.next();
        Host.settle(1500);
        assertEquals("AccessAnalyze2Activity", analyze.getClass().getSimpleName());
        com.github.mikephil.charting.data.LineData chart = ((com.github.mikephil.charting.charts.LineChart)
                analyze.findViewById(R.id.lineChart)).getData();
        // Index 6 is taken as today's point on the line chart, which must count the one visit
        // seeded.
        assertEquals(1f, chart.getDataSetByIndex(0).getEntryForIndex(6).getY(), 0f);
        // The new-visitor link is clicked on the radar screen, not on the analysis screen.
        Host.click(a.findViewById(R.id.tv_access_new));
        Activity fresh = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(fresh), Host.describe(fresh).contains("周新"));
    }

    /** J108: one share's readers, then one reader's page trail. */
    @Test
    public void shareReadersAndTrail() {
        Activity a = radar();
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1, false);
        Host.settle(1500);
        // The second row of the share log, with records the server already holds, since this test
        // seeds no visit.
        MarketJobsTest.clickRow(MarketJobsTest.list(MarketJobsTest.page(a, 1)), 1);
        Activity detail = Host.next();
        Host.settle(1500);
        String shown = Host.describe(detail);
        // The title, the count of two readers and the last-visit line all come from the server's
        // existing records for that share.
        assertTrue(shown, shown.contains("年末资产配置指南") && shown.contains("tv_access_peoples: 2") && shown.contains("最近访问2026-12-11 21:30:00，共45"));
        // The detail's first reader opens that reader's page trail, which names the article read.
        MarketJobsTest.clickRow(MarketJobsTest.list(detail.findViewById(R.id.irc)), 0);
        Activity trail = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(trail), Host.describe(trail).contains("年末资产配置指南"));
    }
}
