package com.hr.zhinengjiaju5G.zfbapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;

import java.util.Map;

/**
 * Alipay payment. The result is posted on the bus key "zhifuResult": 1 when paid (resultStatus "9000"),
 * 2 otherwise (cancelled, failed, pending).
 */
public class ZFBUtils {

    private final Activity activity;

    public ZFBUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays with orderInfo, the signed order string from the server. Paying blocks, so it runs on a new thread;
     * the result is posted from the main thread.
     */
    public void startZfb(final String orderInfo) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final int zhifuResult = "9000".equals(result.get("resultStatus")) ? 1 : 2;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RxFlowableBus.getInstance().post("zhifuResult", zhifuResult);
                    }
                });
            }
        }).start();
    }
}
