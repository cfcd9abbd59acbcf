/*
 * Shows one paged list of articles for a single news sub-category, inside a tab of the category
 * screen. Setup picks a card layout and column count from the parent category's name, then wires
 * load-more, item clicks and a scroll listener. Pages are fetched through the shared pageBean:
 * page 1 replaces the list, later pages are appended, and a failed request steps the page number
 * back. The scroll listener records whether the list is at its very top, reports it to an optional
 * callback, and answers isReady() so the parent can decide when pull-to-refresh is allowed.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ArticleCardAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ReadyChecker;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx.LoadingSubscriber;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.List;

public class NewsFragment2 extends BaseFragment implements ReadyChecker {

    @BindView(R.id.recyclerView)
    RecyclerView irc;
    /**
     * Id of this tab's own sub-category; it is sent with the parent category's id in every article
     * request.
     */
    private String categoryId;
    /**
     * True once a first load has been started or requested at creation; lazyLoad only fetches
     * while it is false.
     */
    private boolean isLoaded;
    /**
     * Parent category: its name picks the layout and its id is sent with each request.
     */
    private NewsCategory category;
    private ArticleCardAdapter adapter;
    //是否在顶部
    private boolean recyclerViewTop = true;
    private ResultCallback<Boolean> scrollTopCallback;

    /**
     * State goes straight into fields rather than into fragment arguments. When load is true, the
     * first page is requested as soon as the view is set up.
     */
    public static NewsFragment2 newInstance(String id, boolean load, NewsCategory category) {
        NewsFragment2 fragment = new NewsFragment2();
        fragment.categoryId = id;
        fragment.isLoaded = load;
        fragment.category = category;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    /**
     * Unmatched or missing names keep the defaults. For example, the second named case gives 2
     * columns with item_article_share3. The layout manager stays a single vertical list, so the
     * column count only reaches the adapter.
     */
    private void setupRecyclerView() {
        int columnCount = 1;
        int layoutId = R.layout.item_article_share2;//共享
        if (category != null && !TextUtils.isEmpty(category.name)) {
            switch (category.name) {
                case "资讯":
                    //共享
                    columnCount = 1;
                    layoutId = R.layout.item_article_share2;
                    break;
                case "杂志":
                    //共享
                    columnCount = 2;
                    layoutId = R.layout.item_article_share3;
                    break;
                case "音视频":
                    //音视频
                    columnCount = 3;
                    layoutId = R.layout.item_article_share4;
                    break;
            }
        }
        adapter = new ArticleCardAdapter(layoutId, columnCount);
        // Load-more is bound to irc, so the adapter calls requestArticles when the list nears its
        // end.
        adapter.setOnLoadMoreListener(this::requestArticles, irc);
        adapter.setOnItemClickListener(this::onItemClick);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(llm);
        irc.setAdapter(adapter);
        irc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A direction of -1 asks about scrolling upward; false means the list already
                // shows its first row.
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //在最顶部时可以刷新
                recyclerViewTop = !canScroll;
                LogUtils.logd("mIsRecyclerViewTop = " + recyclerViewTop);
                // The callback is optional; NewsTypeFragment sets it to toggle its shared
                // SwipeRefreshLayout.
                if (scrollTopCallback != null) {
                    scrollTopCallback.onResult(recyclerViewTop);
                }
            }
        });
        adapter.setEmptyView(R.layout.layout_empty_view);
        // Tabs not loaded at creation wait for lazyLoad from the parent pager.
        if (isLoaded) {
            requestArticles();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is shadowed on purpose; the field is read so the item comes from
        // ArticleCardAdapter's typed data.
        Article item = this.adapter.getItem(position);
        UserManager.getInstance().openArticleItem(item.id, item.getTitle(), item.thumb, item.getDesc());
    }

    private void requestArticles() {
        rxManager.add(RetrofitManager.getDefaultService()
                .getArticleList(categoryId, category.id, null, null,
                        pageBean.getLoadPage(), pageBean.getRows())
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<List<Article>>>() {
                    @Override
                    protected void onSuccess(ResultBean<List<Article>> bean) {
                        // Clears the refresh flag in the shared pageBean before results are
                        // applied, whatever the outcome.
                        pageBean.setRefresh(false);
                        if (!CollectionUtils.isEmpty(bean.results)) {
                            // A first-page response replaces stale rows; any other page is
                            // appended.
                            if (pageBean.getPage() == 1) {
                                adapter.setNewData(bean.results);
                            } else {
                                adapter.addData(bean.results);
                            }
                            // With totalPage 3 and page 3, load-more is closed; on page 2 it stays
                            // open for the next request.
                            if (pageBean.getPage() == bean.totalPage) {
                                //如果总页数等于当前页数,加载结束
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty result ends paging; the true argument is passed to
                            // loadMoreEnd as given.
                            adapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the page back, so a retry from loadMoreFail asks for the same page
                        // again.
                        pageBean.setPage(pageBean.getPage() - 1);
                        adapter.loadMoreFail();
                    }
                }));

    }

    @Override
    public void refresh() {
        // irc is null until the view is bound, so an early refresh is dropped.
        if (irc != null)
            requestArticles();
    }

    @Override
    public void lazyLoad() {
        // Flips the flag before refreshing so repeated tab selections fetch only once.
        if (!isLoaded) {
            isLoaded = true;
            refresh();
        }
    }

    public void setScrollTopCallback(ResultCallback<Boolean> scrollTopCallback) {
        this.scrollTopCallback = scrollTopCallback;
    }

    @Override
    public boolean isReady() {
        // Reports the top-of-list state last recorded by the scroll listener; it starts true
        // before any scroll.
        return recyclerViewTop;
    }
}
