/*
 * Finds the status image, the status text and the message text by id in the given view and stores
 * them in the activity's fields. unbind nulls the three fields and the target, and a second call
 * finds no target and throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class SaveSuccessActivity_ViewBinding<T extends SaveSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaveSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_status = null;
    target.tv_status = null;
    target.tv_msg = null;

    // Clearing the target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
