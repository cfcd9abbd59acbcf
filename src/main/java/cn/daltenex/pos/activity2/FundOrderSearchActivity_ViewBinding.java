/*
 * Looks up the search screen's two lists and its text box in the layout, stores them in the
 * activity's fields, and routes clicks on the cancel button to its onClick through a debouncing
 * listener. unbind undoes this: it clears the fields and the listener and drops the target. A
 * second call throws, since the target is already null.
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

public class FundOrderSearchActivity_ViewBinding<T extends FundOrderSearchActivity> implements Unbinder {
  protected T target;

  private View viewCancel;

  @UiThread
  public FundOrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent from the layout or is not of the requested type.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.irc_history = Utils.findRequiredViewAsType(source, R.id.irc_history, "field 'irc_history'", IRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    // Null here means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.irc_history = null;
    target.tv_search = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
