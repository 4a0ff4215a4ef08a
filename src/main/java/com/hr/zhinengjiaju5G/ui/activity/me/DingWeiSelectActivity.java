/*
 * Shows a city list fetched through DingWeiPresenter, sorted by the pinyin first letter of each
 * region name. When a city is tapped, its name is posted on RxFlowableBus under "updateCityStr"
 * and the screen closes. The header text starts as the "dingweistr" intent extra and is replaced
 * whenever a TencentLocation arrives on "updateCityCode". initView subscribes to the bus, wires
 * the back and refresh buttons and asks the presenter for cities. getShiSuccess fills the shared
 * list, tags and sorts it, then builds the adapter and the side-bar listener over that same list;
 * onDestroy releases the bus subscription.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.DingWeiPresenter;
import com.hr.zhinengjiaju5G.ui.view.DingWeiView;
import com.hr.zhinengjiaju5G.utils.LocationUtils;
import com.hr.zhinengjiaju5G.widget.paixu.CharacterParser;
import com.hr.zhinengjiaju5G.widget.paixu.PinyinComparator;
import com.hr.zhinengjiaju5G.widget.paixu.PinyinUtils;
import com.hr.zhinengjiaju5G.widget.paixu.SideBar;
import com.tencent.map.geolocation.TencentLocation;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DingWeiSelectActivity extends BaseMvpActivity<DingWeiPresenter> implements DingWeiView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dingwei_dangqian_tv)
    TextView dingweiTv;
    @BindView(R.id.dingwei_shuaxin)
    ImageView shuaxinImg;
    @BindView(R.id.addressbook_details_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialogTv;


    LinearLayoutManager linearLayoutManager;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    DingWeiSelectAdapter adapter;

    /**
     * Kept so that onDestroy can unregister the same stream that RxListener subscribed to.
     */
    Flowable<TencentLocation> flowable;

    /**
     * The single backing list shared with the adapter. filledContactsData tags and sorts it in
     * place, so its order is the order on screen and item clicks index straight into it.
     */
    List<AddressShengBean.DataBean2> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingwei);
        getApplicationContext();
        initView();
    }

    /**
     * Registers for location updates under "updateCityCode" and shows each update's city, or a
     * fallback text when the city is null or empty. The dingweiTv null check skips updates that
     * arrive after the views are unbound.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("updateCityCode");
        flowable.subscribe(new Consumer<TencentLocation>() {
            @Override
            public void accept(TencentLocation addressInfoEntity) throws Exception {
                if (dingweiTv != null) {
                    //定位到的当前的地址


                    if (TextUtils.isEmpty(addressInfoEntity.getCity())) {
                        dingweiTv.setText("未知");
                    } else {
                        dingweiTv.setText(addressInfoEntity.getCity() + "");
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and the same Flowable instance that RxListener registered,
        // so later location posts no longer reach this screen.
        RxFlowableBus.getInstance().unregister("updateCityCode", flowable);
    }

    private void initView() {
        RxListener();
        // Prefixing "" always yields a String; when the extra is absent, the header reads null.
        String dingweiStr = "" + getIntent().getStringExtra("dingweistr");

        dingweiTv.setText(dingweiStr);

        title.setText("城市选择");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //定位的旋转图标
        shuaxinImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One 360-degree turn about the icon's centre (0.5 of its own width and height),
                // at constant speed. At 300 ms per turn with 3 repeats the icon turns 4 times,
                // 1200 ms in total, and fillAfter keeps the final angle.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                rotateAnimation.setDuration(300);//设置动画持续时间
                rotateAnimation.setRepeatCount(3);//设置重复次数
                rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                shuaxinImg.startAnimation(rotateAnimation);

                // Each tap builds a fresh LocationUtils and calls initLocation. This handler never
                // writes dingweiTv; after the initial extra, the header changes only through the
                // "updateCityCode" subscriber.
                LocationUtils locationUtils = new LocationUtils(DingWeiSelectActivity.this);
                locationUtils.initLocation();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        loadData();
    }

    private void loadData() {
        mvpPresenter.queryshi();
    }

    @Override
    protected DingWeiPresenter createPresenter() {
        return new DingWeiPresenter(this);
    }

    /**
     * Only status 1 replaces the list. Any other status, and getShiFail, leave the previous rows
     * and adapter as they are.
     */
    @Override
    public void getShiSuccess(AddressShengBean addressShengBean) {
        if (addressShengBean.getStatus() == 1) {
            list.clear();
            list.addAll(addressShengBean.getResponse_data().getLists());
            setData();
        }
    }

    /**
     * Runs on every successful load, replacing the previous adapter and its click and side-bar
     * listeners with new ones over the shared list.
     */
    private void setData() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sidrbar.setTextView(dialogTv);
        List<AddressShengBean.DataBean2> filledList = filledContactsData();
        // filledList is the shared list itself, or null when it is empty, so this sort reorders
        // the rows the adapter is about to show.
        if (filledList != null) {
            Collections.sort(filledList, pinyinComparator);
        }
        adapter=new DingWeiSelectAdapter(this,list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from list, which is the adapter's data, so position maps directly to the
                // tapped city. The name is posted as text before the screen closes.
                RxFlowableBus.getInstance().post("updateCityStr", "" + list.get(position).getRegion_name());
                finish();
            }
        });

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's char code is the section key. For "B" the key is 66, and
                // the first row tagged B scrolls to the top with offset 0. A result of -1 means no
                // city starts with that letter, so the list stays put.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position,0);
                }
            }
        });


    }

    @Override
    public void getShiFail(String errMsg) {

    }

    /**
     * Tags each row with its index letter and returns the same list, or null when the list is
     * empty. A null name gets "#". Otherwise the first pinyin character is upper-cased, so a name
     * whose pinyin starts with "b" gets "B". An empty name leaves sortString empty, which fails
     * the [A-Z] match and becomes "#", as does any first character outside A to Z.
     */
    private List<AddressShengBean.DataBean2> filledContactsData() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getRegion_name() == null) {
                    list.get(i).setSortLetters("#");
                } else {
                    String pinyin = PinyinUtils.getPinYin(list.get(i).getRegion_name());
                    String sortString = "";
                    if (!TextUtils.isEmpty(list.get(i).getRegion_name())) {
                        sortString = pinyin.substring(0, 1).toUpperCase();
                    }
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        list.get(i).setSortLetters(sortString.toUpperCase());
                    } else {
                        list.get(i).setSortLetters("#");
                    }
                }
            }
            return list;
        }
        return null;
    }
}
