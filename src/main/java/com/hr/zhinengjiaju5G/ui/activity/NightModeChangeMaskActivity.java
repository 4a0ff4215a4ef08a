/*
 * Shows a mask layout for 300 ms and then closes itself with the same fade animation for entering
 * and leaving.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseActivity;

public class NightModeChangeMaskActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_mode_change_mask);


        // The Handler is created in onCreate on the main thread, so the finish call is posted to
        // that thread's queue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NightModeChangeMaskActivity.this.finish();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the alpha_quan animation replaces the default close
        // transition.
        overridePendingTransition(R.anim.alpha_quan,R.anim.alpha_quan);
    }
}
