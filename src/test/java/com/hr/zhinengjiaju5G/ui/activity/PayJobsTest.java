/*
 * Runs the shopping flow from a product page through the cart and the order page into the pay
 * screen, ZhiFuActivity, and then the pay screen's payment choices. The web pages are driven by
 * calling their JavaScript bridge methods directly, and each resulting start is read with
 * nextStarted or opened with follow. Pay-screen tests enter through payScreen, which signs in,
 * opens an order page, and calls toShopPay with a total, an instalment flag and an order number.
 * Instalment tests fill name and phone and feed four photo slots through pickPhoto before
 * submitting.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.ui.activity.me.AddressGuanLiActivity;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.ui.webview.CartWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a product through the cart to an order (H5 bridge), and paying it on ZhiFuActivity. */
public class PayJobsTest extends AppTestSupport {

    // ------------------------------------------------------------------ cart to order

    @Test
    public void aProductGoesThroughTheCartToAnOrderAndOnToPayment() {
        signedInMain();
        AllWebActivity product = open(AllWebActivity.class, productIntent(1));
        // goToCart must open CartWebActivity. follow opens the activity that was just started, so
        // the cart here is a real instance and not just an intent.
        bridge(product).goToCart();
        CartWebActivity cart = follow(CartWebActivity.class);
        WebView cartPage = cart.findViewById(R.id.webview);
        assertEquals(h5("cart?token=" + storedToken()), shadowOf(cartPage).getLastLoadedUrl());
        assertTrue(texts(cart).contains("购物车"));
        // The cart registers itself on its WebView under the name "androidJs", so the test fetches
        // that interface from the shadow WebView and calls it as the page would.
        CartWebActivity cartBridge = (CartWebActivity) shadowOf(cartPage).getJavascriptInterface("androidJs");
        cartBridge.goShopInfo("3");
        assertEquals(h5("product?token=" + storedToken() + "&id=3"), nextStarted().getStringExtra("url"));

        // The JSON fields become URL parameters in a fixed order: id, type, num, attrvalid_arr,
        // ids. An empty attrvalid_arr still appears as "attrvalid_arr=".
        cartBridge.submitOrder("{\"id\":1,\"type\":2,\"num\":2,\"ids\":\"3,5\",\"attrvalid_arr\":\"\"}");
        AllWebActivity order = follow(AllWebActivity.class);
        assertEquals(h5("placeOrder?token=" + storedToken() + "&id=1&type=2&num=2&attrvalid_arr=&ids=3,5"),
                shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(texts(order).contains("提交订单"));

        // Each JSON field maps to a pay-screen extra: total_price 2598 becomes intentJinE 2598.0,
        // is_stages 0 becomes isFenqi 0, and order_sn becomes orderNumber.
        bridge(order).toShopPay("{\"total_price\":2598,\"is_stages\":0,\"type\":1,\"order_sn\":\"SN2598\"}");
        Intent pay = nextStarted();
        assertEquals(ZhiFuActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("intoType", 0));
        assertEquals(3, pay.getIntExtra("intentType", 0));
        assertEquals(2598.0, pay.getDoubleExtra("intentJinE", 0), 0);
        assertEquals(0, pay.getIntExtra("isFenqi", -1));
        assertEquals("SN2598", pay.getStringExtra("orderNumber"));
        // Once payment starts, the order page finishes and the cart page underneath reloads
        // exactly once, so the items just ordered drop out of it.
        assertTrue(order.isFinishing());
        assertEquals(1, shadowOf(cartPage).getReloadInvocations());
    }

    @Test
    public void buyingNowTakesTheAddressPickedForTheOrderToItsPageAsJson() {
        signedInMain();
        AllWebActivity product = open(AllWebActivity.class, productIntent(1));
        bridge(product).submitOrder("{\"id\":1,\"type\":1,\"num\":1,\"ids\":\"\",\"attrvalid_arr\":\"4\"}");
        AllWebActivity order = follow(AllWebActivity.class);
        assertEquals(h5("placeOrder?token=" + storedToken() + "&id=1&type=1&num=1&attrvalid_arr=4&ids="),
                shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl());
        // selectAddress starts the address list with intentType 1, which is the mode the test
        // expects for picking an address rather than managing one.
        bridge(order).selectAddress();
        Intent pick = nextStarted();
        assertEquals(1, pick.getIntExtra("intentType", 0));
        AddressGuanLiActivity addresses = open(AddressGuanLiActivity.class, pick);
        // The first saved address is fetched from the server, so its name can be waited for on
        // screen and its fields compared afterwards.
        JsonObject first = post("Personal/address_list", "token", storedToken())
                .getAsJsonObject("response_data").getAsJsonArray("lists").get(0).getAsJsonObject();
        String name = first.get("consignee_name").getAsString();
        idleUntil("the saved addresses", () -> shows(addresses, name));

        // Tapping an address closes the list. advance(100) then lets the queued work run that
        // hands the address back to the order page.
        tapRow(addresses, name);
        assertTrue(addresses.isFinishing());
        advance(100);
        String script = shadowOf((WebView) order.findViewById(R.id.webview)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:getAddress('") && script.endsWith("')"));
        // The prefix "javascript:getAddress('" is 23 characters long and the suffix "')" is 2, so
        // the substring is exactly the JSON argument passed to the page.
        JsonObject handed = JsonParser.parseString(script.substring(23, script.length() - 2)).getAsJsonObject();
        for (String field : new String[]{"id", "consignee_name", "consignee_phone", "region", "address"}) {
            assertEquals(field, first.get(field).getAsString(), handed.get(field).getAsString());
        }
    }

    @Test
    public void payingFromAPageOtherThanTheNewOrderKeepsThatPageOpen() {
        signedInMain();
        // This order page is opened straight from an intent rather than through submitOrder, and
        // after toShopPay it must stay open.
        AllWebActivity order = open(AllWebActivity.class, placeOrderIntent());
        bridge(order).toShopPay("{\"total_price\":99.5,\"is_stages\":1,\"type\":2,\"order_sn\":\"SN995\"}");
        Intent pay = nextStarted();
        assertEquals(ZhiFuActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("isFenqi", 0));
        assertFalse(order.isFinishing());
    }

    // ------------------------------------------------------------------ paying an order

    @Test
    public void payingAnOrderByAlipayShowsTheUnpaidResultAndStays() {
        // System.nanoTime makes the order number unique on each run, so the server sees a fresh
        // order every time.
        ZhiFuActivity pay = payScreen(1200, 0, "SN-ALI-" + System.nanoTime());
        // The total is passed as the double 1200, which the screen shows as "1200.0". The
        // instalment option must be hidden when is_stages is 0.
        assertTrue(texts(pay).containsAll(Arrays.asList("1200.0", "微信支付", "支付宝支付", "余额支付")));
        assertFalse(texts(pay).contains("线下分期"));

        // With Alipay chosen under Robolectric, the payment cannot complete. The screen must
        // report the failure, stay open and start nothing.
        pay.findViewById(R.id.zhifu_zhifubao_rel).performClick();
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void weChatPayThatCannotStartShowsTheFailure() {
        ZhiFuActivity pay = payScreen(1200, 0, "SN-WX-" + System.nanoTime());
        // No method is tapped first, so the default choice is used, and it ends in the same
        // failure toast.
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void balancePaymentIsNotOpenYet() {
        ZhiFuActivity pay = payScreen(1200, 0, "SN-YUE");
        pay.findViewById(R.id.zhifu_yue_rel).performClick();
        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("暂未开放，敬请期待");
        // Choosing balance payment shows only a not-yet-available message and never gets as far as
        // a payment attempt.
        assertFalse(ShadowToast.showedToast("支付失败"));
    }

    @Test
    public void aPaymentTheServerRefusesShowsItsMessage() {
        // An empty order number makes the server refuse the payment, and its message is shown as a
        // toast.
        ZhiFuActivity pay = payScreen(1200, 0, "");
        pay.findViewById(R.id.zhifu_bt).performClick();
        awaitToast("订单号不能为空");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theInstalmentPlanFollowsThePeriodChosen() {
        // With is_stages 1, the offline-instalment option appears. Picking it loads the period
        // list, whose first entry, 3 periods, is selected by default.
        ZhiFuActivity pay = payScreen(1200, 1, "SN-PLAN");
        pay.findViewById(R.id.zhifu_xianxia_rel).performClick();
        TextView period = pay.findViewById(R.id.fenqi_qishu);
        TextView due = pay.findViewById(R.id.fenqi_yinghuan);
        idleUntil("the periods", () -> "3期".equals(period.getText().toString()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.zhifu_xianxia_lin).getVisibility());
        // For a total of 1200, 3 periods shows 402.00 due and 12 periods shows 100.40. These are
        // the figures the test pins for each period count.
        assertEquals("应还￥402.00", due.getText().toString());

        pay.findViewById(R.id.fenqi_qishu_Rel).performClick();
        View periods = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // advance(100) lets the dialog's list bind its rows before their texts are read.
        advance(100);
        assertTrue(texts(periods).containsAll(Arrays.asList("3期", "6期", "12期", "24期")));
        tapRow(periods, "12期");
        assertEquals("12期", period.getText().toString());
        assertEquals("应还￥100.40", due.getText().toString());

        pay.findViewById(R.id.fenqi_jihua_Rel).performClick();
        Dialog plan = ShadowDialog.getLatestDialog();
        advance(100);
        // The plan dialog lists one row per period, so 12 periods gives 12 rows.
        assertEquals(12, ((RecyclerView) plan.findViewById(R.id.dialog_fenqi_qishu_rv)).getAdapter().getItemCount());
        assertTrue(texts(plan.getWindow().getDecorView()).containsAll(Arrays.asList("第1期", "应该还￥100.40")));
    }

    @Test
    public void anInstalmentNeedsNameAndPhoneThenTheIdPhotos() {
        ZhiFuActivity pay = payScreen(1200, 1, "SN-CHECK");
        pay.findViewById(R.id.zhifu_xianxia_rel).performClick();
        idleUntil("the periods", () -> "3期".equals(((TextView) pay.findViewById(R.id.fenqi_qishu)).getText().toString()));
        // The checks run in order: name and phone are checked first, and the ID photos only once
        // both are filled in.
        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("请输入姓名或手机号");

        ((EditText) pay.findViewById(R.id.fenqi_name_et)).setText("张三");
        ((EditText) pay.findViewById(R.id.fenqi_shouji_et)).setText(PHONE);
        pay.findViewById(R.id.zhifu_bt).performClick();
        assertToast("请上传身份证图片");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anInstalmentApplicationUploadsItsProofsAndOpensMyOrders() throws IOException {
        ZhiFuActivity pay = payScreen(1200, 1, "SN-FQ-" + System.nanoTime());
        pay.findViewById(R.id.zhifu_xianxia_rel).performClick();
        idleUntil("the periods", () -> "3期".equals(((TextView) pay.findViewById(R.id.fenqi_qishu)).getText().toString()));
        ((EditText) pay.findViewById(R.id.fenqi_name_et)).setText("张三");
        ((EditText) pay.findViewById(R.id.fenqi_shouji_et)).setText(PHONE);
        // All four photo slots are filled before submitting, and the ID front and back are among
        // them.
        pickPhoto(pay, R.id.fenqi_shenfenzheng_zheng, "id-front.jpg");
        pickPhoto(pay, R.id.fenqi_shenfenzheng_fan, "id-back.jpg");
        pickPhoto(pay, R.id.fenqi_laodonghetong, "contract.jpg");
        pickPhoto(pay, R.id.fenqi_qitazhengming, "other.jpg");

        pay.findViewById(R.id.zhifu_bt).performClick();
        // A successful application opens my orders with type 1 and closes the pay screen.
        awaitToast("提交成功");
        Intent orders = nextStarted();
        assertEquals(AllWebActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(h5("myOrder?token=" + storedToken() + "&type=1"), orders.getStringExtra("url"));
        assertEquals("我的订单", orders.getStringExtra("title"));
        assertTrue(pay.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The order page as a product page or the cart opens it for one product. */
    private static Intent placeOrderIntent() {
        // This matches the URL a product page's submitOrder builds for one unit with id 1, type 1
        // and empty attribute and ids parameters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class);
        intent.putExtra("url", h5("placeOrder?token=" + storedToken() + "&id=1&type=1&num=1&attrvalid_arr=&ids="));
        intent.putExtra("title", "提交订单");
        return intent;
    }

    /** The pay screen as an order page's toShopPay opens it. */
    private ZhiFuActivity payScreen(double total, int instalments, String orderNumber) {
        signedInMain();
        AllWebActivity order = open(AllWebActivity.class, placeOrderIntent());
        // The total is concatenated as a double, so 1200 becomes "1200.0" inside the JSON.
        bridge(order).toShopPay("{\"total_price\":" + total + ",\"is_stages\":" + instalments
                + ",\"type\":1,\"order_sn\":\"" + orderNumber + "\"}");
        return follow(ZhiFuActivity.class);
    }

    /** Taps a photo slot and picks a picture in the picker the app opens. */
    private static void pickPhoto(ZhiFuActivity pay, int slot, String name) throws IOException {
        // A small file is written to the app's cache directory, so the result URI points at a file
        // that really exists.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(("photo " + name).getBytes("UTF-8"));
        }
        pay.findViewById(slot).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(pay).getNextStartedActivityForResult();
        // Tapping a slot must open a chooser for a result.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // This drains the same start from the plain started-activity queue, so the chooser is not
        // picked up by a later nextStarted call.
        nextStarted();
        // The chooser's own intent is fed back with RESULT_OK and the file URI, so the screen
        // handles it as the request it sent.
        shadowOf(pay).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
