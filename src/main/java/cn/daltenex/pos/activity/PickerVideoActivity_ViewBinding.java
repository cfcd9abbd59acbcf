/*
 * Binds the video activity's image, delete icon, checkbox and OK button from the given view tree.
 * The image, delete icon and OK button each get a DebouncingOnClickListener that calls the
 * activity's onClick, and the checkbox is only assigned. The three clickable views are kept here
 * so that unbind, after nulling the activity's four fields, can clear their listeners and then
 * drop the target; calling unbind twice throws IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PickerVideoActivity_ViewBinding<T extends PickerVideoActivity> implements Unbinder {
  protected T target;

  /**
   * OK button view, kept for unbind.
   */
  private View view2131297689;

  /**
   * Image view that opens the video picker, kept for unbind.
   */
  private View view2131296631;

  /**
   * Delete icon view, kept for unbind.
   */
  private View view2131296682;

  @UiThread
  public PickerVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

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
    // No click binding for the checkbox; the activity attaches its change listener in
    // initSoftCompress.
    target.cb_fail = Utils.findRequiredViewAsType(source, R.id.cb_fail, "field 'cb_fail'", CheckBox.class);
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

    target.image = null;
    target.iv_del = null;
    target.cb_fail = null;
    target.tv_ok = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;

    this.target = null;
  }
}
