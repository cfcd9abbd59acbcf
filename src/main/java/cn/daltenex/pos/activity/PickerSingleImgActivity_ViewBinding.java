/*
 * Binds the single-image activity's views from the given view tree. The image, delete icon and OK
 * button each get a DebouncingOnClickListener that calls the activity's onClick, while the frame
 * and three labels are only assigned. Each clickable view is kept in a field of this binder so
 * unbind can remove its listener. unbind nulls the activity's seven view fields, detaches the
 * three listeners and drops the target; a second call throws IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PickerSingleImgActivity_ViewBinding<T extends PickerSingleImgActivity> implements Unbinder {
  protected T target;

  /**
   * OK button view, kept for unbind.
   */
  private View view2131297689;

  /**
   * Image view that opens the picker, kept for unbind.
   */
  private View view2131296684;

  /**
   * Delete icon view, kept for unbind.
   */
  private View view2131296691;

  @UiThread
  public PickerSingleImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the quoted text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_front, "field 'iv_del_front' and method 'onClick'");
    target.iv_del_front = Utils.castView(view, R.id.iv_del_front, "field 'iv_del_front'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step.
    target.fl_image = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_ext = Utils.findRequiredViewAsType(source, R.id.tv_ext, "field 'tv_ext'", TextView.class);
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_front = null;
    target.iv_del_front = null;
    target.fl_image = null;
    target.tv_name = null;
    target.tv_tips = null;
    target.tv_ext = null;
    target.tv_ok = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;

    this.target = null;
  }
}
