/*
 * Binds the share screen's list, search box and share button, and sends clicks on the button to
 * click(). unbind clears every field and removes the listener.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class SelectShareFileCustomerActivity_ViewBinding<T extends SelectShareFileCustomerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the share button so unbind can remove its click listener after the activity field is
   * cleared.
   */
  private View view2131297807;

  @UiThread
  public SelectShareFileCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'click'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131297807 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.et_search = null;
    target.tv_share = null;

    view2131297807.setOnClickListener(null);
    view2131297807 = null;

    this.target = null;
  }
}
