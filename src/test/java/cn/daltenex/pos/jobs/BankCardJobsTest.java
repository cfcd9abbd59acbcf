/*
 * Exercises the bank-card and receiving-account screens on top of JobTest, whose server field
 * holds the bankCards and bankApplies tables the screens read and write. Each test opens a screen
 * from an ARouter Postcard with Host.open and drives it with Host.click, Host.type and tap on
 * visible text. It then checks the text Host.describe reports, the latest toast, or rows added to
 * or changed in server.table. Rows a test puts into a table before opening a screen are the ones
 * that screen shows. Changes the app makes are read back through the same JsonObject the test
 * holds. The helpers build the card-list Postcard and a bankApplies row, and run the photo-picking
 * steps.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.open;
import static cn.daltenex.pos.Host.tap;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of bank cards and receiving-account changes (JOBS.md J42–J51). */
public class BankCardJobsTest extends JobTest {

    /** J42: the customer's bank cards, as CustomerInfoFragment opens them. */
    @Test
    public void viewCustomerBankCards() {
        // Customer c1 is expected to hold two cards in the server tables, which the list shows
        // masked as three digits, stars and the last four.
        Activity list = open(cards("c1"));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("622****3445") && shown.contains("621****5678"));
        assertTrue(shown, shown.contains("张三"));
    }

    /** J43: add a card: bank from the list, area, sub-branch search, card photo, then save. */
    @Test
    public void addBankCard() throws Exception {
        Activity list = open(cards("c2"));
        // The title bar's right button opens a menu dialog; tapping its add entry starts the
        // add-card screen that Host.next returns.
        Host.click(list.findViewById(R.id.base_tv_right));
        tap(Host.dialog().getWindow().getDecorView(), "添加银行卡");
        Activity add = Host.next();
        Host.settle(1000);
        // The number is typed before a bank is chosen, so the first save fails on the missing bank
        // and raises the toast checked next.
        Host.type((EditText) add.findViewById(R.id.tv_bank_no), "6217 0000 5555 6666");
        Host.click(add.findViewById(R.id.tv_ok));
        assertEquals("请选择开户行", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(add.findViewById(R.id.tv_bank_name));
        Activity banks = Host.next();
        Host.type((EditText) banks.findViewById(R.id.et_search), "建设");
        Host.settle(500);
        // Tapping the filtered bank fills the add form, which is read later through add, not
        // through the bank list.
        tap(banks.getWindow().getDecorView(), "中国建设银行");
        Host.click(add.findViewById(R.id.tv_bank_area));
        // The area dialog is confirmed with whatever it preselects.
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        Host.click(add.findViewById(R.id.iv_search));
        Activity branches = Host.next();
        EditText search = branches.findViewById(R.id.et_search);
        Host.type(search, "王府井");
        // The search is fired through the editor action, as the keyboard's search key would send
        // it, rather than through a button.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1000);
        tap(branches.getWindow().getDecorView(), "中国建设银行北京王府井支行");
        pickPhoto(add);
        // The size before saving is both the expected growth and the new row's index. For example,
        // 3 rows before means the card lands at index 3 and the size becomes 4.
        int before = server.table("bankCards").size();
        Host.click(add.findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertEquals(Host.describe(add), before + 1, server.table("bankCards").size());
        JsonObject saved = (JsonObject) server.table("bankCards").get(before);
        assertEquals("c2", saved.get("customerId").getAsString());
        // The bank code and the line number come from the bank and branch picked above; neither is
        // typed.
        assertEquals("CCB", saved.get("openBank").getAsString());
        assertEquals("105100000022", saved.get("bankLineNo").getAsString());
        assertFalse(saved.get("filesImage").getAsString().isEmpty());
        // A successful save finishes the form, and the list then shows the card masked from the
        // typed number, ending in 6666.
        assertTrue(add.isFinishing());
        assertTrue(Host.describe(list).contains("621****6666"));
    }

    /** J45: edit menu, delete mode, delete one card. */
    @Test
    public void deleteBankCard() {
        Activity list = open(cards("c1"));
        Host.click(list.findViewById(R.id.base_tv_right));
        tap(Host.dialog().getWindow().getDecorView(), "删除银行卡");
        // Delete mode exposes iv_del on a card and tv_del to confirm. Of c1's two cards, one
        // masked number is left.
        Host.click(list.findViewById(R.id.iv_del));
        Host.click(list.findViewById(R.id.tv_del));
        Host.settle(1000);
        // The id is searched with its quotes, so bk1 cannot match inside a longer id such as bk10.
        assertFalse(server.table("bankCards").toString().contains("\"bk1\""));
        // Each remaining card contributes one run of mask stars, so the count equals the cards
        // left.
        assertEquals(1, count(Host.describe(list), "****"));
    }

    /** J46: picking a card from an order's form hands it back and closes the list. */
    @Test
    public void chooseCardForOrder() {
        // A one-slot array lets the lambda store the payload, because a lambda can capture only
        // effectively final locals.
        Object[] picked = new Object[1];
        // Subscribing before the list opens makes sure the event fired on tap is caught.
        new com.jaydenxiao.common.baserx.RxManager().on("bank_card_selected", o -> picked[0] = o);
        // fromOrder puts the list in picking mode: tapping a card posts it as bank_card_selected
        // and finishes the list.
        Activity list = open(cards("c1").withBoolean("fromOrder", true));
        tap(list.getWindow().getDecorView(), "621****5678");
        assertNotNull(picked[0]);
        assertEquals("bk2", ((cn.daltenex.pos.bean2.BankCardList) picked[0]).id);
        assertTrue(list.isFinishing());
    }

    /** J44: a card lacking its line number gets it through the dialog. */
    @Test
    public void fixBankLineNo() {
        // The card is added with an empty bankLineNo before opening, so the list offers the
        // line-number fix for it.
        JsonObject card = new JsonObject();
        card.addProperty("id", "bk9");
        card.addProperty("customerId", "c2");
        card.addProperty("openBank", "ICBC");
        card.addProperty("openBankName", "中国工商银行");
        card.addProperty("bankNo", "6222000011112222");
        card.addProperty("bankNoDes", "622****2222");
        card.addProperty("bankLineNo", "");
        server.table("bankCards").add(card);
        Activity list = open(cards("c2"));
        tap(list.getWindow().getDecorView(), "完善行号");
        View dialog = Host.dialog().getWindow().getDecorView();
        Host.type((EditText) dialog.findViewById(R.id.et_bank_line_no), "102100000099");
        Host.click(dialog.findViewById(R.id.tv_ok));
        // card is the same object the table holds, so the written line number is read straight
        // from it.
        assertEquals("102100000099", card.get("bankLineNo").getAsString());
    }

    /** J44: a card lacking its bank name gets it from the bank list. */
    @Test
    public void fixBankName() {
        // The card has neither openBank nor openBankName, so the list offers the bank update for
        // it.
        JsonObject card = new JsonObject();
        card.addProperty("id", "bk8");
        card.addProperty("customerId", "c2");
        card.addProperty("bankNo", "6222000011113333");
        card.addProperty("bankNoDes", "622****3333");
        card.addProperty("bankLineNo", "102100000011");
        server.table("bankCards").add(card);
        Activity list = open(cards("c2"));
        tap(list.getWindow().getDecorView(), "更新开户行");
        Activity update = Host.next();
        Host.click(update.findViewById(R.id.tv_bank_name));
        Activity banks = Host.next();
        Host.type((EditText) banks.findViewById(R.id.et_search), "建设");
        Host.settle(500);
        tap(banks.getWindow().getDecorView(), "中国建设银行");
        Host.click(update.findViewById(R.id.tv_ok));
        // bk8 was appended above, so the table's last row shows the bank code the update wrote.
        JsonObject saved = (JsonObject) server.table("bankCards").get(server.table("bankCards").size() - 1);
        assertEquals(Host.describe(update), "CCB", saved.get("openBank").getAsString());
        assertTrue(update.isFinishing());
    }

    /** J47: a customer with a 金政通 account sees the cards held under the ID number. */
    @Test
    public void openedAccountShowsWalletCards() {
        // bankType 1 with an idNo switches the list to the account view keyed by the ID number,
        // with no customer id given.
        Activity list = open(ARouter.getInstance().build("/activity2/BankCardListActivity")
                .withString("cname", "刘洋").withString("bankType", "1").withString("idNo", "110101198001011234"));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("刘洋的金政通") && shown.contains("622****3445"));
    }

    /** J47: a customer without the account gets the binding QR instead of a card list. */
    @Test
    public void noAccountShowsBindingQr() {
        // For an ID number the server holds no account for, the list shows the binding QR and no
        // masked cards.
        Activity list = open(ARouter.getInstance().build("/activity2/BankCardListActivity")
                .withString("cname", "陈静").withString("bankType", "1").withString("idNo", "999999199901010000"));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("请客户扫码完成金政通账户绑卡") && !shown.contains("****"));
    }

    /** J47: opening the account shows the opening QR and shares it to WeChat. */
    @Test
    public void showAndShareOpeningQr() {
        // showHelp adds the account-opening QR and its share button to the view.
        Activity list = open(ARouter.getInstance().build("/activity2/BankCardListActivity").withString("cname", "陈静")
                .withBoolean("showHelp", true).withString("bankType", "1").withString("idNo", "320101198808083456"));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("开通金政通账户") && shown.contains("请客户扫码完成金政通账户开户"));
        // ShareAction.SHARED records each share made, so the size before the tap is also the index
        // of the new one.
        int before = com.umeng.socialize.ShareAction.SHARED.size();
        Host.click(list.findViewById(R.id.tv_share));
        assertEquals(before + 1, com.umeng.socialize.ShareAction.SHARED.size());
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
                com.umeng.socialize.ShareAction.SHARED.get(before).getPlatform());
        android.view.View qr = list.findViewById(R.id.ll_qr);
        // The shared image is the ll_qr container, which is taller than the QR image alone, so the
        // media's text must carry the container's exact width and height.
        assertTrue(qr.getHeight() > list.findViewById(R.id.iv_qr).getHeight());
        assertEquals("UMImage{bitmap " + qr.getWidth() + "x" + qr.getHeight() + "}",
                String.valueOf(com.umeng.socialize.ShareAction.SHARED.get(before).getMedia()));
    }

    /** J49: an order's receiving account changes to another card, e-sign path. */
    @Test
    public void applyToChangeReceivingAccount() {
        // The row count before is both the expected growth and the index of the saved application.
        int before = server.table("bankApplies").size();
        Activity apply = open(ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity")
                .withString("fundId", "o1").withBoolean("isNewAdd", true));
        // Pressing next with nothing chosen checks the validations in order: the account first,
        // then the change application once rb1 is checked.
        Host.click(apply.findViewById(R.id.tv_next));
        assertEquals("请选择回款账户", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(apply.findViewById(R.id.tv_bank_card));
        Activity list = Host.next();
        Host.settle(1000);
        tap(list.getWindow().getDecorView(), "621****5678");
        Host.click(apply.findViewById(R.id.rb1));
        Host.click(apply.findViewById(R.id.tv_next));
        assertEquals("请添加变更申请书", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Checking rb2 drops the need for the application form, so the save can go ahead; the row
        // then records isPaper as 1.
        Host.click(apply.findViewById(R.id.rb2));
        Host.click(apply.findViewById(R.id.tv_apply_reason));
        // The reason dialog is confirmed with whatever it preselects.
        tap(Host.dialog().getWindow().getDecorView(), "确定");
        Host.click(apply.findViewById(R.id.tv_next));
        Host.settle(1000);
        // The message joins the latest toast and the screen's text, so a failed save shows what
        // the screen reported.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + Host.describe(apply), before + 1, server.table("bankApplies").size());
        JsonObject saved = (JsonObject) server.table("bankApplies").get(before);
        assertEquals("bk2", saved.get("bankId").getAsString());
        assertEquals("1", saved.get("isPaper").getAsString());
        Activity done = Host.next();
        assertTrue(done.getClass().getSimpleName(), done.getClass().getSimpleName().equals("BankCardChangeSaveSuccessActivity"));
        // The top tip's text color must differ from the banner color behind it, or the tip would
        // not be seen.
        assertNotEquals(((android.graphics.drawable.ColorDrawable) done.findViewById(R.id.v_top_bg).getBackground()).getColor(),
                ((android.widget.TextView) done.findViewById(R.id.tv_top_tip)).getCurrentTextColor());
    }

    /** J48: from an order being edited, the order's card gets a new photo. */
    @Test
    public void editCardWhileEditingOrder() throws Exception {
        // bk1 is expected to be the first row of bankCards, since the check after saving reads
        // index 0.
        Activity edit = open(ARouter.getInstance().build("/activity2/BankCardEditActivity")
                .withString("cardId", "bk1").withString("customerName", "刘洋"));
        assertTrue(Host.describe(edit).contains("6222020200112233445"));
        Host.click(edit.findViewById(R.id.tv_ok));
        // Saving before a photo is chosen must raise the front-photo toast and save nothing.
        assertEquals("请选择银行卡正面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickPhoto(edit);
        Thread.sleep(2100);
        Host.click(edit.findViewById(R.id.tv_ok));
        Host.settle(1000);
        JsonObject card = (JsonObject) server.table("bankCards").get(0);
        assertFalse(Host.describe(edit), card.get("filesImage").getAsString().isEmpty());
        // The stored line number must survive the photo edit unchanged.
        assertEquals("102100000011", card.get("bankLineNo").getAsString());
        assertTrue(edit.isFinishing());
    }

    /** J50: after an e-sign application, open the sign page and share the agreement. */
    @Test
    public void signOrShareAccountChange() {
        // The row is added with the result's id; its signStatusName is the awaiting-signature text
        // the screen is expected to show.
        server.table("bankApplies").add(apply("ba1", "1", "审核中"));
        cn.daltenex.pos.bean2.ApplyBankCardResult result = new cn.daltenex.pos.bean2.ApplyBankCardResult();
        result.id = "ba1";
        result.signUrl = "http://api.example/api/blade-order/orderfront/bankSign?id=ba1";
        result.toViewUrl = result.signUrl;
        // The result passes through withObject, so the screen receives it as serialized JSON.
        Activity done = open(ARouter.getInstance().build("/activity2/BankCardChangeSaveSuccessActivity").withObject("mResult", result));
        assertTrue(Host.describe(done), Host.describe(done).contains("待签署"));
        Host.click(done.findViewById(R.id.rl_url));
        android.content.Intent sign = Host.nextIntent();
        assertNotNull(sign);
        // The sign link must start WebViewNativeActivity2.
        assertTrue(sign.getComponent().getClassName(), sign.getComponent().getClassName().endsWith("WebViewNativeActivity2"));
        int before = com.umeng.socialize.ShareAction.SHARED.size();
        Host.click(done.findViewById(R.id.tv_share));
        assertEquals(before + 1, com.umeng.socialize.ShareAction.SHARED.size());
        // The shared media must carry the sign URL, including the application id.
        assertTrue(String.valueOf(com.umeng.socialize.ShareAction.SHARED.get(before).getMedia()).contains("bankSign?id=ba1"));
    }

    /** J51: an application in review is opened from the order's list and cancelled. */
    @Test
    public void viewAndCancelAccountChange() {
        // a is kept so the auditStatus that the cancel writes back into the same row can be read.
        JsonObject a = apply("ba2", "1", "审核中");
        server.table("bankApplies").add(a);
        Activity list = open(ARouter.getInstance().build("/activity2/BankCardApplyListActivity")
                .withString("orderId", "o1").withString("fundId", "o1"));
        // Tapping the row's status text opens the detail screen that Host.next returns.
        tap(list.getWindow().getDecorView(), "审核中");
        Activity detail = Host.next();
        Host.settle(1000);
        assertTrue(Host.describe(detail), Host.describe(detail).contains("中国建设银行"));
        Host.click(detail.findViewById(R.id.tv_cancel));
        Host.click(Host.dialog().getWindow().getDecorView().findViewById(R.id.tv_ok));
        Host.settle(1000);
        // Cancelling sets auditStatus to 4 on the row, finishes the detail screen, and the list
        // then shows the cancelled label.
        assertEquals("4", a.get("auditStatus").getAsString());
        assertTrue(detail.isFinishing());
        assertTrue(Host.describe(list), Host.describe(list).contains("已撤销"));
    }

    /**
     * Builds a bankApplies row for order o1 and card bk2. status fills auditStatus, and statusName
     * fills both status-name fields.
     */
    private static JsonObject apply(String id, String status, String statusName) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("orderId", "o1");
        a.addProperty("bankId", "bk2");
        a.addProperty("investor", "刘洋");
        a.addProperty("customerId", "c1");
        a.addProperty("openBankName", "中国建设银行");
        a.addProperty("bankNo", "6217000010012345678");
        a.addProperty("isPaper", "1");
        a.addProperty("auditStatus", status);
        a.addProperty("auditStatusName", statusName);
        a.addProperty("auditStatusAppName", statusName);
        a.addProperty("signStatus", "1");
        a.addProperty("signStatusName", "待签署");
        return a;
    }

    /** The user taps the card-photo row and picks a photo in the picker it opens. */
    private static void pickPhoto(Activity form) {
        // Tapping the photo row opens the picker; iv_front picks the front slot, card.png is
        // handed over through Host.pick, and tv_ok confirms.
        Host.click(form.findViewById(R.id.tv_bank_card_image));
        Activity picker = Host.next();
        Host.click(picker.findViewById(R.id.iv_front));
        Host.pick(picker, Host.image("card.png"));
        Host.click(picker.findViewById(R.id.tv_ok));
    }

    /**
     * Callers can chain more extras onto the returned Postcard, as chooseCardForOrder does with
     * fromOrder.
     */
    private static Postcard cards(String customerId) {
        return ARouter.getInstance().build("/activity2/BankCardListActivity")
                .withString("cid", customerId).withString("cname", "张三");
    }

    private static int count(String s, String part) {
        // A limit of -1 keeps trailing empty parts, so the part count minus one equals the number
        // of occurrences. For example, "a****b****" splits into 3 parts, giving 2. quote makes the
        // stars literal.
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
