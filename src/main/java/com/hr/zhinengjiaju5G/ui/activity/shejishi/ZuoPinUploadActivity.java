/*
 * Lets the user fill three work-image slots and submit them as a single comma-joined string. On
 * start it asks the presenter for existing info, and if exactly three works come back it fills
 * every slot with them. Tapping a slot records that slot in selectType and opens the Matisse
 * picker, and onActivityResult writes the picked path into that slot. Saving copies the three
 * paths into listPath and uploads them one at a time: each uploadSuccess passes the returned value
 * to setTu, which starts the next upload or, once all are back, calls toUpZuoPin. The loading
 * indicator shown on save is hidden only by uploadFail or by the toUploadZuoPin callbacks.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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

import java.util.ArrayList;
import java.util.List;

public class ZuoPinUploadActivity extends BaseMvpActivity<ShiMingPresenter> implements ShiMingView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.shejishi_zuopinup_baocun)
    Button baocunBt;
    @BindView(R.id.shejishi_zuopin1_img)
    ImageView img1;

    /**
     * Path for slot 1, and likewise img2path and img3path for slots 2 and 3. Each is set by a
     * picker result or by getSheJiXinXiSuccess, and saving is refused while any of the three is
     * null or empty.
     */
    String img1path;
    @BindView(R.id.shejishi_zuopin2_img)
    ImageView img2;

    String img2path;
    @BindView(R.id.shejishi_zuopin3_img)
    ImageView img3;

    String img3path;
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Ordered queue for the current upload batch. setTu reads it by the count of results so far,
     * so its order is the upload order and its size is the finish line.
     */
    List<String> listPath=new ArrayList<>();
    /**
     * Slot (1 to 3) that the next picker result goes to. Each slot's click listener sets it before
     * opening the picker.
     */
    int selectType=1;

    List<String> mSelected = new ArrayList<>();
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult; other codes are
     * ignored there.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    /**
     * Results returned by the uploads of the current batch, in upload order. It is cleared when
     * the batch finishes or fails, so the next save starts again from the first image.
     */
    List<String> urls=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejishiruzhu_zuopin);
        initView();
    }

    @Override
    protected ShiMingPresenter createPresenter() {
        return new ShiMingPresenter(this);
    }

    private void initView() {
        // The result arrives later through getSheJiXinXiSuccess and can overwrite slots the user
        // has already picked.
        mvpPresenter.getSheJiXinXi();
        titleTv.setText("上传作品");
        loadData();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType=1;
                initChoosePicZhihu();
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType=2;
                initChoosePicZhihu();
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType=3;
                initChoosePicZhihu();
            }
        });


        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so all three slots must hold
                // a path before anything is uploaded.
                if(TextUtils.isEmpty(img1path)||TextUtils.isEmpty(img2path)||TextUtils.isEmpty(img3path)){
                    Toast.makeText(ZuoPinUploadActivity.this,"请上传三张作品图",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared first so that a previous batch cannot change the count that setTu
                // compares against.
                listPath.clear();
                listPath.add(img1path);
                listPath.add(img2path);
                listPath.add(img3path);
                showLoading();
                if(listPath.size()<3){
                    Toast.makeText(ZuoPinUploadActivity.this, "请上传三张作品图", Toast.LENGTH_SHORT).show();
                   return;
                }
                // Only the first path is sent here; the other two are chained from setTu as each
                // result comes back.
                mvpPresenter.upload(listPath.get(0));
            }
        });

    }
    /**
     * 图片选择知乎
     */
    private void initChoosePicZhihu() {
        // maxSelectable(1) makes each pick return one image, capture(true) also offers the camera,
        // and the GifSizeFilter arguments are 320, 320 and 5 * 1024 * 1024 bytes. The result comes
        // back to onActivityResult under REQUEST_ZHIHU_CODE_CHOOSE.
        Matisse.from(ZuoPinUploadActivity.this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) leaves every slot unchanged.
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            listPath.clear();
            // Priority order: a captured video path, then a captured image path, then the list of
            // selected paths.
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    // Replaces the list object rather than adding to it, which is why the null
                    // check below is needed.
                    mSelected = Matisse.obtainSelectPathResult(data);
                } else {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }

            } else {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }

            // Only the first entry is used. For example, with selectType 2 only img2path and img2
            // change, and slots 1 and 3 keep their values.
            if (mSelected != null && mSelected.size() > 0) {
                if(selectType==1){
                    img1path=""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0),img1);
                }else if(selectType==2){
                    img2path=""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0),img2);
                }else if(selectType==3){
                    img3path=""+mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0),img3);
                }
            }
        }
    }

    private void loadData() {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userInfoEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {
        // Status 1 sends response_data, as a string, on to setTu. Any other status goes down the
        // same path as a network failure.
        if(uploadEntity.getStatus()==1){
                setTu(""+uploadEntity.getResponse_data());
        }else{
                uploadFail("");
        }
    }

    @Override
    public void uploadFail(String msg) {
       // Discards partial results so that a later save does not count them toward the batch.
       urls.clear();
        hideLoading();
        Toast.makeText(this,"上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void toRuZhuSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toRuZhuPinFail(String msg) {

    }

    @Override
    public void toShiMingSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toShiMingFail(String msg) {

    }

    @Override
    public void toUploadZuoPinSuccess(BaseEntity baseEntity) {
        // Final submit step. Status 1 shows a toast and closes the screen; any other status shows
        // the server's error_msg and keeps the user here.
        hideLoading();
        if(baseEntity.getStatus()==1){
            Toast.makeText(ZuoPinUploadActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(ZuoPinUploadActivity.this, ""+baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toUploadZuoPinFail(String msg) {
        hideLoading();
        Toast.makeText(ZuoPinUploadActivity.this, "提交失败,请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getSheJiXinXiSuccess(SheJiXinXiEntity sheJiXinXiEntity) {
        // Requires status 1 and exactly three works; with any other count the slots keep whatever
        // they hold.
        if(sheJiXinXiEntity.getStatus()==1&&sheJiXinXiEntity.getResponse_data().getWorks().size()==3){
            img1path=""+sheJiXinXiEntity.getResponse_data().getWorks().get(0);
            img2path=""+sheJiXinXiEntity.getResponse_data().getWorks().get(1);
            img3path=""+sheJiXinXiEntity.getResponse_data().getWorks().get(2);
            MyApplication.imageUtils.load(""+sheJiXinXiEntity.getResponse_data().getWorks().get(0),img1);
            MyApplication.imageUtils.load(""+sheJiXinXiEntity.getResponse_data().getWorks().get(1),img2);
            MyApplication.imageUtils.load(""+sheJiXinXiEntity.getResponse_data().getWorks().get(2),img3);
        }
    }

    @Override
    public void getSheJiXinXiFail(String msg) {

    }

    /**
     * Trace with listPath [a, b, c]: the first result makes urls one long, which is not 3, so
     * listPath.get(1), which is b, is uploaded. After the third result the sizes match, and u1, u2
     * and u3 are joined as "u1,u2,u3," with a trailing comma and passed to toUpZuoPin.
     */
    private void setTu(String s) {
        urls.add(s);
        if (urls.size() == listPath.size()) {
            // 结束上传
            Log.e("zzzzzzzzzzzzzzz2",""+urls.size());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < urls.size(); i++) {
                stringBuffer.append(urls.get(i)+",");
            }
            mvpPresenter.toUpZuoPin(stringBuffer.toString());
            // Cleared before toUpZuoPin reports back; the loading indicator stays up until one of
            // the toUploadZuoPin callbacks runs.
            urls.clear();
            Toast.makeText(this,"上传完成", Toast.LENGTH_SHORT).show();
        } else {
            // 继续上传
            mvpPresenter.upload(listPath.get(urls.size()));
        }
    }
}
