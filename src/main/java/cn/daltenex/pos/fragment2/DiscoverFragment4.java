/*
 * Builds a home screen whose list header shows the user's greeting, stat cards, a paged icon grid
 * and a rotating banner, with a task list below the header. initView inflates the header once,
 * then loadAll binds the user row and starts separate requests for stats, banners, icons and
 * tasks; each response fills its own part and clears the pull-to-refresh spinner. The stats
 * response chains to a rank request, which rebuilds the stat cards, appends a rank card and then
 * checks for a pending performance confirmation. Ranking alerts are fetched once at startup and
 * paged through in a dialog. Fields such as statSummaries, eyeHidden, confirmShown and alertIndex
 * carry state between these asynchronous callbacks.
 */
package cn.daltenex.pos.fragment2;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter;
import cn.daltenex.pos.adapter2.TaskCategoryAdapter;
import cn.daltenex.pos.adapter2.BannerImageHolder;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BannerBean;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.IconGroup;
import cn.daltenex.pos.bean2.RankingAlert;
import cn.daltenex.pos.bean2.StatSummary2;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.CheckableImageView;
import com.jaydenxiao.common.convenientbanner.ConvenientBanner;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The header views are created once per view in initHeader; a refresh reuses them and only reloads
 * their content.
 */
@Deprecated
public class DiscoverFragment4 extends BaseFragment {
    /**
     * The recycler hosts both the inflated header and the task list rows supplied by taskAdapter.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;


    /**
     * Set only by a non-empty stats response. Its size drives card styling: exactly two summaries
     * selects the narrower three-style layout in addStatView, and updateTipView checks the same
     * test.
     */
    private List<StatSummary2> statSummaries;
    /**
     * First group from the icon response, after trimming to its show count; handed to the magic
     * box screen on click and stays null until icons load.
     */
    private IconGroup iconGroup;

    //头部布局
    private LinearLayout dataContainer;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private LinearLayout dotsContainer;
    private ImageView avatarView;
    private ImageView scanView;
    private TextView nameView;
    private TextView amPmView;
    private TextView dateView;
    private RelativeLayout boxLayout;
    private TextView categoryView;
    private TextView moreView;
    private ConvenientBanner banner;
    private FrameLayout bannerContainer;


    private TaskCategoryAdapter taskAdapter;
    private FragmentTabAdapter tabAdapter;
    private User currentUser;
    /**
     * Index 0 is the normal dot and index 1 the selected dot; both the banner indicator and the
     * icon page dots use this pair.
     */
    private final int[] dotIcons = new int[]{R.drawable.shape_pager_indicator_normal,R.drawable.shape_pager_indicator_selected};
    /**
     * One dot per icon page, rebuilt by bindIcons and read by the page change listener.
     */
    ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * Reused across refreshes: bindIcons clears and refills it before handing it to the tab
     * adapter.
     */
    private final ArrayList<Fragment> pageFragments = new ArrayList<Fragment>();
    private final Map<Integer,IndexIconFragment> indexFragments = new HashMap<Integer,IndexIconFragment>();
    /**
     * Position within the ranking alert list currently in the dialog; reset to 0 each time a
     * dialog is built.
     */
    private int alertIndex;
    /**
     * Last banner list passed to showBanners; onStart reads it to decide whether to resume
     * auto-turning.
     */
    private List<BannerBean> banners;
    /**
     * Flipped by the eye icon and passed to toggleHidden, where true shows the real figures and
     * false shows asterisks, so cards start with figures visible.
     */
    private boolean eyeHidden = true;
    /**
     * One-shot guard: the confirm dialog appears at most once per fragment instance, while the tip
     * text is still updated on every check.
     */
    private boolean confirmShown = true;
    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    @Override
    protected void initView() {
        // Gives the list 10dp of bottom padding.
        int interval = DensityUtils.dp2px(10f);
        irc.setPadding(0, 0, 0, interval);
        // The user is read once here; every request below uses this object's id and a refresh does
        // not re-read it.
        currentUser = UserManager.getInstance().getUser();
        // Must run before loadAll, because every response callback writes into header views and
        // taskAdapter created here.
        initHeader();
        loadAll();
        // Ranking alerts are requested only here, so a pull-to-refresh never shows the alert
        // dialog again.
        loadRankingAlerts();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mirrors showBanners: auto-turning resumes only when more than one banner is shown, every
        // 3000 ms.
        if (banner != null && banners != null && banners.size() > 1) {
            banner.startTurning(3000);
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Stops rotation while the fragment is not visible; onStart restarts it.
        if (banner != null) {
            banner.stopTurning();
        }
    }

    public static DiscoverFragment4 newInstance() {
        return new DiscoverFragment4();
    }


    /**
     * Binds the user row synchronously, then starts four requests with no ordering between them;
     * each response clears the refresh spinner on its own, so the spinner stops when the first one
     * returns.
     */
    private void loadAll() {
        bindHeader();
        loadStats();
        loadBanners();
        loadIcons();
        loadTasks();
    }

    private void loadBanners(){
        String platformId = App.getInstance().getPlatformId();
        // The literal query arguments are passed through unchanged; only banners whose isDisplay
        // is true survive the filter below.
        rxManager.add(ApiClient.getApiService().getBanners("2",platformId,"2")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseListResult<BannerBean>>() {
                    @Override
                    protected void onSuccess(BaseListResult<BannerBean> baseResult) {
                        irc.setRefreshing(false);
                        BaseList<BannerBean> result = baseResult.data;
                        // When the response holds no records, showBanners is skipped and the
                        // previous banner state stays; a non-empty response whose entries are all
                        // hidden still reaches showBanners with an empty list, which hides the
                        // container.
                        if(result != null && !CollectionUtils.isEmpty(result.records)){
                            List<BannerBean> banners = new ArrayList<BannerBean>();
                            for(BannerBean banner : result.records){
                                if(banner.isDisplay()){
                                    banners.add(banner);
                                }
                            }
                            showBanners(banners);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    private void loadIcons(){
        // Only the first returned group is used; its flags set the visibility of the box, title
        // and more label before the icons are paged.
        rxManager.add(ApiClient.getApiService().getIconGroups("1","2",App.getInstance().getPlatformId(),"1")
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<IconGroup>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<IconGroup>> baseResult) {
                        irc.setRefreshing(false);
                        if (!CollectionUtils.isEmpty(baseResult.data)) {
                            iconGroup = baseResult.data.get(0);
                            TextViewUtils.setVisible(boxLayout,iconGroup.showMenu());
                            TextViewUtils.setVisible(categoryView,iconGroup.showTitle());
                            TextViewUtils.setVisible(moreView,iconGroup.showMore());
                            TextViewUtils.setTextString(categoryView,safeText(iconGroup.categoryName));
                            TextViewUtils.setTextString(moreView,safeText(iconGroup.isMoreTitle));
                            if(!CollectionUtils.isEmpty(iconGroup.childs)){
                                List<Icon> icons = iconGroup.childs;
                                //优先处理最大展示数
                                int showCount = iconGroup.getShowCount();
                                // The show count trims the icons only when it lies between 1 and
                                // the child count; e.g. 8 with 12 children keeps the first 8,
                                // while 0 or 15 keeps all 12. The trimmed list is stored back so
                                // the magic box screen receives it too.
                                if(showCount > 0 && showCount <= iconGroup.childs.size()){
                                    icons = iconGroup.childs.subList(0,showCount);
                                    LogUtils.logd("icons size = " + icons.size());
                                    iconGroup.childs = icons ;
                                }
                                bindIcons(iconGroup);
                            }
                        }else{
                            // An empty group list shows the server message as a toast and leaves
                            // the icon area unchanged.
                            showToast(baseResult.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    private void loadStats(){
        // Only a non-empty stats list is stored and triggers the rank request; otherwise the
        // existing cards stay as they are.
        rxManager.add(ApiClient.getApiService().getStatSummaries(currentUser.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<StatSummary2>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<StatSummary2>> baseResult) {
                        irc.setRefreshing(false);
                        if (!CollectionUtils.isEmpty(baseResult.data)) {
                            statSummaries = baseResult.data;
                            loadTopData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    private void loadTasks(){
        // Requests the first page of 10 task categories; the adapter is replaced only when the
        // response is non-empty.
        rxManager.add(ApiClient.getApiService().listUserTasks(currentUser.id,1,10)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<TaskCate>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<TaskCate>> baseResult) {
                        irc.setRefreshing(false);
                        if (baseResult.data != null && !CollectionUtils.isEmpty(baseResult.data)) {
                            taskAdapter.replaceAll(baseResult.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    private void loadTopData(){
        // Rebuilds the summary cards only after the rank arrives, so the rank card is always
        // appended last. checkConfirm runs after refreshStats because updateTipView edits the
        // first card. If this request fails, the summary cards are not rebuilt.
        rxManager.add(ApiClient.getApiService().getUserPerformanceRank(currentUser.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<StatSummary2>>() {
                    @Override
                    protected void onSuccess(BaseResult<StatSummary2> baseResult) {
                        irc.setRefreshing(false);
                        refreshStats(statSummaries);
                        checkConfirm();
                        if (baseResult.data != null) {
                            addStatView(baseResult.data,true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }
    
    /**
     * Shows a dialog only when confirmation is needed; only the confirm action is handled here,
     * and it opens the performance confirmation screen.
     */
    private void showConfirmDialog(UserConfirm userConfirm){
        if (userConfirm.needConfirm()) {
            DialogHelper.getInstance().showConfirmDialog(getActivity(), "温馨提示", safeText(userConfirm.performConfirmText), "稍后确认", "去确认", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/activity2/PerformanceConfirmNewActivity").navigation();
                }
            });
        }
    }

    /**
     * The flag shows or hides both the previous button and its divider together; the next button
     * is always visible.
     */
    private void setAlertButtons(View divider,TextView previous,TextView next,boolean isFirst){
        TextViewUtils.setVisible(previous,isFirst);
        TextViewUtils.setVisible(divider,isFirst);
        TextViewUtils.setVisible(next,true);
    }

    /**
     * Builds a dialog that cannot be cancelled and pages through the alerts. The caller passes
     * only non-empty lists, since the first alert is read at once. A single alert gets a button
     * that opens messages and closes; several alerts get next and previous buttons.
     */
    private void showRankingDialog(List<RankingAlert> alerts){
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_ranking_dialog,null);
        TextView tvTitle = ButterKnife.findById(rootLayout,R.id.tv_title);
        TextView tvContent = ButterKnife.findById(rootLayout,R.id.tv_content);
        View vLine = ButterKnife.findById(rootLayout,R.id.v_line);
        TextView tvPrevious = ButterKnife.findById(rootLayout,R.id.tv_previous);
        TextView tvNext = ButterKnife.findById(rootLayout,R.id.tv_next);


        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(rootLayout, new ViewGroup.LayoutParams(
                (int)(DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // With both outside touch and back disabled, the dialog closes only through the next
        // button past the last alert.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        alertIndex = 0;
        TextViewUtils.setTextString(tvContent,safeText(alerts.get(alertIndex).msgContent));
        // The first alert hides the previous button and its divider.
        setAlertButtons(vLine,tvPrevious,tvNext,false);
        if (alerts.size() <= 1){
            TextViewUtils.setTextString(tvNext,"去查看");
            tvNext.setOnClickListener(v -> {
                onAlertDone(dialog,v);
            });
        }else{
            TextViewUtils.setTextString(tvNext,"下一个");
            tvNext.setOnClickListener(v -> {
                onAlertNext(alerts,dialog,vLine,tvPrevious,tvNext,tvContent,v);
            });
            tvPrevious.setOnClickListener(v -> {
                onAlertPrev(alerts,vLine,tvPrevious,tvNext,tvContent,v);
            });
        }
        dialog.show();
    }



    /**
     * Applies the eye state to the first two stat cards, restoring the original figures from each
     * number view's tag; true shows the tagged values and false shows "***" and "**".
     */
    private void toggleHidden(boolean hidden){
        int totalCount = dataContainer.getChildCount();
        if (totalCount > 0) {
            for (int i = 0; i < totalCount; i++){
                // Only the first two children are touched, so later cards, including the rank card
                // when there are two summaries, are never masked.
                if ( i < 2) {
                    View childView = dataContainer.getChildAt(i);
                    CheckableImageView civHide = childView.findViewById(R.id.civ_hide);
                    TextView tvNum1 = childView.findViewById(R.id.tv_num1);
                    TextView tvNum2 = childView.findViewById(R.id.tv_num2);
                    // The eye icon is checked when figures are masked.
                    civHide.setChecked(!hidden);
                    String origin1 = TextViewUtils.getTagString(tvNum1);
                    String origin2 = TextViewUtils.getTagString(tvNum2);
                    TextViewUtils.setTextString(tvNum1, hidden ? safeText(origin1) : "***");
                    TextViewUtils.setTextString(tvNum2, hidden ? safeText(origin2) : "**");
                }
            }

        }
    }

    
    /**
     * Remembers the list for onStart, then either hides the banner area or binds the pages.
     */
    private void showBanners(List<BannerBean> banners){
        this.banners = banners;
        if (CollectionUtils.isEmpty(banners)){
            TextViewUtils.setVisible(bannerContainer,false);
        }else{
            TextViewUtils.setVisible(bannerContainer,true);
            banner.setPages(BannerImageHolder::new,banners);
            banner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
            // Looping is enabled only with more than one banner, so a single banner stays still.
            banner.setCanLoop(banners.size() > 1);
            banner.setOnItemClickListener(position -> {
                onBannerClick(banners,position);
            });

            // The dot indicator and 3000 ms auto-turning are set only for more than one banner.
            if (banners.size() > 1) {
                banner.setPageIndicator(dotIcons);
                banner.startTurning(3000);
            }

        }
    }
    
    
    
    /**
     * Replaces the first card's tip with the pending-confirmation text when needed, or restores
     * the text saved in its tag. Users for whom isBoss returns true are left unchanged.
     */
    private void updateTipView(boolean needHint){
        int totalCount = dataContainer.getChildCount();
        if (totalCount > 0 && !currentUser.isBoss()) {
            View topView = dataContainer.getChildAt(0);
            TextView tvTip = topView.findViewById(R.id.tv_tip);
            if (tvTip != null) {
                String origin = TextViewUtils.getTagString(tvTip);
                String toShow = "";
                if (needHint) {
                    toShow = "有待确认的业绩";
                }else{
                    toShow = origin;
                }
                // The restored colour matches the styling addStatView gave the first card:
                // col_5F5F5F in the two-summary layout and col_B58D49 otherwise.
                if (statSummaries != null && statSummaries.size() == 2){
                    TextViewUtils.setTextColorRes(tvTip,needHint ? R.color.col_F03D1B : R.color.col_5F5F5F);
                }else{
                    TextViewUtils.setTextColorRes(tvTip,needHint ? R.color.col_F03D1B : R.color.col_B58D49);
                }
                TextViewUtils.setTextString(tvTip,toShow);
            }
        }
    }
    
    /**
     * Inflates one stat card, appends it to the data row, binds its texts and stores the unmasked
     * values as tags for toggleHidden and updateTipView. The card's style is chosen by its
     * position, read as the child count after it is added.
     */
    private void addStatView(StatSummary2 summary,boolean isRank){
        boolean isFourCol = statSummaries != null && statSummaries.size() == 2;
        View statView = LayoutInflater.from(context).inflate(R.layout.item_index_top_show_data, null);
        // Two-summary mode subtracts 50dp before halving, otherwise 30dp. On a 1080px screen at
        // 3px per dp: (1080-150)/2 = 465 wide, or (1080-90)/2 = 495.
        int width = isFourCol ? (DensityUtils.getScreenWidth() - DensityUtils.dp2px(50)) / 2 : (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30)) / 2;
        // Keeps a 495:327 ratio; e.g. 465 wide gives 465*327/495 = 307 tall, and 495 wide gives
        // 327.
        int height = width * 327 / 495;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        params.leftMargin = DensityUtils.dp2px(10);
        // Added before styling, because the style branch below depends on the child count
        // including this card.
        dataContainer.addView(statView,params);
        CheckableImageView civHide = statView.findViewById(R.id.civ_hide);
        ImageView ivRight = statView.findViewById(R.id.iv_right);
        TextView tvAll = statView.findViewById(R.id.tv_all);
        TextView tvTitle = statView.findViewById(R.id.tv_title);
        TextView tvNum1 = statView.findViewById(R.id.tv_num1);
        TextView tvUnit1 = statView.findViewById(R.id.tv_unit1);
        TextView tvNum2 = statView.findViewById(R.id.tv_num2);
        TextView tvUnit2 = statView.findViewById(R.id.tv_unit2);
        TextView tvTip = statView.findViewById(R.id.tv_tip);
        civHide.setOnClickListener(v -> {
            onEyeClick(v);
        });
        statView.setOnClickListener(v -> {
            onStatClick(isRank,summary,v);
        });
        TextViewUtils.setTextString(tvTitle,isRank ? "战力排名" : safeText(summary.title));
        TextViewUtils.setTextString(tvNum1,safeText(isRank ? summary.rank : summary.totalAmount));
        // The tag keeps the real value so toggleHidden can restore it after masking.
        TextViewUtils.setTag(tvNum1,safeText(isRank ? summary.rank : summary.totalAmount));
        // The rank card shows only one number, so unit and count are bound just for summary cards.
        if (!isRank) {
            TextViewUtils.setTextString(tvUnit1, safeText(summary.unit));
            TextViewUtils.setTextString(tvNum2, safeText(summary.count));
            TextViewUtils.setTag(tvNum2, safeText(summary.count));
            TextViewUtils.setTextString(tvUnit2, "件");
        }
        // The tip is also tagged so updateTipView can restore it after showing the confirmation
        // hint.
        String tip = isRank ? "*集团月度业绩榜" : safeText(summary.desc);
        TextViewUtils.setTextString(tvTip,tip);
        TextViewUtils.setTag(tvTip,tip);
        // Count 1 is the first card, 2 the second, and anything higher a later card.
        int count = dataContainer.getChildCount();
        // With two summaries, the first card gets the grey theme, the second the gold theme, and
        // the third (the rank card) the plain white-text style without a count.
        if (isFourCol) {
            if (count == 1) {
                TextViewUtils.setVisible(civHide, true);
                TextViewUtils.setVisible(tvAll, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg0);
                civHide.setImageResource(R.drawable.selector_eye_open_close0);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow0);
                TextViewUtils.setTextColorRes(tvTitle, R.color.col_787676);
                TextViewUtils.setTextColorRes(tvNum1, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(tvUnit1, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(tvNum2, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(tvUnit2, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(tvTip, R.color.col_5F5F5F);
            } else if (count == 2) {
                TextViewUtils.setVisible(civHide, true);
                TextViewUtils.setVisible(tvAll, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg1);
                civHide.setImageResource(R.drawable.selector_eye_open_close1);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow1);
                TextViewUtils.setTextColorRes(tvTitle, R.color.col_A97536);
                TextViewUtils.setTextColorRes(tvNum1, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvUnit1, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvNum2, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvUnit2, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvTip, R.color.col_B58D49);
            } else {
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg2);
                TextViewUtils.setVisible(civHide, false);
                TextViewUtils.setVisible(tvAll, true);
                TextViewUtils.setVisible(tvUnit1, false);
                TextViewUtils.setVisible(tvNum2, false);
                TextViewUtils.setVisible(tvUnit2, false);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow2);

                TextViewUtils.setTextColorRes(tvTitle, R.color.white);
                TextViewUtils.setTextColorRes(tvNum1, R.color.white);
                TextViewUtils.setTextColorRes(tvTip, R.color.col_BFC9E1);
                String numToShow = TextViewUtils.getText(tvNum1);
                // A digits-only value gets 28sp and anything else 18sp; e.g. "12" stays large
                // while "12.5" drops to 18sp because of the dot.
                tvNum1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUtils.isDigitsOnly(numToShow) ? 28 : 18);
            }
        } else {
            // With any other summary count, the first card gets the gold theme and every later
            // card the plain white-text style.
            if (count == 1) {
                TextViewUtils.setVisible(civHide, true);
                TextViewUtils.setVisible(tvAll, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg1);
                civHide.setImageResource(R.drawable.selector_eye_open_close1);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow1);
                TextViewUtils.setTextColorRes(tvTitle, R.color.col_A97536);
                TextViewUtils.setTextColorRes(tvNum1, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvUnit1, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvNum2, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvUnit2, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tvTip, R.color.col_B58D49);
            } else {
                TextViewUtils.setVisible(civHide, false);
                TextViewUtils.setVisible(tvAll, true);
                TextViewUtils.setVisible(tvUnit1, false);
                TextViewUtils.setVisible(tvNum2, false);
                TextViewUtils.setVisible(tvUnit2, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg2);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow2);

                TextViewUtils.setTextColorRes(tvTitle, R.color.white);
                TextViewUtils.setTextColorRes(tvNum1, R.color.white);
                TextViewUtils.setTextColorRes(tvTip, R.color.col_BFC9E1);
                String numToShow = TextViewUtils.getText(tvNum1);
                tvNum1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUtils.isDigitsOnly(numToShow) ? 28 : 18);
            }
        }
        
    }
    
    /**
     * Clears every card, including any earlier rank card, and re-adds the summaries in order;
     * loadTopData appends the rank card afterwards.
     */
    private void refreshStats(List<StatSummary2> summaries){
        dataContainer.removeAllViews();
        for (StatSummary2 statSummary : summaries){
            addStatView(statSummary,false);
        }
        // Reapplies the current eye state so the newly built cards match it.
        toggleHidden(eyeHidden);
    }
    /**
     * Failure is left to the base subscriber; this request never touches the refresh spinner.
     */
    private void loadRankingAlerts(){
        rxManager.add(ApiClient.getApiService().getRankingAlerts()
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<RankingAlert>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<RankingAlert>> baseResult) {
                        if (!CollectionUtils.isEmpty(baseResult.data)) {
                            showRankingDialog(baseResult.data);
                        }
                    }
                }));
    }

    /**
     * Asks whether the user has performance waiting for confirmation and updates the first card's
     * tip either way.
     */
    private void checkConfirm(){
        rxManager.add(ApiClient.getApiService().getUserConfirm(currentUser.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>() {
                    @Override
                    protected void onSuccess(BaseResult<UserConfirm> baseResult) {
                        if (baseResult.data != null && baseResult.data.needConfirm()) {
                            // The flag is cleared before showing, so later refreshes update only
                            // the tip.
                            if (confirmShown) {
                                confirmShown = false;
                                showConfirmDialog(baseResult.data);
                            }
                            updateTipView(true);
                        } else {
                            updateTipView(false);
                        }
                    }
                }));
    }

    
    /**
     * Picks a greeting suffix from the 24-hour clock: 0–10 morning, 11–12 noon, 13–17 afternoon,
     * 18–23 evening; e.g. 12:30 gives "12" and the noon greeting. The leading comma lets it follow
     * the name shown in the neighbouring view.
     */
    private String greeting(){
        Date date = new Date();
        // "HH" yields 00–23, so every parsed hour falls into one of the four ranges.
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.CHINA);
        String nowHour = sdf.format(date);
        int currentTime = Integer.parseInt(nowHour);
        String str = "";
        if (currentTime >= 0 && currentTime < 11) {
            str = "，上午好";
        }else if(currentTime >= 11 && currentTime < 13){
            str = "，中午好";
        }else if(currentTime >= 13 && currentTime < 18){
            str = "，下午好";
        }else if(currentTime >= 18 && currentTime <= 23){
            str = "，晚上好";
        }
        return str;
    }
    
    /**
     * Returns month-day followed by the full weekday name, both formatted in the default locale.
     */
    private String currentDate(){
        String str = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        str = formatter.format(date);
        formatter = new SimpleDateFormat("EEEE");
        str = str + " " + formatter.format(date);
        return str;
    }
    
    /**
     * Runs on every loadAll, so a refresh also updates the greeting and date.
     */
    private void bindHeader(){

        ImageLoader.display(context,avatarView,safeText(currentUser.avatar));
        TextViewUtils.setTextString(nameView,currentUser.realName);
        TextViewUtils.setTextString(amPmView,greeting());
        TextViewUtils.setTextString(dateView,currentDate());
        avatarView.setOnClickListener(v -> {
            onHeadClick(v);
        });
    }
    
    /**
     * Inflates the header once, adds it to the recycler, disables load-more, installs the task
     * adapter and wires the refresh, box and scan handlers.
     */
    private void initHeader(){
        irc.setLoadMoreEnabled(false);
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.fragment_discover_header2, null);
        irc.addHeaderView(rootLayout);
        dataContainer = rootLayout.findViewById(R.id.ll_data_container);
        viewPager = rootLayout.findViewById(R.id.vp_box);
        dotsContainer = rootLayout.findViewById(R.id.ll_dots);
        avatarView = rootLayout.findViewById(R.id.iv_head);
        scanView = rootLayout.findViewById(R.id.iv_scan);
        nameView = rootLayout.findViewById(R.id.tv_name);
        amPmView = rootLayout.findViewById(R.id.tv_am_pm);
        dateView = rootLayout.findViewById(R.id.tv_date);
        boxLayout = rootLayout.findViewById(R.id.rl_box);
        categoryView = rootLayout.findViewById(R.id.tv_category);
        moreView = rootLayout.findViewById(R.id.tv_more);
        banner = rootLayout.findViewById(R.id.banner);
        bannerContainer = rootLayout.findViewById(R.id.fl_banner);
        taskAdapter = new TaskCategoryAdapter(context,R.layout.item_index_task_container);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(llm);
        irc.setAdapter(taskAdapter);
        irc.setOnRefreshListener(() -> {
            onRefresh();
        });
        boxLayout.setOnClickListener(v -> {
            onMagicBoxClick(v);
        });

        scanView.setOnClickListener(v -> {
            onScanClick(v);
        });
    }
    
    /**
     * Splits the icons into pages of five, one IndexIconFragment per page, and rebuilds the
     * matching dots. E.g. 12 icons give remaining 2 and 3 pages covering [0,5), [5,10) and
     * [10,12); exactly 5 icons give one page.
     */
    private void bindIcons(IconGroup iconGroup){
        List<Icon> icons = iconGroup.childs;
        int numCol = iconGroup.getColCount();

        int totalNum = icons.size();
        int remaining = totalNum % 5;
        int totalPage = totalNum / 5 + (remaining > 0 ? 1 : 0);
        LogUtils.logd("totalPage = " + totalPage);
        pageFragments.clear();
        ArrayList<String> mDataList = new ArrayList<String>();
        for (int i = 0; i < totalPage; i++){
            mDataList.add("第" + i +"页");
            int fromIndex = i * 5;
            int toIndex;
            // The last page, or the only one, runs to the end of the list so it takes the
            // remainder.
            if (totalPage == 1){
                toIndex = icons.size();
            }else if (i == totalPage - 1){
                toIndex = icons.size();
            }else{
                toIndex = (i + 1) * 5;
            }
            List<Icon> data = icons.subList(fromIndex,toIndex);

            LogUtils.logd("data = " + data.size());
            IndexIconFragment fragment = IndexIconFragment.newInstance(data,numCol);
            pageFragments.add(fragment);
        }
        // The adapter is created once and later refreshes only swap its data.
        if (tabAdapter == null){
            tabAdapter = new FragmentTabAdapter(getChildFragmentManager(),pageFragments,mDataList);
            viewPager.setAdapter(tabAdapter);
        }else{
            tabAdapter.setData(pageFragments,mDataList);
        }

        // Dots are rebuilt from scratch, and the first one is drawn as selected.
        dotsContainer.removeAllViews();
        dotViews.clear();
        for ( int i = 0; i < totalPage; i++){
            ImageView imageView = new ImageView(getContext());
            // Padding is given in pixels, not dp.
            imageView.setPadding( 8, 0, 8, 0);
            if (dotViews.isEmpty()) {
                imageView.setImageResource(dotIcons[1] );
            } else {
                imageView.setImageResource(dotIcons[0] );
            }
            dotViews.add(imageView);
            dotsContainer.addView(imageView);
        }
        // Removes the previous listener so refreshes do not stack listeners on the pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(index).setImageResource(dotIcons[1]);
                    if (index != i) {
                        dotViews.get(i).setImageResource(dotIcons[0]);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }
    
    /**
     * Flips the shared eye state and reapplies it to the cards.
     */
    private void onEyeClick(View v){
        eyeHidden = !eyeHidden;
        toggleHidden(eyeHidden);
    }
    
    /**
     * The rank card opens its moreUrl in a web view; summary cards route by userType, "special" to
     * team performance and "normal" to personal performance, and any other or empty type does
     * nothing.
     */
    private void onStatClick(boolean isRanking, StatSummary2 statSummary,View v){
        if(isRanking){
            PosCommonHelper.getInstance().openWebViewNoRefresh("",safeText(statSummary.moreUrl),-1,true);
        }else if(!TextUtils.isEmpty(statSummary.userType)){
            switch (statSummary.userType){
                case "special"://业管-业绩数据
                    ARouter.getInstance().build("/activity2/TeamPerformanceActivity").navigation();
                    break;
                case "normal"://员工-我的业绩
                    ARouter.getInstance().build("/activity2/PerformanceQuery2Activity").navigation();
                    break;
                default:

                    break;
            }
        }


    }
    
    /**
     * Shows the spinner and reloads every section except the ranking alerts.
     */
    private void onRefresh(){
        irc.setRefreshing(true);
        loadAll();
    }

    /**
     * Passes the possibly trimmed icon group, which is still null if icons have not loaded yet.
     */
    private void onMagicBoxClick(View view){
        ARouter.getInstance().build("/activity2/MagicBox2Activity")
                .withObject("iconGroup",iconGroup)
                .navigation();
    }

    private static void onScanClick(View view){
        ARouter.getInstance().build("/activity/ScanBarCodeActivity").withInt("openFlag",2).navigation();
    }
    
    private void openMessage(){
        ARouter.getInstance().build("/activity2/MessageActivity").navigation();
    }
    
    /**
     * Avatar clicks are wired in bindHeader but do nothing.
     */
    private static void onHeadClick(View v){
    }

    /**
     * Ends a single-alert dialog by opening the message list and dismissing it.
     */
    private void onAlertDone(Dialog dialog,View v){
        openMessage();
        dialog.dismiss();
    }

    /**
     * Advances through the alerts. With 3 alerts: the first click moves to index 1 with the next
     * label; the second reaches index 2 = size-1 and switches the label to the view text; the
     * third makes the index 3, opens messages and closes the dialog.
     */
    private void onAlertNext(List<RankingAlert> alerts,Dialog dialog,View divider,TextView previous,TextView next
            ,TextView content,View v){
        alertIndex++;
        boolean lastLeft = alertIndex == alerts.size() - 1;
        boolean lastDone = alertIndex >= alerts.size();
        if (lastDone) {
            openMessage();
            dialog.dismiss();
        }else{
            RankingAlert alert = alerts.get(alertIndex);
            setAlertButtons(divider,previous,next,true);
            TextViewUtils.setTextString(content,safeText(alert.msgContent));
            TextViewUtils.setTextString(previous,"上一个");
            TextViewUtils.setTextString(next,lastLeft ? "去查看" : "下一个");
        }
    }
    
    /**
     * Steps back one alert; reaching index 0 hides the previous button, so the index cannot go
     * below zero. After stepping back, the current alert is never the last, so the next label is
     * always restored.
     */
    private void onAlertPrev(List<RankingAlert> alerts,View divider,TextView previous,TextView next
            ,TextView content,View v){
        alertIndex--;
        boolean isFirst = alertIndex == 0;
        RankingAlert alert = alerts.get(alertIndex);
        setAlertButtons(divider,previous,next,!isFirst);
        TextViewUtils.setTextString(content,safeText(alert.msgContent));
        TextViewUtils.setTextString(next,"下一个");
    }
    
    /**
     * Opens the banner's link in a web view only when it is non-empty; other banners ignore
     * clicks.
     */
    private void onBannerClick(List<BannerBean> banners,int position){
        BannerBean bean = banners.get(position);
        if (!TextUtils.isEmpty(bean.link)){
            PosCommonHelper.getInstance().openWebViewWithOptions("",safeText(bean.link),-1,true,true);
        }
    }

}
