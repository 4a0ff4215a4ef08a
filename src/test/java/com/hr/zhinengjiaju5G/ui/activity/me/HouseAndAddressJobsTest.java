/*
 * Robolectric tests that drive the Me tab's house and address screens through their views, then
 * check the same data on the server with post requests. House tests go through AddFangWuActivity,
 * whose intentType extra picks the mode: 2 for editing from the Me card and 3 for view-only.
 * Address tests go through AddressGuanLiActivity and AddressUpdateActivity, and through the order
 * page and the prize record, which use the list as a picker. Saves are checked on screen and in
 * house_list or address_list, so a refused save must leave those lists unchanged.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.UserActivity;
import com.hr.zhinengjiaju5G.ui.activity.choujiang.JiangPinJiluActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.AddressSelectActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Managing my houses and delivery addresses, from the Me tab. */
public class HouseAndAddressJobsTest extends AppTestSupport {

    /**
     * Reads the house list the server holds for the stored token from response_data.lists, so
     * assertions compare the screen with what was actually saved.
     */
    private JsonArray serverHouses() {
        return post("Personal/house_list", "token", storedToken()).getAsJsonObject("response_data").getAsJsonArray("lists");
    }

    @Test
    public void addAHouseFromMeAndSeeItsCard() throws Exception {
        MainActivity main = openMe();
        RecyclerView cards = main.findViewById(R.id.me_fangwuxinxi_rv);
        // Waits for the first load, since the count taken next is the baseline the new card is
        // measured against.
        idleUntil("the house cards", () -> cards.getAdapter().getItemCount() > 0);
        int before = cards.getAdapter().getItemCount();
        View addButton = main.findViewById(R.id.me_tianjiafangwu_bt);
        assertTrue("添加房屋 is on the screen next to the cards", addButton.isShown());
        addButton.performClick();
        AddFangWuActivity add = follow(AddFangWuActivity.class);
        assertEquals("添加房屋", ((TextView) add.findViewById(R.id.title)).getText().toString());

        add.findViewById(R.id.dizhi_rel).performClick();
        Dialog cityDialog = ShadowDialog.getLatestDialog();
        // Both wheel lists are filled from loaded data, so each must be non-empty before a wheel
        // position is tapped.
        idleUntil("the province and city wheels", () -> add.listShengStr.size() > 0 && add.listShiStr.size() > 0);
        tapWheel(cityDialog.findViewById(R.id.sheng_wheel), 2);
        // Choosing province position 2 reloads the cities, and the wait ends once that list holds
        // 深圳市, which city position 1 then picks, as the next assertion shows.
        idleUntil("the cities of 广东省", () -> add.listShiStr.contains("深圳市"));
        tapWheel(cityDialog.findViewById(R.id.shi_wheel), 1);
        cityDialog.findViewById(R.id.ok_bt).performClick();
        assertEquals("深圳市", ((TextView) add.findViewById(R.id.dizhi_tv)).getText().toString());

        ((EditText) add.findViewById(R.id.mingcheng_et)).setText("海景公寓");
        // The room-type wheel has its own list: position 2 gives 两居室, while position 0 gives 不限,
        // which a later test relies on.
        idleUntil("the room types", () -> add.listHuXingStr.size() > 0);
        add.findViewById(R.id.huxing_rel).performClick();
        Dialog roomDialog = ShadowDialog.getLatestDialog();
        tapWheel(roomDialog.findViewById(R.id.jingyan_wheel), 2);
        roomDialog.findViewById(R.id.ok_bt).performClick();
        assertEquals("两居室", ((TextView) add.findViewById(R.id.huxing_tv)).getText().toString());
        ((EditText) add.findViewById(R.id.mianji_et)).setText("89.5");

        RecyclerView photos = add.findViewById(R.id.fabu_rv);
        // Tapping the first photo tile starts a picker, and nextStarted() returns that intent so a
        // result can be delivered as if a picture had been chosen.
        photos.getChildAt(0).performClick();
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(pictureFile("house.png")));
        // One chosen picture gives two items, so the grid holds one tile besides the photos.
        assertEquals(2, photos.getAdapter().getItemCount());

        add.findViewById(R.id.fabu_bt).performClick();
        awaitToast("发布成功");
        // A successful save finishes the form, and Me then shows one more card, so 1 card before
        // means 2 after.
        assertTrue(add.isFinishing());
        idleUntil("the new card on Me", () -> cards.getAdapter().getItemCount() == before + 1);
        // The new house is expected at the end of the server list, at index before, with the area
        // kept as the typed string 89.5 and its first image under the test server's oss path.
        JsonObject house = serverHouses().get(before).getAsJsonObject();
        assertEquals("海景公寓", house.get("title").getAsString());
        assertEquals("深圳市", house.get("city_name").getAsString());
        assertEquals("两居室", house.get("house_name").getAsString());
        assertEquals("89.5", house.get("measure").getAsString());
        assertTrue(house.getAsJsonArray("img").get(0).getAsString().startsWith(server.baseUrl() + "oss/1"));
    }

    @Test
    public void editAHouseFromItsCardOnMe() {
        MainActivity main = openMe();
        RecyclerView cards = main.findViewById(R.id.me_fangwuxinxi_rv);
        idleUntil("the house cards", () -> cards.getChildCount() > 0);
        View card = cards.getChildAt(0);
        // A touch at the card's centre goes through the RecyclerView as a finger would, instead of
        // calling performClick on the child; a card with left 0 and width 1080 gives x 540.
        tap(cards, card.getLeft() + card.getWidth() / 2f, card.getTop() + card.getHeight() / 2f);
        AddFangWuActivity edit = follow(AddFangWuActivity.class);
        // The Me card opens the form with intentType 2, the edit mode that fills the fields from
        // the server.
        assertEquals(2, edit.getIntent().getIntExtra("intentType", 0));
        EditText name = edit.findViewById(R.id.mingcheng_et);
        // The name field stays empty until the house has loaded, so a non-empty name marks the end
        // of loading.
        idleUntil("the house from the server", () -> name.getText().length() > 0);
        assertEquals("三居室", ((TextView) edit.findViewById(R.id.huxing_tv)).getText().toString());

        // Appending to the loaded name keeps the expected title derived from server data: a name X
        // becomes X二期.
        String renamed = name.getText() + "二期";
        name.setText(renamed);
        edit.findViewById(R.id.fabu_bt).performClick();
        awaitToast("保存成功");
        assertEquals(renamed, serverHouses().get(0).getAsJsonObject().get("title").getAsString());
        // The card row may be rebuilt after the save, so the child is looked up again on each poll
        // and may briefly be null.
        idleUntil("the renamed card on Me", () -> cards.getChildAt(0) != null && renamed.equals(
                ((TextView) cards.getChildAt(0).findViewById(R.id.item_fangwu_name)).getText().toString()));
    }

    /** Opens house 1 the way the Me card does. */
    private AddFangWuActivity openHouse(int intentType) {
        // House 1 is opened for the stored login, and the helper returns only after both the room
        // types and the house's name have arrived, so callers can press buttons at once.
        storeLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFangWuActivity.class)
                .putExtra("fangwuId", 1).putExtra("intentType", intentType);
        AddFangWuActivity screen = Robolectric.buildActivity(AddFangWuActivity.class, intent).setup().get();
        idleUntil("the house and the room types", () -> screen.listHuXingStr.size() > 0
                && ((EditText) screen.findViewById(R.id.mingcheng_et)).getText().length() > 0);
        return screen;
    }

    @Test
    public void aHouseOpenedFromAMessageIsViewOnly() {
        AddFangWuActivity view = openHouse(3);
        // Mode 3 disables both text fields and hides the save button.
        assertTrue(!view.findViewById(R.id.mingcheng_et).isEnabled() && !view.findViewById(R.id.mianji_et).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.fabu_bt).getVisibility());
        RecyclerView photos = view.findViewById(R.id.fabu_rv);
        // In this mode the grid holds exactly the server's images, with no extra tile.
        assertEquals(serverHouses().get(0).getAsJsonObject().getAsJsonArray("img").size(), photos.getAdapter().getItemCount());
        // The latest dialog is kept before the taps; if either row opened a picker, the latest
        // dialog would change.
        Dialog before = ShadowDialog.getLatestDialog();
        view.findViewById(R.id.dizhi_rel).performClick();
        view.findViewById(R.id.huxing_rel).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aHouseWithoutPhotosIsRefused() {
        AddFangWuActivity edit = openHouse(2);
        // The server's photo count before the attempt, which the refused save must leave as it is.
        int saved = serverHouses().get(0).getAsJsonObject().getAsJsonArray("img").size();
        RecyclerView photos = edit.findViewById(R.id.fabu_rv);
        // Children exist only once laid out, so the test waits until every adapter item has a
        // view.
        idleUntil("the photo grid", () -> photos.getChildCount() == photos.getAdapter().getItemCount());
        // Deleting the first photo until one item remains leaves only the extra tile; 3 photos
        // plus the tile take three deletions.
        while (photos.getAdapter().getItemCount() > 1) {
            photos.getChildAt(0).findViewById(R.id.select_delete_img).performClick();
            idleUntil("the photo removed", () -> photos.getChildCount() == photos.getAdapter().getItemCount());
        }
        edit.findViewById(R.id.fabu_bt).performClick();
        // The refusal is checked with no wait, and the server's images are unchanged.
        assertToast("请上传房屋图片");
        assertEquals(saved, serverHouses().get(0).getAsJsonObject().getAsJsonArray("img").size());
    }

    @Test
    public void theFirstRoomTypeOfTheWheelIsRefusedByTheServer() {
        AddFangWuActivity edit = openHouse(2);
        // The house's current house_id, which must survive the refused save.
        int room = serverHouses().get(0).getAsJsonObject().get("house_id").getAsInt();
        edit.findViewById(R.id.huxing_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt).performClick();   // OK without turning the wheel
        // Confirming the wheel at its first position sets the text to 不限.
        assertEquals("不限", ((TextView) edit.findViewById(R.id.huxing_tv)).getText().toString());
        edit.findViewById(R.id.fabu_bt).performClick();
        awaitToast("请选择户型");
        // The form stays open with a clickable save button, so the user can pick a type and try
        // again.
        assertTrue(!edit.isFinishing() && edit.findViewById(R.id.fabu_bt).isClickable());
        assertEquals(room, serverHouses().get(0).getAsJsonObject().get("house_id").getAsInt());
    }

    /**
     * The address list the server holds for the stored token, read the same way as the houses.
     */
    private JsonArray serverAddresses() {
        return post("Personal/address_list", "token", storedToken()).getAsJsonObject("response_data").getAsJsonArray("lists");
    }

    @Test
    public void addAndEditADeliveryAddressFromTheProfile() {
        openMe().findViewById(R.id.me_user_lin).performClick();
        follow(UserActivity.class).findViewById(R.id.user_dizhi_rel).performClick();
        // The list is built from the intent the profile started and kept as a controller, so
        // pause().resume() can bring it back after each form closes.
        ActivityController<AddressGuanLiActivity> listScreen =
                Robolectric.buildActivity(AddressGuanLiActivity.class, started(AddressGuanLiActivity.class)).setup();
        RecyclerView rows = listScreen.get().findViewById(R.id.address_guanli_rv);
        int before = serverAddresses().size();
        // Waiting for exactly the server's count makes the row indexes below line up with the
        // server's order.
        idleUntil("the address list", () -> rows.getChildCount() == before);

        listScreen.get().findViewById(R.id.save).performClick();           // 新增地址
        AddressUpdateActivity form = follow(AddressUpdateActivity.class);
        ((EditText) form.findViewById(R.id.name_et)).setText("李四");
        ((EditText) form.findViewById(R.id.mobile_et)).setText("13900000009");
        form.findViewById(R.id.dizhi_rel).performClick();
        // The region comes from a separate screen with a free-text field, and its confirm button
        // writes the text into the form's dizhi_tv.
        AddressSelectActivity region = follow(AddressSelectActivity.class);
        ((EditText) region.findViewById(R.id.address_select_et)).setText("浙江省杭州市西湖区");
        region.findViewById(R.id.address_queding_bt).performClick();
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.dizhi_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.xiangxi_et)).setText("文三路88号");
        form.findViewById(R.id.save).performClick();
        // The form finishes only after the save completes, so the toast is checked after that.
        idleUntil("the saved address", () -> form.isFinishing());
        assertToast("保存成功");

        // The test relies on the list reloading on resume, and the new row is expected last, at
        // index before, with the region and the detail joined.
        listScreen.pause().resume();
        idleUntil("the new row", () -> rows.getChildCount() == before + 1);
        View row = rows.getChildAt(before);
        assertEquals("浙江省杭州市西湖区文三路88号", ((TextView) row.findViewById(R.id.item_addressguanli_address)).getText().toString());

        // The row's edit icon reopens the form filled with that address, so the name comes back
        // without typing.
        row.findViewById(R.id.item_addressguanli_bianji_img).performClick();
        AddressUpdateActivity edit = follow(AddressUpdateActivity.class);
        assertEquals("李四", ((TextView) edit.findViewById(R.id.name_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.xiangxi_et)).setText("文三路90号");
        edit.findViewById(R.id.save).performClick();
        idleUntil("the edited address", () -> edit.isFinishing());
        listScreen.pause().resume();
        idleUntil("the edited row", () -> "浙江省杭州市西湖区文三路90号".equals(((TextView) rows.getChildAt(before)
                .findViewById(R.id.item_addressguanli_address)).getText().toString()));
        // Editing replaced the row rather than adding one, so the server still holds exactly one
        // more address than at the start.
        assertEquals(before + 1, serverAddresses().size());
    }

    @Test
    public void theOrderPagePicksAnAddressAndGetsTheRowBack() {
        storeLogin();
        Intent order = new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class)
                .putExtra("url", Api.H5_ADDRESS + "placeOrder?token=" + storedToken() + "&id=1&type=1&num=1&attrvalid_arr=&ids=")
                .putExtra("title", "提交订单");
        AllWebActivity page = Robolectric.buildActivity(AllWebActivity.class, order).setup().get();
        page.selectAddress();                       // the page's script calls androidJs.selectAddress()
        AddressGuanLiActivity pick = follow(AddressGuanLiActivity.class);
        // Opened from the order page, the list acts as a picker with intentType 1, and tapping a
        // row finishes it.
        assertEquals(1, pick.getIntent().getIntExtra("intentType", 0));
        RecyclerView rows = pick.findViewById(R.id.address_guanli_rv);
        idleUntil("the address list", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // The clock is advanced before the WebView's last evaluated script is read, so the picked
        // row can reach the page first.
        advance(100);
        String js = shadowOf((WebView) page.findViewById(R.id.webview)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:getAddress('") && js.endsWith("')"));
        // The prefix javascript:getAddress(' is 23 characters and the suffix ') is 2, so the
        // substring is the row's JSON, which must match the server's first address.
        JsonObject row = JsonParser.parseString(js.substring(23, js.length() - 2)).getAsJsonObject();
        JsonObject first = serverAddresses().get(0).getAsJsonObject();
        assertEquals(first.get("id").getAsInt(), row.get("id").getAsInt());
        assertEquals(first.get("consignee_name").getAsString(), row.get("consignee_name").getAsString());
        assertEquals(first.get("region").getAsString(), row.get("region").getAsString());
    }

    @Test
    public void thePrizeRecordPicksAnAddressForARealPrize() {
        storeLogin();
        JiangPinJiluActivity prizes = Robolectric.buildActivity(JiangPinJiluActivity.class).setup().get();   // 中奖记录
        RecyclerView records = prizes.findViewById(R.id.fuxing_order_rv);
        idleUntil("the prize records", () -> records.getChildCount() > 0);
        View record = null;
        // Only records whose 填写地址 button is shown can take an address, and the loop keeps the last
        // such row.
        for (int i = 0; i < records.getChildCount(); i++) {
            if (records.getChildAt(i).findViewById(R.id.item_jilu_dizhi_bt).isShown()) record = records.getChildAt(i);
        }
        record.findViewById(R.id.item_jilu_dizhi_bt).performClick();      // 填写地址
        AddressGuanLiActivity pick = follow(AddressGuanLiActivity.class);
        // From the prize record the list opens with intentType 2, and a tap again picks a row and
        // finishes.
        assertEquals(2, pick.getIntent().getIntExtra("intentType", 0));
        RecyclerView rows = pick.findViewById(R.id.address_guanli_rv);
        idleUntil("the address list", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        JsonObject first = serverAddresses().get(0).getAsJsonObject();
        // An effectively final copy, because record is reassigned in the loop and a lambda cannot
        // capture it.
        View picked = record;
        idleUntil("the record with its address", () -> picked.findViewById(R.id.item_jilu_userdizhi).isShown());
        assertEquals(first.get("consignee_name").getAsString(),
                ((TextView) picked.findViewById(R.id.item_jilu_username)).getText().toString());
        // The record shows the region and the detailed address joined, for example 浙江省杭州市西湖区
        // followed by 文三路88号.
        assertEquals(first.get("region").getAsString() + first.get("address").getAsString(),
                ((TextView) picked.findViewById(R.id.item_jilu_userdizhi)).getText().toString());
    }

    /** The new-address form, opened from the list as 新增地址 does. */
    private AddressUpdateActivity newAddressForm(String name, String phone, String detail) {
        // The form is built directly with intentType 1, the mode used for a new address, and its
        // fields are typed but no region is picked, which is left to each test.
        storeLogin();
        AddressUpdateActivity form = Robolectric.buildActivity(AddressUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressUpdateActivity.class).putExtra("intentType", 1)).setup().get();
        ((EditText) form.findViewById(R.id.name_et)).setText(name);
        ((EditText) form.findViewById(R.id.mobile_et)).setText(phone);
        ((EditText) form.findViewById(R.id.xiangxi_et)).setText(detail);
        return form;
    }

    @Test
    public void anAddressWithoutARegionIsRefused() {
        AddressUpdateActivity form = newAddressForm("王五", "13900000008", "1号楼");
        int before = serverAddresses().size();
        // Without a region the save is refused at once with 请填写地址, and the server count does not
        // change.
        form.findViewById(R.id.save).performClick();
        assertToast("请填写地址");
        assertTrue(!form.isFinishing());
        assertEquals(before, serverAddresses().size());
    }

    @Test
    public void aPhoneTheServerRefusesShowsItsMessageAndKeepsTheForm() {
        // Every field but the five-digit phone is valid, so the refusal is about the phone.
        AddressUpdateActivity form = newAddressForm("王五", "12345", "1号楼");
        form.findViewById(R.id.dizhi_rel).performClick();
        AddressSelectActivity region = follow(AddressSelectActivity.class);
        ((EditText) region.findViewById(R.id.address_select_et)).setText("上海市浦东新区");
        region.findViewById(R.id.address_queding_bt).performClick();
        int before = serverAddresses().size();
        form.findViewById(R.id.save).performClick();
        // The toast is waited for rather than checked at once, because it comes with the save's
        // reply; the form stays open and no address is added.
        awaitToast("请输入正确的手机号");
        assertTrue(!form.isFinishing());
        assertEquals(before, serverAddresses().size());
    }
}
