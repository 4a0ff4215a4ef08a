/*
 * Shows a two-pane category screen, with a vertical list of categories on the left and a paging
 * container on the right holding one page per category. After the view is created, init sizes the
 * title bar and wires up the left list. loadData then asks the presenter for categories, and its
 * success callback fills titles, marks the first entry selected and builds the pages. Because
 * titles drives both the left adapter and the page builder, list position i and page i always
 * refer to the same category. Tapping a category updates the selection flags, animates that row
 * toward mid-screen and switches the page without animation.
 */
package com.hr.zhinengjiaju5G.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseFragment;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.customview.NoScrollViewPager;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.ui.adapter.SPFenLeiTabAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.shangcheng.FenLeiItemFragment;
import com.hr.zhinengjiaju5G.ui.presenter.FenLeiPresenter;
import com.hr.zhinengjiaju5G.ui.view.FenLeiView;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;

import java.util.ArrayList;
import java.util.List;

public class FenLeiFragment extends BaseMvpFragment<FenLeiPresenter> implements FenLeiView, FragmentBackHandler {


    @BindView(R.id.shangpin_fenlei_rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.home_big_title_rel)
    RelativeLayout bigTitleRel;

    //适配器
    SPFenLeiTabAdapter tabAdapter;

    //管理器
    LinearLayoutManager tabManager;
    //管理器
    LinearLayoutManager rightManager;

    /**
     * Category entries behind the left list; the success callback refills this same list object in
     * place, so the reference handed to the adapter in init stays valid.
     */
    List<FenLeiEntity.DataBean2> titles = new ArrayList<>();
    /**
     * Top inset in pixels, used for the title bar height and again to shift the scroll target in
     * scrollZong.
     */
    int hh;
    List<FenLeiEntity.DataBean2> rightList = new ArrayList<>();
    private List<BaseFragment> fragments;
    private UltiplexViewPagerAdapter rightAdapter;
    /**
     * Index of the page currently shown; each click compares against it so the pager only switches
     * when a different category is tapped.
     */
    int tabIndex = 0;
    View rootView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and handed back if the fragment's view is created again, so
        // the layout is inflated at most once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fenlei, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        loadData();
    }

    private void init() {
        // The cast requires the title bar's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bigTitleRel.getLayoutParams();
        hh = MyApplication.getStatusBarHeight(getActivity());
        // A reported height under 10 pixels is treated as unavailable and replaced by 26dp
        // converted through dp2px.
        if (hh < 10) {
            hh = MyApplication.dp2px(26);
        }
        // The bar is made tall enough for the inset plus a 45dp strip beneath it.
        layoutParams.height = hh + MyApplication.dp2px(45);
        bigTitleRel.setLayoutParams(layoutParams);

        //左侧商品分类的适配器初始化
        tabManager = new LinearLayoutManager(getActivity());
        rvLeft.setLayoutManager(tabManager);
        tabAdapter = new SPFenLeiTabAdapter(getActivity(), titles);
        rvLeft.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped entry gets flag 1 and every other entry gets 0, so exactly one
                // category is marked selected.
                for (int i = 0; i < titles.size(); i++) {
                    if (i == position) {
                        titles.get(i).setFlag(1);
                    } else {
                        titles.get(i).setFlag(0);
                    }
                }
                // The row's current y inside the list is the animation's starting offset, so the
                // row slides from where it is rather than jumping.
                scrollZong(position, (int) view.getY());
                tabAdapter.notifyDataSetChanged();
                if (position != tabIndex) {
                    tabIndex = position;
                    Log.i("wwwwwwwwwwwwww",""+tabIndex);
                    // Passing false switches pages without sliding; position maps directly to a
                    // page because pages are built in titles order.
                    viewPager.setCurrentItem(position, false);
                }
            }
        });


        //左侧商品分类的适配器初始化
        tabManager = new LinearLayoutManager(getActivity());
        // The manager and adapter assigned here are the ones left in the fields, and scrollZong
        // scrolls through this tabManager.
        rvLeft.setLayoutManager(tabManager);
        tabAdapter = new SPFenLeiTabAdapter(getActivity(), titles);
        rvLeft.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < titles.size(); i++) {
                    if (i == position) {
                        titles.get(i).setFlag(1);
                    } else {
                        titles.get(i).setFlag(0);
                    }
                }
                scrollZong(position, (int) view.getY());
                tabAdapter.notifyDataSetChanged();
                if (position != tabIndex) {
                    tabIndex = position;
                    Log.i("wwwwwwwwwwwwww",""+tabIndex);
                    viewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    private void loadData() {
        // The answer arrives through getSpFenLeiListleftSuccess or getSpFenLeiListleftFail.
        mvpPresenter.getFenLeiListleft(0, 0);
    }

    @Override
    protected FenLeiPresenter createPresenter() {
        return new FenLeiPresenter(this);
    }

    @Override
    public boolean onBackPressed() {
        // True reports that a child fragment consumed the back press; false lets the host handle
        // it.
        if (BackHandlerHelper.handleBackChildPress(this)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getSpFenLeiListleftSuccess(FenLeiEntity entity) {
        // Only status 1 is acted on; any other status leaves the current list and pages as they
        // were.
        if (entity.getStatus() == 1) {
            titles.clear();
            titles.addAll(entity.getResponse_data().getLists());
            // An empty result clears the left list but leaves the pager untouched, since pages are
            // rebuilt only when at least one category arrives.
            if(titles.size()>0){
                titles.get(0).setFlag(1);
                titles.get(0).setFlag_frist(1);
                // Selection resets to the first entry so tabIndex matches the first page the new
                // adapter shows.
                tabIndex = 0;
                tabAdapter.notifyDataSetChanged();
                addViewPager();
            }

        }
    }

    @Override
    public void getSpFenLeiListleftFail(String info) {

    }

    @Override
    public void getSpFenLeiListrightSuccess(FenLeiEntity entity) {

    }

    @Override
    public void getSpFenLeiListrightFail(String info) {

    }


    private void addViewPager() {
        // Every successful load creates a fresh fragment list and adapter, replacing any earlier
        // pages.
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FenLeiItemFragment fragment = new FenLeiItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            // Each page gets its position and the matching category id; shop_id 0 and type 1 are
            // the same for every page.
            bundle.putInt("LeftId", titles.get(i).getId());
            bundle.putInt("shop_id", 0);
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        rightAdapter = new UltiplexViewPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(rightAdapter);
        // Setting the offscreen limit to the page count keeps every page alive once created, so
        // returning to a category does not rebuild its page.
        viewPager.setOffscreenPageLimit(fragments.size());

    }

    private void scrollZong(final int index, int itemheight) {
        if ((tabManager != null) && (tabManager instanceof LinearLayoutManager)) {
            // The target offset is half the screen height minus 50dp and the inset. For example,
            // with screenHeight 1920, hh 60 and dp2px(50) returning 150, a row at y 120 animates
            // to offset 750.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(itemheight, MyApplication.screenHeight / 2 - MyApplication.dp2px(50) - hh);
            valueAnimator.setDuration(200);
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // Each frame repositions the tapped row at the interpolated offset from the
                    // top of the list.
                    tabManager.scrollToPositionWithOffset(index, value);
                }
            });


        }
    }


}
