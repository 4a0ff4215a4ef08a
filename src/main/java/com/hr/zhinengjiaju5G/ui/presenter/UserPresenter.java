/*
 * Lets a profile screen update and reload the signed-in user's details and upload an image.
 * updateuserInfo and queryuserInfo send the saved token through ApiStores and report to UserView.
 * upload sends an already prepared File through the OssServiceUtil singleton and returns the
 * hosted address through uploadSuccess.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.UserView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class UserPresenter extends BasePresenter<UserView, ApiStores> {
    public UserPresenter(UserView view) {
     // attachView supplies the mvpView and apiStores that every method below relies on.
     attachView(view, ApiStores.class);
    }

    public void updateuserInfo(String nickname,String mobile,String headurl){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");
        // nickname, mobile and headurl go together in one request after the token, unvalidated
        // here.
        addSubscription(apiStores.updateUser(token,nickname,mobile,headurl), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.updateUserSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updateUserFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void queryuserInfo(){
        String token = SpStorage.getStringValue(MyApplication.getContext(),"user","token");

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

    //图片上传
    public void upload(File file) {
        // Unlike ShiMingPresenter.upload, this takes a File, skips compression and has no shortcut
        // for an already hosted address.
        OssServiceUtil ossService = OssServiceUtil.getInstance();
        // MyApplication.user must be loaded. For id 7 at time 500 the object key becomes "7500".
        String id = "" + MyApplication.user.getResponse_data().getId();
        ossService.asyncPutImage(id + System.currentTimeMillis(), file.getAbsolutePath());
        ossService.setResultCallBack(new OssServiceUtil.picResultCallback() {
            @Override
            public void getPicData(String url, String objectKey) {
                UploadEntity entity = new UploadEntity();
                entity.setStatus(1);
                // status is set to 1 here, in the same shape the view gets from the other upload
                // paths, and objectKey is discarded.
                entity.setResponse_data(url);
                mvpView.uploadSuccess(entity);
            }

            @Override
            public void getPicFail() {
                // getPicFail gives no cause, so the view learns only that the upload failed.
                mvpView.uploadFail("");
            }
        });
    }
}
