/*
 * Binds LoginActivity's views. The constructor finds each required view in the source layout,
 * stores it in the target's field, and gives each clickable view a debouncing listener that
 * forwards to target.onClick. It also keeps its own reference to every clickable view, including
 * tv_forget_pwd and tv_version1, which have no field, so unbind can detach every listener. unbind
 * clears the fields, the listeners and the target, and it may run only once.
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

import com.jaydenxiao.common.commonwidget.BaseTitleBar;
import com.jaydenxiao.common.commonwidget.TickButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * This and the view fields below are held only so unbind can remove their click listeners.
   */
  private View loginButtonView;

  private View tenantNameView;

  private View welcomeView;

  private View pwdLoginView;

  private View sendSmsView;

  private View forgetPwdView;

  private View version1View;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups name the field in their description, so a missing id or wrong view type fails here
    // during binding with a message naming that field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // For clickable views the lookup and the cast are split, so the one view can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has passed back
    // through the main thread, so a burst of taps reaches onClick one at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_com_name, "field 'tv_com_name' and method 'onClick'");
    target.tv_com_name = Utils.castView(view, R.id.tv_com_name, "field 'tv_com_name'", TextView.class);
    tenantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_welcome, "field 'tv_welcome' and method 'onClick'");
    target.tv_welcome = Utils.castView(view, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    welcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onClick'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'onClick'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", TickButton.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    // No field receives this view; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version1, "method 'onClick'");
    version1View = view;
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
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, so the activity stops referring to its views.
    target.titleBar = null;
    target.et_username = null;
    target.et_pwd = null;
    target.tv_login = null;
    target.tv_com_name = null;
    target.tv_welcome = null;
    target.et_code = null;
    target.tv_pwd_login = null;
    target.btn_send_sms = null;
    target.rl_pwd = null;
    target.rl_code = null;

    // Each stored view loses its listener, which refers to the target, before the reference to the
    // view is dropped.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    tenantNameView.setOnClickListener(null);
    tenantNameView = null;
    welcomeView.setOnClickListener(null);
    welcomeView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    version1View.setOnClickListener(null);
    version1View = null;

    this.target = null;
  }
}
