/*
 * Looks up irc, irc_history and tv_search in the source view, assigns them to the
 * OrderSearchActivity, and routes tv_cancel clicks to its onClick through a debouncing listener.
 * unbind nulls each field and detaches the listener; target doubles as the bound flag, so a second
 * unbind throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_cancel view so unbind can remove its click listener.
   */
  private View view2131297446;

  @UiThread
  public OrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.irc_history = Utils.findRequiredViewAsType(source, R.id.irc_history, "field 'irc_history'", IRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.irc_history = null;
    target.tv_search = null;

    view2131297446.setOnClickListener(null);
    view2131297446 = null;

    this.target = null;
  }
}
