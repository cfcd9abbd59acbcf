package cn.daltenex.pos.common.rx2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.base.g_2;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.commonutils.q_2;
import com.jaydenxiao.common.commonutils.s_2;
import com.jaydenxiao.common.commonutils.y_2;
import com.jaydenxiao.common.commonwidget.a_2;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * showLoading is set only when the loading message is non-empty. The Context-only constructor
 * supplies the default loading string, so it always shows loading; the no-argument and view-only
 * constructors never do.
 */
public abstract class BaseCodeSubscriber<T> extends Subscriber<T> {
	protected boolean showLoading;
	protected String loadingMessage;

	protected boolean showErrorToast =true;
	protected boolean cancelable = true;

	protected g_2 view;
	protected Context context;

	public BaseCodeSubscriber(Context context){
		this(context, BaseApplication.a().getString(R.string.loading));
	}

	public BaseCodeSubscriber(Context context,String loadingMessage){
		this(context, null, loadingMessage);
	}

	public BaseCodeSubscriber(){
		this(null, null,null);
	}
	public BaseCodeSubscriber(g_2 view){
		this(null, view,null);
	}
	public BaseCodeSubscriber(g_2 view,String loadingMessage){
		this(null, view,loadingMessage);
	}

	public BaseCodeSubscriber(Context context, g_2 view, String loadingMessage) {
		this.context =context;
		this.loadingMessage = loadingMessage;
		this.view = view;
		showLoading = !TextUtils.isEmpty(loadingMessage);
	}

	@Override
	public void onStart() {
		if (showLoading) {
			if (view != null) {
				view.b(loadingMessage);
			}
			// The loading call needs an Activity, so any other Context shows nothing here.
			if (context !=null && context instanceof Activity){
				a_2.d((Activity) context, loadingMessage, cancelable);
			}
		}
	}

	@Override
	public void onCompleted() {
		hideLoading();
	}

	protected abstract void onSuccess(T t);

	private void hideLoading(){
		if (showLoading) {
			a_2.a();
		}
		// The view is notified even when showLoading is false.
		if(view !=null){
			view.a();
		}
	}

	protected void showMessage(String message){
		// When a view is attached, messages always go to it and showErrorToast is ignored.
		if (view == null) {
			if (showErrorToast) {
				y_2.g(message);
			}
		} else {
			view.c(message);
		}
	}

	@Override
	public void onError(Throwable e) {
		q_2.b("message = "+e.getMessage());
		hideLoading();
		e.printStackTrace();
		// This check runs before any type test, so the no_net message wins over every exception
		// type.
		if (!s_2.c(BaseApplication.a())) {
			showMessage(BaseApplication.a().getString(R.string.no_net));
		} else if (e instanceof SocketTimeoutException) {
			showMessage(BaseApplication.a().getString(R.string.socket_timeout_exception));
		} else if (e instanceof NoRouteToHostException) {
			showMessage(BaseApplication.a().getString(R.string.no_route_to_host_exception));
		} else if (e instanceof ConnectException) {
			showMessage(BaseApplication.a().getString(R.string.connect_exception));
		} else if (e instanceof EOFException) {
			showMessage(BaseApplication.a().getString(R.string.eof_exception));
		} else if (e instanceof Exception) {
			showMessage(e.getMessage());
		} else {
			// A Throwable that is not an Exception, such as an Error, gets the generic net_error
			// text instead of its own message.
			showMessage(BaseApplication.a().getString(R.string.net_error));
		}
	}

	@Override
	public void onNext(T t) {
		boolean success = false;
		BaseCode baseResult =null;
		if (t instanceof BaseCode) {
			baseResult = (BaseCode) t;
			success = baseResult.success();
			if(success){
				onSuccess(t);
			}else {
				//返回错误,弹出错误信息
				showMessage(baseResult.getMsg());
				// The error message is shown first; logout then receives the same text.
				if (baseResult.tokenInvalid()){
					UserManager.getInstance().logoutWithMessage(baseResult.getMsg());
				}
			}
		}else {//返回基类不兼容
			// A value that is not a BaseCode skips the success check and is always passed to
			// onSuccess.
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
