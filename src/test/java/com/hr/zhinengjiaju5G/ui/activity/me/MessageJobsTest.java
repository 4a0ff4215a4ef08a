/*
 * Robolectric tests of the message centre reached from the Home bell of MainActivity: they read
 * unread counts on MessageTypeActivity, open one kind of message in MessageActivity, follow a row
 * to its detail screen and check that reading it lowers the counts. Each test calls openFromBell
 * first, because it sets the centre controller that the count checks read and that
 * pause().resume() refreshes. The rows depend on the stored account: storeNewUser gives only
 * system notices here, and storeLogin gives designer and decoration messages.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiInfoActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, from the Home bell of MainActivity as a signed-in user starts it. */
public class MessageJobsTest extends AppTestSupport {

    /**
     * Message-centre controller, set by openFromBell and null before it; it is kept as a
     * controller so a test can pause and resume the centre as if returning to it.
     */
    private ActivityController<MessageTypeActivity> centre;

    // ------------------------------------------------------------------ message centre

    @Test
    public void readingASystemNoticeShowsItMarksItReadAndLowersTheCount() {
        storeNewUser();
        MessageActivity notices = openFromBell(R.id.messagetype_xitong_rel, 2);
        // The centre's dots show counts as text, such as 2 unread system notices, and are hidden
        // for a kind with none.
        assertEquals("2", dot(centre.get(), R.id.messagetype_xitong_weidu).getText().toString());
        assertEquals(View.GONE, dot(centre.get(), R.id.messagetype_shejishi_weidu).getVisibility());
        assertEquals(View.GONE, dot(centre.get(), R.id.messagetype_zhuangxiu_weidu).getVisibility());
        RecyclerView rows = notices.findViewById(R.id.fuxing_order_rv);
        assertEquals("系统通知", ((TextView) notices.findViewById(R.id.title)).getText().toString());
        assertEquals("积分抽奖活动上线", title(row(rows, 0)));
        assertEquals("欢迎加入智能家居平台", title(row(rows, 1)));
        assertEquals(View.VISIBLE, unreadDot(row(rows, 0)));

        row(rows, 0).performClick();
        // The row starts MessageInfoActivity with its MessageEntity.DataBean2 as a serializable
        // extra, and the first row carries id 2.
        Intent next = nextStarted();
        assertEquals(MessageInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((MessageEntity.DataBean2) next.getSerializableExtra("messageBean")).getId());
        MessageInfoActivity detail = open(MessageInfoActivity.class, next);
        WebView content = detail.findViewById(R.id.webview);
        // The content is loaded into the WebView as data with a base URL rather than by URL, so
        // the test waits for that call and searches its HTML.
        idleUntil("the notice's content", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("每次抽奖仅需20积分"));
        assertEquals("积分抽奖活动上线", ((TextView) detail.findViewById(R.id.messageinfo_title)).getText().toString());

        // After a short clock advance only the opened row loses its dot, and the second notice
        // stays unread.
        advance(50);
        assertEquals(View.GONE, unreadDot(row(rows, 0)));
        assertEquals(View.VISIBLE, unreadDot(row(rows, 1)));
        centre.pause().resume(); // back to the message centre
        // Resuming the centre reloads its counts, so 2 unread minus the one read gives 1.
        idleUntil("the lower count", () -> "1".equals(dot(centre.get(), R.id.messagetype_xitong_weidu).getText().toString()));
    }

    @Test
    public void loadingMoreNoticesStopsAtTheFirstEmptyPage() {
        storeNewUser();
        MessageActivity notices = openFromBell(R.id.messagetype_xitong_rel, 2);
        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore(); // the user pulls up at the end of the list
        // The first page held both notices, so the next page is empty and the layout switches to
        // its no-more footer.
        advance(1000);
        // The expected text comes from the SmartRefreshLayout classics footer resources, so it
        // follows that library's wording.
        String noMore = notices.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        TextView footer = notices.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        idleUntil("the no-more-data footer", () -> noMore.equals(footer.getText().toString()));
        assertEquals(2, ((RecyclerView) notices.findViewById(R.id.fuxing_order_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aKindWithoutMessagesShowsTheEmptyView() {
        storeNewUser();
        // A row count of 0 makes openFromBell also wait for the empty view.
        MessageActivity designerNotices = openFromBell(R.id.messagetype_shejishi_rel, 0);
        idleUntil("the empty view", () -> designerNotices.findViewById(R.id.kong_lin).getVisibility() == View.VISIBLE);
        assertEquals("设计师通知", ((TextView) designerNotices.findViewById(R.id.title)).getText().toString());
    }

    // ------------------------------------------------------------------ designer-project message

    @Test
    public void aDesignerMessageShowsTheSchemeTimelineAndConfirmingCompletionReloadsIt() {
        String token = storeLogin();
        MessageActivity notices = openFromBell(R.id.messagetype_shejishi_rel, 2);
        RecyclerView rows = notices.findViewById(R.id.fuxing_order_rv);
        assertEquals("王设计提交了效果图", title(row(rows, 0)));
        assertEquals("王设计", ((TextView) row(rows, 0).findViewById(R.id.item_msg_name)).getText().toString());
        assertEquals(View.VISIBLE, unreadDot(row(rows, 0)));

        row(rows, 0).performClick();
        Intent next = nextStarted();
        assertEquals(MessageSJInfoActivity.class.getName(), next.getComponent().getClassName());
        // Each poll advances the clock 20 ms, so clock-driven work can mark the row read while the
        // test waits.
        idleUntil("the message marked read", () -> {
            advance(20);
            return unreadDot(row(rows, 0)) == View.GONE;
        });

        MessageSJInfoActivity project = open(MessageSJInfoActivity.class, next);
        RecyclerView timeline = project.findViewById(R.id.message_shejishiinfo_rv);
        idleUntil("the scheme timeline", () -> timeline.getAdapter().getItemCount() == 2);
        advance(50);
        assertEquals("平面布局方案", ((TextView) row(timeline, 0).findViewById(R.id.item_club_content)).getText().toString());
        assertEquals("阳光花园", text(project, R.id.message_shejishi_fangwu_name));
        // The house line joins the room type with the area, given to two decimals and followed by
        // 平米.
        assertEquals("三居室 120.50平米", text(project, R.id.message_shejishi_fanwu_type));
        assertEquals("王设计", text(project, R.id.message_shejishi_name));

        project.findViewById(R.id.message_shejishi_sjbt).performClick();
        Intent designer = nextStarted();
        assertEquals(SheJiShiInfoActivity.class.getName(), designer.getComponent().getClassName());
        assertEquals(1, designer.getIntExtra("shejishiId", 0));
        project.findViewById(R.id.message_shejishi_fwbt).performClick();
        Intent house = nextStarted();
        assertEquals(AddFangWuActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(1, house.getIntExtra("fangwuId", 0));
        // The house opens with intentType 3, the view-only mode tested in HouseAndAddressJobsTest.
        assertEquals(3, house.getIntExtra("intentType", 0));

        View done = project.findViewById(R.id.message_shejishi_fangan_over_bt);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否要确定该方案已经完成？", ((TextView) confirm.findViewById(R.id.counttv)).getText().toString());
        // Confirming reloads the project: the button is hidden afterwards, the timeline keeps its
        // two steps, and the server reports status 5 for project 1.
        confirm.findViewById(R.id.queding).performClick();
        idleUntil("the reloaded project", () -> done.getVisibility() == View.GONE);
        assertEquals(2, timeline.getAdapter().getItemCount());
        assertEquals(5, post("Personal/designer_detail", "token", token, "id", "1").getAsJsonObject("response_data").get("status").getAsInt());
    }

    // ------------------------------------------------------------------ decoration progress

    @Test
    public void aDecorationMessageOpensTheProgressPageWithItsComplaintButton() {
        String token = storeLogin();
        MessageActivity notices = openFromBell(R.id.messagetype_zhuangxiu_rel, 1);
        assertEquals("1", dot(centre.get(), R.id.messagetype_zhuangxiu_weidu).getText().toString());
        assertEquals("装潢公司通知", ((TextView) notices.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = notices.findViewById(R.id.fuxing_order_rv);
        assertEquals("水电改造已完成", title(row(rows, 0)));

        row(rows, 0).performClick();
        Intent next = nextStarted();
        assertEquals(AllWebActivity.class.getName(), next.getComponent().getClassName());
        // The progress URL is built from the H5 address, renDetail, the token and id 1.
        String progress = Api.H5_ADDRESS + "renDetail?token=" + token + "&id=1";
        assertEquals(progress, next.getStringExtra("url"));
        AllWebActivity page = open(AllWebActivity.class, next);
        assertEquals(progress, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("装修进度", text(page, R.id.title));
        assertEquals("投诉", text(page, R.id.save));

        // The title-bar button labelled 投诉 opens a second web page on applyRefund with the same
        // token and id.
        page.findViewById(R.id.save).performClick();
        Intent complaint = nextStarted();
        assertEquals(AllWebActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(Api.H5_ADDRESS + "applyRefund?token=" + token + "&id=1", complaint.getStringExtra("url"));
        assertEquals("投诉", complaint.getStringExtra("title"));

        idleUntil("the message marked read", () -> {
            advance(20);
            return unreadDot(row(rows, 0)) == View.GONE;
        });
        centre.pause().resume(); // back to the message centre
        // With its only decoration message read, the centre hides that kind's dot instead of
        // showing 0.
        idleUntil("no unread decoration message", () -> dot(centre.get(), R.id.messagetype_zhuangxiu_weidu).getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ helpers

    /** Main → Home bell → the message centre → one kind of message, with its first page of rows loaded. */
    private MessageActivity openFromBell(int kindRow, int rowCount) {
        MainActivity main = startMain();
        homeView(main).findViewById(R.id.main_xiaoxi).performClick();
        Intent toCentre = nextStarted();
        assertEquals(MessageTypeActivity.class.getName(), toCentre.getComponent().getClassName());
        centre = Robolectric.buildActivity(MessageTypeActivity.class, toCentre).setup();
        // The centre counts as loaded once either of the two dots is visible, because the two
        // accounts used here have unread messages of different kinds.
        idleUntil("the unread counts", () -> dot(centre.get(), R.id.messagetype_xitong_weidu).getVisibility() == View.VISIBLE
                || dot(centre.get(), R.id.messagetype_shejishi_weidu).getVisibility() == View.VISIBLE);
        centre.get().findViewById(kindRow).performClick();
        MessageActivity list = follow(MessageActivity.class);
        RecyclerView rows = list.findViewById(R.id.fuxing_order_rv);
        // With rowCount 0 an empty adapter already matches before anything loads, so the empty
        // view must also be visible to show that loading has ended.
        idleUntil("the messages", () -> rows.getAdapter().getItemCount() == rowCount
                && (rowCount > 0 || list.findViewById(R.id.kong_lin).getVisibility() == View.VISIBLE));
        // A short clock advance lets the row views bind before callers read them.
        advance(50);
        return list;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.item_msg_title)).getText().toString();
    }

    /**
     * Returns a View visibility constant, such as View.GONE once a row has been read.
     */
    private static int unreadDot(View row) {
        return row.findViewById(R.id.item_msg_weidu).getVisibility();
    }

    /**
     * Typed lookup for the centre's count dots, which are read for both text and visibility.
     */
    private static TextView dot(Activity a, int id) {
        return a.findViewById(id);
    }
}
