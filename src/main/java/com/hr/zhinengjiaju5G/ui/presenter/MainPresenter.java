/*
 * Serves MainView with five independent server requests: user info, unread-message status, a
 * GuiDeEntity payload, and a token and a user lookup for the RongYun messaging service. Every
 * method has the same shape: read the token where needed, hand an ApiStores call and an
 * ApiCallback to addSubscription, and forward the outcome to the matching MainView success or
 * failure method. No method here depends on another having run first. getTongYunUserInfo needs a
 * rongyunId that the caller must already hold.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.GuiDeEntity;
import com.hr.zhinengjiaju5G.model.MessageWeiDuEntity;
import com.hr.zhinengjiaju5G.model.RongYunTokenBean;
import com.hr.zhinengjiaju5G.model.RongYunUserEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.MainView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class MainPresenter extends BasePresenter<MainView, ApiStores> {

    public MainPresenter(MainView mvpView) {
        attachView(mvpView, ApiStores.class);
    }

    /**
     * Sends the same request as the user-info queries of the other presenters; only the receiving
     * view differs.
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
    //消息未读
    public void queryMessageWeiDu(){
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Responses come back through queryMessageWeiDuSuccess, the same callback name
        // MessagePresenter uses on its own view.
        addSubscription(apiStores.queryMessageWeiDu(token), new ApiCallback<MessageWeiDuEntity>() {
            @Override
            public void onSuccess(MessageWeiDuEntity model) {
                mvpView.queryMessageWeiDuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryMessageWeiDuFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getGuiDe(){

        // Unlike the other requests here, this one reads no token and passes a fixed empty string
        // as its only argument.
        addSubscription(apiStores.getGuiDe(""), new ApiCallback<GuiDeEntity>() {
            @Override
            public void onSuccess(GuiDeEntity model) {
                mvpView.getGuiDeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getGuiDeFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    //获取融云TOKEN
    public void getTongYunToken() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The RongYunTokenBean is handed to getRYTokenSuccess as received; this presenter does
        // nothing further with it.
        addSubscription(apiStores.getRYToken(token), new ApiCallback<RongYunTokenBean>() {
            @Override
            public void onSuccess(RongYunTokenBean model) {
                mvpView.getRYTokenSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getRYTokenFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //获取融云用户信息
    public void getTongYunUserInfo(String rongyunId) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Sends rongyunId unchanged after the app token, so two different identifiers travel in
        // the same request.
        addSubscription(apiStores.getRYUser(token, rongyunId), new ApiCallback<RongYunUserEntity>() {
            @Override
            public void onSuccess(RongYunUserEntity model) {
                mvpView.getRYUserSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getRYUserFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
