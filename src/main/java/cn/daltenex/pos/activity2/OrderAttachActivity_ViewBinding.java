/*
 * Binds an OrderAttachActivity to its inflated layout. The constructor resolves every view the
 * activity annotates, checks its type and stores it in the activity field. For the three headers
 * named in the activity's @OnClick it also installs a debouncing listener that forwards to
 * onClick, and keeps those views here. unbind detaches those listeners, clears every activity
 * field and the target, after which a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class OrderAttachActivity_ViewBinding<T extends OrderAttachActivity> implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, which uses it to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener, which captures target.
   */
  private View riskPicView;

  private View additionalImgView;

  private View delayPdfFilesImgView;

  @UiThread
  public OrderAttachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: find it, cast it into the field, keep it, then
    // attach the listener; the cast names the field if the view has another type.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
    target.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    riskPicView = view;
    // A tap arriving before the debouncer re-enables itself is dropped, so a quick double tap
    // gives one onClick and one opened page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and type-checks in
    // one step and throws, naming the field, when the id is absent.
    target.rl_contract_pic = Utils.findRequiredViewAsType(source, R.id.rl_contract_pic, "field 'rl_contract_pic'", RelativeLayout.class);
    target.rl_id_card_pic = Utils.findRequiredViewAsType(source, R.id.rl_id_card_pic, "field 'rl_id_card_pic'", RelativeLayout.class);
    target.rl_bank_card_pic = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_pic, "field 'rl_bank_card_pic'", RelativeLayout.class);
    target.rl_pay_pic = Utils.findRequiredViewAsType(source, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
    target.rl_video_pic = Utils.findRequiredViewAsType(source, R.id.rl_video_pic, "field 'rl_video_pic'", RelativeLayout.class);
    target.rl_other_pic = Utils.findRequiredViewAsType(source, R.id.rl_other_pic, "field 'rl_other_pic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
    target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    additionalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delayPdfFiles_img, "field 'rl_delayPdfFiles_img' and method 'onClick'");
    target.rl_delayPdfFiles_img = Utils.castView(view, R.id.rl_delayPdfFiles_img, "field 'rl_delayPdfFiles_img'", RelativeLayout.class);
    delayPdfFilesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_entrust_img = Utils.findRequiredViewAsType(source, R.id.rl_entrust_img, "field 'rl_entrust_img'", RelativeLayout.class);
    // Every grid id is required, so removing any of them from the layout makes binding throw.
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RecyclerView.class);
    target.rv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'rv5'", RecyclerView.class);
    target.rv6 = Utils.findRequiredViewAsType(source, R.id.rv6, "field 'rv6'", RecyclerView.class);
    target.rv7 = Utils.findRequiredViewAsType(source, R.id.rv7, "field 'rv7'", RecyclerView.class);
    target.rvDelayPdfFiles = Utils.findRequiredViewAsType(source, R.id.rv_delayPdfFiles, "field 'rvDelayPdfFiles'", RecyclerView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.tv_att0_status = Utils.findRequiredViewAsType(source, R.id.tv_att0_status, "field 'tv_att0_status'", TextView.class);
    target.tv_contract_status = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tv_contract_status'", TextView.class);
    target.tv_id_status = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tv_id_status'", TextView.class);
    target.tv_bankcard_status = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_status, "field 'tv_bankcard_status'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_video_status = Utils.findRequiredViewAsType(source, R.id.tv_video_status, "field 'tv_video_status'", TextView.class);
    target.tv_other_status = Utils.findRequiredViewAsType(source, R.id.tv_other_status, "field 'tv_other_status'", TextView.class);
    target.tv_id_card_name = Utils.findRequiredViewAsType(source, R.id.tv_id_card_name, "field 'tv_id_card_name'", TextView.class);
    target.tv_additional_status = Utils.findRequiredViewAsType(source, R.id.tv_additional_status, "field 'tv_additional_status'", TextView.class);
    target.tv_delayPdfFiles_status = Utils.findRequiredViewAsType(source, R.id.tv_delayPdfFiles_status, "field 'tv_delayPdfFiles_status'", TextView.class);
    target.tv_entrust_status = Utils.findRequiredViewAsType(source, R.id.tv_entrust_status, "field 'tv_entrust_status'", TextView.class);
    target.tv_view_pdf = Utils.findRequiredViewAsType(source, R.id.tv_view_pdf, "field 'tv_view_pdf'", TextView.class);
    target.tv_risk_pdf = Utils.findRequiredViewAsType(source, R.id.tv_risk_pdf, "field 'tv_risk_pdf'", TextView.class);
    target.tv_additional_pdf = Utils.findRequiredViewAsType(source, R.id.tv_additional_pdf, "field 'tv_additional_pdf'", TextView.class);
    target.tv_delayPdfFiles_pdf = Utils.findRequiredViewAsType(source, R.id.tv_delayPdfFiles_pdf, "field 'tv_delayPdfFiles_pdf'", TextView.class);
    target.tv_additional_text = Utils.findRequiredViewAsType(source, R.id.tv_additional_text, "field 'tv_additional_text'", TextView.class);
    target.tv_delayPdfFiles_text = Utils.findRequiredViewAsType(source, R.id.tv_delayPdfFiles_text, "field 'tv_delayPdfFiles_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field releases the views while the activity object lives on; code that reads
    // these fields after unbind sees null.
    target.rl_risk_pic = null;
    target.rl_contract_pic = null;
    target.rl_id_card_pic = null;
    target.rl_bank_card_pic = null;
    target.rl_pay_pic = null;
    target.rl_video_pic = null;
    target.rl_other_pic = null;
    target.rl_additional_img = null;
    target.rl_delayPdfFiles_img = null;
    target.rl_entrust_img = null;
    target.rv0 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.rv5 = null;
    target.rv6 = null;
    target.rv7 = null;
    target.rvDelayPdfFiles = null;
    target.iv_video = null;
    target.rl_video = null;
    target.tv_att0_status = null;
    target.tv_contract_status = null;
    target.tv_id_status = null;
    target.tv_bankcard_status = null;
    target.tv_pay_status = null;
    target.tv_video_status = null;
    target.tv_other_status = null;
    target.tv_id_card_name = null;
    target.tv_additional_status = null;
    target.tv_delayPdfFiles_status = null;
    target.tv_entrust_status = null;
    target.tv_view_pdf = null;
    target.tv_risk_pdf = null;
    target.tv_additional_pdf = null;
    target.tv_delayPdfFiles_pdf = null;
    target.tv_additional_text = null;
    target.tv_delayPdfFiles_text = null;

    // Listeners go first because each one holds target, which would otherwise stay reachable from
    // the views.
    riskPicView.setOnClickListener(null);
    riskPicView = null;
    additionalImgView.setOnClickListener(null);
    additionalImgView = null;
    delayPdfFilesImgView.setOnClickListener(null);
    delayPdfFilesImgView = null;

    // Cleared last, so the check above only passes while the fields and listeners are still in
    // place.
    this.target = null;
  }
}
