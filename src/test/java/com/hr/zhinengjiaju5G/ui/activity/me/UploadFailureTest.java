/*
 * Edits house 1 with a new photo while the storage address points at a closed port, and checks
 * that the save is reported as failed and leaves the server's house unchanged.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture upload (house photos) while the object storage cannot be reached: the app
 * starts with its storage address on a closed port (the "zhinengjiaju5G.oss" setting OssServiceUtil
 * reads when the app starts).
 */
public class UploadFailureTest extends AppTestSupport {

    @BeforeClass
    public static void storageDown() {
        // Port 1 on the loopback address has nothing listening, so uploads fail to connect.
        System.setProperty("zhinengjiaju5G.oss", "http://127.0.0.1:1/oss/");
    }

    @AfterClass
    public static void storageBack() {
        // Clearing it keeps later test classes on their default storage address.
        System.clearProperty("zhinengjiaju5G.oss");
    }

    private JsonObject firstHouse() {
        return post("Personal/house_list", "token", storedToken()).getAsJsonObject("response_data")
                .getAsJsonArray("lists").get(0).getAsJsonObject();
    }

    @Test
    public void aHousePhotoThatCannotBeUploadedIsReportedAndNothingIsSaved() throws Exception {
        signedInMain();   // the house card's screen, with the intent the Me card puts
        Intent card = new Intent(RuntimeEnvironment.getApplication(), AddFangWuActivity.class)
                .putExtra("fangwuId", 1).putExtra("intentType", 2);
        AddFangWuActivity edit = Robolectric.buildActivity(AddFangWuActivity.class, card).setup().get();
        RecyclerView photos = edit.findViewById(R.id.fabu_rv);
        // More than one item means at least one saved photo besides the add tile, and every item
        // needs a view before it can be tapped.
        idleUntil("the house", () -> photos.getAdapter().getItemCount() > 1 && photos.getChildCount() == photos.getAdapter().getItemCount());
        JsonObject saved = firstHouse();

        photos.getChildAt(photos.getChildCount() - 1).performClick();          // the add tile
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(pictureFile("room.png")));
        ((EditText) edit.findViewById(R.id.mingcheng_et)).setText("不会保存的名字");
        edit.findViewById(R.id.fabu_bt).performClick();
        // The failed upload stops the save, so the form stays open with its button still
        // clickable.
        awaitToast("上传失败,请检查网络");
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.fabu_bt).isClickable());
        // The whole JSON object is compared, so neither the typed name nor the photo reached the
        // server.
        assertEquals(saved, firstHouse());
    }
}
