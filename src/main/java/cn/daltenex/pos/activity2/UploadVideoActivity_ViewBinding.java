/*
 * Binds an UploadVideoActivity's image, delete and confirm views from a source view. Each one gets
 * a debounced click listener that calls onClick with the clicked view. unbind nulls the three
 * target fields, removes each listener from the view it was set on, and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class UploadVideoActivity_ViewBinding<T extends UploadVideoActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296631 holds the image view, view2131296682 the delete view and view2131297689 the
   * confirm view, each kept so unbind can detach its listener.
   */
  private View view2131296631;

  private View view2131296682;

  private View view2131297689;

  @UiThread
  public UploadVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for all three lookups. Each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297689 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.iv_del = null;
    target.tv_ok = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;

    this.target = null;
  }
}
