/*
 * Shows one shop's profile. First it fills the screen from the list item passed in as "dataBean",
 * then it asks DianPuPresenter for the shop's details by id. getDianPuInfoSuccess overwrites the
 * logo, name and address with the server's values and fills the phone and introduction. The goods
 * count stays as the list item gave it. Without the extra, only the title bar is set up.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.DianPuInfoEntity;
import com.hr.zhinengjiaju5G.model.FenLeiEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.ui.presenter.DianPuPresenter;
import com.hr.zhinengjiaju5G.ui.view.DianPuView;

/**
 * 类描述：店铺信息
 * Opened from the shop header with the shop as "dataBean". Shows what the bean holds at once,
 * then the shop's details (address, phone, introduction) from the server.
 */
public class DianPuInfoActivity extends BaseMvpActivity<DianPuPresenter> implements DianPuView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dianpu_logo_img)
    ImageView logoImg;
    @BindView(R.id.dianpu_name_tv)
    TextView nameTv;
    @BindView(R.id.dianpu_num_tv)
    TextView numTv;
    @BindView(R.id.dianpu_address_tv)
    TextView addressTv;
    @BindView(R.id.dianpu_phone_tv)
    TextView phoneTv;
    @BindView(R.id.dianpu_jieshao_tv)
    TextView jieshaoTv;

    /**
     * Null when the screen is started without a "dataBean" extra; initView then returns before
     * loading anything.
     */
    ShangJiaListBean.DataBean2 dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianpu_info);
        // getSerializableExtra gives null when the extra is absent, and casting null succeeds, so
        // the null check in initView handles it.
        dataBean = (ShangJiaListBean.DataBean2) getIntent().getSerializableExtra("dataBean");
        initView();
    }

    @Override
    protected DianPuPresenter createPresenter() {
        return new DianPuPresenter(this);
    }

    private void initView() {
        title.setText("店铺信息");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (dataBean == null) {
            return;
        }
        // "" + turns a null logo into the text "null" rather than passing null to the image
        // loader.
        MyApplication.imageUtils.load("" + dataBean.getLogo(), logoImg);
        nameTv.setText("" + dataBean.getName());
        // For example, a count of 12 shows as 商品：12. This label is not refreshed by the server
        // reply.
        numTv.setText("商品：" + dataBean.getNum());
        // City and street are joined without a separator, and a null part adds nothing.
        addressTv.setText(noNull(dataBean.getCity()) + noNull(dataBean.getAddress()));

        // The request is made only when the bean exists; the reply comes to one of the two
        // getDianPuInfo callbacks.
        mvpPresenter.getDianPuInfo(dataBean.getId());
    }

    private static String noNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void getDianPuInfoSuccess(DianPuInfoEntity entity) {
        // Only status 1 updates the views. Any other status keeps the bean's values and shows the
        // server's error text.
        if (entity.getStatus() == 1) {
            // Relies on response_data being present whenever the status is 1.
            DianPuInfoEntity.DataBean data = entity.getResponse_data();
            MyApplication.imageUtils.load("" + data.getLogo(), logoImg);
            nameTv.setText("" + data.getName());
            addressTv.setText(noNull(data.getCity()) + noNull(data.getAddress()));
            phoneTv.setText(noNull(data.getPhone()));
            jieshaoTv.setText(noNull(data.getDesc()));
        } else {
            Toast.makeText(this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request leaves the bean's values on screen, with no message.
     */
    @Override
    public void getDianPuInfoFail(String msg) {

    }

    /**
     * This screen requests neither goods nor categories, so these callbacks have nothing to do.
     */
    @Override
    public void getShangPinListSuccess(ShangPinEntity entity) {

    }

    @Override
    public void getShangPinListFail(String msg) {

    }

    @Override
    public void getFenLeiListSuccess(FenLeiEntity entity) {

    }

    @Override
    public void getFenLeiListFail(String msg) {

    }
}
