/*
 * Stand-in for the share and third-party sign-in service: sign-in with a platform account (only the members
 * this app calls). No platform app is opened here: the account a sign-in answers with comes from the setting
 * signin.properties next to this class on the class path, as "<PLATFORM>.<key>=value" lines (PLATFORM a
 * SHARE_MEDIA name; keys uid, name, iconurl, gender).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {

    /** The mark of a share SDK of 7.1.0 or later that the served common library's init looks for (else it toasts). */
    private static boolean isZyb;
    private static final String SETTINGS = "signin.properties";
    /** The action reported with a sign-in's answers: reading the account's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Results of the platform apps' screens: none is opened here, so there is nothing to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Signs in with platform and reads the account: answers listener on the main thread after the caller
     * returns, with onStart and then onComplete(platform, action, account), or onError when the setting holds
     * no account (no uid) for the platform.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> account;
                try {
                    account = readAccount(platform);
                } catch (IOException e) {
                    listener.onError(platform, ACTION_GET_PROFILE, e);
                    return;
                }
                if (account.get("uid") == null) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no account for " + platform + " in " + SETTINGS));
                    return;
                }
                listener.onComplete(platform, ACTION_GET_PROFILE, account);
            }
        });
    }

    private static Map<String, String> readAccount(SHARE_MEDIA platform) throws IOException {
        Map<String, String> account = new HashMap<>();
        if (platform == null) {
            return account;
        }
        InputStream in = UMShareAPI.class.getResourceAsStream(SETTINGS);
        if (in == null) {
            throw new IOException(SETTINGS + " is not on the class path");
        }
        Properties settings = new Properties();
        try {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } finally {
            in.close();
        }
        String prefix = platform.name() + ".";
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                account.put(key.substring(prefix.length()), settings.getProperty(key));
            }
        }
        return account;
    }
}
