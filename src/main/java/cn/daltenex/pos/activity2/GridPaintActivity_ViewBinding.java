/*
 * Connects a GridPaintActivity to the views inside a root view, and releases them later. The
 * constructor looks up six required views by id and casts them into the target's fields. It gives
 * the clear and delete buttons click listeners that forward to target.onClick, and keeps those two
 * button views so unbind can detach the listeners. unbind clears all of this and may run only
 * once; a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.signature.view.GridPaintView;
import com.jaydenxiao.common.signature.view.HVScrollView;
import com.jaydenxiao.common.signature.view.HandWriteEditView;

public class GridPaintActivity_ViewBinding<T extends GridPaintActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener, because the target's own button field is
   * nulled at the same time.
   */
  private View btnClearView;

  private View btnDeleteView;

  @UiThread
  public GridPaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTextContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mTextContainer'", HVScrollView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'mEditView'", HandWriteEditView.class);
    target.mPaintView = Utils.findRequiredViewAsType(source, R.id.paint_view, "field 'mPaintView'", GridPaintView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    View view;
    // The description string names the field and method in the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onClick'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
    btnClearView = view;
    // The debouncing listener drops taps that arrive before the current click has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextContainer = null;
    target.mEditView = null;
    target.mPaintView = null;
    target.tv_text = null;
    target.btn_clear = null;
    target.btn_delete = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // With target null, any further unbind call fails the check above.
    this.target = null;
  }
}
