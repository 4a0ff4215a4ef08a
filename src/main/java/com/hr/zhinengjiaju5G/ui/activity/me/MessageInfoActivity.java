/*
 * Shows one message in detail. The title and a formatted date come from the
 * MessageEntity.DataBean2 passed in the launching Intent, and the body is requested through
 * MessagePresenter by the message id. When getMassageInfoSuccess reports status 1, showData
 * unescapes the HTML, wraps it in a mobile page shell and loads it into the WebView, then posts a
 * "MSGRefresh" event on RxFlowableBus. Back presses, from the toolbar button or the hardware key,
 * step back through WebView history before closing the screen, and onDestroy tears the WebView
 * down.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.MessageEntity;
import com.hr.zhinengjiaju5G.model.MessageInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageSheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.MessagePresenter;
import com.hr.zhinengjiaju5G.ui.view.MessageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

public class MessageInfoActivity  extends BaseMvpActivity<MessagePresenter> implements MessageView {


    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.messageinfo_title)
    TextView titleTv;
    @BindView(R.id.messageinfo_time)
    TextView timeTv;

    /**
     * The message the caller put under the extra "messageBean". initView reads it at once, so
     * launching without that extra ends in a NullPointerException.
     */
    MessageEntity.DataBean2 dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messageinfo);
        dataBean = (MessageEntity.DataBean2) getIntent().getSerializableExtra("messageBean");
        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void initView() {
        title.setText("详情");
        titleTv.setText(""+dataBean.getTitle());
        timeTv.setText(""+stampToDate(dataBean.getCtime()));
        // Asks for the full body by message id; getMassageInfoSuccess renders the reply.
        mvpPresenter.getmessageInfo(dataBean.getId());

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar button and onKeyDown follow the same rule: go back inside the
                // WebView while it has history, otherwise close the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

                    mWebView.setNestedScrollingEnabled(false);
                    WebSettings settings = mWebView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
                    // A wide viewport plus overview mode start the page zoomed to the screen
                    // width. The viewport meta tag from getHtmlData sets that width to the device
                    // width.
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存

                    settings.setAllowFileAccess(false);// 不允许访问本地文件
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
                    settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
                    settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
                    settings.setDatabaseEnabled(true);// 开启database storage API功能

        // Compatibility mode lets a secure page still load some insecure subresources, such as
        // images. The setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // lollipop, means api>=21
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes this activity to page scripts under the name androidJs, only on API 17 and
        // above; onDestroy removes it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(this, "androidJs");
        }
    }

    /**
     * unescapeHtml4 turns entity text such as "&lt;p&gt;" back into "<p>", and getHtmlData adds
     * the page shell. The null base URL loads the result as an inline document. Each call installs
     * a new WebViewClient that replaces the previous one.
     */
    private void showData(String HTMLcontent){
        String content = getHtmlData(StringEscapeUtils.unescapeHtml4(HTMLcontent));
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        mWebView.setWebViewClient(new WebViewClient() {

            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ddddddddddddddddddd","22222222222222222");
                // Links with any scheme other than http or https, for example "tel:", are
                // swallowed by returning true, so nothing opens. Web links load in this same
                // WebView.
                String scheme = Uri.parse(url).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("ddddddddddddddddddd","00000000000000000");
                // Only a failure of the main document reloads the same HTML through showData.
                // Failed images or scripts are ignored.
                if (request.isForMainFrame()) {
                    showData(HTMLcontent);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("ddddddddddddddddddd","1111111111111111111111");
                return super.shouldInterceptRequest(view, request);
            }

            /**
             * 更新访问历史时清空历史记录
             */
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Wipes the history each time it changes. This is the history that canGoBack
                // consults in the back button and onKeyDown.
                super.doUpdateVisitedHistory(view, url, isReload);
                view.clearHistory();
            }

            /**
             *
             *加载结束的时候会调用
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("ddddddddddddddddddd","ddddddddddddddddddddd");
            }

        });
    }

    @Override
    protected void onDestroy() {
        mWebView.removeJavascriptInterface("androidJs");
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }
    /**
     * The viewport matches the device width at scale 1 with user scaling off. The CSS caps every
     * image at the page width and keeps its aspect ratio, so a 2000-pixel-wide picture shrinks to
     * fit the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";

        return head + bodyHTML + foot;
    }


    @Override
    public void getMassageInfoSuccess(final MessageInfoEntity messageInfoEntity) {
        // Status 1 renders the content and posts "MSGRefresh" with value 1 to whoever listens on
        // RxFlowableBus. Any other status shows error_msg as a toast. The "" + prefix turns a null
        // value into the text "null" instead of throwing.
        if (messageInfoEntity.getStatus() == 1){
            showData(""+messageInfoEntity.getResponse_data().getContent());
            RxFlowableBus.getInstance().post("MSGRefresh",1);
        }else{
            Toast.makeText(this,""+messageInfoEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The rest of MessageView is left empty. This screen requests only one message's detail, and a
     * failed request leaves the page blank.
     */
    @Override
    public void getMassageInfoFail(String error) {

    }

    @Override
    public void getMassageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getMassageListFail(String error) {

    }

    @Override
    public void getMassageSheJiInfoSuccess(MessageSheJiShiInfoEntity messageSheJiShiInfoEntity) {

    }

    @Override
    public void getMassageSheJiInfoFail(String error) {

    }

    @Override
    public void queryMessageWeiDuSuccess(MessageWeiDuEntity messageWeiDuEntity) {

    }

    @Override
    public void queryMessageWeiDuFail(String error) {

    }

    @Override
    public void toSheJiOverSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toSheJiOverDuFail(String error) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 24 and 25 go straight to default handling. Every other key, Back included,
        // first pops WebView history and is consumed if that works.
        if (keyCode == 24 || keyCode == 25) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Treats time as seconds since the epoch. Multiplying by 1000 in long arithmetic gives
     * milliseconds, so 90 becomes 90000. The result is formatted as year-month-day in the device's
     * default time zone.
     */
    public static String stampToDate(long time){
        String res = null;
        res = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time*1000));
        return res;
    }
}
