/*
 * Looks up the description text and the image by id for ShareFileUserGuideActivity and fails at
 * once if either is missing from the layout. unbind clears both fields, and unbinding a second
 * time throws.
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

public class ShareFileUserGuideActivity_ViewBinding<T extends ShareFileUserGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareFileUserGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_desc = null;
    target.iv_img = null;

    this.target = null;
  }
}
