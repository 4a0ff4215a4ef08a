/*
 * Shows one shop picked on the list screen. It reads the shop passed as the "dataBean" extra and
 * fills the header with its logo, name and product count. It also hosts two tabbed pages,
 * recommended and all products, and each page receives the same shop in its arguments. A
 * MagicIndicator tab strip is bound to the ViewPager, so tapping a title and swiping stay in step.
 * A search entered in the header goes to both pages at once, tapping the shop header opens
 * DianPuInfoActivity for the same shop, and the back key is offered to BackHandlerHelper before
 * the default handling.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseFragment;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.shangjia.AllFragment;
import com.hr.zhinengjiaju5G.ui.fragment.shangjia.TuiJianFragment;
import com.hr.zhinengjiaju5G.ui.presenter.DianPuPresenter;
import com.hr.zhinengjiaju5G.ui.view.DianPuView;
import com.hr.zhinengjiaju5G.utils.BackHandlerHelper;
import com.hr.zhinengjiaju5G.widget.MyClipPagerTitleView;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShangJiaInfoActivity extends BaseMvpActivity<DianPuPresenter> implements DianPuView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_vp)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.shangjia_sousuo_et)
    EditText sousuoEt;
    @BindView(R.id.dianpu_rel)
    RelativeLayout dianpuRel;
    @BindView(R.id.shangjia_img)
    ImageView logoImg;
    @BindView(R.id.shangjia_name)
    TextView nameTv;
    @BindView(R.id.shangjia_shangpinnum)
    TextView numTv;
    TuiJianFragment tuiJianFragment;
    AllFragment allFragment;
    private List<BaseFragment> fragments;
    private List<String> titles = new ArrayList<>();
    private UltiplexViewPagerAdapter mTabAdapter;
    /**
     * Shop row sent by ShangJiaActivity; it must be non-null, because initView dereferences it
     * straight away.
     */
    ShangJiaListBean.DataBean2 dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangjiainfo);
        Eyes.setStatusBarLightMode(this, 0, false);
        getApplicationContext();
        // Must run before initView, which reads dataBean; the key matches the one ShangJiaActivity
        // writes.
        dataBean = (ShangJiaListBean.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    @Override
    protected DianPuPresenter createPresenter() {
        return new DianPuPresenter(this);
    }

    private void initView() {
        MyApplication.imageUtils.load("" + dataBean.getLogo(), logoImg);
        nameTv.setText("" + dataBean.getName());
        numTv.setText("商品：" + dataBean.getNum());
        // titles and fragments are filled in the same order, so index 0 is the recommended page
        // and index 1 the all-products page in both.
        fragments = new ArrayList<>(2);
        titles.add("推荐商品");
        titles.add("全部商品");
        tuiJianFragment = new TuiJianFragment();
        // Each fragment gets its own Bundle that holds the shop under the same "dataBean" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        tuiJianFragment.setArguments(bundle);
        fragments.add(tuiJianFragment);
        allFragment = new AllFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("dataBean", dataBean);
        allFragment.setArguments(bundle1);
        fragments.add(allFragment);

        mTabAdapter = new UltiplexViewPagerAdapter(fragments, titles, getSupportFragmentManager());

        viewPager.setAdapter(mTabAdapter);
        // A limit equal to the page count keeps both pages created while the other one is shown.
        // The search handler relies on this, because it calls searchTo on both fragments directly.
        viewPager.setOffscreenPageLimit(fragments.size());


        initMagicIndicator4();


        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sousuoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query: the trimmed text goes to
                // both pages, the keyboard is hidden and focus is dropped. Returning true consumes
                // the action; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tuiJianFragment.searchTo(sousuoEt.getText().toString().trim());
                    allFragment.searchTo(sousuoEt.getText().toString().trim());
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    sousuoEt.clearFocus();
                    return true;
                }
                return false;
            }
        });
        dianpuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ShangJiaInfoActivity.this,DianPuInfoActivity.class);
                // The shop details screen gets the same shop object under the same key.
                intent.putExtra("dataBean",dataBean);
                startActivity(intent);
            }
        });
    }

    private void initMagicIndicator4() {
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list gives no tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView colorTransitionPagerTitleView = new MyClipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setMinScale(0.9f);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#363636"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FE4449"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FE4449"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10f);
                indicator.setLineWidth(MyApplication.dp2px(40));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when handleBackPress returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }


    @Override
    public void getDianPuInfoSuccess(DianPuInfoEntity dianPuInfoEntity) {

    }

    @Override
    public void getDianPuInfoFail(String err) {

    }

    @Override
    public void getFenLeiListSuccess(FenLeiEntity fenLeiEntity) {

    }

    @Override
    public void getFenLeiListFail(String err) {

    }

    @Override
    public void getShangPinListSuccess(ShangPinEntity shangPinEntity) {

    }

    @Override
    public void getShangPinListFail(String err) {

    }
}
