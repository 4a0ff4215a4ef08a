/*
 * Builds the club screen: a top tab strip over a ViewPager of club sections, plus an inner two-tab
 * strip for the first section. onCreate inflates the layout, then initView fills the title lists,
 * creates the section fragments, attaches them to the pager through the adapter and wires up the
 * top indicator, the back button, the page listener and the publish button. The page listener
 * switches which header widgets show for each section. initMagicIndicator2 takes the pager to
 * drive as an argument, and results returning through onActivityResult are also passed to the
 * Umeng share API.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.ui.adapter.BigViewpagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.club.GuiMiSiYuFragment;
import com.hr.zhinengjiaju5G.ui.fragment.club.WoAiWOJiaFragment;
import com.hr.zhinengjiaju5G.ui.presenter.ClubPresenter;
import com.hr.zhinengjiaju5G.ui.view.ClubView;
import com.hr.zhinengjiaju5G.widget.MyClipPagerTitleView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ClubActivity extends BaseMvpActivity<ClubPresenter> implements ClubView {
    /**
     * ClubActivity_ViewBinding assigns these fields from the inflated layout; initView uses them
     * right away, so binding must have happened by the time it runs.
     */
    @BindView(R.id.club_vp)
    ViewPager clubVp;
    @BindView(R.id.magic_indicator_twsp)
    MagicIndicator magicIndicator_woaiwojia;
    @BindView(R.id.magic_indicator_club)
    MagicIndicator magicIndicator_club;

    @BindView(R.id.club_title)
    TextView titleTv;
    @BindView(R.id.club_fabu_lin)
    LinearLayout fabuLin;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Pages that are backed by fragments. It holds two entries while clubTitles holds three, and
     * the tab click handler uses that difference to decide which tabs open a page.
     */
    private List<Fragment> clubFragments;
    List<String> clubTitles = new ArrayList<>();
    /**
     * Titles for the inner strip; its size sets how many tabs the navigator in initMagicIndicator2
     * shows.
     */
    public List<String> woaiTitles = new ArrayList<>();
    private BigViewpagerAdapter clubAdapter;
    /**
     * Public reference to the second page's fragment, the same instance that is added to
     * clubFragments.
     */
    public GuiMiSiYuFragment guiMiSiYuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        // initView must run after setContentView because it reads the bound views and attaches the
        // adapter to clubVp.
        initView();
    }

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    /**
     * Order matters here: titles and fragments must exist before the adapter and indicator are
     * built, because the navigator adapter reads clubTitles and the tab click handler reads
     * clubFragments.
     */
    private void initView() {
        woaiTitles.add("图文");
        woaiTitles.add("视频");
        clubFragments = new ArrayList<>();
        clubTitles.add("我爱我家");
        clubTitles.add("闺蜜丝雨");
        clubTitles.add("智装论坛");
        //我爱我家
        WoAiWOJiaFragment woAiWOJiaFragment = new WoAiWOJiaFragment();
        clubFragments.add(woAiWOJiaFragment);

        guiMiSiYuFragment = new GuiMiSiYuFragment();
        clubFragments.add(guiMiSiYuFragment);
        clubAdapter = new BigViewpagerAdapter(clubFragments, getSupportFragmentManager());
        clubVp.setAdapter(clubAdapter);
        // Setting the limit to the page count (2) keeps both section fragments alive while the
        // user swipes, so neither is destroyed and recreated when it goes off screen.
        clubVp.setOffscreenPageLimit(clubFragments.size());
        initMagicIndicator1();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clubVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the inner strip and the publish button and hides the plain title;
                // page 1 does the reverse and sets the title text. ViewPager does not call this
                // for the page shown at launch, so the starting visibility comes from the layout.
                switch (position){
                    case 0:
                        magicIndicator_woaiwojia.setVisibility(View.VISIBLE);
                        fabuLin.setVisibility(View.VISIBLE);
                        titleTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        magicIndicator_woaiwojia.setVisibility(View.GONE);
                        fabuLin.setVisibility(View.GONE);
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText("闺蜜丝雨");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fabuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClubActivity.this,FaBuInfoActivity.class);
                // Passes the integer extra intentType with the value 1; the receiving activity
                // decides what that value means.
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });
    }

    private void initMagicIndicator1() {
        magicIndicator_club.setBackgroundColor(Color.parseColor("#F8F8F8"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the indicator width evenly among the three titles instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return clubTitles == null ? 0 : clubTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //自定义 IPagerTitleView
                MyClipPagerTitleView titleView = new MyClipPagerTitleView(context);
                titleView.setText(clubTitles.get(index));
                titleView.setTextSize(14);
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colors are equal, so the title text color does not
                // change when a tab is selected.
                titleView.setSelectedColor(Color.parseColor("#333333"));

                //初始化标签的点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With three titles and two fragments, tapping index 2 fails this check
                        // and shows a toast instead of moving the pager; indices 0 and 1 switch
                        // pages.
                        if (index < clubFragments.size()) {
                            clubVp.setCurrentItem(index);
                        } else {
                            Toast.makeText(ClubActivity.this, "暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#3C6DD0"));
                linePagerIndicator.setLineHeight(MyApplication.dp2px(3));
                linePagerIndicator.setRoundRadius(10);
                // Wrap-content mode sizes the underline to the title text rather than to the full
                // tab width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator_club.setNavigator(commonNavigator);
        // bind passes the pager's scroll and selection events to the indicator so the underline
        // follows swipes; tab clicks go the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator_club, clubVp);
    }
    /**
     * Builds the inner two-tab strip for whatever pager the caller passes. Unlike the top strip,
     * its click handler has no bounds check, so woaiVp needs at least as many pages as woaiTitles
     * has entries. It uses magicIndicator_woaiwojia, so it must run after binding.
     */
    public void initMagicIndicator2(final ViewPager woaiVp) {
        // The 00 alpha makes the background fully transparent, so whatever lies behind the strip
        // shows through.
        magicIndicator_woaiwojia.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return woaiTitles == null ? 0 : woaiTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //自定义 IPagerTitleView
                MyClipPagerTitleView titleView = new MyClipPagerTitleView(context);
                titleView.setText(woaiTitles.get(index));
                titleView.setTextSize(16);
                titleView.setMinScale(0.95f);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(Color.parseColor("#333333"));
                // Here the selected color differs from the normal one, so the active tab also
                // changes color.
                titleView.setSelectedColor(Color.parseColor("#5890FF"));

                //初始化标签的点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        woaiVp.setCurrentItem(index);
                    }
                });
                return titleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#3C6DD0"));
                linePagerIndicator.setLineHeight(MyApplication.dp2px(3));
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator_woaiwojia.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator_woaiwojia, woaiVp);
    }

    @Override
    public void getQuanZiInFoListSuccess(WoAiWoJiaListEntity woAiWoJiaListEntity) {

    }

    @Override
    public void getQuanZiInFoListFail(String msg) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also passed to the Umeng share SDK so that share or login flows started
        // from this screen get their callbacks; the super call keeps the normal delivery of
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
