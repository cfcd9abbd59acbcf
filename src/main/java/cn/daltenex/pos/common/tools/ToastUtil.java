/*
 * Shows messages through one shared Toast that uses a custom centred layout. The Toast is created
 * lazily from the application context on first use. Calls made off the main thread are re-posted
 * to App.mainHandler, so the view is always touched on the main thread. Each show reuses the same
 * Toast and only replaces its text and duration. Null or empty messages show nothing.
 */
package cn.daltenex.pos.common.tools;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.App;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * 复用单个自定义 Toast，非主线程的调用切到主线程处理
 */
public class ToastUtil extends Toast {


    /**
     * Set together with toast inside ensureToast. It is null until the first toast is shown.
     */
    private static TextView messageView;
    private static Toast toast;

    private static Toast ensureToast() {
        // The class lock keeps two threads from each creating a Toast.
        synchronized (ToastUtil.class) {

            if (toast == null) {
                Context context = BaseApplication.getAppContext();
                toast = new Toast(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View toastLayout = inflater.inflate(R.layout.layout_toast_view, null);
                messageView = toastLayout.findViewById(R.id.toast_message);
                toast.setView(toastLayout);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            }
        }
        return toast;
    }

    public static void showToast(final String message, final int duration) {
        // 子线程处理
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // The message is re-posted to App.mainHandler, and on the main thread the thread check
            // passes.
            App.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(message, duration);
                }
            });
            return;
        }
        // The empty check runs after the hop to the main thread, so an empty message still costs
        // one post.
        if (TextUtils.isEmpty(message)) return;
        ensureToast();
        messageView.setText(message);
        toast.setDuration(duration);
        toast.show();
    }

    public ToastUtil(Context context) {
        super(context);
    }

    public static void showShortRes(int res) {
        showRes(res, Toast.LENGTH_SHORT);
    }

    public static void showRes(int res, int time) {
        // The resource string is resolved on the caller's thread before any hop.
        String string = BaseApplication.getAppContext().getString(res);
        showToast(string, time);
    }

    public static void showShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }
}
