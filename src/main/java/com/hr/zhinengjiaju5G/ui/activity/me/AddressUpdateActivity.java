/*
 * Form for creating or editing one delivery address. intentType 1, the default, shows an empty
 * form, and any other value fills the form from the Serializable "dataBean" extra. The region
 * comes from AddressSelectActivity through the RxFlowableBus tag "addressSelect"; initView
 * subscribes before the picker can be opened, and onDestroy unregisters. Save checks the four
 * fields, shows a loading state and sends one toAddAddressGuanLi request. The presenter's callback
 * hides the loading state and closes the screen on status 1.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.AddressSelectBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.AddressSelectActivity;
import com.hr.zhinengjiaju5G.ui.presenter.AddressGuanLiPresenter;
import com.hr.zhinengjiaju5G.ui.view.AddressGuanLiView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public class AddressUpdateActivity extends BaseMvpActivity<AddressGuanLiPresenter> implements AddressGuanLiView {
    /**
     * Region text plus coordinates; it stays null until a pick arrives or edit mode fills it in,
     * and save will not go on while it is null.
     */
    AddressSelectBean addressSelectBean;

    @BindView(R.id.iv_back)
    ImageView backBt;
    /**
     * The entry being edited; it is needed whenever intentType is not 1, since initView and save
     * read it without a null check.
     */
    AddressGuanLiEntity.DataBean2 dataBean;
    @BindView(R.id.dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.dizhi_tv)
    TextView dizhiTv;
    Flowable<AddressSelectBean> flowable;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.save)
    TextView saveTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xiangxi_et)
    EditText xiangxiEt;
    int intentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        intentType = getIntent().getIntExtra("intentType", 1);
        dataBean = (AddressGuanLiEntity.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected AddressGuanLiPresenter createPresenter() {
        return new AddressGuanLiPresenter(this);
    }

    @SuppressLint("CheckResult")
    private void RxListener() {
        this.flowable = RxFlowableBus.getInstance().register("addressSelect");
        // Each posted selection replaces addressSelectBean as a whole, so the region text and
        // coordinates always come from the same pick; null posts are ignored.
        this.flowable.subscribe(new Consumer<AddressSelectBean>() {
            @Override
            public void accept(AddressSelectBean addressSelectBean) throws Exception {
                if (addressSelectBean != null) {
                    AddressUpdateActivity.this.addressSelectBean = addressSelectBean;
                    AddressUpdateActivity.this.dizhiTv.setText("" + addressSelectBean.address);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same flowable that RxListener registered, so later picks no longer reach
        // this destroyed screen.
        RxFlowableBus.getInstance().unregister("addressSelect", this.flowable);
    }

    private void initView() {
        // Subscribing first means the listener is already in place before the region row can open
        // the picker.
        RxListener();
        this.saveTv.setText("保存");
        this.saveTv.setTextColor(Color.parseColor("#666666"));
        this.saveTv.setVisibility(View.VISIBLE);
        if (this.intentType == 1) {
            this.title.setText("新建地址");
        } else {
            this.title.setText("编辑地址");
            this.nameEt.setText("" + this.dataBean.getConsignee_name());
            this.mobileEt.setText("" + this.dataBean.getConsignee_phone());
            this.dizhiTv.setText("" + this.dataBean.getRegion());
            this.xiangxiEt.setText("" + this.dataBean.getAddress());
            // Filled in from the stored entry so an edit can be saved without reopening the
            // picker; the "" + turns a null longitude or latitude into the text "null".
            this.addressSelectBean = new AddressSelectBean();
            this.addressSelectBean.address = "" + this.dataBean.getRegion();
            this.addressSelectBean.lng = "" + this.dataBean.getLongitude();
            this.addressSelectBean.lat = "" + this.dataBean.getLatitude();
        }
        this.dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressUpdateActivity.this.startActivity(new Intent(AddressUpdateActivity.this, AddressSelectActivity.class));
            }
        });
        this.saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = AddressUpdateActivity.this.nameEt.getText().toString().trim();
                String mobile = AddressUpdateActivity.this.mobileEt.getText().toString().trim();
                String dizhi = AddressUpdateActivity.this.dizhiTv.getText().toString().trim();
                String xiangxi = AddressUpdateActivity.this.xiangxiEt.getText().toString().trim();
                // The checks run in order and stop at the first failure; for example, an empty
                // name shows only the consignee message even when every other field is empty too.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写收货人", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写收货人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(dizhi) || AddressUpdateActivity.this.addressSelectBean == null) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(xiangxi)) {
                    Toast.makeText(AddressUpdateActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    // Loading is shown before the request, and both toAddAddressGuanLi callbacks
                    // hide it.
                    AddressUpdateActivity.this.showLoading();
                    if (AddressUpdateActivity.this.intentType == 1) {
                        // A new address is sent with id 0; the edit branch below sends the stored
                        // entry's id instead.
                        mvpPresenter.toAddAddressGuanLi(0, name, mobile, "" + addressSelectBean.address, xiangxi, "" + addressSelectBean.lng, "" + addressSelectBean.lat);
                        return;
                    }
                    mvpPresenter.toAddAddressGuanLi(dataBean.getId(), name, mobile, "" + addressSelectBean.address, xiangxi, "" + addressSelectBean.lng, "" + addressSelectBean.lat);
                }
            }
        });
    }

    @Override
    public void getAddressGuanLiListFail(String msg) {
    }

    @Override
    public void getAddressGuanLiListSuccess(AddressGuanLiEntity data) {
    }

    @Override
    public void toAddAddressGuanLiFail(String msg) {
        hideLoading();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toAddAddressGuanLiSuccess(BaseEntity data) {
        hideLoading();
        // Only status 1 closes the form; any other status keeps it open with the server's
        // error_msg so the user can correct the fields and retry.
        if (data.getStatus() == 1) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Toast.makeText(this, "" + data.getError_msg(), Toast.LENGTH_SHORT).show();
    }
}
