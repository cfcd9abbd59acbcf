/*
 * Binds AccessDetail2Activity's views from the inflated source by id and routes taps on view_bg to
 * target.click(). unbind nulls every bound field and removes that listener. The view_bg view is
 * kept in its own field so the listener can still be cleared after target.view_bg is nulled.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class AccessDetail2Activity_ViewBinding<T extends AccessDetail2Activity> implements Unbinder {
  protected T target;

  private View viewBgView;

  @UiThread
  public AccessDetail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain every bound id.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    View view;
    // view_bg is both a field and a click target, hence the combined description in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'click'");
    target.view_bg = view;
    viewBgView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the contact
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.dash_line = Utils.findRequiredView(source, R.id.dash_line, "field 'dash_line'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.view_bg = null;
    target.dash_line = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_times = null;
    target.tv_title = null;
    target.tv_time = null;

    // Removing the listener drops the view's reference to the activity, and nulling the field
    // drops this binding's reference to the view.
    viewBgView.setOnClickListener(null);
    viewBgView = null;

    this.target = null;
  }
}
