/*
 * Connects a BankCardListActivity to its layout: the constructor finds each view field by id and
 * wires the share button to the activity's onClick. unbind clears those fields and the listener,
 * and throws if the bindings were already cleared, so it must run once after construction.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> implements Unbinder {
  protected T target;

  private View shareView;

  @UiThread
  public BankCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the view is missing or
    // has another type, so the layout must contain every one of these ids.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.rl_open_jzt = Utils.findRequiredViewAsType(source, R.id.rl_open_jzt, "field 'rl_open_jzt'", RelativeLayout.class);
    target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_qr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tv_qr'", TextView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    // The share button is kept in shareView so that unbind can detach its listener later.
    shareView = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    // DebouncingOnClickListener ignores repeated taps that arrive before it resets, so a quick
    // double tap starts only one share.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tips = null;
    target.irc = null;
    target.rl_open_jzt = null;
    target.ll_qr = null;
    target.iv_qr = null;
    target.tv_qr = null;
    target.tv_bottom_tip = null;

    // Detaching the listener stops the view from calling back into the activity after unbinding.
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
