/*
 * Drives the app from LoadingActivity through the privacy dialog, permission grant, guide and
 * login against a StandInServer proxy, and prints and saves every screen it reaches. start runs
 * the steps in a fixed order. After each step, follow moves to the activity Host.last reports, or
 * keeps the current one when it reports null. Each later step is skipped when its screen's marker
 * view is missing, so the run works whether or not the guide or login screen appears. show numbers
 * the screenshots through a shared static counter so the files sort in the order they were
 * reached, and finally stops the server even if a step throws.
 */
package cn.daltenex.pos;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.daltenex.pos.activity2.LoadingActivity;
import server.StandInServer;

/**
 * The start command (README): the app starts as on a phone, App then the launcher LoadingActivity,
 * against the stand-in server; a user accepts the privacy policy, grants the permissions, pages
 * through the guide and logs in with the seeded account. Each screen reached is printed and saved
 * as a PNG under target/start/. The phone speaks the app's language (zh-CN).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "123456";

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startAsProxy();
        try {
            Activity screen = Host.launch(LoadingActivity.class, null);
            show(screen);
            // The privacy dialog may not appear, so a null dialog is skipped rather than clicked.
            Dialog privacy = Host.dialog();
            if (privacy != null) {
                Host.click(privacy.findViewById(R.id.tv_ok));
            }
            // Settling before and after the grant lets posted work from the consent and from the
            // grant run before follow reads the newest activity.
            Host.settle(1500);
            Host.grantRequestedPermissions(screen);
            Host.settle(1500);
            screen = follow(screen);
            if (screen.findViewById(R.id.vp_guide) != null) {
                show(screen);
                ViewPager guide = screen.findViewById(R.id.vp_guide);
                if (guide.getAdapter() != null && guide.getAdapter().getCount() > 0) {
                    // Jumps without smooth scrolling to the last index, count - 1 (2 for a
                    // three-page guide). It then clicks the first page that has a listener, or the
                    // pager itself.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                    Host.settle(300);
                    Host.click(clickablePage(guide));
                }
                screen = follow(screen);
            }
            if (screen.findViewById(R.id.et_pwd) != null) {
                show(screen);
                View passwordMode = screen.findViewById(R.id.tv_pwd_login);
                // The login screen may open in another mode. The password toggle is clicked only
                // when it is visible and the password field is not, so a screen already in
                // password mode is left as it is.
                if (passwordMode.isShown() && !screen.findViewById(R.id.et_pwd).isShown()) {
                    Host.click(passwordMode);
                }
                Host.type((EditText) screen.findViewById(R.id.et_username), PHONE);
                Host.type((EditText) screen.findViewById(R.id.et_pwd), PASSWORD);
                Host.click(screen.findViewById(R.id.tv_login));
                Host.settle(2000);
                screen = follow(screen);
            }
            show(screen);
        } finally {
            server.stop();
        }
    }

    /**
     * Falls back to current when Host.last gives null, so a step that opened nothing keeps working
     * on the same screen.
     */
    private static Activity follow(Activity current) {
        Activity next = Host.last();
        return next != null ? next : current;
    }

    /**
     * Returns the first laid-out page child that has a click listener. If none has one, it returns
     * the pager so Host.click always gets a view.
     */
    private static View clickablePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                return page;
            }
        }
        return pager;
    }

    /**
     * Running count of saved screens; it is pre-incremented in show, so the first file starts with
     * 1.
     */
    private static int shown;

    private static void show(Activity screen) throws Exception {
        System.out.println(Host.describe(screen));
        // For example, the first call with a LoadingActivity writes
        // target/start/1-LoadingActivity.png.
        File png = new File("target/start/" + (++shown) + "-" + screen.getClass().getSimpleName() + ".png");
        Host.screenshot(screen, png);
        System.out.println("  (saved " + png.getPath() + ")\n");
    }
}
