// Stand-in for Baidu OCR UI's CameraNativeHelper: the native quality-control library can't be
// loaded here, so init reports error 10 (native library not loaded) through the callback.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        callback.onError(10, new UnsatisfiedLinkError("native quality control not available"));
    }

    public static void release() {
    }
}
