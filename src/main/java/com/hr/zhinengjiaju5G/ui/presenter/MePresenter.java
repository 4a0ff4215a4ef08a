/*
 * Supplies MeView with three token-authenticated lookups: a FangWuXinXiListEntity list, a
 * MeShowEntity and a UserEntity. Each method reads the token, registers one ApiStores call and
 * routes the outcome to a MeView method. The three are independent and can be called in any order.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.FangWuXinXiListEntity;
import com.hr.zhinengjiaju5G.model.MeShowEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.MeView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class MePresenter extends BasePresenter<MeView, ApiStores> {

    public MePresenter(MeView mvpView) {
        attachView(mvpView, ApiStores.class);
    }

    public void getFangWuList() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Success passes the FangWuXinXiListEntity through untouched; the presenter does no
        // filtering or caching.
        addSubscription(apiStores.getFangWuList(token), new ApiCallback<FangWuXinXiListEntity>() {
            @Override
            public void onSuccess(FangWuXinXiListEntity fangWuXinXiListEntity) {
                mvpView.getFangWuListSuccess(fangWuXinXiListEntity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFangWuListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getMeShow() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The failure callback is getMeShowListFail rather than a name mirroring getMeShowSuccess,
        // so a view implementing this must provide that exact method.
        addSubscription(apiStores.getMeShow(token), new ApiCallback<MeShowEntity>() {
            @Override
            public void onSuccess(MeShowEntity meShowEntity) {
                mvpView.getMeShowSuccess(meShowEntity);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getMeShowListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the same user-info request as the other presenters and delivers the result to MeView.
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
