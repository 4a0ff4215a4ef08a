/*
 * A profile screen that shows the cached user's portrait, name, sex and phone and lets the user
 * change the portrait and sex. Edits always go through setData, which reads the cached user in
 * MyApplication and sends the portrait, a sex code and the name to the presenter. A successful
 * update triggers a fresh query. A successful query redraws the screen through shuaxin and posts
 * "meRefresh" so other listeners reload. A new portrait is picked or captured with Matisse,
 * compressed, shown, and uploaded. The returned portrait is written into the cached user before
 * setData sends it on. A "userRefresh" event with value 1 also runs setData, and the subscription
 * is removed in onDestroy.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.listener.PermissionListener;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.me.AddressGuanLiActivity;
import com.hr.zhinengjiaju5G.ui.presenter.UserPresenter;
import com.hr.zhinengjiaju5G.ui.view.UserView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class UserActivity extends BaseMvpActivity<UserPresenter> implements UserView {


    /**
     * Request code given to Matisse in initChoosePicZhihu and matched in onActivityResult.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Paths returned by the last Matisse result; only the first entry is used.
     */
    List<String> mSelected;
    /**
     * Kept so onDestroy can unregister exactly the flowable this screen registered under
     * "userRefresh".
     */
    Flowable<Integer> flowable;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_head_rel)
    RelativeLayout headRel;
    @BindView(R.id.user_name_rel)
    RelativeLayout nameRel;
    @BindView(R.id.user_sex_rel)
    RelativeLayout sexRel;
    @BindView(R.id.user_dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.user_mobile_rel)
    RelativeLayout mobileRel;

    @BindView(R.id.user_head_img)
    ImageView headImg;
    @BindView(R.id.user_name_tv)
    TextView nameTv;
    @BindView(R.id.user_sex_tv)
    TextView sexTv;
    @BindView(R.id.user_dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.user_mobile_tv)
    TextView mobileTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        initView();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    private void initView() {
        title.setText("个人中心");

        RxListener();

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the views from the cached user right away; shuaxin does nothing while no user is
        // cached.
        shuaxin();

        nameRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserActivity.this,UserAfterActivity.class);
                startActivity(intent);
            }
        });

        headRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after camera and storage access are granted; a denial
                // leaves the screen unchanged.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestRuntimePermission(perms, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        initChoosePicZhihu();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });
            }
        });

        dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserActivity.this,AddressGuanLiActivity.class);
                startActivity(intent);
            }
        });

        sexRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexDialog();
            }
        });
    }

    private void initChoosePicZhihu() {
        // Allows one image, lets the user take a photo instead, and filters images through
        // GifSizeFilter with a size limit of 5 * 1024 * 1024 = 5,242,880 bytes.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false )
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .capture(true)//设置照相
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//照相后的头像显示方向
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked here; a missing selection simply leaves mSelected empty
        // or null, and the size check below then skips the upload.
        if(requestCode == REQUEST_ZHIHU_CODE_CHOOSE){
            Log.i("zzzzzzzzzzzzzz","asdasdasdas");
            try {
                File imgFile = null;

                // Precedence is captured video, then captured image, then gallery selection. Each
                // branch replaces mSelected with the new result.
                if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))){

                    if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))){

                        mSelected = Matisse.obtainSelectPathResult(data);

                    }else {

                        mSelected = Collections.singletonList(Matisse.obtainCaptureImageResult(data));

                    }

                } else {

                    mSelected = Collections.singletonList(Matisse.obtainCaptureVideoResult(data));

                }

                if(mSelected!=null && mSelected.size()>0){
                    Log.i("zzzzzzzzzzzzzz","111111111111");
                    try {
                        // If compression throws, imgFile stays null and nothing is shown or
                        // uploaded.
                        imgFile = MyApplication.imageUtils.compressPic(mSelected.get(0));

                    } catch (Exception e){

                        e.printStackTrace();

                    }

                    if (imgFile != null && imgFile.exists()) {

                        // The compressed file is shown as a circular head image at once;
                        // uploadSuccess later stores the server's portrait value.
                        MyApplication.imageUtils.loadCircle(imgFile,headImg);
                        mvpPresenter.upload(imgFile);

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监听用户信息刷新事件
     *
     */
    @SuppressLint("CheckResult")
    private void RxListener() {

        flowable = RxFlowableBus.getInstance().register("userRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

                // Only the value 1 triggers a save; any other posted value is ignored.
                if (integer == 1) {
                    setData();
                }

            }
        });

    }

    /**
     * 设置数据
     *
     */
    private void setData() {

        // bs1 holds the portrait, bs2 the name and bs3 the sex code; an empty portrait or name is
        // sent as "".
        String bs1 = "";
        String bs2 = "";
        String bs3 = "";

        // 头像
        if (!TextUtil.isEmpty(MyApplication.user.getResponse_data().getPortrait())){

            bs1 = MyApplication.user.getResponse_data().getPortrait();

        }

        // 姓名
        if (!TextUtil.isEmpty(MyApplication.user.getResponse_data().getName())){

            bs2 = MyApplication.user.getResponse_data().getName();

        }

        // 性别

        if (!TextUtil.isEmpty(MyApplication.user.getResponse_data().getSex())){
            // Maps "男" to "1", "女" to "2", and any other or empty value to "0"; for example a
            // stored "女" is sent as "2".
            if (MyApplication.user.getResponse_data().getSex().equals("男")
                    || MyApplication.user.getResponse_data().getSex().equals("女")){
                if (MyApplication.user.getResponse_data().getSex().equals("男")){
                    bs3 = "1";
                }else {
                    bs3 = "2";
                }
            }else {

                bs3 = "0";

            }

        }else {

            bs3 = "0";

        }

        // The presenter receives the values in the order portrait, sex code, name, not in the
        // order they were built.
        mvpPresenter.updateuserInfo(bs1, bs3, bs2);
    }

    /**
     * 刷新数据
     *
     */
    private void shuaxin() {

        // Returns early while no user is cached, so the views keep their layout values.
        if (MyApplication.user == null){

            return;

        }

        // Appending "" converts each field to a String before it reaches the loader or setText.
        MyApplication.imageUtils.loadHead(MyApplication.user.getResponse_data().getPortrait()+"",headImg);
        nameTv.setText(MyApplication.user.getResponse_data().getName()+"");
        sexTv.setText(MyApplication.user.getResponse_data().getSex()+"");
        mobileTv.setText(MyApplication.user.getResponse_data().getPhone()+"");

    }


    /**
     * 解绑RxBus
     *
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and flowable used in RxListener, so the bus stops
        // delivering to this finished screen.
        RxFlowableBus.getInstance().unregister("userRefresh", flowable);
    }

    @Override
    public void updateUserSuccess(BaseEntity entity) {

        // Status 1 means the save worked; the follow-up query reloads the profile, and its
        // callback hides the loading indicator.
        if (entity.getStatus() == 1){

            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
            // 查询个人信息
            mvpPresenter.queryuserInfo();

        }else {

            hideLoading();
            Toast.makeText(this, entity.getError_msg(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void updateUserFail(String message) {
        hideLoading();

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        hideLoading();

        if (userEntity.getStatus() == 1){

            shuaxin();

            // Tells subscribers of "meRefresh" with value 1 that the profile changed.
            RxFlowableBus.getInstance().post("meRefresh", 1);

        }else {

            hideLoading();
            Toast.makeText(this, userEntity.getError_msg(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void queryUserInfoFail(String message) {
        hideLoading();
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {

        if (entity.getStatus() == 1){

            // The cached portrait must be updated first, because setData reads it from the cached
            // user when it sends the update.
            MyApplication.user.getResponse_data().setPortrait(entity.getResponse_data()+"");

            // 上传头像成功
            setData();

        }else {

            hideLoading();
            Toast.makeText(this, "上传图片失败！", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void uploadFail(String message) {

    }

    /**
     * 关于性别的dialog
     *
     */
    private void showSexDialog(){

        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        View amountView = LayoutInflater.from(this).inflate(R.layout.layout_sex_dialog,
                null);

        dialog.setContentView(amountView);
        try {
            // Makes the dialog's container transparent so only the inflated layout's own
            // background shows; a failure here is only logged and the dialog still opens.
            ViewGroup parent = (ViewGroup) amountView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);

        } catch (Exception e) {

            e.printStackTrace();

        }

        TextView SexNanBt = (TextView) amountView.findViewById(R.id.sex_nan_bt);
        TextView SexNvBt = (TextView) amountView.findViewById(R.id.sex_nv_bt);
        TextView SexQiantBt = (TextView) amountView.findViewById(R.id.sex_quxiao_bt);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        SexNanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is written to the cached user first and then saved through setData;
                // the cancel button only dismisses the dialog.
                MyApplication.user.getResponse_data().setSex("男");
                setData();
                dialog.dismiss();

            }
        });

        SexNvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.user.getResponse_data().setSex("女");
                setData();
                dialog.dismiss();

            }
        });

        SexQiantBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
