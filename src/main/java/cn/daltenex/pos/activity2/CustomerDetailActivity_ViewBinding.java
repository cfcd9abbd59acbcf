/*
 * Connects CustomerDetailActivity's fields to the views in its layout and routes clicks on the
 * avatar, phone, invite and visit areas to its onClick. The constructor looks up each view by id
 * and fails, naming the field or method, when a view is missing or of the wrong type. unbind later
 * reverses every assignment and listener. The four click views are kept here so that unbind can
 * detach their listeners.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.tagview.TagContainerLayout;

public class CustomerDetailActivity_ViewBinding<T extends CustomerDetailActivity> implements
        Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View viewIvHead;
    private View viewFlPhone;
    private View viewFlAddInvite;
    private View viewFlAddVisit;

    @UiThread
    public CustomerDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The avatar is looked up once and serves both as the iv_head field and as a click target.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        viewIvHead = view;
        // Debounced listeners ignore further clicks until the main thread has re-enabled them, so
        // a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
        target.tv_latest_visit_value = Utils.findRequiredViewAsType(source, R.id.tv_latest_visit_value, "field 'tv_latest_visit_value'", TextView.class);
        target.tv_add_time_value = Utils.findRequiredViewAsType(source, R.id.tv_add_time_value, "field 'tv_add_time_value'", TextView.class);
        target.tv_source_value = Utils.findRequiredViewAsType(source, R.id.tv_source_value, "field 'tv_source_value'", TextView.class);
        target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", TagContainerLayout.class);
        target.tv_add_invite = Utils.findRequiredViewAsType(source, R.id.tv_add_invite, "field 'tv_add_invite'", TextView.class);
        target.tv_add_visit = Utils.findRequiredViewAsType(source, R.id.tv_add_visit, "field 'tv_add_visit'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);

        // The phone, invite and visit areas have no field in the activity; only their click
        // listener is bound.
        view = Utils.findRequiredView(source, R.id.fl_phone, "method 'onClick'");
        viewFlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.fl_add_invite, "method 'onClick'");
        viewFlAddInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.fl_add_visit, "method 'onClick'");
        viewFlAddVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this point the activity's view fields are null, so any later use of them must
        // expect null.
        target.iv_head = null;
        target.tv_name = null;
        target.tv_risk = null;
        target.tv_latest_visit_value = null;
        target.tv_add_time_value = null;
        target.tv_source_value = null;
        target.tag_group = null;
        target.tv_add_invite = null;
        target.tv_add_visit = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewFlPhone.setOnClickListener(null);
        viewFlPhone = null;
        viewFlAddInvite.setOnClickListener(null);
        viewFlAddInvite = null;
        viewFlAddVisit.setOnClickListener(null);
        viewFlAddVisit = null;

        this.target = null;
    }
}
