/*
 * Lists, adds and deletes addresses for an AddressView. Each method reads the stored token, adds
 * MyApplication.getUUID() as a string, starts the matching ApiStores call through addSubscription
 * and sends the parsed entity or the error message to mvpView. The list result arrives as an
 * AddressEntity, while add and delete report a BaseEntity.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.AddressEntity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.AddressView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class AddressPresenter extends BasePresenter<AddressView, ApiStores> {

    public AddressPresenter(AddressView addressView) {
        super.attachView(addressView,ApiStores.class);
    }

    /**
     * page and limit are passed straight through with no checks, so the caller chooses and
     * advances the page number.
     */
    public void getAddressList(int page, int limit) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // Appending "" turns the getUUID result into the String the API method takes; addAddress
        // and deleteAddress use the same conversion.
        addSubscription(apiStores.getAddressList(token, page, limit, MyApplication.getUUID() + ""), new ApiCallback<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity model) {
                mvpView.getAddressListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getAddressListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 添加地址
     * @param mobile
     * @param address_name
     */
    public void addAddress(String mobile, String address_name) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The API receives mobile before address_name, the same order as this method's parameters.
        addSubscription(apiStores.addAddress(token, mobile, address_name, MyApplication.getUUID() + ""), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.addAddressSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.addAddressFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除地址
     * @param id
     */
    public void deleteAddress(String id) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // id is sent unchanged as a String together with the token and the UUID.
        addSubscription(apiStores.deleteAddress(token, id, MyApplication.getUUID() + ""), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.deleteAddressSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.deleteAddressFail(msg);
            }

            // onFinish is empty; the view learns of the result only through deleteAddressSuccess
            // or deleteAddressFail.
            @Override
            public void onFinish() {

            }
        });
    }
}
