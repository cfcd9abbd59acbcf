/*
 * Drives the message and push screens from a logged-out start, with each test signing in with the
 * account its job needs. The category tests reach the category list the way a user does, through
 * the "去查看" button of the home page's ranking alert, then read or open messages. The file-request
 * tests add rows to the server's fileApplies table through fileApply and keep the returned
 * objects. They later read the status from those same objects, so they expect the server to change
 * the stored rows themselves. The push test clicks a push message once signed in and once again
 * after logout.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of the messages and push (JOBS.md J126–J129). */
public class MessageJobsTest extends JobTest {

    /**
     * The inherited sign-in is replaced by an empty body, so no session exists until a test calls
     * Host.signIn with the user or the authorizer account.
     */
    @Override
    void signIn() {
        // these jobs start logged out
    }

    /** The way a user opens the message categories: the home page's ranking alert (among its dialogs), its "去查看". */
    private static Activity messageTypes() {
        // Signing in before home() lets the home page load its alerts for this user, so the
        // ranking alert with "去查看" can appear.
        Host.signIn("13800000001", "123456");
        home();
        // The home page may show several dialogs at once, so each one is checked. Only a dialog
        // that is still showing and holds a "去查看" view is tapped.
        for (android.app.Dialog alert : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (alert.isShowing() && find(alert.getWindow().getDecorView(), "去查看") != null) {
                Host.tap(alert.getWindow().getDecorView(), "去查看");
            }
        }
        // The wait of 1500 ms lets the category list fetch its titles and unread counts before
        // callers describe it.
        Activity types = Host.next();
        Host.settle(1500);
        return types;
    }

    /** J126: the message categories show their latest title and unread count. */
    @Test
    public void messageCategoriesWithUnreadCounts() {
        String shown = Host.describe(messageTypes());
        assertTrue(shown, shown.contains("系统通知") && shown.contains("系统升级通知"));
        // ": 1\n" matches a described view whose whole text is "1", which is the unread count of
        // the category.
        assertTrue(shown, shown.contains(": 1\n"));
    }

    /** J127: a tapped category's list shows its messages and marks them read. */
    @Test
    public void readMessagesOfOneCategory() {
        Host.tapRow(messageTypes(), "系统通知");
        Activity list = Host.next();
        Host.settle(1500);
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("系统升级通知"));
        // The message is already marked read ("1") just from opening the list, before any row is
        // tapped.
        assertEquals("1", row("messages", "ms1").get("readStatus").getAsString());
        Host.click(row(find(list.getWindow().getDecorView(), "系统升级通知")));
        Activity page = Host.next();
        // The opened page's URL must carry the message's id and type as the query
        // "msgId=ms1&type=1".
        assertTrue(ProfileJobsTest.loadedUrl(page), ProfileJobsTest.loadedUrl(page).contains("showMsg?msgId=ms1&type=1"));
    }

    /**
     * Builds a request from user 1001 to auditor 1002 in the given status ("0" pending, "1"
     * agreed, "2" rejected, as the tests below assert). The content names the id, so rows of "fa1"
     * and "fa2" can be told apart.
     */
    private JsonObject fileApply(String id, String status) {
        JsonObject apply = new JsonObject();
        apply.addProperty("id", id);
        apply.addProperty("userId", "1001");
        apply.addProperty("auditorId", "1002");
        apply.addProperty("status", status);
        apply.addProperty("content", "张三申请查看《说明书" + id + "》");
        server.table("fileApplies").add(apply);
        return apply;
    }

    /** The authorizer's list of file-view requests (message type 15). */
    private Activity fileApplyList() {
        // This is the second account, the one that handles the requests, so the type-15 list shows
        // requests addressed to it.
        Host.signIn("13800000002", "lisi8888");
        Activity list = Host.open(ARouter.getInstance().build("/activity2/MessageListActivity").withString("mType", "15")
                .withString("mTypeName", "项目资料查阅授权"));
        return list;
    }

    /** J128: the authorizer agrees to one request from the message list; the row then shows it agreed. */
    @Test
    public void approveOneFileRequest() {
        JsonObject apply = fileApply("fa1", "0");
        Activity list = fileApplyList();
        // findViewById returns the first matching view, so this is the handle button of the only
        // row.
        Host.click(list.findViewById(R.id.tv_handle));
        Host.click(Host.dialog().findViewById(R.id.iv_agree));
        Host.settle(1000);
        assertEquals("1", apply.get("status").getAsString());
        assertTrue(Host.describe(list), Host.describe(list).contains("tv_status: 已同意"));
    }

    /** J128: the list's batch screen shows only pending requests; one is rejected, then all the rest agreed. */
    @Test
    public void batchRejectAndApproveFileRequests() {
        JsonObject first = fileApply("fa1", "0");
        JsonObject second = fileApply("fa2", "0");
        // "fa3" is already agreed ("1"), so the batch screen must leave it out.
        fileApply("fa3", "1");
        Activity list = fileApplyList();
        Host.click(find(list.getWindow().getDecorView(), "批处理"));
        Activity batch = Host.next();
        Host.settle(1000);
        String shown = Host.describe(batch);
        assertTrue(shown, shown.contains("说明书fa1") && shown.contains("说明书fa2") && !shown.contains("说明书fa3"));
        View row = find(batch.getWindow().getDecorView(), "张三申请查看《说明书fa1》");
        // The parent of the text view is the row itself, and clicking the row selects it for the
        // batch action.
        Host.click((View) row.getParent());
        Host.click(batch.findViewById(R.id.iv_reject));
        Host.click(find(Host.dialog().getWindow().getDecorView(), "确定"));
        Host.settle(1000);
        // Rejecting sets only the selected "fa1" to "2", while "fa2" stays pending at "0".
        assertEquals("2", first.get("status").getAsString());
        assertEquals("0", second.get("status").getAsString());
        // The batch screen is opened again, so it now lists only "fa2" as pending. "Check all"
        // therefore selects just that request.
        Host.click(find(list.getWindow().getDecorView(), "批处理"));
        batch = Host.next();
        Host.settle(1000);
        Host.click(batch.findViewById(R.id.check_all));
        Host.click(batch.findViewById(R.id.iv_agree));
        Host.click(find(Host.dialog().getWindow().getDecorView(), "确定"));
        Host.settle(1000);
        assertEquals("1", second.get("status").getAsString());
        // Agreeing to all does not touch "fa1", which was already rejected.
        assertEquals("2", first.get("status").getAsString());
    }

    /** J129: a clicked push opens the main page, then the message's page; logged out it opens log-in. */
    @Test
    public void openPushNotification() {
        com.umeng.message.entity.UMessage msg = new com.umeng.message.entity.UMessage();
        msg.title = "系统通知";
        // The extras carry the message id and type that the opened web page puts into its URL.
        msg.extra.put("id", "ms1");
        msg.extra.put("type", "1");
        com.umeng.message.PushAgent push = com.umeng.message.PushAgent.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        Host.signIn("13800000001", "123456");
        push.clickMessage(msg);
        // A click while signed in starts two activities whose order is not fixed. The main page's
        // intent is found by its class name, and the other intent is taken as the web page.
        Intent first = Host.nextIntent();
        Intent second = Host.nextIntent();
        Intent web = first.getComponent().getClassName().endsWith("MainPageActivity") ? second : first;
        assertTrue(String.valueOf(first) + second, (first == web ? second : first).getComponent().getClassName().endsWith("MainPageActivity"));
        Activity page = Host.launch(web);
        Host.settle(1000);
        assertTrue(ProfileJobsTest.loadedUrl(page), ProfileJobsTest.loadedUrl(page).contains("showMsg?msgId=ms1&type=1"));
        cn.daltenex.pos.common.UserManager.getInstance().logout();
        // Intents left over from the signed-in click are drained so that the next click's activity
        // is the first one taken.
        while (Host.nextIntent() != null) {
            Host.settle(100);
        }
        push.clickMessage(msg);
        Activity login = Host.next();
        assertTrue(String.valueOf(login), login instanceof cn.daltenex.pos.activity2.LoginActivity);
    }
}
