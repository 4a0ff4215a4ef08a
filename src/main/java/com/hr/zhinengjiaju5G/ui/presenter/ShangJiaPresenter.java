/*
 * Forwards ShangJia screen requests to the server and hands each result back to the attached
 * ShangJiaView. The constructor attaches the view and creates apiStores through BasePresenter.
 * Every network method then reads the saved token from SpStorage (file "user", key "token"),
 * registers an ApiStores call with addSubscription, and routes onSuccess or onFailure to the
 * matching pair of view methods. upload goes through OssServiceUtil instead and wraps the uploaded
 * image's result string in an UploadEntity with status 1, so the view handles it like a server
 * reply. None of the onFinish hooks do anything.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaInfoEntity;
import com.hr.zhinengjiaju5G.model.ShangJiaListBean;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ShangJiaView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class ShangJiaPresenter extends BasePresenter<ShangJiaView, ApiStores> {
    public ShangJiaPresenter(ShangJiaView shangJiaView) {
        attachView(shangJiaView, ApiStores.class);
    }

    /**
     * Accepts either a local path or an existing URL. Either way the view gets uploadSuccess with
     * the location in response_data, or uploadFail from the storage callback.
     */
    public void upload(String filePath) {
        // Already a remote URL: report it as uploaded without sending it again
        if (filePath.contains("http")) {
            UploadEntity uploadEntity = new UploadEntity();
            uploadEntity.setStatus(1);
            uploadEntity.setResponse_data(filePath);
            mvpView.uploadSuccess(uploadEntity);
        } else {
            // Compresses the local image first, and the compressed file's path, not filePath, is
            // what gets uploaded.
            File file = MyApplication.imageUtils.compressPic(filePath);

            OssServiceUtil ossServiceUtil = OssServiceUtil.getInstance();
            // The object name is the user id followed directly by the current milliseconds, so for
            // id 42 at 1700000000000 it is "421700000000000". This needs MyApplication.user and
            // its response data to be set.
            String name = MyApplication.user.getResponse_data().getId() + "" + System.currentTimeMillis();
            ossServiceUtil.asyncPutImage(name, file.getAbsolutePath());
            // The callback is set on the shared getInstance object after the upload has already
            // been started.
            ossServiceUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {

                // Only succ reaches the view; result is not used.
                public void getPicData(String succ, String result) {
                    UploadEntity uploadEntity = new UploadEntity();
                    uploadEntity.setStatus(1);
                    uploadEntity.setResponse_data(succ);
                    mvpView.uploadSuccess(uploadEntity);
                }

                public void getPicFail() {
                    // Failure carries an empty message, so the view gets no reason text from this
                    // path.
                    mvpView.uploadFail("");
                }
            });
        }
    }

    /**
     * currentPage and pagesize go to the server unchanged; no range check is made here.
     */
    public void getShangJiaList(int currentPage, int pagesize) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getShangJiaList(token, currentPage, pagesize), new ApiCallback<ShangJiaListBean>() {
            @Override
            public void onSuccess(ShangJiaListBean model) {
                mvpView.getShangJiaListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShangJiaListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Arguments are passed to ApiStores in the same order with no validation, so empty or null
     * fields reach the server as given.
     */
    public void toShangJiaShenQing(int user_type, String shop_name, String merchant_name, String shop_logo, String mobile, String cardid, String businessLicenseImage, String shop_desc, String citys, String contact_people, String tel, String adress_del, String qq) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.toShangJiaShenQing(token, user_type, shop_name, merchant_name, shop_logo, mobile, cardid, businessLicenseImage, shop_desc, citys, contact_people, tel, adress_del, qq), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toShangJiaShenQingSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toShangJiaShenQingFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getShangJiaInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getShangJiaInfo(token), new ApiCallback<ShangJiaInfoEntity>() {

            @Override
            public void onSuccess(ShangJiaInfoEntity model) {
                mvpView.getShangJiaInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShangJiaInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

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
