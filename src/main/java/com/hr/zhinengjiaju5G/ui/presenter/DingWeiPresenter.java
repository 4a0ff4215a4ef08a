/*
 * Fetches a region list for a DingWeiView by building a full request URL and passing it to
 * getAddressSheng, then reports the AddressShengBean to getShiSuccess or the error to getShiFail.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.DingWeiView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class DingWeiPresenter extends BasePresenter<DingWeiView, ApiStores> {

    public DingWeiPresenter(DingWeiView dingweiView) {
        super.attachView(dingweiView,ApiStores.class);
    }

    public void queryshi() {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        // The query string is built by hand from Api.BASE_HOST and the stored token; page is fixed
        // at 1 with limit 10000, so the list comes back in one request rather than in pages.
        String url = Api.BASE_HOST + "Home/get_city?token=" + token + "&parent_id=0&level=2&page=1&limit=10000";
        addSubscription(apiStores.getAddressSheng(url), new ApiCallback<AddressShengBean>() {
            @Override
            public void onSuccess(AddressShengBean model) {
                mvpView.getShiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getShiFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
