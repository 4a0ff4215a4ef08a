/*
 * Opens the page given by the "url" extra in a WebView with JavaScript, DOM storage and no cache.
 * Links open in the same view. The back button and the hardware back key both step back through
 * the page history and leave the activity only at the first page. The title bar shows the "title"
 * extra when it is not empty, otherwise the title the page reports.
 */
package com.hr.zhinengjiaju5G.ui.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.presenter.WebViewPresenter;
import com.hr.zhinengjiaju5G.ui.view.WebActivityView;
import com.nanchen.compresshelper.StringUtil;

/**
 * 类描述：网页
 * Shows the "url" extra in a WebView. The title bar shows the "title" extra, or the page's own
 * title when no title is given (the Home banner passes only url and flag).
 */
public class WebViewActivity extends BaseMvpActivity<WebViewPresenter> implements WebActivityView {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;

    String url;
    String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound views, so it runs only after the layout is set.
        setContentView(R.layout.activity_webview);
        initView();
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        titleName = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A missing title shows as empty text for now; onReceivedTitle fills it in once the page
        // reports its own title.
        titleTv.setText(titleName == null ? "" : titleName);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back through the pages opened inside this view first, and closes the
                // activity only when there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load come from the network, so every page is fresh but nothing
        // works offline.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http scripts, images or
        // frames.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is used only when no title extra was given; an empty extra
                // counts as none. For example, with title "" the bar shows whatever title the page
                // reports.
                if (TextUtils.isEmpty(titleName) && titleTv != null && title != null) {
                    titleTv.setText(title);
                }
            }
        });

        // A null or empty url leaves the view blank and opens no page.
        if (!StringUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the on-screen back button: steps back in history when it can, otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void queryUserInfoSuccess(UserEntity model) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }
}
