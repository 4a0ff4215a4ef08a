package com.hr.zhinengjiaju5G;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseActivity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement (one server per test sandbox).
 * The app reads the server's address from the "zhinengjiaju5G.host" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /** The seeded tester of the backend replacement. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = BackendServer.start(0);
            System.setProperty("zhinengjiaju5G.host", server.baseUrl());
        }
    }

    /** Each test starts from the seeded data, signed out. */
    @Before
    public void resetState() throws Exception {
        server.reset();
        MyApplication.user = new UserEntity();
        // The app drops a tap that follows another within 500 ms (800 ms for a double tap); the
        // last tap of the test before is forgotten.
        for (String lastTap : new String[]{"thisClickTime", "mLastClickTime"}) {
            Field field = MyApplication.class.getDeclaredField(lastTap);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
    }

    /** Destroys the screens a test left open, so that none of them answers the next test's events. */
    @After
    public void closeScreens() {
        for (Activity screen : new ArrayList<>(BaseActivity.mActivities)) {
            if (!screen.isDestroyed()) {
                ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnDestroy(screen);
            }
        }
        BaseActivity.mActivities.clear();
    }

    /** Idles the main looper while OkHttp and RxJava work in the background, until done or 10 s. */
    protected static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's clock forward, e.g. through the splash countdown. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Calls the server as the app does: a form POST; answers the JSON envelope. */
    protected static JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a token of the seeded tester the way a past login left it, so the app starts signed in. */
    protected static String storeLogin() {
        JsonObject answer = post("Login/password_login", "type", "1", "phone", PHONE, "password", PASSWORD);
        String token = answer.getAsJsonObject("response_data").get("token").getAsString();
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "token", token);
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1");
        return token;
    }

    /** Every text of a view tree that shows on the screen, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
