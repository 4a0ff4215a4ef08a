/*
 * Shows one designer's profile. The designer id from the launching intent is passed to a works
 * fragment and an updates fragment shown in a tabbed ViewPager, and to the presenter, whose
 * success callback fills the header, the intro text and three tag lists. After that data arrives,
 * setUp measures the two-line intro block and wires a toggle. The toggle animates the ScrollView
 * height between collapsedHeight and expandedHeight, and zhankaiBoo flips only on an animation's
 * last frame. The sign button has a full-width form and a shrunk, draggable form tracked by
 * booqianyueD; the public setscroll and sethuazhan let other code shrink that button and hide or
 * show the intro block.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiShiInfoEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.model.ZuoPinListEntity;
import com.hr.zhinengjiaju5G.ui.activity.ZhiFuActivity;
import com.hr.zhinengjiaju5G.ui.adapter.BigViewpagerAdapter;
import com.hr.zhinengjiaju5G.ui.fragment.shejishi.DongTaiFragment;
import com.hr.zhinengjiaju5G.ui.fragment.shejishi.ZuoPinFragment;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiShiInfoPresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiInfoView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.widget.MoveButton;
import com.hr.zhinengjiaju5G.widget.MyClipPagerTitleView;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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
 * Implements the presenter's view interface, but only the profile-info callbacks do any work here.
 */
public class SheJiShiInfoActivity extends BaseMvpActivity<SheJiShiInfoPresenter> implements SheJiShiInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.zhihuiguan_vp)
    ViewPager zhihuiguanVp;

    /**
     * Tab labels; index i labels fragments.get(i), so both lists must keep the same order: works
     * first, then updates.
     */
    List<String> titles = new ArrayList<>();
    private BigViewpagerAdapter zhihuiguanAdapter;
    private List<Fragment> fragments;

    // 滚动简介
    @BindView(R.id.shejishiinfo_scroll_lin)
    LinearLayout scrollLin;
    @BindView(R.id.shejishiinfo_scroll)
    ScrollView scrollView;
    @BindView(R.id.shejishiinfo_bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.shejishiinfo_zhankai_rel)
    RelativeLayout zhankaiRel;
    @BindView(R.id.shejishiinfo_zhankai_img)
    ImageView zhankaiImg;
    /**
     * True while the intro is expanded; only startDong changes it, on an animation's final frame,
     * so a tap during an animation still sees the old state.
     */
    boolean zhankaiBoo = false;
    @BindView(R.id.shejishiinfo_fl_fengge)
    TagFlowLayout fenggeFL;
    @BindView(R.id.shejishiinfo_fl_leixing)
    TagFlowLayout leixingFL;
    @BindView(R.id.shejishiinfo_fl_diqu)
    TagFlowLayout diquFL;
    TagAdapter fenggetabadapter;
    TagAdapter leixingadapter;
    TagAdapter diquadapter;
    List<String> fenggestrings = new ArrayList<>();
    List<String> leixingstrings = new ArrayList<>();
    List<String> diqustrings = new ArrayList<>();
    /**
     * Defaults to 0 when the intent has no extra; the same id goes to both fragments, the
     * presenter and the payment screen.
     */
    int shejishiId = 0;
    @BindView(R.id.shejishiinfo_head)
    ImageView headImg;
    @BindView(R.id.shejishiinfo_name)
    TextView nameTv;
    @BindView(R.id.shejishiinfo_fz)
    TextView tvFZ;
    @BindView(R.id.shejishiinfo_jianjie_tv)
    TextView jianjieTv;
    @BindView(R.id.shejishiinfo_zhankai_rel2)
    RelativeLayout zhankaiRel2;
    @BindView(R.id.shejishiinfo_fuwu_lin)
    LinearLayout fuwuLin;
    @BindView(R.id.root_rel)
    RelativeLayout rootRel;
    @BindView(R.id.shejishiinfo_zixun)
    Button zixunBt;
    @BindView(R.id.shejishiinfo_qianyue_bt)
    MoveButton qianyueBt;
    @BindView(R.id.shejishiinfo_mengman)
    RelativeLayout mengbanRel;

    /**
     * Measured in setUp after the profile is laid out, so it is 0 until the first successful load;
     * expandedHeight is re-measured on every expand.
     */
    int collapsedHeight;
    int expandedHeight;
    /**
     * -1 until the profile loads; the consult button ignores taps while it holds this value.
     */
    int UserId = -1;
    /**
     * Empty until the profile loads; the head image ignores taps while it is empty.
     */
    String headStr = "";
    /**
     * Holds the last value passed to sethuazhan; nothing in this class reads it.
     */
    public boolean publiczhankai = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejishiinfo);
        shejishiId = getIntent().getIntExtra("shejishiId", 0);
        initView();
    }

    @Override
    protected SheJiShiInfoPresenter createPresenter() {
        return new SheJiShiInfoPresenter(this);
    }

    /**
     * setFuWu must run before loadData, because the success callback calls notifyDataChanged on
     * the adapters that setFuWu creates.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        titles.add("作品");
        titles.add("动态");

        fragments = new ArrayList<>();
        ZuoPinFragment zuoPinFragment = new ZuoPinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shejishiId", shejishiId);
        zuoPinFragment.setArguments(bundle);
        fragments.add(zuoPinFragment);
        DongTaiFragment dongTaiFragment = new DongTaiFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("shejishiId", shejishiId);
        dongTaiFragment.setArguments(bundle1);
        fragments.add(dongTaiFragment);
        zhihuiguanAdapter = new BigViewpagerAdapter(fragments, getSupportFragmentManager());
        zhihuiguanVp.setAdapter(zhihuiguanAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // tabs.
        zhihuiguanVp.setOffscreenPageLimit(fragments.size());
        initMagicIndicator1();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setFuWu();

        loadData();


        // The mask only becomes visible when the intro expands, so a tap on it collapses the
        // intro. Posting to scrollLin runs the animation after any pending layout pass.
        mengbanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollLin.post(new Runnable() {
                    @Override
                    public void run() {
                        startDong(expandedHeight, collapsedHeight);
                    }
                });
            }
        });

        // This second collapse handle appears only when the first one ends up below the screen. It
        // hides itself and removes the extra 30dp bottom padding added in startDong right away,
        // before the animation ends.
        zhankaiRel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDong(expandedHeight, collapsedHeight);
                zhankaiRel2.setVisibility(View.GONE);
                scrollView.setPadding(MyApplication.dp2px(20), 0, MyApplication.dp2px(20), 0);
            }
        });

        // Dragging stays off in the full-width form; only buttonkaiDongHua(true) turns it on.
        qianyueBt.setMoveEnable(false);
        qianyueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the shrunk form, the first tap only restores the full-width button and does
                // not open the dialog.
                if (booqianyueD) {
                    buttonkaiDongHua(false);
                    return;
                }

                // The dialog returns the chosen house id, which is sent to ZhiFuActivity together
                // with this designer's id and fixed type flags.
                RYHDialogUtils.showFangWuDialog(SheJiShiInfoActivity.this, new RYHDialogUtils.FangWuCall() {
                    @Override
                    public void callFangWu(int id) {
                        Intent intent = new Intent(SheJiShiInfoActivity.this, ZhiFuActivity.class);
                        intent.putExtra("intoType", 2);
                        intent.putExtra("fangwuId", id);
                        intent.putExtra("SheJiId", shejishiId);
                        intent.putExtra("intentType", 1);
                        intent.putExtra("isFenqi", 0);
                        startActivity(intent);
                    }
                });
            }
        });

        zixunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserId == -1) {
                    return;
                }
                // Starts a video call to the designer's user id, passed as a string.
                MyApplication.CallVideo(SheJiShiInfoActivity.this, UserId + "");
            }
        });

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headStr)) {
                    List<String> images = new ArrayList<>();
                    images.add(headStr);
                    // Opens the image viewer on the single head photo, starting at index 0.
                    MyApplication.showimages(SheJiShiInfoActivity.this, images, 0);
                }
            }
        });
    }

    private void loadData() {
        mvpPresenter.getSheJiShiInfo(shejishiId);
    }

    /**
     * Runs after the profile text is set, so the measured height reflects the two-line intro. Each
     * call registers the toggle listener again, replacing the earlier one.
     */
    private void setUp() {
        scrollLin.post(new Runnable() {
            @Override
            public void run() {
                // The ScrollView height is then pinned to this measured height, so expanding must
                // change layoutParams.height rather than rely on wrap_content.
                collapsedHeight = scrollLin.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = collapsedHeight;
                scrollView.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bottomLin.getLayoutParams();
                // Puts the bottom block 25dp below the collapsed intro; sethuazhan animates this
                // same margin between 0 and collapsedHeight + 25dp.
                layoutParams1.setMargins(0, collapsedHeight + MyApplication.dp2px(25), 0, 0);
                bottomLin.setLayoutParams(layoutParams1);
            }
        });

        zhankaiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For expanding, the text lines are unlocked and the service tags are shown first.
                // The post lets scrollLin re-layout, so getHeight gives the full height, e.g. 300
                // collapsed to 900 expanded, animated 300→900.
                if (!zhankaiBoo) {
                    Log.e("eeeeeeeeeeeeeee", "展开");
                    mengbanRel.setVisibility(View.VISIBLE);
                    jianjieTv.setMaxLines(100);
                    jianjieTv.invalidate();
                    fuwuLin.setVisibility(View.VISIBLE);
                    scrollLin.post(new Runnable() {
                        @Override
                        public void run() {
                            expandedHeight = scrollLin.getHeight();
                            startDong(collapsedHeight, expandedHeight);
                        }
                    });

                } else {
                    Log.e("eeeeeeeeeeeeeee", "收起");
                    // Collapsing reuses the expandedHeight measured on the last expand instead of
                    // measuring again.
                    scrollLin.post(new Runnable() {
                        @Override
                        public void run() {
                            startDong(expandedHeight, collapsedHeight);
                        }
                    });
                }
            }
        });
    }

    /**
     * Animates the ScrollView height linearly from star to last in 200ms. On the final frame, the
     * branch taken depends only on zhankaiBoo, not on which way the height moved, and that branch
     * flips zhankaiBoo.
     */
    private void startDong(int star, int last) {
        // 动画持续时间
        int animatorTime = 200;

        // 属性动画
        ValueAnimator animator = ValueAnimator.ofInt(
                star, last);
        animator.setDuration(animatorTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cur = (int) animation.getAnimatedValue();

                // 设置布局layout的高度动画
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

                params.height = cur;
                scrollView.setLayoutParams(params);

                // ValueAnimator.ofInt ends exactly on its end value, so this equality marks the
                // final frame.
                if ((int) animation.getAnimatedValue() == last) {
                    // Finishing a collapse puts back the two-line limit, hides the service tags,
                    // the mask and the second handle, and removes the extra bottom padding.
                    if (zhankaiBoo) {
                        zhankaiBoo = false;
                        zhankaiImg.setImageResource(R.mipmap.icon_xiajian);
                        jianjieTv.setMaxLines(2);
                        jianjieTv.invalidate();
                        fuwuLin.setVisibility(View.GONE);
                        mengbanRel.setVisibility(View.GONE);
                        zhankaiRel2.setVisibility(View.GONE);
                        scrollView.setPadding(MyApplication.dp2px(20), 0, MyApplication.dp2px(20), 0);

                    } else {
                        zhankaiBoo = true;
                        // Finishing an expand checks where the toggle landed on screen. If its top
                        // y is at or past screenHeight (e.g. 2100 ≥ 1920), the toggle cannot be
                        // seen, so the second handle is shown and 30dp of bottom padding keeps
                        // text clear of it.
                        int[] location = new int[2];
                        zhankaiRel.getLocationOnScreen(location);
                        zhankaiImg.setImageResource(R.mipmap.icon_shangjian);
                        Log.e("zzzzzzzzzzz", (location[1] + "===" + MyApplication.screenHeight));
                        if (location[1] >= MyApplication.screenHeight) {
                            zhankaiRel2.setVisibility(View.VISIBLE);

                            scrollView.setPadding(MyApplication.dp2px(20), 0, MyApplication.dp2px(20), MyApplication.dp2px(30));
                        }
                    }
                }
            }
        });

        animator.start();
    }

    /**
     * Builds the tab strip for the ViewPager. ViewPagerHelper.bind at the end keeps the indicator
     * in step with swipes, and each title's click handler moves the pager.
     */
    public void initMagicIndicator1() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields zero tabs instead of a crash.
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
                // Normal and selected use the same color, so only the green line beneath shows
                // which tab is selected.
                clipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhihuiguanVp.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#2CCA82"));
                indicator.setLineHeight(MyApplication.dp2px(3));
                indicator.setRoundRadius(10);
                indicator.setLineWidth(MyApplication.dp2px(30));
                // MODE_EXACTLY draws the line at the fixed 30dp width set above, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, zhihuiguanVp);
    }

    /**
     * Public entry for shrinking the sign button; the guard keeps repeated calls from restarting
     * the animation while it is already shrunk.
     */
    public void setscroll() {
        if (!booqianyueD) {
            buttonkaiDongHua(true);
        }
    }

    /**
     * Public entry that shows (true) or hides (false) the whole intro block. The ScrollView height
     * moves between 0 and collapsedHeight, and the bottom block's top margin moves between 0 and
     * collapsedHeight + 25dp, both over 100ms. It always uses collapsedHeight, even if the intro
     * was expanded. Example at density 3 with collapsedHeight 300: the margin goes 375→0 when
     * hiding.
     */
    public void sethuazhan(boolean boo) {
        publiczhankai = boo;
        if (boo) {
            // 属性动画
            ValueAnimator animator = ValueAnimator.ofInt(
                    0, collapsedHeight);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cur = (int) animation.getAnimatedValue();

                    // 设置布局layout的高度动画
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

                    params.height = cur;
                    scrollView.setLayoutParams(params);

                    // The first frame of this animation is 0, so the toggle reappears as the block
                    // starts to grow.
                    if ((int) animation.getAnimatedValue() == 0) {
                        zhankaiRel.setVisibility(View.VISIBLE);
                    }
                }
            });

            animator.start();

            // 属性动画
            ValueAnimator animator1 = ValueAnimator.ofInt(
                    0, collapsedHeight + MyApplication.dp2px(25));
            animator1.setDuration(100);
            animator1.setInterpolator(new LinearInterpolator());
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cur = (int) animation.getAnimatedValue();

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLin.getLayoutParams();

                    params.setMargins(0, cur, 0, 0);
                    bottomLin.setLayoutParams(params);
                }
            });

            animator1.start();

        } else {
            // 属性动画
            ValueAnimator animator = ValueAnimator.ofInt(
                    collapsedHeight, 0);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cur = (int) animation.getAnimatedValue();

                    // 设置布局layout的高度动画
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

                    params.height = cur;
                    scrollView.setLayoutParams(params);

                    // Here 0 is the end value, so the toggle is hidden only once the block is
                    // fully shrunk.
                    if ((int) animation.getAnimatedValue() == 0) {
                        zhankaiRel.setVisibility(View.GONE);
                    }
                }
            });

            animator.start();

            // 属性动画
            ValueAnimator animator1 = ValueAnimator.ofInt(
                    collapsedHeight + MyApplication.dp2px(25), 0);
            animator1.setDuration(100);
            animator1.setInterpolator(new LinearInterpolator());
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cur = (int) animation.getAnimatedValue();

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLin.getLayoutParams();

                    params.setMargins(0, cur, 0, 0);
                    bottomLin.setLayoutParams(params);
                }
            });

            animator1.start();
        }
    }

    /**
     * Sets up three display-only tag layouts, each bound to one of the string lists; the lists
     * start empty and are filled by the success callback.
     */
    @SuppressLint("NewApi")
    private void setFuWu() {
        fenggeFL.setClickable(false);
        leixingFL.setClickable(false);
        diquFL.setClickable(false);

        fenggetabadapter = new TagAdapter<String>(fenggestrings) {
            @Override

            public View getView(FlowLayout parent, int position, String t) {
                // attachToRoot is false because TagFlowLayout adds the returned view itself; each
                // tag gets its own inflated TextView.
                TextView tv1 = (TextView) LayoutInflater.from(SheJiShiInfoActivity.this).inflate(R.layout.tv_shejishijianjie_tv
                        , fenggeFL, false);
                tv1.setText(t);
                return tv1;
            }
        };
        fenggeFL.setAdapter(fenggetabadapter);

        leixingadapter = new TagAdapter<String>(leixingstrings) {
            @Override

            public View getView(FlowLayout parent, int position, String t) {
                TextView tv2 = (TextView) LayoutInflater.from(SheJiShiInfoActivity.this).inflate(R.layout.tv_shejishijianjie_tv
                        , leixingFL, false);
                tv2.setText(t);
                return tv2;
            }
        };
        leixingFL.setAdapter(leixingadapter);

        diquadapter = new TagAdapter<String>(diqustrings) {
            @Override

            public View getView(FlowLayout parent, int position, String t) {
                TextView tv3 = (TextView) LayoutInflater.from(SheJiShiInfoActivity.this).inflate(R.layout.tv_shejishijianjie_tv
                        , diquFL, false);
                tv3.setText(t);
                return tv3;
            }
        };
        diquFL.setAdapter(diquadapter);
    }

    /**
     * Status 1 means success; any other status shows the server's error_msg as a toast and leaves
     * the screen unfilled.
     */
    @Override
    public void getSheJiShiInfoSuccess(SheJiShiInfoEntity sheJiShiInfoEntity) {
        if (sheJiShiInfoEntity.getStatus() == 1) {
            UserId = sheJiShiInfoEntity.getResponse_data().getUser_id();
            // The sign and consult buttons are hidden when the logged-in user is the designer
            // shown.
            if (MyApplication.user.getResponse_data().getId() == UserId) {
                qianyueBt.setVisibility(View.GONE);
            } else {
                qianyueBt.setVisibility(View.VISIBLE);
            }

            if (UserId == MyApplication.user.getResponse_data().getId()) {
                zixunBt.setVisibility(View.GONE);
            } else {
                zixunBt.setVisibility(View.VISIBLE);
            }
            // The + "" means a null photo becomes the text "null", so headStr is not empty after
            // any successful load.
            headStr = sheJiShiInfoEntity.getResponse_data().getPhoto() + "";
            MyApplication.imageUtils.loadCircle(sheJiShiInfoEntity.getResponse_data().getPhoto() + ""
                    , headImg);
            nameTv.setText(sheJiShiInfoEntity.getResponse_data().getName() + "");
            // Shows counts such as "方案数12/咨询数5".
            tvFZ.setText("方案数" + sheJiShiInfoEntity.getResponse_data().getProgramme_num() + "/咨询数" + sheJiShiInfoEntity.getResponse_data().getConsult_num());
            jianjieTv.setText(sheJiShiInfoEntity.getResponse_data().getDesc() + "");

            // The lists are appended to and never cleared, so each success call adds its entries
            // again before the adapters are notified.
            fenggestrings.addAll(sheJiShiInfoEntity.getResponse_data().getGood_at_style());
            leixingstrings.addAll(sheJiShiInfoEntity.getResponse_data().getService_type());
            diqustrings.addAll(sheJiShiInfoEntity.getResponse_data().getService_city());

            fenggetabadapter.notifyDataChanged();
            leixingadapter.notifyDataChanged();
            diquadapter.notifyDataChanged();

            // setUp runs last so that measurement happens after the text and tags are set.
            setUp();
        } else {
            Toast.makeText(this, sheJiShiInfoEntity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A failed load leaves the screen empty and shows no message.
     */
    @Override
    public void getSheJiShiInfoFail(String st) {

    }

    /**
     * True while the sign button is in its shrunk, draggable form.
     */
    boolean booqianyueD = false;

    /**
     * With zhankai true, it shrinks the button: width goes from screenWidth − 100dp to 45dp (e.g.
     * 780→135 at 1080px, density 3), the text becomes "签", the bottom margin goes 8→50dp and the
     * right margin 50→15dp. With false, the bottom and right margins animate from wherever the
     * user dragged the button, and the width is restored only after the button is back at the
     * bottom.
     */
    private void buttonkaiDongHua(boolean zhankai) {
        booqianyueD = zhankai;
        qianyueBt.setMoveEnable(zhankai);
        int star = MyApplication.screenWidth - MyApplication.dp2px(100);
        int last = MyApplication.dp2px(45);

        if (zhankai) {
            qianyueBt.setText("签");
        } else {
            // Swaps the ends so the width animator grows 45dp back to full width; it is built here
            // but started later.
            int a = last;
            last = star;
            star = a;
        }
        // 属性动画
        ValueAnimator animator3 = ValueAnimator.ofInt(
                star, last);
        animator3.setDuration(200);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cur = (int) animation.getAnimatedValue();

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qianyueBt.getLayoutParams();

                params.width = cur;
                qianyueBt.setLayoutParams(params);
            }
        });
        // Only shrinking starts the width change at once; restoring waits for the bottom-margin
        // animator.
        if (zhankai) {
            animator3.start();

        }

        // Posted so the current margins are read after any pending layout from the drag or the
        // width change.
        qianyueBt.post(new Runnable() {
            @Override
            public void run() {
                int star = MyApplication.dp2px(8);
                int last = MyApplication.dp2px(50);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qianyueBt.getLayoutParams();
                int boottom = layoutParams.bottomMargin;

                ValueAnimator animator = null;
                if (zhankai) {
                    animator = ValueAnimator.ofInt(
                            star, last);
                    animator.setDuration(200);
                    animator.setInterpolator(new LinearInterpolator());

                } else {
                    // Restoring always ends at an 8dp bottom margin, starting from the current
                    // one.
                    int lastxx = star;
                    star = boottom;
                    last = lastxx;
                    animator = ValueAnimator.ofInt(
                            star, last);

                    // The restore style depends on where the button sits. If rightMargin + 45dp is
                    // more than half the screen width (the button is on the left half, e.g. 500 +
                    // 135 > 540), it uses a 500ms bounce. Otherwise a bottom margin over 100dp
                    // gets a 300ms bounce, and anything lower a 100ms linear move.
                    float f = MyApplication.screenWidth / 2.0F;
                    if (layoutParams.rightMargin + MyApplication.dp2px(45) > Math.abs(f)) {
                        animator.setDuration(500);
                        animator.setInterpolator(new BounceInterpolator());
                    } else {
                        if (boottom > MyApplication.dp2px(100)) {
                            animator.setDuration(300);
                            animator.setInterpolator(new BounceInterpolator());
                        } else {
                            animator.setDuration(100);
                            animator.setInterpolator(new LinearInterpolator());

                        }
                    }
                }

                // Copies for use inside the anonymous listener, which can only capture effectively
                // final locals.
                boolean finalZhankai = zhankai;
                ValueAnimator finalAnimator3 = animator3;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int cur = (int) animation.getAnimatedValue();

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qianyueBt.getLayoutParams();

                        params.bottomMargin = cur;
                        qianyueBt.setLayoutParams(params);

                        // 收起时落到底部后再恢复按钮宽度
                        if (!finalZhankai) {
                            // The end value equals dp2px(8), so the width restore and the "立即签约"
                            // label start when the button reaches the bottom.
                            if ((int) animation.getAnimatedValue() == MyApplication.dp2px(8)) {

                                finalAnimator3.start();
                                qianyueBt.setText("立即签约");

                            }
                        }
                    }
                });
                animator.start();


                int star2 = MyApplication.dp2px(50);
                int last2 = MyApplication.dp2px(15);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) qianyueBt.getLayoutParams();
                int rightMargin = layoutParams2.rightMargin;

                ValueAnimator animator2 = null;
                if (zhankai) {
                    animator2 = ValueAnimator.ofInt(
                            star2, last2);
                    animator2.setDuration(200);
                    animator2.setInterpolator(new LinearInterpolator());

                } else {
                    // Restoring moves the right margin from its current value back to 50dp over
                    // 500ms.
                    int lastxx = star2;
                    star2 = rightMargin;
                    last2 = lastxx;
                    animator2 = ValueAnimator.ofInt(
                            star2, last2);
                    animator2.setDuration(500);
                    animator2.setInterpolator(new LinearInterpolator());
                }

                animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int cur = (int) animation.getAnimatedValue();

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qianyueBt.getLayoutParams();

                        params.rightMargin = cur;
                        qianyueBt.setLayoutParams(params);
                    }
                });
                animator2.start();


            }
        });


    }

    /**
     * The list, like and share callbacks of the view interface have no work on this screen and are
     * left empty.
     */
    @Override
    public void getZuoPinListSuccess(ZuoPinListEntity zuoPinListEntity) {

    }

    @Override
    public void getZuoPinListFail(String st) {

    }

    @Override
    public void getDongTaiListSuccess(WoAiWoJiaListEntity zuoPinListEntity) {

    }

    @Override
    public void getDongTaiListFail(String st) {

    }

    @Override
    public void toDianZanSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toDianZanFail(String st) {

    }

    @Override
    public void toFenXiangSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toFenXiangFail(String st) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the Umeng share API so that share flows started from
        // this screen get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
