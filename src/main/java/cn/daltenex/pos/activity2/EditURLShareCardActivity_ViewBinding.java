/*
 * Binds the share-card editing screen's views from a root view into the activity's fields, and
 * routes taps on six of them to the activity's onClick(View) through debounced listeners. The
 * constructor looks up each view by id, and Utils fails the binding if a required id is missing or
 * has the wrong type. It also collects the text inputs, switch buttons and honour check boxes into
 * three lists on the target. unbind undoes this: it nulls the target's fields, detaches the
 * listeners it attached, and then drops the target, so a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.SwitchButton;

public class EditURLShareCardActivity_ViewBinding<T extends EditURLShareCardActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clicked views are kept here, apart from the target's fields, so that unbind can still detach
   * their listeners after those fields have been nulled.
   */
  private View ivHeadView;

  private View tvHeadPhotoView;

  private View tvMobileView;

  private View ivWxImgView;

  private View tvWxImgView;

  private View tvSaveView;

  @UiThread
  public EditURLShareCardActivity_ViewBinding(final T target, View source) {
    // Stored first, because unbind reads it to decide whether the bindings are still live.
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener: it is
    // found once with findRequiredView, then cast, remembered and wired.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    // Each of the six listeners passes the tapped view itself, so a single onClick(View) on the
    // activity serves them all. DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_photo, "field 'tv_head_photo' and method 'onClick'");
    target.tv_head_photo = Utils.castView(view, R.id.tv_head_photo, "field 'tv_head_photo'", TextView.class);
    tvHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name and et_company get no click handling, so findRequiredViewAsType finds and casts each
    // of them in one step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'onClick'");
    target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_img, "field 'iv_wx_img' and method 'onClick'");
    target.iv_wx_img = Utils.castView(view, R.id.iv_wx_img, "field 'iv_wx_img'", ImageView.class);
    ivWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_img, "field 'tv_wx_img' and method 'onClick'");
    target.tv_wx_img = Utils.castView(view, R.id.tv_wx_img, "field 'tv_wx_img'", TextView.class);
    tvWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
    target.et_work_years = Utils.findRequiredViewAsType(source, R.id.et_work_years, "field 'et_work_years'", TextView.class);
    target.et_customer_number = Utils.findRequiredViewAsType(source, R.id.et_customer_number, "field 'et_customer_number'", TextView.class);
    target.et_manage_assets = Utils.findRequiredViewAsType(source, R.id.et_manage_assets, "field 'et_manage_assets'", TextView.class);
    target.sb_title = Utils.findRequiredViewAsType(source, R.id.sb_title, "field 'sb_title'", SwitchButton.class);
    target.sb_work_years = Utils.findRequiredViewAsType(source, R.id.sb_work_years, "field 'sb_work_years'", SwitchButton.class);
    target.sb_customer_number = Utils.findRequiredViewAsType(source, R.id.sb_customer_number, "field 'sb_customer_number'", SwitchButton.class);
    target.sb_manage_assets = Utils.findRequiredViewAsType(source, R.id.sb_manage_assets, "field 'sb_manage_assets'", SwitchButton.class);
    target.et_profile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'et_profile'", TextView.class);
    target.tv_rest1 = Utils.findRequiredViewAsType(source, R.id.tv_rest1, "field 'tv_rest1'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_save only triggers onClick and has no field on the target. Without tvSaveView, unbind
    // could not reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The entries are looked up again by the same ids bound to the single fields above, so the
    // list and those fields refer to the same widgets. The order here (title, work years, customer
    // number, manage assets, profile, company) is the index order the activity sees.
    target.inputFiles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_title, "field 'inputFiles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_work_years, "field 'inputFiles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_customer_number, "field 'inputFiles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_manage_assets, "field 'inputFiles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'inputFiles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_company, "field 'inputFiles'", TextView.class));
    // Four switches in the same title, work years, customer number, manage assets order as the
    // first four entries of inputFiles.
    target.mSwitchButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb_title, "field 'mSwitchButtons'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_work_years, "field 'mSwitchButtons'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_customer_number, "field 'mSwitchButtons'", SwitchButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_manage_assets, "field 'mSwitchButtons'", SwitchButton.class));
    // The five honour check boxes exist only in this list and get no single fields, so unbind
    // clears them only by nulling mCheckBoxes.
    target.mCheckBoxes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cb_honour1, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_honour2, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_honour3, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_honour4, "field 'mCheckBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_honour5, "field 'mCheckBoxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below use one reference.
    T target = this.target;
    // A second call to unbind arrives here with target already null and fails instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field on the activity reads as null, including the three lists.
    target.iv_head = null;
    target.tv_head_photo = null;
    target.tv_name = null;
    target.et_company = null;
    target.tv_mobile = null;
    target.iv_wx_img = null;
    target.tv_wx_img = null;
    target.et_title = null;
    target.et_work_years = null;
    target.et_customer_number = null;
    target.et_manage_assets = null;
    target.sb_title = null;
    target.sb_work_years = null;
    target.sb_customer_number = null;
    target.sb_manage_assets = null;
    target.et_profile = null;
    target.tv_rest1 = null;
    target.rv = null;
    target.inputFiles = null;
    target.mSwitchButtons = null;
    target.mCheckBoxes = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the activity reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvHeadPhotoView.setOnClickListener(null);
    tvHeadPhotoView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    ivWxImgView.setOnClickListener(null);
    ivWxImgView = null;
    tvWxImgView.setOnClickListener(null);
    tvWxImgView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
