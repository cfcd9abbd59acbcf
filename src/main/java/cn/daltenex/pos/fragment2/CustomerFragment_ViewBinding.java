/*
 * Wires CustomerFragment to its layout: the constructor looks up each required view in source,
 * assigns it to the fragment's fields and attaches click listeners that forward to onClick. The
 * five clickable views are kept in fields of this object so that unbind can detach their listeners
 * and then null every reference.
 */
package cn.daltenex.pos.fragment2;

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

public class CustomerFragment_ViewBinding<T extends CustomerFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here so unbind can remove their listeners; iv_group and iv_add
     * are kept only here, because the fragment has no fields for them.
     */
    private View view2131297884;
    private View view2131297838;
    private View view2131297544;
    private View view2131296692;
    private View view2131296664;

    @UiThread
    public CustomerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        view2131297884 = view;
        // DebouncingOnClickListener calls doClick, which forwards the view to the fragment's
        // shared onClick, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        view2131297838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        view2131297544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", DeleteEditText.class);
        target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", Group.class);
        // iv_group and iv_add are looked up only for their click listeners, so a layout without
        // them fails here even though no field needs them.
        view = Utils.findRequiredView(source, R.id.iv_group, "method 'onClick'");
        view2131296692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view2131296664 = view;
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
        // target is nulled at the end of this method, so a second unbind fails here instead of
        // calling setOnClickListener on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.irc = null;
        target.tv_title = null;
        target.tv_total = null;
        target.tv_sort = null;
        target.tv_filter = null;
        target.et_search = null;
        target.view_bg = null;
        target.group_title = null;

        // Listeners are removed before each reference is dropped so the views no longer call back
        // into the fragment.
        view2131297884.setOnClickListener(null);
        view2131297884 = null;
        view2131297838.setOnClickListener(null);
        view2131297838 = null;
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;

        this.target = null;
    }
}
