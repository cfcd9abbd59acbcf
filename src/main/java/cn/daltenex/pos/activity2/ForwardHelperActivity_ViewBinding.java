/*
 * Binds six views of a ForwardHelperActivity to its fields and later clears them. The constructor
 * looks up each view by id under the source view and assigns it to the matching target field,
 * failing if a required view is missing or has the wrong type. unbind nulls the same fields and
 * drops the target reference.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ForwardHelperActivity_ViewBinding<T extends ForwardHelperActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForwardHelperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_user_guide = Utils.findRequiredViewAsType(source, R.id.tv_user_guide, "field 'tv_user_guide'", TextView.class);
    target.tv_preview_link = Utils.findRequiredViewAsType(source, R.id.tv_preview_link, "field 'tv_preview_link'", TextView.class);
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.et_link = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'et_link'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_add = null;
    target.tv_user_guide = null;
    target.tv_preview_link = null;
    target.iv_question = null;
    target.et_link = null;

    // Dropping the reference stops this binding from keeping the activity alive after unbinding.
    this.target = null;
  }
}
