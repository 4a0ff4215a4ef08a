/*
 * Drives the sign-in screens as a user would: password and SMS login, WeChat and QQ login with
 * phone binding, registration, password recovery and the agreement pages, plus the refusals each
 * of them shows. Every test starts from openLogin, which builds LoginActivity and consumes the
 * permission-prompt intent. When no privacy acceptance is stored, it also accepts the policy
 * dialog. Success is checked through the next started MainActivity intent with formLogin 1,
 * MyApplication.user and the stored token. Refusals are checked through the snackbar text, the
 * absence of any started intent and an empty stored token.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

import android.app.Dialog;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.activity.BindPhoneActivity;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.activity.ZhuCeActivity;
import com.hr.zhinengjiaju5G.ui.fragment.login.CodeLoginFragment;
import com.hr.zhinengjiaju5G.ui.fragment.login.PhonLoginFragment;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login, sign-up and password jobs and the agreement links, from the Login screen as the app opens it, and the rules those jobs rest on. */
public class LoginJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ jobs

    @Test
    public void phoneAndPasswordLogInAndOpenTheTabs() {
        LoginActivity login = openLogin();
        View page = page(login, PhonLoginFragment.class);
        type(page, R.id.login_phone_et, PHONE);
        type(page, R.id.login_mima_et, PASSWORD);
        // The login button is found on the activity rather than on the page, and it acts on
        // whichever form is showing.
        login.findViewById(R.id.login_bt).performClick();

        // awaitStarted returns the intent that the login screen fired, and MainActivity is then
        // built from it by hand because Robolectric only records the start.
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(1, main.getIntExtra("formLogin", 0));
        assertEquals(PHONE, MyApplication.user.getResponse_data().getPhone());
        assertEquals(PHONE, phoneOf(storedToken()));
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1"); // the guide ran earlier
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Three pages in the tab pager show that the main screen was fully set up after login.
        assertEquals(3, tabs.viewPager.getAdapter().getCount());
    }

    @Test
    public void smsCodeLogsInAndTheResendCountdownStopsWithTheClosedScreen() {
        LoginActivity login = openLogin();
        tab(login, "短信登录");
        View page = page(login, CodeLoginFragment.class);
        TextView send = page.findViewById(R.id.send_code_bt);
        type(page, R.id.login_phone_et, PHONE);
        send.performClick();
        // The label turns to the countdown's first value, and the button stops taking taps.
        idleUntil("the countdown", () -> "60 s".equals(send.getText().toString()));
        assertFalse(send.isClickable());

        // The code is the last one the server recorded as sent to this phone.
        type(page, R.id.login_code_et, server.lastSmsCode(PHONE));
        login.findViewById(R.id.login_bt).performClick();
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(1, main.getIntExtra("formLogin", 0));
        assertEquals(PHONE, phoneOf(storedToken()));

        // The tabs close the login screen and Android destroys it; its countdown stops with it.
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1"); // the guide ran earlier
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Robolectric does not destroy a finishing activity by itself, so pause, stop and destroy
        // are driven through Instrumentation.
        assertTrue(login.isFinishing());
        Instrumentation android = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        android.callActivityOnPause(login);
        android.callActivityOnStop(login);
        android.callActivityOnDestroy(login);
        // 61 seconds is past the whole 60 s countdown, so an unchanged label shows that the timer
        // stopped with the destroyed screen.
        advance(61000);
        assertEquals("60 s", send.getText().toString());
    }

    @Test
    public void unboundWeChatAccountBindsAPhoneThenLogsInAndLaterGoesStraightToMain() {
        LoginActivity login = openLogin();
        // The WeChat button passes the openid, nickname and sex checked below to
        // BindPhoneActivity, together with intentType 1.
        login.findViewById(R.id.login_weixin_bt).performClick();
        Intent bind = awaitStarted(BindPhoneActivity.class);
        assertEquals("wx-openid-0001", bind.getStringExtra("Wxopenid"));
        assertEquals("微信用户", bind.getStringExtra("Wxnickname"));
        assertEquals("男", bind.getStringExtra("Wxsex"));
        assertEquals(1, bind.getIntExtra("intentType", 0));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // A fresh phone has no account, so binding creates one, and the account takes the WeChat
        // nickname as its name.
        String phone = freshPhone();
        type(screen, R.id.bindphone_phone_et, phone);
        sendCode(screen, R.id.bindphone_send_code_bt);
        type(screen, R.id.bindphone_code_et, server.lastSmsCode(phone));
        type(screen, R.id.bindphone_mima_et, "wx6666");
        type(screen, R.id.bindphone_querenmima_et, "wx6666");
        screen.findViewById(R.id.bindphone_bt).performClick();
        assertEquals(1, awaitStarted(MainActivity.class).getIntExtra("formLogin", 0));
        assertEquals(phone, MyApplication.user.getResponse_data().getPhone());
        assertEquals("微信用户", MyApplication.user.getResponse_data().getName());

        // Clearing the in-memory user makes the second WeChat login prove that it fills the user
        // again, this time without the bind screen.
        MyApplication.user = new UserEntity();
        openLogin().findViewById(R.id.login_weixin_bt).performClick();
        awaitStarted(MainActivity.class);
        assertEquals(phone, MyApplication.user.getResponse_data().getPhone());
    }

    @Test
    public void qqAccountBoundEarlierGoesStraightToMain() {
        String phone = freshPhone();
        // Sends a code and binds the QQ openid through the server directly, so the app's QQ login
        // finds an existing binding.
        post("Login/sms", "phone", phone);
        post("login/tripartite_register", "type", "2", "openid", "qq-openid-0001", "phone", phone,
                "code", server.lastSmsCode(phone), "password", "qq6666", "confirm_password", "qq6666", "name", "QQ用户");

        openLogin().findViewById(R.id.login_qq_bt).performClick();
        assertEquals(1, awaitStarted(MainActivity.class).getIntExtra("formLogin", 0));
        assertEquals(phone, MyApplication.user.getResponse_data().getPhone());
        assertEquals(phone, phoneOf(storedToken()));
    }

    @Test
    public void registerWithAnSmsCodeLogsTheNewAccountIn() {
        openLogin().findViewById(R.id.login_zhuce_bt).performClick();
        ZhuCeActivity zhuce = Robolectric.buildActivity(ZhuCeActivity.class, awaitStarted(ZhuCeActivity.class)).setup().get();
        String phone = freshPhone();
        type(zhuce, R.id.zhuce_phone_et, phone);
        sendCode(zhuce, R.id.zhuce_send_code_bt);
        // A refused code keeps the form open with the countdown still running, so the second
        // submit reuses the same sent code.
        submitCodeForm(zhuce, "wrong", "new888");
        awaitSnackbar(zhuce, "验证码错误");
        assertFalse(zhuce.findViewById(R.id.zhuce_send_code_bt).isClickable()); // the countdown still runs
        submitCodeForm(zhuce, server.lastSmsCode(phone), "new888");

        assertEquals(1, awaitStarted(MainActivity.class).getIntExtra("formLogin", 0));
        assertEquals(phone, MyApplication.user.getResponse_data().getPhone());
        assertEquals(phone, phoneOf(storedToken()));
        // The password set during registration works for a password login.
        assertEquals(1, passwordLogin(phone, "new888").get("status").getAsInt());
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheUserLoggedIn() {
        String phone = newAccount("old111");
        openLogin().findViewById(R.id.login_wangjimima_bt).performClick();
        Intent intent = awaitStarted(ForgetPassActivity.class);
        assertEquals(1, intent.getIntExtra("intentType", 0));
        // intentType 1 gives the recovery title checked on the next line.
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.title)).getText().toString());

        type(forget, R.id.zhuce_phone_et, phone);
        sendCode(forget, R.id.zhuce_send_code_bt);
        submitCodeForm(forget, server.lastSmsCode(phone), "new222");

        assertEquals(1, awaitStarted(MainActivity.class).getIntExtra("formLogin", 0));
        assertEquals(phone, MyApplication.user.getResponse_data().getPhone());
        assertEquals(phone, phoneOf(storedToken()));
        // The old password now fails with the server's message, and the new one logs in.
        assertEquals("手机号或密码错误", passwordLogin(phone, "old111").get("error_msg").getAsString());
        assertEquals(1, passwordLogin(phone, "new222").get("status").getAsInt());
    }

    @Test
    public void theAgreementLinksOnLoginOpenTheServersPages() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.yonghuxieyi_bt).performClick();
        // The user agreement opens with intentType 2 and the privacy terms with 1; assertAgreement
        // checks each page's title and server text.
        assertAgreement(awaitStarted(XieYiActivity.class), 2, "用户协议", "欢迎使用本平台");
        login.findViewById(R.id.yinsizhengce_bt).performClick();
        assertAgreement(awaitStarted(XieYiActivity.class), 1, "隐私条款", "我们仅在提供服务所必需的范围内");
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        View page = page(login, PhonLoginFragment.class);
        type(page, R.id.login_phone_et, PHONE);
        type(page, R.id.login_mima_et, "wrong-password");
        login.findViewById(R.id.login_bt).performClick();

        awaitSnackbar(login, "手机号或密码错误");
        // No intent was started and no token was stored, and the button takes taps again.
        assertNull(nextStarted());
        assertEquals("", storedToken());
        assertTrue(login.findViewById(R.id.login_bt).isClickable());
    }

    @Test
    public void loginIsBlockedWhileTheAgreementIsNotTicked() {
        LoginActivity login = openLogin();
        View page = page(login, PhonLoginFragment.class);
        type(page, R.id.login_phone_et, PHONE);
        type(page, R.id.login_mima_et, PASSWORD);
        // One tap on the agreement row leaves the box unticked, so the login tap is refused on the
        // device.
        login.findViewById(R.id.login_xieyi_lin).performClick();
        login.findViewById(R.id.login_bt).performClick();

        awaitSnackbar(login, "请勾选阅读用户协议和隐私政策~");
        // Gives any delayed navigation half a second to show before checking that none happened.
        advance(500);
        assertNull(nextStarted());
        assertEquals("", storedToken());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        tab(login, "短信登录");
        View page = page(login, CodeLoginFragment.class);
        type(page, R.id.login_phone_et, PHONE);
        page.findViewById(R.id.send_code_bt).performClick();
        idleUntil("the countdown", () -> "60 s".equals(((TextView) page.findViewById(R.id.send_code_bt)).getText().toString()));
        // wrong() changes only the last digit, so the code keeps its length and only the server
        // can refuse it.
        type(page, R.id.login_code_et, wrong(server.lastSmsCode(PHONE)));
        login.findViewById(R.id.login_bt).performClick();

        awaitSnackbar(login, "验证码错误");
        assertNull(nextStarted());
        assertEquals("", storedToken());
    }

    @Test
    public void aCodeRefusedByTheServerShowsItsMessageAndStartsNoCountdown() {
        LoginActivity login = openLogin();
        tab(login, "短信登录");
        View page = page(login, CodeLoginFragment.class);
        TextView send = page.findViewById(R.id.send_code_bt);
        // A five-digit number is refused by the server, so the label stays at its first text and
        // the button stays clickable.
        type(page, R.id.login_phone_et, "12345");
        send.performClick();

        awaitSnackbar(login, "请输入正确的手机号");
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    /** The button once followed only taps on the tab titles, so after a swipe it checked the empty password form. */
    @Test
    public void afterSwipingToTheSmsTabTheLoginButtonUsesTheCode() {
        LoginActivity login = openLogin();
        // setCurrentItem moves the pager without any tap on the indicator's titles.
        login.viewPager.setCurrentItem(1); // the user swipes instead of tapping the tab title
        View page = page(login, CodeLoginFragment.class);
        type(page, R.id.login_phone_et, PHONE);
        page.findViewById(R.id.send_code_bt).performClick();
        idleUntil("the code", () -> "60 s".equals(((TextView) page.findViewById(R.id.send_code_bt)).getText().toString()));
        type(page, R.id.login_code_et, server.lastSmsCode(PHONE));
        login.findViewById(R.id.login_bt).performClick();

        awaitStarted(MainActivity.class);
        assertEquals(PHONE, phoneOf(storedToken()));
    }

    @Test
    public void registeringWithMismatchedPasswordsIsRefusedBeforeAnyRequest() {
        // Built without an intent, straight on the register screen.
        ZhuCeActivity zhuce = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        String phone = freshPhone();
        type(zhuce, R.id.zhuce_phone_et, phone);
        type(zhuce, R.id.zhuce_code_et, "1234");
        type(zhuce, R.id.zhuce_mima_et, "abc123");
        type(zhuce, R.id.zhuce_querenmima_et, "abc124");
        zhuce.findViewById(R.id.zhuce_bt).performClick();

        awaitSnackbar(zhuce, "两次密码不一致");
        assertNull(nextStarted());
        // A code login for the same phone reports it as unregistered, which shows that no account
        // was created.
        assertEquals("该手机号未注册", post("Login/password_login", "type", "2", "phone", phone, "code", "1234").get("error_msg").getAsString());
    }

    @Test
    public void registeringAPhoneThatHasAnAccountShowsTheServersMessage() {
        ZhuCeActivity zhuce = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        type(zhuce, R.id.zhuce_phone_et, PHONE);
        sendCode(zhuce, R.id.zhuce_send_code_bt);
        // PHONE already has an account, so the registration is refused even with a valid code.
        submitCodeForm(zhuce, server.lastSmsCode(PHONE), "abc123");

        awaitSnackbar(zhuce, "该手机号已注册");
        assertNull(nextStarted());
        assertEquals("", storedToken());
    }

    @Test
    public void aWrongCodeLeavesTheForgottenPasswordAsItWas() {
        String phone = newAccount("keep11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPassActivity.class).putExtra("intentType", 1);
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        type(forget, R.id.zhuce_phone_et, phone);
        sendCode(forget, R.id.zhuce_send_code_bt);
        submitCodeForm(forget, wrong(server.lastSmsCode(phone)), "lost22");

        awaitSnackbar(forget, "验证码错误");
        assertNull(nextStarted());
        // The original password still logs in.
        assertEquals(1, passwordLogin(phone, "keep11").get("status").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    /** Lets a snackbar time out and slide away: the bar's queue is shared by every test and would hold up the next one's. */
    @After
    public void letSnackbarsClose() {
        advance(3000);
    }

    /** Login as the app opens it; the privacy policy is read (its page loads) and accepted. */
    private static LoginActivity openLogin() {
        // Read before the screen is built, because the dialog is expected only when no yuedu value
        // is stored yet.
        boolean read = !SpStorage.getStringValue(RuntimeEnvironment.getApplication(), "yinsi", "yuedu").isEmpty();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent ask = nextStarted(); // the system's permission prompt, which the user leaves unanswered
        // Consumed here, so a test's later nextStarted or awaitStarted sees the login screen's own
        // navigation.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        if (!read) {
            // The dialog appears later; waiting for the queding button also makes sure it is the
            // policy dialog and not some other one.
            idleUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.queding) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            WebView policy = dialog.findViewById(R.id.counttv);
            // Robolectric's WebView does not finish loading by itself, so the app's WebViewClient
            // callback is fired by hand before the accept button is tapped.
            shadowOf(policy).getWebViewClient().onPageFinished(policy, null);
            dialog.findViewById(R.id.queding).performClick();
        }
        return login;
    }

    private static View page(LoginActivity login, Class<? extends Fragment> type) {
        // Returns the fragment's root view, where that page's own fields live.
        return fragment(login, type).getView();
    }

    /** Taps a tab title of the indicator, as the user does. */
    private static void tab(LoginActivity login, String title) {
        // Searches the indicator for a view that carries the title text; null means the title is
        // missing.
        View view = find(login.findViewById(R.id.magic_indicator), title);
        if (view == null) {
            throw new AssertionError("no tab " + title);
        }
        view.performClick();
        // Runs pending main-thread work so the page switch is complete before the caller looks up
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertAgreement(Intent intent, int id, String title, String text) {
        assertEquals(id, intent.getIntExtra("intentType", 0));
        XieYiActivity page = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        // The page text arrives asynchronously through loadDataWithBaseURL, so the wait ends once
        // the shadow records that call.
        idleUntil("the " + title + " page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
        // The agreement WebView must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    /** Another code of the same length (the code field takes at most 6 digits). */
    private static String wrong(String code) {
        char last = code.charAt(code.length() - 1);
        // Adds one to the last digit modulo 10, so "123459" becomes "123450" and "4821" becomes
        // "4822".
        return code.substring(0, code.length() - 1) + (char) ('0' + (last - '0' + 1) % 10);
    }
}
