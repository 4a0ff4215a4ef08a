/*
 * Shows the outcome of a payment or submission chosen by Intent extras, then opens the order list
 * web page, either when the button is tapped or after a three-second countdown. initView reads the
 * extras, sets the result image and headline, wires both click listeners and starts the countdown.
 * startJishi reposts itself every second through a Handler, and on its last tick calls tiaozhuan
 * unless bootiao is set. tiaozhuan and onStop both set that flag, so the timed jump is skipped
 * once the user has tapped through or the screen has stopped.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiFuPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiFuView;
import com.hr.zhinengjiaju5G.ui.webview.WebViewActivity;
import com.hr.zhinengjiaju5G.utils.AndroidBug5497Workaround;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class ZhiFuAfterActivity extends BaseMvpActivity<ZhiFuPresenter> implements ZhiFuView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zhifu_after_img)
    ImageView jieguoImg;
    @BindView(R.id.zhifu_after2_img)
    ImageView jieguo2Img;
    @BindView(R.id.zhifu_after_title)
    TextView jieguotitle;
    @BindView(R.id.zhifu_after_title_small)
    TextView jieguotitle_small;
    @BindView(R.id.zhifu_after_bt)
    TextView orderBt;
    String orderNumber;

    /**
     * 1 means success; any other value shows the failure texts and icon.
     */
    int intentType = 1;

    /**
     * Set once navigation has happened or the activity has stopped; it only suppresses the
     * countdown's own jump.
     */
    boolean bootiao = false;
    int zhifuType = 1;
    /**
     * Seconds left on the countdown, shown in jieguotitle_small and reset to 3 after the last
     * tick.
     */
    int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_after);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initView();
    }

    @Override
    protected ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        title.setText("支付结果");
        // Missing extras default to 1, so an Intent without them renders as a successful payment
        // that is not type 4.
        zhifuType = getIntent().getIntExtra("zhifuType",1);
        orderNumber = getIntent().getStringExtra("orderNumber");
        intentType = getIntent().getIntExtra("intentType",1);
        if(intentType == 1){
            // Type 4 switches to the second image view and submission wording instead of setting
            // an icon on jieguoImg.
            if(zhifuType == 4){
                jieguoImg.setVisibility(View.GONE);
                jieguo2Img.setVisibility(View.VISIBLE);
                jieguotitle.setText("提交成功");
            }else {
                jieguoImg.setVisibility(View.VISIBLE);
                jieguo2Img.setVisibility(View.GONE);
                jieguoImg.setImageResource(R.mipmap.icon_renzheng_chenggong);
                jieguotitle.setText("支付成功");
            }
        }else {
            if(zhifuType == 4){
                jieguoImg.setVisibility(View.GONE);
                jieguo2Img.setVisibility(View.VISIBLE);
                jieguotitle.setText("提交失败");
            }else {
                jieguoImg.setVisibility(View.VISIBLE);
                jieguo2Img.setVisibility(View.GONE);
                jieguoImg.setImageResource(R.mipmap.icon_zhifu_shibai);
                jieguotitle.setText("支付失败");
            }
        }


        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orderBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiaozhuan();
            }
        });


        startJishi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void startJishi() {
        jieguotitle_small.setText(time + "s后自动跳转到订单列表");
        // Trace from time 3: the text shows 3s. After one second time becomes 2 and 2s is shown,
        // then 1 and 1s. On the third post time is not above 1, so tiaozhuan runs about three
        // seconds in if bootiao is still false, and time goes back to 3.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    if (!bootiao) {
                        tiaozhuan();
                    }
                    time = 3;
                }
            }
        }, 1000);
    }

    private void tiaozhuan() {
        bootiao = true;
        Intent intent = new Intent(this, WebViewActivity.class);
        // The stored token and orderNumber are appended to the H5 order page as query parameters;
        // a null orderNumber is concatenated as the text null.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        String url = Api.H5_ADDRESS + "pages/mine/order/order";
        intent.putExtra("url", url + "?access_token=" + token + "&&order_number=" + orderNumber);
        intent.putExtra("title", "我的订单");
        startActivity(intent);
        // Finishing removes the result screen, so going back from the web view does not return to
        // it.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the flag on stop keeps a pending countdown tick from opening the web view after
        // the user has left this screen.
        bootiao = true;
    }

    @Override
    public void toZhifuSuccess(ZhiFuEntity entity) {

    }

    @Override
    public void toZhifuFail(String msg) {

    }

    @Override
    public void getOrderNumberSuccess(OrderNumberEntity entity) {

    }

    @Override
    public void getOrderNumberFail(String msg) {

    }

    @Override
    public void getQiShuSuccess(FenQiNumBean data) {

    }

    @Override
    public void getQiShuFail(String msg) {

    }

    @Override
    public void uploadSuccess(UploadEntity entity) {

    }

    @Override
    public void uploadFail(String msg) {

    }
}
