/*
 * Lets the user pick one customer from a paged, searchable list and send a product file to that
 * customer. initView sets pages to 20 rows and builds a PageListLoader whose load callback runs
 * loadCustomers. A keyboard search hides the keyboard and calls refresh, which starts the
 * recycler's refresh. The share button reads the adapter's checked customer and picks one of two
 * API calls by isFunPro. A result with data shows a dialog that can open the sharing guide.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerSelectAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.File2Customer;
import cn.daltenex.pos.bean2.ShareFileCustomer;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import rx.Observable;

/**
 * 选择分享客户
 */
@Route(path = "/activity2/SelectShareFileCustomerActivity")
public class SelectShareFileCustomerActivity extends BaseActivity {

    /**
     * Id of the file to send, passed unchanged to whichever share call click picks.
     */
    @Autowired
    String productFileId;
    /**
     * Picks the share endpoint: false sends unionId, mobile and id, while true sends only unionId
     * and id.
     */
    @Autowired
    boolean isFunPro;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_share)
    TextView tv_share;

    private PageListLoader listHelper;
    private CustomerSelectAdapter adapter;

    /**
     * With no checked customer a toast is shown and no request is made. The request is composed
     * with RxSchedulers.ioMain and its subscription is kept in rxManager. A success whose data is
     * null shows nothing.
     */
    @OnClick(R.id.tv_share)
    void click() {
        ShareFileCustomer customer=adapter.getCheckedCustomer();
        if(null==customer) {
            showToast("请选择需要发送的客户！");
            return;
        }
        Observable<BaseResult<File2Customer>> apply;
        if(!isFunPro) {
            apply= ApiClient.getApiService().shareFileToCustomer(productFileId,customer.unionId,customer.mobile,customer.id);
        } else {
            apply=ApiClient.getApiService().shareFunProFileToCustomer(productFileId,customer.unionId,customer.id);
        }
        rxManager.add(apply.compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<File2Customer>>(context) {
                    @Override protected void onSuccess(BaseResult<File2Customer> result) {
                        if(null!=result.data) {
                            showShareSuccessDialog(result.data);
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    public String getTitleText() {
        return "选择客户";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextViewUtils.setVisible(tv_share,true);
        // Must run before setupList, because the PageListLoader is handed this pageBean and
        // loadCustomers reads its rows.
        pageBean.setRows(20);
        setupList();
        bindSearchAction();
    }

    @Override
    public void refresh() {
        // Guards against irc not yet being bound when refresh is called.
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    private void setupList() {
        ResultCallback callback = o -> onRefreshCallback(o);
        adapter = new CustomerSelectAdapter(context, R.layout.item_customer_list5);
        listHelper = new PageListLoader(irc, adapter, pageBean, callback);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listHelper);
    }

    private void bindSearchAction() {
        et_search.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void onRefreshCallback(Object o) {
        loadCustomers();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, Search, or any Enter key event starts a search. Returning true consumes the
        // action; any other action returns false and falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            searchCustomers();
            return true;
        }
        return false;
    }

    private void loadCustomers() {
        String keyword = TextViewUtils.getTrimmedText(et_search);
        // An empty keyword is sent as null, so a blank box sends no keyword rather than an empty
        // string.
        if (TextUtils.isEmpty(keyword)) {
            keyword = null;
        }
        String userId = UserManager.getInstance().getUserId();
        // Page number and page size come from pageBean, so which page is fetched depends on the
        // state the PageListLoader keeps in it.
        rxManager.add(RxApiService.getInstance().loadShareFileCustomers(userId, keyword, pageBean.getLoadPage(), pageBean.getRows(), listHelper));
    }

    private void searchCustomers() {
        TextViewUtils.getTrimmedText(et_search);
        KeyboardUtils.hideSoftInput(et_search);
        refresh();
    }

    private void showShareSuccessDialog(final File2Customer file) {
        // The confirm action opens the guide screen with this File2Customer passed as the
        // file2Customer extra; resText goes through safeText before display.
        DialogHelper.getInstance().createTipDialog(this,
                "发送成功",safeText(file.resText),
                "在哪看？",true,false,true,true,true,
                new ConfirmCallback() {

                    @Override public void onConfirm() {
                        ARouter.getInstance().build("/activity2/ShareFileUserGuideActivity").withObject("file2Customer",file).navigation();
                    }
                });
    }
}
