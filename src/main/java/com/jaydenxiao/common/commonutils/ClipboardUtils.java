/*
 * Copies plain text to, and reads text from, the system clipboard through the application context,
 * so no activity is needed.
 */
package com.jaydenxiao.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class ClipboardUtils {
    private static ClipboardManager manager() {
        return (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(String text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's first text, or null when it holds none. */
    public static CharSequence getText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a URI or intent item into text, so the result is not limited
            // to items set as plain text.
            return clip.getItemAt(0).coerceToText(BaseApplication.getAppContext());
        }
        return null;
    }
}
