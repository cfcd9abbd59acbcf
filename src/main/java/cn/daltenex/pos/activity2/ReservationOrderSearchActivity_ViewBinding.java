/*
 * Connects a ReservationOrderSearchActivity to its layout. The result list, the history list and
 * the search box are looked up by id and written into the activity's fields. The cancel view is
 * routed to the activity's onClick, which finishes it, through a debouncing listener. unbind nulls
 * those fields, detaches the listener and clears the target, so it can succeed only once.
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

public class ReservationOrderSearchActivity_ViewBinding<T extends ReservationOrderSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the listener from the same view it was set on.
   */
  private View cancelView;

  @UiThread
  public ReservationOrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.irc_history = Utils.findRequiredViewAsType(source, R.id.irc_history, "field 'irc_history'", IRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind sees the null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.irc_history = null;
    target.tv_search = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
