/*
 * Connects AddOtherIdActivity's twelve view fields to views found by id under a given root view.
 * Each required view is looked up and cast to the field's type. The six clickable views also get a
 * debouncing listener that forwards the tap to the activity's onClick. unbind reverses all of this
 * and can run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.SwitchButton;

public class AddOtherIdActivity_ViewBinding<T extends AddOtherIdActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * These six references are kept only so unbind can detach the click listeners it set.
   */
  private View okView;

  private View sexView;

  private View birthdayView;

  private View signDateView;

  private View expiryDateView;

  private View imageView;

  /**
   * findRequiredView throws when an id is missing, so the layout must contain every bound id.
   */
  @UiThread
  public AddOtherIdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before its reference is stored in the
    // matching field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a double tap on OK opens one confirmation, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only the typed lookup.
    target.tv_id_type = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_authority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_authority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
    target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    signDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'tv_expiry_date' and method 'onClick'");
    target.tv_expiry_date = Utils.castView(view, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
    expiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tv_image' and method 'onClick'");
    target.tv_image = Utils.castView(view, R.id.tv_image, "field 'tv_image'", TextView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no listener here; its change listener is set in the activity's bindEvents.
    target.rl_exp_date = Utils.findRequiredViewAsType(source, R.id.rl_exp_date, "field 'rl_exp_date'", RelativeLayout.class);
    target.sb_forever = Utils.findRequiredViewAsType(source, R.id.sb_forever, "field 'sb_forever'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field on the activity is nulled, so the activity no longer holds the views.
    target.tv_ok = null;
    target.tv_id_type = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_id_no = null;
    target.tv_birthday = null;
    target.tv_authority = null;
    target.tv_sign_date = null;
    target.tv_expiry_date = null;
    target.tv_image = null;
    target.rl_exp_date = null;
    target.sb_forever = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    okView.setOnClickListener(null);
    okView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    signDateView.setOnClickListener(null);
    signDateView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
    imageView.setOnClickListener(null);
    imageView = null;

    // Cleared last, which marks the bindings as released for the check at the top of this method.
    this.target = null;
  }
}
