/*
 * Binds the irc field of an OrderListFragment2 to the R.id.irc view in the given layout and clears
 * it again on unbind.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class OrderListFragment2_ViewBinding<T extends OrderListFragment2> implements Unbinder {
	protected T target;

	@UiThread
	public OrderListFragment2_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the view is missing or of another type, so a layout
		// without R.id.irc fails here.
		target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is nulled at the end of the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.irc = null;

		this.target = null;
	}
}
