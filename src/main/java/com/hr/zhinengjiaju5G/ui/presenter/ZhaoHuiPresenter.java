/*
 * Handles a ZhaoHui flow: request a code for a phone number, submit the phone, password, repeated
 * password and code, then query the user. None of these calls reads the saved login token.
 * getInvlitdCode and zhaohuiPass send no token, and queryuserInfo takes its token from the caller.
 * Each result goes to a paired success or fail method on UserZhaoHuiView.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuceEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.UserZhaoHuiView;

public class ZhaoHuiPresenter extends BasePresenter<UserZhaoHuiView, ApiStores> {
    public ZhaoHuiPresenter(UserZhaoHuiView view) {
     attachView(view,ApiStores.class);
    }

    public void getInvlitdCode(final String phone){
        // Only the phone number is sent, and the reply is a plain BaseEntity.
        addSubscription(apiStores.getInvlitdCode(phone), new ApiCallback<BaseEntity>() {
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
     * password and passworddouble are both forwarded unchanged. This presenter does not compare
     * them, so any match check has to happen before the call or on the server.
     */
    public void zhaohuiPass(String phone,String password,String code,String passworddouble){
        addSubscription(apiStores.userzhaohuiPass(phone,password,code,passworddouble), new ApiCallback<ZhuceEntity>() {
            @Override
            public void onSuccess(ZhuceEntity model) {
                mvpView.ZhaoHuiPassSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.ZhaoHuiPassFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The token comes from the caller rather than from SpStorage, so this can be used with a token
     * that has not been saved yet.
     */
    public void queryuserInfo(String token){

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
