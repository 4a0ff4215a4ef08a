package com.hr.zhinengjiaju5G.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.WebViewPresenter;
import com.hr.zhinengjiaju5G.ui.view.WebActivityView;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：购物车 (H5)
 * Shows the cart page given as "url" with the "title" extra. When an order is paid in the
 * AllWebActivity opened from here, it posts "cartShuaXin" 1 and the cart page reloads.
 * The page talks back through "androidJs": goods detail, check-out and back.
 */
public class CartWebActivity extends BaseMvpActivity<WebViewPresenter> implements WebActivityView {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;

    String url;
    boolean needClearHistory = false;

    Flowable<Integer> flowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_web);
        RxListener();
        initView();
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("cartShuaXin");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 1 && webView != null) {
                    needClearHistory = true;
                    webView.reload();
                }
            }
        });
    }

    private void initView() {
        titleTv.setText(getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.addJavascriptInterface(this, "androidJs");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }
        });

        if (!StringUtil.isEmpty(url)) {
            needClearHistory = true;
            webView.loadUrl(url);
        }
    }

    @JavascriptInterface
    public void goback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * A cart row: opens the goods detail page.
     */
    @JavascriptInterface
    public void goShopInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(CartWebActivity.this, "user", "token");
                Intent mIntent = new Intent(CartWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "product?token=" + token + "&id=" + name);
                mIntent.putExtra("hideTitle", 1);
                mIntent.putExtra("title", "商品详情");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Check-out of the chosen cart rows: opens the order page in AllWebActivity, whose payment
     * posts "cartShuaXin" back here. The JSON is the one the goods page sends (id, type, num, ids,
     * attrvalid_arr).
     */
    @JavascriptInterface
    public void submitOrder(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + name);
                try {
                    JSONObject jsonObject = new JSONObject(name);
                    int goods_id = jsonObject.getInt("id");
                    int goods_type = jsonObject.getInt("type");
                    int goods_num = jsonObject.getInt("num");
                    String ids = jsonObject.getString("ids");
                    String attrvalid_arr = jsonObject.getString("attrvalid_arr");

                    String token = SpStorage.getStringValue(CartWebActivity.this, "user", "token");
                    Intent mIntent = new Intent(CartWebActivity.this, AllWebActivity.class);
                    mIntent.putExtra("url", Api.H5_ADDRESS + "placeOrder?token=" + token + "&id=" + goods_id + "&type=" + goods_type + "&num=" + goods_num + "&attrvalid_arr=" + attrvalid_arr + "&ids=" + ids);
                    mIntent.putExtra("title", "提交订单");
                    startActivity(mIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 24 && keyCode != 25 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("cartShuaXin", flowable);
    }

    @Override
    public void queryUserInfoSuccess(UserEntity model) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }
}
