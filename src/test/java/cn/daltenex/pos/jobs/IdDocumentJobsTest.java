/*
 * Runs the ID-document screens: viewing and editing an ID card, adding a passport, an ID card
 * photographed or picked from the gallery, and a business licence, and renewing an expired ID,
 * then checks the rows saved in the idCards and customers tables. chooseIdType opens the type
 * chooser for c2 and returns the form that chooser starts; takePhoto and fillIdCardByHand are
 * steps shared by the two ID-card tests. Photos are small files written to disk and passed back
 * with receiveResult to the intent the screen started: a LocalMedia list under "extra" for the
 * gallery, or a file at the camera intent's "outputFilePath" with its side in "contentType". A
 * save counts as done when the form isFinishing, and the latest toast is used as the failure
 * message.
 */
package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.daltenex.pos.Host.confirmPicker;
import static cn.daltenex.pos.Host.find;
import static cn.daltenex.pos.Host.image;
import static cn.daltenex.pos.Host.pick;
import static cn.daltenex.pos.Host.screen;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Jobs of the ID documents (JOBS.md J37–J41). */
public class IdDocumentJobsTest extends JobTest {

    /** J40: the ID of a customer opens from the profile's info page (the customer tapped in the customer tab), and its edit screen saves a changed authority. */
    @Test
    public void viewAndEditIdCard() {
        Activity main = home();
        // The customer tab is chosen by its text first, so the row tapped next is in the customer
        // list.
        Host.tap(main.getWindow().getDecorView(), "客户");
        Host.tapRow(main, "刘洋");
        Activity detail = Host.next();
        Host.settle(1500);
        Host.click(Host.show(detail.findViewById(R.id.tv_id)));
        Activity id = Host.next();
        Host.settle(1000);
        // The ID number shown comes from the server's idCards data for this customer.
        assertTrue(screen(id), screen(id).contains("110101198001011234"));
        Host.click(id.findViewById(R.id.base_tv_right));
        Activity edit = Host.next();
        Host.settle(1000);
        Host.type((EditText) edit.findViewById(R.id.tv_authority), "北京市公安局");
        // The title's right button of the edit screen saves; the screen closing is the sign that
        // the save went through.
        Host.click(edit.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        com.google.gson.JsonObject card = server.table("idCards").get(0).getAsJsonObject();
        // The authority typed into tv_authority is stored in the card's signIssue field.
        assertEquals("北京市公安局", card.get("signIssue").getAsString());
    }

    /** J39: a passport, with its photo, is added to a customer without an ID. */
    @Test
    public void addOtherCertificate() throws Exception {
        Activity add = chooseIdType("护照");
        String blank = Host.describe(add);
        // All four hints still showing proves the passport form opens empty, with no data carried
        // over.
        assertTrue(blank, blank.contains("(hint): 请输入真实姓名") && blank.contains("(hint): 请输入证件号码")
                && blank.contains("(hint): 请输入签发机关") && blank.contains("(hint): 请选择证件附件"));
        Host.type((EditText) add.findViewById(R.id.tv_name), "陈静");
        Host.click(add.findViewById(R.id.tv_sex));
        // Each picker is confirmed with whatever it shows, since the test only needs a value
        // chosen.
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.tv_id_no), "E12345678");
        Host.click(add.findViewById(R.id.tv_birthday));
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.tv_authority), "国家移民管理局");
        Host.click(add.findViewById(R.id.tv_sign_date));
        confirmPicker();
        Host.click(add.findViewById(R.id.sb_forever));
        Host.click(add.findViewById(R.id.tv_ok));
        // Every other field is filled by now, so the missing attachment is the reason this save is
        // refused.
        assertEquals("请选择证件附件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(add.findViewById(R.id.tv_image));
        // The picker intent is taken right after the click that started it, before any other
        // screen can start one.
        android.content.Intent pick = Host.nextIntent();
        java.io.File photo = java.io.File.createTempFile("passport", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        android.content.Intent picked = new android.content.Intent().putParcelableArrayListExtra("extra",
                new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        // The picked photo goes back with RESULT_OK under the "extra" key.
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        Host.click(add.findViewById(R.id.tv_ok));
        // Saving asks for confirmation in a dialog; the request is sent only after its tv_ok.
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing());
        com.google.gson.JsonObject card = last("idCards");
        // c2 is the customer id that chooseIdType passes to the chooser.
        assertEquals("c2", card.get("customerId").getAsString());
        assertEquals("护照", card.get("cardTypeName").getAsString());
        assertEquals("E12345678", card.get("cardNo").getAsString());
    }

    /** J41: a customer with an expired ID, picked for an order, renews it with new front and back photos. */
    @Test
    public void renewExpiredId() throws Exception {
        Activity list = Host.open("/activity2/CustomerListActivity");
        screen(list);
        // The click goes to the parent of the name's text view, the view that holds the whole row.
        Host.click((View) find(list.getWindow().getDecorView(), "赵磊").getParent());
        Activity renew = Host.next();
        Host.settle(1000);
        // tv_card_pic opens a separate screen for the front and back photos.
        Host.click(renew.findViewById(R.id.tv_card_pic));
        Activity photos = Host.next();
        Host.click(photos.findViewById(R.id.iv_front));
        pick(photos, image("idcard.png"));
        Host.click(photos.findViewById(R.id.iv_back));
        pick(photos, image("idcard.png"));
        Host.click(photos.findViewById(R.id.tv_ok));
        // The photo screen closes once both sides are set, handing them back to the renewal form.
        assertTrue(photos.isFinishing());
        Host.type((EditText) renew.findViewById(R.id.tv_authority), "上海市公安局");
        Host.click(renew.findViewById(R.id.tv_sign_date));
        confirmPicker();
        Host.click(renew.findViewById(R.id.sb_forever));
        Host.click(renew.findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), renew.isFinishing());
        com.google.gson.JsonObject c3 = row("customers", "c3");
        // Renewing sets c3's customerCardStatus to "1".
        assertEquals("1", c3.get("customerCardStatus").getAsString());
    }

    /** The photo the OCR camera took, handed back to the screen that asked for it. */
    /** The ID-type chooser for 陈静 (c2, no ID yet): the type is picked and its form opened. */
    private static Activity chooseIdType(String type) {
        // The chooser gets the customer id and name as route extras, since this test does not open
        // it from a profile.
        Activity choose = Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity2/ChooseIdTypeActivity")
                .withString("cid", "c2").withString("cname", "陈静"));
        screen(choose);
        // The option is selected by clicking the view that holds its text, then confirmed with
        // "确定".
        Host.click((View) find(choose.getWindow().getDecorView(), type).getParent());
        screen(choose);
        Host.click(find(choose.getWindow().getDecorView(), "确定"));
        Activity form = Host.next();
        Host.settle(500);
        return form;
    }

    /**
     * Must be called right after the click that opened the camera, since it reads the output path
     * from the next started intent; the file is written at that path and RESULT_OK is returned
     * with side as "contentType".
     */
    private static void takePhoto(Activity screen, String side) throws java.io.IOException {
        android.content.Intent camera = Host.nextIntent();
        java.io.File photo = new java.io.File(camera.getStringExtra("outputFilePath"));
        // Files.write fails if the folder does not exist, so the path's folders are made first.
        photo.getParentFile().mkdirs();
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        org.robolectric.Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new android.content.Intent().putExtra("contentType", side));
        Host.settle(500);
    }

    /** The ID card form, which OCR left empty, filled in by hand and saved. */
    private static void fillIdCardByHand(Activity add) {
        Host.type((EditText) add.findViewById(R.id.tv_name), "陈静");
        Host.click(add.findViewById(R.id.tv_sex));
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.tv_nation), "汉");
        Host.type((EditText) add.findViewById(R.id.tv_id_no), "110101199003071233");
        Host.click(add.findViewById(R.id.tv_birthday));
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.tv_authority), "北京市公安局");
        // The lower rows may be off screen in the form, so they are shown before they are clicked.
        Host.click(Host.show(add.findViewById(R.id.tv_sign_date)));
        confirmPicker();
        Host.click(Host.show(add.findViewById(R.id.sb_forever)));
        Host.click(Host.show(add.findViewById(R.id.tv_ok)));
        // As for the passport, saving goes through a confirmation dialog.
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1500);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing());
    }

    /** J37: an ID card photographed for OCR (which reads nothing here) is completed by hand and saved. */
    @Test
    public void addIdCardByOcr() throws Exception {
        Activity ocr = chooseIdType("身份证");
        Host.click(ocr.findViewById(R.id.iv_front));
        // The front and back are told apart only by the "contentType" value returned with each
        // result.
        takePhoto(ocr, "IDCardFront");
        Host.click(ocr.findViewById(R.id.iv_back));
        takePhoto(ocr, "IDCardBack");
        Host.click(ocr.findViewById(R.id.tv_ok));
        Activity add = Host.next();
        Host.settle(500);
        // Nothing was read from the photos, so the form still shows its hints and has to be filled
        // by hand.
        String blank = Host.describe(add);
        assertTrue(blank, blank.contains("(hint): 请输入真实姓名") && blank.contains("(hint): 请输入民族信息")
                && blank.contains("(hint): 请输入证件号码") && blank.contains("(hint): 请输入签发机关"));
        fillIdCardByHand(add);
        com.google.gson.JsonObject card = last("idCards");
        assertEquals("c2", card.get("customerId").getAsString());
        assertEquals("110101199003071233", card.get("cardNo").getAsString());
    }

    /** J37: in manual mode the ID card photos come from the gallery (none picked is refused first); the form filled by hand is saved with them. */
    @Test
    public void addIdCardFromGallery() throws Exception {
        Activity ocr = chooseIdType("身份证");
        // The title's right button switches the screen to manual mode, where photos come from the
        // gallery.
        Host.click(ocr.findViewById(R.id.base_tv_right));
        Host.click(ocr.findViewById(R.id.tv_ok));
        // With no photos, the front photo is the first thing asked for.
        assertEquals("请上传身份证正面照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.click(ocr.findViewById(R.id.iv_front));
        pick(ocr, image("idcard.png"));
        Host.click(ocr.findViewById(R.id.iv_back));
        pick(ocr, image("idcard.png"));
        Host.click(ocr.findViewById(R.id.tv_ok));
        Activity add = Host.next();
        Host.settle(500);
        fillIdCardByHand(add);
        com.google.gson.JsonObject card = last("idCards");
        assertEquals("c2", card.get("customerId").getAsString());
        // A non-empty fileBackUrl shows that the back photo picked from the gallery was uploaded
        // and saved.
        assertFalse(card.toString(), card.get("fileBackUrl").getAsString().isEmpty());
    }

    /** J38: a company customer without an ID gets its business licence from the profile's ID row (no name, then another company's name, refused first); the profile then opens it. */
    @Test
    public void addBusinessLicence() throws Exception {
        // c9 has an empty cardNo, so its profile has no ID yet and the ID row leads to the type
        // chooser.
        server.table("customers").add(com.google.gson.JsonParser.parseString("{\"id\":\"c9\",\"userId\":\"1001\","
                + "\"customerName\":\"云帆科技有限公司\",\"mobile\":\"13900000009\",\"cardNo\":\"\"}"));
        Activity detail = Host.open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/native/customerDetail").withString("id", "c9"));
        Host.click(Host.show(detail.findViewById(R.id.tv_id)));
        Activity choose = Host.next();
        Host.settle(1000);
        screen(choose);
        Host.click((View) find(choose.getWindow().getDecorView(), "营业执照").getParent());
        screen(choose);
        Host.click(find(choose.getWindow().getDecorView(), "确定"));
        Activity add = Host.next();
        Host.settle(500);
        Host.click(add.findViewById(R.id.tv_ok));
        // An empty company name is refused with this toast before anything else is checked.
        assertEquals("请输入营业执照上的企业名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.type((EditText) add.findViewById(R.id.tv_name), "云帆科技");
        Host.click(add.findViewById(R.id.tv_ok));
        // A name that does not match the customer's full name is refused with a dialog that names
        // the full name.
        assertTrue(find(Host.dialog().getWindow().getDecorView(), "请添加云帆科技有限公司营业执照") != null);
        Host.click(find(Host.dialog().getWindow().getDecorView(), "好的"));
        Host.type((EditText) add.findViewById(R.id.tv_name), "云帆科技有限公司");
        Host.type((EditText) add.findViewById(R.id.tv_id_no), "91110000123456789X");
        Host.type((EditText) add.findViewById(R.id.tv_legal_person), "周帆");
        Host.click(add.findViewById(R.id.tv_area));
        confirmPicker();
        Host.type((EditText) add.findViewById(R.id.tv_address), "建国路88号");
        Host.click(add.findViewById(R.id.tv_sign_date));
        confirmPicker();
        // The long-term switch makes the saved failureTime "长期".
        Host.click(add.findViewById(R.id.sb_forever));
        Host.click(add.findViewById(R.id.tv_image));
        pick(add, image("idcard.png"));
        Host.click(add.findViewById(R.id.tv_ok));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1500);
        // Saving closes the licence form and the chooser behind it, returning to the profile.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), add.isFinishing() && choose.isFinishing());
        com.google.gson.JsonObject card = last("idCards");
        assertEquals("c9", card.get("customerId").getAsString());
        assertEquals("营业执照", card.get("cardTypeName").getAsString());
        assertEquals("周帆", card.get("legalPerson").getAsString());
        assertEquals("长期", card.get("failureTime").getAsString());
        // The area chosen with confirmPicker is saved as areaCode "110101".
        assertEquals("110101", card.get("areaCode").getAsString());
        Host.click(Host.show(detail.findViewById(R.id.tv_id)));
        Activity id = Host.next();
        Host.settle(1000);
        // Reopening the profile's ID row now shows the licence's number, so the profile sees the
        // new document.
        assertTrue(screen(id), screen(id).contains("91110000123456789X"));
    }
}
