/*
 * Binds EditIdActivity's views by id, routes clicks on six of them to its onClick, and undoes both
 * in unbind. The constructor stores each found view in the activity's fields and keeps the
 * clickable ones in its own fields so unbind can remove their listeners. unbind must run once
 * after construction, because a second call finds target null and throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonwidget.SwitchButton;

public class EditIdActivity_ViewBinding<T extends EditIdActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state guards against unbinding twice.
     */
    protected T target;

    /**
     * These six view fields are kept only so that unbind can clear their click listeners.
     */
    private View viewSex;

    private View viewBirthday;

    private View viewSignDate;

    private View viewExpiryDate;

    private View viewCardPic;

    private View viewOk;

    @UiThread
    public EditIdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the given description if the id is missing or the view has
        // another type, so a mismatched layout fails at bind time.
        target.tv_id_type = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
        target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        viewSex = view;
        // Debouncing listeners ignore a further tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
        target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_authority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tv_authority'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_date, "field 'tv_sign_date' and method 'onClick'");
        target.tv_sign_date = Utils.castView(view, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
        viewSignDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'tv_expiry_date' and method 'onClick'");
        target.tv_expiry_date = Utils.castView(view, R.id.tv_expiry_date, "field 'tv_expiry_date'", TextView.class);
        viewExpiryDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_pic, "field 'tv_card_pic' and method 'onClick'");
        target.tv_card_pic = Utils.castView(view, R.id.tv_card_pic, "field 'tv_card_pic'", TextView.class);
        viewCardPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound here because initTheme and the switch listener in the activity use them.
        target.rl_exp_date = Utils.findRequiredViewAsType(source, R.id.rl_exp_date, "field 'rl_exp_date'", RelativeLayout.class);
        target.sb_forever = Utils.findRequiredViewAsType(source, R.id.sb_forever, "field 'sb_forever'", SwitchButton.class);
        // The OK button has no field and is bound only for its click handler, which runs submit.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        viewOk = view;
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
        // The local copy is checked first, so a repeated unbind fails before it touches any field.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views.
        target.tv_id_type = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_nation = null;
        target.tv_id_no = null;
        target.tv_birthday = null;
        target.tv_authority = null;
        target.tv_sign_date = null;
        target.tv_expiry_date = null;
        target.tv_card_pic = null;
        target.rl_exp_date = null;
        target.sb_forever = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewSignDate.setOnClickListener(null);
        viewSignDate = null;
        viewExpiryDate.setOnClickListener(null);
        viewExpiryDate = null;
        viewCardPic.setOnClickListener(null);
        viewCardPic = null;
        viewOk.setOnClickListener(null);
        viewOk = null;

        // Marks the binding as cleared for the guard at the top of unbind.
        this.target = null;
    }
}
