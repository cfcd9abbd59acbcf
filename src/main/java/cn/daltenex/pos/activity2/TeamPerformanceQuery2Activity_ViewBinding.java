/*
 * Connects the query activity's eight view fields to views in the given root and routes clicks on
 * tv_date, ll_filter, tv_date_start, tv_date_end and tv_ok to the activity's onClick. Each
 * clickable view is kept in its own field so that unbind can remove its listener later; tv_ok has
 * no activity field and is kept only for that purpose. unbind clears the activity fields, detaches
 * the five listeners and then drops the target, so an instance can be unbound only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TeamPerformanceQuery2Activity_ViewBinding<T extends TeamPerformanceQuery2Activity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are held here so unbind can still reach them after the activity fields are
     * nulled.
     */
    private View tvDateView;

    private View llFilterView;

    private View tvDateStartView;

    private View tvDateEndView;

    private View tvOkView;

    @UiThread
    public TeamPerformanceQuery2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        View view;
        // findRequiredView followed by castView splits the lookup so the same View can be stored
        // in the activity field and also given a listener; a missing id fails with the quoted
        // field and method names.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        tvDateView = view;
        // The listener passes the click to doClick, which hands the clicked view to onClick so
        // that its id picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
        target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rg_date = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rg_date'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
        target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
        tvDateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onClick'");
        target.tv_date_end = Utils.castView(view, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
        tvDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Looked up only for its click listener, since the activity has no field for tv_ok.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irc = null;
        target.tv_date = null;
        target.tv_count = null;
        target.tv_sum = null;
        target.ll_filter = null;
        target.rg_date = null;
        target.tv_date_start = null;
        target.tv_date_end = null;

        // Listeners are removed so the views stop forwarding clicks to an activity whose view
        // fields are already null.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
        tvDateStartView.setOnClickListener(null);
        tvDateStartView = null;
        tvDateEndView.setOnClickListener(null);
        tvDateEndView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;

        this.target = null;
    }
}
