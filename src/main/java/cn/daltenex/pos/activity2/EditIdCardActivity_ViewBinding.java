/*
 * Connects an identity-card editing screen's layout views to fields on an EditIdCardActivity and
 * routes clicks on eight of them to its single onClick method, using ButterKnife's helper
 * utilities. The constructor looks up every view in the given source view, casts it to the
 * expected widget type and assigns it to the activity, attaching a debounced click listener where
 * the activity handles clicks. Views that carry a listener are also kept here in private fields,
 * so that unbind can later detach their listeners. unbind reverses the whole binding once: it
 * nulls the activity's view fields, removes the listeners and clears the stored target.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.SwitchButton;

/**
 * T lets the binding work on EditIdCardActivity or a subclass while writing directly to its view
 * fields, which therefore must be accessible from this package.
 */
public class EditIdCardActivity_ViewBinding<T extends EditIdCardActivity> implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null, and that null value is what marks the
     * binding as already cleared.
     */
    protected T target;

    /**
     * These eight references exist only so unbind can remove the click listeners; views without a
     * listener are not stored here.
     */
    private View idTypeView;
    private View sexView;
    private View birthdayView;
    private View signDateView;
    private View expiryDateView;
    private View cardPicView;
    private View areaView;
    private View okView;

    @UiThread
    public EditIdCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused temporary: each clickable view is found once, stored in its private field, cast
        // for the activity field, and then given its listener.
        View view;
        // findRequiredView throws an IllegalStateException naming this description if the layout
        // has no such id, so a missing view fails fast at bind time rather than later as a null.
        idTypeView = view = Utils.findRequiredView(source, R.id.tv_id_type, "field 'tv_id_type' and method 'onClick'");
        target.tv_id_type = Utils.castView(view, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
        // Each listener forwards to the same target.onClick, so that method must tell the views
        // apart by the clicked view or its id; the debouncing base class ignores a click that
        // follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views that only need a field use the combined lookup-and-cast call, so they get no
        // listener and need no private reference.
        target.tv_name_key = Utils.findRequiredViewAsType(source, R.id.tv_name_key, "field 'tv_name_key'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        sexView = view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
        target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
        birthdayView = view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
        target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_authority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_authority'", TextView.class);
        signDateView = view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
        target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        expiryDateView = view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'tv_expiry_date' and method 'onClick'");
        target.tv_expiry_date = Utils.castView(view, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        cardPicView = view = Utils.findRequiredView(source, R.id.tv_card_pic, "field 'tv_card_pic' and method 'onClick'");
        target.tv_card_pic = Utils.castView(view, R.id.tv_card_pic, "field 'tv_card_pic'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // These RelativeLayout rows are bound only as fields, with no click handling attached
        // here.
        target.rl_nation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rl_nation'", RelativeLayout.class);
        target.rl_exp_date = Utils.findRequiredViewAsType(source, R.id.rl_exp_date, "field 'rl_exp_date'", RelativeLayout.class);

        target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
        target.rl_legal_person = Utils.findRequiredViewAsType(source, R.id.rl_legal_person, "field 'rl_legal_person'", RelativeLayout.class);
        target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        target.rl_authority = Utils.findRequiredViewAsType(source, R.id.rl_authority, "field 'rl_authority'", RelativeLayout.class);
        // The switch is bound as the library's SwitchButton type, so the activity field must
        // accept that class or the cast check fails.
        target.sb_forever = Utils.findRequiredViewAsType(source, R.id.sb_forever, "field 'sb_forever'", SwitchButton.class);

        // Despite its prefix this view is cast to EditText, as is tv_address below; changing the
        // layout widget type would make the cast fail at bind time.
        target.tv_legal_person = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tv_legal_person'", EditText.class);
        areaView = view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
        target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
        // The confirm view is bound only for its click; the activity gets no field for it, and
        // okView is kept solely so unbind can detach the listener.
        okView = view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing below work on one consistent
        // reference.
        T target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields drops its references to the layout, so the views can
        // be released after unbinding.
        target.tv_id_type = null;
        target.tv_name_key = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_nation = null;
        target.tv_id_no = null;
        target.tv_birthday = null;
        target.tv_authority = null;
        target.tv_sign_date = null;
        target.tv_expiry_date = null;
        target.tv_card_pic = null;

        target.rl_nation = null;
        target.rl_exp_date = null;

        target.rl_sex = null;
        target.rl_legal_person = null;
        target.rl_area = null;
        target.rl_address = null;
        target.rl_birthday = null;
        target.rl_authority = null;
        target.sb_forever = null;
        target.tv_legal_person = null;
        target.tv_area = null;
        target.tv_address = null;

        // Each listener captures the target, so removing it stops the detached views from calling
        // back into the activity.
        idTypeView.setOnClickListener(null);
        idTypeView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        signDateView.setOnClickListener(null);
        signDateView = null;
        expiryDateView.setOnClickListener(null);
        expiryDateView = null;
        cardPicView.setOnClickListener(null);
        cardPicView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        okView.setOnClickListener(null);
        okView = null;

        // Cleared last, after all fields and listeners are released, so that a repeat call is
        // caught by the check above.
        this.target = null;
    }
}
