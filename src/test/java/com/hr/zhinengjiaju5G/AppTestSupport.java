package com.hr.zhinengjiaju5G;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseActivity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.AppClient;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.fragment.HomeFragment;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        return storeLogin(PHONE);
    }

    /** Stores a token of that seeded account (password PASSWORD) the way a past login left it. */
    protected static String storeLogin(String phone) {
        return storeToken(tokenOf(phone));
    }

    /** Stores the token (the guide marked as seen) the way a past login left it; answers the token. */
    protected static String storeToken(String token) {
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "token", token);
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1");
        return token;
    }

    /** The token the app has stored ("" when signed out). */
    protected static String storedToken() {
        return SpStorage.getStringValue(RuntimeEnvironment.getApplication(), "user", "token");
    }

    /** A password login through the server, as the app sends it; answers the JSON envelope. */
    protected static JsonObject passwordLogin(String phone, String password) {
        return post("Login/password_login", "type", "1", "phone", phone, "password", password);
    }

    /** A token of that seeded account (password PASSWORD), from a login through the server; nothing is stored. */
    protected static String tokenOf(String phone) {
        return passwordLogin(phone, PASSWORD).getAsJsonObject("response_data").get("token").getAsString();
    }

    /** The phone of the account the server holds for this token. */
    protected static String phoneOf(String token) {
        JsonObject answer = post("home/get_user", "token", token);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer.getAsJsonObject("response_data").get("phone").getAsString();
    }

    private static final Random RANDOM = new Random();

    /** A phone number no account has yet. */
    protected static String freshPhone() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** An account made earlier through the server (a fresh phone, this password), as a registration would leave it; its phone. */
    protected static String newAccount(String password) {
        String phone = freshPhone();
        register(phone, password);
        return phone;
    }

    /** Registers a new account (a fresh phone, PASSWORD; no houses, no roles, no message read) and answers its token. */
    protected static String signUp() {
        return register(freshPhone(), PASSWORD).getAsJsonObject("response_data").get("token").getAsString();
    }

    /** Registers a new account (see signUp) and stores its token as a past login left it. */
    protected static String storeNewUser() {
        return storeToken(signUp());
    }

    private static JsonObject register(String phone, String password) {
        post("Login/sms", "phone", phone);
        JsonObject answer = post("Login/phone_register", "phone", phone, "code", server.lastSmsCode(phone),
                "password", password, "confirm_password", password);
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer;
    }

    // ------------------------------------------------------------------ screens

    /** MainActivity started as Android does for a stored login, the splash run out, once its tabs exist. */
    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(3000);
        idleUntil("the tabs", () -> main.viewPager.getAdapter() != null);
        return main;
    }

    /** MainActivity up to its tabs (startMain) for the seeded tester signed in earlier (storeLogin). */
    protected static MainActivity signedInMain() {
        return signedInMain(PHONE);
    }

    /** MainActivity up to its tabs (startMain) for that seeded account signed in earlier (storeLogin). */
    protected static MainActivity signedInMain(String phone) {
        storeLogin(phone);
        return startMain();
    }

    /** The seeded tester signed in earlier, MainActivity started, the Me tab tapped and its header filled. */
    protected static MainActivity openMe() {
        MainActivity main = signedInMain();
        main.findViewById(R.id.tab_me_lin).performClick();
        TextView name = main.findViewById(R.id.me_name);
        idleUntil("the Me header", () -> name.getText().toString().equals(MyApplication.user.getResponse_data().getName()));
        return main;
    }

    /**
     * The next activity the app started, which has to be of that class; its extras copied through a
     * Parcel as Android does between activities: a bean passed on is a copy.
     */
    protected static Intent started(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertNotNull(type.getSimpleName() + " was not started", next);
        assertEquals(type.getName(), next.getComponent() == null ? next.toString() : next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Idles until the app starts an activity, which has to be of that class; answers its intent. */
    protected static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(type.getSimpleName() + " to start", () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Builds (created, started, resumed) the activity of that class with this intent, which has to name it. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity the app started last (started), with the app's own intent. */
    protected static <T extends Activity> T follow(Class<T> type) {
        return open(type, started(type));
    }

    /** The fragment of that class among the activity's fragments. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of MainActivity's Home tab. */
    protected static View homeView(MainActivity main) {
        return fragment(main, HomeFragment.class).getView();
    }

    /** Draws the window once, as a frame would: a ViewPager finishes its page change while drawn. */
    protected static void frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888)));
        advance(100);
    }

    /** Whether the screen shows the text (texts), after a frame. */
    protected static boolean shows(Activity activity, String text) {
        frame(activity);
        return texts(activity).contains(text);
    }

    /** Waits, after a request, until the app has had none in flight for a while (a form's prefill has landed). */
    protected static void settle() {
        Dispatcher dispatcher = ((OkHttpClient) AppClient.getRetrofit().callFactory()).dispatcher();
        long[] quietSince = {System.currentTimeMillis()};
        idleUntil("the app's requests", () -> {
            if (dispatcher.runningCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 300;
        });
    }

    // ------------------------------------------------------------------ views

    /** The shown TextView under root whose text is exactly this; or null. */
    protected static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text (find), scrolling the list down to it; or null. */
    protected static View rowWith(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < count; p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The row at that position of a list, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> {
            advance(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row (or grid cell) under root that shows the text, once it shows. */
    protected static void tapRow(View root, String text) {
        idleUntil("a row showing " + text, () -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        advance(100);
    }

    /** Taps the list row (or grid cell) of the screen that shows the text, after a frame. */
    protected static void tapRow(Activity activity, String text) {
        frame(activity);
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the shown TextViews under v, empty ones too, whether on the screen or scrolled out of it. */
    protected static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the TextView with that id on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the field with that id. */
    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Types the text into the field with that id under root. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Asserts that the app has shown this toast (since the last ShadowToast.reset), whatever came after it. */
    protected static void assertToast(String text) {
        assertTrue("no toast " + text, ShadowToast.showedToast(text));
    }

    /** Idles until the app has shown this toast (since the last ShadowToast.reset). */
    protected static void awaitToast(String text) {
        idleUntil("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Fills the code and the new password twice on a sign-up / password form, then taps its button. */
    protected static void submitCodeForm(Activity form, String code, String password) {
        type(form, R.id.zhuce_code_et, code);
        type(form, R.id.zhuce_mima_et, password);
        type(form, R.id.zhuce_querenmima_et, password);
        form.findViewById(R.id.zhuce_bt).performClick();
    }

    /** Taps 获取验证码 and waits for the countdown that follows a sent code. */
    protected static void sendCode(Activity activity, int button) {
        TextView send = activity.findViewById(button);
        send.performClick();
        idleUntil("the resend countdown", () -> "60 s".equals(send.getText().toString()));
    }

    /** Idles until the screen shows a snackbar with this message. */
    protected static void awaitSnackbar(Activity activity, String message) {
        idleUntil("snackbar " + message, () -> snackbarShows(activity.getWindow().getDecorView(), message));
    }

    private static boolean snackbarShows(View v, String message) {
        if (v.getId() == R.id.snackbar_text && message.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (snackbarShows(((ViewGroup) v).getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger tap at (x, y) of the view. */
    protected static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Taps the wheel row `rows` below the selected (middle) one, as a finger does. */
    protected static void tapWheel(View wheel, int rows) {
        float row = 16 * wheel.getResources().getDisplayMetrics().density * 2.2f;
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + rows * row);
    }

    // ------------------------------------------------------------------ pictures

    /** A small picture (PNG) in the app's files, as the gallery would hand it over: its file: uri. */
    protected static Uri pictureFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A small PNG in the app's cache folder. */
    protected static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps a view that opens the picker and answers the picker with a file: uri of that file. */
    protected static void pick(Activity activity, View opener, File file) {
        opener.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ H5 pages

    /** The address of an H5 page of the server. */
    protected static String h5(String path) {
        return server.baseUrl() + "h5/" + path;
    }

    /** The object a page's script reaches as window.androidJs. */
    protected static AllWebActivity bridge(AllWebActivity page) {
        Object js = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("androidJs");
        assertNotNull(js);
        return (AllWebActivity) js;
    }

    /** The product page as the mall list opens it. */
    protected static Intent productIntent(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class);
        intent.putExtra("url", h5("product?token=" + storedToken() + "&id=" + id));
        intent.putExtra("hideTitle", 1);
        intent.putExtra("title", "商品详情");
        return intent;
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
