/*
 * Runs the signed-in account jobs reached from settings against the test server: changing the
 * password, changing the bound phone, and logging out. The password and phone tests use fresh
 * accounts from newAccount, so the changes they make stay out of the shared login. signedIn stores
 * a token and starts Main; settings walks the Me tab to the ⚙ button. Each started screen is
 * awaited by class and built from that same intent, so extras such as intentType reach it. After
 * every test, time is advanced so that snackbars close.
 */
package com.hr.zhinengjiaju5G.ui.activity.SetUp;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.ForgetPassActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.LoginActivity;
import com.hr.zhinengjiaju5G.ui.activity.login.UpdatePhoneActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The signed-in account jobs (password, phone, logout), from MainActivity → Me tab → ⚙ (settings). */
public class AccountJobsTest extends AppTestSupport {

    @Test
    public void changingThePasswordWithAnSmsCodeLogsInWithTheNewOne() {
        // A fresh account with its own password, so the password change touches no other test's
        // login.
        String phone = newAccount("pass01");
        settings(signedIn(phone, "pass01")).findViewById(R.id.setup_xiugaimima_rel).performClick();
        Intent intent = awaitStarted(ForgetPassActivity.class);
        // Settings opens ForgetPassActivity with intentType 2, and opened this way the screen
        // titles itself 修改密码 and is prefilled with the signed-in phone.
        assertEquals(2, intent.getIntExtra("intentType", 0));
        ForgetPassActivity change = Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.title)).getText().toString());
        assertEquals(phone, ((EditText) change.findViewById(R.id.zhuce_phone_et)).getText().toString());

        sendCode(change, R.id.zhuce_send_code_bt);
        // server.lastSmsCode gives the code the test server recorded for this phone when sendCode
        // asked for one.
        submitCodeForm(change, server.lastSmsCode(phone), "pass09");

        // On success Main is started with formLogin 1, and the stored token still belongs to the
        // same phone.
        assertEquals(1, awaitStarted(MainActivity.class).getIntExtra("formLogin", 0));
        assertEquals(phone, phoneOf(storedToken()));
        // The old password is now refused with the server's message 手机号或密码错误, and the new one logs
        // in.
        assertEquals("手机号或密码错误", passwordLogin(phone, "pass01").get("error_msg").getAsString());
        assertEquals(1, passwordLogin(phone, "pass09").get("status").getAsInt());
    }

    @Test
    public void changingTheBoundPhoneShowsSuccessAndTheNewNumberFromThenOn() {
        String phone = newAccount("pass02");
        SetUpActivity settings = settings(signedIn(phone, "pass02"));
        settings.findViewById(R.id.setup_xiugaishoujihao_rel).performClick();
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, awaitStarted(UpdatePhoneActivity.class)).setup().get();
        assertEquals("修改手机号", ((TextView) update.findViewById(R.id.title)).getText().toString());
        assertEquals(phone, ((EditText) update.findViewById(R.id.zhuce_phone_et)).getText().toString());

        // A new number, so the server has no account on it yet. The SMS code is requested for it
        // and read back for it.
        String newPhone = freshPhone();
        type(update, R.id.zhuce_phone_et, newPhone);
        sendCode(update, R.id.zhuce_send_code_bt);
        type(update, R.id.zhuce_code_et, server.lastSmsCode(newPhone));
        update.findViewById(R.id.zhuce_bt).performClick();

        awaitToast("修改成功");
        assertTrue(update.isFinishing());
        // Once the change succeeds, the stored token maps to the new number, and the old password
        // works with that number.
        assertEquals(newPhone, phoneOf(storedToken()));
        assertEquals(1, passwordLogin(newPhone, "pass02").get("status").getAsInt());
        // Opening the password change again from the same settings screen shows the new number, so
        // the app's copy of the user was updated too.
        settings.findViewById(R.id.setup_xiugaimima_rel).performClick();
        ForgetPassActivity change = Robolectric.buildActivity(ForgetPassActivity.class, awaitStarted(ForgetPassActivity.class)).setup().get();
        assertEquals(newPhone, ((EditText) change.findViewById(R.id.zhuce_phone_et)).getText().toString());
    }

    @Test
    public void confirmedLogoutClearsTheTokenAndOpensLogin() {
        storeLogin();
        // Passing nulls uses the token that storeLogin has already stored.
        SetUpActivity settings = settings(signedIn(null, null));
        settings.findViewById(R.id.setup_loginout_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否要退出登录？下次进入需重新登录。", ((TextView) confirm.findViewById(R.id.counttv)).getText().toString());
        confirm.findViewById(R.id.queding).performClick();

        // Confirming clears the stored token to the empty string at once, before the login screen
        // is awaited.
        assertEquals("", storedToken());
        awaitStarted(LoginActivity.class);
        // Builds Main again with no token. After 3 s of start logic, it must send the user to
        // LoginActivity once more.
        Robolectric.buildActivity(MainActivity.class).setup(); // the next start of the app
        advance(3000);
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void cancellingTheLogoutKeepsTheUserSignedIn() {
        String token = storeLogin();
        SetUpActivity settings = settings(signedIn(null, null));
        settings.findViewById(R.id.setup_loginout_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancle).performClick();

        assertFalse(confirm.isShowing());
        assertEquals(token, storedToken());
        // Cancelling starts nothing and leaves settings open.
        assertNull(nextStarted());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void keepingTheSamePhoneIsRefusedWithTheServersMessage() {
        String phone = newAccount("pass03");
        settings(signedIn(phone, "pass03")).findViewById(R.id.setup_xiugaishoujihao_rel).performClick();
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, awaitStarted(UpdatePhoneActivity.class)).setup().get();
        // No new number is typed, so the phone field keeps the current one. The server's refusal
        // is shown as a snackbar, not a toast.
        sendCode(update, R.id.zhuce_send_code_bt);
        type(update, R.id.zhuce_code_et, server.lastSmsCode(phone));
        update.findViewById(R.id.zhuce_bt).performClick();

        awaitSnackbar(update, "新手机号不能与原手机号相同");
        assertFalse(update.isFinishing());
        assertFalse(ShadowToast.showedToast("修改成功"));
        assertEquals(phone, phoneOf(storedToken()));
    }

    // ------------------------------------------------------------------ helpers

    /** Lets a snackbar time out and slide away: the bar's queue is shared by every test and would hold up the next one's. */
    @After
    public void letSnackbarsClose() {
        advance(3000);
    }

    /** Starts the app signed in (with phone and password, or with the token stored already) until the tabs exist. */
    private static MainActivity signedIn(String phone, String password) {
        // A null phone means a token is stored already. Otherwise a password login over the API
        // supplies response_data.token.
        if (phone != null) {
            storeToken(passwordLogin(phone, password).getAsJsonObject("response_data").get("token").getAsString());
        }
        return startMain();
    }

    /** Me tab → ⚙. */
    private static SetUpActivity settings(MainActivity main) {
        main.findViewById(R.id.tab_me_lin).performClick();
        // Advancing 100 ms lets the Me tab show before its ⚙ button is tapped.
        advance(100);
        main.findViewById(R.id.me_shezhi_bt).performClick();
        return Robolectric.buildActivity(SetUpActivity.class, awaitStarted(SetUpActivity.class)).setup().get();
    }
}
