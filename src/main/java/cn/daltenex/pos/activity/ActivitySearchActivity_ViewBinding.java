/*
 * Connects an ActivitySearchActivity to its views. The constructor looks up the two IRecyclerView
 * fields and the DeleteEditText by id, and puts a debounced click listener on tv_cancel that calls
 * target.onClick(). unbind() undoes this by nulling the fields, removing the listener and dropping
 * the target, so each binding can be unbound once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ActivitySearchActivity_ViewBinding<T extends ActivitySearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View viewTvCancel;

  @UiThread
  public ActivitySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain every one of these views.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.irc_history = Utils.findRequiredViewAsType(source, R.id.irc_history, "field 'irc_history'", IRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.irc_history = null;
    target.tv_search = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
