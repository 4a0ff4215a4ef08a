/*
 * Runs a payment screen. Intent extras fix the amount mode, the IDs sent with the order and
 * whether the instalment option row is shown. The user picks one of four payType values, and
 * shuaxin() recomputes the per-period amount and the schedule list whenever the amount or the
 * period changes. Submitting either calls the presenter's toZhifu directly, or, for payType 4,
 * first uploads four images one at a time through uploadSuccess/setTu. The outcome comes back as
 * an integer on the "zhifuResult" RxFlowableBus channel, where 1 shows a toast and closes the
 * screen and 2 reports failure.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.FenQiJinEBean;
import com.hr.zhinengjiaju5G.model.FenQiNumBean;
import com.hr.zhinengjiaju5G.model.OrderNumberEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiFuEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.FenQiJiHuaAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.FenQiQiShuAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ZhiFuPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhiFuView;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.MoneyValueFilter;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.utils.WXPayHelper;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.MyBottomSheetDialog;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.hr.zhinengjiaju5G.zfbapi.ZFBUtils;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

/**
 * @Description 支付页面
 */

public class ZhiFuActivity extends BaseMvpActivity<ZhiFuPresenter> implements ZhiFuView {
    @BindView(R.id.fenqi_qishu)
    TextView qishuTv;
    @BindView(R.id.zhifu_jine_et)
    EditText jineEt;
    @BindView(R.id.zhifu_xianxia_bt)
    ImageView xianxiaBt;
    @BindView(R.id.zhifu_xianxia_rel)
    RelativeLayout xianxiaRel;
    @BindView(R.id.fenqi_xieyi)
    TextView xieyiTv;
    @BindView(R.id.fenqi_yinghuan)
    TextView yinghuaTv;
    @BindView(R.id.fenqi_qishu_Rel)
    RelativeLayout qishuRel;
    @BindView(R.id.fenqi_jihua_Rel)
    RelativeLayout jihuaRel;
    @BindView(R.id.fenqi_shenfenzheng_fan)
    ImageView shenfenfanImg;
    @BindView(R.id.fenqi_shenfenzheng_zheng)
    ImageView shenfenzhengImg;
    @BindView(R.id.fenqi_laodonghetong)
    ImageView hetongImg;
    @BindView(R.id.fenqi_qitazhengming)
    ImageView qitaImg;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zhifu_weixin_bt)
    ImageView weixinBt;
    @BindView(R.id.zhifu_zhifubao_bt)
    ImageView zhifubaoBt;
    @BindView(R.id.zhifu_yue_bt)
    ImageView yueBt;
    @BindView(R.id.zhifu_weixin_rel)
    RelativeLayout weixinRel;
    @BindView(R.id.zhifu_zhifubao_rel)
    RelativeLayout zhifubaoRel;
    @BindView(R.id.zhifu_yue_rel)
    RelativeLayout yueRel;
    @BindView(R.id.zhifu_xianxia_lin)
    LinearLayout xianxiaLin;
    @BindView(R.id.fenqi_name_et)
    EditText nameEt;
    @BindView(R.id.fenqi_shouji_et)
    EditText phoneEt;
    @BindView(R.id.fenqi_hetong_title)
    TextView hetongtitle;
    @BindView(R.id.fenqi_hetong_imgnull)
    ImageView hetongimgnull;
    @BindView(R.id.fenqi_qita_title)
    TextView qitatitle;
    @BindView(R.id.fenqi_qita_imgnull)
    ImageView qitaimgnull;
    @BindView(R.id.zhifu_queding_rel)
    RelativeLayout quedingRel;
    @BindView(R.id.zhifu_queding_num)
    TextView quedingNum;
    @BindView(R.id.zhifu_shuru_rel)
    RelativeLayout shuruRel;
    /**
     * Subscription to the "zhifuResult" bus channel. It is kept in a field so that onDestroy can
     * unregister this same instance.
     */
    Flowable<Integer> flowable;
    /**
     * 支付方式
     * 微信：1
     * 支付宝：2
     * 余额：3
     * 线下：4
     */
    int payType = 1;
    /**
     * 进入方式
     * 3代表支付完成后跳转到我的订单
     */
    int intentType = 1;
    /**
     * 进入方式
     * 1代表有金额
     * 2代表无金额
     */
    int intoType = 1;
    /**
     * 是否支持分期
     * 1代表支持分期
     * 0代表不支持分期
     */
    int isFenqi = 0;
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Shared by the four payment rows. Each case stores its payType, marks only its own icon as
     * selected and clears the other three. Only case 4 shows the xianxiaLin section holding the
     * name, phone, image and period inputs.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.zhifu_weixin_rel:
                    payType = 1;
                    weixinBt.setImageResource(R.mipmap.icon_xuanzhong);
                    zhifubaoBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    yueBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaLin.setVisibility(View.GONE);
                    break;
                case R.id.zhifu_zhifubao_rel:
                    payType = 2;
                    weixinBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong);
                    yueBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaLin.setVisibility(View.GONE);
                    break;
                case R.id.zhifu_yue_rel:
                    payType = 3;
                    weixinBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    zhifubaoBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    yueBt.setImageResource(R.mipmap.icon_xuanzhong);
                    xianxiaBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaLin.setVisibility(View.GONE);
                    break;
                case R.id.zhifu_xianxia_rel:
                    payType = 4;
                    weixinBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    zhifubaoBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    yueBt.setImageResource(R.mipmap.icon_weixuanzhong);
                    xianxiaBt.setImageResource(R.mipmap.icon_xuanzhong);
                    xianxiaLin.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Submit button; its click handler is set in initView.
     */
    @BindView(R.id.zhifu_bt)
    Button zhifuBt;
    /**
     * Order number from the intent extra. It is sent with every toZhifu call and is replaced when
     * getOrderNumberSuccess reports status 1.
     */
    String orderNumber;
    /**
     * 选择的图片
     */
    List<String> mSelected = new ArrayList<>();
    /**
     * Local path of the picked image for selectType 1; the same pattern holds for the next three
     * fields with types 2, 3 and 4. The submit check for payType 4 requires all four to be
     * non-empty.
     */
    String shenfenzhengpath;
    String shenfenfanpath;
    String hetongpath;
    String qitapath;
    /**
     * Upload queue of the four local paths, in the fixed order 1, 2, 3, 4. setTu uses its size as
     * the finish condition and urls.size() as the index of the next file.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * Server results collected from uploadSuccess, in upload order. Because uploads run strictly
     * one after another, urls.get(i) matches listPath.get(i). It is cleared after a submit and on
     * any upload failure.
     */
    List<String> urls = new ArrayList<>();
    /**
     * 表示选中的哪张图片
     * 1代表身份证正面
     * 2代表身份证反面
     * 3代表劳动合同
     * 4代表其他证明
     */
    int selectType = 1;
    /**
     * 期数对象
     */
    FenQiNumBean.DataBean2 qishuBean;
    /**
     * Period options from getQiShuSuccess. At most one entry carries flag 1, which marks the
     * current choice for FenQiQiShuAdapter.
     */
    List<FenQiNumBean.DataBean2> listqishu = new ArrayList<>();
    /**
     * Repayment rows rebuilt by shuaxin(), one per period. showJiHuaDialog only displays them.
     */
    List<FenQiJinEBean.DataBean2> listjihua = new ArrayList<>();
    /**
     * 实际支付金额
     */
    double jineTrue;
    /**
     * 利息
     */
    double lilv = -1;
    /**
     * 房屋id，默认为0
     */
    int fangwuId = 0;

    /**
     * 设计费id
     */
    int SheJiId = 0;
    /**
     * 装修id
     */
    int ZhuangXiuId = 0;
    /**
     * 总金额
     */
    double intentJinE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu);
        initView();
    }

    /**
     * Reacts to results on the "zhifuResult" channel. Value 1 shows a toast chosen by payType; if
     * intentType is 3 it also opens AllWebActivity with the order list URL built from the stored
     * token. In both cases it then finishes the activity. Value 2 only shows a failure toast and
     * keeps the screen open for a retry. Any other value is ignored.
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        flowable = RxFlowableBus.getInstance().register("zhifuResult");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                switch (integer) {
                    case 1:
                        switch (payType) {
                            case 1:
                            case 2:
                            case 3:
                                Toast.makeText(ZhiFuActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                Toast.makeText(ZhiFuActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        if (intentType == 3) {
                            String token = SpStorage.getStringValue(ZhiFuActivity.this, "user", "token");
                            Intent intent1 = new Intent(ZhiFuActivity.this, AllWebActivity.class);
                            intent1.putExtra("url", Api.H5_ADDRESS + "myOrder?token=" + token + "&type=1");
                            intent1.putExtra("title", "我的订单");
                            startActivity(intent1);
                        }
                        finish();
                        break;
                    case 2:
                        Toast.makeText(ZhiFuActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });

    }

    @Override
    protected ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Order matters here. The bus subscription is made before any payment can start. The extras
     * are read and quedingNum is filled before shuaxin(), because shuaxin depends on intoType and
     * isFenqi and parses quedingNum when intoType is 1. loadData then requests the period list,
     * whose callback calls shuaxin again once qishuBean exists.
     */
    private void initView() {
        // Limits what can be typed into the amount field through MoneyValueFilter configured with
        // setDigits(2).
        jineEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        RxListener();
        title.setText("支付");
        isFenqi = getIntent().getIntExtra("isFenqi", 0);
        fangwuId = getIntent().getIntExtra("fangwuId", 0);
        intentType = getIntent().getIntExtra("intentType", 1);
        intoType = getIntent().getIntExtra("intoType", 1);
        SheJiId = getIntent().getIntExtra("SheJiId", 0);
        ZhuangXiuId = getIntent().getIntExtra("ZhuangXiuId", 0);
        Log.e("zzzzzzzzzzzzzzz", ZhuangXiuId + "");
        intentJinE = getIntent().getDoubleExtra("intentJinE", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // intoType 2 lets the user type the amount. Any other value shows the fixed intentJinE as
        // text, which shuaxin later parses back into jineTrue.
        if (intoType == 2) {
            shuruRel.setVisibility(View.VISIBLE);
            quedingRel.setVisibility(View.GONE);
        } else {
            quedingNum.setText(intentJinE + "");
            shuruRel.setVisibility(View.GONE);
            quedingRel.setVisibility(View.VISIBLE);
        }
        // The instalment row is switched on only when the isFenqi extra is 1; otherwise its
        // visibility stays as the layout defines it.
        if (isFenqi == 1) {
            xianxiaRel.setVisibility(View.VISIBLE);
        }
        shuaxin();
        loadData();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        weixinRel.setOnClickListener(listener);
        zhifubaoRel.setOnClickListener(listener);
        yueRel.setOnClickListener(listener);
        xianxiaRel.setOnClickListener(listener);
        zhifuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jineTrue holds whatever shuaxin or the text watcher last set, so an empty or
                // zero amount stops submission before any payment branch runs.
                if(jineTrue==0){
                    Toast.makeText(ZhiFuActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For payType 4, the checks run in order: period, name and phone, both identity
                // images, then the other two images. Only after all pass is the upload queue
                // rebuilt and the first compressed file sent. The remaining three files are
                // chained from setTu.
                if (payType == 4) {
                    if (qishuBean == null) {
                        Toast.makeText(ZhiFuActivity.this, "请选择期数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(nameEt.getText().toString()) || TextUtils.isEmpty(phoneEt.getText().toString())) {
                        Toast.makeText(ZhiFuActivity.this, "请输入姓名或手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(shenfenzhengpath) || TextUtils.isEmpty(shenfenfanpath)) {
                        Toast.makeText(ZhiFuActivity.this, "请上传身份证图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(hetongpath)) {
                        Toast.makeText(ZhiFuActivity.this, "请上传劳动合同图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(qitapath)) {
                        Toast.makeText(ZhiFuActivity.this, "请上传其他辅助证明", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    listPath.clear();
                    listPath.add(shenfenzhengpath);
                    listPath.add(shenfenfanpath);
                    listPath.add(hetongpath);
                    listPath.add(qitapath);
                    showLoading();
                    mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(0)));
                } else if (payType == 3) {
                    Toast.makeText(ZhiFuActivity.this, "暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    // Direct submission for the other types. It passes 0 as the period and null
                    // for name, phone and the four image URLs, since those fields only apply to
                    // payType 4.
                    mvpPresenter.toZhifu(intentType, fangwuId, SheJiId, ZhuangXiuId, orderNumber, jineTrue + "", payType, 0, null, null, null, null, null, null);
                }
            }
        });

        // The four image slots share one picker. selectType records which slot was tapped so that
        // onActivityResult knows where to store the returned path.
        shenfenzhengImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                initChoosePicZhihu();
            }
        });
        shenfenfanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                initChoosePicZhihu();
            }
        });
        hetongImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                initChoosePicZhihu();
            }
        });
        qitaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 4;
                initChoosePicZhihu();
            }
        });
        qishuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFenQiDialog();
            }
        });
        jihuaRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJiHuaDialog();
            }
        });
        // Recomputes on every edit. When the field is cleared, jineTrue is reset to 0 directly,
        // which also blocks the submit button and the schedule dialog.
        jineEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    shuaxin();
                } else {
                    jineTrue = 0;
                    yinghuaTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhiFuActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 7);
                startActivity(intent);
            }
        });

    }

    /**
     * Unregisters the bus subscription so that later posts on "zhifuResult" no longer reach this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxFlowableBus.getInstance().unregister("zhifuResult", flowable);
    }

    /**
     * Any status other than 1 shows the server's error message. With status 1, types 1 and 2 hand
     * the returned sign to WXPayHelper or ZFBUtils. Types 3 and 4 need no external step, so they
     * post 1 to the bus themselves and the RxListener consumer closes the screen.
     */
    @Override
    public void toZhifuSuccess(ZhiFuEntity entity) {
        hideLoading();
        if (entity.getStatus() == 1) {
            switch (payType) {
                case 1:
                    try {
                        WXPayHelper wxPayUtils = new WXPayHelper();
                        wxPayUtils.regWX(this);
                        //调用微信支付
                        wxPayUtils.pay(entity.getResponse_data().getSign() + "", "YOUR_WECHAT_APP_ID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    new ZFBUtils(this).startZfb(entity.getResponse_data().getSign() + "");
                    break;
                case 3:
                case 4:
                    RxFlowableBus.getInstance().post("zhifuResult", 1);
                    break;
            }
        } else {
            Toast.makeText(this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loading indicator that the submit path showed, so the user can try again.
     */
    @Override
    public void toZhifuFail(String msg) {
        hideLoading();
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * With status 1 it stores the new order number; otherwise it hides loading and shows the
     * server's error message.
     */
    @Override
    public void getOrderNumberSuccess(OrderNumberEntity entity) {
        if (entity.getStatus() == 1) {
            orderNumber = entity.getResponse_data().getOrder_number() + "";
            jineEt.getText().toString();
        } else {
            hideLoading();
            Toast.makeText(this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getOrderNumberFail(String msg) {

    }

    /**
     * Request code that onActivityResult matches to recognize a result from the Matisse picker.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;

    /**
     * 从相册中选择图片
     */
    private void initChoosePicZhihu() {
        // Opens the Matisse picker for images only, with a single selection and camera capture
        // enabled. GifSizeFilter is built with 320, 320 and 5242880, and the result is returned
        // under REQUEST_ZHIHU_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);

    }

    /**
     * Takes the path from one of three sources: a captured video if present, else a captured
     * image, else the list of selected paths. The first path is then stored in the slot chosen by
     * selectType. Slots 1 and 2 get a background color, while slots 3 and 4 hide their placeholder
     * icon and title. listPath is cleared here as well, and the submit handler rebuilds it before
     * the next upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            listPath.clear();
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    mSelected = Matisse.obtainSelectPathResult(data);
                } else {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
            } else {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }
            if (mSelected != null && mSelected.size() > 0) {
                if (selectType == 1) {
                    shenfenzhengpath = mSelected.get(0) + "";
                    shenfenzhengImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), shenfenzhengImg);
                } else if (selectType == 2) {
                    shenfenfanpath = mSelected.get(0) + "";
                    shenfenfanImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), shenfenfanImg);
                } else if (selectType == 3) {
                    hetongpath = mSelected.get(0) + "";
                    hetongimgnull.setVisibility(View.GONE);
                    hetongtitle.setVisibility(View.GONE);
                    MyApplication.imageUtils.load(mSelected.get(0), hetongImg);
                } else if (selectType == 4) {
                    qitapath = mSelected.get(0) + "";
                    qitaimgnull.setVisibility(View.GONE);
                    qitatitle.setVisibility(View.GONE);
                    MyApplication.imageUtils.load(mSelected.get(0), qitaImg);
                }
            }
        }
    }

    /**
     * Passes each returned URL to setTu. A status other than 1 is handled through uploadFail with
     * an empty message.
     */
    @Override
    public void uploadSuccess(UploadEntity bean) {
        if (bean.getStatus() == 1) {
            setTu(bean.getResponse_data() + "");
        } else {
            uploadFail("");
        }
    }

    /**
     * Drops the partially collected URLs so that the next submit starts the upload chain again
     * from the first image.
     */
    @Override
    public void uploadFail(String msg) {
        urls.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    /**
     * Preselects the first option. It sets flag 1 on that option, takes its interest into lilv and
     * its name as the period count, and then calls shuaxin so that an amount entered earlier gets
     * a per-period figure.
     */
    @Override
    public void getQiShuSuccess(FenQiNumBean bean) {
        if (bean.getStatus() == 1) {
            listqishu.clear();
            listqishu.addAll(bean.getResponse_data().getLists());
            qishuBean = listqishu.get(0);
            lilv = listqishu.get(0).getInterest();
            listqishu.get(0).setFlag(1);
            qishuTv.setText(qishuBean.getName() + "期");
            shuaxin();
        }
    }

    @Override
    public void getQiShuFail(String msg) {

    }

    /**
     * Adds one uploaded URL. While fewer URLs than queued paths exist, it uploads the next path at
     * index urls.size(). Once all four are in, it calls toZhifu with the period name, trimmed name
     * and phone, and urls 0 to 3, then clears urls. Example: after the second upload, urls.size()
     * is 2, so listPath.get(2) is sent next.
     */
    private void setTu(String bean) {
        urls.add(bean);
        if (urls.size() == listPath.size()) {
            Log.e("zzzzzzzzzzzzzzz2", urls.size() + "");
            mvpPresenter.toZhifu(intentType, fangwuId, SheJiId, ZhuangXiuId, orderNumber, jineTrue + "", payType, qishuBean.getName(), nameEt.getText().toString().trim(), phoneEt.getText().toString().trim(), urls.get(0), urls.get(1), urls.get(2), urls.get(3));
            urls.clear();
            Toast.makeText(this, "上传完成", Toast.LENGTH_SHORT).show();
        } else {
            mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(urls.size())));
        }

    }

    private void loadData() {
        mvpPresenter.getFenQiNum();
    }

    /**
     * Reads jineTrue from quedingNum when intoType is 1 and from the edit field otherwise. It
     * clears yinghuaTv and stops if the amount is 0, no period is chosen or isFenqi is 0. Every
     * early return leaves yinghuaTv empty, and showJiHuaDialog uses that as its guard.
     */
    private void shuaxin() {
        jineTrue = 0;
        if (intoType == 1) {
            String s = quedingNum.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                jineTrue = Double.parseDouble(s);
            }
        } else {
            String s = jineEt.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                jineTrue = Double.parseDouble(s);
            }
        }
        if (jineTrue == 0) {
            yinghuaTv.setText("");
            return;
        }
        if (qishuBean == null) {
            yinghuaTv.setText("");
            return;
        }
        if (isFenqi == 0) {
            yinghuaTv.setText("");
            return;
        }
        // BigDecimal values are built from strings. Example: 1000 with lilv 0.06 gives 1000 + 1000
        // × 0.06 = 1060.
        BigDecimal shangPinJinE = new BigDecimal(jineTrue + "");
        BigDecimal shouXuJinE = new BigDecimal(lilv + "");
        BigDecimal shouXuFeiZ = shangPinJinE.add(shangPinJinE.multiply(shouXuJinE));
        BigDecimal qiShu = new BigDecimal(qishuBean.getName() + "");
        // Divides by the period count at scale 100 with rounding mode 5 (ROUND_HALF_DOWN). With 12
        // periods, 1060 gives 88.333…, which MyApplication.twoD then formats for display.
        BigDecimal endJinE = shouXuFeiZ.divide(qiShu, 100, 5);
        String numberTrue = MyApplication.twoD.format(Double.parseDouble(endJinE.toString()));
        yinghuaTv.setText("应还￥" + numberTrue);
        listjihua.clear();
        // Builds one row per period, all with the same formatted amount. Each date is today moved
        // forward i + 1 months, and the month is printed +1 because Calendar.MONTH counts from 0.
        for (int i = 0; i < qishuBean.getName(); i++) {
            FenQiJinEBean.DataBean2 bean = new FenQiJinEBean.DataBean2();
            bean.setIndex(i + 1);
            bean.setJine(Double.parseDouble(numberTrue));
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, i + 1);
            bean.setTime(c.get(Calendar.YEAR) + "年\n" + (c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DAY_OF_MONTH)) + "日");
            listjihua.add(bean);
        }

    }

    /**
     * 分期数底部弹窗
     */
    private void showFenQiDialog() {
        // Returns without a dialog until getQiShuSuccess has filled the list.
        if (listqishu.size() == 0) {
            return;
        }
        final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenqi_qishu, null);
        //初始化视图
        ImageView cha = (ImageView) view.findViewById(R.id.dialog_fenqi_cha);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.dialog_fenqi_qishu_rv);
        rv.setLayoutManager(new LinearLayoutManager(ZhiFuActivity.this));
        FenQiQiShuAdapter adapter = new FenQiQiShuAdapter(ZhiFuActivity.this, listqishu);
        rv.setAdapter(adapter);
        dialog.setContentView(view);
        // Makes the sheet's parent container transparent; any exception is only printed, so the
        // dialog still opens.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //点击Item事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < listqishu.size(); i++) {
                    listqishu.get(i).setFlag(0);
                }
                listqishu.get(position).setFlag(1);
                qishuBean = listqishu.get(position);
                lilv = listqishu.get(position).getInterest();
                qishuTv.setText(qishuBean.getName() + "期");
                shuaxin();
                dialog.dismiss();
            }
        });
        //设置取消按钮的点击事件
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 计划日期弹窗
     */
    private void showJiHuaDialog() {
        // Shows the schedule only when rows exist, an amount is set and shuaxin produced a
        // per-period figure, since shuaxin leaves yinghuaTv empty otherwise.
        if (listjihua.size() == 0 || jineTrue == 0 || yinghuaTv.getText().equals("")) {
            return;
        }
        final MyBottomSheetDialog dialog = new MyBottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenqi_jihua, null);
        //初始化视图
        ImageView cha = (ImageView) view.findViewById(R.id.dialog_fenqi_cha);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.dialog_fenqi_qishu_rv);
        rv.setLayoutManager(new LinearLayoutManager(ZhiFuActivity.this));
        FenQiJiHuaAdapter adapter = new FenQiJiHuaAdapter(ZhiFuActivity.this, listjihua);
        rv.setAdapter(adapter);
        dialog.setContentView(view);
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //设置取消按钮的点击事件
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
