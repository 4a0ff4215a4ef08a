/*
 * Stand-in for the IM and video call service: its push client (only the members this app calls).
 * No push channel is opened here.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private static PushConfig pushConfig;

    private RongPushClient() {
    }

    /** Keeps the push settings for later initialisation; nothing is pushed here. */
    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
