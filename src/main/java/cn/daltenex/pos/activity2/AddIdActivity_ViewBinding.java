/*
 * Binds AddIdActivity's fields to its layout and undoes that binding. The constructor looks up
 * each bound view by id in the given root, casts it to the field's type and stores it on the
 * target. Seven of these views also get a click listener that forwards to target.onClick and are
 * kept in fields here so that unbind can detach them. unbind clears the target's view fields,
 * removes the listeners and drops the target, so it can run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.SwitchButton;

public class AddIdActivity_ViewBinding<T extends AddIdActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; no other code here reads
   * them.
   */
  private View okView;

  private View sexView;

  private View birthdayView;

  private View signDateView;

  private View expiryDateView;

  private View frontView;

  private View backView;

  /**
   * Every lookup is required: if a view is missing from the layout or has the wrong type, binding
   * fails instead of leaving the field null.
   */
  @UiThread
  public AddIdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps instead of passing each one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expiry row and the long-term switch get no listener here; the activity attaches the
    // switch's change listener itself.
    target.rl_exp_date = Utils.findRequiredViewAsType(source, R.id.rl_exp_date, "field 'rl_exp_date'", RelativeLayout.class);
    target.sb_forever = Utils.findRequiredViewAsType(source, R.id.sb_forever, "field 'sb_forever'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields removes the activity's references to its views.
    target.tv_ok = null;
    target.tv_id_type = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.tv_id_no = null;
    target.tv_birthday = null;
    target.tv_authority = null;
    target.tv_sign_date = null;
    target.tv_expiry_date = null;
    target.iv_front = null;
    target.iv_back = null;
    target.rl_exp_date = null;
    target.sb_forever = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the activity.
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
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
