/*
 * Shows the current user's activities as a paged list that can be filtered by date. Each item
 * offers an edit action, a QR-code dialog, and, when the item reports showApplyCount(), a link to
 * its applicant list. The list's loader calls onLoadRequested, which runs loadActivities with the
 * filter fields dateType, dateStart and dateEnd and the page and rows of pageBean. Those fields
 * change only in applyFilter, so radio and date choices have no effect until OK is tapped.
 * refresh() only puts the list into its refreshing state. It runs after applyFilter and after a
 * "refresh_activity_list" event that carries "success". The top-right add icon is installed only
 * after the permission request answers true.
 */
package cn.daltenex.pos.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ActivityAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ActAddPermission;
import cn.daltenex.pos.bean.ActivityBean;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.Date;

@Route(path = "/activity/ActivityManageActivity")
public class ActivityManageActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    private ResultPageLoader loadHelper;

    /**
     * Filter values sent by loadActivities. They are written only by applyFilter, which stores
     * null for the "all" radio, for no radio, and when textOrNull returns null for a date.
     */
    private String dateStart;
    private String dateEnd;
    private String dateType;
    @BindView(R.id.rg_date)
    RadioGroup rg_date;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    /**
     * Id of the radio last checked through toggleDateRadio, or 0 after a clear. Comparing against
     * it lets a second tap on the same radio clear the group.
     */
    private int checkedDateId;


    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();
        setupDateRadios();
        checkAddPermission();
    }

    private void setupList() {
        // The loader calls this whenever it needs a page. The argument is ignored, and every load
        // goes through loadActivities.
        ResultCallback callback = this::onLoadRequested;
        ActivityAdapter adapter = new ActivityAdapter(context, R.layout.item_activity_list);
        // The first handler opens the add screen with the item's bean for editing. The second
        // shows that item's QR dialog.
        adapter.setListeners(this::openAddActivity, this::showQrDialog);
        adapter.setOnItemClickListener(new OnItemClickListener<ActivityBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ActivityBean data, int position) {
                // Items whose showApplyCount() is false ignore the tap. Otherwise the name, id and
                // joinCount are passed to the apply list.
                if (data.showApplyCount()) {
                    ARouter.getInstance()
                            .build("/activity/ActivityApplyListActivity")
                            .withString("name", data.name)
                            .withString("active_id", data.id)
                            .withString("joinCount", data.joinCount)
                            .navigation();
                }
            }
        });
        // The loader shares pageBean with loadActivities, which reads the page to load and the
        // rows per page from it.
        loadHelper = new ResultPageLoader(irc, adapter, pageBean, callback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, loadHelper);
    }

    private void setupDateRadios() {
        // Each radio gets its own click listener. The button checks itself before this runs, so
        // toggleDateRadio sees the click after the check has happened.
        for (int i = 0; i < rg_date.getChildCount(); i++) {
            rg_date.getChildAt(i).setOnClickListener(v -> onDateRadioClick(v));
        }
        // Other screens can post this event. Only the payload "success" causes a reload; see
        // onRefreshEvent.
        rxManager.on("refresh_activity_list", this::onRefreshEvent);
    }

    @OnClick({R.id.tv_filter, R.id.tv_date_end, R.id.tv_date_start, R.id.tv_ok, R.id.et_search,
            R.id.fl_search})
    void onClick(View view) {
        // fl_search is bound to this method but has no case, so a click on it passes through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_filter:
                // The filter bar is toggled from its current visibility, so each tap on tv_filter
                // flips it open or shut.
                boolean vis = fl_search.getVisibility() == View.VISIBLE;
                toggleSearchBar(tv_filter, !vis);
                break;
            // Both date fields share the picker. The chosen date is written back into the tapped
            // view as yyyy-MM-dd and is read later by applyFilter.
            case R.id.tv_date_start:
                pickDate((TextView) view);
                break;
            case R.id.tv_date_end:
                pickDate((TextView) view);
                break;
            case R.id.tv_ok:
                applyFilter();
                break;
            case R.id.et_search:
                ARouter.getInstance()
                        .build("/activity/ActivitySearchActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return "活动管理";
    }

    /**
     * Reached only from checkAddPermission when the server grants permission. Without it, the
     * screen has no add icon.
     */
    private void setupRightMenu() {
        setRightIcon(R.mipmap.icon_more);
        setRightIconClickListener(ActivityManageActivity::onAddClick);
    }

    private static void onAddClick(View view) {
        ARouter.getInstance()
                .build("/activity/ActivityAddActivity")
                .navigation();
    }

    private void onRefreshEvent(String s) {
        if (TextUtils.equals("success", s)) {
            refresh();
        }
    }

    /**
     * Maps the checked radio to dateType. getCheckedRadioButtonId() returns -1 after clearCheck,
     * so a cleared group falls to default and yields null, the same as rb_all.
     */
    private void applyFilter() {
        int checkedId = rg_date.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_year:
                dateType = "年";
                break;
            case R.id.rb_month:
                dateType = "月";
                break;
            case R.id.rb_season:
                dateType = "季度";
                break;
            case R.id.rb_all:
            default:
                dateType = null;
                break;
        }
        // The dates come from the text fields as last set by the picker. The filter bar closes
        // after the reload has started.
        dateStart = TextViewUtils.textOrNull(tv_date_start);
        dateEnd = TextViewUtils.textOrNull(tv_date_end);
        refresh();
        toggleSearchBar(tv_filter, false);
    }

    private void openAddActivity(ActivityBean data) {
        ARouter.getInstance()
                .build("/activity/ActivityAddActivity")
                .withObject("mActivityBean", data)
                .navigation();
    }

    /**
     * The dialog is closed before the image at data.qr is handed to the album saver, which gets
     * rxManager to hold its subscription.
     */
    private void onQrConfirm(Dialog dialog, ActivityBean data, View v) {
        dialog.dismiss();
        PosCommonHelper.getInstance().saveImageToAlbum(context, rxManager, data.qr);
    }

    private static void setDateText(TextView tv, Date date) {
        String text = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv, text);
    }

    protected void pickDate(TextView view) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, date -> setDateText(view, date));
    }

    /**
     * The second string argument is null here. The search screen passes its keyword in that slot,
     * while this screen sends the date filters.
     */
    private void loadActivities() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RxApiService.getInstance()
                .requestFiveStringsPagedB(loadHelper, userId, null, dateType, dateStart, dateEnd,
                        pageBean.getLoadPage(), pageBean.getRows()));
    }

    private void checkAddPermission() {
        String userId = UserManager.getInstance().getUserId();
        // The request result is delivered through RxSchedulers.ioMain(). The subscription goes
        // into rxManager like every other request on this screen.
        rxManager.add(RetrofitManager.getDefaultService()
                .getAddActivityPermission(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ActAddPermission>>() {

                    @Override
                    protected void onSuccess(ResultBean<ActAddPermission> bean) {
                        // Reads bean.results directly. A false flag leaves the title bar without
                        // the add icon.
                        if (bean.results.addActivityPermission) {
                            setupRightMenu();
                        }
                    }
                }));
    }

    private void showQrDialog(ActivityBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_activity_qr, null);
        ImageView iv_qr = ButterKnife.findById(view, R.id.iv_qr);
        TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
        TextView tv_time = ButterKnife.findById(view, R.id.tv_time);
        TextView tv_cancel = ButterKnife.findById(view, R.id.tv_cancel);
        TextView tv_ok = ButterKnife.findById(view, R.id.tv_ok);

        TextViewUtils.setTextString(tv_title, safeText(data.name));
        TextViewUtils.setTextString(tv_time, "二维码有效期至：" + safeText(data.end));
        ImageLoader.display(context, iv_qr, safeText(data.qr));

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // The dialog is 80% of the screen width. For example, 1080 px gives 864.0, which is cast
        // to 864, and its height wraps the content.
        double scale = DensityUtils.getScreenWidth() * 0.8;
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) scale, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_ok.setOnClickListener(v -> onQrConfirm(dialog, data, v));


        dialog.show();
    }

    /**
     * Index 2 of getCompoundDrawables() is the right-hand drawable, so tv must have one. Level 1
     * marks the bar as open and level 0 as closed.
     */
    private void toggleSearchBar(TextView tv, boolean vis) {
        TextViewUtils.setVisible(fl_search, vis);
        tv.getCompoundDrawables()[2].setLevel(vis ? 1 : 0);
    }

    // Clicking the already checked radio button clears the selection.
    private void toggleDateRadio(RadioGroup group, int id) {
        // Only rg_date is handled. For example, tapping rb_month twice first stores its id and
        // then clears the group, and resets checkedDateId to 0.
        if (group.getId() == R.id.rg_date) {
            if (id == checkedDateId) {
                group.clearCheck();
                checkedDateId = 0;
            } else {
                checkedDateId = id;
                group.check(id);
            }
        }
    }

    private void onDateRadioClick(View view) {
        toggleDateRadio(rg_date, view.getId());
    }

    private void onLoadRequested(Object o) {
        loadActivities();
    }

    @Override
    public void refresh() {
        // irc is copied and null-checked because unbind clears the bound fields to null.
        IRecyclerView irc = this.irc;
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }
}
