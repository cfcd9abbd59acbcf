/*
 * Binds the activity's tag containers, group, layout and label views to the views found in source,
 * and routes clicks on tv_manage_tag to the activity's onclick. The constructor must run before
 * the activity uses these fields. unbind clears the fields and the listener, and calling it a
 * second time throws IllegalStateException because target is already null.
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

public class AddCustomerTagActivity_ViewBinding<T extends AddCustomerTagActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View manageTagView;

  @UiThread
  public AddCustomerTagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tc_selected = Utils.findRequiredViewAsType(source, R.id.tc_selected, "field 'tc_selected'", TagContainerLayout.class);
    target.tc_custom = Utils.findRequiredViewAsType(source, R.id.tc_custom, "field 'tc_custom'", TagContainerLayout.class);
    target.group_my_tag = Utils.findRequiredViewAsType(source, R.id.group_my_tag, "field 'group_my_tag'", Group.class);
    target.ll_tag_group = Utils.findRequiredViewAsType(source, R.id.ll_tag_group, "field 'll_tag_group'", LinearLayout.class);
    target.v_label1 = Utils.findRequiredView(source, R.id.v_label1, "field 'v_label1'");
    target.v_label2 = Utils.findRequiredView(source, R.id.v_label2, "field 'v_label2'");
    manageTagView = Utils.findRequiredView(source, R.id.tv_manage_tag, "method 'onclick'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives in the same frame, so
    // one tap opens the delete screen only once.
    manageTagView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tc_selected = null;
    target.tc_custom = null;
    target.group_my_tag = null;
    target.ll_tag_group = null;
    target.v_label1 = null;
    target.v_label2 = null;

    // Removing the listener lets the view stop holding a reference to the activity.
    manageTagView.setOnClickListener(null);
    manageTagView = null;

    this.target = null;
  }
}
