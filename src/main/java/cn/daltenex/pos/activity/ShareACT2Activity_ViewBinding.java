/*
 * Binds ShareACT2Activity's view fields and click handlers to a layout, and releases them again.
 * The constructor looks up eight required views by id and assigns them into the activity's fields.
 * It then attaches a debouncing listener to four buttons, all forwarding to target.onClick, and
 * keeps each button in a field so unbind can detach it. unbind nulls the view fields, removes the
 * listeners and clears target, so it can run only once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ShareACT2Activity_ViewBinding<T extends ShareACT2Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_share_wx button only so unbind can remove its listener; the other three button
   * fields serve the same purpose.
   */
  private View view2131297826;

  private View view2131297819;

  private View view2131297813;

  private View view2131297804;

  @UiThread
  public ShareACT2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view has another type,
    // so layout changes surface here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.cl_share = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'cl_share'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297804 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not save or
    // share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qywx, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onClick'");
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'onClick'");
    view2131297813 = view;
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
    // The first unbind nulls target at the end, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_date = null;
    target.tv_name = null;
    target.tv_company = null;
    target.viewpager = null;
    target.iv_qr = null;
    target.iv_head = null;
    target.cl_share = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer reference the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    this.target = null;
  }
}
