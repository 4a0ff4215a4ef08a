/*
 * Drives registration for the UserZhuceView: requesting a code for a mobile number, registering
 * with that code and a password pair, and looking up user info with a given token. None of these
 * methods reads SpStorage; getInvlitdCode and Zhuce send no token, and queryuserInfo uses whatever
 * token the caller passes. Each response is routed through addSubscription to a paired success or
 * failure view method.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.UserZhuceView;

public class ZhucePresenter extends BasePresenter<UserZhuceView, ApiStores> {

    public ZhucePresenter(UserZhuceView userZhuceView) {
        attachView(userZhuceView, ApiStores.class);
    }

    public void getInvlitdCode(String mobile) {
        addSubscription(apiStores.getInvlitdCode(mobile), new ApiCallback<BaseEntity>() {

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
     * pwd and repwd are both sent as given; no check that they match is made here.
     */
    public void Zhuce(String mobile, String code, String pwd, String repwd) {
        addSubscription(apiStores.userZhuce(mobile, code, pwd, repwd), new ApiCallback<ZhuceEntity>() {

            @Override
            public void onSuccess(ZhuceEntity model) {
                mvpView.ZhuceSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.ZhuceFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The token is taken as an argument, so this lookup does not depend on anything having been
     * saved in SpStorage yet.
     */
    public void queryuserInfo(String token) {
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
