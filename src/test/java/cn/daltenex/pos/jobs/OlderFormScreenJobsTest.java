package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.daltenex.pos.Host.image;
import static cn.daltenex.pos.Host.open;
import static cn.daltenex.pos.Host.pick;
import static cn.daltenex.pos.Host.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;

/** Older forms and screens that only a route, an H5 page or a push reaches (JOBS.md J165–J170). */
public class OlderFormScreenJobsTest extends JobTest {

    /** J165: an order paid by transfer gets its payment voucher in the older edit form; saving without it is refused. */
    @Test
    public void editOlderOrder() throws Exception {
        JsonObject o3 = row("orders", "o3");
        o3.addProperty("paymentJsonData", "[{amount:'20',payDate:'2026-12-10',referNo:'6688',paymentType:'0'}]");
        o3.addProperty("enableEditPayData", "2");
        Activity edit = open(ARouter.getInstance().build("/activity2/EditOrderActivity").withString("fundId", "o3"));
        assertTrue(Host.describe(edit), Host.describe(edit).contains("赵磊"));
        Host.click(Host.show(edit.findViewById(R.id.tv_next)));
        assertEquals("请添加支付凭证", ShadowToast.getTextOfLatestToast());
        Host.click(Host.show(edit.findViewById(R.id.rl_pay_pic)));
        pick(edit, image("photo.png"));
        assertEquals("已添加", ((TextView) edit.findViewById(R.id.tv_pay_pic)).getText().toString());
        Host.click(Host.show(edit.findViewById(R.id.tv_next)));
        Host.settle(1500);
        String vouchers = o3.get("filesJsonData").getAsString();
        assertTrue(vouchers + ShadowToast.getTextOfLatestToast(), vouchers.contains("http"));
        assertTrue(edit.isFinishing());
    }

    /** J165: the older order list of one customer shows that customer's orders from the server. */
    @Test
    public void olderCustomerOrderList() {
        Activity list = open(ARouter.getInstance().build("/activity/OrderListActivity").withString("mCardId", "c1"));
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("我的客户订单") && shown.contains("稳盈一号") && shown.contains("成长精选基金"));
        assertTrue(shown, shown.contains("金额：100.00") && !shown.contains("金额：20.00"));
    }

    /** J165: the older tabbed order list shows all the user's orders and narrows them to a searched customer. */
    @Test
    public void searchOlderTabbedOrderList() {
        Activity list = open(ARouter.getInstance().build("/activity2/OrderListActivity"));
        assertTrue(Host.describe(list), Host.describe(list).contains("赵磊") && Host.describe(list).contains("陈静"));
        android.widget.EditText search = list.findViewById(R.id.et_search);
        search.setText("赵磊");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.settle(1500);
        assertTrue(Host.describe(list), Host.describe(list).contains("赵磊") && !Host.describe(list).contains("陈静"));
        Activity mine = open(ARouter.getInstance().build("/activity/OrderListActivity").withInt("mType", 0));
        assertTrue(Host.describe(mine), Host.describe(mine).contains("我的订单") && Host.describe(mine).contains("成长精选基金"));
    }

    /** J165: the older order list of one status shows the server's orders; closing one there closes it on the server. */
    @Test
    public void closeOrderFromOlderList() {
        android.support.v4.app.FragmentActivity list = host(cn.daltenex.pos.fragment2.RservationListFragment.newInstance(2, false, null));
        assertTrue(Host.describe(list), Host.describe(list).contains("赵磊"));
        tap(list.getWindow().getDecorView(), "关闭");
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("6", row("orders", "o3").get("orderStatus").getAsString());
        assertTrue(Host.describe(list), !Host.describe(list).contains("赵磊"));
    }

    /** J167: the older card screen shares the user's card link to WeChat; the contact's orders list sums them. */
    @Test
    public void shareOlderCardAndContactOrders() {
        Activity card = Host.launch(cn.daltenex.pos.activity2.ShareCardActivity.class, new Intent());
        Host.settle(1000);
        assertTrue(Host.describe(card), Host.describe(card).contains("张三"));
        com.umeng.socialize.ShareAction.SHARED.clear();
        Host.click(card.findViewById(R.id.tv_share1));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.click(popup.getContentView().findViewById(R.id.tv_share_wx));
        Host.settle(1000);
        assertEquals(1, com.umeng.socialize.ShareAction.SHARED.size());
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.ShareAction.SHARED.get(0).getPlatform());
        assertTrue(String.valueOf(com.umeng.socialize.ShareAction.SHARED.get(0).getMedia()),
                String.valueOf(com.umeng.socialize.ShareAction.SHARED.get(0).getMedia()).contains("http://media.example/share/"));

        android.support.v4.app.FragmentActivity orders = host(cn.daltenex.pos.fragment.ContactInvest2Fragment.newInstance("c1"));
        String shown = Host.describe(orders);
        assertTrue(shown, shown.contains("共2笔") && shown.contains("稳盈一号") && shown.contains("50.00万元"));
    }

    /** J165: the older confirm screen shows the completed order and saves it, then opens its signing page. */
    @Test
    public void confirmOlderOrder() {
        Activity confirm = olderConfirm("remarks:'客户已确认'");
        String shown = Host.describe(confirm);
        assertTrue(shown, shown.contains("陈静") && shown.contains("中国农业银行") && shown.contains("客户已确认"));
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Activity sign = Host.next();
        assertTrue(String.valueOf(sign) + ShadowToast.getTextOfLatestToast(), sign instanceof cn.daltenex.pos.activity2.OrderSaveSignPageActivity);
        assertEquals("2", row("orders", "o4").get("orderStatus").getAsString());
        assertEquals("bk9", row("orders", "o4").get("bankId").getAsString());
        assertTrue(confirm.isFinishing());
    }

    /** J165: a payment voucher already on the server is saved with the order from the older confirm screen. */
    @Test
    public void confirmOlderOrderKeepsUploadedVoucher() {
        Activity confirm = olderConfirm("transPhotos:[{path:'http://media.example/voucher.png'}]");
        Host.click(Host.show(confirm.findViewById(R.id.tv_save)));
        Host.settle(1000);
        JsonObject o4 = row("orders", "o4");
        assertTrue(o4.toString() + ShadowToast.getTextOfLatestToast(), o4.has("filesJsonData")
                && o4.get("filesJsonData").getAsString().contains("http://media.example/voucher.png"));
    }

    /**
     * The older confirm screen for order o4 of customer c2, as the completed form hands it on: 10万 of
     * 稳盈一号 for 12 months to the new card bk9, signed online, with the form's further fields.
     */
    private Activity olderConfirm(String moreFormFields) {
        server.table("bankCards").add(JsonParser.parseString("{id:'bk9',customerId:'c2',openBankName:'中国农业银行',bankNo:'6228480010012345678'}"));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        cn.daltenex.pos.bean2.NewOrderForm form = gson.fromJson("{id:'o4',fundId:'o4',customerId:'c2',productId:'p1',"
                + "investorAmount:'10',investorTerm:'12',orderRate:'6.0',bankId:'bk9',receiveAccountType:'0',"
                + "receiveAccountTypeName:'银行卡',signTypeDict:{dictKey:'0',dictValue:'线上签约'},"
                + "orderSource:{dictKey:'0',dictValue:'默认'},term:{dictKey:'12',dictValue:'12个月'},"
                + "selectedProduct:{proInnerName:'稳盈一号'},bankCardItem:{id:'bk9',openBankName:'中国农业银行',"
                + "bankNo:'6228480010012345678'}," + moreFormFields + "}", cn.daltenex.pos.bean2.NewOrderForm.class);
        return open(ARouter.getInstance().build("/activity2/CompleteOrderConfirmActivity").withObject("mNewOrderForm", form)
                .withObject("mOrderDetail", gson.fromJson(row("orders", "o4"), cn.daltenex.pos.bean2.OrderDetail.class))
                .withObject("mCustomerDetail", gson.fromJson(row("customers", "c2"), cn.daltenex.pos.bean2.CustomerDetail.class)));
    }

    /** J167 (user mistake): the picture card is not shared before a WeChat QR image is uploaded. */
    @Test
    public void pictureCardNeedsWechatQr() {
        Activity card = Host.launch(cn.daltenex.pos.activity2.ShareCardActivity.class, new Intent());
        Host.settle(1000);
        com.umeng.socialize.ShareAction.SHARED.clear();
        Host.click(card.findViewById(R.id.tv_share2));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.click(popup.getContentView().findViewById(R.id.tv_share_wx));
        assertEquals("请先上传微信二维码！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, com.umeng.socialize.ShareAction.SHARED.size());
        assertTrue(popup.isShowing());
    }

    /** J167: the picture card shares the drawn card, which holds the user's name. */
    @Test
    public void sharePictureCard() {
        server.table("userCards").add(JsonParser.parseString("{id:'uc1',userId:'1001',wechatImg:'http://media.example/qr.png'}"));
        Activity card = Host.launch(cn.daltenex.pos.activity2.ShareCardActivity.class, new Intent());
        Host.settle(1000);
        com.umeng.socialize.ShareAction.SHARED.clear();
        Host.click(card.findViewById(R.id.tv_share2));
        android.view.View drawn = Host.popup(R.id.vbg2);
        assertTrue(Host.find(drawn, "张三") != null);
        Host.click(Host.popup(R.id.tv_share_wx));
        assertEquals("WEIXIN UMImage{bitmap " + drawn.getWidth() + "x" + drawn.getHeight() + "}", Host.lastShare());
    }

    /** J167: a share's record lists its visitors with the totals; a visitor's row opens their visits. */
    @Test
    public void shareRecordDetail() {
        Activity detail = open(ARouter.getInstance().build("/activity/ShareDetailActivity").withString("shareId", "sh1"));
        String shown = Host.describe(detail);
        assertTrue(shown, shown.contains("刘洋") && shown.contains("小林"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_access_times)).getText().toString());
        tap(detail.getWindow().getDecorView(), "小林");
        Intent visits = Host.nextIntent();
        assertTrue(String.valueOf(visits), visits.getComponent().getClassName().endsWith("AccessDetail2Activity"));
        assertEquals("sh1", visits.getStringExtra("shareId"));
    }

    /** J167: a contact's related reading and data show; the registered phone is copied to the clipboard. */
    @Test
    public void contactInfoAndRelatedReading() {
        String read = Host.describe(host(cn.daltenex.pos.fragment.RelatedWXFragment.newInstance("wxv1", false)));
        assertTrue(read, read.contains("年末资产配置指南") && read.contains("张三的名片"));
        read = Host.describe(host(cn.daltenex.pos.fragment2.RelatedWXFragment.newInstance("wxv2", false)));
        assertTrue(read, read.contains("年末资产配置指南") && !read.contains("张三的名片"));
        android.support.v4.app.FragmentActivity info = host(cn.daltenex.pos.fragment.ContactInfoFragment.newInstance("c1", false));
        assertTrue(Host.describe(info), Host.describe(info).contains("13900000001"));
        Host.click(info.findViewById(R.id.tv_copy_mobile));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("13900000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J166: the account-change agreement can be edited, and is e-signed in the web page, which closes the sign screen. */
    @Test
    public void signAccountChangeAgreement() {
        server.table("bankApplies").add(JsonParser.parseString("{id:'ba7',orderId:'o1',bankId:'bk2',investor:'刘洋',"
                + "customerId:'c1',openBankName:'中国建设银行',bankNo:'6217000010012345678',isPaper:'0',auditStatus:'1',auditStatusName:'审核中',signStatus:'1'}"));
        String signUrl = "http://api.example/api/blade-order/orderfront/bankSign?id=ba7";
        Activity sign = open(ARouter.getInstance().build("/activity2/BankCardChangeSignActivity").withString("id", "ba7")
                .withString("tplUrl", "http://api.example/agreement/ba7").withString("shareUrl", signUrl)
                .withString("signUrl", signUrl));
        Host.click(sign.findViewById(R.id.tv_edit));
        Activity apply = Host.next();
        assertTrue(String.valueOf(apply), apply instanceof cn.daltenex.pos.activity2.BankCardChangeApplyActivity);
        Host.settle(1000);
        assertTrue(Host.describe(apply), Host.describe(apply).contains("中国建设银行"));
        Host.click(sign.findViewById(R.id.tv_sign));
        Activity web = Host.next();
        assertEquals(signUrl, ((cn.daltenex.pos.bean.WebViewBean) web.getIntent().getParcelableExtra("mData")).url);
        // once signed, the signing page leads its web view to the app's sign_success address
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "jmd://app/native/sign_success");
        Host.settle(500);
        assertTrue(web.isFinishing() && sign.isFinishing());
    }

    /** J166: an account-change application awaiting signature is cancelled from the sign screen's menu. */
    @Test
    public void cancelAccountChangeFromSignScreen() {
        server.table("bankApplies").add(JsonParser.parseString("{id:'ba7',orderId:'o1',bankId:'bk2',investor:'刘洋',"
                + "customerId:'c1',isPaper:'0',auditStatus:'1',auditStatusName:'审核中',signStatus:'1'}"));
        Activity sign = open(ARouter.getInstance().build("/activity2/BankCardChangeSignActivity").withString("id", "ba7")
                .withString("tplUrl", "http://api.example/agreement/ba7"));
        Host.click(sign.findViewById(R.id.base_iv_right));
        tap(Host.dialog().getWindow().getDecorView(), "取消申请");
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1000);
        assertEquals("4", row("bankApplies", "ba7").get("auditStatus").getAsString());
        assertTrue(sign.isFinishing());
    }

    /** J169: a passport's number and photo are changed in the older certificate form and saved. */
    @Test
    public void editOtherCertificate() throws Exception {
        server.table("idCards").add(JsonParser.parseString("{id:'ic9',customerId:'c2',customerName:'陈静',cardType:'2',"
                + "cardTypeName:'护照',cardName:'陈静',cardNo:'E1111111',sex:'2',sexName:'女',birthday:'1988-08-08',"
                + "signIssue:'国家移民管理局',effectTime:'2020-01-01',failureTime:'2030-01-01',fileFrontUrl:''}"));
        cn.daltenex.pos.bean2.IdDetail detail = new com.google.gson.Gson().fromJson(
                row("idCards", "ic9"), cn.daltenex.pos.bean2.IdDetail.class);
        Activity form = open(ARouter.getInstance().build("/activity2/EditOtherIdActivity").withObject("mIdDetail", detail)
                .withString("cid", "c2"));
        assertTrue(Host.describe(form), Host.describe(form).contains("E1111111"));
        ((TextView) form.findViewById(R.id.tv_id_no)).setText("E2222222");
        Host.click(form.findViewById(R.id.tv_ok));
        assertEquals("请选择证件附件", ShadowToast.getTextOfLatestToast());
        Host.click(form.findViewById(R.id.tv_image));
        pick(form, image("photo.png"));
        Host.click(form.findViewById(R.id.tv_ok));
        Host.click(Host.dialog().findViewById(R.id.tv_ok));
        Host.settle(1500);
        JsonObject card = row("idCards", "ic9");
        assertEquals("E2222222", card.get("cardNo").getAsString());
        assertTrue(card.get("fileFrontUrl").getAsString().startsWith("http"));
        assertTrue(form.isFinishing());
    }

    /** J168: the alternative home page shows the user's figures, tools, task categories and pending confirmation; a count opens the tasks. */
    @Test
    public void alternativeHomePage() {
        android.support.v4.app.FragmentActivity home = host(cn.daltenex.pos.fragment2.DiscoverFragment4.newInstance());
        String shown = TransOrderJobsTest.swipeThrough(home);
        assertTrue(shown, shown.contains("每日任务") && shown.contains("拓客任务") && shown.contains("访客雷达"));
        assertTrue(shown, shown.contains("150.00"));
        // the pending confirmation and this month's ranking each open a dialog, the later answer's on top
        assertTrue(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && Host.findContaining(d.getWindow().getDecorView(), "您有1笔业绩待确认") != null));
        Host.click(Host.show(home.findViewById(R.id.tv_num)));
        Activity tasks = Host.next();
        assertTrue(String.valueOf(tasks), tasks instanceof cn.daltenex.pos.activity2.MyTaskActivity);
        Host.settle(1500);
        assertTrue(Host.describe(tasks), Host.describe(tasks).contains("分享一篇资讯"));
    }

    /** J168: with ten tools the alternative home page's icon box shows the icons after the fifth on its second page. */
    @Test
    public void alternativeHomePageTenTools() {
        JsonObject tools = row("iconGroups", "ig1");
        com.google.gson.JsonArray childs = tools.getAsJsonArray("childs");
        for (int i = 9; i <= 10; i++) {
            JsonObject icon = childs.get(0).getAsJsonObject().deepCopy();
            icon.addProperty("id", "i" + i);
            icon.addProperty("iconName", "工具" + i);
            childs.add(icon);
        }
        tools.addProperty("showCount", "10");
        android.support.v4.app.FragmentActivity home = host(cn.daltenex.pos.fragment2.DiscoverFragment4.newInstance());
        Host.settle(1500);
        android.support.v4.view.ViewPager box = home.findViewById(R.id.vp_box);
        box.setCurrentItem(1);
        Host.settle(500);
        String shown = TransOrderJobsTest.swipeThrough(home);
        assertTrue(shown, shown.contains("转发助手") && shown.contains("工具9"));
    }

    /** J170: the album grid lists the phone's pictures (a row put in the media store) and a tap ticks one. */
    @Test
    public void browseAlbumMedia() throws Exception {
        Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
        android.content.ContentValues photo = new android.content.ContentValues();
        photo.put(android.provider.MediaStore.MediaColumns.DATA, "/sdcard/DCIM/Camera/IMG_0001.jpg");
        photo.put(android.provider.MediaStore.MediaColumns.DATE_MODIFIED, 1765000000L);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        com.tk.mediapicker.ui.fragment.AlbumFragment album = new com.tk.mediapicker.ui.fragment.AlbumFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("check_limit", 1);
        album.setArguments(args);
        album.setReadyToLoad(true);
        android.support.v4.app.FragmentActivity picker = host(album);
        android.support.v7.widget.RecyclerView grid = picker.findViewById(com.tk.mediapicker.R.id.recyclerview);
        assertEquals(1, grid.getAdapter().getItemCount());
        Host.click(grid.getChildAt(0));
        assertEquals("/sdcard/DCIM/Camera/IMG_0001.jpg", album.getSelectedMedia().get(0).getPath());
    }

    /** Hosts a fragment the way its screen would: in a plain activity, then shown as the current page. */
    private static android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        if (fragment instanceof com.jaydenxiao.common.base.BaseFragment) {
            ((com.jaydenxiao.common.base.BaseFragment) fragment).lazyLoad();
        }
        Host.settle(1500);
        return a;
    }

    /** The phone's media store: keeps the rows put into it and answers queries with them. */
    public static class PhoneMediaStore extends Provider {
        private final java.util.List<android.content.ContentValues> rows = new ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (android.content.ContentValues row : rows) {
                if (uri.toString().equals(row.getAsString("uri"))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            android.content.ContentValues row = new android.content.ContentValues(values);
            row.put("uri", uri.toString());
            rows.add(row);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }
    }
}
