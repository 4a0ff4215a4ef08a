/*
 * Covers three areas. Users apply as a decoration company or a merchant through the forms. Users
 * who already hold a role open their dashboard pages from the Me tab, edit their saved info there,
 * or use the designer dashboard's bridge methods. Users without a role are sent to the application
 * screens. Forms are never followed automatically: the started intent is captured, checked for its
 * intentType (1 for a new application, 2 for editing saved info), and then built with Robolectric.
 * Results are checked by fetching the record back with an Entry/get_* post. The edit tests seed a
 * record through seedApplication first, and set the role flags on MyApplication.user only after
 * startMain.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.AddressSelectActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaShenQingActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiRuZhuActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiUpdateXXActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying as a decoration company or a merchant, editing that info, and the role dashboards on Me. */
public class ApplicationJobsTest extends AppTestSupport {

    /**
     * This phone's login has is_designer equal to 1, which the dashboard test asserts before using
     * it.
     */
    private static final String DESIGNER_PHONE = "13800000001";
    // ---------------------------------------------------------------- decoration company

    @Test
    public void companyAppliesFromTheCompanyListWithAnAddressAndSixImages() throws IOException {
        MainActivity main = signedInMain();
        // The tile is found by its label text rather than its position.
        tapRow(main.findViewById(R.id.home_tab_rv), "装修公司");
        ZhuangXiuActivity companies = follow(ZhuangXiuActivity.class);
        idleUntil("the company list", () -> rowWith(companies.findViewById(R.id.shejishi_rv), "匠心装饰工程有限公司") != null);
        companies.findViewById(R.id.shejishi_shenqing_bt).performClick();
        // started returns the captured intent without running the screen. The form is built from
        // that intent so its extras are the real ones.
        Intent open = started(ZhuangXiuShenQingActivity.class);
        assertEquals(1, open.getIntExtra("intentType", 0));
        ZhuangXiuShenQingActivity form = Robolectric.buildActivity(ZhuangXiuShenQingActivity.class, open).setup().get();
        RecyclerView others = form.findViewById(R.id.zhuanghuang_otherrv);
        // The form's other-images list is awaited before anything is typed. The test's label ties
        // it to the saved record having loaded.
        idleUntil("the saved record", () -> others.getAdapter().getItemCount() > 0);
        assertEquals("装潢公司入驻申请", text(form, R.id.title));

        // The nanoTime suffix makes the company name unique, so the record read back below is
        // surely this submission.
        String name = "安居装饰" + System.nanoTime();
        fill(form, name, "科技园8栋101", "0755-88889999", "全屋智能整装");
        chooseAddress(form, "广东省深圳市南山区");
        // Six image slots are filled, including the certificate slot. The refusal test leaves that
        // one out.
        for (int id : new int[]{R.id.gongsilogo_img, R.id.shouchi_img, R.id.shejishishiming_shenfen_zheng_card,
                R.id.shejishishiming_shenfen_fan_card, R.id.yingyezhizhao_img, R.id.zizhizhengshu_img}) {
            pick(form, form.findViewById(id), image("company" + id + ".png"));
        }
        form.findViewById(R.id.shejishishiming_bt).performClick();
        awaitToast("提交成功,等待平台审核");
        assertTrue(form.isFinishing());

        // The stored record is pending with status 0. The uploaded logo and the first certificate
        // both point under the test server's oss path.
        JsonObject saved = post("Entry/get_decoration", "token", storedToken()).getAsJsonObject("response_data");
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(name, saved.get("name").getAsString());
        assertEquals("广东省深圳市南山区", saved.get("city").getAsString());
        assertEquals("科技园8栋101", saved.get("address").getAsString());
        assertTrue(saved.get("logo").getAsString().startsWith(server.baseUrl() + "oss/"));
        assertTrue(saved.getAsJsonArray("certificate").get(0).getAsString().startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void companyDashboardOpensTheEditScreenWhichSavesAChangedPhoneAndAnAddedImage() throws IOException {
        storeLogin(PHONE);
        // The certificate is sent as a comma-separated value ending in a comma, and the server
        // reads it back as an array whose first entry is that URL.
        String name = seedApplication("Entry/add_decoration", "certificate", server.baseUrl() + "img/cc.png,");
        MainActivity main = startMain();
        // The role flag is set on the in-memory user after startMain, so the Me row takes the
        // dashboard path with classType 3.
        MyApplication.user.getResponse_data().setIs_decoration(1);
        AllWebActivity dashboard = openRoleRow(main, R.id.me_gongsi_rukou_lin, "decorationCompany", 3);
        assertEquals("修改信息", text(dashboard, R.id.save));
        dashboard.findViewById(R.id.save).performClick();
        Intent open = started(ZhuangXiuShenQingActivity.class);
        assertEquals(2, open.getIntExtra("intentType", 0));

        ZhuangXiuShenQingActivity form = Robolectric.buildActivity(ZhuangXiuShenQingActivity.class, open).setup().get();
        idleUntil("the saved info", () -> text(form, R.id.mingcheng_et).equals(name));
        assertEquals("装潢公司基本信息", text(form, R.id.title));
        ((EditText) form.findViewById(R.id.dianhua_et)).setText("0755-12340000");
        RecyclerView others = form.findViewById(R.id.zhuanghuang_otherrv);
        // The first child of the other-images list is the slot that is tapped to add an image.
        // After the pick the adapter holds 2 items.
        pick(form, others.getChildAt(0), image("other.png"));
        assertEquals(2, others.getAdapter().getItemCount());
        form.findViewById(R.id.shejishishiming_bt).performClick();
        awaitToast("保存成功");

        JsonObject saved = post("Entry/get_decoration", "token", storedToken()).getAsJsonObject("response_data");
        assertEquals("0755-12340000", saved.get("phone").getAsString());
        // Images that were not touched keep their seeded URLs. Only the newly added other image is
        // uploaded under oss.
        assertEquals(server.baseUrl() + "img/logo.png", saved.get("logo").getAsString());
        assertEquals(server.baseUrl() + "img/cc.png", saved.getAsJsonArray("certificate").get(0).getAsString());
        assertTrue(saved.getAsJsonArray("other").get(0).getAsString().startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void companyFormWithoutACertificateIsNotSent() throws IOException {
        storeLogin("13800000002");
        ZhuangXiuShenQingActivity form = Robolectric.buildActivity(ZhuangXiuShenQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhuangXiuShenQingActivity.class).putExtra("intentType", 1)).setup().get();
        RecyclerView certificates = form.findViewById(R.id.zhuanghuang_zizhirv);
        idleUntil("the saved record", () -> certificates.getAdapter().getItemCount() > 0);
        // The record is read before submitting. After the refused submit it must still be
        // identical, which shows that nothing was sent.
        JsonObject before = post("Entry/get_decoration", "token", storedToken()).getAsJsonObject("response_data");
        fill(form, "无证装饰", "1号", "0755-1", "介绍");
        chooseAddress(form, "深圳");
        // These are the same slots as the full application, minus the certificate slot.
        for (int id : new int[]{R.id.gongsilogo_img, R.id.shouchi_img, R.id.shejishishiming_shenfen_zheng_card,
                R.id.shejishishiming_shenfen_fan_card, R.id.yingyezhizhao_img}) {
            pick(form, form.findViewById(id), image("nocert" + id + ".png"));
        }
        form.findViewById(R.id.shejishishiming_bt).performClick();
        assertToast("请上传资质证书");
        assertFalse(form.isFinishing());
        assertEquals(before, post("Entry/get_decoration", "token", storedToken()).getAsJsonObject("response_data"));
    }

    @Test
    public void approvedCompanyOrMerchantIsToldSoInsteadOfGettingTheForm() {
        signedInMain();
        // Both role flags are set, so each list's apply button answers with a toast instead of a
        // form.
        MyApplication.user.getResponse_data().setIs_decoration(1);
        MyApplication.user.getResponse_data().setIs_shop(1);
        ZhuangXiuActivity companies = Robolectric.buildActivity(ZhuangXiuActivity.class).setup().get();
        companies.findViewById(R.id.shejishi_shenqing_bt).performClick();
        assertToast("您已经成功入驻");
        ShadowToast.reset();
        ShangJiaActivity merchants = Robolectric.buildActivity(ShangJiaActivity.class).setup().get();
        merchants.findViewById(R.id.shejishi_shenqing_bt).performClick();
        assertToast("您已经成功入驻");
        // The started queue is scanned for either form class, and neither must have been started.
        assertNull(nextStartedOf(ZhuangXiuShenQingActivity.class, ShangJiaShenQingActivity.class));
    }

    // ---------------------------------------------------------------- merchant

    @Test
    public void merchantAppliesFromTheMerchantListWithAnAddressAndFiveImages() throws IOException {
        // A user who has no merchant record starts the merchant application from the Home tile
        // labelled 商家.
        MainActivity main = signedInMain("13800000004");
        tapRow(main.findViewById(R.id.home_tab_rv), "商家");
        ShangJiaActivity merchants = follow(ShangJiaActivity.class);
        idleUntil("the merchant list", () -> rowWith(merchants.findViewById(R.id.shejishi_rv), "智享家居旗舰店") != null);
        merchants.findViewById(R.id.shejishi_shenqing_bt).performClick();
        Intent open = started(ShangJiaShenQingActivity.class);
        assertEquals(1, open.getIntExtra("intentType", 0));
        ShangJiaShenQingActivity form = Robolectric.buildActivity(ShangJiaShenQingActivity.class, open).setup().get();
        // The merchant form has nothing to wait for before the title is read, so the scheduler is
        // simply settled.
        settle();
        assertEquals("商家入驻申请", text(form, R.id.title));

        String name = "好物家居" + System.nanoTime();
        fill(form, name, "家居港2楼", "0571-66661111", "软装一站购齐");
        chooseAddress(form, "浙江省杭州市余杭区");
        for (int id : new int[]{R.id.gongsilogo_img, R.id.shouchi_img, R.id.shejishishiming_shenfen_zheng_card,
                R.id.shejishishiming_shenfen_fan_card, R.id.yingyezhizhao_img}) {
            pick(form, form.findViewById(id), image("shop" + id + ".png"));
        }
        form.findViewById(R.id.shejishishiming_bt).performClick();
        awaitToast("提交成功,等待平台审核");
        assertTrue(form.isFinishing());

        JsonObject saved = post("Entry/get_shop", "token", storedToken()).getAsJsonObject("response_data");
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(name, saved.get("name").getAsString());
        assertEquals("浙江省杭州市余杭区", saved.get("city").getAsString());
        // Each of the five uploaded images is stored under the server's oss path.
        for (String image : new String[]{"logo", "holding_ID_card", "just_ID_card", "back_ID_card", "license"}) {
            assertTrue(image, saved.get(image).getAsString().startsWith(server.baseUrl() + "oss/"));
        }
    }

    @Test
    public void shopDashboardOpensTheEditScreenWhoseSaveReloadsTheDashboard() throws IOException {
        storeLogin("13800000003");
        // The shop is seeded with only the base fields and no extra ones.
        String name = seedApplication("Entry/add_shop");
        MainActivity main = startMain();
        MyApplication.user.getResponse_data().setIs_shop(1);
        // The shop dashboard has classType 2, and its top button reads 完善店铺.
        AllWebActivity dashboard = openRoleRow(main, R.id.me_shangjia_rukou_lin, "shop", 2);
        assertEquals("完善店铺", text(dashboard, R.id.save));
        dashboard.findViewById(R.id.save).performClick();
        Intent open = started(ShangJiaShenQingActivity.class);
        assertEquals(2, open.getIntExtra("intentType", 0));

        ShangJiaShenQingActivity form = Robolectric.buildActivity(ShangJiaShenQingActivity.class, open).setup().get();
        idleUntil("the saved info", () -> text(form, R.id.mingcheng_et).equals(name));
        assertEquals("商家基本信息", text(form, R.id.title));
        ((EditText) form.findViewById(R.id.gongsijieshao_et)).setText("新的店铺介绍");
        pick(form, form.findViewById(R.id.gongsilogo_img), image("newlogo.png"));
        form.findViewById(R.id.shejishishiming_bt).performClick();
        awaitToast("保存成功");
        // Saving the edit form reloads the dashboard's WebView exactly once, so the dashboard
        // shows the new info.
        assertEquals(1, shadowOf((WebView) dashboard.findViewById(R.id.webview)).getReloadInvocations());

        JsonObject saved = post("Entry/get_shop", "token", storedToken()).getAsJsonObject("response_data");
        assertEquals("新的店铺介绍", saved.get("desc").getAsString());
        assertTrue(saved.get("logo").getAsString().startsWith(server.baseUrl() + "oss/"));
        // The license was not picked again, so the seeded URL is kept unchanged.
        assertEquals(server.baseUrl() + "img/license.png", saved.get("license").getAsString());
    }

    // ---------------------------------------------------------------- role dashboards

    @Test
    public void designerDashboardOpensItsEditScreenAndItsPagesThroughTheBridge() {
        MainActivity main = signedInMain(DESIGNER_PHONE);
        assertEquals(1, MyApplication.user.getResponse_data().getIs_designer());
        // The designer dashboard has classType 1, and its button opens the designer basics screen
        // with intentType 2.
        AllWebActivity dashboard = openRoleRow(main, R.id.me_shejishi_rukou_lin, "designer", 1);
        dashboard.findViewById(R.id.save).performClick();
        assertEquals(2, started(SheJiShiUpdateXXActivity.class).getIntExtra("intentType", 0));

        // The bridge methods receive JSON strings. Their fields are appended to the page URL after
        // the token, in the order shown. For example, {"type":1,"status":1} gives
        // underway?token=T&type=1&status=1.
        AllWebActivity page = bridge(dashboard);
        page.goMakeing("{\"type\":1,\"status\":1}");
        Intent underway = started(AllWebActivity.class);
        assertEquals(Api.H5_ADDRESS + "underway?token=" + storedToken() + "&type=1&status=1", underway.getStringExtra("url"));
        assertEquals("进行中", underway.getStringExtra("title"));
        // The detail page also gets a 提交方案 button, whose URL puts the id before the type and the
        // status.
        page.goMakeingInfo("{\"type\":1,\"status\":1,\"id\":7}");
        Intent detail = started(AllWebActivity.class);
        assertEquals("提交方案", detail.getStringExtra("save"));
        assertEquals(Api.H5_ADDRESS + "submit?token=" + storedToken() + "&id=7&type=1&status=1", detail.getStringExtra("saveUrl"));
        // goDaiQian takes the type as a bare string rather than JSON.
        page.goDaiQian("1");
        assertEquals(Api.H5_ADDRESS + "waitHandle?token=" + storedToken() + "&type=1", started(AllWebActivity.class).getStringExtra("url"));

        page.addWork();
        // addWork opens a new web screen on the addWork page. addWorkSuccess finishes that screen
        // and reloads the dashboard once.
        AllWebActivity addWork = follow(AllWebActivity.class);
        assertEquals(Api.H5_ADDRESS + "addWork?token=" + storedToken(), shadowOf((WebView) addWork.findViewById(R.id.webview)).getLastLoadedUrl());
        addWork.addWorkSuccess();
        assertTrue(addWork.isFinishing());
        assertEquals(1, shadowOf((WebView) dashboard.findViewById(R.id.webview)).getReloadInvocations());
    }

    @Test
    public void withoutARoleTheEntryRowsOpenTheApplicationScreens() throws InterruptedException {
        MainActivity main = signedInMain();
        // The Me tab is opened first, so the three entry rows are on the visible page.
        main.findViewById(R.id.tab_me_lin).performClick();
        Thread.sleep(600); // the rows drop a second tap within 500 ms
        main.findViewById(R.id.me_shejishi_rukou_lin).performClick();
        started(SheJiShiRuZhuActivity.class);
        Thread.sleep(600);
        main.findViewById(R.id.me_shangjia_rukou_lin).performClick();
        // Without a merchant role, the merchant row opens the application form as a new
        // application.
        assertEquals(1, started(ShangJiaShenQingActivity.class).getIntExtra("intentType", 0));
        Thread.sleep(600);
        main.findViewById(R.id.me_gongsi_rukou_lin).performClick();
        assertEquals(1, started(ZhuangXiuShenQingActivity.class).getIntExtra("intentType", 0));
    }

    // ---------------------------------------------------------------- helpers
    /** An application this user sent earlier (through the server), with images already on the server; its name. */
    private String seedApplication(String path, String... more) {
        // The fields are key-value pairs in one flat array. The extra pairs passed in are appended
        // after them, and the server must answer status 1.
        String name = "已入驻" + System.nanoTime();
        String[] fields = {"token", storedToken(), "type", "1", "name", name, "city", "广东省深圳市", "address", "1号", "phone", "0755-1",
                "desc", "介绍", "latitude", "", "longitude", "", "logo", server.baseUrl() + "img/logo.png",
                "holding_ID_card", server.baseUrl() + "img/hold.png", "just_ID_card", server.baseUrl() + "img/just.png",
                "back_ID_card", server.baseUrl() + "img/back.png", "license", server.baseUrl() + "img/license.png"};
        // The two arrays are copied into one so that post receives a single varargs array.
        String[] all = new String[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        assertEquals(1, post(path, all).get("status").getAsInt());
        return name;
    }

    /** Me tab → an entry row of a user who holds the role: the dashboard it opens, with its url checked. */
    private AllWebActivity openRoleRow(MainActivity main, int row, String page, int classType) {
        main.findViewById(R.id.tab_me_lin).performClick();
        main.findViewById(row).performClick();
        Intent open = started(AllWebActivity.class);
        // The dashboard is opened with flag 2 and the role's classType. Its WebView must load the
        // role's page with the stored token.
        assertEquals(2, open.getIntExtra("flag", 0));
        assertEquals(classType, open.getIntExtra("classType", 0));
        AllWebActivity web = Robolectric.buildActivity(AllWebActivity.class, open).setup().get();
        assertEquals(Api.H5_ADDRESS + page + "?token=" + storedToken(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        return web;
    }

    /** Name, door number, phone and intro, the same fields on both forms. */
    private static void fill(Activity form, String name, String door, String phone, String intro) {
        ((EditText) form.findViewById(R.id.mingcheng_et)).setText(name);
        ((EditText) form.findViewById(R.id.menpai_et)).setText(door);
        ((EditText) form.findViewById(R.id.dianhua_et)).setText(phone);
        ((EditText) form.findViewById(R.id.gongsijieshao_et)).setText(intro);
    }

    /** 商家地址 → the address screen: type an address, 确定; the form shows it. */
    private static void chooseAddress(Activity form, String address) {
        // The address row opens a separate screen. The typed address comes back into dizhi_et once
        // 确定 closes that screen.
        form.findViewById(R.id.dizhi_rel).performClick();
        AddressSelectActivity picker = follow(AddressSelectActivity.class);
        ((EditText) picker.findViewById(R.id.address_select_et)).setText(address);
        picker.findViewById(R.id.address_queding_bt).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(address, text(form, R.id.dizhi_et));
    }

    @SafeVarargs
    private static Intent nextStartedOf(Class<? extends Activity>... types) {
        // Started intents are taken one by one until a class matches or the queue is empty.
        // Intents of other classes are consumed on the way, and an intent without a component is
        // skipped.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            for (Class<? extends Activity> type : types) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
        }
        return null;
    }
}
