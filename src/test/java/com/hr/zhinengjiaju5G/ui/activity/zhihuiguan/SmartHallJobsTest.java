/*
 * Covers the hall screen reached from the Home tile at position 1, which has two tabs. The
 * decoration-case tab has four dropdown filters and a reset button. The smart-product tab has a
 * flow layout of tags and a foldable tag list. pickFilter opens one filter tab, waits for its
 * option rows and taps the one whose text matches. titles reads each row's title so that the list
 * order can be compared. Some tests tap reset or 不限 before the last filter has answered and then
 * settle, so a late answer must not leave the narrowed list on screen.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhihuiguan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiAnLiActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Decoration cases and smart products: Home tile 智慧馆 → ZhiHuiGuanActivity. */
public class SmartHallJobsTest extends AppTestSupport {

    @Test
    public void decorationCasesFilterByRoomAndOpenACase() {
        ZhiHuiGuanActivity hall = openHall();
        RecyclerView cases = hall.findViewById(R.id.zhuangxiuanli_rv);
        // The unfiltered list holds eight cases, and every filter test starts from that count.
        idleUntil("eight cases", () -> cases.getAdapter().getItemCount() == 8);

        pickFilter(hall, R.id.fangan_jushi_lin, "三居室");
        idleUntil("the three-room cases", () -> cases.getAdapter().getItemCount() == 2);
        // The chosen option replaces the tab's label, and the two matching cases come back in this
        // order.
        assertEquals("三居室", this.<TextView>view(hall, R.id.fangan_jushi_tv).getText().toString());
        assertEquals(Arrays.asList("阳光花园三居 现代简约", "三居改造 北欧亲子宅"), titles(cases));

        row(cases, 1).performClick();
        SheJiAnLiActivity detail = follow(SheJiAnLiActivity.class);
        // Row 1 of the filtered list opens the case whose id is 6.
        assertEquals(6, detail.getIntent().getIntExtra("id", 0));
        TextView title = detail.findViewById(R.id.shejianli_title);
        idleUntil("the case detail", () -> title.getText().length() > 0);
        assertEquals("三居改造 北欧亲子宅", title.getText().toString());
        // The intro is searched among all of the detail screen's texts, since it has no single
        // view to read.
        assertTrue(texts(detail).contains("儿童房安全设计，全屋新风系统。"));
    }

    @Test
    public void filtersCombineAndResetClearsThemAll() {
        ZhiHuiGuanActivity hall = openHall();
        RecyclerView cases = hall.findViewById(R.id.zhuangxiuanli_rv);
        idleUntil("eight cases", () -> cases.getAdapter().getItemCount() == 8);

        // The filters accumulate: the style filter gives 2 cases, adding the area filter gives 1,
        // and adding the price filter gives 0. Each answer reflects every filter chosen so far.
        pickFilter(hall, R.id.fangan_fengge_lin, "北欧");
        idleUntil("the Nordic cases", () -> cases.getAdapter().getItemCount() == 2);
        pickFilter(hall, R.id.fangan_pingmi_lin, "90-120㎡");
        idleUntil("Nordic and 90-120㎡", () -> cases.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("三居改造 北欧亲子宅"), titles(cases));
        pickFilter(hall, R.id.fangan_jiage_lin, "20万以上");
        idleUntil("no case left", () -> cases.getAdapter().getItemCount() == 0);

        // Reset brings back all 8 cases and returns each tab label to its default name.
        hall.findViewById(R.id.chongzhi_bt).performClick();
        idleUntil("all cases again", () -> cases.getAdapter().getItemCount() == 8);
        assertEquals("风格", this.<TextView>view(hall, R.id.fangan_fengge_tv).getText().toString());
        assertEquals("平米", this.<TextView>view(hall, R.id.fangan_pingmi_tv).getText().toString());
        assertEquals("价格", this.<TextView>view(hall, R.id.fangan_jiage_tv).getText().toString());

        // reset before the filter has answered
        pickFilter(hall, R.id.fangan_jushi_lin, "三居室");
        // Reset is tapped while the 三居室 request is still pending. After settling, the list must
        // hold all 8 cases, so the earlier filter's answer does not overwrite the reset list.
        hall.findViewById(R.id.chongzhi_bt).performClick();
        settle();
        assertEquals(8, cases.getAdapter().getItemCount());
    }

    @Test
    public void choosingUnlimitedPutsTheTabLabelBackAndDropsThatFilter() {
        ZhiHuiGuanActivity hall = openHall();
        RecyclerView cases = hall.findViewById(R.id.zhuangxiuanli_rv);
        idleUntil("eight cases", () -> cases.getAdapter().getItemCount() == 8);
        pickFilter(hall, R.id.fangan_jushi_lin, "一居室");
        idleUntil("the one-room cases", () -> cases.getAdapter().getItemCount() == 2);

        // Choosing 不限 drops only this tab's filter and restores its label to 居室.
        pickFilter(hall, R.id.fangan_jushi_lin, "不限");
        idleUntil("all cases again", () -> cases.getAdapter().getItemCount() == 8);
        assertEquals("居室", this.<TextView>view(hall, R.id.fangan_jushi_tv).getText().toString());
    }

    @Test
    public void loadingMoreCasesPastTheLastPageKeepsTheListAndEndsPaging() {
        ZhiHuiGuanActivity hall = openHall();
        RecyclerView cases = hall.findViewById(R.id.zhuangxiuanli_rv);
        idleUntil("eight cases", () -> cases.getAdapter().getItemCount() == 8);
        SmartRefreshLayout refresh = hall.findViewById(R.id.refreshLayout);
        // A load-more request asks for a second page, which is empty. The footer then shows the
        // no-more text and the list keeps its 8 rows. Each poll advances the clock 100 ms so the
        // footer can update.
        refresh.autoLoadMore();
        String noMore = hall.getString(R.string.srl_footer_nothing);
        idleUntil("the empty second page", () -> {
            advance(100);
            return allTexts(hall.findViewById(R.id.footer)).contains(noMore);
        });
        assertEquals(8, cases.getAdapter().getItemCount());
    }

    @Test
    public void smartProductsFilterByATagFromTheExpandedListAndOpenTheProductPage() {
        ZhiHuiGuanActivity hall = openHall();
        find(hall.findViewById(R.id.magic_indicator), "智能产品").performClick();
        // The reset button belongs to the case filters and is hidden on the products tab.
        assertEquals(View.GONE, hall.findViewById(R.id.chongzhi_bt).getVisibility());
        RecyclerView products = hall.findViewById(R.id.zhinengchanpin_rv);
        ViewGroup tags = hall.findViewById(R.id.item_shaixuan_flowlayout);
        // Five tags, with 不限 first, and eight products are awaited together, since they arrive
        // from separate loads.
        idleUntil("tags and products", () -> tags.getChildCount() == 5 && products.getAdapter().getItemCount() == 8);
        assertEquals("不限", ((TextView) tags.getChildAt(0)).getText().toString());

        View expand = hall.findViewById(R.id.zhineng_zhankai_rel), fold = hall.findViewById(R.id.zhineng_zhankai_rel2);
        // The clock is advanced before and after the expand tap so that the folding animation
        // finishes. Then only the fold control is visible and the expand control is gone.
        advance(100);
        expand.performClick();
        advance(300);
        assertEquals(View.VISIBLE + " " + View.GONE, fold.getVisibility() + " " + expand.getVisibility());

        // Picking a tag also folds the list back, which swaps the two controls' visibility again.
        find(tags, "照明").performClick();
        advance(300);
        assertEquals(View.GONE + " " + View.VISIBLE, fold.getVisibility() + " " + expand.getVisibility());
        idleUntil("the lighting products", () -> products.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("智能无主灯系统", "人体感应夜灯"), titles(products));

        row(products, 1).performClick();
        AllWebActivity page = follow(AllWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The token in the URL changes from user to user, so only the page prefix and the id
        // suffix are checked.
        assertTrue(url, url.startsWith(Api.H5_ADDRESS + "product?token=") && url.endsWith("&id=4"));
    }

    @Test
    public void theUnlimitedTagBringsBackEveryProduct() {
        ZhiHuiGuanActivity hall = openHall();
        find(hall.findViewById(R.id.magic_indicator), "智能产品").performClick();
        RecyclerView products = hall.findViewById(R.id.zhinengchanpin_rv);
        ViewGroup tags = hall.findViewById(R.id.item_shaixuan_flowlayout);
        idleUntil("tags and products", () -> tags.getChildCount() == 5 && products.getAdapter().getItemCount() == 8);
        find(tags, "影音").performClick();
        idleUntil("the audio-visual products", () -> products.getAdapter().getItemCount() == 2);

        find(tags, "不限").performClick();
        idleUntil("every product", () -> products.getAdapter().getItemCount() == 8);

        // 不限 tapped before the tag has answered
        find(tags, "影音").performClick();
        // 不限 is tapped before the 影音 answer arrives. After settling, all 8 products must be shown,
        // whichever answer lands last.
        find(tags, "不限").performClick();
        settle();
        assertEquals(8, products.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private static ZhiHuiGuanActivity openHall() {
        MainActivity main = signedInMain();
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        // The adapter can be null before the tiles load, so it is checked before the count of 8 is
        // read.
        idleUntil("the home tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 8);
        row(tiles, 1).performClick();
        return follow(ZhiHuiGuanActivity.class);
    }

    /** Opens a filter tab and taps the option with this name. */
    private static void pickFilter(Activity a, int tabId, String option) {
        settle(); // the options come with a request of their own, not with the cases; a tab opened before it answers stays empty
        a.findViewById(tabId).performClick();
        RecyclerView options = a.findViewById(R.id.fangan_shaixuan_rv);
        // The options adapter is set only once its request answers, so it is checked for null
        // before the count is read.
        idleUntil("the filter options", () -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            int p = i;
            // Rows outside the visible part of the list may not be bound yet, so each position's
            // view holder is awaited before the row's text is searched.
            idleUntil("option " + i, () -> options.findViewHolderForAdapterPosition(p) != null);
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if (find(row, option) != null) {
                row.performClick();
                return;
            }
        }
        // Reaching this line means no row held the option, so the test fails with the missing
        // option's name.
        throw new AssertionError("no filter option " + option);
    }

    /** The title of each row, by the first text of its layout. */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Every title is read from item_zhuangxiuanli_tv, which case rows and product rows
            // share here.
            out.add(text(row(rv, i), R.id.item_zhuangxiuanli_tv));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity a, int id) {
        // The cast is unchecked, so a wrong V type fails only where the caller uses the view.
        return (V) a.findViewById(id);
    }
}
