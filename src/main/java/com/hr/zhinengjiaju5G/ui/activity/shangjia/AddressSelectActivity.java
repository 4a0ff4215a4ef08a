/*
 * Lets the user choose an address for another screen, either by typing it or by copying the
 * device's located address. initView subscribes to the "updateCityCode" bus before it starts the
 * first location request, then wires the buttons. Each location fix updates the fields
 * locationAddress, lng and lat and the location label. The confirm button reads those same fields
 * to build the result bean, and onDestroy drops the subscription.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressSelectBean;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.NullPresenter;
import com.hr.zhinengjiaju5G.ui.view.NullView;
import com.hr.zhinengjiaju5G.utils.LocationUtils;
import com.tencent.map.geolocation.TencentLocation;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * 类描述：选择地址
 * The user types an address (or takes the located one) and confirms; the pick goes out on the bus
 * key "addressSelect" as an AddressSelectBean, which AddressUpdateActivity,
 * ShangJiaShenQingActivity and ZhuangXiuShenQingActivity listen on, and the screen closes.
 * lng / lat are those of the device's current location when one has arrived, otherwise "".
 */
public class AddressSelectActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address_dingwei_rel)
    RelativeLayout dingweiRel;
    @BindView(R.id.address_dingwei_tv)
    TextView dingweiTv;
    @BindView(R.id.address_shuaxin_tv)
    TextView shuaxinTv;
    @BindView(R.id.address_select_et)
    EditText addressEt;
    @BindView(R.id.address_queding_bt)
    Button quedingBt;

    /**
     * Kept in a field so that onDestroy can unregister the same stream under the same key.
     */
    Flowable<TencentLocation> flowable;

    /**
     * The last located address and its coordinates; empty until a location arrives.
     */
    String locationAddress = "";
    /**
     * Stored as text because the result bean's lng and lat take strings; "" + a double gives its
     * decimal form, such as "113.26".
     */
    String lng = "";
    String lat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * LocationUtils posts each fix on "updateCityCode".
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        // LocationUtils fixes arrive here, both the one started at the end of initView and any
        // started by the refresh button.
        flowable = RxFlowableBus.getInstance().register("updateCityCode");
        flowable.subscribe(new Consumer<TencentLocation>() {
            @Override
            public void accept(TencentLocation location) throws Exception {
                // A null fix is ignored, so the previous address, coordinates and label stay as
                // they were.
                if (location == null) {
                    return;
                }
                String address = location.getAddress();
                // When the provider gives no full address, province, city and district are joined
                // with null parts skipped: "A", null, "C" gives "AC".
                if (TextUtils.isEmpty(address)) {
                    address = "" + noNull(location.getProvince()) + noNull(location.getCity()) + noNull(location.getDistrict());
                }
                // Stored even when empty. A fix with no address text therefore makes the locate
                // row show its no-location toast, while lng and lat still take that fix's
                // coordinates.
                locationAddress = address;
                lng = "" + location.getLongitude();
                lat = "" + location.getLatitude();
                // 未知 is shown only when neither the full address nor the province, city and
                // district parts gave any text.
                dingweiTv.setText(TextUtils.isEmpty(address) ? "未知" : address);
            }
        });
    }

    /**
     * Without this, Java string concatenation would insert the word "null" for a missing part.
     */
    private static String noNull(String s) {
        return s == null ? "" : s;
    }

    private void initView() {
        RxListener();
        title.setText("选择地址");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Takes the located address into the field.
        dingweiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until a fix with some address text has arrived, or again after a fix that
                // had none.
                if (TextUtils.isEmpty(locationAddress)) {
                    Toast.makeText(AddressSelectActivity.this, "暂未获取到定位", Toast.LENGTH_SHORT).show();
                    return;
                }
                addressEt.setText(locationAddress);
                // Moves the cursor to the end of the copied text so the user can keep typing after
                // it.
                addressEt.setSelection(addressEt.getText().length());
            }
        });

        shuaxinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label stays at 定位中... until the next non-null fix reaches the subscriber
                // above.
                dingweiTv.setText("定位中...");
                // Each tap makes a new LocationUtils; its result comes back only through the bus
                // subscription, not through a return value.
                new LocationUtils(AddressSelectActivity.this).initLocation();
            }
        });

        quedingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of whitespace counts as empty and is rejected.
                String address = addressEt.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(AddressSelectActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddressSelectBean bean = new AddressSelectBean();
                bean.address = address;
                // The coordinates come from the latest fix even when the typed address differs
                // from the located one; both are "" if no fix has arrived.
                bean.lng = lng;
                bean.lat = lat;
                RxFlowableBus.getInstance().post("addressSelect", bean);
                // The bean is posted before the screen closes, so listeners get it while this
                // screen is still finishing.
                finish();
            }
        });

        // The first location request, made only after RxListener has subscribed.
        new LocationUtils(AddressSelectActivity.this).initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stream that RxListener registered under the same key.
        RxFlowableBus.getInstance().unregister("updateCityCode", flowable);
    }
}
