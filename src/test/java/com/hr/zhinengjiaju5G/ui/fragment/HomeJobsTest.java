/*
 * Checks the Home tab of MainActivity and the screens it leads to, as a signed-in user. It covers
 * the feed (banner, eight tiles, recommended schemes, unread dot), scheme paging, the case detail,
 * the city picker and its letter index, customer service, and 5G video consultation with
 * designers. Each test stores a login, starts Main, waits for asynchronous loads with idleUntil
 * and advance, then clicks views and checks the next started intent or a toast. Some tests query
 * the server with post to compare its state with what the UI shows. Tests that need the IM
 * connection reset the static MyApplication.isRYLogin first, because that process-wide flag
 * decides whether a call is placed.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.MallActivity;
import com.hr.zhinengjiaju5G.ui.activity.choujiang.ChouJiangActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubActivity;
import com.hr.zhinengjiaju5G.ui.activity.jinrong.JinRongActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.DingWeiSelectActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiAnLiActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhihuiguan.ZhiHuiGuanActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi.ZhuangXiuActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.ui.webview.WebViewActivity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab and what it opens, from MainActivity as a signed-in user starts it. */
public class HomeJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ home feed

    @Test
    public void homeShowsTheBannerTheEightTilesTheRecommendedSchemesAndTheUnreadDot() {
        // The returned token is reused below to query the server directly.
        String token = storeLogin();
        MainActivity main = startMain();
        View home = homeView(main);
        RecyclerView tiles = home.findViewById(R.id.home_tab_rv);
        RecyclerView schemes = home.findViewById(R.id.home_fangan_rv);
        BGABanner banner = home.findViewById(R.id.bgabanner_main);
        // The expected counts come from the test data: 8 tiles, 5 schemes and 3 banner images.
        idleUntil("tiles, schemes and banner", () -> tiles.getAdapter().getItemCount() == 8
                && schemes.getAdapter().getItemCount() == 5 && banner.getItemCount() == 3);
        idleUntil("the unread dot", () -> home.findViewById(R.id.home_msg_weidu).getVisibility() == View.VISIBLE);
        // Lets pending layout settle so rows are bound before their texts are read.
        advance(100);

        assertTrue(texts(home).containsAll(Arrays.asList("俱乐部", "智慧馆", "5G筑梦", "智能家居", "设计师", "装修公司", "商家", "积分抽奖")));
        ((NestedScrollView) home.findViewById(R.id.home_scroll)).scrollTo(0, schemes.getTop()); // the user scrolls down
        advance(100);
        // The view count is read from the server at check time so the test need not hard-code it.
        String readCount = post("Home/recommend", "token", token, "page", "1", "limit", "20").getAsJsonObject("response_data")
                .getAsJsonArray("lists").get(0).getAsJsonObject().get("see").getAsString(); // opening the case counts a read
        assertTrue(texts(home).containsAll(Arrays.asList("阳光花园三居 现代简约", readCount)));
        // the banner images are kept on the device for the next start
        assertEquals(3, SpStorage.getStringValue(main, "zhinengjiaju5GMain", "banner").split(",").length);
    }

    @Test
    public void eachTileOpensItsScreenByTileIdAndTheSearchBarOpensTheMall() {
        storeLogin();
        MainActivity main = startMain();
        homeView(main).findViewById(R.id.main_sousuo_lin).performClick();
        assertEquals(MallActivity.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView tiles = homeView(main).findViewById(R.id.home_tab_rv);
        idleUntil("the eight tiles", () -> tiles.getAdapter().getItemCount() == 8);
        advance(100);
        // Indexed in tile order; null marks the tile at index 3, which opens nothing and only
        // shows a "not open yet" toast.
        Class<?>[] screens = {ClubActivity.class, ZhiHuiGuanActivity.class, JinRongActivity.class, null,
                SheJiShiActivity.class, ZhuangXiuActivity.class, ShangJiaActivity.class, ChouJiangActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(tiles, i).performClick();
            Intent next = nextStarted();
            if (screens[i] == null) {
                assertNull(next);
                assertToast("暂未开放，敬请期待");
                continue;
            }
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each target screen is built from the real intent and must not finish right away, for
            // example because of a missing extra.
            Activity opened = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            assertFalse(screens[i].getSimpleName() + " closed at once", opened.isFinishing());
        }
    }

    @Test
    public void bannerClickOpensItsPageAndABannerWithoutALinkOpensNothing() {
        storeLogin();
        MainActivity main = startMain();
        BGABanner banner = homeView(main).findViewById(R.id.bgabanner_main);
        idleUntil("the banner", () -> banner.getItemCount() == 3);
        advance(100);

        banner.setCurrentItem(2); // the user swipes to the third banner, which has no link
        advance(100);
        // The third banner has no link, so clicking it must start nothing.
        banner.getItemView(2).performClick();
        assertNull(nextStarted());
        SystemClock.sleep(1100); // the banner ignores a second click within a second
        banner.setCurrentItem(0);
        advance(100);
        banner.getItemView(0).performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The first banner's link is opened in WebViewActivity with flag 3.
        assertEquals(server.baseUrl() + "h5/activity?id=1", next.getStringExtra("url"));
        assertEquals(3, next.getIntExtra("flag", 0));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "h5/activity?id=1", shadowOf(web).getLastLoadedUrl());
        // The page's WebView refuses mixed HTTP and HTTPS content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void aBannerCachedByAnEarlierStartStillOpensItsPage() {
        storeLogin();
        // A comma-joined list with a trailing comma; String.split drops the trailing empty piece,
        // leaving 3 images, the same form the first test checks.
        String images = server.baseUrl() + "img/banner1.png," + server.baseUrl() + "img/banner2.png," + server.baseUrl() + "img/banner3.png,";
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "zhinengjiaju5GMain", "banner", images);
        MainActivity main = startMain();
        BGABanner banner = homeView(main).findViewById(R.id.bgabanner_main);
        // The banner is filled from the cached list at start, before any network reply.
        assertEquals(3, banner.getItemCount());
        HomeFragment home = fragment(main, HomeFragment.class);
        // home.ll fills from Home/rotation. Once it holds 3 entries, a click on item 1 must
        // resolve to the second link, id=2, even though the banner itself was built from the
        // cache.
        idleUntil("Home/rotation", () -> home.ll.size() == 3); // same images: the banner is not rebuilt
        banner.setCurrentItem(1);
        advance(100);
        banner.getItemView(1).performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/activity?id=2", next.getStringExtra("url"));
    }

    @Test
    public void loadingMoreSchemesStopsAtTheFirstEmptyPage() {
        storeLogin();
        MainActivity main = startMain();
        View home = homeView(main);
        RecyclerView schemes = home.findViewById(R.id.home_fangan_rv);
        idleUntil("the first page of schemes", () -> schemes.getAdapter().getItemCount() == 5);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // Loads page 2 of the schemes.
        refresh.autoLoadMore(); // the user pulls up at the end of the list
        advance(1000);
        String noMore = main.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        TextView footerText = home.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        // The footer's text switches to the library's "nothing more" string once a page comes back
        // empty.
        idleUntil("the no-more-data footer", () -> noMore.equals(footerText.getText().toString()));
        // The empty page must add no rows, so the count stays at the first page's 5.
        assertEquals(5, schemes.getAdapter().getItemCount());
    }

    @Test
    public void theUnreadDotGoesOnceEveryMessageIsRead() {
        String token = storeNewUser(); // two unread notices to everyone
        // Built directly rather than through startMain so the controller is kept for the pause and
        // resume below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        advance(3000);
        // The view pager's adapter is set once the tabs exist; before that homeView has nothing to
        // return.
        idleUntil("the tabs", () -> controller.get().viewPager.getAdapter() != null);
        View dot = homeView(controller.get()).findViewById(R.id.home_msg_weidu);
        idleUntil("the unread dot", () -> dot.getVisibility() == View.VISIBLE);

        for (String id : new String[]{"1", "2"}) { // read elsewhere (e.g. on another device)
            // Opening a notice's detail on the server marks it read; status 1 is success.
            assertEquals(1, post("Personal/news_detail", "token", token, "id", id).get("status").getAsInt());
        }
        // Resuming Main refetches the unread count, so the dot must hide without a restart.
        controller.pause().resume(); // back to Main
        idleUntil("the dot to go", () -> dot.getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ scheme / case detail

    @Test
    public void aSchemeOnHomeOpensItsCaseDetail() {
        storeLogin();
        MainActivity main = startMain();
        RecyclerView schemes = homeView(main).findViewById(R.id.home_fangan_rv);
        idleUntil("the schemes", () -> schemes.getAdapter().getItemCount() == 5);
        advance(100);
        row(schemes, 0).performClick();
        Intent next = nextStarted();
        assertEquals(SheJiAnLiActivity.class.getName(), next.getComponent().getClassName());
        // The first recommended scheme carries case id 1 as the id extra.
        assertEquals(1, next.getIntExtra("id", 0));

        SheJiAnLiActivity detail = Robolectric.buildActivity(SheJiAnLiActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.shejianli_title);
        idleUntil("the case", () -> title.getText().toString().equals("阳光花园三居 现代简约"));
        assertEquals("开放式厨房连通客餐厅，全屋智能灯光与窗帘联动。", ((TextView) detail.findViewById(R.id.shejianli_info)).getText().toString());
        // The case has three images in its gallery list.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.shejianli_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aCaseTheServerDoesNotKnowShowsItsMessage() {
        storeLogin();
        // Case id 999 is unknown to the server: a toast shows its message and the title stays
        // empty.
        SheJiAnLiActivity detail = Robolectric.buildActivity(SheJiAnLiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SheJiAnLiActivity.class).putExtra("id", 999)).setup().get();
        awaitToast("案例不存在");
        assertEquals("", ((TextView) detail.findViewById(R.id.shejianli_title)).getText().toString());
    }

    // ------------------------------------------------------------------ current city

    @Test
    public void theCityListIsSortedByPinyinAndTheTappedCityShowsOnHome() {
        storeLogin();
        MainActivity main = startMain();
        TextView label = homeView(main).findViewById(R.id.main_dizhi_tv);
        homeView(main).findViewById(R.id.main_dizhi_lin).performClick();
        Intent next = nextStarted();
        assertEquals(DingWeiSelectActivity.class.getName(), next.getComponent().getClassName());
        // The current Home label is passed to the picker as dingweistr.
        assertEquals(label.getText().toString(), next.getStringExtra("dingweistr"));

        DingWeiSelectActivity cities = Robolectric.buildActivity(DingWeiSelectActivity.class, next).setup().get();
        RecyclerView list = cities.findViewById(R.id.addressbook_details_recyclerview);
        idleUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        advance(100);
        // The expected order groups cities by initial letter: B, C, F, G, H, N, N, S, S, S.
        assertEquals(Arrays.asList("北京市", "成都市", "佛山市", "广州市", "杭州市", "宁波市", "南京市", "上海市", "深圳市", "苏州市"), names(list));
        View first = row(list, 0);
        // The first row of a letter group shows the letter header; later rows in the same group
        // hide it.
        assertEquals("B", ((TextView) first.findViewById(R.id.catalog)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.catalog).getVisibility());
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.catalog).getVisibility()); // 南京 follows 宁波 under N

        // Row 4 is 杭州市. Tapping it closes the picker and sets the Home label at once.
        row(list, 4).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", label.getText().toString());
    }

    @Test
    public void touchingALetterOfTheIndexScrollsToItsFirstCity() {
        storeLogin();
        DingWeiSelectActivity cities = Robolectric.buildActivity(DingWeiSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DingWeiSelectActivity.class).putExtra("dingweistr", "定位中")).setup().get();
        RecyclerView list = cities.findViewById(R.id.addressbook_details_recyclerview);
        idleUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        advance(100);
        View bar = cities.findViewById(R.id.sidrbar);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Letter index 0 is A. The overlay shows the letter, but with no city under A the list
        // stays at the top.
        touch(bar, MotionEvent.ACTION_DOWN, 0); // A: no city starts with it
        assertEquals("A", ((TextView) cities.findViewById(R.id.dialog)).getText().toString());
        assertEquals(0, rows.findFirstVisibleItemPosition());
        touch(bar, MotionEvent.ACTION_MOVE, 5); // F: 佛山市
        // F is letter index 5, and 佛山市 is row 2, so the list scrolls to put it first.
        assertEquals(2, rows.findFirstVisibleItemPosition());
        touch(bar, MotionEvent.ACTION_UP, 5);
        // Lifting the finger hides the letter overlay.
        assertEquals(View.INVISIBLE, cities.findViewById(R.id.dialog).getVisibility());
    }

    /** A finger on the index bar at the middle of the letter with this index (A–Z, then #). */
    private static void touch(View bar, int action, int letter) {
        // The bar is split into 27 equal bands, A–Z and #, and y is the middle of the chosen band.
        // For example, a height of 540 gives 20 px bands, so letter 5 (F) lands at 540 × 5.5 / 27
        // = 110.
        float y = bar.getHeight() * (letter + 0.5f) / 27;
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; x is the bar's
        // horizontal centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, y, 0));
        advance(100);
    }

    // ------------------------------------------------------------------ customer service

    @Test
    public void theFloatingButtonOnMainOpensTheCustomerServiceChat() {
        storeLogin();
        MainActivity main = startMain();
        main.findViewById(R.id.main_kefu_bt).performClick();
        Intent next = nextStarted();
        assertEquals(MQConversationActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(MQConversationActivity.class, next).setup().get();
        // The chat screen shows its unavailable notice, so the test checks only that it opens and
        // shows that text.
        assertTrue(texts(chat).contains("在线客服在此不可用"));
    }

    // ------------------------------------------------------------------ 5G video consultation

    @Test
    public void consultingADesignerPlacesAVideoCallAndCountsTheConsultation() {
        SheJiShiActivity designers = openDesignersConnected(true);
        RecyclerView list = designers.findViewById(R.id.shejishi_rv);
        // The first designer is 王设计; the consultation checks below use this row.
        assertEquals("王设计", ((TextView) row(list, 0).findViewById(R.id.item_shejishijieshao_name)).getText().toString());
        int before = consultations(row(list, 0));
        // Clearing the log ensures the first RongCallKit entry comes from this click.
        ShadowLog.clear();

        row(list, 0).findViewById(R.id.item_shejishijieshao_zixun).performClick();
        // The call is placed to id 2, the first designer in the list.
        assertTrue(ShadowLog.getLogsForTag("RongCallKit").get(0).msg.contains("call to 2 "));
        // The same click posts home/consulting; the server-side count must rise by exactly one.
        idleUntil("home/consulting", () -> serverConsultations() == before + 1);
        // A freshly built list reloads from the server and must show the new count in the row.
        SheJiShiActivity again = Robolectric.buildActivity(SheJiShiActivity.class).setup().get();
        RecyclerView relisted = again.findViewById(R.id.shejishi_rv);
        idleUntil("the list again", () -> relisted.getAdapter().getItemCount() == 3);
        advance(100);
        assertEquals(before + 1, consultations(row(relisted, 0)));
    }

    @Test
    public void callingYourselfFromAPageShowsBusy() {
        storeLogin();
        // The flag is reset so the wait below proves that Main makes the connection itself.
        MyApplication.isRYLogin = false;
        startMain();
        idleUntil("the IM connection", () -> MyApplication.isRYLogin);
        String token = storedToken();
        // a company page as ZhuangXiuActivity opens it; its script asks for a video call with the signed-in user
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class)
                .putExtra("url", Api.H5_ADDRESS + "decoraDetail?token=" + token + "&id=1").putExtra("title", "");
        AllWebActivity page = Robolectric.buildActivity(AllWebActivity.class, intent).setup().get();
        ShadowLog.clear();
        // Asks for a call with the signed-in user's own id, which must yield the busy toast and
        // log no call.
        page.goAsk(String.valueOf(MyApplication.user.getResponse_data().getId()));
        advance(10);
        assertToast("忙线中~ ");
        assertTrue(ShadowLog.getLogsForTag("RongCallKit").isEmpty());
    }

    @Test
    public void consultingBeforeTheIMConnectionSaysTheCallIsNotReady() {
        SheJiShiActivity designers = openDesignersConnected(false);
        RecyclerView list = designers.findViewById(R.id.shejishi_rv);
        int before = consultations(row(list, 0));
        ShadowLog.clear();
        row(list, 0).findViewById(R.id.item_shejishijieshao_zixun).performClick();
        assertToast("5G通话未初始化");
        assertTrue(ShadowLog.getLogsForTag("RongCallKit").isEmpty());
        advance(500);
        assertEquals(before, serverConsultations());
    }

    // ------------------------------------------------------------------ helpers

    /** Main with the IM connection made (or, for connected false, not made yet), then Home tile 5 → the designer list. */
    private SheJiShiActivity openDesignersConnected(boolean connected) {
        storeLogin();
        MyApplication.isRYLogin = false;
        MainActivity main = startMain();
        idleUntil("the IM connection after Rong/video_conversation", () -> MyApplication.isRYLogin);
        // Overrides the flag only after the real connection is made; false simulates a state where
        // the connection is not ready yet.
        MyApplication.isRYLogin = connected;
        RecyclerView tiles = homeView(main).findViewById(R.id.home_tab_rv);
        idleUntil("the tiles", () -> tiles.getAdapter().getItemCount() == 8);
        advance(100);
        // Tile index 4 opens SheJiShiActivity, as the tile-mapping test shows.
        row(tiles, 4).performClick();
        SheJiShiActivity designers = follow(SheJiShiActivity.class);
        RecyclerView list = designers.findViewById(R.id.shejishi_rv);
        idleUntil("the designers", () -> list.getAdapter().getItemCount() == 3);
        advance(100);
        return designers;
    }

    /** The first designer's (王设计's) consultation count as the server holds it. */
    private static int serverConsultations() {
        // Reads consult_num from the first row of page 1 of Entry/list_design.
        return post("Entry/list_design", "token", storedToken(), "page", "1", "limit", "20").getAsJsonObject("response_data")
                .getAsJsonArray("lists").get(0).getAsJsonObject().get("consult_num").getAsInt();
    }

    private static int consultations(View designerRow) {
        String text = ((TextView) designerRow.findViewById(R.id.item_shejishijieshao_fz)).getText().toString();
        // Parses the digits after the three-character label 咨询数. For example, "咨询数12" gives
        // indexOf 0, substring from 3 is "12", and the result is 12. Any text after the number
        // makes parseInt throw.
        return Integer.parseInt(text.substring(text.indexOf("咨询数") + 3));
    }

    /** The city names the rows show, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads every row through row(list, i), so each row must be bound when this runs.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.item_dingwei_tv)).getText().toString());
        }
        return out;
    }
}
