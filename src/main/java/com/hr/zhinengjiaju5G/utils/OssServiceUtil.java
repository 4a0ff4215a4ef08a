/*
 * Uploads a local file with one shared OkHttpClient and returns the resulting URL through a single
 * shared callback. init builds the client once and rereads the endpoint each time it is called.
 * put calls init lazily, checks the file, and enqueues a PUT. The answer or the failure is then
 * posted to the main thread. Because mCallback is read only at delivery time, setting a new
 * callback also redirects uploads that are already in flight. Results carry the object name so a
 * caller can tell concurrent uploads apart.
 */
package com.hr.zhinengjiaju5G.utils;

import android.os.Handler;
import android.os.Looper;

import com.hr.zhinengjiaju5G.net.Api;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads pictures and videos to the object storage: an HTTP PUT of the file's bytes to
 * {@code <storage address><objectName>}, where the storage address is the system property
 * "zhinengjiaju5G.oss" (default Api.BASE_HOST + "oss/"). The answer body is the object's URL.
 * Results go, on the main thread, to the callback set when the answer arrives.
 */
public class OssServiceUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile OssServiceUtil instance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;
    private String mEndpoint;
    private picResultCallback mCallback;

    public interface picResultCallback {
        /**
         * @param url       the uploaded object's URL
         * @param objectKey the object name given to asyncPutImage / asyncPutVideo
         */
        void getPicData(String url, String objectKey);

        void getPicFail();
    }

    private OssServiceUtil() {
    }

    public static OssServiceUtil getInstance() {
        if (instance == null) {
            synchronized (OssServiceUtil.class) {
                if (instance == null) {
                    instance = new OssServiceUtil();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        // objectName is appended as is, so the endpoint must end with a separator; the default
        // ends with "/".
        mEndpoint = System.getProperty("zhinengjiaju5G.oss", Api.BASE_HOST + "oss/");
    }

    public void setResultCallBack(picResultCallback callback) {
        mCallback = callback;
    }

    public void asyncPutImage(String objectName, String localPath) {
        put(objectName, localPath, "image/jpeg");
    }

    public void asyncPutVideo(String objectName, String localPath) {
        put(objectName, localPath, "video/mp4");
    }

    private void put(final String objectName, String localPath, String contentType) {
        if (mClient == null) {
            // Lets uploads work without an explicit init call.
            init();
        }
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            // Failure goes through the same posted path, so the callback never runs synchronously
            // inside asyncPutImage or asyncPutVideo.
            deliverFail();
            return;
        }
        final String address = mEndpoint + objectName;
        Request request = new Request.Builder()
                .url(address)
                .put(RequestBody.create(MediaType.parse(contentType), file))
                .build();
        // OkHttp runs the callbacks on its own thread; the only thread switch is the main-handler
        // post.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody body = response.body();
                    String text;
                    try {
                        // The body is read in full before the status check, and a read error
                        // counts as a failed upload.
                        text = body == null ? "" : body.string().trim();
                    } catch (IOException e) {
                        deliverFail();
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverFail();
                        return;
                    }
                    // An empty body falls back to the address that was PUT, e.g. endpoint +
                    // "a/b.jpg".
                    final String url = text.isEmpty() ? address : text;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.getPicData(url, objectName);
                            }
                        }
                    });
                } finally {
                    // Closes the response on every path, the early returns included.
                    response.close();
                }
            }
        });
    }

    private void deliverFail() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.getPicFail();
                }
            }
        });
    }
}
