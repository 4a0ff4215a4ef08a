package com.hr.zhinengjiaju5G.zfbapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;

import java.util.Map;

/**
 * Alipay sign-in. An authorised account is posted as an AuthResult on the bus key "LoginAliBus" (LoginActivity
 * signs in with its alipay open id); a cancelled or failed authorisation only shows a toast.
 */
public class ALiLoginUtils {

    private final Activity activity;

    public ALiLoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks Alipay to authorise authInfo. The request blocks, so it runs on a new thread; the answer is handled
     * on the main thread.
     */
    public void authV2(Activity activity, final String authInfo) {
        final Activity context = activity != null ? activity : this.activity;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = new AuthTask(context).authV2(authInfo, true);
                final AuthResult authResult = new AuthResult(raw);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(authResult.getResultStatus()) && "200".equals(authResult.getResultCode())) {
                            RxFlowableBus.getInstance().post("LoginAliBus", authResult);
                        } else {
                            Toast.makeText(context, "支付宝授权失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
