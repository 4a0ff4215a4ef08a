/*
 * Shows two tabs, each a fragment in a ViewPager, with a MagicIndicator title strip bound to that
 * pager. titles and fragments are parallel lists: index 0 is the ZhuangXiuAnLiFragment and index 1
 * the ZhiNengChanPinFragment. The navigator reads titles while the pager shows fragments, so both
 * must keep the same order. A reset button is visible only away from page 1 and forwards to the
 * first fragment's chongzhi. Every ZhiHuiGuanView callback in this class has an empty body.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhihuiguan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPin2ListEntity;
import com.hr.zhinengjiaju5G.model.ZhiNengChanPinListEntity;
import com.hr.zhinengjiaju5G.model.ZhuangXiuAnLiBean;
import com.hr.zhinengjiaju5G.ui.adapter.BigViewpagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan.ZhiNengChanPinFragment;
import com.hr.zhinengjiaju5G.ui.fragment.zhihuiguan.ZhuangXiuAnLiFragment;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiHuiGuanPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiHuiGuanView;
import com.hr.zhinengjiaju5G.widget.MyClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ZhiHuiGuanActivity extends BaseMvpActivity<ZhiHuiGuanPresenter> implements ZhiHuiGuanView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.zhihuiguan_vp)
    ViewPager zhihuiguanVp;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private BigViewpagerAdapter zhihuiguanAdapter;
    private List<Fragment> fragments;
    /**
     * Tab labels read by the navigator adapter; entry i labels fragments.get(i).
     */
    List<String> titles = new ArrayList<>();
    @BindView(R.id.chongzhi_bt)
    TextView chongzhiBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhihuiguan);
        initView();
    }

    @Override
    protected ZhiHuiGuanPresenter createPresenter() {
        return new ZhiHuiGuanPresenter(this);
    }

    private void initView() {
        titles.add("装修案例");
        titles.add("智能产品");
        fragments = new ArrayList<>();
        ZhuangXiuAnLiFragment zhuangXiuAnLiFragment = new ZhuangXiuAnLiFragment();
        fragments.add(zhuangXiuAnLiFragment);
        ZhiNengChanPinFragment zhiNengChanPinFragment = new ZhiNengChanPinFragment();
        fragments.add(zhiNengChanPinFragment);
        zhihuiguanAdapter = new BigViewpagerAdapter(fragments, getSupportFragmentManager());
        zhihuiguanVp.setAdapter(zhihuiguanAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs.
        zhihuiguanVp.setOffscreenPageLimit(fragments.size());
        initMagicIndicator1();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhiHuiGuanActivity.this.finish();
            }
        });

        zhihuiguanVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs only when the page changes, so on first display the button's visibility
                // comes from the layout.
                if (i == 1) {
                    chongzhiBt.setVisibility(View.GONE);
                } else {
                    chongzhiBt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        chongzhiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured local refers to the same instance held at index 0 of fragments.
                zhuangXiuAnLiFragment.chongzhi();
            }
        });
    }

    public void initMagicIndicator1() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count follows titles, so adding a tab needs both a title and a fragment.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setMinScale(0.95f);
                //字体加粗
                clipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                //设置选中和没选中颜色
                clipPagerTitleView.setNormalColor(Color.parseColor("#333333"));//未选中
                clipPagerTitleView.setSelectedColor(Color.parseColor("#3C6DD0"));
                // Tapping a title moves the pager; ViewPagerHelper.bind below carries the change
                // back to the indicator.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换页面
                        zhihuiguanVp.setCurrentItem(index);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3C6DD0"));

                // The line is 3 dp high and 30 dp wide. MODE_EXACTLY keeps it at that fixed width
                // under every title instead of matching the title's width.
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(MyApplication.dp2px(30));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the title colours
        // and line follow swipes.
        ViewPagerHelper.bind(magicIndicator, zhihuiguanVp);
    }

    @Override
    public void getZhiHuiAnLiListSuccess(ZhuangXiuAnLiBean zhuangXiuAnLiBean) {

    }

    @Override
    public void getZhiHuiAnLiListFail(String msg) {

    }

    @Override
    public void getZhiNengChanPinListSuccess(ZhiNengChanPin2ListEntity zhiNengChanPinListEntity) {

    }

    @Override
    public void getZhiNengChanPinListFail(String msg) {

    }

    @Override
    public void getZhiNengChanPinTypesSuccess(ZhiNengChanPinListEntity zhiNengChanPinListEntity) {

    }

    @Override
    public void getZhiNengChanPinTypesFail(String msg) {

    }

    @Override
    public void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity zhiHuiAnLiShaiEntity) {

    }

    @Override
    public void getZhiHuiAnLiTypsFail(String msg) {

    }
}
