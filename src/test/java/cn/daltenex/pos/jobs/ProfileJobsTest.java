/*
 * Drives the profile, mobile number, QR code, settings, password and log-out screens end to end
 * against the server held in the inherited server field. Each test opens a screen by router path
 * through Host, types into and clicks its views, and runs the looper with Host.settle where a
 * request must finish. It then checks the server's records for user 1001, Hawk values, toasts, or
 * the screens Host saw start. Tests that reach a web page read its address through loadedUrl.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.find;
import static cn.daltenex.pos.Host.open;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.LoginActivity;
import cn.daltenex.pos.common.UserManager;

/** Jobs of the profile and settings (JOBS.md J130–J137). */
public class ProfileJobsTest extends JobTest {

    /** J130: the profile shows the user; the head opens the avatar preview. */
    @Test
    public void profileShowsUser() {
        Activity info = open("/activity2/PersonalInfoActivity");
        // describe turns the whole screen into one string, so a single contains check covers name,
        // department and phone together.
        String shown = Host.describe(info);
        assertTrue(shown, shown.contains("张三") && shown.contains("销售一部") && shown.contains("13800000001"));
        Host.click(info.findViewById(R.id.iv_head));
        // Host.next gives the activity the head click started; it is checked by simple class name.
        Activity preview = Host.next();
        assertEquals("PreviewImageActivity", preview.getClass().getSimpleName());
    }

    /** J131: the user binds a new mobile number with the SMS code. */
    @Test
    public void changeMobile() {
        Activity update = open("/activity2/UpdateMobileActivity");
        Host.type((EditText) update.findViewById(R.id.et_phone), "13900000009");
        Host.click(update.findViewById(R.id.btn_send_sms));
        // The send request must reach the server before its stored code is read; without the
        // settle, smsCodes would not yet hold the number.
        Host.settle(800);
        // The code the server stored for this number is typed back, so no fixed code is needed.
        String code = server.state().getAsJsonObject("smsCodes").get("13900000009").getAsString();
        Host.type((EditText) update.findViewById(R.id.et_code), code);
        Host.click(update.findViewById(R.id.btn_confirm));
        Host.settle(800);
        // Reading the server's user record, not the screen, proves the new number was saved.
        assertEquals("13900000009", row("users", "1001").get("phone").getAsString());
    }

    /** J131: a wrong phone number is refused before any code is sent. */
    @Test
    public void wrongMobileIsRefused() {
        Activity update = open("/activity2/UpdateMobileActivity");
        // Seven digits, too short to pass as a mobile number.
        Host.type((EditText) update.findViewById(R.id.et_phone), "1390000");
        Host.click(update.findViewById(R.id.btn_send_sms));
        // No settle is run: the refusal must happen before any request, so smsCodes stays empty.
        assertEquals(0, server.state().getAsJsonObject("smsCodes").size());
    }

    /** J132: the promise row opens the promise document. */
    @Test
    public void promiseDocument() {
        Activity info = open("/activity2/PersonalInfoActivity");
        Host.click(info.findViewById(R.id.rl_promise_sign));
        Activity web = Host.next();
        // The page address must carry the signed-in user's id as userId.
        assertTrue(loadedUrl(web), loadedUrl(web).contains("request/promise?userId=1001"));
    }

    /** J133: my QR code shows the code the server made for me. */
    @Test
    public void myQrCode() {
        Activity qr = open("/activity2/MyQRCodeActivity");
        // The QR code is kept in Hawk under the company id followed by "_qr"; a value there shows
        // the server's code was fetched and stored.
        assertNotNull(com.orhanobut.hawk.Hawk.get(cn.daltenex.pos.common.PosCommonHelper.getInstance().getCompanyId() + "_qr"));
        assertFalse(qr.isFinishing());
    }

    /** J133: a QR code for one customer group. */
    @Test
    public void groupQrCode() {
        Activity qr = open("/activity2/MyQRCodeActivity");
        // find locates the label by its text, but the label itself may not carry the click
        // listener.
        android.view.View choose = Host.find(qr.getWindow().getDecorView(), "选择分组");
        // Climbs the parents until a view with a click listener is reached, which is the row that
        // opens the group chooser.
        while (!choose.hasOnClickListeners()) {
            choose = (android.view.View) choose.getParent();
        }
        Host.click(choose);
        Host.settle(800);
        // Confirms the chooser without changing it, so its default group is the one expected
        // below.
        Host.click(Host.find(Host.dialog().getWindow().getDecorView(), "确定"));
        Host.settle(800);
        String url = com.orhanobut.hawk.Hawk.get(cn.daltenex.pos.common.PosCommonHelper.getInstance().getCompanyId() + "_qr");
        // The chosen group is appended to the stored address as a query parameter, and the screen
        // shows the group's name.
        assertTrue(url, url.contains("?group=g1"));
        assertTrue(Host.describe(qr), Host.describe(qr).contains("重点客户"));
    }

    /** J134: settings open the user agreement. */
    @Test
    public void settingsUserAgreement() {
        Activity settings = open("/activity2/SettingActivity");
        Host.click(settings.findViewById(R.id.rl_user_agreement));
        Activity web = Host.next();
        // The page loads after the screen starts, so the looper runs before the address is read.
        Host.settle(1000);
        assertTrue(loadedUrl(web), loadedUrl(web).contains("front/detailPrivacy"));
    }

    /** J134: settings show the cache size; clearing it (confirmed) deletes the cached files. */
    @Test
    public void settingsClearCache() throws Exception {
        // A file of 10240 bytes in the app cache dir gives the settings screen a known size to
        // measure.
        java.io.File cached = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        java.nio.file.Files.write(cached.toPath(), new byte[10240]);
        Activity settings = open("/activity2/SettingActivity");
        android.widget.TextView size = settings.findViewById(R.id.tv_cache_size);
        // 10240 bytes is exactly 10 KB, so the text must read 10, a dot, two digits and KB, as in
        // 10.00KB.
        assertTrue(size.getText().toString(), size.getText().toString().matches("10\\.\\d\\dKB"));
        Host.click(settings.findViewById(R.id.rl_clear_cache));
        Host.click(Host.find(Host.dialog().getWindow().getDecorView(), "确定"));
        Host.settle(1000);
        assertFalse(cached.exists());
        // The same TextView is re-read, so the screen must refresh the size after clearing.
        assertEquals("0.00B", size.getText().toString());
    }

    /** J134: settings tell of a newer version on the server; tapping it offers the update, which downloads the apk. */
    @Test
    public void settingsNewVersion() {
        JsonObject version = new JsonObject();
        version.addProperty("id", "v2");
        version.addProperty("iphoneType", "2");
        version.addProperty("versionCode", "9.0.0");
        version.addProperty("apkFile", "http://media.example/app/pos-9.0.0.apk");
        version.addProperty("updateLog", "修复问题");
        server.table("versions").add(version);
        // Four bytes are served at the path the apkFile address points to; that length is checked
        // after the download.
        server.files().put("app/pos-9.0.0.apk", new byte[]{'P', 'K', 3, 4});
        Activity settings = open("/activity2/SettingActivity");
        String shown = Host.describe(settings);
        // The settings row shows the server's version number after "新版本v".
        assertTrue(shown, shown.contains("新版本v9.0.0"));
        Host.click(settings.findViewById(R.id.rl_version));
        Activity update = Host.next();
        shown = Host.describe(update);
        assertTrue(shown, shown.contains("v9.0.0") && shown.contains("修复问题"));
        Host.click(update.findViewById(R.id.tv_update));
        Host.settle(1500);
        // The download is written to the cache dir as update_ plus the version plus .apk, and its
        // length must match the four bytes served.
        assertTrue(new java.io.File(update.getCacheDir(), "update_9.0.0.apk").length() == 4);
    }

    /** J135: changing the password logs the user out; the new one is stored. */
    @Test
    public void changePassword() {
        Activity settings = open("/activity2/SettingActivity");
        Host.click(settings.findViewById(R.id.rl_edit_pwd));
        Activity pwd = Host.next();
        // The old password must match the one stored for user 1001.
        Host.type((EditText) pwd.findViewById(R.id.et_old_pwd), "123456");
        Host.type((EditText) pwd.findViewById(R.id.et_pwd1), "654321");
        Host.type((EditText) pwd.findViewById(R.id.et_pwd2), "654321");
        Host.click(pwd.findViewById(R.id.btn_confirm));
        Host.settle(1000);
        // The server stores the MD5 of a password, so the new one is compared through the same
        // hash.
        assertEquals(crypto.HashUtil.md5("654321"), row("users", "1001").get("password").getAsString());
        // A successful change also logs the local user out.
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J135: two different new passwords are refused. */
    @Test
    public void passwordMismatchIsRefused() {
        Activity pwd = open("/activity2/UpdatePwdActivity");
        Host.type((EditText) pwd.findViewById(R.id.et_old_pwd), "123456");
        Host.type((EditText) pwd.findViewById(R.id.et_pwd1), "654321");
        // Differs from the first new password only in its last digit.
        Host.type((EditText) pwd.findViewById(R.id.et_pwd2), "654322");
        Host.click(pwd.findViewById(R.id.btn_confirm));
        // The mismatch is caught before any request, so the stored hash is still the old
        // password's.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(crypto.HashUtil.md5("123456"), row("users", "1001").get("password").getAsString());
    }

    /** J136: log out from settings opens the log-in screen. */
    @Test
    public void logOut() {
        Activity settings = open("/activity2/SettingActivity");
        Host.click(settings.findViewById(R.id.tv_logout));
        Host.click(Host.find(Host.dialog().getWindow().getDecorView(), "确定"));
        // Confirming the dialog finishes settings, and the last screen started must be the log-in.
        assertTrue(settings.isFinishing());
        assertTrue(Host.last() instanceof LoginActivity);
    }

    /** J136: a user who has quit is logged out when the profile refetches the user. */
    @Test
    public void quitUserIsLoggedOut() {
        // The status is changed on the server before the profile opens, so the profile's refetch
        // of the user sees it.
        row("users", "1001").addProperty("status", "2");
        Activity info = open("/activity2/PersonalInfoActivity");
        assertTrue(info.isFinishing());
        assertTrue(Host.last() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().getUser().isLogin());
    }

    /** J137: the "me" tab's tools page opens a tool (my QR code). */
    @Test
    public void toolsPage() {
        // A deep copy of the first icon group is edited and added as a new group, leaving the
        // original untouched.
        com.google.gson.JsonObject group = server.table("iconGroups").get(0).getAsJsonObject().deepCopy();
        group.addProperty("categoryType", "2");
        group.addProperty("showLocation", "2");
        // The copy's first child icon is renamed to the QR code tool; its name is the text
        // searched for below.
        com.google.gson.JsonObject icon = group.getAsJsonArray("childs").get(0).getAsJsonObject();
        icon.addProperty("iconCode", "qrCode");
        icon.addProperty("iconName", "二维码");
        server.table("iconGroups").add(group);
        Activity main = Host.launch(cn.daltenex.pos.activity2.MainPageActivity.class, null);
        Host.settle(1000);
        // The tab's text view is not the click target, so its parent is clicked.
        Host.click((android.view.View) Host.find(main.getWindow().getDecorView(), "我的").getParent());
        Host.settle(1000);
        android.view.View tool = Host.find(main.getWindow().getDecorView(), "二维码");
        // describe is the failure message, so a missing tool prints the whole screen.
        assertNotNull(Host.describe(main), tool);
        Host.click(row(tool));
        // The icon code qrCode must route to MyQRCodeUGActivity.
        assertEquals("MyQRCodeUGActivity", Host.last().getClass().getSimpleName());
    }

    /**
     * Finds the first WebView in the activity's view tree and reads the last address Robolectric's
     * shadow recorded for it; String.valueOf turns a null address into "null", so contains checks
     * fail instead of throwing.
     */
    static String loadedUrl(Activity activity) {
        android.webkit.WebView web = find(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        return String.valueOf(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
