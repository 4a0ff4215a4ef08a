/*
 * Displays one of eight server-provided text pages in a WebView, chosen by the "intentType" extra.
 * The intent value sets the title and is passed unchanged to XieYiPresenter.showFuWeb. The
 * presenter answers through getFuWebSuccess. On status 1, showData unescapes the returned HTML,
 * wraps it in a page with a mobile viewport and loads it. It also installs a WebViewClient that
 * reloads the same content if the main frame fails. onDestroy removes the JavaScript bridge and
 * destroys the WebView.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.ui.presenter.XieYiPresenter;
import com.hr.zhinengjiaju5G.ui.view.XieYiView;

import org.apache.commons.lang3.StringEscapeUtils;

public class XieYiActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {


    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Only the values 1 to 8 are recognised. Any other value leaves the title unchanged and
     * requests no page.
     */
    int intentType ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        // When the extra is missing, the default of 1 selects the privacy-policy page.
        intentType = getIntent().getIntExtra("intentType",1);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }
    @SuppressLint("JavascriptInterface")
    private void initView() {

        // Each branch sends the same number it tests to showFuWeb. For example, intentType 3 sets
        // the title "关于我们" and requests page 3.
        if(intentType==1) {
            title.setText("隐私条款");
            mvpPresenter.showFuWeb(1);
        }else if(intentType==2)
        {
            title.setText("用户协议");
            mvpPresenter.showFuWeb(2);
        }else if(intentType==3)
        {
            title.setText("关于我们");
            mvpPresenter.showFuWeb(3);
        }else if(intentType==4)
        {
            title.setText("设计师入驻须知");
            mvpPresenter.showFuWeb(4);
        }else if(intentType==5)
        {
            title.setText("装潢公司入驻须知");
            mvpPresenter.showFuWeb(5);
        }else if(intentType==6)
        {
            title.setText("商家入驻须知");
            mvpPresenter.showFuWeb(6);
        }else if(intentType==7)
        {
            title.setText("平台分期协议");
            mvpPresenter.showFuWeb(7);
        }else if(intentType==8)
        {
            title.setText("积分规则说明");
            mvpPresenter.showFuWeb(8);
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is enabled so that page scripts run and can reach the "androidJs" object
        // added at the end of this method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);              // 开启 DOM storage API 功能
        //完全可视化视图，告诉WebView使用WebView调用的布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //隐藏 WebView 组件提供的缩放控件,默认为true
        webSettings.setDisplayZoomControls(false);
        //不使用缓存，总是从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置告知浏览器，我支持file协议
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启DatabaseAPI, 设置API类型。
        webSettings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. The setting blocks
        // loading http resources into a secure page.
        if(Build.VERSION.SDK_INT >= 21){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //javaScript主动调用安卓的本地方法
        mWebView.addJavascriptInterface(this,"androidJs");


    }

    /**
     * The server text may be entity-escaped. unescapeHtml4 turns "&lt;p&gt;" back into "<p>"
     * before getHtmlData wraps it into a full document.
     */
    private void showData(final String HTMLcontent )
    {

        final String lastHtmlData = getHtmlData(StringEscapeUtils.unescapeHtml4(HTMLcontent));

        // Because the base URL is null, the markup loads as data and not from any web address.
        mWebView.loadDataWithBaseURL(null, lastHtmlData, "text/html", "utf-8", null);

        // The client is created on every showData call, and it captures this call's HTMLcontent so
        // that onReceivedError can reload exactly that content.
        mWebView.setWebViewClient(new WebViewClient() {
            // 是否在APP中的webview继续跳转页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("ddddddddddddddddddd","22222222222222222");
                // Clicked links load in this same WebView instead of opening another app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("ddddddddddddddddddd","00000000000000000");

                // Only a failure of the main page triggers a reload. Errors on sub-resources such
                // as a single image are ignored.
                if (request.isForMainFrame()) {
                    showData(HTMLcontent);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("ddddddddddddddddddd","1111111111111111111111");
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // History is cleared after each update, so the WebView keeps no back entries
                // between loaded pages.
                view.clearHistory();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("ddddddddddddddddddd","ddddddddddddddddddddd");

            }
        });




    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and loading is stopped before destroy(), and both happen before
        // super.onDestroy while the WebView is still attached.
        mWebView.removeJavascriptInterface("androidJs");
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport locks the page to the device width with zooming off. The CSS caps images at
        // 100% width with auto height, so a 1200px-wide picture shrinks to the screen width and
        // keeps its proportions.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }
    @Override
    public void getFuWebSuccess(WebFuEntity baseEntity) {

        // On status 1 the response value is treated as the HTML body. Any other status only shows
        // the server's error message.
        if(baseEntity.getStatus()==1)
        {
            showData(""+baseEntity.getResponse_data().getValue());
        }else
        {
            Toast.makeText(XieYiActivity.this,baseEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getFuWebFail(String BaseEntity) {

    }
}
