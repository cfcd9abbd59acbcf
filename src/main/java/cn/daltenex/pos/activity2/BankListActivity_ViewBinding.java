/*
 * Connects each view field of BankListActivity to the view with the matching id under source, and
 * detaches the fields again in unbind. The constructor must run before the activity touches these
 * fields. findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.indexbar.IndexBar;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
	protected T target;

	@UiThread
	public BankListActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
		target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
		target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
		target.vFlow = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'vFlow'", LinearLayout.class);
		target.tvFlowIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvFlowIndex'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// unbind can run once only: it clears all six fields and its own target, so a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerView = null;
		target.mIndexBar = null;
		target.et_search = null;
		target.tvToast = null;
		target.vFlow = null;
		target.tvFlowIndex = null;

		this.target = null;
	}
}
