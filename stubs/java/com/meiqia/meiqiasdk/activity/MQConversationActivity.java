/*
 * Stand-in for the customer-service chat service: the chat screen (only the members this app calls).
 * There is no chat service here, so the screen only says so.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("在线客服在此不可用");
        setContentView(text);
    }
}
