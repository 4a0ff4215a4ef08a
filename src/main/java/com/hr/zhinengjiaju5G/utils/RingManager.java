/*
 * Wraps the vibrator and a short notification sound for the Context passed to the constructor. The
 * vibrate methods fetch the system Vibrator on every call. playBee plays the raw resource
 * message_vedio once through a new MediaPlayer and tells the listener when playback ends.
 */
package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.listener.PlayerCompleteListener;

import java.io.IOException;

public class RingManager {
    Context context;
    public RingManager(Context context){
        this.context = context;
    }

    /**
     * 震动指定的毫秒数
     *-------------------
     * @param milliseconds
     *            毫秒数
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) this.context
                .getSystemService(this.context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 震动
     *-------------------
     * @param pattern
     *            震动规则
     * @param isRepeat
     *            是否重复
     */
    public void vibrate(long[] pattern, boolean isRepeat) {
        // The pattern alternates off and on durations in milliseconds, starting with off. With
        // isRepeat true it loops from index 1 until the vibrator is cancelled, so later passes
        // skip the first delay; with false it plays once.
        Vibrator vibrator = (Vibrator) this.context
                .getSystemService(this.context.VIBRATOR_SERVICE);
        //第二个参数为重复开始的下标，-1的话为不重复
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * Checked just before start. When it is false, the player is prepared but not started.
     */
    private boolean shouldPlayBeep = true;


    /**
     * 播放提示声音方法
     *
     * @param listener
     *            MediaPlayer监听事件
     */
    public void playBee(PlayerCompleteListener listener) {

        AudioManager audioManager = (AudioManager) this.context
                .getSystemService(this.context.AUDIO_SERVICE);
        // Sound plays only in normal ringer mode; in silent or vibrate mode nothing happens and
        // the listener is never called.
        if (audioManager.getRingerMode() == audioManager.RINGER_MODE_NORMAL) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            //使用媒体音频流
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor descriptor = this.context.getResources()
                    .openRawResourceFd(R.raw.message_vedio);
            try {
                //设置音源
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                // 准备开始播放
                mediaPlayer.setVolume(0, 1);//左声道0，右声道1
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading or preparing fails, the reference is dropped, nothing plays, and the
                // listener is never called.
                mediaPlayer = null;
            }
            if (shouldPlayBeep && mediaPlayer != null) {
                mediaPlayer.start();
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The player is rewound and released before the listener runs, so the
                        // listener receives a released player and must not use it for playback.
                        mediaPlayer.seekTo(0);
                        mediaPlayer.release();
                        listener.onCompletion(mediaPlayer);
                    }
                });
            }

        }
    }


}
