/*
 * Backs MallView with a user-info query and a product search. Both read the stored token at call
 * time and report through MallView success and failure methods. The search is the only request in
 * these presenters registered through addListSubscription instead of addSubscription.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.ShangPinEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.MallView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class MallPresenter extends BasePresenter<MallView, ApiStores> {

    public MallPresenter(MallView mvpView) {
        attachView(mvpView, ApiStores.class);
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

    /**
     * Forwards all seven filters in declared order after the token, with q last. The method
     * applies no defaults or range checks; for example, minPrice 500 with maxPrice 100 is sent
     * exactly as given.
     */
    public void getSearchShangPinList(int category_id ,int brand_id, int minPrice, int maxPrice, int sortType, int minSalse, String q) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addListSubscription(apiStores.getSearchShangPinList(token,
                category_id,  brand_id, minPrice, maxPrice, sortType, minSalse, q), new ApiCallback<ShangPinEntity>() {
            @Override
            public void onSuccess(ShangPinEntity model) {
                mvpView.getSearchShangPinListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSearchShangPinListFail(msg);
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
