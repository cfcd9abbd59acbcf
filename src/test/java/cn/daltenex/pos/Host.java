package cn.daltenex.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's part under Robolectric: the clock, background work landing on the main thread,
 * starting the activities the app asks for, the permission dialog, taps and typing.
 */
public final class Host {

    /** The screens started in the running test (its application), to be closed when the next test starts. */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static Object startedIn;

    private Host() {
    }

    /**
     * Robolectric keeps an earlier test's screens alive, and the app's event bus is process-wide:
     * they are destroyed as the app would, so that what a test posts reaches only its own screens.
     */
    private static void closeEarlierTests() {
        if (startedIn == RuntimeEnvironment.getApplication()) {
            return;
        }
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen its own test already closed
            }
        }
        started.clear();
        startedIn = RuntimeEnvironment.getApplication();
    }

    /** Lets background requests finish and the main thread run what they post, for up to ms of clock. */
    public static void settle(long ms) {
        long step = 100;
        for (long t = 0; t <= ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity the app asked Android for. ARouter hands a navigation to its interceptors on
     * a worker thread and starts the screen from the main thread, so this waits up to 3 s for it.
     */
    public static Intent nextIntent() {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Opens a screen by its route, as the app's navigation does, and lets it load. */
    public static Activity open(String path) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
        Activity screen = next();
        settle(1500);
        return screen;
    }

    /** Starts the activity that the app asked for next, as Android would, or null when none. */
    public static Activity next() {
        Intent intent = nextIntent();
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() == null) {
            System.out.println("(the app asked for " + intent + ", which no activity here answers)");
            return next();
        }
        return launch(intent);
    }

    /** Starts the activity an intent names, as Android would. */
    public static Activity launch(Intent intent) {
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the app asked for last, skipping those it asked for before. */
    public static Activity last() {
        Activity found = null;
        for (Activity a; (a = next()) != null; ) {
            found = a;
        }
        return found;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        closeEarlierTests();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        T activity = controller.get();
        settle(300);
        return activity;
    }

    /** Answers the permission dialog the activity opened, granting all it asked for. */
    public static boolean grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(300);
        return true;
    }

    /**
     * Logs in as LoginActivity does (password mode: md5 of the password, then the user's detail),
     * for jobs that start from a logged-in app.
     */
    public static void signIn(String phone, String password) {
        closeEarlierTests();
        String md5 = crypto.HashUtil.md5(password);
        com.jaydenxiao.common.baserx.RxManager rx = new com.jaydenxiao.common.baserx.RxManager();
        cn.daltenex.pos.common.UserManager.getInstance().loginWithPassword(rx, RuntimeEnvironment.getApplication(),
                phone, md5, true, token -> {
                    com.orhanobut.hawk.Hawk.put("last_login_pwd", md5);
                    com.orhanobut.hawk.Hawk.put("last_login_name", phone);
                    cn.daltenex.pos.common.UserManager.getInstance().fetchUserById(rx, token.user_id, user -> { });
                }, null);
        settle(1500);
        if (!cn.daltenex.pos.common.UserManager.getInstance().getUser().isLogin()) {
            throw new IllegalStateException("log-in as " + phone + " failed");
        }
    }

    public static void click(View view) {
        view.performClick();
        settle(500);
    }

    public static void type(EditText field, String text) {
        field.setText(text);
        settle(200);
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the screen shows: the text of each visible view, in layout order, then an open dialog's. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("[" + activity.getClass().getSimpleName() + "]\n");
        describe(activity.getWindow().getDecorView(), sb, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("[dialog]\n");
            describe(dialog.getWindow().getDecorView(), sb, "  ");
        }
        return sb.toString();
    }

    private static void describe(View view, StringBuilder sb, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                sb.append(indent).append(name(view)).append(": ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                sb.append(indent).append(name(view)).append(" (hint): ").append(hint).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), sb, indent);
            }
        }
    }

    private static String name(View view) {
        String type = view.getClass().getSimpleName();
        if (view.getId() == View.NO_ID) {
            return type;
        }
        try {
            return type + "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return type;
        }
    }

    /** Saves a PNG of the activity's window (and of an open dialog over it). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
