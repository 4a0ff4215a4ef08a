/*
 * Collects a title, a four-digit code entered in MimaBottomSheetDialog and one cover image picked
 * with Matisse, then submits them through FabuPresenter in two steps. The submit button checks the
 * title and code, compresses the first picked image and calls upload. uploadSuccess passes the
 * returned response data to setTu, which counts finished uploads in the field i and, once every
 * path in listPath is done, calls toJianQuan with that response, the title and the code.
 * toJianQuanSuccess posts a refresh event on RxFlowableBus and closes the screen; failures hide
 * the loading state and show a toast.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.presenter.FabuPresenter;
import com.hr.zhinengjiaju5G.ui.view.FabuView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

public class JianQuanActivity extends BaseMvpActivity<FabuPresenter> implements FabuView {
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jianquan_bt)
    Button chuangjianBt;
    @BindView(R.id.jianquan_fengmian_rel)
    RelativeLayout fengmianRel;
    @BindView(R.id.jianquan_mima_rel)
    RelativeLayout mimaRel;
    @BindView(R.id.jianquan_fengmian_img)
    ImageView fengmianImg;
    @BindView(R.id.jianquan_mima_tv)
    TextView mimaTv;
    @BindView(R.id.jianquan_biaoti_et)
    EditText biaotiEt;
    /**
     * Passed to Matisse as the request code and matched again in onActivityResult, so both places
     * must use this same value.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110; //知乎
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111; //拍照
    /**
     * Local paths of the picked cover images; only index 0 is previewed and uploaded from the
     * click handler, and setTu walks any further entries by the counter i.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * Raw picker result; it may be replaced wholesale by the list Matisse returns, which is why it
     * is null-checked before use.
     */
    List<String> mSelected = new ArrayList<>();
    StringBuffer ss = new StringBuffer();
    /**
     * Created on first use and then reused for every later opening of the code keypad.
     */
    MimaBottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_jianquan);
        // initView dereferences the bound views, so it runs only after the layout has been set.
        initView();
    }

    @Override
    protected FabuPresenter createPresenter() {
        return new FabuPresenter(this);
    }

    private void initView() {
        title.setText("建圈");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        chuangjianBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order title, code, cover image; the first one missing shows its
                // toast and stops the submit.
                if (TextUtil.isEmpty(biaotiEt.getText().toString())) {
                    Toast.makeText(JianQuanActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(mimaTv.getText().toString())) {
                    Toast.makeText(JianQuanActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listPath.size() > 0) {
                    // The loading state stays up through the upload and the submit, and is hidden
                    // only on a failure path or replaced by finish on success.
                    showLoading();
                    // Only the first path is uploaded here; setTu uploads any remaining paths one
                    // at a time.
                    mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(0)));
                } else {
                    Toast.makeText(JianQuanActivity.this, "请选择要上传的封面图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fengmianRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChoosePicZhihu();
            }
        });
        mimaRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMimaDialog();
            }
        });
    }

    private void initChoosePicZhihu() {
        // Allows a single image, with camera capture enabled; the result arrives in
        // onActivityResult under REQUEST_ZHIHU_CODE_CHOOSE.
        Matisse.from(JianQuanActivity.this)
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
        // Cancelled picks and other request codes leave the previous selection and preview
        // untouched.
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Both lists are emptied so a new pick replaces the old cover instead of adding to it.
            mSelected.clear();
            listPath.clear();
            //图片路径 同样视频地址也是这个 根据requestCode
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                    // Reassigns mSelected to the list Matisse returns rather than filling the
                    // cleared one.
                    mSelected = Matisse.obtainSelectPathResult(data);
                } else {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));//拍照
                }
            } else {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }

            // An empty or null result leaves listPath empty, so a following submit stops at the
            // missing-cover toast.
            if (mSelected != null && mSelected.size() > 0) {
                for (int i = 0; i < mSelected.size(); i++) {
                    listPath.add("" + mSelected.get(i));
                }
                MyApplication.imageUtils.load(listPath.get(0), fengmianImg);
            }
        }
    }

    /**
     * Number of uploads finished in the current submit; reset to 0 on completion or failure so the
     * next attempt starts again from the first path.
     */
    int i = 0;

    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {
        // Only status 1 moves on to setTu; any other status is handled like a failed upload.
        if (uploadEntity.getStatus() == 1) {
            setTu("" + uploadEntity.getResponse_data());
        } else {
            // The status is passed as the message, but uploadFail shows a fixed toast and does not
            // read it.
            uploadFail("" + uploadEntity.getStatus());
        }
    }

    @Override
    public void uploadFail(String msg) {
        // Resetting the counter here makes a retry upload listPath from index 0 again.
        i = 0;
        hideLoading();
        Toast.makeText(JianQuanActivity.this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void uploadVideoSuccess(UploadEntity uploadEntity) {
        if (uploadEntity.getStatus() == 1) {
            Log.e("zzzzzzzzzzzzzzz1", "" + uploadEntity.getResponse_data());
        }
    }

    @Override
    public void uploadVideoFail(String msg) {

    }

    @Override
    public void toFaBuSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toFaBuFail(String msg) {

    }

    @Override
    public void toJianQuanSuccess(BaseEntity baseEntity) {
        // Status 1 means the circle was created; on that path loading is not hidden because the
        // screen finishes.
        if (baseEntity.getStatus() == 1) {
            Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show();
            // Posted under the key "QuanZiShuaXin" so subscribers to that key can react.
            RxFlowableBus.getInstance().post("QuanZiShuaXin", 1);
            finish();
        } else {
            hideLoading();
            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toJianQuanFail(String msg) {
        hideLoading();
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Example with one path: i goes from 0 to 1, which equals size 1, so toJianQuan is sent the
     * response of that single upload. With two paths the first call uploads listPath.get(1) and
     * the second call submits using only the second response.
     */
    private void setTu(String s) {
        i++;
        if (i == listPath.size()) {
            i = 0;
            Log.e("zzzzzzzzzzzzzzz2", "" + s);
            String title = biaotiEt.getText().toString().trim();
            String mima = mimaTv.getText().toString().trim();
            mvpPresenter.toJianQuan(s, title, mima);
        } else {
            mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(i)));
        }
    }

    private void showMimaDialog() {
        if (null == dialog) {
            dialog = new MimaBottomSheetDialog();
        }
        // The reused dialog instance is removed from the fragment manager first, since show adds
        // that same instance again.
        getSupportFragmentManager().beginTransaction().remove(dialog).commit();
        dialog.show(getSupportFragmentManager(), "mima");
    }


    /**
     * Called by the keypad dialog after four digits; concatenates them in entry order, so [1, 0,
     * 2, 3] becomes "1023".
     */
    public void setMima(List<Integer> mima) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mima.size(); i++) {
            buffer.append("" + String.valueOf(mima.get(i)));
        }
        mimaTv.setText("" + buffer.toString());
    }
}
