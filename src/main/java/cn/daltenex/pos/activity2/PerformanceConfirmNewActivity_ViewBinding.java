/*
 * Binds PerformanceConfirmNewActivity's views: the constructor looks up each required view by id
 * in source, casts it into the target's field, and routes clicks on check_all and tv_confirm to
 * target.click through debouncing listeners. unbind nulls the fields and detaches both listeners,
 * and a second call throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class PerformanceConfirmNewActivity_ViewBinding<T extends PerformanceConfirmNewActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so that unbind can remove their click listeners.
   */
  private View viewConfirm;

  private View viewCheckAll;

  @UiThread
  public PerformanceConfirmNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // One lookup serves both the field and the click hook, and the description names both uses, so
    // an error about a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'click'");
    target.check_all = Utils.castView(view, R.id.check_all, "field 'check_all'", CheckBox.class);
    viewCheckAll = view;
    // The debouncing listener collapses taps that arrive before the previous one is handled, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'click'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this reference at the end is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.check_all = null;
    target.rl_bottom = null;
    target.tv_confirm = null;
    target.tv_info = null;

    // Removing the listeners drops the views' references back to the target.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
