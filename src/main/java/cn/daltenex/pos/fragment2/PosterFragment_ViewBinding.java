/*
 * Binds the seven view fields of a PosterFragment (the three images, the three texts and rl_qr) to
 * their ids in the given layout. Each lookup throws if its view is missing or of the wrong type.
 * unbind nulls every field and then the target, which lets the fragment be released.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PosterFragment_ViewBinding<T extends PosterFragment> implements Unbinder {
	protected T target;

	@UiThread
	public PosterFragment_ViewBinding(T target, View source) {
		this.target = target;

		// The lookups run in field order and stop at the first missing view, so a layout change
		// that drops any one of these ids fails during binding.
		target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'", ImageView.class);
		target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
		target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
		target.tv_fix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tv_fix'", TextView.class);
		target.rl_qr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rl_qr'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws, because target is nulled at the end of the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Every field is nulled so the fragment keeps no views after its layout is gone; the
		// fragment code must therefore not touch these fields after unbind.
		target.iv_poster = null;
		target.iv_code = null;
		target.iv_qr = null;
		target.tv_name = null;
		target.tv_mobile = null;
		target.tv_fix = null;
		target.rl_qr = null;

		this.target = null;
	}
}
