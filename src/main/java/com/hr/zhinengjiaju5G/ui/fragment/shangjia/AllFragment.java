/*
 * Shows one shop's products in a two-column staggered grid, loaded page by page with
 * pull-to-refresh and load-more, and lets the user sort by a default order, by sales or by price,
 * and filter by category through a side drawer. Every change of sort, category or search keyword
 * sets page back to 1 and calls loadData, which hands all current filter fields to the presenter;
 * the presenter answers through getShangPinListSuccess or getShangPinListFail. The category list
 * is requested once at start, and its result fills the drawer's left tab list and builds one
 * ViewPager page per category. A category chosen elsewhere arrives on the bus key "DianPuShai".
 * The host activity must be ShangJiaInfoActivity, whose app bar stops scrolling while the drawer
 * is open.
 */
package com.hr.zhinengjiaju5G.ui.fragment.shangjia;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseFragment;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.customview.NoScrollViewPager;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShaiJieGuo;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.ShangJiaInfoActivity;
import com.hr.zhinengjiaju5G.ui.adapter.SPFenLeiTabAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.ShangPinAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.shangcheng.FenLeiItemFragment;
import com.hr.zhinengjiaju5G.ui.presenter.DianPuPresenter;
import com.hr.zhinengjiaju5G.ui.view.DianPuView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseMvpFragment<DianPuPresenter> implements DianPuView, FragmentBackHandler {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.shangjia_rv)
    RecyclerView shangjiaRv;
    @BindView(R.id.dianpu_fenlei_img)
    ImageView fenleiImg;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.xinpin_tv)
    TextView xinpinTv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.jiage_lin)
    LinearLayout jiageLin;
    @BindView(R.id.shai_tv)
    TextView shaiTv;
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.drawer)
    NavigationView mNavigation;
    @BindView(R.id.jiage_ra)
    RadioButton jiageRa;
    @BindView(R.id.shai_lin)
    LinearLayout shaiLin;
    @BindView(R.id.dianpu_tab_lin)
    LinearLayout tabLin;

    View rootView;
    ShangPinAdapter adapter;
    /**
     * Shop taken from the "dataBean" argument; its id goes into every product and category
     * request.
     */
    ShangJiaListBean.DataBean2 dataBean;
    List<ShangPinEntity.DataBean2> list = new ArrayList<>();
    /**
     * page is the next page to request: it starts at 1 and only advances after a non-empty page
     * arrives; count is the page size. After any sort-tab click exactly one of zongheType,
     * xiaoliangType and jiageType is non-zero, and jiageType alternates between 1 and 2 on
     * repeated price clicks.
     */
    int page = 1, count = 20, jiageType = 0,zongheType=1, xiaoliangType = 0;
    /**
     * Keyword set by searchTo and sent with every product request.
     */
    String searchName = "";
    /**
     * Category filter sent with product requests, replaced by the id received on the bus.
     */
    int fenleiId = 0;

    private List<BaseFragment> fragments;
    private UltiplexViewPagerAdapter rightAdapter;
    RecyclerView rvLeft;
    LinearLayoutManager tabManager;
    /**
     * Sits inside the drawer, with one page per entry in titles.
     */
    NoScrollViewPager viewPager;//右滑动ViewPager

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the view is recreated, so inflation
        // happens only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shangjia_all, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a Serializable "dataBean" of this type, or this line throws.
        dataBean = (ShangJiaListBean.DataBean2) getArguments().getSerializable("dataBean");
        initView();
    }

    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    Flowable<ShaiJieGuo> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        //将此this注册
        flowable = RxFlowableBus.getInstance().register("DianPuShai");
        //消息回调
        flowable.subscribe(new Consumer<ShaiJieGuo>() {
            @Override
            public void accept(ShaiJieGuo shaijieguo) throws Exception {
                // Choosing a category restarts paging, so the success handler clears the old list
                // before adding the new results.
                fenleiId = shaijieguo.cid;
                page = 1;
                loadData();
                openShaiXaun(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //将此this反注册
        RxFlowableBus.getInstance().unregister("DianPuShai", flowable);
    }

    /**
     * Order matters: initNavigation must create tabAdapter and find viewPager before loadDataShai,
     * whose result uses both. The adapter wraps the list field itself, which the success handler
     * changes in place.
     */
    @SuppressLint("NewApi")
    private void initView() {
        RxListener();
        initRefresh();//上下刷新
        //瀑布流 设置各个item的高度不一样
        //spanCount 是当前一行显示的个数
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置间隙策略为GAP_HANDLING_NONE时，则不处理间隙
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        shangjiaRv.setLayoutManager(staggeredGridLayoutManager);
        // Re-assigning spans whenever the scroll state changes lets the two columns rebalance as
        // items of different heights come and go.
        shangjiaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {//刷新瀑布流
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        adapter = new ShangPinAdapter(getActivity(), list);
        shangjiaRv.setAdapter(adapter);
        initNavigation();
        loadData();
        loadDataShai();
        // The adapter shares the list, so position indexes it directly; the page URL combines the
        // H5 base address, the stored token and that product's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AllWebActivity.class);
                String token = SpStorage.getStringValue(getActivity(), "user", "token");
                intent.putExtra("url", Api.H5_ADDRESS + "product?token=" + token+"&id="+list.get(position).getId());
                intent.putExtra("hideTitle", 1);
                intent.putExtra("title", "商品详情");
                startActivity(intent);
            }
        });
        xinpinTv.setOnClickListener(lis);
        xiaoliangTv.setOnClickListener(lis);
        jiageLin.setOnClickListener(lis);
        shaiLin.setOnClickListener(lis);
    }

    /**
     * Refresh restarts from page 1. Load-more reuses the current page, which the last successful
     * load already advanced.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    /**
     * Sends the current page together with the shop, category, sort and keyword filters; the reply
     * arrives in getShangPinListSuccess or getShangPinListFail.
     */
    private void loadData() {
        mvpPresenter.getShangPinList(2, page, count, dataBean.getId(), fenleiId, jiageType, xiaoliangType,zongheType,searchName);
    }

    @Override
    protected DianPuPresenter createPresenter() {
        return new DianPuPresenter(this);
    }

    /**
     * Child fragments get the back press first. If none of them takes it and the filter drawer is
     * open, the drawer is closed and the press is consumed; otherwise false lets the host handle
     * it.
     */
    @Override
    public boolean onBackPressed() {
        if (!BackHandlerHelper.handleBackChildPress(this)) {
            if (isShaiXuan) {
                openShaiXaun(false);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Restyles the sort bar: 1 is the default tab, 2 is sales, 3 is price and 4 is the filter
     * button. Case 3 also sets jiageType, so it must run before the matching loadData.
     */
    private void selectTab(int num) {
        switch (num) {
            case 1:
                xinpinTv.setBackgroundResource(R.drawable.shape_bt_red);
                xinpinTv.setTextColor(Color.parseColor("#FFFFFF"));
                xiaoliangTv.setTextColor(Color.parseColor("#333333"));
                xiaoliangTv.setBackgroundColor(Color.parseColor("#00000000"));
                jiageRa.setChecked(false);
                jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt0);
                shaiTv.setBackgroundColor(Color.parseColor("#00000000"));
                jiageTv.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                xinpinTv.setBackgroundColor(Color.parseColor("#00000000"));
                xinpinTv.setTextColor(Color.parseColor("#333333"));
                xiaoliangTv.setTextColor(Color.parseColor("#FFFFFF"));
                xiaoliangTv.setBackgroundResource(R.drawable.shape_bt_red);
                jiageRa.setChecked(false);
                jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt0);
                jiageTv.setTextColor(Color.parseColor("#333333"));
                shaiTv.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 3:
                xinpinTv.setBackgroundColor(Color.parseColor("#00000000"));
                xinpinTv.setTextColor(Color.parseColor("#333333"));
                xiaoliangTv.setTextColor(Color.parseColor("#333333"));
                jiageTv.setTextColor(Color.parseColor("#FF474A"));
                xiaoliangTv.setBackgroundColor(Color.parseColor("#00000000"));
                // First price click while unchecked: jiageType 2 and the radio is checked. The
                // second click gives 1, the third gives 2 again. Tabs 1 and 2 uncheck the radio,
                // so the next price click starts again at 2.
                if (jiageRa.isChecked()) {
                    if (jiageType == 1) {
                        jiageType = 2;
                        jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    } else {
                        jiageType = 1;
                        jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }
                } else {
                    jiageType = 2;
                    jiageRa.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    jiageRa.setChecked(true);
                }
                shaiTv.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 4:
                fenleiImg.setImageResource(R.mipmap.icon_fenlei_true);
                shaiTv.setTextColor(Color.parseColor("#FF474A"));
                break;
        }
    }

    /**
     * Each sort tab clears the other sort fields, closes the drawer, restyles the bar, resets page
     * and reloads. The price case leaves jiageType to selectTab(3).
     */
    private View.OnClickListener lis = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.xinpin_tv:
                    zongheType=1;
                    xiaoliangType = 0;
                    jiageType = 0;
                    openShaiXaun(false);
                    selectTab(1);
                    page = 1;
                    loadData();
                    break;
                case R.id.xiaoliang_tv:
                    zongheType=0;
                    xiaoliangType = 1;
                    jiageType = 0;
                    openShaiXaun(false);
                    selectTab(2);
                    page = 1;
                    loadData();
                    break;
                case R.id.jiage_lin:
                    zongheType=0;
                    xiaoliangType = 0;
                    openShaiXaun(false);
                    selectTab(3);
                    page = 1;
                    loadData();
                    break;
                // Only toggles the drawer and highlights the button, without reloading; reloading
                // happens when a category arrives on the bus.
                case R.id.shai_lin://筛选
                    selectTab(4);
                    if (isShaiXuan) {
                        openShaiXaun(false);
                    } else {
                        openShaiXaun(true);
                    }
                    break;
            }
        }
    };

    /**
     * The left tab list is bound to titles while titles is still empty; getFenLeiListSuccess fills
     * it later.
     */
    private void initNavigation() {
        rvLeft = mNavigation.findViewById(R.id.shangpin_fenlei_rv_left);
        viewPager = mNavigation.findViewById(R.id.viewpager);
        tabManager = new LinearLayoutManager(getActivity());
        rvLeft.setLayoutManager(tabManager);
        tabAdapter = new SPFenLeiTabAdapter(getActivity(), titles);
        rvLeft.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped tab gets flag 1, so the adapter shows exactly one selected tab.
                for (int i = 0; i < titles.size(); i++) {
                    if (i == position) {
                        titles.get(i).setFlag(1);
                    } else {
                        titles.get(i).setFlag(0);
                    }
                }
                scrollZong(position, (int) view.getY());
               tabAdapter.notifyDataSetChanged();
                // The pager is switched, without animation, only when the tapped tab differs from
                // the current one.
                if (position != tabIndex) {
                    tabIndex = position;
                    Log.i("wwwwwwwwwwwwww", "" + tabIndex);
                    viewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    /**
     * Shared by the tab adapter and addViewPager, so tab i and page i stand for the same category.
     */
    List<FenLeiEntity.DataBean2> titles = new ArrayList<>();

    private void loadDataShai() {
        mvpPresenter.getFenLeiList(0, dataBean.getId());
    }

    /**
     * Builds one FenLeiItemFragment per category, passing its index, category id, shop id and type
     * 2. The offscreen limit equals the page count, so every page stays alive once created. The
     * child fragment manager ties the pages to this fragment.
     */
    private void addViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FenLeiItemFragment fragment = new FenLeiItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("LeftId", titles.get(i).getId());
            bundle.putInt("shop_id", dataBean.getId());
            bundle.putInt("type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        rightAdapter = new UltiplexViewPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(rightAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    int tabIndex = 0;
    SPFenLeiTabAdapter tabAdapter;

    /**
     * Over 200 ms, animates the tapped tab's offset from its current top y toward (screenHeight -
     * dp2px(230)) / 2. For example, on a 2000 px screen where dp2px(230) is 690, the tab slides to
     * an offset of 655 px.
     */
    private void scrollZong(final int index, int y) {
        if (null != tabManager && tabManager instanceof LinearLayoutManager) {
            ValueAnimator va = ValueAnimator.ofInt(y, (MyApplication.screenHeight - MyApplication.dp2px(230)) / 2);
            va.setDuration(200);
            va.start();
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    tabManager.scrollToPositionWithOffset(index, value);
                }
            });
        }
    }

    /**
     * True while the filter drawer counts as open; onDrawerClosed also clears it when the drawer
     * is swiped shut.
     */
    boolean isShaiXuan = false;
    boolean drawerListenerAdded = false;

    /**
     * Opening clears the scroll flags of the app bar's first child, so it stays expanded behind
     * the drawer. Closing restores SCROLL | ENTER_ALWAYS. The host activity must be
     * ShangJiaInfoActivity, or the cast throws.
     */
    private void openShaiXaun(boolean isShow) {
        isShaiXuan = isShow;
        View mAppBarChildAt = ((ShangJiaInfoActivity) getActivity()).appBarLayout.getChildAt(0);
        if (isShow) {
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
            lp.setScrollFlags(0);
            mAppBarChildAt.setLayoutParams(lp);
            drawerLayout.openDrawer(Gravity.START);
            ((ShangJiaInfoActivity) getActivity()).appBarLayout.setExpanded(true);
        } else {
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            mAppBarChildAt.setLayoutParams(lp);
            drawerLayout.closeDrawer(Gravity.START);
        }
        // The drawer listener is added only once, on the first call, so repeated opens do not
        // stack listeners.
        if (drawerListenerAdded) return;
        drawerListenerAdded = true;
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                fenleiImg.setImageResource(R.mipmap.icon_fenlei_true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Swiping the drawer shut bypasses openShaiXaun, so the state, the filter styling
                // and the app bar flags are reset here as well.
                isShaiXuan = false;
                shaiTv.setTextColor(Color.parseColor("#333333"));
                fenleiImg.setImageResource(R.mipmap.icon_fenlei);
                AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
                lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                mAppBarChildAt.setLayoutParams(lp);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    public void getShangPinListSuccess(ShangPinEntity result) {
        // footer is null once the views are unbound, so a response that arrives after the view is
        // gone is dropped.
        if (footer == null) return;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (result.getStatus() == 1) {
            // A first page replaces the whole list and re-enables load-more.
            if (page == 1) {
                list.clear();
                footer.setNoMoreData(false);
            }
            // Only a non-empty page advances page. For example, if page 3 comes back empty, the
            // footer shows no more data and page stays 3.
            if (result.getResponse_data().getLists().size() > 0) {
                list.addAll(result.getResponse_data().getLists());
                page++;
            } else {
                // An empty first page does not set the no-more-data state.
                if (page != 1)
                    footer.setNoMoreData(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), "" + result.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getShangPinListFail(String result) {
        // Both are finished as failed; page is unchanged, so the next load asks for the same page
        // again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void getDianPuInfoSuccess(DianPuInfoEntity result) {

    }

    @Override
    public void getDianPuInfoFail(String result) {

    }

    @Override
    public void getFenLeiListSuccess(FenLeiEntity result) {
        // Replaces the categories, marks the first one selected to match tabIndex 0, and builds
        // the pager. An empty list leaves the drawer empty.
        if (result.getStatus() == 1) {
            titles.clear();
            titles.addAll(result.getResponse_data().getLists());
            if (titles.size() > 0) {
                titles.get(0).setFlag(1);
                titles.get(0).setFlag_frist(1);
                tabAdapter.notifyDataSetChanged();
                addViewPager();
            }
        } else {
            Toast.makeText(getActivity(), "" + result.getError_msg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getFenLeiListFail(String result) {

    }

    /**
     * A new keyword restarts from page 1 and keeps the current sort and category.
     */
    public void searchTo(String keyword) {
        searchName = keyword;
        page = 1;
        loadData();
    }
}
