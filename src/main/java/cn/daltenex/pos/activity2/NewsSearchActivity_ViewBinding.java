/*
 * Connects NewsSearchActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's field, then attaches debounced click listeners to tv_cancel and
 * iv_delete that forward to the activity's onClick. unbind undoes all of this: it nulls the
 * fields, detaches both listeners and drops the target. A second call to unbind throws
 * IllegalStateException. The two clickable views are kept in fields so unbind can reach them.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.tagview.TagContainerLayout;

public class NewsSearchActivity_ViewBinding<T extends NewsSearchActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null as its already-unbound check.
     */
    protected T target;

    /**
     * Keeps the tv_cancel view so unbind can remove its listener.
     */
    private View view2131297446;
    /**
     * Keeps the iv_delete view so unbind can remove its listener.
     */
    private View view2131296685;

    @UiThread
    public NewsSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails when the id is missing from the layout or has the wrong type; the string names the
        // field in that error. The field irc_result is bound to R.id.irc.
        target.irc_result = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc_result'", IRecyclerView.class);
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.ll_words = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'll_words'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tc_words = Utils.findRequiredViewAsType(source, R.id.tc_words, "field 'tc_words'", TagContainerLayout.class);
        target.rc_hot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field 'rc_hot'", RecyclerView.class);
        target.rl_hot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rl_hot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131297446 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on cancel calls
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.irc_result = null;
        target.ll_history = null;
        target.ll_words = null;
        target.et_search = null;
        target.tc_words = null;
        target.rc_hot = null;
        target.rl_hot = null;

        // Detaching the listeners means the views no longer refer to the activity through them.
        view2131297446.setOnClickListener(null);
        view2131297446 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;

        this.target = null;
    }
}
