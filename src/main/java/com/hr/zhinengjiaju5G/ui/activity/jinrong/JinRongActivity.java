/*
 * Builds a screen with two swipeable fragment pages and a tab strip above them. initView fills the
 * titles list and the fragments list in matching order and hands the fragments to a pager adapter.
 * initMagicIndicator1 then builds one tab per title and binds the strip to the pager, so swipes
 * and tab taps stay in step. The back arrow only closes the activity.
 */
package com.hr.zhinengjiaju5G.ui.activity.jinrong;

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
import com.hr.zhinengjiaju5G.ui.adapter.BigViewpagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.jinrong.ShenQingFenQiFragment;
import com.hr.zhinengjiaju5G.ui.fragment.jinrong.ZhuMengFragment;
import com.hr.zhinengjiaju5G.ui.presenter.NullPresenter;
import com.hr.zhinengjiaju5G.ui.view.NullView;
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

/**
 * Uses NullPresenter and NullView, and nothing in this class calls the presenter, so all page
 * content comes from the two fragments.
 */
public class JinRongActivity extends BaseMvpActivity<NullPresenter> implements NullView{

    @BindView(R.id.zhihuiguan_vp)
    ViewPager zhihuiguanVp;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private BigViewpagerAdapter zhihuiguanAdapter;

    private List<Fragment> fragments;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.title)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @BindView fields, so it has to run after the layout is set and the
        // views are bound.
        setContentView(R.layout.activity_jinrong);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        titleTv.setText("5G筑梦工程");
        // Titles are added in the same order as the fragments below. Tab i selects page i, so both
        // lists must stay aligned in order and length.
        titles.add("申请分期");
        titles.add("筑梦基金");
        fragments = new ArrayList<>();

        ShenQingFenQiFragment shenQingFenQiFragment=new ShenQingFenQiFragment();
        fragments.add(shenQingFenQiFragment);
        ZhuMengFragment zhuMengFragment = new ZhuMengFragment();
        fragments.add(zhuMengFragment);
        zhihuiguanAdapter = new BigViewpagerAdapter(fragments,getSupportFragmentManager());
        zhihuiguanVp.setAdapter(zhihuiguanAdapter);
        // The limit equals the page count (2), so both fragments are kept alive off screen instead
        // of being recreated on each swipe.
        zhihuiguanVp.setOffscreenPageLimit(fragments.size());
        initMagicIndicator1();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    /**
     * This is a field initializer, so the list already exists when initView adds to it. The
     * navigator reads it later through getCount and getTitleView.
     */
    List<String> titles=new ArrayList<>();
    public void initMagicIndicator1() {
        // A fully transparent background lets whatever is behind the strip show through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip width instead of making it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                // A null list yields zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setMinScale(0.95f);
                clipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                clipPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#3C6DD0"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each tab, so tapping tab 1 moves the pager to the
                        // second fragment. The helper bound below then moves the indicator to
                        // match.
                        zhihuiguanVp.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3C6DD0"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(MyApplication.dp2px(30));
                // MODE_EXACTLY draws the line at the fixed 30dp width set above, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the line and the title
        // colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, zhihuiguanVp);
    }
}
