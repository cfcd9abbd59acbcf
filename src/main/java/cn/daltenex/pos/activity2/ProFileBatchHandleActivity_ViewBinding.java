/*
 * Attaches ProFileBatchHandleActivity's views and click handler to its layout. The constructor
 * finds each required view and stores irc, check_all, tv_check_num and group_menu in the activity.
 * It sets a debouncing click listener on check_all, iv_agree and iv_reject, each forwarding to the
 * same click method, which tells them apart by view id. The three clickable views are kept here so
 * unbind can remove their listeners and clear the fields; a second unbind throws because the
 * target reference is cleared at the end.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ProFileBatchHandleActivity_ViewBinding<T extends ProFileBatchHandleActivity> implements Unbinder {
  protected T target;

  private View viewCheckAll;

  private View viewIvAgree;

  private View viewIvReject;

  @UiThread
  public ProFileBatchHandleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'click'");
    target.check_all = Utils.castView(view, R.id.check_all, "field 'check_all'", CheckBox.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.group_menu = Utils.findRequiredViewAsType(source, R.id.group_menu, "field 'group_menu'", Group.class);
    // The agree and reject icons are only clickable and not stored in fields, so the lookup
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_agree, "method 'click'");
    viewIvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reject, "method 'click'");
    viewIvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, and the view references below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.check_all = null;
    target.tv_check_num = null;
    target.group_menu = null;

    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewIvAgree.setOnClickListener(null);
    viewIvAgree = null;
    viewIvReject.setOnClickListener(null);
    viewIvReject = null;

    this.target = null;
  }
}
