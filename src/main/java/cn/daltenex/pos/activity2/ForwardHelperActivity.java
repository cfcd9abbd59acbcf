/*
 * Runs the forwarding-helper screen: a link field where the user enters an article address to
 * preview, with a list of hot articles below it. The link field starts locked behind an add
 * button. Tapping add unlocks it and opens the keyboard, and hiding the keyboard while the field
 * is empty returns it to the locked state. A url passed in through routing prefills the field
 * instead. The article list is driven by a ResultPageLoader whose callback reloads the list, and
 * the title bar's right button opens the forwarding history.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.activity.ForwardHelperUserGuideActivity;
import cn.daltenex.pos.adapter.HotArticleAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.HotArticle;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.KeyboardHeightObserver;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Route(path = "/activity2/ForwardHelperActivity")
public class ForwardHelperActivity extends BaseActivity {

    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.et_link)
    EditText et_link;
    @BindView(R.id.tv_user_guide)
    TextView tv_user_guide;
    @BindView(R.id.tv_preview_link)
    TextView tv_preview_link;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    private ResultPageLoader articleController;

    /**
     * Injected from the "mUrl" extra. previewLink reads the text field instead, through a local
     * variable of the same name that shadows this field.
     */
    @Autowired
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.layout_forward_helper_header2;
    }

    @Override
    public String getTitleText() {
        return "转发助手";
    }

    private void previewLink() {
        String url = TextViewUtils.getTrimmedText(et_link);
        boolean isUrl = url.startsWith("http://") || url.startsWith("https://");
        if (!isUrl) {
            showToast("请输入正确的转发文章地址");
            return;
        }
        //隐藏键盘
        KeyboardUtils.hideSoftInput(et_link);
        //打开文章详情页
        UserManager.getInstance().openArticleById(rxManager, context, url);
    }

    private void setupViews() {

        // Pull-to-refresh is off, so the list reloads only through loadHotArticles.
        irc.setRefreshEnabled(false);
        irc.setNoDataViewFullScreen(false);


        UserManager.getInstance().setLeftDrawable(tv_add, R.mipmap.icon_add_link_zx365, R.mipmap.icon_add_link);
        //使用指南
        tv_user_guide.setOnClickListener(v -> onUserGuideClick(v));
        //注册文字改变事件，控制预览按钮的启用与禁用
        rxManager.add(RxTextView.textChangeEvents(et_link)
                .map(AppConstants.TEXT_CHANGE_FILTER)
                .subscribe((visible) -> {
                    tv_preview_link.setEnabled(visible);
                }));
        iv_question.setOnClickListener(v -> onQuestionClick(v));
        tv_add.setOnClickListener(v -> onAddLinkClick(v));
        tv_preview_link.setOnClickListener(v -> onPreviewClick(v));
        //处理键盘弹出与收起事件
        KeyboardHeightObserver.observe(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int height) {

                // Only a field that is empty after trimming is locked again. Text already typed
                // keeps the field editable and the add button hidden.
                if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_link))) {
                    //禁止输入
                    et_link.setEnabled(false);
                    TextViewUtils.setVisible(tv_add, true);
                }

            }

            @Override
            public void onKeyboardShown(int height) {
                //重新输入
                et_link.setEnabled(true);
            }
        });

        // Runs after the keyboard observer is set up and replaces the locked state: the field is
        // enabled and filled, and the add button is hidden. The cursor goes after the last
        // character, for example at 20 for a 20-character url.
        if (!TextUtils.isEmpty(url)) {
            et_link.setEnabled(true);
            TextViewUtils.setTextString(et_link, url);
            TextViewUtils.setVisible(tv_add, false);
            //调整光标至最后一个位置
            et_link.setSelection(url.length());
        }
        //加载热门转发文章
        ResultCallback articlesCallback = data -> onArticlesChanged(data);
        BaseRecyclerAdapter<HotArticle> mAdapter = new HotArticleAdapter(context, R.layout.item_hot_article);
        mAdapter.setOnItemClickListener(new OnItemClickListener<HotArticle>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HotArticle item, int position) {
                UserManager.getInstance()
                        .openArticle(context, item.id, item.title,
                                item.image, null);
            }

        });
        // The loader must exist before loadHotArticles runs, because that call passes it as the
        // receiver of the results.
        articleController = new ResultPageLoader(irc, mAdapter,
                pageBean, articlesCallback);
        PosCommonHelper.getInstance().setupLinearList(irc, context, mAdapter, articleController, false);
        loadHotArticles();


    }

    private void initTitleBar() {
        setRightText(R.string.history_forward);
        setRightClickListener(v -> openHistory(v));
    }

    private void onAddLinkClick(View v) {
        //显示输入框
        TextViewUtils.setVisible(tv_add, false);
        et_link.setEnabled(true);
        //显示键盘并弹出
        KeyboardUtils.showSoftInput(et_link);

    }

    private void showForwardTip() {
        DialogHelper.getInstance().showTipWithButtons(this, null, getString(R.string.forward_url_message), "知道了", null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets up the title bar first, then the views; setupViews also starts the first article
        // load.
        initTitleBar();
        setupViews();
    }

    private void openUserGuide() {
        openActivity(ForwardHelperUserGuideActivity.class);
    }

    private void onUserGuideClick(View view) {
        openUserGuide();
    }

    private void onQuestionClick(View view) {
        showForwardTip();
    }

    private void onPreviewClick(View view) {
        previewLink();
    }

    private void onArticlesChanged(Object data) {
        loadHotArticles();
    }

    /**
     * Static because it uses no activity state; ARouter resolves the history screen by its route
     * path.
     */
    private static void openHistory(View view) {
        ARouter.getInstance()
                .build("/activity2/HistoryForwardActivity")
                .navigation();
    }

    private void loadHotArticles() {
        // Sends the fixed arguments 1 and 50 together with articleController, which receives the
        // results. The subscription is added to rxManager alongside the activity's other
        // subscriptions.
        rxManager.add(RxApiService.getInstance()
                .requestTwoIntegers(1, 50, articleController));
    }


}
