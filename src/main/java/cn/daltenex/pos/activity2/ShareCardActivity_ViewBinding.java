/*
 * Connects ShareCardActivity to its layout. The constructor looks up each bound view by id, stores
 * it in the activity's fields, and routes clicks on the two share buttons and the two edit buttons
 * to the activity's OnClick. The four button views are kept here so that unbind can detach their
 * listeners. unbind clears every reference and can run only once per binding, because a second
 * call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ShareCardActivity_ViewBinding<T extends ShareCardActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is how unbind detects a repeated call.
     */
    protected T target;

    private View shareButton1;

    private View shareButton2;

    private View editButton1;

    private View editButton2;

    @UiThread
    public ShareCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout that lacks one of these ids fails here, naming the
        // field in the error, instead of failing later with a null view.
        target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", ImageView.class);
        target.iv_head2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'iv_head2'", ImageView.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.tv_company1 = Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tv_company1'", TextView.class);
        target.tv_company2 = Utils.findRequiredViewAsType(source, R.id.tv_company2, "field 'tv_company2'", TextView.class);
        target.tv_wechat2 = Utils.findRequiredViewAsType(source, R.id.tv_wechat2, "field 'tv_wechat2'", TextView.class);
        target.tv_mobile2 = Utils.findRequiredViewAsType(source, R.id.tv_mobile2, "field 'tv_mobile2'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share1, "method 'OnClick'");
        shareButton1 = view;
        // Debouncing listeners ignore rapid repeated clicks, so a double tap does not open two
        // popups or two editor screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share2, "method 'OnClick'");
        shareButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit1, "method 'OnClick'");
        editButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit2, "method 'OnClick'");
        editButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_head1 = null;
        target.iv_head2 = null;
        target.iv_qr = null;
        target.tv_name1 = null;
        target.tv_name2 = null;
        target.tv_company1 = null;
        target.tv_company2 = null;
        target.tv_wechat2 = null;
        target.tv_mobile2 = null;
        target.tv_desc = null;

        // Listeners are removed before the references are dropped, so the button views no longer
        // reach the activity through their click handlers.
        shareButton1.setOnClickListener(null);
        shareButton1 = null;
        shareButton2.setOnClickListener(null);
        shareButton2 = null;
        editButton1.setOnClickListener(null);
        editButton1 = null;
        editButton2.setOnClickListener(null);
        editButton2 = null;

        this.target = null;
    }
}
