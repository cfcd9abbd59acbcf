/*
 * Binds the layout's recyclerView to the group-editing activity and clears it again. The
 * constructor throws if source has no RecyclerView with that id; unbind nulls the field and
 * target, so a second unbind throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class EditCustomerGroupActivity_ViewBinding<T extends EditCustomerGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditCustomerGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
