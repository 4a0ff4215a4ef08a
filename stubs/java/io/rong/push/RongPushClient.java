/*
 * Stand-in for the IM and video call service: its push client (only the members this app calls).
 * No push channel is opened here.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private RongPushClient() {
    }

    /** Takes the push settings; nothing is pushed here. */
    public static void setPushConfig(PushConfig config) {
    }
}
