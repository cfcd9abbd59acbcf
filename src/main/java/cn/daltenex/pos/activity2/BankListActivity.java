/*
 * Shows a sectioned, searchable list of banks and reports the bank the user taps. loadBankList
 * fetches a map from section key to banks. populateBanks flattens that map into allBanks as a
 * header row followed by that section's banks, and fills the side index bar. Typing in the search
 * box replaces shownBanks with a filtered list after a 400 ms pause. The adapter, the index bar
 * jumps and the floating header all read shownBanks, so it is replaced as a whole list rather than
 * edited. A tap on a bank row posts it as "bank_selected" and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.BankIndexAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.common.indexbar.IndexBar;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行列表
 *
 */
@Route(path = "/activity2/BankListActivity")
public class BankListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.ll_index)
    LinearLayout vFlow;
    @BindView(R.id.tv_index)
    TextView tvFlowIndex;
    /**
     * The full list in section order: one header row per section key, then that section's banks.
     * Every search result is cut from this list.
     */
    private ArrayList<BankItem> allBanks = new ArrayList<BankItem>();
    /**
     * The list the adapter currently shows. It is replaced by a new list and handed to the adapter
     * again, never edited in place, so the scroll listener and index bar read what is on screen.
     */
    private ArrayList<BankItem> shownBanks = new ArrayList<BankItem>();
    private LinearLayoutManager layoutManager;
    private BankIndexAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list2;
    }

    @Override
    public String getTitleText() {
        return "选择开户行";
    }

    /**
     * Builds a new list from allBanks for a trimmed keyword. A non-empty key keeps only bank
     * rows whose label contains it as literal text, because Pattern.quote makes "." or "(" match
     * themselves. Section rows and hot-bank rows are left out. An empty key gives a full copy.
     */
    private Observable<List<BankItem>> filterBanks(String key) {
        // A fresh list is built here; shownBanks is replaced only on the main thread.
        List<BankItem> result = new ArrayList<>();
        if (key.length() > 0) {
            Pattern regex = Pattern.compile(Pattern.quote("" + key));
            for (BankItem bank : allBanks) {
                if (!bank.isIndex() && !bank.isHotBank() && regex.matcher(bank.label).find()) {
                    result.add(bank);
                }
            }
        } else {
            result = new ArrayList<>(allBanks);
        }
        return ErrorObservables.of(result);
    }

    /**
     * Attaches the floating section header and takes its label from the first row, so the label is
     * right before any scroll. With no rows the header keeps the visibility the layout gave it.
     */
    private void initFlowIndex() {
        mRecyclerView.addOnScrollListener(new FlowScrollListener());
        if (shownBanks.size() > 0) {
            tvFlowIndex.setText(shownBanks.get(0).getSortKeyText());
            vFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keys are sorted as strings, so "0" comes ahead of letters. Keys {"B","0","A"} give rows [热
     * header, hot banks, A header, A banks, B header, B banks] and index letters 热, A, B. A null
     * map leaves the current lists untouched. A key whose list is null gets no header and no index
     * letter.
     */
    private void populateBanks(Map<String, List<BankItem>> bankMap) {
        if (bankMap == null) {
            return;
        }
        allBanks.clear();
        List<String> indexs = new ArrayList<>();
        List<String> keys = new ArrayList<>(bankMap.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String firstWord = keys.get(i);
            List<BankItem> list = bankMap.get(firstWord);
            if (list == null) {
                continue;
            }
            // Key "0" holds the hot banks and is shown as "热". Each of its banks gets that sort
            // key, so an index tap on "热" and the floating header both find them.
            if (TextUtils.equals(firstWord, "0")) {
                indexs.add("热");
                allBanks.add(new BankItem("热"));
                for (BankItem bankItem : list) {
                    bankItem.sortKey = "热";
                }
            } else {
                indexs.add(firstWord);
                allBanks.add(new BankItem(firstWord));
            }
            allBanks.addAll(list);
        }
        // A copy, so replacing or filtering shownBanks never touches allBanks.
        shownBanks = new ArrayList<>(allBanks);
        String[] indexArray = new String[indexs.size()];
        indexs.toArray(indexArray);
        mIndexBar.setIndexs(indexArray);
        adapter.setItems(shownBanks);
        initFlowIndex();
    }

    private void initIndexBar() {
        mIndexBar.setSelectedIndexTextView(tvToast);
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
                    @Override
                    public void onIndexChanged(String firstWord) {
                        // A linear scan finds the first shown row whose sort key equals the tapped
                        // letter, and that row is scrolled to the very top (offset 0). With no
                        // match nothing moves.
                        for (int i = 0; i < shownBanks.size(); i++) {
                            BankItem bank = shownBanks.get(i);
                            if (firstWord.equals(bank.sortKey)) {
                                LogUtils.logd("firstWord = " + bank.sortKey + ", index = " + i);
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * debounce waits until the text has been still for 400 ms, filtering then runs on an io
     * thread, and switchMap drops an older keyword's result once a newer keyword arrives. Results
     * are applied on the main thread. RxTextView.textChanges also emits the current text on
     * subscription, so an empty box yields a full copy of allBanks.
     */
    private void initSearch() {
        rxManager.add(RxTextView.textChanges(et_search)
                .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .switchMap(this::filterByKeyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchResult));
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the still-empty shownBanks and gets each later list through
        // setItems.
        adapter = new BankIndexAdapter(context, shownBanks);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onBankSelected);
    }

    /**
     * Reads the box again rather than the keyword that produced list. The index bar and floating
     * header show only when the box is blank, because filtered results hold no section rows for
     * them to point at.
     */
    private void onSearchResult(List<BankItem> list) {
        boolean isKeywordEmpty = TextUtils.isEmpty(et_search.getText().toString().trim());
        TextViewUtils.setVisible(mIndexBar, isKeywordEmpty);
        TextViewUtils.setVisible(vFlow, isKeywordEmpty);
        shownBanks = new ArrayList<>(list);
        adapter.setItems(shownBanks);
    }

    /**
     * 事件通知
     */
    private void onBankSelected(BankItem bankItem) {
        // Header rows are ignored, so subscribers to "bank_selected" only ever receive a bank.
        if (!bankItem.isIndex()) {
            rxManager.post("bank_selected", bankItem);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter and index bar are set up before loading, because populateBanks writes to
        // both when the response arrives.
        initRecyclerView();
        initIndexBar();
        loadBankList();
        initSearch();
    }

    /**
     * Trimming makes a keyword of only spaces count as empty, which returns the full list.
     */
    private Observable<List<BankItem>> filterByKeyword(CharSequence keyword) {
        return filterBanks(keyword.toString().trim());
    }

    private void loadBankList() {
        rxManager.add(ApiClient.getApiService().getBankList()
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<Map<String, List<BankItem>>>>() {
                    @Override
                    protected void onSuccess(BaseResult<Map<String, List<BankItem>>> response) {
                        populateBanks(response.data);
                    }
                }));
    }

    /**
     * Keeps the floating header (vFlow) in step with scrolling. Its label shows the first visible
     * row's sort key, and when the next section header reaches it, the floating header is pushed
     * up by the overlap.
     */
    private class FlowScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Measured height of the floating header, refreshed on every scroll state change.
         */
        private int flowHeight;
        /**
         * -1 matches no position, so the first onScrolled with rows always sets the label.
         */
        private int lastFirstVisiblePosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            flowHeight = vFlow.getMeasuredHeight();
            LogUtils.logd("mFlowHeight = " + flowHeight);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (shownBanks.size() <= 0) {
                return;
            }
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            LogUtils.logd("firstVisibleItemPosition = " + firstVisibleItemPosition);
            // Only the row just below the first visible row can collide with the floating header.
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            if (view != null) {
                LogUtils.logd("view.getTop() = " + view.getTop());
                // Example: flowHeight 40 and the next header's top at 25 give newY = 25 - 40 =
                // -15, so the floating header slides 15 px up. When that top is above 40 or the
                // row is a bank, Y goes back to 0.
                if (view.getTop() <= flowHeight && isSectionHeader(firstVisibleItemPosition + 1)) {
                    int newY = view.getTop() - flowHeight;
                    LogUtils.logd("newY = " + newY);
                    vFlow.setY(newY);
                } else {
                    vFlow.setY(0);
                }
            }
            // The label is rewritten only when the first visible position changes, not on every
            // scrolled pixel.
            if (lastFirstVisiblePosition != firstVisibleItemPosition) {
                lastFirstVisiblePosition = firstVisibleItemPosition;
                BankItem bank = shownBanks.get(lastFirstVisiblePosition);
                tvFlowIndex.setText(bank.getSortKeyText());
            }
        }

        // Section headers use view type 0
        private boolean isSectionHeader(int position) {
            return adapter.getItemViewType(position) == 0;
        }
    }
}
