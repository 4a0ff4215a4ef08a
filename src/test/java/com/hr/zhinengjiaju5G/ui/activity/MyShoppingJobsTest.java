/*
 * Drives the Me tab of MainActivity under Robolectric and checks which web page each shopping row
 * opens, with the token and title it carries, and what those pages do when their JavaScript bridge
 * is called. Every test starts with meTab, which stores a token and starts the main screen. Rows
 * are then tapped through tapMeRow, which returns the intent that was started, and assertPage
 * compares that intent's target class, its url extra built by h5, and its title extra. The stored
 * token is shared state: any storedToken() used in an expected URL must come after the meTab call
 * that stored it.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.ui.webview.CartWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, after-sales and reviews; favourites, coupons, cart, points mall and wallet; from the Me tab. */
public class MyShoppingJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ my orders and after-sales

    @Test
    public void meOrderRowsOpenMyOrdersOfEachKindAndTheAfterSales() {
        MainActivity main = meTab();
        int[] rows = {R.id.me_all_order_lin, R.id.me_daizhifu_order_lin, R.id.me_daifahuo_order_lin,
                R.id.me_daishouhuo_order_lin, R.id.me_daipingjia_order_lin};
        // The types run parallel to rows. The first is empty, so the all-orders row expects a URL
        // ending in "&type=" with no value, and index 1 expects "&type=0".
        String[] types = {"", "0", "1", "2", "3"};
        for (int i = 0; i < rows.length; i++) {
            assertPage(tapMeRow(main, rows[i]), AllWebActivity.class, "myOrder?token=" + storedToken() + "&type=" + types[i], "我的订单");
        }
        assertPage(tapMeRow(main, R.id.me_shouhou_order_lin), AllWebActivity.class, "myAfterSale?token=" + storedToken(), "退款/售后");

        // Opening the page the intent names checks more than the extras: the WebView must really
        // load the same URL, and the title must be on screen.
        AllWebActivity unpaid = open(AllWebActivity.class, tapMeRow(main, R.id.me_daizhifu_order_lin));
        assertEquals(h5("myOrder?token=" + storedToken() + "&type=0"), loaded(unpaid));
        assertTrue(texts(unpaid).contains("我的订单"));
    }

    @Test
    public void aRefundRequestIsTitledByItsKind() {
        MainActivity main = meTab();
        // bridge hands back the page's JavaScript interface, so the test can call applyRefunds the
        // way the H5 page would.
        AllWebActivity afterSales = bridge(open(AllWebActivity.class, tapMeRow(main, R.id.me_shouhou_order_lin)));
        String[] titles = {"退款", "退货退款", "换货"};
        // Type 1 to 3 picks titles[type - 1]. The raw JSON is appended to the URL unchanged as the
        // data parameter.
        for (int type = 1; type <= 3; type++) {
            String data = "{\"type\":" + type + ",\"id\":5}";
            afterSales.applyRefunds(data);
            assertPage(nextStarted(), AllWebActivity.class, "applyRefunds?token=" + storedToken() + "&data=" + data, titles[type - 1]);
        }
        // JSON with no type field must start nothing at all, so the page's refund handling depends
        // on the type being present.
        afterSales.applyRefunds("{\"id\":5}");
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ favourites, coupons, cart, points mall and wallet

    @Test
    public void meShowsTheShoppingCountsAndOpensFavouritesCouponsCartPointsAndWallet() {
        MainActivity main = meTab();
        // The same endpoint the tab calls is posted here directly, so the expected counts always
        // match whatever the seeded server holds.
        JsonObject counts = post("Personal/information_navigation", "token", storedToken()).getAsJsonObject("response_data");
        // The counts arrive asynchronously. The test waits on the points count only, and the other
        // three are then checked at once because they come in the same response.
        idleUntil("the counts", () -> text(main, R.id.me_jifen_num).equals(counts.get("integral").getAsString()));
        assertEquals(counts.get("collection").getAsString(), text(main, R.id.me_shoucang_num));
        assertEquals(counts.get("coupon").getAsString(), text(main, R.id.me_youhui_num));
        assertEquals(counts.get("cart").getAsString(), text(main, R.id.me_gouwuche_num));

        assertPage(tapMeRow(main, R.id.me_shoucang_lin), AllWebActivity.class, "collection?token=" + storedToken(), "我的收藏");
        assertPage(tapMeRow(main, R.id.me_youhui_lin), AllWebActivity.class, "coupon?token=" + storedToken(), "优惠券");
        assertPage(tapMeRow(main, R.id.me_gouwuche_lin), CartWebActivity.class, "cart?token=" + storedToken(), "购物车");
        assertPage(tapMeRow(main, R.id.me_qianbao_lin), AllWebActivity.class, "wallet?token=" + storedToken(), "我的钱包");
        // Both points rows must open the same pmall page, and each carries a "save" extra that the
        // points-mall page shows as its top-right button.
        for (int row : new int[]{R.id.me_jifen_lin, R.id.me_jifenshangcheng_lin}) {
            Intent points = tapMeRow(main, row);
            assertPage(points, AllWebActivity.class, "pmall?token=" + storedToken(), "积分商城");
            assertEquals("兑换记录", points.getStringExtra("save"));
        }
    }

    @Test
    public void theCountsAreReadAgainWhenMeIsShownAgain() {
        // another seeded member, so that the draw below leaves the tester's prizes as they are
        String token = tokenOf("13800000004");
        // meTab(token) stores this member's token, so every storedToken() below refers to this
        // member and not to the tester.
        MainActivity main = meTab(token);
        String before = post("Personal/information_navigation", "token", storedToken())
                .getAsJsonObject("response_data").get("integral").getAsString();
        idleUntil("the points", () -> text(main, R.id.me_jifen_num).equals(before));

        // A prize draw on the server changes the member's points, and assertNotEquals confirms
        // that it did before the screen is checked.
        JsonObject draw = post("home/get_gift", "token", storedToken());
        assertEquals(draw.toString(), 1, draw.get("status").getAsInt());
        String after = post("Personal/information_navigation", "token", storedToken())
                .getAsJsonObject("response_data").get("integral").getAsString();
        assertNotEquals(before, after);
        // Leaving for the Home tab and coming back must refetch the counts. Without that refetch
        // the label would keep the old figure and the wait below would time out.
        main.findViewById(R.id.tab_home_lin).performClick();
        main.findViewById(R.id.tab_me_lin).performClick();
        idleUntil("the points after the draw", () -> text(main, R.id.me_jifen_num).equals(after));
    }

    @Test
    public void aCouponsUseNowOpensTheWholeMall() {
        MainActivity main = meTab();
        AllWebActivity coupons = bridge(open(AllWebActivity.class, tapMeRow(main, R.id.me_youhui_lin)));
        coupons.goLiJiShiYong();
        Intent mallIntent = nextStarted();
        // A coupon's "use now" passes a filter whose cid is 0, and the test expects the mall then
        // to list all 14 seeded products rather than one category.
        ShaiJieGuo filter = (ShaiJieGuo) mallIntent.getSerializableExtra("shaiJieGuo");
        assertEquals(0, filter.cid);
        assertEquals("优惠券", filter.cname);
        MallActivity mall = open(MallActivity.class, mallIntent);
        RecyclerView goods = mall.findViewById(R.id.fuxing_order_rv);
        idleUntil("every product", () -> goods.getAdapter().getItemCount() == 14);
    }

    @Test
    public void thePointsMallOpensItsExchangeRecordsPointDetailsAndRules() {
        MainActivity main = meTab();
        AllWebActivity pointsMall = open(AllWebActivity.class, tapMeRow(main, R.id.me_jifenshangcheng_lin));
        // The "save" extra from the Me row becomes a visible text view on the web page, and
        // tapping it opens the exchange-records page.
        TextView records = pointsMall.findViewById(R.id.save);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals("兑换记录", records.getText().toString());
        records.performClick();
        assertPage(nextStarted(), AllWebActivity.class, "exchangeRecords?token=" + storedToken(), "兑换记录");

        bridge(pointsMall).goJiFenInfo("9");
        Intent detail = nextStarted();
        assertPage(detail, AllWebActivity.class, "integralDetail?token=" + storedToken() + "&id=9", "积分详情");
        // The detail page is started with hideTitle set to 1. The default of 0 passed to
        // getIntExtra means a missing extra fails this check.
        assertEquals(1, detail.getIntExtra("hideTitle", 0));
        bridge(pointsMall).goJiFenGuiZe();
        Intent rules = nextStarted();
        assertEquals(XieYiActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(8, rules.getIntExtra("intentType", 0));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity for the signed-in tester, on its Me tab. */
    private static MainActivity meTab() {
        // Signs in as the default tester through storeLogin and reuses that token.
        return meTab(storeLogin());
    }

    private static MainActivity meTab(String token) {
        // The token is stored before MainActivity starts, so the activity reads it when it builds
        // the Me tab.
        storeToken(token);
        MainActivity main = startMain();
        main.findViewById(R.id.tab_me_lin).performClick();
        // Clicking the tab is not enough by itself. The test waits until a label of the tab's rows
        // is shown, so later taps hit views that are laid out.
        idleUntil("the Me tab", () -> shows(main, "收藏"));
        return main;
    }

    /** Taps a row of the Me tab (the tab ignores taps closer than 0.5 s) and answers the page it opens. */
    private static Intent tapMeRow(MainActivity main, int row) {
        try {
            // 510 ms is just over the tab's half-second tap guard. Sleeping for real keeps two
            // rapid tapMeRow calls from being dropped as a double tap.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        main.findViewById(row).performClick();
        return nextStarted();
    }

    private static void assertPage(Intent page, Class<? extends Activity> screen, String path, String title) {
        // The url extra is compared against h5(path), so callers pass only the path and query, and
        // h5 adds the base address.
        assertEquals(screen.getName(), page.getComponent().getClassName());
        assertEquals(h5(path), page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }

    private static String loaded(AllWebActivity page) {
        // This reads the URL the WebView was last told to load from Robolectric's shadow, not from
        // the intent.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
