/*
 * Connects ContactInfoFragment to its layout. The constructor looks up each required view by id,
 * casts it where needed and stores it in the fragment's fields. It also attaches listeners to the
 * two copy buttons that call the fragment's click method. The copy views are kept in this class so
 * unbind can detach their listeners. unbind may run only once after construction; it clears the
 * fragment's view fields, removes the listeners and drops the target.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ContactInfoFragment_ViewBinding<T extends ContactInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View copyNameView;

  /**
   * Same role as copyNameView, for the mobile copy button.
   */
  private View copyMobileView;

  @UiThread
  public ContactInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if its id is missing from
    // fragment_contact_info, so every listed id must exist in that layout.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_wx_nickname = Utils.findRequiredViewAsType(source, R.id.tv_wx_nickname, "field 'tv_wx_nickname'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.cb_show_more = Utils.findRequiredViewAsType(source, R.id.cb_show_more, "field 'cb_show_more'", CheckBox.class);
    target.rl_reg = Utils.findRequiredViewAsType(source, R.id.rl_reg, "field 'rl_reg'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
    target.rl_age = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rl_age'", RelativeLayout.class);
    // v_line is declared as a plain View, so the lookup needs no cast.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_reg_name = Utils.findRequiredViewAsType(source, R.id.tv_reg_name, "field 'tv_reg_name'", TextView.class);
    target.tv_reg_mobile = Utils.findRequiredViewAsType(source, R.id.tv_reg_mobile, "field 'tv_reg_mobile'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // The message names the method because this view is looked up only to attach the click
    // handler, not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_copy_name, "method 'click'");
    copyNameView = view;
    // A debouncing listener filters repeated clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so click can tell the two buttons apart by id.
        target.click(clickedView);
      }
    });
    // Same wiring as the name button; both routes end in the fragment's single click method.
    view = Utils.findRequiredView(source, R.id.tv_copy_mobile, "method 'click'");
    copyMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound view field so the fragment keeps no references to the old view tree.
    target.tv_name = null;
    target.tv_wx_nickname = null;
    target.tv_mobile = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_email = null;
    target.tv_company = null;
    target.tv_position = null;
    target.tv_address = null;
    target.tv_detail_address = null;
    target.tv_remark = null;
    target.cb_show_more = null;
    target.rl_reg = null;
    target.rl_name = null;
    target.rl_mobile = null;
    target.rl_age = null;
    target.v_line = null;
    target.tv_reg_name = null;
    target.tv_reg_mobile = null;
    target.tv_age = null;

    // Listeners are removed before the stored views are dropped, so those views no longer point
    // back to the fragment.
    copyNameView.setOnClickListener(null);
    copyNameView = null;
    copyMobileView.setOnClickListener(null);
    copyMobileView = null;

    // Clearing target is what makes any later unbind call fail.
    this.target = null;
  }
}
