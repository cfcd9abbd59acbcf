/*
 * Shows one product's file list of a chosen kind and gates opening each file behind server checks.
 * newInstance sets the product and file kind, then initView builds the list from the product's
 * matching collection and subscribes to customer picks. A tap on a fund product opens the web
 * detail page at once. Otherwise refresh re-queries the lock flag, and the tap is routed by kind:
 * either to a view-permission check that may require an SMS code sent to a picked customer, or to
 * an apply-status check that may submit a viewing request. The SMS dialog views and the picked
 * customer are fields shared by the dialog, the customer event listener and the verify call.
 */
package cn.daltenex.pos.fragment2;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.ProductFileAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.ViewFile;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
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
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

public class ProDocList2Fragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Chooses both which product collection is listed and which check a non-fund tap runs. Only 0,
     * 1 and 2 are handled; any other value shows the no-data footer, and a non-fund tap does
     * nothing.
     */
    private int fileType;//0产品基础资料 1产品文件 2项目文件
    private ProductList product;
    private ProductFileAdapter fileAdapter;
    /**
     * Customer for SMS verification. It is cleared each time the SMS dialog opens and set only by
     * the select_order_customer event, so sending or confirming before a pick shows a prompt
     * instead.
     */
    private CustomerList customer;
    //短信弹窗的具体组件
    private TextView customerNameView;
    /**
     * Kept as a field so onDestroyView can reset its countdown; it is replaced by each new SMS
     * dialog.
     */
    private TickButton smsButton;
    private TextView codeInput;
    /**
     * Set by showSmsDialog and nulled by dismissSmsDialog, so a later dismiss does nothing.
     */
    private Dialog smsDialog;

    //创建实例
    public static ProDocList2Fragment newInstance(ProductList product, int fileType) {
        // product and fileType are assigned straight onto the instance, and initView reads both;
        // building the adapter dereferences product.
        ProDocList2Fragment fragment = new ProDocList2Fragment();
        fragment.product = product;
        fragment.fileType = fileType;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        // The adapter must exist before any refresh, because the lock-status callback writes into
        // it.
        initRecyclerView();
        registerCustomerListener();
    }

    @Override
    public void onDestroyView() {
        // smsButton is null until an SMS dialog has been shown; otherwise the last dialog's
        // countdown is reset before the view goes away.
        if (smsButton != null) {
            smsButton.reset();
        }
        super.onDestroyView();
    }

    //region 方法
    //region 数据加载

    /**
     * 数据加载
     */
    @Override
    public void refresh() {
        loadApplyStatus();
    }

    /**
     * 检查权限
     */
    private void loadApplyStatus() {
        // Kind 0 has no lock query, so its adapter lock flag is never changed here.
        if (fileType != 0) {
            // fileType is sent as text, e.g. 1 becomes "1".
            rxManager.add(ApiClient.getApiService().getFileLockStatus(product.id, fileType + "")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<String>>() {
                        @Override
                        protected void onSuccess(BaseResult<String> baseCode) {
                            // Only a data value of exactly "0" locks; any other value, including
                            // null, unlocks. The whole list is then redrawn.
                            boolean locked = TextUtils.equals(baseCode.data, "0");
                            fileAdapter.setLocked(locked);
                            fileAdapter.notifyDataSetChanged();
                        }
                    }));
        }
    }
    //endregion

    /**
     * 文件点击事件
     */
    private void onFileClick(ProductList.FileBean fileBean) {
        // Kinds 0 and 1 go through checkViewPermission, and kind 2 goes through checkApplyStatus.
        if (fileType == 0 || fileType == 1) {
            //0产品基础资料 1产品文件
            checkViewPermission(fileBean);
        } else if (fileType == 2) {
            //2项目文件
            checkApplyStatus(fileBean);
        }
    }

    //region 资料权限检查
    //检查文件查看权限
    private void checkViewPermission(ProductList.FileBean fileBean) {
        rxManager.add(ApiClient.getApiService().checkViewFile(fileBean.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ViewFile>>(context) {

                    @Override
                    protected void onSuccess(BaseResult<ViewFile> result) {
                        // Kind 0 opens on any successful response without reading the ViewFile.
                        // Only kind 1 reaches the SMS logic below.
                        if (fileType == 0) {
                            openFileDetail(fileBean);
                        } else {
                            //检查文件权限
                            ViewFile viewFile = result.data;
                            // A successful response with no data makes the tap have no effect.
                            if (viewFile == null) return;
                            if (viewFile.needMsg) {
                                //需要短信验证 弹窗提示 如果次数用完提示
                                if (viewFile.useUp()) {
                                    DialogHelper.getInstance()
                                            .showTipWithOptions(activity, null, "今日查阅次数已用完", "确认", false, null);
                                } else {
                                    showSmsDialog(fileBean, viewFile);
                                }
                            } else {
                                openFileDetail(fileBean);
                            }
                        }
                    }
                }));
    }

    private void openFileDetail(ProductList.FileBean fileBean) {
        String operName = UserManager.getInstance().getUserId();
        // The path depends on isFundPro. The file id and current user id fill the two %s slots,
        // e.g. id 42 and user 7 give fileDetail?id=42&userId=7, appended to the value of
        // buildUrl("base").
        String netUrl = UserManager.getInstance().buildUrl("base")
                .concat(String.format(product.isFundPro()
                                ? "api/blade-product-outside/productOutsideFront/fileDetail?id=%s&userId=%s"
                                : "api/blade-product/productFront/fileDetail?id=%s&userId=%s",
                        fileBean.id, operName));
        // Empty title, pull-to-refresh off, close button shown, and the secure flag set, unlike
        // openPlainFileDetail.
        WebViewBean webViewBean = new WebViewBean("", netUrl)
                .setCanPullRefresh(false).setShowClosePage(true)
                .setShowSecure(true);
        // The NEW_TASK flag is set because navigation() is given no activity to start from.
        ARouter.getInstance().build("/activity/WebViewNativeActivity2")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    //短信确认框
    private void showSmsDialog(ProductList.FileBean fileBean, ViewFile viewFile) {
        // Clears any earlier pick, so each dialog needs a fresh customer selection.
        customer = null;
        // Inflated with no parent; the width comes from the LayoutParams passed to setContentView
        // below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog2, null);
        customerNameView = ButterKnife.findById(rootView, R.id.tv_customer_name);
        codeInput = ButterKnife.findById(rootView, R.id.et_code);
        smsButton = ButterKnife.findById(rootView, R.id.btn_send_sms);
        TextView tvContent = ButterKnife.findById(rootView, R.id.tv_content);
        TextView tvCancel = ButterKnife.findById(rootView, R.id.tv_cancel);
        TextView tvConfirm = ButterKnife.findById(rootView, R.id.tv_ok);

        // The view count from the server is formatted into the string resource under the fixed
        // prompt.
        tvContent.setText("短信将发送至客户手机\n" + getString(R.string.pro_file_view_count,viewFile.viewCount));
        smsButton.setOnClickListener(v -> {
            onSendSmsClick(v);
        });

        customerNameView.setOnClickListener(v -> {
            onCustomerNameClick(v);
        });

        UserManager.getInstance().styleTagText(smsButton);

        smsDialog = new Dialog(activity, R.style.MyDialog);
        // 80% of screen width, e.g. a 1080 px screen gives 864 px. Fractions are truncated by the
        // int cast.
        int dialogWidth = (int) (DensityUtils.getScreenWidth() * 0.8);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        smsDialog.setContentView(rootView, params);
        // Touching outside does not close the dialog, but the back key does.
        smsDialog.setCanceledOnTouchOutside(false);
        smsDialog.setCancelable(true);

        tvCancel.setOnClickListener(v -> {
            onCancelSmsClick(v);
        });

        tvConfirm.setOnClickListener(v -> {
            // fileBean is captured, so confirming verifies the file that opened this dialog.
            onConfirmSmsClick(fileBean, v);
        });
        smsDialog.show();
    }

    //申请查看弹框
    private void showViewApplyDialog(ProductList.FileBean fileBean, ViewFile viewFile) {
        // Same layout steps as the SMS dialog, but this dialog is local and its buttons dismiss it
        // through the captured reference.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog4, null);
        TextView tvContent = ButterKnife.findById(rootView, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(rootView, R.id.tv_ok);
        TextView tvCancel = ButterKnife.findById(rootView, R.id.tv_cancel);

        tvContent.setText("提交项目资料查看申请\n" + getString(R.string.pro_file_view_count,viewFile.viewCount));

        Dialog commonDialog = new Dialog(activity, R.style.MyDialog);
        int dialogWidth = (int) (DensityUtils.getScreenWidth() * 0.8);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonDialog.setContentView(rootView, params);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(true);
        tvOk.setOnClickListener(v -> {
            // Submits the request and closes at once, without waiting for the response.
            onApplyConfirmed(fileBean, commonDialog, v);
        });

        tvCancel.setOnClickListener(v -> {
            dismissDialogOnClick(commonDialog, v);
        });
        commonDialog.show();
    }


    //提示框
    private void showViewCountDialog(ProductList.FileBean fileBean, ViewFile viewFile) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_send_sms_dialog3, null);
        TextView tvContent = ButterKnife.findById(rootView, R.id.tv_content);
        TextView tvOk = ButterKnife.findById(rootView, R.id.tv_ok);

        tvContent.setText(getString(R.string.pro_file_view_count,viewFile.viewCount));

        Dialog commonDialog = new Dialog(activity, R.style.MyDialog);
        int dialogWidth = (int) (DensityUtils.getScreenWidth() * 0.8);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonDialog.setContentView(rootView, params);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(true);

        tvOk.setOnClickListener(v -> {
            dismissSingleDialog(commonDialog,v);
        });

        commonDialog.show();
    }
    //endregion

    //region 资料申请查看
    //检查申请状态
    private void checkApplyStatus(ProductList.FileBean fileBean) {
        rxManager.add(ApiClient.getApiService().checkFileApply(fileBean.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ViewFile>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<ViewFile> result) {

                        ViewFile viewFile = result.data;
                        if (viewFile == null) return;
                        // When noNeedApply holds, the file opens through the plain URL without the
                        // secure flag.
                        if (viewFile.noNeedApply()) {
                            openPlainFileDetail(fileBean);
                        } else {
                            String needApply = viewFile.needApply;
                            // needApply picks the prompt; a value other than "1" to "4" matches no
                            // case and shows nothing.
                            switch (needApply) {
                                case "1"://"无所属授权人" 需设置授权人
                                    DialogHelper.getInstance().showTipWithOptions(activity, null,
                                            "您当前无所属授权人,请联系机构内勤设置授权人后再申请"
                                            , "确认", false, null);
                                    break;
                                case "2"://申请中 等待授权人处理
                                    // Unlike the other cases, case 2 adds the view count to its
                                    // message.
                                    String content = "申请已提交，待处理<br/>" + getString(R.string.pro_file_view_count,viewFile.viewCount);
                                    DialogHelper.getInstance().showTipWithOptions(activity, "申请查看", content
                                            , "确认", false, null);
                                    break;
                                case "3"://超过次数限制 查看次数用完提示
                                    DialogHelper.getInstance()
                                            .showTipWithOptions(activity, null, "今日查阅次数已用完", "确认", false, null);
                                    break;
                                // Only this case leads to a dialog that can submit a request.
                                case "4"://需要申请
                                    //查看次数 弹框 显示查看次数
                                    showViewApplyDialog(fileBean, viewFile);
                                    break;
                            }
                        }
                    }

                }));
    }

    /**
     * Always uses the non-fund product path, whatever isFundPro returns.
     */
    private void openPlainFileDetail(ProductList.FileBean fileBean) {
        String operName = UserManager.getInstance().getUserId();
        String netUrl = UserManager.getInstance().buildUrl("base")
                .concat(String.format("api/blade-product/productFront/fileDetail?id=%s&userId=%s", fileBean.id, operName));
        WebViewBean webViewBean = new WebViewBean("", netUrl)
                .setCanPullRefresh(false).setShowClosePage(true);
        ARouter.getInstance().build("/activity/WebViewNativeActivity2")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    /**
     * 申请查看
     */
    private void submitApply(ProductList.FileBean fileBean) {
        // The current user id is what is sent in the customerId position.
        String customerId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().saveFileApplyRecord(product.id, fileBean.id, customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode baseResult) {
                        // Only shows a toast; the list and lock state are not re-queried here.
                        showToast("申请已提交");
                    }
                }));
    }
    //endregion

    //initRecycleview
    private void initRecyclerView() {
        // Pull-to-refresh is off; items come only from the product object, with no paging.
        irc.setRefreshEnabled(false);
        irc.setNoDataText("暂无资料");
        // Raises the footer's empty-state view to 220 dp, converted to pixels for this screen.
        View noContentView = irc.getLoadMoreFooterView().findViewById(R.id.noDataView);
        ViewGroup.LayoutParams layoutParams = noContentView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(220.0F);
        noContentView.setLayoutParams(layoutParams);
        // The adapter gets the file kind and fund flag. Its lock flag is set later by
        // loadApplyStatus.
        fileAdapter = new ProductFileAdapter(context, R.layout.item_pro_info_doc, fileType, product.isFundPro());
        irc.setLayoutManager(new LinearLayoutManager(context));
        irc.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new OnItemClickListener<ProductList.FileBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ProductList.FileBean fileBean, int position) {
                //基金直接打开
                if (product.isFundPro()) {
                    // Fund products skip every server check and open the secured page.
                    openFileDetail(fileBean);
                } else {
                    // refresh starts the lock query, and onFileClick starts its own check as a
                    // separate request; neither waits for the other.
                    refresh();
                    onFileClick(fileBean);
                }

            }
        });

        // A null product or an unknown kind leaves files null, and CollectionUtils.isEmpty then
        // routes to the no-data footer.
        List<ProductList.FileBean> files = null;
        if (product != null) {
            if (fileType == 0) {
                files = product.productBaseFilesList;
            } else if (fileType == 1) {
                files = product.productFilesList;
            } else if (fileType == 2) {
                files = product.projectFilesList;
            }
        }
        if (!CollectionUtils.isEmpty(files)) {
            fileAdapter.addAll(files);
            // Hides the footer because the full list is already loaded.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
        }
    }

    //注册客户的监听
    private void registerCustomerListener() {
        // A null customer is ignored, keeping the previous pick. Before the first SMS dialog,
        // customerNameView is still null when passed to TextViewUtils.
        rxManager.on("select_order_customer", (CustomerList customer) -> {
            if (customer != null) {
                this.customer = customer;
                TextViewUtils.setTextString(customerNameView, safeText(customer.customerName));
            }
        });
    }

    private void sendSmsCode() {
        //发送验证码
        if (customer == null) {
            // Checked before the mobile number, since both the number and the later verify call
            // need a picked customer.
            showToast("请先选择客户！");
            return;
        }
        //校验手机号
        if (RegexUtils.isMobile(customer.mobile)) {
            //发送验证码
            String productLine = UserManager.getInstance().isJfUser() ? "2" : "1";
            // productLine is "2" when isJfUser is true, otherwise "1".
            rxManager.add(ApiClient.getApiService().sendSmsCode(customer.mobile, productLine)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            // The countdown starts only after the server accepts the send.
                            smsButton.start();
                            showToast("验证码发送成功");
                        }

                    })
            );

        } else {
            // Reached when RegexUtils.isMobile rejects the customer's number; no request is sent.
            showToast("手机号异常");
        }
    }

    private void openCustomerList() {
        // Passes isFromReport as true. This fragment gets a pick back only through the
        // select_order_customer event handled in registerCustomerListener.
        ARouter.getInstance().build("/activity2/CustomerListActivity")
                .withBoolean("isFromReport", true)
                .navigation();
    }

    private void verifyAndApply(ProductList.FileBean fileBean) {
        // The code is checked before the customer, so an empty code is reported first when both
        // are missing.
        String code = TextViewUtils.getTrimmedText(codeInput);
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (customer == null) {
            showToast("请先选择客户！");
        } else {
            rxManager.add(ApiClient.getApiService().validCodeAndSaveVisitRecord(customer.mobile, code, fileBean.id)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            // On success, this re-queries the lock state, opens the secured page,
                            // then closes and forgets the dialog.
                            refresh();
                            openFileDetail(fileBean);
                            dismissSmsDialog();
                        }
                    }));
        }
    }

    //关掉弹窗
    private void dismissSmsDialog() {
        // The null check lets cancel and a successful verify both call this safely in any order.
        if (smsDialog != null) {
            smsDialog.dismiss();
            smsDialog = null;
        }
    }


    //region 点击事件

    private void onSendSmsClick(View v) {
        sendSmsCode();
    }

    private void onCustomerNameClick(View v) {
        openCustomerList();
    }

    private void onCancelSmsClick(View v) {
        dismissSmsDialog();
    }

    private void onConfirmSmsClick(ProductList.FileBean fileBean, View v) {
        verifyAndApply(fileBean);
    }

    private void onApplyConfirmed(ProductList.FileBean fileBean, Dialog dialog, View v) {
        submitApply(fileBean);
        // Closes the apply dialog right after starting the request, so the toast in submitApply
        // appears after the dialog is gone.
        dialog.dismiss();
    }

    private static void dismissSingleDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissDialogOnClick(Dialog commonDialog, View v) {
        commonDialog.dismiss();
    }

    //endregion

    //endregion
}
