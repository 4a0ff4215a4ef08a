/*
 * Walks the mall's category, search and sort screens and the merchant and shop screens, starting
 * from a signed-in MainActivity and tapping as a user would. Robolectric does not start activities
 * by itself, so each step takes the intent the app started and builds that activity with follow or
 * open. Because every list fills from a server answer on a background thread, the checks wait with
 * idleUntil on adapter counts or on the name in a row's shangpin_content view. The expected names
 * and counts are those of the server's seeded catalog, for example 14 goods in the whole mall and
 * 6 in one shop.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.DianPuInfoActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaInfoActivity;
import com.hr.zhinengjiaju5G.ui.fragment.shangjia.AllFragment;
import com.hr.zhinengjiaju5G.ui.fragment.shangjia.TuiJianFragment;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall categories, product search and sort, merchants and their shops; from MainActivity on. */
public class MallJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ categories

    @Test
    public void categoriesLeadToTheProductsOfTheChosenSubCategory() {
        // The left list holds the 4 top categories, and the right grid opens on the sub-categories
        // of the first one.
        MainActivity main = signedInMain();
        main.findViewById(R.id.tab_shangcheng_lin).performClick();
        RecyclerView left = main.findViewById(R.id.shangpin_fenlei_rv_left);
        idleUntil("the categories", () -> left.getAdapter() != null && left.getAdapter().getItemCount() == 4);
        idleUntil("the first category's sub-categories", () -> shows(main, "智能门锁"));
        assertTrue(texts(main).containsAll(Arrays.asList("智能家电", "家具", "灯具照明", "家纺软装", "智能音箱", "扫地机器人")));

        // Tapping a category replaces the right grid rather than adding to it, so a sub-category
        // of the first category is gone afterwards.
        tapRow(main, "家具");
        idleUntil("the sub-categories of 家具", () -> shows(main, "沙发"));
        assertTrue(texts(main).containsAll(Arrays.asList("床", "餐桌")));
        assertFalse(texts(main).contains("智能门锁"));

        tapRow(main, "沙发");
        // The sub-category tap passes a ShaiJieGuo bean with the sub-category's id and name;
        // MallActivity, built with that same intent, lists only that sub-category's 2 goods.
        Intent list = nextStarted();
        assertEquals(MallActivity.class.getName(), list.getComponent().getClassName());
        ShaiJieGuo chosen = (ShaiJieGuo) list.getSerializableExtra("shaiJieGuo");
        assertEquals(21, chosen.cid);
        assertEquals("沙发", chosen.cname);
        MallActivity mall = open(MallActivity.class, list);
        idleUntil("the sofas", () -> count(mall, R.id.fuxing_order_rv) == 2);
        assertEquals(Arrays.asList("北欧布艺三人沙发", "真皮单人沙发"), rows(mall.findViewById(R.id.fuxing_order_rv)));
    }

    // ------------------------------------------------------------------ search and sort

    @Test
    public void searchFromHomeFindsProductsAndOpensTheChosenOne() {
        MallActivity mall = mallFromHomeSearch();
        // The spaces around the keyword do not keep it from matching the two speakers.
        search(mall, R.id.shangjia_sousuo_et, " 音箱 ");
        idleUntil("the speakers", () -> count(mall, R.id.fuxing_order_rv) == 2);
        assertEquals(Arrays.asList("语音智能音箱", "带屏智能音箱"), rows(mall.findViewById(R.id.fuxing_order_rv)));

        tapRow(mall, "带屏智能音箱");
        // The product row opens AllWebActivity with the page address built from the stored token
        // and product id 4, with its own title bar hidden.
        Intent product = nextStarted();
        assertEquals(AllWebActivity.class.getName(), product.getComponent().getClassName());
        AllWebActivity page = open(AllWebActivity.class, product);
        assertEquals(h5("product?token=" + storedToken() + "&id=4"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.title1).getVisibility());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) page.findViewById(R.id.webview)).getSettings().getMixedContentMode());
    }

    @Test
    public void sortTabsReorderTheSearchResultAndPriceTogglesItsDirection() {
        MallActivity mall = mallFromHomeSearch();
        // The keyword matches 4 goods, and in the default order the lock comes first.
        search(mall, R.id.shangjia_sousuo_et, "智能");
        idleUntil("the four 智能 goods", () -> count(mall, R.id.fuxing_order_rv) == 4);
        assertEquals("指纹密码智能门锁", firstRow(mall, R.id.fuxing_order_rv));

        // Each sort tab sends a new request, so every step waits for the first row to change:
        // sales puts the best seller first, the first price tap puts the dearest first, a second
        // tap turns it round to the cheapest, and the new-goods tab brings back the default order.
        mall.findViewById(R.id.xiaoliang_tv).performClick();
        idleUntil("the best seller first", () -> "语音智能音箱".equals(firstRow(mall, R.id.fuxing_order_rv)));
        mall.findViewById(R.id.jiage_lin).performClick();
        idleUntil("the dearest first", () -> "指纹密码智能门锁".equals(firstRow(mall, R.id.fuxing_order_rv)));
        mall.findViewById(R.id.jiage_lin).performClick();
        idleUntil("the cheapest first", () -> "语音智能音箱".equals(firstRow(mall, R.id.fuxing_order_rv)));
        mall.findViewById(R.id.xinpin_tv).performClick();
        idleUntil("the default order", () -> "指纹密码智能门锁".equals(firstRow(mall, R.id.fuxing_order_rv)));
        assertEquals(4, count(mall, R.id.fuxing_order_rv));
    }

    @Test
    public void aSearchSentBeforeTheSortHasAnsweredShowsOnlyTheSearchResult() {
        MallActivity mall = mallFromHomeSearch();
        // The sales sort is tapped and the search sent at once, before the sort has answered.
        // settle then waits until no request has been in flight for 300 ms, so a late sort answer
        // would already have landed and replaced the 2 search hits.
        mall.findViewById(R.id.xiaoliang_tv).performClick();
        search(mall, R.id.shangjia_sousuo_et, "音箱");
        idleUntil("the speakers", () -> count(mall, R.id.fuxing_order_rv) == 2);
        settle();
        assertEquals(Arrays.asList("语音智能音箱", "带屏智能音箱"), rows(mall.findViewById(R.id.fuxing_order_rv)));
    }

    @Test
    public void loadingMorePastTheLastPageSaysSoAndKeepsTheList() {
        MallActivity mall = mallFromHomeSearch();
        SmartRefreshLayout refresh = mall.findViewById(R.id.refreshLayout);
        // A frame first lays out the list. autoLoadMore answers true when it starts a load, and
        // the second page comes back empty, which the footer's first TextView reports. The count
        // staying at 14 shows that page one was kept.
        frame(mall);
        assertTrue(refresh.autoLoadMore());
        idleUntil("the empty second page", () -> {
            frame(mall);
            return "No More Data".equals(firstText(mall.findViewById(R.id.footer)));
        });
        assertEquals(14, count(mall, R.id.fuxing_order_rv));
    }

    @Test
    public void aLoginEndedElsewhereIsToldWhenTheListReloads() {
        MallActivity mall = mallFromHomeSearch();
        // the password is reset on another phone, which ends every login of the account
        post("Login/sms", "phone", PHONE);
        // The code needed for the reset is read from the server's last SMS to that phone, the one
        // Login/sms just sent.
        post("Login/forget_password", "phone", PHONE, "code", server.lastSmsCode(PHONE),
                "password", PASSWORD, "confirm_password", PASSWORD);

        // The sort tap reloads the list with the ended token; the app shows the expiry toast and
        // keeps the 14 goods in their earlier order.
        mall.findViewById(R.id.xiaoliang_tv).performClick();
        awaitToast("登录已失效，请重新登录");
        assertEquals(14, count(mall, R.id.fuxing_order_rv));
        assertEquals("指纹密码智能门锁", firstRow(mall, R.id.fuxing_order_rv));
    }

    // ------------------------------------------------------------------ merchants and their shops

    @Test
    public void merchantsLeadToAShopWithItsGoodsAndDetails() {
        MainActivity main = signedInMain();
        idleUntil("the home tiles", () -> shows(main, "商家"));
        tapRow(main, "商家");
        ShangJiaActivity merchants = follow(ShangJiaActivity.class);
        // The three merchants arrive with their goods counts and addresses; the wait also needs
        // the name to be drawn before tapRow can find it.
        idleUntil("the merchants", () -> count(merchants, R.id.shejishi_rv) == 3 && shows(merchants, "北欧家具馆"));
        assertTrue(texts(merchants).containsAll(Arrays.asList("智享家居旗舰店", "商品：5", "商品：6", "浙江省杭州市余杭区家居港3楼")));

        tapRow(merchants, "北欧家具馆");
        ShangJiaInfoActivity shop = follow(ShangJiaInfoActivity.class);
        // The header texts are there straight after follow, before any request answers, so they
        // come from the merchant row's data in the intent; the tab lists load afterwards.
        assertTrue(texts(shop).containsAll(Arrays.asList("北欧家具馆", "商品：6", "推荐商品", "全部商品")));
        idleUntil("the recommended goods", () -> count(fragment(shop, TuiJianFragment.class)) == 3 && shows(shop, "北欧布艺三人沙发"));

        tapText(shop, "全部商品");
        // The all-goods tab has the 6 goods and a sort bar that the recommended tab lacks.
        idleUntil("all the shop's goods", () -> count(fragment(shop, AllFragment.class)) == 6 && shows(shop, "综合"));

        shop.findViewById(R.id.dianpu_rel).performClick();
        DianPuInfoActivity info = follow(DianPuInfoActivity.class);
        // The details screen asks the server for the shop; the telephone number is waited on as
        // the sign that its answer has landed.
        idleUntil("the shop's details", () -> shows(info, "0571-66660002"));
        assertTrue(texts(info).containsAll(Arrays.asList("北欧家具馆", "浙江省杭州市余杭区家居港3楼", "原木家具与软装一站购齐。")));
    }

    @Test
    public void searchingInAShopFiltersBothTabs() {
        ShangJiaInfoActivity shop = shopFromHome("北欧家具馆");
        idleUntil("the shop's goods", () -> count(fragment(shop, TuiJianFragment.class)) == 3
                && count(fragment(shop, AllFragment.class)) == 6);
        // One search filters both tabs: 1 of the 3 recommended goods and 2 of the shop's 6.
        search(shop, R.id.shangjia_sousuo_et, "沙发");
        idleUntil("the recommended sofa", () -> count(fragment(shop, TuiJianFragment.class)) == 1);
        idleUntil("every sofa of the shop", () -> count(fragment(shop, AllFragment.class)) == 2);

        // a search typed over before the first one has answered
        search(shop, R.id.shangjia_sousuo_et, "");
        // The second search is sent before the first has answered; after settle both tabs must
        // show the keyword's counts, so a late answer to the empty search must not overwrite them.
        search(shop, R.id.shangjia_sousuo_et, "沙发");
        settle();
        assertEquals(1, count(fragment(shop, TuiJianFragment.class)));
        assertEquals(2, count(fragment(shop, AllFragment.class)));
    }

    @Test
    public void theCategoryDrawerNarrowsTheShopsGoodsToTheChosenCategory() {
        Fragment all = allGoodsOfShop("北欧家具馆");
        ShangJiaInfoActivity shop = (ShangJiaInfoActivity) all.getActivity();
        // shai_lin opens the drawer; child 1 of the DrawerLayout is the drawer panel, and it lists
        // only the shop's own categories.
        all.getView().findViewById(R.id.shai_lin).performClick();
        DrawerLayout drawer = all.getView().findViewById(R.id.drawerlayout);
        idleUntil("the shop's categories", () -> shows(shop, "家纺软装") && shows(shop, "沙发")
                && drawer.isDrawerOpen(drawer.getChildAt(1)));
        assertFalse(texts(shop).contains("智能家电"));

        tapRow(shop, "沙发");
        // Each pass draws a frame and runs the clock 100 ms, so that the drawer's closing can
        // finish while the filtered list arrives.
        idleUntil("the shop's sofas, the drawer closed", () -> {
            frame(shop);
            return count(all) == 2 && !drawer.isDrawerOpen(drawer.getChildAt(1));
        });
        assertEquals("北欧布艺三人沙发", firstRow(all));
    }

    @Test
    public void sortTabsOfAShopReorderItsGoods() {
        Fragment all = allGoodsOfShop("北欧家具馆");
        // The same sort cycle as in the mall list, applied to the shop's 6 goods.
        all.getView().findViewById(R.id.xiaoliang_tv).performClick();
        idleUntil("the best seller first", () -> "遮光棉麻窗帘".equals(firstRow(all)));
        all.getView().findViewById(R.id.jiage_lin).performClick();
        idleUntil("the dearest first", () -> "实木1.8米双人床".equals(firstRow(all)));
        all.getView().findViewById(R.id.jiage_lin).performClick();
        idleUntil("the cheapest first", () -> "遮光棉麻窗帘".equals(firstRow(all)));
        all.getView().findViewById(R.id.xinpin_tv).performClick();
        idleUntil("the default order", () -> "北欧布艺三人沙发".equals(firstRow(all)));
        assertEquals(6, count(all));
    }

    @Test
    public void aProductPagesShopLinkOpensThatShop() {
        AllWebActivity product = productPage(12);
        // bridge returns the object the page's script reaches as window.androidJs, and toDianPu is
        // called with the JSON a product page would pass: shop 3, with 3 goods.
        bridge(product).toDianPu("{\"store_id\":3,\"count_goods\":3,\"store_name\":\"光影灯饰\",\"store_logo\":\"\"}");
        ShangJiaInfoActivity shop = follow(ShangJiaInfoActivity.class);
        assertTrue(texts(shop).containsAll(Arrays.asList("光影灯饰", "商品：3")));
        idleUntil("its recommended lamps", () -> count(fragment(shop, TuiJianFragment.class)) == 2 && shows(shop, "护眼阅读台灯"));
    }

    @Test
    public void aShopTheServerNoLongerHasIsToldOnItsDetails() {
        AllWebActivity product = productPage(12);
        // Shop 99 does not exist on the server, yet the shop screen opens from the bean alone; its
        // details screen is given id 99, gets the server's refusal as a toast, and still shows the
        // name taken from the bean.
        bridge(product).toDianPu("{\"store_id\":99,\"count_goods\":0,\"store_name\":\"旧店\",\"store_logo\":\"\"}");
        ShangJiaInfoActivity shop = follow(ShangJiaInfoActivity.class);
        shop.findViewById(R.id.dianpu_rel).performClick();
        Intent details = nextStarted();
        assertEquals(99, ((ShangJiaListBean.DataBean2) details.getSerializableExtra("dataBean")).getId());
        DianPuInfoActivity info = open(DianPuInfoActivity.class, details);
        awaitToast("店铺不存在");
        assertTrue(texts(info).contains("旧店"));
    }

    // ------------------------------------------------------------------ helpers

    private MallActivity mallFromHomeSearch() {
        // The home search entry opens MallActivity without a keyword, so it lists all 14 goods.
        MainActivity main = signedInMain();
        main.findViewById(R.id.main_sousuo_lin).performClick();
        MallActivity mall = follow(MallActivity.class);
        idleUntil("all the goods", () -> count(mall, R.id.fuxing_order_rv) == 14);
        return mall;
    }

    private ShangJiaInfoActivity shopFromHome(String name) {
        MainActivity main = signedInMain();
        idleUntil("the home tiles", () -> shows(main, "商家"));
        tapRow(main, "商家");
        // The home tile labelled 商家 leads to the merchant list, and the row with the given name
        // leads to that shop.
        ShangJiaActivity merchants = follow(ShangJiaActivity.class);
        idleUntil("the merchants", () -> shows(merchants, name));
        tapRow(merchants, name);
        return follow(ShangJiaInfoActivity.class);
    }

    /** The 全部商品 tab of a shop, its goods loaded. */
    private Fragment allGoodsOfShop(String name) {
        ShangJiaInfoActivity shop = shopFromHome(name);
        tapText(shop, "全部商品");
        // The tab's fragment is looked up after the tap, once the fragment manager holds it.
        Fragment all = fragment(shop, AllFragment.class);
        idleUntil("all the shop's goods", () -> count(all) == 6);
        return all;
    }

    /** The product page as the mall list opens it. */
    private static AllWebActivity productPage(int id) {
        // signedInMain stores the seeded tester's token, which productIntent puts into the page
        // address.
        signedInMain();
        return open(AllWebActivity.class, productIntent(id));
    }

    /** Types into a search box and presses the keyboard's search key. */
    private static void search(Activity screen, int box, String keyword) {
        EditText editText = screen.findViewById(box);
        editText.setText(keyword);
        // The editor action with IME_ACTION_SEARCH reaches the box's editor action listener, as
        // the keyboard's search key would.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the text on the screen (a tab title), a frame before and after. */
    private static void tapText(Activity activity, String text) {
        // find matches only shown TextViews whose text is exactly the given one; the frame after
        // the click lets the ViewPager finish its page change.
        frame(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing on the screen shows " + text);
        }
        view.performClick();
        frame(activity);
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static int count(Fragment tab) {
        // Both shop tabs keep their list under the id shangjia_rv, so each lookup starts from that
        // fragment's own view.
        return ((RecyclerView) tab.getView().findViewById(R.id.shangjia_rv)).getAdapter().getItemCount();
    }

    private static String firstRow(Activity activity, int list) {
        return firstRow((RecyclerView) activity.findViewById(list));
    }

    private static String firstRow(Fragment tab) {
        return firstRow((RecyclerView) tab.getView().findViewById(R.id.shangjia_rv));
    }

    /** The name shown in the first row, scrolled to the top. */
    private static String firstRow(RecyclerView list) {
        // Running the clock 50 ms lays out the list at the top; if row 0 has no view holder yet
        // the answer is null, which idleUntil treats as not done.
        list.scrollToPosition(0);
        advance(50);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.shangpin_content)).getText().toString();
    }

    /** The names the list shows, row by row, scrolling each into view. */
    private static List<String> rows(RecyclerView list) {
        // Only rows that have been laid out have view holders, so each row is scrolled to and
        // given 50 ms before its name is read.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            advance(50);
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.shangpin_content)).getText().toString());
        }
        return names;
    }

    private static String firstText(View root) {
        // The first TextView found depth first, even an empty or hidden one; null when the tree
        // holds none.
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = firstText(((ViewGroup) root).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
