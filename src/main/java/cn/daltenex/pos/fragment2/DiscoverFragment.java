/*
 * Builds a refreshable home screen: a list whose header holds the user's greeting and date, a row
 * of stat cards, a banner carousel and a paged icon grid, with task categories as the list rows.
 * initView reads the user, wires the header once through initHeader, then loadAll binds the header
 * and fires the summary, banner, icon-group and task requests through rxManager, each of which
 * turns the refresh spinner off on success or error. A summaries response chains into the ranking
 * request, which rebuilds the stat cards, appends a ranking card and asks whether performance
 * needs confirming. That answer can raise a dialog and recolor the first card's tip. A one-time
 * request shows a paged ranking-alert dialog, and a "submit_task_success" event reloads only the
 * tasks.
 */
package cn.daltenex.pos.fragment2;

import android.annotation.SuppressLint;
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
import cn.daltenex.pos.adapter2.TaskCateAdapter;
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
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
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
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.CheckableImageView;
import com.jaydenxiao.common.convenientbanner.ConvenientBanner;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

// 首页
public class DiscoverFragment extends BaseFragment{

    /**
     * The list that hosts the inflated header as a header view and the task categories as rows,
     * and that drives pull-to-refresh; injected through the ButterKnife annotation.
     */
    @BindView(R.id.irc) IRecyclerView irc;
    /**
     * Created in initHeader; loadTasks replaces its whole content on each successful response.
     */
    private TaskCateAdapter taskAdapter;
    //头部
    private ImageView headImage;
    private ImageView scanImage;
    private TextView nameText;
    private TextView amPmText;
    private TextView dateText;
    /**
     * Holds the stat cards in insertion order. Child positions matter: addStatView styles a card
     * by its position, toggleAmountVisibility masks only children 0 and 1, and updateTipText edits
     * only child 0.
     */
    private LinearLayout dataContainer;

    /**
     * Current show/hide state of the amounts; flipped by onEyeToggle and reapplied by
     * refreshStatViews after every rebuild, so new cards follow the last choice.
     */
    private boolean eyeOpen = true;
    private ConvenientBanner banner;
    private FrameLayout bannerContainer;
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, IndexIconFragment> iconFragments = new HashMap<>();
    /**
     * Cleared and refilled by setupIcons; this same list instance is handed to the pager adapter
     * when the adapter is first created.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    /**
     * One indicator dot per icon page, in the same order as the pager positions, so a page index
     * is also a dot index.
     */
    ArrayList<ImageView> dotViews = new ArrayList<>();
    private LinearLayout dotsContainer;
    private ViewPager pager;
    private FragmentTabAdapter iconPagerAdapter;
    private MagicIndicator magicIndicator;
    private TextView categoryText;
    private TextView moreText;
    private RelativeLayout boxLayout;
    /**
     * The first icon group from the last successful response, with its children possibly trimmed
     * to the show count; onBoxClick passes it to the next screen.
     */
    private IconGroup iconGroup;
    /**
     * Last non-empty summary list. A size of exactly 2 switches the stat cards to the narrower
     * three-card styling in addStatView and the matching tip color in updateTipText.
     */
    private List<StatSummary2> summaries;
    /**
     * Kept so onStart restarts the carousel's auto-scroll only when there is more than one banner.
     */
    private List<BannerBean> banners;
    private User user;
    /**
     * Position in the ranking-alert list shown by the dialog; reset to 0 each time the dialog
     * opens and moved by the next and previous buttons.
     */
    private int alertIndex;

    /**
     * Steps back one alert. The previous button and divider disappear once index 0 is reached, and
     * the next label is reset because a later alert now exists. With 3 alerts at index 2: one
     * click gives index 1 with previous still shown, a second click gives index 0 with previous
     * hidden.
     */
    private void showPreviousAlert(List alerts, View line, TextView previous, TextView next, TextView content, View clickedView) {
        alertIndex--;
        boolean first = alertIndex == 0;
        RankingAlert alert = (RankingAlert) alerts.get(alertIndex);
        setNavVisibility(line, previous, next, !first);
        TextViewUtils.setTextString(content, safeText(alert.msgContent));
        TextViewUtils.setTextString(next, "下一个");
    }

    /**
     * Used when there is only one alert: its single button opens the message screen and then
     * dismisses the dialog.
     */
    private void closeAlertAndOpenMessage(Dialog dialog, View clickedView) {
        openMessage();
        dialog.dismiss();
    }

    /**
     * Steps forward one alert. When the index passes the end, the button was showing the
     * go-to-view label, so the message screen opens and the dialog closes. With 3 alerts: 0 to 1
     * keeps the next label, 1 to 2 sets the view label because it is the last, and a further click
     * reaches 3 and closes.
     */
    private void showNextAlert(List list, Dialog dialog, View line, TextView previous, TextView next, TextView content, View clickedView) {
        alertIndex++;
        boolean last = alertIndex == list.size() - 1;
        boolean complete = alertIndex >= list.size();
        if (complete) {
            openMessage();
            dialog.dismiss();
        } else {
            RankingAlert alert = (RankingAlert) list.get(alertIndex);
            setNavVisibility(line, previous, next, true);
            TextViewUtils.setTextString(content, safeText(alert.msgContent));
            TextViewUtils.setTextString(previous, "上一个");
            TextViewUtils.setTextString(next, last ? "去查看" : "下一个");
        }
    }

    /**
     * The position comes from the carousel and indexes the filtered list given to setBanners;
     * banners without a link ignore the click.
     */
    private void onBannerClick(List list, int position) {
        BannerBean bannerBean = (BannerBean) list.get(position);
        if (!TextUtils.isEmpty(bannerBean.link)) {
            PosCommonHelper.getInstance().openWebViewWithOptions("", safeText(bannerBean.link), -1, true, true);
        }
    }

    /**
     * Fetches the banner list for the current platform, hides the carousel area when nothing comes
     * back, and keeps only the banners flagged for display before handing them to setBanners.
     */
    private void loadBanners() {
        String platformId = App.getInstance().getPlatformId();
        rxManager.add(ApiClient.getApiService().getBanners("2", platformId, "2")
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseListResult<BannerBean>>() {
            @Override
            protected void onSuccess(BaseListResult<BannerBean> res) {
                DiscoverFragment.this.irc.setRefreshing(false);
                BaseList<BannerBean> data = res.data;
                // A null body or an empty record list hides the whole banner area and skips
                // setBanners, so the previous pages stay in the carousel while hidden.
                if (data == null || CollectionUtils.isEmpty(data.records)) {
                    TextViewUtils.setVisible(bannerContainer, false);
                    return;
                }

                TextViewUtils.setVisible(bannerContainer, true);
                List<BannerBean> list = new ArrayList<>();
                for (BannerBean banner : res.data.records) {
                    if (banner.isDisplay()) {
                        list.add(banner);
                    }
                }

                setBanners(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DiscoverFragment.this.irc.setRefreshing(false);
            }
        }));
    }

    /**
     * bindHeader runs synchronously; the four requests are only subscribed here, so their
     * responses can arrive in any order and each handler updates its own part of the header or
     * list.
     */
    private void loadAll() {
        bindHeader();
        loadSummaries();
        loadBanners();
        loadIconGroups();
        loadTasks();
    }

    /**
     * Only the first returned group is used. Its flags decide whether the box row, the title and
     * the "more" text are visible, and its names fill those texts.
     */
    private void loadIconGroups() {
        rxManager.add(ApiClient.getApiService().getIconGroups("1", "2",
                App.getInstance().getPlatformId(),
                "1")
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<IconGroup>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<IconGroup>> res) {
                        DiscoverFragment.this.irc.setRefreshing(false);
                        List<IconGroup> iconGroups = res.data;
                        if (!CollectionUtils.isEmpty(iconGroups)) {
                            iconGroup = res.data.get(0);
                            TextViewUtils.setVisible(boxLayout, iconGroup.showMenu());
                            TextViewUtils.setVisible(categoryText, iconGroup.showTitle());
                            TextViewUtils.setVisible(moreText, iconGroup.showMore());
                            TextViewUtils.setTextString(categoryText, safeText(iconGroup.categoryName));
                            TextViewUtils.setTextString(moreText, safeText(iconGroup.isMoreTitle));
                            if (!CollectionUtils.isEmpty(iconGroup.childs)) {
                                int showCount = iconGroup.getShowCount();
                                // Trims the children only when the show count lies in 1..size.
                                // With 10 icons and a count of 8 the first 8 are kept; a count of
                                // 0 or 12 keeps all 10. subList returns a view over the original
                                // list, not a copy.
                                if (showCount > 0 && showCount <= iconGroup.childs.size()) {
                                    List<Icon> icons = iconGroup.childs.subList(0, showCount);
                                    LogUtils.logd("icons size = " + icons.size());
                                    iconGroup.childs = icons;
                                }
                                setupIcons(iconGroup);
                            }
                        } else {
                            // An empty or null group list shows the server's message as a toast
                            // and leaves the current icons in place.
                            DiscoverFragment.this.showToast(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DiscoverFragment.this.irc.setRefreshing(false);
                    }
                }));
    }

    /**
     * On a non-empty response the summaries are stored and the ranking request is chained; an
     * empty response leaves the existing stat cards untouched and no ranking request is made.
     */
    private void loadSummaries() {
        rxManager.add(ApiClient.getApiService().getStatSummaries(user.id)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<StatSummary2>>>() {
            @Override
            protected void onSuccess(BaseResult<List<StatSummary2>> res) {
                DiscoverFragment.this.irc.setRefreshing(false);
                //统计概览
                if (!CollectionUtils.isEmpty(res.data)) {
                    summaries = res.data;
                    loadTopStats();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DiscoverFragment.this.irc.setRefreshing(false);
            }
        }));
    }

    private void loadTasks() {
        rxManager.add(ApiClient.getApiService().listUserTasks(user.id, 1, 5)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<TaskCate>>>() {
            @Override
            protected void onSuccess(BaseResult<List<TaskCate>> res) {
                DiscoverFragment.this.irc.setRefreshing(false);
                if (res.data != null && !CollectionUtils.isEmpty(res.data)) {
                    // 空分类折叠, 直到第一个有内容的分类
                    for (TaskCate taskCate : res.data) {
                        // The assignment inside the condition sets isFold for each category while
                        // scanning: leading categories with no items are folded, and the first
                        // category with items is set unfolded and ends the scan. For [empty,
                        // empty, filled, empty] the first two fold, the third unfolds and the
                        // fourth keeps whatever value it arrived with.
                        if (!(taskCate.isFold = CollectionUtils.isEmpty(taskCate.items))) {
                            break;
                        }
                    }
                    taskAdapter.replaceAll(res.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DiscoverFragment.this.irc.setRefreshing(false);
            }
        }));
    }

    /**
     * Runs only after summaries are stored. The summary cards are rebuilt before the rank result
     * is used, so the ranking card appended here always comes after them; it is skipped when the
     * response has no data.
     */
    private void loadTopStats() {
        rxManager.add(ApiClient.getApiService().getUserPerformanceRank(user.id)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<StatSummary2>>() {
            @Override
            protected void onSuccess(BaseResult<StatSummary2> res) {
                DiscoverFragment.this.irc.setRefreshing(false);
                // 需要优先展示数据, 如果需要确认业绩则改为其他显示
                refreshStatViews(summaries);
                // 检查是否需要手动确认
                checkConfirm();
                if (res.data != null) {
                    addStatView(res.data, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DiscoverFragment.this.irc.setRefreshing(false);
            }
        }));
    }

    /**
     * True until the first confirmation dialog is shown, so the dialog appears at most once per
     * fragment instance while the tip text is still updated on every check.
     */
    private boolean confirmShown = true;
    /**
     * Shows the dialog only when confirmation is needed; only the confirm action is handled here,
     * and it navigates to the performance confirmation screen.
     */
    private void showConfirmDialog(UserConfirm confirm) {
        if (confirm.needConfirm()) {
            DialogHelper.getInstance().showConfirmDialog(getActivity(), "温馨提示", safeText(confirm.performConfirmText), "稍后确认", "去确认", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/activity2/PerformanceConfirmNewActivity").navigation();
                }
            });
        }
    }

    /**
     * The previous button and divider follow the flag, while the next button is always made
     * visible because it is the only way forward or out.
     */
    private void setNavVisibility(View line, TextView previous, TextView next, boolean visible) {
        TextViewUtils.setVisible(previous, visible);
        TextViewUtils.setVisible(line, visible);
        TextViewUtils.setVisible(next, true);
    }

    // 显示排行榜弹框
    private void showRankingDialog(List<RankingAlert> alerts) {
        // Expects a non-empty list, since the first alert is read directly; loadRankingAlerts only
        // calls this after checking for emptiness.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_ranking_dialog, null);
        TextView titleText = ButterKnife.findById(dialogView, R.id.tv_title);
        TextView contentText = ButterKnife.findById(dialogView, R.id.tv_content);
        View line = ButterKnife.findById(dialogView, R.id.v_line);
        TextView previous = ButterKnife.findById(dialogView, R.id.tv_previous);
        TextView next = ButterKnife.findById(dialogView, R.id.tv_next);
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        // The dialog is 80% of the screen width and as tall as its content.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        // With both outside touches and back cancellation disabled, the dialog closes only through
        // closeAlertAndOpenMessage or showNextAlert moving past the last alert, and both paths
        // open the message screen.
        dialog.setCancelable(false);
        alertIndex = 0;
        TextViewUtils.setTextString(contentText, safeText(alerts.get(0).msgContent));
        setNavVisibility(line, previous, next, false);
        // A single alert gets one button that goes straight to the messages; with more than one,
        // next and previous page through them, and previous starts hidden because the index is 0.
        if (alerts.size() <= 1) {
            TextViewUtils.setTextString(next, "去查看");
            next.setOnClickListener(clickedView -> closeAlertAndOpenMessage(dialog, clickedView));
        } else {
            TextViewUtils.setTextString(next, "下一个");
            next.setOnClickListener(clickedView -> showNextAlert(alerts, dialog, line, previous, next, contentText, clickedView));
            previous.setOnClickListener(clickedView -> showPreviousAlert(alerts, line, previous, next, contentText, clickedView));
        }

        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void toggleAmountVisibility(boolean visible) {
        int childCount = dataContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; ++i) {
                if (i < 2) {
                    View parent = dataContainer.getChildAt(i);
                    CheckableImageView eyeHide = parent.findViewById(R.id.civ_hide);
                    TextView num1Text = parent.findViewById(R.id.tv_num1);
                    TextView num2Text = parent.findViewById(R.id.tv_num2);
                    eyeHide.setChecked(!visible);
                    String value1 = TextViewUtils.getTagString(num1Text);
                    String value2 = TextViewUtils.getTagString(num2Text);
                    TextViewUtils.setTextString(num1Text, visible ? safeText(value1) : "***");
                    TextViewUtils.setTextString(num2Text, visible ? safeText(value2) : "**");
                }
            }
        }
    }

    /**
     * Looping, the page indicator and auto-scroll every 3000 ms are only enabled when there is
     * more than one banner; an empty list leaves the carousel as it was but still replaces the
     * stored banners.
     */
    private void setBanners(List<BannerBean> list) {
        this.banners = list;
        if (!CollectionUtils.isEmpty(list)) {
            banner.setPages(BannerImageHolder::new, list);
            banner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
            banner.setCanLoop(list.size() > 1);
            banner.setOnItemClickListener(position -> onBannerClick(list,position));
            if (list.size() > 1) {
                banner.setPageIndicator(indicatorDrawables);
                banner.startTurning(3000L);
            }
        }
    }

    /**
     * Index 0 is the normal dot and index 1 the selected dot; shared by the banner indicator and
     * the icon page dots.
     */
    private final int[] indicatorDrawables = new int[] {
            R.drawable.shape_pager_indicator_normal,
            R.drawable.shape_pager_indicator_selected};

    // 更新提示
    private void updateTipText(boolean needConfirm) {
        // Touches only the first card, and not for boss users. Without a pending confirmation the
        // original tip is restored from the tag stored in addStatView and recolored to the first
        // card's normal color for that layout (matching addStatView), so the tip returns to normal
        // after confirming.
        if (dataContainer.getChildCount() > 0 && !user.isBoss()) {
            View statView = dataContainer.getChildAt(0);
            TextView tipText = statView.findViewById(R.id.tv_tip);
            if (tipText != null) {
                String text = TextViewUtils.getTagString(tipText);
                if (needConfirm) {
                    text = "有待确认的业绩";
                }
                boolean isSpecial =  summaries != null && summaries.size() == 2;
                TextViewUtils.setTextColorRes(tipText, needConfirm ? R.color.col_F03D1B : (isSpecial ? R.color.col_5F5F5F : R.color.col_B58D49));
                TextViewUtils.setTextString(tipText, text);
            }
        }
    }

    // 添加统计信息
    private void addStatView(StatSummary2 same, boolean isRanking) {
        // Card width is half the screen minus 30 dp, or minus 50 dp in the two-summary layout, and
        // height keeps a 495:327 ratio. On a 1080 px screen at density 3 that gives (1080 − 90) /
        // 2 = 495 by 327 px, or (1080 − 150) / 2 = 465 by 307 px in the special layout.
        boolean isSpecial = summaries != null && summaries.size() == 2;
        View statView = LayoutInflater.from(context).inflate(R.layout.item_index_top_show_data, null);
        int s = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30)) / 2;
        int s2 = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(50)) / 2;
        int width =  isSpecial ? s2 : s;
        int height = width * 327 / 495;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // Every card, including the first, gets a 10 dp left margin, which the width formulas
        // above allow for.
        params.leftMargin = DensityUtils.dp2px(10);
        dataContainer.addView(statView, params);
        // 初始化view
        CheckableImageView eyeHide = statView.findViewById(R.id.civ_hide);
        ImageView ivRight = statView.findViewById(R.id.iv_right);
        TextView allDetailText = statView.findViewById(R.id.tv_all);
        TextView titleText = statView.findViewById(R.id.tv_title);
        TextView num1Text = statView.findViewById(R.id.tv_num1);
        TextView unit1Text = statView.findViewById(R.id.tv_unit1);
        TextView num2Text = statView.findViewById(R.id.tv_num2);
        TextView unit2Text = statView.findViewById(R.id.tv_unit2);
        TextView tipText = statView.findViewById(R.id.tv_tip);
        eyeHide.setOnClickListener(clickedView -> onEyeToggle(clickedView));
        statView.setOnClickListener(clickedView -> onStatClick(isRanking, same, clickedView));
        TextViewUtils.setTextString(titleText, isRanking ? "战力排名" : safeText(same.title));
        TextViewUtils.setTextString(num1Text, safeText(isRanking ? same.rank : same.totalAmount));
        // The tag keeps the unmasked value so toggleAmountVisibility can restore it after showing
        // asterisks.
        TextViewUtils.setTag(num1Text, safeText(isRanking ? same.rank : same.totalAmount));
        if (!isRanking) {
            TextViewUtils.setTextString(unit1Text, safeText(same.unit));
            TextViewUtils.setTextString(num2Text, safeText(same.count));
            TextViewUtils.setTag(num2Text, safeText(same.count));
            TextViewUtils.setTextString(unit2Text, "件");
        }
        String tip = isRanking ? "*集团月度业绩榜" : safeText(same.desc);
        TextViewUtils.setTextString(tipText, tip);
        // The original tip is kept in the tag so updateTipText can restore it once no confirmation
        // is pending.
        TextViewUtils.setTag(tipText, tip);
        // Counted after this card was added, so 1 means it is the first card. With two summaries
        // the cards use styles 0, 1 and 2 in order; otherwise the first card uses style 1 and
        // every later card the plain style 2 without the eye and second number.
        int childCount = dataContainer.getChildCount();
        if (isSpecial) {
            if (childCount == 1) {
                TextViewUtils.setVisible(eyeHide, true);
                TextViewUtils.setVisible(allDetailText, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg0);
                eyeHide.setImageResource(R.drawable.selector_eye_open_close0);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow0);
                TextViewUtils.setTextColorRes(titleText, R.color.col_787676);
                TextViewUtils.setTextColorRes(num1Text, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(unit1Text, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(num2Text, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(unit2Text, R.color.col_4D4853);
                TextViewUtils.setTextColorRes(tipText, R.color.col_5F5F5F);
            } else if (childCount == 2) {
                TextViewUtils.setVisible(eyeHide, true);
                TextViewUtils.setVisible(allDetailText, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg1);
                eyeHide.setImageResource(R.drawable.selector_eye_open_close1);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow1);
                TextViewUtils.setTextColorRes(titleText, R.color.col_A97536);
                TextViewUtils.setTextColorRes(num1Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(unit1Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(num2Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(unit2Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tipText, R.color.col_B58D49);
            } else {
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg2);
                TextViewUtils.setVisible(eyeHide, false);
                TextViewUtils.setVisible(allDetailText, true);

                TextViewUtils.setVisible(unit1Text, false);
                TextViewUtils.setVisible(num2Text, false);
                TextViewUtils.setVisible(unit2Text, false);

                ivRight.setImageResource(R.mipmap.icon_index_top_arrow2);
                TextViewUtils.setTextColorRes(titleText, R.color.white);
                TextViewUtils.setTextColorRes(num1Text, R.color.white);
                TextViewUtils.setTextColorRes(tipText, R.color.col_BFC9E1);
                // Text size is picked from the shown value: a rank such as 12 gets 28 sp, while a
                // value containing a decimal point or letters gets 18 sp.
                String text = TextViewUtils.getTrimmedText(num1Text);
                float textSize = android.text.TextUtils.isDigitsOnly(text) ? 28 : 18;
                num1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        } else {
            if (childCount == 1) {
                TextViewUtils.setVisible(eyeHide, true);
                TextViewUtils.setVisible(allDetailText, false);
                statView.setBackgroundResource(R.mipmap.icon_index_top_bg1);
                eyeHide.setImageResource(R.drawable.selector_eye_open_close1);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow1);
                TextViewUtils.setTextColorRes(titleText, R.color.col_A97536);
                TextViewUtils.setTextColorRes(num1Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(unit1Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(num2Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(unit2Text, R.color.col_83470C);
                TextViewUtils.setTextColorRes(tipText, R.color.col_B58D49);
            } else {
                TextViewUtils.setVisible(eyeHide, false);
                TextViewUtils.setVisible(allDetailText, true);

                TextViewUtils.setVisible(unit1Text, false);
                TextViewUtils.setVisible(num2Text, false);
                TextViewUtils.setVisible(unit2Text, false);

                statView.setBackgroundResource(R.mipmap.icon_index_top_bg2);
                ivRight.setImageResource(R.mipmap.icon_index_top_arrow2);
                TextViewUtils.setTextColorRes(titleText, R.color.white);
                TextViewUtils.setTextColorRes(num1Text, R.color.white);
                TextViewUtils.setTextColorRes(tipText, R.color.col_BFC9E1);
                String text = TextViewUtils.getTrimmedText(num1Text);
                float textSize = android.text.TextUtils.isDigitsOnly(text) ? 28 : 18;
                num1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
    }

    /**
     * Clears every card, including a previous ranking card, and rebuilds from the list; the eye
     * state is reapplied because new cards always start with their real values shown.
     */
    private void refreshStatViews(List<StatSummary2> summaries) {
        dataContainer.removeAllViews();
        for (StatSummary2 same : summaries) {
            addStatView(same, false);
        }
        toggleAmountVisibility(eyeOpen);
    }

    /**
     * Called only from initView, not on refresh, so the alert dialog appears once per fragment
     * creation; errors go only to the base subscriber's handling.
     */
    private void loadRankingAlerts() {
        rxManager.add(ApiClient.getApiService().getRankingAlerts()
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<RankingAlert>>>() {
            @Override
            protected void onSuccess(BaseResult<List<RankingAlert>> res) {
                if (!CollectionUtils.isEmpty(res.data)) {
                    showRankingDialog(res.data);
                }
            }
        }));
    }

    /**
     * The response is asynchronous, so the ranking card has usually been appended by the time the
     * tip is updated; this does not matter because updateTipText only edits the first card.
     */
    private void checkConfirm() {
        rxManager.add(ApiClient.getApiService().getUserConfirm(user.id)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>() {
            @Override
            protected void onSuccess(BaseResult<UserConfirm> res) {
                UserConfirm confirm = res.data;
                if (confirm != null && confirm.needConfirm()) {
                    if (confirmShown) {
                        confirmShown = false;
                        showConfirmDialog(confirm);
                    }
                    updateTipText(true);
                } else {
                    updateTipText(false);
                }
            }
        }));
    }

    private String getGreeting() {
        // Formats the current time as a two-digit 24-hour hour in the device's default time zone
        // and parses it back, so 14:05 gives 14 and the afternoon suffix.
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.CHINA);
        Date date = new Date();
        String formatTime = formatter.format(date);
        int hours = Integer.parseInt(formatTime);
        // Hours 0–10 give morning, 11–12 noon, 13–17 afternoon and 18–23 evening. The full-width
        // comma joins the greeting to the name.
        if (hours >= 0 && hours < 11) {
            return "，上午好";
        } else if (hours >= 11 && hours < 13) {
            return "，中午好";
        } else if (hours >= 13 && hours < 18) {
            return "，下午好";
        } else if (hours >= 18 && hours <= 23) {
            return "，晚上好";
        } else {
            return "";
        }
    }

    /**
     * Produces the zero-padded month and day, then a space and the full weekday name, both in the
     * device's default locale.
     */
    private String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MM-dd");
        SimpleDateFormat weekFormatter = new SimpleDateFormat("EEEE");
        return monthFormatter.format(date) + " " + weekFormatter.format(date);
    }

    /**
     * Runs on every refresh, so the greeting and date stay current while the fragment stays open;
     * it reads the user captured in initView.
     */
    private void bindHeader() {
        ImageLoader.display(context, headImage, safeText(user.avatar));
        TextViewUtils.setTextString(nameText, user.realName);
        TextViewUtils.setTextString(amPmText, getGreeting());
        TextViewUtils.setTextString(dateText, getCurrentDate());
        headImage.setOnClickListener(view -> onHeadClick(view));
    }

    /**
     * Must run before any loader, because it assigns the header view fields they write to and the
     * adapter that loadTasks fills.
     */
    private void initHeader() {
        // The list only supports pull-to-refresh; the tasks are not paged further from here.
        irc.setLoadMoreEnabled(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_discover_header2, null);
        irc.addHeaderView(contentView);
        dataContainer = contentView.findViewById(R.id.ll_data_container);
        pager = contentView.findViewById(R.id.vp_box);
        dotsContainer = contentView.findViewById(R.id.ll_dots);
        headImage = contentView.findViewById(R.id.iv_head);
        scanImage = contentView.findViewById(R.id.iv_scan);
        nameText = contentView.findViewById(R.id.tv_name);
        amPmText = contentView.findViewById(R.id.tv_am_pm);
        dateText = contentView.findViewById(R.id.tv_date);

        boxLayout = contentView.findViewById(R.id.rl_box);
        categoryText = contentView.findViewById(R.id.tv_category);
        moreText = contentView.findViewById(R.id.tv_more);

        banner = contentView.findViewById(R.id.banner);
        bannerContainer = contentView.findViewById(R.id.fl_banner);
        taskAdapter = new TaskCateAdapter(context, R.layout.item_index_task_container2);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(manager);
        irc.setAdapter(taskAdapter);
        irc.setOnRefreshListener(() -> onRefresh());
        boxLayout.setOnClickListener(clickedView -> onBoxClick(clickedView));
        scanImage.setOnClickListener(clickedView -> onScanClick(clickedView));
    }

    /**
     * Splits the icons into pages of colCount each, rounding up. For 10 icons and 4 columns the
     * remainder is 2, giving 3 pages covering [0,4), [4,8) and [8,10); 8 icons give 2 full pages.
     * colCount is a divisor, so it must not be zero.
     */
    private void setupIcons(IconGroup group) {
        List<Icon> icons = group.childs;

        int colCount = group.getColCount();
        int iconCount = icons.size();

        int remainCount = iconCount % colCount;
        int totalPage = (iconCount / colCount) + (remainCount > 0 ? 1 : 0);
        LogUtils.logd("totalPage = " + totalPage);
        // 循环组装fragment
        pages.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < totalPage; ++i) {
            titles.add("第" + i + "页");
            // The end index is the list size when there is one page, the partial end for a last
            // page with a remainder, and otherwise the next multiple of colCount.
            List<Icon> pageData = icons.subList(
                    i * colCount,
                    totalPage == 1 ? icons.size() : (i == totalPage - 1 && remainCount > 0 ? i * colCount + remainCount : (i + 1) * colCount));
            LogUtils.logd("data = " + pageData.size());
            pages.add(IndexIconFragment.newInstance(pageData, colCount));
        }

        // The adapter is created once; later refreshes push new pages and titles into it instead
        // of building another adapter.
        if (iconPagerAdapter == null) {
            iconPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), pages, titles);
            pager.setAdapter(iconPagerAdapter);
        } else {
            iconPagerAdapter.setData(pages, titles);
        }
        dotsContainer.removeAllViews();
        dotViews.clear();

        for (int i = 0; i < totalPage; i++) {
            ImageView dotView = new ImageView(getContext());
            dotView.setPadding(8, 0, 8, 0);
            // Only the first dot starts selected, matching the pager's first page.
            if (dotViews.isEmpty()) {
                dotView.setImageResource(indicatorDrawables[1]);
            } else {
                dotView.setImageResource(indicatorDrawables[0]);
            }

            dotViews.add(dotView);
            dotsContainer.addView(dotView);
        }

        // Cleared first so repeated refreshes don't stack listeners that would each update the
        // dots.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each pass marks the selected dot and resets dot i if it is another page, so when
                // the loop ends only the selected position is highlighted.
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(position).setImageResource(indicatorDrawables[1]);
                    if (position != i) {
                        dotViews.get(i).setImageResource(indicatorDrawables[0]);
                    }
                }
            }
        });
    }

    private void onEyeToggle(View view) {
        // Flips the stored state first, then applies it, so the next refreshStatViews keeps the
        // same choice.
        toggleAmountVisibility(eyeOpen = !eyeOpen);
    }

    /**
     * The ranking card opens its URL in a web view; summary cards go to the team screen for
     * "special", the personal query screen for "normal", and do nothing for any other or empty
     * user type.
     */
    private void onStatClick(boolean isRanking, StatSummary2 same, View view) {
        if (isRanking) {
            PosCommonHelper.getInstance().openWebViewNoRefresh("", safeText(same.moreUrl), -1, true);
        } else if (!TextUtils.isEmpty(same.userType)){
            switch (same.userType) {
                case "special": {
                    ARouter.getInstance().build("/activity2/TeamPerformanceActivity").navigation();
                    break;
                }
                case "normal": {
                    ARouter.getInstance().build("/activity2/PerformanceQuery2Activity").navigation();
                    break;
                }
            }
        }
    }

    /**
     * Shows the spinner explicitly, then reloads everything loadAll covers; ranking alerts are not
     * fetched again.
     */
    private void onRefresh() {
        irc.setRefreshing(true);
        loadAll();
    }

    /**
     * Passes the group as last loaded and trimmed by loadIconGroups, not the full server list.
     */
    private void onBoxClick(View view) {
        ARouter.getInstance()
                .build("/activity2/MagicBox2Activity")
                .withObject("iconGroup", iconGroup)
                .navigation();
    }

    private static void onScanClick(View view) {
        ARouter.getInstance().build("/activity/ScanBarCodeActivity")
                .withInt("openFlag", 2)
                .navigation();
    }

    /**
     * The user must be read before initHeader and loadAll, because bindHeader and the loaders read
     * its avatar, name and id. The list gets a 10 dp bottom padding.
     */
    @Override
    protected void initView() {
        int margin = DensityUtils.dp2px(10);
        irc.setPadding(0, 0, 0, margin);
        user = UserManager.getInstance().getUser();
        initHeader();
        loadAll();
        loadRankingAlerts();
        registerEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始滚动
        if (banner != null && banners != null && banners.size() > 1) {
            banner.startTurning(3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止滚动
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    private void openMessage() {
        ARouter.getInstance().build("/activity2/MessageActivity").navigation();
    }

    /**
     * Listens through the same rxManager that holds the requests; the event's string payload is
     * ignored.
     */
    private void registerEvents() {
        rxManager.on("submit_task_success", (String s) -> {
            onTaskSubmitted(s);
        });
    }

    /**
     * Empty body: clicking the avatar has no effect.
     */
    private static void onHeadClick(View view) {

    }

    /**
     * Only the task list reloads after a task submission; the header and stat cards keep their
     * current data.
     */
    private void onTaskSubmitted(String s) {
        loadTasks();
    }
}
