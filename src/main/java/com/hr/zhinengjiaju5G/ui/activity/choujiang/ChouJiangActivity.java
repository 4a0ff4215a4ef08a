/*
 * Runs a points lottery screen: eight prize slots around a central draw button, a scrolling feed
 * of recent winners and the user's point balance. On creation it sizes the board, wires the
 * listeners and asks the presenter for prizes, winner messages and points. The view callbacks fill
 * the board and enable the button only when exactly eight prizes arrive. A click disables the
 * button and requests a draw. The server's winning id is matched to a slot, and startCJ moves a
 * highlight through the slots on the shared Handler, slowing down until it lands there, after
 * which points refresh and a prize dialog opens.
 */
package com.hr.zhinengjiaju5G.ui.activity.choujiang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.ChouJiangEndEntity;
import com.hr.zhinengjiaju5G.model.ChouJiangEntity;
import com.hr.zhinengjiaju5G.model.MyJiFenEntity;
import com.hr.zhinengjiaju5G.model.ZhongJiangMsgEntity;
import com.hr.zhinengjiaju5G.ui.presenter.ChouJiangPresenter;
import com.hr.zhinengjiaju5G.ui.view.ChouJiangView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.xunhuanRv.AutoPollAdapter;
import com.hr.zhinengjiaju5G.utils.xunhuanRv.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖
 */
public class ChouJiangActivity extends BaseMvpActivity<ChouJiangPresenter> implements ChouJiangView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title2)
    RelativeLayout titleRel;//标题的布局
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.choujiang1_rel)
    RelativeLayout cj1Rel;
    @BindView(R.id.choujiang2_rel)
    RelativeLayout cj2Rel;
    @BindView(R.id.choujiang3_rel)
    RelativeLayout cj3Rel;
    @BindView(R.id.choujiang4_rel)
    RelativeLayout cj4Rel;
    @BindView(R.id.choujiang5_rel)
    RelativeLayout cj5Rel;
    @BindView(R.id.choujiang6_rel)
    RelativeLayout cj6Rel;
    @BindView(R.id.choujiang7_rel)
    RelativeLayout cj7Rel;
    @BindView(R.id.choujiang8_rel)
    RelativeLayout cj8Rel;
    @BindView(R.id.choujiang_bt_rel)
    RelativeLayout cjBtRel;
    /**
     * Board container; setView makes its height the screen width minus 20dp.
     */
    @BindView(R.id.choujiang_zhuanpan_lin)
    LinearLayout cjZhuanPanLin;//转盘
    @BindView(R.id.choujiang_scroll)
    NestedScrollView scrollView;//外部scrollview
    @BindView(R.id.choujiang_jifen_tv)
    TextView jifenTv;//积分数
    /**
     * Centre cell of the board; it goes into itemRelList only for sizing and is never highlighted.
     */
    @BindView(R.id.choujiang_zhong_rel)
    RelativeLayout cjZhongRel;


    @BindView(R.id.choujiang_wu1_img)
    ImageView wu1Img;//奖品图片
    @BindView(R.id.choujiang_wu1_tv)
    TextView wu1Tv;//奖品名称

    @BindView(R.id.choujiang_wu2_img)
    ImageView wu2Img;//奖品图片
    @BindView(R.id.choujiang_wu2_tv)
    TextView wu2Tv;//奖品名称

    @BindView(R.id.choujiang_wu3_img)
    ImageView wu3Img;//奖品图片
    @BindView(R.id.choujiang_wu3_tv)
    TextView wu3Tv;//奖品名称

    @BindView(R.id.choujiang_wu4_img)
    ImageView wu4Img;//奖品图片
    @BindView(R.id.choujiang_wu4_tv)
    TextView wu4Tv;//奖品名称

    @BindView(R.id.choujiang_wu5_img)
    ImageView wu5Img;//奖品图片
    @BindView(R.id.choujiang_wu5_tv)
    TextView wu5Tv;//奖品名称

    @BindView(R.id.choujiang_wu6_img)
    ImageView wu6Img;//奖品图片
    @BindView(R.id.choujiang_wu6_tv)
    TextView wu6Tv;//奖品名称

    @BindView(R.id.choujiang_wu7_img)
    ImageView wu7Img;//奖品图片
    @BindView(R.id.choujiang_wu7_tv)
    TextView wu7Tv;//奖品名称

    @BindView(R.id.choujiang_wu8_img)
    ImageView wu8Img;//奖品图片
    @BindView(R.id.choujiang_wu8_tv)
    TextView wu8Tv;//奖品名称

    /**
     * Highlight overlays; while a draw animates, showView leaves at most one of them visible,
     * chosen by step % 8.
     */
    @BindView(R.id.choujiang_zhe1_img)
    ImageView zhe1Img;//遮挡
    @BindView(R.id.choujiang_zhe2_img)
    ImageView zhe2Img;//遮挡
    @BindView(R.id.choujiang_zhe3_img)
    ImageView zhe3Img;//遮挡
    @BindView(R.id.choujiang_zhe4_img)
    ImageView zhe4Img;//遮挡
    @BindView(R.id.choujiang_zhe5_img)
    ImageView zhe5Img;//遮挡
    @BindView(R.id.choujiang_zhe6_img)
    ImageView zhe6Img;//遮挡
    @BindView(R.id.choujiang_zhe7_img)
    ImageView zhe7Img;//遮挡
    @BindView(R.id.choujiang_zhe8_img)
    ImageView zhe8Img;//遮挡

    @BindView(R.id.zhongjiangjilu_lin)
    LinearLayout jiluLin;//中奖记录
    @BindView(R.id.save)
    TextView jiluTv;//记录


    @BindView(R.id.zhongjiang_rv)
    AutoPollRecyclerView zhongjiangRv;//滚动消息
    /**
     * Refilled in place by getZhongJiangMsgSuccess, then the adapter is notified.
     */
    List<ZhongJiangMsgEntity.DataBean2> listmsg = new ArrayList<>();
    AutoPollAdapter zhongJiangAdapter;

    /**
     * Nine cells, the eight slots plus the centre, all given the same height in setView.
     */
    List<RelativeLayout> itemRelList = new ArrayList<>();
    /**
     * The spin walks these in list order, so their order defines the path of the highlight.
     */
    List<ImageView> zheViewList = new ArrayList<>();
    List<ImageView> wuViewList = new ArrayList<>();
    List<TextView> wuTvList = new ArrayList<>();
    /**
     * Prize data aligned by index with the slot views, so list.get(j) is shown in slot j.
     */
    List<ChouJiangEntity.DataBean2> list = new ArrayList<>();
    int jifen = 0;
    /**
     * Runs the spin steps on the main thread; each step posts the next one.
     */
    Handler handler = new Handler();

    /**
     * Step counter of the current spin; the lit slot is index % 8, and it resets to 0 when the
     * spin ends.
     */
    int index = 0;//当前是第几次转
    /**
     * Delay in ms before the next step; it grows after step 8 and is reset to 100 at the end, so
     * later spins start from 100 rather than 90.
     */
    int sudu = 90;//当前的速度
    /**
     * Final step, set to prize slot + 16 so the highlight runs two full laps first; it returns to
     * 0 after landing.
     */
    int stopIndex = 0;//那次停止
    /**
     * Prize id checked against the landing slot in showView; landing on it without a matching
     * winning id gives an error instead of a prize.
     */
    int maxid = 2;//最高概率ID
    /**
     * Stays -1 until the first successful draw response.
     */
    int indexid = -1;//当前中奖的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choujiang);
        getApplicationContext();
        // The draw stays disabled until getChouJiangListSuccess accepts the prize list.
        cjBtRel.setClickable(false);
        setView();
        initView();
        // Requests go last, after the adapter and listeners they feed exist.
        setData();
    }

    @Override
    protected ChouJiangPresenter createPresenter() {
        return new ChouJiangPresenter(this);
    }

    @SuppressLint("NewApi")
    private void initView() {
        title.setText("积分抽奖");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhongjiangRv.setLayoutManager(new LinearLayoutManager(this));
        zhongjiangRv.setNestedScrollingEnabled(false);
        zhongJiangAdapter = new AutoPollAdapter(listmsg);
        zhongjiangRv.setAdapter(zhongJiangAdapter);

        // Speed is 3 / density ms per pixel, e.g. 1 ms per pixel at density 3; SNAP_TO_START
        // aligns a target item with the top of the list.
        smoothScroller = new LinearSmoothScroller(this) {
            //返回值为 滑动1像素需要的时长
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

        };
        // Fades the title bar with page scroll: transparent up to 120dp, partly opaque between
        // 120dp and 200dp, fully opaque with dark text and bold back icon beyond that.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("zzzzzzzzzzzzzzzzz", "" + scrollY);
                int distance = Math.abs(scrollY);
                int fadeEnd = MyApplication.dp2px(200);
                if (distance <= fadeEnd && distance > MyApplication.dp2px(120)) {
                    // Alpha is measured against 200dp, not against the 80dp band, so it starts at
                    // 0.6 at 120dp; e.g. at 160dp it is 0.8.
                    float alpha = (float) distance / fadeEnd;
                    titleRel.setAlpha(alpha);
                    title.setAlpha(alpha);
                    if (alpha < 0.5) {
                        backBt.setAlpha(1 - alpha);
                        backBt.setImageResource(R.mipmap.iv_back_white);
                        title.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        backBt.setAlpha(alpha);
                        title.setTextColor(Color.parseColor("#333333"));
                        backBt.setImageResource(R.mipmap.iv_back_blod);
                    }
                } else if (distance <= fadeEnd) {
                    titleRel.setAlpha(0);
                    title.setAlpha(1);
                    title.setTextColor(Color.parseColor("#FFFFFF"));
                    backBt.setAlpha(1);
                    backBt.setImageResource(R.mipmap.iv_back_white);
                } else if (distance > fadeEnd) {
                    titleRel.setAlpha(1);
                    title.setAlpha(1);
                    title.setTextColor(Color.parseColor("#333333"));
                    backBt.setAlpha(1);
                    backBt.setImageResource(R.mipmap.iv_back_blod);
                }
            }
        });
        cjBtRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so repeated taps cannot start overlapping draws; the
                // failure, no-match and landing paths turn it back on.
                cjBtRel.setClickable(false);
                mvpPresenter.toChoujiang();
            }
        });
        cjBtRel.setClickable(false);
        jiluLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ChouJiangActivity.this, JiangPinJiluActivity.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * 跳转到抽奖结果
     *
     * @param id
     */
    private void setWuID(int id) {
        // Scans the whole list without stopping, so with duplicate ids the last matching slot is
        // used.
        boolean found = false;
        int prizeIndex = 0;
        for (int j = 0; j < list.size(); j++) {
            if (id == list.get(j).getId()) {
                found = true;
                prizeIndex = j;
            }
        }
        if (found) {
            // Adding 16 gives two laps of eight before landing, and stopIndex % 8 is prizeIndex
            // again; e.g. slot 2 gives stopIndex 18.
            stopIndex = prizeIndex + 16;
            //设置选择动画
            zheViewList.get(0).setVisibility(View.VISIBLE);
            //开始抽奖
            startCJ();
        } else {
            // No slot carries the id, so no spin starts and the button is restored here.
            cjBtRel.setClickable(true);
            Toast.makeText(this, "未匹配到最新数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the most recently posted step; since each step posts the next, this ends the
        // chain.
        handler.removeCallbacks(runnable);
        if (zhongjiangRv != null) {
            zhongjiangRv.stop();
        }
    }

    /**
     * Latest step posted by startCJ, replaced on every step.
     */
    Runnable runnable;

    /**
     * 获取网络数据
     */
    private void setData() {
        //获取奖品
        mvpPresenter.getJiangPinList();
        //获取滚动的中奖信息
        mvpPresenter.getZhongJiangMsgList();
        //获取我的积分
        mvpPresenter.getMyJiFen();
    }

    private void setView() {
        zheViewList.add(zhe1Img);
        zheViewList.add(zhe2Img);
        zheViewList.add(zhe3Img);
        zheViewList.add(zhe4Img);
        zheViewList.add(zhe5Img);
        zheViewList.add(zhe6Img);
        zheViewList.add(zhe7Img);
        zheViewList.add(zhe8Img);

        wuViewList.add(wu1Img);
        wuViewList.add(wu2Img);
        wuViewList.add(wu3Img);
        wuViewList.add(wu4Img);
        wuViewList.add(wu5Img);
        wuViewList.add(wu6Img);
        wuViewList.add(wu7Img);
        wuViewList.add(wu8Img);

        wuTvList.add(wu1Tv);
        wuTvList.add(wu2Tv);
        wuTvList.add(wu3Tv);
        wuTvList.add(wu4Tv);
        wuTvList.add(wu5Tv);
        wuTvList.add(wu6Tv);
        wuTvList.add(wu7Tv);
        wuTvList.add(wu8Tv);

        itemRelList.add(cj1Rel);
        itemRelList.add(cj2Rel);
        itemRelList.add(cj3Rel);
        itemRelList.add(cj4Rel);
        itemRelList.add(cj5Rel);
        itemRelList.add(cj6Rel);
        itemRelList.add(cj7Rel);
        itemRelList.add(cj8Rel);
        itemRelList.add(cjZhongRel);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cjZhuanPanLin.getLayoutParams();
        // E.g. if the screen is 1080px wide and dp2px(20) is 60, the board is 1020px tall.
        layoutParams.height = MyApplication.screenWidth - MyApplication.dp2px(20);
        cjZhuanPanLin.setLayoutParams(layoutParams);

        for (int i = 0; i < itemRelList.size(); i++) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) itemRelList.get(i).getLayoutParams();
            // With the same screen and dp2px(90) at 270, each cell is (1080 - 270) / 3 = 270px
            // tall.
            layoutParams1.height = (MyApplication.screenWidth - MyApplication.dp2px(90)) / 3;
            itemRelList.get(i).setLayoutParams(layoutParams1);
        }
    }


    /**
     * 开始抽奖
     */
    private void startCJ() {
        // A stopIndex under 16 means no slot was matched for this spin, so it is refused.
        if (stopIndex < 16) {
            Toast.makeText(ChouJiangActivity.this, "抽奖信息出错~", Toast.LENGTH_SHORT).show();
            return;
        }
        if (index > 7) {
            // Spreads 450ms of extra delay over the stopIndex - 8 slowing steps: slot 2 gives v
            // 45, and ten steps raise sudu from 90 to 540; int truncation trims it, e.g. slot 0
            // adds 56 per step and ends at 538.
            float v = 450 / (float) (stopIndex - 8);
            sudu = sudu + (int) v;//每转一格，速度减慢添加的值
            Log.e("ddddddddddddddd", sudu + "==" + (stopIndex - 7));
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // startCJ runs before index++, so the slowdown check in that call sees the step
                // just shown; it also replaces runnable with the next step.
                if (index < stopIndex) {
                    showView(index);
                    startCJ();
                    index++;
                } else {
                    // The landing step shows stopIndex and resets the counters so the next draw
                    // starts fresh.
                    showView(index);
                    handler.removeCallbacks(runnable);
                    index = 0;
                    stopIndex = 0;
                    sudu = 100;
                }
            }
        };
        handler.postDelayed(runnable, sudu);

    }

    /**
     * 判断是谁抽中之后展示那个对应的框
     *
     * @param position
     */
    private void showView(final int position) {
        // Clears every overlay first so at most one stays visible.
        for (int i = 0; i < zheViewList.size(); i++) {
            zheViewList.get(i).setVisibility(View.GONE);
        }
        // Intermediate steps only move the highlight; position % 8 wraps the step count onto the
        // eight slots.
        if (position < stopIndex) {
            zheViewList.get(position % 8).setVisibility(View.VISIBLE);
        } else {
            // On landing, a slot whose id equals maxid is rejected unless it matches the winning
            // id; the message depends on whether a winning id was set. The button comes back and
            // no dialog is shown.
            if (list.get(position % 8).getId() == maxid && (list.get(position % 8).getId() != indexid || indexid == -1)) {//停在最高概率的奖品上且与中奖ID不符,提示数据有误
                if (indexid == -1) {
                    Toast.makeText(ChouJiangActivity.this, "数据有误：10004", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChouJiangActivity.this, "数据有误：10006", Toast.LENGTH_SHORT).show();
                }
                cjBtRel.setClickable(true);
                return;
            }
            //重新获取积分
            mvpPresenter.getMyJiFen();
            zheViewList.get(position % 8).setVisibility(View.VISIBLE);
            // Keeps the landing highlight for 800ms, then hides it, re-enables the draw and opens
            // the prize dialog with the slot's name and type; both dialog choices do nothing here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zheViewList.get(position % 8).setVisibility(View.GONE);
                    cjBtRel.setClickable(true);
                    int type = list.get(position % 8).getType();
                    String name = list.get(position % 8).getName() + "";
                    RYHDialogUtils.showZhongjiangDialog(ChouJiangActivity.this, name + "", type, new RYHDialogUtils.RYHDialogListener() {
                        @Override
                        public void selectFalse() {

                        }

                        @Override
                        public void selectTrue() {

                        }
                    });
                }
            }, 800);
        }

    }

    LinearSmoothScroller smoothScroller;


    @Override
    public void getChouJiangListSuccess(ChouJiangEntity entity) {
        // Status 1 counts as success here and in the other callbacks; otherwise the server's error
        // message is shown.
        if (entity.getStatus() == 1) {
            list.clear();
            list.addAll(entity.getResponse_data().getLists());
            // The board has eight fixed slots, so any other prize count leaves the draw disabled.
            if (wuViewList.size() == list.size()) {
                for (int j = 0; j < wuViewList.size(); j++) {
                    // The + "" turns a null icon or name into the text "null" instead of passing
                    // null.
                    MyApplication.imageUtils.loadLazy(list.get(j).getIcon() + "", wuViewList.get(j));
                    wuTvList.get(j).setText(list.get(j).getName() + "");
                }
                cjBtRel.setClickable(true);
                cjBtRel.setAlpha(1);
            } else {
                Toast.makeText(ChouJiangActivity.this, "奖品数量有误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ChouJiangActivity.this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getChouJiangListFail(String msg) {

    }

    @Override
    public void toChouJiangSuccess(ChouJiangEndEntity entity) {
        if (entity.getStatus() == 1) {
            // Set before the spin so showView can compare the landing slot with it.
            indexid = entity.getResponse_data().getId();
            //开始抽奖
            setWuID(entity.getResponse_data().getId());
            // Shows the balance minus 20 at once; jifen itself changes only when getMyJiFen
            // returns after landing, and below 20 the display is left as it is.
            if (jifen >= 20) {
                jifenTv.setText("" + (jifen - 20));
            }
        } else {
            cjBtRel.setClickable(true);
            Toast.makeText(ChouJiangActivity.this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toChouJiangFail(String msg) {
        // A failed draw request only restores the button.
        cjBtRel.setClickable(true);
    }

    @Override
    public void getZhongJiangMsgSuccess(ZhongJiangMsgEntity entity) {
        if (entity.getStatus() == 1) {
            listmsg.clear();
            listmsg.addAll(entity.getResponse_data().getLists());
            zhongJiangAdapter.notifyDataSetChanged();
            zhongjiangRv.start();
            // Posted so the scroll reset runs after the pending layout, keeping the page at the
            // top once the feed fills.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void getZhongJiangMsgFail(String msg) {

    }

    @Override
    public void getMyJiFenSuccess(MyJiFenEntity entity) {
        if (entity.getStatus() == 1) {
            // Kept for the 20-point display deduction in toChouJiangSuccess.
            jifen = entity.getResponse_data().getNum();
            jifenTv.setText("" + entity.getResponse_data().getNum());
        }
    }

    @Override
    public void getMyJiFenFail(String msg) {

    }


}
