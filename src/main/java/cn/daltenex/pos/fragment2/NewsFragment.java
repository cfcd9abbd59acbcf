package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ArticleSummaryAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.Article;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * Paged article list of one news category (a tab of the share-news screens). The category type
 * picks the item layout: "2" two columns with the brief, "3" three columns with the duration,
 * anything else one column. A tapped article opens in the article page, from where it is shared.
 */
public class NewsFragment extends BaseFragment {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private String cateId;
    private String parentId;
    private String categoryType;
    private boolean loaded;
    private ResultPageLoader pageLoader;

    /**
     * @param loadNow true loads the first page when the view is built, false waits for lazyLoad
     * @param shareable the list is for sharing articles (all callers pass true)
     */
    public static NewsFragment newInstance(String cateId, String parentId, String categoryType,
                                           boolean loadNow, boolean shareable) {
        NewsFragment fragment = new NewsFragment();
        fragment.cateId = cateId;
        fragment.parentId = parentId;
        fragment.categoryType = categoryType;
        fragment.loaded = loadNow;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        int layoutId = R.layout.item_article_share2;
        int columns = 1;
        int type = 1;
        if ("2".equals(categoryType)) {
            layoutId = R.layout.item_article_share3;
            columns = 2;
            type = 2;
        } else if ("3".equals(categoryType)) {
            layoutId = R.layout.item_article_share4;
            columns = 3;
            type = 3;
        }
        ArticleSummaryAdapter adapter = new ArticleSummaryAdapter(context, layoutId, type);
        pageLoader = new ResultPageLoader(irc, adapter, pageBean, o -> requestArticles());
        if (columns == 1) {
            PosCommonHelper.getInstance().setupLinearList(irc, context, adapter, pageLoader, loaded);
        } else {
            PosCommonHelper.getInstance().setupGridList(irc, columns, context, adapter, pageLoader, loaded);
        }
        adapter.setOnItemClickListener(new OnItemClickListener<Article>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Article article, int position) {
                UserManager.getInstance().openArticleItem(article.id, article.getTitle(), article.thumb,
                        article.getDesc());
            }
        });
    }

    private void requestArticles() {
        rxManager.add(RxApiService.getInstance().requestFourStringsPaged(pageLoader, cateId, parentId,
                null, null, pageBean.getLoadPage(), pageBean.getRows()));
    }

    /**
     * Loads the first page once, when the tab is first shown.
     */
    @Override
    public void lazyLoad() {
        if (!loaded && irc != null) {
            loaded = true;
            irc.setRefreshing(true);
        }
    }

    @Override
    public void refresh() {
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }
}
