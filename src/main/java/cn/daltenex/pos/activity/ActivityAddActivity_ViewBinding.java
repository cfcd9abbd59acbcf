/*
 * Connects ActivityAddActivity to its layout. The constructor finds each required view by id and
 * assigns it to the matching field. For the seven clickable views it installs a debouncing
 * listener that forwards to target.click. References to those seven views are kept so unbind can
 * detach their listeners. unbind nulls every field it set, removes the listeners and drops the
 * target, so it may run only once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ActivityAddActivity_ViewBinding<T extends ActivityAddActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewOk;

  private View viewDel;

  private View viewEdit;

  private View viewCode;

  private View viewIsCheck;

  @UiThread
  public ActivityAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or the view
    // has another type, so the layout and the fields must stay in sync.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'click'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewStartTime = view;
    // The debouncing listener suppresses a second click delivered in quick succession, so a double
    // tap does not submit twice or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same click method, which switches on the view id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'click'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'click'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'click'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'click'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // ll_buttons and ll_code are only shown or hidden, so they are bound without a listener.
    target.ll_buttons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'click'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_check, "field 'tv_is_check' and method 'click'");
    target.tv_is_check = Utils.castView(view, R.id.tv_is_check, "field 'tv_is_check'", TextView.class);
    viewIsCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_ok = null;
    target.tv_del = null;
    target.tv_edit = null;
    target.ll_buttons = null;
    target.ll_code = null;
    target.tv_code = null;
    target.tv_is_check = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the target.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewIsCheck.setOnClickListener(null);
    viewIsCheck = null;

    // The target is cleared last, which makes any later unbind call throw.
    this.target = null;
  }
}
