package com.hr.zhinengjiaju5G.ui.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.UserActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picture uploads (J11 avatar, J48 house photos) while the object storage cannot be reached: the app
 * starts with its storage address on a closed port (the "zhinengjiaju5G.oss" setting OssServiceUtil
 * reads when the app starts).
 */
public class UploadFailureTest extends AppTestSupport {

    private String token;

    @BeforeClass
    public static void storageDown() {
        System.setProperty("zhinengjiaju5G.oss", "http://127.0.0.1:1/oss/");
    }

    @AfterClass
    public static void storageBack() {
        System.clearProperty("zhinengjiaju5G.oss");
    }

    private JsonObject firstHouse() {
        return post("Personal/house_list", "token", token).getAsJsonObject("response_data")
                .getAsJsonArray("lists").get(0).getAsJsonObject();
    }

    /** The app started signed in, up to its tabs. */
    private MainActivity start() {
        token = storeLogin();
        return startMain();
    }

    @Test
    public void j48_aHousePhotoThatCannotBeUploadedIsReportedAndNothingIsSaved() throws Exception {
        start();   // the house card's screen, with the intent the Me card puts
        Intent card = new Intent(RuntimeEnvironment.getApplication(), AddFangWuActivity.class)
                .putExtra("fangwuId", 1).putExtra("intentType", 2);
        AddFangWuActivity edit = Robolectric.buildActivity(AddFangWuActivity.class, card).setup().get();
        RecyclerView photos = edit.findViewById(R.id.fabu_rv);
        idleUntil("the house", () -> photos.getAdapter().getItemCount() > 1 && photos.getChildCount() == photos.getAdapter().getItemCount());
        JsonObject saved = firstHouse();

        photos.getChildAt(photos.getChildCount() - 1).performClick();          // the add tile
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(pictureFile("room.png")));
        ((EditText) edit.findViewById(R.id.mingcheng_et)).setText("不会保存的名字");
        edit.findViewById(R.id.fabu_bt).performClick();
        idleUntil("the failed upload", () -> ShadowToast.showedToast("上传失败,请检查网络"));
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.fabu_bt).isClickable());
        assertEquals(saved, firstHouse());
    }

    @Test
    public void j11_anAvatarThatCannotBeUploadedIsNotSaved() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.tab_me_lin).performClick();
        main.findViewById(R.id.me_user_lin).performClick();
        UserActivity user = follow(UserActivity.class);
        String portrait = post("home/get_user", "token", token).getAsJsonObject("response_data").get("portrait").getAsString();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user.findViewById(R.id.user_head_rel).performClick();
        shadowOf(user).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(pictureFile("me.png")));
        long settled = System.currentTimeMillis() + 1500;    // the refused connection answers at once
        idleUntil("the upload attempt", () -> System.currentTimeMillis() > settled);
        assertFalse(ShadowToast.showedToast("保存成功！"));
        assertEquals(portrait, post("home/get_user", "token", token).getAsJsonObject("response_data").get("portrait").getAsString());
    }
}
