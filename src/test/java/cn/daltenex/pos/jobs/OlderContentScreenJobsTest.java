/*
 * Exercises older screens that are opened only by route path, seeding the test server's tables and
 * checking what the screens show and what they write back. Before each test the static
 * ShareAction.SHARED list is cleared, so lastShare reports only this test's shares. row(Activity,
 * int) reads list rows by skipping the two positions ahead of them. row(String...) builds flat
 * JSON rows from key/value pairs for seeding, and search fires the keyboard's search action.
 * hostFragment hosts a fragment in a bare FragmentActivity, for tabs that no screen in the app
 * creates.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.clickable;
import static cn.daltenex.pos.Host.lastShare;
import static cn.daltenex.pos.Host.popup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;

/** Jobs of the older screens that only a route reaches (JOBS.md J159–J164). */
public class OlderContentScreenJobsTest extends JobTest {

    @Before
    public void clearShares() {
        // SHARED is a static list, so without clearing it, shares recorded by an earlier test
        // would show up as the latest share here.
        ShareAction.SHARED.clear();
    }

    /** J159: in the micro shop a product is pinned, then hidden; in sort mode another is deleted. */
    @Test
    public void manageShopProducts() {
        Activity shop = Host.open("/native/wdProManage");
        assertTrue(Host.describe(shop), Host.describe(shop).contains("稳盈一号") && Host.describe(shop).contains("短债增利"));
        // The first row is toggled twice, once on its up/down switch and once on its show switch.
        // The server row must then read is_top "1" and is_show "2".
        Host.click(row(shop, 0).findViewById(R.id.sb_up_down));
        Host.click(row(shop, 0).findViewById(R.id.sb_show_index));
        JsonObject p1 = server.table("wdProducts").get(0).getAsJsonObject();
        // The three fields are joined with spaces so that one assertion checks them all. For
        // example, proId "p1", is_top "1" and is_show "2" give "p1 1 2".
        assertEquals("p1 1 2", p1.get("proId").getAsString() + " " + p1.get("is_top").getAsString() + " " + p1.get("is_show").getAsString());
        // The title bar's right button switches the list into sort mode, where each row's tv_top
        // deletes that product. Row 1, "短债增利", must then disappear while "稳盈一号" stays.
        Host.click(shop.findViewById(R.id.base_tv_right));
        Host.click(row(shop, 1).findViewById(R.id.tv_top));
        Host.settle(1000);
        assertTrue(Host.describe(shop), !Host.describe(shop).contains("短债增利") && Host.describe(shop).contains("稳盈一号"));
    }

    /** J160: a searched FAQ is listed; an unanswered search leads to asking the question. */
    @Test
    public void searchFaqAndAsk() {
        // The seeded FAQ carries its answer URL, which the opened answer page must load exactly.
        server.table("faqs").add(row("id", "q1", "title", "如何修改登录密码", "url", "http://cms.example/faq/q1"));
        Activity qa = Host.open("/activity/QASearchActivity");
        assertTrue(Host.describe(qa), Host.describe(qa).contains("如何修改登录密码"));
        search(qa, "密码");
        RecyclerView results = qa.findViewById(R.id.irc);
        // clickRow adds 2 to the index when the list is an IRecyclerView, so index 0 is the first
        // result.
        MarketJobsTest.clickRow(results, 0);
        Activity answer = Host.next();
        assertEquals("http://cms.example/faq/q1", ProfileJobsTest.loadedUrl(answer));
        // No FAQ matches "开户", so the "no answer" link must show, and it opens the form for asking
        // the question.
        search(qa, "开户");
        assertTrue(qa.findViewById(R.id.tv_no_answer).isShown());
        Host.click(qa.findViewById(R.id.tv_no_answer));
        Activity ask = Host.next();
        Host.type((EditText) ask.findViewById(R.id.tv_title), "开户需要什么材料");
        Host.type((EditText) ask.findViewById(R.id.tv_content), "客户想在线开户");
        Host.click(ask.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("开户需要什么材料", server.table("questions").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(ask.isFinishing());
    }

    /** J161: a poster of a category is shared to WeChat with the card; a newer poster to Moments. */
    @Test
    public void shareOlderPosters() {
        // The share count is recorded first, because opening a poster adds one share row for the
        // card's QR.
        int shares = server.table("shares").size();
        Activity posters = Host.open("/activity2/PosterActivity");
        MarketJobsTest.clickRow(MarketJobsTest.list(posters.getWindow().getDecorView()), 0);
        Activity poster = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(poster), Host.describe(poster).contains("张三") && Host.describe(poster).contains("隐藏名片"));
        assertEquals(shares + 1, server.table("shares").size()); // the card's QR leads back to a share of the user's
        Host.click(Host.show(poster.findViewById(R.id.tv_save)));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        Host.click(Host.show(poster.findViewById(R.id.tv_share)));
        Host.click(popup(R.id.tv_share_wx));
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMImage"));
        // The second poster row is turned into a Poster2 bean and passed as a one-element list,
        // which is the form the newer poster screen takes.
        ARouter.getInstance().build("/activity2/PosterShare2Activity").withObject("mData", java.util.Arrays.asList(
                new Gson().fromJson(server.table("posters").get(1), cn.daltenex.pos.bean.Poster2.class))).navigation();
        Activity poster2 = Host.next();
        Host.settle(1000);
        Host.click(poster2.findViewById(R.id.tv_share));
        Host.click(popup(R.id.tv_share_circle));
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN_CIRCLE UMImage"));
    }

    /** J162: the older news, media and magazine screens list a category's articles; "+" opens subscriptions. */
    @Test
    public void browseOlderNewsScreens() {
        // The seeded article sits in category "n1" with an empty thumb. Each of the three older
        // screens must list it next to a "视频" category.
        server.table("articles").add(row("id", "a9", "cate_id", "n1", "title", "今日财经早报", "thumb", "", "url", "http://cms.example/article/a9"));
        for (String path : new String[]{"/activity2/ShareMediaActivity", "/activity2/ShareMagazineActivity", "/activity2/ShareNewsActivity"}) {
            Activity news = Host.open(path);
            assertTrue(path + Host.describe(news), Host.describe(news).contains("今日财经早报") && Host.describe(news).contains("视频"));
        }
        Activity news = Host.open("/activity2/ShareNewsActivity");
        Host.click(news.findViewById(R.id.iv_add));
        Activity manage = Host.next();
        assertEquals("ManageSubscriptionActivity", manage.getClass().getSimpleName());
        assertEquals("分类id不能为空", ShadowToast.getTextOfLatestToast()); // this older screen passes no category
    }

    /** J163: the older share-task screen shares a course task's poster as a content Uri another app may read. */
    @Test
    public void olderTaskPosterShare() {
        // deepCopy keeps the seeded first task unchanged. The copy becomes a separate task "t9"
        // whose type and poster are set here.
        JsonObject task = server.table("tasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "t9");
        task.addProperty("taskType", "1564163719839006721"); // the course-share type
        task.addProperty("posterMaterial", "http://media.example/poster/t9.png");
        server.table("tasks").add(task);
        ARouter.getInstance().build("/activity2/TaskContentShareActivity").withString("id", "t9").navigation();
        Activity share = Host.next();
        Host.settle(1000);
        Host.click(share.findViewById(R.id.tv_share1));
        Host.settle(500);
        Host.click(Host.dialog().getWindow().getDecorView().findViewById(R.id.tv_share));
        Host.settle(500);
        // The chooser wraps the real send intent in EXTRA_INTENT. The poster travels in that send
        // intent's EXTRA_STREAM, and its scheme must be "content".
        Intent chooser = Host.nextIntent();
        android.net.Uri poster = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", poster.getScheme());
    }

    /** J163: the task hub, an article task shared as a link, the TK task's card link, a task's records. */
    @Test
    public void olderTaskScreens() {
        Activity hub = Host.open("/activity2/MyTaskActivity");
        assertTrue(Host.describe(hub), Host.describe(hub).contains("5.00金币") && Host.describe(hub).contains("面对面拓客"));
        JsonObject task = server.table("tasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "t9");
        task.addProperty("taskType", "1561948999463620610"); // the content-share type
        server.table("tasks").add(task);
        ARouter.getInstance().build("/activity2/TaskContentShareActivity").withString("id", "t9").navigation();
        Activity share = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(share), Host.describe(share).contains("年末资产配置指南"));
        Host.click(share.findViewById(R.id.tv_share1));
        Intent chooser = Host.nextIntent();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        JsonObject made = last("shares");
        assertEquals("年末资产配置指南 http://media.example/share/" + made.get("id").getAsString(), text);
        RecyclerView grid = share.findViewById(R.id.recyclerView);
        // Tapping the first cell of the grid opens the gallery. pickImage then answers it with
        // "shot.png", which the task record must store in finishImg.
        Host.click(grid.findViewHolderForAdapterPosition(0).itemView);
        pickImage(share);
        Host.click(Host.show(share.findViewById(R.id.tv_submit)));
        Host.settle(1000);
        JsonObject record = last("taskRecords");
        assertTrue(record.toString(), record.get("taskId").getAsString().equals("t9") && record.get("finishImg").getAsString().contains("shot.png"));
        assertTrue(Host.describe(share), Host.describe(share).contains("待审核"));
        ARouter.getInstance().build("/activity2/TaskTKActivity").withString("id", "t3").navigation();
        Activity tk = Host.next();
        Host.settle(1000);
        Host.click(tk.findViewById(R.id.tv_share_tk));
        Host.settle(500);
        // The link shared for the TK task starts with the card URL of user 1001.
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMWeb{http://media.example/card/1001"));
        ARouter.getInstance().build("/activity2/TaskShareActivity").withString("id", "t1").navigation();
        Activity records = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(records), Host.describe(records).contains("分享一篇资讯") && Host.describe(records).contains("tv_award: 5"));
        ARouter.getInstance().build("/activity2/TaskContentShareDetailActivity").withString("id", "t3").withString("type", "资讯").navigation();
        Activity detail = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("让新客户扫码关注"));
    }

    /** J164: the older product detail lists its documents; its contract preview leads to a new order report. */
    @Test
    public void olderProductDetailToReport() {
        // The first product row is parsed into the bean that the older detail screen takes as its
        // route object.
        ProductList product = new Gson().fromJson(server.table("products").get(0), ProductList.class);
        ARouter.getInstance().build("/activity2/ProductDetailActivity").withObject("mProductList", product).navigation();
        Activity detail = Host.next();
        Host.settle(1500);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("稳盈一号") && Host.describe(detail).contains("产品说明书"));
        Host.click(clickable(Host.find(detail.getWindow().getDecorView(), "产品说明书")));
        Activity file = Host.next();
        assertTrue(ProfileJobsTest.loadedUrl(file), ProfileJobsTest.loadedUrl(file).contains("productFront/fileDetail?id=f1&userId=1001"));
        // The contract URL is set on the same bean before it is routed to the preview, which must
        // then load that URL.
        product.contractTlpUrl = "http://cms.example/contract/p1";
        ARouter.getInstance().build("/activity2/PreviewProductContractActivity").withObject("mProductList", product).navigation();
        Activity preview = Host.next();
        Host.settle(1000);
        assertEquals("http://cms.example/contract/p1", ProfileJobsTest.loadedUrl(preview));
        Host.click(preview.findViewById(R.id.tv_next));
        Activity form = Host.next();
        Host.settle(1000);
        // The order count is taken before the submit, so the new order is read at index "before"
        // rather than assumed to be the first.
        int before = server.table("orders").size();
        Host.type(form.findViewById(R.id.et_amount), "20");
        Host.click(form.findViewById(R.id.tv_customer_name));
        Activity customers = Host.next();
        Host.settle(1000);
        Host.click(clickable(containing(customers.getWindow().getDecorView(), "刘洋")));
        Host.click(form.findViewById(R.id.tv_only_submit));
        Host.settle(1500);
        JsonObject order = server.table("orders").get(before).getAsJsonObject();
        assertEquals("p1 c1", order.get("productId").getAsString() + " " + order.get("customerId").getAsString());
    }

    /** J160: a question with a description but no title is refused, and nothing is sent. */
    @Test
    public void questionWithoutTitleIsRefused() {
        Activity ask = Host.open("/activity/QANewActivity");
        Host.type((EditText) ask.findViewById(R.id.tv_content), "客户想在线开户");
        Host.click(ask.findViewById(R.id.tv_ok));
        assertEquals("请输入问题标题！", ShadowToast.getTextOfLatestToast());
        // The refused question must leave the questions table empty and keep the form open.
        assertEquals(0, server.table("questions").size());
        assertTrue(!ask.isFinishing());
    }

    /** J164: the older detail's info and document tabs (no screen creates them), each hosted as the app would, with the detail fetched by the product's id. */
    @Test
    public void olderProductInfoAndDocTabs() {
        // The detail is fetched through the app's own Retrofit service. toBlocking().first() waits
        // for the first result, so the fragments get real server data.
        cn.daltenex.pos.bean.ProductDetail detail = cn.daltenex.pos.api.RetrofitManager.getDefaultService().getProductDetail("p1").toBlocking().first().results;
        String info = Host.describe(hostFragment(cn.daltenex.pos.fragment.ProductDetailInfoFragment.newInstance(detail)));
        assertTrue(info, info.contains("产品类型") && info.contains("固定收益") && info.contains("5000") && info.contains("6.5"));
        String docs = Host.describe(hostFragment(cn.daltenex.pos.fragment.ProductDetailDocFragment.newInstance(detail)));
        assertTrue(docs, docs.contains("产品说明书") && docs.contains("f1.pdf") && docs.contains("项目尽调报告"));
    }

    /**
     * The two positions ahead of the rows are skipped, as clickRow does for an IRecyclerView. The
     * row is not scrolled to, so it must already be laid out, or findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(Activity a, int i) {
        RecyclerView rv = MarketJobsTest.list(a.getWindow().getDecorView());
        return rv.findViewHolderForAdapterPosition(i + 2).itemView;
    }

    /**
     * Pairs are read as key, value, key, value. For example, ("id", "q1", "title", "…") gives
     * {"id":"q1","title":"…"}. An odd count throws when pairs[i + 1] runs past the end.
     */
    private static JsonObject row(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /**
     * Typing alone is followed by the keyboard's search action, as pressing the search key does.
     * The wait of 1000 ms lets the results arrive.
     */
    private static void search(Activity qa, String word) {
        EditText box = qa.findViewById(R.id.et_search);
        Host.type(box, word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
    }

    private static View containing(View v, String text) {
        return Host.findContaining(v, text);
    }

    /** The user picks one picture in the gallery the screen opened. */
    private static void pickImage(Activity from) {
        Host.pick(from, Host.image("shot.png"));
    }

    /**
     * setup() takes the host activity through create, start and resume. commitNow adds the
     * fragment into android.R.id.content at once, so its views exist before the 300 ms wait and
     * before describe reads them.
     */
    private static Activity hostFragment(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.settle(300);
        return host;
    }
}
