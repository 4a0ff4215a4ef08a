/*
 * Uploads up to three decoration images, submits a decoration request, and reads back the request
 * info and the user's info for the ZhuangXiuView. Image upload bypasses ApiStores: a local path is
 * compressed and sent asynchronously through OssServiceUtil, and the resulting name is reported
 * through one of three numbered success or failure methods chosen by type. The other three methods
 * read the stored token at call time and route ApiStores responses to paired view methods.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import android.util.Log;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuangHuangInfoEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ZhuangXiuView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.TextUtil;

import java.io.File;

public class ZhuangXiuPresenter extends BasePresenter<ZhuangXiuView, ApiStores> {


    public ZhuangXiuPresenter(ZhuangXiuView view) {
        attachView(view, ApiStores.class);
    }

    /**
     * 图片上传
     *
     * @param type
     * @param imgUrl
     */
    public void upload(int type, String imgUrl) {

        if (imgUrl.contains("http")) {
            // 已是网络地址，直接返回
            UploadEntity entity = new UploadEntity();
            entity.setStatus(1);
            entity.setResponse_data(imgUrl);
            // type picks which of the view's three image slots receives the result; a value other
            // than 1, 2 or 3 reaches no view method.
            switch (type) {
                case 1:
                    mvpView.upload1Success(entity);
                    break;
                case 2:
                    mvpView.upload2Success(entity);
                    break;
                case 3:
                    mvpView.upload3Success(entity);
                    break;
            }
            return;
        }
        // An empty path returns here and the view is not told.
        if (TextUtil.isEmpty(imgUrl)) {
            return;
        }
        Log.e("zzzzzzzzzzz", type + "===" + imgUrl);

        // Compression goes through the shared MyApplication.imageUtils, and the compressed file,
        // not the original path, is what gets uploaded.
        File file = MyApplication.imageUtils.compressPic(imgUrl);
        OssServiceUtil ossTest = OssServiceUtil.getInstance();
        // The logged-in user's id from MyApplication.user starts the remote name, so that user
        // data must be loaded before uploading.
        String picName = MyApplication.user.getResponse_data().getId() + "";
        String filePath = file.getAbsolutePath();   //文件的路径
        // The current time in milliseconds is appended with no separator, e.g. id 42 at
        // 1234567890123 gives "421234567890123", keeping names distinct across one user's uploads
        // unless two fall in the same millisecond.
        String fileUrl = picName + System.currentTimeMillis();   //文件上传到oss端的名字
        // 异步上传图片
        ossTest.asyncPutImage(fileUrl, filePath);
        //设置回调
        ossTest.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String picName, String fileName) {
                // The name reported by OssServiceUtil (the callback's picName, which shadows the
                // local one) becomes the response data, with status 1 as in the pass-through case.
                UploadEntity entity = new UploadEntity();
                entity.setStatus(1);
                entity.setResponse_data(picName);
                switch (type) {
                    case 1:
                        mvpView.upload1Success(entity);
                        break;
                    case 2:
                        mvpView.upload2Success(entity);
                        break;
                    case 3:
                        mvpView.upload3Success(entity);
                        break;
                }

            }

            @Override
            public void getPicFail() {
                 // Failures pass an empty message, so the view gets no reason text from this path.
                 switch (type) {
                    case 1:
                        mvpView.upload1Fail("");
                        break;
                    case 2:
                        mvpView.upload2Fail("");
                        break;
                    case 3:
                        mvpView.upload3Fail("");
                        break;
                }
            }
        });
    }


    /**
     * 提交装修需求
     *
     * @param xuqiu
     * @param orginal_house
     * @param area_m2
     * @param num_bedroom
     * @param num_parlour
     * @param num_kitchen
     * @param num_toilet
     * @param decoration_style
     * @param original_house_img
     * @param back_cover
     * @param back_img1
     * @param back_img2
     * @param budget
     * @param camera_num
     * @param camera_info
     */
    public void toZhuangHuanShenQing(int xuqiu, String orginal_house, String area_m2, String num_bedroom, String num_parlour
            , String num_kitchen, String num_toilet, String decoration_style, String original_house_img, String back_cover, String back_img1
            , String back_img2, String budget, String camera_num, String camera_info) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // All fifteen fields go to ApiStores unchanged, after the token and in parameter order, so
        // swapping two String arguments at a call site would send wrong data without any error
        // here.
        addSubscription(apiStores.toZhuangHuangShenQing(token, xuqiu, orginal_house, area_m2, num_bedroom, num_parlour, num_kitchen, num_toilet
                , decoration_style, original_house_img, back_cover, back_img1, back_img2, budget, camera_num, camera_info), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toZhuangHuangShenQingSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toZhuangHuangShenQingFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the stored ZhuangHuang request info using only the token.
     */
    public void getZhuangHuangInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.getZhuangHuanInfo(token), new ApiCallback<ZhuangHuangInfoEntity>() {

            @Override
            public void onSuccess(ZhuangHuangInfoEntity model) {
                mvpView.getZhuangHuangInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getZhuangHuangInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * Reads the token from SpStorage, unlike ZhucePresenter.queryuserInfo, which takes it as an
     * argument.
     */
    public void queryuserInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        addSubscription(apiStores.queryUserInfo(token), new ApiCallback<UserEntity>() {

            @Override
            public void onSuccess(UserEntity model) {
                mvpView.queryUserInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryUserInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
