/*
 * Binds the seven poster views of MarketActShareFragment and routes clicks on four action views to
 * the fragment's onClick(View). All four listeners pass the clicked view through, so the fragment
 * tells them apart by id. Each listener is a DebouncingOnClickListener, which drops a click that
 * follows another too closely. unbind() nulls the seven fields, detaches and forgets the four
 * listeners and then clears target, so a second call throws.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class MarketActShareFragment_ViewBinding<T extends MarketActShareFragment> implements Unbinder {
  protected T target;

  /**
   * The four action views are saved only so unbind() can remove their listeners; the fragment
   * never sees these fields.
   */
  private View viewTvSave;

  private View viewTvShareQywx;

  private View viewTvShareWx;

  private View viewTvShareCircle;

  @UiThread
  public MarketActShareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.cl_share = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'cl_share'", ConstraintLayout.class);
    target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // The local view is reused for each action view, and it is copied into its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qywx, "method 'onClick'");
    viewTvShareQywx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onClick'");
    viewTvShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'onClick'");
    viewTvShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before any field is touched, so a repeated unbind() throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cl_share = null;
    target.iv_poster = null;
    target.iv_head = null;
    target.iv_qr = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_mobile = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvShareQywx.setOnClickListener(null);
    viewTvShareQywx = null;
    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvShareCircle.setOnClickListener(null);
    viewTvShareCircle = null;

    this.target = null;
  }
}
