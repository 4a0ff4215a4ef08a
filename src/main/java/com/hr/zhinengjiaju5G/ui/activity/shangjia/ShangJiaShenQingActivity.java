/*
 * Collects a merchant's name, address, door number, phone, description and five images, then
 * either submits a new application (intentType 1) or saves edits (any other intentType). On start
 * it subscribes to the "addressSelect" bus for address picks and asks the presenter for existing
 * merchant info, which prefills the fields and image paths. Each image view sets selectType before
 * opening the Matisse picker, and onActivityResult stores the picked path in the field that
 * selectType names. Submit checks every field, queues the five paths in listPath and uploads them
 * one at a time: each successful upload reaches setTu, which starts the next upload or, after the
 * fifth, sends the form with the returned URLs.
 */
package com.hr.zhinengjiaju5G.ui.activity.shangjia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressSelectBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaInfoEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.presenter.ShangJiaPresenter;
import com.hr.zhinengjiaju5G.ui.view.ShangJiaView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.zyp.cardview.YcCardView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ShangJiaView callbacks the presenter calls back into; only the upload, submit and
 * merchant-info callbacks do anything here, the others are empty.
 */
public class ShangJiaShenQingActivity extends BaseMvpActivity<ShangJiaPresenter> implements ShangJiaView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.shejishishiming_bt)
    Button baocunBt;
    @BindView(R.id.shejishishiming_shenfen_zheng_card)
    YcCardView zhengCard;
    @BindView(R.id.shejishishiming_shenfen_fan_card)
    YcCardView fanCard;
    @BindView(R.id.shejishishiming_shenfen_zheng_img)
    ImageView zhengImg;
    @BindView(R.id.shejishishiming_shenfen_fan_img)
    ImageView fanImg;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.yingyezhizhao_img)
    ImageView zhizhaoImg;


    @BindView(R.id.shouchi_img)
    ImageView shouchiImg;

    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    /**
     * Request code passed to forResult in initChoosePicZhihu and matched in onActivityResult;
     * results with any other code are ignored.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;

    /**
     * The five path fields hold either a local path from the picker or, after prefill, the string
     * form of the server value; submit requires all five to be non-empty.
     */
    String logoPath;
    String shouchiPath;
    String zhengmianPath;
    String fanmianPath;
    String zhizhaoPath;

    @BindView(R.id.shangjia_ruzhu_xieyi_lin)
    LinearLayout xieyiLin;
    @BindView(R.id.shangjia_updategone_lin)
    LinearLayout updateGoneLin;

    @BindView(R.id.mingcheng_rel)
    RelativeLayout mingchengRel;
    @BindView(R.id.mingcheng_et)
    EditText mingchengEt;
    @BindView(R.id.dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.dizhi_et)
    TextView dizhiEt;
    @BindView(R.id.menpai_rel)
    RelativeLayout menpaiRel;
    @BindView(R.id.menpai_et)
    EditText menpaiEt;
    @BindView(R.id.dianhua_rel)
    RelativeLayout dianhuaRel;
    @BindView(R.id.dianhua_et)
    EditText dianhuaEt;
    @BindView(R.id.gongsijieshao_et)
    EditText jieshaoEt;

    @BindView(R.id.gongsilogo_img)
    ImageView logoImg;

    /**
     * Upload queue in the fixed order logo, hand-held ID, ID front, ID back, license; setTu reads
     * the returned URLs back by the same indexes, so the order must stay in step with the
     * toShangJiaShenQing argument order.
     */
    List<String> listPath = new ArrayList<>();

    /**
     * Says which image slot the next picker result fills: 1 logo, 2 hand-held ID, 3 ID front, 4 ID
     * back, 5 license. Set by the click listener just before the picker opens and read in
     * onActivityResult.
     */
    int selectType = 1;

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * 1 means new application, anything else means editing; it picks the title, button text and
     * visible rows, and is passed through to the presenter on submit.
     */
    int intentType = 1;
    /**
     * Holds the address text plus lat and lng; filled by the bus subscription or by prefill, and
     * read by setTu when the form is sent.
     */
    AddressSelectBean addressSelectBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangjiaruzhushenqing);

        // Must be read before initView, which branches on it.
        intentType = getIntent().getIntExtra("intentType", 1);

        initView();

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Kept as a field so onDestroy can unregister the same Flowable that RxListener registered.
     */
    Flowable<AddressSelectBean> flowable;

    /**
     * 订阅
     */
    @SuppressLint("CheckResult")
    private void RxListener() {
        // Values posted to the bus under "addressSelect" arrive in the consumer below; the key
        // must match the one used in onDestroy.
        flowable = RxFlowableBus.getInstance().register("addressSelect");
        flowable.subscribe(new Consumer<AddressSelectBean>() {
            @Override
            public void accept(AddressSelectBean addressSelectBean) throws Exception {
                if (null != addressSelectBean) {
                    // The whole bean is stored, not only the shown text, because lat and lng are
                    // sent on submit.
                    ShangJiaShenQingActivity.this.addressSelectBean = addressSelectBean;
                    dizhiEt.setText("" + addressSelectBean.address);
                }
            }
        });
    }

    @Override
    protected ShangJiaPresenter createPresenter() {
        return new ShangJiaPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in RxListener, using the same key and Flowable instance.
        RxFlowableBus.getInstance().unregister("addressSelect", flowable);
    }

    private void initView() {
        // Subscribes before anything else so an address pick is caught even while the info request
        // is still pending.
        RxListener();
        if (intentType == 1) {
            title.setText("商家入驻申请");
            updateGoneLin.setVisibility(View.VISIBLE);
            // Alpha 0 only hides the agreement row; it stays in the layout and keeps its click
            // listener.
            xieyiLin.setAlpha(1);
            baocunBt.setText("提交");
        } else {
            title.setText("商家基本信息");
            updateGoneLin.setVisibility(View.GONE);
            xieyiLin.setAlpha(0);
            baocunBt.setText("保存");
        }

        // Requested in both modes; on status 1 getShangJiaInfoSuccess fills the form, otherwise
        // the form stays blank.
        mvpPresenter.getShangJiaInfo();

        logoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image listener sets selectType first, because the picker result comes back
                // later through onActivityResult and needs to know which slot to fill.
                selectType = 1;
                initChoosePicZhihu();
            }
        });

        shouchiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                initChoosePicZhihu();
            }
        });

        zhengCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                initChoosePicZhihu();
            }
        });

        fanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 4;
                initChoosePicZhihu();
            }
        });

        zhizhaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 5;
                initChoosePicZhihu();
            }
        });

        dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is read back here; the chosen address comes back through the
                // "addressSelect" bus subscription.
                Intent intent = new Intent(ShangJiaShenQingActivity.this, AddressSelectActivity.class);
                startActivity(intent);
            }
        });

        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first empty value shows its toast and stops
                // submission; text fields are checked before the five image paths.
                if (TextUtil.isEmpty(mingchengEt.getText().toString())) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "清输入商家名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(dizhiEt.getText().toString())) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "清选择商家地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(menpaiEt.getText().toString())) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请输入门牌号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(dianhuaEt.getText().toString())) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请输入服务电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(jieshaoEt.getText().toString())) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请输入公司介绍", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(logoPath)) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请上传公司logo", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(shouchiPath)) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(zhengmianPath)) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (TextUtil.isEmpty(fanmianPath)) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtil.isEmpty(zhizhaoPath)) {
                    Toast.makeText(ShangJiaShenQingActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The list is rebuilt on each submit so a retry after a failed upload starts from
                // the logo again.
                listPath.clear();
                listPath.add(logoPath);
                listPath.add(shouchiPath);
                listPath.add(zhengmianPath);
                listPath.add(fanmianPath);
                listPath.add(zhizhaoPath);
                showLoading();
                // Stays unclickable until an upload failure or the submit callback turns it back
                // on, which stops a second upload chain from starting.
                baocunBt.setClickable(false);
                // Only the first upload starts here; setTu starts each following one when the
                // previous upload succeeds.
                mvpPresenter.upload(listPath.get(0));

            }
        });
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShangJiaShenQingActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 6);
                startActivity(intent);
            }
        });


    }

    private void initChoosePicZhihu() {
        // Opens the picker for a single image with camera capture allowed; the result is delivered
        // to onActivityResult with REQUEST_ZHIHU_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);

    }

    List<String> mSelected = new ArrayList<>();


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (resultCode not RESULT_OK) leaves every path unchanged.
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            listPath.clear();
            // Precedence is captured video, then captured image, then gallery selection; for
            // example a photo taken with the camera gives a one-element list holding that capture
            // path.
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    mSelected = Matisse.obtainSelectPathResult(data);
                } else {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));

                }
            } else {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }

            // Only the first path is used, which fits maxSelectable(1); an empty result changes
            // nothing.
            if (null != mSelected && mSelected.size() > 0) {
                if (selectType == 1) {
                    logoPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), logoImg);
                } else if (selectType == 2) {
                    shouchiPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), shouchiImg);
                } else if (selectType == 3) {
                    zhengmianPath = "" + mSelected.get(0);
                    zhengImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), zhengImg);
                } else if (selectType == 4) {
                    fanmianPath = "" + mSelected.get(0);
                    fanImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), fanImg);
                } else if (selectType == 5) {
                    zhizhaoPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), zhizhaoImg);
                }
            }

        }
    }

    /**
     * URLs returned by the server in upload order; its size is always the index of the next
     * listPath entry to upload.
     */
    List<String> urls = new ArrayList<>();

    @Override
    public void uploadSuccess(UploadEntity entity) {
        // With a non-1 status the chain stops and a toast is shown. urls is cleared so the next
        // submit starts again from the logo.
        if (entity.getStatus() == 1) {
            // Appends the returned URL and moves the chain on to the next upload or to the final
            // submit.
            setTu(entity.getResponse_data() + "");
        } else {
            baocunBt.setClickable(true);
            urls.clear();
            hideLoading();
            Toast.makeText(this, "上传失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void uploadFail(String error) {
        // Network failure resets state the same way as a non-1 status, so the user can tap submit
        // again.
        baocunBt.setClickable(true);
        urls.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity entity) {

    }

    @Override
    public void queryUserInfoFail(String error) {

    }

    @Override
    public void toShangJiaShenQingSuccess(BaseEntity entity) {
        // The button and loading state are reset whatever the status, so a rejected submit can be
        // retried.
        baocunBt.setClickable(true);
        hideLoading();
        if (entity.getStatus() == 1) {
            if (intentType == 1) {
                Toast.makeText(ShangJiaShenQingActivity.this, "提交成功,等待平台审核", Toast.LENGTH_SHORT).show();
            } else {
                // In edit mode a 1 is posted under "allwebshuaxin" so bus subscribers can react to
                // the saved change.
                RxFlowableBus.getInstance().post("allwebshuaxin", 1);
                Toast.makeText(ShangJiaShenQingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
            // The user info is requested again before finishing; this activity's
            // queryUserInfoSuccess does nothing with the answer.
            mvpPresenter.queryuserInfo();
            finish();
        } else {
            Toast.makeText(ShangJiaShenQingActivity.this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toShangJiaShenQingFail(String error) {
        baocunBt.setClickable(true);
        hideLoading();
        Toast.makeText(this, "提交失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getShangJiaInfoSuccess(ShangJiaInfoEntity entity) {
        // With any other status the form stays as it was and nothing is shown.
        if (entity.getStatus() == 1) {
            mingchengEt.setText("" + entity.getResponse_data().getName());
            dizhiEt.setText("" + entity.getResponse_data().getCity());
            // Building addressSelectBean from the stored city and coordinates lets an edit be
            // saved without picking the address again.
            addressSelectBean = new AddressSelectBean();
            addressSelectBean.address = "" + entity.getResponse_data().getCity();
            addressSelectBean.lat = "" + entity.getResponse_data().getLatitude();
            addressSelectBean.lng = "" + entity.getResponse_data().getLongitude();
            menpaiEt.setText("" + entity.getResponse_data().getAddress());
            dianhuaEt.setText("" + entity.getResponse_data().getPhone());
            jieshaoEt.setText("" + entity.getResponse_data().getDesc());
            // Server values become the paths, so validation passes without picking again; on
            // submit these strings go through presenter.upload like local paths.
            logoPath = "" + entity.getResponse_data().getLogo();
            MyApplication.imageUtils.load(logoPath, logoImg);
            shouchiPath = "" + entity.getResponse_data().getHolding_ID_card();
            MyApplication.imageUtils.load(shouchiPath, shouchiImg);
            zhengmianPath = "" + entity.getResponse_data().getJust_ID_card();
            MyApplication.imageUtils.load(zhengmianPath, zhengImg);
            fanmianPath = "" + entity.getResponse_data().getBack_ID_card();
            MyApplication.imageUtils.load(fanmianPath, fanImg);
            zhizhaoPath = "" + entity.getResponse_data().getLicense();
            MyApplication.imageUtils.load(zhizhaoPath, zhizhaoImg);
        }

    }

    @Override
    public void getShangJiaInfoFail(String error) {

    }

    @Override
    public void getShangJiaListSuccess(ShangJiaListBean bean) {

    }

    @Override
    public void getShangJiaListFail(String error) {

    }

    /**
     * Called once per successful upload. Example with five queued paths: after the first URL urls
     * has size 1, which is not 5, so listPath.get(1) is uploaded; this repeats until the fifth URL
     * makes the size 5, and the form is sent with urls 0 to 4 in queue order.
     */
    private void setTu(String url) {
        urls.add(url);
        if (urls.size() == listPath.size()) {
            Log.e("zzzzzzzzzzzzzzz2", urls.size() + "");
            String name = mingchengEt.getText().toString().trim();
            // Read from addressSelectBean rather than dizhiEt because the coordinates are needed
            // alongside the address text.
            String city = addressSelectBean.address + "";
            String longitude = addressSelectBean.lng + "";
            String latitude = addressSelectBean.lat + "";
            String address = menpaiEt.getText().toString().trim();
            String phone = dianhuaEt.getText().toString().trim();
            String desc = jieshaoEt.getText().toString().trim();
            mvpPresenter.toShangJiaShenQing(intentType, name, city, address,
                    longitude, latitude, phone, desc, urls.get(0) + "", urls.get(1) + "",
                    urls.get(2) + "", urls.get(3) + "", urls.get(4) + "");

            // Cleared right after sending so the next submit starts counting from zero; the button
            // stays disabled until toShangJiaShenQingSuccess or toShangJiaShenQingFail.
            urls.clear();
            Toast.makeText(this, "上传完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // upload the next image in order
        mvpPresenter.upload(listPath.get(urls.size()));
    }

}
