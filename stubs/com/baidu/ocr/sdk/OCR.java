// Stand-in for Baidu OCR SDK's OCR: no OCR service is reachable, so nothing is read from a
// picture. Each request is kept in REQUESTS (a run can read it) and answered through the SDK's
// own error callback.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.ArrayList;
import java.util.List;

public class OCR {
    /** Every recognition request handed in, in order. */
    public static final List<IDCardParams> REQUESTS = new ArrayList<>();

    private static OCR instance;
    private String licenseFile;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        this.licenseFile = licenseFile;
        fail(listener, OCRError.NETWORK_REQUEST_ERROR, "OCR service unreachable: no access token for " + licenseFile);
    }

    public String getLicense() {
        return licenseFile;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        REQUESTS.add(params);
        fail(listener, OCRError.NETWORK_REQUEST_ERROR, "OCR service unreachable: " + params + " not read");
    }

    public void release() {
        licenseFile = null;
    }

    private static void fail(OnResultListener<?> listener, int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(code, message)));
    }
}
