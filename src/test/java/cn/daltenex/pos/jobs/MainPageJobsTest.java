package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MagicBox2Activity;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.common.UserManager;

/** Jobs of the main page: bottom tabs and the home dashboard (JOBS.md J11–J20). */
public class MainPageJobsTest extends JobTest {

    private MainPageActivity main;

    @Before
    public void startLoggedIn() throws Exception {
        main = Host.launch(MainPageActivity.class, null);
        Host.settle(2000);
    }

    /** J11: the server's five tabs; switching shows each tab's page, the "我的" tab keeps the session. */
    @Test
    public void switchBottomTabs() {
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        assertEquals(5, bar.getChildCount());
        Host.click(bar.getChildAt(1));
        assertTrue(shown("customer") && !shown("index"));
        Host.click(bar.getChildAt(4));
        Host.settle(1000);
        assertTrue(shown("user") && !shown("customer"));
        assertTrue(UserManager.getInstance().getUser().isLogin());
    }

    /** J11: a bar without a URL gets no tab; the tabs after it still show their own pages. */
    @Test
    public void barWithoutUrlIsLeftOut() {
        server.table("bottomBars").get(2).getAsJsonObject().addProperty("barUrl", "");
        main = Host.launch(MainPageActivity.class, null);
        Host.settle(2000);
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        assertEquals(4, bar.getChildCount());
        Host.click(bar.getChildAt(2));
        Host.settle(1000);
        assertTrue(shown("product") && !shown("index"));
    }

    /** J11: the product tab re-checks the log-in: a session older than 7 days is logged out. */
    @Test
    public void productTabLogsOutExpiredSession() {
        com.orhanobut.hawk.Hawk.put("last_login_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        Host.click(((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3));
        assertEquals("LoginActivity", Host.last().getClass().getSimpleName());
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J12: greeting with the user's name, the stat cards from the server, amounts hidden and shown. */
    @Test
    public void seeHomeDashboard() {
        assertEquals("张三", text(main.findViewById(R.id.tv_name)));
        ViewGroup cards = main.findViewById(R.id.ll_data_container);
        assertEquals(3, cards.getChildCount());
        View personal = cards.getChildAt(0);
        assertEquals("个人业绩", text(personal.findViewById(R.id.tv_title)));
        assertEquals("2", text(personal.findViewById(R.id.tv_num2)));
        String amount = text(personal.findViewById(R.id.tv_num1));
        Host.click(personal.findViewById(R.id.civ_hide));
        assertEquals("***", text(personal.findViewById(R.id.tv_num1)));
        Host.click(personal.findViewById(R.id.civ_hide));
        assertEquals(amount, text(personal.findViewById(R.id.tv_num1)));
    }

    /** J13: the personal card opens the performance query, the team card the team performance. */
    @Test
    public void openStatCards() {
        ViewGroup cards = main.findViewById(R.id.ll_data_container);
        Host.click(cards.getChildAt(0));
        assertEquals("PerformanceQuery2Activity", Host.next().getClass().getSimpleName());
        Host.click(cards.getChildAt(1));
        assertEquals("TeamPerformanceActivity", Host.next().getClass().getSimpleName());
    }

    /** J14: a shown banner opens its link in the web screen. */
    @Test
    public void openHomeBanner() {
        ViewPager pages = Host.find(main.findViewById(R.id.banner), ViewPager.class);
        Host.click(Host.show(pages.getChildAt(0)));
        String url = webUrl(Host.nextIntent());
        assertTrue(url, url.equals("http://cms.example/activity/year-end") || url.equals("http://cms.example/notice/compliance"));
    }

    /** J15: a shortcut icon from the icon config opens its screen. */
    @Test
    public void useShortcutIcon() {
        Host.tap(main.getWindow().getDecorView(), "海报");
        assertEquals("Poster2Activity", Host.next().getClass().getSimpleName());
    }

    /** J16: the "performanceReport" icon switches to the product tab. */
    @Test
    public void performanceReportIconShowsProductTab() {
        ((ViewPager) main.findViewById(R.id.vp_box)).setCurrentItem(1, false);
        Host.tap(main.getWindow().getDecorView(), "业绩报单");
        Host.settle(500);
        assertTrue(shown("product") && !shown("index"));
    }

    /** J17: the magic box shows all tools and the news tabs. */
    @Test
    public void openMagicBox() {
        Host.click(Host.show(main.findViewById(R.id.rl_box)));
        Activity box = Host.next();
        assertTrue(box instanceof MagicBox2Activity);
        Host.settle(1500);
        assertEquals(8, ((RecyclerView) box.findViewById(R.id.rv_icons)).getAdapter().getItemCount());
        assertTrue(((ViewPager) box.findViewById(R.id.vp)).getAdapter().getCount() > 0);
    }

    /** J18: the unread ranking alert is shown once; "去查看" opens the messages. */
    @Test
    public void readRankingAlert() {
        Dialog alert = dialogWith(R.id.tv_next);
        assertEquals("恭喜您本月业绩进入团队前三名！", text(alert.findViewById(R.id.tv_content)));
        assertEquals("1", server.table("rankingAlerts").get(0).getAsJsonObject().get("readStatus").getAsString());
        Host.click(alert.findViewById(R.id.tv_next));
        assertEquals("MessageActivity", Host.last().getClass().getSimpleName());
    }

    /** J18: several alerts are paged with "下一个"/"上一个"; past the last one the messages open. */
    @Test
    public void pageRankingAlerts() {
        for (String text : new String[]{"第一条", "第二条"}) {
            JsonObject alert = new JsonObject();
            alert.addProperty("msgContent", text);
            alert.addProperty("userId", "1001");
            alert.addProperty("readStatus", "0");
            server.table("rankingAlerts").add(alert);
        }
        Host.launch(MainPageActivity.class, null);
        Host.settle(1000);
        Dialog alerts = dialogWith(R.id.tv_next);
        TextView next = alerts.findViewById(R.id.tv_next);
        assertEquals("第一条", text(alerts.findViewById(R.id.tv_content)));
        assertFalse(alerts.findViewById(R.id.tv_previous).isShown());
        Host.click(next);
        assertEquals("第二条", text(alerts.findViewById(R.id.tv_content)));
        assertEquals("去查看", text(next));
        Host.click(alerts.findViewById(R.id.tv_previous));
        assertEquals("第一条", text(alerts.findViewById(R.id.tv_content)));
        Host.click(next);
        Host.click(next);
        assertFalse(alerts.isShowing());
        assertEquals("MessageActivity", Host.last().getClass().getSimpleName());
    }

    /** J19: pending performance is prompted on home and "去确认" opens the confirmation. */
    @Test
    public void confirmPendingPerformance() {
        Dialog confirm = dialogWith(R.id.tv_ok);
        assertEquals("您有1笔业绩待确认，请及时确认", text(confirm.findViewById(R.id.tv_content)));
        Host.click(confirm.findViewById(R.id.tv_ok));
        assertEquals("PerformanceConfirmNewActivity", Host.last().getClass().getSimpleName());
    }

    /** J20: the university tab loads its page with the user's id. */
    @Test
    public void browseUniversity() {
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        Host.click(bar.getChildAt(2));
        String barUrl = "http://api.example/request/courseList?uId=";
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(barUrl);
        WebView web = Host.find(page.getView(), WebView.class);
        assertEquals(barUrl + "1001", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    private boolean shown(String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String webUrl(Intent intent) {
        return ((WebViewBean) intent.getParcelableExtra("mData")).url;
    }

    /** The last shown dialog holding a view. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id);
    }
}
