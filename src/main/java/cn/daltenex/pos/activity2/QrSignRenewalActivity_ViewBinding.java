/*
 * Binds each QrSignRenewalActivity view field by id and attaches debounced click listeners to
 * tv_share and tv_share_url, both calling the activity's onClick. findRequiredView throws when an
 * id is missing from the inflated layout. The two clickable views are held here so unbind can
 * detach their listeners. unbind clears every field and listener and works once only.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class QrSignRenewalActivity_ViewBinding<T extends QrSignRenewalActivity> implements Unbinder {
    protected T target;

    /**
     * tv_share_url has no field in the activity, so this reference is the only way unbind can
     * reach its listener.
     */
    private View shareView;
    private View shareUrlView;

    @UiThread
    public QrSignRenewalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.v_top_bg = Utils.findRequiredView(source, R.id.v_top_bg, "field 'v_top_bg'");
        target.iv_success = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'iv_success'", ImageView.class);
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
        target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        // The view is looked up once and then cast, so the same instance serves both as the
        // tv_share field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        this.shareView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a quick double tap does not start two shares or two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.v_rounder_bg = Utils.findRequiredView(source, R.id.v_rounder_bg, "field 'v_rounder_bg'");
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
        target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share_url, "method 'onClick'");
        this.shareUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.v_top_bg = null;
        target.iv_success = null;
        target.tv_success = null;
        target.tv_top_tip = null;
        target.ll_qr = null;
        target.iv_qr = null;
        target.tv_share = null;
        target.v_rounder_bg = null;
        target.v_line = null;
        target.v_line2 = null;
        target.ll_actions = null;
        // Listeners are cleared before the references are dropped, so the views no longer hold
        // closures that reach the activity.
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.shareUrlView.setOnClickListener(null);
        this.shareUrlView = null;
        this.target = null;
    }
}
