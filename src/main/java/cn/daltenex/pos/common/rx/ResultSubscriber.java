/*
 * Subscriber that forwards each ResultBean reply to a ResultPageLoader and passes null on failure,
 * so the loader shows its ERROR footer. It shows no loading UI. Failures produce a toast, and an
 * invalid token logs the user out.
 */
package cn.daltenex.pos.common.rx;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultPageLoader;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;

import rx.Subscriber;

/**
 * 统一处理所有结果带ResultBean的订阅者
 *
 */
public class ResultSubscriber<T>  extends Subscriber<T> {
	private ResultPageLoader callback; 
	private Context context;
	private boolean showToast = true;
	
	public ResultSubscriber(ResultPageLoader callback) {
		this.callback = callback;
		// callback must not be null, and its getContext needs the loader's adapter to be set.
		context=callback.getContext();
	}

	@Override
	public void onStart() {
	}
 

	@Override
	public void onCompleted() {
	}

	protected void showMessage(String msg) {
		if (showToast && !TextUtils.isEmpty(msg))
			ToastUtils.showShort(msg);
	}

	@Override
	public void onError(Throwable e) {
		// Null makes the loader stop any refresh spinner and show ERROR.
		callback.onPageResult(null);//error
		e.printStackTrace();
		if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
			showMessage(BaseApplication.getAppContext().getString(R.string.no_net));
		} else {
			showMessage(BaseApplication.getAppContext().getString(R.string.net_error));
		}
	}

	@Override
	public void onNext(T response) {
		// Other value types are only logged and the loader is not told, so its footer stays as the
		// request set it.
		if (response instanceof ResultBean) {
			ResultBean result = (ResultBean) response;
			boolean success = result.success();
			if (callback != null) {
				callback.onPageResult(success ? result : null);
			}
			if (!success) {
				showMessage(result.getMsg());
				if (result.tokenInvalid()) {
					UserManager.getInstance().logoutWithMessage(result.getMsg());
				}
			}
		} else
			LogUtils.logd("onNext Error");
	}

	public ResultSubscriber<T> setShowToast(boolean showToast) {
		this.showToast = showToast;
		return this;
	}

}
