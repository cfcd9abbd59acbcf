/*
 * Robolectric tests that drive the app's customer screens the way a user would and then check both
 * the visible screen text and the rows left in the fake server's tables. Most tests start from
 * customerTab, which opens the main page, switches to the customer tab and keeps that tab's root
 * view in tabView for later button lookups. Other tests open a screen directly by route. Each
 * click that starts a new screen is followed by Host.next() to get that activity. Contacts stands
 * in for the phone's address book in the two tests that register it. drag and swipeLeft build raw
 * touch sequences for reordering groups and for opening a row's delete menu.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.find;
import static cn.daltenex.pos.Host.open;
import static cn.daltenex.pos.Host.tap;
import static cn.daltenex.pos.Host.screen;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.fragment2.CustomerFragment;

/** Jobs of the customers (JOBS.md J21–J36). */
public class CustomerJobsTest extends JobTest {

    /**
     * Holds the customer tab's root view and is set only by customerTab(), so any test that reads
     * it must call customerTab() first. JUnit 4 makes a new instance for each test method, so the
     * value never carries over from one test to the next.
     */
    private android.view.View tabView;

    /** The main page with its customer tab selected. */
    private Activity customerTab() {
        MainPageActivity main = Host.launch(MainPageActivity.class, null);
        Host.settle(1000);
        CustomerFragment tab = null;
        // Walks every fragment of the main page. When it meets the CustomerFragment, it selects
        // the tab at that fragment's index in the manager's list, which relies on fragment order
        // matching tab order. If no CustomerFragment is present, tab stays null and the getView()
        // call below throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerFragment) {
                tab = (CustomerFragment) f;
                main.selectTab(main.getSupportFragmentManager().getFragments().indexOf(f));
            }
        }
        Host.settle(1500);
        // Buttons such as tv_sort, tv_filter, iv_add and iv_group are looked up under this view
        // rather than under the activity.
        tabView = tab.getView();
        return main;
    }

    /** J21: the customer list shows the user's customers; a search narrows it, 最新添加 sorts it newest first, a level filter narrows it. */
    @Test
    public void browseAndSearchCustomers() {
        Activity main = customerTab();
        // The screen text is also passed as the assertion message, so a failure prints what was
        // actually shown.
        String screen = screen(main);
        assertTrue(screen, screen.contains("刘洋") && screen.contains("陈静"));
        EditText search = main.findViewById(R.id.et_search);
        Host.type(search, "陈");
        // The query is submitted by sending IME_ACTION_SEARCH to the field, the way the keyboard's
        // search key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        screen = screen(main);
        assertTrue(screen, screen.contains("陈静"));
        assertFalse(screen, screen.contains("刘洋"));
        // Clears the query so the sort below works on the whole list. The order check needs all
        // three names present.
        Host.type(search, "");
        Host.click(tabView.findViewById(R.id.tv_sort));
        tap(Host.popup(R.id.recyclerView), "最新添加");
        screen = screen(main);
        // Checks the newest-first order 赵磊, 陈静, 刘洋. indexOf returns -1 for a missing name, so the
        // >= 0 test proves 赵磊 is shown, and the two strict comparisons then fail if either later
        // name is missing.
        assertTrue(screen, screen.indexOf("赵磊") >= 0 && screen.indexOf("赵磊") < screen.indexOf("陈静")
                && screen.indexOf("陈静") < screen.indexOf("刘洋"));
        Host.click(tabView.findViewById(R.id.tv_filter));
        // The level option and the popup's OK are each brought into view before they are clicked.
        // After confirming, only 陈静 may remain.
        Host.click(Host.show(Host.popup(R.id.rb_4_b)));
        Host.click(Host.show(Host.popup(R.id.tv_ok)));
        Host.settle(1500);
        screen = screen(main);
        assertTrue(screen, screen.contains("陈静") && !screen.contains("刘洋") && !screen.contains("赵磊"));
    }

    /** J21: after a reset, tapping the same level again filters by it at the first tap. */
    @Test
    public void filterAgainAfterReset() {
        Activity main = customerTab();
        screen(main);
        Host.click(tabView.findViewById(R.id.tv_filter));
        Host.click(Host.show(Host.popup(R.id.rb_4_b)));
        // Resets the filter after picking the level. The next pick of the same option must take
        // effect on its first tap, with no second tap needed.
        Host.click(Host.show(Host.popup(R.id.tv_reset)));
        Host.settle(1500);
        Host.click(Host.show(Host.popup(R.id.rb_4_b)));
        Host.click(Host.show(Host.popup(R.id.tv_ok)));
        Host.settle(1500);
        String screen = screen(main);
        assertTrue(screen, screen.contains("陈静") && !screen.contains("刘洋") && !screen.contains("赵磊"));
    }

    /** J22: the call button of a row asks to call, and the confirm hands the dialer the number. */
    @Test
    public void callCustomer() {
        Activity main = customerTab();
        screen(main);
        // findViewById returns the first match in the tree, so this presses the call button of the
        // first row.
        Host.click(tabView.findViewById(R.id.iv_call));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        // The first confirm only triggers the runtime permission request. Once permission is
        // granted, the call button and confirm are pressed again to reach the dialer.
        assertTrue(Host.grantRequestedPermissions(main));
        Host.click(tabView.findViewById(R.id.iv_call));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        android.content.Intent call;
        // Skips started intents that carry no data URI and stops at the first one with data. If no
        // such intent is left, call is null and the assertion below throws.
        do {
            call = Host.nextIntent();
        } while (call != null && call.getData() == null);
        assertTrue(String.valueOf(call), call.getDataString().startsWith("tel:139"));
    }

    /** J23, J21: a customer of source 公司分配 typed in by hand from the tab's add menu is saved for the user (a wrong phone number refused first), and the tab's 公司分配 filter finds it, another source's not. */
    @Test
    public void addCustomerByHand() {
        Activity main = customerTab();
        Host.click(tabView.findViewById(R.id.iv_add));
        tap(Host.dialog().getWindow().getDecorView(), "手动添加");
        Activity add = Host.next();
        Host.settle(1000);
        Host.type((EditText) add.findViewById(R.id.et_real_name), "钱多");
        // A seven-digit number is entered first so that saving is refused with the phone-number
        // toast.
        Host.type((EditText) add.findViewById(R.id.et_mobile), "1390000");
        Host.click(add.findViewById(R.id.tv_source));
        android.view.View wheel = Host.dialog().getWindow().getDecorView();
        // Sets the source wheel to value 2. The filter loop below expects this to file the
        // customer under the rb_3_c option.
        Host.find(wheel, android.widget.NumberPicker.class).setValue(2);
        tap(wheel, "确定");
        tap(add.getWindow().getDecorView(), "保存");
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The number is typed with spaces, and the row is expected to store it as 13900000099, so
        // the spaces must be removed before saving.
        Host.type((EditText) add.findViewById(R.id.et_mobile), "139 0000 0099");
        tap(add.getWindow().getDecorView(), "保存");
        Host.settle(1000);
        // The latest toast is the failure message, and isFinishing() shows the form closed after a
        // successful save.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing());
        com.google.gson.JsonObject saved = row("customers", "customerName", "钱多");
        assertEquals("13900000099", saved.get("mobile").getAsString());
        assertEquals("1001", saved.get("userId").getAsString());
        // Runs the tab filter once per source option. With rb_3_c, 钱多 must appear and 刘洋 must not.
        // With rb_3_a, it is the other way round.
        for (int source : new int[]{R.id.rb_3_c, R.id.rb_3_a}) {
            Host.click(tabView.findViewById(R.id.tv_filter));
            Host.click(Host.show(Host.popup(source)));
            Host.click(Host.show(Host.popup(R.id.tv_ok)));
            Host.settle(1500);
            String screen = screen(main);
            assertTrue(screen, screen.contains("钱多") == (source == R.id.rb_3_c) && screen.contains("刘洋") == (source == R.id.rb_3_a));
        }
    }

    /**
     * J23: a customer recommended by another gets the recommender, a hobby tag and an area picked on
     * their own screens, and the contact period picked on a wheel is saved as its dictionary code.
     */
    @Test
    public void addCustomerWithRecommenderTagAndArea() {
        Activity add = open("/activity2/AddCustomerActivity");
        Host.settle(500);
        Host.type((EditText) add.findViewById(R.id.et_real_name), "钱多");
        Host.type((EditText) add.findViewById(R.id.et_mobile), "13900000099");
        Host.click(add.findViewById(R.id.tv_source));
        android.view.View wheels = Host.dialog().getWindow().getDecorView();
        // Breadth-first search from the dialog's decor view for the first NumberPicker. While the
        // head of the queue is not a picker, it is removed and its children are queued if it is a
        // ViewGroup. The loop relies on the dialog containing a picker.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(wheels));
        while (!(views.peek() instanceof android.widget.NumberPicker)) {
            android.view.View v = views.poll();
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        ((android.widget.NumberPicker) views.peek()).setValue(1);
        tap(wheels, "确定");
        Host.click(add.findViewById(R.id.tv_recommend));
        Activity recommenders = Host.next();
        Host.settle(1000);
        // Picking 刘洋 must close the recommender list. The saved recomId is expected to be c1.
        tap(screenRoot(recommenders), "刘洋");
        assertTrue(recommenders.isFinishing());
        Host.click(add.findViewById(R.id.tv_toggle));
        Host.click(Host.show(add.findViewById(R.id.tv_contact_time)));
        android.view.View wheel = Host.dialog().getWindow().getDecorView();
        // Picker value 1 on the contact-period wheel is expected to be saved as code "2" named 每月,
        // so the stored code is not the picker's value.
        Host.find(wheel, android.widget.NumberPicker.class).setValue(1);
        tap(wheel, "确定");
        Host.click(Host.show(add.findViewById(R.id.tv_hobby)));
        Activity tags = Host.next();
        Host.settle(1000);
        // Tag 运动 must end up in hobbies as "2", and base_tv_right confirms the tag screen.
        tap(screenRoot(tags), "运动");
        Host.click(tags.findViewById(R.id.base_tv_right));
        Host.click(add.findViewById(R.id.tv_address));
        // Confirms the area dialog without changing it. The default selection is expected to save
        // areaCode 110101.
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        tap(screenRoot(add), "保存");
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing());
        com.google.gson.JsonObject saved = row("customers", "customerName", "钱多");
        assertEquals("c1", saved.get("recomId").getAsString());
        assertEquals("2", saved.get("hobbies").getAsString());
        assertEquals("110101", saved.get("areaCode").getAsString());
        assertEquals("2", saved.get("contactPeriod").getAsString());
        assertEquals("每月", saved.get("contactPeriodName").getAsString());
    }

    /** The phone's address book: two people. */
    public static class Contacts extends Provider {
        /**
         * Ignores uri, selection, args and order except for the one path check. Every query gets
         * fixed rows.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection, returns exactly one row. A path starting with /data/phones gets
            // one data1 column holding 139-0000-0077. Any other path gets the picked contact 李雷,
            // whose has_phone_number is "1" and _id is "7".
            if (projection == null) {
                // the contact a picker handed back, then its numbers
                boolean phones = uri.getPath().startsWith("/data/phones");
                android.database.MatrixCursor cursor = new android.database.MatrixCursor(phones ? new String[]{"data1"}
                        : new String[]{"display_name", "has_phone_number", "_id"});
                cursor.addRow(phones ? new Object[]{"139-0000-0077"} : new Object[]{"李雷", "1", "7"});
                return cursor;
            }
            // With a projection, returns two people, each row filled in the caller's column order.
            // MatrixCursor.addRow rejects a row whose length differs from the column count, so the
            // projection must have exactly two columns: name, then number. One number uses dashes
            // and the other spaces.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{"李雷", "139-0000-0077"});
            cursor.addRow(new Object[]{"韩梅", "139 0000 0078"});
            return cursor;
        }
    }

    /** J23: a contact picked from the address book fills the add form's name and number. */
    @Test
    public void addCustomerFromContact() {
        // Registers the fake under the ContactsContract authority so the app's contact queries
        // reach it instead of a real address book.
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        Activity add = open("/activity2/AddCustomerActivity");
        Host.settle(500);
        Host.click(add.findViewById(R.id.iv_address_book));
        assertTrue(Host.grantRequestedPermissions(add));
        android.content.Intent pick = Host.nextIntent();
        // Returns the pick result directly. The URI ends in 7, matching the _id the fake reports
        // for 李雷.
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent()
                .setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")));
        Host.click(add.findViewById(R.id.tv_source));
        // The source dialog is confirmed with its default, as saving needs a source.
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        tap(add.getWindow().getDecorView(), "保存");
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing());
        com.google.gson.JsonObject saved = row("customers", "customerName", "李雷");
        // 139-0000-0077 from the fake must be stored without dashes.
        assertEquals("13900000077", saved.get("mobile").getAsString());
    }

    /** J24: contacts picked from the address book become customers of the user. */
    @Test
    public void importContacts() {
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        Activity main = customerTab();
        Host.click(tabView.findViewById(R.id.iv_add));
        tap(Host.dialog().getWindow().getDecorView(), "通讯录导入");
        Activity contacts = Host.next();
        assertTrue(Host.grantRequestedPermissions(contacts));
        Host.settle(1000);
        assertTrue(screen(contacts), screen(contacts).contains("李雷"));
        // Only 李雷 is selected, so 韩梅's number must not appear in any row.
        tap(contacts.getWindow().getDecorView(), "李雷");
        Host.click(contacts.findViewById(R.id.tv_action));
        Host.settle(1000);
        int found = 0;
        // Counts the rows holding 李雷's number and fails on any row holding 韩梅's. Exactly one match
        // shows the import created no duplicate.
        for (com.google.gson.JsonElement e : server.table("customers")) {
            found += "13900000077".equals(e.getAsJsonObject().get("mobile").getAsString()) ? 1 : 0;
            assertFalse("13900000078".equals(e.getAsJsonObject().get("mobile").getAsString()));
        }
        assertEquals(1, found);
    }

    /**
     * Opens a customer's profile through the ARouter path /native/customerDetail, with the
     * customer id passed as the "id" extra.
     */
    private static Activity customer(String id) {
        return Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/native/customerDetail").withString("id", id));
    }

    /** J25: a customer's profile shows the info (address, ID state), then the invitations, visits and investments (with their sums) tabs. */
    @Test
    public void customerProfileTabs() {
        Activity detail = customer("c1");
        String info = screen(detail);
        assertTrue(info, info.contains("刘洋") && info.contains("北京市北京市东城区") && info.contains("tv_id: 已认证"));
        android.support.v4.view.ViewPager pages = detail.findViewById(R.id.vp);
        String[] shown = {"1、已到访", "1、售后服务", "共2笔，金额150.00万元，收益11.00万元"};
        // Page 0 is the info checked above. Pages 1 to 3 are compared with shown[i - 1], and the
        // page index prefixes the failure message.
        for (int i = 1; i <= 3; i++) {
            pages.setCurrentItem(i, false);
            Host.settle(1500);
            assertTrue(i + screen(detail), screen(detail).contains(shown[i - 1]));
        }
    }

    /** J26: a customer edited from the profile is saved, and the profile shows the new name. */
    @Test
    public void editCustomer() {
        Activity detail = customer("c2");
        tap(detail.getWindow().getDecorView(), "编辑");
        Activity edit = Host.next();
        Host.settle(500);
        Host.type((EditText) edit.findViewById(R.id.et_real_name), "陈静怡");
        Host.click(edit.findViewById(R.id.tv_toggle));
        Host.type((EditText) edit.findViewById(R.id.et_email), "chen@example.com");
        tap(edit.getWindow().getDecorView(), "保存");
        Host.settle(1500);
        com.google.gson.JsonObject c2 = row("customers", "c2");
        assertEquals("陈静怡", c2.get("customerName").getAsString());
        assertEquals("chen@example.com", c2.get("email").getAsString());
        // The mobile number is not touched by this edit and must keep its stored value.
        assertEquals("13900000002", c2.get("mobile").getAsString());
        assertTrue(edit.isFinishing());
        // The profile left open underneath must refresh to the new name without being reopened.
        assertTrue(screen(detail), screen(detail).contains("陈静怡"));
    }

    /** J27: a user's own tag is batch-deleted, then a preset tag is put on the customer. */
    @Test
    public void tagCustomer() {
        // Seeds a user-owned mark (markType "0", userId 1001) straight into the server table, so
        // the delete screen has one of the user's own tags to remove.
        server.table("customerMarks").add(com.google.gson.JsonParser.parseString(
                "{\"id\":\"m9\",\"markName\":\"自定义\",\"markType\":\"0\",\"userId\":\"1001\"}"));
        Activity tags = Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/native/addTag").withString("id", "c2"));
        Host.click(tags.findViewById(R.id.tv_manage_tag));
        Activity delete = Host.next();
        // Selects all and deletes them. The seeded m9 row must then be gone.
        Host.click(delete.findViewById(R.id.check_all));
        Host.click(delete.findViewById(R.id.tv_action));
        Host.settle(1000);
        assertTrue(delete.isFinishing());
        assertEquals(null, row("customerMarks", "m9"));
        tap(tags.getWindow().getDecorView(), "高净值");
        tap(tags.getWindow().getDecorView(), "保存");
        Host.settle(1000);
        // After saving, markIds must be exactly "m1", the preset 高净值 tag.
        assertEquals("m1", row("customers", "c2").get("markIds").getAsString());
        assertTrue(tags.isFinishing());
    }

    /** J30: an invitation recorded from the profile is saved for the customer; no time given is refused first. */
    @Test
    public void recordInvitation() {
        Activity detail = customer("c2");
        Host.click(detail.findViewById(R.id.fl_add_invite));
        Activity invite = Host.next();
        Host.settle(500);
        // Pressing next before a time is chosen must be refused with the time toast.
        Host.click(invite.findViewById(R.id.tv_next));
        assertEquals("请选择邀请时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(invite.findViewById(R.id.tv_invite_time));
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        tap(invite.getWindow().getDecorView(), "未到访");
        Host.click(invite.findViewById(R.id.tv_next));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), invite.isFinishing());
        // The saved invitation is read from the invites table through last().
        com.google.gson.JsonObject saved = last("invites");
        assertEquals("c2", saved.get("customerId").getAsString());
        assertEquals("未到访", saved.get("inviteResultName").getAsString());
    }

    /** J30: an invitation opened from the profile's invitations is edited to another result, then deleted. */
    @Test
    public void editAndDeleteInvitation() {
        Activity detail = customer("c1");
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1, false);
        Host.settle(1500);
        tap(screenRoot(detail), "1、已到访");
        Activity shown = Host.next();
        Host.settle(1000);
        Host.click(shown.findViewById(R.id.tv_edit));
        Activity edit = Host.next();
        Host.settle(500);
        tap(screenRoot(edit), "未到访");
        // On the edit screen, tv_edit acts as the save button.
        Host.click(edit.findViewById(R.id.tv_edit));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        assertEquals("未到访", row("invites", "iv1").get("inviteResultName").getAsString());
        // The detail screen still open underneath must reflect the edit before it is deleted.
        assertTrue(screen(shown), screen(shown).contains("未到访"));
        Host.click(shown.findViewById(R.id.tv_delete));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals(null, row("invites", "iv1"));
        assertTrue(shown.isFinishing());
        // After the delete, both the detail screen and the profile's list must drop the
        // invitation.
        assertFalse(screen(detail), screen(detail).contains("未到访"));
    }

    /** J31: a visit with a chosen fellow visitor is recorded from the profile; no remark is refused first. */
    @Test
    public void recordVisit() {
        Activity detail = customer("c2");
        Host.click(detail.findViewById(R.id.fl_add_visit));
        Activity visit = Host.next();
        Host.settle(500);
        Host.click(visit.findViewById(R.id.tv_visit_time));
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        // The visit style and the yes/no answers are chosen by tapping text inside their radio
        // groups.
        tap(visit.findViewById(R.id.rg_visit_style), "上门拜访");
        Host.click(visit.findViewById(R.id.tv_visit_purpose));
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        tap(visit.findViewById(R.id.rg_success), "否");
        tap(visit.findViewById(R.id.rg_referral), "否");
        Host.click(visit.findViewById(R.id.tv_joint));
        Activity visitors = Host.next();
        Host.settle(1000);
        tap(screenRoot(visitors), "李四");
        // Confirms the chosen fellow visitor and returns to the visit form.
        Host.click(visitors.findViewById(R.id.tv_next));
        // Everything except the remark is filled in, so this save must be refused with the remark
        // toast.
        Host.click(visit.findViewById(R.id.tv_next));
        assertEquals("请输入备注信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.type((EditText) visit.findViewById(R.id.et_content), "介绍新产品");
        Host.click(visit.findViewById(R.id.tv_next));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), visit.isFinishing());
        com.google.gson.JsonObject saved = last("visits");
        assertEquals("c2", saved.get("customerId").getAsString());
        assertEquals("上门拜访", saved.get("visitTypeName").getAsString());
        assertEquals("李四", saved.get("accompanyVisitorName").getAsString());
    }

    /** J31: a visit opened from the profile's visits is edited (its missing signed count asked for first), then deleted. */
    @Test
    public void editAndDeleteVisit() {
        Activity detail = customer("c1");
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2, false);
        Host.settle(1500);
        tap(screenRoot(detail), "1、售后服务");
        Activity shown = Host.next();
        Host.settle(1000);
        Host.click(shown.findViewById(R.id.tv_edit));
        Activity edit = Host.next();
        Host.settle(500);
        Host.type((EditText) edit.findViewById(R.id.et_content), "客户要求追加投资");
        // The remark alone is not enough to save. The visit lacks a signed count, so the count
        // toast must come first.
        Host.click(Host.show(edit.findViewById(R.id.tv_edit)));
        assertEquals("请输入签约件数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.type((EditText) edit.findViewById(R.id.et_signed_count), "1");
        Host.type((EditText) edit.findViewById(R.id.et_amount), "50");
        Host.click(Host.show(edit.findViewById(R.id.tv_edit)));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        assertEquals("客户要求追加投资", row("visits", "vr1").get("remarks").getAsString());
        // The fellow visitor was not edited here and must survive the save unchanged.
        assertEquals("李四", row("visits", "vr1").get("accompanyVisitorName").getAsString());
        assertTrue(screen(shown), screen(shown).contains("客户要求追加投资"));
        Host.click(shown.findViewById(R.id.tv_delete));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals(null, row("visits", "vr1"));
        assertTrue(shown.isFinishing());
        assertFalse(screen(detail), screen(detail).contains("1、售后服务"));
    }

    /**
     * Returns the activity's decor view as the root for tap and find, after one screen(activity)
     * call whose text is discarded.
     */
    private static android.view.View screenRoot(Activity activity) {
        screen(activity);
        return activity.getWindow().getDecorView();
    }

    /** J33: a group created from the customer tab appears in the list; a group shows its members. */
    @Test
    public void createGroupAndViewMembers() {
        customerTab();
        Host.click(tabView.findViewById(R.id.iv_group));
        Activity groups = Host.next();
        Host.settle(1000);
        // The title bar's right icon opens the new-group dialog, and its OK creates the group.
        Host.click(groups.findViewById(R.id.base_iv_right));
        Host.type((EditText) Host.dialog().findViewById(R.id.et_value), "高端客户");
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertTrue(screen(groups), screen(groups).contains("高端客户"));
        assertTrue(server.table("customerGroups").toString().contains("高端客户"));
        // The label carries the member count in full-width brackets. The group's members must be
        // 刘洋 and 陈静 but not 赵磊.
        tap(screenRoot(groups), "重点客户（2）");
        Activity members = Host.next();
        Host.settle(1500);
        String shown = screen(members);
        assertTrue(shown, shown.contains("刘洋") && shown.contains("陈静") && !shown.contains("赵磊"));
    }

    /** J34: a group renamed and another deleted on the edit screen are saved. */
    @Test
    public void renameAndDeleteGroups() {
        Activity groups = Host.open("/activity2/CustomerGroupActivity");
        Host.click(groups.findViewById(R.id.tv_edit));
        Activity edit = Host.next();
        Host.settle(500);
        tap(screenRoot(edit), "重点客户");
        Host.type((EditText) Host.dialog().findViewById(R.id.et_value), "核心客户");
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        // Goes from the 潜在客户 text up to its row and presses that row's iv_action, which deletes
        // the group.
        Host.click(((android.view.View) find(screenRoot(edit), "潜在客户").getParent()).findViewById(R.id.iv_action));
        tap(screenRoot(edit), "保存");
        Host.settle(1000);
        assertTrue(edit.isFinishing());
        // The rename and the delete only reach the server when 保存 is pressed. g1 must carry the
        // new name and g2 must be gone.
        assertEquals("核心客户", row("customerGroups", "g1").get("name").getAsString());
        assertEquals(null, row("customerGroups", "g2"));
    }

    /** A finger pressed long on one row of a list, then moved onto another row and lifted. */
    private static void drag(Activity activity, android.view.View list, android.view.View from, android.view.View onto) {
        long t = android.os.SystemClock.uptimeMillis();
        // Touch coordinates are in the list's own frame: 5 px right of the row's left edge, at its
        // vertical middle. This assumes the rows are direct children of the list.
        float x = from.getLeft() + 5, y = from.getTop() + from.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds still after the DOWN so the touch counts as a long press before any movement.
        Host.settle(1000);
        // Splits the distance between the two rows' tops, plus 5 px of overshoot in the direction
        // of travel, into four moves. For example, from top 200 onto top 0 gives a step of (-200 -
        // 5) / 4 = -51.25, ending 205 px above the start. Rows with equal tops give a step of 0.
        float step = (onto.getTop() - from.getTop() + Math.signum(onto.getTop() - from.getTop()) * 5) / 4;
        for (int i = 1; i <= 4; i++) {
            // Moves are timestamped after the one-second hold. Each move is followed by a screen
            // read, and the UP is sent at the last moved position.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 + i, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
            screen(activity);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1010, android.view.MotionEvent.ACTION_UP, x, y + 4 * step, 0));
        Host.settle(1000);
    }

    /** J34: a group dragged above another keeps its new place once saved. */
    @Test
    public void reorderGroups() {
        Activity groups = open("/activity2/CustomerGroupActivity");
        Host.settle(1000);
        Host.click(groups.findViewById(R.id.tv_edit));
        Activity edit = Host.next();
        Host.settle(500);
        android.view.View list = edit.findViewById(R.id.recyclerView);
        android.view.View first = (android.view.View) find(screenRoot(edit), "重点客户").getParent();
        // Drags the 潜在客户 row onto the first row, 重点客户.
        drag(edit, list, (android.view.View) find(edit.getWindow().getDecorView(), "潜在客户").getParent(), first);
        tap(screenRoot(edit), "保存");
        Host.settle(1000);
        assertTrue(edit.isFinishing());
        // After saving, the dragged group g2 must have sort 1 and g1 sort 2, and the list
        // underneath must show them in that order.
        assertEquals("1", row("customerGroups", "g2").get("sort").getAsString());
        assertEquals("2", row("customerGroups", "g1").get("sort").getAsString());
        String shown = screen(groups);
        assertTrue(shown, shown.indexOf("潜在客户") < shown.indexOf("重点客户"));
    }

    /** J32: the avatar of a customer who visited shared pages opens the visit trail, then the full visit log. */
    @Test
    public void webVisitTrail() {
        Activity detail = customer("c1");
        // Tapping the avatar opens the visit trail, and tv_view_more opens the full log, which is
        // checked for a known entry.
        Host.click(detail.findViewById(R.id.iv_head));
        Activity trail = Host.next();
        Host.settle(1500);
        String shown = screen(trail);
        assertTrue(shown, shown.contains("刘洋"));
        Host.click(trail.findViewById(R.id.tv_view_more));
        Activity log = Host.next();
        Host.settle(1500);
        assertTrue(screen(log), screen(log).contains("2026-12-10"));
    }

    /** J36: picking a customer without an ID asks for one first; a customer without orders is deleted from its row. */
    @Test
    public void pickAndDeleteCustomer() {
        // Seeds c9 with an empty cardNo for the user 1001, to serve as the row that gets deleted.
        server.table("customers").add(com.google.gson.JsonParser.parseString("{\"id\":\"c9\",\"userId\":\"1001\","
                + "\"customerName\":\"钱九\",\"mobile\":\"13900000009\",\"cardNo\":\"\",\"createTime\":\"2026-12-14 10:00:00\"}"));
        Activity list = open("/activity2/CustomerListActivity");
        Host.settle(1000);
        tap(screenRoot(list), "陈静");
        Activity choose = Host.next();
        // Tapping 陈静 in the picking list must open the ID-type screen rather than pick the
        // customer.
        assertEquals("ChooseIdTypeActivity", choose.getClass().getSimpleName());
        android.view.View row = find(screenRoot(list), "钱九");
        // Climbs from the name's text view to the first ancestor that contains a tv_del, which is
        // the swipeable row.
        while (row.findViewById(R.id.tv_del) == null) {
            row = (android.view.View) row.getParent();
        }
        // The delete button is used only after a left swipe opens the row's menu.
        swipeLeft(list, row);
        Host.click(row.findViewById(R.id.tv_del));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals(null, row("customers", "c9"));
        assertFalse(screen(list).contains("钱九"));
    }

    /** The user swipes the row from its right edge to its left, which opens its menu. */
    private static void swipeLeft(Activity activity, android.view.View row) {
        int[] at = new int[2];
        // Coordinates are window-relative because the events are sent to the decor view.
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // Four x positions across the row: 5 px in from the right edge, 40 px in, the middle, and
        // 5 px from the left edge. For a row 1000 px wide at x 0, these are 995, 960, 500 and 5.
        float[] xs = {at[0] + row.getWidth() - 5, at[0] + row.getWidth() - 40, at[0] + row.getWidth() / 2f, at[0] + 5};
        for (int i = 0; i < xs.length; i++) {
            // The first point is DOWN, the last is UP and the ones between are MOVE, spaced 20 ms
            // apart from the same down time.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 20 * i, action, xs[i], y, 0));
        }
        Host.settle(500);
    }

    /** J35: the members of a group, all selected, are moved into another group. */
    @Test
    public void moveCustomersToGroup() {
        // Opens group g1's member list directly, passing its id, its member count of 2 and its
        // title as extras.
        Activity members = Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity2/CustomerGroupListActivity")
                .withString("groupId", "g1").withString("count", "2").withString("title", "重点客户"));
        tap(screenRoot(members), "编辑");
        Host.click(members.findViewById(R.id.check_all));
        Host.click(members.findViewById(R.id.tv_action));
        Activity move = Host.next();
        Host.settle(1000);
        // Pressing move with no target group selected must be refused with the group toast.
        Host.click(move.findViewById(R.id.tv_action));
        assertEquals("请选择分组！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Selects the 潜在客户 row, which shows zero members, by clicking its cl_root.
        Host.click(((android.view.View) find(screenRoot(move), "潜在客户（0）").getParent()).findViewById(R.id.cl_root));
        Host.click(move.findViewById(R.id.tv_action));
        Host.settle(1000);
        assertEquals("g2", row("customers", "c1").get("groupId").getAsString());
        assertEquals("g2", row("customers", "c2").get("groupId").getAsString());
        // Both c1 and c2 must now belong to g2, and both the move screen and the member list must
        // close.
        assertTrue(move.isFinishing() && members.isFinishing());
    }

    /** J28: the risk-assessment row of a customer due for one shares the customer's link to WeChat. */
    @Test
    public void sendRiskAssessmentLink() {
        // Clears the static list of shares so that index 0 below is the share made by this test.
        com.umeng.socialize.ShareAction.SHARED.clear();
        // Sets needReRisk to "0" on c1's fixture row before the profile is opened, so the profile
        // shows the customer as due for an assessment.
        row("customers", "c1").addProperty("needReRisk", "0");
        Activity detail = customer("c1");
        Host.click(Host.show(detail.findViewById(R.id.tv_risk_type)));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        com.umeng.socialize.ShareAction shared = com.umeng.socialize.ShareAction.SHARED.get(0);
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared media text must carry c1's id in the risk-assessment link.
        assertTrue(shared.getMedia().toString(), shared.getMedia().toString().contains("request/risk?customerId=c1"));
    }

    /** J29: an order in a customer's investments opens its order detail. */
    @Test
    public void openOrderFromInvestments() {
        Activity detail = customer("c1");
        android.support.v4.view.ViewPager pages = detail.findViewById(R.id.vp);
        // Page 3 holds the investments, and the fund name's row is brought into view and clicked.
        pages.setCurrentItem(3, false);
        Host.settle(1500);
        Host.click(Host.clickable(Host.show(find(screenRoot(detail), "成长精选基金"))));
        Activity order = Host.next();
        Host.settle(1500);
        assertEquals("OrderDetailActivity", order.getClass().getSimpleName());
        // The order id o2 is expected under the extra named fundId.
        assertEquals("o2", order.getIntent().getStringExtra("fundId"));
    }

    /** J25: the profile of a customer with 11 tags keeps room for its tab pages: a visit's row opens it, and 新增拜访 keeps its height. */
    @Test
    public void profileWithElevenTags() {
        String names = "高净值";
        // Builds 11 comma-separated tag names: 高净值 plus ten more.
        for (int i = 0; i < 10; i++) {
            names += ",自定标签" + i;
        }
        row("customers", "c1").addProperty("markNames", names);
        Activity detail = customer("c1");
        android.view.View add = detail.findViewById(R.id.tv_add_visit);
        int height = add.getHeight();
        // measure(0, 0) passes an UNSPECIFIED spec for both sides, so the button's natural height
        // must equal its laid-out height. This shows the eleven tags did not squeeze it.
        add.measure(0, 0);
        assertEquals(add.getMeasuredHeight(), height);
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2, false);
        Host.settle(1500);
        // A visit row must still be reachable and clickable below the long tag list, and must open
        // the visit detail.
        Host.click(Host.clickable(Host.show(find(detail.getWindow().getDecorView(), "1、售后服务"))));
        assertEquals("VisitDetailActivity", Host.next().getClass().getSimpleName());
    }
}
