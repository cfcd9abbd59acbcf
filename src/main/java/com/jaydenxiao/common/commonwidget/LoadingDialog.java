/*
 * Keeps at most one loading dialog at a time in a static field, so any caller can close it. The
 * dialog is built in code as a rounded, translucent box with a spinner and an optional message.
 * Each show first closes the earlier dialog, then builds and shows a new one over the given
 * activity. cancelDialogForLoading dismisses the dialog and drops the reference.
 */
package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.DensityUtils;

/**
 * The one loading dialog of the app: a spinner with a message over the given activity.
 */
public class LoadingDialog {
    /**
     * The dialog tracked now, or null once closed. Because the field is static, it holds the
     * activity the dialog was shown over until the dialog is cancelled.
     */
    private static Dialog loadingDialog;

    public static Dialog showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        // The previous dialog is closed first, so only one is ever on screen, even when the new
        // show is refused below.
        cancelDialogForLoading();
        // A missing or finishing activity cannot host a window, so nothing is shown and null is
        // returned.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the black behind the spinner and text about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtils.dp2px(8));
        content.setBackground(background);
        content.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, DensityUtils.dp2px(10), 0, 0);
        message.setText(msg);
        // An empty or null message hides the text view, so the box wraps only the spinner.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        content.addView(message);

        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(content);
        if (loadingDialog.getWindow() != null) {
            // The window's own background is made transparent, so only the rounded content
            // background shows.
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.setCancelable(cancelable);
        // Taps outside never close the dialog, even a cancelable one; cancelable only controls the
        // back key.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    // dismiss can throw IllegalArgumentException when the window was already
                    // removed with its activity; that exception is swallowed here.
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is already gone with the activity
                }
            }
            // The reference is cleared whether or not the dialog was showing, so a dialog the user
            // already cancelled is forgotten too.
            loadingDialog = null;
        }
    }
}
