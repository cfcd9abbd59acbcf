/*
 * Binds MyQRCodeActivity's four view fields from its layout and routes clicks on tv_save and
 * tv_guide to its onclick method. unbind undoes all of this. Click handlers are
 * DebouncingOnClickListener instances, which drop clicks that arrive in quick succession. The two
 * clicked views are kept in fields so that unbind can detach their listeners.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
  protected T target;

  private View view2131297804;

  private View view2131297560;

  @UiThread
  public MyQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // tv_save is both a field and a click target, so it is looked up once and reused for the cast
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onclick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_qr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    // tv_guide has no field on the activity; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onclick'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_code = null;
    target.tv_code = null;
    target.tv_save = null;
    target.ll_qr = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;

    this.target = null;
  }
}
