/*
 * Drives the decoration-company signing flow end to end as a signed-in user. The user goes from
 * the Home tile to the company list, then to a company's H5 detail page, and the page's signing
 * bridge call toQianYue is invoked with a company id. When the user has a house, a house-picking
 * dialog appears, and confirming it starts ZhiFuActivity with the company and house ids as extras.
 * The pay screen insists on an amount and then shows the failure or server message as a toast.
 * Without a house only a toast appears and nothing opens; openCompany is the shared navigation
 * path.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.ZhiFuActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the decoration companies, open one (H5 decoraDetail) and sign it through the pay screen. */
public class DecorationSigningTest extends AppTestSupport {

    @Test
    public void signingACompanyPicksAHouseAndOpensThePayScreenForAnAmountOfOnesOwn() {
        MainActivity main = signedInMain();
        // Waiting for the add-house row to hide ensures the user's houses have loaded, because the
        // signing dialog lists them and would otherwise be empty.
        idleUntil("the houses on Me", () -> main.findViewById(R.id.me_tianjiafangwu_rel).getVisibility() == View.GONE);
        AllWebActivity detail = openCompany(main, "品居装饰");
        // The detail URL carries the stored token and the company id, so the row for 品居装饰 must
        // resolve to id 2.
        assertEquals(Api.H5_ADDRESS + "decoraDetail?token=" + storedToken() + "&id=2",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        // Calls the bridge method directly, the way the page's script would, with the same id as
        // in the URL.
        bridge(detail).toQianYue("2");
        Dialog houses = ShadowDialog.getLatestDialog();
        assertNotNull(rowWith(houses.findViewById(R.id.dialog_fangwu_rv), "阳光花园"));
        houses.findViewById(R.id.dialog_fangwu_queding).performClick();
        // Confirming the dialog starts the pay screen. ZhuangXiuId echoes the id passed to
        // toQianYue, fangwuId is the picked house, and the other three extras are fixed codes for
        // this entry route.
        Intent open = started(ZhiFuActivity.class);
        assertEquals(2, open.getIntExtra("intoType", 0));
        assertEquals(2, open.getIntExtra("intentType", 0));
        assertEquals(1, open.getIntExtra("isFenqi", 0));
        assertEquals(2, open.getIntExtra("ZhuangXiuId", 0));
        assertEquals(1, open.getIntExtra("fangwuId", 0));

        ZhiFuActivity pay = Robolectric.buildActivity(ZhiFuActivity.class, open).setup().get();
        // For this entry route both the amount input and the offline-payment option are shown.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.zhifu_shuru_rel).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.zhifu_xianxia_rel).getVisibility());
        // Paying with an empty amount stops at the toast, before any payment method is needed.
        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("金额不能为空");
        ((EditText) pay.findViewById(R.id.zhifu_jine_et)).setText("5000");
        // Choosing Alipay and paying 5000 fails asynchronously, so the toast is awaited rather
        // than checked at once; the screen must stay open afterwards.
        pay.findViewById(R.id.zhifu_zhifubao_rel).performClick();
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void signingWithoutAHouseOnlyAsksForOne() {
        MainActivity main = signedInMain("13800000004");
        // A second account with no houses: both the Me section and the app-wide FangWuList must be
        // empty before signing, or the check would see stale data.
        idleUntil("no houses on Me", () -> main.findViewById(R.id.me_fangwuxinxi_lin).getVisibility() == View.GONE
                && MyApplication.FangWuList.isEmpty());
        AllWebActivity detail = openCompany(main, "匠心装饰工程有限公司");
        bridge(detail).toQianYue("1");
        assertToast("您还没有添加房屋");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was ever created or it is not showing; in both cases no activity may
        // start.
        assertTrue(dialog == null || !dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void payingACompanyTheServerDoesNotKnowShowsItsMessage() {
        MainActivity main = signedInMain();
        idleUntil("the houses on Me", () -> main.findViewById(R.id.me_tianjiafangwu_rel).getVisibility() == View.GONE);
        // Opens the detail page directly with a company id the server does not know, since such a
        // company would not appear in the list.
        AllWebActivity detail = Robolectric.buildActivity(AllWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class)
                .putExtra("url", Api.H5_ADDRESS + "decoraDetail?token=" + storedToken() + "&id=99").putExtra("title", "")).setup().get();
        bridge(detail).toQianYue("99");
        // Confirms the dialog without choosing, so the default house is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fangwu_queding).performClick();
        ZhiFuActivity pay = follow(ZhiFuActivity.class);
        ((EditText) pay.findViewById(R.id.zhifu_jine_et)).setText("100");
        // WeChat this time; the server's error text, not a generic failure, must reach the toast.
        pay.findViewById(R.id.zhifu_weixin_rel).performClick();
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("装修公司不存在");
        assertFalse(pay.isFinishing());
    }

    // ---------------------------------------------------------------- helpers
    /** Home tile 装修公司 → the company list → a company's row: its H5 detail page. */
    private static AllWebActivity openCompany(MainActivity main, String name) {
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        // The home tiles load asynchronously, so the 装修公司 row may not exist yet.
        idleUntil("the home tiles", () -> rowWith(tiles, "装修公司") != null);
        rowWith(tiles, "装修公司").performClick();
        ZhuangXiuActivity list = follow(ZhuangXiuActivity.class);
        // The company list reuses the shejishi_rv id.
        RecyclerView companies = list.findViewById(R.id.shejishi_rv);
        idleUntil("the company list", () -> rowWith(companies, name) != null);
        rowWith(companies, name).performClick();
        // A company row leads to AllWebActivity showing its H5 detail.
        return follow(AllWebActivity.class);
    }
}
