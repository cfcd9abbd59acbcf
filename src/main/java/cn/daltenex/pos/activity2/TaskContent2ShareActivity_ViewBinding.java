/*
 * Looks up the views of a TaskContent2ShareActivity inside a source view and stores them in the
 * activity's fields, wiring the submit view's clicks to the activity's onClick. The constructor
 * must run first, and unbind later clears every field it set, detaches the click listener and
 * drops the target. Calling unbind a second time throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class TaskContent2ShareActivity_ViewBinding<T extends TaskContent2ShareActivity> implements Unbinder {
    /**
     * Held so unbind can clear the same object's fields; it becomes null after unbind, which is
     * how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that the constructor attached.
     */
    private View submitView;

    @UiThread
    public TaskContent2ShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of the wrong type; the quoted
        // description names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_task_time_value = Utils.findRequiredViewAsType(source, R.id.tv_task_time_value, "field 'tv_task_time_value'", TextView.class);
        target.tv_task_rule_value = Utils.findRequiredViewAsType(source, R.id.tv_task_rule_value, "field 'tv_task_rule_value'", TextView.class);
        target.tv_task_desc_value = Utils.findRequiredViewAsType(source, R.id.tv_task_desc_value, "field 'tv_task_desc_value'", TextView.class);
        target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
        target.iv_share_img = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'iv_share_img'", ImageView.class);
        View view;
        // Found and cast in two steps because this one view is both stored in a field and given a
        // click listener, so the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        submitView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a fast double tap on
        // submit reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        // These three are bound as plain View with no cast, because the activity only toggles
        // their visibility.
        target.v_dot1 = Utils.findRequiredView(source, R.id.v_dot1, "field 'v_dot1'");
        target.v_dot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'v_dot2'");
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
        target.tv_audit_remark = Utils.findRequiredViewAsType(source, R.id.tv_audit_remark, "field 'tv_audit_remark'", TextView.class);
        target.rl_audit = Utils.findRequiredViewAsType(source, R.id.rl_audit, "field 'rl_audit'", RelativeLayout.class);
        target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
        target.ll_titles = Utils.findRequiredViewAsType(source, R.id.ll_titles, "field 'll_titles'", LinearLayout.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading the field into a local first lets the null check reject a second unbind before
        // anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_task_time_value = null;
        target.tv_task_rule_value = null;
        target.tv_task_desc_value = null;
        target.tv_share_title = null;
        target.iv_share_img = null;
        target.tv_submit = null;
        target.rv = null;
        target.v_dot1 = null;
        target.v_dot2 = null;
        target.v_line = null;
        target.tv_time1 = null;
        target.tv_time2 = null;
        target.tv_audit_status = null;
        target.tv_audit_remark = null;
        target.rl_audit = null;
        target.rl_upload = null;
        target.ll_titles = null;
        target.ll_share = null;

        // Removing the listener releases the anonymous callback, which captures the target
        // activity, before the view reference is dropped.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
