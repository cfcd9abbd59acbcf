/*
 * Connects ChooseIdTypeActivity's irc field to the IRecyclerView with id irc under source, failing
 * if the view is missing or of another type. unbind clears the field and may run once only; a
 * second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ChooseIdTypeActivity_ViewBinding<T extends ChooseIdTypeActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ChooseIdTypeActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.irc = null;

		this.target = null;
	}
}
