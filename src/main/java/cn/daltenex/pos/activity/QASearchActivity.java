/*
 * Search screen for questions and answers. At start it restores a keyword history kept in Hawk
 * under the company id and shows it as tags, fetches common questions from the server for a second
 * tag panel, and sets up a paged result list. Tapping a tag or submitting the search field calls
 * performSearch, which stores the keyword, puts the list into refreshing and swaps the tag panels
 * for the list. The onRetry callback handed to ResultPageLoader is the path here that reaches
 * loadSearchResults. That method records the keyword in history before requesting the page, and
 * showResultState then decides whether the no-answer link appears.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.QAAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.QAItem;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.jaydenxiao.common.tagview.TagView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/activity/QASearchActivity")
public class QASearchActivity extends BaseActivity {
    /**
     * The company id from PosCommonHelper is appended, so each company reads and writes its own
     * history list.
     */
    private static final String SEARCH_HISTORY_PREFIX = "QA_SEARCH_";
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    DeleteEditText et_search;
    @BindView(R.id.tv_no_answer)
    TextView tv_no_answer;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tg_his)
    TagContainerLayout tg_his;
    @BindView(R.id.tg_common)
    TagContainerLayout tg_common;
    @BindView(R.id.group_ids)
    Group group_ids;
    @BindView(R.id.group_ids2)
    Group group_ids2;

    /**
     * Most recent first, capped at 10 by saveHistory and written to Hawk on each save; never null
     * once initSearchState has run.
     */
    private List<String> historyList;
    /**
     * Created in setupList and passed to the API call in loadSearchResults, so it must exist
     * before any search loads.
     */
    private ResultPageLoader listController;
    private String userId;
    /**
     * Last keyword set by performSearch, read by loadSearchResults each time the list loads.
     */
    private String keyword;

    /**
     * Writing null under the company key makes initSearchState fall back to a new empty list on
     * the next visit.
     */
    private void clearHistory() {
        tg_his.removeAllTags();
        historyList.clear();

        Hawk.put(SEARCH_HISTORY_PREFIX + userId, null);
        TextViewUtils.setVisible(group_ids2, false);
    }

    /**
     * Keeps history entries that contain the keyword as a literal substring; Pattern.quote makes
     * '.' or '*' match only themselves, e.g. "a.b" matches "xa.by" but not "axb". An empty keyword
     * returns historyList itself, not a copy.
     */
    private rx.Observable<List<String>> searchQuestions(String keyword) {
        List<String> list = new ArrayList<>();
        if (keyword.length() > 0) {
            Pattern pattern = Pattern.compile(Pattern.quote("" + keyword));
            for (String tag : historyList) {
                if (pattern.matcher(tag).find()) {
                    list.add(tag);
                }
            }
        } else {
            list = historyList;
        }
        return ErrorObservables.of(list);
    }

    /**
     * Page size is 20. The footer's no-data text tells the user the question was not found and to
     * re-enter it or ask it. An item tap opens the item's url in a web view.
     */
    private void setupList() {
        //初始化分页列表
        pageBean.setRows(20);
        ((LoadMoreFooterView) irc.getLoadMoreFooterView()).setNoDataText("对不起，您搜索的问题不存在，请从新输入或对此问题进行提问。");
        ResultCallback retryCallback = this::onRetry;

        BaseRecyclerAdapter adapter = new QAAdapter(context, R.layout.item_qa_list);
        adapter.setOnItemClickListener(new OnItemClickListener<QAItem>() {

            @Override
            public void onItemClick(ViewGroup parent, View view, QAItem item, int position) {
                PosCommonHelper.getInstance().openWebViewWithRefresh(context, "问题详情", item.url, false);
            }
        });

        // The loader gets onRetry to fetch data and showResultState to react to each result bean.
        listController = new ResultPageLoader(irc, adapter, pageBean, retryCallback, (ResultCallback<ResultBean>) this::showResultState);

        PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, listController, false);
    }

    /**
     * Both tag panels act the same way: a tap copies the tag text into the field and searches at
     * once. The keyboard observer only logs heights, and the field's search action is routed to
     * performSearch with a hint asking for a keyword.
     */
    private void bindListeners() {
        tg_his.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int i, String s) {
                et_search.setText(s);
                performSearch(s);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }

            @Override
            public void onSelectedTagDrag(int i, String s) {

            }
        });
        tg_common.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int i, String s) {
                et_search.setText(s);
                performSearch(s);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }

            @Override
            public void onSelectedTagDrag(int i, String s) {

            }
        });

        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int keyBoardShow) {
                LogUtils.logd("keyBoardShow = " + keyBoardShow);
            }

            @Override
            public void onKeyboardHidden(int keyBoardHide) {
                LogUtils.logd("keyBoardHide = " + keyBoardHide);

            }
        });
        PosCommonHelper.getInstance().bindSearchAction(et_search, "请输入搜索关键字", this::performSearch);
        rxManager.add(RxTextView.textChangeEvents(et_search)
                .subscribe(this::onSearchTextChanged));
    }

    /**
     * Sets userId and historyList, which saveHistory, clearHistory and showHistoryTags read, so it
     * must run before the other setup steps in initView. A missing stored entry yields an empty
     * list.
     */
    private void initSearchState() {
        KeyboardUtils.showSoftInput(et_search);
        setTitleBarVisible(false);
        setStatusBarColor(R.color.default_bg);
        userId = PosCommonHelper.getInstance().getCompanyId();

        historyList = Hawk.get(SEARCH_HISTORY_PREFIX + userId, null);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        showHistoryTags(true);

        loadCommonQuestions();
    }

    /**
     * Empty results disable pull-to-refresh and show the no-answer link; non-empty results do the
     * reverse.
     */
    private void showResultState(ResultBean resultBean) {
        irc.setRefreshEnabled(!CollectionUtils.isEmpty((Collection) resultBean.results));

        TextViewUtils.setVisible(tv_no_answer, CollectionUtils.isEmpty((Collection) resultBean.results));
    }

    /**
     * Acts only when the field becomes empty: it hides the no-answer link and brings back the tag
     * panels in place of the list. The clear icon tracks whether any text is present.
     */
    private void onSearchTextChanged(TextViewTextChangeEvent event) {
        int textLength = event.text().length();
        et_search.setClearIconVisible(textLength > 0);
        if (textLength == 0) {
            TextViewUtils.setVisible(tv_no_answer, false);
            setResultVisible(true);
        }
    }

    /**
     * Each call first moves the keyword to the front of history, then requests page
     * pageBean.getLoadPage() of size pageBean.getRows() through listController.
     */
    private void loadSearchResults() {
        saveHistory(keyword);
        rxManager.add(RxApiService.getInstance().searchQAList(listController, keyword, pageBean.getLoadPage(), pageBean.getRows()));
    }

    /**
     * An empty keyword is still searched; only the cursor move to the end of the text is skipped.
     */
    private void performSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            et_search.setSelection(keyword.length());
        }
        this.keyword = keyword;
        refresh();
        setResultVisible(false);
    }

    /**
     * Rebuilds the common tags from item titles and skips blank titles; an empty list leaves the
     * panel empty.
     */
    private void showCommonTags(List<QAItem> commons) {
        tg_common.removeAllTags();

        if (!CollectionUtils.isEmpty(commons)) {
            for (QAItem qaItem : commons) {
                if (!TextUtils.isEmpty(qaItem.title)) {
                    tg_common.addTag(qaItem.title);
                }
            }
        }
    }

    /**
     * When history has entries, animated is used as the visibility of the history group. True
     * (from initSearchState) shows it, and false (from saveHistory) keeps it hidden while results
     * are on screen.
     */
    private void showHistoryTags(boolean animated) {

        if (CollectionUtils.isEmpty(historyList)) {
            tg_his.removeAllTags();
            TextViewUtils.setVisible(group_ids2, false);
        } else {

            TextViewUtils.setVisible(group_ids2, animated);

            String[] tags = historyList.toArray(new String[historyList.size()]);
            tg_his.setTags(tags);
        }
    }

    /**
     * True shows the tag panels, with the history group only if history is non-empty, and hides
     * the list; false does the reverse.
     */
    private void setResultVisible(boolean visible) {
        TextViewUtils.setVisible(group_ids2, visible && !CollectionUtils.isEmpty(historyList));
        TextViewUtils.setVisible(group_ids, visible);
        TextViewUtils.setVisible(irc, !visible);
    }

    /**
     * A repeated keyword moves to the front. Otherwise, with 10 or more entries, the last one is
     * dropped first; e.g. with 10 entries and a new keyword, index 9 is removed and the keyword
     * goes to index 0, leaving 10.
     */
    public void saveHistory(String history) {
        if (historyList.contains(history)) {
            historyList.remove(history);
        } else if (historyList.size() >= 10) {
            historyList.remove(historyList.size() - 1);
        }
        historyList.add(0, history);
        Hawk.put(SEARCH_HISTORY_PREFIX + userId, historyList);
        showHistoryTags(false);
    }

    /**
     * tv_question and tv_no_answer both open the new-question screen through ARouter. Cancel
     * clears non-empty text, which fires onSearchTextChanged to restore the tag panels; with empty
     * text it closes the activity.
     */
    @OnClick({R.id.tv_clear, R.id.tv_no_answer, R.id.tv_question, R.id.tv_cancel})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                confirmClearHistory();
                break;
            case R.id.tv_question:
            case R.id.tv_no_answer:
                ARouter.getInstance().build("/activity/QANewActivity").navigation();
                break;
            case R.id.tv_cancel:
                if (TextUtils.isEmpty(et_search.getText())) {
                    finish();
                } else {
                    et_search.getText().clear();
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_search;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * The order matters: history state first, then the list controller, then listeners that can
     * start a search and need both.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initSearchState();
        setupList();
        bindListeners();
    }

    /**
     * Only puts the list into its refreshing state; the null check skips it while irc is unset,
     * for example after unbind clears it.
     */
    @Override
    public void refresh() {
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    /**
     * History is cleared only when the user confirms the dialog asking to clear recent searches.
     */
    private void confirmClearHistory() {
        DialogHelper.getInstance()
                .showCommonDialogMessage(this, "确定清空最近搜索？", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        clearHistory();
                    }
                });
    }

    /**
     * The parameter is ignored; each retry reloads using the current keyword and the page state.
     */
    private void onRetry(Object param) {
        loadSearchResults();
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread; only success is
     * handled here, filling the common tags.
     */
    private void loadCommonQuestions() {
        rxManager.add(
                RetrofitManager.getDefaultService()
                        .getCommonQuestions()
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<ResultBean<List<QAItem>>>() {
                            @Override
                            protected void onSuccess(ResultBean<List<QAItem>> resultBean) {
                                showCommonTags(resultBean.results);
                            }
                        })
        );
    }
}
