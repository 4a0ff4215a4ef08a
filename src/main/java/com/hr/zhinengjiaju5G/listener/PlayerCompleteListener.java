/*
 * Callback that passes along the MediaPlayer whose playback has completed.
 */
package com.hr.zhinengjiaju5G.listener;

import android.media.MediaPlayer;

public interface PlayerCompleteListener {
	
	void onCompletion(MediaPlayer mediaPlayer);
}
