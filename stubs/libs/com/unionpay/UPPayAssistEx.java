// Stand-in for the UnionPay payment plugin (not served by any registry here): billing answers unpaid. The
// payment plugin is not installed on this device, so startPay starts nothing and no payment is made.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
