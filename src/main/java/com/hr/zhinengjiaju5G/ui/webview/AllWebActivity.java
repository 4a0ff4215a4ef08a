/*
 * Hosts one web page inside a WebView and bridges it to native screens of the app. onCreate
 * subscribes to three RxFlowableBus tags, then initView reads the intent extras (url, title,
 * hideTitle, flag, save, saveUrl, classType), wires the title bar and calls setUrl, which
 * configures the WebView and registers this activity as the JavaScript object androidJs. Page
 * scripts call the @JavascriptInterface methods off the UI thread; most hop to the UI thread and
 * start either another AllWebActivity, with an address built from Api.H5_ADDRESS plus the stored
 * login token, or a native activity. Native results reach the page through CallJs, and the chrome
 * client hands file pickers and full-screen video to helpers further down.
 */
package com.hr.zhinengjiaju5G.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.MallActivity;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.activity.ZhiFuActivity;
import com.hr.zhinengjiaju5G.ui.activity.choujiang.ChouJiangActivity;
import com.hr.zhinengjiaju5G.ui.activity.jinrong.JinRongActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.AddFangWuActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.AddressGuanLiActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaInfoActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaShenQingActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiAnLiActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiUpdateXXActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.ZuoPinInfoActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi.ZhuangXiuShenQingActivity;
import com.hr.zhinengjiaju5G.ui.presenter.WebViewPresenter;
import com.hr.zhinengjiaju5G.ui.view.WebActivityView;
import com.hr.zhinengjiaju5G.utils.KeFuUtils;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.utils.WXPayHelper;
import com.hr.zhinengjiaju5G.zfbapi.ZFBUtils;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllWebActivity extends BaseMvpActivity<WebViewPresenter> implements WebActivityView ,Thread.UncaughtExceptionHandler{


    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.save)
    TextView saveTv;
    @BindView(R.id.title1)
    RelativeLayout RelTitle;
    /**
     * Address currently shown; set from the "url" extra and by setUrl, and also overwritten by
     * some bridge methods when they build a follow-up page address.
     */
    String url;

    /**
     * Label and target address for the optional right-hand title button; both come from intent
     * extras and may be null when the caller did not supply them.
     */
    String saveStr;
    String saveUrl;

    /**
     * One-shot switch read by doUpdateVisitedHistory: set just before a fresh load or reload so
     * the next history update wipes earlier entries, making the new page the root that back
     * navigation stops at.
     */
    boolean needClearHistory = false;

    /**
     * Chooses what the right-hand title button does: 0 keeps it hidden, 1 opens saveUrl in a new
     * AllWebActivity, 2 opens a native form picked by classType, 3 calls submit() in the current
     * page.
     */
    int flag = 0;
    /**
     * Only consulted when flag is 2; values 1, 2 and 3 each pick a different native form, and the
     * default of 1 applies when the extra is absent.
     */
    int classType = 1;

    /**
     * Subscriptions kept as fields so onDestroy can unregister the same instances under the same
     * tags.
     */
    Flowable<Object> flowable;
    Flowable<Integer> flowable2;
    Flowable<Integer> flowable3;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_yiqi);

        getApplicationContext();

        // Subscriptions are set up before initView starts the first load, so bus events posted
        // while the page is loading are not missed by this instance.
        RxListener();

        initView();
    }

    @SuppressLint("CheckResult")
    private void RxListener(){

        // Forwards an address object posted on "WebRx" to the page; objects of any other type are
        // ignored.
        flowable = RxFlowableBus.getInstance().register("WebRx");
        flowable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof AddressGuanLiEntity.DataBean2){
                    AddressGuanLiEntity.DataBean2 data = (AddressGuanLiEntity.DataBean2) o;

                    // The JSON is wrapped in single quotes so the page receives it as a string
                    // argument, for example getAddress('{"id":3}') rather than an object literal.
                    String da = "'"+new Gson().toJson(data)+"'";

                    CallJs("getAddress("+da+")");
                }
            }
        });

        // A payment result of 1 means success: the page asks web pages to refresh and then closes
        // itself; any other value leaves it open.
        flowable2 = RxFlowableBus.getInstance().register("zhifuResult");
        flowable2.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 1){

                    // Posts 1 on "allwebshuaxin", the tag handled by the third subscription below,
                    // before this page finishes.
                    RxFlowableBus.getInstance().post("allwebshuaxin",1);

                    finish();
                }
            }
        });


        // On 1 the current page reloads with needClearHistory set, so after the refresh the back
        // button leaves the activity instead of stepping into stale pages.
        flowable3 = RxFlowableBus.getInstance().register("allwebshuaxin");
        flowable3.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                if (integer == 1){
                    needClearHistory = true;
                    webView.reload();
                }
            }
        });

    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    public void queryUserInfoSuccess(UserEntity mUserEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }


    /**
     * Reads every launch option from the intent in one pass, configures the title bar and the
     * optional button, then starts the page through setUrl.
     */
    private void initView() {
        String titleName = getIntent().getStringExtra("title");
        saveStr = getIntent().getStringExtra("save");
        saveUrl = getIntent().getStringExtra("saveUrl");

        // A value of 1 hides the whole title bar (back button, title and right-hand button);
        // callers such as goShopInfo pass it for pages that draw their own header.
        int hideTitle = getIntent().getIntExtra("hideTitle",0);
        classType = getIntent().getIntExtra("classType",1);


        flag = getIntent().getIntExtra("flag",0);

        if (hideTitle == 1){
            RelTitle.setVisibility(View.GONE);
        }

        // Mode 1: the button opens saveUrl in a new AllWebActivity titled with the button's own
        // label.
        if (flag == 1){
            saveTv.setVisibility(View.VISIBLE);
            // String concatenation turns a missing "save" extra into the literal text "null" on
            // the button instead of throwing.
            saveTv.setText(""+saveStr);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new instance gets no flag extra, so it defaults to 0 and shows no
                    // right-hand button of its own.
                    Intent intent = new Intent(AllWebActivity.this,AllWebActivity.class);
                    intent.putExtra("url",saveUrl);
                    intent.putExtra("title",saveStr);
                    startActivity(intent);
                }
            });
        }else if (flag == 2){
            // Mode 2: the button leaves the web flow for a native form; each target receives
            // intentType 2.
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText(""+saveStr);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // classType values outside 1 to 3 leave the click without effect.
                    if (classType == 1){
                        Intent intent = new Intent(AllWebActivity.this,SheJiShiUpdateXXActivity.class);
                        intent.putExtra("intentType",2);
                        startActivity(intent);
                    }else if (classType == 2){
                        Intent intent = new Intent(AllWebActivity.this,ShangJiaShenQingActivity.class);
                        intent.putExtra("intentType",2);
                        startActivity(intent);
                    }else if (classType == 3){
                        Intent intent = new Intent(AllWebActivity.this,ZhuangXiuShenQingActivity.class);
                        intent.putExtra("intentType",2);
                        startActivity(intent);
                    }
                }
            });
        }else if (flag == 3){
            // Mode 3: the button does not navigate; it asks the loaded page to run its own
            // submit() function through CallJs.
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText(""+saveStr);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CallJs("submit()");
                }
            });
        }



        titleTv.setText(titleName);
        // The "url" extra is required here, because the log line below splits it straight away.
        url = getIntent().getStringExtra("url");
        // the query string carries the login token, so only the part before it is logged
        Log.i("uuuuuuuuuuuuuuuuuuu",url.split("\\?")[0]);

        // The title bar back arrow steps back inside the WebView first and only closes the
        // activity once there is no earlier page.
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });

        setUrl(url);

    }

    /**
     * Public entry for switching address; when the WebView is already bound it re-runs the full
     * WebView setup, including the bridge and clients, not just the load.
     */
    public void setUrl(String url) {
        this.url = url;
        if (webView!=null){
            initWebView(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and loading stopped before destroy, and the bus tags are released
        // afterwards so later posts do not reach callbacks that touch the destroyed WebView.
        webView.removeJavascriptInterface("androidJs");
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("WebRx", flowable);
        RxFlowableBus.getInstance().unregister("zhifuResult",flowable2);
        RxFlowableBus.getInstance().unregister("allwebshuaxin",flowable3);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(String url) {

        // A null or empty address skips the load but still applies every setting and client below;
        // needClearHistory is armed only when a load actually starts.
        if (!StringUtil.isEmpty(url)){
            needClearHistory = true;
            this.webView.loadUrl(url);
        }

        // JavaScript and DOM storage must be on for the bridge calls and the H5 pages to work;
        // wide viewport with overview mode fits the page width to the screen.
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小，

        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存

        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDatabaseEnabled(true);


        // On API 21 and later an HTTPS page may not load any plain HTTP subresources; older
        // versions keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Exposes this activity as window.androidJs, so a page call such as androidJs.goback()
        // reaches the goback method below.
        this.webView.addJavascriptInterface(this, "androidJs");


        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isOwnSite(url)) {
                    MyApplication.openBrowser(AllWebActivity.this, "" + url);
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

                super.doUpdateVisitedHistory(view, url, isReload);

                if (needClearHistory){
                    needClearHistory = false;
                    view.clearHistory();
                }

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }


        });

        this.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true means no dialog is shown and the page's
                // alert() returns immediately.
                result.confirm();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) //进入全屏的时候
            {
                // Called when page video enters full screen; the view is moved into a full-screen
                // container by showCustomView.
                showCustomView(view, callback);
                Log.i("wwwwwwwwwwwwwwww", "" + webView.isHardwareAccelerated());
            }

            @Override
            public void onHideCustomView() { //退出全屏的时候
                hideCustomView();
            }


            // These overloads carry no @Override, so they only run if the WebView invokes them by
            // name; each fills in defaults and ends in the three-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, "filesystem");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // A fresh UploadHandler per request, so the handler's one-request guard only stops
                // repeats on the same handler; onActivityResult routes the result to whichever
                // handler was stored last.
                mUploadHandler = new UploadHandler(new Controller());
                mUploadHandler.openFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that filePathCallback will be answered,
                // which onActivityResult does for request code 2.
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }

        });

    }


    private boolean isOwnSite(String link) {
        String host = Uri.parse("" + link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(Api.H5_ADDRESS).getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //音量键（24、25）交给系统处理，其他按键优先让网页后退
        if (keyCode != 24 && keyCode != 25) {
            // Returning true consumes the key after a WebView back step; otherwise the base
            // activity handles it, which for the back key closes the screen.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    //全屏容器界面
    static class FullscreenHolder extends FrameLayout {

        /**
         * The black background hides the page behind the video while the holder sits on top of the
         * decor view.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so nothing underneath the full-screen video reacts to taps.
            return true;
        }

    }

    /**
     * Full-screen video state: customView is non-null exactly while a video is shown full screen,
     * and fullscreenContainer and customViewCallback belong to that same session.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    //视频播放全屏
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Going full screen hides the status bar, forces landscape and makes the WebView invisible
        // before the video view is layered over the whole window.
        setStatusBarVisibility(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webView.setVisibility(View.INVISIBLE);
        // The decor view is the window's root, so adding the container there covers the title bar
        // as well as the WebView.
        FrameLayout frameLayout = (FrameLayout) this.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        frameLayout.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
    }

    /**
     * One shared MATCH_PARENT parameter object, used for both the video inside the holder and the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    //隐藏视频全屏
    private void hideCustomView() {
        // Does nothing when no video is full screen, so a stray hide request is harmless.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        frameLayout.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The fields are cleared before the callback is told the view is gone, then the WebView
        // becomes visible again in portrait with the status bar restored.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);

    }

    /**
     * Empty body: any uncaught exception delivered to this handler is ignored.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }

    /**
     * setFlags only touches the FLAG_FULLSCREEN bit: passing 0 clears it and shows the status bar,
     * passing the flag itself sets it and hides the status bar.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Same rule as the title bar back arrow: the WebView steps back if it can, otherwise the
     * activity closes; run on the UI thread because WebView calls must happen there.
     */
    @JavascriptInterface
    public void goback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("aaaaaaaaaaaaaaaaaa", "asdasdasd");
                if (webView.canGoBack()){
                    Log.i("aaaaaaaaaaaaaaaaaa", "11111111111sd");

                    webView.goBack();
                }else{
                    Log.i("aaaaaaaaaaaaaaaaaa", "222222222");

                    finish();
                }
            }
        });
    }

    /**
     * The filename is only logged; the file address is passed to MyApplication.openBrowser and not
     * downloaded here. Unlike most bridge methods this one does not switch to the UI thread first.
     */
    @JavascriptInterface
    public void download(String url, String filename) {
        Log.i("aaaaaaaaaaaaaaaaaa",url+"==="+filename);
        MyApplication.openBrowser(this,""+url);
    }

    /**
     * Request code for the API 21+ picker; it differs from Controller.FILE_SELECTED (4) so
     * onActivityResult can tell the two picker flows apart.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private UploadHandler mUploadHandler;

    /**
     * Gives UploadHandler access to the hosting activity and holds the request code of the older
     * picker flow.
     */
    class Controller {
        final static int FILE_SELECTED = 4;

        Activity getActivity() {
            return AllWebActivity.this;
        }
    }

    /**
     * Runs the older single-file picker flow: openFileChooser picks an intent from the accept type
     * and capture hint, startActivity launches it with fallbacks, and onResult turns the returned
     * data or a camera file into the Uri passed back to the page.
     */
    class UploadHandler {
        /*
         * The Object used to inform the WebView of the file to upload.
         */
        private ValueCallback<Uri> mUploadMessage;
        /**
         * Set only by createCameraIntent, to the file the camera app is told to write; onResult
         * checks it when the camera returns without data.
         */
        private String mCameraFilePath;
        /**
         * Becomes true once onResult has answered the page's callback.
         */
        private boolean mHandled;
        /**
         * Set when the first intent could not be launched and the default picker was started
         * instead, so that one cancelled result can be skipped.
         */
        private boolean mCaughtActivityNotFoundException;
        private Controller mController;

        public UploadHandler(Controller controller) {
            mController = controller;
        }

        public String getFilePath() {
            return mCameraFilePath;
        }

        boolean handled() {
            return mHandled;
        }

        /**
         * Works out a single Uri for the page: the returned intent's data on RESULT_OK, else the
         * camera file if it was written, else null for cancel or failure.
         */
        public void onResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
                // Couldn't resolve an activity, we are going to try again so skip
                // this result.
                mCaughtActivityNotFoundException = false;
                return;
            }

            // Any result other than RESULT_OK, or a missing intent, starts with null here before
            // the camera check below.
            Uri result = intent == null || resultCode != Activity.RESULT_OK
                    ? null : intent.getData();
            // As we ask the camera to save the result of the user taking
            // a picture, the camera application does not return anything other
            // than RESULT_OK. So we need to check whether the file we expected
            // was written to disk in the in the case that we
            // did not get an intent returned but did get a RESULT_OK. If it was,
            // we assume that this result has came back from the camera.
            if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    // Broadcast to the media scanner that we have a new photo
                    // so it will be added into the gallery for the user.
                    mController.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // The page's callback is answered exactly once per call, with null when nothing was
            // picked.
            mUploadMessage.onReceiveValue(result);
            mHandled = true;
            mCaughtActivityNotFoundException = false;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            String mediaSource = "filesystem";
            // A handler serves one request; a second call on the same handler is ignored while a
            // callback is already stored.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            // Parse the accept type.
            String params[] = acceptType.split(";");
            String mimeType = params[0];

            // A non-empty capture argument replaces the default source; an empty one keeps
            // "filesystem".
            if (capture.length() > 0) {
                mediaSource = capture;
            }

            // Only with capture "filesystem" are key=value parts of the accept type inspected; a
            // part without exactly one "=" is skipped.
            if (capture.equals("filesystem")) {
                // With capture set to filesystem, look for "capture" in params.
                for (String p : params) {
                    String keyValue[] = p.split("=");
                    if (keyValue.length == 2) {
                        // Process key=value parameters.
                        if ("capture".equals(keyValue[0])) {
                            mediaSource = keyValue[1];
                        }
                    }
                }
            }

            // Cleared before any intent is built so a path left over from an earlier request
            // cannot be taken as this request's photo.
            mCameraFilePath = null;

            // Each of image, video and audio either launches the capture app directly when the
            // matching source was asked for, or shows a chooser with the capture app plus a
            // GET_CONTENT picker of that type.
            if (mimeType.equals("image/*")) {
                if (mediaSource.equals("camera")) {
                    // Specified 'image/*' and requested the camera, so go ahead and launch the
                    // camera directly.
                    startActivity(createCameraIntent());
                    return;
                } else {
                    // Specified just 'image/*', capture=filesystem, or an invalid capture parameter.
                    // In all these cases we show a traditional picker filetered on accept type
                    // so launch an intent for both the Camera and image/* OPENABLE.
                    Intent chooser = createChooserIntent(createCameraIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("image/*"));
                    startActivity(chooser);
                    return;
                }
            } else if (mimeType.equals("video/*")) {
                if (mediaSource.equals("camcorder")) {
                    // Specified 'video/*' and requested the camcorder, so go ahead and launch the
                    // camcorder directly.
                    startActivity(createCamcorderIntent());
                    return;
                } else {
                    // Specified just 'video/*', capture=filesystem or an invalid capture parameter.
                    // In all these cases we show an intent for the traditional file picker, filtered
                    // on accept type so launch an intent for both camcorder and video/* OPENABLE.
                    Intent chooser = createChooserIntent(createCamcorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("video/*"));
                    startActivity(chooser);
                    return;
                }
            } else if (mimeType.equals("audio/*")) {
                if (mediaSource.equals("microphone")) {
                    // Specified 'audio/*' and requested microphone, so go ahead and launch the sound
                    // recorder.
                    startActivity(createSoundRecorderIntent());
                    return;
                } else {
                    // Specified just 'audio/*',  capture=filesystem of an invalid capture parameter.
                    // In all these cases so go ahead and launch an intent for both the sound
                    // recorder and audio/* OPENABLE.
                    Intent chooser = createChooserIntent(createSoundRecorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("audio/*"));
                    startActivity(chooser);
                    return;
                }
            }

            // No special handling based on the accept type was necessary, so trigger the default
            // file upload chooser.
            startActivity(createDefaultOpenableIntent());
        }

        /**
         * Always uses startActivityForResult with FILE_SELECTED so the result returns through
         * onActivityResult; if no app handles the intent, the default picker is tried, and if that
         * also fails a toast reports uploads as disabled.
         */
        private void startActivity(Intent intent) {
            try {
                mController.getActivity().startActivityForResult(intent, Controller.FILE_SELECTED);
            } catch (ActivityNotFoundException e) {
                // No installed app was able to handle the intent that
                // we sent, so fallback to the default file upload control.
                try {
                    mCaughtActivityNotFoundException = true;
                    mController.getActivity().startActivityForResult(createDefaultOpenableIntent(), Controller.FILE_SELECTED);
                } catch (ActivityNotFoundException e2) {
                    // Nothing can return us a file, so file upload is effectively disabled.
                    Toast.makeText(mController.getActivity(), "File uploads are disabled.", Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Fallback picker: GET_CONTENT for any type, offered alongside camera, camcorder and sound
         * recorder; building it also sets mCameraFilePath through createCameraIntent.
         */
        private Intent createDefaultOpenableIntent() {
            // Create and return a chooser with the default OPENABLE
            // actions including the camera, camcorder and sound
            // recorder where available.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(), createSoundRecorderIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        /**
         * The given intents appear as extra choices next to the main EXTRA_INTENT that callers add
         * afterwards.
         */
        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "Choose file for upload");
            return chooser;
        }

        /**
         * GET_CONTENT with CATEGORY_OPENABLE limits results to content that can be opened as a
         * stream.
         */
        private Intent createOpenableIntent(String type) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(type);
            return i;
        }

        /**
         * Side effect: creates the DCIM "browser-photos" folder if needed and sets
         * mCameraFilePath, for example .../DCIM/browser-photos/1700000000000.jpg, using the
         * current time in milliseconds as the name.
         */
        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
            cameraDataDir.mkdirs();
            mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
            return cameraIntent;
        }

        private Intent createCamcorderIntent() {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        private Intent createSoundRecorderIntent() {
            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        }
    }

    /**
     * Routes picker results by request code: 4 goes to the current UploadHandler, 2 answers the
     * API 21+ callback; the base class is called for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Controller.FILE_SELECTED) {
            // Chose a file from the file picker.
            if (mUploadHandler != null) {
                mUploadHandler.onResult(resultCode, data);
            }
        }else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            // Without a pending callback the result is dropped and the base class is not called
            // for this code.
            if (mUploadMessageForAndroid5 == null)
                return;
            Uri result = null;

            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }

            System.out.println("-----------界面执行了回调"+(result==null));
            // The callback always gets an answer, with an empty array when nothing was chosen, so
            // the page's file input is not left waiting.
            if (result!=null)
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            else
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});

            // Cleared so a later chooser request stores a fresh callback.
            mUploadMessageForAndroid5 = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request's own options are not read: this picker always offers images only, through a
     * GET_CONTENT chooser launched with request code 2.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");

        System.out.println("-----------调用");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }


    /**
     * Runs a script in the page on the WebView's own thread; API 19 and later use
     * evaluateJavascript and ignore the returned value, older versions load a javascript: address.
     */
    private void CallJs(final String js){
        Log.e("ccccccccccccc",""+js);
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("javascript:"+js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } else {
                    webView.loadUrl("javascript:"+js);
                }


            }
        });

    }


    /**
     * Expects JSON with "slat", "dlon" and "name"; those two numbers and the name are passed to
     * RYHDialogUtils.showMapDialog, and a missing key or bad JSON is only logged.
     */
    @JavascriptInterface
    public void showDaoHang(final String json) {
        Log.i("aaaaaaaaaaaaaaaaaa",json.toString());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject jsonObject = new JSONObject(json);


                    double slat = jsonObject.getDouble("slat");
                    double dlon = jsonObject.getDouble("dlon");

                    String name = jsonObject.getString("name");//终点描述



                    RYHDialogUtils.showMapDialog(AllWebActivity.this,slat,dlon,name);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * The argument is only logged; every call opens the same customer-service screen through
     * KeFuUtils.
     */
    @JavascriptInterface
    public void toKeFu(final String name) {
        Log.i("aaaaaaaaaaaaaaaaaa",name.toString());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                KeFuUtils.goToKeFu(AllWebActivity.this);
            }
        });
    }


    /**
     * Opens the cart page in CartWebActivity instead of this class, with the stored token in the
     * address; the address is also written into this activity's url field.
     */
    @JavascriptInterface
    public void goToCart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                // 跳到h5里面去了
                Intent mIntent = new Intent(AllWebActivity.this, CartWebActivity.class);
                url = Api.H5_ADDRESS + "cart?token="+token;
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", "购物车");
                startActivity(mIntent);
            }
        });

    }

    /**
     * Opens the address list with intentType 1; an address later posted on "WebRx" reaches the
     * page through the getAddress call set up in RxListener.
     */
    @JavascriptInterface
    public void selectAddress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(AllWebActivity.this, AddressGuanLiActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });

    }

    /**
     * Reads "img", "title" and "content"; "title" goes in as the description argument and
     * "content" as the title argument of showFenxiang, and the shared link is a register page
     * carrying the current user's code and token.
     */
    @JavascriptInterface
    public void  toShare(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("ccccccccccccccc",""+name);
                    JSONObject jsonObject = new JSONObject(name);
                    String img_web = jsonObject.getString("img");
                    String des = jsonObject.getString("title");
                    String title = jsonObject.getString("content");
                    String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
                    String url = Api.H5_ADDRESS + "register?invitation_code="+MyApplication.user.getResponse_data().getCode()+"&token="+token;

                    RYHDialogUtils.showFenxiang(AllWebActivity.this,img_web,des, ""+title, ""+url, new RYHDialogUtils.FenXiangCall() {
                        @Override
                        public void FenxiangSuccess() {

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * The argument is only logged; every call opens JinRongActivity without extras.
     */
    @JavascriptInterface
    public void  toFenQi(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                Intent intent = new Intent(AllWebActivity.this, JinRongActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Needs "store_id", "count_goods", "store_name" and "store_logo"; they fill a
     * ShangJiaListBean.DataBean2 sent as "dataBean", and any missing key aborts with a logged
     * JSONException so nothing opens.
     */
    @JavascriptInterface
    public void  toDianPu(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                try{
                    JSONObject jsonObject = new JSONObject(name);

                    ShangJiaListBean.DataBean2 dataBean2 = new ShangJiaListBean.DataBean2();

                    dataBean2.setId(jsonObject.getInt("store_id"));
                    dataBean2.setNum(jsonObject.getInt("count_goods"));
                    dataBean2.setName(""+jsonObject.getString("store_name"));
                    dataBean2.setLogo(""+jsonObject.getString("store_logo"));


                    Intent intent = new Intent(AllWebActivity.this, ShangJiaInfoActivity.class);
                    intent.putExtra("dataBean",dataBean2);
                    startActivity(intent);
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Opens the evaluation list for the given id; the built address is also stored in this
     * activity's url field.
     */
    @JavascriptInterface
    public void  toPingJia(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+id);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                url = Api.H5_ADDRESS + "evaluateList?token="+token+"&id="+id;
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", "商品评价");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Example: {"imgs":"a.jpg,b.jpg","index":1} yields the list [a.jpg, b.jpg] and shows it
     * starting at the second image; an empty "imgs" string yields a one-item list holding "".
     */
    @JavascriptInterface
    public void  showImgFull(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);


                try{

                    JSONObject jsonObject = new JSONObject(name);

                    String imgs = ""+jsonObject.getString("imgs");

                    int index = jsonObject.getInt("index");


                    List<String> li = new ArrayList<>();

                    String[] pp = imgs.split(",");
                    for (int i = 0 ;i < pp.length ; i++){
                        li.add(pp[i]);
                    }

                    MyApplication.showimages(AllWebActivity.this,li,index);

                }catch (JSONException e){
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Shows a dialog to pick a property, then opens ZhiFuActivity with that property id and the
     * argument parsed as a decimal integer for ZhuangXiuId.
     */
    @JavascriptInterface
    public void  toQianYue(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                RYHDialogUtils.showFangWuDialog(AllWebActivity.this, new RYHDialogUtils.FangWuCall() {
                    @Override
                    public void callFangWu(int fangwuId) {
                        Intent intent = new Intent(AllWebActivity.this, ZhiFuActivity.class);
                        intent.putExtra("intoType", 2);
                        intent.putExtra("fangwuId", fangwuId);
                        intent.putExtra("intentType", 2);
                        intent.putExtra("isFenqi", 1);
                        intent.putExtra("ZhuangXiuId", Integer.parseInt(name));
                        startActivity(intent);
                    }
                });
            }
        });
    }



    /**
     * Example: {"id":5,"type":1,"num":2,"ids":"3,4","attrvalid_arr":"[1]"} opens
     * placeOrder?token=T&id=5&type=1&num=2&attrvalid_arr=[1]&ids=3,4, with the strings inserted as
     * they arrive; the address is also stored in the url field.
     */
    @JavascriptInterface
    public void  submitOrder(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                try{
                    JSONObject jsonObject = new JSONObject(name);

                    int goods_id = jsonObject.getInt("id");
                    int goods_type = jsonObject.getInt("type");
                    int goods_num = jsonObject.getInt("num");

                    String ids = jsonObject.getString("ids");

                    String attrvalid_arr = jsonObject.getString("attrvalid_arr");

                    String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");


                    // 跳到h5里面去了
                    Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    url = Api.H5_ADDRESS + "placeOrder?token="+token+"&id="+goods_id+"&type="+goods_type+"&num="+goods_num+"&attrvalid_arr="+attrvalid_arr+"&ids="+ids;
                    mIntent.putExtra("url", url);
                    mIntent.putExtra("title", "提交订单");
                    startActivity(mIntent);
                }catch (JSONException e){
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Product page opened with hideTitle 1, so the new instance shows no native title bar.
     */
    @JavascriptInterface
    public void  goShopInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "product?token="+token+"&id="+name);
                mIntent.putExtra("hideTitle", 1);
                mIntent.putExtra("title", "商品详情");
                startActivity(mIntent);
            }
        });
    }


    /**
     * The cart refresh is posted before the JSON is read, so it happens even when parsing later
     * fails; the payment screen gets amount, order number and instalment flag.
     */
    @JavascriptInterface
    public void  toShopPay(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e("ccccccccccccccc",""+name);


                try{

                    RxFlowableBus.getInstance().post("cartShuaXin",1);

                    JSONObject jsonObject = new JSONObject(name);

                    double total_price = jsonObject.getDouble("total_price");
                    int is_stages = jsonObject.getInt("is_stages");

                    int type = jsonObject.getInt("type");

                    String order_sn = jsonObject.getString("order_sn");

                    Intent intent = new Intent(AllWebActivity.this, ZhiFuActivity.class);
                    intent.putExtra("intoType", 1);
                    intent.putExtra("intentJinE", total_price);
                    intent.putExtra("intentType", 3);
                    intent.putExtra("isFenqi", is_stages);
                    intent.putExtra("orderNumber", order_sn);

                    startActivity(intent);


                    // Only type 1 closes this page after starting payment; any other type leaves
                    // it underneath the payment screen.
                    if (type == 1){
                        finish();
                    }



                }catch (JSONException e){
                    e.printStackTrace();
                }




            }
        });
    }


    /**
     * Opens ChouJiangActivity with no extras.
     */
    @JavascriptInterface
    public void  goChouJiang() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AllWebActivity.this, ChouJiangActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens XieYiActivity with intentType 8.
     */
    @JavascriptInterface
    public void  goJiFenGuiZe() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AllWebActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 8);
                startActivity(intent);
            }
        });
    }


    /**
     * Opens the integralDetail page for the given id with the native title bar hidden.
     */
    @JavascriptInterface
    public void  goJiFenInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "integralDetail?token="+token+"&id="+name);
                mIntent.putExtra("hideTitle", 1);
                mIntent.putExtra("title", "积分详情");
                startActivity(mIntent);
            }
        });
    }

    /**
     * The argument is passed as the "type" parameter of the withdrawalRecord page.
     */
    @JavascriptInterface
    public void  goTiXianJiLu(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "withdrawalRecord?token="+token+"&type="+name);
                mIntent.putExtra("title", "提现记录");
                startActivity(mIntent);
            }
        });
    }

    /**
     * The argument is passed as the "type" parameter of the withdrawal page.
     */
    @JavascriptInterface
    public void  goTiXian(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "withdrawal?token="+token+"&type="+name);
                mIntent.putExtra("title", "提现");
                startActivity(mIntent);
            }
        });
    }

    /**
     * The argument is passed as the "type" parameter of the waitHandle page.
     */
    @JavascriptInterface
    public void  goDaiQian(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "waitHandle?token="+token+"&type="+name);
                mIntent.putExtra("title", "待处理签约");
                startActivity(mIntent);
            }
        });
    }


    /**
     * Reads "type" and "status" into the underway page; status 1 gets the first title and any
     * other status the second.
     */
    @JavascriptInterface
    public void  goMakeing(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);

                try {

                    JSONObject jsonObject = new JSONObject(name);

                    int type = jsonObject.getInt("type");
                    int status = jsonObject.getInt("status");

                    String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                    Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    mIntent.putExtra("url", Api.H5_ADDRESS + "underway?token="+token+"&type="+type+"&status="+status);
                    if (status == 1){
                        mIntent.putExtra("title", "进行中");
                    }else{
                        mIntent.putExtra("title", "已完成");
                    }


                    startActivity(mIntent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * The argument must be a decimal integer string; it becomes the "id" extra of
     * ZuoPinInfoActivity.
     */
    @JavascriptInterface
    public void  goZuoPinInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",""+name);


                Intent intent = new Intent(AllWebActivity.this, ZuoPinInfoActivity.class);
                intent.putExtra("id", Integer.parseInt(name));
                startActivity(intent);

            }
        });
    }

    /**
     * Same integer parsing as goZuoPinInfo, but the id goes to SheJiAnLiActivity.
     */
    @JavascriptInterface
    public void  goShiGongAnLi(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(AllWebActivity.this, SheJiAnLiActivity.class);
                intent.putExtra("id", Integer.parseInt(name));
                startActivity(intent);

            }
        });
    }


    /**
     * Opens the addWork page; when that page calls addWorkSuccess, the pages listening on
     * "allwebshuaxin" reload.
     */
    @JavascriptInterface
    public void  addWork() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "addWork?token="+token);
                mIntent.putExtra("title", "添加作品");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Posts 1 on "allwebshuaxin" so listening pages reload with cleared history, then closes this
     * page.
     */
    @JavascriptInterface
    public void  addWorkSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxFlowableBus.getInstance().post("allwebshuaxin",1);

                finish();
            }
        });
    }

    /**
     * Opens the property form in mode 3 for the id parsed from the argument.
     */
    @JavascriptInterface
    public void  goFangWuInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AllWebActivity.this, AddFangWuActivity.class);

                intent.putExtra("fangwuId",Integer.parseInt(name));
                intent.putExtra("intentType", 3);

                startActivity(intent);
            }
        });
    }

    /**
     * Opens underwayDetail; with status 1 the new page also gets flag 1, a button label chosen by
     * type, and a submit page as saveUrl, so its title button opens that submit page; other
     * statuses get no button.
     */
    @JavascriptInterface
    public void  goMakeingInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc",name);


                try{
                    JSONObject jsonObject = new JSONObject(name);

                    int type = jsonObject.getInt("type");
                    int status = jsonObject.getInt("status");
                    int id = jsonObject.getInt("id");

                    String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");


                    Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    mIntent.putExtra("url", Api.H5_ADDRESS + "underwayDetail?token="+token+"&type="+type+"&id="+id+"&status="+status);
                    if (status == 1){
                        mIntent.putExtra("title", "进行中");

                        String saveurl = Api.H5_ADDRESS + "submit?token="+token+"&id="+id+"&type="+type+"&status="+status;

                        mIntent.putExtra("flag",1);

                        if (type == 1){
                            mIntent.putExtra("save", "提交方案");
                        }else{
                            mIntent.putExtra("save", "提交进度");
                        }


                        mIntent.putExtra("saveUrl",saveurl);
                    }else{
                        mIntent.putExtra("title", "已完成");
                    }


                    startActivity(mIntent);

                }catch (JSONException e){
                    e.printStackTrace();
                }



            }
        });
    }

    /**
     * Opens the detailedList page with the stored token only.
     */
    @JavascriptInterface
    public void  goYouHuiTongJi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "detailedList?token="+token);
                mIntent.putExtra("title", "明细");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Opens the evaluate page with the stored token only.
     */
    @JavascriptInterface
    public void  goPingJiaInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "evaluate?token="+token);
                mIntent.putExtra("title", "详情");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Opens the mall with a filter object whose cid and pid are 0.
     */
    @JavascriptInterface
    public void  goLiJiShiYong() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ShaiJieGuo shaiJieGuo =new ShaiJieGuo();
                shaiJieGuo.cid = 0;
                shaiJieGuo.pid = 0;
                shaiJieGuo.cname = "优惠券";

                Intent intent =new Intent(AllWebActivity.this, MallActivity.class);
                intent.putExtra("shaiJieGuo",shaiJieGuo);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens orderDetail for the order id passed in.
     */
    @JavascriptInterface
    public void  goOrderInfo(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");

                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "orderDetail?token="+token+"&id="+name);
                mIntent.putExtra("title", "详情");
                startActivity(mIntent);
            }
        });
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer; the user still has to place the call.
     */
    @JavascriptInterface
    public void  goCallPhone(final String phonenum) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phonenum));
                startActivity(intent);
            }
        });
    }

    /**
     * Passes the id straight to MyApplication.CallVideo.
     */
    @JavascriptInterface
    public void  goAsk(final String userid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.CallVideo(AllWebActivity.this,userid);
            }
        });
    }

    /**
     * Opens companyProfile for the given id.
     */
    @JavascriptInterface
    public void  goGongSiDetail(final String gongsiid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "companyProfile?token="+token+"&id="+gongsiid);
                mIntent.putExtra("title", "装修公司详情");
                startActivity(mIntent);
            }
        });

    }


    /**
     * Opens decoraDetail for the given id with an empty native title.
     */
    @JavascriptInterface
    public void  goGongSi(final String gongsiid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "decoraDetail?token="+token+"&id="+gongsiid);
                mIntent.putExtra("title", "");
                startActivity(mIntent);
            }
        });
    }

    /**
     * type 1 设计团队
     * type 2 施工团队
     */
    @JavascriptInterface
    public void  seeWhole(final int type,final String id) {
        // Any type other than 1 gets the second title, while the type value itself is passed
        // through unchanged in the address.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "teamList?token="+token+"&type="+type+"&id="+id);
                if (type == 1){
                    mIntent.putExtra("title", "设计团队");
                }else {
                    mIntent.putExtra("title", "施工团队");
                }

                startActivity(mIntent);
            }
        });
    }

    /**
     * 订单id
     */
    @JavascriptInterface
    public void  viewProgress(final String orderid) {
        // Besides the progress page, sets flag 1 so the new page's title button opens the
        // applyRefund page for the same order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");


                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "renDetail?token="+token+"&id="+orderid);
                mIntent.putExtra("title", "装修进度");

                String saveurl = Api.H5_ADDRESS + "applyRefund?token="+token+"&id="+orderid;

                mIntent.putExtra("flag",1);
                mIntent.putExtra("save", "投诉");
                mIntent.putExtra("saveUrl",saveurl);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 订单id
     */
    @JavascriptInterface
    public void  goConstructionTeam(final String orderid) {
        // flag 3 makes the new page's title button run submit() inside that page instead of
        // navigating.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");


                // 跳到h5里面去了
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "constructionTeam?token="+token+"&id="+orderid);
                mIntent.putExtra("title", "选择施工人员");
                mIntent.putExtra("flag", 3);

                mIntent.putExtra("save", "完成");
                startActivity(mIntent);
            }
        });
    }

    /**
     * 施工队长id
     */
    @JavascriptInterface
    public void  goShiGongInfo(final String duizhangid) {
        // Parses the id as a decimal integer and opens SheJiAnLiActivity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(AllWebActivity.this, SheJiAnLiActivity.class);
                intent.putExtra("id", Integer.parseInt(duizhangid));
                startActivity(intent);


            }
        });
    }

    /**
     * 设计团队队长id
     */
    @JavascriptInterface
    public void  goSheJiInfo(final String duizhangid) {
        // Parses the id as a decimal integer and opens ZuoPinInfoActivity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AllWebActivity.this, ZuoPinInfoActivity.class);
                intent.putExtra("id", Integer.parseInt(duizhangid));
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the withdrawals page with the stored token only.
     */
    @JavascriptInterface
    public void  goWithdrawal() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "withdrawals?token="+token);
                mIntent.putExtra("title", "提现");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Opens the repayment page with the stored token only.
     */
    @JavascriptInterface
    public void  goRepayment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "repayment?token="+token);
                mIntent.putExtra("title", "还款");
                startActivity(mIntent);
            }
        });

    }

    /**
     * The integer id is sent as the "type" parameter of the advance page.
     */
    @JavascriptInterface
    public void  goTiQianHuanKuan(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "advance?token="+token+"&type="+id);
                mIntent.putExtra("title", "还款");
                startActivity(mIntent);
            }
        });
    }

    /**
     * Reads "payType" and "str": payType 1 registers WXPayHelper with this activity and pays with
     * str, payType 2 hands str to ZFBUtils.startZfb, and any other value does nothing.
     */
    @JavascriptInterface
    public void  tiQianPay(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int payType =jsonObject.getInt("payType");
                    String str =jsonObject.getString("str");

                    switch (payType) {
                        case 1:
                            try {
                                WXPayHelper wxPayHelper = new WXPayHelper();
                                wxPayHelper.regWX(AllWebActivity.this);
                                wxPayHelper.pay("" + str, "YOUR_WX_APP_ID");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            ZFBUtils mZfbUtils = new ZFBUtils(AllWebActivity.this);
                            mZfbUtils.startZfb("" + str);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens goEvaluate for the given order number.
     */
    @JavascriptInterface
    public void   goEvaluate(final String order_sn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "goEvaluate?token="+token+"&order_sn="+order_sn);
                mIntent.putExtra("title", "评价");
                startActivity(mIntent);
            }
        });

    }

    /**
     * Opens afterSaleDetail for the given id.
     */
    @JavascriptInterface
    public void   goafterSaleDetail(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "afterSaleDetail?token="+token+"&id="+id);
                mIntent.putExtra("title", "退款详情");
                startActivity(mIntent);

            }
        });

    }


    /**
     * Logs the id on the bridge thread, then opens teamDetail with both id and type.
     */
    @JavascriptInterface
    public void   goSheJiShiInfo(final String id,final int type) {
        Log.e("zzzzzzzzzzz",""+id);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                mIntent.putExtra("url", Api.H5_ADDRESS + "teamDetail?token="+token+"&id="+id+"&type="+type);
                mIntent.putExtra("title", "详情");
                startActivity(mIntent);

            }
        });

    }

    /**
     * The JSON is parsed only to pick the title (type 1, type 2, anything else); the raw JSON text
     * itself is appended as the "data" parameter of the applyRefunds page.
     */
    @JavascriptInterface
    public void    applyRefunds(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONObject jsonObject = new JSONObject(""+data);

                    int type = jsonObject.getInt("type");
                    String title = "";
                    if(type==1){
                        title = "退款";
                    }else if(type==2){
                        title = "退货退款";
                    }else{
                        title = "换货";
                    }

                    String token = SpStorage.getStringValue(AllWebActivity.this, "user", "token");
                    Intent mIntent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    mIntent.putExtra("url", Api.H5_ADDRESS + "applyRefunds?token="+token+"&data="+data);
                    mIntent.putExtra("title",""+title);
                    startActivity(mIntent);

                }catch (JSONException e){
                    e.printStackTrace();
                }


            }
        });

    }


}
