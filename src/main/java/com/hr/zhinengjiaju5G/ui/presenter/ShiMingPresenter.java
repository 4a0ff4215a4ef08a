/*
 * Drives a designer-verification screen. It turns a local image path into a hosted image address,
 * sends verification, portfolio and onboarding requests, and queries designer and user data for
 * the attached ShiMingView. Each network method reads the saved login token and hands one
 * ApiStores call to the inherited addSubscription. It then forwards the parsed entity or the
 * failure message to a matching success or fail method on the view. upload uses the OssServiceUtil
 * singleton instead of ApiStores and reports its address through uploadSuccess. The presenter does
 * not chain that address into toShiMing or toUpZuoPin; the caller has to pass it in.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ShiMingView;
import com.hr.zhinengjiaju5G.utils.OssServiceUtil;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import java.io.File;

public class ShiMingPresenter extends BasePresenter<ShiMingView, ApiStores> {

    public ShiMingPresenter(ShiMingView view) {
        // attachView receives the view and the ApiStores class, and the methods below use the
        // inherited mvpView and apiStores, so every call depends on this constructor having run.
        attachView(view, ApiStores.class);
    }

    public void upload(String pathName) {
        //判断是否已经上传了图片
        if (pathName.contains("http")) {
            UploadEntity entity = new UploadEntity();
            entity.setStatus(1);
            entity.setResponse_data(pathName);
            // In this branch the view hears back before upload returns; the other branch reports
            // only once OssServiceUtil calls back.
            mvpView.uploadSuccess(entity);
        } else {
            // The compressed file, not pathName itself, is what gets uploaded.
            File file = MyApplication.imageUtils.compressPic(pathName);
            OssServiceUtil ossService = OssServiceUtil.getInstance();
            // Requires MyApplication.user to already hold the signed-in user's response data,
            // because its id becomes the prefix of the object key.
            String id = "" + MyApplication.user.getResponse_data().getId();
            // The object key is the user id followed directly by the current time in milliseconds,
            // so user 42 at time 1234 gives "421234".
            ossService.asyncPutImage(id + System.currentTimeMillis(), file.getAbsolutePath());
            ossService.setResultCallBack(new OssServiceUtil.picResultCallback() {
                @Override
                public void getPicData(String url, String objectKey) {
                    UploadEntity entity = new UploadEntity();
                    entity.setStatus(1);
                    // objectKey is dropped; only url reaches the view, with status set to 1, the
                    // same shape as the already-hosted branch.
                    entity.setResponse_data(url);
                    mvpView.uploadSuccess(entity);
                }

                @Override
                public void getPicFail() {
                    // getPicFail carries no cause, so the view gets no error detail from the
                    // upload service.
                    mvpView.uploadFail("");
                }
            });
        }
    }

    /**
     * 设计师信息
     */
    public void getSheJiXinXi() {
        // Reads "token" from the "user" preferences store, and whatever value is stored there is
        // sent as-is; the methods below repeat this read on every call.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // onFinish does nothing in any callback here, so any end-of-request work has to happen in
        // the view's success and fail handlers.
        addSubscription(apiStores.getSheJiXinXi(token), new ApiCallback<SheJiXinXiEntity>() {
            @Override
            public void onSuccess(SheJiXinXiEntity model) {
                mvpView.getSheJiXinXiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSheJiXinXiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 认证设计师
     *
     * @param frontphoto    正面照
     * @param idcard        身份证号
     * @param idcard_fphoto 身份证正面照
     * @param idcard_bphoto 身份证背面照
     * @param realname      真实姓名
     */
    public void toShiMing(String frontphoto, String idcard, String idcard_fphoto, String idcard_bphoto, String real_photo, String realname) {
        // The token comes first, and the six strings follow it to apiStores.toShiMing in the order
        // shown, with real_photo between idcard_bphoto and realname.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.toShiMing(token, frontphoto, idcard, idcard_fphoto, idcard_bphoto, real_photo, realname), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toShiMingSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toShiMingFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 上传作品
     *
     * @param cases 案例照片
     */
    public void toUpZuoPin(String cases) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // cases goes out as one string in a single request, with no joining or checking here.
        addSubscription(apiStores.uploadZuoPin(token, cases), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toUploadZuoPinSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toUploadZuoPinFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 完善设计师入驻信息
     */
    public void toSheJiShiRuZhu() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Only the token is sent; no other details travel with this request.
        addSubscription(apiStores.toshejishiRuZhu(token), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toRuZhuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                // Failure goes to toRuZhuPinFail, which is paired with toRuZhuSuccess.
                mvpView.toRuZhuPinFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 查询用户信息
     */
    public void queryuserInfo() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // This is the same queryUserInfo request used by the other presenters, reported to this
        // view's queryUserInfoSuccess or queryUserInfoFail.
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
