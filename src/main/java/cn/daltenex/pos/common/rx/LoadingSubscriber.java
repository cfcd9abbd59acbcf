package cn.daltenex.pos.common.rx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.base.g_2;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.commonutils.s_2;
import com.jaydenxiao.common.commonutils.y_2;

import rx.Subscriber;

/**
 * 统一处理BaseBean的订阅者
 *
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
	protected g_2 loadingView;
	protected Context context;
	protected String loadingMessage;
	protected boolean showLoading;
	protected boolean showToast = true;
	protected boolean cancelable = true;

	/**
	 * The loading indicator is enabled only when loadingMessage is non-empty; this is fixed at
	 * construction.
	 */
	public LoadingSubscriber(Context context, g_2 baseView, String loadingMessage) {
		this.context = context;
		this.loadingMessage = loadingMessage;
		this.loadingView = baseView;
		showLoading = !TextUtils.isEmpty(loadingMessage);
	}

	/**
	 * No message, so onStart shows nothing, though hideLoading still calls loadingView.a().
	 */
	public LoadingSubscriber(g_2 baseView) {
		this(null, baseView, null);
	}

	public LoadingSubscriber(g_2 baseView,
			String loadingMessage) {
		this(null, baseView, loadingMessage);
	}

	/**
	 * Uses the default loading string, so the dialog is shown if context is an Activity.
	 */
	public LoadingSubscriber(Context context) {
		this(context, null, BaseApplication.a().getString(
				R.string.loading));
	}

	public LoadingSubscriber(Context context, String loadingMessage) {
		this(context, null, loadingMessage);
	}

	public LoadingSubscriber() {
		this(null, null, null);
	}

	@Override
	public void onStart() {
		if (showLoading) {
			if (loadingView != null) {
				loadingView.b(loadingMessage);
			}
			// The dialog needs an Activity; other contexts get no dialog.
			if (context != null && (context instanceof Activity)) {
				// cancelable is read here, so setCancelable must be called before subscribing.
				com.jaydenxiao.common.commonwidget.a_2.d(
						(Activity) context, loadingMessage, cancelable);
			}
		}
	}

	@Override
	public void onCompleted() {
		hideLoading();
	}

	private void hideLoading() {
		// a_2.a() is called only when showLoading is set; loadingView.a() is called whenever a
		// view exists.
		if (showLoading) {
			com.jaydenxiao.common.commonwidget.a_2.a();
		}
		if (loadingView != null) {
			loadingView.a();
		}
	}

	protected void showMessage(String msg) {
		// A loadingView always receives the message, whatever showToast is. Unlike
		// ResultSubscriber, empty messages are not filtered.
		if (loadingView == null) {
			if (showToast)
				y_2.g(msg);
		} else
			loadingView.c(msg);

	}

	@Override
	public void onError(Throwable e) {
		hideLoading();
		e.printStackTrace();
		if (!s_2.c(BaseApplication.a())) {
			showMessage(BaseApplication.a().getString(R.string.no_net));
		} else {
			showMessage(BaseApplication.a().getString(R.string.net_error));
		}
	}

	@Override
	public void onNext(T response) {
		// Non-BaseBean values skip the success check and go straight to onSuccess.
		if (response instanceof BaseBean ) {
			BaseBean result=(BaseBean) response;
			if (result.success()) {
				onSuccess(response);
			} else {
				// Failures do not hide loading here; that waits for onCompleted.
				showMessage(result.getMsg());
				//token过期或无效时退出登录
				if (result.tokenInvalid())
					UserManager.getInstance().logoutWithMessage(result.getMsg());
			}
		}else
			onSuccess(response);
	}

	protected abstract void onSuccess(T response);

	public LoadingSubscriber<T>setShowToast(boolean showToast) {
		this.showToast = showToast;
		return this;
	}

	public LoadingSubscriber<T> setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}
	

}
