/*
 * Base RxJava subscriber that shows a loading indicator, hides it again and turns both failed
 * server responses and transport errors into user-facing messages. onStart shows loading only when
 * a non-empty loading message was given. onCompleted and onError both hide it. onNext hands
 * successful BaseCode values, and values of any other type, to the subclass's onSuccess; a failed
 * BaseCode shows its message and logs the user out if the token is invalid. Messages go to the
 * BaseView when there is one, otherwise to a toast. The setters return this for chaining and
 * should be called before subscribing, because onStart reads cancelable.
 */
package cn.daltenex.pos.common.rx2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class BaseCodeSubscriber<T> extends Subscriber<T> {
	/**
	 * Set once in the constructor from loadingMessage: a null or empty message disables the
	 * loading view and the loading dialog.
	 */
	protected boolean showLoading;
	protected String loadingMessage;

	/**
	 * Only consulted when there is no view; with a view, messages always go to showErrorTip.
	 */
	protected boolean showErrorToast =true;
	protected boolean cancelable = true;

	protected BaseView view;
	protected Context context;

	/**
	 * Uses the app's loading string, so loading is on by default; a dialog appears only if the
	 * context is an Activity.
	 */
	public BaseCodeSubscriber(Context context){
		this(context, BaseApplication.getAppContext().getString(R.string.loading));
	}

	public BaseCodeSubscriber(Context context,String loadingMessage){
		this(context, null, loadingMessage);
	}

	/**
	 * No loading indicator at all; errors fall back to toasts.
	 */
	public BaseCodeSubscriber(){
		this(null, null,null);
	}
	public BaseCodeSubscriber(BaseView view){
		this(null, view,null);
	}
	public BaseCodeSubscriber(BaseView view,String loadingMessage){
		this(null, view,loadingMessage);
	}

	/**
	 * Every other constructor delegates here with nulls for the missing arguments.
	 */
	public BaseCodeSubscriber(Context context, BaseView view, String loadingMessage) {
		this.context =context;
		this.loadingMessage = loadingMessage;
		this.view = view;
		showLoading = !TextUtils.isEmpty(loadingMessage);
	}

	@Override
	public void onStart() {
		if (showLoading) {
			if (view != null) {
				view.showLoading(loadingMessage);
			}
			// An application or service context gets no dialog; if both a view and an Activity are
			// given, both indicators are shown.
			if (context !=null && context instanceof Activity){
				LoadingDialog.showDialogForLoading((Activity) context, loadingMessage, cancelable);
			}
		}
	}

	@Override
	public void onCompleted() {
		hideLoading();
	}

	protected abstract void onSuccess(T t);

	/**
	 * The dialog is cancelled only when loading was enabled, but view.stopLoading runs whenever a
	 * view exists, even if showLoading never ran.
	 */
	private void hideLoading(){
		if (showLoading) {
			LoadingDialog.cancelDialogForLoading();
		}
		if(view !=null){
			view.stopLoading();
		}
	}

	protected void showMessage(String message){
		if (view == null) {
			if (showErrorToast) {
				ToastUtils.showShort(message);
			}
		} else {
			view.showErrorTip(message);
		}
	}

	@Override
	public void onError(Throwable e) {
		LogUtils.logd("message = "+e.getMessage());
		hideLoading();
		e.printStackTrace();
		// Connectivity is checked first, so any error while offline shows the no-network message
		// whatever the exception type.
		if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
			showMessage(BaseApplication.getAppContext().getString(R.string.no_net));
		} else if (e instanceof SocketTimeoutException) {
			showMessage(BaseApplication.getAppContext().getString(R.string.socket_timeout_exception));
		} else if (e instanceof NoRouteToHostException) {
			showMessage(BaseApplication.getAppContext().getString(R.string.no_route_to_host_exception));
		} else if (e instanceof ConnectException) {
			showMessage(BaseApplication.getAppContext().getString(R.string.connect_exception));
		} else if (e instanceof EOFException) {
			showMessage(BaseApplication.getAppContext().getString(R.string.eof_exception));
		} else if (e instanceof Exception) {
			// Any other Exception shows its raw message, which may be null; non-Exception
			// throwables get the generic network-error string.
			showMessage(e.getMessage());
		} else {
			showMessage(BaseApplication.getAppContext().getString(R.string.net_error));
		}
	}

	@Override
	public void onNext(T t) {
		boolean success = false;
		BaseCode baseResult =null;
		// Only BaseCode results get the success check; other types go straight to onSuccess.
		if (t instanceof BaseCode) {
			baseResult = (BaseCode) t;
			success = baseResult.success();
			if(success){
				onSuccess(t);
			}else {
				//返回错误,弹出错误信息
				showMessage(baseResult.getMsg());
				// The logout runs only on the failure path, after the message has already been
				// shown.
				if (baseResult.tokenInvalid()){
					UserManager.getInstance().logoutWithMessage(baseResult.getMsg());
				}
			}
		}else {//返回基类不兼容
			onSuccess(t);
		}
	}

	public BaseCodeSubscriber<T> setShowErrorToast(boolean showErrorToast) {
		this.showErrorToast = showErrorToast;
		return this;
	}

	public BaseCodeSubscriber<T> setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}
}
