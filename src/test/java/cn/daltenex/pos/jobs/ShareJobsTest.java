package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.lastShare;
import static cn.daltenex.pos.Host.popup;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MainPageActivity;

/** Jobs of sharing: the business card, posters, articles (JOBS.md J97–J105). */
public class ShareJobsTest extends JobTest {

    @Before
    public void clearShares() {
        ShareAction.SHARED.clear();
    }

    /** J97: the card's link version goes to WeChat with the link the server made for the share. */
    @Test
    public void shareBusinessCardLink() {
        Activity card = fromHome("名片");
        assertTrue(Host.describe(card), Host.describe(card).contains("张三"));
        Host.click(card.findViewById(R.id.tv_share1));
        Host.click(popup(R.id.tv_share_wx));
        Host.settle(1000);
        JsonObject share = last("shares");
        assertEquals("WEIXIN UMWeb{http://media.example/share/" + share.get("id").getAsString() + ", 张三的个人名片, }", lastShare());
        assertEquals("名片", share.get("type_name").getAsString());
    }

    /** J97: the picture card needs a WeChat QR; with one it goes to Moments as a picture. */
    @Test
    public void shareBusinessCardPicture() {
        Activity card = Host.open("/native/shareCard");
        Host.click(card.findViewById(R.id.tv_share2));
        Host.click(popup(R.id.tv_share_circle));
        assertEquals("请先上传微信二维码！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.SHARED.isEmpty());
        server.table("userCards").add(card("avatar", "http://media.example/a.png"));
        card = Host.open("/native/shareCard");
        Host.click(card.findViewById(R.id.tv_share2));
        Host.click(popup(R.id.tv_share_circle));
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN_CIRCLE UMImage"));
    }

    /** J98: the link card's edit form is saved to the server; without a WeChat QR it is refused. */
    @Test
    public void editBusinessCard() {
        Activity card = Host.open("/native/shareCard");
        Host.click(card.findViewById(R.id.tv_edit1));
        Activity edit = Host.next();
        Host.settle(500);
        Host.type((EditText) edit.findViewById(R.id.et_company), "总部");
        Host.click(Host.show(edit.findViewById(R.id.tv_save)));
        assertEquals("请选择头像！", ShadowToast.getTextOfLatestToast());
        server.table("userCards").add(card("avatar", "http://media.example/a.png"));
        edit.finish();
        card = Host.open("/native/shareCard");
        Host.click(card.findViewById(R.id.tv_edit1));
        edit = Host.next();
        Host.settle(500);
        Host.type((EditText) edit.findViewById(R.id.et_title), "资深理财顾问");
        Host.type((EditText) edit.findViewById(R.id.et_company), "总部");
        Host.click(Host.show(edit.findViewById(R.id.tv_save)));
        Host.settle(1000);
        JsonObject saved = server.table("userCards").get(0).getAsJsonObject();
        assertEquals(Host.describe(edit), "资深理财顾问", saved.get("userTitle").getAsString());
        assertEquals("总部", saved.get("busiOfficeName").getAsString());
    }

    /** J98: the picture card's WeChat id is saved; its phone row opens the bind-phone screen. */
    @Test
    public void editPictureCard() {
        JsonObject own = card("avatar", "http://media.example/a.png");
        own.addProperty("busiOfficeName", "总部");
        server.table("userCards").add(own);
        Activity card = Host.open("/native/shareCard");
        Host.click(card.findViewById(R.id.tv_edit2));
        Activity edit = Host.next();
        Host.settle(500);
        Host.click(edit.findViewById(R.id.tv_mobile));
        String bind = Host.nextIntent().getComponent().getClassName();
        assertTrue(bind, bind.endsWith("ShowBindMobileActivity")); // the seeded user has bound a phone (isBind)
        Host.type((EditText) edit.findViewById(R.id.et_wx_id), "zhangsan_wx");
        Host.click(Host.show(edit.findViewById(R.id.tv_save)));
        Host.settle(1000);
        assertEquals(Host.describe(edit), "zhangsan_wx", server.table("userCards").get(0).getAsJsonObject().get("wechatNo").getAsString());
    }

    /** J99: posters by category; one poster shared to WeChat as a picture. */
    @Test
    public void sharePoster() {
        Activity posters = fromHome("海报");
        MarketJobsTest.clickRow(MarketJobsTest.list(posters.getWindow().getDecorView()), 0);
        Activity poster = Host.next();
        Host.settle(1000);
        Host.click(poster.findViewById(R.id.tv_share));
        Host.click(popup(R.id.tv_share_wx));
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMImage"));
    }

    /** J100: the 资讯 icon shows its category's articles; a tapped article opens in the article page. */
    @Test
    public void browseArticles() {
        Activity news = fromHome("资讯");
        assertTrue(Host.describe(news), Host.describe(news).contains("年末资产配置指南"));
        MarketJobsTest.clickRow(MarketJobsTest.list(news.getWindow().getDecorView()), 0);
        Activity article = Host.next();
        assertEquals("WebViewNativeActivity2", article.getClass().getSimpleName());
    }

    /** J101: subscribing to one more category, from a category's articles, is saved; without a category the screen refuses. */
    @Test
    public void manageSubscriptions() {
        Activity none = Host.open("/activity2/ManageSubscriptionActivity");
        assertEquals("分类id不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        Activity news = Host.open(ARouter.getInstance().build("/activity2/ShareNews2Activity").withString("cateId", "n1").withString("title", "资讯"));
        Host.click(news.findViewById(R.id.iv_add));
        Activity a = Host.next();
        Host.settle(1500);
        android.support.v7.widget.RecyclerView rv = MarketJobsTest.list(a.getWindow().getDecorView());
        Host.click(MarketJobsTest.row(rv, 3).findViewById(R.id.iv_action));
        Host.click(a.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        assertEquals("n3,n4", server.table("users").get(0).getAsJsonObject().get("newsCates").getAsString());
    }

    /** J102: searching articles by a word lists the matching ones; the word is kept in the history, beside the hot articles. */
    @Test
    public void searchArticles() {
        Host.click(fromHome("获客百宝箱").findViewById(R.id.base_iv_right));
        Activity a = Host.next();
        Host.settle(1500);
        EditText search = a.findViewById(R.id.et_search);
        Host.type(search, "资产");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        android.support.v7.widget.RecyclerView found = a.findViewById(R.id.irc);
        assertEquals("年末资产配置指南", ((android.widget.TextView) Host.find(found, R.id.tv_title)).getText().toString());
        a.finish();
        Activity again = Host.open("/activity2/NewsSearchActivity");
        assertEquals(java.util.Arrays.asList("资产"), ((com.jaydenxiao.common.tagview.TagContainerLayout) again.findViewById(R.id.tc_words)).getTags());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) again.findViewById(R.id.rc_hot)).getAdapter().getItemCount());
    }

    /** J103: a pasted article link opens as an article of its own; a wrong link is refused. */
    @Test
    public void forwardArticleLink() {
        Activity a = fromHome("转发助手");
        assertTrue(Host.describe(a), Host.describe(a).contains("年末资产配置指南"));
        EditText link = a.findViewById(R.id.et_link);
        link.setEnabled(true);
        Host.type(link, "mp.weixin.qq.com/s/x");
        Host.click(a.findViewById(R.id.tv_preview_link));
        assertEquals("请输入正确的转发文章地址", ShadowToast.getTextOfLatestToast());
        Host.type(link, "https://mp.weixin.qq.com/s/x");
        Host.click(a.findViewById(R.id.tv_preview_link));
        Host.settle(1000);
        assertEquals("WebViewNativeActivity2", Host.next().getClass().getSimpleName());
        assertTrue(server.table("articles").toString().contains("https://mp.weixin.qq.com/s/x"));
    }

    /** J104: my forwarded articles, from the forward helper; one is deleted after confirming. */
    @Test
    public void deleteForwardedArticle() {
        Host.click(Host.open("/activity2/ForwardHelperActivity").findViewById(R.id.base_tv_right));
        Activity a = Host.next();
        Host.settle(1500);
        android.support.v7.widget.RecyclerView rv = MarketJobsTest.list(a.getWindow().getDecorView());
        assertTrue(Host.describe(a), Host.describe(a).contains("年末资产配置指南"));
        MarketJobsTest.clickRow(rv, 0);
        assertEquals("ShareDetail2Activity", Host.next().getClass().getSimpleName());
        Host.click(MarketJobsTest.row(rv, 2).findViewById(R.id.iv_del));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals(1, server.table("shares").size());
        assertTrue(Host.describe(a), !Host.describe(a).contains("年末资产配置指南"));
    }

    /** J105: a WeChat article link on the clipboard is offered on the next screen, then opened. */
    @Test
    public void forwardClipboardArticle() {
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(android.content.ClipData.newPlainText("link", "https://mp.weixin.qq.com/s/clip"));
        Host.launch(MainPageActivity.class, null);
        Host.settle(4000); // the offer waits 600 ms of real time after the screen resumes
        android.app.Dialog offer = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.widget.TextView text = d.findViewById(R.id.tv_content);
            if (d.isShowing() && text != null && text.getText().toString().contains("https://mp.weixin.qq.com/s/clip")) offer = d;
        }
        Host.click(offer.findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("WebViewNativeActivity2", Host.next().getClass().getSimpleName());
        assertTrue(server.table("articles").toString().contains("https://mp.weixin.qq.com/s/clip"));
    }

    private static JsonObject card(String key, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "uc1");
        c.addProperty("userId", "1001");
        c.addProperty(key, value);
        c.addProperty("wechatImg", "http://media.example/qr.png");
        return c;
    }
}
