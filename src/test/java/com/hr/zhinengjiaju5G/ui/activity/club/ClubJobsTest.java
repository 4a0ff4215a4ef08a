/*
 * Tests the community feed, a post's detail with its comments, and publishing, checking every
 * on-screen count against the server. The server copy comes from Home/my_family, listed by type (1
 * for 图文, 2 for 视频) in one page of up to 1000. The tests rely on POST1, POST2, TEXT_ONLY and VIDEO
 * already being on the server. Content that a test creates is made unique with System.nanoTime.
 * The token field is shared by the helpers: openClub and the tests that skip it set it through
 * storeLogin before any server read. Changes made in a detail screen must also reach the feed row,
 * which stays open behind it.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The community feed (我爱我家), a post's detail with its comments, and publishing a post. */
public class ClubJobsTest extends AppTestSupport {

    private static final String POST1 = "新家终于装好了，全屋智能灯光太方便了！";
    private static final String POST2 = "分享一个小户型收纳的设计思路：墙面柜到顶，床下全抽屉。";
    private static final String TEXT_ONLY = "求推荐靠谱的智能门锁品牌～";
    private static final String VIDEO = "一分钟看完三居室改造前后对比";

    /**
     * Set by storeLogin at the start of each test. serverList posts it, so serverPost and
     * serverCount only work after it is set.
     */
    private String token;

    // ---------------------------------------------------------------- community feed

    @Test
    public void feedListsBothKindsAndALikeAndAShareUpdateTheCountsOnScreenAndOnTheServer() {
        ClubActivity club = openClub();
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the 图文 feed", () -> rowWith(feed, POST2) != null);
        JsonObject before = serverPost(1, POST2);
        // The like count shown on the row matches the server's fabulous_num before the tap.
        assertEquals(before.get("fabulous_num").getAsString(), text(rowWith(feed, POST2), R.id.item_club_dianzan_num));

        rowWith(feed, POST2).findViewById(R.id.item_club_dianzan_lin).performClick();
        // The tap unlikes a post that is already liked. For example, fabulous_num 5 with
        // is_fabulous 1 expects 4, and with is_fabulous 0 it expects 6.
        int step = before.get("is_fabulous").getAsInt() == 1 ? -1 : 1;
        // The row updates at once, but the server is polled because the request completes later.
        assertEquals("" + (before.get("fabulous_num").getAsInt() + step), text(rowWith(feed, POST2), R.id.item_club_dianzan_num));
        idleUntil("the like on the server", () -> serverPost(1, POST2).get("fabulous_num").getAsInt() == before.get("fabulous_num").getAsInt() + step);

        share(rowWith(feed, POST2).findViewById(R.id.item_club_fenxiang_lin));
        // A share made through the WeChat entry raises share_num by one, on the server and then on
        // the row.
        int shares = before.get("share_num").getAsInt() + 1;
        idleUntil("the share on the server", () -> serverPost(1, POST2).get("share_num").getAsInt() == shares);
        assertEquals("" + shares, text(rowWith(feed, POST2), R.id.item_club_fenxiang_num));

        ((ViewPager) club.findViewById(R.id.woaiwojia_vp)).setCurrentItem(1, false);
        // After the pager moves to page 1, the video feed must list VIDEO and not the 图文 post.
        RecyclerView videos = club.findViewById(R.id.club_shipin_rv);
        idleUntil("the 视频 feed", () -> rowWith(videos, VIDEO) != null);
        assertNull(rowWith(videos, POST2));
    }

    @Test
    public void loadingMoreAfterTheLastPageKeepsTheListAndShowsNoMoreData() {
        ClubActivity club = openClub();
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the 图文 feed", () -> rowWith(feed, POST1) != null);
        int shown = feed.getAdapter().getItemCount();
        // The first page already holds every 图文 post the server has.
        assertEquals(serverCount(1), shown);

        // The feed's parent is the SmartRefreshLayout whose load-more is triggered here.
        SmartRefreshLayout refresh = (SmartRefreshLayout) feed.getParent();
        refresh.autoLoadMore();
        TextView footer = refresh.findViewById(R.id.srl_classics_title);
        String nothing = club.getString(R.string.srl_footer_nothing);
        // Each poll advances 500 ms so the load-more can finish. The footer must end on the
        // library's own no-more-data text while the item count stays the same.
        idleUntil("the empty page 2", () -> { advance(500); return footer.getText().toString().equals(nothing); });
        assertEquals(shown, feed.getAdapter().getItemCount());
    }

    @Test
    public void aPostWithoutImagesCanBeSharedToo() {
        ClubActivity club = openClub();
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the text-only post", () -> rowWith(feed, TEXT_ONLY) != null);
        // The expected share count is worked out before the share, from the server's value plus
        // one.
        int shares = serverPost(1, TEXT_ONLY).get("share_num").getAsInt() + 1;

        share(rowWith(feed, TEXT_ONLY).findViewById(R.id.item_club_fenxiang_lin));
        idleUntil("the share on the server", () -> serverPost(1, TEXT_ONLY).get("share_num").getAsInt() == shares);
        assertEquals("" + shares, text(rowWith(feed, TEXT_ONLY), R.id.item_club_fenxiang_num));

        rowWith(feed, TEXT_ONLY).performClick();
        ClubInfoActivity info = follow(ClubInfoActivity.class);
        share(info.findViewById(R.id.item_club_fenxiang_lin));
        // A share from the detail screen adds one more, and the feed row behind it shows the same
        // number.
        idleUntil("the detail's share on the server", () -> serverPost(1, TEXT_ONLY).get("share_num").getAsInt() == shares + 1);
        assertEquals("" + (shares + 1), text(rowWith(feed, TEXT_ONLY), R.id.item_club_fenxiang_num));
    }

    // ---------------------------------------------------------------- post detail and comments

    @Test
    public void detailShowsTheCommentsAndACommentALikeAndAShareReachTheFeedRow() {
        ClubActivity club = openClub();
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the 图文 feed", () -> rowWith(feed, POST1) != null);
        JsonObject before = serverPost(1, POST1);
        rowWith(feed, POST1).performClick();
        Intent open = started(ClubInfoActivity.class);
        // The feed opens the detail with intentType 1.
        assertEquals(1, open.getIntExtra("intentType", 0));
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        RecyclerView comments = info.findViewById(R.id.club_info_rv);
        // Waits until the detail lists exactly evaluate_num comments, then checks that a known
        // comment is among them.
        idleUntil("the comments", () -> comments.getAdapter().getItemCount() == before.get("evaluate_num").getAsInt());
        assertNotNull(rowWith(comments, "灯光层次做得很好！"));

        // A unique comment, so its row can be found without matching older ones.
        String mine = "评论" + System.nanoTime();
        ((EditText) info.findViewById(R.id.club_info_pinglun_et)).setText(mine);
        info.findViewById(R.id.club_info_pinglun_send_bt).performClick();
        idleUntil("the new comment on top", () -> rowWith(comments, mine) != null);
        int count = before.get("evaluate_num").getAsInt() + 1;
        // Sending raises the count both in the detail's label and in the feed row behind it.
        assertEquals(count + "条评论", text(info.getWindow().getDecorView(), R.id.club_info_pinglun_num));
        assertEquals("" + count, text(rowWith(feed, POST1), R.id.item_club_pinglun_num));

        info.findViewById(R.id.item_club_dianzan_lin).performClick();
        // The like count is read after the tap. The feed row and, later, the server must agree
        // with it.
        String likes = text(info.getWindow().getDecorView(), R.id.item_club_dianzan_num);
        assertEquals(likes, text(rowWith(feed, POST1), R.id.item_club_dianzan_num));
        idleUntil("the like on the server", () -> serverPost(1, POST1).get("fabulous_num").getAsString().equals(likes));

        share(info.findViewById(R.id.item_club_fenxiang_lin));
        String shares = "" + (before.get("share_num").getAsInt() + 1);
        idleUntil("the share on the server", () -> serverPost(1, POST1).get("share_num").getAsString().equals(shares));
        assertEquals(shares, text(info.getWindow().getDecorView(), R.id.item_club_fenxiang_num));
        assertEquals(shares, text(rowWith(feed, POST1), R.id.item_club_fenxiang_num));
    }

    @Test
    public void commentsComeTwentyAPageAndLoadingMoreAppendsTheRest() {
        token = storeLogin();
        JsonObject post = serverPost(1, POST2);
        // Adds comments until the post has at least 21, so a second page exists; nothing is added
        // if it already has 21 or more. For example, 3 existing comments lead to 18 new ones, 第3条
        // to 第20条.
        for (int i = post.get("evaluate_num").getAsInt(); i < 21; i++) {
            post("Home/post_comments", "token", token, "article_id", post.get("id").getAsString(), "content", "第" + i + "条", "type", "1");
        }
        int total = serverPost(1, POST2).get("evaluate_num").getAsInt();
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, detailIntent(POST2)).setup().get();
        RecyclerView comments = info.findViewById(R.id.club_info_rv);
        // The first page holds 20 comments.
        idleUntil("page 1 of the comments", () -> comments.getAdapter().getItemCount() == 20);

        SmartRefreshLayout refresh = info.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Page 2 appends the rest up to 40. For example, 21 comments in total end at 21 rows.
        idleUntil("page 2 of the comments", () -> { advance(500); return comments.getAdapter().getItemCount() == Math.min(total, 40); });
    }

    @Test
    public void anEmptyCommentIsNotSentAndOneTheServerRefusesShowsItsMessage() {
        token = storeLogin();
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, detailIntent(POST1)).setup().get();
        int comments = serverPost(1, POST1).get("evaluate_num").getAsInt();
        // With an empty field, the screen shows 请填写评论内容 and sends nothing.
        info.findViewById(R.id.club_info_pinglun_send_bt).performClick();
        assertToast("请填写评论内容");

        // Three-character chunks are appended while the length is at most 500, which stops at 501
        // characters (167 chunks).
        StringBuilder tooLong = new StringBuilder();
        while (tooLong.length() <= 500) tooLong.append("长评论");
        ((EditText) info.findViewById(R.id.club_info_pinglun_et)).setText(tooLong);
        info.findViewById(R.id.club_info_pinglun_send_bt).performClick();
        // The server refuses the long comment with 评论不能超过500字. The count label and the server's
        // evaluate_num stay as they were.
        awaitToast("评论不能超过500字");
        assertEquals(comments + "条评论", text(info.getWindow().getDecorView(), R.id.club_info_pinglun_num));
        assertEquals(comments, serverPost(1, POST1).get("evaluate_num").getAsInt());
    }

    // ---------------------------------------------------------------- publish a post

    @Test
    public void publishingTextWithAPickedImageUploadsItAndTheFeedShowsThePost() throws IOException {
        ClubActivity club = openClub();
        club.findViewById(R.id.club_fabu_lin).performClick();
        Intent open = started(FaBuInfoActivity.class);
        assertEquals(1, open.getIntExtra("intentType", 0));
        FaBuInfoActivity fabu = Robolectric.buildActivity(FaBuInfoActivity.class, open).setup().get();
        String text = "新发布" + System.nanoTime();
        ((EditText) fabu.findViewById(R.id.fabu_neirong_et)).setText(text);
        RecyclerView grid = fabu.findViewById(R.id.fabu_rv);
        // The first grid cell opens the picker. After the pick the adapter holds two items.
        pick(fabu, grid.getChildAt(0), image("fabu.png"));
        assertEquals(2, grid.getAdapter().getItemCount());

        fabu.findViewById(R.id.fabu_bt).performClick();
        awaitToast("发布成功");
        assertTrue(fabu.isFinishing());
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the new post in the feed", () -> rowWith(feed, text) != null);
        // The first entry of the post's url array is the upload, which must be served under the
        // server's oss/ path.
        String url = serverPost(1, text).getAsJsonArray("url").get(0).getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/"));
        // Reading one byte over HTTP shows the uploaded file can actually be fetched.
        assertTrue(new URL(url).openStream().read() >= 0);
    }

    @Test
    public void aPickedVideoIsPublishedAsAVideoPostAndNoSecondPickIsAllowed() throws IOException {
        ClubActivity club = openClub();
        club.findViewById(R.id.club_fabu_lin).performClick();
        FaBuInfoActivity fabu = follow(FaBuInfoActivity.class);
        String text = "新视频" + System.nanoTime();
        ((EditText) fabu.findViewById(R.id.fabu_neirong_et)).setText(text);
        RecyclerView grid = fabu.findViewById(R.id.fabu_rv);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The first eight bytes of an MP4 ftyp box, which, with the .mp4 name, are all the
            // picked video holds.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        pick(fabu, grid.getChildAt(0), clip);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Once a video is in the grid, tapping the next cell refuses a second pick with 最多上传一个视频.
        grid.getChildAt(1).performClick();
        assertToast("最多上传一个视频");

        fabu.findViewById(R.id.fabu_bt).performClick();
        awaitToast("发布成功");
        ((ViewPager) club.findViewById(R.id.woaiwojia_vp)).setCurrentItem(1, false);
        RecyclerView videos = club.findViewById(R.id.club_shipin_rv);
        idleUntil("the new video in the 视频 feed", () -> rowWith(videos, text) != null);
        // The video post is listed under type 2 with a video_url under the server's oss/ path.
        assertTrue(serverPost(2, text).get("video_url").getAsString().startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void publishingNothingShowsTheServersMessageAndKeepsTheScreen() {
        token = storeLogin();
        // The publish screen is built directly with intentType 1, the extra the club screen uses
        // when opening it.
        FaBuInfoActivity fabu = Robolectric.buildActivity(FaBuInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaBuInfoActivity.class).putExtra("intentType", 1)).setup().get();
        int posts = serverCount(1);
        fabu.findViewById(R.id.fabu_bt).performClick();
        // With no text and no media, the server's message 请输入内容 is shown, the screen stays open,
        // and the post count does not change.
        awaitToast("请输入内容");
        assertFalse(fabu.isFinishing());
        assertEquals(posts, serverCount(1));
    }

    // ---------------------------------------------------------------- helpers

    /** Signed in, Main built, Home tile 俱乐部 tapped: the club screen the app starts. */
    private ClubActivity openClub() {
        token = storeLogin();
        MainActivity main = startMain();
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        // Waits for the Home tiles to load before tapping 俱乐部.
        idleUntil("the home tiles", () -> rowWith(tiles, "俱乐部") != null);
        rowWith(tiles, "俱乐部").performClick();
        return follow(ClubActivity.class);
    }

    /** The detail screen as the 图文 feed opens it for that post (the feed's own bean from the server's list). */
    private Intent detailIntent(String content) {
        // Main is started first, and then a club screen is built on its own. Its row click yields
        // the intent that carries the feed's bean for that post.
        startMain();
        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        RecyclerView feed = club.findViewById(R.id.club_tuwen_rv);
        idleUntil("the feed", () -> rowWith(feed, content) != null);
        rowWith(feed, content).performClick();
        return started(ClubInfoActivity.class);
    }

    /** Taps 分享 and then 微信 in the share sheet. */
    private static void share(View shareButton) {
        shareButton.performClick();
        // The share sheet is the latest dialog, and its WeChat row performs the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
    }

    /** A club post as the server lists it now (type 1 图文 / 2 视频), or null. */
    private JsonObject serverPost(int type, String content) {
        JsonArray lists = serverList(type);
        // Scans the whole list and returns the first post whose content matches exactly. If none
        // matches, serverPost returns null.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getAsJsonObject().get("content").getAsString().equals(content)) {
                return lists.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private int serverCount(int type) {
        return serverList(type).size();
    }

    private JsonArray serverList(int type) {
        // A limit of 1000 on page 1 is meant to return the whole list, so its size serves as the
        // count.
        return post("Home/my_family", "token", token, "type", "" + type, "page", "1", "limit", "1000")
                .getAsJsonObject("response_data").getAsJsonArray("lists");
    }
}
