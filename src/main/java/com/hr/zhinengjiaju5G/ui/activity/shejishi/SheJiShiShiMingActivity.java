/*
 * Collects a designer's portrait, name, sex, ID card front and back images and a qualification
 * certificate, then submits them after uploading the four images. On start it asks the presenter
 * for existing designer info and pre-fills the portrait, both ID images, the name and the sex; the
 * certificate is never pre-filled, so it must be picked each time. Each image area sets selectType
 * before launching the Matisse picker, and onActivityResult uses that value to decide which path
 * and view receive the result. Saving validates every field, then uploads the images one at a time
 * through uploadSuccess and setTu, and ends in mvpPresenter.toShiMing.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.ui.presenter.ShiMingPresenter;
import com.hr.zhinengjiaju5G.ui.view.ShiMingView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class SheJiShiShiMingActivity extends BaseMvpActivity<ShiMingPresenter> implements ShiMingView{

    @BindView(R.id.iv_back)         ImageView iv_back;
    @BindView(R.id.title)           TextView titleTv;

    @BindView(R.id.shejishishiming_head) ImageView headImg;
    @BindView(R.id.shejishishiming_head_rel) RelativeLayout headRel;
    @BindView(R.id.shejishishiming_name_et) EditText nameEt;//姓名
    @BindView(R.id.shejishishiming_xingbie_tv) TextView xingbieTv; //性别
    @BindView(R.id.shejishishiming_xingbie_rel) RelativeLayout xingbieRel;
    @BindView(R.id.zizhizhengshu_img) ImageView zizhiImg; //资质证书
    @BindView(R.id.shejishishiming_shenfen_zheng_img) ImageView zhengImg;
    @BindView(R.id.shejishishiming_shenfen_zheng_card) YcCardView zhengCard;
    @BindView(R.id.shejishishiming_shenfen_fan_img) ImageView fanImg;
    @BindView(R.id.shejishishiming_shenfen_fan_card) YcCardView fanCard;
    @BindView(R.id.shejishishiming_bt) Button baocunBt;

    /**
     * Local paths to upload, rebuilt on each save in a fixed order: portrait, ID front, ID back,
     * certificate; setTu relies on both this order and the size of 4.
     */
    List<String> listPath = new ArrayList<>();
    String headPath; //头像
    String zhengmianPath;
    String fanmianPath;
    String zizhiPath;

    /**
     * Tells which image the next picker result fills: 1 portrait, 2 ID front, 3 ID back, 4
     * certificate; it is set just before each picker launch.
     */
    int selectType = 1;
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    /**
     * Paths returned by the picker; it can be replaced by the list Matisse returns, so it is
     * checked for null before use.
     */
    List<String> mSelected = new ArrayList<>();
    /**
     * Server URLs gathered so far for the current save; its size is the index of the next file to
     * upload, and it is cleared after submission or on any upload failure.
     */
    List<String> urls = new ArrayList<>();
    private static final int PRC_PHOTO_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming);
        initView();
    }

    @Override
    protected ShiMingPresenter createPresenter() {
        return new ShiMingPresenter(this);
    }


    private void initView() {
        // Requests saved designer info first so that getSheJiXinXiSuccess can pre-fill the form.
        mvpPresenter.getSheJiXinXi();
        titleTv.setText("实名认证");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xingbieRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexDialog();
            }
        });
        headRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                initChoosePicZhihu();
            }
        });
        zhengCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                initChoosePicZhihu();
            }
        });
        fanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                initChoosePicZhihu();
            }
        });
        zizhiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 4;
                initChoosePicZhihu();
            }
        });
        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first gap, so only one toast appears
                // per tap; a path pre-filled by getSheJiXinXiSuccess counts as present, but
                // zizhiPath is set only by the picker.
                if(TextUtil.isEmpty(headPath)) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请选择真实照片",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(nameEt.getText().toString())) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请填写姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(xingbieTv.getText().toString())) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请选择性别",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(zhengmianPath)) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请选择身份证正面照片",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(fanmianPath)) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请选择身份证反面照片",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(zizhiPath)) {
                    Toast.makeText(SheJiShiShiMingActivity.this,"请上传资质证书",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rebuilt here because onActivityResult clears listPath; the index order must
                // match the argument order used in setTu.
                listPath.clear();
                listPath.add(headPath);
                listPath.add(zhengmianPath);
                listPath.add(fanmianPath);
                listPath.add(zizhiPath);
                showLoading();
                // Starts the chain with the first path only; each uploadSuccess triggers the next
                // upload.
                mvpPresenter.upload(listPath.get(0));
            }
        });

    }

    private void showSexDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_sex_dialog, null);
        dialog.setContentView(view);
        // Makes the sheet's container transparent so the layout's own background shows; any
        // failure, such as a null parent or a parent that is not a ViewGroup, is only logged.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView nanBt = (TextView) view.findViewById(R.id.sex_nan_bt);
        TextView nvBt = (TextView) view.findViewById(R.id.sex_nv_bt);
        TextView quxiaoBt = (TextView) view.findViewById(R.id.sex_quxiao_bt);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        nanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingbieTv.setText("男");
                dialog.dismiss();
            }
        });
        nvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingbieTv.setText("女");
                dialog.dismiss();
            }
        });
        quxiaoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens the picker for a single image with camera capture allowed; the result returns to
     * onActivityResult under REQUEST_ZHIHU_CODE_CHOOSE and is routed by the current selectType.
     */
    private void initChoosePicZhihu() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves every stored path as it was.
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == Activity.RESULT_OK){
            mSelected.clear();
            listPath.clear();
            // A captured video path wins, then a captured photo, and the gallery selection is used
            // only when neither exists; for example, taking a photo with the camera leaves
            // mSelected holding just that photo's path.
            if(TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))){
                if(TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))){
                    mSelected = Matisse.obtainSelectPathResult(data);
                }else{
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
            }else{
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }
            // Only the first entry is used, since maxSelectable is 1; an empty or null selection
            // changes nothing.
            if (mSelected != null && mSelected.size() > 0) {
                if (selectType == 1) {
                    headPath = ""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), headImg);
                } else if (selectType == 2) {
                    zhengmianPath = ""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), zhengImg);
                    zhengImg.setBackgroundColor(Color.parseColor("#efefef"));
                } else if (selectType == 3) {
                    fanmianPath = ""+mSelected.get(0);
                    fanImg.setBackgroundColor(Color.parseColor("#efefef"));
                    MyApplication.imageUtils.load(mSelected.get(0), fanImg);
                } else if (selectType == 4) {
                    zizhiPath = ""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), zizhiImg);
                }
            }

        }
    }

    @Override
    public void uploadSuccess(UploadEntity object) {
        // On status 1, response_data is passed to setTu as the uploaded URL; any other status goes
        // through uploadFail with the status number as text.
        if(object.getStatus() == 1) {
            setTu(""+object.getResponse_data());
        } else {
            uploadFail(""+object.getStatus());
        }
    }

    @Override
    public void uploadFail(String error) {
        // Clearing urls stops the chain, so the next save restarts from the first image and
        // uploads all four again.
        urls.clear();
        hideLoading();
        Toast.makeText(this,"上传失败,请检查网络",Toast.LENGTH_LONG).show();
    }

    @Override
    public void toShiMingSuccess(BaseEntity obj) {
        hideLoading();
        // Status 1 closes the screen; otherwise the form stays filled and the server message is
        // shown so the user can retry.
        if(obj.getStatus() == 1) {
            Toast.makeText(SheJiShiShiMingActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(SheJiShiShiMingActivity.this, ""+obj.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toShiMingFail(String error) {
        Toast.makeText(SheJiShiShiMingActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String error) {

    }

    @Override
    public void toRuZhuPinFail(String error) {

    }

    @Override
    public void toRuZhuSuccess(BaseEntity obj) {

    }

    @Override
    public void getSheJiXinXiSuccess(SheJiXinXiEntity entity) {
        // Pre-fills only on status 1; the three image paths take the server's values, so
        // validation on save treats those images as already chosen.
        if(entity.getStatus() == 1) {
            MyApplication.imageUtils.load(""+entity.getResponse_data().getPhoto(),headImg);
            MyApplication.imageUtils.load(""+entity.getResponse_data().getJust_ID_card(),zhengImg);
            MyApplication.imageUtils.load(""+entity.getResponse_data().getBack_ID_card(),fanImg);
            headPath = ""+entity.getResponse_data().getPhoto();
            zhengmianPath = ""+entity.getResponse_data().getJust_ID_card();
            fanmianPath = ""+entity.getResponse_data().getBack_ID_card();
            nameEt.setText(""+entity.getResponse_data().getName());
            xingbieTv.setText(""+entity.getResponse_data().getSex());
        }
    }

    @Override
    public void getSheJiXinXiFail(String error) {

    }

    @Override
    public void toUploadZuoPinSuccess(BaseEntity obj) {

    }

    @Override
    public void toUploadZuoPinFail(String error) {

    }

    // Uploads the images one after another; once all are uploaded, submits the verification
    private void setTu(String url) {
        // Worked case with four paths: the first reply makes urls size 1, which is not 4, so
        // listPath.get(1) is uploaded next; the fourth reply makes the size 4 and the form is
        // submitted.
        urls.add(url);
        if(urls.size() == listPath.size()){
            Log.e("zzzzzzzzzzzzzzz2",""+urls.size());
            String name = nameEt.getText().toString().trim();
            // Only the exact text 男 maps to 1; any other text, including a pre-filled value, sends
            // 2.
            String sex = xingbieTv.getText().toString().equals("男")?"1":"2";
            // Arguments follow listPath order: urls 0 is the portrait, 1 and 2 are the ID front
            // and back, and 3 is the certificate.
            mvpPresenter.toShiMing(name,""+urls.get(0),sex,urls.get(1),urls.get(2),urls.get(3));
            // Cleared right after submitting so a later save starts a fresh chain; the loading
            // view stays until toShiMingSuccess or toShiMingFail hides it.
            urls.clear();
            Toast.makeText(this,"上传完成",Toast.LENGTH_SHORT).show();
        }else{
            mvpPresenter.upload(listPath.get(urls.size()));
        }

    }

}
