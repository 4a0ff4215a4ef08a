/*
 * Builds the home screen: a banner carousel, a four-column grid of entry tabs and a paged list of
 * recommended items, all filled through HomePresenter callbacks into the lists this fragment owns.
 * onCreateView inflates the layout once and keeps it. onViewCreated sizes the background and runs
 * initView, which registers bus listeners, wires pull-to-refresh, builds the adapters and starts
 * the first load. Banner image URLs are kept in SpStorage as one comma-joined string, so the last
 * set can be shown before the network answers and is only rebuilt when the URLs change. Scrolling
 * fades the header between a light and a dark style, and bus events keep the city label current.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BannerEntity;
import com.hr.zhinengjiaju5G.model.HomeFangAnEntity;
import com.hr.zhinengjiaju5G.model.HomeTabEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.MallActivity;
import com.hr.zhinengjiaju5G.ui.activity.choujiang.ChouJiangActivity;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubActivity;
import com.hr.zhinengjiaju5G.ui.activity.jinrong.JinRongActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.DingWeiSelectActivity;
import com.hr.zhinengjiaju5G.ui.activity.me.MessageTypeActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiAnLiActivity;
import com.hr.zhinengjiaju5G.ui.activity.shejishi.SheJiShiActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhihuiguan.ZhiHuiGuanActivity;
import com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi.ZhuangXiuActivity;
import com.hr.zhinengjiaju5G.ui.adapter.HomeFangAnAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.HomeTabAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.HomePresenter;
import com.hr.zhinengjiaju5G.ui.view.HomeView;
import com.hr.zhinengjiaju5G.ui.webview.WebViewActivity;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.GlideCacheGet;
import com.hr.zhinengjiaju5G.utils.LocationUtils;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.RoundImageView;
import com.nanchen.compresshelper.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Both TencentLocationListener callbacks are empty here; the city label changes only through the
 * bus listeners set up in RxListener.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements TencentLocationListener, HomeView,FragmentBackHandler {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.bgabanner_main)
    BGABanner bgabanner_main;
    @BindView(R.id.main_sousuo_lin)
    LinearLayout sousuoLin;
    @BindView(R.id.home_tab_rv)
    RecyclerView homeTabRv;
    @BindView(R.id.home_fangan_rv)
    RecyclerView fanganRv;
    @BindView(R.id.home_scroll)
    NestedScrollView homeSroll;
    @BindView(R.id.main_bg)
    View mainBgLin;
    @BindView(R.id.main_title_line)
    View titleLine;
    @BindView(R.id.home_lin)
    RelativeLayout homeLin;
    @BindView(R.id.main_dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.main_dizhi_lin)
    LinearLayout dizhiLin;
    @BindView(R.id.home_dizhi_xiajian)
    ImageView xiajianImg;
    @BindView(R.id.main_xiaoxi)
    ImageView xiaoxiImg;
    @BindView(R.id.home_msg_weidu)
    TextView weiduTv;

    /**
     * Banner entries from the last successful banner response. iniLunBoPic compares them against
     * the cache, and banner clicks read their URLs by position.
     */
    List<BannerEntity.DataBean2> ll = new ArrayList<>();
    HomeTabAdapter homeTabAdapter;
    List<HomeTabEntity.DataBean2> homeTabList = new ArrayList<>();
    HomeFangAnAdapter fangAnAdapter;
    List<HomeFangAnEntity.DataBean2> fanganList = new ArrayList<>();
    /**
     * Next page of recommendations to request. It starts at 1, is reset to 1 by pull-to-refresh,
     * and goes up only when a response brings items.
     */
    int page = 1;
    /**
     * Page size passed to getHomeFangan on every recommendation request.
     */
    int num = 20;
    /**
     * Set when a recommendation is opened, so that onResume redraws the list once on return.
     */
    boolean fanganshow = false;
    /**
     * Banner URLs split from the cached string. It starts empty, so before any cache exists its
     * length never matches a non-empty response and the banner is rebuilt.
     */
    String[] imageshu = new String[0];

    /**
     * Kept across view recreation so onCreateView can hand back the same inflated tree instead of
     * inflating again.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the stored view with its bound state
        // intact.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_shouye,container,false);
        }
       return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local ll is the background's layout params and shadows the banner list field.
        // Making the background one screen tall lets the scroll listener slide it up with a
        // negative top margin.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mainBgLin.getLayoutParams();
        ll.height = MyApplication.screenHeight;
        mainBgLin.setLayoutParams(ll);
        initView();
    }

    /**
     * Both streams are kept in fields because onDestroy must unregister the same instances under
     * the same keys.
     */
    Flowable<TencentLocation>flowable;
    Flowable<String> flowable2;
    @SuppressLint("CheckResult")
    private void RxListener(){

        // Events posted under "updateCityCode" carry a TencentLocation. Its city is saved and
        // shown.
        flowable = RxFlowableBus.getInstance().register("updateCityCode");
        flowable.subscribe(new Consumer<TencentLocation>() {
            @Override
            public void accept(TencentLocation tencentLocation) throws Exception {
                // Views may be unbound when an event arrives, so the label is only touched while
                // it exists.
                if(dizhiTv == null)
                    return;
                // The city is stored before the empty check, so an empty city is saved as is while
                // the label shows a fixed fallback text.
                SpStorage.setStringValue(getActivity(),"Location","LocationName",tencentLocation.getCity());
                if (TextUtils.isEmpty(tencentLocation.getCity())) {
                    dizhiTv.setText("未知");
                } else {
                    dizhiTv.setText(""+tencentLocation.getCity());
                }
            }
        });


        // Events under "updateCityStr" carry text that is shown directly, with nothing stored.
        flowable2 = RxFlowableBus.getInstance().register("updateCityStr");
        flowable2.subscribe(new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                if(dizhiTv == null)
                    return;
                dizhiTv.setText(""+str);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registrations made in RxListener.
        RxFlowableBus.getInstance().unregister("updateCityCode",flowable);
        RxFlowableBus.getInstance().unregister("updateCityStr",flowable2);
    }

    @SuppressLint("NewApi")
    private void initView() {

        // Listeners and refresh hooks are set before loadData runs, so presenter results and bus
        // events find their handlers in place.
        RxListener();

        initRefresh();

        //定位
        LocationUtils util = new LocationUtils(getActivity());
        util.initLocation();

        bgabanner_main.setFocusableInTouchMode(true);
        bgabanner_main.requestFocus();
        // ll is still empty at this point, so the first draw uses only cached URLs.
        // getBannerListSuccess redraws it once fresh data differs.
        iniLunBoPic(bgabanner_main, ll);

        // Four tab cells per row.
        homeTabRv.setLayoutManager(new GridLayoutManager(getActivity(),4));
        homeTabAdapter = new HomeTabAdapter(getActivity(),homeTabList);
        homeTabRv.setAdapter(homeTabAdapter);

        fanganRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list moves with the outer NestedScrollView, so scrollY in
        // the listener below covers the list as well.
        fanganRv.setNestedScrollingEnabled(false);
        fangAnAdapter = new HomeFangAnAdapter(getActivity(),fanganList);
        fanganRv.setAdapter(fangAnAdapter);


        // page is 1 here, so banners, tabs and the first recommendation page are all requested.
        loadData();

        homeSroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The background follows the content up for the first screen height. Past that,
                // its margin keeps the last value set.
                if(scrollY < MyApplication.screenHeight){
                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mainBgLin.getLayoutParams();
                    ll.setMargins(0,-scrollY,0,0);
                    mainBgLin.setLayoutParams(ll);
                }


                int scroll = Math.abs(scrollY);

                int height = MyApplication.dp2px(300);

                // Three bands, with height at 300dp: up to 100dp the header is light, over 300dp
                // it is dark with the title line shown, and between them it fades. At density 3
                // these are 300px and 900px. A scroll of 400px gives show 0.44, so alpha is 0.56
                // with light icons. A scroll of 600px gives show 0.67, so alpha is 0.67 with dark
                // icons.
                if(scroll <= height  && scroll > MyApplication.dp2px(100)){
                    titleLine.setAlpha(0);
                    float show = ((float)scroll)/height;
                    // The style flips at show 0.5, which is 150dp. Alpha falls toward 0.5 on the
                    // light side and rises again on the dark side.
                    if(show < 0.5){
                        sousuoLin.setAlpha(1-show);
                        sousuoLin.setBackgroundResource(R.drawable.shape_sousuo_bg);
                        xiaoxiImg.setAlpha(1-show);
                        xiajianImg.setAlpha(1-show);
                        xiaoxiImg.setImageResource(R.mipmap.icon_lingdang_bai);
                        xiajianImg.setImageResource(R.mipmap.icon_xiajian_bai);
                        dizhiTv.setTextColor(Color.parseColor("#FFFFFF"));
                    }else{
                        sousuoLin.setAlpha(show);
                        sousuoLin.setBackgroundResource(R.drawable.shape_sousuo_bg2);
                        dizhiTv.setTextColor(Color.parseColor("#333333"));
                        xiaoxiImg.setAlpha(show);
                        xiajianImg.setAlpha(show);
                        xiaoxiImg.setImageResource(R.mipmap.icon_lingdang_hei);
                        xiajianImg.setImageResource(R.mipmap.icon_xiajian_hei);
                    }
                }else if(scroll <= MyApplication.dp2px(100)){
                    // Near the top, everything is fully opaque in the light style and the title
                    // line is hidden.
                    sousuoLin.setAlpha(1);
                    xiajianImg.setAlpha(1);
                    xiaoxiImg.setAlpha(1);
                    titleLine.setAlpha(0);
                    sousuoLin.setBackgroundResource(R.drawable.shape_sousuo_bg);
                    dizhiTv.setTextColor(Color.parseColor("#FFFFFF"));
                    xiaoxiImg.setImageResource(R.mipmap.icon_lingdang_bai);
                    xiajianImg.setImageResource(R.mipmap.icon_xiajian_bai);
                }  else if(scroll > height){
                    // Far enough down, the header stays fully opaque in the dark style and the
                    // title line appears.
                    sousuoLin.setAlpha(1);
                    titleLine.setAlpha(1);
                    xiajianImg.setAlpha(1);
                    xiaoxiImg.setAlpha(1);
                    sousuoLin.setBackgroundResource(R.drawable.shape_sousuo_bg2);
                    dizhiTv.setTextColor(Color.parseColor("#333333"));
                    xiaoxiImg.setImageResource(R.mipmap.icon_lingdang_hei);
                    xiajianImg.setImageResource(R.mipmap.icon_xiajian_hei);
                }
            }
        });


        homeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch runs on the tab entity's id, not its grid position, so server order
                // does not change which screen opens. Ids outside 1 to 8 do nothing.
                switch (homeTabList.get(position).getId()){

                    case 1: //俱乐部
                        Intent intent1 = new Intent(getActivity(), ClubActivity.class);
                        startActivity(intent1);
                        break;

                    case 2: //智慧馆
                        Intent intent2 = new Intent(getActivity(), ZhiHuiGuanActivity.class);
                        startActivity(intent2);
                        break;
                    case 3: //金融
                        Intent intent3 = new Intent(getActivity(), JinRongActivity.class);
                        startActivity(intent3);
                        break;
                    // Id 4 opens no screen and only shows a short toast.
                    case 4:
                        Toast.makeText(getActivity(),"暂未开放，敬请期待",Toast.LENGTH_SHORT).show();
                        break;
                        
                    case 5: //设计师
                        Intent intent5 = new Intent(getActivity(), SheJiShiActivity.class);
                        startActivity(intent5);
                        break;

                    case 6: //装修公司
                        Intent intent6 = new Intent(getActivity(), ZhuangXiuActivity.class);
                        startActivity(intent6);
                        break;
                    case 7: //商家
                        Intent intent7 = new Intent(getActivity(), ShangJiaActivity.class);
                        startActivity(intent7);
                        break;
                    case 8: //抽奖
                        Intent intent8 = new Intent(getActivity(), ChouJiangActivity.class);
                        startActivity(intent8);
                        break;
                }
            }
        });


        fangAnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),SheJiAnLiActivity.class);
                // The item id is passed under the "id" extra for the opened case screen.
                intent.putExtra("id",fanganList.get(position).getId());
                startActivity(intent);
                // Set after launch, so that onResume refreshes the list when the user comes back.
                fanganshow = true;
            }
        });


        dizhiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DingWeiSelectActivity.class);
                // The text the label shows now is passed on, so the picker starts from the current
                // city.
                intent.putExtra("dingweistr",""+dizhiTv.getText().toString());
                startActivity(intent);
            }
        });

        xiaoxiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageTypeActivity.class);
                startActivity(intent);
            }
        });

        sousuoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MallActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Refresh resets page to 1 and reloads everything. Load more reuses page, which the last
     * successful response already advanced.
     */
    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Banners and tabs are fetched only for the first page. Every call also fetches
     * recommendations for the current page.
     */
    private void loadData(){
        if(page == 1){
            mvpPresenter.getBannerList();
            mvpPresenter.getHomeTabList();
        }

        mvpPresenter.getHomeFangan(page,num);
    }


    @Override
    protected HomePresenter createPresenter() {
        // The presenter gets this fragment as its HomeView for the success and fail callbacks
        // below.
        return new HomePresenter(this);
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String error) {

    }

    @Override
    public boolean onBackPressed() {
        // Back presses go to child fragments first. True means one of them consumed it.
        if (BackHandlerHelper.handleBackChildPress(this)) {
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    private void iniLunBoPic(final BGABanner banner, final List<BannerEntity.DataBean2> ll) {

        Log.i("ccccccccccccccccccd", "" + ll.size());
        final List<String> images = new ArrayList<>();
        final List<View> bannerView = new ArrayList<>();
        List<String> descs = new ArrayList<>();

        //上次缓存
        String bannerStr = SpStorage.getStringValue(getActivity(),"zhinengjiaju5GMain","banner");
        // String.split drops trailing empty strings, so the trailing comma in the stored "a,b,"
        // still yields two entries.
        if(!StringUtil.isEmpty(bannerStr)){
            imageshu = bannerStr.split(",");
            for (int i = 0; i < imageshu.length; i++) {

                images.add(imageshu[i]);
                // Each image gets its own RoundImageView item view, kept in step with images and
                // descs by index.
                bannerView.add(new RoundImageView(getActivity()));
                descs.add("");
            }
        }


        Log.i("eeeeeeeeeeeee","1111111111111111111");

        //如果这次请求有数据
        if(ll.size() > 0){
            boolean sxin = false;  //是否刷新
            Log.i("eeeeeeeeeeeee","2222");
            // Equal lengths lead to a URL-by-URL comparison. Different lengths mean a rebuild.
            if(imageshu.length == ll.size()){    //判断两次数量是否一致

                Log.i("eeeeeeeeeeeee","333");
                //如果数量一样  判断图片是否一样
                for (int i = 0; i < ll.size(); i++) {
                    Log.i("eeeeeeeeeeeee",imageshu[i] + "====" + ll.get(i).getImg());
                    if(!imageshu[i].equals(ll.get(i).getImg())){  //对比每一个的图片地址，只要有一个不一样，就刷新
                        sxin = true;
                        // Setting i to the size ends the loop at the first mismatch.
                        i = ll.size(); //退出循环
                    }
                }
            }else{
                sxin = true;
            }
            Log.i("eeeeeeeeeeeee","22222222222222221" + sxin);
            // On a rebuild, all three lists come only from ll, and each URL is written to the
            // cache followed by a comma.
            if(sxin){ //如果数量不一样或者有不一样的
                images.clear();
                bannerView.clear();
                descs.clear();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ll.size(); i++) {
                    images.add(ll.get(i).getImg());
                    bannerView.add(new RoundImageView(getActivity()));
                    descs.add("");
                    sb.append(ll.get(i).getImg() + ",");
                }
                //刷新缓存
                SpStorage.setStringValue(getActivity(),"zhinengjiaju5GMain","banner",sb.toString());
            }
        }


        //设置滑动的模式
        banner.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置适配器
            banner.setAdapter(new BGABanner.Adapter() {
                // With more than two images, a bitmap cached by GlideCacheGet is used if one
                // exists, and loadMain runs otherwise. Two or fewer go through loadCaCheRound.
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    ImageView iv = (ImageView) itemView;
                    if (images.size() > 2) {
                        Bitmap res = GlideCacheGet.getBitmap(getActivity(), (String) model);
                        if (res != null) {
                            iv.setImageBitmap(res);
                        } else {
                            MyApplication.imageUtils.loadMain((String) model,iv);
                        }
                    } else {
                        MyApplication.imageUtils.loadCaCheRound((String) model, iv);
                    }
                }
            });

        //设置轮播点击事件
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                try {
                    // The try covers positions with no entry in ll, as when only cached images are
                    // shown. Such clicks then do nothing.
                    String url = ""+ll.get(position).getUrl();
                    // Only URLs containing "http" open the web view, with flag 3. Other clicks are
                    // ignored.
                    if(url.contains("http")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "" + url);
                        intent.putExtra("flag", 3);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The outline rounds the banner corners by 8dp, and setClipToOutline below makes the
        // drawing follow it.
        try {
            //切圆角
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            MyApplication.dp2px(8));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        banner.setClipToOutline(true);

        //设置填充数据
        banner.setData(bannerView, images, descs);


        // Nothing more is set when there are no images. One image turns autoplay off. Two images
        // keep autoplay and use the string-only setData on a copy of the list. Three or more pass
        // the prepared item views.
        if (images.size() > 0) {

            boolean showAuto = true;

            if (images.size() <= 1) {
                showAuto = false;
            }  //图片不多于1张时禁止自动轮播

            //图片集合大于0
            banner.setAutoPlayAble(showAuto);    //设置是否自动轮播  只有一张图的时候禁止自动轮播

            if (images.size() > 2) { //图片集合大于2
                banner.setData(bannerView, images, descs);
            } else {
                List<String> imgl = new ArrayList<>();
                imgl.addAll(images);
                banner.setData(imgl, descs); //填充数据
            }
        }
    }

    @Override
    public void getBannerListSuccess(BannerEntity bannerEntity) {
        // Only status 1 is handled. ll is cleared first so the new entries replace the old, and
        // the pull-to-refresh indicator is closed as successful.
        if(bannerEntity.getStatus()==1){
            ll.clear();

            refreshLayout.finishRefresh(true);

            if(bannerEntity.getResponse_data().getLists().size()>0){


                //如果只有一张，设置左右边距
                if(bannerEntity.getResponse_data().getLists().size() == 1){
                    // A single banner gets 10dp side margins. This local ll is the banner's
                    // RelativeLayout params.
                    RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) bgabanner_main.getLayoutParams();
                    ll.setMargins(MyApplication.dp2px(10),0,MyApplication.dp2px(10),0);
                    bgabanner_main.setLayoutParams(ll);
                }


                ll.addAll(bannerEntity.getResponse_data().getLists());

                // When the cache is empty, imageshu keeps its earlier value, and the comparison
                // below runs against that.
                String bannerStr = SpStorage.getStringValue(getActivity(),"zhinengjiaju5GMain","banner");
                if(!StringUtil.isEmpty(bannerStr)){
                    imageshu = bannerStr.split(",");
                }

                Log.i("eeeeeeeeeeeee","1111111111111111111");

                if(ll.size() > 0){
                    boolean sxin = false;
                    if(imageshu.length == ll.size()){  //如果网络请求返回的图片跟缓存图片数量一致，一一对比
                        for (int i = 0; i < ll.size(); i++) {
                            if(!imageshu[i].equals(ll.get(i).getImg())){
                                sxin = true;
                                i = ll.size();
                            }
                        }
                    }else{
                        sxin = true;
                    }
                    // The carousel is rebuilt, and the cache rewritten, only when the fresh URLs
                    // differ from the cached ones. Unchanged banners keep the view drawn from
                    // cache.
                    if(sxin)    //如果有刷新 数据缓存  否则不刷新 不缓存
                    iniLunBoPic(bgabanner_main,ll);

                }

            }
        }
    }

    @Override
    public void getBannerListFail(String error) {

    }

    @Override
    public void getHomeTabSuccess(HomeTabEntity homeTabEntity) {
        // Status 1 replaces the whole tab list. Any other status shows the server's error message.
        if(homeTabEntity.getStatus()==1){

            homeTabList.clear();
            homeTabList.addAll(homeTabEntity.getResponse_data().getLists());
            homeTabAdapter.notifyDataSetChanged();

        }else{
            Toast.makeText(getActivity(),""+homeTabEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getHomeTabFail(String error) {

    }

    @Override
    public void getHomeTuiJianSuccess(HomeFangAnEntity homeFangAnEntity) {
        // A null footer means the views are unbound, so the response is dropped before any view is
        // touched.
        if(footer == null)
            return;
        // Both indicators are closed, whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if(homeFangAnEntity.getStatus()==1){
            // The first page clears old items and resets the no-more-data state left by an earlier
            // end of list.
            if(page == 1){
                fanganList.clear();
                footer.setNoMoreData(false);
            }

            // Example: page 3 returning 0 items marks the footer as having no more data and leaves
            // page at 3. An empty first page shows an empty list without that mark.
            if(homeFangAnEntity.getResponse_data().getLists().size() > 0){
                fanganList.addAll(homeFangAnEntity.getResponse_data().getLists());
                page++;
            }else{
                if(page != 1)
                footer.setNoMoreData(true);
            }
            fangAnAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(getActivity(),""+homeFangAnEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getHomeTuiJianFail(String error) {
        // Both indicators close as failed. page is unchanged, so the next load more asks for the
        // same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Redraws the list once after returning from an opened item, then clears the flag.
        if(fanganshow){
            fangAnAdapter.notifyDataSetChanged();
            fanganshow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Shows the unread badge when b is true and hides it otherwise. The call is ignored while the
     * view is unbound.
     */
    public void setWeiDu(boolean b){

        if(weiduTv == null)
            return;

        if(b){
            weiduTv.setVisibility(View.VISIBLE);
        }else{
            weiduTv.setVisibility(View.GONE);
        }

    }

}
