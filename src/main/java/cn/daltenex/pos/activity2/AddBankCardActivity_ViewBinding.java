/*
 * Binds the views of the AddBankCardActivity layout to the activity's fields by resource id. It
 * wires four of them, including a search icon that has no field, to the activity's onClick method.
 * Lookups fail with an exception that names the field and method when an id is missing or its view
 * is the wrong type. unbind clears the fields, removes the four listeners and drops the target. It
 * may run only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    protected T target;
    /**
     * The clickable views are kept, not just the fields, so unbind can remove their listeners even
     * though the search icon has no field.
     */
    private View bankNameView;
    private View bankAreaView;
    private View bankCardImageView;
    private View searchView;

    @UiThread
    public AddBankCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
        target.et_bank_line_no = Utils.findRequiredViewAsType(source, R.id.et_bank_line_no, "field 'et_bank_line_no'", EditText.class);
        // One local variable is reused for each clickable view, first to cast it into its field
        // and then to attach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onClick'");
        target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        bankNameView = view;
        // All four listeners forward to the same onClick, which tells the views apart by id. The
        // debouncing base class lets only one click through at a time across bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tv_bank_area' and method 'onClick'");
        target.tv_bank_area = Utils.castView(view, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
        bankAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tv_bank_branch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_card_image, "field 'tv_bank_card_image' and method 'onClick'");
        target.tv_bank_card_image = Utils.castView(view, R.id.tv_bank_card_image, "field 'tv_bank_card_image'", TextView.class);
        bankCardImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        // This view is found only to attach the listener, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This throws on a second call, before any view or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_tips = null;
        target.tv_name = null;
        target.tv_bank_no = null;
        target.et_bank_line_no = null;
        target.tv_bank_name = null;
        target.tv_bank_area = null;
        target.tv_bank_branch = null;
        target.tv_bank_card_image = null;
        target.tv_ok = null;

        // Removing the listener stops the view from keeping a path back to the activity after
        // unbinding.
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        bankAreaView.setOnClickListener(null);
        bankAreaView = null;
        bankCardImageView.setOnClickListener(null);
        bankCardImageView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        // Dropping the target last makes any later unbind call fail the check above.
        this.target = null;
    }
}
