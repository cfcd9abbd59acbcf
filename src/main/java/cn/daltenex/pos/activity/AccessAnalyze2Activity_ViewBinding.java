/*
 * Binds AccessAnalyze2Activity's views from a source view. The constructor looks up each required
 * view by id, stores it in the target's fields, and attaches debouncing click listeners that call
 * target.onClick for the new-visitor count and its label. unbind reverses this by nulling the
 * fields and listeners, and it may run only once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;

public class AccessAnalyze2Activity_ViewBinding<T extends AccessAnalyze2Activity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so unbind can detach the listeners it attached.
     */
    private View viewAccessNewLabel;

    private View viewAccessNew;

    @UiThread
    public AccessAnalyze2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_today_count = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tv_today_count'", TextView.class);
        // This view is looked up once and used for both the field and the click listener, so the
        // description names both uses for the error raised when the id is missing.
        viewAccessNew = Utils.findRequiredView(source, R.id.tv_access_new, "field 'tv_access_new' and method 'onClick'");
        target.tv_access_new = Utils.castView(viewAccessNew, R.id.tv_access_new, "field 'tv_access_new'", TextView.class);
        viewAccessNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tv_total_times = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tv_total_times'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", SegmentTabLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        viewAccessNewLabel = Utils.findRequiredView(source, R.id.tv_access_new_label, "method 'onClick'");
        viewAccessNewLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_today_count = null;
        target.tv_access_new = null;
        target.tv_total_times = null;
        target.tabLayout = null;
        target.lineChart = null;

        // Listeners are detached before the view references are dropped, since the references are
        // needed to reach them.
        viewAccessNew.setOnClickListener(null);
        viewAccessNew = null;
        viewAccessNewLabel.setOnClickListener(null);
        viewAccessNewLabel = null;

        this.target = null;
    }
}
