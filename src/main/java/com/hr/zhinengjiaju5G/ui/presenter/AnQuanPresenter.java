/*
 * Runs three requests for an AnQuanView: getInvlitdCode with a phone number, a phone number
 * change, and a user-info query. Each one starts through addSubscription and passes the result
 * entity or error message to the matching mvpView method, and none of them does anything in
 * onFinish.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.AnQuanView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class AnQuanPresenter extends BasePresenter<AnQuanView, ApiStores> {

    public AnQuanPresenter(AnQuanView anQuanView) {
        super.attachView(anQuanView,ApiStores.class);
    }

    /**
     * The only request in this presenter that sends no token, so it can run before a token has
     * been stored.
     */
    public void getInvlitdCode(String phone) {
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

    public void updatePhone(String oldmobile, String newmobile) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Both numbers go to the server as given; nothing here checks that they differ or are well
        // formed.
        addSubscription(apiStores.updatePhone(token, oldmobile, newmobile), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.updatePhoneSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updatePhoneFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The new UserEntity goes to queryUserInfoSuccess; updatePhone does not trigger this, so the
     * view must call it again to see the changed data.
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
