/*
 * Connects the profile screen's views to the activity and sends clicks from the head image, the
 * promise row, the mobile row and the QR row to its single onClick method. Clicks go through
 * DebouncingOnClickListener, so a click that arrives right after an earlier one is ignored. The
 * four clickable views are kept in their own fields so that unbind can remove their listeners
 * after the activity fields are cleared. unbind may be called only once.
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

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the mobile and QR rows have no activity
   * field and can be reached only through these references.
   */
  private View viewIvHead;

  private View viewRlPromiseSign;

  private View viewRlMobile;

  private View viewRlQrCode;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup both fills the field and registers the click, and its description names both, so
    // a missing id reports what is affected.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_dept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tv_dept'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_promise_sign, "field 'rl_promise_sign' and method 'onClick'");
    target.rl_promise_sign = Utils.castView(view, R.id.rl_promise_sign, "field 'rl_promise_sign'", RelativeLayout.class);
    viewRlPromiseSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Looked up only for its click, since the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onClick'");
    viewRlMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onClick'");
    viewRlQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_dept = null;
    target.tv_title = null;
    target.tv_mobile = null;
    target.rl_promise_sign = null;

    // The listeners are removed so the views no longer call into the released activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlPromiseSign.setOnClickListener(null);
    viewRlPromiseSign = null;
    viewRlMobile.setOnClickListener(null);
    viewRlMobile = null;
    viewRlQrCode.setOnClickListener(null);
    viewRlQrCode = null;
  }
}
