/*
 * Connects TagDeleteActivity's list, check box and action text view to the inflated layout, and
 * sends clicks on the action view to the activity's onclick. unbind reverses this: it clears the
 * fields and the listener, then drops the target, so a second unbind throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TagDeleteActivity_ViewBinding<T extends TagDeleteActivity> implements Unbinder {
  protected T target;

  private View tvActionView;

  @UiThread
  public TagDeleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
    // The action view is looked up once and used both as the field and as the click source; it is
    // also kept in tvActionView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onclick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so onclick is
    // not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the second call is refused rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.check_all = null;
    target.tv_action = null;

    tvActionView.setOnClickListener(null);
    tvActionView = null;

    this.target = null;
  }
}
