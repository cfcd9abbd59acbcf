/*
 * Shows the device's contacts as a sectioned, searchable list with a letter index bar, and sends
 * the selected contacts to the server in one import request. Contacts are loaded into contacts
 * once READ_CONTACTS is held, then copied into filteredContacts, which is the list the adapter
 * shows. sectionIndexes maps the first list position of each initial to that initial; the section
 * decoration holds this map and the index bar reads its values. After each search edit and a 400
 * ms pause, filteredContacts and sectionIndexes are rebuilt, then the adapter and the index bar
 * are refreshed from them. Loading must happen before list setup, because the setup reads both the
 * map and the filtered list.
 */
package cn.daltenex.pos.activity2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.ShareContactsAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.ShareContactsBean;
import cn.daltenex.pos.bean2.BatchImport;
import cn.daltenex.pos.bean2.ContactBean;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.contact.ContactLoader;
import cn.daltenex.pos.common.contact.IndexBar;
import cn.daltenex.pos.common.contact.PermissionUtils;
import cn.daltenex.pos.common.contact.SectionDecoration;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/activity2/ContactListActivity")
public class ContactListActivity extends BaseActivity {
    @BindView(R.id.check_all)
    CheckBox check_all;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.share_add_contact_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Kept in a field so the index bar listener can scroll a chosen section to the top of the
     * list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Shows filteredContacts. Whenever that field is given a new list, setData must pass the new
     * list on.
     */
    private ShareContactsAdapter adapter;

    private PopupWindow letterHintPopup;
    private View letterHintView;

    //所有联系人
    private ArrayList<ShareContactsBean> contacts = new ArrayList<>();
    //用于保存过滤结果
    private ArrayList<ShareContactsBean> filteredContacts = new ArrayList<>();

    /**
     * Created once and then only cleared and refilled in place, because this same instance was
     * handed to SectionDecoration.
     */
    private LinkedHashMap<Integer, String> sectionIndexes; //每个分区的第一个item的列表
    /**
     * Passed to the permission check and compared again in onRequestPermissionsResult. Any value
     * works as long as both places use it.
     */
    private final int permissionRequestCode = 71;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public String getTitleText() {
        return "通讯录导入";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first: it creates sectionIndexes and loads the contacts, and initRecyclerView
        // passes the map to the decoration, reads its values and builds the adapter over
        // filteredContacts.
        initSectionIndexes();
        initRecyclerView();
        // Listeners come last because the check-all handler and the search results both use the
        // adapter that initRecyclerView creates.
        bindListeners();
    }

    private void initSectionIndexes() {
        // Only creates the map when it is null, so a later call from onRequestPermissionsResult
        // reuses the map the decoration already holds.
        if (sectionIndexes == null) {
            sectionIndexes = new LinkedHashMap<>();
        }
        loadContacts();
    }

    /**
     * 搜索联系人
     *
     * @param key 关键字
     */
    private Observable<List<ShareContactsBean>> filterContacts(String key) {
        // Runs synchronously inside switchMap on the main thread, where debounce emits. It
        // rebuilds filteredContacts and sectionIndexes before the result goes on. A non-empty key
        // is a case-sensitive literal substring test on the name: Pattern.quote makes characters
        // such as '.' match only themselves, so key "a.b" matches "Xa.bY" but not "axb".
        filteredContacts.clear();
        if (key.length() > 0) {
            Pattern pattern = Pattern.compile(Pattern.quote(key + ""));
            for (ShareContactsBean bean : contacts) {
                if (pattern.matcher(bean.getName()).find()) {
                    filteredContacts.add(bean);
                }
            }
        } else {//还原列表
            // An empty key restores the full list as a new copy. Because filteredContacts is then
            // a different list, onFilteredResult must hand it to the adapter.
            filteredContacts = new ArrayList<>(contacts);
        }
        // Sections must be recomputed for the new list before onFilteredResult gives their letters
        // to the index bar.
        refreshSections();
        return ErrorObservables.of(filteredContacts);
    }

    private void initAdapter() {
        adapter = new ShareContactsAdapter(context, R.layout.listitem_share_contact_content2, filteredContacts);
        adapter.setOnItemClickListener(new OnItemClickListener<ShareContactsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ShareContactsBean bean, int position) {
            }
        });

        // updateActionButton receives a count for the button label, and setActionEnabled receives
        // a flag for the button's enabled state.
        this.adapter.setCallbacks(this::updateActionButton, this::setActionEnabled);
    }

    private void bindListeners() {
        check_all.setOnCheckedChangeListener(this::onCheckAllChanged);

        // RxBinding emits the box's current text when subscribed and again on each edit. debounce
        // waits until 400 ms pass with no new text and emits on the main thread, so typing "a"
        // then "b" within that window filters once, for "ab".
        rxManager.add(RxTextView.textChanges(et_search)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(this::filterBySearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFilteredResult));
    }

    private void initRecyclerView() {
        // The manager is kept in a field for scrollToPositionWithOffset in the index bar listener.
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));

        //添加自定义分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_recycler_divider);
        divider.setDrawable(drawable);
        mRecyclerView.addItemDecoration(divider);

        //添加分区标题
        mRecyclerView.addItemDecoration(new SectionDecoration(this, sectionIndexes));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        //indexBar初始化
        mIndexBar.setNavigators(new ArrayList<>(sectionIndexes.values()));
        // The index bar starts with the letters sectionIndexes holds after loading. This listener
        // shows the large letter hint and moves the list while the bar is touched.
        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String letter) {
                // The hint is shown even when no section has this letter; in that case the loop
                // finds no match and the list stays where it is.
                showLetterHint(letter);
                // Scans the positions in insertion order and scrolls the first whose initial
                // equals the letter exactly (case-sensitive) to the top with offset 0. With
                // sections {0:A, 2:B, 5:D}, touching "B" scrolls to position 2, and touching "C"
                // moves nothing.
                for (Integer id : sectionIndexes.keySet()) {
                    if (sectionIndexes.get(id).equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(id, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String letter) {
                showLetterHint(letter);
            }

            @Override
            public void onTouchingEnd(String letter) {
                // Relies on showLetterHint having created the popup, since letterHintPopup is only
                // assigned there.
                dismissLetterHint();
            }
        });
    }

    private void refreshSections() {
        //重新获得分区头
        LogUtils.logd("preOperation" + filteredContacts.size());
        // Cleared first so no stale sections remain. For an empty list, the early return leaves
        // the map empty.
        sectionIndexes.clear();
        if (filteredContacts.size() == 0) return;
        // Position 0 always starts a section. After that, a section starts wherever an initial
        // differs from the previous one, ignoring case. Initials A, A, b, B, C give {0:A, 2:b,
        // 4:C}. If the list is not grouped by initial, the same letter appears once per run.
        putSectionIndex(0, filteredContacts.get(0).getInitial());
        for (int i = 1; i < filteredContacts.size(); i++) {
            if (!(filteredContacts.get(i - 1).getInitial().equalsIgnoreCase(filteredContacts.get(i).getInitial()))) {
                putSectionIndex(i, filteredContacts.get(i).getInitial());
            }
        }
    }

    private void showLetterHint(String letter) {
        // The popup and its view are built on the first call and reused afterwards. The popup is
        // not focusable, so showing it does not take focus from the window.
        if (letterHintPopup == null) {
            letterHintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            letterHintPopup = new PopupWindow(letterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            letterHintPopup.setOutsideTouchable(true);
        }
        ((TextView) letterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(letter);
        // Showing is posted to the decor view, so it runs in a later main-thread message rather
        // than inside the touch callback.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                letterHintPopup.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void showImportResult(BatchImport data) {
        // The success count is broadcast under this event name before the dialog appears, so
        // subscribers get it even if the user never confirms.
        rxManager.post("import_contact_success", data.success);
        // Puts the success and fail counts into the batch_import_msg2 text. The activity closes
        // only after the user confirms this tip.
        String importTip = getString(R.string.batch_import_msg2, data.success, data.fail);
        DialogHelper.getInstance().showTipWithCallback(this, importTip, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_action)
    void click(View view) {
        // A single selected name with a special character stops the whole import before any
        // request is sent.
        List<ContactBean> list = adapter.getSelectedContacts();
        for (ContactBean bean : list) {
            if (StringUtils.hasSpecialChar(bean.customerName)) {
                showToast("联系人名称不能包含特殊符号！");
                return;
            }
        }

        // An empty selection only shows a toast. Otherwise the selection is serialized into one
        // JSON array and sent in a single request.
        if (!CollectionUtils.isEmpty(list)) {
            PosCommonHelper.getInstance().getCompanyId();
            String json = AppConstants.GSON.toJson(list);
            rxManager.add(ApiClient.getApiService().importContacts(json)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<BatchImport>>() {
                        @Override
                        protected void onSuccess(BaseResult<BatchImport> data) {
                            // A result with no data shows the server's message instead of the
                            // import summary.
                            if (data.data != null) {
                                showImportResult(data.data);
                            } else {
                                showToast(data.getMsg());
                            }
                        }
                    })
            );
        } else {
            showToast("请选择需要导入的联系人！");
        }
    }

    //加载通讯录联系人
    protected void loadContacts() {
        // Contacts are read only when the permission check succeeds. Otherwise both lists keep
        // their current contents, which are empty on first start, until a grant in
        // onRequestPermissionsResult loads them.
        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_CONTACTS, permissionRequestCode)) {
            contacts = ContactLoader.load(this);
            filteredContacts = new ArrayList<>(contacts);
        }
        // Runs even without the permission, so sectionIndexes always matches whatever
        // filteredContacts holds, including an empty list.
        refreshSections();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // An empty result array is treated as a denial. Only the first entry is checked
            // because loadContacts asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reloading assigns a new filteredContacts list, so the adapter has to be given it
                // explicitly, and the index bar its new letters.
                initSectionIndexes();
                adapter.setData(filteredContacts);
                mIndexBar.setNavigators(new ArrayList<>(sectionIndexes.values()));
            } else {
                Snackbar.make(mRecyclerView, "Do not have enough permission", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void putSectionIndex(int index, String initial) {
        sectionIndexes.put(index, initial);
    }

    private void dismissLetterHint() {
        letterHintPopup.dismiss();
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Styles two bound views, so check_all and tv_action must already be bound when the theme
        // is applied.
        UserManager.getInstance().setCheckBoxDrawables(check_all);
        UserManager.getInstance().styleTagText(tv_action);
    }

    private void updateActionButton(Integer count) {
        // A positive count appears in the label, so 3 gives "确定(3)"; zero shows only "确定".
        TextViewUtils.setTextString(tv_action, count > 0 ? "确定(" + count + ")" : "确定");
    }

    private void setActionEnabled(Boolean enabled) {
        tv_action.setEnabled(enabled);
    }

    private void onCheckAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the box's new checked state to the adapter's selectAll.
        adapter.selectAll(isChecked);
    }

    private Observable<List<ShareContactsBean>> filterBySearch(CharSequence text) {
        // Trimming means a key of only spaces counts as empty and restores the full list.
        return filterContacts(text.toString().trim());
    }

    private void onFilteredResult(List list) {
        // The list received is the filteredContacts that filterContacts just rebuilt, and
        // sectionIndexes was rebuilt with it, so the list and the index bar are refreshed from
        // matching data.
        adapter.setData(list);
        mIndexBar.setNavigators(new ArrayList<>(sectionIndexes.values()));
    }
}
