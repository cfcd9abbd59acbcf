/*
 * Butter Knife binding that looks up the three views on CustomerGroupListActivity and routes
 * clicks on check_all and tv_action to its click method through debouncing listeners; unbind nulls
 * the fields and detaches those listeners.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class CustomerGroupListActivity_ViewBinding<T extends CustomerGroupListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the check_all view so unbind can clear its click listener.
   */
  private View view2131296405;

  /**
   * Holds the tv_action view for the same reason.
   */
  private View view2131297356;

  @UiThread
  public CustomerGroupListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.group_menu = Utils.findRequiredViewAsType(source, R.id.group_menu, "field 'group_menu'", Group.class);
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'click'");
    target.check_all = Utils.castView(view, R.id.check_all, "field 'check_all'", CheckBox.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'click'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_menu = null;
    target.check_all = null;
    target.tv_action = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;

    this.target = null;
  }
}
