/*
 * Connects the activity's view fields to the layout and routes clicks on the head photo, mobile,
 * QR image and save views to the activity's onClick. Each clickable view is kept in its own field
 * so unbind can detach its listener later. The views list is built in the order et_wx_id,
 * et_profile, tv_company, which the activity pairs with its profile keys. unbind clears every
 * field and listener and can run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class EditPICShareCardActivity_ViewBinding<T extends EditPICShareCardActivity> implements Unbinder {
  protected T target;

  private View headView;

  private View headPhotoView;

  private View mobileView;

  private View wxImgView;

  private View wxImgTextView;

  private View saveView;

  @UiThread
  public EditPICShareCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has handled the current
    // one, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_photo, "field 'tv_head_photo' and method 'onClick'");
    target.tv_head_photo = Utils.castView(view, R.id.tv_head_photo, "field 'tv_head_photo'", TextView.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'onClick'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_img, "field 'iv_wx_img' and method 'onClick'");
    target.iv_wx_img = Utils.castView(view, R.id.iv_wx_img, "field 'iv_wx_img'", ImageView.class);
    wxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_img, "field 'tv_wx_img' and method 'onClick'");
    target.tv_wx_img = Utils.castView(view, R.id.tv_wx_img, "field 'tv_wx_img'", TextView.class);
    wxImgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_wx_id = Utils.findRequiredViewAsType(source, R.id.et_wx_id, "field 'et_wx_id'", TextView.class);
    target.et_profile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'et_profile'", TextView.class);
    target.tv_rest1 = Utils.findRequiredViewAsType(source, R.id.tv_rest1, "field 'tv_rest1'", TextView.class);
    // tv_save is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order must match the activity's profileKeys array, or text would be stored under
    // the wrong key.
    target.views = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_wx_id, "field 'views'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'views'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'views'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_head_photo = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_mobile = null;
    target.iv_wx_img = null;
    target.tv_wx_img = null;
    target.et_wx_id = null;
    target.et_profile = null;
    target.tv_rest1 = null;
    target.views = null;

    // Each listener is detached before its reference is dropped, so no click reaches the activity
    // after unbind.
    headView.setOnClickListener(null);
    headView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    wxImgView.setOnClickListener(null);
    wxImgView = null;
    wxImgTextView.setOnClickListener(null);
    wxImgTextView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Clearing target marks the bindings as released for the check above.
    this.target = null;
  }
}
