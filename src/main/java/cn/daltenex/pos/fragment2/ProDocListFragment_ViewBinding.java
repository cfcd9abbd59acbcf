/*
 * Binds the two views that ProDocListFragment uses from its inflated layout and nulls them again
 * on unbind.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ProDocListFragment_ViewBinding<T extends ProDocListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProDocListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type; the
    // string names the field in that error.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.ll_no_file = null;

    this.target = null;
  }
}
