package com.jaydenxiao.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.basebean.PageBean;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutResource(), binds the views and calls initView.
 * As a tab page its host calls lazyLoad when it becomes current; onVisible runs each time it is
 * shown to the user. The view's subscriptions end with the view.
 */
public abstract class BaseFragment extends Fragment implements Loadable {
    public RxManager rxManager = new RxManager();
    public PageBean pageBean = new PageBean();
    public Context context;
    public Activity activity;
    private View rootView;
    private Unbinder unbinder;
    private boolean loaded;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        loaded = false;
    }

    /**
     * The page became current: load it if it is not loaded yet. The first call once the view is
     * built refreshes the page; later ones leave it as it is (a pull reloads it).
     */
    @Override
    public void lazyLoad() {
        if (!loaded && rootView != null) {
            loaded = true;
            refresh();
        }
    }

    @Override
    public void refresh() {
    }

    /** Called each time the page is shown to the user. */
    public void onVisible() {
    }

    public void setRefreshEnabled(boolean enabled) {
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /** "" for null. */
    public String safeText(String text) {
        return text == null ? "" : text;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
