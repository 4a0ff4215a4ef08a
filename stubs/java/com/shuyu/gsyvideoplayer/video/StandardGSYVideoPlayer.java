/*
 * Stand-in for the video player service: a player view that plays nothing (only the members this app calls).
 * It shows a cover, a title, a back button, a start button and a full-screen button, built in code.
 * setUp keeps the video's address and title; starting reports the start of preparation to the callback and,
 * since nothing is decoded here, no prepared, completion or error event follows. Full screen is only a flag,
 * set by startWindowFullscreen and cleared by onBackFullscreen; the player stays where it is.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private String title = "";
    private VideoAllCallBack videoAllCallBack;

    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickStartIcon(url, title, StandardGSYVideoPlayer.this);
                }
                startPlayLogic();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    onBackFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackFullscreen();
            }
        });
    }

    /**
     * Takes the video to play. cacheWithPlay (keep a copy while playing) has no effect: nothing is downloaded.
     *
     * @return always true: the address is kept as given
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        return true;
    }

    /** Shows view (usually the cover image) behind the controls. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /**
     * Starts playing the address given to setUp: reports onStartPrepared(url, title, player). Nothing is
     * decoded here, so no onPrepared, onAutoComplete or onPlayError follows.
     */
    public void startPlayLogic() {
        startButton.setVisibility(View.GONE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
    }

    /** Starts playback once the video is prepared; nothing is ever prepared here, so nothing happens. */
    public void startAfterPrepared() {
    }

    /** Pauses playback: nothing is playing here. */
    public void onVideoPause() {
    }

    /** Resumes playback: nothing is playing here. */
    public void onVideoResume() {
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The player on screen: this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Whether this player is flagged full screen. */
    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Flags the player full screen and reports onEnterFullscreen(url, title, this); the layout is left as it is. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!fullscreen) {
            fullscreen = true;
            if (videoAllCallBack != null) {
                videoAllCallBack.onEnterFullscreen(url, title, this);
            }
        }
        return this;
    }

    /** Clears the full-screen flag and reports onQuitFullscreen(url, title, this). */
    public void onBackFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }
}
