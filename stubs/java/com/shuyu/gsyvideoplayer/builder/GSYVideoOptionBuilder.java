/*
 * Stand-in for the video player service: collects a player's options and applies them with build(player)
 * (only the members this app calls). The stand-in players play nothing, so options about gestures, screen
 * rotation, request headers, list position and animations are accepted and have no effect.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {

    private View thumbImageView;
    private String url;
    private String videoTitle = "";
    private boolean cacheWithPlay;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        this.thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /** Touch gestures (seek, volume, brightness): no effect. */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    /** Rotation of the full-screen player with the device: no effect. */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    /** Landscape lock in full screen: no effect. */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    /** Tag of the player in a list: no effect. */
    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        return this;
    }

    /** Headers of the video request: nothing is requested. */
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) {
        return this;
    }

    /** Full-screen orientation by the video's size: no effect. */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        return this;
    }

    /** Animation on entering full screen: no effect. */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    /** Lock button in full screen: no effect. */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    /** Position of the player in a list: no effect. */
    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        return this;
    }

    /** Applies the cover, the address, the title and the callback to player. */
    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) {
            player.setThumbImageView(thumbImageView);
        }
        player.setUp(url, cacheWithPlay, videoTitle);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
