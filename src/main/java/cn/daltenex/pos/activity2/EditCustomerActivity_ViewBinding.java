/*
 * Attaches the customer-editing screen's views to fields of the target activity, wires twelve of
 * them to the activity's one onClick handler, and undoes both when asked. The constructor looks up
 * each view by id under source and stores it on the target. For each clickable view it also keeps
 * the view in a private field, so unbind can later detach its listener. unbind is meant to run
 * once after construction: it nulls every target field, removes the listeners and clears target,
 * so a second call throws.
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

public class EditCustomerActivity_ViewBinding<T extends EditCustomerActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats a null value as a sign that it
   * has already run.
   */
  protected T target;

  /**
   * Holds the same view as target.iv_address_book. It is kept here as well because unbind still
   * needs the view after the target field has been set to null; the eleven fields below follow the
   * same rule for their views.
   */
  private View ivAddressBookView;

  private View tvRecommendView;

  private View tvSourceView;

  private View tvContactTimeView;

  private View tvSexView;

  private View tvBirthdayView;

  private View tvAddressView;

  private View tvToggleView;

  private View rlIdView;

  private View rlBankCardView;

  private View tvReadingHobbyView;

  private View tvHobbyView;

  /**
   * Expects source to be the root of a layout that contains every id used here. Any lookup that
   * finds no view, or a view of the wrong class, throws, and the quoted description names the
   * field in the error message.
   */
  @UiThread
  public EditCustomerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch reference, reused for each clickable view, so the same object can be cast into
    // the target field, saved privately and given a listener.
    View view;
    // Views without a click handler are fetched and cast in one call and get no private copy,
    // since unbind only has to null their target field.
    target.tv_mask1 = Utils.findRequiredViewAsType(source, R.id.tv_mask1, "field 'tv_mask1'", TextView.class);
    target.tv_mask2 = Utils.findRequiredViewAsType(source, R.id.tv_mask2, "field 'tv_mask2'", TextView.class);
    target.tv_mask3 = Utils.findRequiredViewAsType(source, R.id.tv_mask3, "field 'tv_mask3'", TextView.class);
    // Clickable views are fetched untyped first because the same instance must fill the typed
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_address_book, "field 'iv_address_book' and method 'onClick'");
    target.iv_address_book = Utils.castView(view, R.id.iv_address_book, "field 'iv_address_book'", ImageView.class);
    ivAddressBookView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread re-enables
    // clicks, then passes the view to target.onClick. Every clickable view calls that same method,
    // so onClick has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    // The class given to the cast must be assignable to the activity's field. Changing a field's
    // type in the activity therefore means changing the class argument here too.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onClick'");
    target.tv_source = Utils.castView(view, R.id.tv_source, "field 'tv_source'", TextView.class);
    tvSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_time, "field 'tv_contact_time' and method 'onClick'");
    target.tv_contact_time = Utils.castView(view, R.id.tv_contact_time, "field 'tv_contact_time'", TextView.class);
    tvContactTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    tvToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl_order_info = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rl_order_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_id, "field 'rl_id' and method 'onClick'");
    target.rl_id = Utils.castView(view, R.id.rl_id, "field 'rl_id'", RelativeLayout.class);
    rlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rl_bank_card' and method 'onClick'");
    target.rl_bank_card = Utils.castView(view, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl_old_mobile = Utils.findRequiredViewAsType(source, R.id.rl_old_mobile, "field 'rl_old_mobile'", RelativeLayout.class);
    target.tv_old_mobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tv_old_mobile'", TextView.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    // tc1 and tc2 are TagContainerLayout views from the tagview library; they are bound like any
    // other field and get no listener here.
    target.tc1 = Utils.findRequiredViewAsType(source, R.id.tc1, "field 'tc1'", TagContainerLayout.class);
    target.tc2 = Utils.findRequiredViewAsType(source, R.id.tc2, "field 'tc2'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reading_hobby, "field 'tv_reading_hobby' and method 'onClick'");
    target.tv_reading_hobby = Utils.castView(view, R.id.tv_reading_hobby, "field 'tv_reading_hobby'", TextView.class);
    tvReadingHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hobby, "field 'tv_hobby' and method 'onClick'");
    target.tv_hobby = Utils.castView(view, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    tvHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references; activity code that runs after
    // unbind will see null for all of these.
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

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener captured; then the private reference is dropped.
    ivAddressBookView.setOnClickListener(null);
    ivAddressBookView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
    tvContactTimeView.setOnClickListener(null);
    tvContactTimeView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvToggleView.setOnClickListener(null);
    tvToggleView = null;
    rlIdView.setOnClickListener(null);
    rlIdView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    tvReadingHobbyView.setOnClickListener(null);
    tvReadingHobbyView = null;
    tvHobbyView.setOnClickListener(null);
    tvHobbyView = null;

    // Cleared last, so the guard at the top only trips once every step above has run.
    this.target = null;
  }
}
