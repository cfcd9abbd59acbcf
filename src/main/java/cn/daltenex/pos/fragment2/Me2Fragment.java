/*
 * Shows the current user's avatar, name and department on the "me" page and keeps them up to date.
 * onViewCreated binds the views, sends the header and settings taps to ARouter paths, puts
 * ToolFragment into the tools container and draws the user held by UserManager. Later changes come
 * from the "refresh_user_success" event and from the page becoming visible again, and both go
 * through showUser.
 */
package cn.daltenex.pos.fragment2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ImageLoader;

/**
 * The "user" tab of the main page: shows the logged-in user (avatar, name, department), opens the
 * profile on a tap of the header, the settings from the settings entry, and holds the tools page
 * (ToolFragment) below.
 */
public class Me2Fragment extends BaseFragment {

    /**
     * Bound in onViewCreated and null before that, which is the state showUser and onHiddenChanged
     * test for.
     */
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvDept;

    public static Me2Fragment newInstance() {
        return new Me2Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.own_fragment_me2;
    }

    @Override
    protected void initView() {
        // The user detail is refetched elsewhere (e.g. after a profile change); show the new one.
        rxManager.on("refresh_user_success", (User user) -> showUser(user));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivAvatar = view.findViewById(R.id.own_me_avatar);
        tvName = view.findViewById(R.id.own_me_name);
        tvDept = view.findViewById(R.id.own_me_dept);
        view.findViewById(R.id.own_me_header).setOnClickListener(v ->
                ARouter.getInstance().build("/activity2/PersonalInfoActivity").navigation());
        view.findViewById(R.id.own_me_setting).setOnClickListener(v ->
                ARouter.getInstance().build("/activity2/SettingActivity").navigation());
        // After a recreation the child fragment manager restores the earlier ToolFragment, so
        // adding one only when the container is empty keeps a single instance.
        if (getChildFragmentManager().findFragmentById(R.id.own_me_tools) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.own_me_tools, ToolFragment.newInstance())
                    .commit();
        }
        showUser(UserManager.getInstance().getUser());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rereads UserManager each time the page is shown again, so changes made while it was
        // hidden appear. It is skipped while the views do not exist yet.
        if (!hidden && tvName != null) {
            showUser(UserManager.getInstance().getUser());
        }
    }

    private void showUser(User user) {
        // An event that arrives before the views are bound is dropped, and onViewCreated draws the
        // current user anyway.
        if (user == null || tvName == null) {
            return;
        }
        // realName is shown unless it is null or empty; for example, realName "" and name "abc"
        // shows "abc".
        tvName.setText(TextUtils.isEmpty(user.realName) ? safeText(user.name) : user.realName);
        tvDept.setText(safeText(user.deptName));
        ImageLoader.displayAvatar(context, ivAvatar, user.avatar);
    }
}
