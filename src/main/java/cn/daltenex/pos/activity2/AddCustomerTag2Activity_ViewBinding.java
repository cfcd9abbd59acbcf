/*
 * Binds the activity's four view fields by id and routes clicks on tv_manage_tag to its onclick
 * method through a debouncing listener. unbind nulls those fields, detaches the listener and
 * clears the target, so it can run only once per binding.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.tagview.TagContainerLayout;

public class AddCustomerTag2Activity_ViewBinding<T extends AddCustomerTag2Activity> implements Unbinder {
  protected T target;

  private View viewManageTag;

  @UiThread
  public AddCustomerTag2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type. The string names the field
    // in that error message.
    target.tc_selected = Utils.findRequiredViewAsType(source, R.id.tc_selected, "field 'tc_selected'", TagContainerLayout.class);
    target.tc_custom = Utils.findRequiredViewAsType(source, R.id.tc_custom, "field 'tc_custom'", TagContainerLayout.class);
    target.group_my_tag = Utils.findRequiredViewAsType(source, R.id.group_my_tag, "field 'group_my_tag'", Group.class);
    target.ll_tag_group = Utils.findRequiredViewAsType(source, R.id.ll_tag_group, "field 'll_tag_group'", LinearLayout.class);
    viewManageTag = Utils.findRequiredView(source, R.id.tv_manage_tag, "method 'onclick'");
    // The debouncing listener filters rapid repeat taps before calling onclick.
    viewManageTag.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tc_selected = null;
    target.tc_custom = null;
    target.group_my_tag = null;
    target.ll_tag_group = null;

    viewManageTag.setOnClickListener(null);
    viewManageTag = null;

    this.target = null;
  }
}
