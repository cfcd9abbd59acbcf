/*
 * Binds the activity's views once its content is set. Each field is looked up by id in the source
 * view and cast to its type, and a missing view fails the binding. Four views route their clicks
 * to the single onClick method through debouncing listeners. References to those four are kept so
 * that unbind can remove their listeners. unbind clears every bound field, listener and the
 * target, so a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class OrderSaveSignPageActivity_ViewBinding<T extends OrderSaveSignPageActivity> implements Unbinder {
  protected T target;

  /**
   * These click-source references are held only for unbind. tv_share_url and tv_show_qr have no
   * field on the activity, so these are their only references.
   */
  private View viewIvQr;

  private View viewTvShare;

  private View viewTvShareUrl;

  private View viewTvShowQr;

  @UiThread
  public OrderSaveSignPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.v_top_bg = Utils.findRequiredView(source, R.id.v_top_bg, "field 'v_top_bg'");
    target.iv_success = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'iv_success'", ImageView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    // iv_qr is both a field and a click source. It is found once as a plain view, given a
    // listener, and cast for the field, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'iv_qr' and method 'onClick'");
    target.iv_qr = Utils.castView(view, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    viewIvQr = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap does not start two QR requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tv_qr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_rounder_bg = Utils.findRequiredView(source, R.id.v_rounder_bg, "field 'v_rounder_bg'");
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_url, "method 'onClick'");
    viewTvShareUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_qr, "method 'onClick'");
    viewTvShowQr = view;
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
    // Guards against unbinding twice. target is set to null at the end, so a repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_top_bg = null;
    target.iv_success = null;
    target.tv_success = null;
    target.tv_top_tip = null;
    target.tv_bottom_tip = null;
    target.ll_qr = null;
    target.iv_qr = null;
    target.tv_qr = null;
    target.tv_share = null;
    target.v_rounder_bg = null;
    target.v_line = null;
    target.v_line2 = null;
    target.rv_list = null;
    target.ll_actions = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    viewIvQr.setOnClickListener(null);
    viewIvQr = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvShareUrl.setOnClickListener(null);
    viewTvShareUrl = null;
    viewTvShowQr.setOnClickListener(null);
    viewTvShowQr = null;

    this.target = null;
  }
}
