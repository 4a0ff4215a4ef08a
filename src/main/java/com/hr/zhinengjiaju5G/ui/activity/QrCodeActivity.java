/*
 * A QR-code scanning screen that reads codes from the live camera or from a picked gallery image
 * and sends the extracted code to the presenter. onCreate registers this activity as the scanner's
 * delegate, so camera results reach onScanQRCodeSuccess. onResume starts the camera and spotting,
 * and onStop releases the camera. A gallery pick comes back through onActivityResult, which
 * decodes the chosen image into a bitmap and passes it to the scanner view. The presenter then
 * reports back through getCarBarnCodeSuccess or getCarBarnCodeFail, and the failure path restarts
 * spotting so the user can scan again.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.ui.presenter.QrCodePresenter;
import com.hr.zhinengjiaju5G.ui.view.QrCodeView;

import java.io.IOException;
import java.io.InputStream;

public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView, QRCodeView.Delegate {

    /**
     * Request code passed to startActivityForResult for the gallery picker and matched again in
     * onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;

    @BindView(R.id.zxing)
    ZXingView mZxing;
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.open_deng)
    ImageView openDeng;
    @BindView(R.id.open_deng_tv)
    TextView openDengTv;
    @BindView(R.id.select_xiangce)
    TextView bt_Xiangce;
    @BindView(R.id.root)
    RelativeLayout rootview;

    View rootView;
    /**
     * Records whether the toggle last turned the flashlight on; it starts false, so the first tap
     * opens the flashlight.
     */
    boolean dengBoo = false;
    @OnClick(R.id.iv_back)
    void onclick(){
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // mZxing is assigned only by the view binding, so binding must already have happened when
        // this line runs.
        mZxing.setDelegate(this);
        initView();
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    private void initView() {
        mZxing.startCamera();
        mZxing.startSpotAndShowRect();
        mRlScan.setVisibility(View.VISIBLE);
        openDeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flashlight and swaps the label and icon together, so the text
                // always names the next action.
                if (dengBoo){
                    mZxing.closeFlashlight();
                    openDengTv.setText("打开手电筒");
                    openDeng.setImageResource(R.mipmap.iv_shoudian);
                    dengBoo = false;
                }else {
                    mZxing.openFlashlight();
                    openDengTv.setText("关闭手电筒");
                    openDeng.setImageResource(R.mipmap.iv_shoudian_click);
                    dengBoo = true;
                }
            }
        });

        //打开相册获取图片
        //声明intent
        bt_Xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                //利用intent启动图库
                intent.setType("image/*");
                //返回到调用者的activity并传递一定的值回去
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

            }
        });


    }

    //获取图库的图片的uri并以此获取图片信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing; on success, spotting is restarted before the picked image
        // is decoded.
        if (RESULT_OK == resultCode) {
            mZxing.startSpotAndShowRect();
            switch (requestCode) {
                case PHOTO_REQUEST_GALLERY:

                    if (data != null) {
                        //得到图片的uri
                        Uri uri = data.getData();
                        Log.i("sssssssssssssss",uri.getPath());
                        ContentResolver resolver = getContentResolver();
                        // The stream is closed by try-with-resources once decoding finishes; an
                        // IOException is only logged and no decode is attempted.
                        try (InputStream in = resolver.openInputStream(uri)) {
                            //使用ContentProvider通过URI获取原始图片
                            Bitmap photo = BitmapFactory.decodeStream(in);
                            //开始对图像进行解析，
                            mZxing.decodeQRCode(photo);
                        } catch (IOException e) {
                            Log.e("Exception", e.getMessage(), e);
                        }

                    }
                    break;

                default:
                    break;
            }
        }

    }


    @Override
    public void onStop() {
        // Releases the camera whenever the screen stops; onResume starts it and the spotting
        // rectangle again.
        mZxing.stopCamera();
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    /**
     * 二维码扫描成功
     *
     * @param result
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Snackbar.make(rootview, "正在跳转~", Snackbar.LENGTH_SHORT).show();
        Log.i("cccccccccccccccccc",result);
        // Keeps the text after the last "="; for example "...?id=42" gives "42". With no "=",
        // lastIndexOf returns -1, so +1 gives 0 and the whole result is sent.
        String code =  result.substring(result.lastIndexOf("=")+1);

        mvpPresenter.getCarbarnCode(code);
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZxing.startCamera();
        mZxing.startSpotAndShowRect();
    }

    @Override
    public void getCarBarnCodeSuccess(BaseEntity entity, String code) {
        Log.i("cccccccccccccccccc",code);
    }

    @Override
    public void getCarBarnCodeFail(String message) {
        Snackbar.make(rootview, "连接失败！请检查网络设置~", Snackbar.LENGTH_SHORT).show();

        // Resumes recognition after a failed lookup so another code can be scanned without
        // reopening the screen.
        mZxing.startSpot(); // 开始识别

    }
}
