/*
 * Drives the designer screens end to end under Robolectric against the support class's test
 * server, and checks what the screens show, which intents they start and what the server stores,
 * fetched back with post. Each test first stores a login token, then follows one path: Home tile
 * at position 4, the designer list, a profile, and from there works, dynamics or signing. The
 * application tests instead go Me, then the entry screen, then three sub-screens that each finish
 * once saved. The order of steps is fixed: a token must be stored before startMain, a list must
 * have loaded before one of its rows is tapped, and each follow picks up the activity that the
 * previous click started.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.ZhiFuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Designers from Home tile 设计师 — browsing and a profile, a work, signing a designer, and
 * applying to become one (Me → 入驻设计师).
 */
public class DesignerJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ browsing and a profile

    @Test
    public void browseDesignersByStyleAndOpenAProfileWithItsIntro() {
        SheJiShiActivity list = openDesigners(main(storeLogin()));
        RecyclerView rows = list.findViewById(R.id.shejishi_rv);
        // The list and its style tags come from separate asynchronous loads. The test waits for
        // both, so that the filter popup opened below has the style tag to tap.
        idleUntil("three designers", () -> rows.getAdapter().getItemCount() == 3);
        idleUntil("the style tags", () -> list.fenggeTags.size() > 0);

        list.findViewById(R.id.shejishi_shaixuan_lin).performClick();
        // The filter popup is a PopupWindow outside the activity's view tree, so its content is
        // reached through the application shadow's latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, "新中式").performClick();
        popup.findViewById(R.id.shaixuan_tag_queding).performClick();
        // Confirming one style narrows the three designers to one, and the row's name shows that
        // the filter reached the list.
        idleUntil("the new-Chinese-style designer", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李设计", text(row(rows, 0), R.id.item_shejishijieshao_name));

        row(rows, 0).performClick();
        SheJiShiInfoActivity profile = follow(SheJiShiInfoActivity.class);
        // The tapped row passes its designer id through the shejishiId extra. Here that is 2, the
        // second id in the seeded data, even though the row is at position 0 of the filtered list.
        assertEquals(2, profile.getIntent().getIntExtra("shejishiId", 0));
        TextView name = profile.findViewById(R.id.shejishiinfo_name);
        idleUntil("the profile", () -> name.getText().length() > 0);
        assertEquals("李设计", name.getText().toString());
        // Only the prefix is compared, so whatever follows the slash may change without breaking
        // this check.
        assertTrue(text(profile, R.id.shejishiinfo_fz).startsWith("方案数2/"));

        profile.findViewById(R.id.shejishiinfo_zhankai_rel).performClick();
        // Expanding the service tags is not instant, so the scheduler is advanced 500 ms before
        // the visibility is read. The same applies after the mask tap that collapses them.
        advance(500);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.shejishiinfo_fuwu_lin).getVisibility());
        // The service block holds the designer's styles, service types and city together, and each
        // of them is looked up by its text.
        for (String tag : new String[]{"新中式", "日式", "软装设计", "杭州市"}) {
            assertNotNull(tag, find(profile.findViewById(R.id.shejishiinfo_fuwu_lin), tag));
        }
        profile.findViewById(R.id.shejishiinfo_mengman).performClick();
        advance(500);
        assertEquals(View.GONE, profile.findViewById(R.id.shejishiinfo_fuwu_lin).getVisibility());
    }

    @Test
    public void tappingTheChosenStyleAgainDropsTheFilter() {
        // A second tap on the chosen tag unselects it, so confirming sends no style, and the list
        // goes back from one row to all three.
        SheJiShiActivity list = openDesigners(main(storeLogin()));
        RecyclerView rows = list.findViewById(R.id.shejishi_rv);
        idleUntil("three designers", () -> rows.getAdapter().getItemCount() == 3);
        idleUntil("the style tags", () -> list.fenggeTags.size() > 0);
        list.findViewById(R.id.shejishi_shaixuan_lin).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, "轻奢").performClick();
        popup.findViewById(R.id.shaixuan_tag_queding).performClick();
        idleUntil("the light-luxury designer", () -> rows.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.shejishi_shaixuan_lin).performClick();
        // Each opening of the filter shows a new popup, so its content view is fetched again
        // rather than reused from the first opening.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(popup, "轻奢").performClick();
        popup.findViewById(R.id.shaixuan_tag_queding).performClick();
        idleUntil("every designer again", () -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aDesignersDynamicsCanBeLikedAndShared() {
        String token = storeLogin();
        SheJiShiInfoActivity profile = openProfile(main(token), 0);
        find(profile.findViewById(R.id.magic_indicator), "动态").performClick();
        RecyclerView posts = profile.findViewById(R.id.club_shipin_rv);
        idleUntil("two dynamics", () -> posts.getAdapter().getItemCount() == 2);
        View post = row(posts, 1);
        assertEquals("分享一个小户型收纳的设计思路：墙面柜到顶，床下全抽屉。", text(post, R.id.item_club_content));
        // The server state is read before the like. The expected count is derived from it, because
        // the seeded dynamic may already be liked by this user from an earlier run.
        JsonObject before = dynamic(token, 1);

        post.findViewById(R.id.item_club_dianzan_lin).performClick();
        // The like toggles. For example, with fabulous_num 5 and is_fabulous 0 the count becomes
        // 6, and with is_fabulous 1 it becomes 4. The screen is checked at once, without waiting,
        // so the row updates before the server answers. The server is then polled until it agrees.
        int likes = before.get("fabulous_num").getAsInt() + (before.get("is_fabulous").getAsInt() == 1 ? -1 : 1);
        assertEquals(String.valueOf(likes), text(row(posts, 1), R.id.item_club_dianzan_num));
        idleUntil("the like on the server", () -> dynamic(token, 1).get("fabulous_num").getAsInt() == likes);

        row(posts, 1).findViewById(R.id.item_club_fenxiang_lin).performClick();
        // The share dialog's WeChat button counts as one share. Both the row's number and the
        // server's share_num must rise by exactly one.
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        int shares = before.get("share_num").getAsInt() + 1;
        idleUntil("the share on screen", () -> text(row(posts, 1), R.id.item_club_fenxiang_num).equals("" + shares));
        idleUntil("the share on the server", () -> dynamic(token, 1).get("share_num").getAsInt() == shares);
    }

    @Test
    public void aDesignerViewingTheirOwnProfileIsOfferedNeitherSigningNorConsulting() {
        // This phone's token belongs to the designer at position 0, so the profile is the user's
        // own. Both the sign button and the consult entry must be gone.
        SheJiShiInfoActivity profile = openProfile(main(tokenOf("13800000001")), 0);
        TextView name = profile.findViewById(R.id.shejishiinfo_name);
        idleUntil("the profile", () -> name.getText().length() > 0);
        assertEquals("王设计", name.getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.shejishiinfo_qianyue_bt).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.shejishiinfo_zixun).getVisibility());
    }

    // ------------------------------------------------------------------ a work

    @Test
    public void aWorkShowsItsCoverTitleTimeAndImagesThatZoom() {
        SheJiShiInfoActivity profile = openProfile(main(storeLogin()), 0);
        RecyclerView works = profile.findViewById(R.id.zhuangxiuanli_rv);
        idleUntil("three works", () -> works.getAdapter().getItemCount() == 3);
        // Row 1 is the second of three works, and opening it must pass id 2 in the id extra.
        assertEquals("南山复式 北欧风", text(row(works, 1), R.id.item_home_fangan_title));

        row(works, 1).performClick();
        ZuoPinInfoActivity work = follow(ZuoPinInfoActivity.class);
        assertEquals(2, work.getIntent().getIntExtra("id", 0));
        RecyclerView images = work.findViewById(R.id.zuopin_info_rv);
        idleUntil("the work's images", () -> images.getAdapter().getItemCount() == 2);
        assertEquals("南山复式 北欧风", text(work, R.id.shejianli_title));
        assertEquals("2024-06-01", text(work, R.id.shejianli_lable));
        assertEquals("作品详情", text(work, R.id.title));
        android.widget.ImageView cover = work.findViewById(R.id.shejianli_img);
        // The cover is loaded asynchronously, so the drawable is awaited rather than asserted at
        // once.
        idleUntil("the cover", () -> cover.getDrawable() != null);

        row(images, 1).performClick();
        // Tapping an image in the work's list shows it in a popup window, which is taken as the
        // latest popup from the application shadow.
        PopupWindow zoom = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(zoom.isShowing());
    }

    @Test
    public void aWorkThatIsGoneShowsTheServersMessage() {
        storeLogin();
        // The work screen is built directly with an id the server does not have, so the only
        // visible outcome is the server's message in a toast.
        Robolectric.buildActivity(ZuoPinInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZuoPinInfoActivity.class).putExtra("id", 999)).setup();
        awaitToast("作品不存在");
    }

    // ------------------------------------------------------------------ signing a designer

    @Test
    public void signingADesignerPicksAHouseAndOpensThePaymentForIt() {
        MainActivity main = main(storeLogin());
        // The "add house" row on Me disappearing is the signal that this user's houses have
        // loaded. Signing relies on that list, so the test waits for it before opening the
        // profile.
        idleUntil("my houses", () -> main.findViewById(R.id.me_tianjiafangwu_rel).getVisibility() == View.GONE);
        SheJiShiInfoActivity profile = openProfile(main, 0);
        idleUntil("the profile", () -> text(profile, R.id.shejishiinfo_name).length() > 0);

        profile.findViewById(R.id.shejishiinfo_qianyue_bt).performClick();
        Dialog houses = ShadowDialog.getLatestDialog();
        // The house picker's list fills after the dialog appears. Each poll advances the clock 20
        // ms so the rows can bind before the house name is searched for.
        idleUntil("my house in the picker", () -> {
            advance(20);
            return find(houses.getWindow().getDecorView(), "阳光花园") != null;
        });
        houses.findViewById(R.id.dialog_fangwu_queding).performClick();
        ZhiFuActivity pay = follow(ZhiFuActivity.class);
        Intent i = pay.getIntent();
        // All five extras are joined into one string so that a failure shows every value at once.
        // isFenqi defaults to -1 so that a missing extra cannot pass as 0.
        assertEquals("intoType 2, intentType 1, fangwuId 1, SheJiId 1, isFenqi 0",
                "intoType " + i.getIntExtra("intoType", 0) + ", intentType " + i.getIntExtra("intentType", 0)
                        + ", fangwuId " + i.getIntExtra("fangwuId", 0) + ", SheJiId " + i.getIntExtra("SheJiId", 0)
                        + ", isFenqi " + i.getIntExtra("isFenqi", -1));
        // In this payment mode the amount entry is shown and the offline block is hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.zhifu_shuru_rel).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.zhifu_xianxia_rel).getVisibility());

        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("金额不能为空");
        EditText amount = pay.findViewById(R.id.zhifu_jine_et);
        // The amount is typed and then cleared, so the empty check is exercised after an edit and
        // not just on the untouched field. The toast shadow is reset so the second assertion sees
        // a new toast.
        amount.setText("200");
        amount.setText("");
        ShadowToast.reset();
        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("金额不能为空");
        amount.setText("200");
        // With 200 entered and Alipay chosen, the payment runs and ends in the failure toast in
        // this environment, which is awaited because it arrives asynchronously.
        pay.findViewById(R.id.zhifu_zhifubao_rel).performClick();
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("支付失败");
    }

    @Test
    public void signingSendsTheHouseChosenInThePicker() {
        String token = signUp();
        // A fresh user gets two houses. The response to the second add lists both, and the id at
        // index 1 is the one the picker's second row must send.
        post("Personal/add_house", "token", token, "id", "0", "city_id", "4403", "title", "海景花园", "house_id", "2", "measure", "89");
        JsonObject houses = post("Personal/add_house", "token", token, "id", "0", "city_id", "3301", "title", "西溪公寓",
                "house_id", "1", "measure", "56").getAsJsonObject("response_data");
        int second = houses.getAsJsonArray("lists").get(1).getAsJsonObject().get("id").getAsInt();
        MainActivity main = main(token);
        idleUntil("my houses", () -> main.findViewById(R.id.me_tianjiafangwu_rel).getVisibility() == View.GONE);
        // Position 2 in the designer list is the designer whose id is 3, which the SheJiId extra
        // must carry.
        SheJiShiInfoActivity profile = openProfile(main, 2);
        idleUntil("the profile", () -> text(profile, R.id.shejishiinfo_name).length() > 0);

        profile.findViewById(R.id.shejishiinfo_qianyue_bt).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.dialog_fangwu_rv);
        assertEquals("西溪公寓", text(row(rows, 1), R.id.item_dialog_name));
        // Choosing row 1 instead of keeping the default selection shows that the confirmed house,
        // not the first one, reaches the payment intent.
        row(rows, 1).performClick();
        picker.findViewById(R.id.dialog_fangwu_queding).performClick();
        Intent pay = follow(ZhiFuActivity.class).getIntent();
        assertEquals(second, pay.getIntExtra("fangwuId", 0));
        assertEquals(3, pay.getIntExtra("SheJiId", 0));
    }

    @Test
    public void signingWithoutAHouseAsksToAddOneFirst() {
        MainActivity main = main(signUp());
        // Both the hidden house block on Me and an empty MyApplication.FangWuList are awaited, so
        // the sign tap runs after the empty house list is known.
        idleUntil("no houses", () -> main.findViewById(R.id.me_fangwuxinxi_lin).getVisibility() == View.GONE
                && MyApplication.FangWuList.isEmpty());
        SheJiShiInfoActivity profile = openProfile(main, 0);
        idleUntil("the profile", () -> text(profile, R.id.shejishiinfo_name).length() > 0);

        profile.findViewById(R.id.shejishiinfo_qianyue_bt).performClick();
        assertToast("您还没有添加房屋");
        // nextStarted returning null shows that the missing-house toast is the only outcome and no
        // screen was opened.
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ applying to become one

    @Test
    public void applyToBecomeADesignerStepByStep() {
        String token = signUp();
        SheJiShiRuZhuActivity apply = openApplication(token);

        apply.findViewById(R.id.shejishi_ruzhu_shiming_rel).performClick();
        fillRealName(follow(SheJiShiShiMingActivity.class));
        apply.findViewById(R.id.shejishi_ruzhu_xinxi_rel).performClick();
        SheJiShiUpdateXXActivity basics = follow(SheJiShiUpdateXXActivity.class);
        // The toast shadow is cleared before each step that checks 提交成功, so the assertion matches
        // this step's toast and not the previous step's.
        ShadowToast.reset();
        fillBasics(basics, "100");
        idleUntil("the basics saved", basics::isFinishing);
        assertToast("提交成功");
        apply.findViewById(R.id.shejishi_ruzhu_zuopin_rel).performClick();
        ZuoPinUploadActivity works = follow(ZuoPinUploadActivity.class);
        // The three work slots each take a freshly written image before saving.
        for (int id : new int[]{R.id.shejishi_zuopin1_img, R.id.shejishi_zuopin2_img, R.id.shejishi_zuopin3_img}) {
            pick(works, works.findViewById(id));
        }
        ShadowToast.reset();
        works.findViewById(R.id.shejishi_zuopinup_baocun).performClick();
        idleUntil("the works saved", works::isFinishing);
        assertToast("提交成功");

        apply.findViewById(R.id.shejishi_ruzhu_bt).performClick();
        idleUntil("the application sent", apply::isFinishing);
        assertToast("提交成功,等待平台审核");
        JsonObject mine = post("Entry/get_design", "token", token).getAsJsonObject("response_data");
        // A new application is stored with status 0. The other fields come from the steps: 男 from
        // the sex dialog, 3年 from wheel index 2, and the two city arrays printed as JSON text by
        // the elements' toString.
        assertEquals(0, mine.get("status").getAsInt());
        assertEquals("张设计 男 空间设计工作室 3年 [\"北京市\"] [\"深圳市\"]", mine.get("name").getAsString() + " "
                + mine.get("sex").getAsString() + " " + mine.get("company_name").getAsString() + " "
                + mine.get("experience").getAsString() + " " + mine.get("city") + " " + mine.get("service_city"));
        assertEquals(3, mine.getAsJsonArray("works").size());
        // The photo is uploaded to the test server, so its stored URL lies under the server's oss
        // path.
        assertTrue(mine.get("photo").getAsString().startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void submittingBeforeTheStepsAreDoneShowsTheServersReason() {
        SheJiShiRuZhuActivity apply = openApplication(signUp());
        apply.findViewById(R.id.shejishi_ruzhu_bt).performClick();
        // With no step done, the server's refusal is shown. The screen stays open and the submit
        // button is clickable again for another attempt.
        awaitToast("请先完成实名认证、基本资料和作品上传");
        assertTrue(!apply.isFinishing() && apply.findViewById(R.id.shejishi_ruzhu_bt).isClickable());
    }

    @Test
    public void basicInfoWithoutAFeeIsRefusedWithTheServersMessage() {
        SheJiShiRuZhuActivity apply = openApplication(signUp());
        apply.findViewById(R.id.shejishi_ruzhu_xinxi_rel).performClick();
        SheJiShiUpdateXXActivity basics = follow(SheJiShiUpdateXXActivity.class);
        // An empty minimum fee is sent and refused by the server, and the basics screen stays
        // open.
        fillBasics(basics, "");
        awaitToast("请输入正确的设计费用");
        assertTrue(!basics.isFinishing());
    }

    @Test
    public void aDesignerIsNotTakenThroughTheApplicationAgain() {
        // This phone's user is already a designer. Both the real-name row and the submit button
        // answer with a toast, and no screen is started.
        SheJiShiActivity list = openDesigners(main(tokenOf("13800000002")));
        list.findViewById(R.id.shejishi_shenqing_bt).performClick();
        SheJiShiRuZhuActivity apply = follow(SheJiShiRuZhuActivity.class);
        apply.findViewById(R.id.shejishi_ruzhu_shiming_rel).performClick();
        assertToast("您已经是设计师");
        apply.findViewById(R.id.shejishi_ruzhu_bt).performClick();
        assertToast("您已经成功入驻");
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ steps of the designer application

    private static void fillRealName(SheJiShiShiMingActivity a) {
        // No field is filled until headPath is set. The test's label ties that field to the saved
        // data having loaded.
        idleUntil("the saved data", () -> a.headPath != null);
        pick(a, a.findViewById(R.id.shejishishiming_head_rel));
        ((EditText) a.findViewById(R.id.shejishishiming_name_et)).setText("张设计");
        a.findViewById(R.id.shejishishiming_xingbie_rel).performClick();
        // The sex row opens a dialog, and its male button is what the server later reports as 男.
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_nan_bt).performClick();
        pick(a, a.findViewById(R.id.shejishishiming_shenfen_zheng_card));
        pick(a, a.findViewById(R.id.shejishishiming_shenfen_fan_card));
        pick(a, a.findViewById(R.id.zizhizhengshu_img));
        a.findViewById(R.id.shejishishiming_bt).performClick();
        idleUntil("the real-name step saved", a::isFinishing);
        assertToast("提交成功");
    }

    /** Company, experience 3年 on the wheel, intro, 北京市 as home city, 深圳市 as service city, tags and fees. */
    private static void fillBasics(SheJiShiUpdateXXActivity a, String minFee) {
        // Both tag lists are awaited and the scheduler is settled before typing, so every tag view
        // exists when it is tapped by text.
        idleUntil("the tags", () -> a.fenggeTags.size() > 0 && a.leixingTags.size() > 0);
        settle();
        ((EditText) a.findViewById(R.id.shejishi_xinxi_gongsiname_et)).setText("空间设计工作室");
        a.findViewById(R.id.shejishi_xinxi_jingyan_tv).performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        // Wheel index 2 is the value saved as 3年.
        tapWheel(years.findViewById(R.id.jingyan_wheel), 2);
        years.findViewById(R.id.ok_bt).performClick();
        ((EditText) a.findViewById(R.id.shejishi_xinxi_jianjie_et)).setText("十年住宅设计经验");

        row(a.findViewById(R.id.shejishixinxi_suozaidi_rv), 0).performClick();
        Dialog home = ShadowDialog.getLatestDialog();
        // The province and city flags must both be set before the first dialog's OK is pressed.
        // Accepting the defaults stores 北京市 as the home city.
        idleUntil("the first province's cities", () -> a.shengBoo && a.shiBoo);
        home.findViewById(R.id.ok_bt).performClick();
        RecyclerView service = a.findViewById(R.id.shejishixinxi_fuwudi_rv);
        row(service, 0).performClick();
        Dialog away = ShadowDialog.getLatestDialog();
        idleUntil("the first province's cities", () -> a.shengBoo && a.shiBoo);
        // Province index 2 and then city index 1 give 深圳. The city flag is awaited again between
        // the two taps so that the city wheel holds that province's cities.
        tapWheel(away.findViewById(R.id.sheng_wheel), 2);
        idleUntil("the cities of 广东省", () -> a.shiBoo);
        tapWheel(away.findViewById(R.id.shi_wheel), 1);
        away.findViewById(R.id.ok_bt).performClick();
        assertEquals("深圳", text(row(service, 0), R.id.item_shejishiaddress_tv));

        find(a.findViewById(R.id.shejishixinxi_fl_leixing), "全案设计").performClick();
        find(a.findViewById(R.id.shejishixinxi_fl_fengge), "现代简约").performClick();
        ((EditText) a.findViewById(R.id.shejishi_xinxi_feiyongstart_et)).setText(minFee);
        ((EditText) a.findViewById(R.id.shejishi_xinxi_feiyongend_et)).setText("300");
        a.findViewById(R.id.shejishixinxi_baocun_bt).performClick();
    }

    // ------------------------------------------------------------------ helpers

    /** Stores the token as a past login did and starts the app until the tabs exist. */
    private static MainActivity main(String token) {
        // The token is stored first, as a past login would have done, so the app starts already
        // signed in.
        storeToken(token);
        return startMain();
    }

    /** Me → 入驻设计师. */
    private static SheJiShiRuZhuActivity openApplication(String token) {
        MainActivity main = main(token);
        main.findViewById(R.id.main_tab_me).performClick();
        // The designer entry row on the Me tab is clicked only after the tab itself, so the row
        // belongs to the visible page.
        main.findViewById(R.id.me_shejishi_rukou_lin).performClick();
        return follow(SheJiShiRuZhuActivity.class);
    }

    private static SheJiShiActivity openDesigners(MainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        // The Home tiles load asynchronously and the adapter can be null at first. The count of 8
        // is awaited so that the tile at position 4 exists.
        idleUntil("the home tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 8);
        row(tiles, 4).performClick();
        return follow(SheJiShiActivity.class);
    }

    private static SheJiShiInfoActivity openProfile(MainActivity main, int position) {
        RecyclerView rows = openDesigners(main).findViewById(R.id.shejishi_rv);
        // The list is awaited until it holds more rows than the position, so that row(position) is
        // bound before the click.
        idleUntil("the designers", () -> rows.getAdapter().getItemCount() > position);
        row(rows, position).performClick();
        return follow(SheJiShiInfoActivity.class);
    }

    /** The dynamic at this position as the server now answers it to the user. */
    private static JsonObject dynamic(String token, int position) {
        // The dynamics of user 1 are fetched, first page, up to 20. They are read as the token's
        // owner sees them, which is why is_fabulous reflects that user's own like.
        return post("entry/detailed_dynamic", "token", token, "user_id", "1", "page", "1", "limit", "20")
                .getAsJsonObject("response_data").getAsJsonArray("lists").get(position).getAsJsonObject();
    }

    /** Taps the image slot, then answers the picker the app starts with a small image file. */
    private static void pick(Activity a, View slot) {
        try {
            // The nanoTime suffix gives each pick its own file name, so several picks in one test
            // never reuse a file. An IOException becomes an AssertionError, so callers need not
            // declare it.
            pick(a, slot, image("pick" + System.nanoTime() + ".png"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
