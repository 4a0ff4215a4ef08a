/*
 * Stand-in for the video player service: a player view that plays nothing (only the members this app calls).
 * It shows a cover, a title, a back button, a start button and a full-screen button, built in code.
 * setUp keeps the video's address and title; starting reports the start of preparation to the callback and,
 * since nothing is decoded here, no prepared, completion or error event follows. Full screen shows a copy of
 * the player over the activity's content until onBackFullscreen.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

    /** The full-screen copy while it is shown (on the inline player). */
    private StandardGSYVideoPlayer fullscreenPlayer;
    /** The player this one stands for in full screen (on a full-screen copy). */
    private StandardGSYVideoPlayer inlinePlayer;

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
                if (inlinePlayer != null) {
                    inlinePlayer.onBackFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inlinePlayer != null) {
                    inlinePlayer.onBackFullscreen();
                }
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

    /** The player on screen: the full-screen copy while it is shown, else this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullscreenPlayer != null ? fullscreenPlayer : this;
    }

    /** Whether this player is shown full screen (for the inline player: whether its full-screen copy is). */
    public boolean isIfCurrentIsFullscreen() {
        return inlinePlayer != null || fullscreenPlayer != null;
    }

    /**
     * Shows a copy of this player over the whole content of the activity of context and reports
     * onEnterFullscreen(url, title, copy). The window's action bar and status bar are left as they are.
     *
     * @return the full-screen copy, or null when context belongs to no activity
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (inlinePlayer != null) {
            return this;
        }
        if (fullscreenPlayer != null) {
            return fullscreenPlayer;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        StandardGSYVideoPlayer copy = new StandardGSYVideoPlayer(activity);
        copy.inlinePlayer = this;
        copy.setUp(url, false, title);
        content.addView(copy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenPlayer = copy;
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, copy);
        }
        return copy;
    }

    /** Removes the full-screen copy and reports onQuitFullscreen(url, title, this). */
    public void onBackFullscreen() {
        if (inlinePlayer != null) {
            inlinePlayer.onBackFullscreen();
            return;
        }
        if (fullscreenPlayer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) fullscreenPlayer.getParent();
        if (parent != null) {
            parent.removeView(fullscreenPlayer);
        }
        fullscreenPlayer = null;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
