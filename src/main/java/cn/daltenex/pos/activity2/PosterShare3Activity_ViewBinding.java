/*
 * Connects PosterShare3Activity to its inflated layout. The pager and the action row are assigned
 * to the activity's fields. The save, share and hide views each get a debouncing click listener
 * that forwards to the activity's onClick, which dispatches on the view id. unbind undoes all of
 * this once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PosterShare3Activity_ViewBinding<T extends PosterShare3Activity> implements Unbinder {
  protected T target;

  private View viewSave;

  private View viewShare;

  private View viewHide;

  @UiThread
  public PosterShare3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_poster, "field 'viewPager'", ViewPager.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    // The debouncing listener ignores a click that arrives right after a previous one, which
    // prevents a double tap from, for example, saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "method 'onClick'");
    viewHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is nulled at the end. Clearing the listeners and fields
   * stops the views and this binding from holding the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ll_actions = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewHide.setOnClickListener(null);
    viewHide = null;

    this.target = null;
  }
}
