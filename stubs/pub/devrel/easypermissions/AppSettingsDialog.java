// Stand-in for EasyPermissions' AppSettingsDialog: explains why a permanently denied permission is
// needed and opens the app's system settings page (result comes back with DEFAULT_SETTINGS_REQ_CODE).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity activity;
    private final int titleRes;
    private final String rationale;

    private AppSettingsDialog(Activity activity, int titleRes, String rationale) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.rationale = rationale;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false);
        // With no title set the dialog shows none, and a missing rationale leaves it without a
        // message, whereas EasyPermissions fills in its own default title and rationale.
        if (titleRes != 0) builder.setTitle(titleRes);
        builder.setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)),
                        DEFAULT_SETTINGS_REQ_CODE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private int titleRes;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, titleRes, rationale);
        }
    }
}
