/*
 * Fills the about screen. The version label is set directly from AppUtils. The notice body is
 * requested from XieYiPresenter; on a status-1 reply it is unescaped, wrapped into a full HTML
 * page and loaded into the WebView.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.services.AppUtils;
import com.hr.zhinengjiaju5G.ui.presenter.XieYiPresenter;
import com.hr.zhinengjiaju5G.ui.view.XieYiView;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 类描述：关于我们
 * Shows the app's name and version, and the "about" notice (id 3) below them.
 */
public class AboutActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.about_banben_tv)
    TextView banbenTv;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    private void initView() {
        title.setText("关于我们");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // AppUtils returns an empty name when the package cannot be read, leaving just the label
        // prefix.
        banbenTv.setText("当前版本 " + AppUtils.getCurrentVersionName(this));

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // Resources in the page are loaded without using the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mvpPresenter.showFuWeb(3);
    }

    /**
     * Adds a viewport at device width and caps images at the screen width so the server's HTML
     * fits a phone.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void getFuWebSuccess(WebFuEntity entity) {
        if (entity.getStatus() == 1) {
            // The value arrives with HTML entities escaped; unescapeHtml4 turns them back into
            // markup before wrapping, e.g. &lt;p&gt; becomes <p>.
            String html = getHtmlData(StringEscapeUtils.unescapeHtml4("" + entity.getResponse_data().getValue()));
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            Toast.makeText(AboutActivity.this, entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On failure nothing is shown and the WebView stays empty.
     */
    @Override
    public void getFuWebFail(String msg) {

    }
}
