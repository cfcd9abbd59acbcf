/*
 * Finds the activity's five views by id, casts each to its field type, and wires tv_jzt_status and
 * btn_ok to the activity's onClick through debouncing listeners. unbind reverses this by nulling
 * the fields and detaching the listeners. A second unbind throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class AddTransTypeActivity_ViewBinding<T extends AddTransTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the same view instance.
   */
  private View viewTvJztStatus;

  private View viewBtnOk;

  @UiThread
  public AddTransTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, and the error message
    // includes the quoted field description.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jzt_status, "field 'tv_jzt_status' and method 'onClick'");
    target.tv_jzt_status = Utils.castView(view, R.id.tv_jzt_status, "field 'tv_jzt_status'", TextView.class);
    viewTvJztStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_jzt_status = null;
    target.rl_top = null;
    target.btn_ok = null;
    target.rb = null;

    // The listeners are detached before the view references are dropped; after that, the views no
    // longer call back into the target.
    viewTvJztStatus.setOnClickListener(null);
    viewTvJztStatus = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    this.target = null;
  }
}
