// Stand-in for the Baidu OCR SDK (not served by any registry here): what to recognise.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The image file to recognise (read by the OCR stand-in). */
    public File getImageFile() {
        return imageFile;
    }

    /**
     * Stored only; nothing reads it.
     */
    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
