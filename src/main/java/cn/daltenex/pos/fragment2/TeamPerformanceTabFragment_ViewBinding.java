/*
 * Binds TeamPerformanceTabFragment's list, second-column heading and empty view to views found by
 * id in the root, each of which must exist with the expected type. unbind nulls all three fields
 * and forgets the target, so the fragment then sees null views and a second unbind throws
 * IllegalStateException.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TeamPerformanceTabFragment_ViewBinding<T extends TeamPerformanceTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeamPerformanceTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_col2 = Utils.findRequiredViewAsType(source, R.id.tv_col2, "field 'tv_col2'", TextView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_col2 = null;
    target.ll_empty_view = null;

    this.target = null;
  }
}
