package com.hr.zhinengjiaju5G.ui.umeng;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keep-alive service in the ":remote" process, started by MainActivity; it does no work and asks
 * to be restarted if killed.
 */
public class RemoteService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
