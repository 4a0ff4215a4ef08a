/*
 * Runs the login screen. A two-page pager switches between an account-password fragment and an
 * SMS-code fragment, and the shared login button calls loginGo on whichever page is showing once
 * the agreement box is checked. Third-party sign-in goes through UMShareAPI for the WEIXIN and QQ
 * buttons, and through ALiLoginUtils plus the "LoginAliBus" RxFlowableBus channel for the third
 * button. All three paths end in mvpPresenter.wxLogin, with sanfangType naming the source. The
 * presenter answers through the UserLoginView callbacks: a known account has its token stored and
 * its user info fetched before MainActivity opens, and any other account goes to BindPhoneActivity
 * with the collected profile. The activity also shows a privacy dialog when nothing is stored for
 * it, and can show an update dialog whose download progress arrives on the "DownListener" channel.
 */
package com.hr.zhinengjiaju5G.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseFragment;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.listener.PermissionListener;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.VersionUpdateEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.model.WxLoginEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.services.AppUtils;
import com.hr.zhinengjiaju5G.services.DownLoadService;
import com.hr.zhinengjiaju5G.ui.activity.BindPhoneActivity;
import com.hr.zhinengjiaju5G.ui.activity.MainActivity;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.activity.ZhuCeActivity;
import com.hr.zhinengjiaju5G.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.login.CodeLoginFragment;
import com.hr.zhinengjiaju5G.ui.fragment.login.PhonLoginFragment;
import com.hr.zhinengjiaju5G.ui.presenter.LoginPresenter;
import com.hr.zhinengjiaju5G.ui.view.UserLoginView;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.HorizontalProgressBarWithNumber;
import com.hr.zhinengjiaju5G.widget.MyClipPagerTitleView;
import com.hr.zhinengjiaju5G.zfbapi.ALiLoginUtils;
import com.hr.zhinengjiaju5G.zfbapi.AuthResult;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.functions.Action1;

/**
 * mvpPresenter comes from createPresenter. Several UserLoginView callbacks below have empty bodies
 * and do nothing on this screen.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {
    @BindView(R.id.login_vp)
    public ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.login_weixin_bt)
    ImageView wxLogin_bt;
    @BindView(R.id.login_qq_bt)
    ImageView qqLogin_bt;
    @BindView(R.id.login_zhifubao_bt)
    ImageView zhifubaoLogin_bt;
    @BindView(R.id.login_zhuce_bt)
    TextView zhuceBt;
    @BindView(R.id.login_wangjimima_bt)
    TextView zhaohuiBt;

    @BindView(R.id.xuanzhong_img)
    ImageView xuanzhongImg;
    @BindView(R.id.login_xieyi_lin)
    LinearLayout xieyiLin;
    @BindView(R.id.yinsizhengce_bt)
    TextView yinsizhengceTv;
    @BindView(R.id.yonghuxieyi_bt)
    TextView yonghuxieyiTv;

    /**
     * Order matters: index 0 is PhonLoginFragment and index 1 is CodeLoginFragment. This matches
     * the order of titles and the page check in the login button handler.
     */
    private List<BaseFragment> fragments;
    private UltiplexViewPagerAdapter mTabAdapter;
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Set to the tapped tab index plus one, so 1 or 2, only by the indicator title click handler.
     * Swiping between pages does not change it.
     */
    int loginType = 1;
    /**
     * Filled from the social SDK profile in umAuthListener.onComplete and forwarded to
     * BindPhoneActivity. The ALiLoginUtils path never sets these, so they keep their empty initial
     * values or the values from an earlier WEIXIN or QQ authorization.
     */
    String Wxopenid = "";
    String Wxnickname = "";
    String Wxhead = "";
    String Wxsex = "";
    /**
     * Source of the current third-party login: 1 for WEIXIN, 2 for QQ, 3 for the ALiLoginUtils
     * button. Each button sets it before authorization starts. It is sent with wxLogin and later
     * passed to BindPhoneActivity as intentType.
     */
    int sanfangType = 1;
    /**
     * Agreement checkbox state. It starts checked and xieyiLin toggles it. While it is false, the
     * login button shows a message and does nothing else.
     */
    boolean yueduType = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // On API 23 and later the UUID is saved only inside onGranted, so a denied request saves
        // nothing. Below API 23 it is saved without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRuntimePermission(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }, new PermissionListener() {
                @Override
                public void onGranted() {
                    Log.i("qqqqqqqqqqqqqqq", "you");
                    MyApplication.saveUUID();
                }

                @Override
                public void onDenied(List<String> deniedList) {

                }
            });
        } else {
            MyApplication.saveUUID();
        }
        // Finishes every activity in mActivities that is not a LoginActivity, which leaves the
        // login screen on its own.
        for (int i = 0; i < mActivities.size(); i++) {
            if (!(mActivities.get(i) instanceof LoginActivity)) {
                mActivities.get(i).finish();
            }
        }
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        getApplicationContext();
        initView();
        initRxListener();
        // umShareAPI and umAuthListener are assigned after initView has installed the WEIXIN and
        // QQ click handlers. This works because those handlers read the fields only when a button
        // is clicked.
        umShareAPI = UMShareAPI.get(this);
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            // The profile map's "uid", "name", "iconurl" and "gender" entries are kept for a
            // possible bind-phone step, and the uid is the id sent to wxLogin. The loading
            // indicator shown here stays up until a login or user-info callback hides it.
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //授权成功的回调
                Log.i("openid: ", data.get("uid"));
                Log.i("昵称: ", data.get("name"));
                Log.i("头像: ", data.get("iconurl"));
                Log.i("性别: ", data.get("gender"));
                Wxopenid = data.get("uid");
                Wxnickname = data.get("name");
                Wxhead = data.get("iconurl");
                Wxsex = data.get("gender");
                showLoading();
                mvpPresenter.wxLogin(Wxopenid, sanfangType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //授权失败的回调
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调
            }
        };
        // Sets source 3 and starts authV2. The result does not come back here; it arrives through
        // the "LoginAliBus" subscription in initRxListener.
        zhifubaoLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sanfangType = 3;
                ALiLoginUtils loginUtils = new ALiLoginUtils(LoginActivity.this);
                loginUtils.authV2(LoginActivity.this, "");
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ZhuCeActivity.class);
                startActivity(intent);
            }
        });
        zhaohuiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
        // Flips yueduType and swaps the check icon to match, so the icon always reflects the state
        // the login button tests.
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yueduType) {
                    yueduType = false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_weixuanzhong);
                } else {
                    yueduType = true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong);
                }
            }
        });

        // Both agreement links open XieYiActivity. intentType 1 comes from yinsizhengceTv and
        // intentType 2 from yonghuxieyiTv.
        yinsizhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });

        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * The Flowables returned by register are kept so onDestroy can unregister the same instances.
     */
    Flowable<AuthResult> flowable;
    Flowable<Integer> flowable2;

    @SuppressLint("CheckResult")
    private void initRxListener() {
        flowable = RxFlowableBus.getInstance().register("LoginAliBus");
        flowable.subscribe(new Consumer<AuthResult>() {
            @Override
            public void accept(AuthResult result) throws Exception {
                // Uses the AuthResult's alipay open id as the login id, with sanfangType as last
                // set by a button (3 after the ALiLoginUtils button).
                showLoading();
                mvpPresenter.wxLogin(result.getAlipayOpenId(), sanfangType);
            }
        });

        flowable2 = RxFlowableBus.getInstance().register("DownListener");
        // Receives download percentages. mProgressBar and jinduTv stay null until showUpdate
        // builds the dialog, so any values sent before then are dropped. A value of exactly 100
        // calls exitApp.
        flowable2.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer num) throws Exception {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(num);
                    if (num == 100) {
                        exitApp();
                    }
                }
                if (jinduTv != null) {
                    jinduTv.setText(num + "%");
                }
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    private void initView() {
        // When nothing is stored under key "yuedu" in "yinsi", the notice text is requested from
        // the presenter, and getFuWebSuccess then shows it in a dialog.
        if (TextUtils.isEmpty(SpStorage.getStringValue(LoginActivity.this, "yinsi", "yuedu"))) {
            mvpPresenter.showFuWeb(1);
        }
        fragments = new ArrayList<>();
        titles.add("账号登录");
        titles.add("短信登录");
        PhonLoginFragment phonLoginFragment = new PhonLoginFragment();
        fragments.add(phonLoginFragment);
        CodeLoginFragment codeLoginFragment = new CodeLoginFragment();
        fragments.add(codeLoginFragment);
        mTabAdapter = new UltiplexViewPagerAdapter(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(mTabAdapter);
        // With a limit equal to the page count (2), both fragments stay created whichever page is
        // shown. That keeps the two fragment references captured by the login button handler
        // attached.
        viewPager.setOffscreenPageLimit(fragments.size());
        initMagicIndicator4();
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snackbar's 1000 is a duration in milliseconds. Without a checked agreement
                // no login is attempted.
                if (!yueduType) {
                    Snackbar.make(rootView, "请勾选阅读用户协议和隐私政策~", 1000).show();
                    return;
                }
                // Page 0 is the account-password fragment and any other page is the SMS-code
                // fragment. Each fragment runs its own loginGo.
                if (viewPager.getCurrentItem() == 0) {
                    phonLoginFragment.loginGo();
                } else {
                    codeLoginFragment.loginGo();
                }
            }
        });
        wxLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source must be set before getPlatformInfo, because onComplete reads
                // sanfangType when it calls wxLogin.
                sanfangType = 1;
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
        });
        qqLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sanfangType = 2;
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
            }
        });
    }

    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;


    /**
     * Builds the tab strip over the pager: titles come from the titles list, there is a rounded
     * underline, and ViewPagerHelper keeps the strip in step with page scrolling.
     */
    private void initMagicIndicator4() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(MyApplication.dp2px(25));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check keeps the navigator empty rather than failing if titles were ever
                // unset.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final MyClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextSize(16);

                clipPagerTitleView.setMinScale(0.95f);
                clipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                clipPagerTitleView.setNormalColor(Color.parseColor("#ACABAB"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title records the login type and moves the pager. Page swipes
                        // move the strip through ViewPagerHelper instead.
                        loginType = index + 1;
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#333333"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10);
                // In MODE_WRAP_CONTENT the underline takes the width of the title text, not the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Public switch for the login button's clickability. This class itself turns it back on only
     * in queryUserInfoSuccess and queryUserInfoFail.
     */
    public void setLoginBtClickable(boolean type) {
        loginBt.setClickable(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both channels registered in initRxListener by passing the Flowable instances
        // that register returned.
        RxFlowableBus.getInstance().unregister("LoginAliBus", flowable);
        RxFlowableBus.getInstance().unregister("DownListener", flowable2);
    }

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    public void getUserLoginSuccess(LoginEntity entity) {

    }

    @Override
    public void getUserLoginFail(String msg) {

    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity entity) {

    }

    @Override
    public void getInvlitdCodeFail(String msg) {

    }

    private long firstTime = 0;

    /**
     * Status 1 with response type 1 means the account is already known: the token is stored and
     * user info is fetched. Any other type opens BindPhoneActivity. A status other than 1 shows
     * the server's error_msg.
     */
    @Override
    public void getWxLoginSuccess(WxLoginEntity entity) {
        if (entity.getStatus() == 1) {
            if (entity.getResponse_data().getType() == 1) {
                // The token is written both to SpStorage ("user", "token") and to
                // MyApplication.token. The loading indicator stays up until a queryUserInfo
                // callback hides it.
                SpStorage.setStringValue(LoginActivity.this, "user", "token", entity.getResponse_data().getToken() + "");
                MyApplication.token = entity.getResponse_data().getToken() + "";
                mvpPresenter.queryuserInfo();
            } else {
                hideLoading();
                // The Wx* extras carry whatever the last social authorization stored, and
                // intentType tells BindPhoneActivity which source (1, 2 or 3) started the login.
                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                intent.putExtra("Wxopenid", Wxopenid);
                intent.putExtra("Wxnickname", Wxnickname);
                intent.putExtra("Wxhead", Wxhead);
                intent.putExtra("Wxsex", Wxsex);
                intent.putExtra("intentType", sanfangType);
                startActivity(intent);
            }
        } else {
            hideLoading();
            Snackbar.make(rootView, entity.getError_msg(), 1000).show();
        }
    }

    @Override
    public void getWxLoginFail(String msg) {

    }

    @Override
    public void getaliLoginSuccess(ZhiFuEntity entity) {

    }

    @Override
    public void getaliLoginFail(String msg) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Both user-info callbacks re-enable the login button and hide the loading indicator, so
        // the login sequence always ends in one of them once a token was stored.
        loginBt.setClickable(true);
        hideLoading();
        if (userEntity.getStatus() == 1) {
            // The fetched user is kept in MyApplication.user before MainActivity starts, and the
            // extra "formLogin" is set to 1.
            MyApplication.user = userEntity;
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("formLogin", 1);
            startActivity(intent);
        } else {
            Snackbar.make(rootView, "获取用户信息失败", 1000).show();
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {
        loginBt.setClickable(true);
        hideLoading();
    }

    @Override
    public void versionUpdateSuccess(VersionUpdateEntity entity) {
        // Any status other than 1 ends here silently. showUpdate then applies its own check on the
        // version code.
        if (entity.getStatus() == 1) {
            showUpdate(entity);
        }
    }

    @Override
    public void versionUpdateFail(String msg) {

    }

    @Override
    public void getFuWebSuccess(WebFuEntity entity) {
        if (entity.getStatus() == 1) {
            // Shows the returned value as the dialog text. Choosing the negative option closes
            // this activity; the positive option does nothing here.
            RYHDialogUtils.showYinSiDialog(LoginActivity.this, entity.getResponse_data().getValue() + "", new RYHDialogUtils.RYHDialogListener() {
                @Override
                public void selectFalse() {
                    finish();
                }

                @Override
                public void selectTrue() {
                }
            });
        }
    }

    @Override
    public void getFuWebFail(String msg) {

    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the back press first. Only when it does not consume it does the
        // two-press exit apply.
        if (!BackHandlerHelper.handleBackPress(this)) {
            long secondTime = System.currentTimeMillis();
            // With firstTime 0 the first press always shows the toast. For example, a press at
            // 10000 ms shows the toast and stores 10000; a press at 11500 ms differs by 1500,
            // which is not over 2000, so the app exits.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                exitApp();
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the social SDK can finish authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void checkUpdate() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                // On the first permission not yet granted, the whole array is requested with code
                // 101 and the method returns, so versionUpdate runs only when every listed
                // permission is already granted or below API 23.
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    final int REQUEST_CODE = 101;
                    this.requestPermissions(permissions, REQUEST_CODE);
                    return;
                }
            }
        }
        mvpPresenter.versionUpdate();
    }

    /**
     * Shows the progress row in place of the update button and starts the APK download.
     */
    private void startDownLoad(View jinduRel, View img_ok, VersionUpdateEntity versionUpdateEntity) {
        jinduRel.setVisibility(View.VISIBLE);
        img_ok.setVisibility(View.GONE);
        // showUpdateType goes false once a download starts. It is set back to true only when the
        // install permission is refused in showUpdate.
        MyApplication.showUpdateType = false;
        Intent intent = new Intent(LoginActivity.this, DownLoadService.class);
        intent.putExtra("url", versionUpdateEntity.getResponse_data().getUrl());
        intent.putExtra("description", versionUpdateEntity.getResponse_data().getContent());
        // The app name and the target file name "zhinengjiaju5G.apk" are passed to DownLoadService
        // along with the server's url and content.
        intent.putExtra("AppName", "示例应用");
        intent.putExtra("pathName", "zhinengjiaju5G.apk");
        startService(intent);
    }

    /**
     * 有新版本时显示更新弹窗
     */
    private void showUpdate(VersionUpdateEntity versionUpdateEntity) {
        // The dialog appears only when the installed version code is lower than the server's
        // edition_code. For example, installed 5 against server 6 shows it, while 6 against 6 does
        // nothing.
        if (AppUtils.getCurrentVersionCode(this) < versionUpdateEntity.getResponse_data().getEdition_code()) {
            // Clears the "showtime" entry in the "gonggaoTable" store whenever an update dialog is
            // shown.
            SpStorage.setStringValue(LoginActivity.this, "gonggaoTable", "showtime", "");
            final Dialog dialog = new Dialog(this, R.style.dialogNoBg);
            LayoutInflater inflater = LayoutInflater.from(this);
            View updateView = inflater.inflate(R.layout.dialog_updateapp, null);
            TextView bt_name = updateView.findViewById(R.id.banben_name);
            TextView bt_miaoshu = updateView.findViewById(R.id.banben_miaoshu);
            // Storing the progress bar and text view in fields lets the "DownListener" consumer
            // update this dialog.
            mProgressBar = updateView.findViewById(R.id.id_progressbar01);
            jinduTv = updateView.findViewById(R.id.download_num_tv);
            RelativeLayout jinduRel = updateView.findViewById(R.id.download_jindu_rel);
            RelativeLayout gonggao_bg_img_rel = updateView.findViewById(R.id.gonggao_bg_img_rel);
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) gonggao_bg_img_rel.getLayoutParams();
            // The width is the screen width minus 100 dp, and the height is that width divided by
            // 0.6918918918918919. For example, a width of 768 px gives a height of about 1110 px.
            headerParams.height = (int) ((MyApplication.screenWidth - MyApplication.dp2px(100)) / 0.6918918918918919);
            headerParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
            gonggao_bg_img_rel.setLayoutParams(headerParams);
            bt_name.setText("此次更新版本为:" + versionUpdateEntity.getResponse_data().getEdition() + ",更新后体验更流畅。");
            // Turns each literal backslash-n pair in the server text into a real line break.
            bt_miaoshu.setText("" + versionUpdateEntity.getResponse_data().getContent().replace("\\n", "\n"));
            Button img_ok = updateView.findViewById(R.id.img_gengxin);
            // The dialog cannot be dismissed by touching outside it or by the normal cancel path.
            // Key presses are handled by the listener set below.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(updateView);
            dialog.show();
            img_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A url without "http" in it is refused with a toast, and no download starts.
                    if (!versionUpdateEntity.getResponse_data().getUrl().contains("http")) {
                        Toast.makeText(LoginActivity.this, "错误路径", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                        // When installs are already allowed, control falls through to the
                        // startDownLoad call after this block.
                        if (installAllowed) {
                            //有管理应用的权限
                        } else {
                            RxPermissions rxPermission = new RxPermissions(LoginActivity.this);
                            rxPermission.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            // The permission answer arrives asynchronously, so the
                                            // download starts here on a grant. A refusal opens the
                                            // unknown-sources settings screen and sets
                                            // showUpdateType back to true.
                                            if (granted) {
                                                //continue
                                                startDownLoad(jinduRel, img_ok, versionUpdateEntity);
                                            } else {
                                                Toast.makeText(LoginActivity.this, "请允许安装应用", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                                startActivity(intent);
                                                MyApplication.showUpdateType = true;
                                                return;
                                            }
                                        }
                                    });
                            // Returning here stops the shared startDownLoad call below from
                            // running before the permission answer arrives.
                            return;
                        }
                    } else {
                        //android o 以下
                    }
                    startDownLoad(jinduRel, img_ok, versionUpdateEntity);
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // KEYCODE_SEARCH is swallowed. Every other key, BACK included, is also
                    // consumed and sends the user to the home screen, so the dialog stays open.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        //监听按键
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Returns false for null or for any length other than 11. Otherwise the string must be "1"
     * followed by ten digits: "12345678901" passes, while "1234567890a" and "22345678901" fail.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) return false;
        // The length test rejects wrong-sized input before any Pattern is compiled. The regex
        // alone would reject it too.
        if (str.length() != 11) {
            return false;
        } else {
            String regExp = "^1[0-9]{10}$";
            return Pattern.compile(regExp).matcher(str).matches();
        }
    }
    public View getRootView(){
        return rootView;
    }
    /**
     * Assigned in showUpdate and read by the "DownListener" consumer. Both stay null until an
     * update dialog has been built.
     */
    HorizontalProgressBarWithNumber mProgressBar;
    TextView jinduTv;
}
