/*
 * Drives the finance screens through their UI on top of AppTestSupport: the 5G筑梦 screen, reached
 * from a home tile, lists instalment periods and takes a dream-fund application, and the 理财 list,
 * reached from the Me tab, shows products, a detail dialog and the end of paging. Each test first
 * stores a login and opens its screen through one of the two helpers at the bottom. It then waits
 * for asynchronous loads with idleUntil before asserting. Direct posts to Home/apply_dream with
 * the stored token either set up an earlier application or check that the app's own submit was
 * recorded.
 */
package com.hr.zhinengjiaju5G.ui.activity.jinrong;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.LiCaiListActivity;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 5G筑梦工程 (instalment periods and the dream fund) and 理财 (list and detail). */
public class FinanceJobsTest extends AppTestSupport {

    @Test
    public void theDreamFundShowsItsInfoAndTakesAnApplication() {
        String token = storeLogin(PHONE);
        JinRongActivity dream = openDreamProject();
        LinearLayout periods = dream.findViewById(R.id.fenqi_qishu_lin);
        // The periods arrive asynchronously, so the test waits for all four rows before it checks
        // the first row's text.
        idleUntil("the instalment periods", () -> periods.getChildCount() == 4);
        assertEquals("3期    月利率 0.50%", ((TextView) periods.getChildAt(0)).getText().toString());

        find(dream.getWindow().getDecorView(), "筑梦基金").performClick();
        idleUntil("the fund's info", () -> text(dream, R.id.zhumeng_title).equals("5G筑梦基金"));
        assertTrue(text(dream, R.id.zhumeng_content).startsWith("为首次置业的年轻家庭提供装修资金支持"));
        dream.findViewById(R.id.zhumeng_xieyi_tv).performClick();
        idleUntil("the agreement", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("筑梦基金协议"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) dream.findViewById(R.id.zhumeng_name_et)).setText("小智");
        ((EditText) dream.findViewById(R.id.zhumeng_phone_et)).setText("13900000000");
        dream.findViewById(R.id.zhumeng_shenqing_bt).performClick();
        awaitToast("提交成功");
        // A successful submit clears the name field, unlike the refused submit in the next test.
        assertEquals("", text(dream, R.id.zhumeng_name_et));
        // Posting the same application again gets the duplicate message, which shows that the
        // app's submit was recorded for this token.
        assertEquals("您已提交过申请", post("Home/apply_dream", "token", token, "name", "小智", "phone", "13900000000").get("error_msg").getAsString());
    }

    @Test
    public void aSecondApplicationIsRefusedWithTheServersMessage() {
        String token = storeLogin("13800000002");
        // Applies directly first, so the app's submit is the second one for this account.
        post("Home/apply_dream", "token", token, "name", "李设计", "phone", "13800000002");
        JinRongActivity dream = openDreamProject();
        find(dream.getWindow().getDecorView(), "筑梦基金").performClick();

        ((EditText) dream.findViewById(R.id.zhumeng_name_et)).setText("李设计");
        ((EditText) dream.findViewById(R.id.zhumeng_phone_et)).setText("13800000002");
        dream.findViewById(R.id.zhumeng_shenqing_bt).performClick();
        awaitToast("您已提交过申请");
        assertEquals("李设计", text(dream, R.id.zhumeng_name_et));
        // After the refusal the typed name is still there and the button can still be tapped.
        assertTrue(dream.findViewById(R.id.zhumeng_shenqing_bt).isClickable());
    }

    @Test
    public void wealthProductsAreListedAndATapShowsTheDetail() {
        storeLogin(PHONE);
        LiCaiListActivity licai = openWealth();
        RecyclerView rows = licai.findViewById(R.id.licai_rv);
        idleUntil("the products", () -> rows.getChildCount() == 4);
        assertTrue(allTexts(rows.getChildAt(0)).contains("稳盈30天"));

        // Tapping the second row opens a dialog with that product's name and description.
        rows.getChildAt(1).performClick();
        idleUntil("the detail", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        List<String> detail = allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("安居90天"));
        assertTrue(detail.toString(), detail.contains("适合装修资金的阶段性增值。"));
    }

    @Test
    public void loadingMoreAfterTheLastProductStopsAtTheEmptyPage() {
        storeLogin(PHONE);
        LiCaiListActivity licai = openWealth();
        RecyclerView rows = licai.findViewById(R.id.licai_rv);
        idleUntil("the products", () -> rows.getChildCount() == 4);

        ((SmartRefreshLayout) licai.findViewById(R.id.refreshLayout)).autoLoadMore();
        idleUntil("no more data", () -> {
            // Moves the clock 100 ms on each check so the load-more request and the footer update
            // can run.
            advance(100);
            return allTexts(licai.findViewById(R.id.footer)).contains(licai.getString(R.string.srl_footer_nothing));
        });
        // The count is still four, so the empty page appended nothing.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Main → Home tile 5G筑梦. */
    private static JinRongActivity openDreamProject() {
        MainActivity main = startMain();
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        idleUntil("the home tiles", () -> rowWith(tiles, "5G筑梦") != null);
        // Looked up again after the wait, because the row only exists once the tiles have loaded.
        rowWith(tiles, "5G筑梦").performClick();
        return follow(JinRongActivity.class);
    }

    /** Main → tab Me → 理财. */
    private static LiCaiListActivity openWealth() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_me_lin).performClick();
        // The 理财 entry is on the Me tab, so that tab is opened first.
        main.findViewById(R.id.me_licai_lin).performClick();
        return follow(LiCaiListActivity.class);
    }
}
