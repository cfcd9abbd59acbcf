/*
 * Connects CustomerInfoFragment's annotated fields to views in its inflated layout, and five
 * views' clicks to its click method. The constructor looks up each view by id; Butterknife's
 * required lookups throw if an id is absent or the view has the wrong type. The five clickable
 * views are also kept in private fields, so that unbind can detach their listeners. The
 * constructor must run after the layout is inflated, and unbind once when the view is torn down.
 * After unbind every field is null, which bindDetail checks for.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.tagview.TagContainerLayout;

/**
 * The type parameter lets the same binding serve subclasses of the fragment.
 */
public class CustomerInfoFragment_ViewBinding<T extends CustomerInfoFragment> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared; unbind checks for it.
   */
  protected T target;

  /**
   * Each of these five fields holds one view that got a click listener. They exist only so unbind
   * can remove those listeners.
   */
  private View view2131297570;

  private View view2131297422;

  private View view2131297803;

  private View view2131297389;

  private View view2131297895;

  @UiThread
  public CustomerInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be both stored in a field and given a
    // listener.
    View view;
    // The quoted text names the field in the exception thrown when the view is missing or has the
    // wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_jmd_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_jmd_channel_name, "field 'tv_jmd_channel_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'tv_age'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'tv_email'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'tv_company'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'tv_position'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_contact_time = Utils.findRequiredViewAsType(source, R.id.tv_contact_time, "field 'tv_contact_time'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // For clickable views, lookup and cast are split. The raw View is kept for the listener, and
    // the cast result goes into the fragment's field.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'click'");
    target.tv_id = Utils.castView(view, R.id.tv_id, "field 'tv_id'", TextView.class);
    view2131297570 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before forwarding to
    // target.click. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tv_bank_card' and method 'click'");
    target.tv_bank_card = Utils.castView(view, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_risk_type, "field 'tv_risk_type' and method 'click'");
    target.tv_risk_type = Utils.castView(view, R.id.tv_risk_type, "field 'tv_risk_type'", TextView.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_recommend has no click handler, so it only needs a typed lookup.
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_asset, "field 'tv_asset' and method 'click'");
    target.tv_asset = Utils.castView(view, R.id.tv_asset, "field 'tv_asset'", TextView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_old_mobile = Utils.findRequiredViewAsType(source, R.id.rl_old_mobile, "field 'rl_old_mobile'", RelativeLayout.class);
    target.tv_old_mobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tv_old_mobile'", TextView.class);
    target.rl_id = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'rl_id'", RelativeLayout.class);
    target.rl_bank_card = Utils.findRequiredViewAsType(source, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    target.rl_risk_type = Utils.findRequiredViewAsType(source, R.id.rl_risk_type, "field 'rl_risk_type'", RelativeLayout.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // tv_toggle is clickable: click routes its id to toggleMore.
    view = Utils.findRequiredView(source, R.id.tv_toggle, "field 'tv_toggle' and method 'click'");
    target.tv_toggle = Utils.castView(view, R.id.tv_toggle, "field 'tv_toggle'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two tag containers are filled by fillTags and fillTagList in the fragment.
    target.tc1 = Utils.findRequiredViewAsType(source, R.id.tc1, "field 'tc1'", TagContainerLayout.class);
    target.tc2 = Utils.findRequiredViewAsType(source, R.id.tc2, "field 'tc2'", TagContainerLayout.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_reading_hobby = Utils.findRequiredViewAsType(source, R.id.tv_reading_hobby, "field 'tv_reading_hobby'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields lets the fragment release its views. Any later bindDetail sees
    // rl_recommend as null and only stores the detail.
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_source = null;
    target.tv_jmd_channel_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_age = null;
    target.tv_email = null;
    target.tv_company = null;
    target.tv_position = null;
    target.tv_address = null;
    target.tv_detail_address = null;
    target.tv_contact_time = null;
    target.tv_remark = null;
    target.tv_id = null;
    target.tv_bank_card = null;
    target.tv_risk_type = null;
    target.tv_recommend = null;
    target.tv_asset = null;
    target.rl_old_mobile = null;
    target.tv_old_mobile = null;
    target.rl_id = null;
    target.rl_bank_card = null;
    target.rl_recommend = null;
    target.rl_risk_type = null;
    target.ll_more = null;
    target.tv_toggle = null;
    target.tc1 = null;
    target.tc2 = null;
    target.tv_hobby = null;
    target.tv_reading_hobby = null;

    // Removing the listeners ends the views' references to the anonymous listeners, and so to
    // target.
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;

    // Marks the binding as cleared, so that a repeat unbind fails the guard above.
    this.target = null;
  }
}
