/*
 * Binds the tag container of SelectTagActivity from the root view and clears it on unbind. A
 * missing or wrongly typed tc_custom view makes binding throw, and a second unbind throws too.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.tagview.TagContainerLayout;

public class SelectTagActivity_ViewBinding<T extends SelectTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tc_custom = Utils.findRequiredViewAsType(source, R.id.tc_custom, "field 'tc_custom'", TagContainerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tc_custom = null;

    this.target = null;
  }
}
