/*
 * Drives older tool screens under Robolectric and checks what they send to the fake `server`
 * tables and files and which screens or intents they start. Each test opens a screen by class or
 * route, acts through `Host`, then settles before it reads views or `server` rows. `forResult`
 * chains started-for-result screens back to their caller. `page`, `picked` and `png` build the
 * texts and media the assertions and pickers need. Order matters throughout: a click must come
 * before the `Host.next` or `Host.nextIntent` that picks up the screen it started.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.daltenex.pos.Host.confirmPicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.ActivityAddActivity;
import cn.daltenex.pos.activity.ActivityApplyListActivity;
import cn.daltenex.pos.activity.ActivitySearchActivity;
import cn.daltenex.pos.activity.AddPerformanceActivity;
import cn.daltenex.pos.activity.PerformanceDetailActivity;
import cn.daltenex.pos.activity.PerformanceListActivity;
import cn.daltenex.pos.activity.WebViewNativeActivity2;
import cn.daltenex.pos.activity2.OrderDetailActivity;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.fragment2.ToolFragment;

/** Jobs of the older tool screens that no navigation reaches, opened by their routes (JOBS.md J147–J152). */
public class ToolScreenJobsTest extends JobTest {

    private static View find(Activity a, int id) {
        return Host.find(a.getWindow().getDecorView(), id);
    }

    private static View text(Activity a, String text) {
        return Host.findContaining(a.getWindow().getDecorView(), text);
    }

    /** Starts the screen the app asked for with a result, lets the user act on it, and hands its result back. */
    private static Activity forResult(Activity from, java.util.function.Consumer<Activity> act) {
        // Takes the intent the last click produced, so this must run right after that click; the
        // same intent object is later passed back as the request.
        Intent request = Host.nextIntent();
        Activity screen = Host.launch(request);
        Host.settle(1000);
        act.accept(screen);
        // Hands the screen's result code and intent to the caller's shadow under the original
        // request, so the caller's result handling runs as if the system had returned it.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Host.settle(300);
        return screen;
    }

    /**
     * Returns the stored Gson object itself, not a copy, so adding properties to it changes the
     * server's table.
     */
    private JsonObject row(String table, int i) {
        return server.table(table).get(i).getAsJsonObject();
    }

    /** J147: a performance report is added (product, date, adviser, voucher photo), listed, edited and deleted. */
    @Test
    public void reportPerformance() throws Exception {
        // Launched directly by class, as nothing in the app's navigation leads here.
        Activity list = Host.launch(PerformanceListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformanceListActivity.class));
        Host.click(list.findViewById(R.id.base_iv_right));
        Activity add = Host.next();
        assertTrue(add instanceof AddPerformanceActivity);
        Host.settle(1000);
        Host.click(add.findViewById(R.id.tv_pro_name));
        // Confirms whatever the picker preselects; the product name and date the report later
        // carries come from that choice.
        confirmPicker();
        Host.click(add.findViewById(R.id.tv_pay_date));
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.et_customer_name), "刘洋");
        Host.type((EditText) add.findViewById(R.id.et_amount), "50");
        Host.click(add.findViewById(R.id.tv_adviser));
        forResult(add, advisers -> Host.click(row(text(advisers, "李四"))));
        Host.click(add.findViewById(R.id.tv_pay_pic));
        // The voucher screen itself starts the gallery for a result, so a second `forResult` runs
        // inside the first; `tv_ok` then returns the chosen photo to the add screen.
        forResult(add, picker -> {
            Host.click(picker.findViewById(R.id.iv_front));
            forResult(picker, gallery -> gallery.setResult(Activity.RESULT_OK, picked()));
            Host.click(picker.findViewById(R.id.tv_ok));
        });
        Host.click(add.findViewById(R.id.tv_next));
        Activity preview = Host.next();
        // The add screen's next only opens a preview; the preview's own next submits the report.
        Host.click(preview.findViewById(R.id.tv_next));
        Host.settle(1000);
        JsonObject report = row("performances", 0);
        // Joins six fields into one string, so a single assertion's failure message shows all of
        // them together.
        assertEquals("稳盈一号 刘洋 50 1002 李四 1001", report.get("productName").getAsString() + " " + report.get("investName").getAsString()
                + " " + report.get("amount").getAsString() + " " + report.get("uId").getAsString() + " " + report.get("uName").getAsString()
                + " " + report.get("reporterId").getAsString());
        // Strips the media host prefix from the returned URL to get the key under which the fake
        // server stored the uploaded voucher.
        assertTrue(server.files().containsKey(report.get("transferImage").getAsString().substring("http://media.example/".length())));
        assertTrue(add.isFinishing() && preview.isFinishing());
        assertTrue(Host.describe(list), Host.describe(list).contains("投资人：刘洋"));

        Host.click(row(text(list, "投资人：刘洋")));
        Activity detail = Host.next();
        assertTrue(detail instanceof PerformanceDetailActivity);
        Host.settle(1000);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("李四"));
        Host.click(detail.findViewById(R.id.base_tv_right));
        Activity edit = Host.next();
        Host.settle(1000);
        Host.type((EditText) edit.findViewById(R.id.et_amount), "80");
        Host.click(edit.findViewById(R.id.tv_next));
        // Editing goes through the same two steps as adding: the edit screen's next, then the
        // preview's next.
        Host.click(Host.next().findViewById(R.id.tv_next));
        Host.settle(1000);
        assertEquals("80", row("performances", 0).get("amount").getAsString());
        // The table still holds one row, so the edit updated the report rather than adding a
        // second one.
        assertEquals(1, server.table("performances").size());

        // Opened again by id with `mId` so the delete runs on a fresh detail screen.
        detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PerformanceDetailActivity.class).putExtra("mId", report.get("id").getAsString()));
        Host.settle(1000);
        Host.click(detail.findViewById(R.id.tv_delete));
        confirmPicker();
        Host.settle(1000);
        assertEquals(0, server.table("performances").size());
    }

    /** A photo the gallery hands back, as PictureSelector does. */
    private static Intent picked() {
        // Writes a real 40×30 JPEG so any code that reads or uploads the picked path finds a
        // decodable file.
        try {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "voucher.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Both the path and the compressed path point to the file, so it is found whichever
            // one the screen reads.
            media.setCompressPath(file.getPath());
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(media);
            return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        } catch (java.io.IOException e) {
            // Rethrown unchecked because `picked` is called inside a `Consumer` lambda, which
            // cannot throw `IOException`.
            throw new IllegalStateException(e);
        }
    }

    /** J148: the drop-down period filter of the older performance query changes the orders counted. */
    @Test
    public void queryPerformanceByPeriod() {
        Activity a = Host.open("/activity2/PerformanceQueryActivity");
        // With the default period `本月` one order is counted; the season choice below should raise
        // it to two.
        assertTrue(((TextView) find(a, R.id.tv_count)).getText().toString().startsWith("共 1"));
        // Tapping the current period's label opens the drop-down that holds the period radios.
        Host.click(text(a, "本月"));
        Host.click(find(a, R.id.rb_season));
        Host.settle(1500);
        assertTrue(Host.describe(a), ((TextView) find(a, R.id.tv_count)).getText().toString().startsWith("共 2"));
        assertTrue(Host.describe(a), Host.describe(a).contains("稳盈一号"));
        Host.click(row(text(a, "稳盈一号")));
        // Only the intent is checked; the order detail screen is never launched.
        assertEquals(OrderDetailActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    /** J149: the pending tab lists the unconfirmed order, the confirmed tab the confirmed one; confirming marks it. */
    @Test
    public void confirmPerformanceByTabs() {
        Activity a = Host.open("/activity2/PerformanceConfirmActivity");
        // Each tab's page is read through its own fragment, because describing the whole activity
        // would mix both pages' texts.
        android.support.v4.app.FragmentManager tabs = ((android.support.v7.app.AppCompatActivity) a).getSupportFragmentManager();
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        Host.settle(1500);
        // Index 0 is the pending tab and 1 the confirmed tab, in the order the pager added them.
        String pending = page(tabs.getFragments().get(0).getView());
        String confirmed = page(tabs.getFragments().get(1).getView());
        assertTrue(pending, pending.contains("成长精选基金") && !pending.contains("稳盈一号"));
        assertTrue(confirmed, confirmed.contains("稳盈一号") && !confirmed.contains("成长精选基金"));
        assertTrue(Host.describe(a), Host.describe(a).contains("您有1笔业绩待确认"));
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).setCurrentItem(0);
        Host.settle(500);
        // After going back to the pending tab, the total covers just the one unconfirmed order.
        assertEquals("共1笔，金额100.00", ((TextView) a.findViewById(R.id.tv_sum)).getText().toString());
        Host.click(a.findViewById(R.id.tv_confirm));
        confirmPicker();
        Host.settle(1000);
        // Confirming writes `userConfirmStatus` 1 on order o2, the one the pending tab listed.
        assertEquals("1", row("orders", "o2").get("userConfirmStatus").getAsString());
        assertTrue(a.isFinishing());
    }

    /** The texts a page shows. */
    private static String page(View view) {
        // Walks the tree depth first, one text per line; a null or non-text leaf adds nothing, and
        // the loop condition stops at any view that is not a `ViewGroup`.
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(page(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** J150: this month's repayment reminder calls the customer and opens the order. */
    @Test
    public void monthlyRepaymentReminder() {
        // Granted first, so the screen can place the call without asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Activity a = Host.open("/activity2/MonthAlarmActivity");
        assertTrue(Host.describe(a), Host.describe(a).contains("刘洋") && Host.describe(a).contains("2500.00"));
        Host.click(find(a, R.id.iv_call));
        // The call goes through a confirmation dialog; the dial intent appears only after it is
        // confirmed.
        confirmPicker();
        Intent call = Host.nextIntent();
        assertEquals("tel:13900000001", String.valueOf(call.getData()));
        Host.click(find(a, R.id.rl_item));
        Intent order = Host.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o1", order.getStringExtra("fundId"));
    }

    /** J151: a sign-up activity is added, edited, searched, its applicants seen, its QR saved, then deleted. */
    @Test
    public void manageSignUpActivities() throws Exception {
        Activity a = Host.open("/activity/ActivityManageActivity");
        Host.click(a.findViewById(R.id.base_iv_right));
        Activity add = Host.next();
        assertTrue(add instanceof ActivityAddActivity);
        Host.type((EditText) add.findViewById(R.id.et_title), "理财沙龙");
        ((TextView) add.findViewById(R.id.tv_start_time)).setText("2099-01-10 09:00");
        ((TextView) add.findViewById(R.id.tv_end_time)).setText("2099-01-10 11:00");
        // The times are set on the text views directly, skipping the time pickers; the year 2099
        // keeps the activity `未开始` and outside this year's filter.
        Host.click(add.findViewById(R.id.tv_ok));
        Host.settle(1000);
        JsonObject act = row("signActives", 0);
        // The new row records the current user as `sys_id` and `is_write` 2.
        assertEquals("理财沙龙 1001 2", act.get("name").getAsString() + " " + act.get("sys_id").getAsString() + " " + act.get("is_write").getAsString());
        assertTrue(Host.describe(a), Host.describe(a).contains("理财沙龙") && Host.describe(a).contains("未开始"));
        filterByPeriod(a, R.id.rb_year);
        assertFalse(Host.describe(a), Host.describe(a).contains("理财沙龙"));
        filterByPeriod(a, R.id.rb_all);
        assertTrue(Host.describe(a), Host.describe(a).contains("理财沙龙"));

        // An applicant is added after creation, so the list that reloads after the edit shows
        // `1人`.
        server.table("signApplies").add(JsonParser.parseString("{\"active_id\":\"" + act.get("id").getAsString()
                + "\",\"name\":\"客户甲\",\"add_time\":\"2026-12-01 10:00\"}"));
        Host.click(find(a, R.id.tv_edit));
        Activity edit = Host.next();
        Host.type((EditText) edit.findViewById(R.id.et_title), "理财沙龙二期");
        Host.click(edit.findViewById(R.id.tv_edit));
        Host.settle(1000);
        assertEquals("理财沙龙二期", row("signActives", 0).get("name").getAsString());
        assertTrue(Host.describe(a), Host.describe(a).contains("理财沙龙二期") && Host.describe(a).contains("1人"));

        Host.click(row(text(a, "理财沙龙二期")));
        Activity applicants = Host.next();
        assertTrue(applicants instanceof ActivityApplyListActivity);
        Host.settle(1000);
        assertTrue(Host.describe(applicants), Host.describe(applicants).contains("客户甲"));

        Host.click(a.findViewById(R.id.et_search));
        Activity search = Host.next();
        assertTrue(search instanceof ActivitySearchActivity);
        EditText keyword = search.findViewById(R.id.tv_search);
        Host.type(keyword, "二期");
        // Sends the keyboard's search action, since the search runs on that action and typing does
        // not send it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
        assertTrue(Host.describe(search), Host.describe(search).contains("理财沙龙二期"));

        // Stores a PNG under the key the QR save downloads from, built from the activity's id.
        server.files().put("active/" + act.get("id").getAsString() + "/qr.png", png());
        Host.click(find(a, R.id.iv_thumb));
        confirmPicker();
        Host.settle(2000);
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());

        Host.click(find(a, R.id.tv_edit));
        // Delete is offered on the edit screen and asks for confirmation before removing the row.
        Host.click(Host.next().findViewById(R.id.tv_del));
        confirmPicker();
        Host.settle(1000);
        assertEquals(0, server.table("signActives").size());
        assertFalse(Host.describe(a), Host.describe(a).contains("理财沙龙"));
    }

    /** J151: unchecking the period radio and pressing OK again shows the activities of every period. */
    @Test
    public void clearedPeriodShowsAllActivities() {
        server.table("signActives").add(JsonParser.parseString("{\"id\":\"sa9\",\"name\":\"理财沙龙\",\"sys_id\":\"1001\","
                + "\"deptId\":\"10\",\"start\":\"2099-01-10 09:00\",\"end\":\"2099-01-10 11:00\",\"is_write\":\"2\"}"));
        Activity a = Host.open("/activity/ActivityManageActivity");
        Host.settle(1000);
        filterByPeriod(a, R.id.rb_year);
        assertFalse(Host.describe(a), Host.describe(a).contains("理财沙龙"));
        // Ticking the already-ticked year radio again clears it, and pressing OK with no period
        // shows every period.
        filterByPeriod(a, R.id.rb_year);
        assertTrue(Host.describe(a), Host.describe(a).contains("理财沙龙"));
    }

    /** J151: a user whom the server doesn't let add activities gets no add button. */
    @Test
    public void addActivityNeedsPermission() {
        // Set before the screen opens, so the permission it reads while loading is already false.
        row("users", "1001").addProperty("addActivityPermission", false);
        Activity a = Host.open("/activity/ActivityManageActivity");
        Host.settle(1000);
        assertFalse(a.findViewById(R.id.base_iv_right).isShown());
    }

    /** The user ticks a period radio in the activity filter and presses OK. */
    private static void filterByPeriod(Activity a, int radioId) {
        // Each call reopens the filter, so the radio keeps its state from the call before; ticking
        // the same one twice unchecks it.
        Host.click(a.findViewById(R.id.tv_filter));
        Host.click(a.findViewById(radioId));
        Host.click(a.findViewById(R.id.tv_ok));
        Host.settle(1000);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 20×20 PNG, small but decodable, for the QR image download.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** J152: the tool grid's H5 tools (write-off admin, card coupons, a configured page) open with the user's URL. */
    @Test
    public void openToolPages() {
        // Three icons: the first two have no `iconUrl` and get their URLs from their icon codes,
        // while `达人`'s `iconUrl` ends in `sys_id=` and gets the user's id appended.
        server.table("iconGroups").add(JsonParser.parseString("{\"id\":\"tg\",\"categoryCode\":\"tools\",\"categoryName\":\"工具\","
                + "\"categoryType\":\"2\",\"showLocation\":\"2\",\"columnCount\":\"4\",\"childs\":["
                + "{\"id\":\"t1\",\"iconCode\":\"mallOrder\",\"iconName\":\"商城订单\",\"isDisplay\":\"2\"},"
                + "{\"id\":\"t2\",\"iconCode\":\"cardCoupon\",\"iconName\":\"卡券管理\",\"isDisplay\":\"2\"},"
                + "{\"id\":\"t3\",\"iconCode\":\"talent\",\"iconName\":\"达人\",\"isDisplay\":\"2\",\"iconUrl\":\"http://media.example/pro/talent/index?sys_id=\"}]}"));
        // A plain `AppCompatActivity` hosts `ToolFragment` on its own; `commitNow` attaches it at
        // once, so its views exist before the settle.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ToolFragment.newInstance()).commitNow();
        Host.settle(1500);
        String[][] pages = {{"商城订单", "http://media.example/pro/writeoffadmin/index?sys_id=1001&souce=2"},
                {"卡券管理", "http://media.example/pro/cardmanage/cardIndex?sys_id=1001&showexport=true&souce=2"},
                {"达人", "http://media.example/pro/talent/index?sys_id=1001"}};
        for (String[] page : pages) {
            Host.click(row(text(host, page[0])));
            Intent open = Host.nextIntent();
            assertEquals(WebViewNativeActivity2.class.getName(), open.getComponent().getClassName());
            // Each tool opens `WebViewNativeActivity2`, whose target URL travels in the `mData`
            // extra's `WebViewBean`.
            assertEquals(page[1], ((WebViewBean) open.getParcelableExtra("mData")).url);
        }
        // Clicked again and actually launched, to check the web view loads the same URL the intent
        // carried.
        Host.click(row(text(host, "商城订单")));
        assertEquals(pages[0][1], ProfileJobsTest.loadedUrl(Host.next()));
    }

    /** J147/J151 user mistakes: a zero amount is refused before the preview; a new activity offers no delete and needs a subject. */
    @Test
    public void refusesBadInput() {
        Activity add = Host.open("/performance/add");
        Host.type((EditText) add.findViewById(R.id.et_customer_name), "刘洋");
        Host.type((EditText) add.findViewById(R.id.et_amount), "0");
        ((TextView) add.findViewById(R.id.tv_pay_date)).setText("2026-12-01");
        Host.click(add.findViewById(R.id.tv_next));
        assertEquals("请填写有效打款金额", ShadowToast.getTextOfLatestToast());
        // No intent was sent, so the preview never opened.
        assertEquals(null, Host.nextIntent());
        Activity act = Host.open("/activity/ActivityAddActivity");
        assertFalse(act.findViewById(R.id.tv_del).isShown());
        Host.click(act.findViewById(R.id.tv_ok));
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        // The missing subject stopped the save, so no activity row was written.
        assertEquals(0, server.table("signActives").size());
    }
}
