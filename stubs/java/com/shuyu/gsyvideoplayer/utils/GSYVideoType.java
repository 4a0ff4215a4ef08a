/*
 * Stand-in for the video player service: the global display settings of the renderer (only the members this
 * app calls).
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType;

    private GSYVideoType() {
    }

    /**
     * Sets how frames are fitted into the player (0 is the default fit). The value is kept; the stand-in
     * players draw no frames, so it changes nothing on screen.
     */
    public static void setShowType(int type) {
        showType = type;
    }
}
