/*
 * Runs one OkHttp download per service run: onStartCommand checks the intent and picks the target
 * file, download enqueues the call, and the callback streams the body to disk on OkHttp's thread.
 * Progress and the end of the run are handed back to the main thread through mMainHandler. As a
 * result mCall, which marks a download as busy, is only written on the main thread or in
 * onDestroy. Each end of a download, success or failure, goes through finish, which clears mCall
 * and stops the service.
 */
package com.hr.zhinengjiaju5G.services;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK at the intent's "url" into the app's downloads folder under "pathName" and
 * posts the progress in percent (Integer, 100 = done) to the bus key "DownListener" on the main
 * thread. Stops itself when the download ends.
 */
public class DownLoadService extends Service {

    private static final String BUS_KEY = "DownListener";

    /**
     * Tied to the main looper so the bus posts and the stopSelf in finish run on the main thread
     * rather than on OkHttp's callback thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily on the first download and reused while the service lives.
     */
    private OkHttpClient mClient;
    private Call mCall;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // A missing url, or a download already running, ends the request here; this start id is
        // stopped only when nothing is running, because a running call stops the service itself
        // when it finishes.
        if (TextUtils.isEmpty(url) || mCall != null) {
            if (mCall == null) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        String pathName = intent.getStringExtra("pathName");
        if (TextUtils.isEmpty(pathName)) {
            pathName = "update.apk";
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        download(url, new File(dir, pathName));
        return START_NOT_STICKY;
    }

    private void download(String url, final File target) {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        mCall = mClient.newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    finish();
                    return;
                }
                // -1 when the server sends no length; then no intermediate percent is posted, only
                // the final 100.
                long total = body.contentLength();
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = body.byteStream();
                    out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Capped at 99 so 100 is only sent after the whole body is written and
                            // flushed. Example: total 50000, after the first 8192 bytes
                            // done*100/total = 16; a value is posted only when it differs from the
                            // last one.
                            int percent = (int) Math.min(99, done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                postProgress(percent);
                            }
                        }
                    }
                    out.flush();
                    postProgress(100);
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(out);
                    // On a read or write error the partly written file is closed and deleted and
                    // no 100 is posted; the finally block still ends the run.
                    target.delete();
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                    finish();
                }
            }
        });
    }

    private void postProgress(final int percent) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                RxFlowableBus.getInstance().post(BUS_KEY, percent);
            }
        });
    }

    private void finish() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCall = null;
                stopSelf();
            }
        });
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            // Stops an in-flight transfer when the service is destroyed before it ends.
            mCall.cancel();
            mCall = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
