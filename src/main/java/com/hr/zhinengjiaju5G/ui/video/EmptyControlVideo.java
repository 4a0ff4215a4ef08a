package com.hr.zhinengjiaju5G.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player without controls, for the full-screen guide video: no title, no buttons, only the picture.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        this(context, null);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTitleTextView().setVisibility(View.GONE);
        getBackButton().setVisibility(View.GONE);
        getStartButton().setVisibility(View.GONE);
        getFullscreenButton().setVisibility(View.GONE);
    }

    /**
     * Sets how the video's frames are fitted into the player (the renderer's display type; 0 is the default
     * fit). The setting is global to all players, so callers set it back to 0 when done.
     */
    public void setchicun(int type) {
        GSYVideoType.setShowType(type);
    }
}
