/*
 * Binds an IdDetailActivity to its layout. Each of its 25 annotated view fields is looked up by id
 * in the source view and cast to its declared type. The two image views also get click listeners
 * that call target.onClick. unbind nulls every field, detaches both listeners and drops the
 * target.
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

public class IdDetailActivity_ViewBinding<T extends IdDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The image views are kept here because unbind clears target.iv_img1 and target.iv_img2 before
   * it removes the listeners, and it needs these references to do so.
   */
  private View ivImg1View;

  private View ivImg2View;

  @UiThread
  public IdDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so binding stops at the first mismatch.
    target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    target.rl_nation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rl_nation'", RelativeLayout.class);
    target.rl_authority = Utils.findRequiredViewAsType(source, R.id.rl_authority, "field 'rl_authority'", RelativeLayout.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.rl_legal_person = Utils.findRequiredViewAsType(source, R.id.rl_legal_person, "field 'rl_legal_person'", RelativeLayout.class);
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_name_key = Utils.findRequiredViewAsType(source, R.id.tv_name_key, "field 'tv_name_key'", TextView.class);
    target.tv_nation_key = Utils.findRequiredViewAsType(source, R.id.tv_nation_key, "field 'tv_nation_key'", TextView.class);
    target.tv_id_no_key = Utils.findRequiredViewAsType(source, R.id.tv_id_no_key, "field 'tv_id_no_key'", TextView.class);
    target.tv_birthday_key = Utils.findRequiredViewAsType(source, R.id.tv_birthday_key, "field 'tv_birthday_key'", TextView.class);
    target.tv_id_type = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_authority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_authority'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.tv_expiry_date = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
    target.tv_legal_person = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tv_legal_person'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    View view;
    // The images use findRequiredView followed by castView, because the untyped view is needed
    // both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'iv_img1' and method 'onClick'");
    target.iv_img1 = Utils.castView(view, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    ivImg1View = view;
    // Both listeners call the same onClick, which tells the images apart by v.getId(). The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'iv_img2' and method 'onClick'");
    target.iv_img2 = Utils.castView(view, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to its views, even if the activity
    // object outlives this binding.
    target.rl_sex = null;
    target.rl_nation = null;
    target.rl_authority = null;
    target.rl_birthday = null;
    target.rl_legal_person = null;
    target.rl_area = null;
    target.rl_address = null;
    target.tv_name_key = null;
    target.tv_nation_key = null;
    target.tv_id_no_key = null;
    target.tv_birthday_key = null;
    target.tv_id_type = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.tv_id_no = null;
    target.tv_birthday = null;
    target.tv_authority = null;
    target.tv_sign_date = null;
    target.tv_expiry_date = null;
    target.tv_legal_person = null;
    target.tv_area = null;
    target.tv_address = null;
    target.iv_img1 = null;
    target.iv_img2 = null;

    // Removing the listeners from the stored views means the anonymous listener classes, which
    // capture target, no longer keep it reachable from the view tree.
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;

    this.target = null;
  }
}
