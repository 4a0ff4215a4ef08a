/*
 * Application class that sets up shared preferences, the application context, the image helper and
 * screen metrics in each process it starts in. Only in the main process does it go on to apply the
 * saved night mode and start the language, photo picker, analytics and sharing, ring tone,
 * connectivity receiver, customer-service, OSS and Rong IM SDKs. Its static fields act as app-wide
 * state read by other classes: the context, screen size and density, the user, the house list and
 * the session id. The static helpers cover unit conversion, click throttling, network checks,
 * image popups, URI-to-path lookup, opening URLs and starting video calls. Most helpers rely on
 * mContext or screenDensity, so they are valid only after onCreate has run appinit.
 */
package com.hr.zhinengjiaju5G.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.hr.zhinengjiaju5G.base.BaseActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;
import com.hr.zhinengjiaju5G.model.PhotoAlbum;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.net.AppClient;
import com.hr.zhinengjiaju5G.receivers.ConnectionChangeReceiver;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.services.SPUtils;
import com.hr.zhinengjiaju5G.utils.ChangeLanguageHelper;
import com.hr.zhinengjiaju5G.utils.DeviceUuidFactory;
import com.hr.zhinengjiaju5G.utils.ImageUtils;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.RingManager;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.PhotoBrowerLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zhy.autolayout.config.AutoLayoutConifg;

import io.reactivex.Flowable;
import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rain.coder.photopicker.PhotoPick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplication extends BaseApp {

    /**
     * Set in appinit to the application context and null before that.
     */
    public static Context mContext;
    /**
     * Always formats with two decimals, e.g. 3.5 becomes "3.50".
     */
    public static DecimalFormat twoD = new DecimalFormat("0.00");
    public static ImageUtils imageUtils;
    /**
     * A single shared list for the whole process; all callers see and change the same instance.
     */
    public static List<FangWuXinXiListEntity.DataBean2> FangWuList = new ArrayList<>();
    /**
     * Starts as an empty UserEntity rather than null.
     */
    public static UserEntity user = new UserEntity();
    public static boolean showUpdateType = false;
    /**
     * Empty until setJsessionid is called.
     */
    private static String jsessionid = "";
    /**
     * Time in ms of the last click isFastDoubleClick let through; starting at 0 lets the first
     * click pass.
     */
    private static long mLastClickTime = 0;
    public static String device_Token;
    /**
     * CallVideo places calls only while this is true.
     */
    public static boolean isRYLogin = false;

    public static String getJsessionid() {
        return jsessionid;
    }


    public static void setJsessionid(String jsessionid) {
        MyApplication.jsessionid = jsessionid;
    }


    /**
     * Pixel width and height of the display, filled in once by initScreenSize during startup.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static String token;
    public static WindowManager mWdm;
    public static RingManager ringManager;
    /**
     * Window in milliseconds within which isFastDoubleClick treats a click as a repeat.
     */
    private static final int MAX_VALUE = 800;

    public static int videoWidth;
    public static int videoHeight;

    Flowable<Integer> flowable;

    @Override
    public void onCreate() {
        super.onCreate();
        // appinit runs before the process check, so the context and screen metrics exist in every
        // process of the app.
        appinit();
        // Night mode and the SDKs are set up only in the main process; other processes of the app
        // skip them.
        if (isMainProcess()) {

            shuaxinYejian();
            // An exception from any SDK is printed and swallowed so startup continues, but the
            // SDKs after the one that threw stay uninitialised.
            try {
                initSdk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Runs after appinit, so mContext is ready for the language helper and RingManager.
     */
    private void initSdk() {
        ChangeLanguageHelper.init(mContext);//语言切换

        PhotoPick.init(this, android.R.color.holo_blue_bright);  //选图片
        umeng();  //友盟
        ringManager = new RingManager(mContext);//消息提示音管理
        netChange();//网络变化广播注册
        initkefu(); //客服
        alioss();  //阿里OSS
        rongyun(); //融云
    }

    private void initThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Drops this thread to background priority so the receiver registration and OSS
                // setup do not compete with the UI thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                netChange();//网络变化广播注册
                alioss();  //阿里OSS
            }
        }.start();
    }


    /**
     * Preferences are initialised first, then the context and screen metrics that the static
     * helpers depend on are captured.
     */
    private void appinit() {
        SPUtils.getInstance().init(this);
        mContext = getApplicationContext();
        imageUtils = new ImageUtils(mContext);
        AutoLayoutConifg.getInstance().useDeviceSize();
        screenDensity = getResources().getDisplayMetrics().density;
        mWdm = (WindowManager) getSystemService(WINDOW_SERVICE);
        initScreenSize();

    }

    private void rongyun() {

        PushConfig config = new PushConfig.Builder()
                .build();

        RongPushClient.setPushConfig(config);//在  IMKit sdk 初始化之前调用
        // The push config is set before RongIM.init because the SDK reads it during init.
        RongIM.init(this, "YOUR_RONG_APP_KEY");
    }

    private void netChange() {   //网络变化广播
        // Registered on the application itself, so the receiver stays active for the life of the
        // process.
        ConnectionChangeReceiver myReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        // This action is the platform's connectivity-change broadcast.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(myReceiver, filter);
    }

    private void initkefu() {   //初始化客服
        // Repeats the main-process check so the customer-service SDK starts in no other process,
        // whoever calls this.
        if (isMainProcess()) {
            String meiqiaKey = "YOUR_MEIQIA_APP_KEY";
            // The init result is only logged; a failure does not stop startup.
            MQConfig.init(this, meiqiaKey, new OnInitCallback() {
                @Override
                public void onSuccess(String clientId) {
                    Log.i("kkkkkkkkkkkkkk", "初始化完成");

                }

                @Override
                public void onFailure(int code, String message) {
                    Log.i("kkkkkkkkkkkkkk", "初始化失败");

                }
            });
        }

    }


    private void umeng() {   //友盟
        UMConfigure.init(this, 0, null);
        UMConfigure.setLogEnabled(true);
        // Full initialisation with app key, channel "Umeng", phone device type and push secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // Registers the login and share keys for WeChat, QQ and Weibo with the Umeng social
        // platform.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

    }


    private void alioss() {  //阿里OSS
        OssServiceUtil.getInstance().init();

    }

    /**
     * Reads versionCode from the package info. On any lookup failure it returns 10000 instead of
     * throwing.
     */
    public static int getVersion() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),
                    0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 10000;
        }
    }


    /**
     * 得到用户的国家环境,语言环境
     */
    public static String getLanguage() {

        Locale locale = MyApplication.mContext.getResources().getConfiguration().locale;
        Locale locale2 = Locale.getDefault();
        // The result comes from the default locale's toString, e.g. "zh_CN" for Simplified Chinese
        // in China.
        String language2 = locale2.toString();
        return language2;
    }


    /**
     * Stores the display's pixel width, height and density as read once at startup.
     */
    private void initScreenSize() {
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    public static int dp2px(int dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * screenDensity + 0.5f);
    }

    public static int px2dp(int value) {
        // Inverse of dp2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, which
        // is 10 dp.
        return (int) (value / screenDensity + 0.5f);
    }

    public static int sp2px(float sp) {
        // Scales by screenDensity only, so sp and dp convert the same way here.
        return (int) (sp * screenDensity + 0.5f);
    }


    /**
     * 是否快速点击了
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A click within 800 ms of the last accepted one returns true without moving
        // mLastClickTime, so the window counts from the accepted click. For example, clicks at 0,
        // 500 and 900 ms give false, true, false. A negative gap, such as after a clock change,
        // counts as a new click.
        if (0 <= timeD && timeD <= MAX_VALUE) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * @return 返回上下文
     */
    public static Context getContext() {
        return mContext;
    }


    /**
     * 判断网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network both give false; otherwise the result is
        // NetworkInfo's availability flag.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static void recreate() {

        // Loops over a copy so that changes to BaseActivity.mActivities during recreation do not
        // disturb the iteration.
        List<Activity> mActivities = new ArrayList<>();
        mActivities.addAll(BaseActivity.mActivities);
        for (int i = 0; i < mActivities.size(); i++) {
            mActivities.get(i).recreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RxFlowableBus.getInstance().unregister("fonts_set",flowable);
    }

    public static void showimages(Activity mActivity, List<String> list, int p) {
        // Each URL is wrapped in a PhotoAlbum of type 2, and the set is shown full screen in a
        // popup starting at index p.
        ArrayList<PhotoAlbum> photoAlbumList = new ArrayList<PhotoAlbum>();
        PhotoAlbum photoAlbum2;
        for (int i = 0; i < list.size(); i++) {
            photoAlbum2 = new PhotoAlbum();
            photoAlbum2.setPhotoUrl(list.get(i));
            photoAlbum2.setType(2);
            photoAlbumList.add(photoAlbum2);
        }
        PhotoBrowerLayout photoBrowerLayout = new PhotoBrowerLayout(mActivity);
        photoBrowerLayout.setPhotos(photoAlbumList, p);
        // The final true makes the popup focusable so it takes back presses and touches.
        PopupWindow pop = new PopupWindow(photoBrowerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // A background drawable, here fully transparent, lets the popup react to outside touches.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        // With clipping off, the popup may extend over the screen edges, including the status bar
        // area.
        pop.setClippingEnabled(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Tapping an image dismisses the popup; pop is effectively final, so the listener can
        // capture it.
        photoBrowerLayout.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Resolves a URI to a file path. File URIs and URIs without a scheme use their path, and
     * content URIs query the media DATA column. Any other scheme, or an empty result, falls back
     * to a path built in the Pictures folders. Returns null only when uri is null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested. If the provider lacks it, index is -1 and data
            // stays null, which leads to the fallback below.
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(data)) {
            String path = uri.toString();
            String temp = path.substring(path.lastIndexOf("/"));
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            File file = new File(picturesDir, temp);
            if (file.exists()) {
                data = file.getAbsolutePath();
            } else {
                data = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), temp).getAbsolutePath();
            }
        }
        return data;
    }


    /**
     * 通过浏览器选择器打开URL
     */
    public static void openBrowser(Context context, String url) {
        // Opens the URL through a chooser titled for picking a browser; if no app handles the VIEW
        // intent, a short toast is shown instead.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context, "路径错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取UUID
     */
    public static String getUUID() {
        // Returns the id saved on external storage under the name MyUUID by saveUUID; the device
        // UUID that is logged is not the value returned.
        String uuid = "";
        DeviceUuidFactory mDeviceUuidFactory = DeviceUuidFactory.getInstance(getContext());
        uuid = mDeviceUuidFactory.recoverFromSD("MyUUID");
        Log.i("lllllllllllll1", mDeviceUuidFactory.getDeviceUuid().toString() + "");
        return uuid;
    }

    public static void saveUUID() {
        DeviceUuidFactory mDeviceUuidFactory = DeviceUuidFactory.getInstance(getContext());
        Log.i("lllllllllllll", mDeviceUuidFactory.getDeviceUuid().toString() + "");

        // Writes the device UUID as text under MyUUID so getUUID can read it back.
        mDeviceUuidFactory.saveToSD(mDeviceUuidFactory.getDeviceUuid().toString(), "MyUUID");
    }

    /**
     * True only if a running process has both this pid and the bare package name as its process
     * name; secondary processes carry a suffixed name and get false.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    //按保存的设置刷新夜间模式
    public static void shuaxinYejian(){
        // Any non-empty value stored under yejian/yejianOpen2 turns night mode on; a missing or
        // empty value turns it off.
        String yejian = SpStorage.getStringValue(getContext(), "yejian", "yejianOpen2");
        if (!TextUtil.isEmpty(yejian)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }



    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        // Looks up the platform's status_bar_height dimen by name and returns 0 if it is not
        // found.
        int resid = context.getResources().getIdentifier("status_bar_height","dimen","android");
        if (resid > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resid);
        }
        return statusHeight;
    }




    public static void CallVideo(Context context, String user_id) {
        Log.e("ccccccccccccccall",""+user_id);
        // Calling your own id shows a busy toast instead of dialing; the ids are compared as
        // strings.
        if (String.valueOf(user.getResponse_data().getId()).equals(user_id)) {
            Toast.makeText(context, "忙线中~ ", Toast.LENGTH_SHORT).show();
        } else {
            if (isRYLogin){
                // Starts a one-to-one video call, then reports the consultation to the server.
                RongCallKit.startSingleCall(context, user_id + "", RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                toZiXun(user_id);
            }else {
                Toast.makeText(context, "5G通话未初始化", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Last accepted click time for isclick, kept separate from mLastClickTime.
     */
    static  long thisClickTime=0;
    public static boolean isclick() {
        // The opposite sense to isFastDoubleClick, where true means the click is accepted. Within
        // 500 ms of the last accepted click it returns false and the window keeps its start. For
        // example, clicks at 0, 300 and 600 ms give true, false, true.
        if (System.currentTimeMillis() - thisClickTime < 500 ) {
            return false;
        }else {
            thisClickTime = System.currentTimeMillis();
            return true;
        }
    }


    public static void toZiXun(String to_user_id){  //发起咨询
        // The token is read from stored preferences, not from the static token field. The request
        // runs through Retrofit's enqueue, so toZiXun returns before the server answers.
        String token1 = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        ApiStores api = AppClient.getRetrofit().create(ApiStores.class);
        Call<BaseEntity> call = api.toZiXun(token1,to_user_id);
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null) {
                    BaseEntity entity = response.body();
                }

            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {

            }
        });

    }




}
