/*
 * Runs the requests of a BindPhoneView: submitting a binding made of openid, nickname, headimgurl
 * and the entered phone details, getInvlitdCode, and a user-info query. Each one starts through
 * addSubscription and forwards the returned entity or error text to the matching mvpView method.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.LoginEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.BindPhoneView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class BindPhonePresenter extends BasePresenter<BindPhoneView, ApiStores> {

    public BindPhonePresenter(BindPhoneView bindPhoneView) {
        super.attachView(bindPhoneView,ApiStores.class);
    }

    /**
     * All eight arguments go to the API in parameter order, and the request carries no token, so
     * it does not depend on an existing login.
     */
    public void bindPhone(String openid, String nickname, String headimgurl, String phonenum
            , String code, String password, String invitecode,int type) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.bindPhone(openid, nickname, headimgurl, phonenum, code, password, invitecode,type), new ApiCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity model) {
                // A LoginEntity, not a BaseEntity, comes back, so a successful bind hands login
                // data to the view.
                mvpView.bindPhoneSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.bindPhoneFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getInvlitdCode(String invitecode) {
        // invitecode is the only argument sent and no token is read, so this can run before login.
        addSubscription(apiStores.getInvlitdCode(invitecode), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.getInvlitdCodeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getInvlitdCodeFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The token is read when the call is made, so the request uses whatever token is stored at
     * that moment.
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
