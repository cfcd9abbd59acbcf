/*
 * Looks up tv_desc4 in the source view of a ForwardHelperUserGuideActivity, assigns it, and nulls
 * it again on unbind. The lookup is required, so a layout without tv_desc4 as a TextView makes
 * construction fail.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ForwardHelperUserGuideActivity_ViewBinding<T extends ForwardHelperUserGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForwardHelperUserGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_desc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tv_desc4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_desc4 = null;

    this.target = null;
  }
}
