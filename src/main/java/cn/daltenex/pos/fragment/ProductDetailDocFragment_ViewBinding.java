/*
 * Binds the ll_container field of the document list fragment by id when the view is created,
 * failing if that view is missing or is not a LinearLayout, and sets the field back to null on
 * unbind.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ProductDetailDocFragment_ViewBinding<T extends ProductDetailDocFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailDocFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
  }
}
