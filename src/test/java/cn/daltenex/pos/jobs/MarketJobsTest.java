package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of the market activities (JOBS.md J109–J112). */
public class MarketJobsTest extends JobTest {

    /** The first shown list with rows under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The user swipes the list to its end, where it asks for the next page. There the list's scroll
     * estimate still reports room below the last row, so its own end check is run once the swipes
     * stop moving it.
     */
    static void swipeToEnd(RecyclerView rv) throws Exception {
        int offset = -1;
        while (offset != rv.computeVerticalScrollOffset()) {
            offset = rv.computeVerticalScrollOffset();
            rv.scrollBy(0, rv.getHeight() / 2);
            Host.settle(200);
        }
        java.lang.reflect.Method loadMore = com.jaydenxiao.common.irecyclerview.IRecyclerView.class.getDeclaredMethod("loadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(rv);
        Host.settle(1500);
    }

    static void clickRow(RecyclerView rv, int i) {
        // an IRecyclerView puts its refresh header and header container before the rows
        int at = rv instanceof com.jaydenxiao.common.irecyclerview.IRecyclerView ? i + 2 : i;
        Host.click(row(rv, at));
    }

    /** The list's row at this adapter position, the list scrolled to it as a user swipes. */
    static View row(RecyclerView rv, int at) {
        rv.scrollToPosition(at);
        Host.settle(200);
        return Host.show(rv.findViewHolderForAdapterPosition(at).itemView);
    }

    private static void fill(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        Host.settle(200);
    }

    /** The view of a tab host's i-th page. */
    static View page(Activity a, int i) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** J109: market activities list by tab, opening one activity. */
    @Test
    public void browseMarketActivities() {
        Activity acts = fromHome("市场活动");
        String shown = Host.describe(acts);
        assertTrue(shown, shown.contains("客户沙龙") && shown.contains("年末财富沙龙"));
        clickRow(list(acts.getWindow().getDecorView()), 0);
        Activity detail = Host.next();
        assertEquals("MarketActDetailActivity", detail.getClass().getSimpleName());
    }

    /** J110: an activity's introduction shows the server's details. */
    @Test
    public void viewActivityIntroduction() {
        Activity detail = Host.open(ARouter.getInstance().build("/activity/MarketActDetailActivity").withString("actName", "年末财富沙龙")
                .withString("actId", "ma1"));
        String shown = Host.describe(detail);
        assertTrue(shown, shown.contains("邀请高净值客户参加年末财富规划沙龙") && shown.contains("北京"));
    }

    /** J109: the material library searched by a word, then filtered by class and sub-class. */
    @Test
    public void searchAndFilterMaterialLibrary() {
        server.state().getAsJsonObject("marketCates").addProperty("3", "资料库");
        Activity acts = Host.open("/activity/MarketActActivity");
        ((android.support.v4.view.ViewPager) acts.findViewById(R.id.vp)).setCurrentItem(2, false);
        Host.settle(1000);
        View library = page(acts, 2);
        EditText search = library.findViewById(R.id.et_search);
        Host.type(search, "邀请");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
        assertEquals(1, list(library).getAdapter().getItemCount() - 4);
        Host.type(search, "");
        Host.click(Host.show(library.findViewById(R.id.tv_filter)));
        View filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView classes = filter.findViewById(R.id.rv1);
        RecyclerView subClasses = filter.findViewById(R.id.rv2);
        clickRow(classes, 0);
        assertEquals(2, subClasses.getAdapter().getItemCount());
        clickRow(subClasses, 0);
        Host.click(filter.findViewById(R.id.tv_ok));
        Host.settle(1000);
        RecyclerView rows = list(library);
        assertEquals(1, rows.getAdapter().getItemCount() - 4);
        assertTrue(Host.describe(acts), Host.describe(acts).contains("稳盈一号易拉宝"));
    }

    /** J110: the activity's files tab lists its files; a file opens in the web page. */
    @Test
    public void openActivityFile() {
        ARouter.getInstance().build("/activity/MarketActDetailActivity").withString("actName", "年末财富沙龙")
                .withString("actId", "ma1").navigation();
        Activity detail = Host.next();
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1, false);
        Host.settle(1500);
        clickRow(list(page(detail, 1)), 0);
        Activity file = Host.next();
        assertEquals("WebViewActivity", file.getClass().getSimpleName());
        assertEquals("http://media.example/market/ma1-plan.pdf", ((android.webkit.WebView) file.findViewById(R.id.web_view)).getUrl());
    }

    /** J110: scrolling to the end of a long files tab adds the next page, each file listed once. */
    @Test
    public void pageActivityFiles() throws Exception {
        com.google.gson.JsonArray files = row("marketActs", "activity_id", "ma1").getAsJsonArray("files");
        for (int i = 2; i <= 25; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("file_name", "资料" + i + ".pdf");
            f.addProperty("file_url", "http://media.example/market/ma1-" + i + ".pdf");
            files.add(f);
        }
        ARouter.getInstance().build("/activity/MarketActDetailActivity").withString("actName", "年末财富沙龙")
                .withString("actId", "ma1").navigation();
        Activity detail = Host.next();
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1, false);
        Host.settle(1500);
        RecyclerView rows = list(page(detail, 1));
        swipeToEnd(rows);
        assertEquals(25, rows.getAdapter().getItemCount() - 4);
        row(rows, 24 + 2);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("资料25.pdf"));
    }

    /** J110: the activity's share tab shows my poster for it and shares it to WeChat. */
    @Test
    public void shareActivityPoster() {
        com.umeng.socialize.ShareAction.SHARED.clear();
        ARouter.getInstance().build("/activity/MarketActDetailActivity").withString("actName", "年末财富沙龙")
                .withString("actId", "ma1").navigation();
        Activity detail = Host.next();
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(3, false);
        Host.settle(1500);
        View share = page(detail, 3);
        assertEquals("张三", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
        Host.click(Host.show(share.findViewById(R.id.tv_share_wx)));
        com.umeng.socialize.ShareAction last = com.umeng.socialize.ShareAction.SHARED.get(0);
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, last.getPlatform());
        assertTrue(last.getMedia() instanceof com.umeng.socialize.media.UMImage);
    }

    /** J111: feedback on an activity, from its introduction, is stored; empty feedback is refused on the screen. */
    @Test
    public void sendFeedback() {
        Activity detail = Host.open(ARouter.getInstance().build("/activity/MarketActDetailActivity").withString("actName", "年末财富沙龙")
                .withString("actId", "ma1"));
        Host.click(page(detail, 0).findViewById(R.id.tv_feedback));
        Activity a = Host.next();
        Host.click(a.findViewById(R.id.tv_ok));
        assertEquals("请输入意见反馈内容", ShadowToast.getTextOfLatestToast());
        Host.type((EditText) a.findViewById(R.id.et_content), "希望增加场次");
        assertEquals("6/80", ((TextView) a.findViewById(R.id.tv_rest)).getText().toString());
        Host.click(a.findViewById(R.id.tv_ok));
        Host.settle(1000);
        JsonObject saved = server.table("marketFeedbacks").get(0).getAsJsonObject();
        assertEquals("ma1", saved.get("activity_id").getAsString());
        assertEquals("希望增加场次", saved.get("content").getAsString());
        assertTrue(a.isFinishing());
    }

    /** J112: declaring a new activity from the list's title bar. */
    @Test
    public void declareActivity() {
        Activity acts = Host.open("/activity/MarketActActivity");
        Host.click(acts.findViewById(R.id.base_tv_right));
        Activity a = Host.next();
        fill(a, R.id.tv_act_type, "客户沙龙");
        Host.click(a.findViewById(R.id.tv_ok));
        assertEquals("请输入活动主题！", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.tv_act_theme, "新春沙龙");
        fill(a, R.id.tv_act_area, "上海");
        fill(a, R.id.tv_act_scale, "20人");
        fill(a, R.id.tv_act_flow, "签到、讲座");
        Host.click(a.findViewById(R.id.tv_ok));
        Host.settle(1000);
        JsonObject saved = server.table("marketDeclarations").get(0).getAsJsonObject();
        assertEquals("新春沙龙", saved.get("title").getAsString());
        assertEquals("上海", saved.get("region").getAsString());
        assertNotNull(saved);
    }
}
