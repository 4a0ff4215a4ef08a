/*
 * Walks the signed-in profile jobs through the app's real screens under Robolectric, and checks
 * each change against the server's own record of the user. Each test clicks the rows a user would
 * and then takes over the started screen with follow. The avatar, nickname and sex are saved in
 * turn on one UserActivity. ShadowToast is reset between steps so that each wait for 保存成功！ can
 * only match the step just taken. The night-mode tests read the night bits of each screen's
 * configuration, the stored flag yejianOpen2, and the list BaseActivity.mActivities of open
 * screens.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseActivity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.SetUp.SetUpActivity;
import com.hr.zhinengjiaju5G.ui.activity.SetUp.YeJianActivity;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile, night mode, clearing the cache and the version, inviting friends. */
public class ProfileJobsTest extends AppTestSupport {

    /**
     * Posts the stored token to home/get_user again on every call and returns response_data, so
     * assertions see the server's current copy of the user and not the app's cached
     * MyApplication.user.
     */
    private static JsonObject serverUser() {
        return post("home/get_user", "token", storedToken()).getAsJsonObject("response_data");
    }

    @Test
    public void editAvatarNicknameAndSexFromTheMeHeader() throws Exception {
        MainActivity main = openMe();
        main.findViewById(R.id.me_user_lin).performClick();
        UserActivity user = follow(UserActivity.class);
        assertEquals(PHONE, ((TextView) user.findViewById(R.id.user_mobile_tv)).getText().toString());

        // Avatar: the picker opens; the platform answers with a picture file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera and storage permissions are granted just above, so this tap goes to the
        // picker; nextStarted then hands back the intent it launched.
        user.findViewById(R.id.user_head_rel).performClick();
        Intent pick = nextStarted();
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureFile("me.png")));
        awaitToast("保存成功！");
        String portrait = serverUser().get("portrait").getAsString();
        assertTrue(portrait, portrait.startsWith(server.baseUrl() + "oss/1"));

        // Nickname on its own screen, saved by the profile screen.
        ShadowToast.reset();
        user.findViewById(R.id.user_name_rel).performClick();
        UserAfterActivity after = follow(UserAfterActivity.class);
        ((EditText) after.findViewById(R.id.user_bianji_et)).setText("新昵称");
        after.findViewById(R.id.save).performClick();
        // The nickname screen finishes as soon as save is tapped. The toast and the server write
        // are waited for only after that.
        assertTrue(after.isFinishing());
        awaitToast("保存成功！");
        assertEquals("新昵称", serverUser().get("name").getAsString());

        // Sex from the bottom sheet.
        ShadowToast.reset();
        user.findViewById(R.id.user_sex_rel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sex_nv_bt).performClick();
        // Polls until the sex row shows 女 on screen, then waits for the save toast before reading
        // the server.
        idleUntil("the sex row showing 女", () -> "女".equals(text(user, R.id.user_sex_tv)));
        // the row can be redrawn by the nickname's profile query, before the server has the sex
        awaitToast("保存成功！");
        assertEquals("女", serverUser().get("sex").getAsString());
        // The sex save must not disturb the earlier steps: the portrait and the nickname stay as
        // set, both on the server and on screen.
        assertEquals(portrait, serverUser().get("portrait").getAsString());
        assertEquals("新昵称", text(user, R.id.user_name_tv));

        // The Me header shows the new name.
        idleUntil("the Me header showing 新昵称", () -> "新昵称".equals(text(main, R.id.me_name)));
    }

    /** The profile screen, opened from the Me header. */
    private UserActivity openProfile() {
        openMe().findViewById(R.id.me_user_lin).performClick();
        return follow(UserActivity.class);
    }

    @Test
    public void anEmptyNicknameIsRefusedOnTheSpot() {
        UserActivity user = openProfile();
        user.findViewById(R.id.user_name_rel).performClick();
        UserAfterActivity after = follow(UserAfterActivity.class);
        EditText field = after.findViewById(R.id.user_bianji_et);
        // The edit field opens filled with the server's current name.
        assertEquals(serverUser().get("name").getAsString(), field.getText().toString());
        // Three spaces count as empty. The screen refuses them with a toast and stays open.
        field.setText("   ");
        after.findViewById(R.id.save).performClick();
        assertToast("昵称不能为空~");
        assertTrue(!after.isFinishing());
        // The app's cached name still equals the server's, which shows that nothing was sent.
        assertEquals(MyApplication.user.getResponse_data().getName(), serverUser().get("name").getAsString());
    }

    @Test
    public void aNicknameIsCutToTheTwentyCharactersTheServerTakes() {
        UserActivity user = openProfile();
        user.findViewById(R.id.user_name_rel).performClick();
        UserAfterActivity after = follow(UserAfterActivity.class);
        EditText field = after.findViewById(R.id.user_bianji_et);
        // Twenty-two characters are typed. The field itself keeps only the first 20 and drops 廿一,
        // so the saved name is exactly those 20.
        field.setText("一二三四五六七八九十一二三四五六七八九十廿一");
        assertEquals(20, field.getText().length());
        after.findViewById(R.id.save).performClick();
        awaitToast("保存成功！");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", serverUser().get("name").getAsString());
    }

    @Test
    public void invitePosterCarriesTheRegisterLinkAndIsShared() throws Exception {
        MainActivity main = openMe();
        main.findViewById(R.id.me_yaoqing_lin).performClick();
        YaoQingActivity invite = follow(YaoQingActivity.class);
        String code = serverUser().get("code").getAsString();
        assertEquals(serverUser().get("name").getAsString(), ((TextView) invite.findViewById(R.id.yaoqing_name)).getText().toString());
        assertEquals("邀请码：" + code, ((TextView) invite.findViewById(R.id.yaoqing_code)).getText().toString());

        ImageView qr = invite.findViewById(R.id.yaoqing_erweima_img);
        // The QR image is set asynchronously, so this waits until the ImageView has a drawable.
        idleUntil("the QR code", () -> qr.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the bitmap into an ARGB int array row by row. HybridBinarizer then turns it black
        // and white for QRCodeReader, and the decoded text must be the H5 register link carrying
        // this user's code.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertEquals(Api.H5_ADDRESS + "register?invitation_code=" + code, link);

        // The share button opens a sheet, and its WeChat row must end in the toast 成功了.
        invite.findViewById(R.id.yaoqing_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        awaitToast("成功了");
    }

    @Test
    public void theInviteScreenOpensBeforeTheProfileHasArrived() {
        storeLogin();
        // With MyApplication.user still null, the invite screen must still build and set its
        // title.
        MyApplication.user = null; // the start's profile query has not answered yet
        YaoQingActivity invite = Robolectric.buildActivity(YaoQingActivity.class).setup().get();
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void settingsShowTheVersionAndClearTheCache() throws Exception {
        MainActivity main = openMe();
        // Writes 2 × 1024 × 1024 = 2,097,152 zero bytes into the cache directory. The settings
        // label should then read 2.0xMB; the regex allows 2.00 to 2.09 for any other cache files.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        main.findViewById(R.id.me_shezhi_bt).performClick();
        SetUpActivity setUp = follow(SetUpActivity.class);
        // The version label reads 1.0.
        assertEquals("1.0", ((TextView) setUp.findViewById(R.id.setup_banben_tv)).getText().toString());
        TextView size = setUp.findViewById(R.id.setup_huancun_tv);
        assertTrue(size.getText().toString(), size.getText().toString().matches("2\\.0\\dMB"));

        setUp.findViewById(R.id.setup_huancun_rel).performClick();
        // Tapping the cache row clears the cache at once: the label reads 0K and the junk file is
        // gone.
        assertEquals("0K", size.getText().toString());
        assertTrue(!junk.exists());
    }

    private static boolean night(Activity a) {
        // Masks uiMode with UI_MODE_NIGHT_MASK and compares the result with UI_MODE_NIGHT_YES, so
        // bits for other UI modes don't affect the answer.
        return (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void nightModeSwitchRecreatesTheOpenScreensInTheNightTheme() {
        MainActivity main = openMe();
        main.findViewById(R.id.me_shezhi_bt).performClick();
        SetUpActivity setUp = follow(SetUpActivity.class);
        setUp.findViewById(R.id.setup_yejian_rel).performClick();
        YeJianActivity yeJian = follow(YeJianActivity.class);
        assertTrue(!night(main) && !night(yeJian));

        yeJian.findViewById(R.id.yejian_yejian_anniu).performClick();
        // Advancing 800 ms lets the toggle store its flag and recreate the open screens before
        // anything is checked.
        advance(800);
        // Switching night mode on stores "11" under yejianOpen2 in the yejian preferences.
        assertEquals("11", SpStorage.getStringValue(yeJian, "yejian", "yejianOpen2"));
        // All three old screen objects are destroyed. BaseActivity.mActivities must then hold
        // exactly three live replacements, each in the night theme.
        assertTrue(main.isDestroyed() && setUp.isDestroyed() && yeJian.isDestroyed());
        List<Activity> open = BaseActivity.mActivities;
        assertEquals(3, open.size());
        for (Activity screen : open) {
            assertTrue(screen + " in the night theme", night(screen) && !screen.isDestroyed());
        }
    }

    @Test
    public void withNightModeOnOneTapTurnsItOff() {
        storeLogin();
        // The flag is stored before any screen is built, so the screen below starts already in the
        // night theme.
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "yejian", "yejianOpen2", "11");
        MyApplication.shuaxinYejian();      // as the app does at its start with this flag stored
        YeJianActivity yeJian = Robolectric.buildActivity(YeJianActivity.class).setup().get();
        assertTrue(night(yeJian));

        yeJian.findViewById(R.id.yejian_yejian_anniu).performClick();
        advance(800);
        // Switching night mode off stores the empty string under yejianOpen2. The recreated first
        // screen in mActivities is no longer night.
        assertEquals("", SpStorage.getStringValue(yeJian, "yejian", "yejianOpen2"));
        assertTrue(yeJian.isDestroyed() && !night(BaseActivity.mActivities.get(0)));
    }
}
