// Stand-in for Baidu OCR SDK's OCRError: an error, its message led by the SDK's error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int NETWORK_REQUEST_ERROR = 283504;

    public OCRError(int errorCode, String message) {
        super("[" + errorCode + "] " + message);
    }
}
