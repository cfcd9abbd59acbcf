/*
 * Wires an UpdatePwdActivity's three password EditText fields and its confirm TextView to views
 * found in a source view. Debounced clicks on the confirm view go to the activity's no-argument
 * onClick. The constructor must run before the activity reads those fields. unbind reverses the
 * work by nulling the fields, detaching the click listener and clearing the target, so a second
 * unbind throws IllegalStateException.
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

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view so unbind can detach its listener from the same object it was set on,
   * even after target.btn_confirm has been nulled.
   */
  private View viewBtnConfirm;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_old = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old'", EditText.class);
    // The confirm view is looked up once as a plain View, then used both as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    viewBtnConfirm = view;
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

    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.et_old = null;
    target.btn_confirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
