// Stand-in for the Baidu OCR SDK (not served by any registry here): why a recognition failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public static final int NO_IMAGE = 216200;
    public static final int RECOGNIZE_FAILED = 282000;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "OCRError " + errorCode + ": " + getMessage();
    }
}
