/*
 * Binds the customer-entry screen's views from an inflated layout onto the fields of an
 * AddCustomerActivity. It also wires twelve of those views to the activity's single onClick
 * handler. The constructor looks up every view by resource id and casts it to the field's declared
 * type. For each clickable view it also keeps the view in a private field here and installs a
 * debouncing listener. unbind reverses this: it nulls every field it set on the activity, detaches
 * each listener through the kept views, and drops the activity reference, so it can run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.tagview.TagContainerLayout;

/**
 * Generic over T so a subclass of AddCustomerActivity can use this binding; the activity fields it
 * writes are accessed directly, so they cannot be private there.
 */
public class AddCustomerActivity_ViewBinding<T extends AddCustomerActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on the activity because unbind nulls the activity's
   * fields first and still needs these references to remove the click listeners.
   */
  private View viewIvAddressBook;

  private View viewTvRecommend;

  private View viewTvSource;

  private View viewTvContactTime;

  private View viewTvSex;

  private View viewTvBirthday;

  private View viewTvAddress;

  private View viewTvToggle;

  private View viewRlId;

  private View viewRlBankCard;

  private View viewTvReadingHobby;

  private View viewTvHobby;

  /**
   * source must contain every id below; an id that is not found, or a view of the wrong type,
   * makes the lookup throw an IllegalStateException whose message includes the quoted field
   * description.
   */
  @UiThread
  public AddCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only read or shown get a single typed lookup; they have no listener, so they
    // need no private field here.
    target.tv_mask1 = Utils.findRequiredViewAsType(source, R.id.tv_mask1, "field 'tv_mask1'", TextView.class);
    target.tv_mask2 = Utils.findRequiredViewAsType(source, R.id.tv_mask2, "field 'tv_mask2'", TextView.class);
    target.tv_mask3 = Utils.findRequiredViewAsType(source, R.id.tv_mask3, "field 'tv_mask3'", TextView.class);
    // A clickable view is fetched once as a plain View so that one reference can be cast for the
    // field, stored for unbind and given a listener; the description names both the field and
    // onClick so a failure reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_address_book, "field 'iv_address_book' and method 'onClick'");
    target.iv_address_book = Utils.castView(view, R.id.iv_address_book, "field 'iv_address_book'", ImageView.class);
    viewIvAddressBook = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // handled the first one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick, so the activity
        // must tell the views apart by the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onClick'");
    target.tv_source = Utils.castView(view, R.id.tv_source, "field 'tv_source'", TextView.class);
    viewTvSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_time, "field 'tv_contact_time' and method 'onClick'");
    target.tv_contact_time = Utils.castView(view, R.id.tv_contact_time, "field 'tv_contact_time'", TextView.class);
    viewTvContactTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toggle, "field 'tv_toggle' and method 'onClick'");
    target.tv_toggle = Utils.castView(view, R.id.tv_toggle, "field 'tv_toggle'", TextView.class);
    viewTvToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_order_info, rl_old_mobile and rl_recommend are bound without a listener; among the
    // RelativeLayouts only rl_id and rl_bank_card react to taps.
    target.rl_order_info = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rl_order_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_id, "field 'rl_id' and method 'onClick'");
    target.rl_id = Utils.castView(view, R.id.rl_id, "field 'rl_id'", RelativeLayout.class);
    viewRlId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rl_bank_card' and method 'onClick'");
    target.rl_bank_card = Utils.castView(view, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_old_mobile = Utils.findRequiredViewAsType(source, R.id.rl_old_mobile, "field 'rl_old_mobile'", RelativeLayout.class);
    target.tv_old_mobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tv_old_mobile'", TextView.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    // These ids must be declared as TagContainerLayout in the layout, or the cast fails during
    // binding.
    target.tc1 = Utils.findRequiredViewAsType(source, R.id.tc1, "field 'tc1'", TagContainerLayout.class);
    target.tc2 = Utils.findRequiredViewAsType(source, R.id.tc2, "field 'tc2'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reading_hobby, "field 'tv_reading_hobby' and method 'onClick'");
    target.tv_reading_hobby = Utils.castView(view, R.id.tv_reading_hobby, "field 'tv_reading_hobby'", TextView.class);
    viewTvReadingHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hobby, "field 'tv_hobby' and method 'onClick'");
    target.tv_hobby = Utils.castView(view, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    viewTvHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the views held by the activity once its layout is no longer needed; CallSuper obliges
   * any subclass override to call this as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are touched, so activity code that
    // reads them after unbind sees null.
    target.tv_mask1 = null;
    target.tv_mask2 = null;
    target.tv_mask3 = null;
    target.iv_address_book = null;
    target.tv_recommend = null;
    target.et_real_name = null;
    target.et_mobile = null;
    target.tv_source = null;
    target.tv_id = null;
    target.tv_bank_card = null;
    target.tv_contact_time = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_address = null;
    target.et_age = null;
    target.et_email = null;
    target.et_company = null;
    target.et_position = null;
    target.et_detail_address = null;
    target.et_remark = null;
    target.tv_rest = null;
    target.ll_more = null;
    target.tv_toggle = null;
    target.rl_order_info = null;
    target.rl_id = null;
    target.rl_bank_card = null;
    target.rl_old_mobile = null;
    target.tv_old_mobile = null;
    target.rl_recommend = null;
    target.tc1 = null;
    target.tc2 = null;
    target.tv_reading_hobby = null;
    target.tv_hobby = null;

    // Removing each listener releases the anonymous listener and the target it captured; the
    // stored reference is dropped right after.
    viewIvAddressBook.setOnClickListener(null);
    viewIvAddressBook = null;
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewTvSource.setOnClickListener(null);
    viewTvSource = null;
    viewTvContactTime.setOnClickListener(null);
    viewTvContactTime = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvToggle.setOnClickListener(null);
    viewTvToggle = null;
    viewRlId.setOnClickListener(null);
    viewRlId = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;
    viewTvReadingHobby.setOnClickListener(null);
    viewTvReadingHobby = null;
    viewTvHobby.setOnClickListener(null);
    viewTvHobby = null;

    // Clearing target last makes it the marker checked at the top of this method.
    this.target = null;
  }
}
