/*
 * Binds AddLicenseActivity's view fields to views found under a source View and routes clicks on
 * the five clickable ones to the activity's onClick. The constructor does all lookups and listener
 * setup in one pass. unbind reverses it by clearing every field, detaching those listeners and
 * dropping the target, and it may run only once.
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

import com.jaydenxiao.common.commonwidget.SwitchButton;

public class AddLicenseActivity_ViewBinding<T extends AddLicenseActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View viewTvOk;

  private View viewTvArea;

  private View viewTvSignDate;

  private View viewTvImage;

  private View viewTvExpiryDate;

  @UiThread
  public AddLicenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field and method when the id is
    // absent from the layout, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so a double
    // tap on submit does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling only need a lookup plus a type-checked cast, done in one call.
    target.tv_id_type = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", EditText.class);
    target.tv_legal_person = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tv_legal_person'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
    target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    viewTvSignDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'tv_expiry_date' and method 'onClick'");
    target.tv_expiry_date = Utils.castView(view, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
    viewTvExpiryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'onClick'");
    target.tv_image = Utils.castView(view, R.id.tv_image, "field 'tv_image'", TextView.class);
    viewTvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_exp_date = Utils.findRequiredViewAsType(source, R.id.rl_exp_date, "field 'rl_exp_date'", RelativeLayout.class);
    target.sb_forever = Utils.findRequiredViewAsType(source, R.id.sb_forever, "field 'sb_forever'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;
    target.tv_id_type = null;
    target.tv_name = null;
    target.tv_id_no = null;
    target.tv_legal_person = null;
    target.tv_area = null;
    target.tv_address = null;
    target.tv_sign_date = null;
    target.tv_expiry_date = null;
    target.tv_image = null;
    target.rl_exp_date = null;
    target.sb_forever = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvSignDate.setOnClickListener(null);
    viewTvSignDate = null;
    viewTvExpiryDate.setOnClickListener(null);
    viewTvExpiryDate = null;
    viewTvImage.setOnClickListener(null);
    viewTvImage = null;

    // Clearing the target marks this binding as finished for the check at the top of unbind.
    this.target = null;
  }
}
