/*
 * Binds five views of MarketAct2Fragment and sends clicks on tv_filter to its onClick method.
 * tv_filter is looked up once and serves both as the field and as the click target. That view is
 * kept in filterView so unbind can detach the listener. unbind nulls every bound field and the
 * target, and a second call throws IllegalStateException.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class MarketAct2Fragment_ViewBinding<T extends MarketAct2Fragment> implements Unbinder {
  protected T target;

  private View filterView;

  @UiThread
  public MarketAct2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    filterView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps open
    // the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", RelativeLayout.class);
    // view_bg is bound as a plain View, with no cast.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.et_search = null;
    target.tv_filter = null;
    target.fl_search = null;
    target.view_bg = null;

    // The listener is detached so the view no longer calls into the fragment after unbind.
    filterView.setOnClickListener(null);
    filterView = null;

    this.target = null;
  }
}
