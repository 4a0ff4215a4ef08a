/*
 * Loads one page of the ZhuangHuang list for the ZhuangHuangView, sending the stored token with
 * page and page_size through addSubscription and passing the ZhuangShiListBean or the error
 * message to the view.
 */
package com.hr.zhinengjiaju5G.ui.presenter;

import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BasePresenter;
import com.hr.zhinengjiaju5G.model.ZhuangShiListBean;
import com.hr.zhinengjiaju5G.net.ApiCallback;
import com.hr.zhinengjiaju5G.net.ApiStores;
import com.hr.zhinengjiaju5G.ui.view.ZhuangHuangView;
import com.hr.zhinengjiaju5G.utils.SpStorage;

public class ZhuangHuangPresenter extends BasePresenter<ZhuangHuangView, ApiStores> {


    public ZhuangHuangPresenter(ZhuangHuangView view) {
        attachView(view, ApiStores.class);
    }

    public void getZhuangHuanList(int page, int page_size) {
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");

        // Unlike the paged lists in ZhiHuiGuanPresenter, this one is registered through
        // addSubscription rather than addListSubscription.
        addSubscription(apiStores.getZhuangHuangList(token, page, page_size), new ApiCallback<ZhuangShiListBean>() {
            @Override
            public void onSuccess(ZhuangShiListBean model) {
                mvpView.getZhuangHuangListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                    mvpView.getZhuangHuangListFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
