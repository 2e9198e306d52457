// Stand-in for the zxing QR-code scanning screen (not served by any registry here): there is no camera to
// scan with, so it returns no result: it finishes at once with RESULT_CANCELED.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
