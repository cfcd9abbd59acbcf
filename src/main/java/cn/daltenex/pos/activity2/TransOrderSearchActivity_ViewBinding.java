/*
 * Binds the search activity's result list, history list and search box to their views by id, and
 * sends clicks on the cancel view to the activity's no-argument onClick, which closes the screen.
 * cancelView is kept so that unbind can remove its listener. Unbind clears all bound fields and
 * throws IllegalStateException on a second call.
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

public class TransOrderSearchActivity_ViewBinding<T extends TransOrderSearchActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public TransOrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.irc_history = Utils.findRequiredViewAsType(source, R.id.irc_history, "field 'irc_history'", IRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores a repeat tap that comes in before the previous click has
    // been handled.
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
    this.target = null;

    target.irc = null;
    target.irc_history = null;
    target.tv_search = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
