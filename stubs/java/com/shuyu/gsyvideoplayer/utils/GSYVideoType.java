/*
 * Stand-in for the video player service: the global display settings of the renderer (only the members this
 * app calls).
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private GSYVideoType() {
    }

    /**
     * Sets how frames are fitted into the player (0 is the default fit). The stand-in players draw no
     * frames, so it is not kept and changes nothing.
     */
    public static void setShowType(int type) {
    }
}
