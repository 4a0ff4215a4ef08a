/*
 * Builds the app's pop-up dialogs: a two-button confirm box, a room picker backed by the shared
 * MyApplication.FangWuList, a social share sheet, a map app chooser, a prize result box and a
 * policy text viewer in a WebView. Each method inflates a layout, shows a Dialog or
 * BottomSheetDialog, clears the background behind the inflated view, sizes the window from
 * MyApplication.screenWidth, and reports the user's choice through one of the callback interfaces
 * nested here. The share flow keeps state in static fields: showFenxiang stores the activity and
 * success callback, each platform button sets share_media before calling shareUrl, and
 * shareListener reports the outcome and then clears that state. Every method touches views, so
 * each must run on the UI thread.
 */
package com.hr.zhinengjiaju5G.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.ui.adapter.DialogFangWuAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * All shared state lives in the three static fields of the share flow; the other dialogs keep
 * theirs in local variables captured by their click listeners.
 */
public class RYHDialogUtils {
    //确认弹窗
    public static void showZhiDaoDialog(final Context context, String title, String content, final RYHDialogListener dialogListener) {
        // Shows a title and content with cancel and confirm buttons. dialogListener must be
        // non-null, because both buttons call it without a check, and each button reports first
        // and dismisses afterwards.
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wenhao, null);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        TextView tite = (TextView) view.findViewById(R.id.titletv);
        TextView CountTv = (TextView) view.findViewById(R.id.counttv);

        // The dialog is shown before the layout is placed on its window; window.setContentView at
        // the end replaces the window's content with the inflated view.
        baseDialog.show();
        // Clears the background of whatever container holds the inflated view; any exception here
        // is printed and swallowed so the rest of the setup still runs.
        try {

            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        // ColorDrawable(0) is a fully transparent colour, so the default dialog frame disappears
        // and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus dp2px(100); for example, with screenWidth 1080 and
        // dp2px(100) returning 300, the window is 780 pixels wide. Height keeps the window
        // default.
        params.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(params);
        CountTv.setText(content);
        cancle.setText("取消");
        tite.setText(title);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });

        window.setContentView(view);
    }


    //选择房间列表
    public static void showFangWuDialog(Context context, FangWuCall call) {
        // Lets the user pick one entry of the shared MyApplication.FangWuList and passes that
        // entry's id, not its list position, to call. The selection lives in each entry's flag (1
        // selected, 0 not), so this method rewrites the flags on the shared list itself.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fangwulist, null);
        Button cancel = view.findViewById(R.id.dialog_fangwu_quxiao);
        Button sure = view.findViewById(R.id.dialog_fangwu_queding);
        RecyclerView rv = view.findViewById(R.id.dialog_fangwu_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // With a null or empty list only a toast appears; the dialog is never shown and call is
        // never invoked.
        if (MyApplication.FangWuList == null || MyApplication.FangWuList.size() == 0) {
            Toast.makeText(context, "您还没有添加房屋", Toast.LENGTH_SHORT).show();
        } else {

            // Each opening resets every flag and preselects the first entry, so a choice left over
            // from an earlier opening does not carry over.
            for (int i = 0; i < MyApplication.FangWuList.size(); i++) {
                MyApplication.FangWuList.get(i).setFlag(0);
            }
            MyApplication.FangWuList.get(0).setFlag(1);
            DialogFangWuAdapter dialogFangWuAdapter = new DialogFangWuAdapter(context, MyApplication.FangWuList);
            rv.setAdapter(dialogFangWuAdapter);
            //列表高度超过200dp时，限制为200dp
            rv.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so that it runs after a layout pass, when getHeight reports a
                    // measured value. The cast requires the RecyclerView's parent in
                    // dialog_fangwulist to be a LinearLayout.
                    if (rv.getHeight() > MyApplication.dp2px(200)) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
                        layoutParams.height = MyApplication.dp2px(200);
                        rv.setLayoutParams(layoutParams);
                    }

                }
            });
            dialogFangWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Keeps exactly one flag at 1 by clearing all flags and then setting the
                    // tapped position; notifyDataSetChanged redraws every row so the old highlight
                    // goes away.
                    for (int i = 0; i < MyApplication.FangWuList.size(); i++) {
                        MyApplication.FangWuList.get(i).setFlag(0);
                    }
                    MyApplication.FangWuList.get(position).setFlag(1);
                    dialogFangWuAdapter.notifyDataSetChanged();
                }
            });

            dialog.show();
            try {

                ViewGroup parent = (ViewGroup) view.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // This window uses a smaller margin than the confirm box: screenWidth minus dp2px(60).
            params.width = MyApplication.screenWidth - MyApplication.dp2px(60);
            window.setAttributes(params);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the id of the entry whose flag is 1. The loop keeps the last match,
                    // and index stays 0 if no entry is flagged. For example, flags 0,1,0 with ids
                    // 5,8,9 give 8.
                    int index = 0;
                    for (int i = 0; i < MyApplication.FangWuList.size(); i++) {
                        if (MyApplication.FangWuList.get(i).getFlag() == 1) {
                            index = MyApplication.FangWuList.get(i).getId();
                        }
                    }
                    call.callFangWu(index);
                    dialog.dismiss();
                }
            });
            // Cancel only closes the dialog; call is not invoked.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            window.setContentView(view);
        }
    }


    /**
     * Receives the id of the selected entry when the confirm button is pressed.
     */
    public interface FangWuCall {
        public void callFangWu(int index);
    }


    //分享的东西
    private static UMShareListener shareListener = new UMShareListener() {
        // One static listener serves every share. onStart does nothing, and each of the other
        // outcomes ends in endShare.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // The success callback runs only on a successful result, and only if one is stored;
            // the error and cancel paths skip it.
            if (fenXiangCall != null) {
                fenXiangCall.FenxiangSuccess();
            }
            endShare("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The error toast appends the throwable's message to the failure text.
            endShare("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            endShare("取消了");
        }
    };

    /**
     * Shows the outcome as a long toast, but only while the stored activity exists and is not
     * finishing. It then drops both static references, so a finished share holds no activity or
     * callback and the next showFenxiang starts fresh.
     */
    private static void endShare(String msg) {
        if (mActivity != null && !mActivity.isFinishing()) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
        }
        mActivity = null;
        fenXiangCall = null;
    }

    //分享的平台
    private static SHARE_MEDIA share_media;

    /**
     * share_media, fenXiangCall and mActivity each hold one share at a time. Each platform button
     * sets share_media just before calling shareUrl. A second showFenxiang before the first share
     * ends overwrites the activity and callback, so the earlier caller gets no toast and no
     * success call.
     */
    private static FenXiangCall fenXiangCall;
    private static Activity mActivity;

    /**
     * Opens a bottom sheet with five platform buttons and a cancel button. It stores context and
     * call in the static fields first, so shareListener can report back to them once the share
     * finishes.
     */
    public static void showFenxiang(Activity context, String imgurl, String title, String content, String shareurl, FenXiangCall call) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        mActivity = context;
        fenXiangCall = call;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fenxiang_dialog, null);
        // The content is set before the parent lookup, so the inflated view already sits inside
        // the sheet's container when that container's background is cleared.
        bottomSheetDialog.setContentView(view);
        try {

            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomSheetDialog.setCancelable(true);//手机返回按钮
        bottomSheetDialog.setCanceledOnTouchOutside(true);//返回空白处
        bottomSheetDialog.show();
        //微信
        LinearLayout ll_weixin = view.findViewById(R.id.fenxiang_weixin_lin);
        //朋友圈
        LinearLayout ll_pengyouquan = view.findViewById(R.id.fenxiang_pengyouquan_lin);
        ///微博
        LinearLayout ll_weibo = view.findViewById(R.id.fenxiang_weibo_lin);
        //QQ
        LinearLayout ll_qq = view.findViewById(R.id.fenxiang_qq_lin);
        //空间
        LinearLayout ll_qqzone = view.findViewById(R.id.fenxiang_qqzone_lin);
        Button quxiao = view.findViewById(R.id.fenxiang_quxiao);


        // The five platform handlers differ only in their SHARE_MEDIA value. Without imgurl, the
        // launcher icon is decoded as the thumbnail and the share starts at once. Otherwise the
        // bitmap is fetched through MyApplication.imageUtils.getBitmap, and both the share and the
        // sheet's dismissal wait for its callback, so the sheet stays open while the image loads.
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This must be set before shareUrl runs, because shareUrl reads this static field
                // instead of taking the platform as an argument.
                share_media = SHARE_MEDIA.WEIXIN;
                if (TextUtils.isEmpty(imgurl)) {
                    Bitmap bt = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bt, context, title, content, shareurl);
                    bottomSheetDialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(imgurl, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, shareurl);
                            bottomSheetDialog.dismiss();
                        }
                    });
                }

            }
        });
        ll_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (TextUtils.isEmpty(imgurl)) {
                    Bitmap bt = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bt, context, title, content, shareurl);
                    bottomSheetDialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(imgurl, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, shareurl);
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            }
        });
        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.SINA;
                if (TextUtils.isEmpty(imgurl)) {
                    Bitmap bt = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bt, context, title, content, shareurl);
                    bottomSheetDialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(imgurl, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, shareurl);
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.QQ;
                if (TextUtils.isEmpty(imgurl)) {
                    Bitmap bt = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bt, context, title, content, shareurl);
                    bottomSheetDialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(imgurl, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, shareurl);
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            }
        });
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.QZONE;
                if (TextUtils.isEmpty(imgurl)) {
                    Bitmap bt = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bt, context, title, content, shareurl);
                    bottomSheetDialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(imgurl, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, shareurl);
                            bottomSheetDialog.dismiss();
                        }
                    });
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Builds a web-link share with title, description and the bitmap as thumbnail, sends it to the
     * platform held in share_media, and routes the result to shareListener. Prefixing each string
     * turns a null argument into the text null instead of passing null on.
     */
    public static void shareUrl(Bitmap bitmap, final Activity context, final String title, final String content, final String url) {
        UMWeb umWeb = new UMWeb("" + url);
        umWeb.setTitle("" + title);
        umWeb.setThumb(new UMImage(context, bitmap));
        umWeb.setDescription("" + content);
        new ShareAction(context).withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Called by shareListener only when a share reports success.
     */
    public interface FenXiangCall {
        public void FenxiangSuccess();
    }


    //返回接口给调用处赋值
    public interface RYHDialogListener {
        /**
         * Called by the confirm, agree and prize acknowledge buttons.
         */
        public void selectTrue();

        /**
         * Called by the cancel and disagree buttons; the prize dialog never calls it.
         */
        public void selectFalse();
    }

    //选择地图
    public static void showMapDialog(Context context, final double slat, final double dlon, final String dname) {
        // Offers three navigation apps for the destination given by slat, dlon and dname. Each
        // button hands off to DaoHangUtils and then closes the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        final Context myContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_map_select, null);
        Button tengxun = (Button) view.findViewById(R.id.tengxun_map);
        Button gaode = (Button) view.findViewById(R.id.gaode_map);
        Button baidu = (Button) view.findViewById(R.id.baidu_map);
        bottomSheetDialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomSheetDialog.setCancelable(true);//手机返回按钮
        bottomSheetDialog.setCanceledOnTouchOutside(true);//返回空白处
        bottomSheetDialog.show();
        tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DaoHangUtils.openTencent(myContext, slat, dlon, dname);
                bottomSheetDialog.dismiss();

            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaoHangUtils.openGaoDeMap(myContext, slat, dlon, dname);
                bottomSheetDialog.dismiss();
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Baidu button first passes the pair through GPSUtil.gcj02_To_Bd09. It
                // uses elements 0 and 1 of the result in place of slat and dlon, while the other
                // two buttons pass the values unchanged.
                double[] doubles = GPSUtil.gcj02_To_Bd09(slat, dlon);
                DaoHangUtils.openBaiduMap(myContext, doubles[0], doubles[1], dname);

                bottomSheetDialog.dismiss();
            }
        });
    }


    //中奖
    public static void showZhongjiangDialog(Context context, String content, int flag, final RYHDialogListener dialogListener) {
        // A flag of 1 shows the no-prize layout with content as its message; any other flag shows
        // the prize layout with content as the item text. The single button always reports
        // selectTrue.
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zhongjiang, null);
        TextView title = (TextView) view.findViewById(R.id.zhongjiang_title);
        RelativeLayout bgLayout = (RelativeLayout) view.findViewById(R.id.zhongjiang_bg_lin);
        LinearLayout inLayout = (LinearLayout) view.findViewById(R.id.zhongjiang_in_lin);
        LinearLayout kongLayout = (LinearLayout) view.findViewById(R.id.zhongjiang_kong_lin);

        TextView kongTextview = (TextView) view.findViewById(R.id.zhongjiang_kong_tv);
        Button bt = (Button) view.findViewById(R.id.zhongjiang_bt_tv);
        TextView wupin = (TextView) view.findViewById(R.id.zhongjiang_wupin_tv);

        if (flag == 1) {
            title.setText("感谢您的参与!");
            kongLayout.setVisibility(View.VISIBLE);
            kongTextview.setText("" + content);
            inLayout.setVisibility(View.GONE);
            bgLayout.setBackgroundResource(R.mipmap.icon_zhongjiang_false_bg);
            wupin.setText("感谢参与");
            bt.setText("知道啦");


        } else {
            wupin.setText("" + content);
            title.setText("恭喜您中奖啦!");
            kongLayout.setVisibility(View.GONE);
            inLayout.setVisibility(View.VISIBLE);
            bgLayout.setBackgroundResource(R.mipmap.icon_zhongjiang_true_bg);
            bt.setText("知道啦");

        }

        baseDialog.show();
        try {

            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        // Height is set to the same value as width, so the window is square, for example 780 by
        // 780 pixels when the width works out to 780.
        params.height = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(params);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });
        window.setContentView(view);

    }


    /**
     * Shows HTML policy text in a WebView with agree and disagree buttons. The preference
     * yinsi/yuedu is set to true whenever a page finishes loading and is overwritten on disagree;
     * agree leaves it unchanged.
     */
    @SuppressLint("JavascriptInterface")
    public static void showYinSiDialog(Context context, String html, final RYHDialogListener dialogListener) {


        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        WebView web = (WebView) view.findViewById(R.id.counttv);

        baseDialog.show();
        try {

            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //支持javascript

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);  //支持屏幕缩放
        settings.setLoadWithOverviewMode(true);  //支持屏幕自适应
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true);  //设置是否出现缩放工具
        settings.setDisplayZoomControls(false);  //是否去掉缩放工具按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置缓存模式（不要缓存）

        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        settings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from Lollipop onward, hence the version check;
        // NEVER_ALLOW blocks http resources inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Exposes the passed Context to page scripts under the name androidJs; on current Android
        // versions only its @JavascriptInterface methods can be called.
        web.addJavascriptInterface(context, "androidJs");


        // Turns entity-escaped markup such as &lt;p&gt; back into real tags before getHtmlData
        // wraps it. With a null base URL, the page loads with about:blank as its origin.
        String htmdaa = StringEscapeUtils.unescapeHtml4(html);
        web.loadDataWithBaseURL(null, getHtmlData(htmdaa), "text/html", "utf-8", null);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ddddddddddddddddddd", "22222222222222222");

                // A link tap first removes the androidJs bridge and then loads the target in this
                // same WebView.
                view.removeJavascriptInterface("androidJs");
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Log.i("ddddddddddddddddddd", "00000000000000000");
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("ddddddddddddddddddd", "1111111111111111111111");
                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // History is cleared on every update, so the WebView has no earlier page to go
                // back to.
                view.clearHistory();//清除历史记录

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                Log.i("ddddddddddddddddddd", "ddddddddddddddddddddd");
                // Every finished load, including pages reached through links, marks the policy as
                // read.
                SpStorage.setStringValue(context, "yinsi", "yuedu", "true");
            }
        });
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = MyApplication.screenWidth - MyApplication.dp2px(60);

        window.setAttributes(params);
        cancle.setText("不同意");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree overwrites the read flag so it no longer holds true, then notifies the
                // listener and closes.
                SpStorage.setStringValue(context, "yinsi", "yuedu", "");
                dialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });
        window.setContentView(view);

    }


    /**
     * Wraps the body in a minimal page whose viewport matches the device width and whose CSS caps
     * images at the container width. For example, <p>hi</p> becomes the head markup, then
     * <p>hi</p>, then </body></html>.
     */
    private static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    public interface OrderDissmissCall {
        void orderdissmiss();
    }


}
