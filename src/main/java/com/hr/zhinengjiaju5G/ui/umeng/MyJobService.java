package com.hr.zhinengjiaju5G.ui.umeng;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * Periodic job scheduled by MainActivity: each run makes sure the keep-alive services are started.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            startService(new Intent(this, LocalService.class));
        } catch (IllegalStateException e) {
            // Background start not allowed (API 26+): nothing to do.
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
