/*
 * Stand-in for the video player service: the shared player manager (only the members this app calls).
 * The stand-in players decode nothing and hold no media resources, so there is nothing to release.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private GSYVideoManager() {
    }

    /** Releases the media held by every player: none is held here. */
    public static void releaseAllVideos() {
    }
}
