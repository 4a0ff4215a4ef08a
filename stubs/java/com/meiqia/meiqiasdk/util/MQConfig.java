/*
 * Stand-in for the customer-service chat service: its initialisation (only the members this app calls).
 * There is no chat server here; initialisation always succeeds at once with a local client id.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    private static final String CLIENT_ID = "local-client";

    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onSuccess(CLIENT_ID);
        }
    }
}
