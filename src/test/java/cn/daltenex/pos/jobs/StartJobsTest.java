package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.AppUpdateActivity;
import cn.daltenex.pos.activity2.LoadingActivity;
import cn.daltenex.pos.activity2.LoginActivity;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.activity2.UserGuideActivity;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.common.UserManager;

/** Jobs of the start and log-in (JOBS.md J01–J10). */
public class StartJobsTest extends JobTest {

    @Override
    void signIn() {
        // these jobs start logged out
    }

    /** J04: phone and password log in, then the main page opens. */
    @Test
    public void logInWithPhoneAndPassword() {
        Activity login = Host.launch(LoginActivity.class, null);
        Host.click(login.findViewById(R.id.tv_pwd_login));
        Host.type((EditText) login.findViewById(R.id.et_username), "13800000001");
        Host.type((EditText) login.findViewById(R.id.et_pwd), "123456");
        Host.click(login.findViewById(R.id.tv_login));
        Host.settle(1500);
        Activity next = Host.next();
        assertTrue(next instanceof MainPageActivity);
        assertEquals("1001", UserManager.getInstance().getUserId());
    }

    /** J01: first launch: the privacy policy is accepted, the permissions granted, the style loaded, the guide opens. */
    @Test
    public void startAcceptingPrivacyAndPermissions() {
        Activity loading = Host.launch(LoadingActivity.class, null);
        Dialog privacy = Host.dialog();
        assertNotNull(privacy);
        Host.click(privacy.findViewById(R.id.tv_ok));
        assertEquals(Boolean.FALSE, Hawk.get("first_launch", true));
        Host.settle(1500);
        assertTrue(Host.grantRequestedPermissions(loading));
        assertTrue(Host.next() instanceof UserGuideActivity);
    }

    /** J01: rejecting the privacy policy closes the app. */
    @Test
    public void rejectingPrivacyEndsTheStart() {
        Activity loading = Host.launch(LoadingActivity.class, null);
        Host.click(Host.dialog().findViewById(R.id.tv_cancel));
        assertTrue(loading.isFinishing());
        assertEquals(Boolean.TRUE, Hawk.get("first_launch", true));
    }

    /** J02: the guide shows the server's pages and their pictures; a tap on the last one ends it and opens the log-in. */
    @Test
    public void pageThroughTheGuide() {
        ARouter.getInstance().build("/activity2/UserGuideActivity").navigation();
        Activity guide = Host.next();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        Host.settle(1000);
        assertTrue(((android.widget.ImageView) Host.find(pager, R.id.iv_img)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        pager.setCurrentItem(1, false);
        Host.settle(300);
        Host.click(clickablePage(pager));
        assertEquals(Boolean.FALSE, Hawk.get("first_show_guide", true));
        assertTrue(Host.next() instanceof LoginActivity);
    }

    /** J02: without guide pages on the server the guide is skipped and the log-in check runs. */
    @Test
    public void noGuidePagesSkipsTheGuide() {
        JsonArray pages = server.table("guidePages");
        while (pages.size() > 0) {
            pages.remove(0);
        }
        ARouter.getInstance().build("/activity2/UserGuideActivity").navigation();
        Host.next();
        assertTrue(Host.next() instanceof LoginActivity);
    }

    /** J03: a saved session opens the main page from the start; one older than 7 days opens the log-in. */
    @Test
    public void resumeSavedSession() {
        Host.signIn("13800000001", "123456");
        assertTrue(startAgain() instanceof MainPageActivity);
        Hawk.put("last_login_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        assertTrue(startAgain() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J04: in password mode the staff number logs in too. */
    @Test
    public void logInWithStaffNumber() {
        Activity login = Host.launch(LoginActivity.class, null);
        Host.click(login.findViewById(R.id.tv_pwd_login));
        Host.type((EditText) login.findViewById(R.id.et_username), "A1001");
        Host.type((EditText) login.findViewById(R.id.et_pwd), "123456");
        Host.click(login.findViewById(R.id.tv_login));
        Host.settle(1500);
        assertTrue(Host.last() instanceof MainPageActivity);
        assertEquals("1001", UserManager.getInstance().getUserId());
    }

    /** J05: phone and SMS code log in (the default mode). */
    @Test
    public void logInWithSmsCode() {
        Activity login = Host.launch(LoginActivity.class, null);
        Host.type((EditText) login.findViewById(R.id.et_username), "13800000002");
        Host.click(login.findViewById(R.id.btn_send_sms));
        String code = server.state().getAsJsonObject("smsCodes").get("13800000002").getAsString();
        Host.type((EditText) login.findViewById(R.id.et_code), code);
        Host.click(login.findViewById(R.id.tv_login));
        Host.settle(1500);
        assertTrue(Host.last() instanceof MainPageActivity);
        assertEquals("1002", UserManager.getInstance().getUserId());
    }

    /** J04/J05: a wrong phone number is refused before any request; a wrong password logs nobody in. */
    @Test
    public void wrongPhoneOrPasswordIsRefused() {
        Activity login = Host.launch(LoginActivity.class, null);
        Host.type((EditText) login.findViewById(R.id.et_username), "1380000");
        Host.click(login.findViewById(R.id.btn_send_sms));
        assertFalse(server.state().getAsJsonObject("smsCodes").has("1380000"));
        Host.click(login.findViewById(R.id.tv_pwd_login));
        Host.type((EditText) login.findViewById(R.id.et_username), "13800000001");
        Host.type((EditText) login.findViewById(R.id.et_pwd), "654321");
        Host.click(login.findViewById(R.id.tv_login));
        Host.settle(1500);
        assertEquals(null, Host.nextIntent());
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J06: the institution picker lists the server's tenants; the one chosen is shown and kept. */
    @Test
    public void chooseTenant() {
        Activity login = Host.launch(LoginActivity.class, null);
        TextView company = login.findViewById(R.id.tv_com_name);
        Host.click(company);
        Host.click(company);
        Host.click(Host.find(Host.dialog().getWindow().getDecorView(), "确定"));
        assertEquals("总部", company.getText().toString());
        assertEquals("000000", company.getTag(R.id.tv_com_name));
    }

    /** J07: a version offered by the server opens the update screen with its number and log. */
    @Test
    public void offerAppUpdate() {
        JsonObject version = new JsonObject();
        version.addProperty("iphoneType", "2");
        version.addProperty("versionCode", "9.1.0");
        version.addProperty("isConstraint", "1");
        version.addProperty("updateLog", "修复已知问题");
        version.addProperty("apkFile", "http://downloads.example/app_v9.1.0.apk");
        server.table("versions").add(version);
        Host.launch(LoginActivity.class, null);
        Activity update = Host.next();
        assertTrue(update instanceof AppUpdateActivity);
        assertEquals("v9.1.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(update.findViewById(R.id.ll_cancel).isShown());
    }

    /** J08: five quick taps on the welcome text switch to the test backend, on the version to the local one. */
    @Test
    public void switchBackendByFiveTaps() {
        Activity login = Host.launch(LoginActivity.class, null);
        tapFiveTimes(login.findViewById(R.id.tv_welcome));
        assertEquals(Boolean.TRUE, Hawk.get("test_mode", false));
        tapFiveTimes(login.findViewById(R.id.tv_version1));
        assertEquals(Boolean.TRUE, Hawk.get("local_mode", false));
    }

    /** J09: an unsigned promise shows the dialog; signing opens its page, declining logs out. */
    @Test
    public void signOrDeclinePromise() {
        Host.signIn("13800000001", "123456");
        server.table("users").get(0).getAsJsonObject().getAsJsonObject("promiseSign").addProperty("promiseSignStatus", "1");
        Host.launch(MainPageActivity.class, null);
        Host.settle(1000);
        Dialog promise = dialogWith("请签署《销售人员合规承诺书》");
        Host.click(promise.findViewById(R.id.tv_ok));
        assertEquals("http://api.example/request/promise?userId=1001", ((WebViewBean) Host.nextIntent().getParcelableExtra("mData")).url);
        Host.click(promise.findViewById(R.id.tv_cancel));
        assertTrue(Host.last() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J09: the promise is asked again on each return to the main page; once signed, the dialog closes. */
    @Test
    public void promiseRecheckedOnResume() {
        Host.signIn("13800000001", "123456");
        JsonObject promise = server.table("users").get(0).getAsJsonObject().getAsJsonObject("promiseSign");
        promise.addProperty("promiseSignStatus", "1");
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        Host.settle(1000);
        Dialog dialog = dialogWith("请签署《销售人员合规承诺书》");
        promise.addProperty("promiseSignStatus", "2");
        main.pause().resume();
        Host.settle(1000);
        assertFalse(dialog.isShowing());
        assertTrue(UserManager.getInstance().getUser().isLogin());
    }

    /** J10: back on the main page asks first, then leaves the app. */
    @Test
    public void leaveTheApp() {
        Host.signIn("13800000001", "123456");
        Activity main = Host.launch(MainPageActivity.class, null);
        main.onBackPressed();
        Host.settle(300);
        assertFalse(main.isFinishing());
        Dialog confirm = Host.dialog();
        assertNotNull(confirm);
        Host.click(confirm.findViewById(R.id.tv_ok));
        assertTrue(main.isFinishing());
    }

    /** Starts the app again from the launcher, policy accepted and guide seen before. */
    private static Activity startAgain() {
        Hawk.put("first_launch", false);
        Hawk.put("first_show_guide", false);
        Activity loading = Host.launch(LoadingActivity.class, null);
        Host.settle(1500);
        Host.grantRequestedPermissions(loading);
        Host.settle(1500);
        return Host.last();
    }

    private static void tapFiveTimes(View view) {
        for (int i = 0; i < 5; i++) {
            view.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Host.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static View clickablePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }
}
