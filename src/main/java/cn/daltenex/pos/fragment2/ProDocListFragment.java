/*
 * Shows one product's files of a single category in a list and decides, for each tapped file,
 * whether to open it straight away in an in-app web view or first run a server check, an SMS
 * verification with a chosen customer, or a view application. The product and category arrive
 * through newInstance and are read when initView builds the list; categories 0, 1 and 2 select the
 * base, product and project file lists. A tap re-fetches the lock flag and routes the file through
 * checkViewLimit (categories 0 and 1) or checkApplyStatus (category 2). The customer SMS dialog
 * stores its views, the chosen customer and itself in fields, which sendSmsCode, verifySmsCode,
 * onCustomerSelected and dismissDialog read later.
 */
package cn.daltenex.pos.fragment2;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.ProductFileAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.ProductList.FileBean;
import cn.daltenex.pos.bean2.ViewFile;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonwidget.TickButton;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

@Deprecated
public class ProDocListFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_no_file)
    LinearLayout ll_no_file;

    /**
     * Created in initRecyclerView; refreshFileStatus writes its lock flag, so that call expects
     * initView to have run.
     */
    private ProductFileAdapter2 adapter;
    private ProductList productList;
    /**
     * Only the customer SMS dialog is stored here; the other dialogs keep local references and
     * close themselves.
     */
    private Dialog dialog;
    /**
     * Customer the SMS code is sent to and checked against; cleared each time the customer SMS
     * dialog opens, so every verification needs a fresh pick from the customer list.
     */
    private CustomerList customer;
    /**
     * These three point into the most recently shown customer SMS dialog and stay null until it is
     * first shown.
     */
    private TextView customerNameView;
    private TextView codeInput;
    private TickButton sendSmsButton;
    /**
     * File category: 0 base, 1 product, 2 project files; it also picks the tap handling in
     * onFileClick and whether refreshFileStatus calls the server.
     */
    private int fileType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_doc_list;
    }

    @Override
    public void refresh() {
        refreshFileStatus();
    }

    /**
     * The arguments go straight into fields rather than a Bundle; they are read once the view is
     * created, in initView.
     */
    public static ProDocListFragment newInstance(ProductList productList,int type) {
        ProDocListFragment fragment = new ProDocListFragment();
        fragment.productList = productList;
        fragment.fileType = type;
        return fragment;
    }

    private void initRecyclerView() {
        // Refresh and load-more are turned off because the list comes only from the ProductList
        // passed in, with no paging.
        irc.setRefreshEnabled(false);
        irc.setLoadMoreEnabled(false);
        adapter = new ProductFileAdapter2(context, R.layout.item_pro_info_doc,fileType);
        irc.setLayoutManager(new LinearLayoutManager(context));
        irc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ProductList.FileBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ProductList.FileBean object, int position) {
                // Lock status is re-fetched on every tap, next to the view check for the tapped
                // file; the two requests run asynchronously and independently.
                refresh();
                onFileClick(object);

            }
        });
        // Any fileType other than 0, 1 or 2, or a null product, leaves the list null, which counts
        // as empty and shows the no-file layout instead.
        List<FileBean> fileList = null;
        if (productList != null) {
            if (fileType == 0) {
                fileList = productList.productBaseFilesList;
            } else if (fileType == 1) {
                fileList = productList.productFilesList;
            } else if (fileType == 2) {
                fileList = productList.projectFilesList;
            }
        }
        boolean listEmpty = CollectionUtils.isEmpty(fileList);
        if (!listEmpty) {
            adapter.replaceAll(fileList);
        }
        // Exactly one of the two views is visible: an empty list shows ll_no_file and hides irc, a
        // non-empty one the reverse.
        TextViewUtils.setVisible(ll_no_file, listEmpty);
        TextViewUtils.setVisible(irc, !listEmpty);
    }

    /**
     * Receives customers from the "select_order_customer" event; a null payload is ignored so an
     * earlier choice is kept.
     */
    private void onCustomerSelected(CustomerList customerList) {
        if (customerList != null) {
            this.customer = customerList;
            TextViewUtils.setTextString(customerNameView, safeText(customerList.customerName));
        }
    }

    /**
     * Called by the confirm button of the application dialog; the request is queued and the dialog
     * closed at once, without waiting for the response.
     */
    private void onApplyConfirm(ProductList.FileBean item, Dialog dialog, View v) {
        submitApply(item);
        dialog.dismiss();
    }

    /**
     * Records an application to view this file of this product for the current user; on success
     * only a toast is shown.
     */
    private void submitApply(ProductList.FileBean item) {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().saveFileApplyRecord(productList.id, item.id, userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode data) {
                        ProDocListFragment.this.showToast("申请已提交");
                    }
                }));
    }

    /**
     * The chosen customer does not come back as an activity result; it arrives through the
     * "select_order_customer" event that subscribeCustomerSelect listens for.
     */
    private void openCustomerList() {
        ARouter.getInstance().build("/activity2/CustomerListActivity")
                .withBoolean("isFromReport", true)
                .navigation();
    }

    /**
     * Needs a picked customer whose mobile passes RegexUtils.isMobile; only then is a code
     * requested, and the countdown button starts only after the server confirms the send.
     */
    private void sendSmsCode() {
        if (customer == null) {
            showToast("请先选择客户！");
            return;
        }
        if (RegexUtils.isMobile(customer.mobile)) {
            // userType is "2" when isJfUser() is true and "1" for everyone else.
            String userType = UserManager.getInstance().isJfUser() ? "2" : "1";
            rxManager.add(ApiClient.getApiService().sendSmsCode(customer.mobile, userType)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {

                        @Override
                        protected void onSuccess(BaseCode data) {
                            sendSmsButton.start();
                            showToast("验证码发送成功");
                        }
                    }));
        } else {
            showToast("手机号异常");
        }
    }

    /**
     * Checks run in order, empty code first and then a missing customer; the code goes with the
     * customer's mobile and the file id so one call both checks it and records the visit.
     */
    private void verifySmsCode(ProductList.FileBean bean) {
        String verifyCode = TextViewUtils.getTrimmedText(codeInput);
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
        } else if (customer == null) {
            showToast("请先选择客户！");
        } else {
            rxManager.add(ApiClient.getApiService().validCodeAndSaveVisitRecord(customer.mobile, verifyCode, bean.id)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            // On success the lock status is refreshed, the file is opened, and the
                            // stored SMS dialog is closed and cleared.
                            refresh();
                            ProDocListFragment.this.openFileWebView(bean);
                            dismissDialog();
                        }
                    }));
        }
    }

    /**
     * Category 0 never asks the server and keeps whatever lock flag the adapter starts with.
     */
    private void refreshFileStatus() {
        if (fileType != 0) {
            // The category is sent as a string, e.g. fileType 2 becomes "2".
            rxManager.add(ApiClient.getApiService().getFileLockStatus(productList.id, fileType + "")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<String>>() {
                        @Override
                        protected void onSuccess(BaseResult<String> data) {
                            // Only the exact string "0" locks preview; any other value, null
                            // included, unlocks it, and the whole list is redrawn.
                            boolean lockPreview = TextUtils.equals(data.data, "0");
                            adapter.setLockPreview(lockPreview);
                            adapter.notifyDataSetChanged();
                        }
                    }));
        }
    }

    /**
     * Used for categories 0 and 1; the server call is made even for category 0, but its result is
     * then ignored and the file opens directly.
     */
    private void checkViewLimit(FileBean item) {
        rxManager.add(ApiClient.getApiService().checkFileApply(item.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ViewFile>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<ViewFile> data) {
                        if(fileType==0){
                            openFileWebView(item);
                            return;
                        }
                        ViewFile result = data.data;
                        // With a result: needMsg with the daily count used up shows a tip dialog,
                        // needMsg with views left opens the customer SMS dialog, and no needMsg
                        // opens the file. A null result does nothing.
                        if (result != null) {
                            if (result.needMsg) {
                                if (result.useUp()) {
                                    DialogHelper.getInstance().showTipWithOptions(
                                            activity,
                                            null,
                                            "今日查阅次数已用完",
                                            "确认",
                                            false,
                                            null);
                                } else {
                                    showCustomerSmsDialog(item,result);
                                }
                            } else {
                                openFileWebView(item);
                            }
                        }
                    }
                }));
    }

    /**
     * Used for category 2; asks the same endpoint as checkViewLimit but branches on noNeedApply
     * and needApply instead of needMsg.
     */
    private void checkApplyStatus(FileBean item) {
        rxManager.add(ApiClient.getApiService().checkFileApply(item.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ViewFile>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<ViewFile> data) {
                        ViewFile result = data.data;
                        if (result != null) {
                            // Files that need no application open through openFilePreview.
                            if(result.noNeedApply()){
                                openFilePreview(item);
                            }else {
                                // Codes not listed fall to default and show nothing.
                                switch (result.needApply) {
                                    case "2": //已申请
                                        // The view count from R.string.pro_file_view_count is
                                        // appended after a <br/> break to the pending notice.
                                        String content = "申请已提交，待处理<br/>" +
                                                getString(R.string.pro_file_view_count, result.viewCount);
                                        DialogHelper.getInstance().showTipWithOptions(
                                                activity,
                                                "申请查看",
                                                content,
                                                "确认",
                                                false,
                                                null);
                                        break;
                                    case "1": //无所属授权人
                                        DialogHelper.getInstance().showTipWithOptions(
                                                activity,
                                                null,
                                                "您当前无所属授权人,请联系机构内勤设置授权人后再申请",
                                                "确认",
                                                false,
                                                null);
                                        break;
                                    case "3": //已经超限了
                                        DialogHelper.getInstance().showTipWithOptions(
                                                activity,
                                                null,
                                                "今日查阅次数已用完",
                                                "确认",
                                                false,
                                                null);
                                        break;
                                    case "4":
                                        // Code "4" offers to file a view application; confirming
                                        // it calls submitApply through onApplyConfirm.
                                        showSmsVerifyDialog(item,result);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                }));
    }

    /**
     * After closing, the field is cleared, so a second call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The dialog is local and passed into both click handlers; it is not stored in the dialog
     * field, so dismissDialog does not close it.
     */
    private void showSmsVerifyDialog(FileBean item, ViewFile data) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog4, null);
        TextView tvContent = ButterKnife.findById(v, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(v, R.id.tv_ok);
        TextView tvCancel = ButterKnife.findById(v, R.id.tv_cancel);
        tvContent.setText("提交项目资料查看申请\n" +
                getString(R.string.pro_file_view_count, data.viewCount));

        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // Width is 80% of the screen width, cast down to an int: a 1080 px screen gives 864 px;
        // height wraps the content.
        dialog.setContentView(v, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Outside touches do not close it, but the back key does, because cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        tvOk.setOnClickListener(view -> onApplyConfirm(item, dialog, view));
        tvCancel.setOnClickListener(view -> dismissDialogOnClick(dialog, view));
        dialog.show();
    }

    /**
     * Shared close handler for the local dialogs; it only dismisses, with no fields to reset.
     */
    private static void dismissDialogOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showViewCountDialog(FileBean item, ViewFile data) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog3, null);
        TextView tvContent = ButterKnife.findById(v, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(v, R.id.tv_ok);

        tvContent.setText(getString(R.string.pro_file_view_count, data.viewCount));
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(v, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        tvOk.setOnClickListener(view -> dismissDialogOnClick(dialog, view));
        dialog.show();
    }

    /**
     * Resets the customer so an earlier choice cannot be reused, then stores the name field, code
     * input and send button in fields for the event and request handlers.
     */
    private void showCustomerSmsDialog(FileBean item, ViewFile data) {
        customer = null;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog2, null);
        customerNameView = ButterKnife.findById(v, R.id.tv_customer_name);
        codeInput = ButterKnife.findById(v, R.id.et_code);
        sendSmsButton = ButterKnife.findById(v, R.id.btn_send_sms);
        TextView tvContent = ButterKnife.findById(v, R.id.tv_content);

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_ok = v.findViewById(R.id.tv_ok);

        StringBuilder sb = new StringBuilder();
        sb.append("短信将发送至客户手机\n");
        // Body text is a fixed first line, a newline, then the count formatted from
        // R.string.pro_file_view_count with data.viewCount.
        sb.append(getString(R.string.pro_file_view_count, data.viewCount));

        tvContent.setText(sb.toString());
        sendSmsButton.setOnClickListener(view -> onSendSmsClick(view));
        customerNameView.setOnClickListener(view -> onCustomerClick(view));
        UserManager.getInstance().styleTagText(sendSmsButton);

        // Kept in the field so that dismissDialog() can close it
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(v, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        tv_cancel.setOnClickListener(view -> onCancelClick(view));
        // Confirm does not close the dialog itself; it stays open until verifySmsCode succeeds, so
        // a wrong code can be entered again.
        tv_ok.setOnClickListener(view -> onVerifyClick(item, view));
        dialog.show();
    }

    private void onVerifyClick(FileBean item, View v) {
        verifySmsCode(item);
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    private void onCustomerClick(View view) {
        openCustomerList();
    }

    private void onSendSmsClick(View view) {
        sendSmsCode();
    }

    /**
     * Categories 0 and 1 share the view-limit check, category 2 uses the application flow, and
     * other values ignore taps.
     */
    private void onFileClick(FileBean item) {
        switch (fileType) {
            case 1:
            case 0:
                checkViewLimit(item);
                break;
            case 2:
                checkApplyStatus(item);
                break;
            default:
                break;
        }

    }

    /**
     * The URL is the "base" address from buildUrl joined with the file detail path, with the file
     * id and current user id filled into the query.
     */
    private void openFileWebView(FileBean item) {
        String userId = UserManager.getInstance().getUserId();
        String url = UserManager.getInstance().buildUrl("base")
                .concat(String.format("api/blade-product/productFront/fileDetail?id=%s&userId=%s", item.id, userId));
        WebViewBean webViewBean = new WebViewBean(
                "",
                url)
                .setCanPullRefresh(false)
                .setShowClosePage(true)
                .setShowSecure(true);
        ARouter.getInstance()
                .build("/activity/WebViewNativeActivity2")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    private void openFilePreview(FileBean item) {
        String userId = UserManager.getInstance().getUserId();
        String url = UserManager.getInstance().buildUrl("base")
                .concat(String.format("api/blade-product/productFront/fileDetail?id=%s&userId=%s", item.id, userId));
        // Built the same way as in openFileWebView, except setShowSecure is not called.
        WebViewBean webViewBean = new WebViewBean(
                "",
                url)
                .setCanPullRefresh(false)
                .setShowClosePage(true);
        ARouter.getInstance()
                .build("/activity/WebViewNativeActivity2")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    @Override
    protected void initView() {
        // Runs after view binding, since initRecyclerView uses irc and ll_no_file.
        initRecyclerView();
        subscribeCustomerSelect();
    }

    @Override
    public void onDestroyView() {
        // Resets the countdown on the send button of the last SMS dialog, if one was ever shown,
        // before the view is torn down.
        if (sendSmsButton != null) {
            sendSmsButton.reset();
        }
        super.onDestroyView();
    }

    private void subscribeCustomerSelect() {
        // Listens for the customer chosen on the screen opened by openCustomerList.
        rxManager.on("select_order_customer", (CustomerList customerList) -> ProDocListFragment.this.onCustomerSelected(customerList));
    }

}
