package com.jaydenxiao.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.commonwidget.BaseTitleBar;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate puts the title bar above the layout of getLayoutId() (or sets
 * the whole getFullLayoutId() layout when that is -1), binds the views, then calls initTheme and
 * initView. onDestroy ends the screen's subscriptions.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public RxManager rxManager;
    public BaseActivity context;
    public PageBean pageBean;
    public View rootView;
    public BaseTitleBar titleBar;
    private Unbinder unbinder;
    private boolean rightIsIcon;
    private boolean swipeBackEnabled = true;

    /** Content layout under the title bar; -1 for none (getFullLayoutId() is used). */
    public abstract int getLayoutId();

    /** Layout of the whole screen, used without a title bar when getLayoutId() is -1. */
    public int getFullLayoutId() {
        return -1;
    }

    public abstract void initView(Bundle savedInstanceState);

    /** Title shown in the title bar; null shows none. */
    public String getTitleText() {
        return null;
    }

    /** Called after the title bar is set up and before initView. */
    public void initTheme() {
    }

    public void refresh() {
    }

    /** No title bar, content under a transparent status bar. */
    public boolean isFullScreen() {
        return false;
    }

    /** Content under a transparent status bar. */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    /** -1 for no title bar. */
    public int getToolbarType() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        context = this;
        rxManager = new RxManager();
        pageBean = new PageBean();
        if (isFullScreen() || isTranslucentStatusBar()) {
            setStatusBarTransparent();
        }
        int layoutId = getLayoutId();
        if (layoutId == -1) {
            setContentView(getFullLayoutId());
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            if (!isFullScreen() && getToolbarType() != -1) {
                titleBar = new BaseTitleBar(this, null);
                titleBar.setBackgroundColor(Color.WHITE);
                titleBar.setTitle(getTitleText());
                titleBar.setLeftIconClickListener(v -> onBackPressed());
                if (isTranslucentStatusBar()) {
                    titleBar.setStatusBarPadding();
                }
                root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            rootView = LayoutInflater.from(this).inflate(layoutId, root, false);
            root.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        }
        unbinder = ButterKnife.bind(this);
        initTheme();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.cancelDialogForLoading();
        rxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /** "" for null. */
    public String safeText(String text) {
        return text == null ? "" : text;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /* ---------- title bar ---------- */

    public void setTitleText(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightText(int resId) {
        if (titleBar != null) {
            titleBar.setRightText(resId);
            rightIsIcon = false;
        }
    }

    public void setRightText(String text) {
        if (titleBar != null) {
            titleBar.setRightText(text);
            rightIsIcon = false;
        }
    }

    /** Text of the right button, "" when there is none. */
    public String getRightText() {
        return titleBar == null ? "" : titleBar.getRightText().getText().toString();
    }

    public void setRightIcon(int resId) {
        if (titleBar != null) {
            titleBar.setRightIcon(resId);
            rightIsIcon = true;
        }
    }

    public void setRightBackupIcon(int resId) {
        if (titleBar != null) {
            titleBar.setRightBackupIcon(resId);
        }
    }

    /** Shows or hides the right button last set (icon or text). */
    public void setRightVisible(boolean visible) {
        if (titleBar != null) {
            if (rightIsIcon) {
                titleBar.setRightIconVisible(visible);
            } else {
                titleBar.setRightTextVisible(visible);
            }
        }
    }

    /** Listens on the right text and the right icon, whichever is shown. */
    public void setRightClickListener(View.OnClickListener listener) {
        if (titleBar != null) {
            titleBar.setRightTextClickListener(listener);
            titleBar.setRightIconClickListener(listener);
        }
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        if (titleBar != null) {
            titleBar.setRightIconClickListener(listener);
        }
    }

    public void setRightBackupIconClickListener(View.OnClickListener listener) {
        if (titleBar != null) {
            titleBar.setRightBackupIconClickListener(listener);
        }
    }

    /** Replaces the back button's default (onBackPressed). */
    public void setOnBackClickListener(View.OnClickListener listener) {
        if (titleBar != null) {
            titleBar.setLeftIconClickListener(listener);
        }
    }

    public void setSearchVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setSearchMode(visible);
        }
    }

    public EditText getSearchView() {
        return titleBar == null ? null : titleBar.getSearchET();
    }

    /** Called when the search box becomes empty. */
    public void setRefreshListener(BaseTitleBar.ClearSearchCallBack callBack) {
        if (titleBar != null) {
            titleBar.setClearSearchCallBack(callBack);
        }
    }

    /* ---------- status bar ---------- */

    public void setStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Lays the content under a transparent status bar. */
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Pads the view by the status-bar height, for a bar drawn under a transparent status bar. */
    public void addStatusBar(View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtils.getStatusBarHeight(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }
}
