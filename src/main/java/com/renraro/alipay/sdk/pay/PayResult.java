/*
 * Parses a raw payment result by splitting it on semicolons and keeping the values of the
 * resultStatus and result entries. Each stays an empty string when the input is null or empty, or
 * when it lacks that entry.
 */
package com.renraro.alipay.sdk.pay;

import android.text.TextUtils;

/**
 * The result string that the Alipay SDK's PayTask.pay hands back, of the form
 * resultStatus={9000};memo={...};result={partner="..."&out_trade_no="..."&success="true"&...}
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // The tests include the equals sign, so resultStatus= is never taken as result=.
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * Returns the text between key={ and the last closing brace, so resultStatus={9000} gives
     * 9000. Without a braced value it returns everything after key=, so result=ok gives ok.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return content.substring(key.length() + 1);
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
