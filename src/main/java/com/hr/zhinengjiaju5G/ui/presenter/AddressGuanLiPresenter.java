/*
 * Fetches and submits address data for an AddressGuanLiView. Each public method reads the saved
 * login token, starts an ApiStores request through the base presenter's addSubscription and routes
 * the response to the matching success or fail method on mvpView. The constructor attaches the
 * view together with the ApiStores service that both methods use.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.AddressGuanLiEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.AddressGuanLiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class AddressGuanLiPresenter extends BasePresenter<AddressGuanLiView, ApiStores> {

    public AddressGuanLiPresenter(AddressGuanLiView addressGuanLiView) {
        super.attachView(addressGuanLiView,ApiStores.class);
    }

    public void getAddressGuanLiList() {
        // The token comes from the "user" preference store under key "token"; it is read on every
        // call, so the request uses whatever token is stored at that moment.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.getAddressGuanLiList(token), new ApiCallback<AddressGuanLiEntity>() {
            @Override
            public void onSuccess(AddressGuanLiEntity model) {
                mvpView.getAddressGuanLiListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getAddressGuanLiListFail(msg);
            }

            // onFinish does nothing; all view updates happen in onSuccess or onFailure.
            @Override
            public void onFinish() {

            }
        });
    }

    public void toAddAddressGuanLi(int id, String address_name, String mobile,
                                     String province, String city, String area,
                                     String address) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The seven arguments follow the token in declaration order; most are Strings, so a
        // swapped pair would still compile and be sent as is.
        addSubscription(apiStores.toAddAddressGuanLi(token, id, address_name, mobile,
                province, city, area, address), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.toAddAddressGuanLiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.toAddAddressGuanLiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
