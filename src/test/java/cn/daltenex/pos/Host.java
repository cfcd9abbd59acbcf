package cn.daltenex.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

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
import java.util.function.Predicate;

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
        return open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path));
    }

    /** Opens the screen of a route with its extras, as the app's navigation does, and lets it load. */
    public static Activity open(com.alibaba.android.arouter.facade.Postcard postcard) {
        postcard.navigation();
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
            settle(3000); // a cold first run may answer later
        }
        if (!cn.daltenex.pos.common.UserManager.getInstance().getUser().isLogin()) {
            throw new IllegalStateException("log-in as " + phone + " failed");
        }
    }

    /** Taps the view as a user would: only a shown view with a size, on the screen, takes a tap. */
    public static void click(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("a user can't tap " + view + " (shown " + view.isShown() + ", "
                    + view.getWidth() + "x" + view.getHeight() + ", on the screen "
                    + view.getGlobalVisibleRect(new Rect()) + ")");
        }
        view.performClick();
        settle(500);
    }

    /** The user scrolls the view's ScrollView or list until the view shows whole, as before tapping it; returns it. */
    public static <T extends View> T show(T view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(200);
        return view;
    }

    public static void type(EditText field, String text) {
        field.setText(text);
        settle(200);
    }

    /** The first shown view under root that passes the test, depth first, or null. */
    public static View find(View root, Predicate<View> test) {
        if (!root.isShown()) {
            return null;
        }
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under root that reads text, or whose first line does (a row may show details below it). */
    public static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && (((TextView) v).getText() + "\n").startsWith(text + "\n"));
    }

    /** The first shown view under root with this id (of those a list repeats, the first row's). */
    public static View find(View root, int id) {
        return find(root, v -> v.getId() == id);
    }

    /** The first shown view under root of the type. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first shown view under root whose text contains part. */
    public static View findContaining(View root, String part) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(part));
    }

    /** The view, or its nearest parent that takes clicks (a check box takes its own). */
    public static View clickable(View v) {
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the first shown view that reads text (see find), or its nearest clickable parent, and lets it load. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        click(show(clickable(v)));
        settle(1000);
    }

    /** Taps the list row on the screen that shows a text containing part, once the list has loaded. */
    public static void tapRow(Activity a, String part) {
        settle(1000);
        View v = findContaining(a.getWindow().getDecorView(), part);
        if (v == null) {
            throw new AssertionError("no row shows " + part + " in " + describe(a));
        }
        click(show(clickable(v)));
    }

    /** Presses the open picker dialog's 确定 (its tv_ok where it has one). */
    public static void confirmPicker() {
        Dialog d = dialog();
        if (d == null) {
            throw new AssertionError("no picker");
        }
        View ok = d.findViewById(R.id.tv_ok);
        click(ok != null ? ok : find(d.getWindow().getDecorView(), "确定"));
    }

    /** A small PNG in the app's cache, as a photo or file to pick. */
    public static File image(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** The user opens the picker with the trigger and picks the files in it. */
    public static void pick(Activity from, Runnable trigger, File... files) {
        trigger.run();
        pick(from, files);
    }

    /** The user picks the files in the picker the screen opened (the app's picker or the gallery): they go back to it. */
    public static void pick(Activity from, File... files) {
        Intent request = nextIntent();
        if (request == null) {
            throw new AssertionError("no picker opened");
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setCompressPath(f.getAbsolutePath());
            picked.add(m);
        }
        Intent data = new Intent().putParcelableArrayListExtra("extra", picked)
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
        settle(300);
    }

    /** A view of the popup window shown last. */
    public static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** What was shared last: the platform and the media. */
    public static String lastShare() {
        if (com.umeng.socialize.ShareAction.SHARED.isEmpty()) {
            throw new AssertionError("nothing shared");
        }
        com.umeng.socialize.ShareAction last = com.umeng.socialize.ShareAction.SHARED.get(com.umeng.socialize.ShareAction.SHARED.size() - 1);
        return last.getPlatform() + " " + last.getMedia();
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

    /**
     * What the screen shows (see describe), laid out anew at 1080x1920 so that lists bind their rows;
     * the window's own layout is put back after.
     */
    public static String screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        String shown = describe(activity);
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        return shown;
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
