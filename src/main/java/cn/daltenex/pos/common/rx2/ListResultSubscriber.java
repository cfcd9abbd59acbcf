/*
 * Subscriber for paged list requests that reports each outcome to a PageListLoader. The loader
 * receives the BaseListResult on success and null on a failed result or any error, so it can
 * finish its page state either way. Errors are mapped to toast messages much as in
 * BaseCodeSubscriber, but there is no loading UI, and onStart and onCompleted do nothing.
 */
package cn.daltenex.pos.common.rx2;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.inter.PageListLoader;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ListResultSubscriber<T> extends Subscriber<T> {
	private PageListLoader loader;
	private boolean toastEnabled =true;
	private Context context;


	public ListResultSubscriber(PageListLoader loader){
		this.loader = loader;
		// loader.getContext() is called at once, so a null loader throws here.
		context = loader.getContext();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onCompleted() {

	}

	/**
	 * Null or empty messages are dropped, so a failure without a message shows nothing.
	 */
	protected void showMessage(String message){
		if (toastEnabled) {
			if (!TextUtils.isEmpty(message)) {
				ToastUtils.showShort(message);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		// The null page is reported before any message, so the loader ends its loading state
		// however the error is classified.
		loader.onPageResult(null);
		e.printStackTrace();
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
			showMessage(e.getMessage());
		} else {
			showMessage(e.getMessage());
		}
	}

	@Override
	public void onNext(T t) {
		boolean success = false;
		BaseListResult baseResult =null;
		if (t instanceof BaseListResult) {
			baseResult = (BaseListResult) t;
			success = baseResult.success();

			if(loader !=null){
				// A failed result is passed as null, the same value used for transport errors in
				// onError.
				loader.onPageResult(success ? baseResult : null);
			}

			if (!success) {
				//返回错误,弹出错误信息
				showMessage(baseResult.getMsg());
			}
		}else {//返回基类不兼容
			// Results of another type are only logged, and the loader is not notified.
			LogUtils.logd("onNext Error");
		}
	}

	public ListResultSubscriber<T> setToastEnabled(boolean enabled) {
		this.toastEnabled = enabled;
		return this;
	}
}
