package com.hr.zhinengjiaju5G.utils;

import android.app.Activity;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * Customer service: opens the chat screen of the chat service initialised in MyApplication.
 */
public class KeFuUtils {

    private KeFuUtils() {
    }

    public static void goToKeFu(Activity activity) {
        activity.startActivity(new MQIntentBuilder(activity).build());
    }
}
