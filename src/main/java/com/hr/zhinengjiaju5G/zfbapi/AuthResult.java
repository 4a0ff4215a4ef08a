/*
 * Parses everything in the constructor and only exposes getters. A field stays null when the map,
 * the "result" entry or the matching key is missing.
 */
package com.hr.zhinengjiaju5G.zfbapi;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus ("9000" = done), and from the result string
 * ("k=v&k=v...") result_code ("200" = authorised) and alipay_open_id.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without '=' are skipped and unknown keys are ignored; if a key repeats, the last
        // value wins. For example, result_code="200" gives 200.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // The split is at the first '=', so a value may itself contain '='.
            String key = pair.substring(0, eq);
            String value = removeQuotes(pair.substring(eq + 1));
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    private static String removeQuotes(String value) {
        // Strips one surrounding pair of double quotes only; a lone quote is left in place.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
