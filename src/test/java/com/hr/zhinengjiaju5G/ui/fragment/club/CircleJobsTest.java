/*
 * Tests the circles feature (闺蜜丝雨) by driving the app's screens under Robolectric while setting up
 * and checking state directly through the server's Home/ endpoints with post. Each test logs in
 * and keeps the session in token, then works on a circle with a time-derived title, because every
 * row is found by its title. After acting through the UI, a test checks the two lists of
 * GuiMiSiYuFragment, quanziRv_tj for recommended circles and quanziRv_yj for joined ones, and
 * often asks the server too. openCircles walks from MainActivity to the tab and stores the
 * ClubActivity in club, which a later test reads after openJoinedCircle. typePassword expects the
 * screen to have opened its pad dialog under the tag "mima" first.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.JianQuanActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.QuanZiInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Circles (闺蜜丝雨) — browse and join, create, and a circle's detail. */
public class CircleJobsTest extends AppTestSupport {
    /** The seeded 家居达人, who owns the circles the tester is offered. */
    private static final String OWNER_PHONE = "13800000004";

    /**
     * Session token from storeLogin, read by openJoinedCircle and postOf; a test must set it
     * before calling either.
     */
    private String token;

    @Test
    public void joiningARecommendedCircleWithItsPasswordMovesItToTheJoinedList() {
        token = storeLogin();
        // The owner's circle gets the password 2468, which typePassword then enters as the digits
        // 2, 4, 6, 8.
        String title = ownersCircle("2468").get("title").getAsString();
        GuiMiSiYuFragment circles = openCircles();
        // A circle built by the other seeded user is expected among the tester's recommended
        // circles, not the joined ones.
        idleUntil("the new circle among the recommended", () -> rowWith(circles.quanziRv_tj, title) != null);

        rowWith(circles.quanziRv_tj, title).findViewById(R.id.jiaruquanzi_bt).performClick();
        // Here the pad is a child of the fragment, so the fragment's child manager is searched;
        // the create screen uses the activity's support manager instead.
        typePassword(circles.getChildFragmentManager(), 2, 4, 6, 8);

        idleUntil("the circle among the joined", () -> rowWith(circles.quanziRv_yj, title) != null);
        idleUntil("the circle gone from the recommended", () -> rowWith(circles.quanziRv_tj, title) == null);
        // Two members are expected: the owner who built the circle and the tester who just joined.
        assertTrue(allTexts(rowWith(circles.quanziRv_yj, title)).contains("2个成员"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        token = storeLogin();
        String title = ownersCircle("2468").get("title").getAsString();
        GuiMiSiYuFragment circles = openCircles();
        idleUntil("the new circle among the recommended", () -> rowWith(circles.quanziRv_tj, title) != null);

        rowWith(circles.quanziRv_tj, title).findViewById(R.id.jiaruquanzi_bt).performClick();
        // The digits 1, 1, 1, 1 do not match the 2468 set on the circle, so the join must fail.
        typePassword(circles.getChildFragmentManager(), 1, 1, 1, 1);

        awaitToast("圈子密码错误");
        // After the refusal the circle must still be only among the recommended.
        assertNull(rowWith(circles.quanziRv_yj, title));
        assertNotNull(rowWith(circles.quanziRv_tj, title));
    }

    @Test
    public void creatingACircleUploadsTheCoverAndListsItAmongTheJoined() throws Exception {
        token = storeLogin();
        GuiMiSiYuFragment circles = openCircles();
        circles.getView().findViewById(R.id.guimisiyu_jianquan_bt).performClick();
        JianQuanActivity create = follow(JianQuanActivity.class);

        create.findViewById(R.id.jianquan_fengmian_rel).performClick();
        // Tapping the cover area starts an activity for a result; the test takes that intent and
        // answers it with RESULT_OK and the file Uri of cover.png as the chosen image.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("cover.png"))));
        // nanoTime modulo 100000 leaves at most five digits, e.g. a time ending in 12345 gives
        // 新圈12345, so the title rarely matches an older row.
        String title = "新圈" + System.nanoTime() % 100000;
        ((EditText) create.findViewById(R.id.jianquan_biaoti_et)).setText(title);
        create.findViewById(R.id.jianquan_mima_rel).performClick();
        typePassword(create.getSupportFragmentManager(), 1, 3, 5, 7);
        // Once the pad closes, the four digits must be shown as the password before submitting.
        assertEquals("1357", ((TextView) create.findViewById(R.id.jianquan_mima_tv)).getText().toString());
        create.findViewById(R.id.jianquan_bt).performClick();

        awaitToast("创建成功");
        assertTrue(create.isFinishing());
        idleUntil("the new circle among the joined", () -> rowWith(circles.quanziRv_yj, title) != null);
        JsonObject mine = circle(post("Home/my_circle", "token", token), title);
        // The stored cover must lie under the server's oss/ path and not be the local file Uri,
        // which shows that the picture was uploaded.
        assertTrue(mine.get("cover").getAsString().startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void aCircleIsNotCreatedWithoutACover() {
        storeLogin();
        // The activity is built directly, without the navigation, and no cover is ever picked.
        JianQuanActivity create = Robolectric.buildActivity(JianQuanActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.jianquan_biaoti_et)).setText("没有封面");
        create.findViewById(R.id.jianquan_mima_rel).performClick();
        typePassword(create.getSupportFragmentManager(), 1, 2, 3, 4);

        create.findViewById(R.id.jianquan_bt).performClick();
        assertToast("请选择要上传的封面图");
        // After refusing, the screen must stay open.
        assertFalse(create.isFinishing());
    }

    @Test
    public void aMembersCircleShowsItsPostsTakesLikesAndShares() {
        token = storeLogin();
        JsonObject c = ownersCircle("1111");
        String title = c.get("title").getAsString();
        String owner = tokenOf(OWNER_PHONE);
        // The owner posts into the circle with a picture url; the returned id is what postOf looks
        // for later.
        int postId = post("Home/release_article", "token", owner, "article_type", "2", "type", "1", "circle_id",
                c.get("id").getAsString(), "content", "圈内第一帖", "url", server.baseUrl() + "img/p1.png")
                .getAsJsonObject("response_data").get("id").getAsInt();
        // Joins with the same 1111 the circle was built with, then opens it from the joined list.
        QuanZiInfoActivity detail = openJoinedCircle(title, "1111");

        idleUntil("the circle's post", () -> recycler(detail).getChildCount() == 1);
        // Header and list are expected to show two members, one article and the post's text.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList(title, "2个成员", "1篇文章", "圈内第一帖")));
        // For a member who is not the owner, leaving is offered and dissolving is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tuichu_quanzi_bt).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.jiesan_quanzi_bt).getVisibility());

        // The one row is kept and tapped again after the list refreshes.
        View post = recycler(detail).getChildAt(0);
        post.findViewById(R.id.item_club_dianzan_lin).performClick();
        // postOf reads with the tester's token, so is_fabulous here is the tester's own like.
        idleUntil("the like on the server", () -> postOf(c, postId).get("is_fabulous").getAsInt() == 1);
        assertEquals("1", shownCount(detail, R.id.item_club_dianzan_num));

        post.findViewById(R.id.item_club_fenxiang_lin).performClick();
        // The share dialog is the latest one shown; choosing its WeChat entry is what the server
        // counts as a share.
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        idleUntil("the share counted", () -> postOf(c, postId).get("share_num").getAsInt() == 1);
        assertEquals("1", shownCount(detail, R.id.item_club_fenxiang_num));

        // the owner dissolves the circle, so a second share is refused; the like stays as it is
        post("Home/dissolution_circle", "token", owner, "id", c.get("id").getAsString());
        post.findViewById(R.id.item_club_fenxiang_lin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        // Only the like count is checked after the refused share; the shared count is not asserted
        // again.
        settle();
        assertEquals("1", shownCount(detail, R.id.item_club_dianzan_num));
    }

    @Test
    public void aTextOnlyPostCanBeSharedToo() {
        token = storeLogin();
        JsonObject c = ownersCircle("4444");
        // An empty url makes a post with text only.
        int postId = post("Home/release_article", "token", tokenOf(OWNER_PHONE), "article_type", "2", "type", "1",
                "circle_id", c.get("id").getAsString(), "content", "只有文字", "url", "")
                .getAsJsonObject("response_data").get("id").getAsInt();
        QuanZiInfoActivity detail = openJoinedCircle(c.get("title").getAsString(), "4444");
        idleUntil("the circle's post", () -> recycler(detail).getChildCount() == 1);

        recycler(detail).getChildAt(0).findViewById(R.id.item_club_fenxiang_lin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        idleUntil("the share counted", () -> postOf(c, postId).get("share_num").getAsInt() == 1);
    }

    @Test
    public void aMemberLeavesTheCircle() {
        token = storeLogin();
        String title = ownersCircle("2222").get("title").getAsString();
        QuanZiInfoActivity detail = openJoinedCircle(title, "2222");
        // Set by openCircles inside openJoinedCircle; taken now so the list can be checked after
        // the detail closes.
        GuiMiSiYuFragment circles = club.guiMiSiYuFragment;

        detail.findViewById(R.id.tuichu_quanzi_bt).performClick();
        awaitToast("已退出");
        assertTrue(detail.isFinishing());
        // Both conditions must hold together, because the row leaving one list and appearing in
        // the other may happen on different refreshes.
        idleUntil("the circle moved back to the recommended",
                () -> rowWith(circles.quanziRv_tj, title) != null && rowWith(circles.quanziRv_yj, title) == null);
    }

    @Test
    public void theOwnerDissolvesTheCircle() {
        token = storeLogin();
        String title = "自建" + System.nanoTime() % 100000;
        // The tester builds this circle, so it is expected among the joined as the tester's own.
        post("Home/build_circle", "token", token, "cover", server.baseUrl() + "img/c.png", "title", title, "password", "3333");
        GuiMiSiYuFragment circles = openCircles();
        idleUntil("my circle among the joined", () -> rowWith(circles.quanziRv_yj, title) != null);
        rowWith(circles.quanziRv_yj, title).performClick();
        QuanZiInfoActivity detail = follow(QuanZiInfoActivity.class);
        // For the owner the leave button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tuichu_quanzi_bt).getVisibility());

        detail.findViewById(R.id.jiesan_quanzi_bt).performClick();
        awaitToast("已解散");
        idleUntil("the circle gone", () -> rowWith(circles.quanziRv_yj, title) == null);
        // circle gives null when no row has the title, so this checks the circle is gone from
        // my_circle on the server.
        assertNull(circle(post("Home/my_circle", "token", token), title));
    }

    // ------------------------------------------------------------------ helpers

    private ClubActivity club;

    /** Main → Home tile 俱乐部 → ClubActivity → tab 闺蜜丝雨. */
    private GuiMiSiYuFragment openCircles() {
        MainActivity main = startMain();
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        idleUntil("the home tiles", () -> rowWith(tiles, "俱乐部") != null);
        rowWith(tiles, "俱乐部").performClick();
        club = follow(ClubActivity.class);
        find(club.getWindow().getDecorView(), "闺蜜丝雨").performClick();
        // The clock moves on 1000 ms after the tab tap, before the title is checked.
        advance(1000);
        assertEquals("闺蜜丝雨", ((TextView) club.findViewById(R.id.club_title)).getText().toString());
        // The test stores the activity in club; the returned fragment is the one the activity
        // holds.
        return club.guiMiSiYuFragment;
    }

    /** Joins the circle on the server, then taps it in the joined list and opens its detail. */
    private QuanZiInfoActivity openJoinedCircle(String title, String password) {
        // A limit of 1000 keeps the new circle on page 1; if the title is missing, c is null and
        // the next line throws.
        JsonObject c = circle(post("Home/circle_list", "token", token, "page", "1", "limit", "1000"), title);
        // Joining happens on the server, so the UI only has to show the circle among the joined.
        post("Home/join_circle", "token", token, "id", c.get("id").getAsString(), "password", password);
        GuiMiSiYuFragment circles = openCircles();
        idleUntil("the circle among the joined", () -> rowWith(circles.quanziRv_yj, title) != null);
        rowWith(circles.quanziRv_yj, title).performClick();
        return follow(QuanZiInfoActivity.class);
    }

    /** A new circle of the seeded owner, with a title no other test uses. */
    private static JsonObject ownersCircle(String password) {
        // The title is 圈 plus up to six digits of nanoTime, e.g. 圈123456.
        return post("Home/build_circle", "token", tokenOf(OWNER_PHONE), "cover", server.baseUrl() + "img/c.png",
                "title", "圈" + System.nanoTime() % 1000000, "password", password).getAsJsonObject("response_data");
    }

    private JsonObject postOf(JsonObject circle, int postId) {
        // Only page 1 with 20 posts is read, so a post outside it counts as absent.
        JsonObject page = post("Home/circle_article", "token", token, "id", circle.get("id").getAsString(), "page", "1", "limit", "20");
        for (JsonElement e : page.getAsJsonObject("response_data").getAsJsonArray("lists")) {
            if (e.getAsJsonObject().get("id").getAsInt() == postId) {
                return e.getAsJsonObject();
            }
        }
        // Throws instead of returning null, unlike circle, so a missing post fails the check at
        // once.
        throw new AssertionError("no post " + postId);
    }

    /**
     * Scans the lists array of the answer for the first row whose title equals the one given; null
     * when none does.
     */
    private static JsonObject circle(JsonObject answer, String title) {
        for (JsonElement e : answer.getAsJsonObject("response_data").getAsJsonArray("lists")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the digits on the 4-digit pad the screen has open; the fourth closes it. */
    private static void typePassword(FragmentManager fm, int... digits) {
        // Lets the screen finish showing the pad, so the dialog fragment can be found by its tag.
        idle();
        DialogFragment pad = (DialogFragment) fm.findFragmentByTag("mima");
        View keys = pad.getView();
        // Index d maps digit d to its key, e.g. 7 to mima_rel_7; a digit outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.mima_rel_0, R.id.mima_rel_1, R.id.mima_rel_2, R.id.mima_rel_3, R.id.mima_rel_4,
                R.id.mima_rel_5, R.id.mima_rel_6, R.id.mima_rel_7, R.id.mima_rel_8, R.id.mima_rel_9};
        for (int d : digits) {
            keys.findViewById(ids[d]).performClick();
        }
        idle();
        // After the fourth digit the pad must have dismissed itself.
        assertNull(fm.findFragmentByTag("mima"));
    }

    private static void idle() {
        // The condition is already true, so the call goes through idleUntil's wait once and
        // returns.
        idleUntil("the main looper", () -> true);
    }

    private static String shownCount(QuanZiInfoActivity detail, int id) {
        // Reads the count from the first post row, which is the only one in these tests.
        return text(recycler(detail).getChildAt(0), id);
    }

    private static RecyclerView recycler(QuanZiInfoActivity detail) {
        return detail.findViewById(R.id.quanzi_info_rv);
    }
}
