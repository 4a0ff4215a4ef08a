/*
 * Stand-in for the IM and video call service: starting calls (only the members this app calls).
 * There is no call service here, so no call is placed; the request is written to the log.
 */
package io.rong.callkit;

import android.content.Context;
import android.util.Log;

public class RongCallKit {

    private static final String TAG = "RongCallKit";

    private RongCallKit() {
    }

    public enum CallMediaType {
        CALL_MEDIA_TYPE_VIDEO
    }

    /** Would open the call screen and call targetId: no call is placed here. */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Log.i(TAG, "no call service: " + mediaType + " call to " + targetId + " not placed");
    }
}
