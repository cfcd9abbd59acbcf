/*
 * Looks up the four views MyTaskActivity uses in the inflated source view, checks that each exists
 * with the right type, and stores it in the activity's fields; unbind nulls those fields again so
 * the activity stops holding them.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class MyTaskActivity_ViewBinding<T extends MyTaskActivity> implements Unbinder {
	protected T target;

	@UiThread
	public MyTaskActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.tv_today_number = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'tv_today_number'", TextView.class);
		target.tv_today_coin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tv_today_coin'", TextView.class);
		target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
		target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A successful unbind clears target at its end, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_today_number = null;
		target.tv_today_coin = null;
		target.tv_total_coin = null;
		target.irc = null;

		this.target = null;
	}
}
