/*
 * Tests the points lottery and the prize records, opening ChouJiangActivity from the Home tile
 * 积分抽奖 as a user does. openLottery waits until the eighth prize cell is filled and the draw button
 * is clickable. The draw test follows the spin by polling, every 50 ms, which of the eight overlay
 * images is visible, and treats the last lit cell as the landing cell. It then compares that cell
 * with the prize dialog and the new balance. The prize-record test picks an address through
 * AddressGuanLiActivity and reads the prize list back in a new screen to show that the address was
 * saved.
 */
package com.hr.zhinengjiaju5G.ui.activity.choujiang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.AddressGuanLiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The points lottery, and my prizes with their shipping address. */
public class LotteryJobsTest extends AppTestSupport {

    @Test
    public void aDrawCostsTwentyPointsSpinsToThePrizeAndShowsIt() {
        String token = storeLogin();
        // The starting balance is read from the server before the screen opens. The screen must
        // show the same number.
        int before = post("home/get_integral", "token", token).getAsJsonObject("response_data").get("num").getAsInt();
        ChouJiangActivity lottery = openLottery(PHONE);
        idleUntil("my points", () -> text(lottery, R.id.choujiang_jifen_tv).equals("" + before));
        RecyclerView ticker = lottery.findViewById(R.id.zhongjiang_rv);
        idleUntil("the winners ticker", () -> ticker.getChildCount() > 0);
        // Ticker entries show a masked phone: 3 digits, 4 asterisks, 4 digits, then 抽取了 and the
        // prize.
        assertTrue(text(ticker.getChildAt(0), R.id.item_zhongjiang_content).matches("\\d{3}\\*{4}\\d{4}抽取了.+"));

        lottery.findViewById(R.id.choujiang_bt_rel).performClick();
        // The 20 points are taken off the shown balance as soon as the draw is accepted, before
        // the spin ends.
        idleUntil("the draw", () -> text(lottery, R.id.choujiang_jifen_tv).equals("" + (before - 20)));
        int landed = -1;
        // At most 600 ticks of 50 ms, which makes 30 s. landed keeps the last cell seen lit, so
        // ticks with no overlay visible don't erase it.
        for (int tick = 0; prizeDialog() == null; tick++) {
            assertTrue("the spin ends within 30 s", tick < 600);
            advance(50);
            int lit = litCell(lottery);
            landed = lit >= 0 ? lit : landed;
        }
        // CELLS and OVERLAYS list the eight cells in the same order, so the overlay's index names
        // the prize text.
        String cell = text(lottery, CELLS[landed]);
        Dialog dialog = prizeDialog();
        String shown = text(dialog.getWindow().getDecorView(), R.id.zhongjiang_wupin_tv);
        // The dialog may name the no-prize cell differently: 感谢参与 is accepted for a cell reading
        // 谢谢参与.
        assertTrue(cell + " / " + shown, shown.equals(cell) || shown.equals("感谢参与") && cell.equals("谢谢参与"));

        Matcher points = Pattern.compile("(\\d+)积分").matcher(cell);
        // Only a cell consisting wholly of digits followed by 积分 pays points back. For example, a
        // balance of 100 and a cell of 50积分 give 100 − 20 + 50 = 130; any other prize gives 80.
        int expected = before - 20 + (points.matches() ? Integer.parseInt(points.group(1)) : 0);
        idleUntil("the new balance", () -> text(lottery, R.id.choujiang_jifen_tv).equals("" + expected));
        assertTrue(lottery.findViewById(R.id.choujiang_bt_rel).isClickable());
    }

    @Test
    public void withoutTwentyPointsTheDrawIsRefused() {
        // This account is expected to hold 0 points, as the last assertion checks.
        ChouJiangActivity lottery = openLottery("13800000003");

        lottery.findViewById(R.id.choujiang_bt_rel).performClick();
        awaitToast("积分不足，每次抽奖需20积分");
        assertTrue(lottery.findViewById(R.id.choujiang_bt_rel).isClickable());
        // Advancing 5 s shows that no spin starts: no prize dialog ever appears.
        advance(5000);
        assertNull(prizeDialog());
        assertEquals("0", text(lottery, R.id.choujiang_jifen_tv));
    }

    @Test
    public void aPrizeGetsTheAddressPickedFromMyAddresses() {
        ChouJiangActivity lottery = openLottery(PHONE);
        lottery.findViewById(R.id.zhongjiangjilu_lin).performClick();
        JiangPinJiluActivity prizes = follow(JiangPinJiluActivity.class);
        RecyclerView rows = prizes.findViewById(R.id.fuxing_order_rv);
        // Only a prize still waiting for its address shows the address button, so this waits until
        // one appears.
        idleUntil("a prize waiting for its address", () -> addressButton(rows) != null);

        addressButton(rows).performClick();
        Intent pick = started(AddressGuanLiActivity.class);
        // The prize list opens the address manager with intentType 2, and in that mode tapping an
        // address picks it and finishes the screen.
        assertEquals(2, pick.getIntExtra("intentType", 0));
        AddressGuanLiActivity addresses = Robolectric.buildActivity(AddressGuanLiActivity.class, pick).setup().get();
        RecyclerView addressRows = addresses.findViewById(R.id.address_guanli_rv);
        idleUntil("my addresses", () -> addressRows.getChildCount() > 0);
        View address = addressRows.getChildAt(0);
        String name = text(address, R.id.item_addressguanli_name);
        String phone = text(address, R.id.item_addressguanli_mobile);
        String where = text(address, R.id.item_addressguanli_address);
        address.performClick();
        assertTrue(addresses.isFinishing());

        idleUntil("the address on the prize", () -> allTexts(rows).contains(name));
        assertTrue(allTexts(rows).containsAll(Arrays.asList(phone, where)));
        // A new JiangPinJiluActivity loads the list again, so seeing the address there shows it
        // was saved and not only drawn on the old row.
        JiangPinJiluActivity again = Robolectric.buildActivity(JiangPinJiluActivity.class).setup().get();
        RecyclerView reread = again.findViewById(R.id.fuxing_order_rv);
        idleUntil("the saved address read back", () -> allTexts(reread).containsAll(Arrays.asList(name, phone, where)));
    }

    // ------------------------------------------------------------------ helpers

    private static final int[] CELLS = {R.id.choujiang_wu1_tv, R.id.choujiang_wu2_tv, R.id.choujiang_wu3_tv,
            R.id.choujiang_wu4_tv, R.id.choujiang_wu5_tv, R.id.choujiang_wu6_tv, R.id.choujiang_wu7_tv, R.id.choujiang_wu8_tv};
    /**
     * Overlay i covers cell i of CELLS; litCell relies on the two arrays sharing the same order.
     */
    private static final int[] OVERLAYS = {R.id.choujiang_zhe1_img, R.id.choujiang_zhe2_img, R.id.choujiang_zhe3_img,
            R.id.choujiang_zhe4_img, R.id.choujiang_zhe5_img, R.id.choujiang_zhe6_img, R.id.choujiang_zhe7_img, R.id.choujiang_zhe8_img};

    /** Signs the account in as a past login did, starts Main and taps the Home tile 积分抽奖. */
    private static ChouJiangActivity openLottery(String phone) {
        storeLogin(phone);
        MainActivity main = startMain();
        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        idleUntil("the home tiles", () -> rowWith(tiles, "积分抽奖") != null);
        rowWith(tiles, "积分抽奖").performClick();
        ChouJiangActivity lottery = follow(ChouJiangActivity.class);
        // The screen is ready once the eighth cell has text and the draw button is clickable.
        idleUntil("the eight prizes", () -> !text(lottery, R.id.choujiang_wu8_tv).isEmpty()
                && lottery.findViewById(R.id.choujiang_bt_rel).isClickable());
        return lottery;
    }

    private static int litCell(ChouJiangActivity lottery) {
        // Returns the index of the first visible overlay, or −1 when none is lit, for example
        // between two steps of the spin.
        for (int i = 0; i < OVERLAYS.length; i++) {
            if (lottery.findViewById(OVERLAYS[i]).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    private static Dialog prizeDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing and holds zhongjiang_title. Any other
        // dialog, or a closed one, gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.zhongjiang_title) != null ? d : null;
    }

    private static View addressButton(RecyclerView rows) {
        // Scans only the rows the RecyclerView has attached. isShown also requires every parent to
        // be visible, so hidden buttons in finished records are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View bt = rows.getChildAt(i).findViewById(R.id.item_jilu_dizhi_bt);
            if (bt.isShown()) {
                return bt;
            }
        }
        return null;
    }
}
