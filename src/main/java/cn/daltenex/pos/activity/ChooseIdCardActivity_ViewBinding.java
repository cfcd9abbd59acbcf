/*
 * Connects the five clickable views of ChooseIdCardActivity's layout to its fields and routes
 * their clicks to its onClick method, then undoes that connection on unbind. The constructor finds
 * each view by id in the source view, casts it into the target's field, remembers it privately and
 * attaches a debouncing click listener. unbind clears the target's fields, detaches every listener
 * and drops all references. It may run only once per binding; a second call throws
 * IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ChooseIdCardActivity_ViewBinding<T extends ChooseIdCardActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields keep each view whose listener was set, so unbind can detach the listener
   * without looking the view up again.
   */
  private View frontClickView;

  private View backClickView;

  private View delFrontClickView;

  private View delBackClickView;

  private View okClickView;

  @UiThread
  public ChooseIdCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout. castView fails in the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    frontClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_front, "field 'iv_del_front' and method 'onClick'");
    target.iv_del_front = Utils.castView(view, R.id.iv_del_front, "field 'iv_del_front'", ImageView.class);
    delFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_back, "field 'iv_del_back' and method 'onClick'");
    target.iv_del_back = Utils.castView(view, R.id.iv_del_back, "field 'iv_del_back'", ImageView.class);
    delBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here stops the listener views below from
    // being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_front = null;
    target.iv_back = null;
    target.iv_del_front = null;
    target.iv_del_back = null;
    target.tv_ok = null;

    frontClickView.setOnClickListener(null);
    frontClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    delFrontClickView.setOnClickListener(null);
    delFrontClickView = null;
    delBackClickView.setOnClickListener(null);
    delBackClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;

    // Clearing target last marks the binding as released, which the guard above checks on any
    // later call.
    this.target = null;
  }
}
