/*
 * Binds the sub-branch screen's list, two text fields, no-result panel, result label and confirm
 * button. Confirm clicks go to onClick with the clicked view, whose switch on the id selects
 * submitBank. unbind nulls all six fields and removes the listener.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class SelectSubBankActivity_ViewBinding<T extends SelectSubBankActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can detach its listener even after the activity's tv_ok
   * field is nulled.
   */
  private View view2131297689;

  @UiThread
  public SelectSubBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.rl_no_result = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rl_no_result'", RelativeLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297689 = view;
    // The debounced listener passes the clicked view p0 along, because onClick needs v.getId() to
    // pick its branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null, so callers must unbind at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.et_search = null;
    target.et_bank_name = null;
    target.rl_no_result = null;
    target.tv_result = null;
    target.tv_ok = null;

    view2131297689.setOnClickListener(null);
    view2131297689 = null;

    this.target = null;
  }
}
