/*
 * Binds PosterShare2Activity's views and click handling, and undoes both on unbind. Each required
 * lookup throws when its id is missing from the layout or has the wrong type, and the quoted
 * description names the field or method in the error message.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

/**
 * Binds the views of the share layout. Clicks on save, share, poster and detail all go to the
 * single onClick, which switches on the view id.
 */
public class PosterShare2Activity_ViewBinding<T extends PosterShare2Activity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners. iv_poster has no field
   * on the activity, so this is the only reference to it.
   */
  private View viewTvSave;

  private View viewTvShare;

  private View viewIvPoster;

  private View viewTvDetail;

  @UiThread
  public PosterShare2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_poster, "field 'viewpager'", ViewPager.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_fix = Utils.findRequiredViewAsType(source, R.id.tv_fix, "field 'tv_fix'", TextView.class);
    // Views that are both fields and click targets are found once as plain Views, then cast to
    // their field type.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The poster image is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_poster, "method 'onClick'");
    viewIvPoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onClick'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    viewTvDetail = view;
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
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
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

    // Removing the listeners stops these views from holding the activity through the handlers,
    // which refer to target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewIvPoster.setOnClickListener(null);
    viewIvPoster = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;

    this.target = null;
  }
}
