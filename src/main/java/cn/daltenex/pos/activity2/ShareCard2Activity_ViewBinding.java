/*
 * Wires the share-card screen's layout to ShareCard2Activity. The constructor fills eleven view
 * fields of the activity and attaches debounced listeners to the two share buttons and the two
 * edit buttons. All of them forward to the activity's OnClick(View), which switches on the view
 * id. The four button views are held here only so that unbind() can remove their listeners.
 * unbind() nulls the activity's fields and this binding's target, so it must be called at most
 * once, after construction.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ShareCard2Activity_ViewBinding<T extends ShareCard2Activity> implements Unbinder {
  protected T target;

  private View viewTvShare1;

  private View viewTvShare2;

  private View viewTvEdit1;

  private View viewTvEdit2;

  @UiThread
  public ShareCard2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The string
    // only names the field in that error.
    target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", ImageView.class);
    target.iv_head2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'iv_head2'", ImageView.class);
    target.tv_position1 = Utils.findRequiredViewAsType(source, R.id.tv_position1, "field 'tv_position1'", TextView.class);
    target.tv_position2 = Utils.findRequiredViewAsType(source, R.id.tv_position2, "field 'tv_position2'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_company1 = Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tv_company1'", TextView.class);
    target.tv_company2 = Utils.findRequiredViewAsType(source, R.id.tv_company2, "field 'tv_company2'", TextView.class);
    target.tv_wechat2 = Utils.findRequiredViewAsType(source, R.id.tv_wechat2, "field 'tv_wechat2'", TextView.class);
    target.tv_tel2 = Utils.findRequiredViewAsType(source, R.id.tv_tel2, "field 'tv_tel2'", TextView.class);
    target.rl_card_pic = Utils.findRequiredViewAsType(source, R.id.rl_card_pic, "field 'rl_card_pic'", RelativeLayout.class);
    // The buttons are bound only as click sources, with no activity field, so their views are kept
    // in this binding's own fields.
    view = Utils.findRequiredView(source, R.id.tv_share1, "method 'OnClick'");
    viewTvShare1 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run the share or
    // edit action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share2, "method 'OnClick'");
    viewTvShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit1, "method 'OnClick'");
    viewTvEdit1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit2, "method 'OnClick'");
    viewTvEdit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the button fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head1 = null;
    target.iv_head2 = null;
    target.tv_position1 = null;
    target.tv_position2 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_company1 = null;
    target.tv_company2 = null;
    target.tv_wechat2 = null;
    target.tv_tel2 = null;
    target.rl_card_pic = null;

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // activity through the anonymous listeners.
    viewTvShare1.setOnClickListener(null);
    viewTvShare1 = null;
    viewTvShare2.setOnClickListener(null);
    viewTvShare2 = null;
    viewTvEdit1.setOnClickListener(null);
    viewTvEdit1 = null;
    viewTvEdit2.setOnClickListener(null);
    viewTvEdit2 = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
