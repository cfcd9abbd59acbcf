/*
 * Shows the signed-in user's forwarded articles as a paged list, and lets the user open or delete
 * each one. initView reads the user id and builds the list. The page loader's callback calls
 * fetchArticles, which requests the current page for that user and hands the response back to the
 * same loader. A delete goes through a confirmation dialog, then a delete request with the
 * article's share_id, then a toast and refresh().
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ForwardArticleAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ForwardArticle;
import cn.daltenex.pos.bean.ShareLogBean;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Route(path = "/activity2/HistoryForwardActivity")
public class HistoryForwardActivity extends BaseActivity {

  @BindView(R.id.irc) IRecyclerView irc;
  /**
   * setupList builds this loader, and every page request receives it, so fetchArticles must not
   * run before initView has called setupList.
   */
  private ResultPageLoader listHelper;
  private String userId;

  private void deleteArticle(final String articleId) {
    rxManager.add(RetrofitManager.getDefaultService().deleteShare(articleId, userId)
            .compose(RxSchedulers.ioMain())
            .subscribe(new BaseCodeSubscriber<BaseBean>() {
              // Shows the message from the response, then calls refresh() on the list.
              @Override protected void onSuccess(BaseBean data) {
                HistoryForwardActivity.this.showToast(data.getMsg());
                HistoryForwardActivity.this.refresh();
              }
            }));
  }

  private void setupList() {
    // The callback ignores the result it is given. Every call just fetches the page that pageBean
    // currently points at.
    final ResultCallback resultCallback = result -> reloadList(result);
    ForwardArticleAdapter adapter = new ForwardArticleAdapter(context, R.layout.item_article_share);
    adapter.setOnItemClickListener(new OnItemClickListener<ForwardArticle>() {

      @Override public void onItemClick(ViewGroup parent, View view, ForwardArticle data, int position) {
        ShareLogBean shareLogBean = new ShareLogBean();
        // The detail screen receives a ShareLogBean of type "3" built from the tapped article,
        // with num, share_id and title copied across.
        shareLogBean.type = "3";
        shareLogBean.type_name = "转发助手";
        shareLogBean.num = data.num;
        shareLogBean.id = data.share_id;
        shareLogBean.title = data.title;

        ARouter.getInstance().build("/activity/ShareDetail2Activity")
                .withParcelable("mShareLogBean", shareLogBean)
                .navigation();
      }
    });
    adapter.setOnDeleteListener((data, position) -> onArticleAction(data, position));
    listHelper = new ResultPageLoader(irc, adapter, pageBean, resultCallback);
    PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, listHelper);
  }

  /**
   * The page number and row count come from the inherited pageBean, which was also handed to the
   * loader in setupList.
   */
  private void fetchArticles() {
    rxManager.add(RxApiService.getInstance().requestStringPagedAlt(
            userId,
            pageBean.getLoadPage(),
            pageBean.getRows(),
            listHelper));
  }

  @Override public void initView(Bundle savedInstanceState) {
    userId = UserManager.getInstance().getUserId();
    setupList();
  }

  /**
   * This only sets the refreshing state on irc and does not request data itself. It does nothing
   * when irc is not bound.
   */
  @Override public void refresh() {
    if (irc != null) {
      irc.setRefreshing(true);
    }
  }

  private void reloadList(Object object) {
    fetchArticles();
  }

  private void onArticleAction(final ForwardArticle data, int position) {
    confirmDeleteArticle(data);
  }

  private void confirmDeleteArticle(final ForwardArticle data) {
    ConfirmCallback confirmCallback = new ConfirmCallback() {
      @Override public void onConfirm() {
        deleteArticle(data.share_id);
      }
    };
    DialogHelper.getInstance().showCommonDialogMessage(this, "删除后不可恢复，确定还要删除该文章吗？", confirmCallback);
  }


  @Override public int getLayoutId() {
    return R.layout.common_irecycleview;
  }

  @Override public String getTitleText() {
    return "历史文章";
  }
}
