/*
 * Base RxJava 1 subscriber that wraps a request with loading UI and shared error handling. onStart
 * shows the loading view, plus a dialog when the context is an Activity; onCompleted and onError
 * hide them. onNext checks BaseBean replies and passes successes, and any non-BaseBean value, to
 * the subclass's onSuccess. Failures become a message, with logout when the token is reported
 * invalid.
 */
package cn.daltenex.pos.common.rx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;

import rx.Subscriber;

/**
 * 统一处理BaseBean的订阅者
 *
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
	protected BaseView loadingView;
	protected Context context;
	protected String loadingMessage;
	protected boolean showLoading;
	protected boolean showToast = true;
	protected boolean cancelable = true;

	public LoadingSubscriber(Context context, BaseView baseView, String loadingMessage) {
		this.context = context;
		this.loadingMessage = loadingMessage;
		this.loadingView = baseView;
		// Loading UI appears only with a non-empty message, so the constructors that pass a null
		// message show nothing on start.
		showLoading = !TextUtils.isEmpty(loadingMessage);
	}

	/**
	 * No message, so onStart shows nothing, though hideLoading still calls loadingView.stopLoading().
	 */
	public LoadingSubscriber(BaseView baseView) {
		this(null, baseView, null);
	}

	public LoadingSubscriber(BaseView baseView,
			String loadingMessage) {
		this(null, baseView, loadingMessage);
	}

	public LoadingSubscriber(Context context) {
		// Uses the app's loading string and passes no view, so only the dialog can appear.
		this(context, null, BaseApplication.getAppContext().getString(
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
				loadingView.showLoading(loadingMessage);
			}
			// cancelable is read here, so setCancelable only takes effect if it is called before
			// the subscription starts.
			if (context != null && (context instanceof Activity)) {
				com.jaydenxiao.common.commonwidget.LoadingDialog.showDialogForLoading(
						(Activity) context, loadingMessage, cancelable);
			}
		}
	}

	@Override
	public void onCompleted() {
		hideLoading();
	}

	private void hideLoading() {
		// LoadingDialog.cancelDialogForLoading() is called only when showLoading is set; loadingView.stopLoading() is called whenever a
		// view exists.
		if (showLoading) {
			com.jaydenxiao.common.commonwidget.LoadingDialog.cancelDialogForLoading();
		}
		if (loadingView != null) {
			loadingView.stopLoading();
		}
	}

	/**
	 * With a view, the tip always goes to showErrorTip and showToast is ignored; without a view, a
	 * toast appears only if showToast is set.
	 */
	protected void showMessage(String msg) {
		if (loadingView == null) {
			if (showToast)
				ToastUtils.showShort(msg);
		} else
			loadingView.showErrorTip(msg);

	}

	@Override
	public void onError(Throwable e) {
		hideLoading();
		e.printStackTrace();
		// The message depends only on connectivity at the time of the error, not on the exception
		// type.
		if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
			showMessage(BaseApplication.getAppContext().getString(R.string.no_net));
		} else {
			showMessage(BaseApplication.getAppContext().getString(R.string.net_error));
		}
	}

	@Override
	public void onNext(T response) {
		// Values that are not a BaseBean skip the success check and go straight to onSuccess.
		if (response instanceof BaseBean ) {
			BaseBean result=(BaseBean) response;
			if (result.success()) {
				onSuccess(response);
			} else {
				showMessage(result.getMsg());
				//token过期或无效时退出登录
				if (result.tokenInvalid())
					UserManager.getInstance().logoutWithMessage(result.getMsg());
			}
		}else
			onSuccess(response);
	}

	/**
	 * Receives only successful BaseBean replies or non-BaseBean values, and is never called for
	 * errors.
	 */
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
