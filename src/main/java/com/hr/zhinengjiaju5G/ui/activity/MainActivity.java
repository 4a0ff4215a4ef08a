/*
 * Hosts the app's three-tab main screen and the launch flow in front of it: a first-run guide, a
 * countdown splash, or a direct jump into the tabs. onCreate starts two services and a periodic
 * job, then chooses a path from stored preferences. The guide path reaches login through a
 * presenter guide request, an image pager or video, and 10-second fallbacks. The splash path
 * checks the saved token through queryuserInfo, and success calls initView. initView builds the
 * tabs, asks for a RongYun token, and sets booshow so unread-count queries start. Presenter
 * results come back through the MainView callbacks below.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.customview.NoScrollViewPager;
import com.hr.zhinengjiaju5G.model.GuiDeEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.model.RongYunTokenBean;
import com.hr.zhinengjiaju5G.model.RongYunUserEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.login.LoginActivity;
import com.hr.zhinengjiaju5G.ui.adapter.BigViewpagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.FenLeiFragment;
import com.hr.zhinengjiaju5G.ui.fragment.HomeFragment;
import com.hr.zhinengjiaju5G.ui.fragment.MeFragment;
import com.hr.zhinengjiaju5G.ui.presenter.MainPresenter;
import com.hr.zhinengjiaju5G.ui.umeng.LocalService;
import com.hr.zhinengjiaju5G.ui.umeng.MyJobService;
import com.hr.zhinengjiaju5G.ui.umeng.RemoteService;
import com.hr.zhinengjiaju5G.ui.video.EmptyControlVideo;
import com.hr.zhinengjiaju5G.ui.view.MainView;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.KeFuUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.MoveViewToBian;
import com.nanchen.compresshelper.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab indices are fixed by the order initView adds fragments: 0 is HomeFragment, 1 is
 * FenLeiFragment and 2 is MeFragment. The click listener, selectTab and the qiehuan path all rely
 * on that order.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    @BindView(R.id.main_tab_home)
    ImageView homeTab;
    @BindView(R.id.main_tab_shangcheng)
    ImageView kuangTab;
    @BindView(R.id.main_tab_me)
    ImageView meTab;
    @BindView(R.id.main_tab_text_home)
    TextView homeTabTv;
    @BindView(R.id.main_tab_text_shangcheng)
    TextView kuangTabTv;
    @BindView(R.id.main_tab_text_me)
    TextView meTabTv;
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tab_home_lin)
    LinearLayout homeLin;
    @BindView(R.id.tab_shangcheng_lin)
    LinearLayout kuangLin;
    @BindView(R.id.tab_me_lin)
    LinearLayout meLin;
    @BindView(R.id.main_loading_rel)
    RelativeLayout loadRel;
    /**
     * Shows the splash countdown text that startjishi writes each second, and acts as the skip
     * button.
     */
    @BindView(R.id.load_jump_bt)
    Button jumpBt;
    @BindView(R.id.main_yindao_load_video)
    EmptyControlVideo yindaoVideo;
    @BindView(R.id.main_yindao_rel)
    RelativeLayout yindaoRel;
    @BindView(R.id.main_yindao_load)
    RelativeLayout yindaoLoad;
    @BindView(R.id.main_yindao_vp)
    ViewPager yindaoVp;
    @BindView(R.id.main_yindao_into_bt)
    Button yindaoIntoBt;
    /**
     * Opens customer service through KeFuUtils, but only after initView has attached its listener.
     */
    @BindView(R.id.main_kefu_bt)
    MoveViewToBian kefuBt;
    private BigViewpagerAdapter mTabAdapter;
    private List<Fragment> mFragments;
    List<String> titles = new ArrayList<>();
    boolean booshow=false;//标志主界面是否已初始化
    /**
     * Set in onCreate when the "qiehuan" preference is non-empty. initView reads it to open page
     * 2, because the adapter does not exist yet when the flag is set.
     */
    private boolean qiehuanMe = false;
    /**
     * Each tab container maps to one page index, and selectTab is called with the same index so
     * icon colours follow the page. The Me tab also posts "meRefresh" with 3 on RxFlowableBus
     * before switching.
     */
    private View.OnClickListener lis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tab_home_lin:
                    viewPager.setCurrentItem(0);
                    selectTab(0);
                    break;
                case R.id.tab_shangcheng_lin:
                    viewPager.setCurrentItem(1);
                    selectTab(1);
                    break;
                case R.id.tab_me_lin:
                    //更新个人信息
                    RxFlowableBus.getInstance().post("meRefresh", 3);
                    viewPager.setCurrentItem(2);
                    selectTab(2);
                    break;
            }
        }
    };
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the current time minus 0 exceeds 2000 ms.
     */
    private long firstTime = 0;
    HomeFragment homeFragment;
    FenLeiFragment fenLeiFragment;
    MeFragment meFragment;
    /**
     * Holds the most recently posted countdown step. startjishi reassigns it on every step, so
     * removeCallbacks in the jump listener and onDestroy cancel the step that is pending.
     */
    Runnable runnable;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * activity. The countdown uses it to touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*开启service*/
        Intent intent = new Intent(this, LocalService.class);
        startService(intent);
        Intent intent2 = new Intent(this, RemoteService.class);
        startService(intent2);
        /*安卓5.0以上的推送唤醒保活*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Schedules job id 1 to run MyJobService periodically on any network. Scheduling again
            // with the same id replaces the earlier job, so repeated launches do not stack jobs.
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo jobInfo = new JobInfo.Builder(1,
                    new ComponentName(getPackageName(), MyJobService.class.getName()))
                    .setPeriodic(1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
            jobScheduler.schedule(jobInfo);
        }
        // The theme is set before setContentView so the inflated layout uses AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);
        Log.i("gggggggggggggmain", System.currentTimeMillis() + "");
        // An empty "frist" value in the "user" prefs marks first use. It is written at once, so
        // the next launch skips the guide even if this one leaves the guide early.
        if (TextUtils.isEmpty(SpStorage.getStringValue(this, "user", "frist"))) {
            //第一次使用 显示指导页
            yindaoRel.setVisibility(View.VISIBLE);
            yindaoLoad.setVisibility(View.VISIBLE);
            SpStorage.setStringValue(this, "user", "frist", "sadas");
            queryGuide();
        } else if (getIntent().getIntExtra("formLogin", 0) == 1) {
            //从登陆页跳转过来  直接加载
            //关闭其他页面
            for (int i = 0; i < mActivities.size(); i++) {
                // Finishes every tracked activity that is not a MainActivity, so only the main
                // screen remains after login.
                if (!(mActivities.get(i) instanceof MainActivity)) {
                    mActivities.get(i).finish();
                }
            }
            // This path skips the splash and the token check and builds the tabs at once.
            initView();
        } else {
            // Read once here. The jump listener captures it, so a token saved later does not
            // change what the button does.
            final String token = SpStorage.getStringValue(this, "user", "token");
            // An empty "qiehuan" value shows the splash with its skip button. A non-empty value
            // skips the splash and selects the Me tab, and is then cleared so it applies only
            // once.
            if (TextUtils.isEmpty(SpStorage.getStringValue(this, "qiehuan", "qiehuan"))) {
                //加载的启动页 存在跳跃按钮
                loadRel.setVisibility(View.VISIBLE);
                jumpBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a token, the pending countdown step is removed and login opens.
                        // With a token, only the splash is hidden and the countdown keeps running,
                        // so it later sets GONE again.
                        if (StringUtil.isEmpty(token)) { //判断是否存在token
                            handler.removeCallbacks(runnable);
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            loadRel.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                //已切换 直接选中我的页 并清除标记
                selectTab(2);
                // selectTab only recolours icons here. The actual page change waits for initView,
                // which checks this flag.
                qiehuanMe = true;
                SpStorage.setStringValue(this, "qiehuan", "qiehuan", "");
            }
            // Both branches run the same 2-step countdown. Only the token branch asks the server
            // for user info, and the tabs are built when that reply succeeds.
            if (StringUtil.isEmpty(token)) { //判断是否存在token
                //不存在 计时后跳转到登录页
                startjishi(false);
            } else {
                //存在跳转首页
                startjishi(true);
                //验证token是否过期
                mvpPresenter.queryuserInfo();
            }
        }
    }
    @Override
    protected void onRestart() {
        Log.i("ggggggggggggg", "onRestart2");
        super.onRestart();

    }

    /**
     * Public hook that hides the splash overlay, the same step the countdown takes when a token
     * exists.
     */
    public void loadViewGong() {
        loadRel.setVisibility(View.GONE);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Can be reached from the formLogin path or from queryUserInfoSuccess. It requests the RongYun
     * token first, which leads to getRYTokenSuccess and then loginRY.
     */
    private void initView() {
        mvpPresenter.getTongYunToken();
        mFragments = new ArrayList<>(2);
        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        fenLeiFragment = new FenLeiFragment();
        mFragments.add(fenLeiFragment);
        meFragment = new MeFragment();
        mFragments.add(meFragment);
        mTabAdapter = new BigViewpagerAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(mTabAdapter);
        // The limit equals the fragment count, 3, so all three pages stay attached instead of only
        // the neighbours of the current page.
        viewPager.setOffscreenPageLimit(mFragments.size());
        if (qiehuanMe) {
            viewPager.setCurrentItem(2);
        }
        homeLin.setOnClickListener(lis);
        kuangLin.setOnClickListener(lis);
        meLin.setOnClickListener(lis);
        mvpPresenter.queryMessageWeiDu();
        // From here on, onResume also refreshes the unread count.
        booshow=true;
        kefuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeFuUtils.goToKeFu(MainActivity.this);
            }
        });
    }


    /**
     * Highlights tab i in #FF6F44 and greys the other two with #979797. Values outside 0..2 change
     * no icons, but every call still requests the unread count.
     */
    public void selectTab(int i) {
        switch (i) {
            case 0:
                homeTab.setImageResource(R.mipmap.icon_home_main_true);
                kuangTab.setImageResource(R.mipmap.icon_home_kuang_false);
                meTab.setImageResource(R.mipmap.icon_home_me_false);
                homeTabTv.setTextColor(Color.parseColor("#FF6F44"));
                kuangTabTv.setTextColor(Color.parseColor("#979797"));
                meTabTv.setTextColor(Color.parseColor("#979797"));
                break;
            case 1:
                homeTab.setImageResource(R.mipmap.icon_home_main_false);
                kuangTab.setImageResource(R.mipmap.icon_home_kuang_true);
                meTab.setImageResource(R.mipmap.icon_home_me_false);
                homeTabTv.setTextColor(Color.parseColor("#979797"));
                kuangTabTv.setTextColor(Color.parseColor("#FF6F44"));
                meTabTv.setTextColor(Color.parseColor("#979797"));
                break;
            case 2:
                homeTab.setImageResource(R.mipmap.icon_home_main_false);
                kuangTab.setImageResource(R.mipmap.icon_home_kuang_false);
                meTab.setImageResource(R.mipmap.icon_home_me_true);
                homeTabTv.setTextColor(Color.parseColor("#979797"));
                kuangTabTv.setTextColor(Color.parseColor("#979797"));
                meTabTv.setTextColor(Color.parseColor("#FF6F44"));
                break;
        }
        mvpPresenter.queryMessageWeiDu();
    }


    @Override
    protected void onDestroy() {
        // Removes the pending countdown step so it cannot show login or hide the splash after
        // destruction. It then releases every GSY player, including the guide video.
        handler.removeCallbacks(runnable);
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (yindaoVideo != null) {
            yindaoVideo.onVideoResume();
        }
        // Before initView the fragments are null, so no unread query is sent.
        // queryMessageWeiDuSuccess also returns early in that case.
        if(booshow){
            mvpPresenter.queryMessageWeiDu();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (yindaoVideo != null) {
            yindaoVideo.onVideoPause();
        }
    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the press first. Example with the double-press rule: a press at
        // 10000 ms with firstTime 0 shows the toast and stores 10000. A press at 11500 ms (1500 ms
        // later) calls exitApp, while one at 13000 ms would show the toast again.
        if(!BackHandlerHelper.handleBackPress(this)) {
            if (!BackHandlerHelper.handleBackPress(this)) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    exitApp();
                }
            }
        }
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Status 1 means the token is still valid. The user is stored globally before initView,
        // because loginRY's user info provider later reads its id.
        if(userEntity.getStatus()==1){
            MyApplication.user = userEntity;
            Log.i("iiiiiiiiiiiiiii","获取用户信息"+ MyApplication.user.getResponse_data().getId());
            initView();
        }else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void queryUserInfoFail(String error) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Stays true until a status-1 guide reply arrives. While it is true, the 10-second fallback in
     * queryGuide opens login.
     */
    boolean booGuiDeTiao = true;

    @Override
    public void getGuiDeSuccess(GuiDeEntity guiDeEntity) {
        if (guiDeEntity.getStatus() == 1) {
            booGuiDeTiao = false;
            // Type 1 is an image guide and any other type plays a video. With three images, the
            // enter button appears when page index 2 is selected. With one image, it appears at
            // once because no page change would fire.
            if (guiDeEntity.getResponse_data().getType() == 1) {
                yindaoVp.setVisibility(View.VISIBLE);
                imgs.clear();
                imgs.addAll(guiDeEntity.getResponse_data().getImg());
                GuiDeAdapter adapter = new GuiDeAdapter();
                yindaoVp.setAdapter(adapter);
                // Uses the image count as the limit, so every guide page stays attached.
                yindaoVp.setOffscreenPageLimit(imgs.size());
                yindaoLoad.setVisibility(View.GONE);
                if (imgs.size() == 1) {
                    yindaoIntoBt.setVisibility(View.VISIBLE);
                }
                yindaoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(final int i) {
                        if (i == imgs.size() - 1) {
                            yindaoIntoBt.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } else {
                yindaoVideo.setVisibility(View.VISIBLE);
                // String concatenation always hands startVideoYinDao a String, even when the video
                // field is not one.
                startVideoYinDao(""+guiDeEntity.getResponse_data().getVideo());
            }
            // The enter button opens login without finishing this activity.
            yindaoIntoBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Leaves booGuiDeTiao true, so the 10-second fallback from queryGuide still opens login.
     */
    @Override
    public void getGuiDeFail(String error) {
    }
    @Override
    public void queryMessageWeiDuSuccess(MessageWeiDuEntity messageWeiDuEntity) {
        if (messageWeiDuEntity.getStatus()==1){
            if (homeFragment==null||meFragment==null) {
                return;
            }
            // The three unread counts are summed, and any positive total flags both fragments. For
            // example, 0 system plus 2 designer plus 0 decoration gives 2, which sets the flag to
            // true.
            if(messageWeiDuEntity.getResponse_data().getSystem_news()+messageWeiDuEntity.getResponse_data().getDesigner_news()+messageWeiDuEntity.getResponse_data().getDecoration_news()>0){
                homeFragment.setWeiDu(true);
                meFragment.setWeiDu(true);
            }else {
                homeFragment.setWeiDu(false);
                meFragment.setWeiDu(false);
            }
        }

    }

    @Override
    public void queryMessageWeiDuFail(String error) {

    }

    @Override
    public void getRYTokenSuccess(RongYunTokenBean rongYunTokenBean) {
        // Only a status-1 reply connects to RongYun. On any other status there is no IM connection
        // until initView runs again.
        if (rongYunTokenBean.getStatus()==1){
            loginRY(""+rongYunTokenBean.getResponse_data().getToken());
        }
    }
    @Override
    public void getRYTokenFail(String error) {

    }
    @Override
    public void getRYUserSuccess(RongYunUserEntity rongYunUserEntity) {
        // Answers the lookups started by the user info provider in loginRY. It builds a UserInfo
        // from id, name and portrait URI and puts it into RongIM's cache.
        if (rongYunUserEntity.getStatus()==1){
            Log.e("zzzzzzzzzzzzzzzz123","123");
            String id=""+rongYunUserEntity.getResponse_data().getId();
            String name=""+rongYunUserEntity.getResponse_data().getName();
            Uri uri = Uri.parse(""+rongYunUserEntity.getResponse_data().getPortrait());
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id,name, uri));
        }
    }
    @Override
    public void getRYUserFail(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call posts one step 1 s later. With time=2: at 1 s the text shows "2s 跳过" and time
     * becomes 1; at 2 s it shows "1s 跳过" and time becomes 0; at 3 s time resets to 2 and the
     * splash hides (token) or login opens (no token).
     */
    private void startjishi(final boolean tokenboo) {
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    jumpBt.setText(time + "s 跳过");
                    time--;
                    startjishi(tokenboo);
                } else {
                    time = 2;
                    handler.removeCallbacks(runnable);
                    if (tokenboo) {
                        loadRel.setVisibility(View.GONE);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 1000);
    }

    /**
     * Seconds left in the countdown, shared across recursive startjishi calls. It is reset to 2 at
     * the end so a later countdown starts fresh.
     */
    int time = 2;

    /**
     * Builds one center-cropped ImageView per URL in imgs. The view itself is the page key, which
     * is why isViewFromObject compares identity.
     */
    private class GuiDeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(MainActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MyApplication.imageUtils.load(imgs.get(position) + "", imageView);
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * Guide image URLs, replaced by getGuiDeSuccess before the adapter is set. GuiDeAdapter reads
     * them by position.
     */
    List<String> imgs = new ArrayList<>();

    /**
     * The flag is set before the fallback is posted and the request is sent. The fallback uses its
     * own Handler, so onDestroy's removeCallbacks on the field handler does not cancel it.
     */
    private void queryGuide() {
        booGuiDeTiao = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (booGuiDeTiao) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, 10000);
        mvpPresenter.getGuiDe();
    }

    /**
     * Same 10-second fallback pattern, guarded by boogong. onPrepared clears the flag, so a video
     * that prepares in time cancels the jump to login.
     */
    private void startVideoYinDao(String url) {
        boogong = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (boogong) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }, 10000);
        // In GSYVideoPlayer's setUp, the second argument enables caching while playing and the
        // third is an empty title.
        yindaoVideo.setUp(url, true, "");
        yindaoVideo.setchicun(3);
        yindaoVideo.startPlayLogic();
        yindaoVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "onStartPrepared");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "Prepared");
                // Clearing boogong here stops the 10-second fallback. After a further 400 ms, the
                // loading cover hides and the enter button appears.
                boogong = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        yindaoLoad.setVisibility(View.GONE);
                        yindaoIntoBt.setVisibility(View.VISIBLE);
                    }
                }, 400);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // When the video finishes, it is hidden, setchicun gets 0 and login opens. This is
                // the video path's normal exit.
                yindaoVideo.setVisibility(View.GONE);
                yindaoVideo.setchicun(0);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {
            }

        });
    }

    /**
     * True from the start of video setup until the player reports prepared. startVideoYinDao's
     * fallback reads it.
     */
    boolean boogong = true;

    /**
     * On success, isRYLogin is set and a user info provider is registered. The provider returns
     * null at once, and for any id other than the current user it asks the presenter.
     * getRYUserSuccess then fills RongIM's cache asynchronously.
     */
    private void loginRY(String userToken) {
        Log.e("rrrrrongyunToken", "connect");
        RongIM.connect(userToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                MyApplication.isRYLogin=true;
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        // Reads MyApplication.user, which queryUserInfoSuccess assigns. Lookups
                        // for the logged-in user's own id send no request.
                        if(!String.valueOf(MyApplication.user.getResponse_data().getId()).equals(s)){
                            mvpPresenter.getTongYunUserInfo(s);
                        }
                        return null;
                    }
                },false);
                Log.e("融云登录成功", "" + s);
            }

            // A connection error does nothing, so MyApplication.isRYLogin keeps whatever value it
            // already had.
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {

            }
        });
    }
}
