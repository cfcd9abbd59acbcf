package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.daltenex.pos.Host.lastShare;
import static cn.daltenex.pos.Host.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;

/** Jobs of the H5 pages: micro-shop, points, H5 shares, export, web page menu (JOBS.md J113–J119). */
public class WebJobsTest extends JobTest {

    @Before
    public void clearShares() {
        ShareAction.SHARED.clear();
    }

    /** Opens the magic box from the home page and taps the icon with this code (added to the box when it is not there). */
    private Activity icon(String code, String name) {
        com.google.gson.JsonArray icons = server.table("iconGroups").get(0).getAsJsonObject().getAsJsonArray("childs");
        if (!icons.toString().contains("\"" + code + "\"")) {
            JsonObject added = icons.get(0).getAsJsonObject().deepCopy();
            added.addProperty("id", "i-" + code);
            added.addProperty("iconCode", code);
            added.addProperty("iconName", name);
            icons.add(added);
        }
        Activity box = fromHome("获客百宝箱");
        RecyclerView rv = box.findViewById(R.id.rv_icons);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = MarketJobsTest.row(rv, i);
            if (text(row).contains(name)) {
                Host.click(row);
                Activity page = Host.next();
                Host.settle(1000);
                return page;
            }
        }
        throw new AssertionError("no icon " + name + " in " + Host.describe(box));
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String s = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** The H5 page asks the app for a native action through its link. */
    private static void h5(Activity page, String link) {
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Host.settle(1000);
    }

    private static String b64(String text) throws Exception {
        return URLEncoder.encode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), "utf-8");
    }

    private static String url(Activity page) {
        return ((WebView) page.findViewById(R.id.web_view)).getUrl();
    }

    /** J113: the micro-shop icon opens my shop's page. */
    @Test
    public void openMicroShop() {
        Activity page = icon("microStore", "微店");
        assertEquals("WebViewNativeActivity2", page.getClass().getSimpleName());
        assertTrue(url(page), url(page).contains("pro/microshop/myMicroShop?sys_id=1001"));
    }

    /** J114: the points icon opens the give-points page; the honour report icon opens its page. */
    @Test
    public void givePointsAndHonourReport() {
        Activity gold = icon("gold", "送积分");
        assertTrue(url(gold), url(gold).contains("pro/giveegg/index?sys_id=1001"));
        Activity report = icon("companyhb", "贺报");
        assertEquals("WebViewActivity", report.getClass().getSimpleName());
        assertTrue(url(report), url(report).contains("request/showStat"));
    }

    /** J115: an H5 page shares a link to WeChat; without its picture the share is refused. */
    @Test
    public void shareFromH5() throws Exception {
        Activity page = icon("microStore", "微店");
        h5(page, "jmd://app/native/shareUrl?url=" + b64("http://media.example/p/1") + "&title=" + URLEncoder.encode("稳盈一号", "utf-8"));
        assertEquals("分享参数错误", ShadowToast.getTextOfLatestToast());
        h5(page, "jmd://app/native/shareUrl?url=" + b64("http://media.example/p/1") + "&title=" + URLEncoder.encode("稳盈一号", "utf-8")
                + "&image=" + b64("http://media.example/p/1.png"));
        assertEquals("WEIXIN UMWeb{http://media.example/p/1, 稳盈一号,  }", lastShare());
    }

    /** J115: an H5 product page shares the product's link, made for my share, to WeChat. */
    @Test
    public void shareProductFromH5() {
        Activity page = icon("microStore", "微店");
        h5(page, "jmd://app/native/shareProduct?id=p1");
        Host.click(popup(R.id.tv_share_wx));
        Host.settle(1000);
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMWeb{http://media.example/product/p1?u=1001, 稳盈一号"));
    }

    /** J115: my shop is shared to WeChat once my profile has a picture; before, the page asks for it. */
    @Test
    public void shareMyShopFromH5() {
        Activity page = icon("microStore", "微店");
        h5(page, "jmd://app/native/shareMyWD");
        assertTrue(Host.describe(page), Host.describe(page).contains("请上传微店联系电话、微信二维码"));
        assertTrue(ShareAction.SHARED.isEmpty());
        server.table("users").get(0).getAsJsonObject().addProperty("avatar", "http://media.example/a.png");
        signIn();
        page = icon("microStore", "微店");
        h5(page, "jmd://app/native/shareMyWD");
        Host.click(popup(R.id.tv_share_wx));
        Host.settle(1000);
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMWeb{http://media.example/pro/microshop/myMicroShop?u=1001, 张三的微店"));
    }

    /** J115: an H5 page shows a picture to save whose width is given with decimals. */
    @Test
    public void showPictureWithDecimalWidth() throws Exception {
        Activity page = icon("gold", "送积分");
        h5(page, "jmd://app/native/sharePic?enable=1&img=" + b64("http://media.example/p.png") + "&height=600&width=300.5");
        assertTrue(Host.dialog().findViewById(R.id.tv_save).isShown());
    }

    /** J116: the gold-egg popup shares its link to WeChat, or opens the points poster, which is shared to WeChat. */
    @Test
    public void shareGoldEggPoster() {
        Activity page = icon("gold", "送积分");
        h5(page, "jmd://app/native/shareEggs?id=a1&minscore=5&maxscore=50&day=7&title=t&desc=d");
        Host.click(popup(R.id.tv_share_wx));
        Host.settle(1000);
        JsonObject share = last("shares");
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMWeb{http://media.example/share/" + share.get("id").getAsString() + ", t, d"));
        assertEquals("活动", share.get("type_name").getAsString());
        h5(page, "jmd://app/native/shareEggs?id=a1&minscore=5&maxscore=50&day=7&title=t&desc=d");
        Host.click(popup(R.id.tv_share_image));
        Activity poster = Host.next();
        Host.settle(1500);
        assertEquals("ShareACT2Activity", poster.getClass().getSimpleName());
        Host.click(poster.findViewById(R.id.tv_share_wx));
        assertTrue(lastShare(), lastShare().startsWith("WEIXIN UMImage"));
    }

    /** J117: the coin notice shares a mini-program card to WeChat. */
    @Test
    public void shareMiniProgramCard() throws Exception {
        Activity page = icon("gold", "送积分");
        h5(page, "jmd://app/native/coinNotice?url=" + b64("http://media.example/coin") + "&title=" + b64("积分到账")
                + "&image=" + b64("http://media.example/coin.png") + "&path=" + b64("pages/coin/index"));
        assertEquals("WEIXIN UMMin{http://media.example/coin, YOUR_MINI_PROGRAM_IDpages/coin/index, 积分到账}", lastShare());
    }

    /** J118: the export button downloads my share data as an .xls file. */
    @Test
    public void exportShareData() {
        Activity page = icon("gold", "送积分");
        ((cn.daltenex.pos.activity.WebViewNativeActivity2) page).exportFile();
        Host.settle(2000);
        File dir = new File(util.FileUtils.getDownloadDir(page));
        String[] files = dir.list();
        assertTrue(dir + " " + java.util.Arrays.toString(files), files != null && files.length == 1
                && files[0].endsWith(".xls") && !files[0].endsWith(".xls.xls"));
        assertTrue(new File(dir, files[0]).length() > 0);
    }

    /**
     * J119: the web page menu shares the page to WeChat, or shows the text size panel. The menu shows
     * on a page opened with sharing on (openWebViewPage's isShare), which no screen passes yet.
     */
    @Test
    public void shareWebPageOrTextSize() {
        PosCommonHelper.getInstance().openWebViewPage(null, "贺报",
                PosCommonHelper.getInstance().resolveUrl("request/showStat"), true, true, true, false);
        Activity page = Host.next();
        Host.settle(1500);
        Host.click(page.findViewById(R.id.base_iv_right));
        menu(0);
        AlertDialog board = (AlertDialog) Host.dialog();
        shadowOf(board.getListView()).performItemClick(0);
        Host.settle(500);
        assertTrue(lastShare(), lastShare().contains("request/showStat?sys_id=1001"));
        Host.click(page.findViewById(R.id.base_iv_right));
        menu(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_text_size).getVisibility());
        ((android.widget.SeekBar) page.findViewById(R.id.seekbar)).setProgress(30);
        assertEquals(130, ((WebView) page.findViewById(R.id.web_view)).getSettings().getTextZoom());
        assertEquals(130, (int) com.orhanobut.hawk.Hawk.get("font_size", 0));
    }

    /** Taps the page menu's item (0 share, 1 text size). */
    private static void menu(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = popup.getContentView().findViewById(R.id.lv_common_popup_list);
        shadowOf(list).performItemClick(position);
        Host.settle(500);
    }
}
