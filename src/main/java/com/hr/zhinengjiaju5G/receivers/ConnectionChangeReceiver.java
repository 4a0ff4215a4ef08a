/*
 * Checks the network on each connectivity broadcast and shows a short toast only when it is lost;
 * regaining the network shows nothing.
 */
package com.hr.zhinengjiaju5G.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.hr.zhinengjiaju5G.app.MyApplication;

/**
 * Registered by MyApplication for CONNECTIVITY_CHANGE: tells the user when the network is lost.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores any other action delivered to this receiver.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (!MyApplication.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接已断开", Toast.LENGTH_SHORT).show();
        }
    }
}
