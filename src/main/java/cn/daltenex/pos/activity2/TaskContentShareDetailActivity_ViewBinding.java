/*
 * Binds the views of the TaskContentShareDetailActivity layout to the activity's fields, and sends
 * taps on the three share views and the copy view to its onClick. The constructor finds each view
 * by id in the source view and casts it to the field type. It also keeps the four clickable views
 * privately so unbind can later detach their listeners. unbind clears the fields, removes the
 * listeners and nulls the target, so it can be called only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class TaskContentShareDetailActivity_ViewBinding<T extends TaskContentShareDetailActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, and the null check there relies on it.
   */
  protected T target;

  private View viewShare1;

  private View viewShare2;

  private View viewShare3;

  private View viewCopy;

  /**
   * Every lookup is required. A layout without one of these ids, or with a view of another type,
   * fails here with a message naming the field.
   */
  @UiThread
  public TaskContentShareDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_task_time_value = Utils.findRequiredViewAsType(source, R.id.tv_task_time_value, "field 'tv_task_time_value'", TextView.class);
    target.tv_task_rule_value = Utils.findRequiredViewAsType(source, R.id.tv_task_rule_value, "field 'tv_task_rule_value'", TextView.class);
    target.tv_task_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_task_desc_value, "field 'tv_task_desc_value'", TextView.class);
    target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share1, "field 'tv_share1' and method 'onClick'");
    target.tv_share1 = Utils.castView(view, R.id.tv_share1, "field 'tv_share1'", TextView.class);
    viewShare1 = view;
    // Debounces quick repeat taps, then calls target.onClick. Since onClick and the bound fields
    // are package-private, this class must stay in the activity's package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2, "field 'tv_share2' and method 'onClick'");
    target.tv_share2 = Utils.castView(view, R.id.tv_share2, "field 'tv_share2'", TextView.class);
    viewShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share3, "field 'tv_share3' and method 'onClick'");
    target.tv_share3 = Utils.castView(view, R.id.tv_share3, "field 'tv_share3'", TextView.class);
    viewShare3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_share_img = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'iv_share_img'", ImageView.class);
    target.tv_share_desc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tv_share_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    // The field rv maps to the id recyclerView, unlike the others, whose field and id names match.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind call, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_task_time_value = null;
    target.tv_task_rule_value = null;
    target.tv_task_desc_value = null;
    target.tv_share_title = null;
    target.tv_share1 = null;
    target.tv_share2 = null;
    target.tv_share3 = null;
    target.iv_share_img = null;
    target.tv_share_desc = null;
    target.tv_copy = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.rv = null;

    // Listeners are removed before the stored views are dropped, so the views stop keeping the
    // activity reachable through the anonymous listeners.
    viewShare1.setOnClickListener(null);
    viewShare1 = null;
    viewShare2.setOnClickListener(null);
    viewShare2 = null;
    viewShare3.setOnClickListener(null);
    viewShare3 = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;

    this.target = null;
  }
}
