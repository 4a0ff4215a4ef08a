package com.hr.zhinengjiaju5G.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat payment: regWX prepares the WeChat API, pay sends the order the server signed. The
 * result comes back through WeChat's own callback activity. When WeChat does not take the request
 * (not installed, or the request is refused) no answer will come, so the payment is reported as
 * failed at once on the bus key "zhifuResult" (2), as ZFBUtils reports an unpaid order.
 */
public class WXPayHelper {

    /** The app id registered with WeChat. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mApi;

    public void regWX(Activity activity) {
        mApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    /**
     * @param orderJson the signed order: appid (optional), partnerid, prepayid, package, noncestr,
     *                  timestamp, sign
     * @param appId     the app id used when the order carries none
     * @throws JSONException when orderJson is not such an object
     */
    public void pay(String orderJson, String appId) throws JSONException {
        if (mApi == null) {
            throw new IllegalStateException("regWX must be called before pay");
        }
        JSONObject json = new JSONObject(orderJson);
        PayReq req = new PayReq();
        req.appId = json.optString("appid", "");
        if (TextUtils.isEmpty(req.appId)) {
            req.appId = appId;
        }
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.optString("package", "Sign=WXPay");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        mApi.registerApp(req.appId);
        if (!mApi.sendReq(req)) {
            RxFlowableBus.getInstance().post("zhifuResult", 2);
        }
    }
}
