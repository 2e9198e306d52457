// Stand-in for the Baidu OCR SDK (not served by any registry here): instead of Baidu's service, the image
// file is handed to Debian's tesseract (`tesseract <image> stdout -l chi_sim+eng`, packages tesseract-ocr and
// tesseract-ocr-chi-sim) on a background thread; each non-empty line it prints becomes one WordSimple. As with
// the real SDK, the listener is called on that background thread.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class OCR {

    static final String TESSERACT = "tesseract";

    private static OCR instance;

    private OCR() {
    }

    /**
     * The context is ignored and no access token is needed here, whereas the Baidu OCR SDK must
     * first be given one through its initAccessToken calls before any recognition succeeds.
     */
    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Only the image file is read from params; other settings such as direction detection are not
     * applied, unlike the Baidu OCR SDK, which sends them with the image.
     */
    public void recognizeGeneralBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                GeneralResult result;
                try {
                    result = recognize(params.getImageFile());
                } catch (OCRError error) {
                    listener.onError(error);
                    return;
                }
                listener.onResult(result);
            }
        }, "ocr-tesseract");
        worker.setDaemon(true);
        worker.start();
    }

    static GeneralResult recognize(File image) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError(OCRError.NO_IMAGE, "no image file: " + image);
        }
        Process process;
        try {
            process = new ProcessBuilder(TESSERACT, image.getAbsolutePath(), "stdout", "-l", "chi_sim+eng").start();
        } catch (IOException e) {
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "cannot run " + TESSERACT, e);
        }
        final InputStream errStream = process.getErrorStream();
        final ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errReader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[1024];
                int n;
                try {
                    while ((n = errStream.read(buf)) != -1) {
                        err.write(buf, 0, n);
                    }
                } catch (IOException ignored) {
                }
            }
        });
        errReader.setDaemon(true);
        errReader.start();
        List<WordSimple> words = new ArrayList<WordSimple>();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = out.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    words.add(new WordSimple(line));
                }
            }
            out.close();
            int code = process.waitFor();
            errReader.join(1000);
            if (code != 0) {
                throw new OCRError(OCRError.RECOGNIZE_FAILED,
                        TESSERACT + " exited with " + code + ": " + err.toString("UTF-8").trim());
            }
        } catch (IOException e) {
            process.destroy();
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "reading " + TESSERACT + " output failed", e);
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new OCRError(OCRError.RECOGNIZE_FAILED, "interrupted", e);
        }
        return new GeneralResult(words);
    }
}
