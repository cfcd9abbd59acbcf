/*
 * Finds the ZBarView with id zxingview in the inflated layout, stores it in the activity's
 * mZXingView, and keeps the activity reference until unbind clears both.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.daltenex.pos.R;

public class ScanBarCodeActivity_ViewBinding<T extends ScanBarCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanBarCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target, so a second call fails here instead of clearing a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZXingView = null;

    this.target = null;
  }
}
