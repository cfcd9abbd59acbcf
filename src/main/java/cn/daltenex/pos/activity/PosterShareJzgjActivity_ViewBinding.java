/*
 * Connects PosterShareJzgjActivity's annotated fields to views in a source view tree, and routes
 * clicks on the poster, save, share and detail views to its onClick(View). Each view is looked up
 * by id as a required view and cast to the field's type. unbind reverses this by nulling every
 * field and removing the four click listeners. A second unbind call throws, because target is
 * already null by then.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PosterShareJzgjActivity_ViewBinding<T extends PosterShareJzgjActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are kept here as well as in the target, so unbind can detach their listeners after
   * the target's fields are cleared.
   */
  private View viewPoster;

  private View viewDetail;

  private View viewSave;

  private View viewShare;

  @UiThread
  public PosterShareJzgjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'iv_poster' and method 'onClick'");
    target.iv_poster = Utils.castView(view, R.id.iv_poster, "field 'iv_poster'", ImageView.class);
    viewPoster = view;
    // Each click is passed through a debouncing listener to onClick(v), where the view id selects
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_fix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tv_fix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.rl_qr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rl_qr'", RelativeLayout.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_poster = null;
    target.iv_code = null;
    target.iv_qr = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_fix = null;
    target.tv_save = null;
    target.tv_share = null;
    target.tv_detail = null;
    target.ll_group = null;
    target.rl_qr = null;
    target.fl_container = null;

    // Listeners are removed after the fields are nulled; this works because these four views are
    // held in this object's own fields.
    viewPoster.setOnClickListener(null);
    viewPoster = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
