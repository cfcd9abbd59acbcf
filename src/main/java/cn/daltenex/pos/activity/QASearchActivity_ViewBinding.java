/*
 * Binds QASearchActivity's annotated fields and click handler to views inside a source view. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. It also
 * gives four views a debouncing listener that forwards to target.click. Those four views are kept
 * so unbind can detach their listeners. unbind nulls every bound field, each listener and finally
 * target, so a second call throws.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.tagview.TagContainerLayout;

public class QASearchActivity_ViewBinding<T extends QASearchActivity> implements Unbinder {
  protected T target;

  private View tvCancelView;

  @UiThread
  public QASearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", DeleteEditText.class);
    // This view is both a field and a click target, so it is found once and then cast, letting the
    // same instance get the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_no_answer, "field 'tv_no_answer' and method 'click'");
    target.tv_no_answer = Utils.castView(view, R.id.tv_no_answer, "field 'tv_no_answer'", TextView.class);
    tvNoAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'click'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tg_his = Utils.findRequiredViewAsType(source, R.id.tg_his, "field 'tg_his'", TagContainerLayout.class);
    target.tg_common = Utils.findRequiredViewAsType(source, R.id.tg_common, "field 'tg_common'", TagContainerLayout.class);
    target.group_ids = Utils.findRequiredViewAsType(source, R.id.group_ids, "field 'group_ids'", Group.class);
    target.group_ids2 = Utils.findRequiredViewAsType(source, R.id.group_ids2, "field 'group_ids2'", Group.class);
    // tv_question and tv_cancel have no field; only their listeners are set, and the views are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'click'");
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  private View tvNoAnswerView;

  private View tvClearView;

  private View tvQuestionView;

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.et_search = null;
    target.tv_no_answer = null;
    target.tv_clear = null;
    target.tg_his = null;
    target.tg_common = null;
    target.group_ids = null;
    target.group_ids2 = null;

    tvNoAnswerView.setOnClickListener(null);
    tvNoAnswerView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
