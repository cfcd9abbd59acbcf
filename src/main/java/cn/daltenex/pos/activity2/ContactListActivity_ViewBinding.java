/*
 * Attaches the contact list screen's list, index bar, select-all box, search box and action button
 * to the activity's fields, and detaches them in unbind. Only the action button gets a click
 * listener, which forwards to the activity's click method. unbind nulls the five fields, removes
 * that listener and clears target, and a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.contact.IndexBar;

public class ContactListActivity_ViewBinding<T extends ContactListActivity> implements Unbinder {
    protected T target;
    private View tvActionView;

    @UiThread
    public ContactListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_add_contact_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'mIndexBar'", IndexBar.class);
        target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // tv_action is looked up once as a View, so the same instance is cast into the field and
        // given the debounced listener.
        tvActionView = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'click'");
        target.tv_action = Utils.castView(tvActionView, R.id.tv_action, "field 'tv_action'", TextView.class);
        tvActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.check_all = null;
        target.et_search = null;
        target.tv_action = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // detached view no longer keeps the activity reachable.
        tvActionView.setOnClickListener(null);
        tvActionView = null;

        this.target = null;
    }
}
