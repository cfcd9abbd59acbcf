/*
 * Runs the H5 page jobs. Each test opens a page through PosCommonHelper or an ARouter route, takes
 * the started activity from Host.next(), and then acts as the page or the system would: it calls
 * the web view client's shouldOverrideUrlLoading, delivers an activity result, or reads the
 * rendered views. It then checks the intent that was launched, the URL that was loaded, or what
 * the PDF screen drew.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.common.PosCommonHelper;

/** Jobs of the H5 pages (JOBS.md J143–J146). */
public class WebPageJobsTest extends JobTest {

    /**
     * Finds the WebView by its class under the window's decor view, so the tests need no view id
     * from each page's layout.
     */
    private static WebView web(Activity activity) {
        return Host.find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** J145: a server page opens in the web view; a tel: link dials. */
    @Test
    public void openServerPage() {
        PosCommonHelper.getInstance().openWebViewInContext(null, "消息", "http://api.example/api/blade-app/front/showMsg?msgId=ms1&type=1");
        Activity page = Host.next();
        // The loaded URL doubles as the failure message. endsWith checks only the path and query,
        // not the host part.
        assertTrue(ProfileJobsTest.loadedUrl(page), ProfileJobsTest.loadedUrl(page).endsWith("showMsg?msgId=ms1&type=1"));
        // The permission is granted before the link is followed, since placing a call needs
        // CALL_PHONE on Android.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Calling the client directly acts as the page navigating to the link. No web content is
        // loaded here.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "tel:13800000002");
        Intent call = Host.nextIntent();
        // String.valueOf turns an intent without data into "null", so the assertion fails instead
        // of throwing.
        assertEquals("tel:13800000002", String.valueOf(call.getData()));
    }

    /** J144: the page asks for a scan; the scanned URL is loaded. */
    @Test
    public void scanFromPage() {
        PosCommonHelper.getInstance().openWebViewWithOptions("", "http://api.example/api/blade-app/front/detailPrivacy", -1, true, true);
        Activity page = Host.next();
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "jmd://app/native/openScan");
        Intent scan = Host.nextIntent();
        assertTrue(scan.getComponent().getClassName().endsWith("ScanBarCodeActivity"));
        String scanned = "http://api.example/api/blade-app/front/showMsg?msgId=ms1&type=1";
        // Delivers the scanner's answer to the page as if ScanBarCodeActivity finished with
        // RESULT_OK and the URL under "result".
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", scanned));
        assertEquals(scanned, ProfileJobsTest.loadedUrl(page));
    }

    /** J146: a product's PDF shows its pages under the user's watermark. */
    @Test
    public void pdfWithWatermark() throws Exception {
        ARouter.getInstance().build("/activity2/PDFActivity").withString("url", "http://media.example/files/f1.pdf")
                .withString("title", "产品说明书").withBoolean("mask", true).navigation();
        Activity pdf = Host.next();
        // Gives the PDF time to be fetched and rendered before the pager is inspected.
        Host.settle(2000);
        android.view.ViewGroup box = pdf.findViewById(cn.daltenex.pos.R.id.fl_container);
        android.support.v4.view.ViewPager pages = Host.find(box, android.support.v4.view.ViewPager.class);
        assertEquals(1, pages.getAdapter().getCount());
        android.widget.ImageView page = Host.find(pages, android.widget.ImageView.class);
        // A positive bitmap width shows that the page was really rendered, not just added to the
        // pager.
        assertTrue(((android.graphics.drawable.BitmapDrawable) page.getDrawable()).getBitmap().getWidth() > 0);
        // The watermark is taken as the background of the container's last child, the view drawn
        // above the pages.
        Object mark = box.getChildAt(box.getChildCount() - 1).getBackground();
        // The watermark object exposes no getter for its text, so its "text" field is read by
        // reflection.
        java.lang.reflect.Field text = mark.getClass().getDeclaredField("text");
        text.setAccessible(true);
        assertEquals("张三0001内部文件不可转发", text.get(mark));
        // flags holds many bits, so FLAG_SECURE is tested with a mask. That flag blocks
        // screenshots of the window.
        assertTrue((pdf.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
