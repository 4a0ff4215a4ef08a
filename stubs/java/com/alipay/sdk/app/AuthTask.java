/*
 * Stand-in for the payment service: signing in with a payment account (only the members this app calls).
 * No account can be authorised here: every request answers as cancelled by the user (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Asks the user to authorise authInfo; blocks until the user is done, so callers run it off the main
     * thread.
     *
     * @return resultStatus, result (on success "k=v&..." with result_code, alipay_open_id ...) and memo
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
