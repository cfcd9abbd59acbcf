/*
 * Runs a search screen for articles. On start it restores this user's keyword history from Hawk
 * storage and shows it as tags, loads hot articles into a two-column grid, and opens the keyboard.
 * Submitting the edit box or tapping a history tag calls search, which sets keyword, swaps the
 * history panel for the result list, marks the list refreshing and saves the keyword. Result pages
 * are requested through onLoadMore, the callback given to ResultPageLoader, using keyword and the
 * shared pageBean. Whenever the keyboard appears, the history panel is shown again in place of the
 * results.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ArticleAdapter;
import cn.daltenex.pos.adapter.ArticleTitleAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.jaydenxiao.common.tagview.TagView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/NewsSearchActivity")
public class NewsSearchActivity extends BaseActivity {

    /**
     * The user id is appended to this prefix, so each user has a separate history list in Hawk.
     */
    private static final String SEARCH_KEY_PREFIX = "NEWS_SEARCH_";
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tc_words)
    TagContainerLayout tc_words;
    @BindView(R.id.rc_hot)
    RecyclerView rc_hot;
    @BindView(R.id.irc)
    IRecyclerView irc_result;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.rl_hot)
    RelativeLayout rl_hot;

    /**
     * Set in initView before initTagsAndHotWords runs, because both the history key and the
     * hot-article request use it.
     */
    private String userId;
    /**
     * Newest-first list of past keywords, capped at ten by saveHistory. It is non-null once
     * initTagsAndHotWords has run, and the same list is given to tc_words and written to Hawk.
     */
    private List<String> historyWords;
    private ResultPageLoader searchListHelper;
    private ArticleTitleAdapter hotAdapter;
    private ArticleAdapter resultAdapter;
    /**
     * Last submitted query. Every page request reads it, so loading more pages keeps the same
     * query.
     */
    private String keyword;

    @Override
    public String getTitleText() {
        // No title text; initTitleBar hides the title bar.
        return null;
    }

    private void initTitleBar() {
        setTitleBarVisible(false);
        setStatusBarColor(R.color.white);
        // Opens the keyboard on the search box so the user can type at once.
        KeyboardUtils.showSoftInput(et_search);
    }

    private void initKeyboardListener() {
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardShown(int height) {
                LogUtils.logd("keyBoardShow = " + height);
                // Showing the keyboard brings back the history and hot panel and hides the
                // results, so a new query is typed over the history view.
                switchPanel(true);
            }

            @Override
            public void onKeyboardHidden(int height) {
                LogUtils.logd("keyBoardHide = " + height);
            }
        });
        // Binds the edit box's search action to search; the string is passed along as the prompt.
        PosCommonHelper.getInstance().bindSearchAction(et_search, "请输入关键词", this::search);
    }

    private void initResultList() {
        irc_result.setNoDataText("没有找到相关内容");
        // Each page request from the loader arrives here. The argument is ignored because the page
        // number and size come from pageBean.
        ResultCallback callback = o -> onLoadMore(o);
        resultAdapter = new ArticleAdapter(context, R.layout.item_hot_news_result);
        // The loader shares pageBean with loadSearchResult, which reads its current page and row
        // count on each request.
        searchListHelper = new ResultPageLoader(irc_result, resultAdapter, pageBean, callback);
        resultAdapter.setOnItemClickListener(new OnItemClickListener<Article>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Article article, int position) {
                UserManager.getInstance().openArticleItem(article.id, article.getTitle(), article.thumb, article.getDesc());
            }
        });
        PosCommonHelper.getInstance().setupLinearList(irc_result, context, resultAdapter, searchListHelper, false);
    }

    private void loadSearchResult() {
        // Sends two nulls, the current keyword, the literal "1", then the page and row count from
        // pageBean (20 rows, set in initView). The page loader is passed along with the request.
        rxManager.add(RxApiService.getInstance().requestFourStringsPaged(searchListHelper, null, null, keyword, "1", pageBean.getLoadPage(), pageBean.getRows()));
    }

    private void search(String m) {
        keyword = m;
        // The keyword is set before refresh so the first page uses the new query; the history is
        // saved afterwards.
        switchPanel(false);
        refresh();
        saveHistory(m);
    }

    private void switchPanel(boolean show) {
        // The history-words block is visible only when at least one keyword is saved, whichever
        // panel is active.
        TextViewUtils.setVisible(ll_words, !CollectionUtils.isEmpty(historyWords));
        // true shows the history and hot panel and hides the results, false does the reverse, so
        // only one of the two is visible.
        TextViewUtils.setVisible(ll_history, show);
        TextViewUtils.setVisible(irc_result, !show);
    }

    public void saveHistory(String m) {
        // Removing the word first turns a repeated search into a move to the front instead of a
        // duplicate. For example, history [b, a] followed by a search for "a" gives [a, b].
        historyWords.remove(m);
        // Caps the list at ten. With ten entries and a new word, the last (oldest) entry is
        // dropped before the insert, so the size stays 10.
        if (historyWords.size() >= 10) {
            historyWords.remove(historyWords.size() - 1);
        }
        historyWords.add(0, m);
        // The whole list is written back under the per-user key on every search.
        Hawk.put(SEARCH_KEY_PREFIX + userId, historyWords);
        tc_words.setTags(historyWords);
    }

    private void initTagsAndHotWords() {
        // Yields null when nothing has been stored, or after the history was cleared, because null
        // is stored then.
        historyWords = Hawk.get(SEARCH_KEY_PREFIX + userId, null);
        if (historyWords == null) {
            // With no stored history the words block starts hidden; switchPanel shows it again
            // once a keyword is saved.
            TextViewUtils.setVisible(ll_words, false);
            historyWords = new ArrayList<>();
        }
        if (!CollectionUtils.isEmpty(historyWords)) {
            tc_words.setTags(historyWords);
        }
        tc_words.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                TextViewUtils.setTextString(et_search, text);
                // Puts the cursor after the inserted text.
                et_search.setSelection(text.length());
                KeyboardUtils.hideSoftInput(et_search);
                // Tapping a tag takes the same path as typing the keyword: the word moves to the
                // front of the history and a new search starts.
                search(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        hotAdapter = new ArticleTitleAdapter(context, R.layout.item_hot_news);
        // Hot articles are laid out in two columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        rc_hot.setLayoutManager(manager);
        rc_hot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener<Article>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Article article, int position) {
                UserManager.getInstance().openArticleItem(article.id, article.getTitle(), article.thumb, article.getDesc());
            }
        });
    }

    private void showClearHistoryDialog() {
        // Only on confirmation are the tags, the in-memory list and the stored value cleared.
        DialogHelper.getInstance().showCommonDialogMessage(this, "确认删除全部历史记录？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                tc_words.removeAllTags();
                historyWords.clear();
                // Storing null makes the next initTagsAndHotWords find no history and start with
                // an empty list.
                Hawk.put(SEARCH_KEY_PREFIX + userId, null);
                TextViewUtils.setVisible(ll_words, false);
            }
        });
    }

    //-----------------override methods-------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = UserManager.getInstance().getUserId();
        // The row count must be set before initResultList builds the loader on pageBean.
        pageBean.setRows(20);
        // Runs first because search, switchPanel and saveHistory all use historyWords.
        initTagsAndHotWords();
        initTitleBar();
        initKeyboardListener();
        initResultList();
        loadHotWords();
    }

    @Override
    public void refresh() {
        // irc_result is null once the view binding has been unbound.
        if (irc_result != null) {
            irc_result.setRefreshing(true);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    void onClick(View v) {
        // Cancel closes the screen; the delete icon asks for confirmation before clearing the
        // history.
        switch (v.getId()) {
            case R.id.iv_delete:
                showClearHistoryDialog();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    //-----------------requests-------------------

    private void onLoadMore(Object o) {
        loadSearchResult();
    }

    private void loadHotWords() {
        rxManager.add(RetrofitManager.getDefaultService().getHotArticles(userId).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<List<Article>>>() {
            @Override
            protected void onSuccess(ResultBean<List<Article>> bean) {
                // The hot section is shown only when the response holds articles; an empty or
                // missing list hides it.
                if (!CollectionUtils.isEmpty(bean.results)) {
                    TextViewUtils.setVisible(rl_hot, true);
                    hotAdapter.setArticles(bean.results);
                } else {
                    TextViewUtils.setVisible(rl_hot, false);
                }
            }
        }));
    }
}
